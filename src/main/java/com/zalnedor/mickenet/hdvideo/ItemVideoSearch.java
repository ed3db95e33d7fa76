/*
 * Holds one search result: a video path, a thumbnail Bitmap that can be replaced later, and the
 * default SharedPreferences loaded at construction. The display name is worked out from the path
 * on each call rather than stored.
 */
package com.zalnedor.mickenet.hdvideo;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;

public class ItemVideoSearch {
    Context context;
    String videoPath = null;
    Bitmap SearchVideoBitmap = null;
    SharedPreferences preferences__ = null;


    public ItemVideoSearch(Context pContext, String pVideoPath, Bitmap pSearchVideoBitmap) {

        context = pContext;
        videoPath = pVideoPath;
        SearchVideoBitmap = pSearchVideoBitmap;
        preferences__ = PreferenceManager.getDefaultSharedPreferences(context);

    }


    public String getVideoPath() {

        return videoPath;
    }

    // get video name, without folder and extension
    public String  getVideoName() {


        // Takes the text between the last "/" and the last ".", so "/sdcard/Movies/clip.mp4" gives
        // "clip". A path with no "." makes the end index -1, and a "." only in a folder name puts
        // the end before the start; both throw StringIndexOutOfBoundsException.
        String videoName = videoPath.substring(videoPath.lastIndexOf("/") + 1, videoPath.lastIndexOf("."));

        return videoName;
    }

    public Bitmap getThumbnail() {

        return SearchVideoBitmap;
    }

    // set video bitmap picture
    public void setSearchVideoBitmap(Bitmap pVideoBitmap) {

        SearchVideoBitmap = pVideoBitmap;
    }

}
