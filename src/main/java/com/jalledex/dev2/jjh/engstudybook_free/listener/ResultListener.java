/*
 * Page-change listener that receives an integer result choice code.
 */
package com.jalledex.dev2.jjh.engstudybook_free.listener;

public interface ResultListener extends PageChangeListener{
    void onResult(int which);
}
