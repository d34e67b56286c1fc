/*
 * OBB state listener bound to an ObbManager that forwards each state change to the base class and
 * reacts to none.
 */
package com.jalledex.dev2.jjh.engstudybook_free.common;

import android.os.storage.OnObbStateChangeListener;

class IdleObbListener extends OnObbStateChangeListener {
	
	final ObbManager owner;

	IdleObbListener(ObbManager pOwner){
		owner = pOwner;
	}
	
	@Override
	public void onObbStateChange(String path, int state) {
		super.onObbStateChange(path, state);
	}

}
