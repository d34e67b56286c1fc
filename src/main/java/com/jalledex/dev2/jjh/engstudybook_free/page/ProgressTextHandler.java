/*
 * Handler that shows a progress time, taken from msg.arg1, after the title in the activity's
 * playWordInfo view.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.os.Handler;
import android.os.Message;

class ProgressTextHandler extends Handler {
    final ContentsActivity activity;

    ProgressTextHandler(ContentsActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * 진행 시간을 제목 뒤에 붙여 표시한다.
     */
    @Override
    public void handleMessage(Message msg) {
        int recodeProgress = msg.arg1;

        if (activity.playWordInfo != null) {
            // The text first goes through stripAfterComma and then gets the progress label and
            // arg1 appended; if playWordInfo is null the message is ignored.
            String title = activity.stripAfterComma(activity.playWordInfo.getText().toString());
            title = title + ", " + "진행시간 : " + recodeProgress;

            activity.playWordInfo.setText(title);
        }
    }
}
