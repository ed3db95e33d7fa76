/*
 * Keeps the app's settings in the SQLite table HDvideoTAB1, using the connection that
 * HDvideoDataBase opens into mDB. Callers pass an HDvideoDataBaseGetAndSet whose strings act
 * either as data or as commands. The literal text "NULL" means leave a field alone, and fixed
 * sentinel strings tell selectionInTable which column to read. The constructor opens the database
 * before any other call, and the values and cursor fields are reused by every call on an instance.
 * A SQLiteAbortException is printed and swallowed, so the caller sees only unchanged data or a
 * null result.
 */
package com.zalnedor.mickenet.hdvideo;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteAbortException;

public class HDvideoDBsettings extends HDvideoDataBase {
    /* New Table In DB */
    public static final String TABLE_NAME = "HDvideoTAB1";
    public static final String KEY = "id";
    public static final String SEARCHING_VIDEO = "SEARCHING_VIDEO";
    public static final String VIDEO_JUST_SELECTED = "VIDEO_JUST_SELECTED";
    public static final String TAB_NEW_TITLE_UPDATED = "TAB_NEW_TITLE_UPDATED";
    public static final String SCRENN_SIZE = "SCRENN_SIZE";
    public static final String VIDEO_LAST_POSITION = "VIDEO_LAST_POSITION";

    /**
     * In a fresh table, AUTOINCREMENT gives the first inserted row id 1. That is the id
     * selectionInTable checks for and queries.
     */
    public static final String TABLE_CREATE =
            "CREATE TABLE " +
                    TABLE_NAME + " (" +
                    KEY + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    SEARCHING_VIDEO + " TEXT, " +
                    VIDEO_JUST_SELECTED + " TEXT, " +
                    TAB_NEW_TITLE_UPDATED + " TEXT, " +
                    SCRENN_SIZE + " TEXT, " +
                    VIDEO_LAST_POSITION + " TEXT " +
                    ");";
    /**
     * IF EXISTS lets the drop run even when the table was never created.
     */
    public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME + ";";
    /**
     * Shared by all calls on this instance; each call replaces them rather than making its own.
     */
    private ContentValues values;
    private Cursor cursor;
    private Context context;


    public HDvideoDBsettings(Context pContext) {
        super(pContext);
        context = pContext;
        // If opening fails with SQLiteAbortException, open() returns null and mDB stays null for
        // every later call.
        mDB = open();
    }

    //------------ main insert method  --------------------|DATA BASE| --------- Start

    public void addInTable(HDvideoDataBaseGetAndSet HDBD_add){
        // All five columns are copied, including any literal "NULL" text, and id is left out so
        // SQLite assigns it. SQLiteDatabase.insert reports most failures by returning -1, and that
        // return value is not checked here.
        try{
            values = new ContentValues();
            values.put(SEARCHING_VIDEO, HDBD_add.getSEARCHING_VIDEO());
            values.put(VIDEO_JUST_SELECTED, HDBD_add.getVIDEO_JUST_SELECTED());
            values.put(TAB_NEW_TITLE_UPDATED, HDBD_add.getTAB_NEW_TITLE_UPDATED());
            values.put(SCRENN_SIZE, HDBD_add.getSCRENN_SIZE());
            values.put(VIDEO_LAST_POSITION, HDBD_add.getVIDEO_LAST_POSITION());

            mDB.insert(TABLE_NAME, null, values);
        }
        catch (SQLiteAbortException ex){
            ex.printStackTrace();
        }
    }
    //------------ main insert method  --------------------|DATA BASE| --------- End


    //--------------------main delete method --------------|DATA BASE| --------- Start
    public void deleteInTable(long _id){
        try{
            // The id is bound as a string argument. An id with no matching row deletes nothing.
            mDB.delete(TABLE_NAME, KEY + " = ?",new String[]{String.valueOf(_id)});
        }catch (SQLiteAbortException ex){
            ex.printStackTrace();
        }
    }
    // ----------------- main delete method --------------|DATA BASE| --------- End

    //------------ main update method --------------------|DATA BASE| --------- START

