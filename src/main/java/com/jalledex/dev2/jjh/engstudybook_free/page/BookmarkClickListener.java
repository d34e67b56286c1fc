/*
 * Opens the tapped bookmark's contents with false as the flag. The list position is zero-based and
 * the activity expects one-based numbers, so row 0 opens item 1.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.view.View;
import android.widget.AdapterView;

class BookmarkClickListener implements AdapterView.OnItemClickListener {
    final ListPagerAdapter pagerAdapter;

    BookmarkClickListener(ListPagerAdapter listPagerAdapter) {
        this.pagerAdapter = listPagerAdapter;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
        this.pagerAdapter.activity.openContentsActivity(index + 1, false);
    }
}
