/*
 * Page-change listener that is also notified when a player stops or completes.
 */
package com.jalledex.dev2.jjh.engstudybook_free.listener;

public interface CompletionListener extends PageChangeListener {
    void onPlayerStop();
    void onPlayerComplete();
}
