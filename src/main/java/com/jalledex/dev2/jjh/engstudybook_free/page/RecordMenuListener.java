/*
 * Handles the long-press menu choice for the recording at `selectedPosition`. Choice 1 opens the
 * rename dialog prefilled with the file name minus its extension. Choice 2 opens the delete
 * confirmation. Other values are ignored.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import com.jalledex.dev2.jjh.engstudybook_free.R;
import com.jalledex.dev2.jjh.engstudybook_free.listener.ResultListener;

import java.io.File;

class RecordMenuListener implements ResultListener {
    final FreeRecordListPage page;

    RecordMenuListener(FreeRecordListPage page) {
        this.page = page;
    }

    @Override
    public void onResult(int mode) {
        String s;
        switch (mode) {
            case 1:
                s = ((File) this.page.recordFiles.get(this.page.selectedPosition)).getName();
                // Drops the last four characters, which assumes a four-character extension such as
                // the ".wav" that the rename appends; "take1.wav" becomes "take1".
                s = s.substring(0, s.length() - 4);
                this.page.renameDialog.display(s, "", this.page.getString(R.string.popup_cancel), this.page.getString(R.string.popup_ok));
                break;
            case 2:
                this.page.deleteDialog.setContentAndButtons(this.page.getString(R.string.popup_title02), "", this.page.getString(R.string.popup_cancel), this.page.getString(R.string.popup_ok));
                break;
            default:
                break;
        }
    }
}
