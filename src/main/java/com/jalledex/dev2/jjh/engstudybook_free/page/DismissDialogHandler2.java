/*
 * Handler that closes RecordActivity's loading dialog when a message with arg1 of 0 arrives; other
 * arg1 values are ignored.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.os.Handler;
import android.os.Message;

class DismissDialogHandler2 extends Handler {
    final RecordActivity activity;

    DismissDialogHandler2(RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.arg1) {
            case 0:
                // The null and isShowing checks make a message that arrives before the dialog
                // exists, or after it has closed, do nothing.
                if (this.activity.loadingDialog != null && this.activity.loadingDialog.isShowing()) {
                    this.activity.loadingDialog.dismiss();
                    break;
                }
                break;
        }
    }
}
