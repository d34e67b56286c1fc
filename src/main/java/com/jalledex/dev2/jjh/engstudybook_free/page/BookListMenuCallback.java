/*
 * Maps a menu dialog's numeric result to an action on the book-list activity. Result 1 finishes
 * it, 2 shows the loading dialog and starts a new data-loading thread, and any other result is
 * ignored.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.jalledex.dev2.jjh.engstudybook_free.listener.ResultListener;

class BookListMenuCallback implements ResultListener {
    final BookListPageActivity activity;

    BookListMenuCallback(BookListPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int aResult) {
        switch (aResult) {
            case 1:
                activity.finish();
                break;
            case 2:
                // The window background is made transparent before show, so only the dialog's own
                // content is drawn.
                activity.loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                activity.loadingDialog.show();
                // A new LoadDataThread is built each time because a Java Thread can be started
                // only once.
                activity.dataLoader = new LoadDataThread(activity);
                activity.dataLoader.start();
                break;
            default:
                break;
        }
    }
}
