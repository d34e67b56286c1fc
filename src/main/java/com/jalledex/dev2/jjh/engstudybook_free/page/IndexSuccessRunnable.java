/*
 * Runs on the UI thread after a successful index load. It dismisses the loading dialog, refreshes
 * the list, and two seconds later sends message 0 to the activity's handler.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

class IndexSuccessRunnable implements Runnable {
    final IndexLoaderThread thread;

    IndexSuccessRunnable(IndexLoaderThread indexLoaderThread) {
        this.thread = indexLoaderThread;
    }

    @Override
    public void run() {
        this.thread.activity.loadingDialog.dismiss();
        this.thread.activity.refreshAdapter();
        this.thread.activity.handler.sendMessageDelayed(this.thread.activity.handler.obtainMessage(0), 2000);
    }
}
