/*
 * Stores and looks up rows of the SharedVideos table through mDB, which is opened when the object
 * is built. It follows the same PATH-keyed pattern as the recent-videos class, but this table has
 * no playback-position column and offers no update. The lookup reports either the found path or
 * "no".
 */
package com.zalnedor.mickenet.hdvideo;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteAbortException;

public class DBSettings_sh extends HDvideoDataBase {
    public static final String KEY_sh = "id";
    public static final String PATH_sh = "PATH";
    public static final String NAME_sh = "VIDEO_JUST_SELECTED";
    public static final String THUMBNAIL_sh = "THUMBNAIL";
    public static final String TIME_sh = "TIME";
    public static final String SIZE_sh = "SIZE";
    public static final String WIDTH_sh = "WIDTH";
    public static final String HEIGHT_sh = "HEIGHT";
    public static final String EXTENSION_sh = "EXTENSION";
    /**
     * Unlike RecentVideos, this table has no VIDEO_LAST_POSITION column. Its columns match
     * DataBaseHandler.TABLE_CREATE_sh.
     */
    public static final String TABLE_CREATE_sh = "CREATE TABLE SharedVideos (id INTEGER PRIMARY KEY AUTOINCREMENT, PATH TEXT, VIDEO_JUST_SELECTED TEXT, THUMBNAIL TEXT, TIME TEXT, SIZE TEXT, WIDTH TEXT, HEIGHT TEXT, EXTENSION TEXT);";
    public static final String TABLE_NAME_sh = "SharedVideos";
    private ContentValues values;
    private Cursor cursor = null;
    private Context context;
    public DBSettings_sh(Context pContext){
        super(pContext);
        context = pContext;
        // Opens the database immediately, so the handle is ready for the first call.
        mDB = open();
    }
    /**
     * A new row is inserted on every call, even for a path already present, and the id comes from
     * AUTOINCREMENT.
     */
    public void addInTable(GetAndSet_sh HDBD_add){
        try{
            values = new ContentValues();
            values.put(PATH_sh,HDBD_add.getPATH_sh());
            values.put(NAME_sh, HDBD_add.getNAME_sh());
            values.put(THUMBNAIL_sh,HDBD_add.getTHUMBNAIL_sh());
            values.put(TIME_sh, HDBD_add.getTIME_sh());
            values.put(SIZE_sh, HDBD_add.getSIZE_sh());
            values.put(WIDTH_sh, HDBD_add.getWIDTH_sh());
            values.put(HEIGHT_sh, HDBD_add.getHEIGHT_sh());
            values.put(EXTENSION_sh, HDBD_add.getEXTENSION_sh());
            mDB.insert(TABLE_NAME_sh,null,values);
        }catch(SQLiteAbortException sle){
            sle.printStackTrace();
        }
    }

    public void deleteInTable(String videoAlready_InTable,GetAndSet_sh HDBD_add){
        try{

            // Removes all rows whose PATH equals the first argument.
            mDB.delete(TABLE_NAME_sh, PATH_sh + " = ?", new String[]{videoAlready_InTable});

        }catch(SQLException s){
            s.printStackTrace();
        }

    }


    /**
     * Gives the matching PATH back unchanged, or "no" when absent. The cursor is closed before the
     * method returns.
     */
    public String selectionInTable(GetAndSet_sh HDBD_add){
        String final_resut = "llk";

        try{

            cursor = mDB.rawQuery("select PATH from SharedVideos where PATH = ?", new String[]{String.valueOf(HDBD_add.getPATH_sh())});

            if(cursor.moveToFirst()){
                final_resut = cursor.getString(0);
            }else{
                final_resut = "no";
            }

        }catch (SQLException s){
            s.printStackTrace();
        }

        cursor.close();
        return final_resut;
    }
}
