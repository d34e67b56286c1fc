/*
 * Counts elapsed seconds: each second it increments a counter and sends it as arg1 to the
 * activity's UI handler.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import com.jalledex.dev2.jjh.engstudybook_free.common.AppUtils;

class TimerThread extends Thread {
	final ContentsActivity activity;
	TimerThread(ContentsActivity activity) { this.activity = activity; }
	
	private boolean running = false;
	private int seconds = 0;
	
	@Override
	public void interrupt() {
		// Clearing running first lets the loop end, since the catch below logs the interrupt and
		// keeps looping.
		running = false;
		super.interrupt();
	}
	
	@Override
	public void run() {
		running = true;
		
		while (running) {
			try {
				Thread.sleep(1000);
				seconds++;
				android.os.Message timeMsg = new android.os.Message();
				timeMsg.arg1 = seconds;
				activity.uiHandler.sendMessage(timeMsg);
			} catch (InterruptedException e) {
				AppUtils.logException(e);
			}
		}
	}
	
}
