/*
 * Adapter that draws a ListPopup's rows by reading its items, inflater, customLayout,
 * itemLayoutRes and disableSecondItem fields directly. In default mode each row is menu_sub_item
 * with the item text and an icon picked by position; in custom mode rows use the popup's item
 * layout with text only. A recycled row view is reused whenever one is supplied.
 */
package com.jalledex.dev2.jjh.engstudybook_free.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalledex.dev2.jjh.engstudybook_free.R;

class PopupMenuAdapter extends BaseAdapter {
    final ListPopup menu;

    PopupMenuAdapter(ListPopup menu) {
        this.menu = menu;
    }

    public int getCount() {
        return menu.items.size();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {


        // customLayout is set only by ListPopup's second constructor, which picks this branch.
        if(!this.menu.customLayout) {
            View layout = convertView;
            if (layout == null) {
                layout = menu.inflater.inflate(
                        R.layout.menu_sub_item, null);
            }

            TextView title = (TextView) layout.findViewById(R.id.tv_item);
            ImageView img = (ImageView) layout.findViewById(R.id.menu_img);
            if (menu.items != null) {
                title.setText((CharSequence) menu.items.get(position));
                // Positions 0 to 5 map in order to the books, contents, vocabulary, setting, help
                // and exit icons; any other position sets no background, leaving the row's
                // existing one.
                switch (position) {
                    case 0:
                        img.setBackgroundResource(R.drawable.btn_menu_books);
                        break;
                    case 1:
                        img.setBackgroundResource(R.drawable.btn_menu_contents);
                        break;
                    case 2:
                        img.setBackgroundResource(R.drawable.btn_menu_vocabulary);
                        break;
                    case 3:
                        img.setBackgroundResource(R.drawable.btn_menu_setting);
                        break;
                    case 4:
                        img.setBackgroundResource(R.drawable.btn_menu_help);
                        break;
                    case 5:
                        img.setBackgroundResource(R.drawable.btn_menu_exit);
                        break;
                }
            }
            return layout;
        } else {
            // The custom item layout must provide a TextView with id tv_item.
            View layout = convertView;
            if (layout == null) {
                layout = menu.inflater.inflate(
                        this.menu.itemLayoutRes, null);
            }
            TextView title = (TextView) layout.findViewById(R.id.tv_item);
            if (menu.items != null) {
                title.setText((CharSequence) menu.items.get(position));
            }
            return layout;
        }
    }

    public boolean isEnabled(int pos){
        // Only position 1 can be disabled, and only while disableSecondItem is true; every other
        // position always returns true.
        return !(pos==1 && (menu.disableSecondItem));
    }
}
