package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.os.Handler;

import com.jalledex.dev2.jjh.engstudybook_free.common.AppUtils;
import com.jalledex.dev2.jjh.engstudybook_free.common.JavascriptCallback;
import com.jalledex.dev2.jjh.engstudybook_free.model.ContentItem;

/**
 * 이 클래스는 RecordActivity 클래스의 WebView에 자바스크립트를 직접 연결하는 핸들러 클래스에 해당된다.
 */

public class RecordActivity$JavaScriptExtention implements JavascriptCallback {
    final RecordActivity activity;

    RecordActivity$JavaScriptExtention(RecordActivity recordactivity) {
        activity = recordactivity;
        handler = new JsBridgeHandler(this);
    }

    public Handler handler;

    public void ColorEditor_end() {
        activity.delayHandlerB.sendMessageDelayed(activity.delayHandlerB.obtainMessage(0), 1000L);

        if (activity.studyFlag == false) {
            if (activity.wordPosition != 0) {
                int pageNumber = 0;
                for (int i = 0; i < activity.pagePositions.size(); i++) {
                    if (activity.wordPosition >= ((Integer) activity.pagePositions.get(i)).intValue()) {
                        if (activity.pagePositions.size() <= i + 1) {
                            pageNumber = i + 1;
                            break;
                        }

                        if (activity.wordPosition < ((Integer) activity.pagePositions.get(i + 1)).intValue()) {
                            pageNumber = i + 1;
                            break;
                        }
                    }
                }
                activity.pageSeekBar.setProgress(pageNumber);
                activity.webView.loadUrl("javascript:readModePageInit()");
                activity.webView.loadUrl("javascript:headerAndFooterColorEditor(" + activity.pageSeekBar.getProgress() + ")");

                int wordIndex = ((ContentItem) activity.wordList.get(activity.wordPosition)).offset;
                activity.player.seekTo(wordIndex);
                if (activity.player.getState() == 1000)
                    activity.player.setState(1002);
            }
            // 한번만 실행되도록 표시
            activity.studyFlag = true;
        }

    }

    /**
     * 미니 팝업 표시
     */
    @Override
    public void miniPopupShow(String word) {
        if (RecordActivity.mode == RecordActivity.MODE_READ) {
            int index = new Integer(word);
            activity.selectDialog.setData(activity.wordDb.find(activity.contentsId, activity.getPackageName(), index).text,
                    index, true);

            activity.runOnUiThread(new ShowWordPopupRunnable(this));
        }

    }

    /**
     * 문장 미니 팝업 표시
     */
    @Override
    public void miniSenPopupShow(String sentence) {
        if (RecordActivity.mode == RecordActivity.MODE_READ) {
            int index = new Integer(sentence);

            int selectSentence = index + 1;
            activity.selectDialog.setData(activity.historyDb.find(activity.contentsId,
                    activity.getPackageName(), selectSentence).text,
                    selectSentence, false);

            activity.runOnUiThread(new ShowSentencePopupRunnable(this));
        }
    }

    /**
     * 미니 팝업 Dismiss
     */
    @Override
    public void miniPopupDismiss() {
        if (activity.selectDialog.isShowing()) {
            activity.selectDialog.dismiss();
        } else if (activity.resultDialog != null && activity.resultDialog.isShowing()) {
            // nop
        } else {
            this.handler.sendEmptyMessage(0);
        }
    }

    /**
     * Page Number Setting1
     */
    public void setPageData(int wordPosition, int pageNumber) {
        activity.wordPositions.add(Integer.valueOf(wordPosition));
        activity.pagePositions.add(Integer.valueOf(pageNumber));
    }

    /**
     * Page Number Setting2
     */
    @Override
    public void setPageData(int wordPosition) {
        activity.wordPositions.add(Integer.valueOf(wordPosition));
    }

    @Override
    public void pageChangeComplete() {
        activity.runOnUiThread(new PageChangeCompleteRunnable(this));
    }

    public void translatePage(String line) {
        // nop
    }

    @Override
    public void test(String message) {
        AppUtils.logMessage(message);
    }

    @Override
    public void sentenceListenStart(int position, final int id) {
        activity.applyRecordColors();

        if (activity.player.getState() == 1001) {
            activity.player.seekTo(((ContentItem) activity.wordList.get(position)).offset);
            activity.startPlayback();
        } else {

            if (RecordActivity.mode == RecordActivity.MODE_RECORD) {
                if (!((Boolean) activity.recordPlayLayout.getTag()) && !((Boolean) activity.recordIcon.getTag())) {
                    if (activity.repeatThread == null || !activity.repeatThread.isRunning) {
                        activity.player.seekTo(((ContentItem) activity.wordList.get(position)).offset);
                        activity.startPlayback();
                        activity.runOnUiThread(new RecordListenStartRunnable(this));
                    }
                }
            } else {
                activity.runOnUiThread(new PlayListenStartRunnable(this));
            }
        }
    }

    @Override
    public void endPageData() {
        activity.runOnUiThread(new EndPageDataRunnable(this));
    }

}
