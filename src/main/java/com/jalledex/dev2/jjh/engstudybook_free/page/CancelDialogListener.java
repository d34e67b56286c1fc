/*
 * Dialog cancel listener bound to the contents activity; cancelling the dialog runs no code here.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnCancelListener {
	final ContentsActivity activity;
	CancelDialogListener(ContentsActivity activity) {this.activity = activity;}
	
	@Override
	public void onCancel(DialogInterface dialog) {
	}
	
}
