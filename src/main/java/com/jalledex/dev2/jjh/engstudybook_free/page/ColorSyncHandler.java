package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.os.Handler;

class ColorSyncHandler extends Handler {
	final ContentsActivity_record activity;
	ColorSyncHandler(ContentsActivity_record a){this.activity = a;}
	
	@Override
	public void handleMessage(android.os.Message msg) {
		int messageWhat = msg.what;
		
		synchronized (this) {
			if (ContentsActivity_record.mode != ContentsActivity_record.MODE_RECORD &&
					ContentsActivity_record.mode != ContentsActivity_record.MODE_RECORD_LOOP)
				activity.webView.loadUrl("javascript:textColorEditor(" + messageWhat + ")");
			else
				activity.webView.loadUrl("javascript:recodetextColorEditor(" + messageWhat + ")");
			
			if (activity.pageEndIndices.size() > activity.pageSeekBar.getProgress() 
				&& activity.pageStartIndices.get(activity.pageSeekBar.getProgress()) <= messageWhat) {
				
				activity.pageSeekBar.setProgress(activity.pageSeekBar.getProgress() + 1);
				activity.webView.loadUrl("javascript:readModePageInit()");
				activity.webView.loadUrl("javascript:headerAndFooterColorEditor(" + activity.pageSeekBar.getProgress() + ")");
				
			}
			else if (activity.pageSeekBar.getProgress() > 0 && activity.pageEndIndices.get(activity.pageSeekBar.getProgress() - 1) > messageWhat) {
				activity.pageSeekBar.setProgress(activity.pageSeekBar.getProgress() - 1);
				activity.webView.loadUrl("javascript:readModePageInit()");
				activity.webView.loadUrl("javascript:headerAndFooterColorEditor(" + activity.pageSeekBar.getProgress() + ")");
			}
		}
	}

}
