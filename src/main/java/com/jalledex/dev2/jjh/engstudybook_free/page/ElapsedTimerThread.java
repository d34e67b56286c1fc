/*
 * Counts elapsed seconds on a background thread for the record screen. Once per second it sends
 * the running total to the screen's uiHandler as arg1, until interrupted.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.os.Message;

import com.jalledex.dev2.jjh.engstudybook_free.common.AppUtils;

class ElapsedTimerThread extends Thread {
    final RecordActivity activity;
    private boolean running = false;
    private int seconds = 0;

    ElapsedTimerThread(RecordActivity activity) {
        this.activity = activity;
    }

    public void interrupt() {
        // The flag is cleared before interrupting, so the loop ends once the interrupted sleep has
        // been caught and logged.
        running = false;
        super.interrupt();
    }

    public void run() {
        running = true;
        while (running) {
            try {
                Thread.sleep(1000);
                seconds++;
                Message timerMsg = new Message();
                // After three ticks, for example, the message carries arg1 = 3.
                timerMsg.arg1 = seconds;
                activity.uiHandler.sendMessage(timerMsg);
            } catch (InterruptedException e) {
                AppUtils.logException(e);
            }
        }
    }
}