    public void updateInTable(HDvideoDataBaseGetAndSet HDBD_update){
        // A Java null in any of the five fields makes equals throw NullPointerException, which the
        // SQLiteAbortException catch does not handle.
        values = new ContentValues();

        try {

            // The four-letter text "NULL" marks a column to leave untouched. It is not the same as
            // Java null.
            if(!HDBD_update.getSEARCHING_VIDEO().equals("NULL")){
                values.put(SEARCHING_VIDEO, HDBD_update.getSEARCHING_VIDEO());
                // Columns accumulate in the same values object, so each later update rewrites the
                // earlier columns too. With SEARCHING_VIDEO "a" and SCRENN_SIZE "b", the first
                // update writes a, the second writes a and b. The end state matches one update of
                // every non-"NULL" column.
                mDB.update(TABLE_NAME, values, KEY + " = ?", new String[]{String.valueOf(HDBD_update.getId())});
            }

            if(!HDBD_update.getVIDEO_JUST_SELECTED().equals("NULL")){
                values.put(VIDEO_JUST_SELECTED, HDBD_update.getVIDEO_JUST_SELECTED());
                mDB.update(TABLE_NAME, values, KEY + " = ?", new String[]{String.valueOf(HDBD_update.getId())});
            }


            if(!HDBD_update.getTAB_NEW_TITLE_UPDATED().equals("NULL")){
                values.put(TAB_NEW_TITLE_UPDATED, HDBD_update.getTAB_NEW_TITLE_UPDATED());
                mDB.update(TABLE_NAME, values, KEY + " = ?", new String[]{String.valueOf(HDBD_update.getId())});
            }

            if(!HDBD_update.getSCRENN_SIZE().equals("NULL")){
                values.put(SCRENN_SIZE, HDBD_update.getSCRENN_SIZE());
                mDB.update(TABLE_NAME, values, KEY + " = ?", new String[]{String.valueOf(HDBD_update.getId())});
            }


            if(!HDBD_update.getVIDEO_LAST_POSITION().equals("NULL")){
                values.put(VIDEO_LAST_POSITION, HDBD_update.getVIDEO_LAST_POSITION());
                mDB.update(TABLE_NAME, values, KEY + " = ?", new String[]{String.valueOf(HDBD_update.getId())});
            }


        }
        catch (SQLiteAbortException ex){
            ex.printStackTrace();
        }
    }
    //------------ main update method  --------------------|DATA BASE| ------------ END

