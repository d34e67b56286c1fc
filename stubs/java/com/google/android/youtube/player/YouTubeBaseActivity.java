/*
 * Stand-in for the YouTube Android Player API's YouTubeBaseActivity: a plain Activity, as no
 * YouTube service can be had here.
 */
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
