/*
 * Page-change listener subtype that receives a single tap notification.
 */
package com.jalledex.dev2.jjh.engstudybook_free.listener;

public interface CompletionListener2 extends  PageChangeListener{
    void onTap();
}
