/*
 * Popup that shows a BookInfo's full text and up to three titled explanations, hiding each section
 * whose title is empty. It can be closed with Back, by touching outside, or with the close button.
 */
package com.jalledex.dev2.jjh.engstudybook_free.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.jalledex.dev2.jjh.engstudybook_free.R;
import com.jalledex.dev2.jjh.engstudybook_free.model.BookInfo;

public class WordPopupDialog extends AppDialog implements View.OnClickListener
{
	public WordPopupDialog(Context context, BookInfo value)
	{
		super(context);

		// setupWindow requests a window feature, so it has to run before setContentView.
		setupWindow();

		setContentView(R.layout.popup_word);

		bindWordData(value);
	}

	private void setupWindow()
	{
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setCancelable(true);
		setCanceledOnTouchOutside(true);
	}

	/**
	 * Every title field must be non-null, because calling isEmpty on a null title throws
	 * NullPointerException.
	 */
	private void bindWordData(BookInfo value)
	{
		((TextView) findViewById(R.id.txt_main)).setText(value.fullText);

		// An empty title1 hides only the title. explanation1 is always written and stays visible.
		if (value.title1.isEmpty())
		{
			findViewById(R.id.txt_title1).setVisibility(View.GONE);
		}
		else
		{
			findViewById(R.id.txt_title1).setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.txt_title1)).setText(value.title1);
		}
		((TextView) findViewById(R.id.txt_Contents1)).setText(value.explanation1);

		// An empty title2 hides both the title and its contents, so explanation2 is not shown even
		// when it has text.
		if (value.title2.isEmpty())
		{
			findViewById(R.id.txt_title2).setVisibility(View.GONE);
			findViewById(R.id.txt_Contents2).setVisibility(View.GONE);
		}
		else
		{	
			findViewById(R.id.txt_title2).setVisibility(View.VISIBLE);
			findViewById(R.id.txt_Contents2).setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.txt_title2)).setText(value.title2);
			((TextView) findViewById(R.id.txt_Contents2)).setText(value.explanation2);
		}

		// The same rule applies to section 3: title3 "" with explanation3 "x" shows neither.
		if (value.title3.isEmpty())
		{
			findViewById(R.id.txt_title3).setVisibility(View.GONE);
			findViewById(R.id.txt_Contents3).setVisibility(View.GONE);
		}
		else
		{
			findViewById(R.id.txt_title3).setVisibility(View.VISIBLE);
			findViewById(R.id.txt_Contents3).setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.txt_title3)).setText(value.title3);
			((TextView) findViewById(R.id.txt_Contents3)).setText(value.explanation3);
		}

		findViewById(R.id.btnDialogClose).setOnClickListener(this);
	}

	@Override
	public void onClick(View view)
	{
		dismiss();
	}
}
