/*
 * Opens HelpPage with MODE 1 under Robolectric and checks the three things that mode shows: the
 * video cued in the YouTube player view, the title 도움말 2 and the background of the help image.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubePlayerView;
import com.jalledex.dev2.jjh.engstudybook_free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HelpPageTest {

    @Test
    public void modeOneCuesItsVideoWithTitleAndImage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HelpPage.class).putExtra("MODE", 1);
        HelpPage page = Robolectric.buildActivity(HelpPage.class, intent).setup().get();

        assertEquals("J96koyU_J_Y", ((YouTubePlayerView) page.findViewById(R.id.youtube_view)).getCuedVideo());
        assertEquals("도움말 2", ((TextView) page.findViewById(R.id.help_title)).getText().toString());
        // getCreatedFromResId gives the drawable resource the background was loaded from, so the
        // check compares resource ids rather than pixels.
        assertEquals(R.drawable.manual2,
                org.robolectric.Shadows.shadowOf(page.findViewById(R.id.help_image).getBackground()).getCreatedFromResId());
    }
}
