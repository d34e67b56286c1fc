package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.view.View;

class HideViewRunnable implements Runnable {
	final BookListAnimationListener holder;
	HideViewRunnable(BookListAnimationListener holder) {this.holder = holder;}
	
	@Override
	public void run() {
		holder.activity.introImage.setVisibility(View.GONE);
	}
	
}
