package com.jalledex.dev2.jjh.engstudybook_free.page;

import com.jalledex.dev2.jjh.engstudybook_free.listener.ResultListener;

import java.io.File;

class RecordRenameListener implements ResultListener {
    final FreeRecordListPage page;

    RecordRenameListener(FreeRecordListPage page) {
        this.page = page;
    }

    @Override
    public void onResult(int mode) {
        File newFile;
        switch (mode) {
            case 2:
                newFile = new File(((File) this.page.recordFiles.get(this.page.selectedPosition)).getParent() + "/" + this.page.optionDialog.getText() + ".wav");
                ((File) this.page.recordFiles.get(this.page.selectedPosition)).renameTo(newFile);
                this.page.loadRecordFiles();
                this.page.recordAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }
}
