/*
 * Runs a chapter screen for listening to narration, recording the learner's voice one sentence at
 * a time, and playing those recordings back. The chapter HTML and its word timings are read from
 * files and shown in a web view. A JavaScript bridge reports page boundaries into pageEndIndices
 * and pageStartIndices, which the page, bookmark and seek logic index. A main player plays the
 * chapter audio, and a second player plays recordings stored as <word index>.wav in a .recode
 * folder. The static mode, set in onCreate from REC_TYPE, decides which buttons show and how taps
 * and callbacks behave.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.jalledex.dev2.jjh.engstudybook_free.R;
import com.jalledex.dev2.jjh.engstudybook_free.audio.AudioPlayer;
import com.jalledex.dev2.jjh.engstudybook_free.audio.AudioRecorder;
import com.jalledex.dev2.jjh.engstudybook_free.audio.SimpleAudioPlayer;
import com.jalledex.dev2.jjh.engstudybook_free.common.AppUtils;
import com.jalledex.dev2.jjh.engstudybook_free.common.LessonParser;
import com.jalledex.dev2.jjh.engstudybook_free.common.StreamParser;
import com.jalledex.dev2.jjh.engstudybook_free.data.BookmarkDbHelper;
import com.jalledex.dev2.jjh.engstudybook_free.data.SentenceDbReader;
import com.jalledex.dev2.jjh.engstudybook_free.data.StudyDbHelper;
import com.jalledex.dev2.jjh.engstudybook_free.data.WordDataReader;
import com.jalledex.dev2.jjh.engstudybook_free.dialog.AppDialog;
import com.jalledex.dev2.jjh.engstudybook_free.dialog.FileListDialog;
import com.jalledex.dev2.jjh.engstudybook_free.dialog.FourButtonDialog;
import com.jalledex.dev2.jjh.engstudybook_free.dialog.LoadingDialog;
import com.jalledex.dev2.jjh.engstudybook_free.dialog.ReadSpeedResultDialog;
import com.jalledex.dev2.jjh.engstudybook_free.dialog.TimedTextDialog;
import com.jalledex.dev2.jjh.engstudybook_free.dialog.WebDialog;
import com.jalledex.dev2.jjh.engstudybook_free.dialog.WordPopupDialog;
import com.jalledex.dev2.jjh.engstudybook_free.listener.CompletionListener;
import com.jalledex.dev2.jjh.engstudybook_free.listener.CompletionListener2;
import com.jalledex.dev2.jjh.engstudybook_free.listener.DownloadCallback;
import com.jalledex.dev2.jjh.engstudybook_free.listener.MenuListener;
import com.jalledex.dev2.jjh.engstudybook_free.listener.PageChanger;
import com.jalledex.dev2.jjh.engstudybook_free.listener.PlayerEventListener;
import com.jalledex.dev2.jjh.engstudybook_free.model.BookInfo;
import com.jalledex.dev2.jjh.engstudybook_free.model.ChapterProgress;
import com.jalledex.dev2.jjh.engstudybook_free.model.ContentItem;
import com.jalledex.dev2.jjh.engstudybook_free.model.Counter;
import com.jalledex.dev2.jjh.engstudybook_free.view.CustomWebView;
import com.jalledex.dev2.jjh.engstudybook_free.view.ListPopup;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import com.jalledex.dev2.jjh.engstudybook_free.common.JavascriptCallback;

public class RecordActivity extends Activity implements DialogInterface.OnDismissListener, View.OnClickListener, CompletionListener, PageChanger, CompletionListener2, PlayerEventListener, MenuListener, DownloadCallback {
    public static String defaultPageName = "0701.html";
    public static int MODE_VIEW = 0;
    public static int MODE_READ = 1;
    public static int MODE_LISTEN = 2;
    public static int MODE_RECORD = 3;
    public static int MODE_FINISH = 4;
    public static int MODE_COMPARE = 5;
    /**
     * Current mode. It is static, so it is shared with the bridge class, which reads
     * RecordActivity.mode directly. onCreate sets it from recType, and the back and menu keys move
     * record and compare modes to MODE_LISTEN.
     */
    public static int mode = MODE_LISTEN;
    /**
     * Set to true only for recType 1 and cleared at the start of each onCreate. When true, the
     * record button starts and stops a play-and-record run through advancePlayback instead of
     * calling startRecording, and btnRecordset_ does not swap layouts.
     */
    public static boolean autoRecord = false;
    public static boolean isRecordAll = false;
    /**
     * Main player for the chapter audio. Its positions use the same time units as the startTime
     * and sentenceStart values in wordList, since seekTo is given those values directly.
     */
    AudioPlayer player;
    /**
     * Second player for single recording files: per-sentence recordings, or recFile for recType 4.
     * stopAllPlayback releases it unless it is already released.
     */
    SimpleAudioPlayer comparePlayer;
    AudioRecorder recorder;
    WordDataReader wordReader;
    SentenceDbReader sentenceReader;
    /**
     * Sync thread started by startPlayback. Each new start interrupts the previous one first.
     */
    private PlaybackSyncThread playThread;
    /**
     * Started by playFromPage with a start word index. Its running flag blocks repeat play and
     * sentence taps while it works.
     */
    HighlightScrollThread repeatThread;
    /**
     * Timer thread of a reading-speed run. finishMeasuring interrupts it, and its liveness decides
     * whether showMenu reports a result.
     */
    private Thread measureThread;
    private String pendingText;
    private AudioManager audioManager;
    /**
     * Wall-clock start of a speed run in milliseconds. showMenu subtracts it from the current time
     * to get the elapsed seconds.
     */
    private long measureStartTime;
    private long measureEndTime;
    CustomWebView webView;
    private ToggleButton bookmarkToggle;
    SeekBar pageSeekBar;
    TextView playWordInfoView;
    private TextView currentPageInfoView;
    ToggleButton recordSetToggle;
    private ToggleButton compareToggle;
    private RelativeLayout freeFolderLayout;
    private RelativeLayout recordSetLayout;
    private RelativeLayout compareLayout;
    private RelativeLayout repeatPlayLayout;
    private RelativeLayout comparePlayLayout;
    private RelativeLayout loopPlayLayout;
    private RelativeLayout repeatNextLayout;
    private RelativeLayout recordLayout;
    RelativeLayout recordPlayLayout;
    private RelativeLayout repeatFinishLayout;
    LoadingDialog loadingDialog;
    TimedTextDialog selectDialog;
    private WebDialog naverDialog;
    private WebDialog googleDialog;
    WordPopupDialog resultDialog;
    private FourButtonDialog speedDialog;
    FourButtonDialog fontSizeDialog;
    private FileListDialog folderDialog;
    private String pageHtml;
    public ImageView recordIcon;
    public ImageView repeatPlayIcon;
    public ImageView recordPlayIcon;
    public ImageView comparePlayIcon;
    ListPopup subMenu;
    /**
     * Folder for this chapter's recordings. Per-sentence files sit in its .recode subfolder, named
     * <sentence-end word index>.wav.
     */
    String recordPath;
    String contentsPath;
    String contentsId;
    String contentsName;
    String chapterName;
    /**
     * Index into bookPathTabs that picks the tab folder part of recordPath.
     */
    int contentsType;
    public String[] bookPathTabs;
    private String winnieHtmlPath = "";
    private String winnieSyncPath = "";
    private String winniePath = "";
    private final int LIMIT = 16;
    boolean htmlLoaded = false;
    boolean isMeasuring = false;
    private int lastPageIndex = -1;
    private StreamParser syncParser = new LessonParser();
    /**
     * Reading-speed counter: its count is the number of pages seen during a run, and its total is
     * the number of words on those pages.
     */
    private Counter speedMeter = new Counter();
    /**
     * Timed words parsed from the chapter's .syncdata file. Each item has startTime, endTime,
     * sentenceStart (the start time of its sentence), a sentenceEnd flag, colorState and text.
     * List positions are the word indices that the page script and the recording file names use.
     */
    ArrayList<ContentItem> wordList = new ArrayList<ContentItem>();
    private final int STATE_IDLE = 0;
    private final int STATE_ACTIVE = 1;
    private int playState = STATE_IDLE;
    /**
     * Word index to open the chapter at, from the WORD extra or REC_WORD. 0 means no jump, which
     * is how ColorEditor_end treats it.
     */
    int wordPosition = 0;
    float playSpeed = 1.0f;
    /**
     * Launch type from REC_TYPE. 0 records sentence by sentence, 1 records automatically, 2 makes
     * a named free recording, 3 compares, and 4 plays the single file in recFile. The same numbers
     * select the button layout in setLayoutForMode.
     */
    int recType = 0;
    String recFile = "";
    /**
     * Study row for this chapter, copied by column position in loadStudyStatus. Slot 0 is the row
     * id, and slots 2 and 3 are the two study flags that saveStudyStatus writes back.
     */
    public String[] studyStates = new String[5];
    /**
     * Set when a page swipe pauses playing audio. syncPositionToWord restarts playback at the new
     * page and clears the flag.
     */
    boolean pendingPlay = false;
    /**
     * ChapterProgress rows for this chapter, rebuilt by loadBookmarks. changePage and saveBookmark
     * match their word indices against page ranges.
     */
    private ArrayList bookmarks = new ArrayList();
    /**
     * Handlers bound to the activity, through which background threads and the bridge pass UI work
     * to the main thread.
     */
    Handler uiHandler = new ProgressTextHandler3(this);
    /**
     * Word index of the sentence most recently chosen for the page. syncPositionToWord copies it
     * into currentWordIndex.
     */
    int lastSentenceIndex = -1;
    /**
     * Word index where sentence searches start. Buttons look for the first sentenceEnd word at or
     * after it, and compare playback moves it past each sentence played.
     */
    int currentWordIndex = 0;
    /**
     * When true, repeat play and advancePlayback jump to the following sentence instead of
     * resuming at the player's current position.
     */
    boolean autoNext = false;
    Handler showControlsHandler = new ShowControlsHandler(this);
    Handler dismissHandler = new DismissDialogHandler2(this);
    public Handler playbackStateHandler = new PlaybackStateHandler(this);
    public Handler colorSyncHandler = new PageColorSyncHandler(this);
    /**
     * Stored as the Bookmark column of the study row in saveStudyStatus.
     */
    boolean bookmarkFlag = false;
    Handler progressUpdateHandler = new ProgressUpdateHandler(this);
    /**
     * Makes ColorEditor_end jump to wordPosition only once per activity.
     */
    boolean studyFlag = false;
    /**
     * Word indices reported by the page script through setPageData, one per page boundary. With N
     * entries the seek bar has N + 1 pages, and entry k marks the end of page k.
     */
    ArrayList<Integer> pageEndIndices = new ArrayList<Integer>();
    /**
     * Entry k holds the start word index of page k + 1, from the two-argument setPageData. Page 0
     * starts at word 0.
     */
    ArrayList<Integer> pageStartIndices = new ArrayList<Integer>();
    /**
     * The same instance is passed to requestAudioFocus and abandonAudioFocus, so the release in
     * onDestroy matches the request.
     */
    private AudioFocusListener2 audioFocusListener = new AudioFocusListener2(this);

    /**
     * Restarts playback on the main player. Any earlier sync thread is interrupted first, so it
     * stops before a new one starts. Then winniePath is handed to player.startPlayback, a fresh
     * PlaybackSyncThread is started, and audio focus is requested for the music stream with
     * AUDIOFOCUS_GAIN. Callers that need a given sentence seek the player before calling this.
     */
    final void startPlayback() {
        if (this.playThread != null && !this.playThread.isInterrupted()) {
            this.playThread.interrupt();
        }
        this.player.startPlayback(this.winniePath);
        this.playThread = new PlaybackSyncThread(this);
        this.playThread.start();
        this.audioManager.requestAudioFocus(this.audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    /**
     * Stops the main player and the background work handled by stopAllPlayback, then asks the page
     * script to clear all word styling.
     */
    private void resetView() {
        this.player.stop();
        stopAllPlayback();
        this.webView.loadUrl("javascript:initializeFontStyle()");
    }

    /**
     * Begins a reading-speed run. The start time is stamped and the counter cleared. The page on
     * screen is counted at once through updateMeasureSpeed, so a run that ends on its first page
     * still has words. isMeasuring then makes changePage count each page turned to, and
     * ElapsedTimerThread runs until finishMeasuring interrupts it.
     */
    private void startMeasuring() {
        this.measureStartTime = System.currentTimeMillis();
        this.speedMeter.reset();
        updateMeasureSpeed(this.pageSeekBar.getProgress());
        this.isMeasuring = true;
        setTimerVisible(false);
        postUiUpdate(false);
        this.measureThread = new ElapsedTimerThread(this);
        this.measureThread.start();
    }

    /**
     * Trims the info text back to the part before its first comma, then stops the timer thread.
     * Returns true only when a live thread that was not yet interrupted was stopped; showMenu uses
     * this to decide whether a result is shown. false means no run was in progress.
     */
    private boolean finishMeasuring() {
        this.playWordInfoView.setText(stripAfterComma(this.playWordInfoView.getText().toString()));
        if (this.measureThread == null || !this.measureThread.isAlive() || this.measureThread.isInterrupted()) {
            return false;
        }
        this.measureThread.interrupt();
        return true;
    }

    /**
     * Tells the page script the word index that ends the previous page (pageEndIndices at progress
     * minus one), or 0 on page 0, for sentence placement in record and compare modes. Example:
     * pageEndIndices [10, 25] with progress 2 sends 25.
     */
    private void calculateSentencePosition() {
        int wordPosition = 0;
        int progress = this.pageSeekBar.getProgress();
        if (progress > 0) {
            wordPosition = this.pageEndIndices.get(progress - 1);
        }
        AppUtils.logMessage("wordPosition:" + wordPosition);
        this.webView.loadUrl("javascript:calculationBasicSentencePosition(" + wordPosition + ")");
    }

    /**
     * Repaints the page at the seek bar's position. In read mode the script state is reset, then
     * each word of this page with colorState above zero is recolored. The range starts one after
     * the previous page's end entry and stops before this page's end entry, or at the list end on
     * the last page. Example: pageEndIndices [10, 25] with 40 words: progress 1 covers words 11 to
     * 24, progress 2 covers 26 to 39.
     */
    final void refreshPageHighlight() {
        if (mode == MODE_READ) {
            int progress = this.pageSeekBar.getProgress();
            int start = 0;
            if (progress > 0) {
                start = this.pageEndIndices.get(progress - 1) + 1;
            }
            int end = this.pageEndIndices.size() <= progress ? this.wordList.size() : this.pageEndIndices.get(progress);
            this.webView.loadUrl("javascript:readModePageInit()");
            for (int i = start; i < end; i++) {
                ContentItem item = this.wordList.get(i);
                if (item.colorState > 0) {
                    this.webView.loadUrl("javascript:readModePageChange(" + i + "," + item.colorState + ")");
                }
            }
        } else {
            // Outside read mode, recorded sentences are marked instead of read colors. In every
            // mode the header and footer are recolored for the page afterwards.
            applyRecordColors();
        }
        this.webView.loadUrl("javascript:headerAndFooterColorEditor(" + this.pageSeekBar.getProgress() + ", false)");
    }

    /**
     * In record and compare modes, clears word styling and then marks each sentence that already
     * has a recording. Each file in recordPath/.recode whose name contains .wav has that text
     * removed, and the rest goes to recodeColorEditor, so 12.wav marks the sentence ending at word
     * 12. A missing, unreadable or empty folder leaves only the cleared styling. Other modes just
     * clear styling.
     */
    final void applyRecordColors() {
        if (mode == MODE_RECORD || mode == MODE_COMPARE) {
            int i;
            File recode = new File(this.recordPath + "/.recode/");
            this.webView.loadUrl("javascript:initializeFontStyle()");
            if (recode.exists() && recode.canRead()) {
                String[] recodelist = recode.list();
                if (recodelist.length == 0) {
                    AppUtils.logMessage("MainActivity.initialize() -> not Contents ");
                } else {
                    for (i = 0; i < recodelist.length; i++) {
                        if (-1 != recodelist[i].indexOf(".wav")) {
                            this.webView.loadUrl("javascript:recodeColorEditor(" + recodelist[i].replaceAll(".wav", "") + ")");
                        }
                    }
                }
            }
        } else {
            this.webView.loadUrl("javascript:initializeFontStyle()");
        }
    }

    // Opens a new page span before the first word of every page.
    final void buildHighlightedHtml() {
        // Rebuilds pageHtml by walking each <wd>…</wd> word tag in order, copying the text between
        // tags and the tags themselves. wordCount is compared against pageEndIndices and
        // pageStartIndices, so both must already hold the page data from the script bridge. pos
        // moves just past each opening tag and index just past each closing tag, so the next
        // search and the next copy begin after the current word.
        StringBuilder body = new StringBuilder();
        int page = 0;
        int index = 0;
        int pos = 0;
        int wordCount = 0;
        while (pos < this.pageHtml.length()) {
            int wordStart = this.pageHtml.indexOf("<wd>", pos);
            // After the last word, only the first <SUP>…</SUP> block found after it is carried
            // over before the walk ends. Other trailing text is not copied.
            if (wordStart == -1) {
                int tagStart = this.pageHtml.indexOf("<SUP", index);
                if (!(tagStart == -1 || this.pageHtml.indexOf("</SUP>", tagStart) == -1)) {
                    body.append(this.pageHtml.substring(tagStart, this.pageHtml.indexOf("</SUP>", tagStart) + "</SUP>".length()));
                }
                break;
            } else {
                // The first word also brings everything in pageHtml before it. Later words bring
                // only the text since the previous closing tag.
                if (wordCount == 0) {
                    body.append(this.pageHtml.substring(0, wordStart));
                } else {
                    body.append(this.pageHtml.substring(index, wordStart));
                }
                int wordEnd = this.pageHtml.indexOf("</wd>", wordStart);
                // A word tag with no closing tag ends the walk. The text gathered so far is still
                // closed with </Div> and loaded.
                if (wordEnd == -1) {
                    break;
                }
                String wordTag = this.pageHtml.substring(wordStart, wordEnd + "</wd>".length());
                pos = wordStart + "<wd>".length();
                index = wordEnd + "</wd>".length();
                // Example: pageEndIndices [2, 5] and pageStartIndices [3, 6]. At word 2 the tag
                // becomes </st></SPAN><SPAN screenStart=2 pageNumber=1 pageStart=3><st
                // class="wini"><wd>, and at word 5 it gets pageNumber=2 pageStart=6. page advances
                // only on a match, so entries must be in rising word order.
                if (page < this.pageEndIndices.size() && wordCount == this.pageEndIndices.get(page)) {
                    wordTag = wordTag.replace("<wd>", "</st></SPAN><SPAN screenStart=" + wordCount + " pageNumber=" + (page + 1) + " pageStart=" + this.pageStartIndices.get(page) + "><st class=\"wini\"><wd>");
                    page++;
                }
                body.append(wordTag);
                wordCount++;
            }
        }
        // Loaded as a data string through loadDataWithBaseURL rather than the file loader.
        // htmlLoaded records that this pass has run.
        this.pageHtml = body.append("</Div>").toString();
        this.htmlLoaded = true;
        loadHtml(this.pageHtml, false);
    }

    /**
     * Reads the whole stream in one read sized by available(), decodes it with the platform
     * default charset, and closes the stream. A null stream gives an empty string. An IOException
     * is logged, and the result is empty unless the exception came from close after decoding.
     */
    private String readStream(InputStream stream) {
        String data = "";
        if (stream != null) {
            try {
                byte[] buffer = new byte[stream.available()];
                stream.read(buffer);
                data = new String(buffer);
                stream.close();
            } catch (IOException ex) {
                AppUtils.logException(ex);
            }
        }
        return data;
    }

    /**
     * Returns the text before the first comma, so "12,5" gives "12". A comma at position 0 is not
     * treated as a separator, so ",5" comes back unchanged.
     */
    String stripAfterComma(String value) {
        int commaIndex = value.indexOf(",");
        return commaIndex > 0 ? value.substring(0, commaIndex) : value;
    }

    /**
     * Takes the sentence-end word index chosen by startRecording. Any previous
     * HighlightScrollThread is interrupted. When the record toggle is on, the recorder starts for
     * that index under recordPath and the record icon switches to recording. A new
     * HighlightScrollThread then starts from the same index.
     */
    private void playFromPage(int pageIndex) {
        if (this.repeatThread != null && !this.repeatThread.isInterrupted()) {
            this.repeatThread.interrupt();
        }
        if (this.recordSetToggle.isChecked()) {
            this.recorder.startRecording(this.recordPath, pageIndex);
            setRecordIcon(true);
        }
        this.repeatThread = new HighlightScrollThread(this);
        this.repeatThread.setStartIndex(pageIndex);
        this.repeatThread.start();
    }

    /**
     * Loads markup into the web view. fromFile picks the CustomWebView loader used for the first
     * load in loadContents; otherwise the platform data loader is used. Both get the literal
     * string null as base URL and utf-8 as encoding. Does nothing before initViews has found the
     * web view.
     */
    private void loadHtml(String html, boolean fromFile) {
        if (this.webView != null) {
            if (fromFile) {
                this.webView.loadPageWithBaseUrl("null", html, "", "utf-8", "");
            } else {
                this.webView.loadDataWithBaseURL("null", html, "", "utf-8", "");
            }
        }
    }

    /**
     * Colors one word and keeps the seek bar in step with it. Record and compare modes use the
     * recording-aware script function. The bar moves at most one page per call: forward when the
     * word has reached this page's end entry, back when the word lies before the previous page's
     * end entry. Example: pageEndIndices [10, 25]: word 10 on page 0 moves to page 1, and word 5
     * on page 1 moves back to page 0. Locking on the activity makes concurrent callers update
     * color and page one at a time.
     */
    void updateTextColor(int wordIndex) {
        synchronized (this) {
            if (mode == MODE_RECORD || mode == MODE_COMPARE) {
                this.webView.loadUrl("javascript:recodetextColorEditor(" + wordIndex + ")");
            } else {
                this.webView.loadUrl("javascript:textColorEditor(" + wordIndex + ")");
            }
            if (this.pageEndIndices.size() > this.pageSeekBar.getProgress() && this.pageEndIndices.get(this.pageSeekBar.getProgress()) <= wordIndex) {
                this.pageSeekBar.setProgress(this.pageSeekBar.getProgress() + 1);
            } else if (this.pageSeekBar.getProgress() > 0 && this.pageEndIndices.get(this.pageSeekBar.getProgress() - 1) > wordIndex) {
                this.pageSeekBar.setProgress(this.pageSeekBar.getProgress() - 1);
            }
        }
    }

    /**
     * Shows page pageIndex and refreshes page state. Record and compare modes first send the
     * sentence position for the seek bar's current value, and a running speed run counts this
     * page's words. When userDrag is true the seek bar already holds the value, so it is not set
     * again. An index above pageEndIndices.size() skips the script page change.
     */
    final void changePage(int pageIndex, boolean userDrag) {
        if (mode == MODE_RECORD || mode == MODE_COMPARE) {
            calculateSentencePosition();
        }
        if (this.isMeasuring) {
            updateMeasureSpeed(pageIndex);
        }
        boolean bookmarked = false;
        if (pageIndex <= this.pageEndIndices.size()) {
            if (!userDrag) {
                this.pageSeekBar.setProgress(pageIndex);
            }
            this.webView.loadUrl("javascript:pageChange(" + pageIndex + ")");
            if (pageIndex > 0) {
                this.lastSentenceIndex = this.pageEndIndices.get(pageIndex - 1);
            }
        }
        if (mode == MODE_READ) {
            this.webView.loadUrl("javascript:imageshow()");
        } else {
            this.webView.loadUrl("javascript:imagehide()");
        }
        // The bookmark range for a page is [pageStartIndices[pageIndex-1],
        // pageStartIndices[pageIndex]), starting at 0 on page 0 and open-ended on the last page.
        // Example: with entries [12, 30], page 1 covers words 12 to 29 and page 2 covers 30
        // onward. The toggle is checked if any stored bookmark's word index falls in the range.
        int pageStart = pageIndex == 0 ? 0 : this.pageStartIndices.get(pageIndex - 1);
        int pageEnd = pageIndex < this.pageStartIndices.size() ? this.pageStartIndices.get(pageIndex) : 1000000000;
        for (int i = 0; i < this.bookmarks.size(); i++) {
            if (pageStart <= ((ChapterProgress) this.bookmarks.get(i)).wordIndex && pageEnd > ((ChapterProgress) this.bookmarks.get(i)).wordIndex) {
                bookmarked = true;
                break;
            }
        }
        this.bookmarkToggle.setChecked(bookmarked);
    }

    /**
     * Starts a named free recording under recordPath when the record toggle is on, after stopping
     * any HighlightScrollThread. Unlike playFromPage, no highlighting thread is started here.
     */
    private void saveRecordingName(String name) {
        if (this.repeatThread != null && !this.repeatThread.isInterrupted()) {
            this.repeatThread.interrupt();
        }
        if (this.recordSetToggle.isChecked()) {
            this.recorder.startFreeRecording(this.recordPath, name);
            setRecordIcon(true);
        }
    }

    void setMode(int targetMode) {
        mode = targetMode;
    }

    /**
     * Counts one more page and adds the number of words between this page's bounds. Example:
     * pageEndIndices [10, 25] with 40 words. Page 0 adds 10 - 0 = 10, page 1 adds 25 - 11 = 14,
     * and page 2, which equals the list size, adds 39 - 26 = 13.
     */
    private void updateMeasureSpeed(int pageIndex) {
        this.speedMeter.increment();
        this.speedMeter.add((this.pageEndIndices.size() == pageIndex ? this.wordList.size() - 1 : this.pageEndIndices.get(pageIndex)) - (pageIndex > 0 ? this.pageEndIndices.get(pageIndex - 1) + 1 : 0));
    }

    private void setControlsEnabled(boolean enabled) {
    }

    private void setControlsVisible(boolean visible) {
    }

    final void setTimerVisible(boolean visible) {
    }

    /**
     * Posts a NoOpRunnable carrying the flag to the UI thread, so callers on other threads can use
     * it.
     */
    final void postUiUpdate(boolean mainMode) {
        runOnUiThread(new NoOpRunnable(this, mainMode));
    }

    /**
     * Builds and shows the chapter page, then loads the word timings. The chapter HTML is read
     * from contentsPath + contentsName + contentsId + .html and wrapped with three asset texts in
     * front and closing tags behind. The web view load is asynchronous, so the loading dialog is
     * shown right after it, and the page script later reports page data through the bridge. A
     * missing file or asset is logged, and the steps after the failure are skipped.
     */
    final void loadContents() {
        AssetManager assets = getResources().getAssets();
        InputStream htmlStream;
        try {
            htmlStream = new FileInputStream(new File(this.contentsPath + this.contentsName + this.contentsId + ".html"));
            this.pageHtml = readStream(htmlStream);
            String htmlHead = readStream(assets.open("head.txt", AssetManager.ACCESS_BUFFER));
            String scriptText = readStream(assets.open("Script.text", AssetManager.ACCESS_BUFFER));
            String styleText = readStream(assets.open("style.txt", AssetManager.ACCESS_BUFFER));
            // Resulting order: head text, script text, style text, chapter body, then
            // </Div></body></html>, with spaces between the parts.
            this.pageHtml = " " + htmlHead + " " + (" " + scriptText + " " + (" " + styleText + " ") + this.pageHtml) + "</Div></body></html>";
            loadHtml(this.pageHtml, true);
            // A transparent window background lets only the dialog's own layout show.
            this.loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            this.loadingDialog.show();
            // wordList is replaced by the parsed .syncdata file that shares the HTML's base path.
            this.wordList = this.syncParser.parse(new FileInputStream(new File(this.contentsPath + this.contentsName + this.contentsId + ".syncdata")));
        } catch (IOException ex) {
            AppUtils.logException(ex);
        }
    }

    /**
     * Creates the dialogs, finds the views and wires the listeners. It must run after onCreate has
     * set recordPath, contentsId and recType, because the folder dialog, the web dialogs and the
     * record toggle use them. It must also run before loadContents, which uses loadingDialog and
     * webView.
     */
    private void initViews() {
        this.loadingDialog = new LoadingDialog(this);
        this.fontSizeDialog = new FourButtonDialog(this);
        this.fontSizeDialog.setOnCancelListener(new BackCancelListener(this));
        this.fontSizeDialog.setListener(new FontSizeListener(this));
        this.speedDialog = new FourButtonDialog(this);
        this.speedDialog.setOnCancelListener(new EmptyCancelListener(this));
        this.speedDialog.setListener(new PlaybackSpeedListener(this));
        this.speedDialog.setOnDismissListener(this);
        // Both web dialogs are sized to the full screen width and 90% of its height by editing
        // their window attributes. Example: a 1080 by 1920 display gives 1080 by 1728.
        this.naverDialog = new WebDialog(this, this.contentsId, 2);
        WindowManager.LayoutParams params = this.naverDialog.getWindow().getAttributes();
        WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        wm.getDefaultDisplay().getSize(size);
        params.width = size.x * 1;
        params.height = (int) (size.y * 0.9d);
        this.googleDialog = new WebDialog(this, this.contentsId, 1);
        params = this.googleDialog.getWindow().getAttributes();
        wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        size = new Point();
        wm.getDefaultDisplay().getSize(size);
        params.width = size.x * 1;
        params.height = (int) (size.y * 0.9d);
        this.folderDialog = new FileListDialog(this, this.recordPath);
        this.folderDialog.setListener(new TextPickedListener(this));
        this.selectDialog = new TimedTextDialog(this);
        this.selectDialog.setOnDismissListener(this);
        this.playWordInfoView = (TextView) findViewById(R.id.txtPlayWordInfo);
        this.currentPageInfoView = (TextView) findViewById(R.id.txtCurrentPageInfo);
        this.bookmarkToggle = (ToggleButton) findViewById(R.id.btn_Bookmark);
        this.recordSetToggle = (ToggleButton) findViewById(R.id.btnRecordset);
        // recType 0 starts with the record toggle on, so playFromPage records as soon as a
        // sentence is started.
        if (this.recType == 0) {
            this.recordSetToggle.setChecked(true);
        }
        this.compareToggle = (ToggleButton) findViewById(R.id.btnCompareicon);
        this.freeFolderLayout = (RelativeLayout) findViewById(R.id.freefolder_img);
        this.recordSetLayout = (RelativeLayout) findViewById(R.id.btnRecordset_);
        this.compareLayout = (RelativeLayout) findViewById(R.id.btnCompare);
        this.repeatPlayLayout = (RelativeLayout) findViewById(R.id.btnRepeatPlay);
        this.comparePlayLayout = (RelativeLayout) findViewById(R.id.btnComparePlay);
        this.loopPlayLayout = (RelativeLayout) findViewById(R.id.btnLoopPlay);
        this.repeatNextLayout = (RelativeLayout) findViewById(R.id.btnRepeatNext);
        this.recordLayout = (RelativeLayout) findViewById(R.id.btnRecord);
        this.recordPlayLayout = (RelativeLayout) findViewById(R.id.btnRecordplay);
        // The tags on recordPlayLayout, recordIcon and repeatPlayIcon serve as busy flags for
        // record playback, recording and repeat playback, and the button handlers unbox them as
        // Boolean. They are set here before any click can arrive, because unboxing a null tag
        // would throw.
        this.recordPlayLayout.setTag(false);
        this.repeatFinishLayout = (RelativeLayout) findViewById(R.id.btnRepeatFinish);
        this.recordIcon = (ImageView) findViewById(R.id.btnRecordicon);
        this.recordIcon.setTag(false);
        this.repeatPlayIcon = (ImageView) findViewById(R.id.btnRepeatPlayicon1);
        this.repeatPlayIcon.setTag(false);
        this.recordPlayIcon = (ImageView) findViewById(R.id.btnRecordplayicon);
        this.comparePlayIcon = (ImageView) findViewById(R.id.btnComparePlayicon);
        this.pageSeekBar = (SeekBar) findViewById(R.id.seekBar);
        this.pageSeekBar.setOnSeekBarChangeListener(new SeekBarListener2(this));
        this.webView = (CustomWebView) findViewById(R.id.webView);
        this.webView.setWebViewClient(new PageWebViewClient(this));
        this.webView.setWebChromeClient(new AlertChromeClient(this));
        this.webView.setPageChangerListener(this);
        // Font size comes from the SHORTCUT preferences, 16 when unset.
        int fontSize = getSharedPreferences("SHORTCUT", MODE_PRIVATE).getInt("font_size", 16);
        this.webView.getSettings().setDefaultFontSize(fontSize);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.setFocusable(true);
        this.webView.setHorizontalScrollBarEnabled(false);
        this.webView.setVerticalScrollBarEnabled(false);
        // The bridge is exposed to page scripts under the name android. JavaScript must be enabled
        // for its calls and for every javascript: URL this class loads.
        this.webView.addJavascriptInterface(new JavaScriptExtention(this), "android");
        updateModeViews();
        ArrayList<String> submenuNames = new ArrayList();
        for (String submenukey : getResources().getStringArray(R.array.submenu_Title)) {
            submenuNames.add(submenukey);
        }
        this.subMenu = new ListPopup(this, submenuNames, R.layout.menu_sub, new MenuItemClickListener(this));
        // The button layout follows recType, with reset true so that case 0 also clears the repeat
        // and record icons.
        setLayoutForMode(this.recType, true);
    }

    /**
     * Sets the seek bar and info text visibility for the current mode, and read mode also repaints
     * its colored words. Record and compare modes get only the refreshMode call here.
     */
    private void updateModeViews() {
        if (mode == MODE_READ) {
            this.pageSeekBar.setVisibility(View.VISIBLE);
            this.playWordInfoView.setVisibility(View.GONE);
            refreshPageHighlight();
        } else if (mode == MODE_VIEW) {
            this.playWordInfoView.setVisibility(View.VISIBLE);
        } else if (mode == MODE_LISTEN) {
            this.playWordInfoView.setVisibility(View.VISIBLE);
        } else if (mode == MODE_FINISH) {
            this.playWordInfoView.setVisibility(View.GONE);
        }
        refreshMode();
    }

    final void hideInfoViews() {
        setControlsVisible(false);
        this.playWordInfoView.setVisibility(View.GONE);
        this.currentPageInfoView.setVisibility(View.GONE);
        setTimerVisible(false);
    }

    private void hideInfoViewsNow() {
        setControlsVisible(false);
        this.playWordInfoView.setVisibility(View.GONE);
        this.currentPageInfoView.setVisibility(View.GONE);
        setTimerVisible(false);
    }

    @Override
    public void onMissing() {
    }

    /**
     * Shows the buttons for one layout type, numbered like recType. 0 shows repeat, loop, next,
     * record and record playback. 1 and 2 show only record. 3 shows the compare toggle and compare
     * play. 4 shows the folder, compare play and finish buttons. The parameter shadows the static
     * mode field. Only case 0 honors reset; the other cases always clear the repeat and record
     * icons. Values outside 0 to 4 change nothing.
     */
    public void setLayoutForMode(int mode, boolean reset) {
        switch (mode) {
            case 0:
                this.freeFolderLayout.setVisibility(View.GONE);
                this.recordSetLayout.setVisibility(View.GONE);
                this.compareLayout.setVisibility(View.GONE);
                this.repeatPlayLayout.setVisibility(View.VISIBLE);
                this.comparePlayLayout.setVisibility(View.GONE);
                if (reset) {
                    setRepeatPlayIcon(false);
                    setRecordIcon(false);
                }
                this.loopPlayLayout.setVisibility(View.VISIBLE);
                this.repeatNextLayout.setVisibility(View.VISIBLE);
                this.recordLayout.setVisibility(View.VISIBLE);
                this.recordPlayLayout.setVisibility(View.VISIBLE);
                break;
            case 1:
                this.freeFolderLayout.setVisibility(View.GONE);
                this.recordSetLayout.setVisibility(View.GONE);
                this.compareLayout.setVisibility(View.GONE);
                this.repeatPlayLayout.setVisibility(View.GONE);
                this.comparePlayLayout.setVisibility(View.GONE);
                setRepeatPlayIcon(false);
                setRecordIcon(false);
                this.loopPlayLayout.setVisibility(View.GONE);
                this.repeatNextLayout.setVisibility(View.GONE);
                this.recordLayout.setVisibility(View.VISIBLE);
                this.recordPlayLayout.setVisibility(View.GONE);
                break;
            case 2:
                this.freeFolderLayout.setVisibility(View.GONE);
                this.recordSetLayout.setVisibility(View.GONE);
                this.compareLayout.setVisibility(View.GONE);
                this.repeatPlayLayout.setVisibility(View.GONE);
                this.comparePlayLayout.setVisibility(View.GONE);
                setRepeatPlayIcon(false);
                setRecordIcon(false);
                this.loopPlayLayout.setVisibility(View.GONE);
                this.repeatNextLayout.setVisibility(View.GONE);
                this.recordLayout.setVisibility(View.VISIBLE);
                this.recordPlayLayout.setVisibility(View.GONE);
                break;
            case 3:
                this.freeFolderLayout.setVisibility(View.GONE);
                this.recordSetLayout.setVisibility(View.GONE);
                this.compareLayout.setVisibility(View.VISIBLE);
                this.repeatPlayLayout.setVisibility(View.GONE);
                this.comparePlayLayout.setVisibility(View.VISIBLE);
                setRepeatPlayIcon(false);
                setRecordIcon(false);
                this.loopPlayLayout.setVisibility(View.GONE);
                this.repeatNextLayout.setVisibility(View.GONE);
                this.recordLayout.setVisibility(View.GONE);
                this.recordPlayLayout.setVisibility(View.GONE);
                break;
            case 4:
                this.freeFolderLayout.setVisibility(View.VISIBLE);
                this.recordSetLayout.setVisibility(View.GONE);
                this.compareLayout.setVisibility(View.GONE);
                this.repeatPlayLayout.setVisibility(View.GONE);
                this.comparePlayLayout.setVisibility(View.VISIBLE);
                setRepeatPlayIcon(false);
                setRecordIcon(false);
                this.loopPlayLayout.setVisibility(View.GONE);
                this.repeatNextLayout.setVisibility(View.GONE);
                this.recordLayout.setVisibility(View.GONE);
                this.recordPlayLayout.setVisibility(View.GONE);
                this.repeatFinishLayout.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Adds or removes bookmarks for the page in the seek bar, then reloads the list. Adding stores
     * one row: the chapter number from contentsId, its title from chapter_Title at contentsId
     * minus one, one sentence of text, and that sentence's first word index. Removing deletes
     * every bookmark whose word index lies in the page range that changePage uses for the toggle.
     * contentsId must be a positive integer within the title array, or parsing or indexing throws.
     */
    public void saveBookmark(Boolean flag) {
        int i = 0;
        String[] chapterTitles = getResources().getStringArray(R.array.chapter_Title);
        BookmarkDbHelper bookmarkdbHelper = new BookmarkDbHelper(this);
        ContentValues values = new ContentValues();
        int index = 0;
        if (flag.booleanValue()) {
            StringBuilder bookmarkText = new StringBuilder();
            int progress = this.pageSeekBar.getProgress();
            // On later pages, the first word whose startTime equals its sentenceStart is taken as
            // the start of a sentence; on page 0 the index stays 0. Example: pageStartIndices
            // [12], page 1, words 12 and 13 in mid-sentence and word 14 starting a sentence: index
            // becomes 14.
            if (progress > 0) {
                index = this.pageStartIndices.get(progress - 1);
                while (index < this.wordList.size() && this.wordList.get(index).startTime != this.wordList.get(index).sentenceStart) {
                    index++;
                }
                // no sentence start on this page: use the beginning
                if (index >= this.wordList.size()) {
                    index = 0;
                }
            }
            // Words are joined, each followed by a space, up to and including the first word
            // marked sentenceEnd, or to the end of the list.
            for (int j = index; j < this.wordList.size(); j++) {
                bookmarkText.append(this.wordList.get(j).text + " ");
                if (this.wordList.get(j).sentenceEnd) {
                    break;
                }
            }
            values.put("Chapter_", Integer.valueOf(Integer.parseInt(this.contentsId)));
            values.put("Chapter_text", chapterTitles[Integer.parseInt(this.contentsId) - 1]);
            values.put("Bookmark_text", bookmarkText.toString());
            values.put("Index_", Integer.valueOf(index));
            // insertOrThrow raises an SQLException if the row cannot be added.
            bookmarkdbHelper.getReadableDatabase().insertOrThrow("Bookmark_DB", null, values);
        } else {
            int progress = this.pageSeekBar.getProgress();
            int pageStart = progress == 0 ? 0 : this.pageStartIndices.get(progress - 1);
            int pageEnd = progress < this.pageStartIndices.size() ? this.pageStartIndices.get(progress) : 1000000000;
            while (i < this.bookmarks.size()) {
                if (pageStart <= ((ChapterProgress) this.bookmarks.get(i)).wordIndex && pageEnd > ((ChapterProgress) this.bookmarks.get(i)).wordIndex) {
                    // Rows are deleted by their stored _id, so several bookmarks on one page are
                    // all removed.
                    bookmarkdbHelper.getReadableDatabase().delete("Bookmark_DB", "_id=\"" + ((ChapterProgress) this.bookmarks.get(i)).id + "\"", null);
                }
                i++;
            }
        }
        bookmarkdbHelper.close();
        loadBookmarks();
    }

    @Override
    public void onMountFailed(String name, int index) {
    }

    /**
     * Page change requested through the PageChanger listener set on the web view. recType 0
     * refuses with a toast while either player is playing or the recorder is running, and recType
     * 1 and 3 ignore the request. Otherwise a playing main player is paused and pendingPlay is
     * set. The seek bar moves one page within 0 to its max, colors are redrawn, and
     * syncPositionToWord moves the audio to the new page.
     */
    @Override
    public void changePage(boolean forward) {
        if (this.recType == 0) {
            if (this.player.getState() == AudioPlayer.STATE_PLAYING || this.comparePlayer.getState() == AudioPlayer.STATE_PLAYING) {
                Toast.makeText(this, R.string.recordpage_error01, Toast.LENGTH_SHORT).show();
                return;
            }
            if (!this.recorder.stopped) {
                Toast.makeText(this, R.string.recordpage_error02, Toast.LENGTH_SHORT).show();
                return;
            }
        } else if (this.recType == 1 || this.recType == 3) {
            return;
        }
        if (this.player.getState() == AudioPlayer.STATE_PLAYING) {
            this.player.pause();
            stopAllPlayback();
            this.pendingPlay = true;
        }
        int page = this.pageSeekBar.getProgress();
        if (forward && page < this.pageSeekBar.getMax()) {
            this.pageSeekBar.setProgress(page + 1);
        } else if (!forward && page > 0) {
            this.pageSeekBar.setProgress(page - 1);
        }
        refreshPageHighlight();
        syncPositionToWord();
    }

    @Override
    public void onMounted() {
    }

    /**
     * The icon's tag mirrors the recording state. Repeat play, loop, next and record playback
     * check it and do nothing while it is true.
     */
    public void setRecordIcon(boolean isRecording) {
        if (isRecording) {
            this.recordIcon.setBackgroundResource(R.drawable.btn_voice_onair_off1);
            this.recordIcon.setTag(true);
            return;
        }
        this.recordIcon.setBackgroundResource(R.drawable.btn_voice_off);
        this.recordIcon.setTag(false);
    }

    /**
     * Handles the control buttons by view id. Several branches read the Boolean tags on
     * recordPlayLayout, recordIcon and repeatPlayIcon, so that playback, recording and record
     * playback do not start over each other.
     */
    public void btnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_menu:
                this.subMenu.showAnchored(view, 1);
                return;
            case R.id.btn_Bookmark:
                saveBookmark(((ToggleButton) view).isChecked());
                return;
            case R.id.btnCompare:
                this.compareToggle.setChecked(!this.compareToggle.isChecked());
                return;
            // Redraws recorded sentences and flips the record toggle. Without autoRecord, the
            // layout switches to type 1 when the toggle is on and type 0 when it is off, without
            // resetting icons. It then falls through and runs the same redraw as btnRecordset once
            // more.
            case R.id.btnRecordset_:
                applyRecordColors();
                updateRecordSetState();
                this.recordSetToggle.setChecked(!this.recordSetToggle.isChecked());
                if (!autoRecord) {
                    if (this.recordSetToggle.isChecked()) {
                        setLayoutForMode(1, false);
                    } else {
                        setLayoutForMode(0, false);
                    }
                }
                // fall through
            case R.id.btnRecordset:
                applyRecordColors();
                updateRecordSetState();
                return;
            case R.id.btnRepeatPlay:
                // Repeat play is refused while a recording is playing or being made. A tap while
                // the main player plays pauses it and stops the background work.
                if (((Boolean) this.recordPlayLayout.getTag()).booleanValue() || ((Boolean) this.recordIcon.getTag()).booleanValue()) {
                    return;
                }
                if (this.player.getState() == AudioPlayer.STATE_PLAYING) {
                    this.player.pause();
                    setRepeatPlayIcon(false);
                    stopAllPlayback();
                    return;
                }
                if (this.repeatThread != null && this.repeatThread.running) {
                    return;
                }
                if (mode == MODE_RECORD && this.currentWordIndex >= this.wordList.size() - 1) {
                    Toast.makeText(this, R.string.str_last_word, Toast.LENGTH_SHORT).show();
                    return;
                }
                // At or before the first word's start time, playback jumps to that word.
                // Otherwise, with autoNext, it jumps to the sentenceStart stored on the first
                // sentence-end word after currentWordIndex, and a found value of 0 means no seek.
                // Without autoNext, playback resumes where the player is.
                if (this.player.getCurrentPosition() <= this.wordList.get(0).startTime) {
                    this.player.seekTo(this.wordList.get(0).startTime);
                } else if (autoNext) {
                    int temp = 0;
                    for (int i = this.currentWordIndex + 1; i < this.wordList.size(); i++) {
                        if (this.wordList.get(i).sentenceEnd) {
                            temp = this.wordList.get(i).sentenceStart;
                            break;
                        }
                    }
                    if (temp != 0) {
                        applyRecordColors();
                        this.player.seekTo(temp);
                    }
                }
                startPlayback();
                setRepeatPlayIcon(true);
                return;
            case R.id.btnComparePlay:
                // recType 4 plays the single recording in recFile: it pauses while playing,
                // resumes while paused, and otherwise prepares the file if it exists.
                if (this.recType == 4) {
                    if (this.comparePlayer.getState() == AudioPlayer.STATE_PLAYING) {
                        this.comparePlayer.pause();
                        setRepeatPlayIcon(false);
                        return;
                    } else if (this.comparePlayer.getState() == AudioPlayer.STATE_PAUSED) {
                        this.comparePlayer.resume();
                        setRepeatPlayIcon(true);
                        return;
                    } else {
                        String compareFile = this.recFile;
                        if (new File(compareFile).exists()) {
                            this.comparePlayer.prepare(compareFile);
                            setRepeatPlayIcon(true);
                            return;
                        }
                        return;
                    }
                } else if (this.player.getState() == AudioPlayer.STATE_PLAYING) {
                    this.player.pause();
                    setRepeatPlayIcon(false);
                    stopAllPlayback();
                    return;
                } else if (this.comparePlayer.getState() == AudioPlayer.STATE_PLAYING) {
                    this.comparePlayer.pause();
                    setRepeatPlayIcon(false);
                    return;
                } else if (this.comparePlayer.getState() == AudioPlayer.STATE_PAUSED) {
                    this.comparePlayer.resume();
                    setRepeatPlayIcon(true);
                    return;
                } else if (this.compareToggle.isChecked()) {
                    for (int i = this.currentWordIndex; i < this.wordList.size(); i++) {
                        if (this.wordList.get(i).sentenceEnd) {
                            if (!new File(this.recordPath + "/.recode/").isDirectory()) {
                                return;
                            }
                            String fileCompare = this.recordPath + "/.recode/" + i + ".wav";
                            if (new File(fileCompare).exists()) {
                                this.comparePlayer.prepare(fileCompare);
                                this.webView.loadUrl("javascript:recodesentenceColorEditor(" + i + ")");
                                setRepeatPlayIcon(true);
                                this.currentWordIndex = i + 1;
                                return;
                            }
                        }
                    }
                    return;
                } else {
                    // With the toggle off, the original audio plays from the first word. With
                    // autoNext it plays from the start time of the word after the sentence end
                    // found from currentWordIndex, and a start time of 0 there means no seek.
                    if (this.player.getCurrentPosition() <= this.wordList.get(0).startTime) {
                        this.player.seekTo(this.wordList.get(0).startTime);
                    } else if (autoNext) {
                        int nextStart = 0;
                        for (int i = this.currentWordIndex; i < this.wordList.size(); i++) {
                            if (this.wordList.get(i).sentenceEnd) {
                                if (i + 1 < this.wordList.size()) {
                                    nextStart = this.wordList.get(i + 1).startTime;
                                }
                                break;
                            }
                        }
                        if (nextStart != 0) {
                            applyRecordColors();
                            this.player.seekTo(nextStart);
                        }
                    }
                    startPlayback();
                    setRepeatPlayIcon(true);
                    return;
                }
            // Replays the sentence containing currentWordIndex from its sentenceStart, unless a
            // recording is playing or being made.
            case R.id.btnLoopPlay:
                if (!((Boolean) this.recordPlayLayout.getTag()).booleanValue() && !((Boolean) this.recordIcon.getTag()).booleanValue()) {
                    applyRecordColors();
                    this.player.seekTo(this.wordList.get(this.currentWordIndex).sentenceStart);
                    startPlayback();
                    setRepeatPlayIcon(true);
                }
                return;
            // Moves to the next sentence. A player still at position 0 starts from the first word.
            // Otherwise playback jumps to the start time of the word after the first sentence end
            // at or after currentWordIndex. Nothing plays when that sentence is the last one or
            // the found start time is 0.
            case R.id.btnRepeatNext:
                if (mode == MODE_RECORD && this.currentWordIndex >= this.wordList.size() - 1) {
                    Toast.makeText(this, R.string.str_last_word, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!((Boolean) this.recordPlayLayout.getTag()).booleanValue() && !((Boolean) this.recordIcon.getTag()).booleanValue()) {
                    if (this.player.getCurrentPosition() == 0) {
                        this.player.seekTo(this.wordList.get(0).startTime);
                        startPlayback();
                        setRepeatPlayIcon(true);
                        return;
                    }
                    int nextStart = 0;
                    for (int i = this.currentWordIndex; i < this.wordList.size(); i++) {
                        if (this.wordList.get(i).sentenceEnd) {
                            if (i + 1 < this.wordList.size()) {
                                nextStart = this.wordList.get(i + 1).startTime;
                            }
                            break;
                        }
                    }
                    if (nextStart != 0) {
                        applyRecordColors();
                        this.player.seekTo(nextStart);
                        startPlayback();
                        setRepeatPlayIcon(true);
                    }
                }
                return;
            case R.id.btnRecord:
                // recType 2 makes a free recording. The first tap turns the toggle on and starts a
                // recording named from the chapter title and the current time. The next tap turns
                // the toggle off and, if the recorder is running, stops it and shows the saved
                // name.
                if (this.recType == 2) {
                    if (!this.recordSetToggle.isChecked()) {
                        this.recordSetToggle.setChecked(true);
                        // file name: <chapter title>_<year><month><day>_<hour><minute>
                        Calendar current = Calendar.getInstance();
                        String[] chapterTitles = getResources().getStringArray(R.array.chapter_Title);
                        StringBuilder input = new StringBuilder().append(chapterTitles[Integer.parseInt(this.contentsId) - 1]).append("_").append(current.get(Calendar.YEAR));
                        // Calendar months are zero-based, so 1 is added. hour combines AM_PM and
                        // the 12-hour HOUR field into 0 to 23. Example: 3:05 PM gives AM_PM 1 and
                        // HOUR 3, so hour 15 and the suffix _1505 after the padded month and day.
                        int tempmonth = current.get(Calendar.MONTH) + 1;
                        int tempday = current.get(Calendar.DAY_OF_MONTH);
                        int ampm = current.get(Calendar.AM_PM);
                        int temphour = current.get(Calendar.HOUR);
                        int tempminute = current.get(Calendar.MINUTE);
                        String newmonth = tempmonth < 10 ? "0" + tempmonth : "" + tempmonth;
                        String newday = tempday < 10 ? "0" + tempday : "" + tempday;
                        int hour = ampm * 12 + temphour;
                        String newhour = hour < 10 ? "0" + hour : "" + hour;
                        String newminute = tempminute < 10 ? "0" + tempminute : "" + tempminute;
                        saveRecordingName(input.append(newmonth).append(newday).append("_").append(newhour).append(newminute).toString());
                        return;
                    }
                    this.recordSetToggle.setChecked(false);
                    setRecordIcon(false);
                    if (!this.recorder.stopped) {
                        String savedName = this.recorder.stopRecording();
                        Toast.makeText(this, savedName + " Save", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                // Manual record mode records the next sentence through startRecording, but only
                // while neither record playback nor repeat playback is active.
                if (mode == MODE_RECORD && !autoRecord && !((Boolean) this.recordPlayLayout.getTag()).booleanValue() && !((Boolean) this.repeatPlayIcon.getTag()).booleanValue()) {
                    startRecording();
                    return;
                }
                // Auto record mode: turning the toggle on starts the play-and-record run through
                // advancePlayback. Turning it off stops the timer, pauses and stops everything,
                // and rewinds the player, the word index and the seek bar to the start.
                if (mode == MODE_RECORD && autoRecord) {
                    if (!this.recordSetToggle.isChecked()) {
                        this.recordSetToggle.setChecked(true);
                        advancePlayback();
                        return;
                    }
                    applyRecordColors();
                    this.recordSetToggle.setChecked(false);
                    setRecordIcon(false);
                    setRepeatPlayIcon(false);
                    finishMeasuring();
                    if (this.player.getState() == AudioPlayer.STATE_PLAYING) {
                        this.player.pause();
                    }
                    stopAllPlayback();
                    this.player.seekTo(0);
                    this.currentWordIndex = 0;
                    this.pageSeekBar.setProgress(0);
                }
                return;
            // Plays the recording of the sentence that ends at or after currentWordIndex. Only
            // that first sentence end is checked, so nothing plays if its .wav file is missing.
            // Refused while any of the three busy tags is true.
            case R.id.btnRecordplay:
                if (((Boolean) this.recordPlayLayout.getTag()).booleanValue() || ((Boolean) this.recordIcon.getTag()).booleanValue() || ((Boolean) this.repeatPlayIcon.getTag()).booleanValue()) {
                    return;
                }
                for (int i = this.currentWordIndex; i < this.wordList.size(); i++) {
                    if (this.wordList.get(i).sentenceEnd) {
                        if (!new File(this.recordPath + "/.recode/").isDirectory()) {
                            return;
                        }
                        String recordfile = this.recordPath + "/.recode/" + i + ".wav";
                        if (new File(recordfile).exists()) {
                            this.comparePlayer.prepare(recordfile);
                            setRecordPlayIcon(true);
                            this.webView.loadUrl("javascript:recodesentenceColorEditor(" + i + ")");
                            return;
                        }
                        return;
                    }
                }
                return;
            case R.id.btnRepeatFinish:
                onBackPressed();
                return;
            case R.id.freefolder_img:
                this.folderDialog.show();
                return;
            default:
                return;
        }
    }

    @Override
    public void onPlayerStop() {
    }

    /**
     * Marks record playback as busy through the recordPlayLayout tag and swaps the icon between
     * the pause and play images.
     */
    public void setRecordPlayIcon(boolean isComparing) {
        if (isComparing) {
            this.recordPlayLayout.setTag(true);
            this.recordPlayIcon.setBackgroundResource(R.drawable.btn_pause);
            return;
        }
        this.recordPlayLayout.setTag(false);
        this.recordPlayIcon.setBackgroundResource(R.drawable.btn_readsound);
    }

    /**
     * Called when the main player finishes. setTimerVisible(true) is called and all word colors
     * are cleared.
     */
    @Override
    public void onPlayerComplete() {
        setTimerVisible(true);
        this.webView.loadUrl("javascript:initializeFontStyle()");
    }

    /**
     * Record mode uses the repeat play icon and keeps its tag as the repeat-busy flag. Other modes
     * change only the compare play icon and set no tag.
     */
    public void setRepeatPlayIcon(boolean isPlaying) {
        if (isPlaying) {
            if (mode == MODE_RECORD) {
                this.repeatPlayIcon.setBackgroundResource(R.drawable.btn_pause);
                this.repeatPlayIcon.setTag(true);
                return;
            }
            this.comparePlayIcon.setBackgroundResource(R.drawable.btn_pause);
        } else if (mode == MODE_RECORD) {
            this.repeatPlayIcon.setBackgroundResource(R.drawable.btn_readplay);
            this.repeatPlayIcon.setTag(false);
        } else {
            this.comparePlayIcon.setBackgroundResource(R.drawable.btn_readplay);
        }
    }

    /**
     * Menu callback that also ends a reading-speed run. Elapsed seconds run from the start stamp
     * to now. If a run was in progress and its timer thread was still alive, a result dialog shows
     * words per minute, word count, page count and seconds. Example: 120 words over 90 seconds
     * gives (int)(120 / 90 * 60) = 80 words per minute.
     */
    @Override
    public void showMenu() {
        this.measureEndTime = System.currentTimeMillis();
        float timeTaken = ((float) (this.measureEndTime - this.measureStartTime)) / 1000.0f;
        if (this.isMeasuring) {
            this.isMeasuring = false;
            if (finishMeasuring()) {
                float pages = this.speedMeter.getCount();
                float words = this.speedMeter.getTotal();
                setTimerVisible(true);
                postUiUpdate(true);
                new ReadSpeedResultDialog(this).showResult("속도 측정 결과", "읽기 속도 : 분당  " + ((int) (words / timeTaken * 60.0f)) + "단어\r\n단어 수 : " + ((int) words) + "(" + ((int) pages) + "페이지)\r\n시간 : " + timeTaken + "초");
            }
        }
    }

    @Override
    public void onRecordPlayStop() {
    }

    /**
     * Called when a sentence recording ends. In compare mode with the toggle on, the next recorded
     * sentence after currentWordIndex plays at once and currentWordIndex moves past it. The seek
     * bar moves forward one page when that sentence reaches the page's end entry; with no further
     * recording it returns to page 0. Compare mode with the toggle off continues with
     * advancePlayback. In other modes, recType 4 only resets the play icon.
     */
    @Override
    public void onRecordPlayComplete() {
        boolean handled = false;
        setRecordPlayIcon(false);
        this.recordPlayIcon.setBackgroundResource(R.drawable.btn_readsound);
        applyRecordColors();
        if (mode == MODE_COMPARE) {
            if (this.compareToggle.isChecked()) {
                for (int i = this.currentWordIndex; i < this.wordList.size(); i++) {
                    if (this.wordList.get(i).sentenceEnd) {
                        if (!new File(this.recordPath + "/.recode/").isDirectory()) {
                            break;
                        }
                        String recordfile = this.recordPath + "/.recode/" + i + ".wav";
                        if (new File(recordfile).exists()) {
                            this.comparePlayer.prepare(recordfile);
                            setRecordPlayIcon(true);
                            this.webView.loadUrl("javascript:recodesentenceColorEditor(" + i + ")");
                            this.currentWordIndex = i + 1;
                            if (this.pageEndIndices.size() > this.pageSeekBar.getProgress() && this.pageEndIndices.get(this.pageSeekBar.getProgress()) <= i) {
                                this.pageSeekBar.setProgress(this.pageSeekBar.getProgress() + 1);
                            }
                            handled = true;
                            break;
                        }
                    }
                }
                if (!handled) {
                    this.pageSeekBar.setProgress(0);
                }
                return;
            }
            advancePlayback();
        } else if (this.recType == 4) {
            setRepeatPlayIcon(false);
        }
    }

    @Override
    public void onTap() {
        setTimerVisible(true);
    }

    /**
     * Loads study flags and bookmarks for contentsId. onCreate calls it before the players and
     * views exist.
     */
    protected void loadStoredData() {
        loadStudyStatus();
        loadBookmarks();
    }

    /**
     * Copies the first matching Study_DB row for contentsId into studyStates by column position,
     * following StudyDbHelper.ALL_COLUMNS. With no row, studyStates keeps its nulls, which
     * saveStudyStatus reads as no row id.
     */
    public void loadStudyStatus() {
        StudyDbHelper studyDbHelper = new StudyDbHelper(this);
        Cursor query = studyDbHelper.getReadableDatabase().query("Study_DB", StudyDbHelper.ALL_COLUMNS, "content_id = ?", new String[]{this.contentsId}, null, null, null);
        if (query.getCount() > 0) {
            query.moveToFirst();
            this.studyStates[0] = query.getString(0);
            this.studyStates[1] = query.getString(1);
            this.studyStates[2] = query.getString(2);
            this.studyStates[3] = query.getString(3);
            this.studyStates[4] = query.getString(4);
        }
        query.close();
        studyDbHelper.close();
    }

    /**
     * Writes the study row for contentsId. It is inserted when studyStates[0] holds no row id, and
     * updated by that id otherwise. Missing study flags are stored as the string false, and the
     * Bookmark column mirrors bookmarkFlag. insertOrThrow throws if the insert fails.
     */
    public void saveStudyStatus() {
        StudyDbHelper studyDbHelper = new StudyDbHelper(this);
        ContentValues values = new ContentValues();
        String where;
        if (this.studyStates[0] == null || this.studyStates[0].isEmpty()) {
            values.put("content_id", this.contentsId);
            if (this.studyStates[2] == null || this.studyStates[2].isEmpty()) {
                values.put("Study_1", "false");
            } else {
                values.put("Study_1", this.studyStates[2]);
            }
            if (this.studyStates[3] == null || this.studyStates[3].isEmpty()) {
                values.put("Study_2", "false");
            } else {
                values.put("Study_2", this.studyStates[3]);
            }
            if (this.bookmarkFlag) {
                values.put("Bookmark", "true");
            } else {
                values.put("Bookmark", "false");
            }
            studyDbHelper.getReadableDatabase().insertOrThrow("Study_DB", null, values);
        } else {
            values.put("content_id", this.contentsId);
            if (this.studyStates[2] == null || this.studyStates[2].isEmpty()) {
                values.put("Study_1", "false");
            } else {
                values.put("Study_1", this.studyStates[2]);
            }
            if (this.studyStates[3] == null || this.studyStates[3].isEmpty()) {
                values.put("Study_2", "false");
            } else {
                values.put("Study_2", this.studyStates[3]);
            }
            if (this.bookmarkFlag) {
                values.put("Bookmark", "true");
            } else {
                values.put("Bookmark", "false");
            }
            where = "_id = " + this.studyStates[0];
            studyDbHelper.getReadableDatabase().update("Study_DB", values, where, null);
        }
        studyDbHelper.close();
    }

    public void refreshMode() {
        if (mode != MODE_VIEW && mode != MODE_READ && mode != MODE_LISTEN) {
        }
    }

    /**
     * Replaces the bookmark list with every Bookmark_DB row for this chapter. Id, chapter, chapter
     * title, text and word index are read from columns 0, 3, 4, 5 and 6 of
     * BookmarkDbHelper.ALL_COLUMNS. saveBookmark calls it after each add or delete, so the toggle
     * check in changePage sees current rows.
     */
    public void loadBookmarks() {
        BookmarkDbHelper bookmarkdbHelper = new BookmarkDbHelper(this);
        String where = "Chapter_ = " + Integer.parseInt(this.contentsId);
        Cursor query = bookmarkdbHelper.getReadableDatabase().query("Bookmark_DB", BookmarkDbHelper.ALL_COLUMNS, where, null, null, null, null);
        this.bookmarks = new ArrayList();
        while (query.moveToNext()) {
            ChapterProgress item = new ChapterProgress();
            item.id = query.getInt(0);
            item.chapter = query.getInt(3);
            item.chapterText = query.getString(4);
            item.bookmarkText = query.getString(5);
            item.wordIndex = query.getInt(6);
            this.bookmarks.add(item);
        }
        query.close();
        bookmarkdbHelper.close();
    }

    /**
     * Moves the audio to the first sentence start on the seek bar's page and makes that word
     * current. Page 0 uses position 0 and word 0. On later pages the search starts at the page's
     * start entry and takes the first word whose startTime equals its sentenceStart, keeping
     * position 0 if none is found. A prepared player is marked paused, and a pending play left by
     * a page swipe is restarted here and cleared.
     */
    public void syncPositionToWord() {
        int start = 0;
        int progress = this.pageSeekBar.getProgress();
        this.lastSentenceIndex = 0;
        if (progress > 0) {
            int index = this.pageStartIndices.get(progress - 1);
            while (index < this.wordList.size() && this.wordList.get(index).startTime != this.wordList.get(index).sentenceStart) {
                index++;
            }
            if (index < this.wordList.size()) {
                start = this.wordList.get(index).startTime;
                this.lastSentenceIndex = index;
            }
        }
        this.currentWordIndex = this.lastSentenceIndex;
        this.player.setPosition(start);
        if (this.player.getState() == AudioPlayer.STATE_PREPARED) {
            this.player.setState(AudioPlayer.STATE_PAUSED);
        }
        if (this.pendingPlay) {
            startPlayback();
            this.pendingPlay = false;
        }
    }

    /**
     * Derives words per minute for the seek bar's page. The bounds are the previous page's end
     * entry (0 on page 0) and this page's end entry (the last word on the final page). Example:
     * bounds 10 and 25, with times 4000 and 19000, give 15 words in 15 seconds, so 60 per minute.
     */
    public void computeSpeed() {
        int startIndex;
        int endIndex;
        int wordCount;
        float duration;
        int page = this.pageSeekBar.getProgress();
        if (page == 0) {
            startIndex = 0;
        } else {
            startIndex = this.pageEndIndices.get(page - 1);
        }
        if (this.pageEndIndices.size() == page) {
            endIndex = this.wordList.size() - 1;
        } else {
            endIndex = this.pageEndIndices.get(page);
        }
        wordCount = endIndex - startIndex;
        duration = ((float) (this.wordList.get(endIndex).endTime - this.wordList.get(startIndex).startTime)) / 1000.0f;
        float wpm = (((float) wordCount) / duration) * 60.0f;
    }

    /**
     * Leaves the screen after releasing audio. View, read, listen and finish modes release the
     * player (listen mode also the compare player), stop the background work and save study
     * status. Record and compare modes first switch to listen mode, stop the timer, pause and
     * rewind, clear colors and reset the seek bar. They then release both players and finish
     * without saving study status.
     */
    @Override
    public void onBackPressed() {
        if (mode == MODE_VIEW) {
            super.onBackPressed();
            this.player.release();
            stopAllPlayback();
            saveStudyStatus();
        } else if (mode == MODE_READ) {
            super.onBackPressed();
            this.player.release();
            stopAllPlayback();
            saveStudyStatus();
        } else if (mode == MODE_LISTEN) {
            super.onBackPressed();
            this.player.release();
            this.comparePlayer.release();
            stopAllPlayback();
            saveStudyStatus();
        } else if (mode == MODE_COMPARE || mode == MODE_RECORD) {
            setMode(MODE_LISTEN);
            updateModeViews();
            finishMeasuring();
            setTimerVisible(true);
            if (this.player.getState() == AudioPlayer.STATE_PLAYING) {
                this.player.pause();
                stopAllPlayback();
            }
            this.player.seekTo(0);
            this.currentWordIndex = 0;
            this.webView.loadUrl("javascript:initializeFontStyle()");
            updateModeViews();
            if (mode == MODE_VIEW) {
                resetView();
                postUiUpdate(true);
            }
            this.pageSeekBar.setProgress(0);
            this.player.release();
            this.comparePlayer.release();
            super.onBackPressed();
        } else if (mode == MODE_FINISH) {
            super.onBackPressed();
            this.player.release();
            stopAllPlayback();
            saveStudyStatus();
        }
    }

    /**
     * Click listener for the listen-play and repeat-finish buttons. In view mode, listen-play
     * starts playback whether paused or not. In listen mode it opens the speed dialog, whose
     * confirmed dismissal starts a speed run. Repeat-finish returns to listen mode and stops any
     * speed timer.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.btnListenPlay == id) {
            if (mode == MODE_VIEW) {
                postUiUpdate(false);
                setTimerVisible(false);
                if (this.player.getState() == AudioPlayer.STATE_PAUSED) {
                    startPlayback();
                } else {
                    startPlayback();
                }
            } else if (mode == MODE_LISTEN) {
                this.speedDialog.show();
                this.speedDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        } else if (R.id.btnRepeatFinish == id) {
            setMode(MODE_LISTEN);
            updateModeViews();
            finishMeasuring();
            setTimerVisible(true);
            updateModeViews();
            if (mode == MODE_VIEW) {
                resetView();
                postUiUpdate(true);
            }
        }
    }

    /**
     * Sets up the screen from the launching intent. Without CONTENTS_PATH, the record path, id,
     * type and file saved by onStop are used, and the start word is taken from REC_WORD. recType
     * picks the mode: 0 record, 1 record with autoRecord, 3 compare, anything else listen. Study
     * data loads first, then both players, the recorder and the readers. initViews comes before
     * loadContents because the latter uses views and dialogs made there.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record);
        Intent intent = getIntent();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        autoRecord = false;
        this.bookPathTabs = getResources().getStringArray(R.array.book_maintab_path);
        this.contentsPath = intent.getStringExtra("CONTENTS_PATH");
        this.contentsId = intent.getStringExtra("CONTENTS_ID");
        this.contentsName = intent.getStringExtra("CONTENTS_NAME");
        this.contentsType = intent.getIntExtra("CONTENTS_TYPE", 0);
        this.chapterName = intent.getStringExtra("CHAPTTER_NAME");
        // The recording folder is a fixed base, then a dot-prefixed tab folder picked by
        // contentsType from book_maintab_path, a dot-prefixed contentsName folder, and contentsId.
        // contentsType must be a valid index into that array.
        this.recordPath = "/sdcard/.EngStudyApp/." + this.bookPathTabs[this.contentsType] + "/." + this.contentsName + "/" + this.contentsId;
        this.wordPosition = intent.getIntExtra("WORD", 0);
        this.recType = intent.getIntExtra("REC_TYPE", 0);
        this.recFile = intent.getStringExtra("REC_FILE");
        SharedPreferences sharedPref = getSharedPreferences("SHORTCUT", MODE_PRIVATE);
        if (this.contentsPath == null || this.contentsPath.isEmpty()) {
            this.recordPath = sharedPref.getString("REC_CONTENTS_PATH", "");
            this.contentsId = sharedPref.getString("REC_CONTENTS_ID", "");
            this.wordPosition = sharedPref.getInt("REC_WORD", 0);
            this.recType = sharedPref.getInt("REC_TYPE", 0);
            this.recFile = sharedPref.getString("REC_FILE", "");
        }
        if (this.recType == 0) {
            mode = MODE_RECORD;
        } else if (this.recType == 1) {
            mode = MODE_RECORD;
            autoRecord = true;
        } else if (this.recType == 3) {
            mode = MODE_COMPARE;
        } else {
            mode = MODE_LISTEN;
        }
        this.winnieHtmlPath = "/sdcard/winnie/winnie" + ".html";
        this.winnieSyncPath = "/sdcard/winnie/winnie" + ".syncdata";
        this.winniePath = "/sdcard/winnie/winnie" + ".mp3";
        loadStoredData();
        this.player = new AudioPlayer();
        this.player.prepare(this.contentsPath + this.contentsName + this.contentsId + ".mp3");
        this.player.setListener(this);
        this.comparePlayer = new SimpleAudioPlayer();
        this.comparePlayer.setListener(this);
        this.recorder = AudioRecorder.getInstance();
        this.wordReader = new WordDataReader(getApplicationContext());
        this.sentenceReader = new SentenceDbReader(getApplicationContext());
        initViews();
        loadContents();
    }

    /**
     * Shared dismiss handler, branching on the dialog type. Loading dialogs are ignored, and a
     * confirmed input dialog starts a reading-speed run. A timed selection dialog with timeUp set
     * opens a popup 90% of the display wide. It shows a word when sticky is set and a sentence
     * otherwise, loaded by durationMillis.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        int type = ((AppDialog) dialog).getType();
        if (AppDialog.TYPE_LOADING == type) {
            return;
        }
        if (AppDialog.TYPE_TIMED != type) {
            if (AppDialog.TYPE_INPUT == type && ((FourButtonDialog) dialog).isConfirmed()) {
                startMeasuring();
            }
        } else if (this.selectDialog.timeUp && this.wordReader != null) {
            BookInfo info = null;
            if (this.selectDialog.sticky) {
                info = this.wordReader.loadWord(this.contentsId, getPackageName(), this.selectDialog.durationMillis);
            } else {
                info = this.sentenceReader.loadSentence(this.contentsId, getPackageName(), this.selectDialog.durationMillis);
            }
            this.resultDialog = new WordPopupDialog(this, info);
            WindowManager.LayoutParams params = this.resultDialog.getWindow().getAttributes();
            params.width = (int) (((WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth() * 0.9d);
            this.resultDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            this.resultDialog.show();
        }
    }

    /**
     * In record or compare mode, the menu key switches to listen mode: the timer stops, the player
     * is paused and rewound, the word index returns to zero and colors are cleared. The event is
     * always passed on to the base class.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_MENU == keyCode && mode != MODE_VIEW && mode != MODE_READ && mode != MODE_LISTEN && (mode == MODE_RECORD || mode == MODE_COMPARE)) {
            setMode(MODE_LISTEN);
            updateModeViews();
            finishMeasuring();
            setTimerVisible(true);
            if (this.player.getState() == AudioPlayer.STATE_PLAYING) {
                this.player.pause();
            }
            this.player.seekTo(0);
            this.currentWordIndex = 0;
            this.webView.loadUrl("javascript:initializeFontStyle()");
            updateModeViews();
            if (mode == MODE_VIEW) {
                resetView();
                postUiUpdate(true);
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Stops the background threads, marks the recorder stopped and releases the compare player
     * whenever the screen leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        stopAllPlayback();
        if (mode == MODE_VIEW && this.player.getState() == AudioPlayer.STATE_PLAYING) {
            onTap();
        }
    }

    /**
     * Gives up the audio focus requested in startPlayback.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.audioManager.abandonAudioFocus(this.audioFocusListener);
    }

    /**
     * Saves what onCreate needs to reopen this screen without intent extras. REC_WORD is always
     * stored as 0, so a relaunch from preferences starts at the first word.
     */
    @Override
    protected void onStop() {
        super.onStop();
        SharedPreferences.Editor editor = getSharedPreferences("SHORTCUT", MODE_PRIVATE).edit();
        editor.putString("REC_CONTENTS_PATH", this.recordPath);
        editor.putString("REC_CONTENTS_ID", this.contentsId);
        editor.putInt("REC_WORD", 0);
        editor.putInt("REC_TYPE", this.recType);
        editor.putString("REC_FILE", this.recFile);
        editor.commit();
    }

    /**
     * Shows a 1-based page label: a seek bar max of 4 and progress 2 give 3 / 5.
     */
    public void updatePageInfo() {
        if (this.currentPageInfoView != null) {
            int totalPages = this.pageSeekBar.getMax() + 1;
            int currentPage = this.pageSeekBar.getProgress() + 1;
            this.currentPageInfoView.setText(currentPage + " / " + totalPages);
        }
    }

    public void updateRecordSetState() {
        if (this.recordSetToggle.isChecked()) {
        }
    }

    /**
     * Stops background work. The sync thread is interrupted, the highlight thread too unless
     * already interrupted, and the recorder's stopped flag is set. The compare player is released
     * unless it is already released. The main player is left to callers, which pause or release it
     * themselves.
     */
    public void stopAllPlayback() {
        if (this.playThread != null) {
            this.playThread.interrupt();
        }
        if (this.repeatThread != null && !this.repeatThread.isInterrupted()) {
            this.repeatThread.interrupt();
        }
        if (!this.recorder.stopped) {
            this.recorder.stopped = true;
        }
        if (this.comparePlayer.getState() != AudioPlayer.STATE_RELEASED) {
            this.comparePlayer.release();
        }
    }

    /**
     * Starts recording the sentence that ends at or after currentWordIndex by passing that
     * sentence-end word index to playFromPage. Does nothing while the record icon's tag says a
     * recording is running, or when no sentence end remains.
     */
    public void startRecording() {
        int i;
        if (!((Boolean) this.recordIcon.getTag()).booleanValue()) {
            i = this.currentWordIndex;
            while (i < this.wordList.size()) {
                if (this.wordList.get(i).sentenceEnd) {
                    playFromPage(i);
                    return;
                }
                i++;
            }
        }
    }

    /**
     * Plays the recording of the sentence that ends at or after currentWordIndex. If that sentence
     * has no file, the .recode folder is missing, or no sentence end remains, the original audio
     * continues through advancePlayback instead.
     */
    public void playNextRecording() {
        boolean handled = false;
        int i = this.currentWordIndex;
        while (i < this.wordList.size()) {
            if (this.wordList.get(i).sentenceEnd) {
                if (!new File(this.recordPath + "/.recode/").isDirectory()) {
                    break;
                }
                String recordfile = this.recordPath + "/.recode/" + i + ".wav";
                if (new File(recordfile).exists()) {
                    this.comparePlayer.prepare(recordfile);
                    setRecordPlayIcon(true);
                    this.webView.loadUrl("javascript:recodesentenceColorEditor(" + i + ")");
                    handled = true;
                }
                break;
            }
            i++;
        }
        if (!handled) {
            advancePlayback();
        }
    }

    /**
     * Play/pause step for the original audio. A playing player is paused and background work
     * stopped. At the last word the seek bar returns to page 0. Otherwise playback starts at the
     * first word, at the word after the next sentence end when autoNext is set, or at the current
     * position, and in autoRecord mode the record icon shows its recording image.
     */
    public void advancePlayback() {
        if (this.player.getState() == AudioPlayer.STATE_PLAYING) {
            this.player.pause();
            setRepeatPlayIcon(false);
            stopAllPlayback();
        } else if (this.currentWordIndex >= this.wordList.size() - 1) {
            this.pageSeekBar.setProgress(0);
        } else {
            if (this.player.getCurrentPosition() <= this.wordList.get(0).startTime) {
                this.player.seekTo(this.wordList.get(0).startTime);
            } else if (autoNext) {
                int temp = 0;
                for (int i = this.currentWordIndex; i < this.wordList.size(); i++) {
                    if (this.wordList.get(i).sentenceEnd) {
                        if (i + 1 < this.wordList.size()) {
                            temp = this.wordList.get(i + 1).startTime;
                        }
                        break;
                    }
                }
                if (temp != 0) {
                    applyRecordColors();
                    this.player.seekTo(temp);
                }
            }
            startPlayback();
            setRepeatPlayIcon(true);
            if (autoRecord) {
                this.recordIcon.setBackgroundResource(R.drawable.btn_recode_icon);
            }
        }
    }

/**
 * Bridge object the page script calls through the name android. The web view runs these methods on
 * its own thread rather than the UI thread, so view changes are posted with runOnUiThread or
 * through handlers.
 */
public static class JavaScriptExtention implements JavascriptCallback {
    final RecordActivity activity;

    JavaScriptExtention(RecordActivity activity) {
        this.activity = activity;
        handler = new JsBridgeHandler(this);
    }

    public Handler handler;

    /**
     * Called by the script after its first coloring pass. dismissHandler receives message 0 after
     * one second. Once per activity, guarded by studyFlag, a nonzero wordPosition is turned into a
     * page number, and the page and audio are moved there on the UI thread.
     */
    public void ColorEditor_end() {
        activity.dismissHandler.sendMessageDelayed(activity.dismissHandler.obtainMessage(0), 1000L);

        if (activity.studyFlag == false) {
            if (activity.wordPosition != 0) {
                // The page is i + 1 for the first i where pageStartIndices[i] <= wordPosition and
                // either i is the last entry or wordPosition is below the next entry; otherwise it
                // is page 0. Example: with entries [12, 30], word 5 gives page 0, word 20 gives
                // page 1 and word 40 gives page 2.
                int pageNumber = 0;
                for (int i = 0; i < activity.pageStartIndices.size(); i++) {
                    if (activity.wordPosition >= activity.pageStartIndices.get(i)) {
                        if (activity.pageStartIndices.size() <= i + 1) {
                            pageNumber = i + 1;
                            break;
                        }

                        if (activity.wordPosition < activity.pageStartIndices.get(i + 1)) {
                            pageNumber = i + 1;
                            break;
                        }
                    }
                }
                // 화면은 UI 스레드에서 바꾼다
                final int page = pageNumber;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.pageSeekBar.setProgress(page);
                        activity.webView.loadUrl("javascript:readModePageInit()");
                        activity.webView.loadUrl("javascript:headerAndFooterColorEditor(" + activity.pageSeekBar.getProgress() + ")");

                        // The player seeks to the start time of the sentence holding wordPosition,
                        // and a prepared player is marked paused so later starts treat it as
                        // positioned.
                        int sentenceStart = activity.wordList.get(activity.wordPosition).sentenceStart;
                        activity.player.seekTo(sentenceStart);
                        if (activity.player.getState() == AudioPlayer.STATE_PREPARED)
                            activity.player.setState(AudioPlayer.STATE_PAUSED);
                    }
                });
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
        // Read mode only. The word argument is a word index in text form; a non-numeric value
        // throws NumberFormatException. The loaded word text goes to the timed dialog with true as
        // the last argument, while the sentence popup passes false.
        if (RecordActivity.mode == RecordActivity.MODE_READ) {
            int index = new Integer(word);
            activity.selectDialog.showText(activity.wordReader.loadWord(activity.contentsId, activity.getPackageName(), index).text,
                    index, true);

            activity.runOnUiThread(new IdleRunnableOne(this));
        }

    }

    /**
     * 문장 미니 팝업 표시
     */
    @Override
    public void miniSenPopupShow(String sentence) {
        // Like miniPopupShow but for a sentence. The script's index is raised by one before the
        // sentence is loaded, so 0 from the script loads sentence 1.
        if (RecordActivity.mode == RecordActivity.MODE_READ) {
            int index = new Integer(sentence);

            int selectSentence = index + 1;
            activity.selectDialog.showText(activity.sentenceReader.loadSentence(activity.contentsId,
                    activity.getPackageName(), selectSentence).text,
                    selectSentence, false);

            activity.runOnUiThread(new IdleRunnableTwo(this));
        }
    }

    /**
     * 미니 팝업 Dismiss
     */
    @Override
    public void miniPopupDismiss() {
        // Closes the timed selection dialog if it is shown, leaves an open result popup in place,
        // and otherwise sends message 0 to this bridge's handler.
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
        // Called once per page in page order. Both lists grow together here, because changePage,
        // saveBookmark and buildHighlightedHtml index them by the same page number.
        activity.pageEndIndices.add(Integer.valueOf(wordPosition));
        activity.pageStartIndices.add(Integer.valueOf(pageNumber));
    }

    /**
     * Page Number Setting2
     */
    @Override
    public void setPageData(int wordPosition) {
        // Appends to pageEndIndices only; pageStartIndices is left as it is.
        activity.pageEndIndices.add(Integer.valueOf(wordPosition));
    }

    @Override
    public void pageChangeComplete() {
        // Posts PlaybackFinishRunnable to the UI thread once the script has finished a page
        // change.
        activity.runOnUiThread(new PlaybackFinishRunnable(this));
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

        if (activity.player.getState() == AudioPlayer.STATE_PLAYING) {
            activity.player.seekTo(activity.wordList.get(position).sentenceStart);
            activity.startPlayback();
        } else {

            if (RecordActivity.mode == RecordActivity.MODE_RECORD) {
                if (!((Boolean) activity.recordPlayLayout.getTag()) && !((Boolean) activity.recordIcon.getTag())) {
                    if (activity.repeatThread == null || !activity.repeatThread.running) {
                        activity.player.seekTo(activity.wordList.get(position).sentenceStart);
                        activity.startPlayback();
                        activity.runOnUiThread(new ShowControlsRunnable(this));
                    }
                }
            } else {
                activity.runOnUiThread(new IdleRunnableThree(this));
            }
        }
    }

    @Override
    public void endPageData() {
        // Posts ProgressMaxUpdater to the UI thread after the script has reported its page data.
        activity.runOnUiThread(new ProgressMaxUpdater(this));
    }

}
}
