/*
 * Dispatches the choice from a per-book options dialog. Results 1 to 3 open the record screen for
 * the book at the activity's pendingIndex, passing 0, 1 or 2 as the second argument. Result 4
 * fills the record-player dialog with its title and menu items, and other results do nothing.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import com.jalledex.dev2.jjh.engstudybook_free.R;
import com.jalledex.dev2.jjh.engstudybook_free.listener.ResultListener;

class BookListOptionsCallback implements ResultListener {
    final BookListPageActivity activity;

    BookListOptionsCallback(BookListPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int aResult) {
        switch (aResult) {
            case 1:
                // pendingIndex is only read here, so it must already hold the chosen book when
                // this result arrives.
                activity.openRecordActivity(activity.pendingIndex, 0);
                break;
            case 2:
                activity.openRecordActivity(activity.pendingIndex, 1);
                break;
            case 3:
                activity.openRecordActivity(activity.pendingIndex, 2);
                break;
            case 4: {
                String[] items = activity.getResources().getStringArray(R.array.recordplaymenu_Title);
                activity.recordPlayDialog.setContentAndButtons(activity.getResources().getString(R.string.text_voice_record_player), items);
                break;
            }
            default:
                break;
        }
    }
}
