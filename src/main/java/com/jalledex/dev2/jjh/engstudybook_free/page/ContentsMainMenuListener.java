/*
 * Handles choices 1 to 3 from the contents main popup by reading saved settings from the SHORTCUT
 * preferences and opening the matching dialog on the activity: the font size options, the search
 * options or the translate dialog. Other choices are ignored.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalledex.dev2.jjh.engstudybook_free.R;
import com.jalledex.dev2.jjh.engstudybook_free.listener.ResultListener;

/**
 * 컨텐츠 메인 팝업 창 클릭을 처리 한다.
 */
class ContentsMainMenuListener implements ResultListener {
    final ContentsActivity activity;

    ContentsMainMenuListener(ContentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int which) {
        switch (which) {
            case 1: { // 글자 크기 변환
                SharedPreferences prefs = activity.getSharedPreferences(
                        "SHORTCUT", Context.MODE_PRIVATE);
                // Stored sizes 12, 16, 18 and 20 map to options 1 to 4; a size not in that list
                // keeps option 2, the same as the 16 default, so a stored 14 opens with option 2.
                int fontSizeOption = 2;
                int fontSize = prefs.getInt("font_size", 16);
                switch (fontSize) {
                    case 12:
                        fontSizeOption = 1;
                        break;
                    case 16:
                        fontSizeOption = 2;
                        break;
                    case 18:
                        fontSizeOption = 3;
                        break;
                    case 20:
                        fontSizeOption = 4;
                        break;
                    default:
                }

                String[] buttons = activity.getResources().getStringArray(
                        R.array.fontsize_menu);
                activity.fontSizeDialog.showOptions(fontSizeOption, buttons);
                break;
            }
            case 2: {
                SharedPreferences pref = activity.getSharedPreferences(
                        "SHORTCUT", Context.MODE_PRIVATE);
                // A missing search setting defaults to 2; SearchSortPreferenceListener writes this
                // key when the user picks an option.
                int searchTo = pref.getInt("search", 2);
                String[] searchStrings = activity.getResources()
                        .getStringArray(R.array.search_menu);
                activity.searchDialog.setOptionsAndSelection(searchTo, searchStrings);
                break;
            }
            case 3: // 찾기
                activity.translateDialog.show();
                break;
        }
    }
}
