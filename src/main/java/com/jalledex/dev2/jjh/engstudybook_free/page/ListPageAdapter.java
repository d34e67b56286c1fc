/*
 * Supplies the chapter rows for ListPageActivity's list, reading the activity's chapters,
 * lastChapterId and isChapterDownloaded directly instead of holding its own data. A row view is
 * inflated once, its child views are cached in an ItemHolder kept as the view's tag, and a
 * RecordClickListener is attached to its button layout. Recycled views reuse that holder and are
 * rebound on every call.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalledex.dev2.jjh.engstudybook_free.R;
import com.jalledex.dev2.jjh.engstudybook_free.model.BookRecord;
import com.jalledex.dev2.jjh.engstudybook_free.view.holder.ItemHolder;

public class ListPageAdapter extends BaseAdapter 
{
	final ListPageActivity activity;
	
	public ListPageAdapter(ListPageActivity activity)
	{
		super();
		this.activity = activity;
	}
	
	public int getCount() 
	{
		// The count follows activity.chapters, so the activity must call notifyDataSetChanged
		// after changing that list.
		return activity.chapters.size();
	}
	
	public Object getItem(int position) 
	{
		// Row data is read straight from activity.chapters in getView, so nothing is returned
		// here.
		return null;
	}
	
	public long getItemId(int position) 
	{
		return position;
	}
	
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		if ( position == -1 ) 
		{
			return null;
		}
		
		// Only a new view is inflated and wired; its listener is attached once and depends on the
		// position tag set below on every bind.
		if ( convertView == null ) 
		{
			convertView = View.inflate(activity.getApplicationContext(), R.layout.chapter_list_item, null);
			
			RelativeLayout layout = (RelativeLayout) convertView.findViewById(R.id.record_btn);
			TextView mainText = (TextView) convertView.findViewById(R.id.textView2);
			TextView subText = (TextView) convertView.findViewById(R.id.textView1);
			ImageView now = (ImageView) convertView.findViewById(R.id.now_img);
			ItemHolder hold = new ItemHolder();

			hold.title = mainText;
			hold.subtitle = subText;
			hold.layout = layout;
			hold.icon = now;
			
			convertView.setTag(hold);
			
			layout.setOnClickListener(new RecordClickListener(activity));
		}
		
		ItemHolder hold = (ItemHolder) convertView.getTag();
		// The position is tagged again on every bind because a recycled view may now show another
		// row; RecordClickListener adds one to it.
		hold.layout.setTag(position);
		
		// lastChapterId is one-based and positions are zero-based, so lastChapterId 3 marks
		// position 2.
		if(activity.lastChapterId - 1 == position)
			hold.icon.setVisibility(View.VISIBLE);
		else
			hold.icon.setVisibility(View.INVISIBLE);
		
		// isChapterDownloaded takes a one-based chapter number, so position 0 checks chapter 1.
		if(activity.isChapterDownloaded(position + 1))
			hold.layout.setBackgroundResource(R.drawable.btn_read);
		else
			hold.layout.setBackgroundResource(R.drawable.btn_down);
		
		hold.title.setText(((BookRecord) activity.chapters.get(position)).title);
		hold.subtitle.setText(((BookRecord) activity.chapters.get(position)).source);
		
		return convertView;
	}

}
