/*
 * Acts on a finished step in the record activity, chosen by the message's what. 0 clears the
 * record button and, in enabled record mode with the toggle checked, plays the next sentence. 1
 * clears repeat and starts recording. 2 clears repeat and, in loop mode, plays the recording.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.os.Handler;

class RecordStateHandler extends Handler {
	final ContentsActivity_record activity;
	RecordStateHandler(ContentsActivity_record activity){this.activity = activity;}
	
	@Override
	public void handleMessage(android.os.Message msg) {
		switch(msg.what) {
		case 0:
			activity.setRecordButtonState(false);
			
			if (ContentsActivity_record.mode == ContentsActivity_record.MODE_RECORD && ContentsActivity_record.isRecordEnabled) {
				if (activity.recordToggle.isChecked()) activity.playNextSentence();
			}
			break;
			
		case 1:
			activity.setRepeatButtonState(false);
			
			if (ContentsActivity_record.mode == ContentsActivity_record.MODE_RECORD && ContentsActivity_record.isRecordEnabled)
				activity.startRecodingFromCurrentPosition();

			break;
			
		case 2:
			activity.setRepeatButtonState(false);
			
			if (ContentsActivity_record.mode == ContentsActivity_record.MODE_RECORD_LOOP)
				activity.playRecordingOrStart();
			
			break;
		}
	}
}
