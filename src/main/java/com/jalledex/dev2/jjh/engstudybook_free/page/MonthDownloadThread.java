/*
 * Downloads one day's lesson files for MainActivity on a background thread. It builds zero-padded
 * month and day strings and creates a month folder and a day folder under the app's hidden
 * directory on external storage. It then fetches each file type over HTTP into that day folder.
 * Any caught failure is recorded as a code in activity.downloadError. DownloadResultRunnable2 is
 * then posted to the UI thread to close the dialog and act on the code.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;

class MonthDownloadThread extends Thread {
    final MainActivity activity;

    MonthDownloadThread(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void interrupt() {
        super.interrupt();
    }

    @Override
    public void run() {
        // Reset to -1 (success) before the attempt; a catch below overwrites it. The per-run
        // counter read by DownloadResultRunnable2 is bumped here too.
        activity.downloadError = -1;
        ++activity.downloadCount;
        try {
            String monthStr = "";
            String dayStr = "";
            // Values are padded to two digits: month 3 and day 7 give 03 and 07, so files land in
            // 03/0307 named 0307 plus their type.
            if (activity.month < 10) {
                monthStr = "0" + activity.month;
            } else {
                monthStr = activity.month + "";
            }
            if (activity.day < 10) {
                dayStr = "0" + activity.day;
            } else {
                dayStr = activity.day + "";
            }
            File baseFolder = new File("/sdcard/.EngStudyApp/");
            // mkdir creates only the last path element, so each level is created in turn from the
            // top down.
            if (!baseFolder.isDirectory()) {
                baseFolder.mkdir();
            }
            File monthFolder = new File("/sdcard/.EngStudyApp/" + monthStr + "/");
            if (!monthFolder.isDirectory()) {
                monthFolder.mkdir();
            }
            File file = new File("/sdcard/.EngStudyApp/"+monthStr+"/"+monthStr+dayStr+"/");
            if (!file.isDirectory()) {
                file.mkdir();
            }
            // File types are fetched in this order. When activity.filesExist is true, the loop
            // starts at index 1, skipping the .mp3 and fetching the other three.
            String[] fileTypes = {".mp3", ".syncdata", ".html", ".comment"};
            int i = activity.filesExist ? 1 : 0;
            while (i < fileTypes.length) {
                URL fileUrl = new URL("http://content.example:8080/everyday/" + monthStr + "/" + dayStr + "/" + monthStr + dayStr + fileTypes[i]);

                HttpURLConnection conn = (HttpURLConnection) fileUrl.openConnection();
                conn.setRequestMethod("GET");
                conn.setDoOutput(false);
                // Connect and read each time out after ten seconds, raising
                // SocketTimeoutException, which is reported as error 1.
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                conn.connect();
                File cacheFile = new File(file, "" + monthStr + dayStr + fileTypes[i]);
                FileOutputStream outputStream = new FileOutputStream(cacheFile);
                InputStream inputStream = conn.getInputStream();
                byte[] buffer = new byte[1024];
                // Copies in 1 KB chunks until read signals end of stream with -1.
                while (true) {
                    int bytes = inputStream.read(buffer);
                    if (bytes <= 0) {
                        break;
                    } else {
                        outputStream.write(buffer, 0, bytes);
                    }
                }
                outputStream.close();
                // i advances only after a file is fully written; any exception leaves the loop, so
                // later file types are not fetched.
                ++i;
            }
        } catch (SocketTimeoutException tex) {
            activity.downloadError = 1;
        } catch (MalformedURLException murl) {
            murl.printStackTrace();
            activity.downloadError = 2;
        } catch (IOException ioex) {
            ioex.printStackTrace();
            activity.downloadError = 3;
        } catch (Exception ex) {
            activity.downloadError = 4;
        }
        // Dialog dismissal and toasts must happen on the UI thread, so the result is handed over
        // there.
        activity.runOnUiThread(new DownloadResultRunnable2(this));
    }
}
