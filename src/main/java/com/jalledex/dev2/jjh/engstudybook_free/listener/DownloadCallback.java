/*
 * Receives notifications for missing content, mount failure with path and state, and mount
 * success.
 */
package com.jalledex.dev2.jjh.engstudybook_free.listener;

public interface DownloadCallback extends PageChangeListener {
    void onMissing();
    void onMountFailed(String path, int state);
    void onMounted();
}
