/*
 * Handler tied to a JavaScript extension object; messages it receives are dropped without any
 * effect.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.os.Handler;

class ExtensionHandler extends Handler {
	final ContentsActivity.JavaScriptExtention ext;
	
	ExtensionHandler(ContentsActivity.JavaScriptExtention ext) { this.ext = ext; }
	
	@Override
	public void handleMessage(android.os.Message msg) {
	}
	
}
