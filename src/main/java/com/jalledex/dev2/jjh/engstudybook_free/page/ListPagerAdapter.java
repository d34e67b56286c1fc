/*
 * Supplies the list page's two swipeable pages: position 0 is the chapter list and any other
 * position is the bookmark list. Each time a page is instantiated, it builds a fresh list view and
 * adapter and stores both on the activity. It also attaches click and long-click listeners, which
 * reach the activity through this adapter's activity field. destroyItem only removes the view, so
 * the activity keeps its last references.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.jalledex.dev2.jjh.engstudybook_free.R;

class ListPagerAdapter extends PagerAdapter {
    private int pageIndex;
    private int scrollIndex;
    final ListPageActivity activity;
    /**
     * The bookmark page is inflated with this inflater and the chapter page with systemInflater.
     * Both come from the same context.
     */
    private LayoutInflater inflater;
    LayoutInflater systemInflater;

    public ListPagerAdapter(ListPageActivity activity, Context context) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(context);
        this.systemInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ListView view;
        if (position == 0) {
            view = (ListView) this.systemInflater.inflate(R.layout.chapter_list_layout, null);
            // A new ListPageAdapter replaces the activity's dayAdapter each time this page is
            // rebuilt. notifyDataSetChanged called through the activity therefore reaches the list
            // currently shown.
            this.activity.dayAdapter = new ListPageAdapter(this.activity);
            view.setAdapter(this.activity.dayAdapter);
            view.setOnItemClickListener(new ChapterClickListener(this));
            view.setOnItemLongClickListener(new ChapterLongClickListener(this));
            this.activity.dayListView = view;
        } else {
            view = (ListView) this.inflater.inflate(R.layout.bookmark_list_layout, null);
            this.activity.bookmarkAdapter = new BookmarkAdapter(this.activity);
            view.setAdapter(this.activity.bookmarkAdapter);
            view.setOnItemClickListener(new BookmarkClickListener(this));
            view.setOnItemLongClickListener(new BookmarkLongClickListener(this));
            this.activity.bookmarkListView = view;
        }
        ((ViewPager) container).addView(view, 0);
        // The view itself is returned as the page key, which isViewFromObject matches by identity.
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object key) {
        return view == key;
    }

    @Override
    public int getCount() {
        // Fixed at 2, matching the two branches in instantiateItem.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles come from string resources through the activity's context field.
        if (position == 0) {
            return this.activity.context.getResources().getString(R.string.text_button_chapter);
        }
        return this.activity.context.getResources().getString(R.string.text_button_bookmark);
    }
}
