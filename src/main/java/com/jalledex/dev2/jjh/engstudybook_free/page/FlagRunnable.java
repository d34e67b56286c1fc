/*
 * Runnable holding the record activity and a boolean flag; its run body does nothing.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

class FlagRunnable implements Runnable {
	final ContentsActivity_record activity;
	private final boolean flag;
	FlagRunnable(ContentsActivity_record activity, boolean flag) {this.activity = activity; this.flag = flag;}
	
	@Override
	public void run() {
	}
	
}
