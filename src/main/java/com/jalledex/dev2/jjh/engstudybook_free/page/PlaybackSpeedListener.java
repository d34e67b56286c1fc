/*
 * Applies a choice from RecordActivity's playback speed dialog, then puts the activity into record
 * mode. Choices 1 to 3 set speeds 2.0, 1.5 and 1.0 with autoRecord off, layout mode 1 and the
 * record toggle checked. Choice 4 keeps speed 1.0 but turns autoRecord on, uses layout mode 2 and
 * unchecks the toggle.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import com.jalledex.dev2.jjh.engstudybook_free.listener.ResultListener;

class PlaybackSpeedListener implements ResultListener {
    final RecordActivity activity;

    PlaybackSpeedListener(RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int which) {
        switch (which) {
            case 1:
                this.activity.playSpeed = 2.0f;
                // autoRecord is static, so it is shared across RecordActivity instances and read
                // by PlaybackStateHandler when deciding the next step.
                RecordActivity.autoRecord = false;
                this.activity.setLayoutForMode(1, true);
                this.activity.recordSetToggle.setChecked(true);
                break;
            case 2:
                this.activity.playSpeed = 1.5f;
                RecordActivity.autoRecord = false;
                this.activity.setLayoutForMode(1, true);
                this.activity.recordSetToggle.setChecked(true);
                break;
            case 3:
                this.activity.playSpeed = 1.0f;
                RecordActivity.autoRecord = false;
                this.activity.setLayoutForMode(1, true);
                this.activity.recordSetToggle.setChecked(true);
                break;
            case 4:
                this.activity.playSpeed = 1.0f;
                RecordActivity.autoRecord = true;
                this.activity.setLayoutForMode(2, true);
                this.activity.recordSetToggle.setChecked(false);
                break;
        }
        // These resets run for every choice, including values outside 1 to 4. Any result leaves
        // record mode set, the timer hidden, info views hidden and every play and record icon
        // cleared.
        this.activity.postUiUpdate(false);
        this.activity.setTimerVisible(false);
        this.activity.setRepeatPlayIcon(false);
        this.activity.setMode(RecordActivity.MODE_RECORD);
        this.activity.hideInfoViews();
        this.activity.setRepeatPlayIcon(false);
        this.activity.setRecordIcon(false);
        this.activity.setRecordPlayIcon(false);
    }
}
