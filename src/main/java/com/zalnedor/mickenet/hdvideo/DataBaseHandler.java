/*
 * An SQLiteOpenHelper that defines the schema of seven tables: PREFERENCE, HDvideoTAB1,
 * RecentVideos, DeletedVideos, SharedVideos, DownloadedVideos and COLOR1. It also declares their
 * column names as public constants for other classes to use. onCreate builds all seven tables when
 * the database file is first created. onUpgrade drops all seven and calls onCreate again, so any
 * version increase erases every stored row. Each key constant must equal the column name spelled
 * in its CREATE statement, or queries built from the constant will name a column that does not
 * exist.
 */
package com.zalnedor.mickenet.hdvideo;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataBaseHandler extends SQLiteOpenHelper {

    //PREFERENCE TABLE
    public static final String KEY_pr = "id";
    public static final String VIDEO_pr = "VIDEO";
    public static final String TEXT_pr = "TEXT";
    public static final String STATE_pr = "STATE";
    public static final String CURRENT_POSITION_pr = "CURRENT_POSITION";
    /**
     * Every column is TEXT, so the state and the current position are read back as strings.
     */
    public static final String TABLE_CREATE_pr = "CREATE TABLE PREFERENCE (id INTEGER PRIMARY KEY AUTOINCREMENT, VIDEO TEXT, TEXT TEXT, STATE TEXT, CURRENT_POSITION TEXT);";
    public static final String TABLE_DROP_pr = "DROP TABLE IF EXISTS PREFERENCE;";
    public static final String TABLE_NAME_pr = "PREFERENCE";

    //HDVIDEOTAB1 TABLE
    public static final String KEY = "id";
    public static final String SEARCHING_VIDEO = "SEARCHING_VIDEO";
    public static final String VIDEO_JUST_SELECTED = "VIDEO_JUST_SELECTED";
    public static final String VIDEO_LAST_POSITION = "VIDEO_LAST_POSITION";
    public static final String TAB_NEW_TITLE_UPDATED = "TAB_NEW_TITLE_UPDATED";
    /**
     * The spelling SCRENN_SIZE matches the column in TABLE_CREATE exactly, and code that uses the
     * constant relies on that.
     */
    public static final String SCRENN_SIZE = "SCRENN_SIZE";

    //CREATE AND DROP TABLES
    public static final String TABLE_CREATE = "CREATE TABLE HDvideoTAB1 (id INTEGER PRIMARY KEY AUTOINCREMENT, SEARCHING_VIDEO TEXT, VIDEO_JUST_SELECTED TEXT, TAB_NEW_TITLE_UPDATED TEXT, SCRENN_SIZE TEXT, VIDEO_LAST_POSITION TEXT);";
    public static final String TABLE_DROP = "DROP TABLE IF EXISTS HDvideoTAB1;";
    public static final String TABLE_NAME = "HDvideoTAB1";

    //RECENT TABLE
    public static final String KEY_rc = "id";
    public static final String PATH_rc = "PATH";
    /**
     * The NAME constants of the recent, deleted, shared and downloaded tables all map to the
     * column VIDEO_JUST_SELECTED, not to a NAME column.
     */
    public static final String NAME_rc = "VIDEO_JUST_SELECTED";
    public static final String THUMBNAIL_rc = "THUMBNAIL";
    public static final String TIME_rc = "TIME";
    public static final String SIZE_rc = "SIZE";
    public static final String WIDTH_rc = "WIDTH";
    public static final String HEIGHT_rc = "HEIGHT";
    public static final String EXTENSION_rc = "EXTENSION";
    public static final String VIDEO_LAST_POSITION_rc = "VIDEO_LAST_POSITION";
    /**
     * DBSettings_rc repeats this statement and queries RecentVideos by these column names, so
     * renaming a column here must be mirrored there.
     */
    public static final String TABLE_CREATE_rc = "CREATE TABLE RecentVideos (id INTEGER PRIMARY KEY AUTOINCREMENT, PATH TEXT, VIDEO_JUST_SELECTED TEXT, THUMBNAIL TEXT, TIME TEXT, SIZE TEXT, WIDTH TEXT, HEIGHT TEXT, EXTENSION TEXT, VIDEO_LAST_POSITION TEXT);";
    public static final String TABLE_NAME_rc = "RecentVideos";
    public static final String TABLE_DROP_rc = "DROP TABLE IF EXISTS RecentVideos;";

    //DELETED TABLE
    public static final String KEY_de = "id";
    public static final String PATH_de = "PATH";
    public static final String NAME_de = "VIDEO_JUST_SELECTED";
    public static final String THUMBNAIL_de = "THUMBNAIL";
    public static final String TIME_de = "TIME";
    public static final String SIZE_de = "SIZE";
    public static final String WIDTH_de = "WIDTH";
    public static final String HEIGHT_de = "HEIGHT";
    public static final String EXTENSION_de = "EXTENSION";
    /**
     * DeletedVideos has the same columns as SharedVideos but no playback position.
     */
    public static final String TABLE_CREATE_de = "CREATE TABLE DeletedVideos (id INTEGER PRIMARY KEY AUTOINCREMENT, PATH TEXT, VIDEO_JUST_SELECTED TEXT, THUMBNAIL TEXT, TIME TEXT, SIZE TEXT, WIDTH TEXT, HEIGHT TEXT, EXTENSION TEXT);";
    public static final String TABLE_NAME_de = "DeletedVideos";
    public static final String TABLE_DROP_de = "DROP TABLE IF EXISTS DeletedVideos;";

    //SHARED TABLE
    public static final String KEY_sh = "id";
    public static final String PATH_sh = "PATH";
    public static final String NAME_sh = "VIDEO_JUST_SELECTED";
    public static final String THUMBNAIL_sh = "THUMBNAIL";
    public static final String TIME_sh = "TIME";
    public static final String SIZE_sh = "SIZE";
    public static final String WIDTH_sh = "WIDTH";
    public static final String HEIGHT_sh = "HEIGHT";
    public static final String EXTENSION_sh = "EXTENSION";
    public static final String TABLE_CREATE_sh = "CREATE TABLE SharedVideos (id INTEGER PRIMARY KEY AUTOINCREMENT, PATH TEXT, VIDEO_JUST_SELECTED TEXT, THUMBNAIL TEXT, TIME TEXT, SIZE TEXT, WIDTH TEXT, HEIGHT TEXT, EXTENSION TEXT);";
    public static final String TABLE_NAME_sh = "SharedVideos";
    public static final String TABLE_DROP_sh = "DROP TABLE IF EXISTS SharedVideos;";

    //DOWNLOADED TABLE
    public static final String KEY_dw = "id";
    public static final String PATH_dw = "PATH";
    public static final String NAME_dw = "VIDEO_JUST_SELECTED";
    public static final String THUMBNAIL_dw = "THUMBNAIL";
    public static final String TIME_dw = "TIME";
    public static final String SIZE_dw = "SIZE";
    public static final String WIDTH_dw = "WIDTH";
    /**
     * The constant's value, suffix included, is the real column name in TABLE_CREATE_dw. This
     * table has a LINK column instead of HEIGHT.
     */
    public static final String DOWNLOAD_STATE_dw = "DOWNLOAD_STATE_dw";
    public static final String EXTENSION_dw = "EXTENSION";
    public static final String LINK_dw = "LINK";
    public static final String TABLE_CREATE_dw = "CREATE TABLE DownloadedVideos (id INTEGER PRIMARY KEY AUTOINCREMENT, PATH TEXT, VIDEO_JUST_SELECTED TEXT, THUMBNAIL TEXT, TIME TEXT, SIZE TEXT, WIDTH TEXT, DOWNLOAD_STATE_dw TEXT, EXTENSION TEXT, LINK TEXT);";
    public static final String TABLE_NAME_dw = "DownloadedVideos";
    public static final String TABLE_DROP_dw = "DROP TABLE IF EXISTS DownloadedVideos;";

    //COLOR TABLE
    public static final String KEY_cl = "id";
    public static final String PLATFORM_cl = "PLATFORM";
    /**
     * The trailing underscore is part of the column name in TABLE_CREATE_cl.
     */
    public static final String PLATFORM_black_cl = "PLATFORM_black_";
    public static final String TEXT_cl = "TEXT";
    public static final String NAME_cl = "NAME";
    public static final String ACTIVATED_cl = "ACTIVATED";
    public static final String TABLE_CREATE_cl = "CREATE TABLE COLOR1 (id INTEGER PRIMARY KEY AUTOINCREMENT, PLATFORM TEXT, PLATFORM_black_ TEXT, TEXT TEXT, NAME TEXT, ACTIVATED TEXT);";
    public static final String TABLE_NAME_cl = "COLOR1";
    public static final String TABLE_DROP_cl = "DROP TABLE IF EXISTS COLOR1;";




    /**
     * The name and version go straight to SQLiteOpenHelper. A higher version than the one stored
     * makes the next open run onUpgrade, and a lower one makes the default onDowngrade throw.
     */
    public DataBaseHandler(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper calls this only when the database has no schema yet, inside a
        // transaction. If any statement fails, that transaction is rolled back. None of the tables
        // references another, so the order of these statements does not matter.
        db.execSQL(TABLE_CREATE);
        db.execSQL(TABLE_CREATE_rc);
        db.execSQL(TABLE_CREATE_de);
        db.execSQL(TABLE_CREATE_sh);
        db.execSQL(TABLE_CREATE_dw);
        db.execSQL(TABLE_CREATE_cl);
        db.execSQL(TABLE_CREATE_pr);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // oldVersion and newVersion are not consulted: every upgrade drops all seven tables. IF
        // EXISTS keeps a drop from failing when a table is absent.
        db.execSQL(TABLE_DROP);
        db.execSQL(TABLE_DROP_rc);
        db.execSQL(TABLE_DROP_de);
        db.execSQL(TABLE_DROP_sh);
        db.execSQL(TABLE_DROP_dw);
        db.execSQL(TABLE_DROP_cl);
        db.execSQL(TABLE_DROP_pr);
        // Rebuilds the now-empty schema. Without this call the tables would stay missing after an
        // upgrade.
        onCreate(db);
    }

}
