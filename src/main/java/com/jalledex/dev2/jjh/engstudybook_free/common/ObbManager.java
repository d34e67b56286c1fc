/*
 * Singleton that finds and mounts the app's main OBB expansion file and reports the outcome
 * through a static DownloadCallback. The constructor does the whole check: a missing file calls
 * onMissing, an already mounted one stores its path and calls onMounted, and otherwise
 * mountMainFile starts the mount. MainMountListener and a delayed MountChecker both fill
 * mainMountPath, whichever sees the mount first. After that, findFile, getMainFile and
 * getPatchFile resolve relative paths against the stored mount paths.
 */
package com.jalledex.dev2.jjh.engstudybook_free.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.storage.OnObbStateChangeListener;
import android.os.storage.StorageManager;
import android.util.Log;

import com.jalledex.dev2.jjh.engstudybook_free.listener.DownloadCallback;

import java.io.File;
import java.util.Timer;

public class ObbManager {

	private String packageName;
	private MountChecker patchChecker;
	MountChecker mainChecker;
	public static ObbManager instance;
	public static String TAG = "ObbExpansions";
	private int versionCode;
	StorageManager storageManager;
	File mainObbFile;
	OnObbStateChangeListener mainListener,idleListener ;
	String mainMountPath;
	String patchMountPath;
	/**
	 * Shared with MainMountListener and MountChecker; getInstance overwrites it on every call,
	 * even when it reuses the instance.
	 */
	static DownloadCallback callback;
	
	private ObbManager(Context context) {
		mainChecker = new MountChecker(this, true);
		patchChecker = new MountChecker(this, false);
		
		idleListener = new IdleObbListener(this);
		mainListener = new MainMountListener(this);
		
		Log.d(TAG, "Creating new instance...");
		packageName = context.getPackageName();
		Log.d(TAG, "Package name = " + packageName);
		try {
			// The version code is part of the file name; for package p at version 3 the path is
			// <external storage>/Android/obb/p/main.3.p.obb. A failed lookup falls back to 1.
			versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
			
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			versionCode = 1;
		}
		Log.d(TAG, "Package version = " + versionCode);
		storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);

		mainObbFile = new File(Environment.getExternalStorageDirectory() + "/Android/obb/" + packageName
				+ "/main." + versionCode + "." + packageName + ".obb");
		if (mainObbFile.exists() == false) {
			Log.d(TAG, "No expansion files found!");
			// callback must already be set here, which getInstance does before constructing.
			callback.onMissing();
		} else {
			Log.d(TAG,"Check if main file already mounted: " + storageManager.isObbMounted(mainObbFile.getAbsolutePath()));
			if (storageManager.isObbMounted(mainObbFile.getAbsolutePath())){
				Log.d(TAG, "Main file already mounted.");
				mainMountPath = storageManager.getMountedObbPath(mainObbFile.getAbsolutePath());
				callback.onMounted();
			}else{
				mountMainFile();
			}
		}
	}
	
	/**
	 * force builds a new instance and so runs the mount check again.
	 */
	public static ObbManager getInstance(Context context, DownloadCallback newCallback,boolean force) {
		callback = newCallback;
		if(instance == null || force){
			instance = new ObbManager(context);
		}
		return instance;
	}

	public static boolean isMainAvailable(Context context) {
		String packageName = context.getPackageName();
		Log.d(TAG, "Package name = " + packageName);
		
		int versionCode = ObbManager.getVersionCode(context);
		Log.d(TAG, "Package version = " + versionCode);
		
		File obbFile = new File(Environment.getExternalStorageDirectory() + "/Android/obb/" + packageName
				+ "/main." + versionCode + "." + packageName + ".obb");
		
		Log.d(TAG, "Check if main file " + obbFile.getAbsolutePath() + " exists: "+ obbFile.exists());
		
		return true;
	}
	
	/**
	 * Same naming as the main file but with a "patch." prefix; returns whether it exists.
	 */
	public static boolean isPatchAvailable(Context context) {
		String packageName = context.getPackageName();
		Log.d(TAG, "Package name = " + packageName);
		
		int versionCode = ObbManager.getVersionCode(context);
		Log.d(TAG, "Package version = " + versionCode);
		
		File obbFile = new File(Environment.getExternalStorageDirectory() + "/Android/obb/" + packageName
				+ "/patch." + versionCode + "." + packageName + ".obb");
		
		Log.d(TAG, "Check if patch file " + obbFile.getAbsolutePath() + " exists: "+ obbFile.exists());
		
		return obbFile.exists();
	}

	/**
	 * Returns 1 when the package info cannot be found.
	 */
	public static int getVersionCode(Context context) {
		int versionCode = 1;
		try {
			versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
			
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}
	
	private void mountMainFile() {
		if (mainObbFile.exists()) {
			Log.d(TAG, "Mounting main file...");

			Timer mainTimer = new Timer();
			Log.d(TAG, "Scheduling mount checker...");
			// The checker is scheduled before mountObb is called, so an 8-second fallback exists
			// even if the listener never reports.
			mainTimer.schedule(mainChecker, 8000);

			// A null key mounts the OBB without a decryption key.
			storageManager.mountObb(mainObbFile.getAbsolutePath(), null, mainListener);

		} else {
			Log.d(TAG, "Patch file not found");
		}
	}

	/**
	 * Example: "img/a.png" becomes "/img/a.png" and is looked up under the patch mount first, then
	 * the main one. A null mount path concatenates as "null", so that lookup simply fails, and
	 * null is returned if neither file exists.
	 */
	public File findFile(String path) {
		if (path.startsWith(File.separator) == false)
			path = File.separator + path;

		File file = new File(patchMountPath + path);
		if (file.exists() == false) {
			file = new File(mainMountPath + path);

			if (file.exists() == false)
				file = null;
		}
		return file;
	}

	/**
	 * Asks the storage manager directly instead of using the stored mainMountPath.
	 */
	public String getMountedPath() {
		return (storageManager.getMountedObbPath(mainObbFile.getAbsolutePath()));
	}

	public File getMainFile(String path) {
		if (path.startsWith(File.separator) == false)
			path = File.separator + path;
		File file = new File(mainMountPath + path);
		return (file.exists()) ? file : null;
	}

	public File getPatchFile(String path) {
		if (path.startsWith(File.separator) == false)
			path = File.separator + path;
		File file = new File(patchMountPath + path);
		return file.exists() ? file : null;
	}
}
