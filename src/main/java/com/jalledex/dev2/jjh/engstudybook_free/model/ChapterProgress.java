/*
 * Plain holder for a reading position; category and chapter start at 1, the id and word index at
 * 0.
 */
package com.jalledex.dev2.jjh.engstudybook_free.model;

public class ChapterProgress {
    public int id = 0;
    public int category = 1;
    public String book = "";
    public int chapter = 1;
    public String chapterText = "";
    public String bookmarkText = "";
    public int wordIndex = 0;
}
