package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

class WordItemClickListener implements AdapterView.OnItemClickListener {
    final WordsListPage page;

    WordItemClickListener(WordsListPage page) {
        this.page = page;
    }

    @SuppressWarnings("rawtypes")
    public void onItemClick(AdapterView parent, View view, int position, long itemId) {
        SharedPreferences prefs = page.getSharedPreferences("SHORTCUT", Context.MODE_PRIVATE);
        prefs.getInt("search", 2);
        if (page.words.get(position).type == 2)
            page.fullDialog.showItem("", "", page.words.get(position));
        else
            page.secondDialog.showItem("", "", page.words.get(position));
    }
}
