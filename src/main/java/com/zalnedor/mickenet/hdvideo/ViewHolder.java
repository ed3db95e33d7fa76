package com.zalnedor.mickenet.hdvideo;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one layout_video_items row, kept in the row's tag by FileAdapter.
 */
public class ViewHolder {
    TextView file_name_for_items;
    ImageView file_thumbnail;
    TextView videoSize;
    TextView videoTime;
    TextView videoExtension;
    TextView videoScreenSize;
}
