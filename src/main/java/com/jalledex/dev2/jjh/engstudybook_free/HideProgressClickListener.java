/*
 * Click handler for the cellular prompt that passes FLAGS_DOWNLOAD_OVER_CELLULAR to the activity's
 * downloaderService through a(...), calls its c_ method and then hides cellularMessage.
 */
package com.jalledex.dev2.jjh.engstudybook_free;

import android.view.View;

import com.google.android.b.a.a.o;

class HideProgressClickListener
        implements View.OnClickListener {
    final SampleDownloaderActivity activity;

    HideProgressClickListener(SampleDownloaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.downloaderService.a(o.FLAGS_DOWNLOAD_OVER_CELLULAR);
        this.activity.downloaderService.c_();
        // GONE is used rather than INVISIBLE, so the message also gives up its layout space.
        this.activity.cellularMessage.setVisibility(View.GONE);
    }
}
