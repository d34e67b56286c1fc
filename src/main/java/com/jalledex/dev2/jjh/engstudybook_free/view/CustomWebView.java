/*
 * WebView that turns touch gestures into calls on the page's JavaScript and on one container
 * object. Every touch passes through onTouchEvent, which in image mode shows a mini popup on the
 * first press and dismisses it on release, then feeds a GestureDetector whose callbacks on this
 * view turn flings into page changes, long presses into sentencePlay and single taps into tap and
 * menu notifications. Loading through loadPageContent or loadPageWithBaseUrl marks the view so
 * that the next draw schedules initializePage with the view height. setPageChangerListener should
 * run before taps arrive, since onSingleTapUp calls the tap listener it stores.
 */
package com.jalledex.dev2.jjh.engstudybook_free.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.jalledex.dev2.jjh.engstudybook_free.common.AppUtils;
import com.jalledex.dev2.jjh.engstudybook_free.listener.CompletionListener2;
import com.jalledex.dev2.jjh.engstudybook_free.listener.MenuListener;
import com.jalledex.dev2.jjh.engstudybook_free.listener.PageChangeListener;
import com.jalledex.dev2.jjh.engstudybook_free.listener.PageChanger;
import com.jalledex.dev2.jjh.engstudybook_free.page.ContentsActivity;

public class CustomWebView extends WebView implements GestureDetector.OnGestureListener{
	/**
	 * Set by loadPageContent and loadPageWithBaseUrl and cleared by onDraw once initialization is
	 * posted; loadContent and loadDataWithBaseURL leave it untouched, so those loads never trigger
	 * initializePage.
	 */
	boolean needsInit = false;
	/**
	 * Makes miniPopupShow run once per press in image mode; it is reset to 0 on ACTION_UP or
	 * ACTION_CANCEL.
	 */
	private int pressCount = 0;
    private CompletionListener2 tapListener;
	private final int minHeight = 120;
	private final int minWidth = 100;

	/**
	 * pageChanger, tapListener and menuListener are all the same container object, assigned
	 * together in setPageChangerListener.
	 */
	private PageChanger pageChanger;
    private MenuListener menuListener;
	GestureDetector gestureDetector;
	Context context;
	@SuppressWarnings("deprecation")
	public CustomWebView(Context context) {
		super(context);
		this.context = context;
		initGestureDetector();
	}
	
	public CustomWebView(Context context, AttributeSet attrs) {
		super(context, attrs);	
		this.context = context;
		initGestureDetector();
	}

	private void initGestureDetector() {
		gestureDetector = new GestureDetector(context, this);
	}
	
	/**
	 * html의 코드(데이터 자체)를 현재 webView에 출력한다.
	 * @param html
	 */	
	@SuppressWarnings("deprecation")
	public void loadPageContent(String html) {
		super.loadData(html, "", "");
		needsInit = true;
	}

	@SuppressWarnings("deprecation")

	public void loadPageWithBaseUrl(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
		super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
		needsInit = true;
	}
	
	/**
	 * html의 코드(데이터 자체)를 현재 webView에 출력한다.
	 * @param html
	 */
	@SuppressWarnings("deprecation")
	public void loadContent(String html) {
		// Same load as loadPageContent, but without scheduling the page's initializePage call.
		super.loadData(html, "", "");
	}

	@SuppressWarnings("deprecation")
	@Override
	public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
		super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);

	}



	@Override
	public boolean onDown(MotionEvent e) {
		// Returning true makes the detector report ACTION_DOWN as handled, so the view keeps
		// getting the rest of the gesture and fling, long press and tap can be recognised.
		return true;
	}

	
	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if(needsInit){
			// Height is captured in pixels at draw time; InitPageRunnable converts it to dp when
			// it runs one second later.
			int height = getHeight();
			this.getHandler().postDelayed(new InitPageRunnable(this, height), 1000);
			// Cleared so later redraws do not post initialization again.
			needsInit = false;
		}
    }
	
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		int deltaX = (int) (e2.getX()-e1.getX());
		// A swipe from x=300 to x=100 gives deltaX -200 and backward true; 100 to 300 gives 200
		// and false; a zero delta also counts as backward.
		boolean backward = deltaX <= 0;
		if(pageChanger != null) {
			pageChanger.changePage(backward);
		}
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		// Sentence playback on long press happens only in home mode, or in listen-play mode while
		// recording is off.
		if(ContentsActivity.currentMode == ContentsActivity.modeHome || (ContentsActivity.currentMode == ContentsActivity.modeListenPlay && !ContentsActivity.isRecordEnabled) ) {
            int x = (int) e.getX() ;
            int y = (int) e.getY() ;

			//load javascript
            this.loadUrl("javascript:sentencePlay("+ 
                    AppUtils.pxToDp(context, x)
                    +","+
                    AppUtils.pxToDp(context, y)
                    +")");
            
        }
	}
	

	
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
		
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
        tapListener.onTap();
        if(menuListener != null) {
            menuListener.showMenu();
        }
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// With a save pending, events go straight to the WebView and the gesture detector sees
		// none of them.
		if(ContentsActivity.currentMode == ContentsActivity.modeImage) {
			if(ContentsActivity.hasPendingSave) {
				return super.onTouchEvent(ev);
			}

			if(ev.getAction() == MotionEvent.ACTION_DOWN) {
				if(pressCount == 0) {
					pressCount++;

					int x = (int) ev.getX();
					int y = (int) ev.getY();
					this.loadUrl("javascript:miniPopupShow("+ 
							AppUtils.pxToDp(context, x)
							+","+
							AppUtils.pxToDp(context, y)
							+")");
				}
			}
			// Dismissing on CANCEL as well as UP keeps the popup from staying open when the
			// gesture is aborted.
			if(ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
				pressCount = 0;
				this.loadUrl("javascript:miniPopupDismiss()");
			}
		}
		
		// The detector's result is returned, and super.onTouchEvent is not called here, so the
		// WebView's own touch handling runs only in the pending-save case.
		return gestureDetector.onTouchEvent(ev);
	}
	
	
	/**
	 * The container must implement PageChanger, CompletionListener2 and MenuListener, or a cast
	 * throws ClassCastException; a null container leaves all three fields null.
	 */
	public void setPageChangerListener(PageChangeListener container) {
		pageChanger = (PageChanger) container;
		tapListener = (CompletionListener2) container;
        menuListener = (MenuListener) container;
	}

}
