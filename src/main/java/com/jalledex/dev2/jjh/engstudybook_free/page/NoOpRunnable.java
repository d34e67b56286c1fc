/*
 * Runnable holding a RecordActivity and an animated flag; its run takes no action.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

class NoOpRunnable implements Runnable {
    private final boolean animated;
    final RecordActivity activity;

    NoOpRunnable(RecordActivity activity, boolean animated) {
        this.activity = activity;
        this.animated = animated;
    }

    @Override
    public void run() {

    }
}
