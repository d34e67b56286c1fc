/*
 * Runs on the UI thread after the notice version fetch fails. It dismisses the loading dialog,
 * hides the intro image, fills the network dialog with the error title, an empty body and the
 * cancel and ok labels, and makes its window background transparent.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.jalledex.dev2.jjh.engstudybook_free.R;

class NoticeErrorRunnable implements Runnable {

	NoticeErrorRunnable(NoticeFetchThread thread) {
		mThread = thread;
	}

	@Override
	public void run() {
		mThread.mActivity.loadingDialog.dismiss();
		mThread.mActivity.introImage.setVisibility(View.INVISIBLE);
		mThread.mActivity.networkDialog.setContentAndButtons(mThread.mActivity.getString(R.string.popup_title06), "", mThread.mActivity.getString(R.string.popup_cancel), mThread.mActivity.getString(R.string.popup_ok));
		mThread.mActivity.networkDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		return;
	}

	final NoticeFetchThread mThread;
}
