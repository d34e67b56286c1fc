/*
 * Starts a new data-loading thread whenever any message arrives, and stores it in the activity's
 * dataLoader field so other code can reach it.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.os.Handler;
import android.os.Message;

class BookListStartHandler extends Handler {
    final BookListPageActivity activity;

    BookListStartHandler(BookListPageActivity activity) {
        super();
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        activity.dataLoader = new LoadDataThread(activity);
        activity.dataLoader.start();
    }
}
