/*
 * Reacts to a lasting loss of audio focus by stopping all playback in the RecordActivity. Other
 * focus changes, including transient losses and gains, are ignored.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.media.AudioManager;

import com.jalledex.dev2.jjh.engstudybook_free.audio.AudioPlayer;

class AudioFocusListener2 implements AudioManager.OnAudioFocusChangeListener {
    final RecordActivity activity;

    AudioFocusListener2(RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAudioFocusChange(int change) {
        switch (change) {
            case AudioManager.AUDIOFOCUS_LOSS:
                this.activity.stopAllPlayback();
                // In view mode, if the player still reports playing after stopAllPlayback, onTap
                // is also called on the activity.
                if (RecordActivity.mode == RecordActivity.MODE_VIEW && this.activity.player.getState() == AudioPlayer.STATE_PLAYING) {
                    this.activity.onTap();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
