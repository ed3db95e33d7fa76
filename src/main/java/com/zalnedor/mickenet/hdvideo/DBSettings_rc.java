/*
 * Reads and writes rows of the RecentVideos table through mDB, which the constructor sets from
 * open() inherited from HDvideoDataBase. In practice the PATH column is the key: the update,
 * delete and lookup methods all match on PATH, and the autoincrement id is never used. The lookup
 * methods return the column text they find, or "no" when no row matches. They all reassign the one
 * shared cursor field and close it before returning, so calls on one instance should not overlap.
 */
package com.zalnedor.mickenet.hdvideo;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteAbortException;

public class DBSettings_rc extends HDvideoDataBase {
    public static final String KEY_rc = "id";
    public static final String PATH_rc = "PATH";
    public static final String NAME_rc = "VIDEO_JUST_SELECTED";
    public static final String THUMBNAIL_rc = "THUMBNAIL";
    public static final String TIME_rc = "TIME";
    public static final String SIZE_rc = "SIZE";
    public static final String WIDTH_rc = "WIDTH";
    public static final String HEIGHT_rc = "HEIGHT";
    public static final String EXTENSION_rc = "EXTENSION";
    public static final String VIDEO_LAST_POSITION_rc = "VIDEO_LAST_POSITION";
    /**
     * Same statement as DataBaseHandler.TABLE_CREATE_rc. Every column is TEXT, so sizes, times and
     * playback positions are stored and read back as strings.
     */
    public static final String TABLE_CREATE_rc = "CREATE TABLE RecentVideos (id INTEGER PRIMARY KEY AUTOINCREMENT, PATH TEXT, VIDEO_JUST_SELECTED TEXT, THUMBNAIL TEXT, TIME TEXT, SIZE TEXT, WIDTH TEXT, HEIGHT TEXT, EXTENSION TEXT, VIDEO_LAST_POSITION TEXT);";
    public static final String TABLE_NAME_rc = "RecentVideos";
    private ContentValues values;
    /**
     * Shared by all three lookup methods; each one overwrites it with a new query result and
     * closes it before returning.
     */
    private Cursor cursor = null;
    private Context context;

    public DBSettings_rc(Context pContext){
        super(pContext);
        context = pContext;
        // The database is opened at construction, so every instance holds an open handle from the
        // start.
        mDB = open();
    }
    /**
     * Inserts a new row without checking for an existing PATH, so adding the same path twice gives
     * two rows; selectionInTable can tell whether a path is already stored.
     */
    public void addInTable(GetAndSet_rc HDBD_add){
        try{
            values = new ContentValues();
            values.put(PATH_rc,HDBD_add.getPATH_rc());
            values.put(NAME_rc, HDBD_add.getNAME_rc());
            values.put(THUMBNAIL_rc,HDBD_add.getTHUMBNAIL_rc());
            values.put(TIME_rc, HDBD_add.getTIME_rc());
            values.put(SIZE_rc, HDBD_add.getSIZE_rc());
            values.put(WIDTH_rc, HDBD_add.getWIDTH_rc());
            values.put(HEIGHT_rc, HDBD_add.getHEIGHT_rc());
            values.put(EXTENSION_rc, HDBD_add.getEXTENSION_rc());
            values.put(VIDEO_LAST_POSITION_rc, HDBD_add.getVIDEO_LAST_POSITION_rc());
            // SQLiteDatabase.insert reports most SQL errors by returning -1 rather than throwing,
            // so a failed insert passes here without a stack trace.
            mDB.insert(TABLE_NAME_rc,null,values);
        }catch(SQLiteAbortException sle){
            sle.printStackTrace();
        }
    }

    public void updateInTable(GetAndSet_rc HDBD_add){

        values = new ContentValues();
        try{
            // The string "NULL" means "no position", and in that case the row is left untouched.
            // The position must be non-null here because equals is called on it.
            if(!HDBD_add.getVIDEO_LAST_POSITION_rc().equals("NULL")) {
                values.put(VIDEO_LAST_POSITION_rc, HDBD_add.getVIDEO_LAST_POSITION_rc());
                // Writes only the position column, on every row whose PATH equals the item's path.
                // If no row matches, nothing changes.
                mDB.update(TABLE_NAME_rc, values, PATH_rc+" = ?", new String[]{String.valueOf(HDBD_add.getPATH_rc())});
            }
        }catch(SQLiteAbortException sle){
            sle.printStackTrace();
        }

    }

    public void deleteInTable(String videoAlready_InTable,GetAndSet_rc HDBD_add){
        try{

            // Matches on the string argument, not on the item, and deletes every row with that
            // PATH.
            mDB.delete(TABLE_NAME_rc, PATH_rc + " = ?", new String[]{videoAlready_InTable});

        }catch(SQLException s){
            s.printStackTrace();
        }

    }


    /**
     * Returns the stored path itself when a row has it, otherwise "no". For example, a stored
     * "/x.mp4" gives back "/x.mp4", and an unknown path gives "no".
     */
    public String selectionInTable(GetAndSet_rc HDBD_add){
        String final_resut = "llk";

        try{

            cursor = mDB.rawQuery("select PATH from RecentVideos where PATH = ?", new String[]{String.valueOf(HDBD_add.getPATH_rc())});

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

    public String selectionInTableLastPosition(GetAndSet_rc HDBD_add){
        String final_resut = "llk";

        try{

            // With no WHERE and no ORDER BY, this takes the last PATH in the order SQLite returns
            // the rows. An empty table gives "no".
            cursor = mDB.rawQuery("select PATH from RecentVideos", new String[]{});

            if(cursor.moveToLast()){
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

    /**
     * Returns the first matching row's VIDEO_LAST_POSITION as stored text, or "no" when the path
     * is absent.
     */
    public String selectionInTable_currentPosition(GetAndSet_rc HDBD_add){
        String final_resut = "llk";

        try{

            cursor = mDB.rawQuery("select VIDEO_LAST_POSITION from RecentVideos where PATH = ?", new String[]{String.valueOf(HDBD_add.getPATH_rc())});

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
