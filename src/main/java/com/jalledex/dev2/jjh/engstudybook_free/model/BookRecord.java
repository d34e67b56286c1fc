/*
 * Plain holder for a titled text with its source and three translation flags, all defaulting to
 * empty or false.
 */
package com.jalledex.dev2.jjh.engstudybook_free.model;

public class BookRecord {
    public String title = "";
    public String content = "";
    public String source = "";
    public boolean koreanTranslation = false;
    public boolean chineseTranslation = false;
    public boolean japaneseTranslation = false;
}
