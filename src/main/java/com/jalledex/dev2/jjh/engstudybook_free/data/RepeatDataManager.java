/*
 * Stores one recording file path per sentence position in the table defined by RepeatSqlHelper.
 * getInstance creates the singleton and the shared helper; open() must then run before any other
 * call, because every method uses the static database field that only open() assigns.
 * saveRecordFileInfo writes by first checking whether the position already has a row,
 * queryRecordFileInfo reads the stored path back, and getAllPositions lists every saved position.
 */
package com.jalledex.dev2.jjh.engstudybook_free.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalledex.dev2.jjh.engstudybook_free.common.AppUtils;

import java.util.ArrayList;

public class RepeatDataManager {

    public final String TAG = "RepeatDataManager.";
    public final String[] COLUMNS = new String[]{RepeatSqlHelper.COLUMN_ID, RepeatSqlHelper.COLUMN_SENTENCE_POSITION, RepeatSqlHelper.COLUMN_SENTENCE_FILE_PATH};
    /**
     * Static and shared by all callers; it stays null until open() runs, so queries made earlier
     * throw a NullPointerException.
     */
    public static SQLiteDatabase database;
    public static RepeatSqlHelper helper;
    private static RepeatDataManager instance;

    public RepeatDataManager(Context context) {
    }

    public static RepeatDataManager getInstance(Context context) {

        if (instance == null)
            instance = new RepeatDataManager(context);
        // The helper is built once, from the first context passed in.
        if (helper == null)
            helper = new RepeatSqlHelper(context);

        return instance;
    }

    private void insertRecordFileInfo(int pos, String path) {
        AppUtils.logMessage("RepeatDataManager.insertRecordFileInfo()");

        ContentValues values = new ContentValues();
        values.put(RepeatSqlHelper.COLUMN_SENTENCE_POSITION, Integer.valueOf(pos));
        values.put(RepeatSqlHelper.COLUMN_SENTENCE_FILE_PATH, path);
        database.insert(RepeatSqlHelper.TABLE_NAME, null, values);
    }

    private boolean hasRecordFileInfo(int pos) {

        // Pos is written into the SQL as a bare number; with no wildcard, LIKE matches rows whose
        // stored position text equals it.
        Cursor cursor = database.rawQuery("select * from " + RepeatSqlHelper.TABLE_NAME + " where " + RepeatSqlHelper.COLUMN_SENTENCE_POSITION + " like " + pos, null);
        int cnt = cursor.getCount();
        cursor.close();
        AppUtils.logMessage("RepeatDataManager.queryIsRecordFileInfo() :" + cnt);
        return cnt > 0;
    }

    private void updateRecordFileInfo(int pos, String path) {
        AppUtils.logMessage("RepeatDataManager.updateRecordFileInfo()");

        ContentValues values = new ContentValues();
        values.put(RepeatSqlHelper.COLUMN_SENTENCE_POSITION, Integer.valueOf(pos));
        values.put(RepeatSqlHelper.COLUMN_SENTENCE_FILE_PATH, path);
        // Rewrites every row with this position; since saves insert only when none exists, that is
        // normally one row.
        database.update(RepeatSqlHelper.TABLE_NAME, values, RepeatSqlHelper.COLUMN_SENTENCE_POSITION + "=" + pos, null);
    }

    public String queryRecordFileInfo(int pos) {

        AppUtils.logMessage("RepeatDataManager.queryRecordFileInfo()");

        Cursor cursor = database.rawQuery("select * from " + RepeatSqlHelper.TABLE_NAME + " where " + RepeatSqlHelper.COLUMN_SENTENCE_POSITION + " like " + pos, null);
        // The empty string, not null, is returned when the position has no saved path.
        String filePath = "";

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            filePath = cursor.getString(cursor.getColumnIndex(RepeatSqlHelper.COLUMN_SENTENCE_FILE_PATH));
        }

        cursor.close();
        return filePath;
    }

    public void open() {

        AppUtils.logMessage("RepeatDataManager.open()");
        // getWritableDatabase creates the file and table through RepeatSqlHelper.onCreate on first
        // use.
        database = helper.getWritableDatabase();
    }

    public void saveRecordFileInfo(int pos, String path) {
        AppUtils.logMessage("RepeatDataManager. insertRecordFildInfo()");

        // Check-then-write keeps one row per position: saving position 4 twice replaces its path
        // instead of adding a second row.
        if (hasRecordFileInfo(pos)) {
            updateRecordFileInfo(pos, path);
        } else {
            insertRecordFileInfo(pos, path);
        }
    }

    public ArrayList getAllPositions() {

        ArrayList positionList = new ArrayList();

        // The position column is declared TEXT, so sorting is textual: positions 2 and 10 come
        // back as 10, then 2.
        Cursor cursor = database.rawQuery("select * from " + RepeatSqlHelper.TABLE_NAME + " order by " + RepeatSqlHelper.COLUMN_SENTENCE_POSITION + " asc", null);
        int position = cursor.getColumnIndex(RepeatSqlHelper.COLUMN_SENTENCE_POSITION);
        while (cursor.moveToNext()) {
            // getInt converts the stored text back to a number, so "10" is returned as 10.
            positionList.add(Integer.valueOf(cursor.getInt(position)));
        }
        cursor.close();
        return positionList;
    }
}
