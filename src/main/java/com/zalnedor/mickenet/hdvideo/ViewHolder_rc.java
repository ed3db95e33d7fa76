package com.zalnedor.mickenet.hdvideo;

import android.widget.TextView;

/**
 * Views of one layout_video_items row for the ItemsVideo_rc adapters, with the last position.
 */
public class ViewHolder_rc extends ViewHolder {
    TextView videoLastPosition;
}
