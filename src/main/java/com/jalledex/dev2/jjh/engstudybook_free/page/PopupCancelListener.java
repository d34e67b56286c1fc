/*
 * Cancel callback for a popup on the list page; it holds the activity but does nothing when the
 * popup is cancelled.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.content.DialogInterface;

class PopupCancelListener implements DialogInterface.OnCancelListener {
    final ListPageActivity activity;

    PopupCancelListener(ListPageActivity listPageActivity) {
        this.activity = listPageActivity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
    }
}
