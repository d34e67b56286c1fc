/*
 * Adapts the page's `recordFiles` list to list rows, one row per file. Each row shows the file
 * name as its title and the last-modified date as year.month.day, with month and day zero-padded.
 * A row view is inflated only when none is supplied for reuse, and its two `TextView`s are cached
 * in an `ItemHolder` tag. Recycled rows are therefore refilled rather than rebuilt.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalledex.dev2.jjh.engstudybook_free.R;
import com.jalledex.dev2.jjh.engstudybook_free.view.holder.ItemHolder;

import java.io.File;
import java.util.Date;

public class RecordListAdapter extends BaseAdapter {
    final FreeRecordListPage page;

    public RecordListAdapter(FreeRecordListPage page) {
        this.page = page;
    }
    public int getCount() {
        return this.page.recordFiles.size();
    }

    /**
     * Returns null for every position, so callers read `recordFiles` by index instead, as the
     * click listeners do.
     */
    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // A position of -1 yields a null view without touching `recordFiles`.
        if(position == -1) {
            convertView = null;
        }else {
            // The holder is created only with a new view; a reused view already carries one in its
            // tag.
            if(convertView == null) {
                convertView = View.inflate(this.page.getApplicationContext(), R.layout.freerecord_list_item, null);

                TextView title_view = (TextView)convertView.findViewById(R.id.textView2);
                TextView desc_view = (TextView)convertView.findViewById(R.id.textView1);
                ItemHolder holder = new ItemHolder();
                holder.title = title_view;
                holder.subtitle = desc_view;
                convertView.setTag(holder);
            }
            ItemHolder holder = (ItemHolder)convertView.getTag();
            holder.title.setText(((File) this.page.recordFiles.get(position)).getName());
            Date date = new Date(((File) this.page.recordFiles.get(position)).lastModified());
            // `getYear()` counts from 1900 and `getMonth()` from 0, hence the +1900 and +1.
            String year = ""+(date.getYear()+1900);
            int mon = date.getMonth()+1;
            String month = "";
            // Pads to two digits; for example, month 3 and day 5 give "03" and "05".
            if(mon < 10) {
                month = "0"+mon;
            }else{
                month = ""+mon;
            }
            int day = date.getDate();
            String day_str = "";
            if(day < 10) {
                day_str = "0"+day;
            }else{
                day_str = ""+day;
            }
            holder.subtitle.setText(year+"."+month+"."+day_str);
        }
        return convertView;
    }
}
