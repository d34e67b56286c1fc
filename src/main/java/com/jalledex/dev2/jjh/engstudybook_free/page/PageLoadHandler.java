/*
 * Refreshes the contents page view after HTML edits. When arg1 is 0 it jumps to page 0 first. Both
 * cases clear htmlEdited so that later load callbacks stop scheduling work.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.os.Handler;

class PageLoadHandler extends Handler {
	final ContentsActivity activity;
	PageLoadHandler(ContentsActivity activity){this.activity = activity;}
	
	@Override
	public void handleMessage(android.os.Message msg) {
		switch (msg.arg1) {
		case 0:
			activity.goToPage(0, true);
			activity.refreshPageView();
			activity.htmlEdited = false;
			break;
			
		case 1:
			activity.refreshPageView();
			activity.htmlEdited = false;
			break;
		}
	
	};

}
