/*
 * Keeps a palette of color themes in the COLOR1 SQLite table. Each row holds a main color, a
 * darker variant, a text color, a display name and a "0"/"1" activated flag. The constructor opens
 * the inherited mDB connection, which every method uses. selectionInTableForTest seeds fourteen
 * inactive themes when the table is empty. updateInTable moves the "1" flag to the chosen row, and
 * selectionInTableForUpdatingTheme reads back the active row as a list of strings.
 */
package com.zalnedor.mickenet.hdvideo;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteAbortException;
import android.database.sqlite.SQLiteException;
import android.widget.Toast;

import java.util.ArrayList;

public class DBSettings_cl extends HDvideoDataBase{
    // database table
    public static final String TABLE_NAME_cl = "COLOR1";

    //database column names
    public static final String KEY_cl = "id";
    public static final String TEXT_cl = "TEXT";
    public static final String ACTIVATED_cl = "ACTIVATED";
    public static final String NAME_cl = "NAME";
    public static final String PLATFORM_cl = "PLATFORM";
    /**
     * Every column, including ACTIVATED, is TEXT, so the flag is matched as the string "1"
     * (String.valueOf(1)) rather than as a number.
     */
    public static final String PLATFORM_black_cl = "PLATFORM_black_";
    // Statement for creating a database table
    public static final String TABLE_CREATE_cl = "CREATE TABLE " +
            TABLE_NAME_cl+" "+
            "(" +
            KEY_cl +" INTEGER PRIMARY KEY AUTOINCREMENT, " +
            PLATFORM_cl +" TEXT, "+
            PLATFORM_black_cl +" TEXT, "+
            TEXT_cl+" TEXT, " +
            NAME_cl+" TEXT, " +
            ACTIVATED_cl+" TEXT" +
            ");";

    private ContentValues values;
    /**
     * Used only as a scratch holder while seeding the default rows.
     */
    private GetAndSet_cl getAndSet_cl;
    private Cursor cursor=null;
    private Context context;
    /**
     * Needed only to look up the localized color names when seeding.
     */
    private Resources res=null;

    public DBSettings_cl(Context pContext,Resources res) {
        super(pContext);
        context = pContext;
        // All queries below go through mDB, so the connection is opened here once per instance
        // before any method runs.
        mDB=open();
        this.res=res;
    }

