/*
 * Shows the study list screen for one book, chosen by the launching intent or, failing that, by
 * the saved "SHORTCUT" preferences. onCreate fixes contentsPath and contentsType first. The
 * last-read position and the bookmarks are then loaded for that book, the bundled SQLite files are
 * copied from assets into the app's database folder, and the calendar is set to the current month
 * (moved up to July for earlier months). Views and dialogs are built next, and a loader thread
 * starts when a network is up. Chapter files sit under /data/data/<package>/<tab path>/<contents
 * path>/ with a two-digit chapter number, and the same path is rebuilt wherever files are checked,
 * deleted or opened. Chapter and bookmark lists are read 1-based by callers, so chapter n is at
 * list index n-1.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalledex.dev2.jjh.engstudybook_free.R;
import com.jalledex.dev2.jjh.engstudybook_free.SampleDownloaderActivity;
import com.jalledex.dev2.jjh.engstudybook_free.common.DateUtils;
import com.jalledex.dev2.jjh.engstudybook_free.common.ObbManager;
import com.jalledex.dev2.jjh.engstudybook_free.data.BookmarkDbHelper;
import com.jalledex.dev2.jjh.engstudybook_free.data.LastChpterDbHelper;
import com.jalledex.dev2.jjh.engstudybook_free.data.StudyDbHelper;
import com.jalledex.dev2.jjh.engstudybook_free.dialog.EndDialog;
import com.jalledex.dev2.jjh.engstudybook_free.dialog.LoadingDialog;
import com.jalledex.dev2.jjh.engstudybook_free.dialog.NotiDialog;
import com.jalledex.dev2.jjh.engstudybook_free.dialog.RecordDialog;
import com.jalledex.dev2.jjh.engstudybook_free.dialog.RecordPlayDialog;
import com.jalledex.dev2.jjh.engstudybook_free.dialog.TwoButtonDialog;
import com.jalledex.dev2.jjh.engstudybook_free.listener.DownloadCallback;
import com.jalledex.dev2.jjh.engstudybook_free.model.BookRecord;
import com.jalledex.dev2.jjh.engstudybook_free.model.ChapterProgress;
import com.jalledex.dev2.jjh.engstudybook_free.model.DayItem;
import com.jalledex.dev2.jjh.engstudybook_free.model.FlagRecord;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Acts as its own pager, click, list-item and expansion-file callback listener, so every one of
 * those callbacks works directly on this instance's fields.
 */
