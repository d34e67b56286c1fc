/*
 * Keeps the WebView highlight and the shown page in step with the playback time carried in
 * msg.what. It calls the recording-mode or normal colouring script with that time. It then
 * compares the time with pageEndIndices to move the seek bar one page forward or back and recolour
 * the header and footer.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.os.Handler;
import android.os.Message;

class PageColorSyncHandler extends Handler {
    final RecordActivity activity;

    PageColorSyncHandler(RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        int time = msg.what;
        synchronized (this) {
            if (RecordActivity.mode == RecordActivity.MODE_RECORD || RecordActivity.mode == RecordActivity.MODE_COMPARE) {
                this.activity.webView.loadUrl("javascript:recodetextColorEditor(" + time + ")");
            } else {
                this.activity.webView.loadUrl("javascript:textColorEditor(" + time + ")");
            }
            // The bar moves forward when the current page's end is at or before the time, and back
            // when the previous page's end is after it, one step per message. Example: with ends
            // [100, 250], progress 0 and time 120 moves to page 1; at progress 1, time 90 moves
            // back to page 0.
            if (this.activity.pageEndIndices.size() > this.activity.pageSeekBar.getProgress() && this.activity.pageEndIndices.get(this.activity.pageSeekBar.getProgress()).intValue() <= time) {
                this.activity.pageSeekBar.setProgress(this.activity.pageSeekBar.getProgress() + 1);
                this.activity.webView.loadUrl("javascript:readModePageInit()");
                this.activity.webView.loadUrl("javascript:headerAndFooterColorEditor(" + this.activity.pageSeekBar.getProgress() + ", false)");
            } else if (this.activity.pageSeekBar.getProgress() > 0 && this.activity.pageEndIndices.get(this.activity.pageSeekBar.getProgress() - 1).intValue() > time) {
                this.activity.pageSeekBar.setProgress(this.activity.pageSeekBar.getProgress() - 1);
                this.activity.webView.loadUrl("javascript:readModePageInit()");
                this.activity.webView.loadUrl("javascript:headerAndFooterColorEditor(" + this.activity.pageSeekBar.getProgress() + ", false)");
            }
        }
    }
}
