/*
 * Feeds a tab-separated sync script to LessonParser and checks the word items it returns. Each
 * item carries its text, start and end time, a sentence-end flag, and a sentence start taken from
 * the first word of the sentence it belongs to.
 */
package com.jalledex.dev2.jjh.engstudybook_free.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalledex.dev2.jjh.engstudybook_free.model.ContentItem;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.junit.Test;

public class LessonParserTest {

    @Test
    public void readsWordsTimesAndDerivesSentenceStarts() {
        // Each line holds a word, its start, its end, and a flag where 1 ends a sentence. The
        // empty line between the two sentences yields no item, so six lines give five items.
        String sync = "Pooh\t1000\t1400\t0\nwent\t1400\t1800\t0\nhome.\t1800\t2500\t1\n\nHe\t3000\t3300\t0\nslept.\t3300\t4000\t1\n";
        ArrayList<ContentItem> items = new LessonParser()
                .parse(new ByteArrayInputStream(sync.getBytes(StandardCharsets.UTF_8)));

        assertEquals(5, items.size());
        assertEquals("home.", items.get(2).text);
        assertEquals(1800, items.get(2).startTime);
        assertEquals(2500, items.get(2).endTime);
        assertTrue(items.get(2).sentenceEnd);
        assertFalse(items.get(1).sentenceEnd);
        // "home." belongs to the sentence that opened with "Pooh" at 1000. After the flagged end,
        // "He" at 3000 starts a new sentence, and "slept." inherits that start.
        assertEquals(1000, items.get(2).sentenceStart);
        assertEquals(3000, items.get(3).sentenceStart);
        assertEquals(3000, items.get(4).sentenceStart);
    }
}
