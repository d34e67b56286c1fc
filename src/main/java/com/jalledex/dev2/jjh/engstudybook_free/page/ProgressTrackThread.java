/*
 * Follows the audio player's position every 20 ms and posts the index of the word under it to the
 * activity's text-colour handler. In the listen modes it pauses at a sentence end and posts what 2
 * in record mode or 1 in play mode to the playback-state handler. Past the last word it resets the
 * font style. In home mode it also rewinds the player, sets the seek bar to 0, posts a visibility
 * message and sets studyStates[2].
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.os.SystemClock;

import com.jalledex.dev2.jjh.engstudybook_free.common.AppUtils;
import com.jalledex.dev2.jjh.engstudybook_free.model.ContentItem;

class ProgressTrackThread extends Thread {
	final ContentsActivity activity;
	ProgressTrackThread(ContentsActivity activity) {this.activity = activity;}
	private boolean running = false;
	
	public void interrupt() {
		running = false;
		super.interrupt();
	};
	
	public void run() {
		int lastClick = activity.highlightedIndex;
		this.running = true;

		int lastTime = -1;
		long lastTick = 0;
		int currentTime;
		int runTime = 0;
		int stopTime = 0;
		
		while (this.running) {
			try {
				int playerTime = activity.audioPlayer.getCurrentPosition();
				
				// player still reports the same position: extrapolate from when it last changed
				if (playerTime == lastTime) {
					// For example, a player stuck at 3000 with 60 ms since it changed gives 3060.
					currentTime = playerTime + (int)(SystemClock.uptimeMillis() - lastTick);
				} else {
					lastTick = SystemClock.uptimeMillis();
					currentTime = playerTime;
				}
				lastTime = playerTime;
				
				// Time never moves backwards: if the player reports an earlier position than the
				// last computed time, the previous time is kept.
				if (runTime > currentTime) {
					currentTime = runTime;
				}
				runTime = currentTime;

				for (int i = 0; i < activity.wordList.size(); i++) {
					int startTime = ((ContentItem) activity.wordList.get(i)).startTime;
					int endTime = ((ContentItem) activity.wordList.get(i)).endTime;
					// Reset for each word and set to true only when a sentence-end pause fires, so
					// it reflects the latest pass.
					activity.isSentenceMode = false;
					
					if (ContentsActivity.currentMode == ContentsActivity.modeListenPlay || 
							ContentsActivity.currentMode == ContentsActivity.modeListenRecord) {
						
						// Reached only after a sentence-end word has set stopTime. The pause fires
						// 20 ms before that word ends, and return exits the thread at once.
						if (stopTime != 0 && runTime >= stopTime - 20) {
							stopTime = 0;
							activity.audioPlayer.pause();
							this.running = false;
							activity.refreshRecordColors();
							activity.isSentenceMode = true;
							
							if (ContentsActivity.currentMode == ContentsActivity.modeListenRecord)
								activity.playbackStateHandler.sendMessage(activity.playbackStateHandler.obtainMessage(2));
							else
								activity.playbackStateHandler.sendMessage(activity.playbackStateHandler.obtainMessage(1));
							return;
						}
					}
					
					if (startTime - 20 <= runTime && runTime <= (endTime - 20)) {
						if (lastClick != i) {
							// The colour change runs through the handler because this loop is not
							// on the UI thread.
							activity.textColorHandler.sendMessage(activity.textColorHandler.obtainMessage(i));
							
							if (((ContentItem) activity.wordList.get(i)).sentenceEnd) stopTime = ((ContentItem) activity.wordList.get(i)).endTime;
						}
						
						activity.currentWordIndex = i;
						lastClick = i;
					}

					else if (i == activity.wordList.size() - 1 && endTime < runTime) {
						this.running = false;
						activity.runOnUiThread(new FontStyleResetRunnable(activity.webView));
						
						if (ContentsActivity.currentMode == ContentsActivity.modeHome) {
							activity.pageSeekBar.setProgress(0);
							activity.audioPlayer.pause();
							activity.audioPlayer.seekTo(0);
							activity.visibilityHandler.sendMessage(activity.visibilityHandler.obtainMessage(1));
							activity.studyStates[2] = "true";
						}
					}
				}
				
				// An interrupt during this sleep is caught inside the loop, so the thread exits
				// only because interrupt has already cleared running.
				Thread.sleep(20);
			} 
			catch (Exception e) { AppUtils.logException(e); }
		}
	}
}
