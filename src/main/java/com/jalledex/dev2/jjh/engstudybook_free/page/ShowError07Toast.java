/*
 * Runnable that ShortcutInstallCallback posts when the license is denied. It shows main_error07 as
 * a short toast (duration 0) and then finishes MainActivity.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.widget.Toast;

import com.jalledex.dev2.jjh.engstudybook_free.R;

class ShowError07Toast implements Runnable {
    final ShortcutInstallCallback parent;

    ShowError07Toast(ShortcutInstallCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        Toast.makeText(this.parent.activity.context, R.string.main_error07, 0).show();
        this.parent.activity.finish();
    }
}
