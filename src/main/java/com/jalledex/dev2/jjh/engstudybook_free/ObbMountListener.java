package com.jalledex.dev2.jjh.engstudybook_free;

import android.os.storage.OnObbStateChangeListener;

import com.a.a.a.b.c;

import java.io.File;
import java.io.FileInputStream;

class ObbMountListener
        extends OnObbStateChangeListener {
    final SampleDownloaderActivity activity;

    ObbMountListener(SampleDownloaderActivity paramSampleDownloaderActivity) {
        this.activity = paramSampleDownloaderActivity;
    }

    @Override
    public void onObbStateChange(String paramString, int paramInt) {
        // state 1 means the OBB was mounted
        if (paramInt == 1) {
            for (ExpansionFile file : SampleDownloaderActivity.expansionFiles) {
                try {
                    String str1 = com.google.android.b.a.a.m.a(this.activity, file.isMain, file.fileVersion);
                    String str2 = com.google.android.b.a.a.m.a(this.activity, str1);
                    new File(new StringBuilder(String.valueOf(this.activity.storageManager.getMountedObbPath(str2)))
                            .append("/main.3.com.jalledex.dev2.jjh.engstudybook_test.obb").toString()).list();
                    FileInputStream stream = (FileInputStream) new c(new StringBuilder(String.valueOf(this.activity.storageManager.getMountedObbPath(str2)))
                            .append("/main.3.com.jalledex.dev2.jjh.engstudybook_test.obb").toString())
                            .c("winnie/test_text.txt");
                    this.activity.loadTestText(stream);
                } catch (Exception localException) {
                }
            }
            return;
        }
    }
}
