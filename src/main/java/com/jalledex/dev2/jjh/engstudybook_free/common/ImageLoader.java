/*
 * Loads images into ImageViews whose tag holds a URL, caching each download as a .webp file in the
 * app cache directory under a name built from that URL. loadImage shows a cached file at once or
 * starts a ViewDownloadTask, and preload fills the cache through DownloadTask. Downloads stop
 * whenever BookListPageActivity.isForeground is false. An optional public no-argument method on
 * callbackTarget is invoked by reflection once a view has loaded.
 */
package com.jalledex.dev2.jjh.engstudybook_free.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.jalledex.dev2.jjh.engstudybook_free.page.BookListPageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageLoader {
	Object callbackTarget;
	String callbackMethod;
	private Context context;

	
	/**
	 * Leaves context null; cachePath reads it, so loadImage, preload and downloadToCache need a
	 * constructor that takes a context.
	 */
	public ImageLoader() {	
	}
	
	public ImageLoader(Context context) {
		this.context = context;
	}

	public ImageLoader(Context context,Object callbackTarget, String callbackMethod) {
		this.context = context;
		setCallback(callbackTarget, callbackMethod);
	}
	
	/**
	 * getMethod finds only public methods, here with no parameters; any lookup or invocation
	 * failure is printed and swallowed.
	 */
	protected void invokeMethod(Object object, String methodName) {

		if (object == null || methodName == null)
			return;
			

		try {
			Method method = object.getClass().getMethod(methodName);
			method.invoke(object);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void invokeCallback() {
		invokeMethod(callbackTarget, callbackMethod);
	}
	
	private void loadFromFile(ImageView v) {

		String url = v.getTag().toString();
		String filePath = cachePath(url);
		Log.w("ImageDownloader | loadFile()", " : " + filePath);

		v.setVisibility(View.VISIBLE);
		// The cached image is set as the view's background, not its image content.
		v.setBackground(Drawable.createFromPath(filePath));
	}

	final String downloadToCache(String address) {
		String file = null;
		URL url = null;
		HttpURLConnection conn = null;
		InputStream input = null;
		FileOutputStream fileoutput = null;
		
		try {
		    // Each isForeground check returns null so no download goes on once the book list page
		    // leaves the foreground; the check repeats after connecting and for every 1024-byte
		    // chunk.
		    if(!BookListPageActivity.isForeground) return null;
			url = new URL(address);
			conn = (HttpURLConnection)url.openConnection();
			conn.connect();
			input = conn.getInputStream();
		
			if(!BookListPageActivity.isForeground) {
				conn.disconnect();
				input.close();
				return null;
			}
			
			int read;
			byte[] data = new byte[1024];

			// Write the file
			file = cachePath(url.toString());
			String tempFile = file.replaceAll(".webp", ".jpg");
			File newFile = new File(tempFile);
			fileoutput = new FileOutputStream(newFile);

			while ((read = input.read(data)) > 0) {
			    if(!BookListPageActivity.isForeground) {
			        fileoutput.close();
			        conn.disconnect();
					input.close();
			        return null;
			    }
				fileoutput.write(data, 0, read);
			}
			// Close connection
			fileoutput.close();
			conn.disconnect();
			input.close();
			
			try{
				Bitmap bitmap = BitmapFactory.decodeFile(tempFile);
				// Scaled to a fixed 500x270 whatever the source aspect ratio, then re-encoded as
				// WEBP at quality 100 to the final cache path before the temporary .jpg is
				// deleted.
				bitmap = Bitmap.createScaledBitmap(bitmap, 500, 270, true);
				
				File newFile2 = new File(file);
				FileOutputStream fos = new FileOutputStream(newFile2);
				bitmap.compress(Bitmap.CompressFormat.WEBP, 100, fos);
				
				fos.flush();
				fos.close();
				bitmap.recycle();
				
				// 빠른 디스크 용량 반환
				newFile.delete();
			}catch(Exception e){
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
			file = null;
		}

		return file;
	}
	
	/**
	 * A null tag fires only the callback and a blank tag does nothing. A cached URL is shown and
	 * fires the callback. An uncached URL starts a download only while the book list page is in
	 * the foreground.
	 */
	public void loadImage(ImageView v) {

		// no tag to load from
		if (v.getTag() == null) {
			if (callbackMethod != null && callbackTarget != null)
				invokeCallback();

			return;
		}
		
		final String url = v.getTag().toString();

		if (!isBlank(url)){
			if (isCached(url)) {
				loadFromFile(v);
				if (callbackMethod != null && callbackTarget != null)
					invokeCallback();				
			} else if(BookListPageActivity.isForeground){
				new ViewDownloadTask(this).execute(v);

				// callback は ViewDownloadTask内部で呼び出す
				
			}
		}
	}

	public void setCallback(Object callbackTarget, String callbackMethod) {
		this.callbackTarget = callbackTarget;
		this.callbackMethod = callbackMethod;
	}

	public void preload(String url) {
		if (!isCached(url))
			new DownloadTask(this).execute(url);
	}


	private boolean isBlank(String s) {
		try {
			return s == null || s.trim().length() == 0;
		} catch (Exception e) {
			return true;
		}
	}

	private boolean isCached(String url) {
		String filePath = cachePath(url);
		File file = new File(filePath);

		// A readable file at the derived path counts as cached, whether or not its content
		// decodes.
		return file.canRead();
	}

	private String cachePath(String url) {
		String fileName = url.replaceAll("\\/", "_").replaceAll("\\:", "_").replaceAll("\\.", "_").replaceAll("=w170-rw", "");
		return context.getCacheDir() + "/" + fileName + ".webp";
	}
}
