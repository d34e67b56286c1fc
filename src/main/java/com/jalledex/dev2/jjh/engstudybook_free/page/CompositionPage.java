/*
 * Lets the user write a composition for one content item, stored in the "Writing_DB" table under
 * content_id, with that item's word list shown beside it. onCreate reads the content ID, wires the
 * views and a confirm dialog, then loadRecord copies the matching row's five columns into
 * rowValues and restores the saved text. saveRecord inserts a new row or updates the existing one,
 * depending on whether rowValues[0] holds an id. onBackPressed compares the editor with
 * rowValues[4] to choose between leaving and asking first.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalledex.dev2.jjh.engstudybook_free.R;
import com.jalledex.dev2.jjh.engstudybook_free.data.WordDataReader;
import com.jalledex.dev2.jjh.engstudybook_free.data.WritingDbHelper;
import com.jalledex.dev2.jjh.engstudybook_free.dialog.TwoButtonDialog;

public class CompositionPage extends Activity {

    String contentsId; // 고유 콘텐츠 번호
    /**
     * Columns are held in WritingDbHelper.ALL_COLUMNS order. Index 0 is used as the row's _id in
     * updates, and index 4 is the text shown in the editor.
     */
    public String[] rowValues = new String[5]; // 작성 내용 가져오기 위한 배열

    // layout 요소들
    EditText compositionEdit; // 작문
    TextView wordsText; // 단어
    private WordDataReader wordLookup;
    private TwoButtonDialog confirmDialog; // 확인창


    protected void reload() {
        loadRecord();
    }

    public void loadRecord() {

        WritingDbHelper dbHelper = new WritingDbHelper(this);
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        // If several rows share the content_id, the loop keeps the last one. With no match,
        // rowValues keeps its earlier values, which are null on first load.
        Cursor c = db.query("Writing_DB", WritingDbHelper.ALL_COLUMNS, "content_id = ?", new String[]{contentsId}, null, null, null);

        while (c.moveToNext()) { // 모든 컬럼 저장
            rowValues[0] = c.getString(0);
            rowValues[1] = c.getString(1);
            rowValues[2] = c.getString(2);
            rowValues[3] = c.getString(3);
            rowValues[4] = c.getString(4);
        }

        // A null or empty id means nothing was saved yet, so the editor is left as it is.
        if (rowValues[0] != null && !rowValues[0].isEmpty())
            compositionEdit.setText(rowValues[4]);


        c.close();
        dbHelper.close();
    }

    /**
     * Saves before finishing, so the text is written without going through the back-press check.
     */
    public void btnClick(View v) {
        saveRecord();
        finish();
    }

    public void saveRecord() {

        WritingDbHelper dbHelper = new WritingDbHelper(this);
        ContentValues values = new ContentValues();


        // For example, the first save for an item inserts its content_id, empty diary_1 and
        // diary_2, and the composition. Later saves update only the composition column of the row
        // whose _id is rowValues[0], leaving both diary fields untouched.
        if (rowValues[0] == null || rowValues[0].isEmpty()) { // 이미 저장된 글이 없을 경우
            values.put("content_id", contentsId); // 콘텐츠 ID
            values.put("diary_1", ""); // diary 1
            values.put("diary_2", ""); // diary 2
            values.put("composition", compositionEdit.getText().toString()); // compositions
            dbHelper.getReadableDatabase().insertOrThrow("Writing_DB", null, values);
        } else {
            values.put("composition", compositionEdit.getText().toString());
            String where = "_id = ?";
            dbHelper.getReadableDatabase().update("Writing_DB", values, where, new String[]{rowValues[0]});
        }

        dbHelper.close();
    }

    @Override
    public void onBackPressed() {
        // Leaves at once when the text equals the loaded composition, or when nothing was loaded
        // and the editor is empty. Any other state shows confirmDialog, handled by
        // CompositionMenuListener.
        if ((rowValues[4] != null && rowValues[4].equals(compositionEdit
                .getText().toString())) || (rowValues[4] == null && compositionEdit
                .getText().toString().isEmpty())) {
            super.onBackPressed();
        } else {
            confirmDialog.show();
        }
    }

    // composition page onCreate
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.compositionpage_layout);
        contentsId = this.getIntent().getStringExtra("Contents_ID"); // 콘텐츠 ID 등록
        wordLookup = new WordDataReader(getApplicationContext());

        compositionEdit = (EditText) findViewById(R.id.composition_text); // 작문하기 edittext의 id 등록
        compositionEdit.setPrivateImeOptions("defaultInputmode=english;"); // 기본 입력 모드를 영어로 전환
        wordsText = (TextView) findViewById(R.id.words_text); // 단어 정의 text의 id 등록

        confirmDialog = new TwoButtonDialog(this);
        confirmDialog.setListener(new CompositionMenuListener(this));

        // Runs after the findViewById calls, because loadRecord writes into compositionEdit.
        reload();
        wordsText.setText(wordLookup.loadWordList(contentsId, getPackageName())); // 콘텐츠별 단어장 출력
    }

}
