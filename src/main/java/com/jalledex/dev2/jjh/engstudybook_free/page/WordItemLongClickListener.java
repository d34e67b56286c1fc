/*
 * On a long press, records which word was pressed in selectedPosition and opens the word menu
 * dialog with its title and items.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.view.View;
import android.widget.AdapterView;

import com.jalledex.dev2.jjh.engstudybook_free.R;

class WordItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final WordsListPage page;

    WordItemLongClickListener(WordsListPage page) {
        this.page = page;
    }

    @SuppressWarnings("rawtypes")
    public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
        page.selectedPosition = position;
        String[] str = page.getResources().getStringArray(R.array.word_menu);
        page.wordMenuDialog.setContentAndButtons(page.getString(R.string.popup_title03), str);
        // Returning true consumes the long press, so the ordinary item click does not also fire.
        return true;
    }
}
