/*
 * Background thread that replays word highlighting on a simulated clock. The clock starts at the
 * sentence start of the word at pageIndex and advances at playbackSpeed. Every 20 ms it colours
 * the word whose window holds the time. When the loop ends normally, it stops the recorder,
 * refreshes record colours and posts what 0 to the playback-state handler.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.os.SystemClock;

import com.jalledex.dev2.jjh.engstudybook_free.common.AppUtils;
import com.jalledex.dev2.jjh.engstudybook_free.model.ContentItem;

class PageScrollThread extends Thread {
	final ContentsActivity activity;
	PageScrollThread(ContentsActivity activity) {this.activity = activity;}
	public boolean running = false;
	private int pageIndex = 0;
	
	/**
	 * Must be set before start, because run reads pageIndex only once.
	 */
	public void setPageIndex(int index) {
		this.pageIndex = index;
	}
	
	/**
	 * Stops the recorder here because an interrupt during sleep jumps to the catch and skips the
	 * cleanup at the end of run.
	 */
	public void interrupt() {
		this.running = false;
		if (!activity.recorder.stopped) activity.recorder.stop();
		super.interrupt();
	};
	
	
	public void run() {
		int lastClick = activity.highlightedIndex;
		this.running = true;
		
		try {
			int time = 0;
			time = ((ContentItem) activity.wordList.get(pageIndex)).sentenceStart;
			
			int start = 0;
			int end = ((ContentItem) activity.wordList.get(pageIndex)).endTime;
			int runTime = end - time;
			long lastTick = SystemClock.uptimeMillis();
			int stopTime = 0;
			
			while (this.running) {
				// Elapsed time is divided by speed: at speed 2, 1000 ms real from a start of 5000
				// gives 5500.
				runTime = (int)((SystemClock.uptimeMillis() - lastTick) / activity.playbackSpeed + time);

				for (int i = 0; i < activity.wordList.size(); i++) {
					start = ((ContentItem) activity.wordList.get(i)).startTime;
					end = ((ContentItem) activity.wordList.get(i)).endTime;

					if (ContentsActivity.currentMode == ContentsActivity.modeListenPlay) {
						
						// In listen-play mode, playback halts 20 ms before the end of a word
						// marked as a sentence end, after a 500 ms pause.
						if (stopTime != 0 && runTime >= stopTime - 20) {
							this.running = false;
							sleep(500);
							stopTime = 0;
							break;
						}
					}
					
					// Words light with a 20 ms lead, so a word spanning 1000 to 1500 is lit from
					// 980 to 1480.
					if (start - 20 <= runTime && runTime <= (end - 20)) {
						if (lastClick != i) {
							activity.updateTextColor(i);
							if (((ContentItem) activity.wordList.get(i)).sentenceEnd) stopTime = ((ContentItem) activity.wordList.get(i)).endTime;
						}
						activity.currentWordIndex = i;
						lastClick = i;
					}
					
					else if (i == activity.wordList.size() - 1 && end < runTime) {
						this.running = false;
						activity.runOnUiThread(new FontStyleResetRunnable(activity.webView));
					}
				}

				Thread.sleep(20);
			}
			
			if (!activity.recorder.stopped) activity.recorder.stop();
			
			activity.refreshRecordColors();
			activity.playbackStateHandler.sendMessage(activity.playbackStateHandler.obtainMessage(0));
			
		} catch (InterruptedException e) { AppUtils.logException(e); }
	}

}
