/*
 * Keeps the web view in step with the current word. Each message's what field is a word index.
 * That word is highlighted through a JavaScript call chosen by the record mode. Then the page seek
 * bar moves one page forward or back if the word lies outside the current page.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.os.Handler;

class ColorSyncHandler extends Handler {
	final ContentsActivity_record activity;
	ColorSyncHandler(ContentsActivity_record activity){this.activity = activity;}
	
	@Override
	public void handleMessage(android.os.Message msg) {
		int wordIndex = msg.what;
		
		synchronized (this) {
			if (ContentsActivity_record.mode != ContentsActivity_record.MODE_RECORD &&
					ContentsActivity_record.mode != ContentsActivity_record.MODE_RECORD_LOOP)
				activity.webView.loadUrl("javascript:textColorEditor(" + wordIndex + ")");
			else
				activity.webView.loadUrl("javascript:recodetextColorEditor(" + wordIndex + ")");
			
			// Steps forward when pageStartIndices at the current progress is at or below the word.
			// For example, progress 2 with entry 120 and word 125 gives progress 3. This step is
			// tried only while pageEndIndices has more entries than the progress.
			if (activity.pageEndIndices.size() > activity.pageSeekBar.getProgress() 
				&& activity.pageStartIndices.get(activity.pageSeekBar.getProgress()) <= wordIndex) {
				
				activity.pageSeekBar.setProgress(activity.pageSeekBar.getProgress() + 1);
				// After a page change, the page script is re-initialised and the header and footer
				// are recoloured for the new progress.
				activity.webView.loadUrl("javascript:readModePageInit()");
				activity.webView.loadUrl("javascript:headerAndFooterColorEditor(" + activity.pageSeekBar.getProgress() + ")");
				
			}
			else if (activity.pageSeekBar.getProgress() > 0 && activity.pageEndIndices.get(activity.pageSeekBar.getProgress() - 1) > wordIndex) {
				// Steps back when the previous pageEndIndices entry is greater than the word. Only
				// one page moves per message.
				activity.pageSeekBar.setProgress(activity.pageSeekBar.getProgress() - 1);
				activity.webView.loadUrl("javascript:readModePageInit()");
				activity.webView.loadUrl("javascript:headerAndFooterColorEditor(" + activity.pageSeekBar.getProgress() + ")");
			}
		}
	}

}
