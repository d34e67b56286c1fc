/*
 * Keeps the page seek bar and playback of ContentsActivity in step: each progress change jumps to
 * that page, playback is paused while the thumb is dragged, and the view and play position are
 * refreshed when the drag ends.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.widget.SeekBar;

import com.jalledex.dev2.jjh.engstudybook_free.audio.AudioPlayer;

/**
 * 페이지 수 변화 및 문장 변화에 따른 처리를 해준다.
 */
class ContentsSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final ContentsActivity activity;

    ContentsSeekBarListener(ContentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        // fromUser is not checked, so progress set from code, such as page turns by
        // ContentsTextColorHandler, also jumps the page.
        activity.goToPage(progress, true);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (activity.audioPlayer.getState() == AudioPlayer.STATE_PLAYING) {
            activity.audioPlayer.pause();
            activity.stopAllPlayback();
            // Set only when audio was playing as the drag began, recording that playback was
            // interrupted.
            activity.autoPlayPending = true;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        activity.refreshPageView();
        activity.syncPlayPosition();
    }
}
