/*
 * Reacts to a license check. On allow, it stores the install flag, sets the activity as the intro
 * image's click listener and sends handler message 0 after one second. On refusal or an
 * application error, it posts a toast-and-finish step to the UI thread.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.content.SharedPreferences;

import com.google.android.vending.licensing.LicenseCheckerCallback;

class BookListPlayerListener implements LicenseCheckerCallback   {
    final BookListPageActivity activity;

    BookListPlayerListener(BookListPageActivity activity)
    {
        this.activity = activity;
    }

    public void allow(int arg0) {
        SharedPreferences prefs = activity.getSharedPreferences("SHORTCUT", activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("install", true);
        // commit writes synchronously, so the flag is stored before the listener and the delayed
        // message are set up.
        editor.commit();

        activity.introImage.setOnClickListener(activity);
        activity.handler.sendMessageDelayed(activity.handler.obtainMessage(0), 1000);
    }

    public void dontAllow(int arg0) {
        activity.runOnUiThread(new PlayerErrorToast07(this));
    }

    public void applicationError(int arg0) {
        activity.runOnUiThread(new PlayerErrorToast06(this));
    }
}
