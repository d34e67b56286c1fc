/*
 * Applies a font size chosen in RecordActivity. It maps the choice to a point size and saves it
 * under font_size in the SHORTCUT preferences. It then clears the page index lists and calls
 * loadContents, so pages are rebuilt with the new size set on the WebView.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalledex.dev2.jjh.engstudybook_free.listener.ResultListener;

import java.util.ArrayList;

class FontSizeListener implements ResultListener {
    final RecordActivity activity;

    FontSizeListener(RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int choice) {
        SharedPreferences shortcutShare = this.activity.getSharedPreferences("SHORTCUT", Context.MODE_PRIVATE);
        // Choices 1 to 4 map to 12, 16, 18 and 20; any other choice falls back to 16.
        int fontSize = 16;
        switch (choice) {
            case 1:
                fontSize = 12;
                break;
            case 2:
                fontSize = 16;
                break;
            case 3:
                fontSize = 18;
                break;
            case 4:
                fontSize = 20;
                break;
        }
        SharedPreferences.Editor settingsEditor = shortcutShare.edit();
        settingsEditor.putInt("font_size", fontSize);
        settingsEditor.commit();
        // The start word of the current page is captured before the lists are cleared, so
        // reloading can return to the same text. Page p starts at pageStartIndices.get(p-1), so
        // seek position 3 reads entry 2, and position 0 means word 0.
        int index = this.activity.pageSeekBar.getProgress();
        this.activity.wordPosition = index != 0 ? this.activity.pageStartIndices.get(index - 1) : 0;
        this.activity.pageEndIndices = new ArrayList();
        this.activity.pageStartIndices = new ArrayList();
        this.activity.studyFlag = false;
        this.activity.webView.getSettings().setDefaultFontSize(fontSize);
        this.activity.loadContents();
    }
}
