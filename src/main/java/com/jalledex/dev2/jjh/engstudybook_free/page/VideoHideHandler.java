/*
 * Handler that, for any message, calls the page's imagehide JavaScript function in its web view
 * through a javascript: URL.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.os.Handler;
import android.os.Message;

class VideoHideHandler extends Handler {
    final VideoLecturePage page;

    VideoHideHandler(VideoLecturePage page) {
        super();
        this.page = page;
    }

    public void handleMessage(Message msg) {
        page.webView.loadUrl("javascript:imagehide()");
    }
}
