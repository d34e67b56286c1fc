/*
 * Feeds a 42-cell month calendar grid from MainActivity fields: firstDayIndex, daysInMonth, year,
 * month and the studyRecords array indexed by day number. getView binds each cell through a
 * TitleHolder kept in the view tag. The holder's selected flag marks whether the cell belongs to
 * the current month. isEnabled reads that flag, so only current-month days respond to clicks.
 * Cells before and after the month show the neighbouring months' day numbers in grey, worked out
 * with Calendar arithmetic.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalledex.dev2.jjh.engstudybook_free.R;
import com.jalledex.dev2.jjh.engstudybook_free.view.holder.TitleHolder;

import java.util.Calendar;

public class CalendarGridAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private TextView titleView;
    private ImageView bookmarkView;
    private ImageView firstImage;
    private ImageView secondImage;

    final MainActivity activity;

    public CalendarGridAdapter(MainActivity activity) {
        this.activity = activity;
    }

    public int getCount() {
        // Six rows of seven columns, whatever the month's length.
        return 42;
    }

    public Object getItem(int position) {
        // Returns the grid's child view at that position, which is null until the grid has
        // attached that cell.
        return activity.monthGrid.getChildAt(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        // A position of -1 yields a null view.
        if (position == -1) {
            v = null;
        } else {
            // A new cell is inflated once and its child views are cached in a TitleHolder tag, so
            // recycled views skip findViewById.
            if (v == null) {
                v = View.inflate(activity.getApplicationContext(), R.layout.month_item, null);

                TextView tv = (TextView) v.findViewById(R.id.txt_title);
                RelativeLayout layout = (RelativeLayout) v.findViewById(R.id.cal_layout);
                ImageView markedImg = (ImageView) v.findViewById(R.id.bookmark_img);

                TitleHolder holder = new TitleHolder();
                holder.title = tv;
                holder.layout = layout;
                holder.icon = markedImg;

                v.setTag(holder);
            }

            TitleHolder holder = (TitleHolder) v.getTag();

            int number = 0;
            // Current-month cells run from firstDayIndex+1 to firstDayIndex+daysInMonth. Example:
            // firstDayIndex 3 and 30 days gives positions 4 to 33, and position 4 shows day 1.
            if (activity.firstDayIndex < position && activity.firstDayIndex + activity.daysInMonth >= position) {
                number = position - activity.firstDayIndex;
                // The column is position modulo 7: column 0 takes the _r colour list, column 6 the
                // _b list, and the rest the default list.
                int dayOfWeek = position % 7;
                if (dayOfWeek == 0) {
                    holder.title
                            .setTextColor(activity.getResources().getColorStateList(R.color.calendar_text_color_r));
                } else if (dayOfWeek == 6) {
                    holder.title
                            .setTextColor(activity.getResources().getColorStateList(R.color.calendar_text_color_b));
                } else {
                    holder.title.setTextColor(activity.getResources().getColorStateList(R.color.calendar_text_color));
                }

                // studyRecords is indexed by day number starting at 1, so it needs at least
                // daysInMonth+1 entries. A null entry or an empty contentId means no study that
                // day: plain background and no bookmark icon.
                if (activity.studyRecords[number] == null || activity.studyRecords[number].contentId.isEmpty()) {
                    holder.layout.setBackgroundResource(R.drawable.cal_item_bg_nomal);
                    holder.icon.setVisibility(View.GONE);
                } else {
                    // A reviewed record gets the g background and an unreviewed one the y
                    // background; marked alone decides the bookmark icon.
                    if (activity.studyRecords[number].reviewed) {
                        holder.layout.setBackgroundResource(R.drawable.cal_item_bg_g);
                    } else {
                        holder.layout.setBackgroundResource(R.drawable.cal_item_bg_y);
                    }

                    if (activity.studyRecords[number].marked) {
                        holder.icon.setVisibility(View.VISIBLE);
                    } else {
                        holder.icon.setVisibility(View.GONE);
                    }
                }

                // Set here and read by isEnabled, so only days of this month can be clicked.
                holder.selected = true;
            } else if (activity.firstDayIndex >= position) {
                // Trailing days of the previous month
                Calendar calendar = Calendar.getInstance();
                // Starts from the 1st of the shown month (activity.month is passed minus one, as
                // Calendar months start at 0) and steps back. Example: firstDayIndex 3 and
                // position 0 add (0-3)-1 = -4 days, which is the 28th when the previous month has
                // 31 days; position 3 gives the 31st.
                calendar.set(activity.year, activity.month - 1, 1);
                calendar.add(Calendar.DATE, (position - activity.firstDayIndex) - 1);
                number = calendar.get(Calendar.DAY_OF_MONTH);

                // Days outside the month are grey, not selectable, and show the default box with
                // no icon.
                holder.title.setTextColor(0xFFA0A0A0);
                holder.selected = false;
                holder.layout.setBackgroundResource(R.drawable.calendar_box_default);
                holder.icon.setVisibility(View.GONE);
            } else if (activity.firstDayIndex + activity.daysInMonth < position) {
                // Leading days of the next month
                Calendar calendar = Calendar.getInstance();
                // Starts from the month's last day and steps forward. Example: firstDayIndex 3 and
                // 30 days make position 34 add one day, showing 1 of the next month.
                calendar.set(activity.year, activity.month - 1, activity.daysInMonth);
                calendar.add(Calendar.DATE, position - (activity.firstDayIndex + activity.daysInMonth));
                number = calendar.get(Calendar.DAY_OF_MONTH);

                holder.title.setTextColor(0xFFA0A0A0);
                holder.selected = false;
                holder.layout.setBackgroundResource(R.drawable.calendar_box_default);
                holder.icon.setVisibility(View.GONE);
            }

            String text = "" + number;
            holder.title.setText(text);
        }

        return v;
    }

    @Override
    public boolean isEnabled(int position) {
        View itemView = (View) getItem(position);
        // 새 AbsListView 는 칸을 붙이기 전에 묻는다: getView 와 같은 규칙(이번 달의 날짜만)
        if (itemView == null) return activity.firstDayIndex < position && activity.firstDayIndex + activity.daysInMonth >= position;
        // Once the cell is attached, the selected flag from its last getView bind decides.
        TitleHolder holder = (TitleHolder) itemView.getTag();
        return holder.selected;
    }
}
