/*
 * Turns on the record activity's loading state when a message arrives with arg1 0; other arg1
 * values are ignored.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.os.Handler;

class RecordHandler extends Handler {
	final ContentsActivity_record activity;
	RecordHandler(ContentsActivity_record activity){this.activity = activity;}
	
	@Override
	public void handleMessage(android.os.Message msg) {
		switch (msg.arg1) {
		case 0:
			activity.setLoadingState(true);
			break;
		}
	};

}
