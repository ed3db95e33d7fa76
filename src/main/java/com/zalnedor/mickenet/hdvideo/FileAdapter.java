/*
 * A list adapter that shows each ItemsVideo as a row with its name, size, time, extension, screen
 * size and thumbnail. Views are recycled through a ViewHolder kept in each row view's tag. It also
 * tracks a multi-selection keyed by row position in a SparseBooleanArray. Any change to the list
 * or to the selection calls notifyDataSetChanged so the view redraws.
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

import java.util.ArrayList;
import java.util.List;

public class FileAdapter extends BaseAdapter implements VideoSelection {
    private Context context;
    private ArrayList<ItemsVideo> list;
    /**
     * Both fields point to the caller's ArrayList, and no copy is made, so remove() also changes
     * the caller's list.
     */
    private ArrayList<ItemsVideo> filtredList;
    private LayoutInflater mInflater;
    /**
     * Reassigned on every getView call, so it only ever refers to the holder of the row drawn
     * last.
     */
    private ViewHolder viewHolder = null;
    /**
     * Holds only selected positions, each with the value true, because deselecting deletes the
     * key. Its size is therefore the selected count.
     */
    private SparseBooleanArray mSelectedItemsIds;
    private SharedPreferences preferences = null;
    private String my_VIDEO_JUST_SELECTED = "NULL";


    public FileAdapter(Context pContext, ArrayList<ItemsVideo> pList){
        context = pContext;
        list = pList;
        filtredList = pList;
        mInflater = LayoutInflater.from(context);
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        mSelectedItemsIds = new SparseBooleanArray();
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
        // The id is the position, so it changes whenever items before it are removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Inflating and running findViewById happen only for a new view. The holder is stored in
        // the tag so a recycled view skips both.
        if(convertView == null){
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.layout_video_items,parent,false);
            viewHolder.file_name_for_items = convertView.findViewById(R.id.file_name_for_items);
            viewHolder.file_thumbnail = convertView.findViewById(R.id.thumbnails);
            viewHolder.videoSize = convertView.findViewById(R.id.videoSize);
            viewHolder.videoTime = convertView.findViewById(R.id.videoTime);
            viewHolder.videoExtension = convertView.findViewById(R.id.videoExtension);
            viewHolder.videoScreenSize = convertView.findViewById(R.id.videoSizeScreen);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder)convertView.getTag();
        }

        ItemsVideo itemVideo = (ItemsVideo)getItem(position);
        if(itemVideo != null){

            viewHolder.file_name_for_items.setText(itemVideo.getFile_name());
            viewHolder.videoSize.setText(itemVideo.getVideoSizeInString());
            viewHolder.videoTime.setText(itemVideo.getVideoTime());
            viewHolder.videoExtension.setText(itemVideo.getVideoExtension());
            viewHolder.videoScreenSize.setText(itemVideo.getVideoScreenSize());

            try{

                // A null thumbnail shows the placeholder, so a
                // recycled view never keeps another row's thumbnail.
                if(itemVideo.getThumbnail() != null){

                    viewHolder.file_thumbnail.setImageBitmap(itemVideo.getThumbnail());

                }else {

                    viewHolder.file_thumbnail.setImageResource(R.drawable.loading_icon);

                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
        return convertView;
    }

    public void remove(ItemsVideo object){
        // ArrayList.remove(Object) drops the first element equal to the argument. Nothing changes
        // if the element is not found.
        list.remove(object);
        notifyDataSetChanged();
    }

    public boolean emptyVideoList(){
        return list.isEmpty();
    }

    public List<ItemsVideo> getItemsVideo(){
        return list;
    }

    public void toggleSelection(int position){
        // An absent key reads as false. For example, the first toggle of row 3 stores true, and
        // the second toggle deletes the key.
        selectedView(position, !mSelectedItemsIds.get(position));
    }
    public void removeSelection(){
        // The map is replaced, not cleared, so a map obtained earlier from getSelectedItemsIds
        // keeps the old selections.
        mSelectedItemsIds = new SparseBooleanArray();
        notifyDataSetChanged();
    }
    public void selectedView(int position, boolean value){
        if(value){
            mSelectedItemsIds.put(position, value);
        }else{
            mSelectedItemsIds.delete(position);
        }
        notifyDataSetChanged();
    }
    public int getSelectedCount(){
        // The size equals the number of selected rows, because deselected rows are removed from
        // the map rather than stored as false.
        return mSelectedItemsIds.size();
    }

    public SparseBooleanArray getSelectedItemsIds(){
        // Returns the live map, so the caller sees later toggles until removeSelection replaces
        // it.
        return mSelectedItemsIds;
    }
}
