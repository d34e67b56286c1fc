/*
 * Reacts to a choice from the book list menu using the activity's pendingIndex chapter. Result 1
 * opens the record screen in mode 3. Result 2 starts FreeRecordListPage pointed at that chapter's
 * folder on external storage. Any other result does nothing.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.content.Intent;

import com.jalledex.dev2.jjh.engstudybook_free.listener.ResultListener;

class BookListMenuListener implements ResultListener {
    final BookListPageActivity activity;

    BookListMenuListener(BookListPageActivity bookListPageActivity) {
        this.activity = bookListPageActivity;
    }

    @Override
    public void onResult(int result) {
        switch (result) {
            case 1:
                this.activity.openRecordActivity(this.activity.pendingIndex, 3);
                return;
            case 2:
                Intent intent = new Intent(this.activity.getApplicationContext(), FreeRecordListPage.class);
                // The chapter id is padded to two digits, so 7 gives "07" and 12 gives "12". The
                // same id is used for both the path and the CONTENTS_ID extra.
                String chapterId = this.activity.pendingIndex < 10 ? "0" + this.activity.pendingIndex : "" + this.activity.pendingIndex;
                intent.putExtra("CONTENTS_PATH", "/sdcard/.EngStudyApp/.winnie_the_pooh/" + chapterId);
                intent.putExtra("CONTENTS_ID", chapterId);
                this.activity.startActivity(intent);
                return;
            default:
                return;
        }
    }
}
