/*
 * WebView client that loads every requested URL in the same WebView and returns true, so no other
 * app handles the link.
 */
package com.jalledex.dev2.jjh.engstudybook_free.dialog;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ExternalLinkClient extends WebViewClient {
	final WebDialog owner;

	ExternalLinkClient(WebDialog d) {
		owner = d;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
