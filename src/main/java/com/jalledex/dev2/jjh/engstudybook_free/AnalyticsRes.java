package com.jalledex.dev2.jjh.engstudybook_free;

/**
 * 구글 애널리틱스 설정 리소스 ID
 */
public final class AnalyticsRes {

  /**
   * These are compile-time constants, so users embed the numbers. Changing one means recompiling
   * every user.
   */
  public static final int ga_autoActivityTracking = 2131165184;
  public static final int ga_reportUncaughtExceptions = 2131165185;
}
