/*
 * Posts HideViewRunnable2 to the main activity's UI thread when the refresh animation ends; start
 * and repeat events are ignored.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.view.animation.Animation;

class RefreshAnimationListener implements Animation.AnimationListener 
{
	final MainActivity mainActivity;
	
	RefreshAnimationListener(MainActivity mainActivity) 
	{
		this.mainActivity = mainActivity;
	}
	
	public void onAnimationEnd(Animation animation) 
	{
		mainActivity.runOnUiThread( new HideViewRunnable2(this) );
	}
	
	public void onAnimationRepeat(Animation animation) 
	{
		
	}
	
	public void onAnimationStart(Animation animation) 
	{
		
	}
}
