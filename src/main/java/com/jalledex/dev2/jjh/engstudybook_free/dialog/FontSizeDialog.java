/*
 * Dialog with four selectable rows. showOptions writes the four labels, marks the current choice
 * with a radio image and shows the dialog. Tapping a row reports that row's 1-based position to
 * the listener and dismisses. Only the first row sets confirmed to true.
 */
package com.jalledex.dev2.jjh.engstudybook_free.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalledex.dev2.jjh.engstudybook_free.R;
import com.jalledex.dev2.jjh.engstudybook_free.listener.ResultListener;

public class FontSizeDialog extends AppDialog implements View.OnClickListener {

	private Context context;

	private RelativeLayout row1;
	private RelativeLayout row2;
	private RelativeLayout row3;
	private RelativeLayout row4;

	private TextView label1;
	private TextView label2;
	private TextView label3;
	private TextView label4;

	private ImageView radio1;
	private ImageView radio2;
	private ImageView radio3;
	private ImageView radio4;

	private TextView messageView;

	private ResultListener listener;

	/**
	 * True only after the first row is tapped; rows 2 to 4 set it back to false, so callers need
	 * the listener code to tell those rows apart.
	 */
	protected boolean confirmed;

	public FontSizeDialog(Context context) {

		super(context);
		this.context = context;
		type = TYPE_INPUT;

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.dialog_fontsize);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		messageView = (TextView) findViewById(R.id.txtContent);

		row1 = (RelativeLayout) findViewById(R.id.btn1); // 각 Row에 클릭 이벤트
		row2 = (RelativeLayout) findViewById(R.id.btn2);
		row3 = (RelativeLayout) findViewById(R.id.btn3);
		row4 = (RelativeLayout) findViewById(R.id.btn4);

		label1 = (TextView) findViewById(R.id.btn1_text); // 각 Row의 텍스트
		label2 = (TextView) findViewById(R.id.btn2_text);
		label3 = (TextView) findViewById(R.id.btn3_text);
		label4 = (TextView) findViewById(R.id.btn4_text);

		radio1 = (ImageView) findViewById(R.id.radio1); // 각 Row의 라디오버튼
		radio2 = (ImageView) findViewById(R.id.radio2);
		radio3 = (ImageView) findViewById(R.id.radio3);
		radio4 = (ImageView) findViewById(R.id.radio4);

		// Clicks are registered on the rows, not on the labels or radio images inside them, so
		// onClick sees only the row ids btn1 to btn4.
		row1.setOnClickListener(this);
		row2.setOnClickListener(this);
		row3.setOnClickListener(this);
		row4.setOnClickListener(this);
	}

	/**
	 * txSpeeds needs at least four entries, or indexing throws ArrayIndexOutOfBoundsException
	 * before show is reached. number chooses the marked row: for example, 3 leaves only radio3
	 * visible, and 0 or 5 leaves all four hidden.
	 */
	public void showOptions(int number, String[] txSpeeds) {

		label1.setText(txSpeeds[0]);
		label2.setText(txSpeeds[1]);
		label3.setText(txSpeeds[2]);
		label4.setText(txSpeeds[3]);

		// All radios are hidden first, so a selection from an earlier call does not stay marked
		// when the same dialog is shown again.
		radio1.setVisibility(View.INVISIBLE);
		radio2.setVisibility(View.INVISIBLE);
		radio3.setVisibility(View.INVISIBLE);
		radio4.setVisibility(View.INVISIBLE);

		switch (number) {

		case 1:
			radio1.setVisibility(View.VISIBLE);
			break;
		case 2:
			radio2.setVisibility(View.VISIBLE);
			break;
		case 3:
			radio3.setVisibility(View.VISIBLE);
			break;
		case 4:
			radio4.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}

		show();
	}

	public void setListener(ResultListener listener) {
		this.listener = listener;
	}

	public boolean isConfirmed() {
		return confirmed;
	}

	@Override
	public void onClick(View v) {
		// Row n reports n, so tapping the third row calls onResult(3). This matches the numbering
		// showOptions uses, so the result can be passed back to it to mark that row next time.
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
		// Dismisses after any row tap, whether or not a listener is set.
		dismiss();
	}

}
