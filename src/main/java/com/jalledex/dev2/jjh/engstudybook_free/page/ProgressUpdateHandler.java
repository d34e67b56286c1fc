/*
 * Finishes handling a loaded page in RecordActivity. It jumps to page 0 first when arg1 is 0, then
 * refreshes the page highlight. It clears htmlLoaded so PageWebViewClient posts nothing more for
 * this load.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.os.Handler;
import android.os.Message;

class ProgressUpdateHandler extends Handler {
    final RecordActivity activity;

    ProgressUpdateHandler(RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.arg1) {
            case 0:
                this.activity.changePage(0, true);
                this.activity.refreshPageHighlight();
                this.activity.htmlLoaded = false;
                return;
            case 1:
                this.activity.refreshPageHighlight();
                this.activity.htmlLoaded = false;
                return;
            default:
                return;
        }
    }
}
