package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.content.DialogInterface;

/**
 * 옵션 창 취소 시 아무것도 처리하지 않는다.
 */
class ContentsOptionCancelListener implements DialogInterface.OnCancelListener {
    final ContentsActivity activity;

    ContentsOptionCancelListener(ContentsActivity activity) {
        this.activity = activity;
    }

    /**
     * Cancelling the option dialog keeps the current settings; no preference is written.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        // nop
    }
}
