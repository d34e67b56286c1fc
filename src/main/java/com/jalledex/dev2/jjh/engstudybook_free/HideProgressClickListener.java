package com.jalledex.dev2.jjh.engstudybook_free;

import android.view.View;

class HideProgressClickListener
        implements View.OnClickListener {
    final SampleDownloaderActivity activity;

    HideProgressClickListener(SampleDownloaderActivity paramSampleDownloaderActivity) {
        this.activity = paramSampleDownloaderActivity;
    }

    @Override
    public void onClick(View paramView) {
        this.activity.downloaderService.a(1);
        this.activity.downloaderService.c_();
        this.activity.cellularMessage.setVisibility(8);
    }
}
