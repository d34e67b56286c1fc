/*
 * Page-change listener asked to move pages, backward when the flag is true.
 */
package com.jalledex.dev2.jjh.engstudybook_free.listener;

public interface PageChanger extends PageChangeListener {
    void changePage(boolean backward);
}
