/*
 * Holds one video list entry together with its last playback position, which, unlike the other
 * details, can be changed after construction. It also keeps the file path, a replaceable
 * thumbnail, and the size, time, screen size, width and height text. The name and extension are
 * cut from the path on each call. The default SharedPreferences are loaded when the entry is
 * built.
 */
package com.zalnedor.mickenet.hdvideo;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;
import android.view.View;

public class ItemsVideo_rc {
    private Context context;
    private String file_path; // video file path
    private Bitmap thumbnail;
    private String videoSizeInString;
    private String videoTime;
    private String videoExtension;
    private String videoScreenSize;
    private String videoWidth;
    private String videoHeight;
    private String videoLastPosition;

    private View myLayout;
    private SharedPreferences preferences__ = null;


    public ItemsVideo_rc(Context pContext, String pFile_path, Bitmap pThumbnail, String pVideoSizeInString, String pVideoTime, String pVideoScreenSize, String pVideoWidth, String pVideoHeight, String pVideoLastPosition) {

        videoScreenSize = pVideoScreenSize;
        context = pContext;
        file_path = pFile_path;
        thumbnail = pThumbnail;
        videoSizeInString = pVideoSizeInString;
        videoTime = pVideoTime;
        videoWidth = pVideoWidth;
        videoHeight = pVideoHeight;
        // The position is stored as text, exactly as given, with no parsing or range check.
        videoLastPosition = pVideoLastPosition;
        preferences__ = PreferenceManager.getDefaultSharedPreferences(context); // use setting of the app in the phone

    }

    // get video name, without folder and extension
    public String  getFile_name() {


        // Takes the text between the last "/" and the last ".": "/movies/trip.mkv" gives "trip". A
        // path with no "." throws StringIndexOutOfBoundsException.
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

        // lastIndexOf("") equals the length, so the cut runs to the end: "trip.mkv" gives "mkv".
        // With no "." the start becomes 0 and the whole path is returned. Each call also stores
        // the result in videoExtension.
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

    public String getVideoLastPosition() {

        return videoLastPosition;
    }


    public void setVideoLastPosition(String videoLastPosition__) {

        // Replaces the stored position, so later getVideoLastPosition() calls on this entry return
        // the new text.
        videoLastPosition = videoLastPosition__;
    }



}
