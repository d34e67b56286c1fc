/*
 * Opens `RecordActivity` for a tapped recording. It passes the page's contents path, id, name and
 * type unchanged, plus `REC_TYPE` 4 and the tapped file's path.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.File;

class RecordItemClickListener implements AdapterView.OnItemClickListener {
    final FreeRecordListPage page;

    RecordItemClickListener(FreeRecordListPage page) {
        this.page = page;
    }

    @Override
    public void onItemClick(AdapterView<?> listview, View v, int pos, long index) {
        Intent intent = new Intent(this.page.getApplicationContext(), RecordActivity.class);
        intent.putExtra("CONTENTS_PATH", this.page.contentsPath);
        intent.putExtra("CONTENTS_ID", this.page.contentsId);
        intent.putExtra("CONTENTS_NAME", this.page.contentsName);
        intent.putExtra("CONTENTS_TYPE", this.page.contentsType);
        intent.putExtra("REC_TYPE", 4);
        // `pos` indexes `recordFiles` directly, which lines up with the rows because the adapter's
        // `getCount` returns `recordFiles.size()`.
        intent.putExtra("REC_FILE", ((File) this.page.recordFiles.get(pos)).getPath());
        this.page.startActivity(intent);
    }
}
