package com.jalledex.dev2.jjh.engstudybook_free.model;

/**
 * 하루 학습 정보 (main_DB 한 줄)
 */
public class DayItem {
    public String day = "";
    public String dayStr = "";
    public String title = "";
    public String author = "";
    public String today = "";
    public String youtube = "";
}
