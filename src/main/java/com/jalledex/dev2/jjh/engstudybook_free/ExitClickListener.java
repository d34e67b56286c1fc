/*
 * Click handler that closes the downloader activity and then kills the app's own process.
 */
package com.jalledex.dev2.jjh.engstudybook_free;

import android.os.Process;
import android.view.View;

class ExitClickListener
        implements View.OnClickListener {
    final SampleDownloaderActivity activity;

    ExitClickListener(SampleDownloaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
        // finish() alone ends only this activity, while killing the process after it also stops
        // everything else running in this app process.
        Process.killProcess(Process.myPid());
    }
}
