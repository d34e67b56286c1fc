package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.content.DialogInterface;

class ListPageDismissListener implements DialogInterface.OnDismissListener {
    final ListPageActivity activity;

    ListPageDismissListener(ListPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Queues message 0 on the activity's handler for delivery 1000 ms after the dialog is
        // dismissed.
        this.activity.handler.sendMessageDelayed(this.activity.handler.obtainMessage(0), 1000);
    }
}
