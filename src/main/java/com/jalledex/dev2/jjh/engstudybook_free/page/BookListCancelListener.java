/*
 * Cancel listener for a book list dialog; its `onCancel` takes no action, so cancelling runs no
 * app code.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.content.DialogInterface;

class BookListCancelListener implements DialogInterface.OnCancelListener {
    final BookListPageActivity activity;

    BookListCancelListener(BookListPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }
}
