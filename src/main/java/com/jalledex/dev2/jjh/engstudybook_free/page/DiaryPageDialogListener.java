/*
 * Handles the diary page dialog's button result. Button 1 closes the page without saving. Button 2
 * saves the record first and then closes the page. Any other value is ignored.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import com.jalledex.dev2.jjh.engstudybook_free.listener.ResultListener;

class DiaryPageDialogListener implements ResultListener {
    final DiaryPage page;

    DiaryPageDialogListener(DiaryPage page) {
        this.page = page;
    }

    @Override
    public void onResult(int button) {
        switch (button) {
            case 1:
                this.page.finish();
                break;
            case 2:
                this.page.saveRecord();
                this.page.finish();
                break;
        }
    }

}
