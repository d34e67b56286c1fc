/*
 * When a BookListPageActivity dialog is dismissed, sets the activity itself as the intro image's
 * click listener and schedules message 0 on the activity handler one second later.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.content.DialogInterface;

class DismissResumeListener implements DialogInterface.OnDismissListener {
    final BookListPageActivity activity;

    DismissResumeListener(BookListPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.activity.introImage.setOnClickListener(this.activity);
        this.activity.handler.sendMessageDelayed(this.activity.handler.obtainMessage(0), 1000L);
    }
}
