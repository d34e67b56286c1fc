/*
 * Runs on the UI thread after a MonthDownloadThread ends. It closes the loading dialog, then reads
 * the downloadError code the thread left on the activity. Code 1 (socket timeout) shows
 * main_error04, codes 2 to 4 show main_error05, and -1 means success.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.widget.Toast;

import com.jalledex.dev2.jjh.engstudybook_free.R;

class DownloadResultRunnable2 implements Runnable {
    final MonthDownloadThread downloadThread;

    DownloadResultRunnable2(MonthDownloadThread downloadThread) {
        this.downloadThread = downloadThread;
    }

    @Override
    public void run() {
        downloadThread.activity.loadingDialog.dismiss();
        if (downloadThread.activity.downloadError != -1) {
            switch (downloadThread.activity.downloadError) {
                case 1:
                    Toast.makeText(downloadThread.activity.getApplicationContext(), R.string.main_error04, Toast.LENGTH_LONG).show();
                    break;
                case 2:
                case 3:
                case 4:
                    Toast.makeText(downloadThread.activity.getApplicationContext(), R.string.main_error05, Toast.LENGTH_LONG).show();
                    break;
            }
        } else if (downloadThread.activity.downloadCount < 4) {
            downloadThread.activity.openChapter(true);
        }
    }
}
