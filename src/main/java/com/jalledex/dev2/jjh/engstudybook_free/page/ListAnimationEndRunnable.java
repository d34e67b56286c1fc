/*
 * Runnable posted when a list animation ends; its `run` body is empty, so it changes nothing.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

class ListAnimationEndRunnable implements Runnable {
    final ListAnimationListener listener;

    ListAnimationEndRunnable(ListAnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
    }
}
