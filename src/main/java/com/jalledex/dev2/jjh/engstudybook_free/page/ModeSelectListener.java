/*
 * Applies a study-mode choice to the record activity. Choices 1 to 3 set playback speed 2, 1.5 or
 * 1, turn recording off, use button layout 1 and check the toggle. Choice 4 keeps speed 1, enables
 * recording, uses layout 2 and unchecks the toggle.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import com.jalledex.dev2.jjh.engstudybook_free.listener.ResultListener;

class ModeSelectListener implements ResultListener {
	final ContentsActivity_record activity;
	ModeSelectListener(ContentsActivity_record activity) {this.activity = activity;}
	
	@Override
	public void onResult(int choice) {
		switch (choice) {
		case 1:
			activity.playbackSpeed = 2.f;
			ContentsActivity_record.isRecordEnabled = false;
			activity.setButtonLayout(1, true);
			activity.recordToggle.setChecked(true);
			break;
			
		case 2:
			activity.playbackSpeed = 1.5f;
			ContentsActivity_record.isRecordEnabled = false;
			activity.setButtonLayout(1, true);
			activity.recordToggle.setChecked(true);
			break;
			
		case 3:
			activity.playbackSpeed = 1.f;
			ContentsActivity_record.isRecordEnabled = false;
			activity.setButtonLayout(1, true);
			activity.recordToggle.setChecked(true);
			break;

		case 4:
			activity.playbackSpeed = 1.f;
			ContentsActivity_record.isRecordEnabled = true;
			activity.setButtonLayout(2, true);
			activity.recordToggle.setChecked(false);
			break;
		}
			
		// Runs for any choice, including values outside 1 to 4 that change no settings. It clears
		// the loading and button states, enters MODE_RECORD, and refreshes word position, fonts
		// and recordings.
		activity.showLoading(false);
		activity.setLoadingState(false);
		activity.setRepeatButtonState(false);
		activity.setMode(ContentsActivity_record.MODE_RECORD);
		activity.hideTextInfo();
		activity.updateWordPosition();
		activity.resetFontAndRecodes();
		activity.setRepeatButtonState(false);
		activity.setRecordButtonState(false);
		activity.setPlayButtonState(false);
	}
}
