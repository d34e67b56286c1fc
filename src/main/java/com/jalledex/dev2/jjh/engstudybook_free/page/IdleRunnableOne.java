/*
 * Runnable that keeps a JavaScriptExtention reference; running it performs no work at all.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

class IdleRunnableOne implements Runnable {
    final RecordActivity.JavaScriptExtention extension;
    IdleRunnableOne(RecordActivity.JavaScriptExtention extension) {
        this.extension = extension;
    }

    public void run() {
    }
}
