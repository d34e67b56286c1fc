/*
 * On result 2, deletes the bookmark, reloads the data and has the bookmark adapter redraw; every
 * other result is ignored.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import com.jalledex.dev2.jjh.engstudybook_free.listener.ResultListener;

class BookListRefreshCallback implements ResultListener {
    final BookListPageActivity activity;

    BookListRefreshCallback(BookListPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int aResult) {
        switch (aResult) {
            case 2: {
                activity.deleteBookmark();
                // Reloading after the delete keeps the removed bookmark out of the data that the
                // adapter is then told to show.
                activity.loadData();
                activity.bookmarkAdapter.notifyDataSetChanged();
                break;
            }
            default:
                break;
        }
    }
}
