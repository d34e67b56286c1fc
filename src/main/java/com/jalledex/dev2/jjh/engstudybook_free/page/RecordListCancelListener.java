/*
 * Cancel listener for a record list dialog; `onCancel` is empty, so cancelling runs no app code.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.content.DialogInterface;

class RecordListCancelListener implements DialogInterface.OnCancelListener {
    final FreeRecordListPage page;

    RecordListCancelListener(FreeRecordListPage page) {
        this.page = page;
    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }
}
