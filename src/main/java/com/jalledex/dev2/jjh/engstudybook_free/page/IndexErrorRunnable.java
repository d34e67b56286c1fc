/*
 * Runs on the UI thread when IndexLoaderThread fails to fetch the chapter index. It dismisses the
 * loading dialog, then sets the network dialog's title and cancel and OK labels over a transparent
 * window background.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.jalledex.dev2.jjh.engstudybook_free.R;

class IndexErrorRunnable implements Runnable {
    final IndexLoaderThread thread;

    IndexErrorRunnable(IndexLoaderThread indexLoaderThread) {
        this.thread = indexLoaderThread;
    }

    @Override
    public void run() {
        // The loading dialog is dismissed first so it does not remain under the network dialog.
        this.thread.activity.loadingDialog.dismiss();
        this.thread.activity.networkDialog.setContentAndButtons(this.thread.activity.getString(R.string.popup_title06), "", this.thread.activity.getString(R.string.popup_cancel), this.thread.activity.getString(R.string.popup_ok));
        this.thread.activity.networkDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
