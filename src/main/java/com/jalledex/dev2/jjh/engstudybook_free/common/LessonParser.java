package com.jalledex.dev2.jjh.engstudybook_free.common;

import com.jalledex.dev2.jjh.engstudybook_free.model.ContentItem;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * .syncdata 파서: 한 줄에 단어 하나 (HTML 의 &lt;wd&gt; 순서와 같다), 탭으로 구분
 *
 *   단어 \t 시작ms \t 끝ms \t 문장끝(1/0)
 *
 * 빈 줄은 건너뛴다. 문장 시작 시간(sentenceStart)은 앞 문장이 끝난 뒤 첫 단어의 시작 시간이다.
 */
public class LessonParser implements StreamParser {

    @Override
    public ArrayList<ContentItem> parse(InputStream in) {
        ArrayList<ContentItem> items = new ArrayList<ContentItem>();
        // -1 means the next word opens a sentence.
        int sentenceStart = -1;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.trim().isEmpty()) {
                    continue;
                }
                // A line with fewer than four columns throws ArrayIndexOutOfBoundsException, and a
                // bad number throws NumberFormatException. Neither is caught here.
                String[] cols = line.split("\t");
                ContentItem item = new ContentItem();
                item.text = cols[0].trim();
                item.startTime = Integer.parseInt(cols[1].trim());
                item.endTime = Integer.parseInt(cols[2].trim());
                item.sentenceEnd = "1".equals(cols[3].trim());
                if (sentenceStart < 0) {
                    sentenceStart = item.startTime;
                }
                // For words a (start 100), b (start 400, end) and c (start 900), sentenceStart is
                // 100, 100, 900.
                item.sentenceStart = sentenceStart;
                if (item.sentenceEnd) {
                    sentenceStart = -1;
                }
                items.add(item);
            }
        } catch (IOException e) {
            AppUtils.logException(e);
        }
        // After an IOException, the items read before it are returned.
        return items;
    }
}
