/*
 * On each message, if the activity is not animating, sets its animating flag and sends message 0
 * through the activity's handler one second later. While the flag stays set, further messages do
 * nothing.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.os.Handler;
import android.os.Message;

class ThrottleHandler extends Handler {
    final ListPageActivity activity;

    ThrottleHandler(ListPageActivity listPageActivity) {
        this.activity = listPageActivity;
    }

    @Override
    public void handleMessage(Message message) {
        if (!this.activity.animating) {
            this.activity.animating = true;
            this.activity.handler.sendMessageDelayed(this.activity.handler.obtainMessage(0), 1000);
        }
    }
}
