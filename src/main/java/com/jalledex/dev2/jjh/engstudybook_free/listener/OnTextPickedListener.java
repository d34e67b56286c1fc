/*
 * Page-change listener subtype that receives a picked text string.
 */
package com.jalledex.dev2.jjh.engstudybook_free.listener;

public interface OnTextPickedListener extends PageChangeListener {
    void onTextPicked(String text);
}
