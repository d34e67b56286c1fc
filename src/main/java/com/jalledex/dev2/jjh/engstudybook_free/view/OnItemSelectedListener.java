/*
 * Callback taking the source ListPopup, an item position and an action id.
 */
package com.jalledex.dev2.jjh.engstudybook_free.view;

public interface OnItemSelectedListener {
    void onItemSelected(ListPopup source, int pos, int actionId);
}
