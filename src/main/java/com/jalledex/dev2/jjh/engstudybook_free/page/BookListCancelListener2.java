/*
 * Dialog cancel listener bound to a book-list activity. Its onCancel is empty, so cancelling
 * changes neither the activity nor its state.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.content.DialogInterface;

class BookListCancelListener2 implements DialogInterface.OnCancelListener {
    final BookListPageActivity activity;

    BookListCancelListener2(BookListPageActivity activity) {
        this.activity = activity;
    }

    public void onCancel(DialogInterface dialog) {
    }
}
