/*
 * Click handler that ends the activity reached through the ActivityHolder given at construction
 * whenever the bound view is tapped.
 */
package com.jalledex.dev2.jjh.engstudybook_free;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final ActivityHolder owner;

    CloseClickListener(ActivityHolder holder) {
        this.owner = holder;
    }

    @Override
    public void onClick(View view) {
        this.owner.activity.finish();
    }
}
