/*
 * Once the activity has edited its HTML, schedules a page-load message 500 ms after a history
 * update or a finished load. The message's what is 0 when the seek bar is on page 0 and 1
 * otherwise. Other callbacks defer to the defaults, and every link navigation is blocked.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class ContentsWebViewClient extends WebViewClient{
	final ContentsActivity activity;
	ContentsWebViewClient(ContentsActivity activity){this.activity = activity;}
	
	@Override
	public void doUpdateVisitedHistory(WebView view, String url,
			boolean isReload) {
		super.doUpdateVisitedHistory(view, url, isReload);

		// Both this callback and onPageFinished can fire for one load, so two delayed messages may
		// be queued while htmlEdited stays true.
		if (activity.htmlEdited && activity.pageSeekBar.getProgress() == 0) {
			activity.pageLoadHandler.sendMessageDelayed(activity.pageLoadHandler.obtainMessage(0), 500);
		}
		else if (activity.htmlEdited) activity.pageLoadHandler.sendMessageDelayed(activity.pageLoadHandler.obtainMessage(1), 500);
	}

	@Override
	public void onLoadResource(WebView view, String url) {
		super.onLoadResource(view, url);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		
		if (activity.htmlEdited && activity.pageSeekBar.getProgress() == 0) {
			activity.pageLoadHandler.sendMessageDelayed(activity.pageLoadHandler.obtainMessage(0), 500);
		}
		else if (activity.htmlEdited) activity.pageLoadHandler.sendMessageDelayed(activity.pageLoadHandler.obtainMessage(1), 500);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);		
	}

	@Override
	public void onReceivedLoginRequest(WebView view, String realm,
			String account, String args) {
		super.onReceivedLoginRequest(view, realm, account, args);	
	}

	@Override
	public void onScaleChanged(WebView view, float oldScale, float newScale) {
		super.onScaleChanged(view, oldScale, newScale);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Returning true keeps the web view on its current page for any URL the content tries to
		// open.
		return true;
	}
}
