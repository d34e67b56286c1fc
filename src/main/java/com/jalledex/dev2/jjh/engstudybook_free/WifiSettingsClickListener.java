package com.jalledex.dev2.jjh.engstudybook_free;

import android.content.Intent;
import android.view.View;

class WifiSettingsClickListener
        implements View.OnClickListener {
    final SampleDownloaderActivity activity;

    WifiSettingsClickListener(SampleDownloaderActivity paramSampleDownloaderActivity) {
        this.activity = paramSampleDownloaderActivity;
    }

    @Override
    public void onClick(View paramView) {
        Intent localIntent = new Intent("android.settings.WIFI_SETTINGS");
        this.activity.startActivity(localIntent);
    }
}
