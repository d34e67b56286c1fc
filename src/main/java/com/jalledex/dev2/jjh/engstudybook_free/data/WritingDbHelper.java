/*
 * Creates and opens the database that stores writing entries keyed by a content id, with two diary
 * texts and a composition per row. SQLiteOpenHelper runs onCreate on first open and onUpgrade when
 * DATABASE_VERSION is raised.
 */
package com.jalledex.dev2.jjh.engstudybook_free.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class WritingDbHelper extends SQLiteOpenHelper {

    // TABLE NAME
    public static final String TABLE_NAME = "Writing_DB";
    // COLUMN NAME
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_CONTENT_ID = "content_id";
    public static final String COLUMN_DIARY_1 = "diary_1";
    public static final String COLUMN_DIARY_2 = "diary_2";
    public static final String COLUMN_COMPOSITION = "composition";
    /**
     * Same order as the CREATE statement, so projecting ALL_COLUMNS gives cursor columns 0 to 4.
     */
    public static final String[] ALL_COLUMNS = {
            COLUMN_ID, COLUMN_CONTENT_ID, COLUMN_DIARY_1, COLUMN_DIARY_2, COLUMN_COMPOSITION
    };
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "Writing.db";
    // sort order
    public String sortOrder = WritingDbHelper.COLUMN_ID + " DESC";

    public WritingDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String DATABASE_CREATE = "CREATE TABLE " + TABLE_NAME
                + " ("
                + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + COLUMN_CONTENT_ID + " TEXT,"
                + COLUMN_DIARY_1 + " TEXT,"
                + COLUMN_DIARY_2 + " TEXT,"
                + COLUMN_COMPOSITION + " TEXT"
                + ");";

        db.execSQL(DATABASE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops every saved entry before recreating the table empty.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }
}
