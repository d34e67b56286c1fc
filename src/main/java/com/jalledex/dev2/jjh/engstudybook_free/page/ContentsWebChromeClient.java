/*
 * Web chrome client for the contents web view: JavaScript alerts are logged and confirmed at once
 * instead of shown, and custom views go to default handling.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.jalledex.dev2.jjh.engstudybook_free.common.AppUtils;

class ContentsWebChromeClient extends WebChromeClient {
	final ContentsActivity activity;
	ContentsWebChromeClient(ContentsActivity activity) {this.activity = activity;}
	
	@Override
	public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		AppUtils.logMessage("onJsAlert - > : " + message);
		// Confirming releases the waiting script, and returning true tells the web view that no
		// dialog is needed.
		result.confirm();
		return true;
	}
	
	@Override
	public void onShowCustomView(View view, CustomViewCallback callback) {
		super.onShowCustomView(view, callback);
	}
}
