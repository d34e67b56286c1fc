/*
 * Lists the files found in the .freerecode subfolder of a given path and reports the path of the
 * one the user taps. The constructor builds the window, then loadFiles fills the shared files list
 * that FileListAdapter reads for rows and FileItemClickListener indexes on taps. setPath points
 * the dialog at a new base path, rebuilds that list and shows the dialog again. The adapter and
 * click listener read this dialog's package-private fields directly, so those fields must be set
 * before the list is wired up.
 */
package com.jalledex.dev2.jjh.engstudybook_free.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.jalledex.dev2.jjh.engstudybook_free.R;
import com.jalledex.dev2.jjh.engstudybook_free.listener.OnTextPickedListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class FileListDialog extends AppDialog implements View.OnClickListener {

	OnTextPickedListener listener;
	private TextView titleText;

	ListView listView;
	FileListAdapter adapter;

	protected boolean confirmed;
	Context context;
	/**
	 * Holds File objects in sorted order; row positions and click positions both index into it, so
	 * it must match what the adapter last reported.
	 */
	ArrayList files;
	String path;

	public FileListDialog(Context context, String path) {
		super(context);

		this.context = context;
		this.path = path;

		this.type = TYPE_INPUT;

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.dialog_list);

		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		this.titleText = (TextView)findViewById(R.id.txtContent);

		// loadFiles must come before setupList, because the adapter reads files as soon as the
		// ListView asks for its count.
		loadFiles();
		setupList();
	}
	private void loadFiles() {

		// A fresh list replaces the old one on each load, so a reload never keeps entries from an
		// earlier path.
		this.files = new ArrayList();


		// For a base path p the folder read is p/.freerecode/.
		File dirFile = new File(this.path + "/.freerecode/");
		File []fileList = dirFile.listFiles() ;


		// listFiles returns null when the folder is missing or cannot be read; then the list stays
		// empty and the dialog shows no rows.
		if(fileList != null && fileList.length > 0){

			// Sorting happens before copying, so row order follows FileComparator.
			Arrays.sort(fileList, new FileComparator(this));

			for(File file : fileList) {
				files.add(file);
			}
		}

	}

	private void setupList() {
		listView = (ListView)findViewById(R.id.listView1);
		adapter = new FileListAdapter(this);

		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new FileItemClickListener(this));

	}

	public void setListener(OnTextPickedListener listener) {
		this.listener = listener;
	}

	/**
	 * Order matters: the list is rebuilt before notifyDataSetChanged so the adapter counts the new
	 * files, and only then is the dialog shown.
	 */
	public void setPath(String path){
		this.path = path;
		loadFiles();
		adapter.notifyDataSetChanged();
		this.show();
	}

	public boolean getResult() {
		return confirmed;
	}

	@Override
	public void onClick(View v) {
	}
}
