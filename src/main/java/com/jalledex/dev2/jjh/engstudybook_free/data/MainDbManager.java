/*
 * Reads per-day lesson metadata from a prebuilt, read-only SQLite file on external storage and
 * maps one row into a DayInfo. A single shared instance keeps the database handle open for later
 * lookups; getInstance builds it on first use, and the constructor opens the file. findByDay looks
 * a row up by its numeric day, findByDayStr by its day string, and both return a DayInfo whose
 * fields stay unset when no row could be read.
 */
package com.jalledex.dev2.jjh.engstudybook_free.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.jalledex.dev2.jjh.engstudybook_free.common.AppUtils;
import com.jalledex.dev2.jjh.engstudybook_free.model.DayInfo;

import java.io.File;

public class MainDbManager {

    private static MainDbManager instance;
    private final String DATABASE_FILE_NAME = "main.db";
    private final String TABLE_NAME = "main_DB";
    private final String COLUMN_DAY = "day";
    private final String COLUMN_DAY_STR = "day_str";
    private final String COLUMN_TITLE = "title";
    private final String COLUMN_AUTHOR = "author";
    private final String COLUMN_TODAY = "today";
    private final String COLUMN_YOUTUBE = "youtube";
    private final String[] ALL_COLUMNS = {COLUMN_DAY, COLUMN_DAY_STR, COLUMN_TITLE, COLUMN_AUTHOR, COLUMN_TODAY, COLUMN_YOUTUBE};
    private SQLiteDatabase database;

    public MainDbManager(Context context) {

        // The file must already exist at the external storage root under EngStudyApp/main.db; it
        // is opened OPEN_READONLY, and if it cannot be opened the exception propagates out of
        // getInstance.
        String extStorage = Environment.getExternalStorageDirectory().getAbsolutePath();
        String filePath = extStorage + File.separator + "EngStudyApp" + File.separator + DATABASE_FILE_NAME;

        database = SQLiteDatabase.openDatabase(filePath, null, SQLiteDatabase.OPEN_READONLY);
    }

    /**
     * Lazy singleton: the Context is used only on the first call, and later calls return the same
     * instance whatever context is passed.
     */
    public static MainDbManager getInstance(Context context) {
        if (instance == null)
            instance = new MainDbManager(context);

        return instance;
    }

    public DayInfo findByDay(int dayNum) {

        DayInfo data = new DayInfo();
        // The int is concatenated directly into the WHERE clause; it can only carry digits and a
        // sign, so no quoting is needed.
        String selection = COLUMN_DAY + " = " + dayNum;

        Cursor cursor = database.query(
                TABLE_NAME, // a. table
                ALL_COLUMNS, // b. column names
                selection, // c. selections
                null, // d. selections args
                null, // e. group by
                null, // f. having
                null); // g. order by

        if (cursor != null) {
            try {

                // Only the first matching row is read. With no match, moveToFirst returns false
                // and the getInt below throws; the catch logs it and the empty DayInfo is
                // returned.
                cursor.moveToFirst();

                int day = cursor.getColumnIndex(COLUMN_DAY);
                int dayStr = cursor.getColumnIndex(COLUMN_DAY_STR);
                int title = cursor.getColumnIndex(COLUMN_TITLE);
                int author = cursor.getColumnIndex(COLUMN_AUTHOR);
                int today = cursor.getColumnIndex(COLUMN_TODAY);
                int youtube = cursor.getColumnIndex(COLUMN_YOUTUBE);

                int day_Id = cursor.getInt(day);
                String day_STR = cursor.getString(dayStr);
                // Title is stored as an integer, matching DayInfo.setTitle(int).
                int mTitle = cursor.getInt(title);
                String mAuthor = cursor.getString(author);
                String mToday = cursor.getString(today);
                String mYoutube = cursor.getString(youtube);

                data.setDay(day_Id);
                data.setDayStr(day_STR);
                data.setTitle(mTitle);
                data.setAuthor(mAuthor);
                data.setToday(mToday);
                data.setYoutube(mYoutube);

            } catch (Exception e){
                AppUtils.logException(e);

            } finally {
                // The cursor is closed on every path, while the shared database handle stays open
                // for the next lookup.
                cursor.close();
            }
        }
        return data;
    }

    public DayInfo findByDayStr(String dayNum) {

        DayInfo data = new DayInfo();
        // The string is bound through the ? placeholder instead of being concatenated, so quotes
        // inside it need no escaping and the comparison is an exact equality.
        String selection = COLUMN_DAY_STR + " = ?";

        Cursor cursor = database.query(
                TABLE_NAME, // a. table
                ALL_COLUMNS, // b. column names
                selection, // c. selections
                new String[]{dayNum}, // d. selections args
                null, // e. group by
                null, // f. having
                null); // g. order by

        if (cursor != null) {
            try {

                // Same single-row read and failure handling as findByDay: no match leads to a
                // logged exception and an empty DayInfo.
                cursor.moveToFirst();

                int day = cursor.getColumnIndex(COLUMN_DAY);
                int dayStr = cursor.getColumnIndex(COLUMN_DAY_STR);
                int title = cursor.getColumnIndex(COLUMN_TITLE);
                int author = cursor.getColumnIndex(COLUMN_AUTHOR);
                int today = cursor.getColumnIndex(COLUMN_TODAY);
                int youtube = cursor.getColumnIndex(COLUMN_YOUTUBE);

                int day_Id = cursor.getInt(day);
                String day_STR = cursor.getString(dayStr);
                int mTitle = cursor.getInt(title);
                String mAuthor = cursor.getString(author);
                String mToday = cursor.getString(today);
                String mYoutube = cursor.getString(youtube);

                data.setDay(day_Id);
                data.setDayStr(day_STR);
                data.setTitle(mTitle);
                data.setAuthor(mAuthor);
                data.setToday(mToday);
                data.setYoutube(mYoutube);

            } catch (Exception e){
                AppUtils.logException(e);

            } finally {
                cursor.close();
            }
        }
        return data;
    }
}
