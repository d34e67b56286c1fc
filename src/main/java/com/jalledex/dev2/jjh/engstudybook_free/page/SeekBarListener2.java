/*
 * Page seek bar listener for RecordActivity. Every progress change switches the shown page.
 * Starting a drag while the player is playing pauses it, stops all playback and sets pendingPlay.
 * Releasing refreshes the highlight and calls syncPositionToWord.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.widget.SeekBar;

import com.jalledex.dev2.jjh.engstudybook_free.audio.AudioPlayer;

class SeekBarListener2 implements SeekBar.OnSeekBarChangeListener {
    final RecordActivity activity;

    SeekBarListener2(RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so progress set by code also changes the page.
        this.activity.changePage(progress, true);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (this.activity.player.getState() == AudioPlayer.STATE_PLAYING) {
            this.activity.player.pause();
            this.activity.stopAllPlayback();
            this.activity.pendingPlay = true;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        this.activity.refreshPageHighlight();
        this.activity.syncPositionToWord();
    }
}
