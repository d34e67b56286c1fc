/*
 * Result listener that keeps the activity reference and ignores every result id passed to
 * onResult.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import com.jalledex.dev2.jjh.engstudybook_free.listener.ResultListener;

/**
 * 메인 팝업 창에서 아무 것도 처리하지 않는다.
 */
class ContentsNoOpMenuListener implements ResultListener {
    final ContentsActivity activity;

    ContentsNoOpMenuListener(ContentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int which) {
    }
}
