/*
 * Handler tied to the JavaScript extension; `handleMessage` is empty, so any message sent to it is
 * received and dropped.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.os.Handler;
import android.os.Message;

class JavaScriptExtentionHandler extends Handler {
    final ContentsActivity_record.JavaScriptExtention extention;

    JavaScriptExtentionHandler(ContentsActivity_record.JavaScriptExtention extention) {
        this.extention = extention;
    }

    @Override
    public void handleMessage(Message msg) {

    }
}
