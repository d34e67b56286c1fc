/*
 * Handles the delete confirmation on the record list. Result 2 deletes the file at
 * `selectedPosition`, reloads the file list and refreshes the adapter. Other results do nothing.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import com.jalledex.dev2.jjh.engstudybook_free.listener.ResultListener;

import java.io.File;

class RecordDeleteListener implements ResultListener {
    final FreeRecordListPage page;

    RecordDeleteListener(FreeRecordListPage page) {
        this.page = page;
    }

    @Override
    public void onResult(int mode) {
        switch (mode) {
            case 2:
                ((File) this.page.recordFiles.get(this.page.selectedPosition)).delete();
                // Reloading before `notifyDataSetChanged` lets the adapter count the updated list.
                this.page.loadRecordFiles();
                this.page.recordAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }
}
