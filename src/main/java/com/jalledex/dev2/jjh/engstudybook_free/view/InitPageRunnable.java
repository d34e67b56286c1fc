/*
 * Task posted from CustomWebView.onDraw that converts the captured height from pixels to dp and
 * passes it to the page's initializePage.
 */
package com.jalledex.dev2.jjh.engstudybook_free.view;

import com.jalledex.dev2.jjh.engstudybook_free.common.AppUtils;

class InitPageRunnable implements Runnable{
	final CustomWebView webView;
	private final int heightPx;
	InitPageRunnable(CustomWebView webView,int height){
		this.webView = webView;
		this.heightPx = height;
	}
	public void run(){
		int height = AppUtils.pxToDp(webView.context, heightPx);
		webView.loadUrl("javascript:initializePage("+height+")");
	}
}
