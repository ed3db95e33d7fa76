/*
 * Turns a list of ItemsVideo_rc entries into rows of layout_video_items and keeps a set of checked
 * positions. For each row, getView fills the text fields and thumbnail, then fetches a stored
 * value from HDvideoDBsettings under a fixed key and compares it with the row's file path. A match
 * is saved in LastVideoPath, which decides whether a saved position of "0" reads last_seen or a
 * formatted duration. remove and the selection methods end with notifyDataSetChanged so the view
 * follows the data.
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

public class FileAdapter_rc extends BaseAdapter implements VideoSelection {
  private Context context;
  /**
   * list is the caller's own ArrayList, not a copy, so its contents can change from outside
   * between redraws.
   */
  private ArrayList<ItemsVideo_rc> list, filtredList;
  private HDvideoDBsettings hDvideoDBsettings;
  /**
   * Reassigned on every getView call to build the query; nothing reads it afterwards.
   */
  private HDvideoDataBaseGetAndSet hDvideoDataBaseGetAndSet;
  private SharedPreferences preferences = null;
  private LayoutInflater mInflater;
  /**
   * Keys are row positions and all stored values are true, since unchecking deletes the key.
   */
  private SparseBooleanArray mSelectedItemsIds;
  private YMethods ymethods;
  
  
  
 private String my_VIDEO_JUST_SELECTED = "NULL";
 /**
  * Starts as "Unknown" and is only ever assigned, never reset, so a matched path stays for every
  * later row in this adapter.
  */
 private String LastVideoPath = "Unknown";
 
 /**
  * Reassigned at the start of every getView call, so it only refers to the row being bound.
  */
 private ViewHolder_rc viewHolder_rc = null;
 
 
   public FileAdapter_rc(Context pContext, ArrayList<ItemsVideo_rc> pList) {
      this.context = pContext;
      this.list = pList;
      this.filtredList = pList;
      hDvideoDBsettings = new HDvideoDBsettings(this.context);
      mInflater = LayoutInflater.from(this.context);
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
      return this.list.get(position);
    }
 
   @Override
   public long getItemId(int position) {
      // Ids equal positions, so they shift after a removal.
      return position;
    }
 
   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
      // A null convertView means there is no row to recycle, so one is inflated and its views are
      // cached once in the holder.
      if (convertView == null) {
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
           
           //Fetching last video selected by the user.
           
           hDvideoDataBaseGetAndSet = new HDvideoDataBaseGetAndSet(1L, "NULL", "VIDEO_JUST_SELECTED_LOOKING_FOR_LAST_VIDEO", "NULL", "NULL", "NULL");
           // The database is queried once per bound row; the answer "no" is treated as nothing
           // stored.
           String ifthisvalueexist = hDvideoDBsettings.selectionInTable(hDvideoDataBaseGetAndSet);
           
           //Remembering this item's path if it is the last selected video.
           if(!ifthisvalueexist.equals("no")){
               // LastVideoPath is updated only when this row's path equals the stored value, so it
               // matches only after that row has been bound.
               if(ifthisvalueexist.equals(itemsVideo_rc.getFile_path())){
                   LastVideoPath = ifthisvalueexist;
               }
           }              
           
           //Setting up last position of the video that the user viewed.
           if(!itemsVideo_rc.getVideoLastPosition().equals("NULL")){
              
              // Example: "0" on the row whose path equals LastVideoPath shows last_seen; "0"
              // elsewhere shows durationCalculate(0L); "60000" shows durationCalculate(60000L).
              if(itemsVideo_rc.getVideoLastPosition().equals("0")){
                  if(itemsVideo_rc.getFile_path().equals(LastVideoPath)){
                      
                      viewHolder_rc.videoLastPosition.setText(R.string.last_seen);
                      viewHolder_rc.videoLastPosition.setVisibility(View.VISIBLE);
                  }else{
                      
                      viewHolder_rc.videoLastPosition.setText(ymethods.durationCalculate(Long.valueOf(itemsVideo_rc.getVideoLastPosition())));
                      viewHolder_rc.videoLastPosition.setVisibility(View.VISIBLE);
                      }  
              }else{
                  
                  // Text that is not a long makes Long.valueOf throw NumberFormatException.
                  viewHolder_rc.videoLastPosition.setText(ymethods.durationCalculate(Long.valueOf(itemsVideo_rc.getVideoLastPosition())));
                  viewHolder_rc.videoLastPosition.setVisibility(View.VISIBLE);  
              }
           }else{
               // Hidden on this branch so a recycled row does not keep an earlier item's position.
               viewHolder_rc.videoLastPosition.setVisibility(View.GONE);
           } 
        try {
         // A null thumbnail shows the loading icon, so a recycled row
         // never keeps another video's image.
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
 
   /**
    * Any exception from removal or redraw is caught and printed rather than passed to the caller.
    */
   public void remove(ItemsVideo_rc object){
       try{
          // Removes the first element equal to object; if none matches the list is unchanged but
          // still redraws.
          this.list.remove(object);   
          this.notifyDataSetChanged();
       }catch(Exception e){
           e.printStackTrace();
       }
    }
    
    public boolean emptyVideoList(){
        return this.list.isEmpty();
    }
    
    public List<ItemsVideo_rc> getItemsVideo(){
        return this.list;
    }

    //------------------------Implementation of ActionMode's start here--------------------------
    
    public void toggleSelection(int position){
        // A missing key reads as false, so this flips the position's checked state.
        selectedView(position, !mSelectedItemsIds.get(position));
    }
    
    public void removeSelection(){
        // Earlier references from getSelectedItemsIds keep the old array and its selections.
        mSelectedItemsIds = new SparseBooleanArray();
        notifyDataSetChanged();
    }
    
    public void selectedView(int position, boolean value){
        if(value){
            // Only true is stored; false deletes the key so getSelectedCount counts checked rows
            // only.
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
        // Returns the live array, so later toggles show through it until removeSelection replaces
        // it.
        return mSelectedItemsIds;
    }
    
 //------------------------Implementation of ActionMode's ends here--------------------------

}
