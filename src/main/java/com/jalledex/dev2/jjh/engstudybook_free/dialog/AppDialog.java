/*
 * Base dialog whose subclasses set type to one of the TYPE_ constants, which getType then returns.
 */
package com.jalledex.dev2.jjh.engstudybook_free.dialog;

import android.app.Dialog;
import android.content.Context;

public class AppDialog extends Dialog {

	protected int type;

	public final static int TYPE_LOADING = 1;
	public final static int TYPE_TIMED = 2;
	public final static int TYPE_INPUT = 3;

	public AppDialog(Context context) {
		super(context);
	}

	public int getType() {
		return type;
	}
}
