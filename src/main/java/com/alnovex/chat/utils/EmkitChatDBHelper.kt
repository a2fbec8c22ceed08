/*
 * Keeps chat history in one SQLite table, created at schema version 1. Each row holds the user's
 * time and question, the server's time and response, and a CALENDARTIME stamp added at insert
 * time. Methods read, insert, update and delete rows, and removeOlderData prunes rows by that
 * stamp. Every method opens the database through writableDatabase.
 */
package com.alnovex.chat.utils

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import com.lanmefen.utils.utils.VzCalendar

class EmkitChatDBHelper(context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, 1) {

    /**
     * Returns a cursor over every row in the table, and the caller is responsible for closing it.
     */
    val allData: Cursor
        get() {
            val db = this.writableDatabase
            val res = db.rawQuery("select * from $TABLE_NAME", null)
            return res
        }

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("create table $TABLE_NAME (ID INTEGER PRIMARY KEY AUTOINCREMENT,USERTIME DATETIME,USERQUESTION TEXT,SERVERTIME TEXT,SERVERRESPONSE TEXT, CALENDARTIME DATETIME)")
    }

    /**
     * Any version change drops the table and recreates it empty, so all stored history is lost.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        val upgradeQuery = "DROP TABLE IF EXISTS $TABLE_NAME"
        db.execSQL(upgradeQuery)
        onCreate(db)
    }

    /**
     * Stores the four given strings plus a local timestamp. It returns false only when insert
     * reports -1.
     */
    fun insertData(user_time: String, user_question: String, server_time: String, server_response: String): Boolean {

        val db = this.writableDatabase

        val contentValues = ContentValues()

        contentValues.put(COL_2, user_time)
        contentValues.put(COL_3, user_question)
        contentValues.put(COL_4, server_time)
        contentValues.put(COL_5, server_response)
        // The hh and aa parts of the pattern give a 12-hour clock with an AM/PM marker, so 15:00
        // is written as 03 followed by PM.
        val localtime = VzCalendar().toString("yyyy-MM-dd hh:mm:ss aa")

        contentValues.put(COL_6, localtime)

        val result = db.insert(TABLE_NAME, null, contentValues)

        return if (result == -1L) false else true
    }

    /**
     * Writes id, name, surname and marks into the ID, USERTIME, USERQUESTION and SERVERTIME
     * columns of the row whose ID equals id. It returns true when at least one row changed.
     */
    fun updateData(id: String, name: String, surname: String, marks: String): Boolean {

        val db = this.writableDatabase

        val contentValues = ContentValues()
        contentValues.put(COL_1, id)
        contentValues.put(COL_2, name)
        contentValues.put(COL_3, surname)
        contentValues.put(COL_4, marks)

        val result = db.update(TABLE_NAME, contentValues, "ID = ?", arrayOf(id))

        return result > 0
    }

    /**
     * Returns the number of rows removed, which is 0 when no ID matches.
     */
    fun deleteData(id: String): Int? {

        val db = this.writableDatabase

        val result = db.delete(TABLE_NAME, "ID = ?", arrayOf(id))

        return result
    }

    fun removeOlderData(numDays: Int): Int {

        val db = this.writableDatabase

        // The value is placed inside quotes in the WHERE clause, so SQLite compares it with each
        // stored CALENDARTIME.
        val clearDate = EmkitChatUtility.convertDateToClearHistory(numDays)

        // Deletes rows whose calendar time is before the computed clear date
        val result = db.delete(TABLE_NAME, "$COL_6 < '$clearDate'", null)

        return result
    }

    /**
     * The table and column names below are shared by every query in this class.
     */
    companion object {
        val DATABASE_NAME = "emkit_chat_model.db"
        val TABLE_NAME = "emkit_chat_table"
        val COL_1 = "ID"
        val COL_2 = "USERTIME"
        val COL_3 = "USERQUESTION"
        val COL_4 = "SERVERTIME"
        val COL_5 = "SERVERRESPONSE"
        val COL_6 = "CALENDARTIME"
    }
}
