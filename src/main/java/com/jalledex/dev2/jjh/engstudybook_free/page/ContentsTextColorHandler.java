/*
 * Handler that takes a word position in msg.what, colours that word in the WebView through a
 * JavaScript function chosen by mode, and turns the page seek bar forward or back when the
 * position leaves the current page. Changing the bar also fires ContentsSeekBarListener, which
 * jumps to that page.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.os.Handler;
import android.os.Message;

class ContentsTextColorHandler extends Handler {
    final ContentsActivity activity;

    ContentsTextColorHandler(ContentsActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * 텍스트 색을 바꾸는 자바스크립트 코드를 실행하고, 위치에 따라 페이지를 이동하는 메소드
     */
    @Override
    public void handleMessage(Message msg) {
        int wordPosition = msg.what;
        synchronized (this) {

            // Both listen modes call recodetextColorEditor and every other mode calls
            // textColorEditor, each with the raw word position.
            if (ContentsActivity.currentMode == ContentsActivity.modeListenPlay
                    || ContentsActivity.currentMode == ContentsActivity.modeListenRecord) {
                activity.webView
                        .loadUrl("javascript:recodetextColorEditor("
                                + wordPosition + ")");
            } else {
                activity.webView.loadUrl("javascript:textColorEditor("
                        + wordPosition + ")");
            }

            // Moves forward when the current page index is within pageEndIndices and the word has
            // reached that index's entry in pageStartIndices: with progress 2 and
            // pageStartIndices.get(2) = 40, word 40 sets progress 3.
            if (activity.pageEndIndices.size() > activity.pageSeekBar
                    .getProgress()
                    && activity.pageStartIndices.get(activity.pageSeekBar
                    .getProgress()) <= wordPosition) { // 다음
                activity.pageSeekBar.setProgress(activity.pageSeekBar
                        .getProgress() + 1);
                // readModePageInit runs before headerAndFooterColorEditor, which gets the new page
                // number read back from the bar.
                activity.webView.loadUrl("javascript:readModePageInit()");
                activity.webView
                        .loadUrl("javascript:headerAndFooterColorEditor("
                                + activity.pageSeekBar.getProgress() + ", true)");
            } else if (activity.pageSeekBar.getProgress() > 0
                    && activity.pageEndIndices.get(activity.pageSeekBar.getProgress() - 1) > wordPosition) { // 이전
                // Moves back when not on page 0 and the previous entry in pageEndIndices is past
                // the word: with progress 3 and pageEndIndices.get(2) = 50, word 45 sets progress
                // 2. At most one page is turned per message.
                activity.pageSeekBar.setProgress(activity.pageSeekBar
                        .getProgress() - 1);
                activity.webView.loadUrl("javascript:readModePageInit()");
                activity.webView
                        .loadUrl("javascript:headerAndFooterColorEditor("
                                + activity.pageSeekBar.getProgress() + ", true)");
            }
        }
    }
}
