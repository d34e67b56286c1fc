/*
 * DownloadCallback in which each overridden callback has an empty body, so passing it meets the
 * interface without reacting to any mount event.
 */
package com.jalledex.dev2.jjh.engstudybook_free;

import com.jalledex.dev2.jjh.engstudybook_free.listener.DownloadCallback;

class NoOpDownloadListener
        implements DownloadCallback {
    final SampleDownloaderActivity activity;

    NoOpDownloadListener(SampleDownloaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMissing() {
    }

    @Override
    public void onMountFailed(String path, int state) {
    }

    @Override
    public void onMounted() {
    }
}
