/*
 * Named int identifiers for UI styles, held as compile-time constants with no logic.
 */
package com.jalledex.dev2.jjh.engstudybook_free;

/**
 * The twelve values fill 2131099648 to 2131099659 with no gap or repeat. NotificationText holds
 * the lowest and Dialog the highest, so declaration order does not match value order.
 */
public final class Styles {
    public static final int AppBaseTheme = 2131099653;
    public static final int AppTheme = 2131099654;
    public static final int ButtonBackground = 2131099651;
    public static final int Dialog = 2131099659;
    public static final int Animations_PopDownMenu_Center = 2131099657;
    public static final int NotificationText = 2131099648;
    public static final int NotificationTextSecondary = 2131099652;
    public static final int NotificationTextShadow = 2131099649;
    public static final int NotificationTitle = 2131099650;
    public static final int Pager = 2131099658;
    public static final int ProgressBar_Large_new = 2131099656;
    public static final int TitleText = 2131099655;
}
