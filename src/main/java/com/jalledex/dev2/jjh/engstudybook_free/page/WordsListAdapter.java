/*
 * Feeds the words list view with one row per entry in the page's words list. Each row shows the
 * word text, its detail with the chapter title, and an icon that depends on whether the image file
 * exists. Rows are reused through a holder stored as the view tag.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalledex.dev2.jjh.engstudybook_free.R;
import com.jalledex.dev2.jjh.engstudybook_free.view.holder.TextImageHolder;

import java.io.File;

public class WordsListAdapter extends BaseAdapter {
    String[] chapter;
    final WordsListPage page;

    public WordsListAdapter(WordsListPage page) {
        super();
        this.page = page;
        // Chapter titles are read once here; getView indexes them by chapter minus one, so chapter
        // 1 shows the first title.
        chapter = page.getResources().getStringArray(R.array.chapter_Title);
    }

    public int getCount() {
        // Reads the live list size, so notifyDataSetChanged after the list changes resizes the
        // view.
        return page.words.size();
    }

    public Object getItem(int index) {
        // Returns null for every position; rows read page.words directly instead.
        return null;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int index, View v, ViewGroup parent) {
        View view = v;
        if (index == -1) {
            return null;
        } else {
            // A recycled row already carries its holder, so the id lookups happen only when a row
            // is first inflated.
            if (view == null) {
                view = View.inflate(page.getApplicationContext(), R.layout.word_list_item, null);
                TextView titleText = (TextView) view.findViewById(R.id.textView1);
                TextView subtitleText = (TextView) view.findViewById(R.id.textView2);
                ImageView statusIcon = (ImageView) view.findViewById(R.id.imgView1);
                TextImageHolder holder = new TextImageHolder();
                holder.title = titleText;
                holder.subtitle = subtitleText;
                holder.icon = statusIcon;
                view.setTag(holder);
            }
            TextImageHolder holder = (TextImageHolder) view.getTag();
            holder.title.setText(page.words.get(index).text);
            holder.subtitle.setText(page.words.get(index).detail + "  |  "
                    + chapter[page.words.get(index).chapter - 1]);

            if (!new File(page.words.get(index).imagePath).exists())
                holder.icon.setBackgroundResource(R.drawable.viewimg_off);
            else
                holder.icon.setBackgroundResource(R.drawable.viewimg_on);
        }
        return view;
    }
}