    /**
     * The holder's id is not written, so AUTOINCREMENT assigns the key. Only SQLiteAbortException
     * is caught; SQLiteDatabase.insert itself reports other insert failures by returning -1.
     */
    public void addInTable(GetAndSet_cl HDBD){
        try {
            values = new ContentValues();
            values.put(PLATFORM_cl, HDBD.getPLATFORM_cl());
            values.put(PLATFORM_black_cl, HDBD.getPLATFORM_black_cl());
            values.put(TEXT_cl, HDBD.getTEXT_cl());
            values.put(ACTIVATED_cl,HDBD.getACTIVATED_cl());
            values.put(NAME_cl,HDBD.getNAME_cl());
            mDB.insert(TABLE_NAME_cl,null,values);
        } catch (SQLiteAbortException e) {
            e.printStackTrace();
        }
    }
    /**
     * Clears before it sets; reversing the order would switch the new row back off. With ACTIVATED
     * "1" and PLATFORM "#0000FF", every row holding "1" is reset to "0", then the row whose
     * PLATFORM is "#0000FF" gets "1", leaving one active theme. "from_1_to_0" skips the clearing
     * step. "NULL" skips the setting step, so it only deactivates. A null ACTIVATED value throws
     * NullPointerException.
     */
    public void updateInTable(GetAndSet_cl HDBD){
    values=new ContentValues();
    try {
        if(!HDBD.getACTIVATED_cl().equals("from_1_to_0")){
            values.put(ACTIVATED_cl, "0");
            mDB.update(TABLE_NAME_cl, values, ACTIVATED_cl + " = ?", new String[]{String.valueOf(1)});
        }
        if(!HDBD.getACTIVATED_cl().equals("NULL")){
            // The same ContentValues is reused, so this put replaces the "0" written above instead
            // of adding a second entry.
            values.put(ACTIVATED_cl, "1");
            mDB.update(TABLE_NAME_cl, values, PLATFORM_cl + " = ?", new String[]{HDBD.getPLATFORM_cl()});
        }
        } catch (SQLiteAbortException e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns [main color, dark color, text color, flag] from the first row whose flag is "1". It
     * returns null when no row is active or a SQLiteException is caught; in the error case it also
     * shows the message as a toast. The argument is not used.
     */
    public ArrayList<String> selectionInTableForUpdatingTheme(GetAndSet_cl HDBD){
        ArrayList<String> listItems = null;
        String[] columnsArray = {PLATFORM_cl,PLATFORM_black_cl,TEXT_cl,ACTIVATED_cl};
        try {
            cursor = mDB.query(true, TABLE_NAME_cl,columnsArray,
                    ACTIVATED_cl+"= ?",
                    new String[] {String.valueOf(1)}, null, null, null, null);

            if (cursor.moveToFirst()) {
                listItems = new ArrayList<String>();
                String finalResult = cursor.getString(0);
                String finalResult_black = cursor.getString(1);
                String finalResult_text = cursor.getString(2);
                String finalResult_activated = cursor.getString(3);
                listItems.add(finalResult);
                listItems.add(finalResult_black);
                listItems.add(finalResult_text);
                listItems.add(finalResult_activated);
            }else {
                listItems=null;
            }
            cursor.close();
        }catch (SQLiteException e){
            e.printStackTrace();
            Toast.makeText(context,e.getMessage(),Toast.LENGTH_SHORT).show();
        }
        return listItems;
    }
    /**
     * Returns the PLATFORM value of the first row, or "no" after seeding when the table is empty;
     * "llk" survives only if an SQLException is caught before either assignment. The argument is
     * not used.
     */
    public String selectionInTableForTest(GetAndSet_cl HDBD){
        String final_resut="llk";
        final String Query_table="select PLATFORM from "+TABLE_NAME_cl+"";
        try {
            cursor=mDB.rawQuery(Query_table,new String[0]);
            if(cursor.moveToFirst()){
                final_resut=cursor.getString(0);
            }
            else {
                // Every seeded row has flag "0", so nothing is active until updateInTable runs;
                // the id -1 is dropped by addInTable.
                final_resut="no";
                    getAndSet_cl=new GetAndSet_cl(-1,
                            "#FF00FF","#E700E7","#FFFFFF",
                            "0",res.getString(R.string.magenta_cl));
                    addInTable(getAndSet_cl);
                    getAndSet_cl=new GetAndSet_cl(-1,
                            "#800080","#680068","#FFFFFF",
                            "0",res.getString(R.string.purple_cl));
                    addInTable(getAndSet_cl);
                    getAndSet_cl=new GetAndSet_cl(-1,
                            "#0000FF","#00008B","#FFFFFF",
                            "0",res.getString(R.string.blue_cl));
                    addInTable(getAndSet_cl);
                    getAndSet_cl=new GetAndSet_cl(-1,
                            "#008080","#006868","#FFFFFF",
                            "0",res.getString(R.string.teal_cl));
                    addInTable(getAndSet_cl);
                    getAndSet_cl=new GetAndSet_cl(-1,
                            "#008000","#006400","#FFFFFF",
                            "0",res.getString(R.string.green_cl));
                    addInTable(getAndSet_cl);
                    getAndSet_cl=new GetAndSet_cl(-1,
                            "#CDCD00","#8B8B00","#FFFFFF",
                            "0",res.getString(R.string.yellow_cl__));
                    addInTable(getAndSet_cl);
                    getAndSet_cl=new GetAndSet_cl(-1,
                            "#808000","#686800","#FFFFFF",
                            "0",res.getString(R.string.olive_cl));
                    addInTable(getAndSet_cl);
                    getAndSet_cl=new GetAndSet_cl(-1,
                        "#E3CF57","#CBB659","#FFFFFF",
                        "0",res.getString(R.string.banane_cl));
                    addInTable(getAndSet_cl);
                    getAndSet_cl=new GetAndSet_cl(-1,
                            "#CDAD00","#8B7500","#FFFFFF",
                            "0",res.getString(R.string.gold_cl));
                    addInTable(getAndSet_cl);
                    getAndSet_cl=new GetAndSet_cl(-1,
                            "#FFA500","#8B5A00","#FFFFFF",
                            "0",res.getString(R.string.orange_cl));
                    addInTable(getAndSet_cl);
                    getAndSet_cl=new GetAndSet_cl(-1,
                            "#EE9A00","#8B5A00","#FFFFFF",
                            "0",res.getString(R.string.orange2_cl));
                    addInTable(getAndSet_cl);
                    getAndSet_cl=new GetAndSet_cl(-1,
                            "#CD8500","#8B5A00","#FFFFFF",
                            "0",res.getString(R.string.orange3_cl));
                    addInTable(getAndSet_cl);
                    getAndSet_cl=new GetAndSet_cl(-1,
                            "#FF0000","#8B0000","#FFFFFF",
                            "0",res.getString(R.string.red_cl));
                    addInTable(getAndSet_cl);
                    // The last seeded row, named by the default_cl string, uses main color #3F51B5
                    // with darker #293576.
                    getAndSet_cl=new GetAndSet_cl(-1,
                            "#3F51B5","#293576","#FFFFFF",
                        "0",res.getString(R.string.default_cl));
                    addInTable(getAndSet_cl);
            }
        }catch (SQLException e){
            e.printStackTrace();
        }
        cursor.close();
        return final_resut;
    }
}
