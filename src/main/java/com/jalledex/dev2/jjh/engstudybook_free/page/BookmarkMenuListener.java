/*
 * Maps a choice from the bookmark menu to an action on the activity's pendingIndex chapter.
 * Results 1, 2 and 3 open the record screen in modes 0, 1 and 2 respectively. Result 4 fills the
 * record player dialog with its title and the entry titles from resources. Other results are
 * ignored.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import com.jalledex.dev2.jjh.engstudybook_free.R;
import com.jalledex.dev2.jjh.engstudybook_free.listener.ResultListener;

class BookmarkMenuListener implements ResultListener {
    final ListPageActivity activity;

    BookmarkMenuListener(ListPageActivity listPageActivity) {
        this.activity = listPageActivity;
    }

    @Override
    public void onResult(int result) {
        switch (result) {
            case 1:
                this.activity.openRecordActivity(this.activity.pendingIndex, 0);
                return;
            case 2:
                this.activity.openRecordActivity(this.activity.pendingIndex, 1);
                return;
            case 3:
                this.activity.openRecordActivity(this.activity.pendingIndex, 2);
                return;
            case 4:
                // Result 4 starts no screen itself; it only sets up the player dialog, whose later
                // choice decides what follows.
                String[] titles = this.activity.getResources().getStringArray(R.array.recordplaymenu_Title);
                this.activity.recordPlayDialog.setContentAndButtons(this.activity.getResources().getString(R.string.text_voice_record_player), titles);
                return;
            default:
                return;
        }
    }
}
