/*
 * Hides the intro image of the listener's activity with GONE, so it no longer takes layout space.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.view.View;

class HideViewRunnable implements Runnable {
	final BookListAnimationListener listener;
	HideViewRunnable(BookListAnimationListener listener) {this.listener = listener;}
	
	@Override
	public void run() {
		listener.activity.introImage.setVisibility(View.GONE);
	}
	
}
