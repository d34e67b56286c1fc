/*
 * Recomputes the owner's reading speed before updating the speed display, so the display shows the
 * new value.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

class RefreshPageRunnable implements Runnable {
	final ContentsActivity.JavaScriptExtention ext;
	RefreshPageRunnable(ContentsActivity.JavaScriptExtention ext) {this.ext = ext;}
	
	@Override
	public void run() {
		ext.owner.computeReadingSpeed();
		ext.owner.updateSpeedDisplay();
	}
	
}
