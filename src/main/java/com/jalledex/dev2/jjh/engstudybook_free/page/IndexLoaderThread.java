/*
 * Downloads the chapter index text file for the current tab and contents path and turns each line
 * into a BookRecord in the activity's chapters list. On success it posts IndexSuccessRunnable; on
 * failure it posts IndexErrorRunnable. chapters is cleared only after a successful fetch, so a
 * failed load keeps the previous list.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import com.jalledex.dev2.jjh.engstudybook_free.model.BookRecord;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;

class IndexLoaderThread extends Thread {
    final ListPageActivity activity;

    IndexLoaderThread(ListPageActivity listPageActivity) {
        this.activity = listPageActivity;
    }

    @Override
    public void interrupt() {
        super.interrupt();
    }

    @Override
    public void run() {
        StringBuilder sb = new StringBuilder();
        // Starts at 1 so that a timeout, whose catch sets nothing, still counts as a failure; only
        // a complete read sets -1.
        int errorCode = 1;
        try {
            String urlstr = ("http://www.media-host.example/mobile/" + this.activity.tabPaths[this.activity.contentsType] + "/" + this.activity.contentsPath + "/" + this.activity.contentsPath + ".txt").replace(" ", "%20");
            HttpURLConnection conn = (HttpURLConnection) new URL(urlstr).openConnection();
            conn.setRequestMethod("GET");
            conn.setDoOutput(false);
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.connect();
            // The index is decoded as EUC-KR, so the file's non-ASCII titles depend on this
            // charset.
            InputStreamReader is = new InputStreamReader(conn.getInputStream(), "EUC-KR");
            char[] buf = new char[1024];
            // Reads up to 1024 characters at a time and appends them until read returns -1.
            while (true) {
                int len = is.read(buf);
                if (len <= 0) {
                    break;
                }
                sb.append(new String(buf, 0, len));
            }
            is.close();
            conn.disconnect();
            errorCode = -1;
        } catch (SocketTimeoutException e) {
        } catch (MalformedURLException e) {
            e.printStackTrace();
            errorCode = 2;
        } catch (IOException e) {
            e.printStackTrace();
            errorCode = 3;
        } catch (Exception e) {
            errorCode = 4;
        }
        if (errorCode == -1) {
            // Each line becomes one record in file order, so the first line is the chapter shown
            // at row 0.
            String[] lines = sb.toString().split("\n");
            this.activity.chapters.clear();
            for (String line : lines) {
                // Columns are split on the literal text "%d"; neither character is special in a
                // regex. A line such as "Title%dSrc%dkr jp" gives title "Title", source "Src", and
                // the Korean and Japanese flags.
                String[] cols = line.split("%d");
                BookRecord record = new BookRecord();
                record.title = cols[0];
                record.source = cols[1];
                // Each flag is a substring test, so the codes may appear in any order and with any
                // separator.
                if (cols[2].indexOf("kr") > -1) {
                    record.koreanTranslation = true;
                }
                if (cols[2].indexOf("ch") > -1) {
                    record.chineseTranslation = true;
                }
                if (cols[2].indexOf("jp") > -1) {
                    record.japaneseTranslation = true;
                }
                this.activity.chapters.add(record);
            }
            this.activity.runOnUiThread(new IndexSuccessRunnable(this));
            return;
        }
        this.activity.runOnUiThread(new IndexErrorRunnable(this));
    }
}
