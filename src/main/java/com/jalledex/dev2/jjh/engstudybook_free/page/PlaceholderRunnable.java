/*
 * Runnable that keeps a reference to the JavaScript extension, but its `run` method performs no
 * work.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

class PlaceholderRunnable implements Runnable {
    final ContentsActivity_record.JavaScriptExtention extention;

    PlaceholderRunnable(ContentsActivity_record.JavaScriptExtention extention) {
        this.extention = extention;
    }

    @Override
    public void run() {
    }
}
