/*
 * WebView client that keeps every navigation inside the ImageDialog's WebView by loading the URL
 * there and returning true.
 */
package com.jalledex.dev2.jjh.engstudybook_free.dialog;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ImageDialogClient extends WebViewClient {
	final ImageDialog owner;

	ImageDialogClient(ImageDialog d) {
		owner = d;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
