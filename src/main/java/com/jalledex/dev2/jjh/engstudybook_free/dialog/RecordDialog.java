/*
 * Offers a choice among four buttons in a window without a title bar. The caller sets a listener,
 * then setContentAndButtons fills the message and the four labels and shows the window. A tap on
 * any of the four buttons records whether the first one was chosen, passes that button's number, 1
 * to 4, to the listener, and closes the dialog.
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

public class RecordDialog extends AppDialog implements View.OnClickListener {

	private Context context;
	private ResultListener listener;
	private Button firstButton;
	private Button secondButton;
	private Button thirdButton;
    private Button fourthButton;
	private TextView contentText;

	protected boolean result;

	public RecordDialog(Context context){
		super(context);

		this.context = context;
		this.type = TYPE_INPUT;

 		// Must come before setContentView, since Android refuses window features requested after
 		// content has been added.
 		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.dialog_record);

		// A transparent window background lets the layout's own drawing show in place of the
		// default dialog frame.
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		this.contentText = (TextView)findViewById(R.id.txtContent);
		this.firstButton = (Button)findViewById(R.id.btn1);
		this.secondButton = (Button)findViewById(R.id.btn2);
		this.thirdButton = (Button)findViewById(R.id.btn3);
        this.fourthButton = (Button)findViewById(R.id.btn4);

		this.firstButton.setOnClickListener(this);
		this.secondButton.setOnClickListener(this);
		this.thirdButton.setOnClickListener(this);
        this.fourthButton.setOnClickListener(this);

	}

	public void setListener(ResultListener listener) {
		this.listener = listener;
	}

	/**
	 * btnTexts needs at least four entries, one per button in order; a shorter array throws
	 * ArrayIndexOutOfBoundsException before show is reached.
	 */
	public void setContentAndButtons(String content, String[] btnTexts) {
		this.contentText.setText(content);
		this.firstButton.setText(btnTexts[0]);
		this.secondButton.setText(btnTexts[1]);
		this.thirdButton.setText(btnTexts[2]);
        this.fourthButton.setText(btnTexts[3]);
		this.show();
	}

	public boolean getResult() {
		return result;
	}

	/**
	 * result is true only for the first button, so getResult separates the first choice from the
	 * rest, while onResult carries the exact button number.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn1:
			result = true;
			// The listener is optional: with none set, a tap still updates result and closes the
			// dialog.
			if (listener != null) listener.onResult(1);
			break;
		case R.id.btn2:
			result = false;
			if (listener != null) listener.onResult(2);
			break;
		case R.id.btn3:
			result = false;
			if (listener != null) listener.onResult(3);
			break;
        case R.id.btn4:
            result = false;
            if (listener != null) listener.onResult(4);
            break;
		}
		// Closing comes after the listener has been told, for whichever view was clicked.
		this.dismiss();
	}
}
