/*
 * Handler that calls refreshUiState(true) on ContentsActivity when a message with arg1 of 0
 * arrives; any other arg1 is ignored and msg.what is not read.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.os.Handler;
import android.os.Message;

class ContentsVisibilityHandler extends Handler {
    final ContentsActivity activity;

    ContentsVisibilityHandler(ContentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.arg1) {
            case 0:
                activity.refreshUiState(true);
                break;
            default:
        }
    }
}
