/*
 * On result 2, deletes the selected word, rebuilds the page's word list, then notifies the adapter
 * so the list view redraws. Other results are ignored.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import com.jalledex.dev2.jjh.engstudybook_free.listener.ResultListener;

class WordsRefreshCallback implements ResultListener {
    final WordsListPage page;
    WordsRefreshCallback(WordsListPage page)
    {
        this.page = page;
    }

    @Override
    public void onResult(int result) {
        switch (result)
        {
            case 2:
                page.deleteSelectedWord();
                page.refresh();
                page.adapter.notifyDataSetChanged();
                break;
        }
    }
}
