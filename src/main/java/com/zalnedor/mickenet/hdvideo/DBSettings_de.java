/*
 * Records deleted videos in the DeletedVideos SQLite table, one row per entry, identified by file
 * path. The constructor opens the inherited mDB connection; addInTable inserts a row,
 * deleteInTable removes rows by path, and selectionInTable reports whether a path is present.
 */
package com.zalnedor.mickenet.hdvideo;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteAbortException;

public class DBSettings_de extends HDvideoDataBase{
    // database table
    public static final String TABLE_NAME_de = "DeletedVideos";
    //database column names
    public static final String KEY_de = "id";
    public static final String PATH_de ="PATH";
    public static final String NAME_de = "VIDEO_JUST_SELECTED";
    public static final String THUMBNAIL_de ="THUMBNAIL";
    public static final String TIME_de ="TIME";
    public static final String SIZE_de = "SIZE";
    public static final String WIDTH_de = "WIDTH";
    public static final String HEIGHT_de = "HEIGHT";
    /**
     * All columns, including size, width and height, are stored as TEXT.
     */
    public static final String EXTENSION_de = "EXTENSION";
    // Statement for creating a database table
    public static final String TABLE_CREATE_de = "CREATE TABLE " +
            TABLE_NAME_de+" "+
            "(" +
            KEY_de +" INTEGER PRIMARY KEY AUTOINCREMENT, " +
            PATH_de + " TEXT, "+
            NAME_de + " TEXT, " +
            THUMBNAIL_de + " TEXT, "+
            TIME_de + " TEXT, "+
            SIZE_de + " TEXT, "+
            WIDTH_de + " TEXT, "+
            HEIGHT_de + " TEXT, "+
            EXTENSION_de + " TEXT"+
            ");";
    private ContentValues values;
    private Cursor cursor=null;
    private Context context;
    public DBSettings_de(Context pContext) {
        super(pContext);
        context = pContext;
        mDB=open();
    }
    /**
     * Does not check for an existing row, so adding the same path twice yields two rows; the
     * holder's id is ignored and AUTOINCREMENT assigns the key.
     */
    public void addInTable(GetAndSet_de HDBD_add){
        try {
            values = new ContentValues();
            values.put(PATH_de, HDBD_add.getPATH_de());
            values.put(NAME_de, HDBD_add.getNAME_de());
            values.put(THUMBNAIL_de, HDBD_add.getTHUMBNAIL_de());
            values.put(TIME_de, HDBD_add.getTIME_de());
            values.put(SIZE_de, HDBD_add.getSIZE_de());
            values.put(WIDTH_de, HDBD_add.getWIDTH_de());
            values.put(HEIGHT_de, HDBD_add.getHEIGHT_de());
            values.put(EXTENSION_de, HDBD_add.getEXTENSION_de());
            mDB.insert(TABLE_NAME_de,null,values);
        } catch (SQLiteAbortException e) {
            e.printStackTrace();
        }
    }
    /**
     * Deletes every row whose PATH equals the first argument, and does nothing if none match; the
     * holder argument is not used.
     */
    public void deleteInTable(String videoAlready_InTable,GetAndSet_de HDBD_add){

        try {
            mDB.delete(TABLE_NAME_de,PATH_de+" = ?",new String[] {videoAlready_InTable});
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the stored path if a row matches, "no" if none does, and "llk" only if an
     * SQLException is caught. A null path is turned into the literal string "null" by
     * String.valueOf and matched as such.
     */
    public String selectionInTable(GetAndSet_de HDBD_add){
        String final_resut="llk";
        final String Query_table="select PATH from "+TABLE_NAME_de+" where PATH = ?";

        try {
            cursor=mDB.rawQuery(Query_table,new String[]{String.valueOf(HDBD_add.getPATH_de())});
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
