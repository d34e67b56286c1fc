/*
 * Downloads the URL held in an ImageView's tag into the owning ImageLoader's cache in the
 * background. On the UI thread it then shows the cached file as the view's background, or hides
 * the view when the result is null. target is set in doInBackground and read in onPostExecute, so
 * each task serves one view. The loader's reflective callback fires afterward whether or not the
 * download succeeded.
 */
package com.jalledex.dev2.jjh.engstudybook_free.common;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

class ViewDownloadTask extends AsyncTask<ImageView, Void, String> {

	final ImageLoader owner;
	private ImageView target;
	
	ViewDownloadTask(ImageLoader pOwner){
		owner = pOwner;
	}
	
	protected String download(ImageView... views) {
		target = views[0];
		
		String returnURL;
		returnURL = owner.downloadToCache(target.getTag().toString());
		return returnURL;
	}

	protected void showResult(String cachedFile) {		
		super.onPostExecute(cachedFile);
		
		if (cachedFile == null){
			target.setVisibility(View.GONE);
		}else{
			target.setVisibility(View.VISIBLE);
			target.setBackground(Drawable.createFromPath(cachedFile));
		}
		if (owner.callbackMethod != null && owner.callbackTarget != null)
			owner.invokeCallback();
	}

	@Override
	protected String doInBackground(ImageView... views) {
		return download(views);
	}

	@Override
	protected void onPostExecute(String cachedFile) {
		showResult(cachedFile);
	}
}
