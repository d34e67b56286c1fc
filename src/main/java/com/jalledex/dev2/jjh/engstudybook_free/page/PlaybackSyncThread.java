/*
 * Keeps word highlighting in step with the media player. Every 20 ms it reads and smooths the
 * player position, then scans the word list and tells colorSyncHandler which word to colour. In
 * record and compare modes it stops the player at each sentence end and reports to
 * playbackStateHandler. After the last word it ends; in view mode it also rewinds and shows the
 * controls.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.os.SystemClock;

import com.jalledex.dev2.jjh.engstudybook_free.common.AppUtils;

class PlaybackSyncThread extends Thread {
    final RecordActivity activity;
    private boolean running = false;

    PlaybackSyncThread(RecordActivity activity) {
        this.activity = activity;
    }

    public void interrupt() {
        // The flag is cleared first, so the loop exits after the interrupted sleep is caught.
        running = false;
        super.interrupt();
    }

    public void run() {
        int nextWordIndex = 0;
        int currentWordIndex = activity.lastSentenceIndex;
        int t = -1;
        long changedTime = 0L;
        int orgPosition = 0;
        int preventPosition = 0;
        running = true;
        while (running) {
            try {
                int position = activity.player.getCurrentPosition();
                int miniCount = 0;

                // Player position unchanged since the last poll: extrapolate from elapsed time
                if (t == position) {
                    // For example, two readings of 3000 taken 40 ms apart give 3040, since
                    // changedTime marks when 3000 was first seen.
                    miniCount = (int) (SystemClock.uptimeMillis() - changedTime);
                    position += miniCount;
                } else {
                    t = position;
                    changedTime = SystemClock.uptimeMillis();
                }

                // Never move backwards
                if (orgPosition > position) {
                    // If an extrapolated 3140 is followed by a real 3100, the position stays 3140
                    // until readings pass it.
                    position = orgPosition;
                } else {
                    orgPosition = position;
                }

                nextWordIndex = 0;
                while (nextWordIndex < activity.wordList.size()) {
                    int st = activity.wordList.get(nextWordIndex).startTime;
                    int ed = activity.wordList.get(nextWordIndex).endTime;
                    // autoNext is reset for every word scanned, so it stays true only on the
                    // sentence-end stop path, which returns at once.
                    activity.autoNext = false;

                    if (RecordActivity.mode == RecordActivity.MODE_RECORD || RecordActivity.mode == RecordActivity.MODE_COMPARE) {
                        // preventPosition is set when a sentence-ending word is first coloured. At
                        // 20 ms before its end, playback stops and message 2 is sent in compare
                        // mode or 1 in record mode.
                        if (preventPosition != 0 && position >= preventPosition - 20) {
                            preventPosition = 0;
                            activity.player.stop();
                            running = false;
                            activity.applyRecordColors();
                            activity.autoNext = true;

                            if (RecordActivity.mode == RecordActivity.MODE_COMPARE)
                                activity.playbackStateHandler.sendMessage(activity.playbackStateHandler.obtainMessage(2));
                            else
                                activity.playbackStateHandler.sendMessage(activity.playbackStateHandler.obtainMessage(1));
                            return;
                        }
                    }

                    st -= 20;
                    // The word window is the same as the clock-driven highlighter's: a word from
                    // 1000 to 1500 ms matches positions 980 to 1480.
                    if (st <= position && position <= ed - 20) {
                        if (currentWordIndex != nextWordIndex) {
                            activity.colorSyncHandler.sendMessage(activity.colorSyncHandler.obtainMessage(nextWordIndex));
                            if (activity.wordList.get(nextWordIndex).sentenceEnd) {
                                preventPosition = activity.wordList.get(nextWordIndex).endTime;
                            }
                        }
                        activity.currentWordIndex = nextWordIndex;
                        currentWordIndex = nextWordIndex;
                    } else if (nextWordIndex == activity.wordList.size() - 1 && ed < position) {
                        // This scan pass still completes. In view mode the seek bar and player
                        // return to zero, controls are shown, and studyStates[2] becomes the
                        // string "true".
                        running = false;
                        activity.runOnUiThread(new FontStyleResetRunnable(activity.webView));
                        if (RecordActivity.mode == RecordActivity.MODE_VIEW) {
                            activity.pageSeekBar.setProgress(0);
                            activity.player.stop();
                            activity.player.seekTo(0);
                            activity.showControlsHandler.sendMessage(activity.showControlsHandler.obtainMessage(1));
                            activity.studyStates[2] = "true";
                        }
                    }
                    nextWordIndex++;
                }

                Thread.sleep(20);
            } catch (Exception e) {
                AppUtils.logException(e);
            }
        }
    }
}
