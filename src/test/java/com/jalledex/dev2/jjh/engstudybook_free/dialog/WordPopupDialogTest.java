/*
 * Builds word and sentence popups from rows read out of the app's databases, then checks which
 * text views are filled and which are hidden. The launcher activity is started first because its
 * start-up places the shipped databases where WordDataReader and SentenceDbReader open them. Each
 * reader call takes a chapter id, the package name and a row number, and its result goes straight
 * into the WordPopupDialog constructor.
 */
package com.jalledex.dev2.jjh.engstudybook_free.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jalledex.dev2.jjh.engstudybook_free.R;
import com.jalledex.dev2.jjh.engstudybook_free.data.SentenceDbReader;
import com.jalledex.dev2.jjh.engstudybook_free.data.WordDataReader;
import com.jalledex.dev2.jjh.engstudybook_free.page.BookListPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The word and sentence popups read the shipped word.db and sentence.db and show only the parts a row has. */
@RunWith(RobolectricTestRunner.class)
public class WordPopupDialogTest {

    /**
     * Returns the shown text of a view in the dialog. The cast fails if the id does not belong to
     * a TextView.
     */
    static String text(WordPopupDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void wordAndSentenceRowsFillThePopupAndHideWhatIsEmpty() {
        com.jalledex.dev2.jjh.engstudybook_free.Screens.device();
        // the launcher copies the shipped databases into the app's database folder
        Activity activity = Robolectric.buildActivity(BookListPageActivity.class,
                new Intent().putExtra("BACK", true)).setup().get();
        String pkg = activity.getPackageName();

        // Row 2 of chapter 01's words. The main line joins the word, its pronunciation in brackets
        // and a trailing asterisk.
        WordPopupDialog word = new WordPopupDialog(activity, new WordDataReader(activity).loadWord("01", pkg, 2));
        assertEquals("Edward [édwərd] *", text(word, R.id.txt_main));
        assertEquals("에드워드 (이름)", text(word, R.id.txt_title1));
        assertEquals("Here is Edward Bear.", text(word, R.id.txt_Contents1));
        // This word row has nothing for the second part, so that part's title is GONE rather than
        // left empty on screen.
        assertEquals(View.GONE, word.findViewById(R.id.txt_title2).getVisibility());

        // Row 1 of chapter 01's sentences fills the second part, titled with the grammar label,
        // but leaves the third part empty.
        WordPopupDialog sentence = new WordPopupDialog(activity, new SentenceDbReader(activity).loadSentence("01", pkg, 1));
        assertEquals("문법", text(sentence, R.id.txt_title2));
        assertEquals("현재진행형 coming", text(sentence, R.id.txt_Contents2));
        assertEquals(View.GONE, sentence.findViewById(R.id.txt_Contents3).getVisibility());

        // no row for that word: every part stays empty and the titles are hidden
        WordPopupDialog none = new WordPopupDialog(activity, new WordDataReader(activity).loadWord("01", pkg, 99));
        // For a missing row the popup is still built, with an empty main line.
        assertEquals("", text(none, R.id.txt_main));
        assertEquals(View.GONE, none.findViewById(R.id.txt_title1).getVisibility());
    }
}
