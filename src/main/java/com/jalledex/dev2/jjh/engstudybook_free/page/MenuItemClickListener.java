/*
 * Handles taps in RecordActivity's submenu list. Position 0 finishes the activity, 2 opens the
 * font size dialog, and 3 sends the task to the background before finishing. Other positions do
 * nothing.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.view.View;
import android.widget.AdapterView;

class MenuItemClickListener implements AdapterView.OnItemClickListener {
    final RecordActivity activity;

    MenuItemClickListener(RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case 0:
                this.activity.finish();
                break;
            case 2:
                this.activity.fontSizeDialog.show();
                break;
            case 3:
                this.activity.moveTaskToBack(true);
                this.activity.finish();
                break;
        }
        // Runs after every tap, so the submenu closes even for positions with no action, such as
        // 1.
        this.activity.subMenu.dismiss();
    }
}
