/*
 * Handles JavaScript alerts from the record page's `WebView` by logging the message and confirming
 * it at once. Returning true marks the alert as handled, so no dialog is shown and the script
 * continues.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.jalledex.dev2.jjh.engstudybook_free.common.AppUtils;

class RecordWebChromeClient extends WebChromeClient {
    final ContentsActivity_record activity;

    RecordWebChromeClient(ContentsActivity_record activity) {
        this.activity = activity;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        AppUtils.logMessage("onJsAlert - > : " + message);
        result.confirm();
        return true;
    }
}
