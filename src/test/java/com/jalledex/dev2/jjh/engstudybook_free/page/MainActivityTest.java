/*
 * Tests MainActivity's lesson calendar: stepping between months, the day grid's layout and study
 * backgrounds, and opening a day's lesson, online after its download or offline from files already
 * there. A ContentHost is started before each test. The 0701 lesson folder is emptied before and
 * after each test, so its files come from the running test.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import static com.jalledex.dev2.jjh.engstudybook_free.Screens.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.jalledex.dev2.jjh.engstudybook_free.R;
import com.jalledex.dev2.jjh.engstudybook_free.Screens;
import com.jalledex.dev2.jjh.engstudybook_free.data.StudyDbHelper;

import contenthost.ContentHost;

import java.io.File;
import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ContentHost host;

    @Before
    public void startHost() throws Exception {
        host = ContentHost.startAsProxy();
        Screens.device();
        deleteLessons();
    }

    @After
    public void stopHost() {
        host.stop();
        deleteLessons();
    }

    /**
     * Files directly in 0701 are deleted and nested folders are not descended; a folder not yet
     * made gives null, which the loop condition checks.
     */
    static void deleteLessons() {
        File root = new File("/sdcard/.EngStudyApp/07/0701");
        File[] files = root.listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            files[i].delete();
        }
    }

    /**
     * setup() takes the activity through create, start and resume, so its views exist when a test
     * reads them.
     */
    static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
    }

    static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Presses month_back until the title starts with July, so the calendar must open on July or a
     * later month.
     */
    static void goToJuly(MainActivity activity) {
        while (!text(activity, R.id.month_title).startsWith("July")) {
            activity.findViewById(R.id.month_back).performClick();
        }
    }

    /**
     * Study_DB row for one day; both study flags and Bookmark are stored as the strings true or
     * false.
     */
    static void study(String contentId, String study1, String study2) {
        ContentValues row = new ContentValues();
        row.put("content_id", contentId);
        row.put("Study_1", study1);
        row.put("Study_2", study2);
        row.put("Bookmark", "false");
        new StudyDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase().insert("Study_DB", null, row);
    }

    @Test
    public void monthsDaysAndStudyMarks() throws Exception {
        study("0705", "true", "true");
        study("0706", "false", "false");
        MainActivity activity = launch();
        // Removes pending messages with what 0 from the activity's handler, so they do not act
        // while the test clicks through months.
        activity.handler.removeMessages(0);
        goToJuly(activity);
        // July is the first month, so its back arrow is hidden. Five presses of month_next reach
        // December, where the next arrow is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.month_back).getVisibility());
        int year = activity.year;
        assertEquals("July , " + year, text(activity, R.id.month_title));

        GridView grid = (GridView) activity.findViewById(R.id.month_contents);
        run(200);
        int first = activity.firstDayIndex;
        // Day d of the month sits at grid position firstDayIndex + d, so day 1 is at first + 1.
        grid.performItemClick(grid.getChildAt(first + 1), first + 1, 0);
        assertEquals("7월 1일", text(activity, R.id.day_text));
        assertEquals("Good Morning", text(activity, R.id.title_text));
        assertEquals("A. A. Milne", text(activity, R.id.author_text));
        // Sundays sit in the first column
        Calendar sunday = Calendar.getInstance();
        sunday.clear();
        sunday.set(year, Calendar.JULY, 1);
        // DAY_OF_WEEK counts Sunday as 1. If the month starts on a Wednesday (4), the check needs
        // (first + 5) % 7 == 0, so first is 2 and day 1 sits at position 3, the Wednesday column
        // counting Sunday's as 0.
        assertEquals(0, (first + 8 - sunday.get(Calendar.DAY_OF_WEEK) + 1) % 7);

        // Day 5, with both studies true, shows cal_item_bg_g and a visible bookmark_img; day 6,
        // whose row has both false, shows cal_item_bg_y; day 7, with no row, keeps the normal
        // background.
        View studied = grid.getChildAt(first + 5).findViewById(R.id.cal_layout);
        assertEquals(R.drawable.cal_item_bg_g, shadowOf(studied.getBackground()).getCreatedFromResId());
        assertEquals(View.VISIBLE, grid.getChildAt(first + 5).findViewById(R.id.bookmark_img).getVisibility());
        assertEquals(R.drawable.cal_item_bg_y,
                shadowOf(grid.getChildAt(first + 6).findViewById(R.id.cal_layout).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.cal_item_bg_nomal,
                shadowOf(grid.getChildAt(first + 7).findViewById(R.id.cal_layout).getBackground()).getCreatedFromResId());

        for (int i = 0; i < 5; i++) {
            activity.findViewById(R.id.month_next).performClick();
        }
        assertEquals("December , " + year, text(activity, R.id.month_title));
        assertEquals(View.GONE, activity.findViewById(R.id.month_next).getVisibility());
        // Changing month also selects that month's first day, as the day text shows.
        assertEquals("12월 1일", text(activity, R.id.day_text));
    }

    @Test
    public void onlineTheDaysLessonIsDownloadedThenOpened() throws Exception {
        MainActivity activity = launch();
        run(3000);
        // getNextStartedActivity removes one recorded start per call, so this empty loop drains
        // them and the check below sees the start caused by btn_move.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // the intro opened today's lesson on its own; this test opens another day
        }
        goToJuly(activity);
        GridView grid = (GridView) activity.findViewById(R.id.month_contents);
        // No row view is needed: the listener receives position first + 1, which is day 1.
        grid.performItemClick(null, activity.firstDayIndex + 1, 0);
        activity.findViewById(R.id.btn_move).performClick();
        // btn_move downloads the lesson files into 07/0701 before opening, and run(3000) lets that
        // finish before the started intent is read.
        run(3000);

        assertTrue(new File("/sdcard/.EngStudyApp/07/0701/0701.syncdata").length() > 0);
        assertTrue(new File("/sdcard/.EngStudyApp/07/0701/0701.comment").exists());
        Intent lesson = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContentsActivity.class.getName(), lesson.getComponent().getClassName());
        assertEquals("0701", lesson.getStringExtra("CONTENTS_ID"));
        assertEquals("/sdcard/.EngStudyApp/07/0701", lesson.getStringExtra("CONTENTS_PATH"));
    }

    @Test
    public void offlineTheIntroOpensTodaysLessonFromItsFilesOrToastsWithoutThem() throws Exception {
        Screens.offline();
        MainActivity activity = launch();
        // Offline and with no files for the day, the intro shows the no-network toast and starts
        // nothing.
        run(2500);
        assertEquals("네트워크에 연결되어 있지 않습니다", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        goToJuly(activity);
        ((GridView) activity.findViewById(R.id.month_contents)).performItemClick(null, activity.firstDayIndex + 1, 0);
        File dir = new File("/sdcard/.EngStudyApp/07/0701");
        dir.mkdirs();
        // With the four lesson files present, btn_move opens the lesson offline right away, with
        // no time run for a download.
        for (String ext : new String[] { ".html", ".syncdata", ".mp3", ".comment" }) {
            new File(dir, "0701" + ext).createNewFile();
        }
        activity.findViewById(R.id.btn_move).performClick();
        Intent lesson = shadowOf(activity).getNextStartedActivity();
        assertEquals("0701", lesson.getStringExtra("CONTENTS_ID"));
        assertEquals("Good morning", lesson.getStringExtra("TODAY"));
    }
}
