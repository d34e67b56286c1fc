/*
 * Plays one chapter file through a MediaPlayer while keeping its own state code and a saved
 * position in milliseconds. prepare builds a fresh player and releases any earlier one;
 * startPlayback prepares only when no player exists, then seeks to the saved position and starts.
 * pause stores the live position before pausing, so the next startPlayback resumes there, and
 * completion resets the position to 0 and tells the listener. stop adds onPlayerStop to pause,
 * while release drops the player entirely.
 */
package com.jalledex.dev2.jjh.engstudybook_free.audio;

import android.media.MediaPlayer;

import com.jalledex.dev2.jjh.engstudybook_free.common.AppUtils;
import com.jalledex.dev2.jjh.engstudybook_free.listener.CompletionListener;

import java.io.IOException;

/**
 * 챕터 mp3 플레이어
 * 상태: 1000 준비됨, 1001 재생 중, 1002 일시 정지(위치 유지), 1003 끝까지 재생됨, 1004 해제됨
 */
public class AudioPlayer implements MediaPlayer.OnCompletionListener {
    public static final int STATE_PREPARED = 1000;
    public static final int STATE_PLAYING = 1001;
    public static final int STATE_PAUSED = 1002;
    public static final int STATE_COMPLETED = 1003;
    public static final int STATE_RELEASED = 1004;

    private MediaPlayer player;
    private int state = STATE_RELEASED;
    private int position;
    private CompletionListener listener;

    public void prepare(String path) {
        release();
        player = new MediaPlayer();
        player.setOnCompletionListener(this);
        try {
            player.setDataSource(path);
            player.prepare();
        } catch (IOException e) {
            AppUtils.logException(e);
            // After a failed prepare the player is null and the state is RELEASED, so
            // startPlayback returns without playing.
            release();
            return;
        }
        position = 0;
        state = STATE_PREPARED;
    }

    public void setListener(CompletionListener listener) {
        this.listener = listener;
    }

    // 준비된 음원이 있으면 path 는 쓰지 않는다
    public void startPlayback(String path) {
        if (player == null) {
            prepare(path);
        }
        // Covers a failed prepare and a second start while already playing; from COMPLETED it
        // replays from 0, the position onCompletion left.
        if (player == null || state == STATE_PLAYING) {
            return;
        }
        player.seekTo(position);
        player.start();
        state = STATE_PLAYING;
    }

    public void pause() {
        // The position is captured only while actually playing; from PREPARED or COMPLETED the
        // state still becomes PAUSED with the position unchanged.
        if (player != null && state == STATE_PLAYING) {
            position = player.getCurrentPosition();
            player.pause();
        }
        if (player != null) {
            state = STATE_PAUSED;
        }
    }

    // 문장 끝에서 멈춘다: 준비 상태는 그대로 두고 다음 startPlayback 에서 이어서 재생
    public void stop() {
        pause();
        if (listener != null) {
            listener.onPlayerStop();
        }
    }

    public void reset() {
        pause();
        // pause runs first, so its captured position is replaced by 0 and the next startPlayback
        // starts from the beginning.
        seekTo(0);
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        state = STATE_RELEASED;
    }

    public int getState() {
        return state;
    }

    /**
     * Overwrites the code without touching the player, so the code can disagree with what the
     * MediaPlayer is doing.
     */
    public void setState(int state) {
        this.state = state;
    }

    public int getCurrentPosition() {
        // Returns the live position only while playing and the saved one otherwise, e.g. 4200
        // after a pause at 4.2 s.
        if (player != null && state == STATE_PLAYING) {
            return player.getCurrentPosition();
        }
        return position;
    }

    public void seekTo(int millis) {
        position = millis;
        if (player != null) {
            player.seekTo(millis);
        }
    }

    /**
     * Changes only the saved position, which takes effect at the next startPlayback's seekTo.
     */
    public void setPosition(int millis) {
        position = millis;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        position = 0;
        state = STATE_COMPLETED;
        if (listener != null) {
            listener.onPlayerComplete();
        }
    }
}
