/*
 * Sets the page seek bar's maximum to the number of page-end indices, then rebuilds the
 * highlighted HTML on the record activity.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

class ProgressMaxUpdater implements Runnable {
    final RecordActivity.JavaScriptExtention extension;
    ProgressMaxUpdater(RecordActivity.JavaScriptExtention extension) {
        this.extension = extension;
    }

    @Override
    public void run() {
        extension.activity.pageSeekBar.setMax(extension.activity.pageEndIndices.size());
        extension.activity.buildHighlightedHtml();
    }
}
