/*
 * On a long press in the bookmark list, remembers the pressed row and sets the bookmark delete
 * dialog's title and its cancel and OK labels.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;

import com.jalledex.dev2.jjh.engstudybook_free.R;

class BookmarkLongClickListener implements AdapterView.OnItemLongClickListener {
    final ListPagerAdapter pagerAdapter;

    BookmarkLongClickListener(ListPagerAdapter listPagerAdapter) {
        this.pagerAdapter = listPagerAdapter;
    }

    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int index, long id) {
        // The stored row index is zero-based, unlike the one-based pendingIndex that the chapter
        // list sets.
        this.pagerAdapter.activity.selectedBookmarkIndex = index;
        this.pagerAdapter.activity.bookmarkDeleteDialog.setContentAndButtons(this.pagerAdapter.activity.getString(R.string.popup_title02), "", this.pagerAdapter.activity.getString(R.string.popup_cancel), this.pagerAdapter.activity.getString(R.string.popup_ok));
        // Gives the dialog a transparent window background so only its own layout shows.
        this.pagerAdapter.activity.bookmarkDeleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Returning true consumes the press, so the ordinary item click does not also fire.
        return true;
    }
}
