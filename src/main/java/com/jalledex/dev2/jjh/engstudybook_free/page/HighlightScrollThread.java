/*
 * Drives word highlighting from the clock rather than from a player position. It estimates the
 * position from elapsed time, playback speed and the start word's sentenceStart, then colours the
 * matching word. It stops at a sentence end in record mode or after the last word. A normal end
 * stops the recorder, applies record colours and sends message 0 to playbackStateHandler.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.os.SystemClock;

import com.jalledex.dev2.jjh.engstudybook_free.common.AppUtils;

class HighlightScrollThread extends Thread {
    final RecordActivity activity;
    public boolean running = false;
    private int startIndex = 0;

    HighlightScrollThread(RecordActivity activity) {
        this.activity = activity;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public void interrupt() {
        running = false;
        // The recorder is stopped here because an interrupt during a sleep skips the finishing
        // steps after the loop.
        if (!activity.recorder.stopped)
            activity.recorder.stop();
        super.interrupt();
    }

    public void run() {
        int lastHighlightIndex = activity.lastSentenceIndex;
        int preventPosition = 0;
        running = true;

        try {
            int startPos = activity.wordList.get(startIndex).sentenceStart;
            int totalDuration = activity.wordList.get(startIndex).endTime - startPos;
            long startTime = SystemClock.uptimeMillis();

            while (running) {
                // Estimated position from elapsed time and playback speed
                long elapsed = SystemClock.uptimeMillis() - startTime;
                // For example, 1000 ms elapsed at playSpeed 2 from a sentenceStart of 5000 gives
                // 5500.
                int computedPos = (int) (elapsed / activity.playSpeed + startPos);

                for (int i = 0; i < activity.wordList.size(); i++) {
                    int st = activity.wordList.get(i).startTime;
                    int ed = activity.wordList.get(i).endTime;

                    if (RecordActivity.mode == RecordActivity.MODE_RECORD) {
                        // After a sentence-ending word is coloured, recording stops within 20 ms
                        // of that word's end, with a half-second pause before exiting.
                        if (preventPosition != 0 && computedPos >= preventPosition - 20) {
                            running = false;
                            preventPosition = 0;
                            Thread.sleep(500);
                            break;
                        }
                    }

                    st -= 20;
                    // A word matches from 20 ms before its start to 20 ms before its end. A word
                    // spanning 1000 to 1500 matches positions 980 to 1480.
                    if (st <= computedPos && computedPos <= ed - 20) {
                        if (lastHighlightIndex != i) {
                            activity.updateTextColor(i);
                            if (activity.wordList.get(i).sentenceEnd) {
                                preventPosition = activity.wordList.get(i).endTime;
                            }
                        }
                        activity.currentWordIndex = i;
                        lastHighlightIndex = i;
                    } else if (i == activity.wordList.size() - 1 && ed < computedPos) {
                        // Past the last word's end, highlighting stops and the font style is reset
                        // on the UI thread.
                        running = false;
                        activity.runOnUiThread(new FontStyleResetRunnable(activity.webView));
                    }
                }

                Thread.sleep(20);
            }

            if (!activity.recorder.stopped)
                activity.recorder.stop();
            activity.applyRecordColors();
            activity.playbackStateHandler.sendMessage(activity.playbackStateHandler.obtainMessage(0));
        } catch (InterruptedException e) {
            AppUtils.logException(e);
        }
    }
}
