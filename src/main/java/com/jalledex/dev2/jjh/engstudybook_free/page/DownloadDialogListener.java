package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.graphics.drawable.ColorDrawable;

import com.jalledex.dev2.jjh.engstudybook_free.listener.ResultListener;

class DownloadDialogListener implements ResultListener {
    final ListPageActivity activity;

    DownloadDialogListener(ListPageActivity listPageActivity) {
        this.activity = listPageActivity;
    }

    @Override // com.jalledex.dev2.jjh.engstudybook_free.listener.ResultListener
    public void onResult(int result) {
        switch (result) {
            case 1:
                this.activity.finish();
                return;
            case 2:
                if (this.activity.indexLoaderThread != null && !this.activity.indexLoaderThread.isInterrupted()) {
                    this.activity.indexLoaderThread.interrupt();
                }
                this.activity.indexLoaderThread = new IndexLoaderThread(this.activity);
                this.activity.indexLoaderThread.start();
                this.activity.loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                this.activity.loadingDialog.show();
                return;
            default:
                return;
        }
    }
}