    //------------ main selection method --------------------|DATA BASE| ------  Start
    //------------ Is this the first program running in this phone ? (if yes this method will insert a new row in the table)
    //------------ update getting back new info
    public String selectionInTable(HDvideoDataBaseGetAndSet HDBD_select){
        // Results are the read column text, which is null when the stored column is SQL NULL.
        // Otherwise the method returns "no" when the queried row is missing, "-1" or the id text
        // in the setup case, and null when no branch or sentinel matches, for example id 5. When
        // id is 1 and several sentinels match, each query runs and the last one overwrites the
        // result.
        String final_resut = null;

        // checking whether the settings row is already in the table, if not this method inserts it
        if(HDBD_select.getId() == -1 && HDBD_select.getSEARCHING_VIDEO().equals("NULL") && HDBD_select.getVIDEO_JUST_SELECTED().equals("NULL")
                && HDBD_select.getTAB_NEW_TITLE_UPDATED().equals("NULL") && HDBD_select.getSCRENN_SIZE().equals("NULL")){
            try{
                // Setup is triggered by id -1 with the first four fields "NULL";
                // VIDEO_LAST_POSITION is not checked. The query only asks whether the row with id
                // 1 exists, and the id comes back as the text "1".
                cursor = mDB.rawQuery("select id from HDvideoTAB1 where id = ?", new String[]{String.valueOf(1)});
                if (cursor.moveToFirst()) {

                    final_resut = cursor.getString(0);
                }
                else{
                    // "-1" tells the caller the row was missing. The insert then stores the
                    // request's own fields, so the new row holds the text "NULL" in its first four
                    // columns.
                    final_resut = "-1";
                    addInTable(HDBD_select);
                }
            }
            catch (SQLiteAbortException ex){
                ex.printStackTrace();
            }
        }
        else if(HDBD_select.getId() == 1){

            // Each check below compares one field with its own sentinel, so one request can ask
            // for several columns.
            if(HDBD_select.getTAB_NEW_TITLE_UPDATED().equals("TAB_NEW_TITLE_UPDATED_to_select")) {
                try{
                    cursor = mDB.rawQuery("select TAB_NEW_TITLE_UPDATED from HDvideoTAB1 where id = ?", new String[]{String.valueOf(HDBD_select.getId())});
                    if (cursor.moveToFirst()) {

                        final_resut = cursor.getString(0);
                    }
                    else{
                        final_resut = "no";

                    }
                    cursor.close();
                }
                catch (SQLiteAbortException ex){
                    ex.printStackTrace();
                }
            }

            // Reads the stored VIDEO_JUST_SELECTED of row 1, returning "no" when the row is
            // missing.
            if(HDBD_select.getVIDEO_JUST_SELECTED().equals("VIDEO_JUST_SELECTED_LOOKING_FOR_LAST_VIDEO")){
                try{
                    cursor = mDB.rawQuery("select VIDEO_JUST_SELECTED from HDvideoTAB1 where id = ?", new String[]{String.valueOf(HDBD_select.getId())});
                    if (cursor.moveToFirst()) {

                        final_resut = cursor.getString(0);
                    }
                    else{
                        final_resut = "no";

                    }
                    cursor.close();
                }
                catch (SQLiteAbortException ex){
                    ex.printStackTrace();
                }
            }

            // cheking if the video just selected is already saved in the data base; the path
            // looked for comes in SEARCHING_VIDEO, as VIDEO_JUST_SELECTED holds the sentinel
            if(HDBD_select.getVIDEO_JUST_SELECTED().equals("VIDEO_JUST_SELECTED_LOOKING_FOR_LAST_VIDEO_FILE_PATH")){
                try{
                    // The result is the matching stored value itself, equal to the searched path,
                    // or "no" when no row holds that path.
                    cursor = mDB.rawQuery("select VIDEO_JUST_SELECTED from HDvideoTAB1 where VIDEO_JUST_SELECTED = ?", new String[]{String.valueOf(HDBD_select.getSEARCHING_VIDEO())});
                    if (cursor.moveToFirst()) {

                        final_resut = cursor.getString(0);
                    }
                    else{
                        final_resut = "no";

                    }
                    cursor.close();
                }
                catch (SQLiteAbortException ex){
                    ex.printStackTrace();
                }
            }

            if(HDBD_select.getVIDEO_LAST_POSITION().equals("LOOKING_FOR_LAST_CURRENT_POSITION")){
                try{
                    // This cursor and the one below are left open here. The null check at the end
                    // closes them.
                    cursor = mDB.rawQuery("select VIDEO_LAST_POSITION from HDvideoTAB1 where id = ?", new String[]{String.valueOf(HDBD_select.getId())});
                    if (cursor.moveToFirst()) {

                        final_resut = cursor.getString(0);
                    }
                    else{
                        final_resut = "no";

                    }
                }
                catch (SQLiteAbortException ex){
                    ex.printStackTrace();
                }
            }
            // cheking if the current position is already saved in the data base, looking for it starting from the video just selected
            if(HDBD_select.getVIDEO_LAST_POSITION().equals("LOOKING_FOR_LAST_CURRENT_POSITION_FROM_FILE_PATH")){
                try{
                    // The path to look for comes in VIDEO_JUST_SELECTED, while the sentinel sits
                    // in VIDEO_LAST_POSITION. It returns the last position stored with that path,
                    // or "no".
                    cursor = mDB.rawQuery("select VIDEO_LAST_POSITION from HDvideoTAB1 where VIDEO_JUST_SELECTED = ?", new String[]{String.valueOf(HDBD_select.getVIDEO_JUST_SELECTED())});
                    if (cursor.moveToFirst()) {

                        final_resut = cursor.getString(0);

                    }
                    else{
                        final_resut = "no";

                    }
                }
                catch (SQLiteAbortException ex){
                    ex.printStackTrace();
                }
            }

        }


        // Closes whatever cursor the field holds, which may already be closed or come from an
        // earlier call; closing a cursor twice does no harm.
        if (cursor != null) {
            cursor.close();
        }
        return final_resut;
    }
//------------ main selection method --------------------|DATA BASE| -------------- END
}
