/*
 * Handles a tap on a chapter row's button. It turns the row's position tag into a one-based
 * chapter number in activity.pendingIndex, then either fills recordDialog with the read-aloud menu
 * for a downloaded chapter or starts its download.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.view.View;

import com.jalledex.dev2.jjh.engstudybook_free.R;

public class RecordClickListener implements View.OnClickListener 
{
	final ListPageActivity activity;
	
	public RecordClickListener(ListPageActivity activity)
	{
		this.activity = activity;
	}
	
	public void onClick(View view) 
	{
		activity.pendingIndex = (Integer) view.getTag() + 1;
		
		if ( activity.isChapterDownloaded(activity.pendingIndex) ) 
		{
			String[] rst = activity.getResources().getStringArray(R.array.recordmenu_Title);
			
			String title = activity.getResources().getString(R.string.text_read_aloud_zone);
			
			activity.recordDialog.setContentAndButtons(title, rst);
		}
		else
		{
			activity.downloadChapter(activity.pendingIndex);
		}
	}
}
