/*
 * Runs the word list, diary, composition, evaluation and lecture pages under Robolectric after
 * Screens.device(), each started by start() with its extras. Tests put rows straight into Words_DB
 * and Writing_DB with ContentValues and drive the pages through their views, dialogs and back
 * button. They then read the effects back from the same databases, the SHORTCUT preferences and
 * the views.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import static com.jalledex.dev2.jjh.engstudybook_free.Screens.run;
import static com.jalledex.dev2.jjh.engstudybook_free.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubePlayerView;
import com.jalledex.dev2.jjh.engstudybook_free.R;
import com.jalledex.dev2.jjh.engstudybook_free.data.WordsDbHelper;
import com.jalledex.dev2.jjh.engstudybook_free.data.WritingDbHelper;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The word notebook, the diary and composition pages, the evaluation page and the video lecture. */
@RunWith(RobolectricTestRunner.class)
public class NotebookAndWritingPagesTest {

    @org.junit.Before
    public void device() {
        com.jalledex.dev2.jjh.engstudybook_free.Screens.device();
    }

    /**
     * setClass points the given intent at the screen, so callers pass only extras; the controller
     * is returned after setup so a test can get() the activity.
     */
    static <T extends Activity> ActivityController<T> start(Class<T> screen, Intent extras) {
        return Robolectric.buildActivity(screen, extras.setClass(RuntimeEnvironment.getApplication(), screen)).setup();
    }

    /**
     * Words_DB row whose memo is built from the chapter, so chapter 3's memo ends in 03; the list
     * shows it before the chapter, joined by a bar.
     */
    static void word(int chapter, String word, String image, int search) {
        ContentValues row = new ContentValues();
        row.put("chapter", chapter);
        row.put("content_word", word);
        row.put("memo", "2026.12.0" + chapter);
        row.put("image", image);
        row.put("search", search);
        new WordsDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase().insert("Words_DB", null, row);
    }

    /**
     * run(100) comes first so the adapter's rows are laid out before their texts are read; texts
     * gives two strings per row, the word and then the memo line.
     */
    static List<String> rows(ListView list) throws InterruptedException {
        run(100);
        return texts(list);
    }

    @Test
    public void savedWordsAreListedOpenedSortedAndDeleted() throws Exception {
        File image = File.createTempFile("word", ".png");
        // zebra's image names a real temp file, while the other two point under /nowhere.
        word(2, "zebra", image.getPath(), 2);
        word(1, "apple", "/nowhere/1.png", 1);
        word(3, "mango", "/nowhere/3.png", 2);
        WordsListPage page = start(WordsListPage.class, new Intent()).get();
        ListView list = (ListView) page.findViewById(R.id.listView1);
        // Before any sort is chosen, the rows come in the reverse of the order inserted: mango,
        // apple, zebra.
        assertEquals(List.of("mango", "2026.12.03  |  Chapter 3", "apple", "2026.12.01  |  Chapter 1", "zebra",
                "2026.12.02  |  Chapter 2"), rows(list));
        // The image icon follows the file: zebra in row 2 gets viewimg_on and mango in row 0 gets
        // viewimg_off.
        assertEquals(R.drawable.viewimg_on, shadowOf(list.getChildAt(2).findViewById(R.id.imgView1).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.viewimg_off, shadowOf(list.getChildAt(0).findViewById(R.id.imgView1).getBackground()).getCreatedFromResId());

        // Clicking zebra opens its dialog with the image view shown, as its file exists.
        list.performItemClick(list.getChildAt(2), 2, 0);
        Dialog saved = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, saved.findViewById(R.id.dialogimgView).getVisibility());
        saved.dismiss();

        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(texts(menu.getWindow().getDecorView()).containsAll(List.of("단어 메뉴", "정렬", "삭제")));
        // Menu btn1 is the sort choice. In the next dialog, btn2 stores word_sort 2 in SHORTCUT,
        // and apple, first in alphabetical order, then leads the list.
        menu.findViewById(R.id.btn1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn2).performClick();
        assertEquals(2, page.getSharedPreferences("SHORTCUT", 0).getInt("word_sort", -1));
        assertEquals("apple", rows(list).get(0));

        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        // Menu btn2 is delete, and the confirm's btn2 removes row 0, apple under the new order.
        // The words at text positions 0 and 2 are then mango and zebra.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn2).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("삭제하시겠습니까?"));
        confirm.findViewById(R.id.btn2).performClick();
        assertEquals(List.of("mango", "zebra"), List.of(rows(list).get(0), rows(list).get(2)));
    }

