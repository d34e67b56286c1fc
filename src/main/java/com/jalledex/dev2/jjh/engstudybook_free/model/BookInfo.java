/*
 * Plain holder for the texts of one word or sentence popup; every field starts as an empty string,
 * not null.
 */
package com.jalledex.dev2.jjh.engstudybook_free.model;

/**
 * 단어/문장 팝업 데이터 (word.db, sentence.db 한 줄)
 */
public class BookInfo {
    public String text = "";
    public String fullText = "";
    public String title1 = "";
    public String title2 = "";
    public String title3 = "";
    public String explanation1 = "";
    public String explanation2 = "";
    public String explanation3 = "";
}
