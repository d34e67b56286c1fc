/*
 * Shows one lesson as HTML in a web view, keeps it in step with the lesson's mp3 and per-word
 * timing data, and lets the user record, compare and replay single sentences or time their own
 * reading speed. onCreate reads the content path, name and id from the intent, loads the saved
 * study row and prepares the players; initViews wires the dialogs, buttons, seek bar and a
 * JavaScript bridge; loadContents assembles the page from assets plus the content file and parses
 * the .syncdata file into wordList. Page script reports page boundaries through the bridge into
 * pageEndIndices and pageStartIndices, and paging, highlighting and timing all index wordList
 * through those lists. The static mode field, shared with the bridge class, and Boolean view tags
 * decide what each button does. Recordings live at contentsPath/.recode/<k>.wav, where k is a
 * sentence's last word index, and the study row is written back to Study_DB when the activity is
 * left.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.jalledex.dev2.jjh.engstudybook_free.R;
import com.jalledex.dev2.jjh.engstudybook_free.common.AppUtils;
import com.jalledex.dev2.jjh.engstudybook_free.common.StreamParser;
import com.jalledex.dev2.jjh.engstudybook_free.common.LessonParser;
import com.jalledex.dev2.jjh.engstudybook_free.data.SentenceDbReader;
import com.jalledex.dev2.jjh.engstudybook_free.data.StudyDbHelper;
import com.jalledex.dev2.jjh.engstudybook_free.data.WordDataReader;
import com.jalledex.dev2.jjh.engstudybook_free.dialog.AppDialog;
import com.jalledex.dev2.jjh.engstudybook_free.dialog.FourButtonDialog;
import com.jalledex.dev2.jjh.engstudybook_free.dialog.LoadingDialog;
import com.jalledex.dev2.jjh.engstudybook_free.dialog.ReadSpeedResultDialog;
import com.jalledex.dev2.jjh.engstudybook_free.dialog.TimedTextDialog;
import com.jalledex.dev2.jjh.engstudybook_free.dialog.WordPopupDialog;
import com.jalledex.dev2.jjh.engstudybook_free.listener.CompletionListener;
import com.jalledex.dev2.jjh.engstudybook_free.listener.CompletionListener2;
import com.jalledex.dev2.jjh.engstudybook_free.listener.DownloadCallback;
import com.jalledex.dev2.jjh.engstudybook_free.listener.MenuListener;
import com.jalledex.dev2.jjh.engstudybook_free.listener.PageChanger;
import com.jalledex.dev2.jjh.engstudybook_free.listener.PlayerEventListener;
import com.jalledex.dev2.jjh.engstudybook_free.audio.AudioPlayer;
import com.jalledex.dev2.jjh.engstudybook_free.audio.AudioRecorder;
import com.jalledex.dev2.jjh.engstudybook_free.audio.SimpleAudioPlayer;
import com.jalledex.dev2.jjh.engstudybook_free.model.BookInfo;
import com.jalledex.dev2.jjh.engstudybook_free.model.ContentItem;
import com.jalledex.dev2.jjh.engstudybook_free.model.Counter;
import com.jalledex.dev2.jjh.engstudybook_free.view.CustomWebView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import com.jalledex.dev2.jjh.engstudybook_free.common.JavascriptCallback;

/**
 * 컨텐츠 보기 화면 액티비티
 */
