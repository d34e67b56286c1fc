/*
 * Runnable that, through the extension's `owner`, sets the page seek bar maximum to the number of
 * page end indices and then calls `wrapWordSpans`.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

class ProgressInitRunnable implements Runnable {
    final ContentsActivity_record.JavaScriptExtention extention;

    ProgressInitRunnable(ContentsActivity_record.JavaScriptExtention extention) {
        this.extention = extention;
    }

    @Override
    public void run() {
        this.extention.owner.pageSeekBar.setMax(this.extention.owner.pageEndIndices.size());
        this.extention.owner.wrapWordSpans();
    }
}
