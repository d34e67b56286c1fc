/*
 * Holds a JavaScriptExtention reference; its run body is empty and changes no state when executed.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

class IdleRunnableTwo implements Runnable {
    final RecordActivity.JavaScriptExtention extension;
    IdleRunnableTwo(RecordActivity.JavaScriptExtention extension) {
        this.extension = extension;
    }

    public void run() {
    }
}
