/*
 * Supplies the rows of one category's book list, reading each value from the activity's contents
 * list for categoryIndex. A row shows the book's title and source text, three translation-flag
 * icons, a highlighted background when the book is downloaded, and a thumbnail loaded by
 * ImageLoader from an address stored in the image view's tag. Rows are recycled through a
 * MenuHolder kept as the row's tag, so findViewById only runs when a row is first inflated.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalledex.dev2.jjh.engstudybook_free.R;
import com.jalledex.dev2.jjh.engstudybook_free.common.ImageLoader;
import com.jalledex.dev2.jjh.engstudybook_free.view.holder.MenuHolder;

public class BookListAdapter extends BaseAdapter {

	public BookListAdapter(BookListPageActivity activity) {
		mActivity = activity;
	}

	@Override
	public int getCount() {
		// The count follows categoryIndex, which BookPagerAdapter sets before attaching this
		// adapter; until then it reads category 0.
		return mActivity.getContentsList(categoryIndex).size();
	}

	@Override
	public Object getItem(int index) {
		// No item object is exposed, so callers must index the activity's contents list
		// themselves, as BookItemClickListener does through the row position.
		return null;
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		// An invalid position produces no view at all.
		if (index == ListView.INVALID_POSITION) {
			convertView = null;
		} else {
			MenuHolder holder;

			if(convertView == null)
			{
				convertView = View.inflate(mActivity.getApplicationContext(), R.layout.book_list_item, null);
				TextView subTitleView = (TextView) convertView.findViewById(R.id.textView2);
				TextView titleView = (TextView) convertView.findViewById(R.id.textView1);
				ImageView iconView = (ImageView) convertView.findViewById(R.id.down_check);
				ImageView iconView2 = (ImageView) convertView.findViewById(R.id.tr_kr);
				ImageView iconView3 = (ImageView) convertView.findViewById(R.id.tr_jp);
				ImageView iconView4 = (ImageView) convertView.findViewById(R.id.tr_ch);
				ImageView iconView5 = (ImageView) convertView.findViewById(R.id.thumbnail_view);

				holder = new MenuHolder();
				holder.title = subTitleView;
				holder.subtitle = titleView;
				holder.icon1 = iconView;
				holder.icon2 = iconView2;
				holder.icon3 = iconView3;
				holder.icon4 = iconView4;
				holder.icon5 = iconView5;
				convertView.setTag(holder);

			}
			else
			{
				holder = (MenuHolder) convertView.getTag();
			}

			// Both branches are needed because a recycled row still carries the background of the
			// book it showed before.
			if(mActivity.isContentDownloaded(categoryIndex, index))
			{
				convertView.setBackgroundResource(R.drawable.list_sel_bg);
			}
			else
			{
				convertView.setBackground(null);
			}

			// Each flag sets visibility in both directions for the same recycling reason;
			// INVISIBLE keeps the icon's space so the other icons don't shift.
			if(mActivity.getContentsList(categoryIndex).get(index).koreanTranslation)
				holder.icon2.setVisibility(View.VISIBLE);
			else
				holder.icon2.setVisibility(View.INVISIBLE);

			if(mActivity.getContentsList(categoryIndex).get(index).japaneseTranslation)
				holder.icon3.setVisibility(View.VISIBLE);
			else
				holder.icon3.setVisibility(View.INVISIBLE);

			if(mActivity.getContentsList(categoryIndex).get(index).chineseTranslation)
				holder.icon4.setVisibility(View.VISIBLE);
			else
				holder.icon4.setVisibility(View.INVISIBLE);

			holder.title.setText(mActivity.getContentsList(categoryIndex).get(index).title);
			holder.subtitle.setText(mActivity.getContentsList(categoryIndex).get(index).source);

			// The thumbnail address is the fixed base, then the tab path, the book's content name
			// and list.jpg, each joined by "/"; a content name "b c" becomes "b%20c".
			StringBuilder builder = new StringBuilder();
			builder.append("http://www.studycontent.example/mobile/");
			builder.append(mActivity.tabPaths[categoryIndex]);
			builder.append("/");
			builder.append(mActivity.getContentsList(categoryIndex).get(index).content);
			builder.append("/");
			builder.append("list.jpg");

			String urlPath = builder.toString();

			// Only spaces are escaped; every other character is passed on unchanged.
			urlPath = urlPath.replace(" ", "%20");

			// The address travels to ImageLoader through the view's tag, and the background is
			// cleared first so a recycled row does not keep showing the previous thumbnail.
			holder.icon5.setTag(urlPath);
			holder.icon5.setBackground(null);
			ImageLoader imageLoader = new ImageLoader(mActivity.appContext);
			imageLoader.loadImage(holder.icon5);

		}
		return convertView;
	}

	final BookListPageActivity mActivity;
	/**
	 * The index into the activity's contents lists and tabPaths; it is overwritten whenever the
	 * pager instantiates this adapter's page.
	 */
	public int categoryIndex = 0;
}
