/*
 * Drives RecordActivity in REC_TYPE 0 to 4, FreeRecordListPage, BookClubPage and
 * ContentsActivity_record, and judges recordings by the WAV files they leave on the SD card.
 * record() builds a RecordActivity for chapter 01 of winnie and calls its page script interface
 * the way the loaded page would. It also adds the controller to shown, which leave() pauses and
 * clears after each test. Before each test, the .recode and .freerecode folders under RECORD_PATH
 * are emptied. wav() writes prepared recordings and registers them with ShadowMediaPlayer so the
 * screens can play them.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import static com.jalledex.dev2.jjh.engstudybook_free.Screens.run;
import static com.jalledex.dev2.jjh.engstudybook_free.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jalledex.dev2.jjh.engstudybook_free.R;
import com.jalledex.dev2.jjh.engstudybook_free.Screens;
import com.jalledex.dev2.jjh.engstudybook_free.data.StudyDbHelper;
import com.jalledex.dev2.jjh.engstudybook_free.view.CustomWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** RecordActivity in the modes ListPageActivity and FreeRecordListPage start it in, the recordings list and the book club. */
@RunWith(RobolectricTestRunner.class)
public class RecordingScreensTest {
    /**
     * Recordings folder of chapter 01: sentence recordings go to .recode, named by sentence number
     * as in 6.wav, and free recordings go to .freerecode under their own names.
     */
    static final String RECORD_PATH = "/sdcard/.EngStudyApp/.classic/.winnie/01";

    /**
     * Static, so it outlives a single test; leave() empties it.
     */
    static final List<ActivityController<RecordActivity>> shown = new ArrayList<>();

    /** The user leaves each screen: one left playing would go on driving the shared recorder in the next test. */
    @After
    public void leave() {
        for (ActivityController<RecordActivity> controller : shown) {
            controller.pause();
        }
        shown.clear();
    }

    @Before
    public void device() throws Exception {
        Screens.device();
        Screens.microphone();
        // Both folders start empty, which the tests rely on, such as the free-recording test's
        // count of exactly one saved file.
        for (String folder : new String[] { "/.recode", "/.freerecode" }) {
            File[] old = new File(RECORD_PATH + folder).listFiles();
            for (int i = 0; old != null && i < old.length; i++) {
                old[i].delete();
            }
        }
    }

    /**
     * REC_TYPE picks the screen's mode and REC_FILE a recording to open, null for none;
     * CONTENTS_PATH is the chapter folder given by Screens.chapter.
     */
    static Intent intent(int type, String file) throws Exception {
        String dir = Screens.chapter("winnie", "01");
        return new Intent(RuntimeEnvironment.getApplication(), RecordActivity.class)
                .putExtra("CONTENTS_PATH", dir).putExtra("CONTENTS_ID", "01").putExtra("CHAPTTER_NAME", "Chapter 1")
                .putExtra("CONTENTS_NAME", "winnie").putExtra("CONTENTS_TYPE", 0).putExtra("REC_TYPE", type)
                .putExtra("REC_FILE", file);
    }

    static RecordActivity record(int type, String file) throws Exception {
        ActivityController<RecordActivity> controller = Robolectric.buildActivity(RecordActivity.class, intent(type, file)).setup();
        shown.add(controller);
        RecordActivity activity = controller.get();
        // The object registered under the name android is the one the page's script calls.
        RecordActivity.JavaScriptExtention js = (RecordActivity.JavaScriptExtention)
                shadowOf((WebView) activity.findViewById(R.id.webView)).getJavascriptInterface("android");
        // The calls go setPageData(7, 7), endPageData, then ColorEditor_end, with time run after
        // each so the activity handles one before the next; the 1200 ms after the last lets it
        // finish before the test acts.
        js.setPageData(7, 7);
        js.endPageData();
        run(100);
        js.ColorEditor_end();
        run(1200);
        return activity;
    }

    /**
     * Requires WAVE at byte 8 and a little-endian data size at byte 40 equal to the bytes after
     * the 44-byte header, and returns that size: an 844-byte file must declare 800.
     */
    static int dataBytes(File wav) throws Exception {
        byte[] bytes = Files.readAllBytes(wav.toPath());
        assertEquals("WAVE", new String(bytes, 8, 4, "US-ASCII"));
        assertEquals(bytes.length - 44, ByteBuffer.wrap(bytes, 40, 4).order(ByteOrder.LITTLE_ENDIAN).getInt());
        return bytes.length - 44;
    }

