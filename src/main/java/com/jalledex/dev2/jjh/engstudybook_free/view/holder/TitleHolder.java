/*
 * Row holder; TitleListAdapter stores one as each row's tag and uses only its title field.
 */
package com.jalledex.dev2.jjh.engstudybook_free.view.holder;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class TitleHolder {
    public TextView title;
    public ImageView icon;
    public RelativeLayout layout;
    public boolean selected = false;
}
