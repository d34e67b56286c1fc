package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.view.View;

class DismissAndHideRunnable implements Runnable {
    final LoadDataThread owner;

    DismissAndHideRunnable(LoadDataThread owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.loadingDialog.dismiss();
        owner.activity.introImage.setOnClickListener(owner.activity);
        owner.activity.notifyAllAdapters();
        owner.activity.introImage.setVisibility(View.INVISIBLE);
    }
}
