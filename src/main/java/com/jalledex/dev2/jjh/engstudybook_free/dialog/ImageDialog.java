/*
 * Dialog that shows a word in a WebView and can save what the WebView currently renders as a PNG
 * on external storage, along with a Words_DB row. chapter is parsed from the constructor argument,
 * then replaced by showItem from a WordItem; showWord leaves it as it was. word comes from
 * whichever show method ran last. Tapping the image view loads a search page for the word. The
 * first button reports 1. The second captures the WebView, writes the row and the file, broadcasts
 * a media scan, reports 2 and dismisses.
 */
package com.jalledex.dev2.jjh.engstudybook_free.dialog;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.jalledex.dev2.jjh.engstudybook_free.R;
import com.jalledex.dev2.jjh.engstudybook_free.data.WordsDbHelper;
import com.jalledex.dev2.jjh.engstudybook_free.listener.ResultListener;
import com.jalledex.dev2.jjh.engstudybook_free.model.WordItem;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageDialog extends AppDialog implements View.OnClickListener {

	private Context context;

	private WebView webView;
	LinearLayout buttonLayout;

	private ResultListener listener;

	protected boolean confirmed;

	WordItem item = null;
	public int chapter;
	public String word;

	public ImageDialog(Context context, String chapterStr) {

		super(context);

		// parseInt throws NumberFormatException for a non-numeric string, so construction fails
		// for such a chapter value.
		chapter = Integer.parseInt(chapterStr);

		this.context = context;
		type = TYPE_INPUT;

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.dialog_img);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		webView = (WebView) findViewById(R.id.dialogImageWebView);
		buttonLayout = (LinearLayout) findViewById(R.id.btn_layout);

		webView.setVerticalScrollBarEnabled(false);
		webView.setVerticalScrollbarOverlay(false);
		webView.setHorizontalScrollBarEnabled(false);
		webView.setHorizontalScrollbarOverlay(false);
		// An initial scale of 100 renders the page at 100 percent, its natural size.
		webView.setInitialScale(100);
		webView.setWebViewClient(new ImageDialogClient(this));

		findViewById(R.id.dialogimgView).setOnClickListener(this);
		findViewById(R.id.btn1).setOnClickListener(this);
		findViewById(R.id.btn2).setOnClickListener(this);
	}

	/**
	 * Wraps imgPath in a minimal page with one centred img and no margin or padding. The path is
	 * inserted unescaped, so "a.png" becomes <img src="a.png">.
	 */
	public String buildHtml(String imgPath) {

		StringBuffer sbHtml = new StringBuffer();

		sbHtml.append("<HTML>").append("<HEAD>").append("</HEAD>")
				.append("<BODY style='margin:0; padding:0; text-align:center;'>")
				.append("<img src=\"" + imgPath + "\">").append("</BODY>")
				.append("</HTML>");

		return sbHtml.toString();
	}

	public void setListener(ResultListener listener) {
		this.listener = listener;
	}

	public void showItem(String btnTxt1, String btnTxt2, WordItem inputItem) {

		item = inputItem;
		chapter = item.chapter;
		word = item.text;

		// Hides both the WebView and the button row. Only a tap on the image view makes the
		// WebView visible again.
		webView.setVisibility(View.GONE);
		buttonLayout.setVisibility(View.GONE);
		
		show();
	}

	public void showWord(String btnTxt1, String curWord, String title,
			String content) {

		word = curWord;

		// The word becomes the img source and is resolved against the base URL, so a relative
		// value such as x.png loads from that base.
		webView.loadDataWithBaseURL("http://www.ebook.example/mobile/", buildHtml(word),
				"text/html", "UTF-8", null);
		
		item = null;
		show();
	}

	public boolean isConfirmed() {
		return confirmed;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.dialogimgView: {
			webView.setVisibility(View.VISIBLE);
			// Uri.encode keeps spaces and non-ASCII characters in the word intact in the query
			// string. This page replaces whatever the WebView was showing.
			webView.loadUrl("http://endic.naver.com/search.nhn?sLn=kr&query="
					+ Uri.encode(word) + "&searchOption=all&isOnlyViewEE=N");
			break;
		}
		case R.id.btn1: {
			confirmed = true;
			if (listener != null) {
				listener.onResult(1);
			}

			dismiss();
			break;

		}
		case R.id.btn2: {

			confirmed = false;
			// The drawing cache must be enabled before getDrawingCache can return a bitmap. A null
			// result, for example when the view has zero size, shows a toast and leaves the dialog
			// open with nothing saved.
			webView.setDrawingCacheEnabled(true);
			Bitmap screen = webView.getDrawingCache();
			if (screen == null) {
				Toast.makeText(context, R.string.str_bookclub02, Toast.LENGTH_LONG).show();
				break;
			}

			final File direct = new File(
					Environment.getExternalStorageDirectory()
							.getAbsolutePath()
							+ "/.EngStudyApp/.winnie_the_pooh/");

			// mkdirs creates the whole folder chain on first use. Its result is not checked, so a
			// failure only appears later as FileNotFoundException when the file is opened.
			if (!direct.exists()) {
				direct.mkdirs();
			}

			WordsDbHelper mHelper = new WordsDbHelper(context);
			ContentValues cv = new ContentValues();

			cv.put("chapter", chapter);
			cv.put("content_word", word);
			// The row is inserted first so that its id can name the PNG; id 42 gives a file named
			// 42.png in that folder. insertOrThrow throws SQLException instead of returning -1.
			long id = mHelper.getReadableDatabase().insertOrThrow(
					"Words_DB", null, cv);

			String imgPath = Environment.getExternalStorageDirectory()
					.getAbsolutePath()
					+ "/.EngStudyApp/.winnie_the_pooh/"
					+ String.valueOf(id) + ".png";
			// The same ContentValues is reused, so the update writes chapter and content_word
			// again along with the new image path.
			cv.put("image", imgPath);
			mHelper.getReadableDatabase().update("Words_DB",
					cv, "_id=" + id, null);
			mHelper.close();

			FileOutputStream out;

			// If the file cannot be opened, the row inserted above is deleted so no row points at
			// a missing image. The dialog then stays open and shows a toast.
			try {
				out = new FileOutputStream(imgPath);
				screen.compress(Bitmap.CompressFormat.PNG, 100, out);

				try {

					out.flush();
					out.close();

				} catch (IOException e) {
					e.printStackTrace();
				}

			} catch (FileNotFoundException e1) {
				e1.printStackTrace();
				mHelper.getWritableDatabase().delete("Words_DB", "_id=" + id, null);
				mHelper.close();
				Toast.makeText(context, R.string.str_bookclub02, Toast.LENGTH_LONG).show();
				break;
			}

			// The media-scanner broadcast asks the system to index the new PNG, so it appears to
			// media queries.
			context.sendBroadcast(new Intent(
					"android.intent.action.MEDIA_SCANNER_SCAN_FILE",
					Uri.parse("file://" + imgPath)));

			// The listener hears 2 only after both the database row and the file have been
			// written.
			if (listener != null) {
				listener.onResult(2);
			}

			dismiss();
			break;
		}
		}
	}

}