public class ContentsActivity_record extends Activity implements
		DialogInterface.OnDismissListener, View.OnClickListener,
		CompletionListener, PageChanger, CompletionListener2,
		PlayerEventListener, MenuListener, DownloadCallback {

	/**
	 * 디폴트 페이지 파일명
	 */
	public static String DEFAULT_PAGE_FILE = "0701.html";

	/**
	 * 보기 모드 구분용 : 기본
	 */
	public static int MODE_NORMAL = 0;
	
	/**
	 * 보기 모드 구분용 : 페이지 보기
	 */
	public static int MODE_IMAGE = 1;
	
	/**
	 * 보기 모드 구분용 : 복습 모드
	 */
	public static int MODE_FINISHED = 2;
	
	/**
	 * 보기 모드 구분용 : 녹음 및 비교
	 */
	public static int MODE_RECORD = 3;
	
	/**
	 * 보기 모드 구분용 : 텍스트 보기
	 */
	public static int MODE_TEXT = 4;
	
	/**
	 * 보기 모드 구분용 : 녹음 반복
	 */
	public static int MODE_RECORD_LOOP = 5;
	
	private String pathA = "";
	
	private String pathB = "";
	
	/**
	 * 오디오 파일 경로
	 */
	private String audioPath = "";
	
	/**
	 * 스크립트 파일 경로 
	 */
	private String scriptPath = "";
	
	/**
	 * 컨텐츠 보기 모드
	 */
	public static int mode = MODE_NORMAL;
	
	/**
	 * 녹음 활성 여부
	 */
	public static boolean isRecordEnabled = false;
	
	public static boolean isPlaybackLocked = false;
	
	/**
	 * 기본 폰트 사이즈
	 */
	private final int defaultFontSize = 16;
	
	/**
	 * 단어 태그 래핑 완료 여부
	 */
	boolean htmlLoaded = false;
	
	/**
	 * 읽기 속도 측정 중 여부
	 */
	boolean isTiming = false;
	
	/**
	 * 이전 타겟 위치
	 */
	private int lastIndex = -1;
	
	/**
	 * 싱크 데이터 (*.syncdata) 파서
	 */
	private StreamParser lessonParser = new LessonParser();
	
	/**
	 * 읽기 속도 측정 계산 유틸
	 */
	private Counter counter = new Counter();
	
	/**
	 * 단어 정보 리스트
	 */
	ArrayList wordList = new ArrayList();
	

	private int pageIndex = 0;
	
	/**
	 * 재생 속도
	 */
	float playbackSpeed = 1.0f;
	
	/**
	 * 학습 기록 (0 : _id, 2 : Study_1, 3 : Study_2)
	 */
	public String[] studyStates = new String[5];
	
	/**
	 * last highlight target index
	 */
	int lastHighlight;
	
	/**
	 * word index 
	 */
	int wordIndex;
	
	/**
	 * 다음 문장으로 자동 이동 여부
	 */
	boolean isAutoAdvance = false;
	
	/**
	 * 컨텐츠 파일 경로
	 */
	String contentsBasePath;
	
	/**
	 * 컨텐츠 아이디. 경로와 조합하여 페이지 단위의 audio, html 등의 경로 구성.
	 */
	String contentsId;
	
	/**
	 * Middle part of every per-lesson file name: files are found at contentsBasePath +
	 * contentsName + contentsId plus ".html", ".syncdata" or ".mp3".
	 */
	String contentsName;
	
	/**
	 * Read from the "CHAPTTER_NAME" intent extra in onCreate; nothing else in this class reads it.
	 */
	String chapterName;
	
	/**
	 * 컨텐츠 타입 정보
	 */
	int contentsType;
	
	/**
	 * Created in the constructor as a RecordStateHandler bound to this activity, so it exists
	 * before onCreate runs.
	 */
	public Handler playbackStateHandler;
	
	/**
	 * Created in the constructor as a ColorSyncHandler bound to this activity.
	 */
	public Handler colorSyncHandler;
	
	/**
	 * 북마크 저장 여부
	 */
	boolean bookmarked = false;
	
	/**
	 * 페이지 끝 단어 위치 정보
	 */
	ArrayList<Integer> pageEndIndices = new ArrayList<Integer>();
	
	/**
	 * 페이지 시작 단어 위치 정보
	 */
	ArrayList<Integer> pageStartIndices = new ArrayList<Integer>();

	
	// ------------------데이터 관련--------------------------------------
	
	/**
	 * 단어 데이터 reader
	 */
	WordDataReader wordReader;
	
	/**
	 * 문장 데이터 reader
	 */
	SentenceDbReader sentenceReader;
	
	
	//--------------------- UI 관련  --------------------------------------------
	
	/**
	 * 웹뷰 엘리먼트
	 */
	CustomWebView webView;
	
	/**
	 * 페이지 이동 SeekBar
	 */
	SeekBar pageSeekBar;
	
	/**
	 * 하단 단어  재생 텍스트뷰
	 */
	TextView playWordInfoText;
	
	/**
	 * 페이지 상태 정보 텍스트뷰
	 */
	private TextView pageInfoText;
	
	/**
	 * 녹음 설정 토글
	 */
	ToggleButton recordToggle;
	
	/**
	 * 녹음비교 토글 버튼
	 */
	private ToggleButton compareToggle;
	
	/**
	 * 녹음 설정 레이아웃
	 */
	private RelativeLayout recordSetLayout;
	
	/**
	 * 녹음비교 레이아웃
	 */
	private RelativeLayout compareLayout;
	
	/**
	 * 한문장 반복 듣기 레이아웃
	 */
	private RelativeLayout repeatPlayLayout;
	
	/**
	 * 녹음 비교 듣기
	 */
	private RelativeLayout comparePlayLayout;
	
	/**
	 * 반복 듣기 레이아웃
	 */
	private RelativeLayout loopPlayLayout;
	
	/**
	 * 다음 문장 듣기 레이아웃
	 */
	private RelativeLayout repeatNextLayout;
	
	/**
	 * 녹음 버튼 레이아웃
	 */
	private RelativeLayout recordLayout;
	
	/**
	 * 녹음파일 재생 버튼 레이아웃
	 */
	RelativeLayout recordPlayLayout;
	
	/**
	 * 복습 마침 버튼
	 */
	private RelativeLayout repeatFinishLayout;
	
	private ViewGroup listenPlayLayout;
	
	/**
	 * 로딩 다이얼로그 UI
	 */
	LoadingDialog loadingDialog;
	
	/**
	 * 네 개 버튼 다이얼로그
	 */
	private FourButtonDialog fourButtonDialog;
	
	/**
	 * Shows a word or sentence text for the bridge's popup calls; when it is dismissed, onDismiss
	 * reads its timeUp, sticky and durationMillis fields to decide whether to open a
	 * WordPopupDialog.
	 */
	TimedTextDialog timedTextDialog;
	
	/**
	 * 단어 팝업 다이얼로그
	 */
	WordPopupDialog wordPopupDialog;
	
	//--------------------------------------------------------------------------
	
	/**
	 * 컨텐츠 경로, 녹음 파일 디렉토리(.recode)의 상위 경로
	 */
	String contentsPath;
	
	/**
	 * HTML 소스 텍스트
	 */
	private String contentHtml;
	
	/**
	 * 스크립트 파일 내용
	 */
	private String scriptText;
	
	/**
	 * 시작 타임
	 */
	private long startTime;
	
	/**
	 * 종료 타임
	 */
	private long endTime;
	
	/**
	 * 페이지 스크롤 쓰레드 (audioPlayer 용)
	 */
	private PageScrollThread2 scrollThread;
	
	/**
	 * 녹음 진행 쓰레드
	 */
	AutoScrollThread autoScrollThread;
	
	/**
	 * 타이머 쓰레드
	 */
	private Thread timerThread;
	
	/**
	 * 오디오 파일 플레이어
	 */
	AudioPlayer audioPlayer;
	
	/**
	 * 녹음 파일 플레이어
	 */
	private SimpleAudioPlayer recordPlayer;
	
	/**
	 * 녹음기
	 */
	AudioRecorder recorder;
	
	/**
	 * decclare objects
	 */
	public ImageView recordIcon, repeatPlayIcon, recordPlayIcon,
			comparePlayIcon;

	/**
	 * constructor
	 */
	public ContentsActivity_record() {
		
		// -1 means no word has been highlighted yet; changePage later sets it to a page boundary
		// index.
		lastHighlight = -1;
		
		// Index into wordList from which the sentence buttons search for the next sentence end;
		// reset to 0 whenever a record session is stopped.
		wordIndex = 0;
		// The handlers are built here, before onCreate, and each receives this activity so later
		// messages can act on it.
		progressTextHandler = new ProgressTextHandler2(this);
		recordHandler = new RecordHandler(this);
		dismissHandler = new DismissDialogHandler(this);
		playbackStateHandler = new RecordStateHandler(this);
		colorSyncHandler = new ColorSyncHandler(this);
	}
	
	/**
	 * Basic Timer function for computing total reading time 
	 */
	private void startReadingTimer() {
		// Paired with endTime in showMenu; their difference in milliseconds is the measured
		// reading time.
		startTime = System.currentTimeMillis();
		
		// Resetting first and then calling startTimer counts the page that is open when timing
		// starts as the first page and adds its word range to the total.
		counter.reset();
		startTimer(pageSeekBar.getProgress());
		isTiming = true;
		
		setLoadingState(false);
		showLoading(false);
		
		// Kept in timerThread so stopPlaybackThread can interrupt it; whether that interrupt
		// happened decides whether showMenu shows a result.
		timerThread = new TimerThread2(this);
		timerThread.start();
	}
	
	/**
	 * 쓰레드 중지 처리 
	 * @return 타이머 쓰레드를 중지했으면 true
	 */
	private boolean stopPlaybackThread() {
		
		// Cuts the bottom info text back to the part before its first comma.
		String token = getFirstToken(playWordInfoText.getText().toString());
		playWordInfoText.setText(token);
		
		// Only a thread that is alive and not yet interrupted is stopped, so a second call returns
		// false and no second result is shown.
		if (timerThread != null && timerThread.isAlive() && !timerThread.isInterrupted()) {
			timerThread.interrupt();
			
			return true;
		}
		
		return false;
	}
	
	
	/**
	 * 현재 페이지의 시작 단어 위치를 웹뷰에 전달
	 */
	final void updateWordPosition() {

		// Page 0 starts at word 0; for later pages the base is the boundary entry stored for the
		// previous page, e.g. with pageEndIndices [40, 85] and progress 2 the script receives 85.
		int baseIdx = 0;
		int idx = pageSeekBar.getProgress();

		if (idx > 0) {
			baseIdx = pageEndIndices.get(idx - 1);
		}

		AppUtils.logMessage("wordPosition:" + baseIdx);

		webView.loadUrl("javascript:calculationBasicSentencePosition(" + baseIdx
				+ ")");
	}
	
	/**
	 * 웹뷰 헤더 음영 색 조정
	 */
	final void updateReadModeColors() {

		// Image mode redraws the saved colour state of every word on the current page; other modes
		// only get the header and footer update below.
		if (mode == MODE_IMAGE) {

			int startIdx = 0;
			int currentPos = pageSeekBar.getProgress();

			// start index mapping position
			if (currentPos > 0) {
				// The page begins one word after the previous boundary: with entries [40, 85] and
				// progress 1, startIdx is 41.
				startIdx = pageEndIndices.get(currentPos - 1) + 1;
			}

			// end index mapping position
			int endIdx = pageEndIndices.size() <= currentPos ? wordList
					.size() : pageEndIndices.get(currentPos);

			// Resetting the page first clears marks from an earlier visit before the stored states
			// are applied again.
			webView.loadUrl("javascript:readModePageInit()");

			for (int k = startIdx; k < endIdx; k++) {

				ContentItem item = (ContentItem) wordList.get(k);

				// A colorState of 0 means nothing to draw, so only marked words cost a script
				// call.
				if (item.colorState > 0) {
					webView.loadUrl("javascript:readModePageChange(" + k + ","
							+ item.colorState + ")");
				}
			}
		}

		// Sent in every mode so the header and footer shading follows the current page.
		webView.loadUrl("javascript:headerAndFooterColorEditor("
				+ pageSeekBar.getProgress() + ")");
	}
	
	/**
	 * 폰트 초기화 및 녹음된 문장 표시
	 */
	final void resetFontAndRecodes() {

		// Both record modes also repaint which sentences already have a recording; every other
		// mode only resets the font style.
		if (mode == MODE_RECORD || mode == MODE_RECORD_LOOP) {

			// With the record toggle off, recording not enabled and not looping, the recording
			// marks are left out.
			if (!recordToggle.isChecked() && !isRecordEnabled
					&& mode != MODE_RECORD_LOOP) {
				webView.loadUrl("javascript:initializeFontStyle()");
			} else {

				// Recordings sit in a hidden ".recode" folder under contentsPath, the same folder
				// the playback buttons search.
				File dir = new File(contentsPath + "/.recode/");

				webView.loadUrl("javascript:initializeFontStyle()");

				if (dir.exists() && dir.canRead()) {

					String[] list = dir.list();

					if (list.length == 0) {
						AppUtils.logMessage("MainActivity.initialize() -> not Contents ");
					} else {
						for (String file : list) {
							// Recordings are named "<k>.wav", so stripping the extension leaves
							// the sentence-end word index, which is passed to the script as a bare
							// number.
							if (-1 != file.indexOf(".wav")) {

								String target = file.replaceAll(".wav", "");
								webView.loadUrl("javascript:recodeColorEditor("
										+ target + ")");
							}
						}
					}
				}

			}
		} else {
			webView.loadUrl("javascript:initializeFontStyle()");
		}

	}
	
	/**
	 * render ContentItem into fragment according <wd></wd> tag for every word
	 */
	final void wrapWordSpans() {

		// Copies contentHtml word by word, inserting a new page SPAN before each word whose
		// running index matches the next page boundary, then reloads the result.
		StringBuilder buffer = new StringBuilder();
		
		// pageIdx is the next unused entry in pageEndIndices, idx counts the <wd> words copied so
		// far, and k is where the next "<wd>" search begins.
		int pageIdx = 0, idx = 0, k = 0;
		
		// Offset just past the last copied "</wd>", so the text between two words is copied
		// exactly once.
		int endPosition = 0;

		while (k < contentHtml.length()) {

			int startIdx = contentHtml.indexOf("<wd>", k);

			// After the last word, the first "<SUP ...</SUP>" block found after it is the only
			// trailing text copied; the method then stops.
			if (startIdx == -1) {
				
				int tagStart = contentHtml.indexOf("<SUP", endPosition);
				if (tagStart != -1) {

					int tagEnd = contentHtml.indexOf("</SUP>", tagStart);

					if (tagEnd != -1) {
						buffer.append(contentHtml.substring(tagStart,
								tagEnd + "</SUP>".length()));
					}
				}
				break;
			}

			// For the first word everything before it, including the head, script and style text,
			// is copied unchanged.
			if (idx == 0) {
				buffer.append(contentHtml.substring(0, startIdx));
			} else {
				buffer.append(contentHtml.substring(endPosition, startIdx));
			}
			
			int endIdx = contentHtml.indexOf("</wd>", startIdx);

			// An unterminated "<wd>" ends the walk; the words copied so far are kept.
			if (endIdx == -1) {
				break;
			}

			String wd = contentHtml.substring(startIdx, endIdx + "</wd>".length());

			// The cursor moves only past the opening tag; the next indexOf then finds the
			// following "<wd>".
			k = startIdx + "<wd>".length();
			endPosition = endIdx + "</wd>".length();

			// 페이지 시작 단어이면 페이지 구분 SPAN 삽입
			if (pageIdx < pageEndIndices.size()
					&& idx == pageEndIndices
							.get(pageIdx)) {

				// Closes the current st and SPAN and opens a new page SPAN; this reads
				// pageStartIndices at the same position, so both lists must have been filled
				// together by the two-argument setPageData.
				wd = wd.replace(
						"<wd>",
						"</st></SPAN><SPAN " + "screenStart="
								+ idx + " pageNumber="
								+ (pageIdx + 1) + " pageStart="
								+ pageStartIndices.get(pageIdx)
								+ "><st class=\"wini\"><wd>");

				pageIdx++;
			}

			buffer.append(wd);
			idx++;
		}

		buffer.append("</Div>");

		contentHtml = buffer.toString();
		// Marks that the page now carries page SPANs; the rebuilt page is loaded with
		// loadDataWithBaseURL.
		htmlLoaded = true;

		loadHtml(contentHtml, false);
	}
	

	/**
	 * InputStream 내용을 문자열로 읽음
	 * @param stream
	 * @return
	 */
	private String readStream(InputStream stream) {

		// Returns an empty string for a null stream or when reading fails; the stream is closed on
		// success.
		String readed = "";

		if (stream != null) {
			try {
				byte[] stText;
				// The buffer is sized from available() and filled by one read, then decoded with
				// the platform default charset.
				stText = new byte[stream.available()];
				stream.read(stText);
				readed = new String(stText);
				stream.close();
			} catch (java.io.IOException e) {
				AppUtils.logException(e);
			}
		}

		return readed;
	}
	
	/**
	 * helper : 첫 번째 쉼표 앞 부분 반환
	 * @param value
	 * @return
	 */
	String getFirstToken(String value) {

		String fileName = value;

		int found = fileName.indexOf(",");

		// found > 0 skips a comma at index 0: "apple,3" becomes "apple", while ",x" is returned
		// unchanged.
		if (found > 0) {

			fileName = fileName.substring(0, found);
		}

		return fileName;
	}
	
	/**
	 * 녹음 시작 처리 
	 * @param pos
	 */
	private void startRecording(int pos) {

		// stop earlier recording thread
		if (autoScrollThread != null && !autoScrollThread.isInterrupted()) {
			// Only one auto-scroll thread should drive the page, so any earlier one is interrupted
			// before a new one starts.
			autoScrollThread.interrupt();
		}
		
		// start recording
		if (recordToggle.isChecked()) {
			// pos is a sentence-end word index; the playback buttons later look for
			// contentsPath/.recode/<pos>.wav.
			recorder.startRecording(contentsPath, pos);
			setRecordButtonState(true);
		}
		
		autoScrollThread = new AutoScrollThread(this);
		autoScrollThread.setPosition(pos);
		autoScrollThread.start();

	}
	
	/**
	 * HTML 로딩
	 * @param content
	 * @param existBaseUrl
	 */
	private void loadHtml(String content, boolean existBaseUrl) {
		// Does nothing until initViews has found the web view.
		if (webView != null) {

			// true goes through CustomWebView's own loader, used for the first load in
			// loadContents; false uses the standard WebView call, used after wrapWordSpans.
			if (existBaseUrl) {
				webView.loadPageWithBaseUrl("null", content, "", "utf-8", "");
			} else {
				webView.loadDataWithBaseURL("null", content, "", "utf-8", "");
			}
		}
	}
	
	/**
	 * 하이라이트 인터페이스 위치 
	 * @param pos
	 */
	void highlightPosition(int pos) {
		
		// Serialises callers on this activity's monitor so the page test and setProgress happen as
		// one step.
		synchronized (this) {
			
			// Record modes highlight with their own script function.
			if (mode == MODE_RECORD || mode == MODE_RECORD_LOOP) {
				webView.loadUrl("javascript:recodetextColorEditor(" + pos
						+ ")");
			} else {
				webView.loadUrl("javascript:textColorEditor(" + pos
						+ ")");				
			}

			// Moves at most one page per call: with entries [40, 85] at progress 0, pos 40 moves
			// to page 1; at progress 1, pos 30 moves back to page 0 because entry 40 > 30.
			if (pageEndIndices.size() > pageSeekBar.getProgress()
					&& pageEndIndices.get(pageSeekBar
							.getProgress()) <= pos) {
				pageSeekBar.setProgress(pageSeekBar.getProgress() + 1);

			} else if (pageSeekBar.getProgress() > 0
					&& pageEndIndices.get(pageSeekBar
							.getProgress() - 1) > pos) {

				pageSeekBar.setProgress(pageSeekBar.getProgress() - 1);
			}
		}
	}
	
	/**
	 * 페이지 프로그레스 체인징 하기 
	 * @param progress : 변경 위치
	 * @param fromUser
	 */
	final void changePage(int progress, boolean fromUser) {

		// Record modes need the page's base word position in the script before the page switches.
		if (mode == MODE_RECORD || mode == MODE_RECORD_LOOP) {

			updateWordPosition();
		}

		// Every page change while timing is counted, so revisiting a page adds its words again.
		if (isTiming) {
			startTimer(progress);
		}

		// progress may equal the entry count because the last page follows the final boundary.
		if (progress <= pageEndIndices.size()) {

			// A user drag has already moved the seek bar; only programmatic changes set it here.
			if (!fromUser) {
				pageSeekBar.setProgress(progress);
			}

			webView.loadUrl("javascript:pageChange(" + progress + ")");

			// Page 0 leaves lastHighlight unchanged; other pages start highlighting from the
			// previous boundary entry.
			if (progress > 0) {
				int startIdx = pageEndIndices.get(progress - 1);

				lastHighlight = startIdx;
			}
		}
		
		if (mode == MODE_IMAGE) {

			webView.loadUrl("javascript:imageshow()");
		}
	}
	

	/**
	 * 보기 모드 설정하기 
	 * @param modeValue
	 */
	void setMode(int modeValue) {
		
		// mode is static, so the value is also seen by the bridge class and survives into the next
		// instance until onCreate resets it.
		mode = modeValue;
	}
	

	/**
	 * 읽기 속도 계산 처리 
	 * @param idx
	 */
	private void startTimer(int idx) {
		// Adds one page and its word count; with entries [40, 85] and 120 words: idx 0 adds 40,
		// idx 1 adds 85 − 41 = 44, idx 2 adds 119 − 86 = 33. idx must lie between 0 and the entry
		// count.
		counter.increment();

		int startIdx = idx <= 0 ? 0
				: pageEndIndices.get(idx - 1) + 1;
		int range = (pageEndIndices.size() == idx ? wordList.size() - 1
				: pageEndIndices.get(idx)) - startIdx;

		counter.add(range);
	}
	
	
	final void setLoadingState(boolean state) {

		
	}
	

	private void onEmptyToggle(boolean state) {

	}
	

	private void onEmptyToggle2(boolean state) {

	}
	
	/**
	 * UI 스레드에서 상태 반영 
	 * @param state
	 */
	final void showLoading(final boolean state) {
		// Posted through runOnUiThread so worker threads can call it.
		runOnUiThread(new FlagRunnable(this, state));
	}
	
	/**
	 * 컨텐츠 파일 로딩 
	 */
	private void loadContents() {

		// Builds the full page as head.txt, Script.text and style.txt from the app assets, each
		// padded with a space, followed by the lesson HTML and closing tags.
		AssetManager manager = getResources().getAssets();

		try {

			FileInputStream stream = null;

			stream = new FileInputStream(new File(contentsBasePath + contentsName + contentsId + ".html"));

			contentHtml = readStream(stream);

			String headHtml = readStream(manager.open("head.txt", AssetManager.ACCESS_BUFFER));
			String scriptHtml = readStream(manager.open("Script.text", AssetManager.ACCESS_BUFFER));
			String cssHtml = readStream(manager.open("style.txt", AssetManager.ACCESS_BUFFER));

			headHtml = " " + headHtml + " ";
			scriptHtml = " " + scriptHtml + " ";
			cssHtml = " " + cssHtml + " ";

			contentHtml = headHtml + scriptHtml + cssHtml + contentHtml + "</Div></body></html>";


			// The first load goes through CustomWebView's own base-URL loader.
			loadHtml(contentHtml, true);

			// The loading dialog is shown with a transparent window background right after the
			// page starts loading.
			loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			loadingDialog.show();

			// The timing data is parsed into wordList; if either file is missing the IOException
			// is only logged, so wordList can stay empty and the sentence buttons then find no
			// words.
			stream = new FileInputStream(new File(contentsBasePath + contentsName + contentsId + ".syncdata"));
			wordList = lessonParser.parse(stream);

		} catch (IOException e) {

			AppUtils.logException(e);
		}
	}
	

	/**
	 * initialize views and variables
	 */
	private void initViews() {

		// widget settings	
		loadingDialog = new LoadingDialog(this);

		// Cancelling uses RecordCancelListener, choices go to ModeSelectListener, and dismissal
		// comes back to onDismiss, where a confirmed input dialog starts the reading timer.
		fourButtonDialog = new FourButtonDialog(this);
		fourButtonDialog.setOnCancelListener(new RecordCancelListener(this));
		fourButtonDialog.setListener(new ModeSelectListener(this));
		fourButtonDialog.setOnDismissListener(this);
		
		// Its dismissal is also handled in onDismiss, under the TYPE_TIMED branch.
		timedTextDialog = new TimedTextDialog(this);
		timedTextDialog.setOnDismissListener(this);

		// UI settings
		playWordInfoText = (TextView) findViewById(R.id.txtPlayWordInfo);
		pageInfoText = (TextView) findViewById(R.id.txtCurrentPageInfo);
		listenPlayLayout = (ViewGroup) findViewById(R.id.layoutListenPlay);

		recordToggle = (ToggleButton) findViewById(R.id.btnRecordset);
		// 녹음 비교
		compareToggle = (ToggleButton) findViewById(R.id.btnCompareicon);

		recordSetLayout = (RelativeLayout) findViewById(R.id.btnRecordset_);
		compareLayout = (RelativeLayout) findViewById(R.id.btnCompare);

		repeatPlayLayout = (RelativeLayout) findViewById(R.id.btnRepeatPlay);
		comparePlayLayout = (RelativeLayout) findViewById(R.id.btnComparePlay);
		loopPlayLayout = (RelativeLayout) findViewById(R.id.btnLoopPlay);
		repeatNextLayout = (RelativeLayout) findViewById(R.id.btnRepeatNext);
		recordLayout = (RelativeLayout) findViewById(R.id.btnRecord);
		recordPlayLayout = (RelativeLayout) findViewById(R.id.btnRecordplay);
		// btnClick unboxes these tags as Boolean, so they must hold a Boolean before the first
		// click or the cast throws a NullPointerException.
		recordPlayLayout.setTag(false);
		repeatFinishLayout = (RelativeLayout) findViewById(R.id.btnRepeatFinish);

		recordIcon = (ImageView) findViewById(R.id.btnRecordicon);
		recordIcon.setTag(false);

		repeatPlayIcon = (ImageView) findViewById(R.id.btnRepeatPlayicon1);
		repeatPlayIcon.setTag(false);

		recordPlayIcon = (ImageView) findViewById(R.id.btnRecordplayicon);
		comparePlayIcon = (ImageView) findViewById(R.id.btnComparePlayicon);

		pageSeekBar = (SeekBar) findViewById(R.id.seekBar);
		// Seek bar changes go to SeekBarListener, including ones made by setProgress in this
		// class.
		pageSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this));

		// Only the listen button uses onClick; the other buttons are handled in btnClick.
		findViewById(R.id.btnListenPlay).setOnClickListener(this);

		webView = (CustomWebView) findViewById(R.id.webView);

		// inject bridges
		webView.setWebViewClient(new RecordWebViewClient(this));
		webView.setWebChromeClient(new RecordWebChromeClient(this));
		webView.setPageChangerListener(this);

		// set default font size
		webView.getSettings().setDefaultFontSize(defaultFontSize);

		// enable javascript
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setFocusable(true);
		webView.setHorizontalScrollBarEnabled(false);
		webView.setVerticalScrollBarEnabled(false);
		
		// Registers the bridge under the name "android", so page script can call its methods,
		// including setPageData, which fills the page boundary lists.
		webView.addJavascriptInterface(new JavaScriptExtention(this), "android");
		
		// Run last, after every view used by the mode-specific code has been found.
		updateViewVisibility();
		
	}
	
	
	/**
	 * 보기 모드에 따라 UI 변경
	 */
	private void updateViewVisibility() {
		
		// The two record modes have no branch here; their buttons are arranged through
		// setButtonLayout.
		if (mode == MODE_IMAGE) {		
			pageSeekBar.setVisibility(View.VISIBLE);
			playWordInfoText.setVisibility(View.GONE);
			
			updateReadModeColors();
			
			webView.loadUrl("javascript:imageshow()");
		}
		else if (mode == MODE_NORMAL) {
			
			playWordInfoText.setVisibility(View.VISIBLE);
		}
		else if (mode == MODE_FINISHED) {
			
			playWordInfoText.setVisibility(View.VISIBLE);
			webView.loadUrl("javascript:initializeFontStyle()");
		}
		else if (mode == MODE_TEXT) {
			
			playWordInfoText.setVisibility(View.GONE);
			webView.loadUrl("javascript:initializeFontStyle()");			
		}
		
		updateLayoutState();
	}

	/**
	 * Hides both info text views.
	 */
	final void hideTextInfo() {
		onEmptyToggle2(false);

		playWordInfoText.setVisibility(View.GONE);
		pageInfoText.setVisibility(View.GONE);

		setLoadingState(false);
	}
	
	private void hideTextInfo2() {
		
		onEmptyToggle2(false);

		playWordInfoText.setVisibility(View.GONE);
		pageInfoText.setVisibility(View.GONE);

		setLoadingState(false);
	}

	/**
	 * 플레이어 시작
	 */
	final void startPlayback() {

		// Interrupts the previous scroll thread so only one follows the audio at a time, then
		// starts audio and a new PageScrollThread2.
		if (scrollThread != null && !scrollThread.isInterrupted()) {
			scrollThread.interrupt();
		}

		audioPlayer.startPlayback(audioPath);

		scrollThread = new PageScrollThread2(this);
		scrollThread.start();
	}
	
	private void resetPlayer() {
		
		// Stops the lesson audio and helper threads, then clears all highlighting.
		audioPlayer.stop();

		stopAllPlayers();

		webView.loadUrl("javascript:initializeFontStyle()");
	}

	@Override
	public void onMissing() {
	}

	/**
	 * Shows one button set per kind: 0 listen-only (repeat, loop, next), 1 adds record and
	 * record-play, 2 only record, 3 compare and compare-play; any other kind changes nothing.
	 */
	public void setButtonLayout(int kind, boolean state) {

		switch (kind) {

		// default
		case 0:

			recordSetLayout.setVisibility(View.GONE);
			compareLayout.setVisibility(View.GONE);

			repeatPlayLayout.setVisibility(View.VISIBLE);
			repeatPlayLayout
					.setBackgroundResource(R.drawable.btn_read_bg_left);

			comparePlayLayout.setVisibility(View.GONE);

			// For kinds 0 and 1 the icons are reset only when state is true; kinds 2 and 3 always
			// reset them.
			if (state) {
				setRepeatButtonState(false);
				setRecordButtonState(false);
			}

			loopPlayLayout.setVisibility(View.VISIBLE);

			repeatNextLayout.setVisibility(View.VISIBLE);
			repeatNextLayout
					.setBackgroundResource(R.drawable.btn_read_bg_right);

			recordLayout.setVisibility(View.GONE);
			recordPlayLayout.setVisibility(View.GONE);

			break;

		case 1:

			recordSetLayout.setVisibility(View.GONE);
			compareLayout.setVisibility(View.GONE);

			repeatPlayLayout.setVisibility(View.VISIBLE);
			repeatPlayLayout
					.setBackgroundResource(R.drawable.btn_read_bg_left);

			comparePlayLayout.setVisibility(View.GONE);

			if (state) {
				setRepeatButtonState(false);
				setRecordButtonState(false);
			}

			loopPlayLayout.setVisibility(View.VISIBLE);

			repeatNextLayout.setVisibility(View.VISIBLE);
			repeatNextLayout
					.setBackgroundResource(R.drawable.btn_read_bg_middle);

			recordLayout.setVisibility(View.VISIBLE);
			recordLayout
					.setBackgroundResource(R.drawable.btn_read_bg_middle);

			recordPlayLayout.setVisibility(View.VISIBLE);

			break;

		case 2:

			recordSetLayout.setVisibility(View.GONE);
			repeatPlayLayout.setVisibility(View.GONE);

			compareLayout.setVisibility(View.GONE);

			comparePlayLayout.setVisibility(View.GONE);

			setRepeatButtonState(false);
			setRecordButtonState(false);

			loopPlayLayout.setVisibility(View.GONE);
			repeatNextLayout.setVisibility(View.GONE);

			recordLayout.setVisibility(View.VISIBLE);
			recordLayout.setBackgroundResource(R.drawable.btn_read_bg);

			recordPlayLayout.setVisibility(View.GONE);
			break;

		case 3:

			recordSetLayout.setVisibility(View.GONE);

			compareLayout.setVisibility(View.VISIBLE);
			repeatPlayLayout.setVisibility(View.GONE);

			comparePlayLayout.setVisibility(View.VISIBLE);

			setRepeatButtonState(false);
			setRecordButtonState(false);

			loopPlayLayout.setVisibility(View.GONE);
			repeatNextLayout.setVisibility(View.GONE);

			recordLayout.setVisibility(View.GONE);
			recordPlayLayout.setVisibility(View.GONE);

			break;

		}
	}

	@Override
	public void onMountFailed(String path, int state) {

	}

	/**
	 * move seek bar
	 * @param forward
	 */
	@Override
	public void changePage(boolean forward) {

		// Moves one page within 0 to the seek bar maximum; setProgress notifies the seek bar's
		// change listener.
		int pos = pageSeekBar.getProgress();

		if (forward && pos < pageSeekBar.getMax()) {

			pageSeekBar.setProgress(pos + 1);

		} else if (!forward && pos > 0) {

			pageSeekBar.setProgress(pos - 1);
		}

		updateReadModeColors();
	}

	@Override
	public void onMounted() {

	}
	
	/**
	 * 녹음 버튼 상태 설정 : true - 녹음 중, false - 대기
	 * @param state
	 */
	public void setRecordButtonState(boolean state) {

		// The tag mirrors the icon so other buttons can check whether recording is running.
		if (state == true) {
			recordIcon.setBackgroundResource(R.drawable.btn_read_rec_end);
			recordIcon.setTag(true);

		} else {
			recordIcon.setBackgroundResource(R.drawable.btn_read_rec_start);
			recordIcon.setTag(false);
		}
	}
	
	/**
	 * 버튼 이벤트 일괄 처리 
	 * @param view
	 */
	public void btnClick(View view) {

		// Cases that return do all their own work; only btnRecordset_ and btnRecordset break out
		// to the shared redraw at the end.
		switch (view.getId()) {
		case R.id.btnCompare:

			// The layout, not the toggle, receives the click, so the toggle is flipped by hand.
			boolean state = !compareToggle.isChecked();
			compareToggle.setChecked(state);

			return;

		case R.id.btnRecordset_: {

			// Runs while the toggle still holds its old state, so the redraw reflects the state
			// before this click.
			resetFontAndRecodes();
			updateRecordCheck();

			if (recordToggle.isChecked()) {
				recordToggle.setChecked(false);
			} else {
				recordToggle.setChecked(true);
			}

			// When recording is not enabled, the button set follows the new toggle: checked shows
			// kind 1, unchecked kind 0.
			if (!isRecordEnabled) {

				if (recordToggle.isChecked()) {

					setButtonLayout(1, false);

				} else {

					setButtonLayout(0, false);

				}
			}
		}

			break;

		case R.id.btnRecordset:

			break;

		case R.id.btnRepeatPlay:

			// Ignored while a recording plays back or recording is running, as shown by the
			// Boolean tags.
			if ((Boolean) recordPlayLayout.getTag() != true
					&& (Boolean) recordIcon.getTag() != true) {

				// A second press while playing pauses and stops the helper threads.
				if (audioPlayer.getState() == AudioPlayer.STATE_PLAYING) {
					audioPlayer.pause();
					setRepeatButtonState(false);

					stopAllPlayers();

				} else if (autoScrollThread != null
						&& autoScrollThread.running) {

					// nothing to do
				} else {

					if (mode == MODE_RECORD
							&& wordIndex >= wordList.size() - 1) {
						Toast.makeText(this, R.string.str_last_word,
								Toast.LENGTH_SHORT).show();
					} else {

						// At or before the first word's start, playback begins at the first word.
						if (audioPlayer.getCurrentPosition() <= ((ContentItem) wordList
								.get(0)).startTime) {

							audioPlayer
									.seekTo(((ContentItem) wordList.get(
											0)).startTime);

						} else if (isAutoAdvance) {
							int startIdx = wordIndex;
							int spanIdx = 0;

							for (int k = startIdx; k < wordList.size(); k++) {
								ContentItem item = (ContentItem) wordList
										.get(k);
								if (item.sentenceEnd) {
									if (k + 1 < wordList.size()) {
										spanIdx = ((ContentItem) wordList
												.get(k + 1)).startTime;
									}
									break;
								}
							}

							if (spanIdx != 0) {

								resetFontAndRecodes();

								audioPlayer.seekTo(spanIdx);
							}
						}

						startPlayback();
						setRepeatButtonState(true);
					}
				}
			}

			return;

		case R.id.btnComparePlay:

			// Pressing while lesson audio or a recording plays pauses it; pressing again resumes a
			// paused recording.
			if (audioPlayer.getState() == AudioPlayer.STATE_PLAYING) {
				audioPlayer.pause();
				setRepeatButtonState(false);

				stopAllPlayers();

			} else if (recordPlayer.getState() == AudioPlayer.STATE_PLAYING) {
				recordPlayer.pause();
				setRepeatButtonState(false);

			} else if (recordPlayer.getState() == AudioPlayer.STATE_PAUSED) {

				recordPlayer.resume();
				setRepeatButtonState(true);

			} else {

				// Compare mode plays the first sentence at or after wordIndex that has a
				// recording, skipping sentences without one, and moves wordIndex past it so the
				// next press plays the next recording.
				if (compareToggle.isChecked()) {

					for (int k = wordIndex; k < wordList.size(); k++) {

						ContentItem item = (ContentItem) wordList.get(k);

						if (item.sentenceEnd) {

							File dir = new File(contentsPath + "/.recode/");

							// Without the recording folder there is nothing to play, so the search
							// stops.
							if (!dir.isDirectory()) {
								break;
							}

							String path = contentsPath + "/.recode/" + k
									+ ".wav";

							if ((new File(path)).exists()) {

								recordPlayer.prepare(path);

								webView.loadUrl("javascript:recodesentenceColorEditor("
										+ k + ")");

								setRepeatButtonState(true);

								wordIndex = k + 1;

								break;
							}
						}
					}

				} else {

					// With compare off this plays lesson audio exactly like the repeat button.
					if (audioPlayer.getCurrentPosition() <= ((ContentItem) wordList
							.get(0)).startTime) {

						audioPlayer
								.seekTo(((ContentItem) wordList.get(0)).startTime);

					} else if (isAutoAdvance) {

						int startIdx = wordIndex;
						int spanIdx = 0;

						for (int k = startIdx; k < wordList.size(); k++) {
							ContentItem item = (ContentItem) wordList.get(k);
							if (item.sentenceEnd) {
								if (k + 1 < wordList.size()) {
									spanIdx = ((ContentItem) wordList.get(k + 1)).startTime;
								}
								break;
							}
						}

						if (spanIdx != 0) {

							resetFontAndRecodes();

							audioPlayer.seekTo(spanIdx);
						}
					}

					startPlayback();
					setRepeatButtonState(true);
				}
			}

			return;

		case R.id.btnLoopPlay:

			// Replays the sentence holding wordIndex from its first word; ignored during recording
			// or recording playback.
			if ((Boolean) recordPlayLayout.getTag() != true
					&& (Boolean) recordIcon.getTag() != true) {

				resetFontAndRecodes();

				audioPlayer.seekTo(((ContentItem) wordList.get(wordIndex)).sentenceStart);

				startPlayback();
				setRepeatButtonState(true);
			}

			return;

		case R.id.btnRepeatNext:

			if (mode == MODE_RECORD && wordIndex >= wordList.size() - 1) {

				Toast.makeText(this, R.string.str_last_word,
						Toast.LENGTH_SHORT).show();

			} else if ((Boolean) recordPlayLayout.getTag() != true
					&& (Boolean) recordIcon.getTag() != true) {

				// Position 0 means playback never started, so it begins at the first word.
				if (audioPlayer.getCurrentPosition() == 0) {

					audioPlayer.seekTo(((ContentItem) wordList.get(0)).startTime);

					startPlayback();

					setRepeatButtonState(true);

				} else {
					int startIdx = wordIndex;
					int spanIdx = 0;

					for (int k = startIdx; k < wordList.size(); k++) {
						ContentItem item = (ContentItem) wordList.get(k);
						if (item.sentenceEnd) {
							if (k + 1 < wordList.size()) {
								spanIdx = ((ContentItem) wordList.get(k + 1)).startTime;
							}
							break;
						}
					}

					// When no word follows the next sentence end, nothing is played.
					if (spanIdx != 0) {
						resetFontAndRecodes();

						audioPlayer.seekTo(spanIdx);

						startPlayback();
						setRepeatButtonState(true);
					}
				}
			}

			return;

		case R.id.btnRecord:

			// Outside the enabled record session, a press records the next sentence, but only when
			// no recording is playing and the repeat icon is not in its playing state.
			if (mode == MODE_RECORD
					&& !isRecordEnabled
					&& !(Boolean) recordPlayLayout.getTag()
					&& !(Boolean) repeatPlayIcon.getTag()) {

				startRecodingFromCurrentPosition();

			} else if (mode == MODE_RECORD && isRecordEnabled) {
				if (!recordToggle.isChecked()) {

					recordToggle.setChecked(true);

					playNextSentence();

				} else {

					resetFontAndRecodes();

					recordToggle.setChecked(false);
					setRecordButtonState(false);
					setRepeatButtonState(false);

					stopPlaybackThread();

					if (audioPlayer.getState() == AudioPlayer.STATE_PLAYING) {
						audioPlayer.pause();
					}

					stopAllPlayers();

					audioPlayer.seekTo(0);

					wordIndex = 0;

					pageSeekBar.setProgress(0);

				}
			}
			return;

		case R.id.btnRecordplay:

			// Only the first sentence end at or after wordIndex is checked; the break after the
			// file test ends the search whether or not a recording exists.
			if ((Boolean) recordPlayLayout.getTag() != true
					&& (Boolean) recordIcon.getTag() != true
					&& (Boolean) repeatPlayIcon.getTag() != true) {

				for (int k = wordIndex; k < wordList.size(); k++) {

					ContentItem item = (ContentItem) wordList.get(k);

					if (item.sentenceEnd) {

						File dir = new File(contentsPath + "/.recode/");

						if (!dir.isDirectory()) {
							break;
						}

						String path = contentsPath + "/.recode/" + k + ".wav";

						if ((new File(path)).exists()) {

							recordPlayer.prepare(path);

							setPlayButtonState(true);

							webView.loadUrl("javascript:recodesentenceColorEditor("
									+ k + ")");

							break;
						}

						break;
					}
				}
			}

			return;

		case R.id.btnRepeatFinish:

			// Leaves the record session: switches to review mode, stops threads and players and
			// rewinds audio, word position and seek bar.
			setMode(MODE_FINISHED);
			updateViewVisibility();
			
			stopPlaybackThread();

			setLoadingState(true);

			if (audioPlayer.getState() == AudioPlayer.STATE_PLAYING) {
				audioPlayer.pause();
			}

			stopAllPlayers();

			audioPlayer.seekTo(0);

			wordIndex = 0;

			webView.loadUrl("javascript:initializeFontStyle()");

			updateViewVisibility();

			if (mode == MODE_NORMAL) {

				resetPlayer();
				showLoading(true);
			}

			// set the seek bar
			pageSeekBar.setProgress(0);

			return;

		default:
			return;
		}

		// Reached only from the two record-set cases; redraws fonts and recording marks after the
		// toggle change.
		resetFontAndRecodes();
		updateRecordCheck();
		recordToggle.isChecked();
	}

	@Override
	public void onPlayerStop()
	{

	}

	/**
	 * set to record play button's state : true - playing, false - nomal
	 * @param state
	 */
	public void setPlayButtonState(boolean state) {

		// The tag serves as the "recording is playing" flag checked by the other buttons.
		if (state == true) {

			recordPlayLayout.setTag(true);
			recordPlayIcon.setBackgroundResource(R.drawable.btn_read_pause);

		} else {

			recordPlayLayout.setTag(false);
			recordPlayIcon.setBackgroundResource(R.drawable.btn_read_listen);
		}
	}

	@Override
	public void onPlayerComplete() {
		// Clears highlighting once the lesson audio finishes.
		setLoadingState(true);
		webView.loadUrl("javascript:initializeFontStyle()");
	}

	public void setRepeatButtonState(boolean state) {
		// In MODE_RECORD the repeat icon and its tag change; in other modes only the compare-play
		// icon image changes and no tag is set.
		if (state == true) {

			// playing state
			if (mode == MODE_RECORD) {
				repeatPlayIcon
						.setBackgroundResource(R.drawable.btn_read_pause);
				repeatPlayIcon.setTag(true);
			} else {
				comparePlayIcon
						.setBackgroundResource(R.drawable.btn_read_pause);
			}
		} else {

			// normal
			if (mode == MODE_RECORD) {
				repeatPlayIcon.setBackgroundResource(R.drawable.btn_read_play);
				repeatPlayIcon.setTag(false);
			} else {
				comparePlayIcon
						.setBackgroundResource(R.drawable.btn_read_play);
			}
		}
	}

	/**
	 * Show read speed!
	 */
	@Override
	public void showMenu() {

		// Ends a reading-speed measurement and shows the result; timeGap is in milliseconds.
		endTime = System.currentTimeMillis();
		long timeGap = endTime - startTime;

		if (isTiming) {

			isTiming = false;
			// A result is shown only when this call actually stopped the timer thread.
			boolean stopped = stopPlaybackThread();

			if (stopped) {

				float pageCount = counter.getCount();
				float wordCount = counter.getTotal();

				setLoadingState(true);
				showLoading(true);

				ReadSpeedResultDialog dialog = new ReadSpeedResultDialog(this);
				// Words per minute = words / seconds × 60: 300 words in 120000 ms gives 300 / 120
				// × 60 = 150.
				dialog.showResult("속도 측정 결과", "읽기 속도 : 분당  "
						+ (int) (wordCount / (timeGap / 1000f) * 60)
						+ "단어\r\n" + "단어 수 : " + (int) wordCount + "("
						+ (int) pageCount + "페이지)\r\n" + "시간 : " + timeGap
						/ 1000F + "초");
			}
		}
	}

	@Override
	public void onRecordPlayStop() {

	}
	
	@Override
	public void onRecordPlayComplete() {

		// Resets the record-play button and redraws recording marks before deciding what plays
		// next.
		setPlayButtonState(false);

		recordPlayIcon.setBackgroundResource(R.drawable.btn_read_listen);

		resetFontAndRecodes();

		// Loop mode chains playback: with compare on, the next sentence's recording plays and the
		// page moves forward once it reaches the boundary; when none remain the seek bar returns
		// to page 0. With compare off, lesson audio moves to the next sentence.
		if (mode == MODE_RECORD_LOOP) {

			if (compareToggle.isChecked()) {
				boolean found = false;

				for (int k = wordIndex; k < wordList.size(); k++) {

					ContentItem item = (ContentItem) wordList.get(k);

					if (item.sentenceEnd) {

						File dir = new File(contentsPath + "/.recode/");

						if (!dir.isDirectory()) {
							break;
						}

						String path = contentsPath + "/.recode/" + k + ".wav";

						if ((new File(path)).exists()) {

							recordPlayer.prepare(path);

							setPlayButtonState(true);
							webView.loadUrl("javascript:recodesentenceColorEditor("
									+ k + ")");

							wordIndex = k + 1;
							found = true;

							if (pageEndIndices.size() > pageSeekBar
									.getProgress()
									&& pageEndIndices
											.get(pageSeekBar.getProgress()) <= k) {

								pageSeekBar.setProgress(pageSeekBar
										.getProgress() + 1);
							}

							break;
						}
					}
				}

				if (!found) {
					pageSeekBar.setProgress(0);
				}

			} else {
				playNextSentence();
			}
		}
	}

	@Override
	public void onTap() {
		
		// A tap on the page pauses lesson audio and stops the helper threads.
		setLoadingState(true);
		
		audioPlayer.pause();
		stopAllPlayers();
	}

	protected void loadStudyData() {
		loadStudyData2();
	}

	public void loadStudyData2() {

		// Looks up the study row whose content_id is the last "/" segment of contentsPath.
		StudyDbHelper helper = new StudyDbHelper(this);
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor cursor = db.query("Study_DB",
				StudyDbHelper.ALL_COLUMNS,
				"content_id = ?",
				new String[] { AppUtils.lastToken(contentsPath, "/") },
				null, null, null);

		int recordCount = cursor.getCount();

		if (recordCount > 0) {
			cursor.moveToFirst();

			// Copies the first row's first five columns in ALL_COLUMNS order; with no row the
			// array keeps nulls and saveStudyData inserts a new row.
			studyStates[0] = cursor.getString(0);
			studyStates[1] = cursor.getString(1);
			studyStates[2] = cursor.getString(2);
			studyStates[3] = cursor.getString(3);
			studyStates[4] = cursor.getString(4);

		}

		cursor.close();
		helper.close();
	}

	public void saveStudyData() {

		StudyDbHelper helper = new StudyDbHelper(this);

		ContentValues cv = new ContentValues();

		String bookId = AppUtils.lastToken(contentsPath, "/");

		// A non-empty _id means a row was loaded, so it is updated by _id; otherwise a new row is
		// inserted.
		if (studyStates[0] != null && !studyStates[0].isEmpty()) {
			cv.put("content_id", bookId);

			// Empty or missing study values are stored as the string "false", and the bookmark
			// flag as "true" or "false".
			if (studyStates[2] != null && !studyStates[2].isEmpty()) {
				cv.put("Study_1", studyStates[2]);

			} else {
				cv.put("Study_1", "false");
			}

			if (studyStates[3] != null && !studyStates[3].isEmpty()) {
				cv.put("Study_2", studyStates[3]);

			} else {
				cv.put("Study_2", "false");
			}

			if (bookmarked) {
				cv.put("Bookmark", "true");
			} else {
				cv.put("Bookmark", "false");
			}

			String selection = "_id = ?";

			SQLiteDatabase db = helper.getReadableDatabase();

			db.update("Study_DB", cv, selection,
					new String[] { studyStates[0] });

		} else {

			cv.put("content_id", bookId);

			if (studyStates[2] != null && !studyStates[2].isEmpty()) {
				cv.put("Study_1", studyStates[2]);

			} else {
				cv.put("Study_1", "false");
			}

			if (studyStates[3] != null && !studyStates[3].isEmpty()) {
				cv.put("Study_2", studyStates[3]);
			} else {
				cv.put("Study_2", "false");
			}

			if (bookmarked) {
				cv.put("Bookmark", "true");
			} else {
				cv.put("Bookmark", "false");
			}

			// insertOrThrow throws SQLException if the insert fails.
			helper.getReadableDatabase().insertOrThrow("Study_DB",
					null, cv);
		}

		helper.close();
	}

	public void updateLayoutState() {

		if (mode != MODE_NORMAL && mode != MODE_IMAGE && mode != MODE_FINISHED) {
		}
	}

	public void computeReadingSpeed() {

		int curPage = pageSeekBar.getProgress();

		int startIndex = curPage == 0 ? 0 : pageEndIndices
				.get(curPage - 1);

		int endIndex = pageEndIndices.size() == curPage ? wordList.size() - 1
				: pageEndIndices.get(curPage);

		int wordCount = endIndex - startIndex;
		float averageCount = 0.0f;

		ContentItem startItem = (ContentItem) wordList.get(startIndex);
		ContentItem endItem = (ContentItem) wordList.get(endIndex);

		averageCount = (wordCount)
				/ ((endItem.endTime - startItem.startTime) / 1000.0f) * 60;
	}

	public void updatePageInfo() {

		if (pageInfoText != null) {
			// The seek bar is zero-based, so max 4 at progress 0 shows "1 / 5".
			int maxPage = pageSeekBar.getMax() + 1;
			int curPage = pageSeekBar.getProgress() + 1;

			pageInfoText.setText(curPage + " / " + maxPage);
		}
	}

	public void updateRecordCheck() {
		if (recordToggle.isChecked()) {
		}
	}

	@Override
	public void onBackPressed() {

		// Non-record modes leave the activity, release the lesson audio, stop helpers and save
		// study data.
		if (mode == MODE_NORMAL) {

			super.onBackPressed();

			audioPlayer.release();
			stopAllPlayers();
			saveStudyData();

		} else if (mode == MODE_IMAGE) {

			super.onBackPressed();

			audioPlayer.release();
			stopAllPlayers();
			saveStudyData();

		} else if (mode == MODE_FINISHED) {

			super.onBackPressed();

			audioPlayer.release();
			stopAllPlayers();
			saveStudyData();

		} else if (mode == MODE_RECORD || mode == MODE_RECORD_LOOP) {

			// Record modes do not leave; back returns to review mode and rewinds, like
			// btnRepeatFinish.
			setMode(MODE_FINISHED);
			updateViewVisibility();
			
			stopPlaybackThread();

			setLoadingState(true);

			if (audioPlayer.getState() == AudioPlayer.STATE_PLAYING) {
				audioPlayer.pause();
				// Here the helpers are stopped only when lesson audio was playing.
				stopAllPlayers();
			}

			audioPlayer.seekTo(0);
			wordIndex = 0;

			webView.loadUrl("javascript:initializeFontStyle()");
			
			updateViewVisibility();

			if (mode == MODE_NORMAL) {

				resetPlayer();
				showLoading(true);
			}

			// set the seek bar
			pageSeekBar.setProgress(0);

		} else if (mode == MODE_TEXT) {

			super.onBackPressed();

			audioPlayer.release();
			stopAllPlayers();
			saveStudyData();
		}
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();

		if (R.id.btnListenPlay == id) {

			// In normal mode the button starts lesson playback from the current position.
			if (mode == MODE_NORMAL) {

				showLoading(false);
				setLoadingState(false);

				if (audioPlayer.getState() == AudioPlayer.STATE_PAUSED) {
					startPlayback();
				} else {
					startPlayback();
				}

			} else if (mode == MODE_FINISHED) {
				
				// In review mode it opens the four-button dialog; confirming it starts the
				// reading-speed timer via onDismiss.
				fourButtonDialog.show();
				fourButtonDialog.getWindow().setBackgroundDrawable(
						new ColorDrawable(Color.TRANSPARENT));
			}
		} else if (R.id.btnRepeatFinish == id) {
			setMode(MODE_FINISHED);
			updateViewVisibility();
			
			stopPlaybackThread();

			setLoadingState(true);

			updateViewVisibility();

			if (mode == MODE_NORMAL) {

				resetPlayer();
				showLoading(true);
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contents);

		// Keeps the screen on while the activity is visible.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// mode and isRecordEnabled are static and outlive instances, so every new screen resets
		// them.
		mode = MODE_NORMAL;
		
		isRecordEnabled = false;

		// load data from basic intent
		contentsBasePath = getIntent().getStringExtra("CONTENTS_PATH");
		// contentsPath equals the base path; it holds the .recode folder and supplies the study
		// row key.
		contentsPath = contentsBasePath;
		contentsId = getIntent().getStringExtra("CONTENTS_ID");
		contentsName = getIntent().getStringExtra("CONTENTS_NAME");
		
		// CONTENTS_TYPE defaults to 1 when the extra is absent.
		contentsType = getIntent().getIntExtra("CONTENTS_TYPE", 1);
		chapterName = getIntent().getStringExtra("CHAPTTER_NAME");

		// load reading position data
		loadStudyData();

		audioPlayer = new AudioPlayer();
		audioPlayer.prepare(contentsBasePath + contentsName + contentsId + ".mp3");
		audioPlayer.setListener(this);

		recordPlayer = new SimpleAudioPlayer();
		recordPlayer.setListener(this);

		// The recorder comes from getInstance instead of being created here.
		recorder = AudioRecorder.getInstance();

		wordReader = new WordDataReader(getApplicationContext());
		sentenceReader = new SentenceDbReader(getApplicationContext());

		// initViews must run before loadContents, which uses the web view and loading dialog it
		// creates.
		initViews();
		loadContents();
	}

	@Override
	public void onDismiss(DialogInterface dialog) {

		// Every dialog given this listener must be an AppDialog, or the cast throws
		// ClassCastException.
		int eventType = ((AppDialog) dialog).getType();

		if (AppDialog.TYPE_LOADING == eventType) {
			// do nothing
		} else if (AppDialog.TYPE_TIMED == eventType) {
			// After a timed popup runs out, the full word (sticky) or sentence entry opens in a
			// WordPopupDialog.
			if (timedTextDialog.timeUp && wordReader != null) {

				BookInfo bookInfo;

				if (timedTextDialog.sticky) {
					bookInfo = wordReader.loadWord(contentsId,
							getPackageName(), timedTextDialog.durationMillis);
				} else {
					bookInfo = sentenceReader.loadSentence(contentsId,
							getPackageName(), timedTextDialog.durationMillis);
				}

				wordPopupDialog = new WordPopupDialog(this, bookInfo);

				WindowManager.LayoutParams lp = wordPopupDialog.getWindow().getAttributes();

				// The popup width is set to 90% of the default display width.
				lp.width = (int) (((WindowManager) getApplicationContext()
						.getSystemService(Context.WINDOW_SERVICE))
						.getDefaultDisplay().getWidth() * .9);

				wordPopupDialog.getWindow().setBackgroundDrawable(
						new ColorDrawable(Color.TRANSPARENT));

				wordPopupDialog.show();

			}
		} else if (AppDialog.TYPE_INPUT == eventType) {
			// Only a confirmed input dialog starts the reading timer.
			if (((FourButtonDialog) dialog).isConfirmed()) {

				startReadingTimer();
			}
		}
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// The menu key ends a record session the same way the back key does; the key is still
		// passed to super.
		if (KeyEvent.KEYCODE_MENU == keyCode) {

			if (mode == MODE_RECORD
					|| mode == MODE_RECORD_LOOP) {

				setMode(MODE_FINISHED);
				updateViewVisibility();
				
				stopPlaybackThread();

				setLoadingState(true);

				if (audioPlayer.getState() == AudioPlayer.STATE_PLAYING) {
					audioPlayer.pause();
				}

				audioPlayer.seekTo(0);
				wordIndex = 0;

				webView.loadUrl("javascript:initializeFontStyle()");
				
				updateViewVisibility();

				if (mode == MODE_NORMAL) {

					resetPlayer();
					showLoading(true);
				}
			}

		}

		return super.onKeyUp(keyCode, event);
	}

	Handler progressTextHandler;

	@Override
	protected void onPause() {

		super.onPause();
		
		// Leaving the screen stops helper threads, recording and record playback; in normal mode
		// playing audio is also paused through onTap.
		stopAllPlayers();
		
		if (mode == MODE_NORMAL && audioPlayer.getState() == AudioPlayer.STATE_PLAYING) {

			onTap();
		}
	}

	@Override
	protected void onStop() {

		super.onStop();

	}
	
	public void stopAllPlayers() {
		
		// Interrupted unconditionally when present; the audio itself is paused separately by
		// callers.
		if (scrollThread != null) {
			scrollThread.interrupt();
		}

		if (autoScrollThread != null && !autoScrollThread.isInterrupted()) {
			autoScrollThread.interrupt();
		}

		// Recording is stopped through the recorder's stopped flag.
		if (!recorder.stopped) {
			recorder.stopped = true;
		}

		// Record playback is released unless already released, so calling this twice is harmless
		// for it.
		if (recordPlayer.getState() != AudioPlayer.STATE_RELEASED) {
			recordPlayer.release();
		}
	}
	
	Handler recordHandler;
	
	public void startRecodingFromCurrentPosition() {
		
		// start recording
		if (!(Boolean) recordIcon.getTag()) {
			
			// Check next sentence
			for (int k = wordIndex; k < wordList.size(); k++) {

				ContentItem item = (ContentItem) wordList.get(k);

				if (item.sentenceEnd) {
					startRecording(k);

					break;
				}
			}
		}
	}
	
	Handler dismissHandler;

	public void playRecordingOrStart() {

		// Plays the recording of the next sentence if one exists; otherwise falls back to lesson
		// audio via playNextSentence.
		boolean played = false;

		// Check next sentence
		for (int k = wordIndex; k < wordList.size(); k++) {

			ContentItem item = (ContentItem) wordList.get(k);

			if (item.sentenceEnd) {

				File dir = new File(contentsPath + "/.recode/");

				if (!dir.isDirectory()) {
					played = false;
					break;
				}

				String path = contentsPath + "/.recode/" + k + ".wav";

				if ((new File(path)).exists()) {

					recordPlayer.prepare(path);

					setPlayButtonState(true);

					webView.loadUrl("javascript:recodesentenceColorEditor(" + k
							+ ")");
					played = true;
				}

				// Only the first sentence end is considered, found or not.
				break;
			}
		}

		if (!played) {
			playNextSentence();
		}
	}
	
	public void playNextSentence() {

		// While playing, a call pauses; otherwise playback continues from the next sentence, and
		// at or past the last word the seek bar returns to page 0.
		if (audioPlayer.getState() == AudioPlayer.STATE_PLAYING) {

			audioPlayer.pause();
			setRepeatButtonState(false);

			stopAllPlayers(); 
		} else if (wordIndex < wordList.size() - 1) {

			if (audioPlayer.getCurrentPosition() <= ((ContentItem) wordList
					.get(0)).startTime) {
				audioPlayer.seekTo(((ContentItem) wordList.get(0)).startTime);
			} else if (isAutoAdvance) {
				
				int startIdx = wordIndex;
				int spanIdx = 0;
				
				for (int k = startIdx; k < wordList.size(); k++) {
					ContentItem item = (ContentItem) wordList.get(k);
					if (item.sentenceEnd) {
						if (k + 1 < wordList.size()) {
							spanIdx = ((ContentItem) wordList.get(k + 1)).startTime;
						}
						break;
					}
				}

				if (spanIdx != 0) {
					
					resetFontAndRecodes();
					
					audioPlayer.seekTo(spanIdx);
				}
			}

			startPlayback();
			setRepeatButtonState(true);

			// In an enabled record session the record icon switches to its idle image while audio
			// plays.
			if (isRecordEnabled) {
				recordIcon.setBackgroundResource(R.drawable.btn_read_rec_nomal);
			}
		} else {
			pageSeekBar.setProgress(0);
		}
	}

/**
 * Bridge object exposed to page script as "android"; each method forwards to the owning activity,
 * and most UI work is posted through runOnUiThread or a Handler.
 */
public static class JavaScriptExtention
        implements JavascriptCallback {
    final ContentsActivity_record owner;
    public Handler handler;

    JavaScriptExtention(ContentsActivity_record owner)
    {
        super();
        this.owner = owner;
        this.handler = new JavaScriptExtentionHandler(this);
    }

    public void ColorEditor_end()
    {
        // Sends message 0 to the owner's dismissHandler.
        this.owner.dismissHandler.sendMessage(owner.dismissHandler.obtainMessage(0));
    }

    @Override
    public void endPageData()
    {
        // Posts ProgressInitRunnable to the UI thread once the page has reported all of its page
        // data.
        this.owner.runOnUiThread(new ProgressInitRunnable(this));
    }

    @Override
    public void miniPopupDismiss()
    {
        // Dismisses a showing timed popup; if the word popup is showing nothing happens, otherwise
        // message 0 goes to this bridge's own handler.
        if (this.owner.timedTextDialog.isShowing())
        {
            this.owner.timedTextDialog.dismiss();
            return;
        }
        else if ((this.owner.wordPopupDialog != null) && (this.owner.wordPopupDialog.isShowing())){
        }else
            this.handler.sendEmptyMessage(0);
    }

    @Override
    public void miniPopupShow(String data)
    {
        // Works only in image mode; data must be a decimal integer, or the Integer constructor
        // throws NumberFormatException.
        if (ContentsActivity_record.mode == ContentsActivity_record.MODE_IMAGE)
        {
            int i = new Integer(data).intValue();
            // The word id doubles as the dialog's duration argument, and true marks it sticky, so
            // onDismiss reloads a word rather than a sentence.
            this.owner.timedTextDialog.showText(this.owner.wordReader.loadWord(this.owner.contentsId, this.owner.getPackageName(), i).text, i, true);
            this.owner.runOnUiThread(new IdleRunnable(this));
        }
    }

    @Override
    public void miniSenPopupShow(String data)
    {
        if (ContentsActivity_record.mode == ContentsActivity_record.MODE_IMAGE)
        {
            int i = new Integer(data).intValue();
            // The sentence number is data + 1 for both the loader and the dialog, so "4" shows
            // sentence 5; false makes onDismiss load a sentence.
            this.owner.timedTextDialog.showText(this.owner.sentenceReader.loadSentence(this.owner.contentsId, this.owner.getPackageName(), i + 1).text, i + 1, false);
            this.owner.runOnUiThread(new PlaceholderRunnable(this));
        }
    }

    @Override
    public void pageChangeComplete()
    {
        this.owner.runOnUiThread(new ContentsResetRunnable(this));
    }

    @Override
    public void sentenceListenStart(int sentenceIndex, int wordIndex)  // 본문보기 시그널 처리
    {
        // Resets fonts first; while audio plays, playback jumps to the sentence holding word
        // sentenceIndex.
        this.owner.resetFontAndRecodes();
        if (this.owner.audioPlayer.getState() == AudioPlayer.STATE_PLAYING)
        {
            this.owner.audioPlayer.seekTo(((ContentItem)this.owner.wordList.get(sentenceIndex)).sentenceStart);
            this.owner.startPlayback();
        }
        else if (ContentsActivity_record.mode == ContentsActivity_record.MODE_RECORD)  // 본문보기 모드일 때
        {
            // In record mode the jump happens only when no recording, record playback or
            // auto-scroll is running.
            if ((!((Boolean)this.owner.recordPlayLayout.getTag()).booleanValue()) && (!((Boolean)this.owner.recordIcon.getTag()).booleanValue()) && ((this.owner.autoScrollThread == null) || (!this.owner.autoScrollThread.running))) // 본문보기 [플레이], [반복재생], [자동재생] 모드 모두 아닐때
            {
                this.owner.audioPlayer.seekTo(((ContentItem)this.owner.wordList.get(sentenceIndex)).sentenceStart);  // 해당 단어의 녹음파일 로드
                this.owner.startPlayback();
                this.owner.runOnUiThread(new ContentsRefreshRunnable(this));
            }
        }
    }

    @Override
    public void setPageData(int pageEnd)
    {
        // Each call appends one boundary, so the call order from the page defines the page order
        // used everywhere else.
        this.owner.pageEndIndices.add(new Integer(pageEnd));
    }

    public void setPageData(int pageEnd, int pageStart)
    {
        // Fills both lists at the same position, which wrapWordSpans relies on when it reads
        // pageStartIndices.
        this.owner.pageEndIndices.add(new Integer(pageEnd));
        this.owner.pageStartIndices.add(new Integer(pageStart));
    }

    @Override
    public void test(String data)
    {
        // Writes text sent from page script to the app log.
        AppUtils.logMessage(data);  // 디버그 메시지를 출력한다.
    }


}
}
