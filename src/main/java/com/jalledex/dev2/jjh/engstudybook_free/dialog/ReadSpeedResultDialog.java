/*
 * Result dialog that keeps its default title bar. showResult puts the title there, sets the
 * content text and shows the dialog. The OK button dismisses it.
 */
package com.jalledex.dev2.jjh.engstudybook_free.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalledex.dev2.jjh.engstudybook_free.R;

public class ReadSpeedResultDialog extends AppDialog implements View.OnClickListener{

	Button okButton;
	TextView resultView;
	
	public ReadSpeedResultDialog(Context context) {
		super(context);
		
		setContentView(R.layout.dialog_read_speed_mesure_result);
		
		resultView = (TextView)this.findViewById(R.id.txtReadSpeedResult);
		okButton = (Button)this.findViewById(R.id.btnReadSpeedResultOk);
		
		okButton.setOnClickListener(this);
	}
	
	public void showResult(String title, String content){
		setTitle(title);
		resultView.setText(content);
		show();
	}

	/**
	 * Only the OK button is registered with this listener, so every click that reaches here closes
	 * the dialog.
	 */
	@Override
	public void onClick(View v) {
		dismiss();
	}

}
