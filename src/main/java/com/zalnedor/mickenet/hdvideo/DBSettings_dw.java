/*
 * Tracks downloaded videos in the DownloadedVideos SQLite table, one row per entry, identified by
 * file path. The constructor opens the inherited mDB connection. addInTable inserts the metadata
 * and a download state, updateInTable rewrites that state for a path, deleteInTable removes rows
 * by path, and selectionInTable reports whether a path exists.
 */
package com.zalnedor.mickenet.hdvideo;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteAbortException;

public class DBSettings_dw extends HDvideoDataBase{
    // database table
    public static final String TABLE_NAME_dw = "DownloadedVideos";
    //database column names
    public static final String KEY_dw = "id";
    public static final String PATH_dw ="PATH";
    public static final String NAME_dw = "VIDEO_JUST_SELECTED";
    public static final String THUMBNAIL_dw ="THUMBNAIL";
    public static final String TIME_dw ="TIME";
    public static final String SIZE_dw = "SIZE";
    public static final String WIDTH_dw = "WIDTH";
    public static final String DOWNLOAD_STATE_dw = "DOWNLOAD_STATE_dw";
    public static final String EXTENSION_dw = "EXTENSION";
    /**
     * addInTable never writes LINK, so rows inserted through it leave this column NULL.
     */
    public static final String LINK_dw = "LINK";
    // Statement for creating a database table
    public static final String TABLE_CREATE_dw = "CREATE TABLE " +
            TABLE_NAME_dw +" "+
            "(" +
            KEY_dw +" INTEGER PRIMARY KEY AUTOINCREMENT, " +
            PATH_dw + " TEXT, "+
            NAME_dw + " TEXT, " +
            THUMBNAIL_dw + " TEXT, "+
            TIME_dw + " TEXT, "+
            SIZE_dw + " TEXT, "+
            WIDTH_dw + " TEXT, "+
            DOWNLOAD_STATE_dw + " TEXT, "+
            EXTENSION_dw + " TEXT, "+
            LINK_dw + " TEXT"+
            ");";
    private ContentValues values;
    private Cursor cursor=null;
    private Context context;
    public DBSettings_dw(Context pContext) {
        super(pContext);
        context = pContext;
        mDB=open();
    }
    /**
     * Writes eight of the columns; the holder's id is ignored and AUTOINCREMENT assigns the key.
     * No duplicate check is made, so the same path can appear on several rows.
     */
    public void addInTable(GetAndSet_dw HDBD_add){
        try {
            values = new ContentValues();
            values.put(PATH_dw, HDBD_add.getPATH_dw());
            values.put(NAME_dw, HDBD_add.getNAME_dw());
            values.put(THUMBNAIL_dw, HDBD_add.getTHUMBNAIL_dw());
            values.put(TIME_dw, HDBD_add.getTIME_dw());
            values.put(SIZE_dw, HDBD_add.getSIZE_dw());
            values.put(WIDTH_dw, HDBD_add.getWIDTH_dw());
            values.put(DOWNLOAD_STATE_dw, HDBD_add.getDOWNLOAD_STATE_dw());
            values.put(EXTENSION_dw, HDBD_add.getEXTENSION_dw());
            mDB.insert(TABLE_NAME_dw,null,values);
        } catch (SQLiteAbortException e) {
            e.printStackTrace();
        }
    }
    /**
     * Removes every row whose PATH equals the first argument; the holder argument is not used.
     */
    public void deleteInTable(String videoAlready_InTable,GetAndSet_dw HDBD_add){
        try {
            mDB.delete(TABLE_NAME_dw,PATH_dw+" = ?",new String[] {videoAlready_InTable});
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
    /**
     * A state of "0" is skipped entirely, leaving the stored state untouched. Any other value is
     * written to every row with the holder's path; for example, state "2" for path "/v/a.mp4" sets
     * DOWNLOAD_STATE_dw to "2" on those rows. A null state throws NullPointerException.
     */
    public void updateInTable(GetAndSet_dw HDBD_add){
        values=new ContentValues();
        try {
            if(!HDBD_add.getDOWNLOAD_STATE_dw().equals("0")){
                values.put(DOWNLOAD_STATE_dw, HDBD_add.getDOWNLOAD_STATE_dw());
                mDB.update(TABLE_NAME_dw, values, PATH_dw+" = ?", new String[]{String.valueOf(HDBD_add.getPATH_dw())});
            }
        } catch (SQLiteAbortException e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns the matching path, "no" when none is stored, or "llk" if an SQLException is caught;
     * a null path is queried as the literal "null".
     */
    public String selectionInTable(GetAndSet_dw HDBD_add){
        String final_resut="llk";
        final String Query_table="select PATH from "+TABLE_NAME_dw+" where PATH = ?";

        try {
            cursor=mDB.rawQuery(Query_table,new String[]{String.valueOf(HDBD_add.getPATH_dw())});
            if(cursor.moveToFirst()){
                final_resut=cursor.getString(0);
            }
            else {
                final_resut="no";
            }
        }catch (SQLException e){
            e.printStackTrace();
        }
        cursor.close();
        return final_resut;
    }
}
