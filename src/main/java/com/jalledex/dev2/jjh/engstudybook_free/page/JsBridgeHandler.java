/*
 * Handler tied to RecordActivity's JavaScriptExtention bridge; its handleMessage takes no action,
 * so messages posted to it have no effect.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.os.Handler;
import android.os.Message;

class JsBridgeHandler extends Handler {
    final RecordActivity.JavaScriptExtention bridge;

    JsBridgeHandler(RecordActivity.JavaScriptExtention bridge) {
        this.bridge = bridge;
    }

    @Override
    public void handleMessage(Message msg) {
    }
}
