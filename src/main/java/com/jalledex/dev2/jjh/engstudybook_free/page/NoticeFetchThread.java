/*
 * Fetches a comma-separated notice record whose first field is a version number, and compares it
 * with the version saved under "noti_ver" in the "SHORTCUT" preferences. When the server's version
 * is newer, it saves that version's image to the cache as noti.jpg and posts NoticeShowRunnable. A
 * failed record fetch posts NoticeErrorRunnable. Otherwise it dismisses the loading dialog and
 * sends message 0 to the activity's handler after 2000 ms. Results reach the UI through the
 * activity's noticeError and noticeItems fields.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;

class NoticeFetchThread extends Thread {

	NoticeFetchThread(BookListPageActivity activity) {
		mActivity = activity;
	}

	@Override
	public void interrupt() {
		super.interrupt();
	}

	@Override
	public void run() {

		// Reset on every run so a code from an earlier run does not linger; the codes match those
		// in LoadDataThread.
		mActivity.noticeError = -1;


		try {
			URL url = new URL("http://www.studycontent.example/mobile//Notice/main/noti_ver.txt");
			HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
			httpURLConnection.setRequestMethod("GET");
			httpURLConnection.setDoOutput(false);
			httpURLConnection.setConnectTimeout(10 * 1000);
			httpURLConnection.setReadTimeout(10 * 1000);
			httpURLConnection.connect();

			InputStreamReader in = new InputStreamReader(httpURLConnection.getInputStream(), "EUC-KR");

			int readSize = 0;

			char bytes[] = new char[1024];
			String text = "";

			// The whole accumulated text is split again after each chunk, so noticeItems is
			// complete only after the last chunk: "5,hello" gives ["5", "hello"]. An empty body
			// never enters the loop and leaves noticeItems as it was.
			while ((readSize = in.read(bytes)) > 0) {
				String str = new String(bytes,0,readSize);
				text += str;
				mActivity.noticeItems = text.split(",");
			}
			in.close();
			httpURLConnection.disconnect();

		} catch (SocketTimeoutException e) {
			mActivity.noticeError = 1;
		} catch (MalformedURLException e) {
			e.printStackTrace();
			mActivity.noticeError = 2;
		} catch (IOException e) {
			e.printStackTrace();
			mActivity.noticeError = 3;
		} catch (Exception e) {
			mActivity.noticeError = 4;
		}


		if(mActivity.noticeError != -1)
		{
			mActivity.runOnUiThread(new NoticeErrorRunnable(this));
		}
		else
		{
			int val = 0;
			SharedPreferences settings = mActivity.getSharedPreferences("SHORTCUT", Context.MODE_PRIVATE);
			System.out.println("JJJ int ::" + Integer.parseInt(mActivity.noticeItems[0]));

			// Download the notice image only when the server has a newer notice version
			if (settings.getInt("noti_ver", 0) < Integer.parseInt(mActivity.noticeItems[0])) {
				// The saved version defaults to 0, so on first use any positive server version
				// downloads. A saved 3 against a server 5 fetches the image named 5.jpg.
				try {
					URL url = new URL("http://www.studycontent.example/mobile//Notice/main/" + mActivity.noticeItems[0] + ".jpg");
					HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
					httpURLConnection.setRequestMethod("GET");
					httpURLConnection.setDoOutput(false);
					httpURLConnection.setConnectTimeout(10 * 1000);
					httpURLConnection.setReadTimeout(10 * 1000);
					httpURLConnection.connect();

					File cache = mActivity.getCacheDir();
					File textDir = new File(cache.getAbsolutePath());
					File tmpFile = new File(textDir, "noti.jpg");
					// Any earlier notice image is removed before the new one is written under the
					// same name.
					if (tmpFile.exists()) {
						tmpFile.delete();
					}
					FileOutputStream output = new FileOutputStream(tmpFile);

					InputStream in = httpURLConnection.getInputStream();

					int readSize = 0;

					// The image is copied as raw bytes, 1024 at a time, with only readSize bytes
					// written per pass.
					byte bytes[] = new byte[1024];

					while ((readSize = in.read(bytes)) > 0) {
						output.write(bytes, 0, readSize);
					}
					output.close();
					// val becomes 1 only after the file is fully written and closed; any exception
					// leaves it 0.
					val = 1;
				} catch (Exception ex) {
					// A failed download just skips the notice popup
				}
			}

			// The version is saved only by NoticeShowRunnable, so a failed or skipped download is
			// not recorded and the check runs again next time.
			if(val == 1) {
				mActivity.runOnUiThread(new NoticeShowRunnable(this));
			}
			else
			{
				mActivity.loadingDialog.dismiss();
				// The handler receives message 0 only after a 2000 ms delay.
				mActivity.handler.sendMessageDelayed(mActivity.handler.obtainMessage(0), 2000);
				return;
			}
		}
	}

	final BookListPageActivity mActivity;
}
