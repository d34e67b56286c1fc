/*
 * Callback that ListPopup calls from onDismiss once its popup window closes.
 */
package com.jalledex.dev2.jjh.engstudybook_free.view;

public interface DismissCallback {
    public void onDismissed();
}
