package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.os.Handler;

import com.jalledex.dev2.jjh.engstudybook_free.common.AppUtils;
import com.jalledex.dev2.jjh.engstudybook_free.common.JavascriptCallback;
import com.jalledex.dev2.jjh.engstudybook_free.model.ContentItem;

public class ContentsActivity_record$JavaScriptExtention
        implements JavascriptCallback {
    final ContentsActivity_record owner;
    public Handler handler;

    ContentsActivity_record$JavaScriptExtention(ContentsActivity_record arg)
    {
        super();
        this.owner = arg;
        this.handler = new JavaScriptExtentionHandler(this);
    }

    public void ColorEditor_end()
    {
        this.owner.eventHandler.sendMessage(owner.eventHandler.obtainMessage(0));
    }

    @Override
    public void endPageData()
    {
        this.owner.runOnUiThread(new ProgressInitRunnable(this));
    }

    @Override
    public void miniPopupDismiss()
    {
        if (this.owner.popupLayout.isShowing())
        {
            this.owner.popupLayout.dismiss();
            return;
        }
        else if ((this.owner.finishLayout != null) && (this.owner.finishLayout.isShowing())){
        }else
            this.handler.sendEmptyMessage(0);
    }

    @Override
    public void miniPopupShow(String arg)
    {
        if (ContentsActivity_record.mode == ContentsActivity_record.MODE_IMAGE)
        {
            int i = new Integer(arg).intValue();
            ContentsActivity_record localContentsActivity_record = this.owner;
            localContentsActivity_record.popupLayout.showWord(localContentsActivity_record.studyDbHelper.query(this.owner.contentsId, this.owner.getPackageName(), i).text, i, true);
            this.owner.runOnUiThread(new IdleRunnable(this));
        }
    }

    @Override
    public void miniSenPopupShow(String arg)
    {
        if (ContentsActivity_record.mode == ContentsActivity_record.MODE_IMAGE)
        {
            int i = new Integer(arg).intValue();
            ContentsActivity_record localContentsActivity_record = this.owner;
            localContentsActivity_record.popupLayout.showWord(localContentsActivity_record.bookmarkDbHelper.query(this.owner.contentsId, this.owner.getPackageName(), i + 1).text, i + 1, false);
            this.owner.runOnUiThread(new PlaceholderRunnable(this));
        }
    }

    @Override
    public void pageChangeComplete()
    {
        this.owner.runOnUiThread(new ContentsResetRunnable(this));
    }

    @Override
    public void sentenceListenStart(int wordIndex, int position)  // 본문보기 시그널 처리
    {
        this.owner.resetFontAndRecodes();
        if (this.owner.audioPlayer.getState() == 1001)
        {
            this.owner.audioPlayer.load(((ContentItem)this.owner.wordList.get(wordIndex)).path);
            this.owner.startPlayback();
        }
        else if (ContentsActivity_record.mode == ContentsActivity_record.MODE_RECORD)  // 본문보기 모드일 때
        {
            if ((!((Boolean)this.owner.loopPlayLayout.getTag()).booleanValue()) && (!((Boolean)this.owner.repeatLayout.getTag()).booleanValue()) && ((this.owner.highlightThread == null) || (!this.owner.highlightThread.running))) // 본문보기 [플레이], [반복재생], [자동재생] 모드 모두 아닐때
            {
                this.owner.audioPlayer.load(((ContentItem)this.owner.wordList.get(wordIndex)).path);  // 해당 단어의 녹음파일 로드
                this.owner.startPlayback();
                this.owner.runOnUiThread(new ContentsRefreshRunnable(this));
            }
        }
    }

    @Override
    public void setPageData(int arg)
    {
        this.owner.pageStartPositions.add(new Integer(arg));
    }

    public void setPageData(int arg1, int arg2)
    {
        this.owner.pageStartPositions.add(new Integer(arg1));
        this.owner.pageStartTimes.add(new Integer(arg2));
    }

    @Override
    public void test(String arg)
    {
        AppUtils.logMessage(arg);  // 디버그 메시지를 출력한다.
    }


}
