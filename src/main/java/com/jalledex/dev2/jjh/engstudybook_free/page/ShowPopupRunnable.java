package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalledex.dev2.jjh.engstudybook_free.R;
import com.jalledex.dev2.jjh.engstudybook_free.model.ContentItem;

/**
 * Opens a search popup for the word at index in the owner's word list, with cancel and ok labels
 * taken from resources.
 */
class ShowPopupRunnable implements Runnable {
	final ContentsActivity.JavaScriptExtention ext;
	private final int index;
	ShowPopupRunnable(ContentsActivity.JavaScriptExtention ext, int index) {
		this.ext = ext;
		this.index = index;
	}
	
	@Override
	public void run() {
		SharedPreferences prefs = ext.owner.getSharedPreferences("SHORTCUT", Context.MODE_PRIVATE);
		// The search preference defaults to 2. A value of 2 selects the first search dialog and
		// any other value selects the second; in both cases the type is passed on to the dialog.
		int type = prefs.getInt("search", 2);
		
		if (type == 2)
			ext.owner.naverDialog.showSearch(type, ((ContentItem) ext.owner.wordList.get(index)).text,
					ext.owner.getString(R.string.popup_cancel),
					ext.owner.getString(R.string.popup_ok));
		else 
			ext.owner.googleDialog.showSearch(type, ((ContentItem) ext.owner.wordList.get(index)).text,
					ext.owner.getString(R.string.popup_cancel),
					ext.owner.getString(R.string.popup_ok));
	}
	
}
