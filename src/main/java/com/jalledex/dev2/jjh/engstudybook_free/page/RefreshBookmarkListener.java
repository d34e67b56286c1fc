/*
 * On result 2 from its dialog, acts on the activity's pendingIndex chapter. It removes that
 * chapter's bookmark, reloads the bookmarks and deletes the chapter's downloaded files. It then
 * notifies both the bookmark and chapter adapters so each list redraws. Other results change
 * nothing.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import com.jalledex.dev2.jjh.engstudybook_free.listener.ResultListener;

class RefreshBookmarkListener implements ResultListener {
    final ListPageActivity activity;

    RefreshBookmarkListener(ListPageActivity listPageActivity) {
        this.activity = listPageActivity;
    }

    @Override
    public void onResult(int result) {
        switch (result) {
            case 2:
                // The bookmark is deleted before refreshBookmarks, so the reloaded list no longer
                // holds it.
                this.activity.deleteBookmark(this.activity.pendingIndex);
                this.activity.refreshBookmarks();
                this.activity.deleteChapterFiles(this.activity.pendingIndex);
                this.activity.bookmarkAdapter.notifyDataSetChanged();
                this.activity.dayAdapter.notifyDataSetChanged();
                return;
            default:
                return;
        }
    }
}
