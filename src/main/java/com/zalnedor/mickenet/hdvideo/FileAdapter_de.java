/*
 * Binds a list of ItemsVideo_rc entries to rows of layout_video_items for an Android list view,
 * and records which row positions the user has checked. getView inflates or recycles a row, keeps
 * its widgets in a ViewHolder_rc stored as the row's tag, then fills in the name, size, duration,
 * extension, screen size, saved playback position and thumbnail of the item at that position.
 * remove and the selection methods change state and then call notifyDataSetChanged so the list
 * redraws.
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

public class FileAdapter_de extends BaseAdapter implements VideoSelection {

    private Context context;
    /**
     * list holds the caller's own ArrayList, not a copy, so changes made by either side show up in
     * getCount and getView once the list redraws.
     */
    private ArrayList<ItemsVideo_rc> list, filtredList;
    private LayoutInflater mInflater;
    /**
     * Maps row positions to true; unchecked positions are deleted rather than stored as false, so
     * the size equals the number of checked rows.
     */
    private SparseBooleanArray mSelectedItemsIds;
    
    private ViewHolder_rc viewHolder_rc = null;
    private SharedPreferences  preferences = null;
    private YMethods ymethods;
    
    private String my_VIDEO_JUST_SELECTED = "NULL";
    
    
    
    public FileAdapter_de(Context pContext, ArrayList<ItemsVideo_rc> pList) {
        this.context = pContext;
        this.list = pList;
        this.filtredList = pList;
        mInflater = LayoutInflater.from(context);
        preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        mSelectedItemsIds = new SparseBooleanArray();
        
        ymethods = new YMethods(this.context);
    }

    @Override
    public int getCount() {
        return this.list.size();
    }

    @Override
    public Object getItem(int position) {
        // A position outside 0..size-1 throws IndexOutOfBoundsException, as ArrayList.get does.
        return this.list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so after a removal every later item takes a new id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Views are looked up only when a row is first inflated; a recycled row brings its holder
        // back through the tag.
        if(convertView == null){
            viewHolder_rc = new ViewHolder_rc();

            convertView = mInflater.inflate(R.layout.layout_video_items, parent, false);
            viewHolder_rc.file_name_for_items = convertView.findViewById(R.id.file_name_for_items);
            viewHolder_rc.file_thumbnail = convertView.findViewById(R.id.thumbnails);
            viewHolder_rc.videoSize = convertView.findViewById(R.id.videoSize);
            viewHolder_rc.videoTime = convertView.findViewById(R.id.videoTime);
            viewHolder_rc.videoExtension = convertView.findViewById(R.id.videoExtension);
            viewHolder_rc.videoScreenSize = convertView.findViewById(R.id.videoSizeScreen);
            viewHolder_rc.videoLastPosition = convertView.findViewById(R.id.currentVideoPosition);
            
            

            convertView.setTag(viewHolder_rc);
        } else {
            viewHolder_rc = (ViewHolder_rc) convertView.getTag();
        }

        final ItemsVideo_rc itemsVideo_rc = (ItemsVideo_rc) getItem(position);
        if(itemsVideo_rc != null){
            viewHolder_rc.file_name_for_items.setText(itemsVideo_rc.getFile_name());
            
            viewHolder_rc.videoSize.setText(itemsVideo_rc.getVideoSizeInString());
            viewHolder_rc.videoTime.setText(itemsVideo_rc.getVideoTime());
            viewHolder_rc.videoExtension.setText(itemsVideo_rc.getVideoExtension());
            viewHolder_rc.videoScreenSize.setText(itemsVideo_rc.getVideoScreenSize());
            
            //Setting up last position of the video that the user viewed.
            
            if(!itemsVideo_rc.getVideoLastPosition().equals("NULL")){
              // Any value other than "NULL" must parse as a long, or Long.valueOf throws
              // NumberFormatException; "125000" reaches durationCalculate as 125000L.
              viewHolder_rc.videoLastPosition.setText(ymethods.durationCalculate(Long.valueOf(itemsVideo_rc.getVideoLastPosition())));
              viewHolder_rc.videoLastPosition.setVisibility(View.VISIBLE);
            }else{
                // Visibility is set on both branches because a recycled row may still show the
                // field from an earlier item.
                viewHolder_rc.videoLastPosition.setVisibility(View.GONE);
            }
            
            try {
              
               // A null thumbnail shows the loading icon, so a
               // recycled row never keeps another video's thumbnail.
               if(itemsVideo_rc.getThumbnail() != null){
                 viewHolder_rc.file_thumbnail.setImageBitmap(itemsVideo_rc.getThumbnail());
               }else{
                    viewHolder_rc.file_thumbnail.setImageResource(R.drawable.loading_icon);
                } 
              
                        
              } catch (Exception e) {
                   e.printStackTrace();
                }
        }
        return convertView;
    }

    public void remove(ItemsVideo_rc object){
    // ArrayList.remove(Object) drops the first equal element and does nothing if none matches; the
    // list redraws either way.
    this.list.remove(object);
    this.notifyDataSetChanged();
    }
    
    public boolean emptyVideoList(){
        return this.list.isEmpty();
    }
    
    public List<ItemsVideo_rc> getItemsVideo(){
        return this.list;
    }
    //------------------------Implementation of ActionMode's start here--------------------------
    
    public void toggleSelection(int position){
        // SparseBooleanArray.get returns false for a missing key, so an unchecked position becomes
        // checked and a checked one unchecked.
        selectedView(position, !mSelectedItemsIds.get(position));
    }
    
    public void removeSelection(){
        // A new array replaces the old one, so a reference taken earlier from getSelectedItemsIds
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
        return mSelectedItemsIds.size();
    }
    
    public SparseBooleanArray getSelectedItemsIds(){
        // Returns the live array, so later toggles show through it until removeSelection swaps it
        // out.
        return mSelectedItemsIds;
    }
    
 //------------------------Implementation of ActionMode's ends here--------------------------
    
}
