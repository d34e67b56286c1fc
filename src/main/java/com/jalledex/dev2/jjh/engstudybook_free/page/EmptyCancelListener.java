/*
 * Dialog cancel listener holding a RecordActivity; its onCancel takes no action, so cancelling
 * changes no activity state.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.content.DialogInterface;

class EmptyCancelListener implements DialogInterface.OnCancelListener {
    final RecordActivity activity;

    EmptyCancelListener(RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }
}
