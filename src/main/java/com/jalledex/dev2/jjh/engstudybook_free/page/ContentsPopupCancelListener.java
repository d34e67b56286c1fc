/*
 * Cancel listener for the contents popup window; onCancel is empty, so cancelling the popup leaves
 * the activity's state untouched.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.content.DialogInterface;

/**
 * 팝업창 취소시 아무것도 처리하지 않는다.
 */
class ContentsPopupCancelListener implements DialogInterface.OnCancelListener {
    final ContentsActivity activity;

    ContentsPopupCancelListener(ContentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
