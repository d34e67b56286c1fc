/*
 * On a long press, stores the pressed row in `selectedPosition` and shows the menu dialog with the
 * `recordplaylong_menu` items. The rename and delete listeners later read that index.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.content.res.Resources;
import android.view.View;
import android.widget.AdapterView;

import com.jalledex.dev2.jjh.engstudybook_free.R;

class RecordItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final FreeRecordListPage page;

    RecordItemLongClickListener(FreeRecordListPage page) {
        this.page = page;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> listview, View v, int pos, long index) {
        this.page.selectedPosition = pos;
        Resources r = this.page.getResources();
        String[] items = r.getStringArray(R.array.recordplaylong_menu);
        this.page.menuDialog.setContentAndButtons(this.page.getString(R.string.popup_title05), items);
        // Returning true consumes the long press, so no item click is delivered for it.
        return true;
    }
}
