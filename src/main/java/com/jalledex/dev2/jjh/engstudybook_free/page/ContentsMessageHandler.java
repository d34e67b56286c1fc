/*
 * Drives the listen-and-record cycle of ContentsActivity by msg.what: each case first resets a
 * button, then goes on to the next step only in the matching mode.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.os.Handler;
import android.os.Message;

/**
 * fire several events based on received message
 */
class ContentsMessageHandler extends Handler {
    final ContentsActivity activity;

    ContentsMessageHandler(ContentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // What 0 resets the record button; in listen-play mode, with recording enabled and the
            // record toggle checked, the next sentence plays.
            case 0:
                activity.setRecordButton(false);
                if (ContentsActivity.currentMode != ContentsActivity.modeListenPlay) {
                    break;
                }
                if (ContentsActivity.isRecordEnabled && activity.recordToggle.isChecked()) {
                    activity.playNextSentence();
                    break;
                }
                break;
            // What 1 resets the play button and, in listen-play mode with recording enabled,
            // starts recording, so playing a sentence is followed by recording it.
            case 1:
                activity.setPlayButton(false);
                if (ContentsActivity.currentMode != ContentsActivity.modeListenPlay) {
                    break;
                }
                if (ContentsActivity.isRecordEnabled) {
                    activity.startRecording();
                    break;
                }
                break;
            // What 2 resets the play button and, only in listen-record mode, plays back the
            // recorded sentence.
            case 2:
                activity.setPlayButton(false);
                if (ContentsActivity.currentMode == ContentsActivity.modeListenRecord) {
                    activity.playRecordedSentence();
                    break;
                }
                break;
        }
    }
}
