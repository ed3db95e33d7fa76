/*
 * Base class that creates a DataBaseHandler for the file HDvideoDataBase.db at version 3. It gets
 * a writable SQLiteDatabase into the protected mDB field, which subclasses such as
 * HDvideoDBsettings share. open() must run before getDB() returns a usable value, and close()
 * needs mDB to be set.
 */
package com.zalnedor.mickenet.hdvideo;

import android.content.Context;
import android.database.sqlite.SQLiteAbortException;
import android.database.sqlite.SQLiteDatabase;

public abstract class HDvideoDataBase {

    private Context context;
    protected static final String DBName = "HDvideoDataBase.db";
    protected static final int VERSION = 3;
    protected SQLiteDatabase mDB = null;
    protected DataBaseHandler mHandler = null;

    public HDvideoDataBase(Context pContext) {
        mHandler = new DataBaseHandler(pContext, DBName, null, VERSION);
        context = pContext;
    }

    public SQLiteDatabase open() {
        try {
            mDB = mHandler.getWritableDatabase();
        } catch (SQLiteAbortException ex) {
            ex.printStackTrace();
        }
        return mDB;
    }

    public void close() {
        // Throws NullPointerException if called before a successful open(), while mDB is still
        // null.
        mDB.close();
    }

    public SQLiteDatabase getDB() {
        return mDB;
    }
}
