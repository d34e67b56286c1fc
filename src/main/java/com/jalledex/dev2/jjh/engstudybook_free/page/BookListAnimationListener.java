/*
 * Listens to an animation on the book list page and reacts only when it ends, by running a
 * HideViewRunnable built with this listener on the activity's UI thread; start and repeat events
 * are ignored.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.view.animation.Animation;

class BookListAnimationListener implements Animation.AnimationListener {
    final BookListPageActivity activity;

    BookListAnimationListener(BookListPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.runOnUiThread(new HideViewRunnable(this));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // nop
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // nop
    }

}
