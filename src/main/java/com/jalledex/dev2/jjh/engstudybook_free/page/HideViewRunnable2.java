package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.view.View;

class HideViewRunnable2 implements Runnable {
    final RefreshAnimationListener panel;

    HideViewRunnable2(RefreshAnimationListener listener) {
        this.panel = listener;
    }

    @Override
    public void run() {
        panel.mainActivity.introImage.setVisibility(View.GONE);
    }
}
