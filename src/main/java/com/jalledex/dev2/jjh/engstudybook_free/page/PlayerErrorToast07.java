/*
 * Posted to the UI thread when the license check does not allow use. It shows main_error07 briefly
 * through the activity's application context, then finishes the book-list activity.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.widget.Toast;

import com.jalledex.dev2.jjh.engstudybook_free.R;

class PlayerErrorToast07 implements Runnable {
    final BookListPlayerListener listener;

    PlayerErrorToast07(BookListPlayerListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Toast.makeText(listener.activity.appContext, R.string.main_error07, Toast.LENGTH_SHORT).show();
        listener.activity.finish();
    }
}
