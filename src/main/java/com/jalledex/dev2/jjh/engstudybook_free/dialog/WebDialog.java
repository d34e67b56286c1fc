/*
 * Dialog that shows a word lookup page in a WebView, a translate page when mode is 1 and a
 * dictionary page when mode is 2, or shows a saved snapshot image of a word. btn1 reports result 1
 * and closes. btn2 captures the WebView as a PNG, records it in Words_DB and reports result 2.
 * Tapping the snapshot image switches back to the live lookup page for the stored word.
 */
package com.jalledex.dev2.jjh.engstudybook_free.dialog;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.jalledex.dev2.jjh.engstudybook_free.R;
import com.jalledex.dev2.jjh.engstudybook_free.common.AppUtils;
import com.jalledex.dev2.jjh.engstudybook_free.data.WordsDbHelper;
import com.jalledex.dev2.jjh.engstudybook_free.listener.ResultListener;
import com.jalledex.dev2.jjh.engstudybook_free.model.WordItem;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

public class WebDialog extends AppDialog implements View.OnClickListener{
	public String word;
	public int chapter;

	private Context context;
	private ResultListener listener;
	protected boolean confirmed;


	private Button confirmButton, saveButton;
	private WebView webView;
	LinearLayout buttonLayout;
	ImageView imageView;
	WordItem item = null;

	/**
	 * Overwritten by the constructor; it chooses the page used when the image is tapped and is
	 * saved with each snapshot.
	 */
	int mode = 2;
	
	
	public WebDialog(Context context, String chapter, int mode) {
		super(context);
		this.context = context;
		this.type = TYPE_INPUT;
		// chapter must be an integer string, or parseInt throws NumberFormatException.
		this.chapter = Integer.parseInt(chapter);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_web);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

		confirmButton = (Button) findViewById(R.id.btn1);
		saveButton = (Button) findViewById(R.id.btn2);
		webView = (WebView) findViewById(R.id.dialogWebView);
		buttonLayout = (LinearLayout) findViewById(R.id.btn_layout);
		imageView = (ImageView) findViewById(R.id.dialogimgView);
		
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setHorizontalScrollBarEnabled(true);
		webView.setVerticalScrollBarEnabled(true);
		webView.setWebViewClient(new ExternalLinkClient(this));
		
