package com.jalledex.dev2.jjh.engstudybook_free.listener;

public interface DownloadCallback extends PageChangeListener {
    void reset();
    void addItem(String contentsInfo, int cid);
    void clear();
}
