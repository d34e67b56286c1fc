package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.content.Intent;
import android.os.Handler;
import android.webkit.WebView;
import android.widget.Toast;

import com.jalledex.dev2.jjh.engstudybook_free.R;
import com.jalledex.dev2.jjh.engstudybook_free.common.AppUtils;
import com.jalledex.dev2.jjh.engstudybook_free.common.JavascriptCallback;
import com.jalledex.dev2.jjh.engstudybook_free.model.ContentItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ContentsActivity$JavaScriptExtention
        implements JavascriptCallback {
    final ContentsActivity owner;
    public Handler handler;
    int sentenceIndex;

    ContentsActivity$JavaScriptExtention(ContentsActivity arg)
    {
        super();
        this.owner = arg;
        this.sentenceIndex = 1;
        this.handler = new ExtensionHandler(this);
    }

    public void ColorEditor_end()
    {
        ContentsActivity localContentsActivity = this.owner;
        localContentsActivity.wordHandler.sendMessageDelayed(this.owner.wordHandler.obtainMessage(0), 1000L);

        if (!this.owner.isDirty)
        {
            if (owner.wordIndex != 0)
            {
                // 현재 단어가 속한 페이지 찾기
                int i = 0;
                for(int j = 0; j < owner.pageStartIndices.size(); ++j)
                {
                    if (owner.wordIndex >= ((Integer) owner.pageStartIndices.get(j)).intValue())
                    {
                        if (owner.pageStartIndices.size() <= j + 1)
                        {
                            i = j + 1;
                            break;
                        }
                        else if (owner.wordIndex < ((Integer) owner.pageStartIndices.get(j + 1)).intValue())
                        {
                            i = j + 1;
                            break;
                        }
                    }

                }

                owner.pageSeekBar.setProgress(i);
                owner.webView.loadUrl("javascript:readModePageInit()");
                WebView localWebView = owner.webView;
                localWebView.loadUrl("javascript:headerAndFooterColorEditor(" + owner.pageSeekBar.getProgress() + ", true)");
                int path = ((ContentItem)owner.wordList.get(owner.wordIndex)).path;
                owner.audioPlayer.load(path);

                if (owner.audioPlayer.getState() == 1000)
                    owner.audioPlayer.setState(1002);
            }

            owner.isDirty = true;
        }
    }

    @Override
    public void endPageData()
    {
        this.owner.runOnUiThread(new UpdateMaxProgressRunnable(this));
    }

    @Override
    public void miniPopupDismiss()
    {
        if (this.owner.selectDialog.isShowing())
        {
            this.owner.selectDialog.dismiss();
        }
        else if ((this.owner.resultDialog != null) && (this.owner.resultDialog.isShowing()))
        {
        }
        else
        {
            this.handler.sendEmptyMessage(0);
        }
    }

    @Override
    public void miniPopupShow(String arg)
    {
        if (ContentsActivity.currentMode == ContentsActivity.modeImage)
        {
            int i = new Integer(arg).intValue();
            ContentsActivity localContentsActivity = this.owner;
            localContentsActivity.selectDialog.showWord(localContentsActivity.remoteBookDb.query(this.owner.contentsId, this.owner.getPackageName(), i).text, i, true);
            this.owner.runOnUiThread(new EmptyRunnable(this));
        }
    }

    @Override
    public void miniSenPopupShow(String arg)
    {
        try
        {
            this.sentenceIndex = (1 + new Integer(arg.trim()).intValue());
        }
        catch (Exception localException1)
        {
        }
        this.owner.runOnUiThread(new ImageLoadRunnable(this));
    }

    @Override
    public void pageChangeComplete()
    {
        this.owner.runOnUiThread(new RefreshPageRunnable(this));
    }

    @Override
    public void sentenceListenStart(int arg1, int arg2)
    {
        this.owner.refreshRecordColors();
        if (this.owner.audioPlayer.getState() == 1001)
        {
            this.owner.audioPlayer.load(((ContentItem)this.owner.wordList.get(arg1)).path);
            this.owner.startListening();
        }
        else if (ContentsActivity.currentMode == ContentsActivity.modeListenPlay)
        {
            if ((!((Boolean)this.owner.recordPlayLayout.getTag()).booleanValue()) && (!((Boolean)this.owner.recordIcon.getTag()).booleanValue()) && ((this.owner.highlightThread == null) || (!this.owner.highlightThread.running)))
            {
                this.owner.audioPlayer.load(((ContentItem)this.owner.wordList.get(arg1)).path);
                this.owner.startListening();
                this.owner.runOnUiThread(new ShowSettingsRunnable(this));
            }
        }
        else
            this.owner.runOnUiThread(new ShowPopupRunnable(this, arg2)); // 본문보기 시그널 처리
    }

    @Override
    public void setPageData(int arg) {
        owner.pageEndIndices.add(new Integer(arg));
    }

    public void setPageData(int arg1, int arg2)
    {
        this.owner.pageEndIndices.add(new Integer(arg1));
        this.owner.pageStartIndices.add(new Integer(arg2));
    }

    @Override
    public void test(String arg)
    {
        AppUtils.logMessage(arg);
    }

    // 페이지 해설 파일을 내려받아 임시 파일로 저장한 뒤 해설 화면으로 전달
    public void translatePage(String arg)
    {
        int i = new Integer(arg.trim()).intValue();
        try
        {
            String str1;
            if (i < 10)
                str1 =  "0" +  i;
            else
                str1 =  "" + i;

            String str2 =  "http://www.contenthost.example/mobile/" + this.owner.bookMainTabPaths[this.owner.contentsType] + "/" + this.owner.contentsName + "/tr_kr_" + this.owner.contentsId + "/" + this.owner.contentsId + "_" + str1 + ".comment";
            str2 = str2.replace(" ", "%20");
            URL localURL = new URL(str2);
            new StringBuilder();
            HttpURLConnection localHttpURLConnection = (HttpURLConnection)localURL.openConnection();

            localHttpURLConnection.setRequestMethod("GET");
            localHttpURLConnection.setDoOutput(true);
            localHttpURLConnection.setConnectTimeout(10000);
            localHttpURLConnection.setReadTimeout(10000);
            localHttpURLConnection.connect();

            InputStream inputStream = localHttpURLConnection.getInputStream();

            byte[] arrayOfByte = new byte[10240];
            File f = new File("/data/data/" + this.owner.getPackageName() + "/temp/");
            if (!f.exists())
                f.mkdirs();

            File localFile = new File(f, "temp.comment");
            FileOutputStream localFileOutputStream = new FileOutputStream(localFile);

            int j;
            while(true){
                j = inputStream.read(arrayOfByte);
                if (j <= 0){
                    break;
                }
                localFileOutputStream.write(arrayOfByte, 0, j);
            }
            localFileOutputStream.close();
            localHttpURLConnection.disconnect();
            FileInputStream localFileInputStream = new FileInputStream(localFile);

            String strData = this.owner.readStream(localFileInputStream);

            Intent localIntent = new Intent(this.owner.getApplicationContext(), CommentActivity.class);
            localIntent.putExtra("DATA", strData);
            this.owner.startActivity(localIntent);
        }
        catch (IOException localIOException)
        {
            Toast.makeText(this.owner.getApplicationContext(), R.string.main_error05, 1).show();
        }
        catch (Exception localException)
        {
        }
    }


}
