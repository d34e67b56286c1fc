/*
 * Lists the activity's bookmarks, one row per entry showing its chapter text and bookmark text.
 * Views are reused through an ItemHolder kept as the row's tag.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jalledex.dev2.jjh.engstudybook_free.R;
import com.jalledex.dev2.jjh.engstudybook_free.view.holder.ItemHolder;

public class BookmarkListAdapter extends BaseAdapter {

	public BookmarkListAdapter(BookListPageActivity activity) {
		mActivity = activity;
	}

	@Override
	public int getCount() {
		// The count is read from the activity's bookmarks list on every call.
		return mActivity.bookmarks.size();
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
		// An invalid position produces no view.
		if (index == ListView.INVALID_POSITION) {
			convertView = null;
		} else {
			ItemHolder holder;

			if (convertView == null) {
				convertView = View.inflate(
						mActivity.getApplicationContext(),
						R.layout.bookmark_list_item, null);
				TextView subTitleView = (TextView) convertView
						.findViewById(R.id.textView2);
				TextView titleView = (TextView) convertView
						.findViewById(R.id.textView1);

				holder = new ItemHolder();
				holder.title = subTitleView;
				holder.subtitle = titleView;

				convertView.setTag(holder);
			}

			// The holder is read back from the tag for new and recycled rows alike; a new row has
			// just stored it.
			holder = (ItemHolder) convertView.getTag();
			holder.title.setText(mActivity.bookmarks.get(index).chapterText);
			holder.subtitle.setText(mActivity.bookmarks.get(index).bookmarkText);
		}
		return convertView;
	}

	final BookListPageActivity mActivity;
}
