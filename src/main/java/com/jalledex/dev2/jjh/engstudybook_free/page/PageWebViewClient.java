/*
 * WebViewClient for RecordActivity's page view. After a page finishes or history updates, and only
 * while htmlLoaded is set, it posts to progressUpdateHandler 500 ms later. It also stops the page
 * from navigating anywhere.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class PageWebViewClient extends WebViewClient {
    final RecordActivity activity;

    PageWebViewClient(RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        super.doUpdateVisitedHistory(view, url, isReload);
        // The what value is 0 when the seek bar is on the first page and 1 otherwise. Both
        // callbacks can fire for one load; htmlLoaded is cleared by ProgressUpdateHandler when it
        // handles the message, not here.
        if (this.activity.htmlLoaded && this.activity.pageSeekBar.getProgress() == 0) {
            this.activity.progressUpdateHandler.sendMessageDelayed(this.activity.progressUpdateHandler.obtainMessage(0), 500L);
        } else if (this.activity.htmlLoaded) {
            this.activity.progressUpdateHandler.sendMessageDelayed(this.activity.progressUpdateHandler.obtainMessage(1), 500L);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (this.activity.htmlLoaded && this.activity.pageSeekBar.getProgress() == 0) {
            this.activity.progressUpdateHandler.sendMessageDelayed(this.activity.progressUpdateHandler.obtainMessage(0), 500L);
        } else if (this.activity.htmlLoaded) {
            this.activity.progressUpdateHandler.sendMessageDelayed(this.activity.progressUpdateHandler.obtainMessage(1), 500L);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true cancels every navigation the page itself requests.
        return true;
    }
}
