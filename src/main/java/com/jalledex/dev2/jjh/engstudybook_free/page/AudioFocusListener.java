/*
 * Handles audio focus changes for the contents activity. Only a permanent focus loss is acted on;
 * every other change is ignored.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.media.AudioManager;

import com.jalledex.dev2.jjh.engstudybook_free.audio.AudioPlayer;

class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
	final ContentsActivity activity;
	AudioFocusListener(ContentsActivity activity) {this.activity = activity;}

	@Override
	public void onAudioFocusChange(int focusChange) {
		switch (focusChange) {
		case AudioManager.AUDIOFOCUS_LOSS:
			activity.stopAllPlayback();
			// This is checked after stopAllPlayback, so onTap runs only if the player still
			// reports playing while in home mode.
			if (ContentsActivity.currentMode == ContentsActivity.modeHome && activity.audioPlayer.getState() == AudioPlayer.STATE_PLAYING) {
				activity.onTap();
				
			}
			break;
		}
	}
	
}
