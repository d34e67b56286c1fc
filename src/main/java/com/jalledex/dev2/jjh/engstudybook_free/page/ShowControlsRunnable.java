/*
 * Calls setRepeatPlayIcon(true) on the record activity that owns the given JavaScript extension.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

class ShowControlsRunnable implements Runnable {
    final RecordActivity.JavaScriptExtention extension;
    ShowControlsRunnable(RecordActivity.JavaScriptExtention extension) {
        this.extension = extension;
    }

    public void run() {
        extension.activity.setRepeatPlayIcon(true);
    }
}
