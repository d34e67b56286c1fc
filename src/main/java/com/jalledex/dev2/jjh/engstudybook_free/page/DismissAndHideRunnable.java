/*
 * After data loading, dismisses the owner activity's loading dialog, sets the activity as the
 * intro image's click listener, notifies its adapters and makes the intro image invisible.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.view.View;

class DismissAndHideRunnable implements Runnable {
    final LoadDataThread owner;

    DismissAndHideRunnable(LoadDataThread owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.mActivity.loadingDialog.dismiss();
        owner.mActivity.introImage.setOnClickListener(owner.mActivity);
        owner.mActivity.notifyAllAdapters();
        owner.mActivity.introImage.setVisibility(View.INVISIBLE);
    }
}
