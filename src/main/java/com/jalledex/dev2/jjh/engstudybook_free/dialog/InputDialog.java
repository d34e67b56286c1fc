/*
 * Text-entry dialog. display pre-fills the field and labels both buttons, then shows the dialog. A
 * click reports 1 for the first button or 2 for the second to the listener and dismisses. getText
 * reads the field at any time.
 */
package com.jalledex.dev2.jjh.engstudybook_free.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.jalledex.dev2.jjh.engstudybook_free.R;
import com.jalledex.dev2.jjh.engstudybook_free.listener.ResultListener;

public class InputDialog extends AppDialog implements View.OnClickListener {

	private Context context;

	private EditText editText;

	private Button okButton;
	private Button cancelButton;

	private ResultListener listener;

	protected boolean confirmed;

	public InputDialog(Context context) {

		super(context);
		this.context = context;
		type = TYPE_INPUT;

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.dialog_edittext);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		editText = (EditText) findViewById(R.id.txtContent);
		okButton = (Button) findViewById(R.id.btn1);
		cancelButton = (Button) findViewById(R.id.btn2);

		okButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}

	public void setListener(ResultListener listener) {
		this.listener = listener;
	}

	public void display(String name, String msg, String txOk, String txCancel) {

		editText.setText(name);
		okButton.setText(txOk);
		cancelButton.setText(txCancel);

		show();
	}

	/**
	 * Reads the EditText when called, so it returns the user's edited text, not the value passed
	 * to display. The dialog keeps its views after dismissal, so this still works inside or after
	 * the listener callback.
	 */
	public String getText() {
		return editText.getText().toString();
	}

	public boolean isConfirmed() {
		return confirmed;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		// confirmed is set before the listener runs, so the listener can check isConfirmed and
		// then call getText to fetch the entered value.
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
		}
		// Dismissal comes after the listener for both buttons, and also happens when no listener
		// is set.
		dismiss();
	}

}
