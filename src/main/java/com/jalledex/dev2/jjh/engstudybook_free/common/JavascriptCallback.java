/*
 * Calls a script-facing page bridge must handle: page counts and changes, word and sentence mini
 * popups, and starting sentence playback at given indices.
 */
package com.jalledex.dev2.jjh.engstudybook_free.common;

public interface JavascriptCallback {
	public void setPageData(int pageEnd);
	public void miniPopupShow(final String data);
	public void miniSenPopupShow(final String data);
	public void pageChangeComplete();
	public void miniPopupDismiss();
	public void endPageData();
	public void sentenceListenStart(final int sentenceIndex, final int wordIndex);
	public void test(final String data);
}
