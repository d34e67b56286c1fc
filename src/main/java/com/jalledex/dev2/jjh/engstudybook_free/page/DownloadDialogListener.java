/*
 * Handles the answer to the download or network dialog. Result 1 closes the list page. Result 2
 * retries the chapter index load: it interrupts any live loader, starts a fresh IndexLoaderThread
 * for the same activity, and shows the loading dialog over a transparent window.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.jalledex.dev2.jjh.engstudybook_free.listener.ResultListener;

class DownloadDialogListener implements ResultListener {
    final ListPageActivity activity;

    DownloadDialogListener(ListPageActivity listPageActivity) {
        this.activity = listPageActivity;
    }

    @Override
    public void onResult(int result) {
        switch (result) {
            case 1:
                this.activity.finish();
                return;
            case 2:
                if (this.activity.indexLoader != null && !this.activity.indexLoader.isInterrupted()) {
                    this.activity.indexLoader.interrupt();
                }
                // The new thread replaces the reference in indexLoader, so a later retry
                // interrupts this one.
                this.activity.indexLoader = new IndexLoaderThread(this.activity);
                this.activity.indexLoader.start();
                this.activity.loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                this.activity.loadingDialog.show();
                return;
            default:
                return;
        }
    }
}
