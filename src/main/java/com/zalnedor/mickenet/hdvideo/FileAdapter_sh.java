/*
 * Supplies the rows of a video list. Each row is inflated from layout_video_items and shows an
 * item's name, size, duration, extension, screen size, thumbnail and an optional last-position
 * label. The adapter reads straight from the list passed to its constructor, so remove() and
 * callers of getItemsVideo() change that same list, and remove() triggers a redraw. Selection is
 * kept apart from the data in a SparseBooleanArray keyed by row position. toggleSelection,
 * selectedView and removeSelection each call notifyDataSetChanged so the list view rebinds after
 * every change.
 */
package com.zalnedor.mickenet.hdvideo;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalnedor.mickenet.hdvideo.UrlVideoFullScreen.YMethods;

import java.util.ArrayList;
import java.util.List;

public class FileAdapter_sh extends BaseAdapter implements VideoSelection {

    private Context context;
    private ArrayList<ItemsVideo_rc> list;
    private LayoutInflater mInflater;
    /**
     * Holds only the holder of the row bound most recently; getView overwrites it on every call,
     * so it means nothing outside getView.
     */
    private ViewHolder_rc viewHolder_rc=null;
    private SharedPreferences preferences =null;
    private String my_VIDEO_JUST_SELECTED="NULL";
    private ArrayList<ItemsVideo_rc> filtredList;
    /**
     * Holds only positions set to true, because selectedView deletes an entry on false, which
     * keeps size() equal to the number of selected rows. Keys are positions, so removing an item
     * shifts later rows without moving their keys.
     */
    private SparseBooleanArray mSelectedItemsIds;
    private YMethods ymethods;
    public FileAdapter_sh(Context pContext, ArrayList<ItemsVideo_rc> pList) {
        context = pContext;
        list = pList;
        filtredList=pList;
        mInflater = LayoutInflater.from(context);
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        mSelectedItemsIds = new SparseBooleanArray();
        ymethods = new YMethods(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are row positions, so an item's id changes when an earlier item is removed.
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // A null view means there is nothing to recycle, so the row is inflated and its child
        // views are cached in a holder stored as the tag; later recycled rows skip the
        // findViewById calls.
        if (view == null) {
            viewHolder_rc = new ViewHolder_rc();
            view = mInflater.inflate( R.layout.layout_video_items, viewGroup, false);
            viewHolder_rc.file_name_for_items = view.findViewById(R.id.file_name_for_items);
            viewHolder_rc.file_thumbnail = view.findViewById(R.id.thumbnails);
            viewHolder_rc.videoSize = view.findViewById(R.id.videoSize);
            viewHolder_rc.videoTime = view.findViewById(R.id.videoTime);
            viewHolder_rc.videoExtension = view.findViewById(R.id.videoExtension);
            viewHolder_rc.videoScreenSize = view.findViewById(R.id.videoSizeScreen);
            viewHolder_rc.videoLastPosition = view.findViewById(R.id.currentVideoPosition);
            view.setTag(viewHolder_rc);
        } else {
            viewHolder_rc = (ViewHolder_rc) view.getTag();
        }

        ItemsVideo_rc itemsVideo_rc = (ItemsVideo_rc) getItem(i);
        if (itemsVideo_rc != null) {
            viewHolder_rc.file_name_for_items.setText(itemsVideo_rc.getFile_name());
            viewHolder_rc.videoSize.setText(itemsVideo_rc.getVideoSizeInString());
            viewHolder_rc.videoTime.setText(itemsVideo_rc.getVideoTime());
            viewHolder_rc.videoExtension.setText(itemsVideo_rc.getVideoExtension());
            viewHolder_rc.videoScreenSize.setText(itemsVideo_rc.getVideoScreenSize());

            // "NULL" hides the label and "0" shows the last_seen text. Any other value must parse
            // as a long, e.g. "90000" becomes 90000 and is passed to durationCalculate; a
            // non-numeric string makes Long.valueOf throw NumberFormatException.
            if(!itemsVideo_rc.getVideoLastPosition().equals("NULL")) {
                if(itemsVideo_rc.getVideoLastPosition().equals("0")){
                    viewHolder_rc.videoLastPosition.setText(R.string.last_seen);
                    viewHolder_rc.videoLastPosition.setVisibility(View.VISIBLE);
                }
                else {
                    viewHolder_rc.videoLastPosition.setText(ymethods.durationCalculate(( Long.valueOf( itemsVideo_rc.getVideoLastPosition())) ));
                    viewHolder_rc.videoLastPosition.setVisibility(View.VISIBLE);
                }
            }
            else{
                // A recycled row may still show the previous row's label, so the GONE branch is
                // what clears it.
                viewHolder_rc.videoLastPosition.setVisibility(View.GONE);
            }

            try{
                // A missing bitmap falls back to the loading icon, which also replaces any
                // thumbnail left on a recycled row.
                if (itemsVideo_rc.getThumbnail() != null) {
                    viewHolder_rc.file_thumbnail.setImageBitmap(itemsVideo_rc.getThumbnail());
                }
                else {
                    viewHolder_rc.file_thumbnail.setImageResource(R.drawable.loading_icon);
                }
            }catch(Exception ex){
                ex.printStackTrace();
            }
        }
        return view;
    }

    public void remove(ItemsVideo_rc object) {
        list.remove(object);
        notifyDataSetChanged();
    }

    public boolean emptyVideoList(){
        return list.isEmpty();
    }

    public List<ItemsVideo_rc> getItemsVideo(){
        return list;
    }

    public void toggleSelection(int position) {
        // An absent position reads as false, so the first toggle selects the row and the second
        // deselects it through selectedView.
        selectedView(position, !mSelectedItemsIds.get(position));
    }

    public void removeSelection() {
        // Replaces the array rather than clearing it, so a reference obtained earlier from
        // getSelectedItemsIds still holds the old selections.
        mSelectedItemsIds = new SparseBooleanArray();
        notifyDataSetChanged();
    }

    public void selectedView(int position, boolean value) {
        if (value) {
            mSelectedItemsIds.put(position, value);
        } else {
            mSelectedItemsIds.delete(position);
        }
        notifyDataSetChanged();
    }

    public int getSelectedCount() {
        return mSelectedItemsIds.size();
    }

    public SparseBooleanArray getSelectedItemsIds() {
        // Returns the live array; changes made through it do not call notifyDataSetChanged.
        return mSelectedItemsIds;
    }
}
