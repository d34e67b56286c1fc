/*
 * Displays one book chapter as HTML in a WebView and keeps it in step with the chapter's MP3 and a
 * parsed sync-data word list, whose ContentItem entries carry word timings and sentence
 * boundaries. The page's JavaScript reports pagination back through the JavaScriptExtention
 * bridge, filling pageEndIndices and pageStartIndices, and the seek bar, bookmarks, colouring,
 * speed measurement and resume position all map a page number to a word range through those two
 * lists. Button handlers find the next sentenceEnd in the word list, seek the AudioPlayer and
 * start ProgressTrackThread or PageScrollThread, while stopAllPlayback interrupts them. The static
 * currentMode selects behaviour across the handlers, and study state, bookmarks and the last
 * chapter persist in SQLite tables and the "SHORTCUT" preferences. onCreate must load saved data
 * and create the players before initViews, and call loadBookContent last, because each step uses
 * fields set by the one before.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.webkit.WebSettings;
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
import com.jalledex.dev2.jjh.engstudybook_free.data.LastChpterDbHelper;
import com.jalledex.dev2.jjh.engstudybook_free.data.SentenceDbReader;
import com.jalledex.dev2.jjh.engstudybook_free.data.StudyDbHelper;
import com.jalledex.dev2.jjh.engstudybook_free.data.WordDataReader;
import com.jalledex.dev2.jjh.engstudybook_free.dialog.AppDialog;
import com.jalledex.dev2.jjh.engstudybook_free.dialog.FontSizeDialog;
import com.jalledex.dev2.jjh.engstudybook_free.dialog.FourButtonDialog;
import com.jalledex.dev2.jjh.engstudybook_free.dialog.ImageDialog;
import com.jalledex.dev2.jjh.engstudybook_free.dialog.LoadingDialog;
import com.jalledex.dev2.jjh.engstudybook_free.dialog.ReadSpeedResultDialog;
import com.jalledex.dev2.jjh.engstudybook_free.dialog.SearchDialog;
import com.jalledex.dev2.jjh.engstudybook_free.dialog.SettingDialog;
import com.jalledex.dev2.jjh.engstudybook_free.dialog.TimedTextDialog;
import com.jalledex.dev2.jjh.engstudybook_free.dialog.TranslateDialog;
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
import android.content.Intent;
import com.jalledex.dev2.jjh.engstudybook_free.common.JavascriptCallback;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Implements the dialog, click, player, page-change, menu and download callback interfaces itself,
 * so the web view, players, dialogs and menus all call back into this one instance and share its
 * fields.
 */
