/*
 * Builds a drawer panel with a search box over a list of SideSearchData rows plus confirm and
 * cancel buttons, with the rows shown by a SideSearchApdater. Text typed in the box filters rows
 * by name, narrowing the previous result or restarting from the full list. The buttons clear the
 * query and report through CloseMenuCallBack, with true for confirm and false for cancel. Once
 * setDrawerListener is called, opening the drawer refreshes the check marks and scrolls to the
 * stored selection. The selection limit is a static value shared with every adapter.
 */
package com.renvibex.moldyun.utils.sideslip.search;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.sideslip.FiltrateListener;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.SideMenuParam;
import com.renvibex.moldyun.utils.sideslip.bean.SideSearchData;

import java.util.ArrayList;
import java.util.List;

public class SideSearchLayout extends RelativeLayout {

    private int VIEWTPYE = 0;
    public static int VERTICAL = 0;
    public static int HORIZONTAL = 1;
    /**
     * Static, so one value applies to every instance and every adapter. The adapter enforces it
     * only when it is above 0, so 0, which equals MULTISELECT, means no limit.
     */
    public static int MAXCHECKUNM = 0;
    public static final int MULTISELECT = 0;//多选
    public static final int SELECTONE = 1;//选择1个
    public static final int SELECTFIVE = 5;//选择5个
    public static final int SEARCH_ITEM_VIEW = 1001;
    /**
     * The full, unfiltered rows. mSearchData is a separate working list that the search narrows.
     */
    private List<SideSearchData> menuDatalist;
    private Context mCtx;
    private EditText mSearch;
    private TextView mCancle, mConfirm;
    private LinearLayout sideBtRoot;
    public static String mTag = "SideSearchLayout";
    private SideSearchApdater apdater;
    private ListView mListView;
    /**
     * The row to scroll to when the drawer opens. It is reset to -1 after each open.
     */
    private int index = -1;
    private boolean isHintKB = false;

    //侧滑菜单是否打开
    private boolean isSideOpen = false;

    public boolean isSideOpen() {
        return isSideOpen;
    }

    public void setDrawerColseHintKB(boolean isHintKB) {
        this.isHintKB = isHintKB;
    }

    public void setDrawerListener(DrawerLayout drawerLayout) {
        // Until this is called, isSideOpen stays false and the open and close handling below never
        // runs.
        drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                Logger.v(mTag, "onDrawerSlide");

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                isSideOpen = true;
                // The refresh makes the check marks match any SideConstant changes made while the
                // drawer was closed.
                if (apdater != null) apdater.notifyDataSetChanged();
                //定位到选中的位置
                if (menuDatalist != null && menuDatalist.size() > 8) {
                    String id = SideConstant.getSideConstantId(menuDatalist.get(0).getKey(), true, true);

                    String name = SideConstant.getSideConstantName(menuDatalist.get(0).getKey(), true);
                    for (int i = 0; i < menuDatalist.size(); i++) {
                        String valueId = SideConstant.ID_MARK + menuDatalist.get(i).getId() + SideConstant.ID_MARK;
                        String valueName = "、" + menuDatalist.get(i).getName() + "、";
                        if (valueId.equals(id) || valueName.equals(name)) {
                            index = i;
                        }
                    }
                }
                if (index > -1) {
                    mListView.setSelection(index);
                }
                index = -1;
                Logger.v(mTag, "onDrawerOpened");
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                Logger.v(mTag, "onDrawerClosed");
                // The context is cast to Activity, so it must be one whenever keyboard hiding is
                // turned on.
                if (isHintKB) AppUtil.hintKb((Activity) mCtx);
                isSideOpen = false;
            }

