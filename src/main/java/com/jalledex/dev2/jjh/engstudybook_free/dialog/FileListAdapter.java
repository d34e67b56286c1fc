/*
 * Feeds the file list dialog's ListView: the row count comes from the dialog's shared files list,
 * and each row shows a file's name and its last-modified date as year.month.day. A row view is
 * inflated only when the list has none to reuse, and an ItemHolder stored in its tag lets later
 * binds skip the view lookups.
 */
package com.jalledex.dev2.jjh.engstudybook_free.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalledex.dev2.jjh.engstudybook_free.R;
import com.jalledex.dev2.jjh.engstudybook_free.view.holder.ItemHolder;

import java.io.File;
import java.util.Date;

public class FileListAdapter extends BaseAdapter {

	final private FileListDialog dialog;

	public FileListAdapter(FileListDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public int getCount() {
		// Reads the dialog's list on every call, so after the dialog reloads its files a
		// notifyDataSetChanged picks up the new count.
		return dialog.files.size();
	}

	@Override
	public Object getItem(int pos) {
		return null;
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(int pos, View v, ViewGroup parent) {
		
		if(pos == -1){
			v = null;
		}else{
			
			if (v == null) {
				// No view to reuse yet: inflate the item layout and cache its TextViews, textView2
				// for the file name and textView1 for the date.
				v = View.inflate(dialog.context, R.layout.freerecord_popup_list_item, null);
				
				ItemHolder holder = new ItemHolder();
				holder.title = (TextView) v.findViewById(R.id.textView2);
				holder.subtitle = (TextView) v.findViewById(R.id.textView1);
										
				v.setTag(holder);
								
			}
			
			ItemHolder holder = (ItemHolder)v.getTag();
			holder.title.setText( ((File)dialog.files.get(pos)).getName() );
			// lastModified gives milliseconds since the epoch; Date's getters return local-time
			// fields, with years counted from 1900, hence the added 1900.
			Date date = new Date(((File)dialog.files.get(pos)).lastModified());
			String year = ""+(date.getYear()+1900) ;
			// Date.getMonth() is zero-based
			String month = ""+(date.getMonth()+1);
			// Month and day are zero-padded to two digits: month 3 becomes 03 and day 5 becomes
			// 05, while 11 stays 11.
			if(date.getMonth()+1 < 10){
				month = "0"+month;
			}
			String day = ""+date.getDate();
			if(date.getDate() < 10){
				day = "0"+day;
			}
			
			holder.subtitle.setText(year + "." + month + "." + day );
						
		}
		

		return v;
	}

}
