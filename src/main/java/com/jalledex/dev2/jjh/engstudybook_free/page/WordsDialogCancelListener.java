/*
 * Cancel listener tied to the words list page; its onCancel is empty, so cancelling a dialog
 * triggers nothing further.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.content.DialogInterface;

class WordsDialogCancelListener implements DialogInterface.OnCancelListener {
    final WordsListPage page;
    WordsDialogCancelListener(WordsListPage page)
    {
        this.page = page;
    }

    public void onCancel(DialogInterface dialog) {

    }
}
