/*
 * Dismisses the record activity's loading dialog on a message whose arg1 is 0, skipping when the
 * dialog is null or not showing.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.os.Handler;
import android.os.Message;

class DismissDialogHandler extends Handler {
	final ContentsActivity_record activity;
	DismissDialogHandler(ContentsActivity_record activity){this.activity = activity;}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.arg1) {
		case 0:
			if (activity.loadingDialog != null && activity.loadingDialog.isShowing())
				activity.loadingDialog.dismiss();
			break;
		}
	}
	
}
