/*
 * Handles the list page menu choice for the chapter in `pendingIndex`. Choice 1 opens the record
 * activity. Choice 2 opens `FreeRecordListPage` with that chapter's folder path, its id, and the
 * contents name and type. Other values are ignored.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.content.Intent;

import com.jalledex.dev2.jjh.engstudybook_free.listener.ResultListener;

class ListPageMenuListener implements ResultListener {
    final ListPageActivity activity;

    ListPageMenuListener(ListPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int mode) {
        String chapterId;
        switch(mode) {
            case 1://녹음하기
                // Passes the pending chapter index together with the fixed second argument 3.
                this.activity.openRecordActivity(this.activity.pendingIndex, 3);
                break;
            case 2://녹음 들어보기
                Intent intent = new Intent(this.activity.getApplicationContext(), FreeRecordListPage.class);
                // Pads single-digit indexes to two characters; for example 7 becomes "07" and 12
                // stays "12".
                if(this.activity.pendingIndex < 10) {
                    chapterId = "0"+this.activity.pendingIndex;
                }else{
                    chapterId = ""+this.activity.pendingIndex;
                }
                // The path is `/sdcard/.EngStudyApp/.` followed by the `tabPaths` entry at
                // `contentsType`, then `/.` and `contentsPath`, then `/` and the padded chapter
                // id.
                intent.putExtra("CONTENTS_PATH", "/sdcard/.EngStudyApp/."+this.activity.tabPaths[this.activity.contentsType]+"/."+this.activity.contentsPath+"/"+chapterId);
                intent.putExtra("CONTENTS_ID", chapterId);
                intent.putExtra("CONTENTS_NAME", this.activity.contentsPath);
                intent.putExtra("CONTENTS_TYPE", this.activity.contentsType);
                this.activity.startActivity(intent);
                break;
            default:
                break;
        }
    }
}
