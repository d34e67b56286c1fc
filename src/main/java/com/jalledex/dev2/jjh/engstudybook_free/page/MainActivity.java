/*
 * Drives a month calendar of daily lessons: it tracks a selected year, month and day, loads that
 * month's study flags and day metadata from SQLite, and opens or downloads the chosen day's
 * content. onCreate copies the bundled databases out of the assets, sets the date, calls
 * refreshData before initViews, then selects the grid cell and shows the day's info. The month
 * buttons change the month and then call refreshData, so that studyRecords and dayRecords match
 * the new month before the grid adapter is notified. openChapter chooses between launching
 * ContentsActivity for files already on external storage and starting MonthDownloadThread, based
 * on connectivity and free space.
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
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalledex.dev2.jjh.engstudybook_free.R;
import com.jalledex.dev2.jjh.engstudybook_free.SampleDownloaderActivity;
import com.jalledex.dev2.jjh.engstudybook_free.common.AppUtils;
import com.jalledex.dev2.jjh.engstudybook_free.common.DateUtils;
import com.jalledex.dev2.jjh.engstudybook_free.common.ObbManager;
import com.jalledex.dev2.jjh.engstudybook_free.data.StudyDbHelper;
import com.jalledex.dev2.jjh.engstudybook_free.dialog.LoadingDialog;
import com.jalledex.dev2.jjh.engstudybook_free.dialog.TwoButtonDialog;
import com.jalledex.dev2.jjh.engstudybook_free.listener.DownloadCallback;
import com.jalledex.dev2.jjh.engstudybook_free.model.BookRecord;
import com.jalledex.dev2.jjh.engstudybook_free.model.DayItem;
import com.jalledex.dev2.jjh.engstudybook_free.model.FlagRecord;
import com.google.android.vending.licensing.AESObfuscator;
import com.google.android.vending.licensing.LicenseChecker;
import com.google.android.vending.licensing.LicenseCheckerCallback;
import com.google.android.vending.licensing.ServerManagedPolicy;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MainActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener, DownloadCallback 
{
	/**
	 * Content root on external storage; openChapter expects MM/MMDD/ folders below it, each
	 * holding MMDD .html, .syncdata, .mp3 and .comment files.
	 */
	public static final String APP_DIR = "/sdcard/.EngStudyApp/";
	static final short STATE_NONE = 0;
	static final short STATE_FIRST = 1;
	static final short STATE_SECOND = 2;
	
	private Animation refreshAnimation;
	private TextView monthTitle;
	private TextView dayText;
	private TextView titleText;
	private TextView authorText;
	private MonthDownloadThread downloadThread;
	private TwoButtonDialog confirmPopup;
	private LicenseCheckerCallback licenseCallback;
	private LicenseChecker licenseChecker;
	
	Button backButton;
	Button nextButton;
	CalendarGridAdapter monthAdapter;
	/**
	 * month and day are one-based. firstDayIndex is the grid offset, so day d sits in cell
	 * firstDayIndex + d.
	 */
	int year;
	int month;
	int day;
	int firstDayIndex;
	int daysInMonth;
	Context context;
	ObbManager obbManager;
	/**
	 * DayItem list for the current month from main.db; showDayInfo and openChapter read index day
	 * - 1.
	 */
	List dayRecords;
	int downloadError;
	GridView monthGrid;
	ImageView introImage;
	final int pageIndex = 1;
	Animation.AnimationListener animationListener;
	private ArrayList chapterList = new ArrayList();
	/**
	 * Indexed by day of month parsed from content_id. loadStudyRecords replaces it with a 32-slot
	 * array so that days 1 to 31 index it directly.
	 */
	public FlagRecord[] studyRecords = new FlagRecord[31];
	/**
	 * Set once ContentsActivity is launched; onResume then hides the intro image.
	 */
	boolean contentsOpened = false;
	boolean showIntro = false;
	LoadingDialog loadingDialog;
	
	public MainActivity()
	{
		animationListener = new RefreshAnimationListener(this);
	}
	
	private final String KEY_DAY = "day";
	private final String KEY_DAY_STR = "day_str";
	private final String KEY_TITLE = "title";
	private final String KEY_AUTHOR = "author";
	private final String KEY_TODAY = "today";
	private final String KEY_YOUTUBE = "youtube";
	private final String[] keys = { KEY_DAY, KEY_DAY_STR, KEY_TITLE, KEY_AUTHOR, KEY_TODAY, KEY_YOUTUBE };
	public String sortOrder = "SID DESC";
	
	/**
	 * downloadCount is reset to 0 when a day's content opens. filesExist records whether the day's
	 * files were complete when a download began.
	 */
	int downloadCount = 0;
	boolean filesExist = false;
	
	/**
	 * Shifts right 10 bits per step (truncating) up to MB, then adds thousands separators.
	 * 5,000,000 bytes gives 4882 KB, then 4 MB, so "4MB". 2,000,000,000 gives 1953125 KB, then
	 * 1907 MB, so "1,907MB". Sizes under 1024 get no unit.
	 */
	private static String formatSize(long size) 
	{
	    String mag = null;
	    
	    if ( size >=	 1024 ) 
	    {
	    	mag = "KB";
	    	
	    	size = size >> 10;
	    	
	    	if ( size >= 1024 ) 
	    	{
	    		mag = "MB";
	    		
	    		size = size >> 10;
	    	}
	    }
	   
	    StringBuilder sb = new StringBuilder(Long.toString(size));
	    
	    // Walks left from three digits before the end, so "1234567" gets commas at 4 and then 1,
	    // giving "1,234,567".
	    for ( int i = sb.length() - 3; i > 0; i -= 3 ) 
	    {
	    	sb.insert(i, ',');
	    }
	    
	    if (mag != null) {
	        sb.append(mag);
	    }
	    
	    return sb.toString();
	}
	
	public static void checkStorageMounted() 
	{
		isExternalStorageMounted();
	}
	
	/**
	 * Message 0 is posted with a 2-second delay only when the intro is shown; onBackPressed and
	 * onClick remove it if it is still pending.
	 */
	private void initViews() 
	{
		introImage = ((ImageView)findViewById(R.id.img_intro));
		
		if ( showIntro )
		{
			introImage.setOnClickListener(this);
			handler.sendMessageDelayed(handler.obtainMessage(0), 2000L);
		}
		
		monthTitle = ((TextView)findViewById(R.id.month_title));
		monthAdapter = new CalendarGridAdapter(this);
		monthGrid = ((GridView)findViewById(R.id.month_contents));
		monthGrid.setAdapter(monthAdapter);
		monthGrid.setOnItemClickListener(this);
		
		dayText = ((TextView)findViewById(R.id.day_text));
		titleText = ((TextView)findViewById(R.id.title_text));
		authorText = ((TextView)findViewById(R.id.author_text));
			
		backButton = ((Button)findViewById(R.id.month_back));
		nextButton = ((Button)findViewById(R.id.month_next));
		
		// July is the earliest month offered (onCreate moves earlier dates to it) and December the
		// last, so the matching arrow is hidden at each end.
		if ( month <= 7 ) 
		{
			backButton.setVisibility(View.GONE);
		}
		else if ( month == 12 )
		{
			nextButton.setVisibility(View.GONE);
		}
		
		loadingDialog = new LoadingDialog(this);
		
		confirmPopup = new TwoButtonDialog(this);
		confirmPopup.setListener( new FinishOnChoiceListener(this) );
	}
	
	/**
	 * Adds one BookRecord per subdirectory of the content root, using its name as the title and
	 * its path as the source; plain files are skipped. The names and File entries come from two
	 * separate listing calls and are paired by index. A missing, unreadable or empty root only
	 * logs.
	 */
	private void loadChapterList() 
	{
		File rootDir = new File("/sdcard/.EngStudyApp/");
		
		if ( ( rootDir.exists() ) && ( rootDir.canRead() ) )
		{
			String[] fileList = rootDir.list();
			File[] dirList = rootDir.listFiles();
			
			if ( fileList.length != 0 )  
			{
				for ( int i = 0; i < fileList.length; ++i )  
				{	
					BookRecord chapter = new BookRecord();
					String title = fileList[i].toString();
					File dir = dirList[i];
					
					if ( dir.isDirectory() )   
					{
						chapter.title = title;
						chapter.source = dir.toString();
						chapterList.add(chapter);
					}
				}
				
				AppUtils.logMessage("MainActivity.initialize() -> file List Load Complete!!");
			}
			else 
			{
				AppUtils.logMessage("MainActivity.initialize() -> not Contents ");
			}
		}
		else 
		{
			AppUtils.logMessage("MainActivity.initialize() -> not Root Folder ");
		} 
	}
	
	private static boolean isExternalStorageMounted() 
	{
		boolean isMounted = false;
		String state = Environment.getExternalStorageState();
		
		if ( Environment.MEDIA_MOUNTED.equals(state) ) 
		{
			isMounted = true;
		} 
		else 
		{
			isMounted= false;
		}
		
		return isMounted;
	}
	
	private static long getInternalTotalSize() 
	{
		StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
		
		// Block size is cast to long before multiplying so that the product of two ints cannot
		// overflow on large volumes.
		return (long)stat.getBlockSize() * stat.getBlockCount();
	}
	
	private static long getInternalAvailableSize() 
	{
		StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
		
		return (long)stat.getBlockSize() * stat.getAvailableBlocks();
	}
	
	private static long getExternalTotalSize() 
	{
		// -1 signals that external storage is not mounted.
		long totalSize = -1L;
		
		if ( isExternalStorageMounted() ) 
		{
			File path = Environment.getExternalStorageDirectory();
			StatFs stat;
			
			stat = new StatFs(path.getPath());
			
			totalSize = (long)stat.getBlockSize() * stat.getBlockCount();
		}
		
		return totalSize;
	}
	
	private static long getExternalAvailableSize() 
	{
		long availableSize;
		
		if ( isExternalStorageMounted() ) 
		{
			File path = Environment.getExternalStorageDirectory();
			StatFs stat;
			
			stat = new StatFs(path.getPath());
			
			availableSize = (long)stat.getBlockSize() * stat.getAvailableBlocks();
		} 
		else 
		{
			availableSize = -1;
		}
		
		return availableSize;
	}
	
	@Override
	public void onMissing()
	{
		
	}
	
	// Copies a bundled database from the assets unless a file of the same size is already there
	public void copyAsset(String name) 
	{
		// Databases live under the app's private data directory in "database/", the same path
		// loadDayRecords opens main.db from.
		File dir = new File("/data/data/" + getPackageName() + "/database/");
		
		if ( !dir.exists() ) 
			dir.mkdir(); 
		
		File targetFile = new File(dir, name);
		
		{	
			try
			{
				InputStream br = getAssets().open(name);
				// available() is taken as the asset's full length. When it differs from the
				// target's length, the whole asset is read into one buffer and written over the
				// target; equal lengths skip the copy. On IOException the method returns quietly.
				int ava = br.available();
				
				if ( ava != targetFile.length() )
				{
					if ( targetFile.exists() )
					{
						targetFile.createNewFile();
					}
					
					byte[] buffer = new byte[ava];
					
					new DataInputStream(br).readFully(buffer);
					
					FileOutputStream fo = new FileOutputStream(targetFile);
					
					fo.write(buffer);
					fo.close();
				}
				
				br.close();
			}
			catch ( IOException ioe ) 
			{
				
			}
		}
	}
	
	@Override
	public void onMountFailed(String path, int state) 
	{
	}
	
	Handler handler = new DelayedRefreshHandler(this);
	
	/**
	 * Month and day are zero-padded, so July 5 gives "07" and "0705", and the folder
	 * /sdcard/.EngStudyApp/07/0705/. Content counts as present only if all four day files exist.
	 */
	public void openChapter(boolean checkDownload)
	{
		String monthStr = month < 10 ? "0" + month : "" + month;
		
		String dayStr = day < 10 ? "0" + day : "" + day;
		boolean isExistContents = false;
		
		File rootDir = new File("/sdcard/.EngStudyApp/" + monthStr + "/" + monthStr + dayStr + "/");
		
		if ( ( rootDir.exists() ) && ( rootDir.canRead() ) ) 
		{
			File file1 = new File(rootDir, monthStr + dayStr + ".html");
			File file2 = new File(rootDir, monthStr + dayStr + ".syncdata");
			File file3 = new File(rootDir, monthStr + dayStr + ".mp3");
			File file4 = new File(rootDir, monthStr + dayStr + ".comment");
			
			boolean existFile1 = file1.exists();
			boolean existFile2 = file2.exists();
			boolean existFile3 = file3.exists();
			boolean existFile4 = file4.exists();
			
			if ( ( existFile1 ) && ( existFile2 ) && ( existFile3 ) && ( existFile4 ) ) 
			{
				isExistContents = true;
			} 
		}
		
		ConnectivityManager connManager = ( (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE));
		
		boolean isConn = false;
		NetworkInfo wifiInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo mobileInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		
		if ( ( wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED ) || ( mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED ) ) 
		{
			isConn = true;
		}
		else 
		{	
			isConn = false;
		}
		
		// Local content opens when checkDownload is true or there is no connection. With
		// checkDownload false and a connection, even complete content goes through the download
		// branch with filesExist true; with no connection and no content, error 03 is shown.
		if ( ( isExistContents ) && ( ( checkDownload ) || ( !isConn ) ) )
		{
			DayItem record;
			
			// An empty DayItem is used when that day's row is not loaded, so the TODAY and YOUTUBE
			// extras carry its defaults.
			if ( dayRecords != null && dayRecords.size() >= day ) 
			{	
				record = (DayItem) dayRecords.get(day - 1);
			}
			else 
			{	
				record = new DayItem();
			}
			
			Intent contentsIntent = new Intent(getApplicationContext(), ContentsActivity.class);
			contentsIntent.putExtra("CONTENTS_PATH", APP_DIR + monthStr + "/" + monthStr + dayStr.toString());
			contentsIntent.putExtra("CONTENTS_ID", monthStr + dayStr);
			contentsIntent.putExtra("TODAY", record.today);
			contentsIntent.putExtra("YOUTUBE", record.youtube);
			startActivity(contentsIntent);
			contentsOpened = true;
			downloadCount = 0;
		}
		else if ( isConn ) 
		{
			boolean storageMounted = isExternalStorageMounted();
			
			if ( storageMounted == true ) 
			{
				long avaliableSize = getExternalAvailableSize();
				Boolean sizeCheck = false;
				
				// Free space is reduced to whole MB by integer division and must be at least 10.
				// For example, 9.9 MB becomes 9 and shows error 01.
				if ( avaliableSize >= 1024 )
				{
					avaliableSize = avaliableSize / 1024;
					
					if ( avaliableSize >= 1024 )
					{
						avaliableSize = avaliableSize / 1024;
						
						if ( avaliableSize >= 10 )
						{
							sizeCheck = true;
						}
					}
				}
				
				if ( sizeCheck )  
				{
					// Without the main expansion file, the downloader activity is launched instead
					// of the month download.
					if ( !ObbManager.isMainAvailable(context) ) 
					{
						startActivity(new Intent(getApplicationContext(), SampleDownloaderActivity.class));
					} 
					else  
					{
						loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
						loadingDialog.show();
						
						// Any earlier download thread is interrupted before it is replaced, so two
						// threads do not run at once.
						if ( ( downloadThread != null ) && ( !downloadThread.isInterrupted() ) ) 
						{
							downloadThread.interrupt();
						}
						
						filesExist = isExistContents;
						downloadThread = new MonthDownloadThread(this);
						downloadThread.start();
					}
				} 
				else 
				{
					Toast.makeText(this, R.string.main_error01, Toast.LENGTH_LONG).show();
				}
			} 
			else 
			{
				Toast.makeText(this, R.string.main_error02, Toast.LENGTH_LONG).show();
			}
		} 
		else 
		{
			Toast.makeText(this, R.string.main_error03, Toast.LENGTH_LONG).show();
		}
	}
	
	@Override
	public void onMounted() 
	{
	}
	
	/**
	 * Each month arrow shifts the month, reloads the month's records, updates both arrows,
	 * recomputes the grid offset and length, and renames the title. It then rechecks the selected
	 * cell and notifies the adapter last, so the grid redraws with the new month's data.
	 */
	public void btnClick(View view) 
	{	
		switch ( view.getId() ) 
		{
			case R.id.month_back:
				previousMonth();
				refreshData();
				
				nextButton.setVisibility(View.VISIBLE);
				
				if ( month <= 7 ) 
				{
					backButton.setVisibility(View.GONE);
				} 
				else 
				{
					backButton.setVisibility(View.VISIBLE);
				}
				 
				firstDayIndex = DateUtils.firstWeekday(year, month) - 1;
				daysInMonth = DateUtils.daysInMonth(year, month);
				
				monthTitle.setText(DateUtils.monthName(month) + " , " + year);
				monthGrid.setItemChecked(firstDayIndex + day, true);
				monthAdapter.notifyDataSetChanged();
				
				showDayInfo();
				
				break;
				
			case R.id.month_next:
				nextMonth();
				
				refreshData();
				backButton.setVisibility(View.VISIBLE);
				
				if ( month == 12 ) 
				{
					nextButton.setVisibility(View.GONE);
				} 
				else 
				{
					nextButton.setVisibility(View.VISIBLE);
				}
				
				firstDayIndex = DateUtils.firstWeekday(year, month) - 1;
				daysInMonth = DateUtils.daysInMonth(year, month);
				
				monthTitle.setText(DateUtils.monthName(month) + " , " + year);
				monthGrid.setItemChecked(firstDayIndex + day, true);
				monthAdapter.notifyDataSetChanged();
				
				showDayInfo();
				
				break;
				
			case R.id.btn_move:
				openChapter(false);
				break;
		}
	}
	
	public void initLicense()
	{
		licenseCallback = new ShortcutInstallCallback(this);
		String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		AESObfuscator aesObfuscator = new AESObfuscator(DateUtils.keyBytes, getPackageName(), androidId);
		licenseChecker = new LicenseChecker(this, new ServerManagedPolicy(this, aesObfuscator), "YOUR_BASE64_PUBLIC_KEY");
		licenseChecker.checkAccess(licenseCallback);
	}
	
	/**
	 * December rolls to January of the next year. At December 2099 or later it returns with
	 * nothing changed. The day is clamped, so March 31 becomes April 30.
	 */
	public void nextMonth()
	{
		if ( month == 12 ) 
		{
			if ( 2099 <= year )
			{
				return;
			}
				
			month = 1;
			year += 1;
		} 
		else 
		{
			month += 1;
		}
		
		daysInMonth = DateUtils.daysInMonth(year, month);
		if ( day > daysInMonth ) day = daysInMonth;
	} 
	
	/**
	 * January rolls to December of the previous year. It stops at January 1842 or earlier and
	 * clamps the day as nextMonth does.
	 */
	public void previousMonth() 
	{
		if ( month == 1 ) 
		{
			if ( 1842 >= year )
			{
				return;
			}
				
			month = 12;
			year -= 1;
		} 
		else 
		{
			month -= 1;
		}
		
		daysInMonth = DateUtils.daysInMonth(year, month);
		if ( day > daysInMonth ) day = daysInMonth;
	}
	
	protected void refreshData()
	{	
		loadStudyRecords();
	}
	
	/**
	 * Selects content_id values between "MM00" and the next month's "00" code as strings, so July
	 * gives '0700' to '0800'. Columns 1 to 4 are read by position. A flag is set only for the
	 * exact text "true", and the day comes from characters 2 and 3 of content_id, so "0715" gives
	 * 15.
	 */
	public void loadStudyRecords()
	{
		StudyDbHelper dbHelper = new StudyDbHelper(this);
		studyRecords = new FlagRecord[32];
		
		String sql = "select * from Study_DB where content_id BETWEEN ('" + ( month < 10 ? "0" + month : "" + month ) + "00') " + "and ('" + ( ( month + 1 ) < 10 ? "0" + ( month + 1 ) : "" + ( month + 1 ) ) + "00')"; 
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery(sql, null);

		while ( cursor.moveToNext() )
		{
			FlagRecord record = new FlagRecord();
			record.contentId = cursor.getString(1);
			
			if ( "true".equals(cursor.getString(2)) )
				record.marked = true;
			
			if ( "true".equals(cursor.getString(3)) )
				record.reviewed = true;
			
			if ( "true".equals(cursor.getString(4)) )
				record.bookmarked = true;
			
			int day = Integer.parseInt(record.contentId.substring(2, 4));
			studyRecords[day] = record;
		}
		
		db.close();
		cursor.close();
		dbHelper.close();
		
		// Chained here so that refreshData reloads both the flags and the day metadata.
		loadDayRecords();
	}
	
	/**
	 * Opens the main.db copied by copyAsset directly by path and uses the same month range on the
	 * day column. Rows are appended in query order, and callers read index day - 1, which assumes
	 * one row per day in order.
	 */
	public void loadDayRecords()
	{
		dayRecords = new ArrayList();
		File dir = new File("/data/data/" + getPackageName() + "/database/");
		SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(dir, "main.db").getPath(), null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
		String sql = "select * from main_DB where " + KEY_DAY + " BETWEEN ('" + ( month < 10 ? "0" + month : "" + month ) + "00') " + "and ('" + ( ( month + 1 ) < 10 ? "0" + ( month + 1 ) : "" + ( month + 1 ) ) + "00')";  
		Cursor c = db.rawQuery(sql, null);
		
		while ( c.moveToNext() )
		{
			DayItem item = new DayItem();
			item.day = c.getString(c.getColumnIndex(KEY_DAY));
			item.dayStr = c.getString(c.getColumnIndex(KEY_DAY_STR));
			item.title = c.getString(c.getColumnIndex(KEY_TITLE));
			item.author = c.getString(c.getColumnIndex(KEY_AUTHOR));
			item.today = c.getString(c.getColumnIndex(KEY_TODAY));
			item.youtube = c.getString(c.getColumnIndex(KEY_YOUTUBE));
			dayRecords.add(item);
		}
		
		c.close();
		db.close();
	}
	
	public void showDayInfo()
	{
		// When fewer rows than the selected day are loaded, the previous text stays on screen.
		if ( dayRecords != null && dayRecords.size() >= day )
		{
			DayItem item = (DayItem) dayRecords.get(day - 1);
			dayText.setText(item.dayStr);
			titleText.setText(item.title);
			authorText.setText(item.author);
		}
	}
	
	/**
	 * super is not called, so Back does not finish here; the choice is left to
	 * FinishOnChoiceListener on confirmPopup.
	 */
	public void onBackPressed() 
	{	
		handler.removeMessages(0);
		confirmPopup.setContentAndButtons(getString(R.string.popup_title01), "", getString(R.string.popup_cancel), getString(R.string.popup_ok));
	}
	
	/**
	 * In this class only the intro image registers this listener; tapping it cancels the delayed
	 * message and opens the day without forcing local content.
	 */
	public void onClick(View view)
	{
		handler.removeMessages(0);
		openChapter(false);
	}
	
	protected void onCreate(Bundle bundle) 
	{
		super.onCreate(bundle);
		
		context = this;
		obbManager = ObbManager.getInstance(this, this, false);
		
		// The SHORTCUT preferences store ver_code, which decides whether main.db is copied again.
		SharedPreferences prefs = getSharedPreferences("SHORTCUT", Activity.MODE_PRIVATE);
		showIntro = true;
		setContentView(R.layout.activity_main);
		
		File dir = new File("/data/data/" + getPackageName() + "/database/");
		File file1 = new File(dir, "main.db");
		int versionCode = prefs.getInt("ver_code", -1);
		
		// main.db is copied when it is missing or ver_code is below 1; ver_code is then set to 1.
		// sentence.db and word.db are copied only when missing.
		if ( !file1.exists() || 1 > versionCode ) copyAsset("main.db");
		if ( !( new File(dir, "sentence.db") ).exists() ) copyAsset("sentence.db");
		if ( !( new File(dir, "word.db") ).exists() ) copyAsset("word.db");
		
		SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("ver_code", 1);
        editor.commit();
		
		refreshAnimation = AnimationUtils.loadAnimation(this, R.anim.refresh);
		refreshAnimation.setAnimationListener(animationListener);
		Calendar cal = Calendar.getInstance();
		year = cal.get(Calendar.YEAR);
		month = cal.get(Calendar.MONTH) + 1;
		day = cal.get(Calendar.DATE);
		
		// Dates before July are moved to July 1, the first month the calendar offers.
		if ( month < 7 )
		{
			month = 7;
			day = 1;
		}
		
		firstDayIndex = DateUtils.firstWeekday(year, month) - 1;
		daysInMonth = DateUtils.daysInMonth(year, month);
		// Month data is loaded before initViews creates the grid adapter and the navigation
		// arrows.
		refreshData();
		initViews();
		monthGrid.setItemChecked(firstDayIndex + day, true);
		monthTitle.setText(DateUtils.monthName(month) + " , " + year);
		showDayInfo();
	}
	
	protected void onDestroy() 
	{
		super.onDestroy();
		
		if ( licenseChecker != null ) 
		{
			licenseChecker.onDestroy();
		}
	}
	
	/**
	 * Converts a grid cell to a day, so with firstDayIndex 3, cell 7 gives day 4.
	 */
	public void onItemClick(AdapterView parent, View view, int position, long rowId) 
	{
		day = position - firstDayIndex;
		
		showDayInfo();
	}

	/**
	 * Reloads the records and redraws the grid, so database changes made while the activity was
	 * stopped appear.
	 */
	protected void onRestart()
	{
		super.onRestart();
		
		refreshData();
		monthAdapter.notifyDataSetChanged();
	}
	
	protected void onResume()
	{
		super.onResume();
		
		if ( contentsOpened )
		{
			introImage.setVisibility(View.GONE);
		}
	}  
}
