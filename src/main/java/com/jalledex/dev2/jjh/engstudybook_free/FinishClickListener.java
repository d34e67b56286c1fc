/*
 * Click handler that finishes the holder's activity, with the same behaviour as
 * CloseClickListener.
 */
package com.jalledex.dev2.jjh.engstudybook_free;

import android.view.View;

class FinishClickListener
        implements View.OnClickListener {
    final ActivityHolder owner;

    FinishClickListener(ActivityHolder holder) {
        this.owner = holder;
    }

    @Override
    public void onClick(View view) {
        this.owner.activity.finish();
    }
}
