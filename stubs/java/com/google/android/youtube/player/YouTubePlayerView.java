/*
 * Stand-in for the YouTube Android Player API's YouTubePlayerView. No video can be played here:
 * initialize() reports success at once with a player that only keeps the id of the cued video
 * (getCuedVideo()).
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    private String cuedVideo;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        listener.onInitializationSuccess(this, new YouTubePlayer() {
            @Override
            public void cueVideo(String videoId) {
                cuedVideo = videoId;
            }
        }, false);
    }

    public String getCuedVideo() {
        return cuedVideo;
    }
}
