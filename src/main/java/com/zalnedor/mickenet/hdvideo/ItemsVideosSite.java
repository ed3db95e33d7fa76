package com.zalnedor.mickenet.hdvideo;

import android.graphics.drawable.Drawable;

/**
 * One entry of the video sites list: its icon and its name.
 */
public class ItemsVideosSite {
    private Drawable siteImage;
    private String siteName;

    public ItemsVideosSite(Drawable pSiteImage, String pSiteName) {
        siteImage = pSiteImage;
        siteName = pSiteName;
    }

    public Drawable getSiteImage() {
        return siteImage;
    }

    public String getSiteName() {
        return siteName;
    }
}
