/*
 * Reads one example sentence and up to three titled explanations for a given day and position from
 * a prebuilt sentence.db in the app's private data folder. Each loadSentence call opens the file,
 * maps the first matching row into a BookInfo, then closes both cursor and database in finally, so
 * nothing stays open between calls. The instance from getInstance keeps no connection of its own.
 */
package com.jalledex.dev2.jjh.engstudybook_free.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalledex.dev2.jjh.engstudybook_free.common.AppUtils;
import com.jalledex.dev2.jjh.engstudybook_free.model.BookInfo;

import java.io.File;

public class SentenceDbReader {

    private static SentenceDbReader instance;
    private SQLiteDatabase database;
    private final String DATABASE_FILE_NAME = "sentence.db";
    private final String TABLE_NAME = "sentence_DB";
    private final String COLUMN_DAY = "day";
    private final String COLUMN_ID = "id";
    private final String COLUMN_SENTENCE = "sentence";
    private final String COLUMN_TITLE_1 = "title_1";
    private final String COLUMN_EXPLAN_1 = "explan_1";
    private final String COLUMN_TITLE_2 = "title_2";
    private final String COLUMN_EXPLAN_2 = "explan_2";
    private final String COLUMN_TITLE_3 = "title_3";
    private final String COLUMN_EXPLAN_3 = "explan_3";
    private final String[] ALL_COLUMNS = {COLUMN_DAY, COLUMN_ID, COLUMN_SENTENCE, COLUMN_TITLE_1, COLUMN_EXPLAN_1, COLUMN_TITLE_2, COLUMN_EXPLAN_2, COLUMN_TITLE_3, COLUMN_EXPLAN_3};

    public SentenceDbReader(Context context) {
    }

    public static SentenceDbReader getInstance(Context context) {
        if (instance == null)
            instance = new SentenceDbReader(context);

        return instance;
    }

    public BookInfo loadSentence(String strDay, String packageName, int position) {

        // The file is expected at /data/data/<packageName>/database/sentence.db and is opened
        // read-write without create, so a missing file throws here, before the try, and reaches
        // the caller.
        File file = new File("/data/data/" + packageName + "/database/");
        String dbFilePath = (new File(file, DATABASE_FILE_NAME)).getPath();

        SQLiteDatabase database = SQLiteDatabase.openDatabase(dbFilePath, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);

        // Id must equal the position exactly, while day is a substring match: strDay "1" also
        // matches day values "10" or "21".
        String selection = "(" + COLUMN_DAY + " LIKE ?) AND ("
                + COLUMN_ID + " == " + position + " " + ")";
        String[] selectionArgs = {"%" + strDay + "%"};

        Cursor cursor = database.query(TABLE_NAME, ALL_COLUMNS, selection, selectionArgs, null, null, null);

        BookInfo info = new BookInfo();

        if (cursor != null) {
            try {
                // Only the first matching row is read; with no match the getString calls throw,
                // the exception is logged and a BookInfo with its default fields is returned.
                cursor.moveToFirst();

                info.text = cursor.getString(cursor.getColumnIndex(COLUMN_SENTENCE));
                // Text and fullText both receive the plain sentence; unlike the word reader,
                // nothing is appended to fullText here.
                info.fullText = cursor.getString(cursor.getColumnIndex(COLUMN_SENTENCE));
                info.title1 = cursor.getString(cursor.getColumnIndex(COLUMN_TITLE_1));
                info.explanation1 = cursor.getString(cursor.getColumnIndex(COLUMN_EXPLAN_1));
                info.title2 = cursor.getString(cursor.getColumnIndex(COLUMN_TITLE_2));
                info.explanation2 = cursor.getString(cursor.getColumnIndex(COLUMN_EXPLAN_2));
                info.title3 = cursor.getString(cursor.getColumnIndex(COLUMN_TITLE_3));
                info.explanation3 = cursor.getString(cursor.getColumnIndex(COLUMN_EXPLAN_3));

            } catch (Exception e){
                AppUtils.logException(e);

            } finally {
                cursor.close();
                database.close();
            }
        }

        return info;
    }
}
