/*
 * Animation listener for the list page that ignores start and repeat events. When an animation
 * ends, it posts a `ListAnimationEndRunnable` to the activity's UI thread.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.view.animation.Animation;

class ListAnimationListener implements Animation.AnimationListener {
    final ListPageActivity activity;

    ListAnimationListener(ListPageActivity activity) {
        this.activity = activity;
    }

    public void onAnimationStart(Animation anim) {
    }

    public void onAnimationEnd(Animation anim) {
        this.activity.runOnUiThread(new ListAnimationEndRunnable(this));
    }

    public void onAnimationRepeat(Animation anim) {
    }
}
