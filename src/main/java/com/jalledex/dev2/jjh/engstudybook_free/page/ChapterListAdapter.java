/*
 * Lists chapters from two string-array resources, one row per message entry, showing a marker icon
 * on the activity's current chapter. Each row has a record button handled by
 * RecordMenuClickListener, and the button's tag carries the row index that listener is given. The
 * title array is read at the same positions as the message array, so it needs at least as many
 * entries.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalledex.dev2.jjh.engstudybook_free.R;
import com.jalledex.dev2.jjh.engstudybook_free.view.holder.ItemHolder;

public class ChapterListAdapter extends BaseAdapter {

	public ChapterListAdapter(BookListPageActivity activity) {
		mActivity = activity;
		titleArry = activity.getResources().getStringArray(R.array.chapter_Title);
		msgArry = activity.getResources().getStringArray(R.array.chapter_Message);
	}

	@Override
	public int getCount() {
		// The row count follows the message array; a shorter title array would make
		// titleArry[index] throw.
		return msgArry.length;
	}

	@Override
	public Object getItem(int index) {
		return null;
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		if (index == ListView.INVALID_POSITION) {
			convertView = null;
		} else {
			ItemHolder holder;

			if (convertView == null) {
				convertView = View.inflate(
						mActivity.getApplicationContext(),
						R.layout.chapter_list_item, null);

				RelativeLayout recordBtn = (RelativeLayout) convertView.findViewById(R.id.record_btn);
				TextView subTitleView = (TextView) convertView
						.findViewById(R.id.textView2);
				TextView titleView = (TextView) convertView
						.findViewById(R.id.textView1);
				ImageView iconView = (ImageView) convertView.findViewById(R.id.now_img);

				holder = new ItemHolder();
				holder.title = subTitleView;
				holder.subtitle = titleView;
				holder.layout = recordBtn;
				holder.icon = iconView;

				convertView.setTag(holder);
				// The listener is attached only once, when the row is inflated. The row index it
				// needs is refreshed in the button's tag on each bind, so it stays correct after
				// recycling.
				recordBtn.setOnClickListener(new RecordMenuClickListener(mActivity));
			}

			holder = (ItemHolder) convertView.getTag();
			// nowChapter is 1-based: a nowChapter of 3 marks index 2, and 0 marks no row.
			if(mActivity.nowChapter - 1 == index)
				holder.icon.setVisibility(View.VISIBLE);
			else
				holder.icon.setVisibility(View.INVISIBLE);

			holder.title.setText(titleArry[index]);
			holder.subtitle.setText(msgArry[index]);
			// The boxed index is rewritten on every bind because recycled buttons keep the tag of
			// the row they showed before.
			holder.layout.setTag(Integer.valueOf(index));
		}
		return convertView;
	}

	final BookListPageActivity mActivity;
	String[] titleArry;
	String[] msgArry;
}
