/*
 * Holds one video list entry: its file path, a thumbnail that can be set later, and the size,
 * time, screen size, width and height text given to the constructor. The name and extension are
 * never passed in; each call cuts them from the path. The default SharedPreferences are loaded
 * when the entry is built.
 */
package com.zalnedor.mickenet.hdvideo;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;
import android.view.View;

public class ItemsVideo {
    private Context context;
    private String file_path; // video file path
    private Bitmap thumbnail;
    private String videoSizeInString;
    private String videoTime;
    private String videoExtension;
    private String videoScreenSize;
    private String videoWidth;
    private String videoHeight;

    private View myLayout;
    private SharedPreferences preferences__ = null;


    public ItemsVideo(Context pContext, String pFile_path, Bitmap pThumbnail, String pVideoSizeInString, String pVideoTime, String pVideoScreenSize, String pVideoWidth, String pVideoHeight) {

        // No extension is passed in, so videoExtension stays null until getVideoExtension() is
        // first called.
        videoScreenSize = pVideoScreenSize;
        context = pContext;
        file_path = pFile_path;
        thumbnail = pThumbnail;
        videoSizeInString = pVideoSizeInString;
        videoTime = pVideoTime;
        videoWidth = pVideoWidth;
        videoHeight = pVideoHeight;
        preferences__ = PreferenceManager.getDefaultSharedPreferences(context); // use setting of the app in the phone

    }

    // get video name, without folder and extension
    public String  getFile_name() {


        // Takes the text between the last "/" and the last ".": "/sdcard/clip.mp4" gives "clip". A
        // path without a "." throws StringIndexOutOfBoundsException.
        String file_original_name = file_path.substring(file_path.lastIndexOf("/") + 1, file_path.lastIndexOf("."));

        return file_original_name;
    }

    public String getFile_path() {

        return file_path;
    }

    public Bitmap getThumbnail() {

        return thumbnail;
    }


    public void setThumbnail(Bitmap thumbnailFromAsynTask) {


        thumbnail = thumbnailFromAsynTask;
    }

    public String getVideoSizeInString() {

        return videoSizeInString;
    }


    public String getVideoTime() {

        return videoTime;
    }


    public String getVideoExtension() {

        // lastIndexOf("") returns the string's length, so the cut runs to the end. "clip.mp4"
        // gives "mp4". With no "." the start is -1 + 1 = 0, so "/a/clip" comes back whole. The
        // result is also stored in videoExtension on each call.
        videoExtension = file_path.substring(file_path.lastIndexOf(".")+1, file_path.lastIndexOf(""));

        return videoExtension;
    }


    public  String getVideoScreenSize() {

        return videoScreenSize;
    }

    public String getVideoWidth() {

        return videoWidth;
    }

    public String getVideoHeight() {

        return videoHeight;
    }



}
