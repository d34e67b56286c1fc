/*
 * When a recording file is picked, clears RecordActivity's repeat-play icon, stops the compare
 * player and stores the chosen path in recFile.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import com.jalledex.dev2.jjh.engstudybook_free.listener.OnTextPickedListener;

class TextPickedListener implements OnTextPickedListener {
    final RecordActivity activity;

    TextPickedListener(RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextPicked(String filePath) {
        this.activity.setRepeatPlayIcon(false);
        this.activity.comparePlayer.stop();
        this.activity.recFile = filePath;
    }
}
