/*
 * Drives word highlighting from the wall clock instead of a media player. Starting at the sentence
 * start of the word at `position`, it estimates the media time every 20 ms, scaled by the
 * activity's `playbackSpeed`. It highlights whichever word's time window holds that estimate. In
 * record mode it stops at the end of the first sentence-ending word it reaches; otherwise it stops
 * once time passes the last word. After the loop it stops the recorder if needed, calls
 * `resetFontAndRecodes`, and posts message 0 to `playbackStateHandler`; call `setPosition` before
 * `start()`.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.os.SystemClock;

import com.jalledex.dev2.jjh.engstudybook_free.common.AppUtils;
import com.jalledex.dev2.jjh.engstudybook_free.model.ContentItem;

class AutoScrollThread extends Thread {
    final ContentsActivity_record activity;

    AutoScrollThread(ContentsActivity_record activity) {
        this.activity = activity;
    }
    /**
     * Both `interrupt()` and the loop's stop branches set this to false to end the loop.
     */
    public boolean running = false;
    /**
     * Index into `wordList` whose `sentenceStart` seeds the clock; it stays 0 unless `setPosition`
     * runs before `start()`.
     */
    private int position = 0;

    public void setPosition(int pos) {
        this.position = pos;
    }

    public void interrupt() {
        this.running = false;
        // Stopping the recorder here means an interrupt during `sleep`, which skips the cleanup
        // after the loop, still leaves the recorder stopped.
        if(!this.activity.recorder.stopped) {
            this.activity.recorder.stop();
        }
        super.interrupt();
    }

    public void run() {
        // Starting from `lastHighlight` means the word already highlighted is not highlighted a
        // second time.
        int oldIndex = this.activity.lastHighlight;
        this.running = true;
        try {
            int startT = ((ContentItem) this.activity.wordList.get(this.position)).sentenceStart;
            int startE = ((ContentItem) this.activity.wordList.get(this.position)).endTime;
            int endT = startE - startT;
            long currentTime = SystemClock.uptimeMillis();
            int stopPosition = 0;
            while(this.running) {
                // Example: with `startT` at 3000, 1500 ms elapsed and a `playbackSpeed` of 2,
                // `newTime` is 1500 / 2 + 3000 = 3750.
                int newTime = (int)((SystemClock.uptimeMillis() - currentTime) / this.activity.playbackSpeed + startT);
                for(int i = 0; i < this.activity.wordList.size(); ++i) {
                    int range = ((ContentItem) this.activity.wordList.get(i)).startTime;
                    int range_e = ((ContentItem) this.activity.wordList.get(i)).endTime;
                    // `stopPosition` is nonzero only after a sentence-ending word was entered; the
                    // check fires 20 ms early, waits 500 ms, then leaves both loops.
                    if(ContentsActivity_record.mode == ContentsActivity_record.MODE_RECORD && stopPosition != 0 && newTime >= stopPosition - 20) {
                        this.running = false;
                        Thread.sleep(500);
                        stopPosition = 0;
                        break;
                    }
                    int adjusted_range_s = range - 20;
                    // Each window is shifted 20 ms earlier; for a word from 1000 to 1400 it
                    // matches a `newTime` of 980 through 1380.
                    if(adjusted_range_s <= newTime && newTime <= range_e - 20) {
                        if(oldIndex != i) {
                            this.activity.highlightPosition(i);
                            if(((ContentItem) this.activity.wordList.get(i)).sentenceEnd) {
                                stopPosition = ((ContentItem) this.activity.wordList.get(i)).endTime;
                            }
                        }
                        this.activity.wordIndex = i;
                        oldIndex = i;
                    } else if(i == this.activity.wordList.size() - 1 && range_e < newTime) {
                        this.running = false;
                        this.activity.runOnUiThread(new FontStyleResetRunnable(this.activity.webView));
                    }
                }
                Thread.sleep(20);
            }
            if(!this.activity.recorder.stopped) {
                this.activity.recorder.stop();
            }
            this.activity.resetFontAndRecodes();
            this.activity.playbackStateHandler.sendMessage(this.activity.playbackStateHandler.obtainMessage(0));
        }
        catch(InterruptedException e) {
            AppUtils.logException(e);
        }
    }
}
