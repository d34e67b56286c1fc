/*
 * Runnable that sets the owning activity's repeat button state to true, reached through the
 * JavaScript extension's `owner`.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

class ContentsRefreshRunnable implements Runnable {
    final ContentsActivity_record.JavaScriptExtention extention;

    ContentsRefreshRunnable(ContentsActivity_record.JavaScriptExtention extention) {
        this.extention = extention;
    }

    @Override
    public void run() {
        this.extention.owner.setRepeatButtonState(true);
    }
}
