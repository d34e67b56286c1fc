/*
 * Plain holder of a content id with three flags, all false by default.
 */
package com.jalledex.dev2.jjh.engstudybook_free.model;

public class FlagRecord {
    public String contentId = "";
    public boolean marked = false;
    public boolean reviewed = false;
    public boolean bookmarked = false;
}
