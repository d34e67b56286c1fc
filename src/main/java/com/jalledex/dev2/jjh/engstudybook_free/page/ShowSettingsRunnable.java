/*
 * Runnable that calls setPlayButton(true) on the JavaScript extension's owner activity.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

class ShowSettingsRunnable implements Runnable {
	final ContentsActivity.JavaScriptExtention ext;
	ShowSettingsRunnable(ContentsActivity.JavaScriptExtention ext) {this.ext = ext;}
	
	@Override
	public void run() {
		ext.owner.setPlayButton(true);
	}
	
}
