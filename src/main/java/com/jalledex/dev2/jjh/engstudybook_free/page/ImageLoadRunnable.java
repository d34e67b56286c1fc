/*
 * Builds an image URL from the owner's tab path, content name, content id and the extension's
 * sentence index, then shows it in a new image dialog.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import com.jalledex.dev2.jjh.engstudybook_free.dialog.ImageDialog;

class ImageLoadRunnable implements Runnable {
	final ContentsActivity.JavaScriptExtention ext;
	ImageLoadRunnable(ContentsActivity.JavaScriptExtention ext) { this.ext = ext; }
	
	@Override
	public void run() {
		String appendString = "";
		
		// Indices below 10 get a leading zero, so 7 becomes 07 and 12 stays 12.
		if (ext.sentenceIndex < 10)
			appendString = "0" + ext.sentenceIndex;
		else
			appendString = "" + ext.sentenceIndex;
		
		ext.owner.imageDialog = new ImageDialog(ext.owner, ext.owner.contentsId);
		
		String url = "http://www.contentserver.example/mobile/" + 
						ext.owner.bookMainTabPaths[ext.owner.contentsType] + "/" +
						ext.owner.contentsName + "/img_" +
						ext.owner.contentsId + "/" +
						appendString + ".jpg"; 
		
		url = url.replace(" ", "%20");
		ext.owner.imageDialog.showWord("", url, "", "");
	}
	
}
