package com.jalledex.dev2.jjh.engstudybook_free.common;

public interface JavascriptCallback {
	public void setPageData(int mode);
	public void miniPopupShow(final String data);
	public void miniSenPopupShow(final String data);
	public void pageChangeComplete();
	public void miniPopupDismiss();
	public void endPageData();
	public void sentenceListenStart(final int startTime, final int endTime);
	public void test(final String data);
}
