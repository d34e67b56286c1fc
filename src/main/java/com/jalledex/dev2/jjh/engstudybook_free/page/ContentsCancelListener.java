/*
 * Dialog cancel listener that keeps a reference to the ContentsActivity but leaves onCancel empty,
 * so cancelling triggers no action.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.content.DialogInterface;

/**
 * 취소 시 아무것도 하지 않는다.
 */
class ContentsCancelListener implements DialogInterface.OnCancelListener {
    final ContentsActivity activity;

    ContentsCancelListener(ContentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