public class ListPageActivity extends Activity implements ViewPager.OnPageChangeListener, View.OnClickListener,
        AdapterView.OnItemClickListener, DownloadCallback {
    static final short PAGE_TAB_LIST = 0;
    static final short PAGE_TAB_BOOKMARK = 1;
    static final short PAGE_TAB_STUDY = 2;
    public static final String SD_ROOT_PATH = "/sdcard/.EngStudyApp/.winnie_the_pooh/";
    Context context;
    LoadingDialog loadingDialog;//로딩다이알로그
    TwoButtonDialog bookmarkDeleteDialog;
    TwoButtonDialog chapterDeleteDialog;
    RecordPlayDialog recordPlayDialog;
    RecordDialog recordDialog;
    TwoButtonDialog networkDialog;
    private NotiDialog notiDialog;
    BookmarkAdapter bookmarkAdapter;//listview adapter
    ListView dayListView;
    ListView bookmarkListView;
    private ViewPager pager;
    ListPageAdapter dayAdapter;
    IndexLoaderThread indexLoader;
    /**
     * Allocated with 31 slots in the constructor; loadStudyData replaces it with a fresh 32-slot
     * array on each call.
     */
    public FlagRecord[] studyEntries;
    /**
     * Holds BookRecord entries; openRecordActivity and openContentsActivity read chapter n at
     * index n-1.
     */
    ArrayList chapters = new ArrayList();//챕터
    /**
     * Holds ChapterProgress rows; loadBookmarks swaps in a new list on every call, and
     * openContentsActivity reads position n at index n-1.
     */
    ArrayList bookmarks = new ArrayList();//북마크
    /**
     * Filled from a string-array resource in initViews and indexed by contentsType, so
     * contentsType must stay within that array's length.
     */
    public String[] tabPaths;
    private ListPagerAdapter pagerAdapter;
    /**
     * Set to true after RecordActivity or ContentsActivity is started from this screen.
     */
    boolean recordStarted = false;
    //bookmark
    int selectedBookmarkIndex = -1;
    int pendingIndex = -1;
    //contents
    String contentsPath = "";
    String contentsName = "";
    int contentsType = 0;
    boolean fromShortcut = false;
    //last chapter
    int lastChapterId = -1;
    int lastWordId = 0;

    // offset
    final int pageOffset = 1;

    /**
     * Instance initializers, including KEY_COLUMNS, run before this body.
     */
    public ListPageActivity() {
        studyEntries = new FlagRecord[31];
    }

    /**
     * Divides by 1024 at most twice, so anything past megabytes is still given in MB, and integer
     * division drops remainders. Example: 1,572,864,000 bytes gives 1,536,000 KB and then 1500 MB,
     * shown as "1,500MB"; 1536 bytes gives "1KB"; 800 bytes gives "800" with no unit.
     */
    private static String formatByteSize(long size) {
        long value;
        long unit = 1024;
        int suffix = 0;
        if(size >= unit) {
            suffix = 1;
            value = size / unit;
            if(value >= unit) {
                suffix = 2;
                value = value / unit;
            }
        }
        else {
            value = size;
        }
        StringBuilder builder = new StringBuilder(Long.toString(value));
        int position;
        // Works from the right in steps of three digits: for "1500" the first position is 1,
        // giving "1,500", and the loop ends once the position reaches 0 or below.
        for(position = builder.length() - 3; position > 0; position -= 3) {
            builder.insert(position, ',');
        }

        if(suffix == 1) {
            builder.append("KB");
        }
        else if(suffix == 2) {
            builder.append("MB");
        }

        return builder.toString();
    }

    //sdcard 체크하는 메소드
    public static void checkSdCardMountedStatic() {
        ListPageActivity.isSdCardMounted();
    }

    /**
     * Must run after setContentView, because it looks up views in the inflated layout. It also
     * loads tabPaths, which every path-building method needs.
     */
    private void initViews() {
        tabPaths = this.getResources().getStringArray(R.array.book_maintab_path);

        this.pager = (ViewPager)this.findViewById(R.id.pager);

        downloadBackground = (RelativeLayout) findViewById(R.id.down_dialog_bg);
        fractionText = (TextView) findViewById(R.id.progressAsFraction);
        percentText = (TextView) findViewById(R.id.progressAsPercentage);
        countText = (TextView) findViewById(R.id.progressAsCount);
        downloadProgressBar = (ProgressBar) findViewById(R.id.downprogressBar);

        this.pagerAdapter = new ListPagerAdapter(this, this);

        this.pager.setAdapter(pagerAdapter);
        this.pager.setOnPageChangeListener(this);


        loadingDialog = new LoadingDialog(this);

        endDialog = new EndDialog(this);
        endDialog.setListener(new FinishDialogListener(this));

        bookmarkDeleteDialog = new TwoButtonDialog(this);
        bookmarkDeleteDialog.setListener(new ReloadListListener(this));

        chapterDeleteDialog = new TwoButtonDialog(this);
        chapterDeleteDialog.setListener(new RefreshBookmarkListener(this));

        networkDialog = new TwoButtonDialog(this);
        // This dialog cannot be cancelled by touching outside it or by the back key.
        networkDialog.setCanceledOnTouchOutside(false);
        networkDialog.setCancelable(false);
        networkDialog.setListener(new DownloadDialogListener(this));

        recordDialog = new RecordDialog(this);
        recordDialog.setOnCancelListener(new PopupCancelListener(this));
        recordDialog.setListener(new BookmarkMenuListener(this));

        recordPlayDialog = new RecordPlayDialog(this);
        recordPlayDialog.setOnCancelListener(new BookmarkCancelListener(this));
        recordPlayDialog.setListener(new ListPageMenuListener(this));

        notiDialog = new NotiDialog(this);
        notiDialog.setOnDismissListener(new ListPageDismissListener(this));
    }
    //sdcard 상태 체크하는 메소드
    private static boolean isSdCardMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }
    //내부 저장소 공간
    private static long getDataTotalBytes() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = stat.getBlockSize();

        return stat.getBlockCount() * blockSize;
    }
    //내부 공간 사용가능한 공간
    private static long getDataAvailableBytes() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = stat.getBlockSize();

        return stat.getAvailableBlocks() * blockSize;
    }
    //외부저장소 전체공간
    private static long getSdTotalBytes() {
        long total;

        if(ListPageActivity.isSdCardMounted()) {
            File externalDirectory = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(externalDirectory.getPath());

            long blockSize = stat.getBlockSize();
            total = stat.getBlockCount() * blockSize;
        }
        else {
            total = -1;
        }

        return total;
    }
    //외부저장소 사용가능한 공간
    private static long getSdAvailableBytes() {
        long available;

        if(ListPageActivity.isSdCardMounted()) {
            File externalDirectory = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(externalDirectory.getPath());

            long blockSize = stat.getBlockSize();
            available = stat.getAvailableBlocks() * blockSize;
        }
        else {
            available = -1;
        }

        return available;
    }

    //내부저장소 사용가능한 공간
    private long getInternalAvailableBytes() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = stat.getBlockSize();

        return stat.getAvailableBlocks() * blockSize;
    }

    /**
     * Queries the external storage directory without checking the mount state first.
     */
    private long getExternalAvailableBytes() {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long blockSize = stat.getBlockSize();

        return stat.getAvailableBlocks() * blockSize;
    }

    private EndDialog endDialog;
    RelativeLayout downloadBackground;
    TextView fractionText;
    TextView percentText;
    TextView countText;
    ProgressBar downloadProgressBar;

    /**
     * onBackPressed removes pending messages with what 0 from this handler.
     */
    Handler handler = new ThrottleHandler(this);


    boolean animating = false;
    private Animation refreshAnimation;
    /**
     * Attached to refreshAnimation in onCreate.
     */
    Animation.AnimationListener animationListener = new ListAnimationListener(this);

    //년,월,일 관리
    int currentYear;
    int currentMonth;
    int currentDay;
    /**
     * Zero-based: one less than the value from DateUtils.firstWeekday for the first of the month.
     */
    int firstDayIndex;
    int daysInMonth;
    /**
     * Filled with DayItem rows by loadDayItems for the current month.
     */
    List dayItems;

    private final String KEY_DAY = "day";
    private final String KEY_DAY_STR = "day_str";
    private final String KEY_TITLE = "title";
    private final String KEY_AUTHOR = "author";
    private final String KEY_TODAY = "today";
    private final String KEY_YOUTUBE = "youtube";

    private final String[] KEY_COLUMNS;
    {
        // Lists the main_DB column names that loadDayItems reads by name.
        KEY_COLUMNS = new String[]{KEY_DAY, KEY_DAY_STR, KEY_TITLE, KEY_AUTHOR, KEY_TODAY, KEY_YOUTUBE};
    }

    public String sortOrder = "SID DESC";
    boolean loading = false;

    /**
     * December rolls over to January of the next year, and December 2099 is left unchanged. The
     * day is then clamped to the new month's length: 31 January 2023 becomes 28 February 2023.
     */
    public void nextMonth() {
        if (this.currentMonth == 12) {
            if (2099 <= this.currentYear) {
                return;
            }
            this.currentMonth = 1;
            this.currentYear += 1;
        } else {
            this.currentMonth += 1;
        }
        this.daysInMonth = DateUtils.daysInMonth(this.currentYear, this.currentMonth);
        if (this.currentDay > daysInMonth) {
            this.currentDay = daysInMonth;
        }
    }

    /**
     * January rolls back to December of the previous year, and January 1842 is left unchanged. The
     * day is clamped the same way: 31 March becomes the last day of February.
     */
    public void previousMonth() {
        if (this.currentMonth == 1) {
            if (1842 >= this.currentYear) {
                return;
            }
            this.currentMonth = 12;
            this.currentYear -= 1;
        } else {
            this.currentMonth -= 1;
        }
        this.daysInMonth = DateUtils.daysInMonth(this.currentYear, this.currentMonth);
        if (this.currentDay > daysInMonth) {
            this.currentDay = daysInMonth;
        }
    }

    /**
     * Only the banner's view id is handled; it opens EvaluationPage, and any other id does
     * nothing.
     */
    public void btnClick(View v) {
        switch(v.getId()) {
            case R.id.img_banner: {
                this.startActivity(new Intent(this.getApplicationContext(), EvaluationPage.class));
            }
        }
    }

    /**
     * Checks run in this order: network, card mounted, then at least 200 MB free. Only when all
     * pass, and the main expansion file is missing, does the downloader activity start; each
     * failed check shows its own toast.
     */
    public void checkStorageAndDownload() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Connected means Wi-Fi or mobile data is CONNECTED; the mobile info is null-checked
        // before its state is read.
        boolean connected = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED ||
                (cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null
                        && cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED);

        if (connected) {
            // If SD Card is mounted, check its free space.
            if (isSdCardMounted()) {
                boolean storageOK = false;
                long sdFreeSpace = getSdAvailableBytes();
                // Bytes are turned into KB and then MB by truncating division. 209,715,200 bytes
                // gives 204,800 KB and exactly 200 MB, so it passes; 209,715,199 bytes gives
                // 204,799 KB and 199 MB, so it fails.
                if(sdFreeSpace >= 1024) {
                    sdFreeSpace = sdFreeSpace / 1024;
                    if (sdFreeSpace >= 1024 && (sdFreeSpace / 1024) >= 200) {
                        storageOK = true; // Enough space
                    }
                }

                if (storageOK) {
                    if (!ObbManager.isMainAvailable(this)) {
                        this.startActivity(new Intent(this.getApplicationContext(), SampleDownloaderActivity.class));
                    }
                } else {
                    Toast.makeText(this, R.string.main_error01, Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(this, R.string.main_error02, Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(this, R.string.main_error03, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Needs loadingDialog and networkDialog, so it must run after initViews; onCreate calls it
     * last for that reason.
     */
    public void checkNetworkAndStartDownload() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean connected = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED ||
                (cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null
                        && cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED);

        if (connected) {
            // interrupt() only raises the thread's interrupt flag; the new loader starts at once,
            // without waiting for the old one to end.
            if (indexLoader != null && !indexLoader.isInterrupted()) {
                indexLoader.interrupt();
            }
            indexLoader = new IndexLoaderThread(this);
            indexLoader.start();

            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            loadingDialog.show();
        } else {
        	networkDialog.setContentAndButtons(getString(R.string.popup_title06), "", getString(R.string.popup_cancel), getString(R.string.popup_ok));
			networkDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * The target lives in the app's "database" folder, the same one onCreate and loadDayItems use.
     * The copy happens only when the asset's size differs from the existing file's length. A
     * missing target has length 0, so any non-empty asset is copied, and an unchanged asset is not
     * copied again.
     */
    public void copyAssetDatabase(String name) {
        File databaseDir = new File("/data/data/" + this.getPackageName() + "/database/");
        if (!databaseDir.exists()) {
            // mkdir creates only this last folder; the package data folder above it must already
            // exist.
            databaseDir.mkdir();
        }

        File target = new File(databaseDir, name);
        byte[] buffer;
        try {
            InputStream input = this.getAssets().open(name);
            int size = input.available();
            if (size != target.length()) {
                if (target.exists()) {
                    target.createNewFile();
                }
                // The whole asset is held in memory at once, and readFully blocks until all size
                // bytes are read.
                buffer = new byte[size];
                new DataInputStream(input).readFully(buffer);
                FileOutputStream output = new FileOutputStream(target);
                output.write(buffer);
                output.close();
            }

            input.close();
        }
        catch(IOException e) {
        }
    }

    /**
     * Deletes every bookmark row for the current category and book whose chapter matches, not just
     * one row.
     */
    public void deleteBookmark(int chapterIdx) {
        String where;

        BookmarkDbHelper helper = new BookmarkDbHelper(this);
        SQLiteDatabase db = helper.getReadableDatabase();

        where = "Category_ = ? and Book_ = ? and Chapter_ = ?";
        db.delete("Bookmark_DB", where, new String[]{"" + this.contentsType, this.contentsPath, "" + chapterIdx});
        helper.close();
    }

    /**
     * Deletes by row id only; the in-memory bookmarks list keeps the row until loadBookmarks or
     * refreshBookmarks runs again.
     */
    public void deleteSelectedBookmark() {
        BookmarkDbHelper helper = new BookmarkDbHelper(this);
        SQLiteDatabase db = helper.getReadableDatabase();

        db.delete("Bookmark_DB", "_id=\"" + ((ChapterProgress) this.bookmarks.get(this.selectedBookmarkIndex)).id + "\"", null);
        helper.close();
    }

    /**
     * Chapters below 10 get a leading zero: chapter 7 of book path "book" removes book07.mp3,
     * book07.syncdata and book07.html from /data/data/<package>/<tabPaths[contentsType]>/book/.
     * Chapter 12 uses "12". Files that are already missing are skipped.
     */
    public void deleteChapterFiles(int chapterIdx) {
        File file;

        String[] extensions = new String[]{".mp3", ".syncdata", ".html"};

        String index;
        if (chapterIdx < 10) {
            index = "0" + chapterIdx;
        }
        else {
            index = "" + chapterIdx;
        }

        for(int i = 0; i < extensions.length; ++i) {
            file = new File("/data/data/" + this.getPackageName() + "/" + this.tabPaths[this.contentsType] + "/" + this.contentsPath + "/" + this.contentsPath + index + extensions[i]);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * Passes the chapter number to DownloadChapterTask as its single parameter.
     */
    public void downloadChapter(int chapterIdx) {
        Integer[] params = new Integer[1];
        params[0] = chapterIdx;

        new DownloadChapterTask(this).execute(params);
    }

    /**
     * Without the main expansion file, this runs the storage check and download flow instead and
     * opens nothing. chapterIdx is 1-based and must not exceed the chapters list size.
     */
    public void openRecordActivity(int chapterIdx, int recType) {
        if (!ObbManager.isMainAvailable(this.context)) {
            checkStorageAndDownload();
            return;
        }

        Intent intent = new Intent(this.getApplicationContext(), RecordActivity.class);
        String contentsId;
        if (chapterIdx < 10) {
            contentsId = "0" + chapterIdx;
        }
        else {
            contentsId = "" + chapterIdx;
        }

        // The receiving activity reads these extra keys, so they must match exactly, spelling
        // included; the path ends with a slash so the id and extensions can be appended.
        intent.putExtra("CONTENTS_PATH", "/data/data/" + this.getPackageName() + "/" + this.tabPaths[this.contentsType] + "/" + this.contentsPath + "/");
        intent.putExtra("CONTENTS_ID", contentsId);
        intent.putExtra("CHAPTTER_NAME", ((BookRecord) this.chapters.get(chapterIdx - 1)).title);
        intent.putExtra("CONTENTS_NAME", this.contentsPath);
        intent.putExtra("CONTENTS_TYPE", this.contentsType);
        intent.putExtra("REC_TYPE", recType);
        this.startActivity(intent);

        this.recordStarted = true;
    }

    /**
     * With withMp3 true, index is a 1-based chapter number, and the saved word position is passed
     * only for the last-read chapter. With withMp3 false, index is a 1-based bookmark position:
     * bookmark 2 pointing at chapter 12 sends CONTENTS_ID "12", the title of chapters entry 11 and
     * that bookmark's word index.
     */
    public void openContentsActivity(int index, boolean withMp3) {
        Intent intent = new Intent(this.getApplicationContext(), ContentsActivity.class);
        String contentsId;
        if(withMp3) {
            if (index < 10) {
                contentsId = "0" + index;
            }
            else {
                contentsId = "" + index;
            }

            intent.putExtra("CONTENTS_PATH", "/data/data/" + this.getPackageName() + "/" + this.tabPaths[this.contentsType] + "/" + this.contentsPath + "/");
            intent.putExtra("CONTENTS_ID", contentsId);
            intent.putExtra("CHAPTTER_NAME", ((BookRecord) this.chapters.get(index - 1)).title);
            intent.putExtra("CONTENTS_NAME", this.contentsPath);
            intent.putExtra("CONTENTS_TYPE", this.contentsType);
            if (this.lastChapterId == index) {
                intent.putExtra("WORD", this.lastWordId);
            }
        }
        else {
            int chapter = ((ChapterProgress) this.bookmarks.get(index - 1)).chapter;
            if (chapter < 10) {
                contentsId = "0" + chapter;
            }
            else {
                contentsId = "" + chapter;
            }

            intent.putExtra("CONTENTS_PATH", "/data/data/" + this.getPackageName() + "/" + this.tabPaths[this.contentsType] + "/" + this.contentsPath + "/");
            intent.putExtra("CONTENTS_ID", contentsId);
            intent.putExtra("CHAPTTER_NAME", ((BookRecord) this.chapters.get(chapter - 1)).title);
            intent.putExtra("CONTENTS_NAME", this.contentsPath);
            intent.putExtra("CONTENTS_TYPE", this.contentsType);
            intent.putExtra("WORD", ((ChapterProgress) this.bookmarks.get(index - 1)).wordIndex);
        }

        this.startActivity(intent);

        this.recordStarted = true;
    }

    /**
     * Reloads the list only; onRestart notifies the adapters afterwards so the views show the new
     * rows.
     */
    protected void refreshBookmarks() {
        this.loadBookmarks();
    }


    public void loadStudyData() {
        StudyDbHelper studyDbHelper = new StudyDbHelper(this);
        FlagRecord s;
        // Builds a text range on content_id from the current month: July gives '0700' to '0800',
        // and December gives '1200' to '1300'. SQL BETWEEN includes both ends.
        String filter = "content_id BETWEEN ('"
                + ((this.currentMonth < 10)? ("0" + this.currentMonth): ("" + this.currentMonth)) + "00"
                + "') and ('"
                + (((this.currentMonth + 1) < 10)? ("0" + (this.currentMonth + 1)): ("" + (this.currentMonth + 1))) + "00"
                + "')";

        this.studyEntries = new FlagRecord[32];
        SQLiteDatabase db = studyDbHelper.getReadableDatabase();
        Cursor c = db.rawQuery("select * from Study_DB where " + filter, null);

        while (c.moveToNext()) {
            s = new FlagRecord();
        }

        db.close();
        c.close();
        studyDbHelper.close();
        this.loadDayItems();
    }

    /**
     * Columns 3 and 4 of ALL_COLUMNS hold the chapter and word ids. If several rows match, the
     * last one read wins; if none match, the earlier values (-1 and 0 at start) stay.
     */
    public void loadLastChapter() {
        LastChpterDbHelper lastChpterDbHelper = new LastChpterDbHelper(this);
        SQLiteDatabase db = lastChpterDbHelper.getReadableDatabase();
        Cursor c;
        String where = "Category_ = ? and Book_ = ?";
        c = db.query("LastChpter_DB", LastChpterDbHelper.ALL_COLUMNS, where, new String[]{"" + this.contentsType, this.contentsPath}, null, null, null);
        while (c.moveToNext()) {
            this.lastChapterId = c.getInt(3);
            this.lastWordId = c.getInt(4);
        }
        c.close();
        lastChpterDbHelper.close();
    }

    /**
     * Fields are read by position 0 to 6, so this depends on the column order in
     * BookmarkDbHelper.ALL_COLUMNS. With no orderBy, rows come in the database's default order.
     */
    public void loadBookmarks() {
        BookmarkDbHelper h = new BookmarkDbHelper(this);
        SQLiteDatabase db = h.getReadableDatabase();
        Cursor c;
        String where = "Category_ = ? and Book_ = ?";
        c = db.query("Bookmark_DB", BookmarkDbHelper.ALL_COLUMNS, where, new String[]{"" + this.contentsType, this.contentsPath}, null, null, null);
        this.bookmarks = new ArrayList();
        while (c.moveToNext()) {
            ChapterProgress p = new ChapterProgress();
            p.id = c.getInt(0);
            p.category = c.getInt(1);
            p.book = c.getString(2);
            p.chapter = c.getInt(3);
            p.chapterText = c.getString(4);
            p.bookmarkText = c.getString(5);
            p.wordIndex = c.getInt(6);
            this.bookmarks.add(p);
        }
        c.close();
        h.close();
    }

    /**
     * Opens main.db read-write (no OPEN_READONLY flag) and without CREATE_IF_NECESSARY, so the
     * file must already exist; onCreate copies it before this can run.
     */
    public void loadDayItems() {
        this.dayItems = new ArrayList();
        File databaseDir = new File("/data/data/" + this.getPackageName() + "/database/");
        SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(databaseDir, "main.db").getPath(), null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
        String month = (this.currentMonth < 10)?
                ("0" + this.currentMonth):
                ("" + this.currentMonth);
        String followingMonth = ((this.currentMonth + 1) < 10)?
                "0" + (this.currentMonth + 1):
                "" + (this.currentMonth + 1);
        // Uses the same inclusive month range as loadStudyData: for month 7 it selects day values
        // from '0700' through '0800', compared as text.
        String query = "select * from main_DB where day BETWEEN (" +
                "'" + month + "00" + "') and ('" + followingMonth + "00')";
        Cursor cursor = db.rawQuery(query, null);

        while(cursor.moveToNext()) {
            DayItem dayItem = new DayItem();
            dayItem.day = cursor.getString(cursor.getColumnIndex(KEY_DAY));
            dayItem.dayStr = cursor.getString(cursor.getColumnIndex(KEY_DAY_STR));
            dayItem.title = cursor.getString(cursor.getColumnIndex(KEY_TITLE));
            dayItem.author = cursor.getString(cursor.getColumnIndex(KEY_AUTHOR));
            dayItem.today = cursor.getString(cursor.getColumnIndex(KEY_TODAY));
            dayItem.youtube = cursor.getString(cursor.getColumnIndex(KEY_YOUTUBE));
            this.dayItems.add(dayItem);
        }

        cursor.close();
        db.close();
    }

    /**
     * Returns true only when all three files exist for the chapter, and stops at the first one
     * missing. Chapter 3 checks <path>03.mp3, then .syncdata, then .html.
     */
    public boolean isChapterDownloaded(int index) {
        boolean downloaded = true;
        String[] ext = new String[]{".mp3", ".syncdata", ".html"};
        String id;
        File f;
        int i;

        if (index < 10) {
            id = "0" + index;
        }
        else {
            id = "" + index;
        }

        for(i = 0; i < ext.length; ++i) {
            f = new File("/data/data/" + this.getPackageName() + "/" + this.tabPaths[this.contentsType] + "/" + this.contentsPath + "/" + this.contentsPath + id + ext[i]);
            if (f.exists()) continue;
            downloaded = false;
            break;
        }

        return downloaded;
    }

    public void selectDayItem() {
        if (this.dayItems != null && this.dayItems.size() >= this.currentDay) {
            DayItem dayItem = (DayItem) this.dayItems.get(this.currentDay - 1);
        }
    }

    public void refreshAdapter() {
		this.dayAdapter.notifyDataSetChanged();
    }

    /**
     * Pending messages with what 0 are cleared first; while downloading is true the activity stays
     * open.
     */
    @Override
    public void onBackPressed() {
        handler.removeMessages(0);
        if(!downloading) {
            finish();
        }
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.context = this;

        // The ObbManager singleton is created only once, with this activity as both context and
        // callback.
        if (ObbManager.instance == null) {
            ObbManager.getInstance(this, this, false);
        }

        String intentPath = this.getIntent().getStringExtra("CONTENTS_PATH");
        this.contentsName = this.getIntent().getStringExtra("CONTENTS_NAME");
        this.contentsType = this.getIntent().getIntExtra("CONTENTS_TYPE", 0);
        SharedPreferences preferences = this.getSharedPreferences("SHORTCUT", MODE_PRIVATE);
        this.fromShortcut = true;
        // A non-empty intent path wins. Otherwise the path and type both come from the SHORTCUT
        // preferences, defaulting to "" and 0.
        if (intentPath != null && !intentPath.isEmpty()) {
            this.contentsPath = intentPath;
        } else {
            this.contentsPath = preferences.getString("CONTENTS_NAME", "");
            this.contentsType = preferences.getInt("CONTENTS_TYPE", 0);
        }

        this.setContentView(R.layout.list_page);

        // Depends on contentsPath and contentsType, which are set just above.
        this.loadLastChapter();
        // 기존 main.db가 없다면 새로 추가한다.
        File databaseDir = new File("/data/data/" + this.getPackageName() + "/database/");
        File mainDb = new File(databaseDir, "main.db");
        // main.db is copied when it is absent or when ver_code is below 1. Once 1 is written
        // below, later launches copy main.db only when the file is missing.
        int verCode = preferences.getInt("ver_code", -1);

        if(!mainDb.exists() || 1 > verCode) {
            this.copyAssetDatabase("main.db");
        }

        // sentence.db and word.db are copied only when absent.
        if (!new File(databaseDir, "sentence.db").exists()) {
            this.copyAssetDatabase("sentence.db");
        }

        if (!new File(databaseDir, "word.db").exists()) {
            this.copyAssetDatabase("word.db");
        }

        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("ver_code", 1);
        editor.commit();

        // Animation.
        this.refreshAnimation = AnimationUtils.loadAnimation(this, R.anim.refresh);
        this.refreshAnimation.setAnimationListener(this.animationListener);

        // Get current calendar instance.
        Calendar calendar = Calendar.getInstance();
        this.currentYear = calendar.get(Calendar.YEAR);
        this.currentMonth = calendar.get(Calendar.MONTH) + 1;
        this.currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        if (this.currentMonth < 7) {
            this.currentMonth = 7;
            this.currentDay = 1;
        }
        this.firstDayIndex = DateUtils.firstWeekday(this.currentYear, this.currentMonth) - 1;
        this.daysInMonth = DateUtils.daysInMonth(this.currentYear, this.currentMonth);

        // 공통북마크 로드함
        this.refreshBookmarks();
        this.initViews();
        this.selectDayItem();

        this.checkNetworkAndStartDownload();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
		}

	@Override
	protected void onNewIntent(Intent intent) {
    }

	@Override
	public void onMissing() {
	}

	@Override
	public void onMountFailed(String path, int state) {
	}

	@Override
	public void onMounted() {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * Reloads the last-read position and the bookmarks when returning from another activity, then
	 * tells both adapters their data changed.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();

		loadLastChapter();
		refreshBookmarks();
		this.bookmarkAdapter.notifyDataSetChanged();
		this.dayAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	int downloadCount = 0;
	/**
	 * Starts at -1.
	 */
	int downloadError = -1;

	/**
	 * While true, onBackPressed does not finish the activity.
	 */
	boolean downloading = false;
}
