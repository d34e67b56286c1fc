/*
 * Maps the position of a tapped item in the ContentsActivity main menu to an action: the table of
 * contents, closing, the word list, the setting dialog, the help image, or quitting the app. The
 * submenu is dismissed after every position except quit.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 메인 메뉴 클릭을 처리 한다.
 */
class ContentsMenuItemClickListener implements AdapterView.OnItemClickListener {
    final ContentsActivity activity;

    ContentsMenuItemClickListener(ContentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        switch (position) {
            case 0: {// 목차보기
                Intent intent = new Intent(activity.getApplicationContext(),
                        BookListPageActivity.class);
                // The BACK extra marks this start as coming from the contents page; the current
                // activity then finishes, so the book list replaces it instead of stacking on top.
                intent.putExtra("BACK", true);
                activity.startActivity(intent);
                activity.finish();
                break;
            }
            case 1: { // 닫기
                activity.finish();
                break;
            }
            case 2: {
                Intent i = new Intent(activity.getApplicationContext(),
                        WordsListPage.class);

                // Unlike the table of contents, the word list opens on top without finishing this
                // activity, so going back returns here.
                activity.startActivity(i);
                break;
            }
            case 3: // 공유하기
                activity.settingDialog.show();
                break;
            case 4: // 도움말
                activity.infoImage.setVisibility(View.VISIBLE);
                break;
            case 5: { // 종료하기
                // The last chapter is saved first because the steps after it send the task back,
                // finish and kill the process.
                activity.saveLastChapter();
                activity.moveTaskToBack(true);
                activity.finish();
                android.os.Process.killProcess(android.os.Process.myPid());
                break;
            }
        }
        activity.subMenu.dismiss();

    }
}
