/*
 * Thread-based chapter download. run fetches a chapter's files over HTTP into the app's data
 * folder and records an error code on the activity. It then posts DownloadResultRunnable to the UI
 * thread to report the outcome. The chapter is chosen by setting fileIndex before start. Unlike
 * DownloadChapterTask, this publishes no progress, and each run adds one to the activity's
 * downloadCount without resetting it.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalledex.dev2.jjh.engstudybook_free.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;

class DownloadThread extends Thread {
    /**
     * One-based chapter number, default 1. Set it before start, because run reads it once to build
     * the two-digit file name.
     */
    public int fileIndex = 1;
    final ListPageActivity activity;

    DownloadThread(ListPageActivity listPageActivity) {
        this.activity = listPageActivity;
    }

    @Override
    public void interrupt() {
        super.interrupt();
    }

    @Override
    public void run() {
        this.activity.downloadCount++;
        // -1 means no error; the catches below overwrite it.
        this.activity.downloadError = -1;
        try {
            File file = new File("/data/data/" + this.activity.getPackageName() + "/" + this.activity.tabPaths[this.activity.contentsType] + "/" + this.activity.contentsPath + "/");
            if (!file.isDirectory()) {
                file.mkdirs();
            }
            String[] endings = {".mp3", ".syncdata", ".html"};
            // With loading set, index 0, the audio file, is skipped.
            int index = this.activity.loading ? 1 : 0;
            String indexString = this.fileIndex < 10 ? "0" + this.fileIndex : "" + this.fileIndex;
            // These lookups store the panel views in the activity's fields, which
            // DownloadResultRunnable then uses to hide the panel.
            this.activity.downloadBackground = (RelativeLayout) this.activity.findViewById(R.id.down_dialog_bg);
            this.activity.fractionText = (TextView) this.activity.findViewById(R.id.progressAsFraction);
            this.activity.percentText = (TextView) this.activity.findViewById(R.id.progressAsPercentage);
            this.activity.countText = (TextView) this.activity.findViewById(R.id.progressAsCount);
            this.activity.downloadProgressBar = (ProgressBar) this.activity.findViewById(R.id.progressBar);
            while (index < endings.length) {
                // For example, contents path "ab" with fileIndex 3 requests "ab03" with each
                // ending, with spaces turned into %20.
                String urlstr = ("http://www.media-host.example/mobile/" + this.activity.tabPaths[this.activity.contentsType] + "/" + this.activity.contentsPath + "/" + this.activity.contentsPath + indexString + endings[index]).replace(" ", "%20");
                HttpURLConnection conn = (HttpURLConnection) new URL(urlstr).openConnection();
                conn.setRequestMethod("GET");
                conn.setDoOutput(false);
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                conn.connect();
                // Each file is written under the same base name as in the URL, inside the folder
                // created above.
                FileOutputStream fos = new FileOutputStream(new File(file, this.activity.contentsPath + indexString + endings[index]));
                InputStream is = conn.getInputStream();
                byte[] buf = new byte[1024];
                while (true) {
                    int len = is.read(buf);
                    if (len <= 0) {
                        break;
                    }
                    fos.write(buf, 0, len);
                }
                fos.close();
                index++;
            }
        } catch (SocketTimeoutException e) {
            this.activity.downloadError = 1;
        } catch (MalformedURLException e) {
            e.printStackTrace();
            this.activity.downloadError = 2;
        } catch (IOException e) {
            e.printStackTrace();
            this.activity.downloadError = 3;
        } catch (Exception e) {
            this.activity.downloadError = 4;
        }
        // Every exception is caught above, so this is reached after success or any failure, and
        // the panel is always handed back to the UI thread.
        this.activity.runOnUiThread(new DownloadResultRunnable(this));
    }
}
