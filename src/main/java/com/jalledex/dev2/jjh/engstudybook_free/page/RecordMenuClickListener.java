/*
 * Click listener for book list items that stores the clicked item's index and opens the record
 * menu dialog with titles from the recordmenu_Title array.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.view.View;

import com.jalledex.dev2.jjh.engstudybook_free.R;

/**
 * 책 목록에서 녹음 메뉴 팝업 창을 띄우는 처리를 한다.
 */

public class RecordMenuClickListener implements View.OnClickListener {

    final BookListPageActivity activity;

    public RecordMenuClickListener(BookListPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The view tag must hold an Integer, and the stored pendingIndex is one higher, so an item
        // tagged 0 gives 1.
        activity.pendingIndex = ((Integer) v.getTag()).intValue() + 1;
        String[] buttonTitleArray = activity.getResources().getStringArray(
                R.array.recordmenu_Title);

        activity.recordDialog.setContentAndButtons("Read Aloud Zone",
                buttonTitleArray);
    }
}
