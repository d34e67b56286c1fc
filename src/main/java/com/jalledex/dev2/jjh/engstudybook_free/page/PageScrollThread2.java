/*
 * Syncs word highlighting with the audio player. Every 20 ms it reads the player position, fills
 * the gaps between unchanged readings with elapsed uptime, and keeps the result from going
 * backwards. When the time enters a new word's window, it sends that word's index to
 * `colorSyncHandler`. In both record modes it stops the player at the end of a sentence-ending
 * word, calls `resetFontAndRecodes`, and reports state 2 for loop mode or 1 otherwise to
 * `playbackStateHandler`. When time passes the last word it resets fonts; in normal mode it also
 * rewinds the player and seek bar, notifies `recordHandler`, and sets `studyStates[2]` to "true".
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.os.Message;
import android.os.SystemClock;

import com.jalledex.dev2.jjh.engstudybook_free.common.AppUtils;
import com.jalledex.dev2.jjh.engstudybook_free.model.ContentItem;

class PageScrollThread2 extends Thread {
    final ContentsActivity_record activity;

    PageScrollThread2(ContentsActivity_record activity) {
        this.activity = activity;
    }
    private boolean running = false;

    /**
     * Clearing the flag first lets the loop end even though the catch block below swallows the
     * `InterruptedException`.
     */
    public void interrupt() {
        this.running = false;
        super.interrupt();
    }

    public void run() {
        int oldIndex = this.activity.lastHighlight;
        this.running = true;
        // These persist across ticks; `lastPosition` of -1 makes the first reading count as a
        // change.
        int lastPosition = -1;
        long currentTime = 0L;
        int maxTime = 0;
        int stopPosition = 0;
        while(this.running) {
            try {
                int position = this.activity.audioPlayer.getCurrentPosition();
                int newTime;
                if(lastPosition == position) {
                    // the player reported the same position again, so add the time passed since it last changed
                    newTime = position + (int)(SystemClock.uptimeMillis() - currentTime);
                }else{
                    currentTime = SystemClock.uptimeMillis();
                    newTime = position;
                }
                lastPosition = position;
                // the play time never goes backwards
                if(maxTime > newTime) {
                    newTime = maxTime;
                }else{
                    maxTime = newTime;
                }
                for(int i = 0; i < this.activity.wordList.size(); i++) {
                    int startRange = ((ContentItem) this.activity.wordList.get(i)).startTime;
                    int endRange = ((ContentItem) this.activity.wordList.get(i)).endTime;
                    // Reset on every word pass; it ends true only when a record-mode sentence stop
                    // returns below.
                    this.activity.isAutoAdvance = false;
                    if(ContentsActivity_record.mode == ContentsActivity_record.MODE_RECORD || ContentsActivity_record.mode == ContentsActivity_record.MODE_RECORD_LOOP) {
                        // Example: for a sentence-ending word that ends at 8000, playback stops
                        // once `maxTime` reaches 7980.
                        if(stopPosition != 0 && maxTime >= stopPosition - 20) {
                            stopPosition = 0;
                            this.activity.audioPlayer.stop();
                            this.running = false;
                            this.activity.resetFontAndRecodes();
                            this.activity.isAutoAdvance = true;
                            if(ContentsActivity_record.mode == ContentsActivity_record.MODE_RECORD_LOOP) {
                                this.activity.playbackStateHandler.sendMessage(this.activity.playbackStateHandler.obtainMessage(2));
                                return;
                            }
                            this.activity.playbackStateHandler.sendMessage(this.activity.playbackStateHandler.obtainMessage(1));
                            return;
                        }
                    }
                    // With the shift, a word from 2000 to 2500 matches a `maxTime` of 1980 through
                    // 2480.
                    startRange -= 20;
                    if(startRange <= maxTime && maxTime <= endRange - 20) {
                        // A message is sent only when the index changes, and `stopPosition` is set
                        // only on entering a sentence-ending word.
                        if(oldIndex != i) {
                            Message msg = this.activity.colorSyncHandler.obtainMessage(i);
                            this.activity.colorSyncHandler.sendMessage(msg);
                            if(((ContentItem) this.activity.wordList.get(i)).sentenceEnd) {
                                stopPosition = ((ContentItem) this.activity.wordList.get(i)).endTime;
                            }
                        }
                        this.activity.wordIndex = i;
                        oldIndex = i;
                    } else if(i == this.activity.wordList.size() - 1 && endRange < maxTime) {
                        this.running = false;

                        this.activity.runOnUiThread(new FontStyleResetRunnable(this.activity.webView));
                        if(ContentsActivity_record.mode == ContentsActivity_record.MODE_NORMAL) {
                            this.activity.pageSeekBar.setProgress(0);
                            this.activity.audioPlayer.stop();
                            this.activity.audioPlayer.seekTo(0);
                            this.activity.recordHandler.sendMessage(this.activity.recordHandler.obtainMessage(1));
                            this.activity.studyStates[2] = "true";
                        }
                    }
                }
                Thread.sleep(20);
            }
            catch(Exception e) {
                AppUtils.logException(e);
            }
        }

    }
}
