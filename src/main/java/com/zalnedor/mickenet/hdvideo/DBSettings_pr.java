/*
 * Keeps playback preferences in the PREFERENCE SQLite table: the video, a text value, a state and
 * a current position. The table is treated as a single row. selectionInTableForTest creates that
 * row, filled with the string "NULL", when the table is empty. updateInTable writes to every row
 * and treats "NULL" as "leave unchanged". Each selection method reads one column from the first
 * row and returns "no" when the table is empty. The constructor opens the inherited mDB connection
 * used throughout.
 */
package com.zalnedor.mickenet.hdvideo;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteAbortException;

public class DBSettings_pr extends HDvideoDataBase{
    // database table
    public static final String TABLE_NAME_pr = "PREFERENCE";
    //database column names
    public static final String KEY_pr = "id";
    public static final String VIDEO_pr = "VIDEO";
    public static final String TEXT_pr = "TEXT";
    public static final String STATE_pr = "STATE";
    /**
     * Stored as TEXT like every other column, so callers receive the position as a string.
     */
    public static final String CURRENT_POSITION_pr = "CURRENT_POSITION";

    // Statement for creating a database table
    public static final String TABLE_CREATE_pr = "CREATE TABLE " +
            TABLE_NAME_pr +" "+
            "(" +
            KEY_pr +" INTEGER PRIMARY KEY AUTOINCREMENT, " +
            VIDEO_pr + " TEXT, "+
            TEXT_pr + " TEXT, "+
            STATE_pr + " TEXT, "+
            CURRENT_POSITION_pr + " TEXT"+
            ");";
    private ContentValues values;
    private Cursor cursor=null;
    private Context context=null;
    /**
     * Scratch holder used only when seeding the initial row.
     */
    private GetAndSet_pr getAndSet_pr=null;
    public DBSettings_pr(Context pContext) {
        super(pContext);
        context = pContext;
        mDB=open();
    }
    /**
     * The holder's id is not written; AUTOINCREMENT assigns the key.
     */
    public void addInTable(GetAndSet_pr HDBD_add){
        try {
            values = new ContentValues();
            values.put(VIDEO_pr, HDBD_add.getVIDEO_pr());
            values.put(TEXT_pr, HDBD_add.getTEXT_pr());
            values.put(STATE_pr, HDBD_add.getSTATE_pr());
            values.put(CURRENT_POSITION_pr,HDBD_add.getCURRENT_POSITION_pr());
            mDB.insert(TABLE_NAME_pr,null,values);
        } catch (SQLiteAbortException e) {
            e.printStackTrace();
        }
    }
    /**
     * The null where clause applies each update to every row. Values accumulate in one
     * ContentValues, so each later update also rewrites the fields already added. For example,
     * VIDEO "a.mp4", TEXT "NULL", STATE "1", POSITION "NULL" first writes VIDEO, then writes VIDEO
     * and STATE. Any field equal to the string "NULL" is left as stored; a null field throws
     * NullPointerException.
     */
    public void updateInTable(GetAndSet_pr HDBD_update){
    values=new ContentValues();
    try {
        if(!HDBD_update.getVIDEO_pr().equals("NULL")) {
            values.put(VIDEO_pr, HDBD_update.getVIDEO_pr());
            mDB.update(TABLE_NAME_pr, values, null,new String[]{});
        }
        if(!HDBD_update.getTEXT_pr().equals("NULL")) {
            values.put(TEXT_pr, HDBD_update.getTEXT_pr());
            mDB.update(TABLE_NAME_pr, values, null,new String[]{});
        }
        if(!HDBD_update.getSTATE_pr().equals("NULL")) {
            values.put(STATE_pr, HDBD_update.getSTATE_pr());
            mDB.update(TABLE_NAME_pr, values, null,new String[]{});
        }
        if(!HDBD_update.getCURRENT_POSITION_pr().equals("NULL")){
            values.put(CURRENT_POSITION_pr, HDBD_update.getCURRENT_POSITION_pr());
            mDB.update(TABLE_NAME_pr, values, null,new String[]{});
        }
        } catch (SQLiteAbortException e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns STATE from the first row, which is "NULL" right after seeding, or "no" if the table
     * is empty. Only SQLiteAbortException is caught, and only then does "llk" come back.
     */
    public String selectionInTableVideoState(GetAndSet_pr HDBD_add){
        String final_resut="llk";
        final String Query_table_pr="select STATE from "+TABLE_NAME_pr+"";

        try {
            cursor=mDB.rawQuery(Query_table_pr,new String[0]);
            if(cursor.moveToFirst()){
                final_resut=cursor.getString(0);
            }
            else {
                final_resut="no";
            }
            cursor.close();
        }catch (SQLiteAbortException e){
            e.printStackTrace();
        }
        return final_resut;
    }
    /**
     * Same pattern as above for the TEXT column.
     */
    public String selectionInTable(GetAndSet_pr HDBD_add){
        String final_resut="llk";
        final String Query_table_pr="select TEXT from "+TABLE_NAME_pr+"";

        try {
            cursor=mDB.rawQuery(Query_table_pr,new String[0]);
            if(cursor.moveToFirst()){
                final_resut=cursor.getString(0);
            }
            else {
                final_resut="no";
            }
            cursor.close();
        }catch (SQLiteAbortException e){
            e.printStackTrace();
        }
        return final_resut;
    }
    /**
     * Same pattern for CURRENT_POSITION; the value is returned unparsed.
     */
    public String selectionInTableCurrentPosition(GetAndSet_pr HDBD_add){
        String final_resut="llk";
        final String Query_table_pr="select CURRENT_POSITION from "+TABLE_NAME_pr+"";

        try {
            cursor=mDB.rawQuery(Query_table_pr,new String[0]);
            if(cursor.moveToFirst()){
                final_resut=cursor.getString(0);
            }
            else {
                final_resut="no";
            }
            cursor.close();
        }catch (SQLiteAbortException e){
            e.printStackTrace();
        }
        return final_resut;
    }
    /**
     * On an empty table this seeds one row of "NULL" strings and returns "no"; afterwards it
     * returns the stored VIDEO value. The id 1 passed here is dropped by addInTable.
     */
    public String selectionInTableForTest(GetAndSet_pr HDBD_add){
        String final_resut="llk";
        final String Query_table_pr="select VIDEO from "+TABLE_NAME_pr+"";

        try {
            cursor=mDB.rawQuery(Query_table_pr,new String[0]);
            if(cursor.moveToFirst()){
                final_resut=cursor.getString(0);
            }
            else {
                getAndSet_pr=new GetAndSet_pr(1,"NULL",
                        "NULL","NULL",
                        "NULL");
                addInTable(getAndSet_pr);
                final_resut="no";
            }
            cursor.close();
        }catch (SQLiteAbortException e){
            e.printStackTrace();
        }
        return final_resut;
    }

}
