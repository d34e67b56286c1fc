/*
 * TimerTask that polls whether the owner's main OBB file is mounted, as a fallback when no
 * listener result arrives. Once mounted, it stores the path in mainMountPath and calls onMounted
 * when isMain, or stores it in patchMountPath otherwise.
 */
package com.jalledex.dev2.jjh.engstudybook_free.common;

import android.util.Log;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

class MountChecker extends TimerTask{
	
	final ObbManager owner;
	private boolean isMain;

	public MountChecker(ObbManager pOwner, boolean isMain) {
		owner = pOwner;
		this.isMain = isMain;
	}

	@Override
	public void run() {
		Log.d(ObbManager.TAG, "MountChecker: Check if " + (isMain ? "main" : "patch")
				+ " file mounted without calling callback: " + owner.storageManager.isObbMounted(owner.mainObbFile.getAbsolutePath()));

		File obbFile = owner.mainObbFile;
		if (owner.storageManager != null && obbFile != null && owner.storageManager.isObbMounted(obbFile.getAbsolutePath())) {
			if (isMain) {			
				owner.mainMountPath = owner.storageManager.getMountedObbPath(obbFile.getAbsolutePath());
				ObbManager.callback.onMounted();
			} else {
				owner.patchMountPath = owner.storageManager.getMountedObbPath(obbFile.getAbsolutePath());
			}
		} else {
			// A TimerTask runs only once, so each retry uses a new instance one second later;
			// storing it in mainChecker lets MainMountListener cancel the latest one.
			owner.mainChecker = new MountChecker(owner, isMain);
			new Timer().schedule(owner.mainChecker, 1000);
		}
	}
}
