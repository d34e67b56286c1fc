/*
 * Background delay for TimedTextDialog. It sleeps delayMillis, sets timeUp, then asks the handler
 * to dismiss. An interrupt skips both steps and is only logged.
 */
package com.jalledex.dev2.jjh.engstudybook_free.dialog;

import com.jalledex.dev2.jjh.engstudybook_free.common.AppUtils;

class TimerThread extends Thread {
	final TimedTextDialog owner;

	TimerThread(TimedTextDialog d) {
		owner = d;
	}

	@Override
	public void run() {
		try {
			sleep(owner.delayMillis);
			owner.timeUp = true;

			if (owner.handler != null) {
				owner.handler.sendEmptyMessage(0);
			}
		} catch (InterruptedException e) {
			AppUtils.logException(e);
		}
	}
}
