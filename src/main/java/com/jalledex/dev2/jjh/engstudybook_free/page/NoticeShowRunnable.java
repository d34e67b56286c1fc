/*
 * Runs on the UI thread once the notice image is cached. It dismisses the loading dialog, shows
 * noti.jpg in the notice dialog with the record's second field as its text, and then saves the
 * notice version so the same notice is not fetched again.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import java.io.File;

class NoticeShowRunnable implements Runnable {

	NoticeShowRunnable(NoticeFetchThread thread) {
		mThread = thread;
	}

	@Override
	public void run() {
		mThread.mActivity.loadingDialog.dismiss();
		File cache = mThread.mActivity.getCacheDir();
		File textDir = new File(cache.getAbsolutePath());
		File tmpFile = new File(textDir, "noti.jpg");

		// A record with a single field, such as "5", shows the image with an empty string.
		if(mThread.mActivity.noticeItems.length > 1) {
			mThread.mActivity.notiDialog.showNotice(tmpFile.getPath(), mThread.mActivity.noticeItems[1]);
		}
		else
			mThread.mActivity.notiDialog.showNotice(tmpFile.getPath(), "");

		mThread.mActivity.notiDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		SharedPreferences settings = mThread.mActivity.getSharedPreferences("SHORTCUT", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// The first field is stored as the last-seen version; commit writes the preferences
		// synchronously, and its success result is ignored.
		editor.putInt("noti_ver", Integer.parseInt(mThread.mActivity.noticeItems[0]));
		editor.commit();

		return;
	}

	final NoticeFetchThread mThread;
}
