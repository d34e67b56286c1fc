/*
 * Maps a font-size choice to a point size and saves it in the SHORTCUT preferences. Only when it
 * differs from the stored size does it re-lay the book from the first word of the current page.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalledex.dev2.jjh.engstudybook_free.listener.ResultListener;

import java.util.ArrayList;

class FontSizeSelectListener implements ResultListener {
	final ContentsActivity activity;
	FontSizeSelectListener(ContentsActivity activity) {this.activity = activity;}
	
	@Override
	public void onResult(int choice) {
		SharedPreferences prefs = activity.getSharedPreferences("SHORTCUT", Context.MODE_PRIVATE);
		
		// Choices 1 to 4 give 12, 16, 18 or 20; any other choice keeps the default of 16.
		int fontSize = 16;
		switch (choice) {
		case 1:
			fontSize = 12;
			break;
		case 2:
			fontSize = 16;
			break;
		case 3:
			fontSize = 18;
			break;
		case 4:
			fontSize = 20;
			break;
		}
			
		if (prefs.getInt("font_size", 16) != fontSize) {
			SharedPreferences.Editor e = prefs.edit();
			e.putInt("font_size", fontSize);
			e.commit();
			
			int viewPage = activity.pageSeekBar.getProgress();
			// Page 0 starts at word 0, and page p starts at pageStartIndices[p-1]; for example,
			// page 3 uses entry 2.
			if (viewPage == 0) activity.wordIndex = 0;
			else activity.wordIndex = activity.pageStartIndices.get(viewPage - 1);
			
			// Page tables are emptied so that loadBookContent rebuilds them for the new size.
			activity.pageEndIndices = new ArrayList<Integer>();
			activity.pageStartIndices = new ArrayList<Integer>();
			activity.isDirty = false;
			activity.webView.getSettings().setDefaultFontSize(fontSize);
			activity.loadBookContent();
		}
	}
}
