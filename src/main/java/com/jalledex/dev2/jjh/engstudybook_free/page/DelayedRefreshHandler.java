/*
 * Handler that reopens the chapter in MainActivity through openChapter(false) for any message;
 * message contents are ignored.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.os.Handler;
import android.os.Message;

class DelayedRefreshHandler extends Handler {
    final MainActivity activity;

    DelayedRefreshHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.openChapter(false);
    }
}
