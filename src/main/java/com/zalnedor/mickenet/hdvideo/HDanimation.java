/*
 * Hides a view at once, then plays a 400 ms accelerating slide that moves it off by its own size:
 * down or up by its height, or left by its width. Each call builds a new TranslateAnimation and
 * stores it in the shared animation field, replacing the previous one.
 */
package com.zalnedor.mickenet.hdvideo;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class HDanimation {
    TranslateAnimation animation = null;
    Context context;




    public HDanimation(Context ctx) {
        context = ctx;

    }


    // Slider section ------- Start


    public void sliderCloseBottomPos(RelativeLayout view) {

        // The distance is read when the method runs, so a view not yet laid out has height 0 and
        // vanishes without moving. A 300 px tall view slides 300 px down.
        animation = new TranslateAnimation(0, 0, 0, view.getHeight()); //  new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
        view.setVisibility(View.GONE);
        animation.setDuration(400);
        animation.setInterpolator(new AccelerateInterpolator());
        view.startAnimation(animation);

    }


    public void sliderCloseUpPos(LinearLayout view) {

        // The negative Y delta moves the view upward, so a 200 px tall layout slides 200 px up.
        animation = new TranslateAnimation(0, 0, 0, -view.getHeight()); //  new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
        view.setVisibility(View.GONE);
        animation.setDuration(400);
        animation.setInterpolator(new AccelerateInterpolator());
        view.startAnimation(animation);

    }



    // slides the view out to the left
    public void sliderCloseXMatch_parentPos(ImageView view) {

        // The negative X delta of the full width moves the image one width to the left, for
        // example 120 px for a 120 px wide view.
        animation = new TranslateAnimation(0, -view.getWidth(), 0, 0);
        view.setVisibility(View.GONE);
        animation.setDuration(400);
        animation.setInterpolator(new AccelerateInterpolator());
        view.startAnimation(animation);

    }





    // Slider section ------- End

}
