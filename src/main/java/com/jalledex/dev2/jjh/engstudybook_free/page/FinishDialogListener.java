/*
 * Closes the list page only when the dialog returns result 2. Result 1 and any other value leave
 * it open, unlike DownloadDialogListener, where 1 closes the page.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import com.jalledex.dev2.jjh.engstudybook_free.listener.ResultListener;

class FinishDialogListener implements ResultListener {
    final ListPageActivity activity;

    FinishDialogListener(ListPageActivity listPageActivity) {
        this.activity = listPageActivity;
    }

    @Override
    public void onResult(int result) {
        switch (result) {
            case 2:
                this.activity.finish();
                return;
            default:
                return;
        }
    }
}
