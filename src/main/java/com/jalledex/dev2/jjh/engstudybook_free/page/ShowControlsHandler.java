/*
 * Handler that makes RecordActivity's timer visible when a message with arg1 of 0 arrives; other
 * arg1 values are ignored.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.os.Handler;
import android.os.Message;

class ShowControlsHandler extends Handler {
    final RecordActivity activity;

    ShowControlsHandler(RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.arg1) {
            case 0:
                this.activity.setTimerVisible(true);
                break;
        }
    }
}
