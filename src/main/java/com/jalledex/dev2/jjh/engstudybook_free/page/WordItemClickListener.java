/*
 * Opens a detail dialog for the tapped word, choosing the dialog by the word's type.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.view.View;
import android.widget.AdapterView;

class WordItemClickListener implements AdapterView.OnItemClickListener {
    final WordsListPage page;

    WordItemClickListener(WordsListPage page) {
        this.page = page;
    }

    @SuppressWarnings("rawtypes")
    public void onItemClick(AdapterView parent, View view, int position, long itemId) {
        // Type 2 words go to naverDialog and all others to googleDialog; both get empty strings as
        // the first two arguments.
        if (page.words.get(position).type == 2)
            page.naverDialog.showItem("", "", page.words.get(position));
        else
            page.googleDialog.showItem("", "", page.words.get(position));
    }
}
