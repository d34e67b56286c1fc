/*
 * Saves the chosen search option under the search key of the SHORTCUT preferences, where
 * ContentsMainMenuListener reads it back to preselect the option.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalledex.dev2.jjh.engstudybook_free.listener.ResultListener;

/**
 * 검색 설정 창 클릭을 처리한다.
 */
class SearchSortPreferenceListener implements ResultListener {
    final ContentsActivity activity;

    SearchSortPreferenceListener(ContentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int which) {
        SharedPreferences pref = activity.getSharedPreferences("SHORTCUT", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("search", which);
        // commit writes synchronously, so the value is stored before onResult returns.
        editor.commit();
    }
}
