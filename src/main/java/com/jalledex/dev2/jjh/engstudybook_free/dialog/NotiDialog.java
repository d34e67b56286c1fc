/*
 * Notice dialog that shows an image decoded from a file path. Tapping the image opens linkUrl in
 * an external viewer if it is longer than one character. Either tap dismisses the dialog.
 * showNotice must run before any tap on the image, because it is what sets linkUrl.
 */
package com.jalledex.dev2.jjh.engstudybook_free.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.jalledex.dev2.jjh.engstudybook_free.R;
import com.jalledex.dev2.jjh.engstudybook_free.listener.ResultListener;

public class NotiDialog extends AppDialog implements View.OnClickListener {

	private Context context;

	private Button okButton;
	private ImageView notiImage;

	private ResultListener listener;

	protected boolean confirmed;
	
	String linkUrl;

	public NotiDialog(Context context) {

		super(context);
		this.context = context;
		type = TYPE_INPUT;

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.dialog_noti);

		okButton = (Button) findViewById(R.id.btn1);
		notiImage = (ImageView) findViewById(R.id.noti_image);
		
		okButton.setOnClickListener(this);
		notiImage.setOnClickListener(this);	
	}

	public void setListener(ResultListener listener) {
		this.listener = listener;
	}

	public void showNotice(String image_path, String link_url) {

		// decodeFile returns null for a missing or undecodable file, and setImageBitmap(null) then
		// leaves the ImageView empty.
		Bitmap imgBtm = BitmapFactory.decodeFile(image_path);

		notiImage.setImageBitmap(imgBtm);
		
		linkUrl = link_url;
		
		show();
	}

	public boolean isConfirmed() {
		return confirmed;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.btn1: {
			confirmed = true;

			dismiss();
			break;

		}
		case R.id.noti_image: {		
			// The length check skips empty and one-character values: "" opens nothing, while any
			// longer string is parsed as a URI and handed to ACTION_VIEW. The dialog still closes
			// below.
			if(linkUrl.length() > 1)
			{
				Intent it = new Intent(Intent.ACTION_VIEW);
				it.setData(Uri.parse(linkUrl));
				context.startActivity(it);	
			}
			break;
		}
		}
		dismiss();
	}

}
