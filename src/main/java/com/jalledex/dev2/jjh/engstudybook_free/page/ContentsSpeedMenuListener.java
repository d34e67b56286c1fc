/*
 * Applies the reading speed choice: options 1 to 3 play at 2.0, 1.5 or 1.0 with recording off and
 * mode controls 1, while option 4 plays at 1.0 with recording on and mode controls 2. For any
 * option, including unknown ones, the activity is then reset to listen-play mode and the play,
 * record and listen buttons are set with false.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import com.jalledex.dev2.jjh.engstudybook_free.listener.ResultListener;

/**
 * 읽기 속도 선택 창의 선택에 따라 재생 속도를 변환 해준다.
 */

class ContentsSpeedMenuListener implements ResultListener {
    final ContentsActivity activity;

    ContentsSpeedMenuListener(ContentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int speedOptionIndex) {

        switch (speedOptionIndex) {
            case 1:
                activity.playbackSpeed = 2.0f;
                // isRecordEnabled is static, so the choice is shared by every ContentsActivity and
                // is read by ContentsMessageHandler to decide whether recording follows playback.
                ContentsActivity.isRecordEnabled = false;
                activity.setControlsForMode(1, true);
                activity.recordToggle.setChecked(true);
                break;
            case 2:
                activity.playbackSpeed = 1.5f;
                ContentsActivity.isRecordEnabled = false;
                activity.setControlsForMode(1, true);
                activity.recordToggle.setChecked(true);
                break;
            case 3:
                activity.playbackSpeed = 1.0f;
                ContentsActivity.isRecordEnabled = false;
                activity.setControlsForMode(1, true);
                activity.recordToggle.setChecked(true);
                break;
            case 4:
                activity.playbackSpeed = 1.0f;
                ContentsActivity.isRecordEnabled = true;
                activity.setControlsForMode(2, true);
                // The record toggle is unchecked only for the recording option and checked for the
                // three speed-only options.
                activity.recordToggle.setChecked(false);
                break;
        }

        activity.postToUi(false);
        activity.refreshUiState(false);
        activity.setPlayButton(false);
        // Listen-play mode is the one in which ContentsMessageHandler carries the play and record
        // cycle forward.
        activity.setMode(ContentsActivity.modeListenPlay);
        activity.hideStatusInfo();

        activity.updateSentencePosition();
        activity.refreshRecordColors();
        activity.setPlayButton(false);
        activity.setRecordButton(false);
        activity.setListenButton(false);
    }
}
