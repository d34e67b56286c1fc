package com.jalledex.dev2.jjh.engstudybook_free.model;

/**
 * 단어장 항목 (Words_DB 한 줄)
 */
public class WordItem {
    public int id;
    public int chapter;
    public String text = "";
    public String detail = "";
    public String imagePath = "";
    public int type;
}
