/*
 * Runnable that hides the intro image of the MainActivity held by a RefreshAnimationListener,
 * using GONE so it also leaves the layout.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.view.View;

class HideViewRunnable2 implements Runnable {
    final RefreshAnimationListener listener;

    HideViewRunnable2(RefreshAnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.mainActivity.introImage.setVisibility(View.GONE);
    }
}
