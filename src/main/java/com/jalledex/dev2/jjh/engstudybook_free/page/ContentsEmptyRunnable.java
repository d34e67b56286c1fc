/*
 * Runnable that holds a ContentsActivity and a restart flag, but its run method is empty, so
 * posting it does no work.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

class ContentsEmptyRunnable implements Runnable {
    final ContentsActivity activity;
    private final boolean shouldRestart;

    ContentsEmptyRunnable(ContentsActivity activity, boolean restartPlayback) {
        this.activity = activity;
        this.shouldRestart = restartPlayback;
    }

    @Override
    public void run() {
    }
}
