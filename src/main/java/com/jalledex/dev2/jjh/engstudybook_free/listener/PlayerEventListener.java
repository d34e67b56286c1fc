package com.jalledex.dev2.jjh.engstudybook_free.listener;

public interface PlayerEventListener extends PageChangeListener {
    void previous();
    void next();
}
