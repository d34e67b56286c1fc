package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.webkit.WebView;

/**
 * 재생 스레드가 마지막 단어를 지나면 UI 스레드에서 글자 모양을 처음으로 되돌린다.
 */
class FontStyleResetRunnable implements Runnable {
    final WebView webView;

    FontStyleResetRunnable(WebView webView) {
        this.webView = webView;
    }

    @Override
    public void run() {
        // Calls the page's own script. Must run on the UI thread that owns the WebView.
        webView.loadUrl("javascript:initializeFontStyle()");
    }
}
