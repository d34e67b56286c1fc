/*
 * Page-change listener notified when recording playback stops or completes.
 */
package com.jalledex.dev2.jjh.engstudybook_free.listener;

public interface PlayerEventListener extends PageChangeListener {
    void onRecordPlayStop();
    void onRecordPlayComplete();
}
