/*
 * Lists the files in the ".freerecode" folder under the intent's content path and wires a ListView
 * to them. onCreate reads the intent extras, fills recordFiles, then builds the views. Loading
 * comes first because the adapter, created in initViews, receives this activity, and recordFiles
 * is held on it. The click, long-click, menu, cancel, delete and rename listeners are also each
 * given this activity.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.jalledex.dev2.jjh.engstudybook_free.R;
import com.jalledex.dev2.jjh.engstudybook_free.dialog.InputDialog;
import com.jalledex.dev2.jjh.engstudybook_free.dialog.TwoButtonDialog;
import com.jalledex.dev2.jjh.engstudybook_free.dialog.TwoButtonVerDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class FreeRecordListPage extends Activity {
	String contentsPath;
	TwoButtonDialog deleteDialog;
	InputDialog renameDialog;
	ListView recordList;
	ArrayList recordFiles;
	RecordListAdapter recordAdapter;
	TwoButtonVerDialog menuDialog;

	String contentsId;
	String contentsName;
	int contentsType;

	int selectedPosition;


	/**
	 * recordFiles is always replaced with a new list. A missing or empty folder, where listFiles
	 * returns null or a zero-length array, therefore leaves an empty list instead of stale
	 * entries.
	 */
	final void loadRecordFiles() {
		File recodeDir = new File(contentsPath+"/.freerecode/");
		File[] recodeFiles = recodeDir.listFiles();
		recordFiles = new ArrayList();
		if (recodeFiles == null || recodeFiles.length <= 0) return;

		// The display order is whatever RecordFileSortComparator defines.
		Arrays.sort(recodeFiles, new RecordFileSortComparator(this));

		for (File file : recodeFiles) {
			recordFiles.add(file);
		}
	}

	private void initViews() {
		recordList = ((ListView) findViewById(R.id.listView1));
		recordAdapter = new RecordListAdapter(this);
		recordList.setAdapter(recordAdapter);
		recordList.setOnItemClickListener(new RecordItemClickListener(this));
		recordList.setOnItemLongClickListener(new RecordItemLongClickListener(this));

		menuDialog = new TwoButtonVerDialog(this);
		menuDialog.setOnCancelListener(new RecordListCancelListener(this));
		menuDialog.setListener(new RecordMenuListener(this));

		deleteDialog = new TwoButtonDialog(this);
		deleteDialog.setListener(new RecordDeleteListener(this));
		renameDialog = new InputDialog(this);
		renameDialog.setListener(new RecordRenameListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.freerecord_listpage);

		contentsId = this.getIntent().getStringExtra("CONTENTS_ID");
		contentsPath = this.getIntent().getStringExtra("CONTENTS_PATH");
		contentsName = this.getIntent().getStringExtra("CONTENTS_NAME");
		// A missing CONTENTS_TYPE extra gives 0.
		contentsType = this.getIntent().getIntExtra("CONTENTS_TYPE", 0);
		loadRecordFiles();

		initViews();
	}

}