    /**
     * Writes dataBytes zero bytes after a WavHeader, so dataBytes() returns exactly that count for
     * it. The path is registered with ShadowMediaPlayer as 500 ms long, as a player under
     * Robolectric does not open a data source without such an entry.
     */
    static File wav(String path, int dataBytes) throws Exception {
        File file = new File(path);
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        new com.jalledex.dev2.jjh.engstudybook_free.audio.WavHeader((short) 1, (short) 1, 8000, (short) 16, dataBytes).write(out);
        out.write(new byte[dataBytes]);
        out.close();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(500, 0));
        return file;
    }

    @Test
    public void sentenceRecordingThenCompareThemSentenceBySentence() throws Exception {
        RecordActivity activity = record(0, null);
        activity.findViewById(R.id.btnRecord).performClick();
        run(5000);
        File first = new File(RECORD_PATH + "/.recode/6.wav");
        // After 5000 ms of recording; the bound 8000 * 2 * 3 = 48000 bytes is three seconds at
        // 8000 two-byte samples a second.
        assertTrue(dataBytes(first) > 8000 * 2 * 3);

        RecordActivity compare = record(3, null);
        // Registering 6.wav just before playing lets the compare player open the file recorded in
        // the first screen.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RECORD_PATH + "/.recode/6.wav"), new ShadowMediaPlayer.MediaInfo(500, 0));
        compare.findViewById(R.id.btnCompare).performClick();
        compare.findViewById(R.id.btnComparePlay).performClick();
        assertEquals("javascript:recodesentenceColorEditor(6)",
                shadowOf((WebView) compare.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals(7, compare.currentWordIndex);
    }

    @Test
    public void aSwipeBackOnTheFirstPageLoopsItsFirstSentenceAndAPageScriptAlertIsAnswered() throws Exception {
        RecordActivity activity = record(0, null);
        CustomWebView page = (CustomWebView) activity.findViewById(R.id.webView);
        long now = SystemClock.uptimeMillis();
        // A fling from x 50 to x 300 is a rightward swipe, a move back. The first page has no
        // earlier page, so loop play starts at word index 0.
        page.onFling(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 100, 0),
                MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 300, 100, 0), 2000, 0);
        activity.findViewById(R.id.btnLoopPlay).performClick();
        run(300);
        assertEquals(1001, activity.player.getState());
        assertEquals(0, activity.currentWordIndex);

        boolean[] answered = new boolean[1];
        // JsResult calls its receiver once the client confirms or cancels the alert, which sets
        // answered.
        shadowOf((WebView) page).getWebChromeClient().onJsAlert(page, "", "page", new JsResult(result -> answered[0] = true));
        assertTrue(answered[0]);
    }

    @Test
    public void leavingKeepsTheChapterStatusApartAndAStartWithoutExtrasReturnsToTheLastRecordings() throws Exception {
        // a daily lesson studied, whose id holds the chapter's "01"
        ContentValues daily = new ContentValues();
        daily.put("content_id", "0701");
        daily.put("Study_1", "true");
        new StudyDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase().insert("Study_DB", null, daily);
        // REC_TYPE 2 for chapter 01, then back and the pause and stop that follow leaving the
        // screen.
        ActivityController<RecordActivity> controller = Robolectric.buildActivity(RecordActivity.class, intent(2, null)).setup();
        controller.get().onBackPressed();
        controller.pause().stop();
        Cursor rows = new StudyDbHelper(RuntimeEnvironment.getApplication()).getReadableDatabase()
                .query("Study_DB", null, null, null, null, null, "_id");
        // Two rows: the daily row is unchanged, and the chapter gets a row of its own, second by
        // _id.
        assertEquals(2, rows.getCount());
        rows.moveToFirst();
        assertEquals("0701", rows.getString(1));
        assertEquals("true", rows.getString(2));
        rows.moveToNext();
        assertEquals("01", rows.getString(1));

        // the saved place holds no chapter folder: a device's player fails to open the mp3 it makes of it
        ShadowMediaPlayer.addException(DataSource.toDataSource("nullnull01.mp3"), new java.io.IOException("missing"));
        // No extras at all: recordPath and contentsId come back from what leaving the screen above
        // stored.
        RecordActivity again = Robolectric.buildActivity(RecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RecordActivity.class)).setup().get();
        assertEquals(RECORD_PATH, again.recordPath);
        assertEquals("01", again.contentsId);
    }

    @Test
    public void autoRecordPlaysEachSentenceThenRecordsIt() throws Exception {
        RecordActivity activity = record(1, null);
        activity.findViewById(R.id.btnRecord).performClick();
        run(2000);
        // After 2000 ms the player is in state 1001 and 6.wav does not exist yet: the sentence is
        // played before it is recorded.
        assertEquals(1001, activity.player.getState());
        assertFalse(new File(RECORD_PATH + "/.recode/6.wav").exists());
        // then, once it is recorded, the next sentence plays
        File recording = new File(RECORD_PATH + "/.recode/6.wav");
        // Polls in 50 ms steps, failing after 10000 ms, until 6.wav exists and the player is back
        // in state 1001 for the next sentence.
        for (int waited = 0; !(recording.exists() && activity.player.getState() == 1001); waited += 50) {
            assertTrue(waited < 10000);
            run(50);
        }
        assertTrue(dataBytes(recording) > 8000 * 2 * 3);
        assertTrue(activity.player.getCurrentPosition() >= 4900);
    }

    @Test
    public void freeRecordingIsSavedListedPlayedRenamedAndDeleted() throws Exception {
        RecordActivity activity = record(2, null);
        View recordButton = activity.findViewById(R.id.btnRecord);
        // The first click starts a free recording, and the second, 1000 ms later, stops and saves
        // it.
        recordButton.performClick();
        run(1000);
        recordButton.performClick();
        String[] saved = new File(RECORD_PATH + "/.freerecode").list();
        assertEquals(1, saved.length);
        // The file is named after the chapter name followed by eight digits and four digits, and
        // the toast repeats that name without .wav, followed by Save.
        assertTrue(saved[0], saved[0].matches("Chapter 1_\\d{8}_\\d{4}\\.wav"));
        assertEquals(saved[0].replace(".wav", "") + " Save", ShadowToast.getTextOfLatestToast());
        assertTrue(dataBytes(new File(RECORD_PATH + "/.freerecode/" + saved[0])) > 0);
        // the folder button of the next recording screen lists the recordings and picks one to play
        RecordActivity again = record(2, null);
        // The folder button's dialog lists .freerecode, and picking a row sets recFile to that
        // file's full path.
        again.findViewById(R.id.freefolder_img).performClick();
        ListView files = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView1);
        run(100);
        assertEquals(saved[0], texts(files.getChildAt(0)).get(0));
        files.performItemClick(files.getChildAt(0), 0, 0);
        assertEquals(RECORD_PATH + "/.freerecode/" + saved[0], again.recFile);

        File older = wav(RECORD_PATH + "/.freerecode/older.wav", 100);
        // Dated 86400000 ms, one day, earlier, so the list, newest first, puts it below the new
        // recording.
        older.setLastModified(System.currentTimeMillis() - 86400000L);
        Intent listIntent = new Intent(RuntimeEnvironment.getApplication(), FreeRecordListPage.class)
                .putExtra("CONTENTS_PATH", RECORD_PATH).putExtra("CONTENTS_ID", "01").putExtra("CONTENTS_NAME", "winnie")
                .putExtra("CONTENTS_TYPE", 0);
        FreeRecordListPage page = Robolectric.buildActivity(FreeRecordListPage.class, listIntent).setup().get();
        ListView list = (ListView) page.findViewById(R.id.listView1);
        run(100);
        assertEquals(saved[0], texts(list.getChildAt(0)).get(0));
        assertEquals("older.wav", texts(list.getChildAt(1)).get(0));

        // Clicking a row starts RecordActivity with REC_TYPE 4 and the file's path in REC_FILE.
        list.performItemClick(list.getChildAt(1), 1, 0);
        Intent play = shadowOf(page).getNextStartedActivity();
        assertEquals(4, play.getIntExtra("REC_TYPE", -1));
        assertEquals(older.getPath(), play.getStringExtra("REC_FILE"));
        // its CONTENTS_PATH is the recordings' folder, which holds no chapter mp3: a device's player fails to open it
        ShadowMediaPlayer.addException(DataSource.toDataSource(RECORD_PATH + "winnie01.mp3"), new java.io.IOException("missing"));
        RecordActivity player = Robolectric.buildActivity(RecordActivity.class, play).setup().get();
        View playButton = player.findViewById(R.id.btnComparePlay);
        playButton.performClick();
        assertEquals(R.drawable.btn_pause, shadowOf(player.findViewById(R.id.btnComparePlayicon).getBackground()).getCreatedFromResId());
        // The player screen's folder dialog lists the same .freerecode folder.
        player.findViewById(R.id.freefolder_img).performClick();
        run(100);
        assertTrue(texts(ShadowDialog.getLatestDialog().findViewById(R.id.listView1)).contains("older.wav"));

        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(1), 1, 0);
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(texts(menu.getWindow().getDecorView()).containsAll(List.of("녹음 파일", "이름 변경", "삭제")));
        // Menu btn1 is rename: the dialog offers the name without .wav, and btn2 renames the file
        // with .wav added back, so older.wav is gone.
        menu.findViewById(R.id.btn1).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        EditText name = (EditText) rename.findViewById(R.id.txtContent);
        assertEquals("older", name.getText().toString());
        name.setText("pooh and piglet");
        rename.findViewById(R.id.btn2).performClick();
        assertTrue(new File(RECORD_PATH + "/.freerecode/pooh and piglet.wav").exists());
        assertFalse(older.exists());

        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(1), 1, 0);
        // Menu btn2 is delete, and the confirm's btn2 removes the renamed file, still at row 1.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn2).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("삭제하시겠습니까?"));
        confirm.findViewById(R.id.btn2).performClick();
        assertFalse(new File(RECORD_PATH + "/.freerecode/pooh and piglet.wav").exists());
    }

    @Test
    public void bookClubJoinsTheRecordingsOrSaysOneIsMissing() throws Exception {
        // LIST names sentences 1 and 9 of the 0701 lesson; 9.wav is removed first, so the first
        // join finds it absent and shows a toast.
        String path = "/sdcard/.EngStudyApp/07/0701";
        new File(path + "/.recode/9.wav").delete();
        wav(path + "/.recode/1.wav", 300);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookClubPage.class)
                .putExtra("LIST", new int[] { 1, 9 }).putExtra("Contents_Path", path).putExtra("Contents_ID", "0701");
        BookClubPage page = Robolectric.buildActivity(BookClubPage.class, intent).setup().get();
        page.findViewById(R.id.bookculb_btn01).performClick();
        assertEquals("녹음이 완료 되지 않았습니다.", ShadowToast.getTextOfLatestToast());

        // With both files present, the join writes 0701.wav under EveryEng holding both
        // recordings' data: 300 + 500 = 800 bytes.
        wav(path + "/.recode/9.wav", 500);
        page.findViewById(R.id.bookculb_btn01).performClick();
        assertEquals("녹음 파일이 저장되었습니다", ShadowToast.getTextOfLatestToast());
        assertEquals(800, dataBytes(new File("/sdcard/EveryEng/07/0701.wav")));

        // Online, btn02 opens the club site with ACTION_VIEW.
        page.findViewById(R.id.bookculb_btn02).performClick();
        Intent site = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals(Uri.parse("http://bookclub.example/"), site.getData());
        // a device without a mobile radio, its Wi-Fi off
        Screens.offline();
        // The mobile network info is cleared as well, so the page finds no connection of either
        // kind and shows the no-network toast.
        shadowOf((ConnectivityManager) page.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        page.findViewById(R.id.bookculb_btn02).performClick();
        assertEquals("네트워크에 연결되어 있지 않습니다", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recordVariantOfTheLessonScreenLoadsItsPagesAndPlays() throws Exception {
        String dir = Screens.chapter("winnie", "01");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentsActivity_record.class)
                .putExtra("CONTENTS_PATH", dir).putExtra("CONTENTS_ID", "01").putExtra("CHAPTTER_NAME", "Chapter 1")
                .putExtra("CONTENTS_NAME", "winnie").putExtra("CONTENTS_TYPE", 0);
        ContentsActivity_record activity = Robolectric.buildActivity(ContentsActivity_record.class, intent).setup().get();
        WebView web = (WebView) activity.findViewById(R.id.webView);
        // The chapter's page text is loaded into the web view together with its base URL.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<wd>downstairs</wd>"));
        ContentsActivity_record.JavaScriptExtention js =
                (ContentsActivity_record.JavaScriptExtention) shadowOf(web).getJavascriptInterface("android");
        boolean[] answered = new boolean[1];
        shadowOf(web).getWebChromeClient().onJsAlert(web, "", "page", new JsResult(result -> answered[0] = true));
        assertTrue(answered[0]);
        // setPageData(7, 7) gives two pages here, so the seek bar runs from 0 to a max of 1;
        // ColorEditor_end then leaves the latest dialog closed within 1200 ms.
        js.setPageData(7, 7);
        js.endPageData();
        run(100);
        assertEquals(1, activity.pageSeekBar.getMax());
        js.ColorEditor_end();
        run(1200);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        activity.findViewById(R.id.btnListenPlay).performClick();
        // After 2600 ms of listening, the page is coloring sentence 3 or 4; either one is
        // accepted.
        run(2600);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.equals("javascript:textColorEditor(3)") || url.equals("javascript:textColorEditor(4)"));

        // the reading-speed measure runs on to the last page and shows its result
        activity.findViewById(R.id.btnRepeatFinish).performClick();
        // After btnRepeatFinish, listen play asks first and btn1 starts the measure. Moving to
        // page 1, the last, and tapping shows the result, which counts 8 words over 2 pages.
        activity.findViewById(R.id.btnListenPlay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
        run(100);
        activity.pageSeekBar.setProgress(1);
        ((CustomWebView) web).onSingleTapUp(null);
        String text = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtReadSpeedResult)).getText().toString();
        assertTrue(text, text.contains("단어 수 : 8(2페이지)"));
    }
}
