/*
 * White, undimmed dialog that shows text and closes itself after a short delay. showText starts a
 * TimerThread that sleeps delayMillis, sets timeUp and sends a message to DismissHandler, which
 * then dismisses the dialog.
 */
package com.jalledex.dev2.jjh.engstudybook_free.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.jalledex.dev2.jjh.engstudybook_free.R;

public class TimedTextDialog extends AppDialog {

	private TextView textView;

	private Thread timerThread;

	Handler handler;

	public boolean timeUp = false;

	public int durationMillis = -1;

	public boolean sticky;

	/**
	 * Fixed sleep length of 500 ms that TimerThread reads to time the dismissal.
	 */
	final int delayMillis = 500;

	public TimedTextDialog(Context context) {
		super(context);
		type = TYPE_TIMED;

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.dialog_one_text_view);

		configureWindow();

		bindViews();

		// The handler is created in the constructor, so its dismiss runs on the looper of the
		// thread that built the dialog.
		handler = new DismissHandler(this);
	}

	private void bindViews() {
		textView = (TextView) findViewById(R.id.txtWord);
	}

	private void configureWindow() {
		getWindow().clearFlags(
				WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
	}

	public void showText(String text, int millis, boolean preserve) {

		timeUp = false;
		sticky = preserve;
		durationMillis = millis;

		// Interrupting a running timer stops it before it sends its dismiss message, so each
		// showText call restarts the 500 ms countdown from zero.
		if (timerThread != null) {
			timerThread.interrupt();
		}

		textView.setText(text);

		timerThread = new TimerThread(this);
		timerThread.start();

		super.show();
	}
}
