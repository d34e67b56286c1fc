/*
 * Cancel callback for a bookmark dialog; it holds the list page but takes no action when the
 * dialog is cancelled.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.content.DialogInterface;

class BookmarkCancelListener implements DialogInterface.OnCancelListener {
    final ListPageActivity activity;

    BookmarkCancelListener(ListPageActivity listPageActivity) {
        this.activity = listPageActivity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
    }
}
