/*
 * Routes playback and recording events by msg.what to the next step in RecordActivity. Each case
 * first clears the matching icon, then continues only when the static mode, and for auto steps
 * autoRecord, match.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.os.Handler;
import android.os.Message;

class PlaybackStateHandler extends Handler {
    final RecordActivity activity;

    PlaybackStateHandler(RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // Case 0 advances playback automatically only in record mode with autoRecord on
                // and the record toggle checked.
                this.activity.setRecordIcon(false);
                if (RecordActivity.mode == RecordActivity.MODE_RECORD && RecordActivity.autoRecord && this.activity.recordSetToggle.isChecked()) {
                    this.activity.advancePlayback();
                    return;
                }
                return;
            case 1:
                // Case 1 starts a new recording on its own only in record mode with autoRecord on.
                this.activity.setRepeatPlayIcon(false);
                if (RecordActivity.mode == RecordActivity.MODE_RECORD && RecordActivity.autoRecord) {
                    this.activity.startRecording();
                    return;
                }
                return;
            case 2:
                // Case 2 moves on to the next recording only in compare mode.
                this.activity.setRepeatPlayIcon(false);
                if (RecordActivity.mode == RecordActivity.MODE_COMPARE) {
                    this.activity.playNextRecording();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
