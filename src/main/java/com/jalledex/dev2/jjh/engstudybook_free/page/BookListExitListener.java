/*
 * Reacts to the answer of an exit prompt on the book list: only choice 2 finishes the activity,
 * and any other choice leaves it open.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import com.jalledex.dev2.jjh.engstudybook_free.listener.ResultListener;

class BookListExitListener implements ResultListener {
    final BookListPageActivity activity;

    BookListExitListener(BookListPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int choice) {
        switch (choice) {
            case 2:
                activity.finish();
                break;
        }
    }
}
