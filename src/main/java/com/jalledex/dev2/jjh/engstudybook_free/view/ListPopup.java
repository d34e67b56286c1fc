/*
 * Popup list menu on top of BasePopup: the constructor inflates the given menu layout, finds its
 * list_menu ListView and attaches a PopupMenuAdapter that reads this object's items, inflater,
 * customLayout, itemLayoutRes and disableSecondItem fields. The first constructor uses the
 * adapter's built-in icon rows; the second sets customLayout so each row uses the supplied item
 * layout. Item clicks go directly to the listener given to the constructor. showAnchored shows the
 * window near the bottom-left of the anchor's window, and setDismissCallback arranges a callback
 * when it closes.
 */
package com.jalledex.dev2.jjh.engstudybook_free.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.jalledex.dev2.jjh.engstudybook_free.R;

import java.util.ArrayList;

public class ListPopup extends BasePopup implements PopupWindow.OnDismissListener {
    Context context;
    LayoutInflater inflater;
    ListView listView;
    PopupMenuAdapter adapter;
    /**
     * The adapter casts each entry to CharSequence, so entries must be CharSequence values such as
     * String.
     */
    ArrayList items;
    private View menuView;
    private DismissCallback dismissCallback;

    private AdapterView.OnItemClickListener itemClickListener;
    boolean customLayout = false;
    int itemLayoutRes;
    /**
     * When true, the adapter reports position 1 as disabled, so that row cannot be clicked.
     */
    public boolean disableSecondItem = false;

    public ListPopup(Context context, ArrayList items, int menuview,
            AdapterView.OnItemClickListener listener) {
        super(context);
        this.context = context;
        this.items = items;
        this.itemClickListener = listener;

        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        initView(menuview);
    }

    public ListPopup(Context context,int menuview, int itemLayout, ArrayList items,
                     AdapterView.OnItemClickListener listener) {
        super(context);
        this.context = context;
        // Rows then use itemLayout, which must contain a TextView with id tv_item.
        this.customLayout = true;
        this.itemLayoutRes = itemLayout;
        this.items = items;
        this.itemClickListener = listener;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        initView(menuview);
    }
    
    /**
     * 특정 뷰에 Anchor를 걸정한다.
     * 
     * @param anchor
     * @param xOffset
     */
    public void showAnchored(View anchor, int xOffset) {
        prepareWindow();
        int anchorPos[] = new int[2];
        anchor.getLocationOnScreen(anchorPos);
        menuView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // shown just above the bottom edge, offset by the anchor's height
        int pos = anchor.getHeight() + 2;
        popupWindow.setAnimationStyle(R.style.Animations_PopDownMenu_Center);

        // For a 48 px tall anchor, pos is 50, so the popup's bottom sits 50 px above the bottom of
        // the anchor's window and 6 px from its left edge.
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM | Gravity.LEFT, 6, pos);
    }

    public void setItemListener(OnItemSelectedListener listener) {

    }

    
    public void setDismissCallback(DismissCallback cb) {
        // Registers this as the dismiss listener so onDismiss forwards to cb; calling again
        // replaces the callback.
        setOnDismissListener(this);
        this.dismissCallback = cb;
    }

    /**
     * 기본 메뉴 설정창의 뷰 초기화
     * 
     * @param menuview
     */
    public void initView(int menuview) {
        // The menu layout must contain a ListView with id list_menu; it is inflated without a
        // parent, which is why WRAP_CONTENT params are set explicitly below.
        menuView = inflater.inflate(menuview, null);
        listView = (ListView) menuView.findViewById(R.id.list_menu);
        adapter = new PopupMenuAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        menuView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(menuView);
    }

    /**
     * 전체 메뉴 항목의 스크롤 뷰 조정하는 메서드
     * 
     * @param deltaY
     */
    public void scrollToItem(int deltaY) {
        if (listView == null) {
            return;
        }
        // The argument is used as an adapter position, so 3 puts the fourth item at the list's top
        // edge.
        listView.setSelectionFromTop(deltaY, 0);
    }

    @Override
    public void onDismiss() {
        // Null until setDismissCallback is called, in which case dismissal notifies nobody.
        if (dismissCallback != null) {
            dismissCallback.onDismissed();
        }
    }
}
