/*
 * Handles the result of mounting the main OBB. On MOUNTED it stores the mount path in the owning
 * ObbManager, notifies the static callback and cancels the pending MountChecker; any other state
 * is reported through onMountFailed.
 */
package com.jalledex.dev2.jjh.engstudybook_free.common;

import android.os.storage.OnObbStateChangeListener;
import android.util.Log;

class MainMountListener extends OnObbStateChangeListener {
	final ObbManager owner;

	MainMountListener(ObbManager pOwner){
		owner = pOwner;
	}

	@Override
	public void onObbStateChange(String path, int state) {
		super.onObbStateChange(path, state);
		
		if (state == OnObbStateChangeListener.MOUNTED) {
			Log.d(ObbManager.TAG, "Mounting main file done.");

			owner.mainMountPath = owner.storageManager.getMountedObbPath(owner.mainObbFile.getAbsolutePath());

			if(ObbManager.callback != null){
				ObbManager.callback.onMounted();
				// Cancelling stops the fallback poll, which would otherwise call onMounted a
				// second time.
				owner.mainChecker.cancel();
			}
		} else {
			Log.d(ObbManager.TAG, "Mounting main file failed with state = " + state);
			if(ObbManager.callback != null){
				ObbManager.callback.onMountFailed(path, state);				
			}
		}
	}
}
