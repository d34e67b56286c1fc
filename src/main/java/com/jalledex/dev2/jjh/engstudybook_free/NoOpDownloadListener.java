package com.jalledex.dev2.jjh.engstudybook_free;

import com.jalledex.dev2.jjh.engstudybook_free.listener.DownloadCallback;

class NoOpDownloadListener
        implements DownloadCallback {
    final SampleDownloaderActivity activity;

    NoOpDownloadListener(SampleDownloaderActivity paramSampleDownloaderActivity) {
        this.activity = paramSampleDownloaderActivity;
    }

    @Override
    public void onMissing() {
    }

    @Override
    public void onMountFailed(String paramString, int paramInt) {
    }

    @Override
    public void onMounted() {
    }
}
