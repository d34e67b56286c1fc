package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.jalledex.dev2.jjh.engstudybook_free.R;
import com.jalledex.dev2.jjh.engstudybook_free.data.WritingDbHelper;
import com.jalledex.dev2.jjh.engstudybook_free.dialog.TwoButtonDialog;

/**
 * Two diary entries per content ID. They share one Writing_DB row with CompositionPage, using
 * column indexes 2 and 3.
 */
public class DiaryPage extends Activity {

    String contentsId; //고유 콘텐츠 ID
    String todayDate; // 오늘 날자
    public String[] rowValues = new String[5]; // 작성 기록 가져오기 위한 배열

    // layout 요소들
    EditText firstDiaryEdit; // 첫째 일기 텍스트
    EditText secondDiaryEdit; // 둘째 일기 텍스트
    private TwoButtonDialog confirmDialog; // 확인창

    protected void reload() {
        loadRecord();
    }


    public void loadRecord() {

        WritingDbHelper dbHelper = new WritingDbHelper(this);
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        // 현재 콘텐츠 상의 내용을 DB 에서 찾아, rowValues 배열로 저장
        Cursor c = db.query("Writing_DB", WritingDbHelper.ALL_COLUMNS, "content_id = ?", new String[]{contentsId}, null, null, null);

        // If several rows match, the last one wins. If none match, rowValues keeps its earlier
        // values.
        while (c.moveToNext()) {
            rowValues[0] = c.getString(0);
            rowValues[1] = c.getString(1);
            rowValues[2] = c.getString(2);
            rowValues[3] = c.getString(3);
            rowValues[4] = c.getString(4);
        }

        // DB 로부터 불러온 값이 있으면 그것을 복원 (이어 쓴다는 개념)
        if (rowValues[0] != null && !rowValues[0].isEmpty()) {
            // Index 2 holds diary_1 and index 3 holds diary_2, matching the columns written in
            // saveRecord.
            firstDiaryEdit.setText(rowValues[2]);
            secondDiaryEdit.setText(rowValues[3]);
        }

        c.close();
        dbHelper.close();
    }

    public void btnClick(View v) {
            saveRecord(); // 저장
            finish();

    }

    public void saveRecord()
    {
        WritingDbHelper dbHelper = new WritingDbHelper(this);
        ContentValues values = new ContentValues();

        // 해당 콘텐츠 상에 최초 작성 내용이 없을 경우
        if (rowValues[0] == null || rowValues[0].isEmpty()) {
            values.put("content_id", contentsId); // 콘텐츠 ID
            values.put("diary_1", firstDiaryEdit.getText().toString()); // diary 1
            values.put("diary_2", secondDiaryEdit.getText().toString()); // diary 2
            values.put("composition", ""); // compositions
            // The new row gets an empty composition, so CompositionPage later updates this row
            // instead of adding a second one for the same content.
            dbHelper.getReadableDatabase().insertOrThrow("Writing_DB", null, values);
        } else { // 이전에 작성 내용이 있을 때(갱신)
            // The update touches only the two diary columns, so any composition already saved
            // stays intact.
            values.put("diary_1", firstDiaryEdit.getText().toString());
            values.put("diary_2", secondDiaryEdit.getText().toString());
            String where = "_id = ?";
            dbHelper.getReadableDatabase().update("Writing_DB", values, where, new String[]{rowValues[0]});
        }

        dbHelper.close();
    }

    @Override
    public void onBackPressed() {
        // && binds tighter than ||. The page closes directly when both entries equal the saved
        // text, or when nothing was saved and both boxes are empty. A saved row with only one
        // diary field null always brings up the dialog.
        if ((rowValues[2] != null && rowValues[2].equals(firstDiaryEdit.getText().toString())) &&
                (rowValues[3] != null && rowValues[3].equals(secondDiaryEdit.getText().toString())) ||
                (rowValues[2] == null && rowValues[3] == null &&
                        firstDiaryEdit.getText().toString().isEmpty() &&
                        secondDiaryEdit.getText().toString().isEmpty())) {
            super.onBackPressed();
        } else {
            confirmDialog.show();
        }
    }


    // diary page onCreate
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diarypage_layout);

        // 전달 된 두 개 intent 변수 각각 등록
        Intent intent = getIntent();
        contentsId = intent.getStringExtra("Contents_ID");
        // The date is only shown as a hint and is never written to the database.
        todayDate = intent.getStringExtra("TODAY");

        firstDiaryEdit = (EditText) findViewById(R.id.diary_text01); // 첫째 일기 edittext의 id 등록
        secondDiaryEdit = (EditText) findViewById(R.id.diary_text02); // 둘째 일기 edittext의 id 등록

        firstDiaryEdit.setPrivateImeOptions("defaultInputmode=english;"); // 기본 입력 모드를 영어로 전환
        secondDiaryEdit.setPrivateImeOptions("defaultInputmode=english;");

        firstDiaryEdit.setHint(todayDate); // 첫째 일기에 오늘 날자 표시

        confirmDialog = new TwoButtonDialog(this);
        confirmDialog.setListener(new DiaryPageDialogListener(this)); // 대화상자 리스너 등록

        // This runs after both edit boxes are found, because loadRecord fills them.
        reload(); // DB에서 정보 로딩
    }

}
