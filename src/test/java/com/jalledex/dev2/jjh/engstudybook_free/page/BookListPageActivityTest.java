/*
 * Drives the book list screen under Robolectric, with a ContentHost started as a proxy before each
 * test and stopped after it. Each test launches the activity from the package's launcher intent
 * and follows one path. The paths are: the notice popup, then six tabs of books with cached
 * thumbnails and a click that opens a book's chapters; the retry-or-finish question when offline;
 * the exit confirmation on back; and the refused licence check. Screens.run is called after steps
 * that load, so lists and images are in place before they are checked.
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
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;

import com.jalledex.dev2.jjh.engstudybook_free.R;
import com.jalledex.dev2.jjh.engstudybook_free.Screens;
import com.jalledex.dev2.jjh.engstudybook_free.dialog.NotiDialog;

import contenthost.ContentHost;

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
public class BookListPageActivityTest {
    /**
     * Started anew in startHost for each test and stopped in stopHost.
     */
    private ContentHost host;

    @Before
    public void startHost() throws Exception {
        Screens.device();
        host = ContentHost.startAsProxy();
    }

    @After
    public void stopHost() {
        host.stop();
    }

    /**
     * Uses the intent the package manager returns as the app's launch intent, so the screen starts
     * as it would from the home screen. setup() then takes the activity through create, start and
     * resume.
     */
    private static BookListPageActivity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return (BookListPageActivity) Robolectric.buildActivity(BookListPageActivity.class, intent).setup().get();
    }

    @Test
    public void noticeThenSixTabsOfBooksAndABookOpensItsChapters() throws Exception {
        BookListPageActivity activity = launch();
        run(3000);

        Dialog notice = ShadowDialog.getLatestDialog();
        // The latest dialog must be a showing NotiDialog with its image loaded. btn1 is then
        // clicked to move past it before the tabs are checked.
        assertTrue(notice instanceof NotiDialog && notice.isShowing());
        assertNotNull(((ImageView) notice.findViewById(R.id.noti_image)).getDrawable());
        notice.findViewById(R.id.btn1).performClick();
        run(3000);

        assertEquals(6, activity.pager.getAdapter().getCount());
        // Page titles are 0-based, so index 3 is the fourth tab, the one with the vocabulary
        // label.
        assertEquals("어휘", activity.pager.getAdapter().getPageTitle(3).toString());
        // classic.txt holds a blank line between its two books: the loader skips it
        assertEquals(2, activity.getContentsList(0).size());
        assertEquals("I Have a Dream", activity.getContentsList(3).get(0).title);
        // The pager's children are searched for the ListView whose adapter is categoryAdapter1,
        // rather than picked by index, since a ViewPager's child order need not match its page
        // order.
        ListView books = null;
        for (int i = 0; i < activity.pager.getChildCount(); i++) {
            if (((ListView) activity.pager.getChildAt(i)).getAdapter() == activity.categoryAdapter1) {
                books = (ListView) activity.pager.getChildAt(i);
            }
        }
        // Both book titles and the author's name appear among the texts of the first tab's rows.
        assertTrue(texts(books).containsAll(java.util.List.of("Winnie-the-Pooh", "A. A. Milne", "Peter Pan")));
        assertTrue(activity.getContentsList(0).get(0).koreanTranslation && activity.getContentsList(0).get(0).japaneseTranslation);
        // the thumbnail comes from the host through the image cache
        run(1000);
        // The cache file name is the thumbnail's address with each ':', '/' and '.' turned into
        // '_', plus a .webp suffix. Its existence shows the image passed through the cache before
        // being set as the row's background.
        assertTrue(new java.io.File(activity.getCacheDir(), "http___www_studycontent_example_mobile_classic_winnie_list_jpg.webp").exists());
        assertNotNull(books.getChildAt(0).findViewById(R.id.thumbnail_view).getBackground());

        // Robolectric only records the start: getNextStartedActivity returns the intent without
        // running ListPageActivity.
        books.performItemClick(books.getChildAt(0), 0, 0);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ListPageActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("winnie", opened.getStringExtra("CONTENTS_PATH"));
        // The -1 default makes a missing extra fail the check instead of passing as 0.
        assertEquals(0, opened.getIntExtra("CONTENTS_TYPE", -1));
    }

    @Test
    public void offlineAsksToRetryOrFinish() throws Exception {
        // The device is made offline before launch, so start-up itself raises the retry question
        // and no run is needed.
        Screens.offline();
        BookListPageActivity activity = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("네트워크 연결을 확인하세요. 다시 시도하시겠습니까?"));
        // btn1 of the retry question finishes the screen. isFinishing reports that finish() was
        // called.
        dialog.findViewById(R.id.btn1).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAsksBeforeFinishing() throws Exception {
        BookListPageActivity activity = launch();
        activity.onBackPressed();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("종료하시겠습니까?"));
        // end_btn1 dismisses the question and keeps the screen. A second back press raises it
        // again, and end_btn2 finishes the screen.
        confirm.findViewById(R.id.end_btn1).performClick();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.end_btn2).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void licenceCheckIsRefusedAndTheScreenCloses() throws Exception {
        BookListPageActivity activity = launch();
        // Called directly after launch. In this environment the licence check is refused, which
        // shows the failure toast and finishes the screen.
        activity.initLicenseChecker();
        assertEquals("정품 인증에 실패했습니다", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
