/*
 * Receives the license check outcome for MainActivity. On allow, it stores install=true in the
 * SHORTCUT preferences, makes the activity the intro image's click listener and posts message 0 to
 * the activity handler after two seconds. On denial or an application error, it posts a toast
 * runnable to the UI thread that shows an error and finishes the activity.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.content.SharedPreferences;

import com.google.android.vending.licensing.LicenseCheckerCallback;

class ShortcutInstallCallback implements LicenseCheckerCallback {
    final MainActivity activity;

    ShortcutInstallCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void allow(int stateCode) {
        SharedPreferences prefs = activity.getSharedPreferences("SHORTCUT", 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("install", true);
        editor.commit();
        activity.introImage.setOnClickListener(activity);
        activity.handler.sendMessageDelayed(activity.handler.obtainMessage(0), 2000L);
    }

    @Override
    public void dontAllow(int errorCode) {
        activity.runOnUiThread(new ShowError07Toast(this));
    }

    @Override
    public void applicationError(int errorCode) {
        activity.runOnUiThread(new ShowError06Toast(this));
    }
}
