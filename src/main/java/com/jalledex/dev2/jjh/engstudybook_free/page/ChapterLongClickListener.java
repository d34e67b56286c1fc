/*
 * On a long press in the chapter list, offers to delete a chapter, but only when that chapter is
 * already downloaded.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;

import com.jalledex.dev2.jjh.engstudybook_free.R;

class ChapterLongClickListener implements AdapterView.OnItemLongClickListener {
    final ListPagerAdapter pagerAdapter;

    ChapterLongClickListener(ListPagerAdapter listPagerAdapter) {
        this.pagerAdapter = listPagerAdapter;
    }

    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int index, long id) {
        if (this.pagerAdapter.activity.isChapterDownloaded(index + 1)) {
            // Stores the one-based chapter number in the activity's shared pendingIndex, so row 4
            // stores 5. The menu and delete listeners act on this field.
            this.pagerAdapter.activity.pendingIndex = index + 1;
            this.pagerAdapter.activity.chapterDeleteDialog.setContentAndButtons(this.pagerAdapter.activity.getString(R.string.popup_title02all), "", this.pagerAdapter.activity.getString(R.string.popup_cancel), this.pagerAdapter.activity.getString(R.string.popup_ok));
            this.pagerAdapter.activity.chapterDeleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            return true;
        }
        // The press is consumed even for a chapter not yet downloaded. A long press there
        // therefore never falls through to a tap and never starts a download.
        return true;
    }
}
