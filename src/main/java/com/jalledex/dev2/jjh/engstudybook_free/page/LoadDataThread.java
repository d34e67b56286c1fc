/*
 * Downloads six text catalogs one after another on a background thread, decoding each as EUC-KR
 * into its own StringBuilder. Any exception stops the remaining downloads and records a code in
 * val. A failure posts LoadErrorRunnable to the UI thread. On success, every builder is parsed
 * into one of the activity's item lists by parseContentsList on this worker thread, and only after
 * that is DismissAndHideRunnable posted.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;

class LoadDataThread extends Thread {

	LoadDataThread(BookListPageActivity activity) {
		mActivity = activity;
	}

	@Override
	public void interrupt() {
		// Only delegates to Thread.interrupt; run never checks the interrupted flag.
		super.interrupt();
	}

	@Override
	public void run() {

		// -1 means every download finished. 1 is a timeout, 2 a malformed URL, 3 any other I/O
		// error and 4 any other exception; the value only chooses the branch after the try block.
		int val = -1;
		StringBuilder sb_grammar = new StringBuilder();
		StringBuilder sb_reading = new StringBuilder();
		StringBuilder sb_speak = new StringBuilder();
		StringBuilder sb_vcab = new StringBuilder();
		StringBuilder sb_listen1 = new StringBuilder();
		StringBuilder sb_listen2 = new StringBuilder();


		// The lists are downloaded one after another; any failure aborts the rest
		try {
			URL url = new URL("http://www.studycontent.example/mobile/classic.txt");
			HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
			httpURLConnection.setRequestMethod("GET");
			httpURLConnection.setDoOutput(false);
			// Both timeouts are 10 * 1000 ms, which is 10 seconds for connecting and for each
			// read.
			httpURLConnection.setConnectTimeout(10 * 1000);
			httpURLConnection.setReadTimeout(10 * 1000);
			httpURLConnection.connect();

			// EUC-KR is a Korean text encoding, and the reader uses it to turn the response bytes
			// into characters.
			InputStreamReader in = new InputStreamReader(httpURLConnection.getInputStream(), "EUC-KR");

			int readSize = 0;

			// Each read fills at most 1024 chars, and only the first readSize of them are
			// appended. The loop stops when read returns -1 at end of stream, or 0.
			char bytes[] = new char[1024];

			while ((readSize = in.read(bytes)) > 0) {
				String str = new String(bytes,0,readSize);
				sb_grammar.append(str);
			}
			httpURLConnection.disconnect();

			url = new URL("http://www.studycontent.example/mobile/short.txt");
			httpURLConnection = (HttpURLConnection) url.openConnection();
			httpURLConnection.setRequestMethod("GET");
			httpURLConnection.setDoOutput(false);
			httpURLConnection.setConnectTimeout(10 * 1000);
			httpURLConnection.setReadTimeout(10 * 1000);
			httpURLConnection.connect();

			in = new InputStreamReader(httpURLConnection.getInputStream(), "EUC-KR");


			bytes = new char[1024];

			while ((readSize = in.read(bytes)) > 0) {
				String str = new String(bytes,0,readSize);
				sb_reading.append(str);
			}
			httpURLConnection.disconnect();

			url = new URL("http://www.studycontent.example/mobile/daily.txt");
			httpURLConnection = (HttpURLConnection) url.openConnection();
			httpURLConnection.setRequestMethod("GET");
			httpURLConnection.setDoOutput(false);
			httpURLConnection.setConnectTimeout(10 * 1000);
			httpURLConnection.setReadTimeout(10 * 1000);
			httpURLConnection.connect();

			in = new InputStreamReader(httpURLConnection.getInputStream(), "EUC-KR");


			bytes = new char[1024];

			while ((readSize = in.read(bytes)) > 0) {
				String str = new String(bytes,0,readSize);
				sb_speak.append(str);
			}
			httpURLConnection.disconnect();

			url = new URL("http://www.studycontent.example/mobile/worid_speech.txt");
			httpURLConnection = (HttpURLConnection) url.openConnection();
			httpURLConnection.setRequestMethod("GET");
			httpURLConnection.setDoOutput(false);
			httpURLConnection.setConnectTimeout(10 * 1000);
			httpURLConnection.setReadTimeout(10 * 1000);
			httpURLConnection.connect();

			in = new InputStreamReader(httpURLConnection.getInputStream(), "EUC-KR");


			bytes = new char[1024];

			while ((readSize = in.read(bytes)) > 0) {
				String str = new String(bytes,0,readSize);
				// Each chunk of this fourth catalog is also printed to standard output before
				// being appended.
				System.out.println("JJJ xx ::" + str);
				sb_vcab.append(str);
			}
			httpURLConnection.disconnect();

			url = new URL("http://www.studycontent.example/mobile/listening.txt");
			httpURLConnection = (HttpURLConnection) url.openConnection();
			httpURLConnection.setRequestMethod("GET");
			httpURLConnection.setDoOutput(false);
			httpURLConnection.setConnectTimeout(10 * 1000);
			httpURLConnection.setReadTimeout(10 * 1000);
			httpURLConnection.connect();

			in = new InputStreamReader(httpURLConnection.getInputStream(), "EUC-KR");


			bytes = new char[1024];

			while ((readSize = in.read(bytes)) > 0) {
				String str = new String(bytes,0,readSize);
				sb_listen1.append(str);
			}
			httpURLConnection.disconnect();

			url = new URL("http://www.studycontent.example/mobile/everyday.txt");
			httpURLConnection = (HttpURLConnection) url.openConnection();
			httpURLConnection.setRequestMethod("GET");
			httpURLConnection.setDoOutput(false);
			httpURLConnection.setConnectTimeout(10 * 1000);
			httpURLConnection.setReadTimeout(10 * 1000);
			httpURLConnection.connect();

			in = new InputStreamReader(httpURLConnection.getInputStream(), "EUC-KR");


			bytes = new char[1024];

			while ((readSize = in.read(bytes)) > 0) {
				String str = new String(bytes,0,readSize);
				sb_listen2.append(str);
			}
			httpURLConnection.disconnect();
			// Reaching this line means all six downloads finished without an exception.
			val = -1;

		} catch (SocketTimeoutException e) {
			// SocketTimeoutException and MalformedURLException are both subclasses of IOException,
			// so their catch blocks must come before the IOException one to get their own codes.
			val = 1;
		} catch (MalformedURLException e) {
			e.printStackTrace();
			val = 2;
		} catch (IOException e) {
			e.printStackTrace();
			val = 3;
		} catch (Exception e) {
			val = 4;
		}


		// On failure the partly filled builders are dropped and no list is parsed.
		if(val != -1)
		{
			mActivity.runOnUiThread(new LoadErrorRunnable(this));
		}
		else
		{
			// Parsing order differs from download order, but each builder fills exactly one list:
			// the sixth download fills sentenceItems and the first fills grammarItems.
			mActivity.parseContentsList(sb_listen2, mActivity.sentenceItems);
			mActivity.parseContentsList(sb_grammar, mActivity.grammarItems);
			mActivity.parseContentsList(sb_reading, mActivity.readingItems);
			mActivity.parseContentsList(sb_speak, mActivity.speakingItems);
			mActivity.parseContentsList(sb_vcab, mActivity.vocabularyItems);
			mActivity.parseContentsList(sb_listen1, mActivity.listeningItems);
			// Posted only after all six parse calls have returned, so the UI sees complete lists.
			mActivity.runOnUiThread(new DismissAndHideRunnable(this));
		}
	}

	final BookListPageActivity mActivity;
}
