/*
 * Sets the activity's infoImage to GONE on any click, which also removes it from layout; the
 * menu's help entry makes it VISIBLE again.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.view.View;

// 터치 시 도움말 이미지를 숨긴다.
class ContentsHideViewClickListener implements View.OnClickListener {
    final ContentsActivity activity;

    ContentsHideViewClickListener(ContentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.infoImage.setVisibility(View.GONE);
    }
}
