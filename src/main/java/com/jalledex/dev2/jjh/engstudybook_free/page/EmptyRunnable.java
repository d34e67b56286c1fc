/*
 * Runnable holding a JavaScript extension reference; running it performs no action.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

class EmptyRunnable implements Runnable {
	final ContentsActivity.JavaScriptExtention ext;
	EmptyRunnable(ContentsActivity.JavaScriptExtention ext) {this.ext = ext;}
	
	@Override
	public void run() {
	}
	
}