    @Test
    public void diaryIsSavedThenUpdatedAndBackAsksAboutUnsavedText() throws Exception {
        Intent extras = new Intent().putExtra("Contents_ID", "0701").putExtra("TODAY", "7월 1일");
        DiaryPage diary = start(DiaryPage.class, extras).get();
        EditText first = (EditText) diary.findViewById(R.id.diary_text01);
        assertEquals("7월 1일", first.getHint().toString());
        // Child 2 of this field's parent, clicked next, is the button that saves the diary and
        // closes the page, as the finishing check and the reload below show.
        first.setText("I met Pooh.");
        ((ViewGroup) first.getParent()).getChildAt(2).performClick();
        assertTrue(diary.isFinishing());
        // the diaries of ten more days: rows 2 to 11
        for (int day = 2; day <= 11; day++) {
            ContentValues other = new ContentValues();
            other.put("content_id", "07" + (day < 10 ? "0" : "") + day);
            other.put("diary_1", "day " + day);
            new WritingDbHelper(diary).getWritableDatabase().insert("Writing_DB", null, other);
        }

        // Reopened, the page finds the 0701 row among the ten others and fills the first field
        // from it.
        diary = start(DiaryPage.class, extras).get();
        first = (EditText) diary.findViewById(R.id.diary_text01);
        assertEquals("I met Pooh.", first.getText().toString());
        // Back with nothing changed since loading closes the page at once, with no question.
        diary.onBackPressed();
        assertTrue(diary.isFinishing());

        diary = start(DiaryPage.class, extras).get();
        ((EditText) diary.findViewById(R.id.diary_text02)).setText("We ate honey.");
        // A change makes back ask first and keeps the page open until answered; btn2 saves and
        // then closes.
        diary.onBackPressed();
        assertFalse(diary.isFinishing());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("작성한 내용을 저장하시겠습니까?"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn2).performClick();
        assertTrue(diary.isFinishing());
        Cursor rows = new WritingDbHelper(diary).getReadableDatabase().query("Writing_DB", null, null, null, null, null, null);
        // Still 11 rows: the save updated the 0701 row, first by position, instead of adding one;
        // column 2 is diary_1 and column 3 holds the second field.
        assertEquals(11, rows.getCount());
        rows.moveToFirst();
        assertEquals("I met Pooh.", rows.getString(2));
        assertEquals("We ate honey.", rows.getString(3));
        rows.moveToLast();
        assertEquals("day 11", rows.getString(2));

        diary = start(DiaryPage.class, extras).get();
        ((EditText) diary.findViewById(R.id.diary_text01)).setText("discarded");
        diary.onBackPressed();
        // btn1 closes without saving, so the stored first entry keeps its earlier text.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
        assertTrue(diary.isFinishing());
        rows = new WritingDbHelper(diary).getReadableDatabase().query("Writing_DB", null, null, null, null, null, null);
        rows.moveToFirst();
        assertEquals("I met Pooh.", rows.getString(2));
    }

    @Test
    public void compositionShowsTheDaysWordsAndIsSaved() throws Exception {
        // the launcher copies the shipped word.db into the app's database folder
        start(BookListPageActivity.class, new Intent().putExtra("BACK", true));
        // another content's composition, whose id holds this one's
        ContentValues other = new ContentValues();
        other.put("content_id", "10701");
        other.put("composition", "Another day.");
        new WritingDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase().insert("Writing_DB", null, other);
        // The page looks up its own row by content id, and the empty field shows 10701's text is
        // not taken for 0701's.
        CompositionPage page = start(CompositionPage.class, new Intent().putExtra("Contents_ID", "0701")).get();
        assertEquals("morning", ((TextView) page.findViewById(R.id.words_text)).getText().toString());
        EditText text = (EditText) page.findViewById(R.id.composition_text);
        assertEquals("", text.getText().toString());
        text.setText("Good morning, Pooh.");
        ((ViewGroup) text.getParent()).getChildAt(2).performClick();
        // Ordered by _id, 10701's row comes first and unchanged, and the save added a new 0701 row
        // with the composition in column 4.
        Cursor rows = new WritingDbHelper(page).getReadableDatabase().query("Writing_DB", null, null, null, null, null, "_id");
        rows.moveToFirst();
        assertEquals("Another day.", rows.getString(4));
        rows.moveToNext();
        assertEquals("0701", rows.getString(1));
        assertEquals("Good morning, Pooh.", rows.getString(4));
    }

    @Test
    public void evaluationAndVideoLecturePagesShowTheirContent() throws Exception {
        // The evaluation page needs no extras and shows its help image.
        EvaluationPage evaluation = start(EvaluationPage.class, new Intent()).get();
        assertEquals(View.VISIBLE, evaluation.findViewById(R.id.help_image).getVisibility());

        // The base URL is the asset html named by Contents_ID; imagehide() is loaded after
        // run(100), so it comes after the DATA load.
        VideoLecturePage lecture = start(VideoLecturePage.class, new Intent().putExtra("DATA", "<p>Lecture one</p>")
                .putExtra("Contents_ID", "0701").putExtra("YOUTUBE", "J96koyU_J_Y")).get();
        WebView web = (WebView) lecture.findViewById(R.id.web_text);
        assertEquals("<p>Lecture one</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
        assertEquals("file:///android_asset/0701.html", shadowOf(web).getLastLoadDataWithBaseURL().baseUrl);
        run(100);
        assertEquals("javascript:imagehide()", shadowOf(web).getLastLoadedUrl());
        assertEquals("J96koyU_J_Y", ((YouTubePlayerView) lecture.findViewById(R.id.youtube_view)).getCuedVideo());
    }
}
