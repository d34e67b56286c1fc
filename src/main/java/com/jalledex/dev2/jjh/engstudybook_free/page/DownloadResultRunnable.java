/*
 * Runs on the UI thread once DownloadThread finishes, hiding the download panel and reporting the
 * outcome stored in the activity's downloadError. Code 1 shows the timeout message, and codes 2 to
 * 4 a general error message. A value of -1 refreshes the chapter list while downloadCount is below
 * 4.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.view.View;
import android.widget.Toast;

import com.jalledex.dev2.jjh.engstudybook_free.R;

class DownloadResultRunnable implements Runnable {
    final DownloadThread thread;

    DownloadResultRunnable(DownloadThread downloadThread) {
        this.thread = downloadThread;
    }

    @Override
    public void run() {
        this.thread.activity.downloadBackground.setVisibility(View.INVISIBLE);
        // The thread sets downloadError before posting this runnable, so the value reflects that
        // thread's run.
        if (this.thread.activity.downloadError != -1) {
            switch (this.thread.activity.downloadError) {
                case 1:
                    Toast.makeText(this.thread.activity.getApplicationContext(), R.string.main_error04, Toast.LENGTH_LONG).show();
                    return;
                case 2:
                case 3:
                case 4:
                    Toast.makeText(this.thread.activity.getApplicationContext(), R.string.main_error05, Toast.LENGTH_LONG).show();
                    return;
                default:
                    return;
            }
        } else if (this.thread.activity.downloadCount < 4) {
            this.thread.activity.downloadBackground.setVisibility(View.INVISIBLE);
            this.thread.activity.refreshAdapter();
        }
    }
}
