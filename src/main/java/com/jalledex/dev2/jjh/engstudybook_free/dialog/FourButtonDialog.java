/*
 * Message dialog with four buttons. display sets the message and the four labels, then shows the
 * dialog. A click reports the button's position, 1 to 4, to the listener and dismisses. confirmed
 * is true only when the first button was clicked.
 */
package com.jalledex.dev2.jjh.engstudybook_free.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.jalledex.dev2.jjh.engstudybook_free.R;
import com.jalledex.dev2.jjh.engstudybook_free.listener.ResultListener;

public class FourButtonDialog extends AppDialog implements View.OnClickListener {

	private Context context;

	private TextView messageView;

	private Button button1;
	private Button button2;
	private Button button3;
	private Button button4;

	private ResultListener listener;

	/**
	 * Buttons 2 to 4 all leave this false, so it separates only the first button from the rest;
	 * the listener code identifies the others.
	 */
	protected boolean confirmed;

	public FourButtonDialog(Context context) {

		super(context);
		this.context = context;
		type = TYPE_INPUT;

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.dialog_four_button);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		messageView = (TextView) findViewById(R.id.txtContent);
		button1 = (Button) findViewById(R.id.btn1);
		button2 = (Button) findViewById(R.id.btn2);
		button3 = (Button) findViewById(R.id.btn3);
		button4 = (Button) findViewById(R.id.btn4);

		button1.setOnClickListener(this);
		button2.setOnClickListener(this);
		button3.setOnClickListener(this);
		button4.setOnClickListener(this);
	}

	public void setListener(ResultListener listener) {
		this.listener = listener;
	}

	/**
	 * txt needs at least four labels, which map in order to buttons 1 to 4. A shorter array throws
	 * ArrayIndexOutOfBoundsException before show is called.
	 */
	public void display(String msg, String[] txt) {

		messageView.setText(msg);
		button1.setText(txt[0]);
		button2.setText(txt[1]);
		button3.setText(txt[2]);
		button4.setText(txt[3]);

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

			if (listener != null) {
				listener.onResult(1);
			}
			break;

		}
		case R.id.btn2: {
			confirmed = false;

			if (listener != null) {
				listener.onResult(2);
			}
			break;
		}
		case R.id.btn3: {
			confirmed = false;

			if (listener != null) {
				listener.onResult(3);
			}
			break;
		}
		case R.id.btn4: {
			confirmed = false;

			if (listener != null) {
				listener.onResult(4);
			}
			break;
		}
		}
		// Dismissal follows every click, after the listener has already received its code.
		dismiss();
	}

}