            @Override
            public void onDrawerStateChanged(int newState) {
                Logger.v(mTag, "onDrawerStateChanged");
            }
        });
    }

    public void setCloseMenuCallBack(CloseMenuCallBack menuCallBack) {
        this.menuCallBack = menuCallBack;
    }

    private CloseMenuCallBack menuCallBack;

    /**
     * 设置最大的选择项数，大于0时生效
     */
    public static void setCheckMaxNum(int mCheckMaxNum) {
        MAXCHECKUNM = mCheckMaxNum;
    }

    private SideMenuParam param;
    private FiltrateListener mListener;
    private List<SideSearchData> mSearchData;

    public void setFiltrateListener(FiltrateListener mListener) {
        this.mListener = mListener;
    }

    /**
     * The list must be non-null. The full list goes to the adapter, while a copy seeds
     * mSearchData.
     */
    public void setMenuDataList(List<SideSearchData> menuDatalist) {
        this.menuDatalist = menuDatalist;
        mSearchData.clear();
        mSearchData.addAll(menuDatalist);
        this.apdater.setMenuDataList(menuDatalist);
        this.apdater.notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        this.apdater.notifyDataSetChanged();
    }

    /**
     * Uses a default SideMenuParam for the adapter's isExist() flag.
     */
    public SideSearchLayout(Context context) {
        super(context);
        mCtx = context;
        this.param = new SideMenuParam();
        inflateView(VIEWTPYE);
    }

    public SideSearchLayout(Context ctx, SideMenuParam param, int viewTye) {
        super(ctx);
        this.mCtx = ctx;
        this.VIEWTPYE = viewTye;
        this.param = param;
        inflateView(VIEWTPYE);
    }

    private void inflateView(int viewTye) {
        // mSearchData is created here, so inflateView must run before setMenuDataList or any
        // typing.
        mSearchData = new ArrayList<>();
        inflate(getContext(), R.layout.sideslip_searchmenu_layout_vertical_nomarl, this);
        mListView = (ListView) findViewById(R.id.side_list);
        mSearch = (EditText) findViewById(R.id.side_search);
        mConfirm = (TextView) findViewById(R.id.side_affirm);
        mCancle = (TextView) findViewById(R.id.side_cancel);
        sideBtRoot = (LinearLayout) findViewById(R.id.side_bt_root);
        apdater = new SideSearchApdater(mCtx);
        apdater.setParam(this.param);
        mListView.setAdapter(apdater);
        setEvent();
    }

    /**
     * Query at the previous change, used to detect deleted, replaced or inserted characters.
     */
    private String lastQuery = "";

    private void setEvent() {
        // Clearing the text first runs afterTextChanged, which restores the full list before the
        // callback. Without a callback the tap does nothing.
        mConfirm.setOnClickListener(view -> {
            if (menuCallBack == null) return;
            mSearch.setText("");
            menuCallBack.setupCloseMean(true);
        });
        // Here the callback runs before the text is cleared, the reverse of the confirm order.
        mCancle.setOnClickListener(view -> {
            if (menuCallBack != null) {
                menuCallBack.setupCloseMean(false);
                mSearch.setText("");
            }
        });

        // The empty listener makes the button bar clickable, so taps on it are consumed and do not
        // reach the views behind it.
        sideBtRoot.setOnClickListener(view -> {

        });

        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = editable.toString();
                List<SideSearchData> tmpData = new ArrayList<>();
                if (mSearchData == null) {
                    mSearchData = new ArrayList<>();
                }
                // Typing more narrows the previous result. A query that no longer contains the
                // previous one restarts from the full list because deleted or replaced characters
                // can readmit rows. For example, going from "ab" to "a" refilters all rows by "a".
                if (!s.contains(lastQuery)) {
                    mSearchData.clear();
                    mSearchData.addAll(menuDatalist);
                }
                if (s.length() > 0) {
                    // Matching is a case-sensitive substring test on the name. For example, "ab"
                    // keeps "cab" but not "AB".
                    for (int i = 0; i < mSearchData.size(); i++) {
                        SideSearchData data = mSearchData.get(i);
                        if (data.getName()
                                .contains(s)) {
                            tmpData.add(data);
                        }
                    }
                    mSearchData.clear();
                    mSearchData.addAll(tmpData);
                    // The adapter now shares mSearchData, and its rootMap is cleared, so the limit
                    // eviction only sees rows recorded after this filter.
                    apdater.setMenuDataList(mSearchData);
                    apdater.notifyDataSetChanged();
                } else {
                    // An empty query shows the full list again and resets the working copy, so the
                    // next narrowing starts from all rows.
                    mSearchData.clear();
                    mSearchData.addAll(menuDatalist);
                    apdater.setMenuDataList(menuDatalist);
                    apdater.notifyDataSetChanged();
                }
                // This is read on the next change to decide whether to narrow the result or
                // restart from the full list.
                lastQuery = s;
            }
        });

    }

    /**
     * Receives true from confirm and false from cancel after the search text is handled.
     */
    public interface CloseMenuCallBack {
        void setupCloseMean(boolean IsConfirm);
    }

}
