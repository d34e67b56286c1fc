/*
 * Holds two fixed integer IDs for other code to reference by name.
 */
package com.jalledex.dev2.jjh.engstudybook_free;

public final class MenuIds {
    public static final int activity_main = 2131361792;
    public static final int options = 2131361793;
}
