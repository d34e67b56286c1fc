/*
 * Shows EndDialog in a bare Robolectric activity and checks that its second button reports 2 to
 * the listener and then dismisses the dialog.
 */
package com.jalledex.dev2.jjh.engstudybook_free.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.jalledex.dev2.jjh.engstudybook_free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EndDialogTest {

    @Test
    public void okButtonAnswersTwoAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EndDialog dialog = new EndDialog(activity);
        List<Integer> results = new ArrayList<>();
        // results::add records each code the listener receives, so the list shows both what was
        // reported and how many times.
        dialog.setListener(results::add);
        // popup_title01 is passed first and an empty string second. The assertion below finds the
        // popup_title01 text in txtContent.
        dialog.display(activity.getString(R.string.popup_title01), "", activity.getString(R.string.popup_cancel),
                activity.getString(R.string.popup_ok));

        assertEquals("종료하시겠습니까?", ((TextView) dialog.findViewById(R.id.txtContent)).getText().toString());
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.end_btn2).performClick();
        // List.of(2) means a single click gave exactly one answer, the code 2.
        assertEquals(List.of(2), results);
        assertFalse(dialog.isShowing());
    }
}
