/*
 * Runnable that keeps the JavaScript extension, but its `run` method is empty, so posting it has
 * no effect.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

class IdleRunnable implements Runnable {
    final ContentsActivity_record.JavaScriptExtention extention;

    IdleRunnable(ContentsActivity_record.JavaScriptExtention extention) {
        this.extention = extention;
    }

    @Override
    public void run() {
    }
}
