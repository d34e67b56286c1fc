/*
 * Reacts to OBB state changes and acts only when the reported state is MOUNTED. In that case it
 * walks SampleDownloaderActivity.expansionFiles, derives an OBB path from each file's isMain flag
 * and fileVersion, opens a text entry inside the mounted image and hands the stream to the
 * activity's loadTestText. Any exception for one file is caught and the loop moves on to the next
 * file.
 */
package com.jalledex.dev2.jjh.engstudybook_free;

import android.os.storage.OnObbStateChangeListener;

import com.a.a.a.b.c;

import java.io.FileInputStream;

class ObbMountListener
        extends OnObbStateChangeListener {
    final SampleDownloaderActivity activity;

    ObbMountListener(SampleDownloaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onObbStateChange(String path, int state) {
        if (state == MOUNTED) {
            for (ExpansionFile file : SampleDownloaderActivity.expansionFiles) {
                try {
                    String fileName = com.google.android.b.a.a.m.a(this.activity, file.isMain, file.fileVersion);
                    String obbPath = com.google.android.b.a.a.m.a(this.activity, fileName);
                    // The mounted directory comes from storageManager.getMountedObbPath with a
                    // fixed file name appended, and c(...) is asked for the entry
                    // winnie/test_text.txt. The result is cast to FileInputStream, so any other
                    // stream type throws ClassCastException, which the catch below absorbs.
                    FileInputStream stream = (FileInputStream) new c(this.activity.storageManager.getMountedObbPath(obbPath)
                            + "/main.3.com.jalledex.dev2.jjh.engstudybook_test.obb")
                            .c("winnie/test_text.txt");
                    this.activity.loadTestText(stream);
                } catch (Exception e) {
                }
            }
            return;
        }
    }
}
