/*
 * Handler that closes the ContentsActivity loading dialog when a message with arg1 of 0 arrives;
 * any other arg1 is ignored.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.os.Handler;
import android.os.Message;

/**
 * Message Handler which used for Dialog dismiss
 */
class ContentsDialogDismissHandler extends Handler {
    final ContentsActivity activity;

    ContentsDialogDismissHandler(ContentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.arg1) {
            case 0:
                // The null and isShowing checks let the message arrive before the dialog exists or
                // after it has closed without calling dismiss on it.
                if (activity.loadingDialog != null
                        && activity.loadingDialog.isShowing()) {
                    activity.loadingDialog.dismiss();
                }
                break;
            default:
        }
    }
}
