/*
 * Cancel listener for a dialog in the record activity; cancelling runs no code here.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.content.DialogInterface;

class RecordCancelListener implements DialogInterface.OnCancelListener{
	final ContentsActivity_record activity;
	RecordCancelListener(ContentsActivity_record activity){this.activity = activity;}
	
	
	@Override
	public void onCancel(DialogInterface dialog) {
	}
	
}
