/*
 * Handles a tap in the chapter list; chapter numbers are one-based, so row 0 is chapter 1. A
 * chapter already on the device opens at once with true as the flag. Otherwise the activity starts
 * downloading that chapter instead.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.view.View;
import android.widget.AdapterView;

class ChapterClickListener implements AdapterView.OnItemClickListener {
    final ListPagerAdapter pagerAdapter;

    ChapterClickListener(ListPagerAdapter listPagerAdapter) {
        this.pagerAdapter = listPagerAdapter;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
        if (this.pagerAdapter.activity.isChapterDownloaded(index + 1)) {
            this.pagerAdapter.activity.openContentsActivity(index + 1, true);
        } else {
            this.pagerAdapter.activity.downloadChapter(index + 1);
        }
    }
}
