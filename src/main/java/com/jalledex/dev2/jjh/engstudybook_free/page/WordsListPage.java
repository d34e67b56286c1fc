/*
 * Activity for the saved word list: on create it loads every row of the Words_DB table into a list
 * of WordItem, ordered by the word_sort preference, then builds the list view, its click listeners
 * and the menu, delete, sort and web dialogs. The listeners, callbacks and adapter are all built
 * with this activity and can read its package-visible fields such as words and selectedPosition.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ListView;

import com.jalledex.dev2.jjh.engstudybook_free.R;
import com.jalledex.dev2.jjh.engstudybook_free.data.WordsDbHelper;
import com.jalledex.dev2.jjh.engstudybook_free.dialog.ThreeButtonDialog;
import com.jalledex.dev2.jjh.engstudybook_free.dialog.TwoButtonDialog;
import com.jalledex.dev2.jjh.engstudybook_free.dialog.TwoButtonVerDialog;
import com.jalledex.dev2.jjh.engstudybook_free.dialog.WebDialog;
import com.jalledex.dev2.jjh.engstudybook_free.model.WordItem;

import java.util.ArrayList;

/**
 * 이 클래스는 학습 단어장 페이지를 제공 한다.
 *
 */

public class WordsListPage extends Activity {

    ListView listView;
    ArrayList<WordItem> words;
    TwoButtonVerDialog wordMenuDialog;
    TwoButtonDialog deleteDialog;
    ThreeButtonDialog sortDialog;
    /**
     * Index into words of the item the word actions apply to; deleteSelectedWord reads it, so it
     * must hold a valid index before that call.
     */
    int selectedPosition;
    WebDialog naverDialog;
    WebDialog googleDialog;
    WordsListAdapter adapter;

    /**
     * 데이터 변화를 새로고침 한다.
     */
    final void refresh() {
        // Only reloads words from the database; it touches no view or adapter.
        loadWords();
    }

    /**
     * load Words
     */
    private void loadWords() {
        WordsDbHelper dbHelper = new WordsDbHelper(this);
        SharedPreferences pref = getSharedPreferences("SHORTCUT", MODE_PRIVATE);
        // Sort setting 0 orders by newest id first, 1 by chapter, 2 alphabetically by word; any
        // other value keeps the newest-first default.
        int sort = pref.getInt("word_sort", 0);
        String orderBy = "_id DESC"; // by default
        switch (sort) {
            case 0: // 최근 등록순
                orderBy = "_id DESC";
                break;
            case 1: // 챕터순
                orderBy = "chapter ASC";
                break;
            case 2: // 알파벳 정렬
                orderBy = "content_word ASC";
                break;
        }

        // Reads every row with no filter, in the column order of ALL_COLUMNS, which the
        // index-based getters below depend on.
        Cursor cursor = dbHelper.getReadableDatabase().query("Words_DB",
                WordsDbHelper.ALL_COLUMNS, null, null, null, null, orderBy);

        // Each load builds a new list and assigns it to words rather than clearing the old one.
        words = new ArrayList();
        while (cursor.moveToNext()) {
            WordItem item = new WordItem();
            // Indexes 0 to 5 are filled into id, chapter, text, detail, imagePath and type, so
            // they must follow the order of WordsDbHelper.ALL_COLUMNS.
            item.id = cursor.getInt(0);
            item.chapter = cursor.getInt(1);
            item.text = cursor.getString(2);
            item.detail = cursor.getString(3);
            item.imagePath = cursor.getString(4);
            item.type = cursor.getInt(5);
            words.add(item);
        }
        // The cursor is closed before the helper, so no open cursor outlives its database.
        cursor.close();
        dbHelper.close();
    }

    /**
     * Init View
     */
    private void initViews() {
        listView = (ListView) findViewById(R.id.listView1);
        adapter = new WordsListAdapter(this);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new WordItemClickListener(this));
        listView.setOnItemLongClickListener(new WordItemLongClickListener(this));

        wordMenuDialog = new TwoButtonVerDialog(this);
        wordMenuDialog.setOnCancelListener(new WordsDialogCancelListener(this));
        wordMenuDialog.setListener(new WordsMenuCallback(this));
        deleteDialog = new TwoButtonDialog(this);
        deleteDialog.setListener(new WordsRefreshCallback(this));
        sortDialog = new ThreeButtonDialog(this);
        sortDialog.setListener(new WordsSortCallback(this));

        // Both web dialogs are sized to the full display width and 90% of its height: a 1080 by
        // 1920 display gives 1080 by 1728, the cast to int dropping any fraction.
        naverDialog = new WebDialog(this, "1", 2);
        WindowManager.LayoutParams params = naverDialog.getWindow()
                .getAttributes();

        WindowManager wm = (WindowManager) getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);

        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        params.width = size.x * 1;
        params.height = (int) (size.y * 0.9);// 전체 다이얼로그 설정
        googleDialog = new WebDialog(this, "1", 1);
        WindowManager.LayoutParams params2 = googleDialog.getWindow()
                .getAttributes();

        WindowManager wm2 = (WindowManager) getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);

        Display display2 = wm2.getDefaultDisplay();
        Point size2 = new Point();
        display2.getSize(size2);
        params2.width = size2.x * 1;
        params2.height = (int) (size2.y * 0.9);// 전체 다이얼로그 설정
    }

    /**
     * 저장되었던 단어를 삭제한다.
     */
    public void deleteSelectedWord() {
        WordsDbHelper dbHelper = new WordsDbHelper(this);
        // Throws if selectedPosition is outside words; the row is matched by the item's id, and
        // words is not reloaded here.
        WordItem item = words.get(selectedPosition);
        dbHelper.getReadableDatabase().delete("Words_DB",
                "_id=\"" + item.id + "\"", null);
        dbHelper.close();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.words_listpage);
        // refresh runs before initViews, so words is already filled when the adapter is attached.
        refresh();
        initViews();
    }

}
