/*
 * Sets the page seek bar's maximum to the number of page end indices, then rebuilds the HTML with
 * bookmarks.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

class UpdateMaxProgressRunnable implements Runnable {
	final ContentsActivity.JavaScriptExtention ext;
	UpdateMaxProgressRunnable(ContentsActivity.JavaScriptExtention ext) {this.ext = ext;}
	
	@Override
	public void run() {
		ext.owner.pageSeekBar.setMax(ext.owner.pageEndIndices.size());
		ext.owner.buildHtmlWithBookmarks();
	}
	
}
