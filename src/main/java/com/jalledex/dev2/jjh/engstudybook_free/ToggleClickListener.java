/*
 * Pause and resume toggle that calls c_ on downloaderService when statePaused is true and b_
 * otherwise, then flips the activity's paused state.
 */
package com.jalledex.dev2.jjh.engstudybook_free;

import android.view.View;

class ToggleClickListener
        implements View.OnClickListener {
    final SampleDownloaderActivity activity;

    ToggleClickListener(SampleDownloaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.statePaused) {
            this.activity.downloaderService.c_();
        } else {
            this.activity.downloaderService.b_();
        }
        // The flag is inverted only after the service call, so the branch above always sees the
        // state from before the tap.
        this.activity.setPausedState(!this.activity.statePaused);
    }
}
