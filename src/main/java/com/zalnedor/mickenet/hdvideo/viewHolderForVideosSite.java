package com.zalnedor.mickenet.hdvideo;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one videos_sitel_ayout row, kept in the row's tag by FileAdapter_videoSites__.
 */
public class viewHolderForVideosSite {
    ImageView siteImage;
    TextView siteName;
}