public class ContentsActivity extends Activity
                          implements DialogInterface.OnDismissListener, View.OnClickListener,
        CompletionListener, PageChanger,
        CompletionListener2, PlayerEventListener,
        MenuListener, DownloadCallback {

    /**
     * Font size used when the "SHORTCUT" preferences hold no "font_size" value.
     */
    final private int defaultFontSize = 16;

    /**
     * Base directory of the chapter files; the media, HTML and sync paths are formed as
     * contentsPath + contentsName + contentsId + extension with no separator added, while
     * recordings go under contentsPath + "/.recode/".
     */
    String contentsPath;
    /**
     * Chapter id; it must parse as an integer, since onCreate, loadBookmarks and toggleBookmark
     * call Integer.parseInt on it.
     */
    String contentsId;
    String contentsName;
    String chapterName;
    /**
     * Category index; it selects an entry of bookMainTabPaths in translatePage and is a key column
     * in the bookmark and last-chapter tables.
     */
    int contentsType;
    /**
     * Word to resume at: taken from the intent or preferences in onCreate, used once by
     * ColorEditor_end to open the page holding it, and overwritten by saveLastChapter with the
     * first word of the current page.
     */
    int wordIndex = 0;

    /**
     * Loaded from a string-array resource in initViews and indexed by contentsType when building
     * the download path in translatePage.
     */
    public String[] bookMainTabPaths;
    private final int firstPage = 0;
    private final int secondPage = 1;
    private int pageOffset = 0;

    /**
     * True from startSpeedMeasure until showMenu; while set, goToPage adds each visited page's
     * word count to speedMeter.
     */
    boolean isMeasuring = false;

    /**
     * When true, the play buttons jump forward to the start of the next sentence instead of
     * resuming at the current position.
     */
    boolean isSentenceMode = false;
    /**
     * Static, so the value outlives a single instance; onCreate resets isRecordEnabled and isDirty
     * to false on each creation.
     */
    public static boolean isRecordEnabled = false;
    /**
     * Set after the first ColorEditor_end callback so the jump to the resume word happens once per
     * onCreate.
     */
    public static boolean isDirty = false;
    public static boolean hasPendingSave = false;

    public static String defaultPageName  = "0701.html";

    /**
     * Used when the timed selection dialog is dismissed, and in image mode to fetch the text of a
     * tapped word.
     */
    WordDataReader wordReader;
    private SentenceDbReader sentenceReader;

    CustomWebView webView;

    AudioPlayer audioPlayer;
    private SimpleAudioPlayer recordPlayer;
    AudioRecorder recorder;

    float playbackSpeed = 1.0f;

    /**
     * Whole document string: asset head, script and style followed by the chapter file and closing
     * tags; buildHtmlWithBookmarks rewrites it in place.
     */
    private String pageHtml;

    /**
     * Tracks playback; startListening interrupts the previous one before starting a new one.
     */
    private ProgressTrackThread listenThread;
    /**
     * Started by startHighlight for one sentence; btnClick and sentenceListenStart read its
     * running flag to refuse a new play while it is active.
     */
    PageScrollThread highlightThread;

    private String pendingText;

    boolean isBookmarked = false;

    /**
     * Its count is the number of pages read and its total the number of words, both fed by
     * recordWordTiming and read by showMenu.
     */
    private Counter speedMeter = new Counter();
    private int lastIndex = -1;

    /**
     * Five columns of this chapter's Study_DB row in ALL_COLUMNS order; element 0 is used as the
     * row _id, and elements 2 and 3 are written back as Study_1 and Study_2.
     */
    public String[] studyStates = new String[5];

    /**
     * Set by changePage when it paused running audio, so syncPlayPosition restarts playback after
     * seeking to the new page.
     */
    boolean autoPlayPending = false;
    boolean htmlEdited = false;

    /**
     * Filled from JavaScript by setPageData. Entry k of pageEndIndices is the word index that
     * closes page k, and entry k of pageStartIndices is the first word of page k + 1; the last
     * page has no entry, so code compares size() with the page number and falls back to the word
     * list's end.
     */
    ArrayList<Integer> pageStartIndices = new ArrayList<Integer>();
    ArrayList<Integer> pageEndIndices = new ArrayList<Integer>();
    /**
     * ContentItem entries from the sync-data parser, one per word, indexed by the same word
     * numbers passed to the page's JavaScript functions.
     */
    ArrayList wordList = new ArrayList();

    /**
     * ChapterProgress rows for this chapter only, replaced wholesale by loadBookmarks after each
     * bookmark change.
     */
    private ArrayList bookmarks = new ArrayList();

    /**
     * Word from which sentence searches start; compare playback moves it past the played sentence,
     * and leaving listen mode resets it to 0.
     */
    int currentWordIndex = 0;
    int highlightedIndex = -1;

    //,0-기본,1-이미지,2-텍스트읽기,3-리스닝플레이,4-리뷰모드, 5-리스닝리코드
    public static int modeHome = 0;
    /**
     * These are the mode ids stored in currentMode; setControlsForMode uses its own 0 to 3
     * numbering for button layouts, not these.
     */
    public static int modeImage = 1;
    public static int modeRead = 2;
    public static int modeListenPlay = 3;
    public static int modeReview = 4;
    public static int modeListenRecord = 5;

    /**
     * Static, so other classes can read the mode; onCreate resets it to modeHome.
     */
    public static int currentMode = modeHome;
    /**
     * These icons and recordPlayLayout carry a Boolean tag used as state: btnClick reads it to
     * block play, loop and next while a recording or record playback is active.
     */
    public ImageView recordIcon;
    public ImageView repeatPlayIcon;
    public ImageView recordPlayIcon;
    public ImageView comparePlayIcon;

    ImageView infoImage;
    SeekBar pageSeekBar;

    private AudioManager audioMgr;
    private Thread timerThread;

    Animation slideAnimation;
    private long startTime, endTime;

    boolean isCounting = false;

    LoadingDialog loadingDialog;
    TimedTextDialog selectDialog;
    ListPopup subMenu;
    WebDialog naverDialog;
    WebDialog googleDialog;
    FontSizeDialog fontSizeDialog;
    TranslateDialog translateDialog;
    SettingDialog settingDialog;
    SearchDialog searchDialog;
    private FourButtonDialog speedDialog;
    WordPopupDialog resultDialog;
    ImageDialog imageDialog;

    /**
     * Each handler is built around this activity; ColorEditor_end posts message 0 to
     * dismissHandler one second after the page finishes colouring.
     */
    Handler uiHandler = new ProgressTextHandler(this);
    Handler dismissHandler = new ContentsDialogDismissHandler(this);
    Handler visibilityHandler = new ContentsVisibilityHandler(this);
    public Handler playbackStateHandler = new ContentsMessageHandler(this);
    public Handler textColorHandler = new ContentsTextColorHandler(this);
    Handler pageLoadHandler = new PageLoadHandler(this);

    private ViewGroup listenLayout;

    TextView playWordInfo;
    private TextView currentPageInfo;
    private ToggleButton bookmarkToggle;
    ToggleButton recordToggle;
    private ToggleButton compareToggle;

    private RelativeLayout recordSetLayout;
    private RelativeLayout compareLayout;
    private RelativeLayout repeatPlayLayout;
    private RelativeLayout comparePlayLayout;
    private RelativeLayout loopPlayLayout;
    private RelativeLayout repeatNextLayout;
    private RelativeLayout recordLayout;
    RelativeLayout recordPlayLayout;
    private RelativeLayout repeatFinishLayout;
    private StreamParser syncParser = new LessonParser();
    /**
     * Passed to requestAudioFocus on every startListening call.
     */
    private AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioFocusListener(this);

    /**
     * onLoadStateChanged and refreshUiState have empty bodies here, so the visible effect is
     * hiding the word and page info labels; beforeExit does the same.
     */
    void hideStatusInfo() {

        onLoadStateChanged(false);
        playWordInfo.setVisibility(RelativeLayout.GONE);
        currentPageInfo.setVisibility(RelativeLayout.GONE);
        refreshUiState(false);
    }

    final void startListening() {
        // Asks any previous tracking thread to stop before a new one is created.
        if( listenThread != null && !listenThread.isInterrupted()) listenThread.interrupt();

        // Playback is started before the new tracking thread is created and started.
        audioPlayer.startPlayback("");

        System.out.println("JJJ ContentsActivity.listenStart()");
        listenThread = new ProgressTrackThread(this);
        listenThread.start();
        // Audio focus is requested on every start, for the music stream with full gain.
        audioMgr.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    /**
     * Rewinds the player, stops the helper threads and recording playback, then clears all word
     * colouring in the page.
     */
    private void resetPlayback() {
        audioPlayer.reset();
        stopAllPlayback();
        webView.loadUrl("javascript:initializeFontStyle()");
    }

    /**
     * Begins a reading-speed test: the current page is counted at once so its words are included,
     * then a timer thread runs until stopSpeedMeasure interrupts it.
     */
    private void startSpeedMeasure() {
        startTime = System.currentTimeMillis();
        speedMeter.reset();
        recordWordTiming(pageSeekBar.getProgress());
        isMeasuring = true;
        refreshUiState(false);
        postToUi(false);
        timerThread = new TimerThread(this);
        timerThread.start();
    }

    /**
     * Trims the info label to the text before its first comma, e.g. "12, 3" becomes "12". Returns
     * true only when it interrupted a live timer, which showMenu uses to decide whether to show a
     * result.
     */
    private boolean stopSpeedMeasure() {
        boolean rtn = false;
        String str = playWordInfo.getText().toString();

        str = stripAfterComma(str);
        playWordInfo.setText(str);

        if( timerThread != null && timerThread.isAlive() && timerThread.isInterrupted() == false ) {
            timerThread.interrupt();
            rtn = true;
        }

        return rtn;
    }

    final void updateSentencePosition() {
        int wordPosition = 0;
        int wordIndex = pageSeekBar.getProgress();

        // The previous page's closing word index is passed, or 0 on the first page; e.g. with
        // pageEndIndices [9, 19] and progress 2 the script gets 19.
        if (wordIndex > 0) wordPosition = pageEndIndices.get(wordIndex - 1);

        AppUtils.logMessage("wordPosition:"+wordPosition);

        webView.loadUrl("javascript:calculationBasicSentencePosition(" + wordPosition+ ")");
    }

    /**
     * Repaints the current page in image mode by restoring each word's stored colorState, then
     * refreshes header and footer colouring in every mode.
     */
    final void refreshPageView() {

        int sPos;
        int ePos;
        ContentItem contentItem;

        if (currentMode == modeImage) {

            int pageNumber = pageSeekBar.getProgress();

            // With pageEndIndices [9, 19], page 1 gives sPos 10 and ePos 19; page 2 has no entry
            // of its own, so ePos becomes wordList.size().
            if (pageNumber > 0) sPos = pageEndIndices.get(pageNumber - 1) + 1;
            else sPos = 0;

            if (pageEndIndices.size() <= pageNumber) ePos = wordList.size();
            else ePos = pageEndIndices.get(pageNumber);

            webView.loadUrl("javascript:readModePageInit()");

            for (int i = sPos; i < ePos; i++) {

                contentItem = (ContentItem)wordList.get(i);
                // Only words with a positive colorState are sent; the page was first reset by
                // readModePageInit.
                if (contentItem.colorState > 0) webView.loadUrl("javascript:readModePageChange(" + i + "," + contentItem.colorState + ")");

            }
        }
        webView.loadUrl("javascript:headerAndFooterColorEditor(" + pageSeekBar.getProgress() + ", true)");
    }

    /**
     * Outside the two listen modes, or in listen-play mode with both the record toggle and record
     * mode off, only resets word styles. Otherwise it resets them and then marks each sentence
     * that has a recording in the .recode folder.
     */
    final void refreshRecordColors() {

        if ((currentMode != modeListenPlay) && currentMode != modeListenRecord) {
            webView.loadUrl("javascript:initializeFontStyle()");

        } else if (!recordToggle.isChecked() && !isRecordEnabled && currentMode != modeListenRecord) {
            webView.loadUrl("javascript:initializeFontStyle()");

        } else {

            File file = new File(contentsPath +"/.recode/");

            webView.loadUrl("javascript:initializeFontStyle()");

            // A missing or unreadable folder leaves only the reset.
            if (file.exists() && file.canRead()) {
                String[] files = file.list();

                if (files.length == 0) {
                    AppUtils.logMessage("MainActivity.initialize() -> not Contents ");

                } else {

                    for (int i = 0; i < files.length; i++) {
                        // Recordings are named by the sentence-end word index, so "42.wav" becomes
                        // recodeColorEditor(42).
                        if (-1 != files[i].indexOf(".wav")) {
                            webView.loadUrl("javascript:recodeColorEditor(" + files[i].replaceAll(".wav", "") + ")");
                        }
                    }
                }
            }
        }
    }

    /**
     * Rewrites pageHtml so each page sits in its own SPAN: it walks the word elements <wd
     * ...>...</wd> in order, counting them, and when the count reaches the next entry of
     * pageEndIndices it closes the open <st> and SPAN and opens a new SPAN carrying screenStart,
     * pageNumber and pageStart before that word. Boundaries must be ascending, because only the
     * next unused entry is compared. Example: with pageEndIndices [2] and pageStartIndices [3],
     * word index 2 is prefixed by a SPAN with screenStart=2 pageNumber=1 pageStart=3.
     */
    final void buildHtmlWithBookmarks() {
        int pageIncrement = 0;
        int wordIndex = 0;

        StringBuilder htmlBuilder;
        int lastWordPos = 0;
        int searchPos = 0;
        int prevEnd = 0;

        htmlBuilder = new StringBuilder();

        for (searchPos = 0; searchPos < pageHtml.length(); ) {
            lastWordPos = pageHtml.indexOf("<wd", searchPos);

            // No more words: from the tail, only the first <SUP>...</SUP> block after the last
            // word is kept (6 is the length of "</SUP>"), and the walk ends.
            if (-1 == lastWordPos) {
                prevEnd = pageHtml.indexOf("<SUP", prevEnd);

                if(-1 != prevEnd ){

                    lastWordPos = pageHtml.indexOf("</SUP>", prevEnd);

                    if(-1 != lastWordPos ){
                        htmlBuilder.append(pageHtml.substring(prevEnd,lastWordPos+6));
                    }

                }

                break;

            } else {

                // The first word copies everything before it, including the head, script and
                // style; later words copy only the text between the previous </wd> and this one.
                if (0 == wordIndex) htmlBuilder.append(pageHtml.substring(0,lastWordPos));
                else htmlBuilder.append(pageHtml.substring(prevEnd,lastWordPos));

                int i1 = pageHtml.indexOf("</wd>", lastWordPos);
                // An unclosed word element stops the walk; text from there on is not copied.
                if (-1 == i1) break;
                String worg = pageHtml.substring(lastWordPos, i1 + "</wd>".length());

                // Skipping past "<wd" lets the next indexOf find the following word; prevEnd marks
                // where the next copied gap begins.
                searchPos = lastWordPos + 4;
                prevEnd = i1 + "</wd>".length();

                if (pageIncrement < pageEndIndices.size()) {
                    if (wordIndex == pageEndIndices.get(pageIncrement)) {
                        worg = worg.replace("<wd", "</st></SPAN>" +
                                "<SPAN " + "screenStart=" +
                                wordIndex + " pageNumber=" +
                                (pageIncrement+1) + " pageStart=" +
                                pageStartIndices.get(pageIncrement) +
                                "><st class=\"wini\"" +
                                "><wd");
                        pageIncrement++;
                        }
                    }
                htmlBuilder.append(worg);
            }

            wordIndex++;
        }

        // Closes the outer Div; the rebuilt page is loaded through the plain data path and
        // htmlEdited records that it was rewritten.
        htmlBuilder.append("</Div>");

        pageHtml = htmlBuilder.toString();
        htmlEdited = true;
        loadHtml(pageHtml,false);
    }

    /**
     * Reads into a buffer sized by available() with a single read, so the result holds only what
     * that one call returns; bytes are decoded with the platform default charset. The stream is
     * closed on success; a null stream or an IOException yields "" after logging.
     */
    private String readStream(InputStream stream){

        String str = "";

        try {

            if(stream != null){

                int available = stream.available();

                byte[] buffer = new byte[available];
                stream.read(buffer);

                str = new String(buffer);

                stream.close();
            }

        }  catch (IOException e) {

            AppUtils.logException(e);

        }

        return str;
    }

    /**
     * Same as readStream but the caller supplies the buffer size, which is cast to int.
     */
    private String readStreamLimited(InputStream stream, long size){

        String str = "";

        try {

            if(stream != null){

                byte[] buffer = new byte[(int)size];
                stream.read(buffer);

                str = new String(buffer);

                stream.close();
            }

        }  catch (IOException e) {

            AppUtils.logException(e);

        }

        return str;
    }

    /**
     * Cuts at the first comma only when it is past index 0; "a,b,c" gives "a", while ",x" is
     * returned whole.
     */
    String stripAfterComma(String input) {

        int pos = input.indexOf(",");

        if (pos > 0) {
            input = input.substring(0, pos);
        }

        return input;
    }

    /**
     * index is a sentence-end word index. If the record toggle is on, recording for that sentence
     * starts first and the record icon switches to its stop state; then a new PageScrollThread is
     * started for the sentence, after interrupting any earlier one.
     */
    private void startHighlight(int index) {

        if( highlightThread != null && !highlightThread.isInterrupted()) highlightThread.interrupt();

        if (recordToggle.isChecked()) {
            recorder.startRecording(contentsPath, index);
            setRecordButton(true);
        }

        highlightThread = new PageScrollThread(this);
        highlightThread.setPageIndex(index);
        highlightThread.start();
    }

    /**
     * loadResource picks CustomWebView.loadPageWithBaseUrl, used by loadBookContent, over
     * loadDataWithBaseURL, used after buildHtmlWithBookmarks; both pass "null" as the base URL and
     * an empty MIME type. Does nothing while webView is unset.
     */
    private void loadHtml(String htmlCode,boolean loadResource){

        if (webView != null) {
            if (loadResource) {
                webView.loadPageWithBaseUrl("null", htmlCode, "", "utf-8", "");
            } else {
                webView.loadDataWithBaseURL("null", htmlCode, "", "utf-8", "");
            }
        }
    }

    /**
     * Colours the word at index (listen modes use the recording colour function), then moves the
     * seek bar at most one page toward that word. Example with pageEndIndices [9, 19]: at progress
     * 0, index 9 is not below 9, so progress becomes 1; at progress 1, index 5 is below 19 and
     * below 9, so progress drops to 0. Synchronized on the activity so two calls cannot interleave
     * the progress check and update.
     */
    void updateTextColor(int index) {

        synchronized (this) {
            if ((currentMode == modeListenPlay) || currentMode == modeListenRecord) {
                webView.loadUrl("javascript:recodetextColorEditor(" + index + ")");
            } else {
                webView.loadUrl("javascript:textColorEditor(" + index + ")");
            }

            if (pageEndIndices.size() <= pageSeekBar.getProgress() || pageEndIndices.get(pageSeekBar.getProgress()) > index) {
                if ( pageSeekBar.getProgress() > 0 && pageEndIndices.get(pageSeekBar.getProgress()-1) > index) {
                    pageSeekBar.setProgress(pageSeekBar.getProgress()-1);
                }
            }
            else {
                pageSeekBar.setProgress(pageSeekBar.getProgress() + 1);
            }
        }
    }

    /**
     * In listen modes the sentence position is sent to the script first; during a speed test the
     * target page's words are counted before moving. skipSeek leaves the seek bar untouched.
     */
    final void goToPage(int page, boolean skipSeek) {
        boolean checked = false;

        if ((currentMode == modeListenPlay) || currentMode == modeListenRecord) {
            updateSentencePosition();
        }

        if (isMeasuring) {
            recordWordTiming(page);
        }

        // Pages 0 to pageEndIndices.size() are accepted; for page > 0 highlightedIndex becomes the
        // closing word of the previous page.
        if (page <= pageEndIndices.size()) {
            if (!skipSeek) {
                pageSeekBar.setProgress(page);
            }

            webView.loadUrl("javascript:pageChange(" + page + ")");

            if (page > 0) {
                int lastIndex = pageEndIndices.get(page - 1);
                highlightedIndex = lastIndex;
            }
        }

        if (currentMode == modeImage) {
            webView.loadUrl("javascript:imageshow()");
        }

        int startIndex = 0;

        if (page != 0) startIndex = pageStartIndices.get(page - 1);
        // A large sentinel stands for no upper bound on the last page, which has no
        // pageStartIndices entry.
        int endIndex = 1000000000;

        if (page < pageStartIndices.size()) endIndex = pageStartIndices.get(page);

        // The bookmark toggle is checked when any saved bookmark's word index lies in [startIndex,
        // endIndex) for this page.
        for (int i = 0; i < bookmarks.size(); i++) {

            if (startIndex <= ((ChapterProgress)bookmarks.get(i)).wordIndex && endIndex > ((ChapterProgress)bookmarks.get(i)).wordIndex) {
                checked = true;

                break;
            }
        }

        bookmarkToggle.setChecked(checked);
    }

    /**
     * Only assigns the static mode; callers follow with updateModeView to refresh the views.
     */
    void setMode(int modeId) {
        currentMode = modeId;
    }

    /**
     * Adds one page and its word count to speedMeter. Example with pageEndIndices [9, 19] and 30
     * words: target 1 gives 19 - 10 = 9; target 2 is the last page, so the upper bound is 29 and
     * 29 - 20 = 9.
     */
    private void recordWordTiming(int target) {

        speedMeter.increment();

        int pageSize = pageEndIndices.size() == target ? wordList.size() - 1 : pageEndIndices.get(target);
        int lower = target > 0 ? pageEndIndices.get(target - 1) + 1 : 0;
        int wordCount = pageSize - lower;

        speedMeter.add(wordCount);
    }

    private void onPlayStateChanged(boolean b) {
    }

    private void onLoadStateChanged(boolean b) {
    }

    final void refreshUiState(boolean mVal){
    }

    /**
     * Posts a ContentsEmptyRunnable carrying the flag to the UI thread, so callers on other
     * threads can use it.
     */
    final void postToUi(final boolean enable) {
        runOnUiThread(new ContentsEmptyRunnable(this,enable));
    }

    /**
     * Builds the page from the chapter file plus the head.txt, Script.text and style.txt assets,
     * shows the loading dialog, then parses the chapter's .syncdata file into wordList. Must run
     * after initViews, since it uses webView and loadingDialog. If the chapter file cannot be
     * opened, the exception is logged and neither the page nor wordList is replaced.
     */
    final void loadBookContent() {
        AssetManager assetManager = getResources().getAssets();

        try {
            InputStream stream = null;

            stream = new FileInputStream(new File(contentsPath + contentsName + contentsId + ".html"));

            pageHtml = readStream(stream);
            stream = assetManager.open("head.txt", AssetManager.ACCESS_BUFFER);

            String head = readStream(stream);
            stream = assetManager.open("Script.text", AssetManager.ACCESS_BUFFER);

            String script = readStream(stream);
            stream = assetManager.open("style.txt", AssetManager.ACCESS_BUFFER);

            String style = readStream(stream);
            // Each piece is padded with a space on both sides before concatenation.
            head = " " + head + " ";
            script = " " + script + " ";
            style = " " + style + " ";

            // The outer Div, body and html are closed after the chapter content.
            pageHtml = head + script + style + pageHtml + "</Div></body></html>";

            loadHtml(pageHtml,true);

            // The transparent window background is set before the dialog is shown.
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            loadingDialog.show();

            stream = new FileInputStream(new File(contentsPath + contentsName + contentsId + ".syncdata"));
            wordList = syncParser.parse(stream);

        } catch (IOException e){
            AppUtils.logException(e);
        }
    }

    /**
     * Creates the dialogs with their cancel and selection listeners, binds views, configures the
     * WebView and builds the sub-menu. The speed dialog and the timed selection dialog report
     * dismissal to onDismiss, which is how a confirmed speed dialog starts a reading test.
     */
    private void initViews() {

        bookMainTabPaths = getResources().getStringArray(R.array.book_maintab_path);

        loadingDialog = new LoadingDialog(this);

        fontSizeDialog = new FontSizeDialog(this);
        fontSizeDialog.setOnCancelListener(new CancelDialogListener(this));
        fontSizeDialog.setListener(new FontSizeSelectListener(this));

        translateDialog = new TranslateDialog(this);
        translateDialog.setOnCancelListener(new ContentsCancelListener(this));
        translateDialog.setListener(new ContentsNoOpMenuListener(this));

        settingDialog = new SettingDialog(this);
        settingDialog.setOnCancelListener(new ContentsPopupCancelListener(this));
        settingDialog.setListener(new ContentsMainMenuListener(this));

        searchDialog = new SearchDialog(this);
        searchDialog.setOnCancelListener(new ContentsMenuCancelListener(this));
        searchDialog.setListener(new SearchSortPreferenceListener(this));

        speedDialog = new FourButtonDialog(this);
        speedDialog.setOnCancelListener(new ContentsOptionCancelListener(this));
        speedDialog.setListener(new ContentsSpeedMenuListener(this));
        speedDialog.setOnDismissListener(this);

        // Both web dialogs get window attributes of the full display width and 90 percent of its
        // height; they differ only in the type argument 2 or 1.
        naverDialog = new WebDialog(this, contentsId, 2);
        WindowManager.LayoutParams lp = naverDialog.getWindow().getAttributes();
        Display display = ((WindowManager)getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        lp.width = (int) (1*width);
        lp.height = (int) (0.9*height);// 높이 설정

        googleDialog = new WebDialog(this, contentsId, 1);
        WindowManager.LayoutParams lp1 = googleDialog.getWindow().getAttributes();
        Display display1 = ((WindowManager)getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size1 = new Point();
        display1.getSize(size1);
        int width1 = size1.x;
        int height1 = size1.y;
        lp1.width = (int) (1*width1);
        lp1.height = (int) (0.9*height1);// 높이 설정

        selectDialog = new TimedTextDialog(this);
        selectDialog.setOnDismissListener(this);

        playWordInfo = ((TextView)findViewById(R.id.txtPlayWordInfo));
        currentPageInfo = ((TextView)findViewById(R.id.txtCurrentPageInfo));
        listenLayout = ((ViewGroup)findViewById(R.id.layoutListenPlay));
        bookmarkToggle = ((ToggleButton)findViewById(R.id.btn_Bookmark));
        recordToggle = ((ToggleButton)findViewById(R.id.btnRecordset));
        compareToggle = ((ToggleButton)findViewById(R.id.btnCompareicon));

        recordSetLayout = ((RelativeLayout)findViewById(R.id.btnRecordset_));
        compareLayout = ((RelativeLayout)findViewById(R.id.btnCompare));
        repeatPlayLayout = (RelativeLayout)findViewById(R.id.btnRepeatPlay);
        comparePlayLayout = (RelativeLayout)findViewById(R.id.btnComparePlay);
        loopPlayLayout = (RelativeLayout)findViewById(R.id.btnLoopPlay);
        repeatNextLayout = (RelativeLayout)findViewById(R.id.btnRepeatNext);
        recordLayout = (RelativeLayout)findViewById(R.id.btnRecord);
        recordPlayLayout = (RelativeLayout)findViewById(R.id.btnRecordplay);
        // Tags start false because btnClick and other handlers cast them to Boolean and test them
        // directly.
        recordPlayLayout.setTag(false);

        repeatFinishLayout = (RelativeLayout)findViewById(R.id.btnRepeatFinish);
        recordIcon = (ImageView)findViewById(R.id.btnRecordicon);
        recordIcon.setTag(false);
        repeatPlayIcon = (ImageView)findViewById(R.id.btnRepeatPlayicon1);
        repeatPlayIcon.setTag(false);
        recordPlayIcon = (ImageView)findViewById(R.id.btnRecordplayicon);
        comparePlayIcon = (ImageView)findViewById(R.id.btnComparePlayicon);

        pageSeekBar = (SeekBar)findViewById(R.id.seekBar);
        // Seek bar changes are handled by ContentsSeekBarListener.
        pageSeekBar.setOnSeekBarChangeListener(new ContentsSeekBarListener(this));

        findViewById(R.id.btnListenPlay).setOnClickListener(this);

        webView = (CustomWebView)findViewById(R.id.webView);

        webView.setWebViewClient(new ContentsWebViewClient(this));
        webView.setWebChromeClient(new ContentsWebChromeClient(this));
        // Page-swipe callbacks from the custom view arrive at changePage.
        webView.setPageChangerListener(this);

        SharedPreferences pref = getSharedPreferences("SHORTCUT", MODE_PRIVATE);

        //인포 이미지
        infoImage = ((ImageView)findViewById(R.id.info_img));
        infoImage.setOnClickListener(new ContentsHideViewClickListener(this));
        // The info image appears only on the first launch: the flag defaults to true and is
        // committed as false the first time it is read.
        if(pref.getBoolean("info", true)){
            SharedPreferences.Editor e = pref.edit();
            e.putBoolean("info", false);
            e.commit();
            infoImage.setVisibility(RelativeLayout.VISIBLE);
        }

        // Font size comes from the same "SHORTCUT" preferences file.
        int fontSz = pref.getInt("font_size", defaultFontSize);

        final WebSettings mWebSet = webView.getSettings();
        mWebSet.setDefaultFontSize(fontSz);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setFocusable(true);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        // Page scripts call JavaScriptExtention methods under the name "android"; JavaScript is
        // enabled just above for that.
        webView.addJavascriptInterface(new JavaScriptExtention(this), "android");

        updateModeView();
        // The sub-menu entries are taken from a string-array resource in order.
        ArrayList list = new ArrayList();
        String[] submenu = getResources().getStringArray(R.array.submenu_Title);
        for (int i = 0; i < submenu.length; i++) {
            list.add(submenu[i]);
        }
        subMenu = new ListPopup(this, list, R.layout.menu_sub, (new ContentsMenuItemClickListener(this)));
    }

    /**
     * Adjusts the seek bar, info label and word styles for the current mode; the two listen modes
     * have no branch here, so their views are left as they are.
     */
    private void updateModeView() {
        if (currentMode == modeImage) {
            pageSeekBar.setVisibility(RelativeLayout.VISIBLE);
            playWordInfo.setVisibility(RelativeLayout.GONE);

            refreshPageView();
            webView.loadUrl("javascript:imageshow()");
        } else if (currentMode == modeHome) {

            playWordInfo.setVisibility(RelativeLayout.VISIBLE);

        }   else if (currentMode == modeRead) {

            playWordInfo.setVisibility(RelativeLayout.VISIBLE);
            webView.loadUrl("javascript:initializeFontStyle()");

        } else if (currentMode == modeReview) {

            playWordInfo.setVisibility(RelativeLayout.GONE);
            webView.loadUrl("javascript:initializeFontStyle()");
        }

        updateMode();
    }

    final void beforeExit() {

        onLoadStateChanged(false);
        playWordInfo.setVisibility(RelativeLayout.GONE);
        currentPageInfo.setVisibility(RelativeLayout.GONE);
        refreshUiState(false);
    }

    @Override
    public void onMissing() {
    }

    /**
     * modeId is a button layout: 0 shows play, loop and next; 1 adds record and record playback; 2
     * shows only the record button; 3 shows compare and compare-play. reset is honoured only for
     * layouts 0 and 1, while 2 and 3 always reset the play and record buttons. Background
     * drawables are chosen so the visible row is drawn as left, middle and right pieces.
     */
    public void setControlsForMode(int modeId, boolean reset) {
        switch (modeId) {
            case 0:
                recordSetLayout.setVisibility(RelativeLayout.GONE);
                compareLayout.setVisibility(RelativeLayout.GONE);

                repeatPlayLayout.setVisibility(RelativeLayout.VISIBLE);
                repeatPlayLayout.setBackgroundResource(R.drawable.btn_read_bg_left);

                comparePlayLayout.setVisibility(RelativeLayout.GONE);

                if (reset) {
                    setPlayButton(false);
                    setRecordButton(false);
                }

                loopPlayLayout.setVisibility(RelativeLayout.VISIBLE);
                repeatNextLayout.setVisibility(RelativeLayout.VISIBLE);
                repeatNextLayout.setBackgroundResource(R.drawable.btn_read_bg_right);
                recordLayout.setVisibility(RelativeLayout.GONE);
                recordPlayLayout.setVisibility(RelativeLayout.GONE);
                break;
            case 1:

                recordSetLayout.setVisibility(RelativeLayout.GONE);
                compareLayout.setVisibility(RelativeLayout.GONE);

                repeatPlayLayout.setVisibility(RelativeLayout.VISIBLE);
                repeatPlayLayout.setBackgroundResource(R.drawable.btn_read_bg_left);

                comparePlayLayout.setVisibility(RelativeLayout.GONE);

                if (reset) {
                    setPlayButton(false);
                    setRecordButton(false);
                }

                loopPlayLayout.setVisibility(RelativeLayout.VISIBLE);
                repeatNextLayout.setVisibility(RelativeLayout.VISIBLE);
                repeatNextLayout.setBackgroundResource(R.drawable.btn_read_bg_middle);

                recordLayout.setVisibility(RelativeLayout.VISIBLE);
                recordLayout.setBackgroundResource(R.drawable.btn_read_bg_middle);
                recordPlayLayout.setVisibility(RelativeLayout.VISIBLE);
                break;
            case 2:

                recordSetLayout.setVisibility(RelativeLayout.GONE);
                compareLayout.setVisibility(RelativeLayout.GONE);
                repeatPlayLayout.setVisibility(RelativeLayout.GONE);
                comparePlayLayout.setVisibility(RelativeLayout.GONE);
                setPlayButton(false);
                setRecordButton(false);
                loopPlayLayout.setVisibility(RelativeLayout.GONE);
                repeatNextLayout.setVisibility(RelativeLayout.GONE);

                recordLayout.setVisibility(RelativeLayout.VISIBLE);
                recordLayout.setBackgroundResource(R.drawable.btn_read_bg);
                recordPlayLayout.setVisibility(RelativeLayout.GONE);
                break;
            case 3:

                recordSetLayout.setVisibility(RelativeLayout.GONE);
                compareLayout.setVisibility(RelativeLayout.VISIBLE);

                repeatPlayLayout.setVisibility(RelativeLayout.GONE);

                comparePlayLayout.setVisibility(RelativeLayout.VISIBLE);

                setPlayButton(false);
                setRecordButton(false);

                loopPlayLayout.setVisibility(RelativeLayout.GONE);
                repeatNextLayout.setVisibility(RelativeLayout.GONE);
                recordLayout.setVisibility(RelativeLayout.GONE);
                recordPlayLayout.setVisibility(RelativeLayout.GONE);

                break;
            default:
                break;
        }
    }

    /**
     * When check is true it inserts a bookmark for the current page; otherwise it deletes each
     * bookmark whose word index lies on the current page. The in-memory list is reloaded in both
     * cases.
     */
    public void toggleBookmark(Boolean check) {

        BookmarkDbHelper dbHelper = new BookmarkDbHelper(this);
        ContentValues values = new ContentValues();

        if (check) {

            StringBuilder bookmarkText = new StringBuilder();
            int pageIndex = pageSeekBar.getProgress();
            int startIndex = 0;

            // first word of the page whose start time equals its replay time
            if (pageIndex > 0) {
                for (int j = pageStartIndices.get(pageIndex - 1); j < wordList.size(); j++) {
                    ContentItem item = (ContentItem) wordList.get(j);
                    if (item.startTime == item.sentenceStart) {
                        startIndex = j;
                        break;
                    }
                }
            }

            // The bookmark text is the words from startIndex through the next sentenceEnd, each
            // followed by a space.
            for (int j = startIndex; j < wordList.size(); j++) {
                ContentItem item = (ContentItem) wordList.get(j);
                bookmarkText.append(item.text + " ");
                if (item.sentenceEnd) {
                    break;
                }
            }

            values.put("Category_", contentsType);
            values.put("Book_", contentsName);
            // Chapter is stored as an integer, matching the parsed value loadBookmarks queries
            // with.
            values.put("Chapter_", Integer.parseInt(contentsId));
            values.put("Chapter_text", chapterName);
            values.put("Bookmark_text", bookmarkText.toString());
            values.put("Index_", startIndex);
            dbHelper.getReadableDatabase().insertOrThrow("Bookmark_DB", null, values);

        } else {

            int pageIndex = pageSeekBar.getProgress();
            int endIndex = 1000000000;
            int startIndex = pageIndex != 0 ? pageStartIndices.get(pageIndex - 1) : 0;

            if (pageIndex < pageStartIndices.size()) endIndex = pageStartIndices.get(pageIndex);

            for (int i = 0; i < bookmarks.size(); i++) {
                ChapterProgress bookmark = (ChapterProgress) bookmarks.get(i);
                if (startIndex <= bookmark.wordIndex && endIndex > bookmark.wordIndex) {
                    // Deletes by _id, so several bookmarks on one page are all removed.
                    dbHelper.getReadableDatabase().delete("Bookmark_DB", "_id=\"" + bookmark.id + "\"", null);
                }
            }
        }

        dbHelper.close();
        loadBookmarks();
    }

    @Override
    public void onMountFailed(String path, int state) {

    }

    /**
     * Called for page swipes. Running audio is paused and autoPlayPending set, so syncPlayPosition
     * restarts playback on the new page; the page index is kept between 0 and the seek bar
     * maximum.
     */
    @Override
    public void changePage(boolean forward) {

        if (audioPlayer.getState() == AudioPlayer.STATE_PLAYING) {
            audioPlayer.pause();

            stopAllPlayback();
            autoPlayPending = true;
        }

        int currentIndex = pageSeekBar.getProgress();

        if (forward && currentIndex < pageSeekBar.getMax()) {
            currentIndex++;
            pageSeekBar.setProgress(currentIndex);

        } else if (!forward && currentIndex > 0) {
            currentIndex--;
            pageSeekBar.setProgress(currentIndex);
        }

        refreshPageView();
        syncPlayPosition();
    }

    @Override
    public void onMounted() {

    }

    /**
     * The tag mirrors the drawable so other handlers can tell whether recording is active.
     */
    public void setRecordButton(boolean active) {

        if( active ) {
            recordIcon.setBackgroundResource(R.drawable.btn_read_rec_end);
            recordIcon.setTag(true);
        }
        else {
            recordIcon.setBackgroundResource(R.drawable.btn_read_rec_start);
            recordIcon.setTag(false);
        }
    }

    /**
     * Dispatches toolbar clicks by view id. Almost every case returns; only the record-set cases
     * break out to the shared refresh at the end.
     */
    public void btnClick(View view) {
        int nextStart = 0;

        switch (view.getId()) {
            case R.id.btn_menu:
                subMenu.showAnchored(view, 1);
                return;
            case R.id.btn_Bookmark:
                toggleBookmark(((ToggleButton) view).isChecked());
                return;
            case R.id.btnCompare:
                compareToggle.setChecked(!compareToggle.isChecked());
                return;
            // Colours are refreshed while the toggle still holds its old state, then it is
            // flipped; outside record mode, layout 1 with the recording buttons is shown when it
            // becomes checked, otherwise layout 0.
            case R.id.btnRecordset_:
                refreshRecordColors();
                refreshRecordToggle();
                recordToggle.setChecked(!recordToggle.isChecked());
                if (!isRecordEnabled) {
                    if (recordToggle.isChecked()) {
                        setControlsForMode(1, false);
                        break;
                    }
                    setControlsForMode(0, false);
                }
                break;
            case R.id.btnRecordset:
                break;
            case R.id.btnRepeatPlay:
                // Ignored while record playback or recording is active; a press during playback
                // acts as pause.
                if (!(Boolean) recordPlayLayout.getTag() && !(Boolean) recordIcon.getTag()) {
                    if (audioPlayer.getState() == AudioPlayer.STATE_PLAYING) {
                        audioPlayer.pause();
                        setPlayButton(false);
                        stopAllPlayback();
                        return;
                    }
                    // A running highlight thread blocks a new start.
                    if (highlightThread != null && highlightThread.running) {
                        return;
                    }
                    if (currentMode == modeListenPlay && currentWordIndex >= wordList.size() - 1) {
                        Toast.makeText(this, R.string.str_last_word, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Playback that has not reached the first word starts at it; in sentence mode
                    // it jumps to the start of the sentence after the one holding
                    // currentWordIndex. Example: with currentWordIndex 5, the first sentenceEnd at
                    // 8 and 20 words, the seek target is word 9's startTime; if the sentence end
                    // is the last word, nextStart stays 0 and no seek happens.
                    if (audioPlayer.getCurrentPosition() <= ((ContentItem) wordList.get(0)).startTime) {
                        audioPlayer.seekTo(((ContentItem) wordList.get(0)).startTime);
                    } else if (isSentenceMode) {
                        int index = currentWordIndex;
                        while (index < wordList.size()) {
                            if (!((ContentItem) wordList.get(index)).sentenceEnd) {
                                index++;
                                continue;
                            }
                            if (index + 1 < wordList.size()) {
                                index++;
                                nextStart = ((ContentItem) wordList.get(index)).startTime;
                            }
                            break;
                        }
                        if (nextStart != 0) {
                            refreshRecordColors();
                            audioPlayer.seekTo(nextStart);
                        }
                    }
                    startListening();
                    setPlayButton(true);
                }
                return;
            case R.id.btnComparePlay:
                // Order of checks: main audio playing pauses it, recording playing pauses it,
                // recording paused resumes it.
                if (audioPlayer.getState() == AudioPlayer.STATE_PLAYING) {
                    audioPlayer.pause();
                    setPlayButton(false);
                    stopAllPlayback();
                    return;
                }
                if (recordPlayer.getState() == AudioPlayer.STATE_PLAYING) {
                    recordPlayer.pause();
                    setPlayButton(false);
                    return;
                }
                if (recordPlayer.getState() == AudioPlayer.STATE_PAUSED) {
                    recordPlayer.resume();
                    setPlayButton(true);
                    return;
                }
                // With compare on, plays the recording of the first sentence at or after
                // currentWordIndex that has a file and colours it; sentences without a file are
                // skipped, and a missing .recode folder ends the search.
                if (compareToggle.isChecked()) {
                    for (int index = currentWordIndex; index < wordList.size(); index++) {
                        if (((ContentItem) wordList.get(index)).sentenceEnd) {
                            if (!new File(contentsPath + "/.recode/").isDirectory()) {
                                return;
                            }
                            String fileName = contentsPath + "/.recode/" + index + ".wav";
                            if (new File(fileName).exists()) {
                                recordPlayer.prepare(fileName);
                                webView.loadUrl("javascript:recodesentenceColorEditor(" + index + ")");
                                setPlayButton(true);
                                // currentWordIndex moves past the played sentence so the next
                                // compare press plays the following one.
                                currentWordIndex = index + 1;
                                return;
                            }
                        }
                    }
                    return;
                }
                // Without compare, the same start-or-next-sentence logic as btnRepeatPlay, but
                // without its record and thread guards.
                if (audioPlayer.getCurrentPosition() <= ((ContentItem) wordList.get(0)).startTime) {
                    audioPlayer.seekTo(((ContentItem) wordList.get(0)).startTime);
                } else if (isSentenceMode) {
                    int index = currentWordIndex;
                    while (index < wordList.size()) {
                        if (!((ContentItem) wordList.get(index)).sentenceEnd) {
                            index++;
                            continue;
                        }
                        if (index + 1 < wordList.size()) {
                            index++;
                            nextStart = ((ContentItem) wordList.get(index)).startTime;
                        }
                        break;
                    }
                    if (nextStart != 0) {
                        refreshRecordColors();
                        audioPlayer.seekTo(nextStart);
                    }
                }
                startListening();
                setPlayButton(true);
                return;
            case R.id.btnLoopPlay:
                if (!(Boolean) recordPlayLayout.getTag() && !(Boolean) recordIcon.getTag()) {
                    refreshRecordColors();
                    // Replays the sentence containing currentWordIndex from its sentenceStart.
                    audioPlayer.seekTo(((ContentItem) wordList.get(currentWordIndex)).sentenceStart);
                    startListening();
                    setPlayButton(true);
                }
                return;
            case R.id.btnRepeatNext:
                if (currentMode == modeListenPlay && currentWordIndex >= wordList.size() - 1) {
                    Toast.makeText(this, R.string.str_last_word, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!(Boolean) recordPlayLayout.getTag() && !(Boolean) recordIcon.getTag()) {
                    // Position 0 means nothing has played yet, so playback starts at the first
                    // word.
                    if (audioPlayer.getCurrentPosition() == 0) {
                        audioPlayer.seekTo(((ContentItem) wordList.get(0)).startTime);
                        startListening();
                        setPlayButton(true);
                        return;
                    }
                    int index = currentWordIndex;
                    while (index < wordList.size()) {
                        if (!((ContentItem) wordList.get(index)).sentenceEnd) {
                            index++;
                            continue;
                        }
                        if (index + 1 < wordList.size()) {
                            index++;
                            nextStart = ((ContentItem) wordList.get(index)).startTime;
                        }
                        break;
                    }
                    // When the current sentence is the last one, nextStart stays 0 and the press
                    // does nothing.
                    if (nextStart != 0) {
                        refreshRecordColors();
                        audioPlayer.seekTo(nextStart);
                        startListening();
                        setPlayButton(true);
                    }
                    return;
                }
                return;
            case R.id.btnRecord:
                // In listen-play mode with record mode off and no playback shown as active, this
                // records the next sentence.
                if (currentMode == modeListenPlay && !isRecordEnabled && !(Boolean) recordPlayLayout.getTag()
                        && !(Boolean) repeatPlayIcon.getTag()) {
                    startRecording();
                    return;
                }
                // In record mode the first press turns the toggle on and plays the next sentence;
                // a second press stops everything and rewinds audio, word index and seek bar to
                // the start.
                if (currentMode == modeListenPlay && isRecordEnabled) {
                    if (!recordToggle.isChecked()) {
                        recordToggle.setChecked(true);
                        playNextSentence();
                        return;
                    }
                    refreshRecordColors();
                    recordToggle.setChecked(false);
                    setRecordButton(false);
                    setPlayButton(false);
                    stopSpeedMeasure();
                    if (audioPlayer.getState() == AudioPlayer.STATE_PLAYING) {
                        audioPlayer.pause();
                    }
                    stopAllPlayback();
                    audioPlayer.seekTo(0);
                    currentWordIndex = 0;
                    pageSeekBar.setProgress(0);
                }
                return;
            case R.id.btnRecordplay:
                // Unlike compare-play, only the first sentence end at or after currentWordIndex is
                // tried; if its recording is missing, the press does nothing.
                if (!(Boolean) recordPlayLayout.getTag() && !(Boolean) recordIcon.getTag()
                        && !(Boolean) repeatPlayIcon.getTag()) {
                    for (int index = currentWordIndex; index < wordList.size(); index++) {
                        if (((ContentItem) wordList.get(index)).sentenceEnd) {
                            if (new File(contentsPath + "/.recode/").isDirectory()) {
                                String fileName = contentsPath + "/.recode/" + index + ".wav";
                                if (new File(fileName).exists()) {
                                    recordPlayer.prepare(fileName);
                                    setListenButton(true);
                                    webView.loadUrl("javascript:recodesentenceColorEditor(" + index + ")");
                                    return;
                                }
                            }
                            return;
                        }
                    }
                    return;
                }
                return;
            case R.id.btnRepeatFinish:
                // Leaves listen mode for read mode, stopping measurement and playback and
                // rewinding to the first word and page.
                setMode(modeRead);
                updateModeView();
                stopSpeedMeasure();
                refreshUiState(true);
                if (audioPlayer.getState() == AudioPlayer.STATE_PLAYING) {
                    audioPlayer.pause();
                }
                stopAllPlayback();
                audioPlayer.seekTo(0);
                currentWordIndex = 0;
                webView.loadUrl("javascript:initializeFontStyle()");
                updateModeView();
                if (currentMode == modeHome) {
                    resetPlayback();
                    postToUi(true);
                }
                pageSeekBar.setProgress(0);
                return;
            default:
                return;
        }
        // Reached only from the cases that break.
        refreshRecordColors();
        refreshRecordToggle();
    }

    @Override
    public void onPlayerStop() {
    }

    /**
     * recordPlayLayout's tag marks record playback as active; btnClick and sentenceListenStart
     * check it.
     */
    public void setListenButton(boolean active) {
        if (active) {
            recordPlayLayout.setTag(true);
            recordPlayIcon.setBackgroundResource(R.drawable.btn_read_pause);
        } else {
            recordPlayLayout.setTag(false);
            recordPlayIcon.setBackgroundResource(R.drawable.btn_read_listen);
        }
    }

    @Override
    public void onPlayerComplete() {
        // Clears word colouring once the main audio has finished.
        refreshUiState(true);
        webView.loadUrl("javascript:initializeFontStyle()");
    }

    /**
     * In listen-play mode the repeat-play icon and its tag are switched; in other modes only the
     * compare-play icon's drawable changes.
     */
    public void setPlayButton(boolean active) {
        if (active) {
            if(currentMode == modeListenPlay) {
                repeatPlayIcon.setBackgroundResource(R.drawable.btn_read_pause);
                repeatPlayIcon.setTag(true);
            }
            else {
                comparePlayIcon.setBackgroundResource(R.drawable.btn_read_pause);
            }
        }
        else {
            if(currentMode == modeListenPlay) {
                repeatPlayIcon.setBackgroundResource(R.drawable.btn_read_play);
                repeatPlayIcon.setTag(false);
            }
            else {
                comparePlayIcon.setBackgroundResource(R.drawable.btn_read_play);
            }
        }
    }

    /**
     * Menu callback that also ends a running speed test and reports words per minute as words /
     * seconds * 60. Example: 300 words in 120 s gives 300 / 120 * 60 = 150. The result is shown
     * only when stopSpeedMeasure actually interrupted the timer.
     */
    @Override
    public void showMenu() {
        endTime = System.currentTimeMillis();

        long elapsed = endTime - startTime;
        if (isMeasuring) {
            isMeasuring = false;
            if (stopSpeedMeasure()) {
                float pageCount = speedMeter.getCount();
                float wordCount = speedMeter.getTotal();

                refreshUiState(true);
                postToUi(true);

                ReadSpeedResultDialog dialog = new ReadSpeedResultDialog(this);
                dialog.showResult("속도 측정 결과", "읽기 속도 : 분당  "+(int) (wordCount / (elapsed / 1000.0f) * 60.0f)+"단어\r\n" +
                        "단어 수 : "+(int)wordCount+"("+(int)pageCount+"페이지)\r\n" +
                        "시간 : "+(elapsed / 1000.0f)+"초");
            }
        }


    }

    @Override
    public void onRecordPlayStop() {

    }

    @Override
    public void onRecordPlayComplete() {


        // Resets the record-play button and recording colours; outside listen-record mode nothing
        // else happens.
        setListenButton(false);
        recordPlayIcon.setBackgroundResource(R.drawable.btn_read_listen);
        refreshRecordColors();

        if(currentMode != modeListenRecord) return;

            // In compare mode it chains to the next sentence that has a recording; otherwise the
            // next original sentence is played.
            if( compareToggle.isChecked() ) {
                int index = currentWordIndex;
                boolean rtn = false;
                ContentItem item;
                while( index < wordList.size() ) {
                    item = (ContentItem)wordList.get(index);
                    if( item.sentenceEnd == true ) {
                        if( new File(contentsPath + "/.recode/").isDirectory() == false ) {
                            break;
                        }
                        String fileName = contentsPath + "/.recode/" + index + ".wav";
                        if( new File(fileName).exists() == true ) {
                            recordPlayer.prepare(fileName);
                            setListenButton(true);
                            webView.loadUrl("javascript:recodesentenceColorEditor(" + index + ")");
                            rtn = true;
                            currentWordIndex = index + 1;
                            // Progress advances one page when the recorded sentence ends at or
                            // past the current page's closing index.
                            if( pageEndIndices.size() > pageSeekBar.getProgress() && pageEndIndices.get(pageSeekBar.getProgress()) <= index ) {
                                pageSeekBar.setProgress(pageSeekBar.getProgress() + 1);
                            }
                            break;
                        }
                    }
                    index++;
                }

                if( rtn == false ) {
                    // No recording left: the seek bar returns to the first page.
                    pageSeekBar.setProgress( 0);
                }
            }
            else{
                playNextSentence();
            }
    }

    /**
     * Toggles the listen controls; showing them pauses audio and stops the helper threads, hiding
     * them leaves playback as it is.
     */
    @Override
    public void onTap() {
        refreshUiState(true);

        if( listenLayout.getVisibility() == RelativeLayout.GONE ) {
            listenLayout.setVisibility(RelativeLayout.VISIBLE);
            audioPlayer.pause();
            stopAllPlayback();
        }
        else {
            listenLayout.setVisibility(RelativeLayout.GONE);
        }
    }

    protected void loadSavedData() {
        loadStudyState();
        loadBookmarks();
    }

    /**
     * Looks up the Study_DB row whose content_id is the last segment of contentsPath and copies
     * its first five columns; with no row, studyStates keeps its previous values, so
     * saveStudyState inserts instead of updating.
     */
    public void loadStudyState() {
        StudyDbHelper dbHelper = new StudyDbHelper(this);
        SQLiteDatabase openHelper = dbHelper.getReadableDatabase();

        Cursor cursor = openHelper.query("Study_DB",
                StudyDbHelper.ALL_COLUMNS,
                "content_id = ?",
                new String[]{AppUtils.lastToken(contentsPath,"/")},
                null,
                null,
                null);
        if( cursor.getCount() > 0){
            cursor.moveToFirst();

            studyStates[0] = cursor.getString(0);
            studyStates[1] = cursor.getString(1);
            studyStates[2] = cursor.getString(2);
            studyStates[3] = cursor.getString(3);
            studyStates[4] = cursor.getString(4);
        }

        cursor.close();
        dbHelper.close();
    }

    /**
     * Stores the current chapter under the keys onCreate reads when started without CONTENTS_PATH,
     * so the chapter can be reopened; the key spellings must stay identical to those there. The
     * word saved is the first word of the current page, or 0 on page 0.
     */
    public void saveLastChapter() {

        SharedPreferences pref = getSharedPreferences("SHORTCUT", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("CONTENTS_PATH", contentsPath);
        editor.putString("CONTENTS_ID", contentsId);
        editor.putString("CONTENTS_NAME", contentsName);
        editor.putInt("CONTENTS_TYPE", contentsType);
        editor.putString("CHAPTTER_NAME", chapterName);

        int pageIndex = pageSeekBar.getProgress();
        if(pageIndex != 0){
            pageIndex = pageStartIndices.get(pageIndex - 1) ;
        }

        this.wordIndex = pageIndex;

        editor.putInt("WORD", this.wordIndex);
        editor.commit();

        // LastChpter_DB keeps one chapter per category and book: an existing row is updated by the
        // _id of the last row the cursor returned, otherwise a row is inserted.
        LastChpterDbHelper dbHelper = new LastChpterDbHelper(this);
        SQLiteDatabase openHelper = dbHelper.getReadableDatabase();
        Cursor settingCursor = openHelper.query("LastChpter_DB",
                LastChpterDbHelper.ALL_COLUMNS,
                "Category_ = ? and Book_ = ?",
                new String[]{"" + contentsType, contentsName},
                null,
                null,
                null);

        ContentValues values = new ContentValues();
        int count = 0;

        if (settingCursor.getCount() > 0) {

            while (settingCursor.moveToNext()) {
                count = settingCursor.getInt(0);
            }

            values.put("Chapter_", contentsId);
            values.put("Word_", wordIndex);

            String where = "_id = " + count;
            openHelper.update("LastChpter_DB", values, where, null);

        } else {

            values.put("Category_", contentsType);
            values.put("Book_", contentsName);
            values.put("Chapter_", contentsId);
            values.put("Word_", wordIndex);

            openHelper.insertOrThrow("LastChpter_DB", null, values);
        }

        settingCursor.close();
        dbHelper.close();
    }

    /**
     * Saves the last chapter, then updates the Study_DB row whose _id is studyStates[0] when that
     * is non-empty, or inserts a new row; empty Study values are stored as "false".
     */
    public void saveStudyState() {

        saveLastChapter();

        StudyDbHelper dbHelper = new StudyDbHelper(this);
        SQLiteDatabase openHelper = dbHelper.getReadableDatabase();
        ContentValues values = new ContentValues();

        //update
        String contentsId = AppUtils.lastToken(contentsPath,"/");
        // The local contentsId above is the last segment of contentsPath and shadows the
        // chapter-id field.
        if (studyStates[0] != null && studyStates[0].isEmpty() == false) {

            values.put("content_id", contentsId);

            if (studyStates[2] != null && studyStates[2].isEmpty() == false) {
                values.put("Study_1", studyStates[2]);
            } else {
                values.put("Study_1", "false");
            }

            if (studyStates[3] != null && studyStates[3].isEmpty() == false) {
                values.put("Study_2", studyStates[3]);
            } else {
                values.put("Study_2", "false");
            }

            if (isBookmarked) {
                values.put("Bookmark", "true");
            } else {
                values.put("Bookmark", "false");
            }

            String where = "_id = " + studyStates[0];
            openHelper.update("Study_DB", values, where, null);
        }
        else{

            values.put("content_id", contentsId);

            if (studyStates[2] != null && studyStates[2].isEmpty() == false) {
                values.put("Study_1", studyStates[2]);
            } else {
                values.put("Study_1", "false");
            }

            if (studyStates[3] != null && studyStates[3].isEmpty() == false) {
                values.put("Study_2", studyStates[3]);
            } else {
                values.put("Study_2", "false");
            }

            if (isBookmarked) {
                values.put("Bookmark", "true");
            } else {
                values.put("Bookmark", "false");
            }

            openHelper.insertOrThrow("Study_DB", null, values);
        }

        dbHelper.close();
    }

    public void updateMode() {

        if(currentMode != modeHome && currentMode != modeImage && currentMode != modeRead){
        }
    }

    /**
     * Replaces bookmarks with this chapter's rows, reading columns by position in ALL_COLUMNS
     * order. The chapter argument is parsed and reprinted, so "07" is queried as "7", matching the
     * integer toggleBookmark stores.
     */
    public void loadBookmarks() {
        BookmarkDbHelper dbHelper = new BookmarkDbHelper(this);
        SQLiteDatabase openHelper = dbHelper.getReadableDatabase();

        Cursor settingCursor = openHelper.query("Bookmark_DB", BookmarkDbHelper.ALL_COLUMNS,
                "Category_ = ? and Book_ = ? and Chapter_ = ?",
                new String[]{"" + contentsType, contentsName, "" + Integer.parseInt(contentsId)},
                null, null, null);

        bookmarks = new ArrayList();

        while (settingCursor.moveToNext()) {

            ChapterProgress bookmark = new ChapterProgress();

            bookmark.id = settingCursor.getInt(0);
            bookmark.category = settingCursor.getInt(1);
            bookmark.book = settingCursor.getString(2);
            bookmark.chapter = settingCursor.getInt(3);
            bookmark.chapterText = settingCursor.getString(4);
            bookmark.bookmarkText = settingCursor.getString(5);
            bookmark.wordIndex = settingCursor.getInt(6);

            bookmarks.add(bookmark);
        }

        settingCursor.close();
        dbHelper.close();
    }

    /**
     * Moves the player to the first sentence start at or after the current page's first word, or 0
     * on page 0, and records that word in highlightedIndex. A prepared player is marked paused so
     * a later play press resumes from this position; a pending auto-play from changePage restarts
     * here.
     */
    public void syncPlayPosition() {
        int startOffset = 0;
        int pageIndex = pageSeekBar.getProgress();

        if (pageIndex > 0) {
            for (int j = pageStartIndices.get(pageIndex - 1); j < wordList.size(); j++) {

                ContentItem item = (ContentItem)wordList.get(j);
                if (item.startTime == item.sentenceStart) {
                    startOffset = item.startTime;
                    highlightedIndex = j;
                    break;
                }
            }
        }

        audioPlayer.setPosition(startOffset);

        if (audioPlayer.getState() == AudioPlayer.STATE_PREPARED){
            audioPlayer.setState(AudioPlayer.STATE_PAUSED);
        }

        if(autoPlayPending){
            startListening();
            autoPlayPending = false;
        }
    }

    /**
     * In home, image, read and review modes it leaves the activity, stopping audio and helper
     * threads and saving study state; in the listen modes it returns to read mode and rewinds
     * instead.
     */
    @Override
    public void onBackPressed() {
        if (currentMode == modeHome) {
            super.onBackPressed();
            audioPlayer.stop();
            stopAllPlayback();
            saveStudyState();
        } else if (currentMode == modeImage) {
            super.onBackPressed();
            audioPlayer.stop();
            stopAllPlayback();
            saveStudyState();
        } else if (currentMode == modeRead) {
            super.onBackPressed();
            audioPlayer.stop();
            stopAllPlayback();
            saveStudyState();
        } else if (currentMode != modeListenPlay && currentMode != modeListenRecord) {
            if (currentMode == modeReview) {
                super.onBackPressed();
                audioPlayer.stop();
                stopAllPlayback();
                saveStudyState();
            }
        } else {
            setMode(modeRead);
            updateModeView();
            stopSpeedMeasure();
            refreshUiState(true);
            if (audioPlayer.getState() == AudioPlayer.STATE_PLAYING) {
                audioPlayer.pause();
                stopAllPlayback();
            }
            audioPlayer.seekTo(0);
            currentWordIndex = 0;
            webView.loadUrl("javascript:initializeFontStyle()");
            updateModeView();
            if (currentMode == modeHome) {
                resetPlayback();
                postToUi(true);
            }
            pageSeekBar.setProgress(0);
        }
    }

    /**
     * Handles the listen-play button: in home mode it starts or resumes playback and tracking; in
     * read mode it opens the speed dialog, whose confirmation starts a reading test in onDismiss.
     */
    @Override
    public void onClick(View v) {
        final int buttonId = v.getId();

        if (R.id.btnListenPlay == buttonId) {

            if (currentMode == modeHome) {

                postToUi(false);
                refreshUiState(false);
                // A paused player resumes through startListening; a prepared one is started and
                // given position 100 first.
                if(audioPlayer.getState() == AudioPlayer.STATE_PAUSED){
                    startListening();
                }
                else if (audioPlayer.getState() == AudioPlayer.STATE_PREPARED) {

                    audioPlayer.startPlayback("");
                    audioPlayer.setPosition(100);

                    startListening();
                }
                else{
                    startListening();
                }

            } else if (currentMode == modeRead) {

                speedDialog.show();
                speedDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

            listenLayout.setVisibility(RelativeLayout.GONE);

        } else if (R.id.btnRepeatFinish == buttonId) {

            // Same exit from listen mode as btnClick's repeat-finish case, without rewinding audio
            // or the seek bar.
            setMode(modeRead);
            updateModeView();
            stopSpeedMeasure();
            refreshUiState(true);
            updateModeView();

            if (currentMode == modeHome) {
                resetPlayback();
                postToUi(true);
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_contents);

        // Keeps the screen on while the activity is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        audioMgr = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Static state is reset because it survives from a previous instance.
        currentMode = modeHome;
        isRecordEnabled = false;
        isDirty = false;

        contentsPath = this.getIntent().getStringExtra("CONTENTS_PATH");
        contentsId = this.getIntent().getStringExtra("CONTENTS_ID");
        contentsName = this.getIntent().getStringExtra("CONTENTS_NAME");
        contentsType = this.getIntent().getIntExtra("CONTENTS_TYPE", 0);
        chapterName = this.getIntent().getStringExtra("CHAPTTER_NAME");
        wordIndex = this.getIntent().getIntExtra("WORD", 0);

        SharedPreferences pref = getSharedPreferences("SHORTCUT", MODE_PRIVATE);

        // Intent extras win; when CONTENTS_PATH is missing or empty, each value comes from the
        // preferences saved by saveLastChapter.
        if (contentsPath == null || contentsPath.isEmpty()) {

            contentsPath = pref.getString("CONTENTS_PATH", "");
            contentsId = pref.getString("CONTENTS_ID", "");
            contentsName = pref.getString("CONTENTS_NAME", "");
            contentsType = pref.getInt("CONTENTS_TYPE", 0);
            chapterName = pref.getString("CHAPTTER_NAME", "");
            wordIndex = pref.getInt("WORD", 0);
        }

        SharedPreferences.Editor editor = pref.edit();
        // Stores the current chapter number; a non-numeric contentsId throws here.
        editor.putInt("NOW_CH", Integer.parseInt(contentsId));
        editor.commit();

        //상태나 설정변수 불러오는 곳
        loadSavedData();

        audioPlayer = new AudioPlayer();
        // The audio file path follows the same naming as the .html and .syncdata files.
        audioPlayer.prepare(contentsPath + contentsName + contentsId+".mp3");
        audioPlayer.setListener(this);

        recordPlayer = new SimpleAudioPlayer();
        recordPlayer.setListener(this);

        recorder = AudioRecorder.getInstance();

        wordReader = new WordDataReader(getApplicationContext());
        sentenceReader = new SentenceDbReader(getApplicationContext());

        // initViews comes before loadBookContent, which needs webView and loadingDialog.
        initViews();

        loadBookContent();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Ignores the loading dialog. When the timed selection dialog closes with timeUp set, loads a
     * word (sticky) or a sentence using the dialog's durationMillis value and shows it in a popup
     * 90 percent of the display wide. A confirmed speed dialog starts the reading test.
     */
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        int dialogType = ((AppDialog)dialogInterface).getType();

        if (dialogType != AppDialog.TYPE_LOADING) {
            if (dialogType == AppDialog.TYPE_TIMED) {
                if (selectDialog.timeUp && wordReader != null) {
                    BookInfo word = null;

                    if (selectDialog.sticky) {
                        word = wordReader.loadWord(contentsId, getPackageName(), selectDialog.durationMillis);
                    } else {
                        word = sentenceReader.loadSentence(contentsId, getPackageName(), selectDialog.durationMillis);
                    }

                    resultDialog = new WordPopupDialog(this,word);

                    WindowManager.LayoutParams lp = resultDialog.getWindow().getAttributes();
                    lp.width =   (int) (((WindowManager)getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth() * 0.9);
                    resultDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    resultDialog.show();
                }
            }
            else if (dialogType == AppDialog.TYPE_INPUT && ((FourButtonDialog)dialogInterface).isConfirmed()) {
                startSpeedMeasure();
            }
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        // The condition reduces to the two listen modes; the menu key then leaves listen mode for
        // read mode and rewinds the audio. The key is passed on to the superclass in every case.
        if (KeyEvent.KEYCODE_MENU == keyCode && currentMode != modeHome && currentMode != modeImage && currentMode != modeRead
                && (currentMode == modeListenPlay || currentMode == modeListenRecord)) {

            setMode(modeRead);
            updateModeView();
            stopSpeedMeasure();
            refreshUiState(true);

            if(audioPlayer.getState() == AudioPlayer.STATE_PLAYING){
                audioPlayer.pause();
            }
            audioPlayer.seekTo(0);
            currentWordIndex = 0;

            webView.loadUrl("javascript:initializeFontStyle()");

            updateModeView();

            if (currentMode == modeHome) {
                resetPlayback();
                postToUi(true);
            }
        }

        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Helper threads stop whenever the activity pauses; in home mode with audio playing, onTap
        // shows the listen controls and pauses audio if they were hidden.
        stopAllPlayback();

        if(currentMode == modeHome && audioPlayer.getState() == AudioPlayer.STATE_PLAYING){
                onTap();
            }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        com.google.a.c.a.s.a((Context) this).a(this);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

        @Override
    public void onStart() {
        super.onStart();
        com.google.a.c.a.s.a((Context) this).a(this);

    }

    @Override
    protected void onStop() {
        super.onStop();
        // The last chapter is saved on each stop so it can be reopened later.
        saveLastChapter();

        com.google.a.c.a.s.a((Context) this).b(this);
    }

    public void computeReadingSpeed() {

        int startIndex = 0;
        int pageNumber = pageSeekBar.getProgress();

        if (pageNumber == 0) startIndex = 0;
        else startIndex = pageEndIndices.get(pageNumber - 1);

        int endIndex;

        if (pageEndIndices.size() == pageNumber) endIndex = wordList.size() - 1;
        else endIndex = pageEndIndices.get(pageNumber);

        int pageSize = endIndex - startIndex;
        int startTime = ((ContentItem)wordList.get(startIndex)).startTime;
        float speed = pageSize / ((((ContentItem)wordList.get(endIndex)).endTime - startTime) / 1000.0f) * 60.0f;
    }

    /**
     * Shows the page as 1-based "current / total": progress 2 with maximum 9 gives "3 / 10".
     */
    public void updateSpeedDisplay() {
        if (currentPageInfo != null) {
            int total = pageSeekBar.getMax() + 1;
            int current = pageSeekBar.getProgress() + 1;
            currentPageInfo.setText("" + current + " / " + total);
        }
    }

    public void refreshRecordToggle() {
        if( recordToggle.isChecked() ) {
        }
    }

    /**
     * Interrupts both helper threads, sets the recorder's stopped flag and releases the recording
     * player unless already released; the main AudioPlayer is left alone, so callers pause or stop
     * it themselves.
     */
    public void stopAllPlayback() {


        if( listenThread != null )
            listenThread.interrupt();
        if( highlightThread != null && !highlightThread.isInterrupted()) {
            highlightThread.interrupt();
        }
        if( recorder.stopped == false ) {
            recorder.stopped = true;
        }
        if( recordPlayer.getState() != AudioPlayer.STATE_RELEASED ) {
            recordPlayer.release();
        }
    }

    /**
     * Does nothing while recording; otherwise starts recording and highlighting for the first
     * sentence end at or after currentWordIndex, and does nothing if no sentence end remains.
     */
    public void startRecording() {
        if( (Boolean)recordIcon.getTag() == false ) {
            ContentItem item;
            for( int index = currentWordIndex; index < wordList.size(); index++ ) {
                item = (ContentItem)wordList.get(index);
                if( item.sentenceEnd == true ) {
                    startHighlight(index);
                    break;
                }
            }
        }
    }

    /**
     * Plays the recording of the next sentence only; if that sentence has no recording or the
     * folder is missing, falls back to playNextSentence for the original audio.
     */
    public void playRecordedSentence() {
        boolean rtn = false;
        ContentItem item;
        for( int index = currentWordIndex; index < wordList.size(); index++ ) {
            item = (ContentItem)wordList.get(index);
            if( item.sentenceEnd == true ) {
                if( new File(contentsPath + "/.recode/").isDirectory() == false ) {
                    break;
                }
                String fileName = contentsPath + "/.recode/" + index + ".wav";
                if( new File(fileName).exists() == true ) {
                    recordPlayer.prepare(fileName);
                    setListenButton(true);
                    webView.loadUrl("javascript:recodesentenceColorEditor(" + index + ")");
                    rtn = true;
                }
                break;
            }
        }

        if( rtn == false ) {
            playNextSentence();
        }
    }

    /**
     * Acts as pause when audio plays; at or after the last word it returns to page 0 without
     * playing; otherwise starts at the first word or, in sentence mode, at the next sentence.
     * Example: a sentenceEnd at 8 gives end 9 and word 9's startTime; if 9 equals the list size,
     * pos stays 0 and no seek happens.
     */
    public void playNextSentence() {
        int pos = 0;

        if( audioPlayer.getState() == AudioPlayer.STATE_PLAYING ) {
            audioPlayer.pause();
            setPlayButton(false);
            stopAllPlayback();
        }
        else if( currentWordIndex >= wordList.size() - 1 ) {
            pageSeekBar.setProgress( 0);
        }
        else {
            if( audioPlayer.getCurrentPosition() <= ((ContentItem)wordList.get(0)).startTime  ) {
                audioPlayer.seekTo(((ContentItem)wordList.get(0)).startTime);
            }
            else {
                if( isSentenceMode ) {
                    int end = wordList.size();
                    ContentItem item;
                    for( int i = currentWordIndex; i < wordList.size(); i++ ) {
                        item = (ContentItem)wordList.get(i);
                        if( item.sentenceEnd == true ) {
                            end = i+1;
                            break;
                        }
                    }

                    if( end < wordList.size() ) {
                        pos = ((ContentItem)wordList.get(end)).startTime;
                    }
                    if( pos != 0 ) {
                        refreshRecordColors();
                        audioPlayer.seekTo(pos);
                    }
                }
            }

            startListening();

            setPlayButton(true);
            // In record mode the record icon is reset to its normal drawable.
            if(isRecordEnabled){
                recordIcon.setBackgroundResource(R.drawable.btn_read_rec_nomal);
            }
        }
    }

/**
 * Bridge exposed to page scripts as "android" by initViews; it forwards script events to the
 * owning activity, posting view changes to the UI thread through runOnUiThread or handlers.
 */
public static class JavaScriptExtention
        implements JavascriptCallback {
    final ContentsActivity owner;
    public Handler handler;
    int sentenceIndex;

    JavaScriptExtention(ContentsActivity owner)
    {
        super();
        this.owner = owner;
        // Starts at 1; miniSenPopupShow stores the reported index plus one.
        this.sentenceIndex = 1;
        this.handler = new ExtensionHandler(this);
    }

    /**
     * Called when the page script finishes colouring. It schedules message 0 on the dismiss
     * handler one second later and, the first time only, opens the page that holds the resume word
     * and seeks audio to that word's sentence start.
     */
    public void ColorEditor_end()
    {
        this.owner.dismissHandler.sendMessageDelayed(this.owner.dismissHandler.obtainMessage(0), 1000L);

        if (!this.owner.isDirty)
        {
            if (owner.wordIndex != 0)
            {
                // 현재 단어가 속한 페이지 찾기
                int i = 0;
                // Page j + 1 is chosen when pageStartIndices[j] <= wordIndex < pageStartIndices[j
                // + 1], or when j is the last entry. Example with starts [10, 20]: word 15 gives
                // page 1, word 25 gives page 2, and word 5 matches nothing and stays on page 0.
                for(int j = 0; j < owner.pageStartIndices.size(); ++j)
                {
                    if (owner.wordIndex >= owner.pageStartIndices.get(j))
                    {
                        if (owner.pageStartIndices.size() <= j + 1)
                        {
                            i = j + 1;
                            break;
                        }
                        else if (owner.wordIndex < owner.pageStartIndices.get(j + 1))
                        {
                            i = j + 1;
                            break;
                        }
                    }

                }

                // 화면은 UI 스레드에서 바꾼다
                final int page = i;
                // The seek bar and WebView are changed on the UI thread.
                this.owner.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        owner.pageSeekBar.setProgress(page);
                        owner.webView.loadUrl("javascript:readModePageInit()");
                        owner.webView.loadUrl("javascript:headerAndFooterColorEditor(" + owner.pageSeekBar.getProgress() + ", true)");
                        // The audio moves to the start of the sentence holding the resume word,
                        // and a prepared player is marked paused so play resumes there.
                        int sentenceStart = ((ContentItem)owner.wordList.get(owner.wordIndex)).sentenceStart;
                        owner.audioPlayer.seekTo(sentenceStart);

                        if (owner.audioPlayer.getState() == AudioPlayer.STATE_PREPARED)
                            owner.audioPlayer.setState(AudioPlayer.STATE_PAUSED);
                    }
                });
            }

            // Set even when the resume word is 0, so later completions only schedule the
            // dismissal.
            owner.isDirty = true;
        }
    }

    @Override
    public void endPageData()
    {
        // Pagination has ended; the seek bar maximum is updated on the UI thread.
        this.owner.runOnUiThread(new UpdateMaxProgressRunnable(this));
    }

    /**
     * Closes the selection dialog if it is open; leaves an open result popup alone; otherwise
     * sends empty message 0 to this bridge's handler.
     */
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
    public void miniPopupShow(String data)
    {
        // Acts only in image mode: data is a word number whose text is loaded and shown in the
        // selection dialog; a non-numeric value throws.
        if (ContentsActivity.currentMode == ContentsActivity.modeImage)
        {
            int i = new Integer(data).intValue();
            this.owner.selectDialog.showText(this.owner.wordReader.loadWord(this.owner.contentsId, this.owner.getPackageName(), i).text, i, true);
            this.owner.runOnUiThread(new EmptyRunnable(this));
        }
    }

    @Override
    public void miniSenPopupShow(String data)
    {
        // Stores the reported index plus one; unparsable data keeps the previous value, and the UI
        // runnable runs either way.
        try
        {
            this.sentenceIndex = (1 + new Integer(data.trim()).intValue());
        }
        catch (Exception e)
        {
        }
        this.owner.runOnUiThread(new ImageLoadRunnable(this));
    }

    @Override
    public void pageChangeComplete()
    {
        // Page change finished in the script; the page view is refreshed on the UI thread.
        this.owner.runOnUiThread(new RefreshPageRunnable(this));
    }

    @Override
    public void sentenceListenStart(int sentenceIndex, int wordIndex)
    {
        // Triggered by a sentence tap: with audio playing it jumps there; in listen-play mode with
        // no recording, no record playback and no highlight thread it starts playback there;
        // otherwise it shows a popup for wordIndex. sentenceIndex is used directly as a word-list
        // index.
        this.owner.refreshRecordColors();
        if (this.owner.audioPlayer.getState() == AudioPlayer.STATE_PLAYING)
        {
            this.owner.audioPlayer.seekTo(((ContentItem)this.owner.wordList.get(sentenceIndex)).sentenceStart);
            this.owner.startListening();
        }
        else if (ContentsActivity.currentMode == ContentsActivity.modeListenPlay)
        {
            if ((!((Boolean)this.owner.recordPlayLayout.getTag()).booleanValue()) && (!((Boolean)this.owner.recordIcon.getTag()).booleanValue()) && ((this.owner.highlightThread == null) || (!this.owner.highlightThread.running)))
            {
                this.owner.audioPlayer.seekTo(((ContentItem)this.owner.wordList.get(sentenceIndex)).sentenceStart);
                this.owner.startListening();
                this.owner.runOnUiThread(new ShowSettingsRunnable(this));
            }
        }
        else
            this.owner.runOnUiThread(new ShowPopupRunnable(this, wordIndex)); // 본문보기 시그널 처리
    }

    @Override
    public void setPageData(int pageEnd) {
        // Adds only an end boundary, leaving pageStartIndices unchanged; code that indexes both
        // lists by the same page number relies on them having grown together.
        owner.pageEndIndices.add(new Integer(pageEnd));
    }

    public void setPageData(int pageEnd, int pageStart)
    {
        // Adds one page's boundaries to both lists at once, keeping their sizes equal.
        this.owner.pageEndIndices.add(new Integer(pageEnd));
        this.owner.pageStartIndices.add(new Integer(pageStart));
    }

    @Override
    public void test(String data)
    {
        // Logs whatever text the script sends.
        AppUtils.logMessage(data);
    }

    // 페이지 해설 파일을 내려받아 임시 파일로 저장한 뒤 해설 화면으로 전달
    public void translatePage(String data)
    {
        // data is a page number; values below 10 get a leading zero, so 7 becomes "07" and 12
        // stays "12".
        int i = new Integer(data.trim()).intValue();
        try
        {
            String pageStr;
            if (i < 10)
                pageStr =  "0" +  i;
            else
                pageStr =  "" + i;

            // The path is built from the tab path chosen by contentsType, the book name and the
            // chapter id; spaces are then escaped as %20.
            String urlStr =  "http://www.contenthost.example/mobile/" + this.owner.bookMainTabPaths[this.owner.contentsType] + "/" + this.owner.contentsName + "/tr_kr_" + this.owner.contentsId + "/" + this.owner.contentsId + "_" + pageStr + ".comment";
            urlStr = urlStr.replace(" ", "%20");
            URL url = new URL(urlStr);
            HttpURLConnection conn = (HttpURLConnection)url.openConnection();

            conn.setRequestMethod("GET");
            conn.setDoOutput(false);
            // Both connecting and reading wait at most 10 seconds.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.connect();

            InputStream inputStream = conn.getInputStream();

            byte[] buffer = new byte[10240];
            // The response is copied in 10 KB chunks into temp.comment under the app's data
            // folder, replacing any previous file.
            File f = new File("/data/data/" + this.owner.getPackageName() + "/temp/");
            if (!f.exists())
                f.mkdirs();

            File file = new File(f, "temp.comment");
            FileOutputStream out = new FileOutputStream(file);

            int j;
            while(true){
                j = inputStream.read(buffer);
                if (j <= 0){
                    break;
                }
                out.write(buffer, 0, j);
            }
            inputStream.close();
            out.close();
            conn.disconnect();
            // The saved file is read back as one string and handed to CommentActivity as the DATA
            // extra.
            FileInputStream in = new FileInputStream(file);

            String strData = this.owner.readStream(in);

            Intent intent = new Intent(this.owner.getApplicationContext(), CommentActivity.class);
            intent.putExtra("DATA", strData);
            this.owner.startActivity(intent);
        }
        catch (IOException e)
        {
            // Network or file errors show a toast; any other exception is dropped.
            Toast.makeText(this.owner.getApplicationContext(), R.string.main_error05, Toast.LENGTH_LONG).show();
        }
        catch (Exception e)
        {
        }
    }


}
}
