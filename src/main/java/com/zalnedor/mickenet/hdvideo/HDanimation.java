package com.zalnedor.mickenet.hdvideo;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * Hides a view and plays a 400 ms accelerating slide on it. The field keeps the last animation
 * created, and each call replaces it.
 */
public class HDanimation {
    TranslateAnimation animation = null;
    Context context;




    public HDanimation(Context ctx) {
        context = ctx;

    }


    // Slider section ------- Start


    public void sliderCloseBottomPos(RelativeLayout ctx) {

        // Slides down by the view's own height, read at call time. A view not yet laid out reports
        // 0 and does not move.
        animation = new TranslateAnimation(0, 0, 0, ctx.getHeight()); //  new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
        ctx.setVisibility(View.GONE);
        animation.setDuration(400);
        animation.setInterpolator(new AccelerateInterpolator());
        ctx.startAnimation(animation);

    }


    public void sliderCloseUpPos(LinearLayout ctx) {

        // Same as the bottom slide but by the negative height, so the view moves up.
        animation = new TranslateAnimation(0, 0, 0, -ctx.getHeight()); //  new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
        ctx.setVisibility(View.GONE);
        animation.setDuration(400);
        animation.setInterpolator(new AccelerateInterpolator());
        ctx.startAnimation(animation);

    }



    // slides the view out to the left
    public void sliderCloseXMatch_parentPos(ImageView ctx) {

        // The X distance is minus the current width, so a width of 0 gives no movement.
        animation = new TranslateAnimation(0, -ctx.getWidth(), 0, 0);
        ctx.setVisibility(View.GONE);
        animation.setDuration(400);
        animation.setInterpolator(new AccelerateInterpolator());
        ctx.startAnimation(animation);

    }





    // Slider section ------- End

}
