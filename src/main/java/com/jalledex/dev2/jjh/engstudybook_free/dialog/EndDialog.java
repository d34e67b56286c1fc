/*
 * Two-button confirmation dialog. display fills in the message and both button labels, then shows
 * the dialog. A click records in confirmed whether the first button was chosen, reports 1 or 2 to
 * the listener set through setListener, and then dismisses.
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

public class EndDialog extends AppDialog implements View.OnClickListener {

	private Context context;

	private TextView messageView;

	private Button okButton;
	private Button cancelButton;

	private ResultListener listener;

	protected boolean confirmed;

	public EndDialog(Context context) {

		super(context);
		this.context = context;
		type = TYPE_INPUT;

		// Must come before setContentView, because Android throws if a window feature is requested
		// after content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.dialog_end);
		// Replaces the default window background with a transparent one, so only the inflated
		// layout is drawn.
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		messageView = (TextView) findViewById(R.id.txtContent);
		okButton = (Button) findViewById(R.id.end_btn1);
		cancelButton = (Button) findViewById(R.id.end_btn2);

		okButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}

	public void setListener(ResultListener listener) {
		this.listener = listener;
	}

	public void display(String msg, String title, String txOk, String txCancel) {

		messageView.setText(msg);
		okButton.setText(txOk);
		cancelButton.setText(txCancel);

		show();
	}

	public boolean isConfirmed() {
		return confirmed;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		// The confirm button sets confirmed before the listener runs, so the listener can already
		// read true from isConfirmed.
		case R.id.end_btn1: {
			confirmed = true;

			if (listener != null) {
				listener.onResult(1);
			}
			break;

		}
		case R.id.end_btn2: {
			confirmed = false;

			if (listener != null) {
				listener.onResult(2);
			}
			break;
		}
		}
		// Runs after every click, so the dialog closes even when no listener was set.
		dismiss();
	}

}
