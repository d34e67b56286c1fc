/*
 * Handler that dismisses its owning TimedTextDialog on any message, ignoring the message contents.
 */
package com.jalledex.dev2.jjh.engstudybook_free.dialog;

import android.os.Handler;
import android.os.Message;

class DismissHandler extends Handler {
	final TimedTextDialog owner;

	DismissHandler(TimedTextDialog d) {
		owner = d;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		owner.dismiss();
	}
}
