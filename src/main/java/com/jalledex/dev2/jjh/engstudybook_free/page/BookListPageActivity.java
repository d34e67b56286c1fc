/*
 * The activity is the app's home screen. On create it copies bundled SQLite databases from assets
 * into the app's database folder, builds the pager, six list adapters and the dialogs, then takes
 * one of two paths: with the BACK extra it shows a loading dialog and posts a delayed message to
 * handler, and otherwise it checks connectivity and starts a notice-fetch thread. Chapters,
 * bookmarks and recordings open other activities through intents whose CONTENTS_PATH is
 * BOOK_ROOT_PATH plus a two-digit chapter id. openContents and openRecordActivity first require
 * ObbManager.isMainAvailable; if it is false, showNetworkError checks the network and free storage
 * before starting the downloader. The "SHORTCUT" preferences carry the current chapter, a saved
 * word position and a database version marker across launches.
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
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Toast;

import com.jalledex.dev2.jjh.engstudybook_free.R;
import com.jalledex.dev2.jjh.engstudybook_free.SampleDownloaderActivity;
import com.jalledex.dev2.jjh.engstudybook_free.common.DateUtils;
import com.jalledex.dev2.jjh.engstudybook_free.common.ObbManager;
import com.jalledex.dev2.jjh.engstudybook_free.model.ChapterProgress;
import com.jalledex.dev2.jjh.engstudybook_free.model.DayItem;
import com.jalledex.dev2.jjh.engstudybook_free.model.FlagRecord;
import com.jalledex.dev2.jjh.engstudybook_free.model.MemoRecord;
import com.jalledex.dev2.jjh.engstudybook_free.data.BookmarkDbHelper;
import com.jalledex.dev2.jjh.engstudybook_free.dialog.EndDialog;
import com.jalledex.dev2.jjh.engstudybook_free.dialog.LoadingDialog;
import com.jalledex.dev2.jjh.engstudybook_free.dialog.NotiDialog;
import com.jalledex.dev2.jjh.engstudybook_free.dialog.RecordDialog;
import com.jalledex.dev2.jjh.engstudybook_free.dialog.RecordPlayDialog;
import com.jalledex.dev2.jjh.engstudybook_free.dialog.TwoButtonDialog;
import com.jalledex.dev2.jjh.engstudybook_free.listener.DownloadCallback;
import com.google.android.vending.licensing.AESObfuscator;
import com.google.android.vending.licensing.LicenseChecker;
import com.google.android.vending.licensing.LicenseCheckerCallback;
import com.google.android.vending.licensing.ServerManagedPolicy;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Serves as pager, click, item-click and download callback; the page-scroll, page-select,
 * item-click and mount callbacks here are empty, so those events change no state in this class.
 */
