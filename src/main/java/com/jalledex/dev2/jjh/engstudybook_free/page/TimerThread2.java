/*
 * Counts whole seconds on a background thread. Every 1000 ms it increments `seconds` and sends the
 * running total in `arg1` to `progressTextHandler`, until `interrupt()` clears `running`.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.os.Message;

import com.jalledex.dev2.jjh.engstudybook_free.common.AppUtils;

class TimerThread2 extends Thread {
    final ContentsActivity_record activity;

    TimerThread2(ContentsActivity_record activity) {
        this.activity = activity;
    }
    private int seconds = 0;
    private boolean running = false;

    public void interrupt() {
        this.running = false;
        super.interrupt();
    }

    public void run() {
        this.running = true;
        while(this.running) {
            try {
                Thread.sleep(1000);
                this.seconds += 1;
                // Only `arg1` is set, so `what` stays 0 for the handler.
                Message msg = new Message();
                msg.arg1 = this.seconds;
                this.activity.progressTextHandler.sendMessage(msg);
            }
            catch(InterruptedException e) {
                // Because `interrupt()` clears `running` first, the exception from `sleep` is
                // logged and the loop then exits.
                AppUtils.logException(e);
            }
        }
    }
}
