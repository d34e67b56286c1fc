/*
 * Handler that finishes the book-list activity for every message it gets, whatever the message's
 * what or arguments.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.os.Handler;
import android.os.Message;

class BookListFinishHandler extends Handler {
    final BookListPageActivity activity;

    BookListFinishHandler(BookListPageActivity activity) {
        super();
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        activity.finish();
    }
}
