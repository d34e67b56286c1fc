/*
 * Carries one day's lesson metadata as getter and setter pairs. MainDbManager fills day, dayStr,
 * title, author, today and youtube from a database row, while description, hint and thumbnail
 * change only through their own setters and stay null otherwise.
 */
package com.jalledex.dev2.jjh.engstudybook_free.model;

public class DayInfo {

    /**
     * Public as well as reachable through setYoutube and getYoutube, so direct writes skip the
     * setter.
     */
    public String youtube;
    private int day;
    private String dayStr;
    /**
     * Numeric unlike the other text fields, because MainDbManager reads it with Cursor.getInt.
     */
    private int title;
    private String author;
    private String description;
    private String today;
    private String hint;
    private String thumbnail;

    public int getDay() {

        return day;
    }

    public void setDay(int day) {

        this.day = day;
    }

    public void setDayStr(String day) {

        this.dayStr = day;
    }

    public String getDayStr() {

        return dayStr;
    }

    public void setTitle(int title) {

        this.title = title;
    }

    public void setAuthor(String author) {

        this.author = author;
    }

    public int getTitle() {

        return title;
    }

    public void setDescription(String description) {

        this.description = description;
    }

    public String getAuthor() {

        return author;
    }

    public void setToday(String today) {

        this.today = today;
    }

    public String getDescription() {

        return description;
    }

    public void setYoutube(String youtube) {

        this.youtube = youtube;
    }

    public String getToday() {

        return today;
    }

    public void setHint(String hint) {

        this.hint = hint;
    }

    public String getYoutube() {

        return youtube;
    }

    public void setThumbnail(String thumbnail) {

        this.thumbnail = thumbnail;
    }

    public String getHint() {

        return hint;
    }

    public String getThumbnail() {

        return thumbnail;
    }
}
