/*
 * Touch listener that closes the owner's popup window when a touch lands outside it, consuming
 * that event and passing on every other one.
 */
package com.jalledex.dev2.jjh.engstudybook_free.view;

import android.view.MotionEvent;
import android.view.View;

class DismissTouchListener implements View.OnTouchListener{
    final BasePopup owner;

    DismissTouchListener(BasePopup popup){
        this.owner=popup;
    }

    public boolean onTouch(View v, MotionEvent event){
        if(event.getAction()==MotionEvent.ACTION_OUTSIDE){
            owner.popupWindow.dismiss();
            return true;
        }
        return false;
    }
}
