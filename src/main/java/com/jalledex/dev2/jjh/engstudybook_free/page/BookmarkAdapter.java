/*
 * Feeds the bookmark list from the activity's bookmarks list. Each ChapterProgress entry becomes a
 * row, with its chapter text as the title and its bookmark text as the subtitle. The count is read
 * live from the activity, so whoever changes that list must call notifyDataSetChanged for the rows
 * to follow.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalledex.dev2.jjh.engstudybook_free.R;
import com.jalledex.dev2.jjh.engstudybook_free.model.ChapterProgress;
import com.jalledex.dev2.jjh.engstudybook_free.view.holder.ItemHolder;

public class BookmarkAdapter extends BaseAdapter {
    final ListPageActivity activity;

    public BookmarkAdapter(ListPageActivity listPageActivity) {
        this.activity = listPageActivity;
    }

    @Override
    public int getCount() {
        return this.activity.bookmarks.size();
    }

    @Override
    public Object getItem(int index) {
        // Always returns null, so callers read entries from the activity's list by position
        // instead of through the adapter.
        return null;
    }

    @Override
    public long getItemId(int index) {
        return index;
    }

    @Override
    public View getView(int index, View view, ViewGroup viewGroup) {
        // A position of -1 builds no row.
        if (index == -1) {
            return null;
        }
        // A row is inflated only when the list offers no recycled view. The ItemHolder tag caches
        // both text views, so reused rows skip findViewById.
        if (view == null) {
            view = View.inflate(this.activity.getApplicationContext(), R.layout.bookmark_list_item, null);
            TextView titleText = (TextView) view.findViewById(R.id.textView2);
            TextView detailText = (TextView) view.findViewById(R.id.textView1);
            ItemHolder holder = new ItemHolder();
            holder.title = titleText;
            holder.subtitle = detailText;
            view.setTag(holder);
        }

        ItemHolder holder = (ItemHolder) view.getTag();
        // Recycled rows are always refilled here, so a row reused for another position shows that
        // position's entry.
        holder.title.setText(((ChapterProgress) this.activity.bookmarks.get(index)).chapterText);
        holder.subtitle.setText(((ChapterProgress) this.activity.bookmarks.get(index)).bookmarkText);
        return view;
    }
}
