/*
 * Stores searched places in the searchinfo table, one row per distinct address, and reads them
 * back as LocationHolder objects. All methods are static and share one SearchDbHelper, which
 * ensureHelper creates on first use, so each public method calls it before touching the database.
 * Each method opens the database, does its work and closes it again.
 */
package com.pririvel.pinche.utils.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pririvel.pinche.App;
import com.pririvel.pinche.entity.LocationHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史DAO
 */
public final class SearchHistoryDao {
    private static SearchDbHelper dbHelper;

    public static List loadHistory() {
        ensureHelper();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        List historyList = new ArrayList();
        // No selection or order is given, so every row comes back in whatever order SQLite
        // returns, and an empty table yields an empty list.
        Cursor cursor = db.query("searchinfo", new String[] { "address", "lat", "lng", "time" }, null, null, null, null, null);
        while (cursor.moveToNext()) {
            LocationHolder entity = new LocationHolder();
            double lat = cursor.getDouble(cursor.getColumnIndex("lat"));
            double lng = cursor.getDouble(cursor.getColumnIndex("lng"));
            String address = cursor.getString(cursor.getColumnIndex("address"));
            long time = cursor.getLong(cursor.getColumnIndex("time"));
            entity.setAddress(address);
            entity.setLatitude(lat);
            entity.setLongitude(lng);
            entity.setTimestamp(time);
            historyList.add(entity);
        }
        cursor.close();
        db.close();
        return historyList;
    }

    public static void deleteByAddress(String address) {
        ensureHelper();
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Removes every row whose address matches exactly; when nothing matches, nothing is
        // deleted.
        db.delete("searchinfo", "address=?", new String[] { address });
        db.close();
    }

    public static void insertIfAbsent(String address, double lat, double lng, long time) {
        ensureHelper();
        SQLiteDatabase queryDb = dbHelper.getWritableDatabase();
        // address acts as the duplicate key, so an existing row keeps its old lat, lng and time.
        Cursor cursor = queryDb.rawQuery("select * from searchinfo where address =  ?", new String[] { address });
        boolean exists = cursor.getCount() > 0;
        cursor.close();
        if (!exists) {
            // SQLiteOpenHelper caches its open database, so this returns the same instance that
            // the lookup above used.
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("address", address);
            values.put("lat", Double.valueOf(lat));
            values.put("lng", Double.valueOf(lng));
            values.put("time", Long.valueOf(time));
            db.insert("searchinfo", null, values);
            db.close();
        }
    }

    private static void ensureHelper() {
        if (dbHelper == null)
            dbHelper = new SearchDbHelper(App.getContext());
    }
}
