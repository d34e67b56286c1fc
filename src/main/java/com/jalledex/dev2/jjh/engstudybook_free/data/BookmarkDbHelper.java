/*
 * Opens the local bookmark database through SQLiteOpenHelper, which runs onCreate the first time
 * the file is opened and onUpgrade when DATABASE_VERSION is raised above the version stored in the
 * file. The public table and column constants, together with ALL_COLUMNS, let callers build
 * queries and ContentValues against the single table without retyping names.
 */
package com.jalledex.dev2.jjh.engstudybook_free.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class BookmarkDbHelper extends SQLiteOpenHelper {

    // TABLE NAME
    public static final String TABLE_NAME = "Bookmark_DB";
    // COLUMN NAME
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_CATEGORY = "Category_";
    public static final String COLUMN_BOOK = "Book_";
    public static final String COLUMN_CHAPTER = "Chapter_";
    public static final String COLUMN_CHAPTER_TEXT = "Chapter_text";
    public static final String COLUMN_BOOKMARK_TEXT = "Bookmark_text";
    public static final String COLUMN_INDEX = "Index_";
    /**
     * Listed in the same order as the CREATE statement, so a query projecting ALL_COLUMNS yields
     * cursor columns 0 to 6 in this order.
     */
    public static final String[] ALL_COLUMNS = {
            COLUMN_ID, COLUMN_CATEGORY, COLUMN_BOOK, COLUMN_CHAPTER, COLUMN_CHAPTER_TEXT,
            COLUMN_BOOKMARK_TEXT, COLUMN_INDEX
    };
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "BookMark.db";
    // sort order
    public String sortOrder = BookmarkDbHelper.COLUMN_ID + " DESC";
    public final String timeColumn = "time";

    public BookmarkDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Category, chapter and index are integers while book and both text columns hold strings.
        String DATABASE_CREATE = "CREATE TABLE " + TABLE_NAME
                + " ("
                + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + COLUMN_CATEGORY + " INTEGER,"
                + COLUMN_BOOK + " TEXT,"
                + COLUMN_CHAPTER + " INTEGER,"
                + COLUMN_CHAPTER_TEXT + " TEXT,"
                + COLUMN_BOOKMARK_TEXT + " TEXT,"
                + COLUMN_INDEX + " INTEGER"
                + ");";

        db.execSQL(DATABASE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading drops every stored bookmark and rebuilds an empty table, so raising
        // DATABASE_VERSION clears this data.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }
}