public class BookListPageActivity extends Activity implements
		ViewPager.OnPageChangeListener, View.OnClickListener, AdapterView.OnItemClickListener,
		DownloadCallback {
	/**
	 * A chapter folder is this root followed by a two-digit id, e.g. chapter 7 resolves to the
	 * root plus "07".
	 */
	public static final String BOOK_ROOT_PATH = "/sdcard/.EngStudyApp/.winnie_the_pooh/";
	/**
	 * Receives message 0 100 ms after onCreate when the activity was started with the BACK extra;
	 * onBackPressed removes that pending message.
	 */
	Handler handler = new BookListStartHandler(this);
	private Handler listHandler = new BookListFinishHandler(this);
	/**
	 * Static, so it is shared by all instances: onResume sets it to true, and openListPage clears
	 * it when it launches the list screen.
	 */
	public static boolean isForeground = false;
	ViewPager pager;
	ImageView introImage;
	int noticeError;
	public String[] tabTitles;
	public String[] tabPaths;
	static final short MODE_FIRST = 0;
	static final short MODE_SECOND = 1;
	static final short MODE_THIRD = 2;
	private Animation refreshAnimation;
	private BookPagerAdapter pagerAdapter;
	private NoticeFetchThread noticeThread;
	LoadingDialog loadingDialog;
	private TwoButtonDialog noticeDialog, updateDialog;
	private EndDialog endDialog;
	TwoButtonDialog networkDialog;
	RecordDialog recordDialog;
	NotiDialog notiDialog;
	LoadDataThread dataLoader;
	RecordPlayDialog recordPlayDialog;
	private LicenseCheckerCallback licenseListener;
	private LicenseChecker licenseChecker;

	BookmarkListAdapter bookmarkAdapter;
	PageHolder pageHolder;

	private ArrayList pendingItems = new ArrayList();
	ArrayList<ChapterProgress> bookmarks = new ArrayList<ChapterProgress>();
	/**
	 * One slot per possible day of a month, 31 at most.
	 */
	public FlagRecord[] bookItems = new FlagRecord[31];

	/**
	 * Set whenever another screen is launched from here; the next onResume then hides the intro
	 * image.
	 */
	boolean needsRefresh = false;

	/**
	 * Index into bookmarks used by deleteBookmark; -1 means no bookmark is selected.
	 */
	private int selectedBookmark = -1;
	/**
	 * Zero-based weekday offset of the first day of the displayed month, derived from
	 * DateUtils.firstWeekday minus one.
	 */
	int firstDayIndex;
	int daysInMonth;
	int pendingIndex = -1;
	boolean isReady = false;
	/**
	 * Chapter stored under NOW_CH; reopening this chapter passes along the saved WORD position as
	 * well.
	 */
	int nowChapter = -1;

	BookListAdapter categoryAdapter1, categoryAdapter2, categoryAdapter3,
			categoryAdapter4, categoryAdapter5, categoryAdapter6;
	List pageItems;
	final int startPage = 1;
	String[] noticeItems;
	int year, month, day;
	boolean introClicked = false;
	ArrayList vocabularyItems = new ArrayList();
	ArrayList speakingItems = new ArrayList();
	ArrayList readingItems = new ArrayList();
	ArrayList listeningItems = new ArrayList();
	ArrayList sentenceItems = new ArrayList();
	ArrayList grammarItems = new ArrayList();
	Animation.AnimationListener animationListener = new BookListAnimationListener(this);
	private final String dayKey = "day";
	private final String dayStrKey = "day_str";
	private final String titleKey = "title";
	private final String authorKey = "author";
	private final String todayKey = "today";
	private final String youtubeKey = "youtube";
	private final String[] allKeys = { dayKey, dayStrKey, titleKey, authorKey,
			todayKey, youtubeKey };
	/**
	 * SQL ORDER BY fragment; the default lists rows by descending SID.
	 */
	public String sortOrder = "SID DESC";
	int sortType = 0;
	Context appContext;
	boolean isLoading = false;

	public void initLicenseChecker() {
		licenseListener = new BookListPlayerListener(this);

		// Construct the LicenseChecker with a Policy.
		String deviceId = Settings.Secure.getString(
				getContentResolver(), Settings.Secure.ANDROID_ID);
		licenseChecker = new LicenseChecker(
				this, // Context
				new ServerManagedPolicy(
						this,
						new AESObfuscator(
								DateUtils.keyBytes,
								getPackageName(),
								deviceId)), // Policy
				// Base64-encoded RSA public key
				"YOUR_BASE64_PUBLIC_KEY");

		licenseChecker.checkAccess(licenseListener); // START CHECKING NOW !!!
	}

	/**
	 * Block size is widened to long before the multiplication, so large partitions do not
	 * overflow, e.g. 1,000,000 blocks × 4096 bytes = 4,096,000,000.
	 */
	private static long getDataTotalBytes() {
		File path = Environment.getDataDirectory();
		StatFs stat = new StatFs(path.getPath());
		long blockSize = stat.getBlockSize();
		long totalBlocks = stat.getBlockCount();
		return totalBlocks * blockSize;
	}

	/**
	 * Counts only the blocks available to the app, which can be fewer than the free blocks.
	 */
	private static long getDataFreeBytes() {
		File path = Environment.getDataDirectory();
		StatFs stat = new StatFs(path.getPath());
		long blockSize = stat.getBlockSize();
		long availableBlocks = stat.getAvailableBlocks();
		return availableBlocks * blockSize;
	}

	/**
	 * Returns -1 when external storage is not mounted, so callers must test for a negative value
	 * before using the result.
	 */
	private static long getExternalTotalBytes() {
		if (BookListPageActivity.isExternalStorageMounted()) {
			File path = Environment.getExternalStorageDirectory();
			StatFs stat = new StatFs(path.getPath());
			long blockSize = stat.getBlockSize();
			long totalBlocks = stat.getBlockCount();
			return totalBlocks * blockSize;
		}
		return -1;
	}

	private static long getExternalFreeBytes() {
		if (BookListPageActivity.isExternalStorageMounted()) {
			File path = Environment.getExternalStorageDirectory();
			StatFs stat = new StatFs(path.getPath());
			long blockSize = stat.getBlockSize();
			long availableBlocks = stat.getAvailableBlocks();
			return availableBlocks * blockSize;
		}
		return -1;
	}

	public static void checkExternalStorage() {
		isExternalStorageMounted();
	}

	private static boolean isExternalStorageMounted() {
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	/**
	 * Divides by 1024 at most twice using truncating integer division, then inserts thousands
	 * separators. Example: 5,368,709,120 bytes → 5,242,880 KB → 5120 → "5,120MB"; values under
	 * 1024 get no suffix, so 512 stays "512".
	 */
	private static String formatSize(long size) {
		String suffix = null;

		if (size >= 1024) {
			suffix = "KB";
			size /= 1024;
			if (size >= 1024) {
				suffix = "MB";
				size /= 1024;
			}
		}

		StringBuilder resultBuffer = new StringBuilder(Long.toString(size));

		// Inserts from right to left, so offsets to the left of each insertion stay valid; a
		// four-digit value gets one comma at offset 1.
		int commaOffset = resultBuffer.length() - 3;
		while (commaOffset > 0) {
			resultBuffer.insert(commaOffset, ',');
			commaOffset -= 3;
		}

		if (suffix != null)
			resultBuffer.append(suffix);
		return resultBuffer.toString();
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
	}

	@Override
	public void onMountFailed(String path, int state) {
	}

	@Override
	public void onMissing() {
	}

	@Override
	public void onMounted() {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	/**
	 * Passes the content path, title and type of entry index from the list that
	 * getContentsList(type) selects; an index outside that list throws IndexOutOfBoundsException
	 * before any intent is sent.
	 */
	public void openListPage(final int type, final int index) {

		Intent intent = new Intent(getApplicationContext(),
				ListPageActivity.class);
		intent.putExtra("CONTENTS_PATH", getContentsList(type).get(index).content);
		intent.putExtra("CONTENTS_NAME", getContentsList(type).get(index).title);
		intent.putExtra("CONTENTS_TYPE", type);
		startActivity(intent);
		isForeground = false;
		needsRefresh = true;
	}

	/**
	 * When isChapter is true, index is a chapter number; otherwise it is a 1-based position in
	 * bookmarks.
	 */
	public void openContents(int index, boolean isChapter) {
			if (ObbManager.isMainAvailable(appContext)) {
				Intent intent = new Intent(getApplicationContext(),
						ContentsActivity.class);
				if (isChapter) {
					// Pads to two digits: 3 becomes "03", while 12 becomes "12" through string
					// concatenation with the empty string.
					String chapterId = "";
					if (index < 10)
						chapterId = "0" + index;
					else
						chapterId += index;

					intent.putExtra("CONTENTS_PATH", BOOK_ROOT_PATH + chapterId);
					intent.putExtra("CONTENTS_ID", chapterId);
					// The saved word position (default 0) is passed only when the chapter being
					// reopened is the current one.
					if (nowChapter == index) {
						SharedPreferences pref = getSharedPreferences(
								"SHORTCUT", MODE_PRIVATE);
						int pos = pref.getInt("WORD", 0);
						intent.putExtra("WORD", pos);
					}
				} else {
					// Bookmark position 1 maps to bookmarks[0].
					int chapter = bookmarks.get(index - 1).chapter;
					String chapterId = "";
					if (chapter < 10)
						chapterId = "0" + chapter;
					else
						chapterId += chapter;
					intent.putExtra("CONTENTS_PATH", BOOK_ROOT_PATH + chapterId);
					intent.putExtra("CONTENTS_ID", chapterId);
					intent.putExtra("WORD", bookmarks.get(index - 1).wordIndex);
				}
				startActivity(intent);
				introImage.setVisibility(View.GONE);
				needsRefresh = true;
			} else {
				showNetworkError();
			}
	}

	/**
	 * Clears the list, then turns each non-blank line into a MemoRecord. Fields are split on "%d",
	 * which has no regex meaning, so the split is literal: content, title, source, then optional
	 * language flags. Example: "a.txt%dTitle%dBook%dkr,jp" sets the Korean and Japanese flags. A
	 * line with fewer than three fields throws ArrayIndexOutOfBoundsException.
	 */
	public void parseContentsList(StringBuilder sb, ArrayList list) {
		String[] split = new String(sb).split("\n");
		list.clear();
		for (String str : split) {
			if(str.trim().isEmpty())
				continue;
			String[] data = str.split("%d");
			MemoRecord memo = new MemoRecord();
			memo.content = data[0];
			memo.title = data[1];
			memo.source = data[2];
			if (data.length > 3) {
				if (data[3].indexOf("kr") > -1)
					memo.koreanTranslation = true;
				if (data[3].indexOf("ch") > -1)
					memo.chineseTranslation = true;
				if (data[3].indexOf("jp") > -1)
					memo.japaneseTranslation = true;
			}
			list.add(memo);
		}
	}

	protected void loadData() {
	}

	/**
	 * Replaces bookmarks with a new list read from every Bookmark_DB row. The cursor indexes 0–6
	 * follow the order of BookmarkDbHelper.ALL_COLUMNS. The cursor and the helper are both closed
	 * afterwards.
	 */
	public void loadBookmarks() {
		BookmarkDbHelper mainHelper = new BookmarkDbHelper(this);
		SQLiteDatabase mainDb = mainHelper.getReadableDatabase();
		Cursor cursor = mainDb.query("Bookmark_DB",
				BookmarkDbHelper.ALL_COLUMNS, null, null, null, null, null);
		bookmarks = new ArrayList();
		while (cursor.moveToNext()) {
			ChapterProgress item = new ChapterProgress();
			item.id = cursor.getInt(0);
			item.category = cursor.getInt(1);
			item.book = cursor.getString(2);
			item.chapter = cursor.getInt(3);
			item.chapterText = cursor.getString(4);
			item.bookmarkText = cursor.getString(5);
			item.wordIndex = cursor.getInt(6);
			bookmarks.add(item);
		}
		cursor.close();
		mainHelper.close();
	}

	/**
	 * Deletes only the database row whose _id matches bookmarks[selectedBookmark]; the in-memory
	 * list keeps the entry until loadBookmarks runs again.
	 */
	public void deleteBookmark() {
		BookmarkDbHelper mainHelper = new BookmarkDbHelper(this);
		SQLiteDatabase mainDb = mainHelper.getReadableDatabase();
		mainDb.delete("Bookmark_DB",
				"_id=\""
						+ bookmarks.get(selectedBookmark).id
						+ "\"", null);
		mainHelper.close();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		appContext = this;
        // ObbManager is created once per process, through its static instance.
        if(ObbManager.instance == null)
			ObbManager.getInstance(this, this, false);
		SharedPreferences pref = getSharedPreferences("SHORTCUT", MODE_PRIVATE);
		isReady = true;
		setContentView(R.layout.booklist_page);
		nowChapter = pref.getInt("NOW_CH", -1);
		File dbDir = new File("/data/data/" + getPackageName() + "/database/");
		File db_main = new File(dbDir, "main.db");
		File db_word = new File(dbDir, "word.db");
		File db_sentence = new File(dbDir, "sentence.db");

		// main.db is copied again when it is missing or when ver_code is below 1, as it is before
		// the marker is first written. sentence.db and word.db are copied only when missing. After
		// writing 1, later launches copy main.db only if the file disappears.
		int traceVer = pref.getInt("ver_code", -1);
		if (!db_main.exists() || 1 > traceVer) {
			copyAssetToDatabase("main.db");
		}
		if (!db_sentence.exists()) {
			copyAssetToDatabase("sentence.db");
		}
		if (!db_word.exists()) {
			copyAssetToDatabase("word.db");
		}

		SharedPreferences.Editor editor = pref.edit();
		editor.putInt("ver_code", 1);
		editor.commit();

		refreshAnimation = AnimationUtils.loadAnimation(this, R.anim.refresh);
		refreshAnimation.setAnimationListener(animationListener);

		Calendar currentTime = Calendar.getInstance();
		year = currentTime.get(Calendar.YEAR);
		month = currentTime.get(Calendar.MONTH) + 1;
		day = currentTime.get(Calendar.DAY_OF_MONTH);
		// Dates before July are moved to July 1 of the same year, e.g. March 15 becomes July 1,
		// while August 20 is left as it is.
		if (month < 7) {
			month = 7;
			day = 1;
		}
		firstDayIndex = DateUtils.firstWeekday(year, month) - 1;
		daysInMonth = DateUtils.daysInMonth(year, month);

		// initViews creates loadingDialog and introImage, which the BACK branch and
		// checkNetworkConnection use below, so it must run before them.
		loadData();
		initAdapters();
		initViews();

		loadCurrentItem();

		// The BACK path skips the network check: it shows a transparent loading dialog and hands
		// off to handler after 100 ms.
		if(getIntent().getBooleanExtra("BACK", false)) {
			introImage.setVisibility(View.INVISIBLE);
			loadingDialog.getWindow().setBackgroundDrawable(
					new ColorDrawable(Color.TRANSPARENT));
			loadingDialog.show();
			handler.sendMessageDelayed(handler.obtainMessage(0), 100);
		}
		else {
			checkNetworkConnection();
		}
	}

	/**
	 * day is 1-based, so the DayItem is fetched only when pageItems holds at least day entries;
	 * day 5 reads index 4.
	 */
	public void loadCurrentItem() {
		if (pageItems != null && pageItems.size() >= day) {
			DayItem dayItem = (DayItem) pageItems.get(day - 1);
		}
	}

	private void initViews() {

		// Tab titles and paths are indexed by the same content type numbers that getContentsList
		// uses; isContentDownloaded reads tabPaths[type].
		tabTitles = getResources().getStringArray(R.array.book_maintab_Title);
		tabPaths = getResources().getStringArray(R.array.book_maintab_path);
		introImage = (ImageView) findViewById(R.id.img_intro);
		pager = (ViewPager) findViewById(R.id.pager);
		pagerAdapter = new BookPagerAdapter(this, this);
		pager.setAdapter(pagerAdapter);
		pager.setOnPageChangeListener(this);
		loadingDialog = new LoadingDialog(this);
		endDialog = new EndDialog(this);
		endDialog
				.setListener(new BookListExitListener(this));
		noticeDialog = new TwoButtonDialog(this);
		noticeDialog
				.setListener(new BookListRefreshCallback(this));
		networkDialog = new TwoButtonDialog(this);
		// The network dialog cannot be dismissed by touching outside it or by pressing back; the
		// user must choose one of its buttons, which BookListMenuCallback handles.
		networkDialog.setCanceledOnTouchOutside(false);
		networkDialog.setCancelable(false);
		networkDialog
				.setListener(new BookListMenuCallback(this));
		updateDialog = new TwoButtonDialog(this);
		updateDialog
				.setListener(new BookListReloadCallback(this));

		recordDialog = new RecordDialog(this);
		recordDialog.setOnCancelListener(new BookListCancelListener2(this));
			recordDialog
					.setListener(new BookListOptionsCallback(this));
		recordPlayDialog = new RecordPlayDialog(this);
		recordPlayDialog.setOnCancelListener(new BookListCancelListener(this));
			recordPlayDialog
					.setListener(new BookListMenuListener(this));
		
		notiDialog = new NotiDialog(this);
		notiDialog.setOnDismissListener(new DismissResumeListener(this));
	}

	private void initAdapters() {
		categoryAdapter1 = new BookListAdapter(this);
		categoryAdapter2 = new BookListAdapter(this);
		categoryAdapter3 = new BookListAdapter(this);
		categoryAdapter4 = new BookListAdapter(this);
		categoryAdapter5 = new BookListAdapter(this);
		categoryAdapter6 = new BookListAdapter(this);
	}

	/**
	 * Maps content types 0–5 to their lists; any other value falls back to the vocabulary list,
	 * the same as type 3. The list field itself is returned, so callers share and can modify it.
	 */
	public ArrayList<MemoRecord> getContentsList(final int pos) {
		ArrayList list;
		switch (pos) {
		case 0:
			list = grammarItems;
			break;
		case 1:
			list = readingItems;
			break;
		case 2:
			list = listeningItems;
			break;
		case 3:
			list = vocabularyItems;
			break;
		case 4:
			list = speakingItems;
			break;
		case 5:
			list = sentenceItems;
			break;
		default:
			list = vocabularyItems;
			break;
		}
		return list;
	}

	/**
	 * True when /data/data/<package>/<tabPaths[type]>/<content> exists; type must also be a valid
	 * index into tabPaths.
	 */
	public boolean isContentDownloaded(final int type, final int index) {

		String path = getContentsList(type).get(index).content;
		File appData = new File("/data/data/" + getPackageName() + "/"
				+ tabPaths[type] + "/" + path);

		if (appData.exists()) {
			return true;
		}
		return false;
	}

	/**
	 * Uses available() as the asset's size. If that size equals the existing file's length,
	 * nothing is copied; a missing file reports length 0, so it is copied unless the asset is
	 * empty. Otherwise the whole asset is read into one buffer and written over the target. Any
	 * IOException ends the copy without reporting.
	 */
	public void copyAssetToDatabase(String dbFilename) {
		File dbDir = new File("/data/data/" + getPackageName() + "/database/");
		if (!dbDir.exists())
			dbDir.mkdir();
		File outFile = new File(dbDir, dbFilename);
		InputStream istream;
		OutputStream ostream;
		try {
			istream = getAssets().open(dbFilename);
			int ver = istream.available();
			if (ver == outFile.length()) {
				istream.close();
				return;
			}
			if (outFile.exists())
				outFile.createNewFile();
			ostream = new FileOutputStream(outFile);
			byte[] buffer = new byte[ver];
			new DataInputStream(istream).readFully(buffer);
			ostream.write(buffer);
			ostream.close();
			istream.close();
		} catch (IOException e1) {
			return;
		}
	}

	@Override
	public void onClick(View v) {
		// Any click routed here dismisses the intro image and records that it was clicked.
		introImage.setVisibility(View.INVISIBLE);
		introClicked = true;
	}

	public void checkNetworkConnection() {
		ConnectivityManager cm = (ConnectivityManager) this
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Mobile info is null-checked, so a device without a mobile network counts as connected
		// only through Wi-Fi.
		boolean isConnect = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
				.getState() == NetworkInfo.State.CONNECTED
				|| (cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && cm
						.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
						.getState() == NetworkInfo.State.CONNECTED);
		// When offline, only the dialog's text and buttons are set, and no notice fetch starts.
		if (!isConnect) {
			networkDialog.setContentAndButtons(getString(R.string.popup_title06), "",
					getString(R.string.popup_cancel),
					getString(R.string.popup_ok));
			networkDialog.getWindow().setBackgroundDrawable(
					new ColorDrawable(Color.TRANSPARENT));
			return;

		} else {
			// A notice thread that is not yet interrupted is interrupted before a new one replaces
			// it, so at most one fetch is signalled to continue.
			if (noticeThread != null && !noticeThread.isInterrupted()) {
				noticeThread.interrupt();
			}
			noticeThread = new NoticeFetchThread(this);
			noticeThread.start();
			loadingDialog.getWindow().setBackgroundDrawable(
					new ColorDrawable(Color.TRANSPARENT));
			loadingDialog.show();
		}
	}

	@Override
	public void onItemClick(AdapterView view, View clickedView, int position,
			long id) {
	}

	@Override
	public void onBackPressed() {
		// Cancels the delayed BACK-path message so it cannot fire while the exit dialog is up.
		handler.removeMessages(0);
		endDialog.display(getString(R.string.popup_title01), "",
				getString(R.string.popup_cancel),
				getString(R.string.popup_ok));
		endDialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
	}

	/**
	 * December wraps to January of the next year, and nothing changes at December 2099. Day is
	 * clamped to the new month's length, e.g. January 31 becomes February 28 in a non-leap year.
	 */
	public void nextMonth() {
		if (month == 12) {
			if (2099 <= year) {
				return;
			} else {
				month = 1;
				++year;
			}

		} else {
			++month;

		}
		daysInMonth = DateUtils.daysInMonth(year, month);
		if (day > daysInMonth) {
			day = daysInMonth;
		}
	}

	/**
	 * January wraps to December of the previous year, and nothing changes in 1842 or earlier; the
	 * day is clamped the same way as in nextMonth.
	 */
	public void previousMonth() {
		if (month == 1) {
			if (1842 >= year) {
				return;
			}
			month = 12;
			--year;
		} else {
			--month;
		}
		daysInMonth = DateUtils.daysInMonth(year, month);
		if (day > daysInMonth) {
			day = daysInMonth;
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Rereads NOW_CH so nowChapter matches the stored value on return, then reloads the data
		// and refreshes all six adapters.
		SharedPreferences pref = getSharedPreferences("SHORTCUT", MODE_PRIVATE);
		nowChapter = pref.getInt("NOW_CH", -1);
		loadData();
		categoryAdapter1.notifyDataSetChanged();
		categoryAdapter2.notifyDataSetChanged();
		categoryAdapter3.notifyDataSetChanged();
		categoryAdapter4.notifyDataSetChanged();
		categoryAdapter5.notifyDataSetChanged();
		categoryAdapter6.notifyDataSetChanged();
		// Same call as in onStart, paired with the b(this) call in onStop.
		com.google.a.c.a.s.a((Context) this).a(this);
	}

	public void notifyAllAdapters() {
		categoryAdapter1.notifyDataSetChanged();
		categoryAdapter2.notifyDataSetChanged();
		categoryAdapter3.notifyDataSetChanged();
		categoryAdapter4.notifyDataSetChanged();
		categoryAdapter5.notifyDataSetChanged();
		categoryAdapter6.notifyDataSetChanged();
	}

	public void btnClick(View v) {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The checker exists only if initLicenseChecker ran, hence the null check.
		if (licenseChecker != null)
			licenseChecker.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (needsRefresh)
			introImage.setVisibility(View.GONE);
		isForeground = true;
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * Checks run in order. With no connection it shows error03. If external storage is unmounted
	 * it shows error02. If free space is under 200 whole MB it shows error01. Otherwise it opens
	 * SampleDownloaderActivity, but only while the main OBB is still unavailable.
	 */
	public void showNetworkError() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		boolean isConnect = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
				.getState() == NetworkInfo.State.CONNECTED
				|| (cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && cm
						.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
						.getState() == NetworkInfo.State.CONNECTED);
		if (!isConnect) {
			Toast.makeText(this, R.string.main_error03,
					Toast.LENGTH_LONG).show();
		} else {
			if (isExternalStorageMounted()) {
				long freeByte = getExternalFreeBytes();
				Boolean available = false;
				// Truncating division means 150 MB free (157,286,400 bytes → 153,600 KB → 150 MB)
				// fails the 200 MB test, and anything under 1 MB never reaches it.
				if (freeByte >= 1024) {
					freeByte /= 1024;
					if (freeByte >= 1024) {
						freeByte /= 1024;
						if (freeByte >= 200)
							available = true;
					}
				}
				if (available) {
					if(!ObbManager.isMainAvailable(appContext))
	                startActivity(new Intent(
	                        getApplicationContext(),
	                        SampleDownloaderActivity.class));
				} else {
					Toast.makeText(this, R.string.main_error01,
							Toast.LENGTH_LONG).show();
				}
			} else {
				Toast.makeText(this, R.string.main_error02,
						Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * Builds the chapter path and id the same way as openContents and passes recType to
	 * RecordActivity; without the main OBB it falls back to showNetworkError.
	 */
	public void openRecordActivity(int index, int recType) {
		if (ObbManager.isMainAvailable(appContext)) {
			Intent intent = new Intent(getApplicationContext(),
					RecordActivity.class);
			String chapterId = "";
			if (index < 10)
				chapterId = "0" + index;
			else
				chapterId += index;

			intent.putExtra("CONTENTS_PATH", BOOK_ROOT_PATH + chapterId);
			intent.putExtra("CONTENTS_ID", chapterId);
			intent.putExtra("REC_TYPE", recType);
			startActivity(intent);
			needsRefresh = true;
		} else {
			showNetworkError();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// Paired with the b(this) call in onStop, so each a(this) made while visible is matched
		// when the activity stops.
		com.google.a.c.a.s.a((Context) this).a(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		com.google.a.c.a.s.a((Context) this).b(this);
	}

}
