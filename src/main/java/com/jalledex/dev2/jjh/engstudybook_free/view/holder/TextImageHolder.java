/*
 * Plain field holder for a row's title and subtitle text and one icon.
 */
package com.jalledex.dev2.jjh.engstudybook_free.view.holder;

import android.widget.ImageView;
import android.widget.TextView;

public class TextImageHolder {
    public TextView title;
    public TextView subtitle;
    public ImageView icon;
}
