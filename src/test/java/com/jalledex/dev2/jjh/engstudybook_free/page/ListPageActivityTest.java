/*
 * Tests ListPageActivity, which lists one book's chapters and bookmarks and starts the reading,
 * recording, recordings-list and evaluation screens from them. open() starts it for the winnie
 * book and runs 2000 ms, so the chapter index fetched from the ContentHost started before each
 * test has filled the list. Tests set up state by inserting rows into the last-chapter and
 * bookmark databases and by creating chapter files in BOOK_DIR. BOOK_DIR is emptied before and
 * after each test, so a chapter counts as downloaded only when the running test makes it so.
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
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ListView;

import com.jalledex.dev2.jjh.engstudybook_free.R;
import com.jalledex.dev2.jjh.engstudybook_free.Screens;
import com.jalledex.dev2.jjh.engstudybook_free.data.BookmarkDbHelper;
import com.jalledex.dev2.jjh.engstudybook_free.data.LastChpterDbHelper;
import com.jalledex.dev2.jjh.engstudybook_free.model.BookRecord;

import contenthost.ContentHost;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ListPageActivityTest {
    /**
     * Download folder of the winnie book; chapter files are named winnie plus the two-digit
     * chapter, with .html, .mp3 and .syncdata extensions, and the tests create or check them here.
     */
    static final String BOOK_DIR = "/data/data/com.jalledex.dev2.jjh.engstudybook_free/classic/winnie/";
    private ContentHost host;

    @Before
    public void startHost() throws Exception {
        Screens.device();
        host = ContentHost.startAsProxy();
        deleteChapterFiles();
    }

    @After
    public void stopHost() {
        host.stop();
        deleteChapterFiles();
    }

    /**
     * listFiles gives null while the folder does not exist yet, which the loop condition checks
     * before indexing.
     */
    static void deleteChapterFiles() {
        File[] files = new File(BOOK_DIR).listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            files[i].delete();
        }
    }

    static ListPageActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListPageActivity.class)
                .putExtra("CONTENTS_PATH", "winnie").putExtra("CONTENTS_NAME", "Winnie-the-Pooh").putExtra("CONTENTS_TYPE", 0);
        ListPageActivity activity = Robolectric.buildActivity(ListPageActivity.class, intent).setup().get();
        run(2000);
        return activity;
    }

    /**
     * Resource id the view's background drawable was created from, used to tell btn_down (chapter
     * not downloaded) from btn_read (downloaded).
     */
    static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void chapterDownloadsThenOpensAtTheLastWordAndLongPressDeletesIt() throws Exception {
        // Last-read place: category 0, book winnie, chapter 1, word 5. It marks chapter 1's row
        // with now_img and becomes WORD 5 when chapter 1 opens.
        ContentValues last = new ContentValues();
        last.put("Category_", 0);
        last.put("Book_", "winnie");
        last.put("Chapter_", 1);
        last.put("Word_", 5);
        new LastChpterDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase().insert("LastChpter_DB", null, last);
        // Bookmarks in chapters 1 and 10; deleting chapter 1 below must drop its own bookmark and
        // leave one.
        for (int chapter : new int[] { 1, 10 }) {
            ContentValues mark = new ContentValues();
            mark.put("Category_", 0);
            mark.put("Book_", "winnie");
            mark.put("Chapter_", chapter);
            new BookmarkDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase().insert("Bookmark_DB", null, mark);
        }

        ListPageActivity activity = open();
        ListView chapters = activity.dayListView;
        assertTrue(texts(chapters).containsAll(List.of("Chapter 1", "곰돌이 푸와 꿀벌", "Chapter 2")));
        // Row 0 is chapter 1, the last-read one, so it shows now_img and row 1 does not; as
        // nothing is downloaded yet, its button is btn_down.
        assertEquals(View.VISIBLE, chapters.getChildAt(0).findViewById(R.id.now_img).getVisibility());
        assertEquals(View.INVISIBLE, chapters.getChildAt(1).findViewById(R.id.now_img).getVisibility());
        assertEquals(R.drawable.btn_down, background(chapters.getChildAt(0).findViewById(R.id.record_btn)));

        // The first click on an undownloaded chapter shows the down_dialog_bg overlay and starts
        // the download instead of opening the chapter; run(4000) gives the download time to finish
        // and hide the overlay.
        chapters.performItemClick(chapters.getChildAt(0), 0, 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.down_dialog_bg).getVisibility());
        run(4000);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.down_dialog_bg).getVisibility());
        assertTrue(new File(BOOK_DIR + "winnie01.syncdata").length() > 0 && new File(BOOK_DIR + "winnie01.mp3").exists());
        assertEquals("2/2", ((android.widget.TextView) activity.findViewById(R.id.progressAsCount)).getText().toString());
        assertEquals(R.drawable.btn_read, background(chapters.getChildAt(0).findViewById(R.id.record_btn)));
        // Downloading alone must not open the chapter: no activity has been started yet.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        // With the files present, the same click opens ContentsActivity. CONTENTS_ID is the
        // chapter number padded to two digits, and CONTENTS_NAME carries the folder name winnie,
        // not the display name passed by open().
        chapters.performItemClick(chapters.getChildAt(0), 0, 0);
        Intent contents = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContentsActivity.class.getName(), contents.getComponent().getClassName());
        assertEquals(BOOK_DIR, contents.getStringExtra("CONTENTS_PATH"));
        assertEquals("01", contents.getStringExtra("CONTENTS_ID"));
        assertEquals("winnie", contents.getStringExtra("CONTENTS_NAME"));
        assertEquals("Chapter 1", contents.getStringExtra("CHAPTTER_NAME"));
        assertEquals(5, contents.getIntExtra("WORD", -1));

        // A long press asks before removing both the chapter's files and its bookmarks; btn2 is
        // the confirming button, after which winnie01.html is gone and one bookmark remains.
        chapters.getOnItemLongClickListener().onItemLongClick(chapters, chapters.getChildAt(0), 0, 0);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("챕터 파일과 북마크를 모두 삭제하시겠습니까?"));
        confirm.findViewById(R.id.btn2).performClick();
        assertFalse(new File(BOOK_DIR + "winnie01.html").exists());
        assertEquals(1, activity.bookmarks.size());
    }

    @Test
    public void bookmarkOpensItsChapterAtItsWordAndIsDeletedAfterConfirming() throws Exception {
        // A bookmark in chapter 2 with its shown text and Index_ 5; clicking it opens chapter 02
        // with WORD 5, taken from Index_.
        ContentValues row = new ContentValues();
        row.put("Category_", 0);
        row.put("Book_", "winnie");
        row.put("Chapter_", 2);
        row.put("Chapter_text", "Chapter 2");
        row.put("Bookmark_text", "Rabbit was at home.");
        row.put("Index_", 5);
        SQLiteDatabase db = new BookmarkDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        db.insert("Bookmark_DB", null, row);

        ListPageActivity activity = open();
        ListView bookmarks = activity.bookmarkListView;
        assertTrue(texts(bookmarks).containsAll(List.of("Chapter 2", "Rabbit was at home.")));
        bookmarks.performItemClick(bookmarks.getChildAt(0), 0, 0);
        Intent contents = shadowOf(activity).getNextStartedActivity();
        assertEquals("02", contents.getStringExtra("CONTENTS_ID"));
        assertEquals(5, contents.getIntExtra("WORD", -1));

        // Confirming with btn2 deletes the row from Bookmark_DB itself, so a query through a fresh
        // helper counts 0 rows.
        bookmarks.getOnItemLongClickListener().onItemLongClick(bookmarks, bookmarks.getChildAt(0), 0, 0);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("삭제하시겠습니까?"));
        confirm.findViewById(R.id.btn2).performClick();
        assertEquals(0, new BookmarkDbHelper(RuntimeEnvironment.getApplication()).getReadableDatabase()
                .query("Bookmark_DB", null, null, null, null, null, null).getCount());
    }

    @Test
    public void recordMenusStartRecordingScreensAndTheBannerTheEvaluation() throws Exception {
        // Empty files with the three extensions are enough for chapter 2 to count as downloaded,
        // so its record button opens the record menu rather than starting a download.
        new File(BOOK_DIR).mkdirs();
        for (String ext : new String[] { ".mp3", ".syncdata", ".html" }) {
            new File(BOOK_DIR + "winnie02" + ext).createNewFile();
        }
        ListPageActivity activity = open();
        View recordButton = activity.dayListView.getChildAt(1).findViewById(R.id.record_btn);

        recordButton.performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(texts(menu.getWindow().getDecorView()).containsAll(List.of("Read Aloud Zone", "문장 녹음", "녹음 플레이어")));
        // Menu btn2 starts RecordActivity with REC_TYPE 1. Menu btn4 opens the player dialog,
        // where btn1 starts REC_TYPE 3 and btn2 opens FreeRecordListPage. The record button is
        // clicked again before each choice to reopen the menu.
        menu.findViewById(R.id.btn2).performClick();
        Intent record = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecordActivity.class.getName(), record.getComponent().getClassName());
        assertEquals(1, record.getIntExtra("REC_TYPE", -1));
        assertEquals("02", record.getStringExtra("CONTENTS_ID"));

        recordButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn4).performClick();
        Dialog player = ShadowDialog.getLatestDialog();
        assertTrue(texts(player.getWindow().getDecorView()).contains("Voice Record Player"));
        player.findViewById(R.id.btn1).performClick();
        assertEquals(3, shadowOf(activity).getNextStartedActivity().getIntExtra("REC_TYPE", -1));
        recordButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn4).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn2).performClick();
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(FreeRecordListPage.class.getName(), list.getComponent().getClassName());
        // The recordings folder is built on the SD card from the book and chapter,
        // .classic/.winnie/02, apart from the download folder in BOOK_DIR.
        assertEquals("/sdcard/.EngStudyApp/.classic/.winnie/02", list.getStringExtra("CONTENTS_PATH"));
        assertEquals(0, list.getIntExtra("CONTENTS_TYPE", -1));

        activity.findViewById(R.id.img_banner).performClick();
        assertEquals(EvaluationPage.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLongKoreanIndexReadsWholeAndEachRecycledRowActsOnItsOwnChapter() throws Exception {
        // 40 chapters in 1062 bytes of EUC-KR: the first read of 1024 bytes ends inside the "곡" of chapter 39
        StringBuilder index = new StringBuilder();
        for (int i = 1; i <= 40; i++) {
            // Fields in an index line are split on %d: the title, then the Korean source that
            // BookRecord.source must hold whole, then kr.
            index.append("Lesson " + i + "%d제" + i + "곡 노래%dkr\n");
        }
        // The index is written under root at the host name and path that the activity requests, so
        // the new host serves it from there.
        File root = java.nio.file.Files.createTempDirectory("host").toFile();
        File file = new File(root, "www.media-host.example/mobile/classic/winnie/winnie.txt");
        file.getParentFile().mkdirs();
        java.nio.file.Files.write(file.toPath(), index.toString().getBytes("EUC-KR"));
        // The proxy host from startHost is replaced by one serving root. Its port, read back with
        // port(), goes into http.proxyPort so requests reach it, and stopHost later stops this
        // one.
        host.stop();
        host = new ContentHost(root, 0);
        System.setProperty("http.proxyPort", String.valueOf(host.port()));
        // all downloaded, so that a button opens its chapter's record menu and starts no download
        new File(BOOK_DIR).mkdirs();
        // Chapter numbers below 10 get a leading zero: chapter 7 gives winnie07 and chapter 40
        // gives winnie40.
        for (int i = 1; i <= 40; i++) {
            for (String ext : new String[] { ".mp3", ".syncdata", ".html" }) {
                new File(BOOK_DIR + "winnie" + (i < 10 ? "0" : "") + i + ext).createNewFile();
            }
        }

        ListPageActivity activity = open();
        for (int i = 1; i <= 40; i++) {
            assertEquals("제" + i + "곡 노래", ((BookRecord) activity.chapters.get(i - 1)).source);
        }
        ListView chapters = activity.dayListView;
        // Scrolling by the list's own height pushes the first screen of rows off, so the rows then
        // visible reuse views made for other chapters.
        chapters.scrollListBy(chapters.getHeight());
        // rows scrolled off the top come back below, recycled
        for (int k = 0; k < chapters.getChildCount(); k++) {
            chapters.getChildAt(k).findViewById(R.id.record_btn).performClick();
            // pendingIndex is the 1-based chapter of the clicked button. With first visible
            // position 6, child 0 must give 7 and child 2 must give 9; a reused row acting on its
            // earlier chapter would give another number.
            assertEquals(chapters.getFirstVisiblePosition() + k + 1, activity.pendingIndex);
        }
    }

    @Test
    public void offlineShowsTheNetworkDialog() throws Exception {
        // The network is turned off before opening, so the index fetch fails: the retry dialog is
        // shown, chapters stays empty and no toast is shown.
        Screens.offline();
        ListPageActivity activity = open();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("네트워크 연결을 확인하세요. 다시 시도하시겠습니까?"));
        assertEquals(0, activity.chapters.size());
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }
}
