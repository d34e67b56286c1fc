/*
 * Turns the result id from the composition page's option window into an action: 1 closes the page,
 * 2 saves the record and then closes it, and any other id does nothing.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import com.jalledex.dev2.jjh.engstudybook_free.listener.ResultListener;

/**
 * 옵션 창에서 선택한 결과에 따라 처리를 해준다.
 */
class CompositionMenuListener implements ResultListener {
    final CompositionPage page;

    CompositionMenuListener(CompositionPage page) {
        this.page = page;
    }

    @Override
    public void onResult(int resultId) {
        switch (resultId) {
            case 1:
                page.finish();
                break;
            case 2:
                page.saveRecord();
                page.finish();
                break;
        }
    }
}
