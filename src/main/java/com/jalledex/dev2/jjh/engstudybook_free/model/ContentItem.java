package com.jalledex.dev2.jjh.engstudybook_free.model;

/**
 * 본문 단어 하나의 싱크 정보 (.syncdata 한 줄, HTML 의 &lt;wd&gt; 하나)
 */
public class ContentItem {
    public String text = "";
    public int startTime;
    public int endTime;
    public boolean sentenceEnd;
    /**
     * Start time of the sentence's first word. It is the same for every word of that sentence.
     */
    public int sentenceStart;
    public int colorState;
}
