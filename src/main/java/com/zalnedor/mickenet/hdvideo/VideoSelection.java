package com.zalnedor.mickenet.hdvideo;

import android.util.SparseBooleanArray;

/**
 * The selection that the video list adapters keep for Home's multi-select.
 */
public interface VideoSelection {
    void toggleSelection(int position);

    void removeSelection();

    SparseBooleanArray getSelectedItemsIds();
}
