/*
 * Wraps a PopupWindow created in the constructor, whose touch interceptor is a
 * DismissTouchListener holding this popup. setContentView records the root view as well as setting
 * it, so that prepareWindow can apply the transparent background, wrap-content size, focus and
 * outside-touch settings and then set that same root again. windowManager is kept for subclasses.
 */
package com.jalledex.dev2.jjh.engstudybook_free.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * PopupWindow 를 감싸는 기본 팝업 (ListPopup 의 부모)
 */
public class BasePopup {
    protected PopupWindow popupWindow;
    protected WindowManager windowManager;
    private View rootView;

    public BasePopup(Context context) {
        popupWindow = new PopupWindow(context);
        popupWindow.setTouchInterceptor(new DismissTouchListener(this));
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * Reapplies the view last given to setContentView; before any such call, that view is null.
     */
    protected void prepareWindow() {
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(rootView);
    }

    public void setContentView(View root) {
        rootView = root;
        popupWindow.setContentView(root);
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        popupWindow.setOnDismissListener(listener);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
