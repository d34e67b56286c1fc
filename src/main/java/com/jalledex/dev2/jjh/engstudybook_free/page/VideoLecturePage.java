/*
 * Activity that shows a YouTube video above a WebView of page text: onCreate reads the page HTML,
 * contents id and video id from the intent, starts the player view and loads the HTML. The video
 * is cued once the player is initialised, and a VideoHideHandler message is sent shortly after the
 * text loads.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;

import com.jalledex.dev2.jjh.engstudybook_free.R;
import com.jalledex.dev2.jjh.engstudybook_free.common.AppUtils;
import com.google.android.youtube.player.YouTubePlayerView;

public class VideoLecturePage extends YouTubePlayerActivity {

    String contentsId;

    private String pageData;
    String youtubeId;

    /**
     * Bound to this activity; receives the what-0 message that initWebView sends 10 ms after
     * loading the page.
     */
    public Handler handler = new VideoHideHandler(this);

    WebView webView;

    private void initWebView() {
        webView = (WebView) findViewById(R.id.web_text);
        webView.getSettings().setJavaScriptEnabled(true);


        // The base URL under android_asset lets relative references in the HTML resolve to bundled
        // assets.
        webView.loadDataWithBaseURL("file:///android_asset/"
                + ContentsActivity.defaultPageName, pageData,
                "", "", "");
        handler.sendEmptyMessageDelayed(0, 10L);
    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videolecturepage_layout);

        Intent intent = getIntent();

        pageData = intent.getStringExtra("DATA");
        contentsId = intent.getStringExtra("Contents_ID");


        youtubeId = intent.getStringExtra("YOUTUBE");

        YouTubePlayerView youTubeView = (YouTubePlayerView) findViewById(R.id.youtube_view);
        // Initialisation is asynchronous; onInitializationSuccess later receives the player and
        // cues youtubeId.
        youTubeView.initialize(AppUtils.youTubeApiKey, this);

        // initWebView needs pageData, so it runs after the intent extras are read.
        initWebView();
    }

    @Override
    protected com.google.android.youtube.player.YouTubePlayer.Provider getYouTubePlayer() {
        return null;
    }

    @Override
    public void onInitializationSuccess(com.google.android.youtube.player.YouTubePlayer.Provider provider,
                  com.google.android.youtube.player.YouTubePlayer youTubePlayer, boolean wasRestored) {
        // A restored player keeps its video, so cueing happens only on a fresh start; cueVideo
        // loads without starting playback.
        if (!wasRestored) {
            youTubePlayer.cueVideo(youtubeId);
        }
    }


}
