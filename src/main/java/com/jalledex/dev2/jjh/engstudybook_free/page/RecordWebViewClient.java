/*
 * Reacts to page loads in the record page's `WebView`. Once `htmlLoaded` is set, the first history
 * update or page finish with the seek bar at 0 calls `changePage(0, true)` and
 * `updateReadModeColors`, then clears the flag.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class RecordWebViewClient extends WebViewClient {
    final ContentsActivity_record activity;

    RecordWebViewClient(ContentsActivity_record activity) {
        this.activity = activity;
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        super.doUpdateVisitedHistory(view, url, isReload);
        if(this.activity.htmlLoaded && this.activity.pageSeekBar.getProgress() == 0) {
            this.activity.changePage(0, true);
            this.activity.updateReadModeColors();
            this.activity.htmlLoaded = false;
        } else if(this.activity.htmlLoaded) {
            this.activity.updateReadModeColors();
            this.activity.htmlLoaded = false;
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if(this.activity.htmlLoaded && this.activity.pageSeekBar.getProgress() == 0) {
            this.activity.changePage(0, true);
            this.activity.updateReadModeColors();
            this.activity.htmlLoaded = false;
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true keeps the `WebView` from navigating to any requested URL.
        return true;
    }
}
