package com.zalnedor.mickenet.hdvideo;

import android.graphics.drawable.Drawable;

/**
 * One entry of the video sites list: its icon and its name.
 */
public class ItemsVideosSite {
    private Drawable pDr;
    private String pSiteName;

    public ItemsVideosSite(Drawable pDr, String pSiteName) {
        this.pDr = pDr;
        this.pSiteName = pSiteName;
    }

    public Drawable getpDr() {
        return pDr;
    }

    public String getpSiteName() {
        return pSiteName;
    }
}
