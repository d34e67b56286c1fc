/*
 * Runnable holding a JavaScriptExtention reference whose run method is empty, so posting it has no
 * effect.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

class IdleRunnableThree implements Runnable {
    final RecordActivity.JavaScriptExtention extension;
    IdleRunnableThree(RecordActivity.JavaScriptExtention extension) {
        this.extension = extension;
    }

    public void run() {
    }
}
