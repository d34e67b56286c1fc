/*
 * Twelve int constants whose values fill 2131230720 through 2131230731 once each, so no two names
 * share a value; they are listed by name, not by value.
 */
package com.jalledex.dev2.jjh.engstudybook_free;

/**
 * 문자열 배열 리소스 ID
 */
public final class StringRes {

  public static final int book_maintab_Title = 2131230721;
  public static final int book_maintab_path = 2131230722;

  public static final int chapter_Message = 2131230723;

  /**
   * chapter_Title holds the lowest value of the set, yet sits fourth.
   */
  public static final int chapter_Title = 2131230720;

  public static final int fontsize_menu = 2131230730;

  public static final int recordmenu_Title = 2131230725;

  public static final int recordplaylong_menu = 2131230727;

  public static final int recordplaymenu_Title = 2131230726;

  /**
   * search_menu holds the highest value, 2131230731.
   */
  public static final int search_menu = 2131230731;

  public static final int sort_menu = 2131230729;

  public static final int submenu_Title = 2131230724;

  public static final int word_menu = 2131230728;
}
