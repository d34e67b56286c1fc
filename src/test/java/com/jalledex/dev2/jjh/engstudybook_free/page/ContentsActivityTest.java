package com.jalledex.dev2.jjh.engstudybook_free.page;

import static com.jalledex.dev2.jjh.engstudybook_free.Screens.run;
import static com.jalledex.dev2.jjh.engstudybook_free.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.ToggleButton;

import com.jalledex.dev2.jjh.engstudybook_free.R;
import com.jalledex.dev2.jjh.engstudybook_free.Screens;
import com.jalledex.dev2.jjh.engstudybook_free.data.BookmarkDbHelper;
import com.jalledex.dev2.jjh.engstudybook_free.data.LastChpterDbHelper;
import com.jalledex.dev2.jjh.engstudybook_free.data.WordsDbHelper;
import com.jalledex.dev2.jjh.engstudybook_free.view.CustomWebView;

import contenthost.ContentHost;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ContentsActivityTest {

    static ActivityController<ContentsActivity> start(String id, int word) throws Exception {
        String dir = Screens.chapter("winnie", id);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentsActivity.class)
                .putExtra("CONTENTS_PATH", dir).putExtra("CONTENTS_ID", id).putExtra("CHAPTTER_NAME", "Chapter 1")
                .putExtra("CONTENTS_NAME", "winnie").putExtra("CONTENTS_TYPE", 0).putExtra("WORD", word);
        return Robolectric.buildActivity(ContentsActivity.class, intent).setup();
    }

    /** Opens chapter 01 and plays the page script's part: two pages, the second from word 7. */
    static ContentsActivity open(int word) throws Exception {
        ContentsActivity activity = start("01", word).get();
        ContentsActivity.JavaScriptExtention js = bridge(activity);
        js.setPageData(7, 7);
        js.endPageData();
        run(100);
        js.ColorEditor_end();
        run(1200);
        return activity;
    }

    static ContentsActivity.JavaScriptExtention bridge(ContentsActivity activity) {
        return (ContentsActivity.JavaScriptExtention) web(activity).getJavascriptInterface("android");
    }

    static ShadowWebView web(ContentsActivity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webView));
    }

    @Test
    public void chapterIsPaginatedListenFollowsThePlayerPagesTurnAndLeavingSavesThePlace() throws Exception {
        ActivityController<ContentsActivity> controller = start("01", 0);
        ContentsActivity activity = controller.get();
        ContentsActivity.JavaScriptExtention js = bridge(activity);
        assertTrue(web(activity).getLastLoadDataWithBaseURL().data.contains("<wd>Edward</wd>"));
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());

        js.setPageData(7, 7);
        js.endPageData();
        run(100);
        assertEquals(1, activity.pageSeekBar.getMax());
        assertTrue(web(activity).getLastLoadDataWithBaseURL().data.contains("<SPAN screenStart=7 pageNumber=1 pageStart=7>"));
        js.ColorEditor_end();
        run(1200);
        assertFalse(loading.isShowing());

        activity.findViewById(R.id.btnListenPlay).performClick();
        run(1600);
        assertEquals(1001, activity.audioPlayer.getState());
        assertEquals("javascript:textColorEditor(1)", web(activity).getLastLoadedUrl());
        run(1000);
        assertEquals("javascript:textColorEditor(3)", web(activity).getLastLoadedUrl());

        // a tap pauses and shows the controls; a swipe to the left turns to the next page
        CustomWebView page = (CustomWebView) activity.findViewById(R.id.webView);
        page.onSingleTapUp(null);
        assertEquals(1002, activity.audioPlayer.getState());
        long now = SystemClock.uptimeMillis();
        page.onFling(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, 100, 0),
                MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 50, 100, 0), -2000, 0);
        assertEquals(1, activity.pageSeekBar.getProgress());
        assertEquals("javascript:headerAndFooterColorEditor(1, true)", web(activity).getLastLoadedUrl());
        js.pageChangeComplete();
        run(100);
        assertEquals("2 / 2", ((android.widget.TextView) activity.findViewById(R.id.txtCurrentPageInfo)).getText().toString());
        activity.pageSeekBar.setProgress(0);
        assertEquals("javascript:pageChange(0)", web(activity).getLastLoadedUrl());
        activity.pageSeekBar.setProgress(1);

        controller.pause().stop();
        Cursor last = new LastChpterDbHelper(activity).getReadableDatabase().query("LastChpter_DB", null, null, null, null, null, null);
        assertTrue(last.moveToFirst());
        assertEquals("winnie", last.getString(2));
        assertEquals(1, last.getInt(3));
        assertEquals(7, last.getInt(4));
        assertEquals(7, activity.getSharedPreferences("SHORTCUT", 0).getInt("WORD", -1));
    }

    @Test
    public void bookmarkOfThePageIsKeptAndRemoved() throws Exception {
        ContentsActivity activity = open(0);
        activity.pageSeekBar.setProgress(1);
        ToggleButton bookmark = (ToggleButton) activity.findViewById(R.id.btn_Bookmark);
        bookmark.performClick();
        Cursor rows = new BookmarkDbHelper(activity).getReadableDatabase().query("Bookmark_DB", null, null, null, null, null, null);
        assertTrue(rows.moveToFirst());
        assertEquals("Bump, bump, bump. ", rows.getString(5));
        assertEquals(7, rows.getInt(6));
        assertEquals("Chapter 1", rows.getString(4));

        bookmark.performClick();
        assertEquals(0, new BookmarkDbHelper(activity).getReadableDatabase()
                .query("Bookmark_DB", null, null, null, null, null, null).getCount());
    }

    @Test
    public void listenAndRepeatPlaysASentenceTheNextOneAndLoops() throws Exception {
        ContentsActivity activity = open(0);
        activity.findViewById(R.id.btnRepeatFinish).performClick();
        activity.findViewById(R.id.btnListenPlay).performClick();
        Dialog speeds = ShadowDialog.getLatestDialog();
        assertTrue(texts(speeds.getWindow().getDecorView()).containsAll(List.of("2.0x", "1.5x", "1.0x")));
        speeds.findViewById(R.id.btn3).performClick();

        activity.findViewById(R.id.btnRepeatPlay).performClick();
        run(4000);
        // the first sentence ends with "now." at 4400 ms: the player stops there
        assertEquals(1002, activity.audioPlayer.getState());
        assertTrue(Math.abs(4400 - activity.audioPlayer.getCurrentPosition()) <= 20);
        assertEquals(6, activity.currentWordIndex);

        activity.findViewById(R.id.btnRepeatNext).performClick();
        run(300);
        assertEquals(1001, activity.audioPlayer.getState());
        assertTrue(activity.audioPlayer.getCurrentPosition() >= 4900);
        run(2000);
        assertEquals(9, activity.currentWordIndex);
        activity.findViewById(R.id.btnRepeatNext).performClick();
        assertEquals("마지막 문장입니다", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.btnLoopPlay).performClick();
        run(200);
        assertEquals(1001, activity.audioPlayer.getState());
        assertTrue(activity.audioPlayer.getCurrentPosition() < 5300);
    }
}
