package com.jalledex.dev2.jjh.engstudybook_free.model;

public class ChapterProgress {
    public int index = 0;
    public int count = 1;
    public String name = "";
    public int step = 1;
    public String label = "";
    public String detail = "";
    public int position = 0;
}
