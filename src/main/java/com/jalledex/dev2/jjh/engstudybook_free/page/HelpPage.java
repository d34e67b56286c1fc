/*
 * A help screen that picks a title, a manual image and a YouTube video from the integer "MODE"
 * extra. onCreate reads mode, then starts the player view's initialization with this activity as
 * the callback. onInitializationSuccess uses the same mode to cue a video. Modes 2, 3 and 5 share
 * one title, image and video, and values other than 0 to 5 set no title or image and cue nothing.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalledex.dev2.jjh.engstudybook_free.R;
import com.jalledex.dev2.jjh.engstudybook_free.common.AppUtils;
import com.google.android.youtube.player.YouTubePlayerView;

public class HelpPage extends YouTubePlayerActivity {

	LinearLayout imageLayout;
	ImageView helpImage;
	TextView titleText;
	int mode;

	@Override
	protected com.google.android.youtube.player.YouTubePlayer.Provider getYouTubePlayer() {
		return null;
	}

	@Override
	public void onInitializationSuccess(com.google.android.youtube.player.YouTubePlayer.Provider provider, com.google.android.youtube.player.YouTubePlayer youTubePlayer, boolean wasRestored)
	{
		// A restored player keeps its earlier state, so no video is cued again.
		if (wasRestored) return;

		// cueVideo prepares the video without starting playback. The mapping here must stay in
		// step with the title and image switch in onCreate.
		switch (mode) {
            default:
                break;
            case 0:
                youTubePlayer.cueVideo("xhCKTOItpvI");
                break;
            case 1:
                youTubePlayer.cueVideo("J96koyU_J_Y");
                break;
            case 2:
            case 3:
            case 5:
                youTubePlayer.cueVideo("5zkdldfC9NU");
                break;
            case 4:
                youTubePlayer.cueVideo("viYAev7y9po");
                break;
        }
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.helppage_layout);
		// A missing extra gives mode 0. It is read before initialize, because the callback depends
		// on it.
		mode = this.getIntent().getIntExtra("MODE", 0);
		
		((YouTubePlayerView)this.findViewById(R.id.youtube_view)).initialize(AppUtils.youTubeApiKey, this);
		
		imageLayout = (LinearLayout) findViewById(R.id.help_imagelayout);
		helpImage = (ImageView) findViewById(R.id.help_image);
		titleText = (TextView) findViewById(R.id.help_title);
		
		switch (mode) {
		case 0:
			titleText.setText(R.string.title_help01);
			helpImage.setBackgroundResource(R.drawable.manual1);
			break;
		case 1:
			titleText.setText(R.string.title_help02);
			helpImage.setBackgroundResource(R.drawable.manual2);
			break;
		case 2:
		case 3:
		case 5:
			titleText.setText(R.string.title_help03);
			helpImage.setBackgroundResource(R.drawable.manual3);
			break;
		case 4:
			titleText.setText(R.string.title_help04);
			helpImage.setBackgroundResource(R.drawable.manual4);
			break;
		default:
			break;
		}
	}
}
