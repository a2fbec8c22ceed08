/*
 * Keeps saved menu responses in a local SQLite table, one row per insert. Each row holds an
 * autoincrement ID, the insert time as text and the response text. insertData adds rows, and
 * getAllData and getMenuCount read them. checkOlderDate counts rows whose time text compares below
 * a cutoff string from EmVenueExtUtility, and clearDatabase deletes every row.
 */
package com.alnovex.emvenue.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

public class EmVenueExtDBHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "venue_offline_menu.db";
    public static final String TABLE_NAME = "emkit_ext_table";
    public static final String COL_1 = "ID";
    public static final String COL_2 = "CALENDARTIME";
    public static final String COL_3 = "RESPONSE";

    public EmVenueExtDBHelper(Context context) {
        // The schema version is fixed at 1. Raising it triggers onUpgrade, which drops the table,
        // so every stored row is lost.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table " + TABLE_NAME + " (ID INTEGER PRIMARY KEY AUTOINCREMENT,CALENDARTIME DATETIME,RESPONSE TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }
    public boolean insertData(String savedMenu) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        // The timestamp is stored as text in 12-hour form with an AM/PM marker, using the device's
        // default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss aa");
        String currdate = sdf.format(new Date());

        contentValues.put(COL_2, currdate);
        contentValues.put(COL_3, savedMenu);

        long result = db.insert(TABLE_NAME, null, contentValues);
        // SQLiteDatabase.insert returns -1 on error, so true means the row was written.
        return result != -1;

    }
    /**
     * Returns an open cursor over every row and column, and the caller must close it.
     */
    public Cursor getAllData() {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res = db.rawQuery("select * from " + TABLE_NAME, null);
        return res;
    }
    public int checkOlderDate(int daysBack) {
        SQLiteDatabase db = this.getWritableDatabase();
        String olderdateStr = EmVenueExtUtility.convertDateToClearHistory(daysBack);
        Log.d("Older DB records", "Older Date"+olderdateStr);
        // CALENDARTIME is compared to the cutoff as text, not as a parsed date, so the count
        // depends on both values using the same layout.
        Cursor cursor = db.rawQuery("Select * from " + TABLE_NAME + " where " + COL_2 + " < '" + olderdateStr + "'", null);
        int REcount;
        // Only the row count is needed. The finally block closes the cursor even if getCount
        // throws.
        try {
            REcount = cursor.getCount();
        } finally {
            cursor.close();
        }
        return REcount;
    }


    public long getMenuCount() {
        SQLiteDatabase db = this.getReadableDatabase();
        long cnt = DatabaseUtils.queryNumEntries(db, TABLE_NAME);
        // Closes the database after counting. The next getReadableDatabase or getWritableDatabase
        // call reopens it.
        db.close();
        return cnt;
    }

    public void clearDatabase() {
        long count = getMenuCount();
        SQLiteDatabase db = this.getWritableDatabase();
        // Deletes all rows in one statement but keeps the table. With AUTOINCREMENT, IDs for new
        // rows keep rising from the last ID used rather than starting again.
        db.execSQL("DELETE FROM " + TABLE_NAME);
        count = getMenuCount();
        count = getMenuCount();
    }

}
