/*
 * Builds one ListView page for each tab title, binding each page to one of the activity's six
 * shared category adapters and pointing that adapter's categoryIndex at the page position. Each
 * page gets its own BookItemClickListener, which looks up the pager's current item when tapped.
 * The ListView itself is the page key, so isViewFromObject compares by identity and destroyItem
 * removes that same object.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.jalledex.dev2.jjh.engstudybook_free.R;

/**
 * Pager adapter that shows one book ListView per category tab.
 */
class BookPagerAdapter extends PagerAdapter {

	public BookPagerAdapter(BookListPageActivity activity, Context context) {
		mActivity = activity;
		layoutInflater = LayoutInflater.from(context);

		// XML 로 정의된 layout 파일로 부터 View 를 만들때 사용하는 inflater 를 얻음
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public int getCount() {
		// The page count comes only from tabTitles, so any position from 6 upward falls through to
		// the default case below.
		return mActivity.tabTitles.length;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// The raw title is wrapped so the pager receives a CharSequence copy.
		return new SpannableStringBuilder(mActivity.tabTitles[position]);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ListView listView = (ListView) mInflater.inflate(
				R.layout.book_list_layout, null);
		// Positions map to adapters as 0→1, 1→4, 2→6, 3→2, 4→3, 5→5, and the default reuses
		// categoryAdapter2. In every case categoryIndex is set to the page position, so, for
		// example, page 1 shows categoryAdapter4 filled from getContentsList(1).
		switch (position) {
		case 0:
			mActivity.categoryAdapter1.categoryIndex = position;
			listView.setAdapter(mActivity.categoryAdapter1);
			break;
		case 1:
			mActivity.categoryAdapter4.categoryIndex = position;
			listView.setAdapter(mActivity.categoryAdapter4);
			break;
		case 2:
			mActivity.categoryAdapter6.categoryIndex = position;
			listView.setAdapter(mActivity.categoryAdapter6);
			break;
		case 3:
			mActivity.categoryAdapter2.categoryIndex = position;
			listView.setAdapter(mActivity.categoryAdapter2);
			break;
		case 4:
			mActivity.categoryAdapter3.categoryIndex = position;
			listView.setAdapter(mActivity.categoryAdapter3);
			break;
		case 5:
			mActivity.categoryAdapter5.categoryIndex = position;
			listView.setAdapter(mActivity.categoryAdapter5);
			break;
		default:
			mActivity.categoryAdapter2.categoryIndex = position;
			listView.setAdapter(mActivity.categoryAdapter2);
			break;

		}
		// Each page gets its own listener, but the listener takes the tab from the pager, not from
		// this position.
		listView.setOnItemClickListener(new BookItemClickListener(this));
		((ViewPager) container).addView(listView, 0);
		// The returned ListView is the key object that the pager later passes to isViewFromObject
		// and destroyItem.
		return listView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	final BookListPageActivity mActivity;
	private LayoutInflater layoutInflater;
	private LayoutInflater mInflater;
}
