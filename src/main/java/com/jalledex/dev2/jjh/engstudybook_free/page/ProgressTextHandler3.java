/*
 * Appends the elapsed time from msg.arg1 to the text of the playing word info view, if that view
 * exists.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.os.Handler;
import android.os.Message;

class ProgressTextHandler3 extends Handler {
    final RecordActivity activity;

    ProgressTextHandler3(RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        int progress = msg.arg1;
        if (this.activity.playWordInfoView != null) {
            // The current text goes through stripAfterComma before the new ", 진행시간 : n" suffix is
            // added; the suffix itself begins with a comma.
            String temp = this.activity.stripAfterComma(this.activity.playWordInfoView.getText().toString());
            temp = temp + ", 진행시간 : " + progress;
            this.activity.playWordInfoView.setText(temp);
        }
    }
}
