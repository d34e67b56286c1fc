/*
 * Drives the reading screen for chapter 01 of winnie under Robolectric by calling the JavaScript
 * bridge that the screen registers as "android", the way the page script would. start builds the
 * launch intent for a chapter folder made by Screens.chapter. open adds the script's replies: a
 * page from word 7, end of pagination, end of colouring. Each test therefore begins on a laid-out
 * chapter of two pages. The tests cover listening, paging, saving the place, bookmarks, repeat and
 * loop play, recording and comparison, menu settings, the dictionary and picture popups, page
 * commentary and reading speed. Results are read from databases, the SHORTCUT preferences, toasts
 * and the WebView's last loaded URL.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import static com.jalledex.dev2.jjh.engstudybook_free.Screens.run;
import static com.jalledex.dev2.jjh.engstudybook_free.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.os.SystemClock;
import android.view.View;
import android.view.MotionEvent;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.ToggleButton;

import com.jalledex.dev2.jjh.engstudybook_free.R;
import com.jalledex.dev2.jjh.engstudybook_free.Screens;
import com.jalledex.dev2.jjh.engstudybook_free.data.BookmarkDbHelper;
import com.jalledex.dev2.jjh.engstudybook_free.data.LastChpterDbHelper;
import com.jalledex.dev2.jjh.engstudybook_free.data.WordsDbHelper;
import com.jalledex.dev2.jjh.engstudybook_free.dialog.TranslateDialog;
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
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ContentsActivityTest {

    /**
     * The WORD extra is the word index the screen opens at. open(7) relies on it to land on the
     * second page.
     */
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
        // setPageData(7, 7) reports a page starting at word 7. Together with the first page at
        // word 0, that gives two pages, so the page seek bar's maximum becomes 1.
        js.setPageData(7, 7);
        js.endPageData();
        // Each run lets the screen's queued work finish before the next reply arrives.
        // ColorEditor_end is the reply that lets the loading dialog close.
        run(100);
        js.ColorEditor_end();
        run(1200);
        return activity;
    }

    static ContentsActivity.JavaScriptExtention bridge(ContentsActivity activity) {
        // The screen registers its bridge on the WebView under the name "android". Robolectric's
        // shadow hands back that same object, so tests can call its methods directly.
        return (ContentsActivity.JavaScriptExtention) web(activity).getJavascriptInterface("android");
    }

    /** The word the page was last told to colour. */
    static int highlighted(ContentsActivity activity) {
        // Only the digits of the last javascript: URL are kept, so a call such as
        // textColorEditor(3) yields 3. The method relies on the call carrying a single number.
        String url = web(activity).getLastLoadedUrl();
        assertTrue(url, url.startsWith("javascript:textColorEditor("));
        return Integer.parseInt(url.replaceAll("\\D", ""));
    }

    static ShadowWebView web(ContentsActivity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webView));
    }

    @Test
    public void chapterIsPaginatedListenFollowsThePlayerPagesTurnAndLeavingSavesThePlace() throws Exception {
        // the last place of another book, whose name holds this one's
        ContentValues other = new ContentValues();
        other.put("Category_", 0);
        other.put("Book_", "winnie2");
        other.put("Chapter_", 3);
        other.put("Word_", 5);
        // Written before the screen opens. Its book name winnie2 contains winnie, so the check
        // after leaving shows that saving added a separate row instead of overwriting this one.
        new LastChpterDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase().insert("LastChpter_DB", null, other);
        ActivityController<ContentsActivity> controller = start("01", 0);
        ContentsActivity activity = controller.get();
        ContentsActivity.JavaScriptExtention js = bridge(activity);
        assertTrue(web(activity).getLastLoadDataWithBaseURL().data.contains("<wd>Edward</wd>"));
        // an alert of the page script is answered, so the script goes on
        boolean[] answered = new boolean[1];
        // The JsResult's receiver sets the flag when the chrome client confirms or cancels the
        // alert. Without an answer, the page script would wait on the alert.
        web(activity).getWebChromeClient().onJsAlert(null, "", "page", new JsResult(result -> answered[0] = true));
        assertTrue(answered[0]);
        // The loading dialog stays open from start-up until the script reports that colouring has
        // ended.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());

        js.setPageData(7, 7);
        js.endPageData();
        run(100);
        assertEquals(1, activity.pageSeekBar.getMax());
        // After endPageData, the page is reloaded with a SPAN that marks word 7 as the start of
        // page number 1, counted from 0.
        assertTrue(web(activity).getLastLoadDataWithBaseURL().data.contains("<SPAN screenStart=7 pageNumber=1 pageStart=7>"));
        js.ColorEditor_end();
        run(1200);
        assertFalse(loading.isShowing());

        // Listening colours words as the player advances. Each check accepts either of two
        // neighbouring words, so small timing differences in the shadow player do not fail the
        // test.
        activity.findViewById(R.id.btnListenPlay).performClick();
        run(1600);
        assertEquals(1001, activity.audioPlayer.getState());
        int word = highlighted(activity);
        assertTrue("word " + word, word == 1 || word == 2);
        run(1000);
        word = highlighted(activity);
        assertTrue("word " + word, word == 3 || word == 4);

        // a tap pauses and shows the controls; a swipe to the left turns to the next page
        CustomWebView page = (CustomWebView) activity.findViewById(R.id.webView);
        page.onSingleTapUp(null);
        assertEquals(1002, activity.audioPlayer.getState());
        long now = SystemClock.uptimeMillis();
        // A fling from x 300 to x 50, with velocity -2000, is a leftward swipe. It moves the seek
        // bar to page 1 and asks the script to recolour header and footer. The page info text
        // changes only once the script answers with pageChangeComplete.
        page.onFling(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, 100, 0),
                MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 50, 100, 0), -2000, 0);
        assertEquals(1, activity.pageSeekBar.getProgress());
        assertEquals("javascript:headerAndFooterColorEditor(1, true)", web(activity).getLastLoadedUrl());
        js.pageChangeComplete();
        run(100);
        assertEquals("2 / 2", ((android.widget.TextView) activity.findViewById(R.id.txtCurrentPageInfo)).getText().toString());
        // Moving the seek bar sends pageChange with the new index. It is set back to 1 so the
        // place saved on leaving is the second page, at word 7.
        activity.pageSeekBar.setProgress(0);
        assertEquals("javascript:pageChange(0)", web(activity).getLastLoadedUrl());
        activity.pageSeekBar.setProgress(1);

        // Pausing and stopping saves the place. Ordered by _id, the rows show the winnie2 row
        // untouched, followed by a new winnie row for chapter 1 at word 7; columns 2, 3 and 4 hold
        // book, chapter and word. The same word is also kept under WORD in the SHORTCUT
        // preferences.
        controller.pause().stop();
        Cursor last = new LastChpterDbHelper(activity).getReadableDatabase().query("LastChpter_DB", null, null, null, null, null, "_id");
        assertTrue(last.moveToFirst());
        assertEquals("winnie2", last.getString(2));
        assertEquals(3, last.getInt(3));
        assertTrue(last.moveToNext());
        assertEquals("winnie", last.getString(2));
        assertEquals(1, last.getInt(3));
        assertEquals(7, last.getInt(4));
        assertEquals(7, activity.getSharedPreferences("SHORTCUT", 0).getInt("WORD", -1));
        // a second lesson of the same run returns to its saved word, on page 2
        assertEquals(1, open(7).pageSeekBar.getProgress());
    }

    @Test
    public void aChapterWhoseSoundCannotBeOpenedPlaysNothing() throws Exception {
        // a device's player fails to open the chapter's sound, and the empty path the screen plays when none is open;
        // like a device's, the player refuses to seek or start before it is prepared
        String dir = Screens.chapter("winnie", "01");
        for (String path : new String[] { dir + "winnie01.mp3", "" }) {
            ShadowMediaPlayer.addException(DataSource.toDataSource(path), new java.io.IOException("cannot open"));
        }
        // With ASSERT, any player call in the wrong state raises an error in the test. The click
        // getting through therefore shows the screen neither sought nor started the unopened
        // player.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT));
        ContentsActivity activity = open(0);
        activity.findViewById(R.id.btnListenPlay).performClick();
        run(100);
        // 1001 is the state reached once listening plays in the first test, so any other state
        // means nothing started.
        assertFalse(activity.audioPlayer.getState() == 1001);
    }

    @Test
    public void bookmarkOfThePageIsKeptAndRemoved() throws Exception {
        ContentsActivity activity = open(0);
        // The bookmark is taken on the second page. The row then keeps the chapter title in column
        // 4, the page's first sentence in column 5 and its start word, 7, in column 6.
        activity.pageSeekBar.setProgress(1);
        ToggleButton bookmark = (ToggleButton) activity.findViewById(R.id.btn_Bookmark);
        bookmark.performClick();
        Cursor rows = new BookmarkDbHelper(activity).getReadableDatabase().query("Bookmark_DB", null, null, null, null, null, null);
        assertTrue(rows.moveToFirst());
        assertEquals("Bump, bump, bump. ", rows.getString(5));
        assertEquals(7, rows.getInt(6));
        assertEquals("Chapter 1", rows.getString(4));

        // A second click on the now-checked toggle deletes the row again, leaving the table empty.
        bookmark.performClick();
        assertEquals(0, new BookmarkDbHelper(activity).getReadableDatabase()
                .query("Bookmark_DB", null, null, null, null, null, null).getCount());
    }

    @Test
    public void listenAndRepeatPlaysASentenceTheNextOneAndLoops() throws Exception {
        ContentsActivity activity = open(0);
        // Leaving repeat mode first makes Play open the speed popup with its three choices, and
        // btn3 picks one of them.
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
        // Word 6, "now.", is the last word of the first sentence, ending at 4400 ms. The 20 ms
        // allowance covers the step of the shadow player's clock.
        assertEquals(6, activity.currentWordIndex);

        // Next starts the following sentence at 4900 ms or later, and play stops at its last word,
        // index 9. On that final sentence, Next only shows the last-sentence toast.
        activity.findViewById(R.id.btnRepeatNext).performClick();
        run(300);
        assertEquals(1001, activity.audioPlayer.getState());
        assertTrue(activity.audioPlayer.getCurrentPosition() >= 4900);
        run(2000);
        assertEquals(9, activity.currentWordIndex);
        activity.findViewById(R.id.btnRepeatNext).performClick();
        assertEquals("마지막 문장입니다", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // Loop play restarts the current sentence, so 200 ms after the click the position is back
        // below 5300.
        activity.findViewById(R.id.btnLoopPlay).performClick();
        run(200);
        assertEquals(1001, activity.audioPlayer.getState());
        assertTrue(activity.audioPlayer.getCurrentPosition() < 5300);
    }

    @Test
    public void aSentenceIsRecordedPlayedBackAndCompared() throws Exception {
        Screens.microphone();
        ContentsActivity activity = open(0);
        // Recordings go to a .recode folder inside the chapter folder. Old files are deleted, so
        // the 6.wav checked later can only come from this run.
        File recordings = new File(activity.contentsPath + "/.recode");
        File[] old = recordings.listFiles();
        for (int i = 0; old != null && i < old.length; i++) {
            old[i].delete();
        }
        activity.findViewById(R.id.btnRepeatFinish).performClick();
        activity.findViewById(R.id.btnListenPlay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn3).performClick();
        // After a speed is chosen in this flow, the record toggle is checked, so btnRecord records
        // instead of only playing.
        assertTrue(activity.recordToggle.isChecked());

        activity.findViewById(R.id.btnRecord).performClick();
        assertFalse(activity.recorder.stopped);
        // the recording lasts the sentence at the reading pace, then half a second
        run(5000);
        assertTrue(activity.recorder.stopped);
        // The file is named 6, the same number that playback later passes to
        // recodesentenceColorEditor. The 44-byte WAV header holds the sample rate, 8000, at offset
        // 24, and at offset 40 a data size equal to the bytes after the header.
        File wav = new File(recordings, "6.wav");
        assertTrue(wav.length() >= 44);
        byte[] header = java.nio.file.Files.readAllBytes(wav.toPath());
        assertEquals("RIFF", new String(header, 0, 4, "US-ASCII"));
        assertEquals(8000, java.nio.ByteBuffer.wrap(header, 24, 4).order(java.nio.ByteOrder.LITTLE_ENDIAN).getInt());
        assertEquals(header.length - 44, java.nio.ByteBuffer.wrap(header, 40, 4).order(java.nio.ByteOrder.LITTLE_ENDIAN).getInt());
        // Gives the shadow player a 1000 ms duration for the recording, so it can be prepared and
        // completes within the run below.
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(
                org.robolectric.shadows.util.DataSource.toDataSource(activity.contentsPath + "/.recode/6.wav"),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));

        // Even with currentWordIndex reset to 0, playback colours sentence 6, the one that was
        // recorded.
        activity.currentWordIndex = 0;
        View playback = activity.findViewById(R.id.btnRecordplay);
        playback.performClick();
        // The button's tag is TRUE while the recording plays, and the player's completion sets it
        // back.
        assertEquals(Boolean.TRUE, playback.getTag());
        assertEquals("javascript:recodesentenceColorEditor(6)", web(activity).getLastLoadedUrl());
        run(1500);
        // the player's completion hands back to the screen, which resets the button
        assertEquals(Boolean.FALSE, playback.getTag());

        // Compare checks its icon toggle and plays the recording. Afterwards currentWordIndex is
        // 7, one past the recorded sentence's last word, 6.
        activity.findViewById(R.id.btnCompare).performClick();
        assertTrue(((ToggleButton) activity.findViewById(R.id.btnCompareicon)).isChecked());
        activity.currentWordIndex = 0;
        activity.findViewById(R.id.btnComparePlay).performClick();
        assertEquals("javascript:recodesentenceColorEditor(6)", web(activity).getLastLoadedUrl());
        assertEquals(7, activity.currentWordIndex);
    }

    @Test
    public void menuSettingsKeepTheFontSizeAndTheSearchEngine() throws Exception {
        ContentsActivity activity = open(0);
        activity.findViewById(R.id.btn_menu).performClick();
        // subMenu keeps its ListView in a private field named listView, read here by reflection,
        // so renaming that field breaks the test.
        java.lang.reflect.Field list = activity.subMenu.getClass().getDeclaredField("listView");
        list.setAccessible(true);
        ListView menu = (ListView) list.get(activity.subMenu);
        run(100);
        assertEquals(6, menu.getAdapter().getCount());
        // Item 3 of the six opens the settings popup with its font size and search engine choices.
        menu.performItemClick(null, 3, 3);
        Dialog settings = ShadowDialog.getLatestDialog();
        assertTrue(texts(settings.getWindow().getDecorView()).containsAll(List.of("글자 크기", "검색 엔진")));

        settings.findViewById(R.id.btn1).performClick();
        Dialog fontSize = ShadowDialog.getLatestDialog();
        assertTrue(texts(fontSize.getWindow().getDecorView()).contains("아주 크게"));
        // btn4 of the font list stores 20 under font_size and sets it as the WebView's default
        // size. It also clears the stored page starts, so the two pages reported by open are gone.
        fontSize.findViewById(R.id.btn4).performClick();
        assertEquals(20, activity.getSharedPreferences("SHORTCUT", 0).getInt("font_size", 0));
        assertEquals(20, ((WebView) activity.findViewById(R.id.webView)).getSettings().getDefaultFontSize());
        assertEquals(0, activity.pageStartIndices.size());

        // The settings popup is shown again before each further choice.
        settings.show();
        settings.findViewById(R.id.btn2).performClick();
        // btn1 of the search engine list stores 1 under search.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
        assertEquals(1, activity.getSharedPreferences("SHORTCUT", 0).getInt("search", 0));

        // the third choice opens the translation choices, each of which closes them
        settings.show();
        settings.findViewById(R.id.btn3).performClick();
        Dialog translate = ShadowDialog.getLatestDialog();
        assertTrue(translate instanceof TranslateDialog);
        translate.findViewById(R.id.btn3).performClick();
        assertFalse(translate.isShowing());
    }

    @Test
    public void longPressedWordOpensTheDictionaryAndSavesItToTheWordList() throws Exception {
        Screens.device();
        ContentsActivity activity = open(0);
        // The script's call for a long press on word index 2, Edward. It opens the dictionary
        // popup, whose WebView loads a search for that word.
        bridge(activity).sentenceListenStart(0, 2);
        run(100);
        Dialog dictionary = ShadowDialog.getLatestDialog();
        assertTrue(dictionary.isShowing());
        assertTrue(shadowOf((WebView) dictionary.findViewById(R.id.dialogWebView)).getLastLoadedUrl()
                .contains("query=Edward"));
        // Robolectric's WebView leaves its frame to a web engine it does not have: give it the frame a device lays out
        for (String edge : new String[] { "mRight", "mBottom" }) {
            java.lang.reflect.Field field = View.class.getDeclaredField(edge);
            field.setAccessible(true);
            field.setInt(dictionary.findViewById(R.id.dialogWebView), 300);
        }
        // while the folder of the word pictures cannot be made, nothing is kept and the save is said to fail
        File pictures = new File(Environment.getExternalStorageDirectory(), ".EngStudyApp/.winnie_the_pooh");
        pictures.getParentFile().mkdirs();
        // A plain file at the folder's path makes creating the folder fail, which is how the
        // failed save is produced.
        assertTrue(pictures.createNewFile());
        dictionary.findViewById(R.id.btn2).performClick();
        assertEquals("저장에 실패했습니다", ShadowToast.getTextOfLatestToast());
        assertTrue(dictionary.isShowing());
        assertEquals(0, new WordsDbHelper(activity).getReadableDatabase().query("Words_DB", null, null, null, null, null, null).getCount());
        pictures.delete();
        // With the file removed, the save succeeds. The row stores Edward, word index 2, and the
        // path of a non-empty picture file.
        dictionary.findViewById(R.id.btn2).performClick();
        Cursor words = new WordsDbHelper(activity).getReadableDatabase().query("Words_DB", null, null, null, null, null, null);
        assertTrue(words.moveToFirst());
        assertEquals(1, words.getInt(1));
        assertEquals("Edward", words.getString(2));
        assertEquals(2, words.getInt(5));
        assertTrue(new File(words.getString(4)).length() > 0);
    }

    @Test
    public void sentencePictureClosesAndAPictureNotYetDrawnIsNotSaved() throws Exception {
        ContentsActivity activity = open(0);
        // Opens the sentence picture popup for "0", which loads picture 01.jpg from the chapter's
        // img_01 folder.
        bridge(activity).miniSenPopupShow("0");
        run(100);
        Dialog picture = ShadowDialog.getLatestDialog();
        assertTrue(shadowOf((WebView) picture.findViewById(R.id.dialogImageWebView)).getLastLoadDataWithBaseURL().data
                .contains("/winnie/img_01/01.jpg"));
        // btn2 asks to save. Since the picture has not been drawn yet, the save fails and no row
        // is added. btn1 then closes the popup.
        picture.findViewById(R.id.btn2).performClick();
        assertEquals("저장에 실패했습니다", ShadowToast.getTextOfLatestToast());
        assertEquals(0, new WordsDbHelper(activity).getReadableDatabase().query("Words_DB", null, null, null, null, null, null).getCount());
        picture.findViewById(R.id.btn1).performClick();
        assertFalse(picture.isShowing());
    }

    @Test
    public void commentaryOfAPageOpensInItsOwnScreen() throws Exception {
        // The commentary is downloaded, so this test starts its own ContentHost proxy and stops it
        // in finally, even when a check fails.
        ContentHost host = ContentHost.startAsProxy();
        try {
            ContentsActivity activity = open(0);
            // Starts CommentActivity with the page's text in the DATA extra. The new screen wraps
            // that text in a full HTML page that has a pageChange function.
            bridge(activity).translatePage("1");
            Intent comment = shadowOf(activity).getNextStartedActivity();
            assertEquals(CommentActivity.class.getName(), comment.getComponent().getClassName());
            assertTrue(comment.getStringExtra("DATA").contains("Edward Bear"));

            CommentActivity screen = Robolectric.buildActivity(CommentActivity.class, comment).setup().get();
            String page = shadowOf((WebView) screen.findViewById(R.id.commentWebView)).getLastLoadDataWithBaseURL().data;
            assertTrue(page.contains("function pageChange") && page.contains("Edward Bear") && page.endsWith("</body></html>"));

            // No commentary is obtained for page 2, so the download-failure toast is shown.
            bridge(activity).translatePage("2");
            assertEquals("다운로드에 실패했습니다", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        } finally {
            host.stop();
        }
    }

    @Test
    public void readingSpeedIsMeasuredUntilTheTextIsTapped() throws Exception {
        ContentsActivity activity = open(0);
        activity.findViewById(R.id.btnRepeatFinish).performClick();
        activity.findViewById(R.id.btnListenPlay).performClick();
        // btn1 of the speed popup starts a timed reading. After 3000 ms, the word info text shows
        // the elapsed-time label.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
        run(3000);
        assertTrue(((android.widget.TextView) activity.findViewById(R.id.txtPlayWordInfo)).getText().toString().contains("진행시간"));
        // on to the last page
        activity.pageSeekBar.setProgress(1);

        ((CustomWebView) activity.findViewById(R.id.webView)).onSingleTapUp(null);
        // A tap on the last page ends the measure and opens the result. It counts 8 words over 2
        // pages.
        Dialog result = ShadowDialog.getLatestDialog();
        String text = ((android.widget.TextView) result.findViewById(R.id.txtReadSpeedResult)).getText().toString();
        assertTrue(text, text.contains("단어 수 : 8(2페이지)"));
    }
}
