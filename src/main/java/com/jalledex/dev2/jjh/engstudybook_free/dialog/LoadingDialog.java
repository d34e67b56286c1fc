/*
 * Full-screen loading overlay that dims what is behind it by 0.75 and ignores the Back key.
 */
package com.jalledex.dev2.jjh.engstudybook_free.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

import com.jalledex.dev2.jjh.engstudybook_free.R;

public class LoadingDialog extends AppDialog {

	public LoadingDialog(Context context) {
		super(context);
		type = TYPE_LOADING;

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.dialog_loading);
		setCancelable(true);

		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		// A fresh LayoutParams replaces the window's attributes, leaving only the dim flag and dim
		// amount set before FLAG_FULLSCREEN is added.
		WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
		lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		lpWindow.dimAmount = 0.75f;
		getWindow().setAttributes(lpWindow);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	/**
	 * This empty override consumes Back, so the key does not close the dialog even though
	 * setCancelable(true) was called.
	 */
	@Override
	public void onBackPressed() {
	}
}
