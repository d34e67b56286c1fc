/*
 * Three int constants with consecutive values 2130968576 to 2130968578, listed in value order.
 */
package com.jalledex.dev2.jjh.engstudybook_free;

/**
 * 애니메이션 리소스 ID
 */
public final class AnimRes {

  public static final int grow_from_top = 2130968576;

  public static final int refresh = 2130968577;
  public static final int shrink_from_bottom = 2130968578;
}
