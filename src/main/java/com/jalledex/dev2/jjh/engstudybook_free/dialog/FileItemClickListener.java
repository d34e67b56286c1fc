/*
 * Handles a tap on a file row: the row position indexes the owning dialog's files list, and that
 * file's path goes to the dialog's listener before the dialog closes.
 */
package com.jalledex.dev2.jjh.engstudybook_free.dialog;

import android.view.View;
import android.widget.AdapterView;

import java.io.File;

class FileItemClickListener implements AdapterView.OnItemClickListener {

	final private FileListDialog dialog;

	FileItemClickListener(FileListDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView parent, View clickedView, int pos, long id) {
		// The listener is called without a null check, so setListener must run before any row can
		// be tapped.
		this.dialog.listener.onTextPicked( ((File)this.dialog.files.get(pos)).getPath() );
		this.dialog.dismiss();
	}
}
