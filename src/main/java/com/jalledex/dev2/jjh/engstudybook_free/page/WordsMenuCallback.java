/*
 * Handles the words menu choice. Result 1 opens the sort dialog with the sort menu items, 2 opens
 * the delete dialog with cancel and ok labels, and other results do nothing.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import com.jalledex.dev2.jjh.engstudybook_free.R;
import com.jalledex.dev2.jjh.engstudybook_free.listener.ResultListener;

class WordsMenuCallback implements ResultListener {
    final WordsListPage page;
    WordsMenuCallback(WordsListPage page)
    {
        this.page = page;
    }

    @Override
    public void onResult(int result) {
        switch (result)
        {
            case 1:
                String str[] = page.getResources().getStringArray(R.array.sort_menu);
                page.sortDialog.setContentAndButtons(page.getString(R.string.popup_title04), str);
                break;
            case 2:
                // The second argument is an empty string; the last two are the cancel and ok
                // button labels from resources.
                page.deleteDialog.setContentAndButtons(page.getString(R.string.popup_title02), "", page.getString(R.string.popup_cancel), page.getString(R.string.popup_ok));
                break;
        }
    }
}
