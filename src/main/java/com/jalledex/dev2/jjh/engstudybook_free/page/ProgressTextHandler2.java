package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.os.Handler;

class ProgressTextHandler2 extends Handler {
	final ContentsActivity_record activity;
	ProgressTextHandler2(ContentsActivity_record activity){this.activity = activity;}
	
	@Override
	public void handleMessage(android.os.Message msg) {
		// arg1 carries the elapsed time.
		int timeValue = msg.arg1;
		
		if (activity.playWordInfoText != null) {
			String currentText = activity.playWordInfoText.getText().toString();
			// Only the first token of the existing text is kept, then the time is appended.
			currentText = activity.getFirstToken(currentText);
			currentText = currentText + ", 진행시간 : " + timeValue;
			activity.playWordInfoText.setText(currentText);
		}
	}

}
