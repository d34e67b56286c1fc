/*
 * Plain field holder for a menu row's title and subtitle text plus five icon image views.
 */
package com.jalledex.dev2.jjh.engstudybook_free.view.holder;

import android.widget.ImageView;
import android.widget.TextView;

public class MenuHolder {
    public TextView title;
    public TextView subtitle;
    public ImageView icon1;
    public ImageView icon2;
    public ImageView icon3;
    public ImageView icon4;
    public ImageView icon5;
}
