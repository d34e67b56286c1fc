/*
 * Click handler that only sets the confirmed flag on the holder's activity, without closing
 * anything or running any other action.
 */
package com.jalledex.dev2.jjh.engstudybook_free;

import android.view.View;

class FlagClickListener
        implements View.OnClickListener {
    final ActivityHolder owner;

    FlagClickListener(ActivityHolder holder) {
        this.owner = holder;
    }

    @Override
    public void onClick(View view) {
        this.owner.activity.confirmed = true;
    }
}
