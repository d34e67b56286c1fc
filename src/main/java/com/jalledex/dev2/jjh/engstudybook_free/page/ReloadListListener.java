/*
 * On result 2, deletes the activity's selected bookmark, reloads the bookmarks and tells the
 * bookmark adapter to redraw. Other results do nothing, and chapter files and the chapter list are
 * left untouched.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import com.jalledex.dev2.jjh.engstudybook_free.listener.ResultListener;

class ReloadListListener implements ResultListener {
    final ListPageActivity activity;

    ReloadListListener(ListPageActivity listPageActivity) {
        this.activity = listPageActivity;
    }

    @Override
    public void onResult(int result) {
        switch (result) {
            case 2:
                this.activity.deleteSelectedBookmark();
                this.activity.refreshBookmarks();
                this.activity.bookmarkAdapter.notifyDataSetChanged();
                return;
            default:
                return;
        }
    }
}
