/*
 * Reads vocabulary entries from a prebuilt word.db in the app's private data folder. loadWord
 * fetches one word for a day and position into a BookInfo, building a display line from the word
 * plus its optional pronunciation and priority, and loadWordList joins every word of a day into
 * one comma-separated string. Each call opens the file itself and closes cursor and database in
 * finally, so no connection is kept between calls.
 */
package com.jalledex.dev2.jjh.engstudybook_free.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.jalledex.dev2.jjh.engstudybook_free.common.AppUtils;
import com.jalledex.dev2.jjh.engstudybook_free.model.BookInfo;

import java.io.File;

public class WordDataReader {

    private final String DATABASE_FILE_NAME = "word.db";
    private final String TABLE_NAME = "word_DB";
    private final String COLUMN_DAY = "day";
    private final String COLUMN_ID = "id";
    private final String COLUMN_WORD = "word";
    private final String COLUMN_PRONUNCIATION = "pronunciation";
    private final String COLUMN_PRIORITY = "priority";
    private final String COLUMN_MEANING = "meaning";
    private final String COLUMN_EXAMPLE = "example";
    private final String[] ALL_COLUMNS = {COLUMN_DAY, COLUMN_ID, COLUMN_WORD, COLUMN_PRONUNCIATION, COLUMN_PRIORITY, COLUMN_MEANING, COLUMN_EXAMPLE};

    public WordDataReader(Context context) {
    }

    public BookInfo loadWord(String strDay, String packageName, int position) {

        // The file must exist at /data/data/<packageName>/database/word.db; it is opened without
        // create, outside the try, so an open failure reaches the caller.
        File file = new File("/data/data/" + packageName + "/database/");
        String dbFilePath = (new File(file, DATABASE_FILE_NAME)).getPath();

        SQLiteDatabase database = SQLiteDatabase.openDatabase(dbFilePath, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);

        // Day is a substring match, so strDay "2" also hits "12", while id must equal the position
        // exactly.
        String selection = "(" + COLUMN_DAY + " LIKE ?) AND ("
                + COLUMN_ID + " == " + position + " " + ")";
        String[] selectionArgs = {"%" + strDay + "%"};

        Cursor cursor = database.query(TABLE_NAME, ALL_COLUMNS, selection, selectionArgs, null, null, null);

        BookInfo info = new BookInfo();

        if (cursor != null) {
            try {
                // Only the first matching row is used; with no match the reads throw, the
                // exception is logged and a default BookInfo is returned.
                cursor.moveToFirst();

                // Text holds the bare word; fullText below adds the optional parts.
                info.text = cursor.getString(cursor.getColumnIndex(COLUMN_WORD));

                String strFullWord = cursor.getString(cursor.getColumnIndex(COLUMN_WORD));

                // Empty or null parts are skipped so no stray space appears: word "run", empty
                // pronunciation and priority "3" give "run 3".
                if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex(COLUMN_PRONUNCIATION)))) {
                    strFullWord += " " + cursor.getString(cursor.getColumnIndex(COLUMN_PRONUNCIATION));
                }

                if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex(COLUMN_PRIORITY)))) {
                    strFullWord += " " + cursor.getString(cursor.getColumnIndex(COLUMN_PRIORITY));
                }
                info.fullText = strFullWord;
                // Meaning and example go into title1 and explanation1; the other BookInfo fields
                // keep their defaults.
                info.title1 = cursor.getString(cursor.getColumnIndex(COLUMN_MEANING));
                info.explanation1 = cursor.getString(cursor.getColumnIndex(COLUMN_EXAMPLE));

            } catch (Exception e){
                AppUtils.logException(e);

            } finally {
                cursor.close();
                database.close();
            }
        }

        return info;
    }

    public String loadWordList(String strDay, String packageName) {

        File file = new File("/data/data/" + packageName + "/database/");
        String dbFilePath = (new File(file, DATABASE_FILE_NAME)).getPath();

        SQLiteDatabase database = SQLiteDatabase.openDatabase(dbFilePath, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);

        String selection = "(" + COLUMN_DAY + " LIKE ? )";
        String[] selectionArgs = {"%" + strDay + "%"};

        // No ORDER BY is passed, so words come back in whatever order SQLite returns the matching
        // rows.
        Cursor cursor = database.query(TABLE_NAME, ALL_COLUMNS, selection, selectionArgs, null, null, null);

        String strListWord = "";

        if (cursor != null) {
            try {

                // The first word starts the string and later ones are prefixed with ", ": rows
                // "go", "run", "eat" become "go, run, eat", and no match leaves "".
                while (cursor.moveToNext()) {
                    if (strListWord.isEmpty()) {
                        strListWord = cursor.getString(cursor.getColumnIndex(COLUMN_WORD));
                    } else {
                        strListWord += ", " + cursor.getString(cursor.getColumnIndex(COLUMN_WORD));
                    }
                }

            } catch (Exception e) {
                AppUtils.logException(e);

            } finally {
                cursor.close();
                database.close();
            }
        }

        return strListWord;
    }
}
