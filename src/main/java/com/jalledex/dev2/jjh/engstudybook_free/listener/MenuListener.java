/*
 * Page-change listener subtype that is asked to show a menu.
 */
package com.jalledex.dev2.jjh.engstudybook_free.listener;

public interface MenuListener extends PageChangeListener {
    void showMenu();
}
