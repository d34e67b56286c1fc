/*
 * Creates and opens the database holding a user's word list, one row per word with its chapter,
 * memo, image and a search value. SQLiteOpenHelper runs onCreate on first open and onUpgrade when
 * DATABASE_VERSION rises; the public constants give callers column names, ready-made sort clauses
 * and the full projection.
 */
package com.jalledex.dev2.jjh.engstudybook_free.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class WordsDbHelper extends SQLiteOpenHelper {

  public static final String TABLE_NAME = "Words_DB";
  public static final String COLUMN_ID = "_id";
  public static final String COLUMN_CHAPTER = "chapter";
  public static final String COLUMN_CONTENT_WORD = "content_word";
  public static final String COLUMN_MEMO = "memo";
  public static final String COLUMN_IMAGE = "image";
  public static final String COLUMN_SEARCH = "search";
  /**
   * Ready-made ORDER BY clauses to pass as a query's sort order; they spell the column names out
   * literally, so renaming a column means editing them too.
   */
  public static final String ORDER_BY_ID_DESC = "_id DESC";
  public static final String ORDER_BY_CHAPTER_ASC = "chapter ASC";
  public static final String ORDER_BY_CONTENT_WORD_ASC = "content_word ASC";
  public static final String[] ALL_COLUMNS =
      new String[] {
        COLUMN_ID, COLUMN_CHAPTER, COLUMN_CONTENT_WORD, COLUMN_MEMO, COLUMN_IMAGE, COLUMN_SEARCH
      };
  private static final int DATABASE_VERSION = 1;
  private static final String DATABASE_NAME = "Words.db";

  public WordsDbHelper(Context context) {
    super(context, DATABASE_NAME, null, DATABASE_VERSION);
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    // Content_word uses COLLATE NOCASE, so equality tests and ORDER_BY_CONTENT_WORD_ASC ignore
    // ASCII case: "Apple" and "apple" compare equal and sort together.
    String DATABASE_CREATE =
        "CREATE TABLE "
            + TABLE_NAME
            + " ("
            + COLUMN_ID
            + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + COLUMN_CHAPTER
            + " INTEGER,"
            + COLUMN_CONTENT_WORD
            + " TEXT COLLATE NOCASE,"
            + COLUMN_MEMO
            + " TEXT,"
            + COLUMN_IMAGE
            + " TEXT,"
            + COLUMN_SEARCH
            + " INTEGER"
            + ");";

    db.execSQL(DATABASE_CREATE);
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    // Upgrading drops all saved words and recreates the table empty.
    db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
    onCreate(db);
  }
}
