/*
 * Links the page seek bar to the record activity. Every progress change, whether from the user or
 * from code, changes the page, and releasing the thumb refreshes read-mode colours.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.widget.SeekBar;

class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final ContentsActivity_record activity;
	SeekBarListener(ContentsActivity_record activity) {this.activity = activity;}
	
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {

		activity.changePage(progress, true);
	}
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}
	
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		activity.updateReadModeColors();
	}
}
