/*
 * Defines and creates the single table that maps a sentence position to the path of its recording
 * file, used by RepeatDataManager through getWritableDatabase. onCreate builds the table on first
 * open and onUpgrade drops and rebuilds it when DATABASE_VERSION rises.
 */
package com.jalledex.dev2.jjh.engstudybook_free.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.jalledex.dev2.jjh.engstudybook_free.common.AppUtils;

public class RepeatSqlHelper extends SQLiteOpenHelper {

    public static final String TABLE_NAME = "repeat_info";
    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "Repeat.db";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_SENTENCE_POSITION = "sentence_position";
    public static final String COLUMN_SENTENCE_FILE_PATH = "sentence_file_path";

    public RepeatSqlHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // Position is declared TEXT although RepeatDataManager writes ints, so SQLite stores each
        // one as text such as "7".
        String sql = "CREATE TABLE " + TABLE_NAME + " ("
                + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + COLUMN_SENTENCE_POSITION + " TEXT,"
                + COLUMN_SENTENCE_FILE_PATH + " TEXT"
                + ");";

        db.execSQL(sql);

        AppUtils.logMessage("SqlHelper.onCreate()");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Dropping the table deletes every saved recording path before onCreate recreates it
        // empty.
        String sql = "DROP TABLE IF EXISTS " + TABLE_NAME;
        db.execSQL(sql);
        onCreate(db);
        AppUtils.logMessage("SqlHelper.onUpGrade()");
    }
}
