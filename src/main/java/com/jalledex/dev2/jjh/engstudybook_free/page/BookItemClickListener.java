/*
 * Sends a tap on a book row to the activity's openListPage, together with the pager's current tab
 * index, so the book opened is the one at that row in the visible tab.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the clicked book of the currently shown pager tab.
 */
class BookItemClickListener implements AdapterView.OnItemClickListener {

    BookItemClickListener(BookPagerAdapter adapter) {
        mBookAdapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView adapter, View view, int position, long id) {
        mBookAdapter.mActivity.openListPage(mBookAdapter.mActivity.pager.getCurrentItem(), position);
    }

    final BookPagerAdapter mBookAdapter;
}
