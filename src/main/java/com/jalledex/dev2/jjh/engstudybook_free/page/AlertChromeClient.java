/*
 * Handles JavaScript alert() calls from the page's WebView by logging the message and confirming
 * the alert at once. Returning true tells the WebView the alert was handled, so no native dialog
 * appears and the page script continues.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.jalledex.dev2.jjh.engstudybook_free.common.AppUtils;

class AlertChromeClient extends WebChromeClient {
    final RecordActivity activity;

    AlertChromeClient(RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        AppUtils.logMessage("onJsAlert - > : " + message);
        result.confirm();
        return true;
    }
}
