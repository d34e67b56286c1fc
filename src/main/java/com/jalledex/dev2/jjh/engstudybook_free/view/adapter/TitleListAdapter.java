/*
 * Adapter that shows each BookRecord's title in a listview_holder row, caching the row's title
 * TextView in a TitleHolder kept as the view tag. Items come straight from the titles list by
 * position.
 */
package com.jalledex.dev2.jjh.engstudybook_free.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalledex.dev2.jjh.engstudybook_free.R;
import com.jalledex.dev2.jjh.engstudybook_free.model.BookRecord;
import com.jalledex.dev2.jjh.engstudybook_free.view.holder.TitleHolder;

import java.util.ArrayList;

public class TitleListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Every element must be a BookRecord, since getView casts each one.
     */
    private ArrayList titles;

    public TitleListAdapter(Context context, ArrayList titles) {
        this.context = context;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Object getItem(int position) {
        return titles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so ids change when the list is reordered or items are
        // removed.
        return position;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View storeView;
        // A holder is made only when a new row is inflated; recycled rows already carry theirs in
        // the tag, so findViewById runs once per row view.
        if (convertView == null) {
            storeView = View.inflate(context, R.layout.listview_holder, null);
            TextView txtTitle = (TextView) storeView.findViewById(R.id.txt_title);
            TitleHolder holder = new TitleHolder();
            holder.title = txtTitle;
            storeView.setTag(holder);
        } else {
            storeView = convertView;
        }
        String title = ((BookRecord)titles.get(position)).title;

        TitleHolder holder = (TitleHolder) storeView.getTag();
        holder.title.setText(title);

        return storeView;
    }
}
