/*
 * Abstract OBB state listener that adds onMissing and onMounted hooks; state changes go only to
 * the base class.
 */
package com.jalledex.dev2.jjh.engstudybook_free.common;

import android.os.storage.OnObbStateChangeListener;

public abstract class ObbStateCallback extends OnObbStateChangeListener {
	public abstract void onMissing();
	public abstract void onMounted();

	@Override
	public void onObbStateChange(String path, int state) {
		super.onObbStateChange(path, state);
	}
}
