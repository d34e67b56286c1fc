/*
 * Downloads one chapter's files in the background and drives the list page's download panel while
 * it runs. onPreExecute shows the panel and resets its bar, count and texts. download then fetches
 * each file over HTTP into the app's data folder and publishes byte progress. showResult hides the
 * panel and either shows an error toast or refreshes the list. These steps share state through the
 * activity's downloading, downloadCount and downloadError fields, and the raw AsyncTask overrides
 * only cast their arguments and forward to the typed methods.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.jalledex.dev2.jjh.engstudybook_free.R;
import com.jalledex.dev2.jjh.engstudybook_free.common.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;

class DownloadChapterTask extends AsyncTask {
    final ListPageActivity activity;

    DownloadChapterTask(ListPageActivity listPageActivity) {
        this.activity = listPageActivity;
    }

    /**
     * The first parameter is the one-based chapter number. Returns -1 on success or the stored
     * error code: 1 for a socket timeout, 2 for a malformed URL, 3 for any other I/O error and 4
     * for anything else.
     */
    protected Integer download(Integer... params) {
        // onPreExecute zeroes downloadCount, so after one run it is 1; showResult refreshes the
        // list only while it stays under 4.
        this.activity.downloadCount++;
        this.activity.downloadError = -1;
        int fileindex = params[0].intValue();
        try {
            // Files go under the app's data folder, then a folder for the current tab path, then
            // one for the contents path. mkdirs creates any missing levels.
            File file = new File("/data/data/" + this.activity.getPackageName() + "/" + this.activity.tabPaths[this.activity.contentsType] + "/" + this.activity.contentsPath + "/");
            if (!file.isDirectory()) {
                file.mkdirs();
            }
            // A chapter is three files sharing one base name, the contents path plus the two-digit
            // chapter, and differing only in these endings.
            String[] endings = {".mp3", ".syncdata", ".html"};
            // When the activity's loading flag is set, the loop starts at 1, skipping the audio
            // file and fetching only the other two.
            int index = this.activity.loading ? 1 : 0;
            String indexString = fileindex < 10 ? "0" + fileindex : "" + fileindex;
            while (index < endings.length) {
                // Spaces become %20 so the URL stays valid. For example, contents path "ab" and
                // chapter 3 request "ab03.mp3", then "ab03.syncdata", then "ab03.html".
                String urlstr = ("http://www.media-host.example/mobile/" + this.activity.tabPaths[this.activity.contentsType] + "/" + this.activity.contentsPath + "/" + this.activity.contentsPath + indexString + endings[index]).replace(" ", "%20");
                HttpURLConnection conn = (HttpURLConnection) new URL(urlstr).openConnection();
                conn.setRequestMethod("GET");
                conn.setDoOutput(false);
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                conn.connect();
                FileOutputStream fos = new FileOutputStream(new File(file, this.activity.contentsPath + indexString + endings[index]));
                InputStream is = conn.getInputStream();
                int size = conn.getContentLength();
                int len = 0;
                byte[] buf = new byte[1024];
                while (true) {
                    int read = is.read(buf);
                    if (read <= 0) {
                        break;
                    }
                    fos.write(buf, 0, read);
                    len += read;
                    // only the first two files report progress
                    if (index < 2) {
                        // Each update carries the bytes read so far, the total bytes and the
                        // one-based file number, which updateProgress shows as "n/2".
                        publishProgress(new Long[]{Long.valueOf(len), Long.valueOf(size), Long.valueOf(index + 1)});
                    }
                }
                fos.close();
                index++;
            }
        } catch (SocketTimeoutException e) {
            // A timeout stores code 1 without a stack trace. The SocketTimeoutException and
            // MalformedURLException catches must stay above IOException, because Java rejects a
            // subclass catch placed after its superclass.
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

        return this.activity.downloadError;
    }

    /**
     * Runs on the UI thread after download; a result of -1 means every file arrived.
     */
    protected void showResult(Integer result) {
        this.activity.downloading = false;
        this.activity.downloadBackground.setVisibility(View.INVISIBLE);
        if (result.intValue() != -1) {
            // Code 1 shows the timeout message, and codes 2 to 4 share one general error message.
            switch (result.intValue()) {
                case 1:
                    Toast.makeText(this.activity.getApplicationContext(), R.string.main_error04, Toast.LENGTH_LONG).show();
                    return;
                case 2:
                case 3:
                case 4:
                    Toast.makeText(this.activity.getApplicationContext(), R.string.main_error05, Toast.LENGTH_LONG).show();
                    return;
                default:
                    return;
            }
        } else if (this.activity.downloadCount < 4) {
            this.activity.refreshAdapter();
        }
    }

    /**
     * Receives bytes read, total bytes and file number. Shifting right by 8 divides by 256 so
     * large byte counts fit the bar's int range; for example, a 5,000,000-byte total becomes a max
     * of 19531.
     */
    protected void updateProgress(Long... values) {
        this.activity.downloadProgressBar.setMax((int) (values[1].longValue() >> 8));
        this.activity.downloadProgressBar.setProgress((int) (values[0].longValue() >> 8));
        this.activity.countText.setText(values[2] + "/2");
        // The percentage uses the raw byte counts, not the shifted ones, so 250,000 of 1,000,000
        // shows 25%.
        this.activity.percentText.setText(Long.toString((values[0].longValue() * 100) / values[1].longValue()) + "%");
        this.activity.fractionText.setText(AppUtils.formatSizeProgress(values[0].longValue(), values[1].longValue()));
        super.onProgressUpdate(values);
    }

    @Override
    protected Object doInBackground(java.lang.Object[] params) {
        return download((Integer[]) params);
    }

    @Override
    protected void onPostExecute(Object params) {
        showResult((Integer) params);
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before download and puts the panel at file 1 of 2, 0%.
        this.activity.downloading = true;
        // The count is reset here rather than in download, so each new task counts from zero.
        this.activity.downloadCount = 0;
        this.activity.downloadBackground.setVisibility(View.VISIBLE);
        this.activity.downloadProgressBar.setMax(100);
        this.activity.downloadProgressBar.setProgress(0);
        this.activity.countText.setText("1/2");
        this.activity.percentText.setText("0%");
        this.activity.fractionText.setText("");
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        updateProgress((Long[]) values);
    }
}