		this.mode = mode;
		// Mode 1 opens the translate home page up front; other modes leave the WebView empty until
		// a search.
		if(mode == 1){
			webView.loadUrl("https://translate.google.com/");
		}

		
		confirmButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		imageView.setOnClickListener(this);
		
	}
	
	/**
	 * The mode argument only chooses which page loads; the mode field, which is saved and used on
	 * image tap, keeps the value set by the constructor.
	 */
	public void showSearch(int mode, String word, String page, String seltext){
		imageView.setVisibility(View.GONE);
		this.word = word;
		String sysLan;
		
		switch(mode){
		case 1:			
			sysLan = context.getResources().getConfiguration().locale.getLanguage();
			// Example: device language "ko" and word "big dog" give a URL ending in
			// #en/ko/big%20dog, because Uri.encode escapes the space.
			webView.loadUrl("https://translate.google.com/#en/"+sysLan+"/"+Uri.encode(this.word));
			break;
		case 2:
			webView.loadUrl("http://endic.naver.com/search.nhn?sLn=kr&query="+Uri.encode(this.word)+"&searchOption=all&isOnlyViewEE=N");
			break;
		default:
		}
		
		// Clearing item marks the dialog as showing a live search, not a saved word.
		item = null;
		this.show();
	}
	
    public void setListener(ResultListener listener) {
        this.listener = listener;
    }
    
    /**
     * item must be non-null. Its chapter and word replace the fields, so a later image tap looks
     * up this word.
     */
    public void showItem(String page, String selText, WordItem item){
		this.item = item;
		chapter = this.item.chapter;
		word = this.item.text;
    	imageView.setVisibility(View.VISIBLE);
    	webView.setVisibility(View.GONE);
    	// INVISIBLE hides the buttons but keeps their layout space.
    	buttonLayout.setVisibility(View.INVISIBLE);
    	imageView.setImageBitmap(AppUtils.loadBitmap(this.item.imagePath, true));
    	this.show();
    }
    
    public boolean isConfirmed() {
        return confirmed;
    }

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		
			case R.id.btn1:
				confirmed = true;
				if (listener != null) {
					listener.onResult(1);
				}
				dismiss();
				break;
			case R.id.btn2:
				confirmed = false;
				
				webView.setDrawingCacheEnabled(true);
				Bitmap bitmap = webView.getDrawingCache();
				// With no captured bitmap the dialog shows a message and stays open, since break
				// skips dismiss.
				if (bitmap == null) {
					Toast.makeText(context, R.string.str_bookclub02, Toast.LENGTH_LONG).show();
					break;
				}
				
				File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+ "/.EngStudyApp/.winnie_the_pooh/");
				if(!file.exists()) {
					file.mkdirs();
				}
				
				WordsDbHelper helper = new WordsDbHelper(context);
				ContentValues cv = new ContentValues();
				cv.put("chapter", chapter);
				cv.put("content_word", word);
				cv.put("search", mode);
				Calendar c = Calendar.getInstance();
				// The memo is year.month.day with zero-padded month and day; Calendar.MONTH is
				// zero-based, so index 2 becomes "03".
				cv.put("memo", c.get(Calendar.YEAR)+"." + ((c.get(Calendar.MONTH)+1) < 10 ? "0"+(c.get(Calendar.MONTH)+1) : ""+(c.get(Calendar.MONTH)+1)) +"." + (c.get(Calendar.DATE) < 10 ? "0"+(c.get(Calendar.DATE)) : ""+(c.get(Calendar.DATE))));
				
				// The row is inserted first because the image file name needs its id;
				// insertOrThrow throws instead of returning -1 on failure.
				long rowId = helper.getReadableDatabase().insertOrThrow("Words_DB", null, cv);
			
				// Example: row id 7 gives .../.EngStudyApp/.winnie_the_pooh/7.png.
				String imagePath = Environment.getExternalStorageDirectory().getAbsolutePath()+ "/.EngStudyApp/.winnie_the_pooh/" + rowId + ".png";
				cv.put("image", imagePath);
				// Rewrites the row with all earlier values plus the image path, matched by its id.
				helper.getReadableDatabase().update("Words_DB", cv, "_id=" + rowId, null);
				helper.close();
				
				FileOutputStream fos;
				try {
					fos = new FileOutputStream(imagePath);
					
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
					try {
						fos.flush();
						fos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				} catch (FileNotFoundException e) {
					e.printStackTrace();
					// If the file cannot be opened, the new row is deleted so no record points to
					// a missing image, and the dialog stays open.
					helper.getWritableDatabase().delete("Words_DB", "_id=" + rowId, null);
					helper.close();
					Toast.makeText(context, R.string.str_bookclub02, Toast.LENGTH_LONG).show();
					break;
				}
				// The media scan broadcast makes the new PNG visible to media apps.
				context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"+imagePath)));
			
				if (listener != null) {
					listener.onResult(2);
				}
				dismiss();
				break;
			// Swaps the snapshot for the live page, using the mode field and the word taken from
			// the item.
			case R.id.dialogimgView:
				imageView.setVisibility(View.GONE);
				webView.setVisibility(View.VISIBLE);
				String sysLan;
				
				switch(mode){
				case 1:			
					sysLan = context.getResources().getConfiguration().locale.getLanguage();
					webView.loadUrl("https://translate.google.com/#en/"+sysLan+"/"+Uri.encode(this.word));
					break;
				case 2:
					webView.loadUrl("http://endic.naver.com/search.nhn?sLn=kr&query="+Uri.encode(this.word)+"&searchOption=all&isOnlyViewEE=N");
					break;
				default:
				}				
				break;
			default:
				break;
		}
	}
}
