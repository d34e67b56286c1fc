/*
 * Plays one recording at a time: prepare releases any earlier player, loads the path and starts at
 * once. Completion and stop both release the player, then report through onRecordPlayComplete or
 * onRecordPlayStop respectively. After either one, pause and resume do nothing until the next
 * prepare.
 */
package com.jalledex.dev2.jjh.engstudybook_free.audio;

import android.media.MediaPlayer;

import com.jalledex.dev2.jjh.engstudybook_free.common.AppUtils;
import com.jalledex.dev2.jjh.engstudybook_free.listener.PlayerEventListener;

import java.io.IOException;

/**
 * 녹음 파일(wav) 플레이어: prepare 하면 바로 재생한다. 상태 코드는 AudioPlayer 와 같다 (처음은 1004)
 */
public class SimpleAudioPlayer implements MediaPlayer.OnCompletionListener {
    private MediaPlayer player;
    private int state = AudioPlayer.STATE_RELEASED;
    private PlayerEventListener listener;

    public void setListener(PlayerEventListener listener) {
        this.listener = listener;
    }

    public void prepare(String path) {
        release();
        player = new MediaPlayer();
        player.setOnCompletionListener(this);
        try {
            player.setDataSource(path);
            player.prepare();
            player.start();
            // PLAYING is set only after start succeeds; on IOException, release leaves the state
            // RELEASED.
            state = AudioPlayer.STATE_PLAYING;
        } catch (IOException e) {
            AppUtils.logException(e);
            release();
        }
    }

    public void pause() {
        if (player != null) {
            player.pause();
            // No position is kept here; resume relies on the MediaPlayer continuing where it
            // paused.
            state = AudioPlayer.STATE_PAUSED;
        }
    }

    public void resume() {
        if (player != null) {
            player.start();
            state = AudioPlayer.STATE_PLAYING;
        }
    }

    public void stop() {
        release();
        if (listener != null) {
            listener.onRecordPlayStop();
        }
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        state = AudioPlayer.STATE_RELEASED;
    }

    public int getState() {
        return state;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        release();
        if (listener != null) {
            listener.onRecordPlayComplete();
        }
    }
}
