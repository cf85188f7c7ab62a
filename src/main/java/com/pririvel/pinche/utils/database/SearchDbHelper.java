/*
 * Opens the app's data.db SQLite file at schema version 1 and creates its two tables the first
 * time that file is opened.
 */
package com.pririvel.pinche.utils.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 搜索历史数据库
 */
public final class SearchDbHelper extends SQLiteOpenHelper {
    private static final int VERSION   = 1;
    private static final String DB_NAME = "data.db";
    public SearchDbHelper(Context context) {
        super(context, DB_NAME, null, VERSION);
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLite treats declared types only as affinity, so varchar(60) does not cap the address
        // length.
        db.execSQL("create table searchinfo(_id integer primary key autoincrement, address varchar(60), lat double,lng double,time long)");
        db.execSQL("create table zaninfo(id long , isZan integer, zans long)");
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
