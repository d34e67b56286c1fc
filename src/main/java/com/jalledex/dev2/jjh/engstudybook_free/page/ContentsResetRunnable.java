/*
 * Runnable that, through the JavaScript extension's `owner`, recomputes the reading speed and then
 * updates the page info, in that order.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

class ContentsResetRunnable implements Runnable {
    final ContentsActivity_record.JavaScriptExtention extention;

    ContentsResetRunnable(ContentsActivity_record.JavaScriptExtention extention) {
        this.extention = extention;
    }

    @Override
    public void run() {
        this.extention.owner.computeReadingSpeed();
        this.extention.owner.updatePageInfo();
    }
}
