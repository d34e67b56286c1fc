/*
 * Saves the chosen word sort order to the SHORTCUT preferences and rebuilds the word list. Result
 * 1 stores 1, result 2 stores 2, result 3 stores 0, and any other result writes nothing.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalledex.dev2.jjh.engstudybook_free.listener.ResultListener;

class WordsSortCallback implements ResultListener {
    final WordsListPage page;
    WordsSortCallback(WordsListPage page)
    {
        this.page = page;
    }

    @Override
    public void onResult(int aResult) {
        // The preferences are fetched for every result, including ones the switch ignores.
        SharedPreferences prefs = page.getSharedPreferences("SHORTCUT", Context.MODE_PRIVATE);

        switch (aResult)
        {
            case 1:
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("word_sort", 1);
                // commit writes synchronously, so the new value is saved before refresh and the
                // adapter notify run.
                editor.commit();
                page.refresh();
                page.adapter.notifyDataSetChanged();
                break;
            case 2:
                SharedPreferences.Editor editor2 = prefs.edit();
                editor2.putInt("word_sort", 2);
                editor2.commit();
                page.refresh();
                page.adapter.notifyDataSetChanged();
                break;
            case 3:
                SharedPreferences.Editor editor3 = prefs.edit();
                // Menu result 3 is stored as 0, not 3.
                editor3.putInt("word_sort", 0);
                editor3.commit();
                page.refresh();
                page.adapter.notifyDataSetChanged();
                break;
        }
    }
}
