package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.content.SharedPreferences;

import com.google.android.b.b.n;

class ShortcutInstallCallback implements n {
    final MainActivity activity;

    ShortcutInstallCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int stateCode) {
        SharedPreferences prefs = activity.getSharedPreferences("SHORTCUT", 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("install", true);
        editor.commit();
        activity.introImage.setOnClickListener(activity);
        activity.handler.sendMessageDelayed(activity.handler.obtainMessage(0), 2000L);
    }

    @Override
    public void b(int errorCode) {
        activity.runOnUiThread(new ShowError07Toast(this));
    }

    @Override
    public void c(int errorCode) {
        activity.runOnUiThread(new ShowError06Toast(this));
    }
}
