/*
 * Click handler that opens the system Wi-Fi settings screen on top of the downloader activity.
 */
package com.jalledex.dev2.jjh.engstudybook_free;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

class WifiSettingsClickListener
        implements View.OnClickListener {
    final SampleDownloaderActivity activity;

    WifiSettingsClickListener(SampleDownloaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The activity is not finished, so it stays on the back stack beneath the settings screen.
        this.activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }
}
