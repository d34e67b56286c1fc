/*
 * Applies a rename confirmed with result 2. The selected file is renamed within its folder to the
 * typed text plus ".wav". The list is then reloaded and the adapter refreshed whatever the
 * outcome.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.widget.Toast;

import com.jalledex.dev2.jjh.engstudybook_free.R;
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
                newFile = new File(((File) this.page.recordFiles.get(this.page.selectedPosition)).getParent() + "/" + this.page.renameDialog.getText() + ".wav");
                // Renaming to the same path counts as success without touching the file.
                // Otherwise, because `||` short-circuits, `renameTo` runs only when no file
                // already has the new name. An existing target or a failed rename shows the
                // `str_bookclub02` toast.
                if (!newFile.equals(this.page.recordFiles.get(this.page.selectedPosition))
                        && (newFile.exists() || !((File) this.page.recordFiles.get(this.page.selectedPosition)).renameTo(newFile))) {
                    Toast.makeText(this.page, R.string.str_bookclub02, Toast.LENGTH_LONG).show();
                }
                this.page.loadRecordFiles();
                this.page.recordAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }
}
