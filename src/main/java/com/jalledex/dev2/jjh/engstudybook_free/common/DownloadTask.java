/*
 * Background task that passes only the first URL to the owning ImageLoader's downloadToCache,
 * yielding the cached file path or null.
 */
package com.jalledex.dev2.jjh.engstudybook_free.common;

import android.os.AsyncTask;

class DownloadTask extends AsyncTask<String, Void, String> {
	
	final ImageLoader owner;
 	
	DownloadTask(ImageLoader pOwner){
		owner = pOwner;
	}
	
	protected String download(String... urls) {
		return owner.downloadToCache(urls[0]);
	}

	@Override
	protected String doInBackground(String... urls) {
		return download(urls);
	}
}
