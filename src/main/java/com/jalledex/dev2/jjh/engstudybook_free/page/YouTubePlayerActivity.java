/*
 * Base for YouTube player screens. On an initialization failure it shows the library's recovery
 * dialog for user-recoverable errors and a long toast otherwise. When the recovery dialog returns,
 * it initializes the player again. Subclasses supply the provider.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.content.Intent;
import android.widget.Toast;

import com.jalledex.dev2.jjh.engstudybook_free.R;
import com.jalledex.dev2.jjh.engstudybook_free.common.AppUtils;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

public abstract class YouTubePlayerActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener
{
    /**
     * Request code that ties the recovery dialog's result back to onActivityResult.
     */
    private static final int REQUEST_RECOVER = 1;

    protected abstract YouTubePlayer.Provider getYouTubePlayer();

    // implements YouTubePlayer.OnInitializedListener
    @Override
    public void onInitializationFailure(YouTubePlayer.Provider player, YouTubeInitializationResult result) {
        if (result.isUserRecoverableError()) {
            result.getErrorDialog(this, REQUEST_RECOVER).show();
        } else {
            // error_player is a format string whose placeholder receives the result's text.
            Toast.makeText(this, String.format(getString(R.string.error_player), result.toString()), Toast.LENGTH_LONG)
                    .show();
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_RECOVER) {
            // The retry uses the app's API key and this activity as the initialization listener
            // again.
            getYouTubePlayer().initialize(AppUtils.youTubeApiKey, this);
        }
    }
}
