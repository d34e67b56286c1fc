/*
 * When run, has the record activity recompute its speed first and then refresh its page
 * information, in that order.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

class PlaybackFinishRunnable implements Runnable {
    final RecordActivity.JavaScriptExtention extension;
    PlaybackFinishRunnable(RecordActivity.JavaScriptExtention extension) {
        this.extension = extension;
    }

    public void run() {
        extension.activity.computeSpeed();
        extension.activity.updatePageInfo();
    }
}
