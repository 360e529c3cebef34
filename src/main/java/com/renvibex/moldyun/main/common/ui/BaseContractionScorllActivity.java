/*
 * Base activity for a list screen with a collapsing header, a debounced keyword search box and a
 * right-side drawer filter menu. findview inflates the optional operation, header, floating-tag
 * and content layouts that subclasses name by resource id, where 0 means none, and passes the
 * results to baseFindView. init builds the drawer menu and then calls baseInit, and setEvents
 * wires the search and drawer callbacks before baseEvents. Search text settles for 800 ms, resets
 * paging to page 1 and calls getData(false). Drawer refresh, load and search update sidePageNum
 * and sideKeyWord before onSideMeunRefreshLoad, and confirming the drawer stores the pick for
 * currKey in seleSide and reports it through setSideData.
 */
package com.renvibex.moldyun.main.common.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.SideMenuData;
import com.renvibex.moldyun.utils.sideslip.SideMenuParam;
import com.renvibex.moldyun.utils.sideslip.bean.SideSearchData;
import com.renvibex.moldyun.utils.sideslip.search.SideCommonLayout;
import com.renvibex.moldyun.utils.sideslip.topSide.TopSideLineLayout;
import com.renvibex.moldyun.utils.sideslip.topSide.TopSideMenuLayout;
import com.renvibex.moldyun.view.customview.ScrollImageView;
import com.renvibex.moldyun.view.customview.ScrollTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 主列表选择主框架
 */
public abstract class BaseContractionScorllActivity extends BaseActivity {

    protected AppBarLayout mAppBarLayout;
    protected ImageView mIv_back;
    protected TextView mTitle;
    protected ImageView mRight;
    protected ImageView mRight2;
    protected ImageView mSearchRightImg;

    protected LinearLayout mHeardRoot;
    protected LinearLayout mHeardLable;


    protected LinearLayout mLableRoot;
    protected LinearLayout mLableOther;
    protected LinearLayout mLable1;
    protected LinearLayout mLable2;
    protected LinearLayout mLable3;
    protected LinearLayout mLable4;
    protected LinearLayout mLable5;
    protected TextView mLable1Tv;
    protected TextView mLable2Tv;
    protected TextView mLable3Tv;
    protected TextView mLable4Tv;
    protected TextView mLable5Tv;

    private DrawerLayout mDrawer;
    protected LinearLayout mNavigationView;
    public RelativeLayout mSearchRoot;
    public ImageView mSearchIcon;
    public EditText mSearchInput;
    private ImageView mSearchDelete;
    public ImageView mSearchOtherImg;

    private LinearLayout mSuspensionTag;

    protected View mOpGap;
    protected CoordinatorLayout mCoorLayout;
    protected LinearLayout op;
    protected ScrollTextView fb;
    protected ScrollImageView fbImg;

    /**
     * Key used when the drawer is confirmed, both to read the current id and name from
     * SideConstant and as the entry key in seleSide; it is empty unless a subclass assigns it.
     */
    protected String currKey = "";
    protected String sideKeyWord = "";
    /**
     * Drawer list page: it is set back to 1 on refresh, on drawer search and on every drawer
     * close, and raised by one on each load-more.
     */
    protected int sidePageNum = 1;
    protected int sidePageSize = 200;
    protected int pageSize = 20;
    /**
     * Main list page: it is reset to 1 each time a settled search keyword arrives, before
     * getData(false) runs.
     */
    protected int pageNum = 1;
    /**
     * Last settled search text, written only by the debounced search subscriber.
     */
    protected String keyWord = "";
    protected SideMenuParam mMenuparam;
    protected List<SideMenuData> menuDataList;
    protected List<SideSearchData> sideDataList;
    /**
     * One entry per drawer key holding the confirmed id and name; a key is removed when the drawer
     * is confirmed with an empty id.
     */
    protected Map<String, SideSearchData> seleSide;
    protected SideCommonLayout mSideView;
    protected TopSideMenuLayout sideMenuLayout;
    protected TopSideLineLayout topSide;
    private View heardRootView;
    private View opView;
    private View suspensionTagView;
    private RelativeLayout mContentRoot;
    private View mContentView;
    private Disposable searchDisposable;

    /**
     * Inflates the given layout into mLableOther and sets that container's layout weight. Because
     * the layout is attached to a parent, the returned view is mLableOther itself, not the
     * inflated root. Passing hint as true hides mLableRoot, which holds the five fixed labels.
     */
    protected View setOtherLabeView(int id, int weight, boolean hint) {
        View otherView = LayoutInflater.from(this).inflate(id, mLableOther, true);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mLableOther.getLayoutParams();
        lp.weight = weight;
        mLableRoot.setVisibility(hint ? View.GONE : View.VISIBLE);
        return otherView;
    }


    @Override
    public int setview() {
        return R.layout.activity_base_contraction_scroll;
    }


    @Override
    public void findview() {
        mIv_back = findViewById(R.id.icon_iv_back);
        mTitle = findViewById(R.id.icon_title_name);
        mRight = findViewById(R.id.icon_iv_right);
        mRight2 = findViewById(R.id.icon_iv_right2);


        mHeardRoot = findViewById(R.id.baseContractionHeardRoot);
        mHeardLable = findViewById(R.id.baseContractionHeardLable);

        mLableRoot = findViewById(R.id.baseContraction_lableRoot);
        mLableOther = findViewById(R.id.baseContraction_lable_other);
        mLable1 = findViewById(R.id.baseContraction_lable1);
        mLable2 = findViewById(R.id.baseContraction_lable2);
        mLable3 = findViewById(R.id.baseContraction_lable3);
        mLable4 = findViewById(R.id.baseContraction_lable4);
        mLable5 = findViewById(R.id.baseContraction_lable5);
        mLable1Tv = findViewById(R.id.baseContraction_lable1_Tv);
        mLable2Tv = findViewById(R.id.baseContraction_lable2_Tv);
        mLable3Tv = findViewById(R.id.baseContraction_lable3_Tv);
        mLable4Tv = findViewById(R.id.baseContraction_lable4_Tv);
        mLable5Tv = findViewById(R.id.baseContraction_lable5_Tv);

        mDrawer = findViewById(R.id.sideMenu_drawer);
        mNavigationView = findViewById(R.id.sideMenu_container);
        mSearchRoot = findViewById(R.id.search_icon_root);
        mSearchIcon = findViewById(R.id.search_icon);
        mSearchInput = findViewById(R.id.search_input);
        mSearchDelete = findViewById(R.id.search_delete);
        mSearchRightImg = findViewById(R.id.search_rightImg);
        mSearchOtherImg = findViewById(R.id.search_otherImg);

        mSuspensionTag = findViewById(R.id.baseContraction_SuspensionTag);
        mCoorLayout = findViewById(R.id.baseContraction_coor);
        mAppBarLayout = findViewById(R.id.baseContraction_appBar);
        op = findViewById(R.id.baseContraction_op);
        mOpGap = findViewById(R.id.baseContraction_opGap);
        fb = findViewById(R.id.baseContraction_fb);
        fbImg = findViewById(R.id.baseContraction_fbImg);

        topSide = findViewById(R.id.baseContraction_topSide);
        mContentRoot = findViewById(R.id.baseContraction_Content);

        // setOpView() is called again for the inflate. The parent is null, so the layout's root
        // attributes are dropped, which is why MATCH_PARENT params are set before adding the view
        // to op.
        if (setOpView() != 0) {
            opView = LayoutInflater.from(this).inflate(setOpView(), null, true);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            opView.setLayoutParams(lp);
            op.addView(opView);
        }

        // This view is also inflated without a parent, so its root layout_ attributes are not
        // applied, and addView gives it the container's default params.
        if (setHeardView() != 0) {
            heardRootView = LayoutInflater.from(this).inflate(setHeardView(), null, true);
            mHeardRoot.addView(heardRootView);
        }


        // Attached during inflate, so suspensionTagView holds the mSuspensionTag container rather
        // than the inflated layout's root.
        if (setSuspensionTagView() != 0) {
            suspensionTagView = LayoutInflater.from(this).inflate(setSuspensionTagView(), mSuspensionTag, true);
        }

        if (setContentView() != 0) {
            mContentView = LayoutInflater.from(this).inflate(setContentView(), null, true);
            mContentRoot.addView(mContentView);
        }
        // Any part whose layout id is 0 reaches baseFindView as null, so subclasses must check
        // before use.
        baseFindView(opView, heardRootView, suspensionTagView, mContentView);
    }

    protected int setOpView() {
        return 0;
    }

    protected abstract int setContentView();

    protected int setHeardView() {
        return 0;
    }

    protected int setSuspensionTagView() {
        return 0;
    }

    protected abstract void baseFindView(View opView, View heardView, View suspensionTagView, View contentView);

    public boolean isOpViewShow(){
        return op.getVisibility() == View.VISIBLE;
    }

    @Override
    public void init() {
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        initSideMenu();
        initPublishSubject();
        baseInit();
    }

    protected abstract void baseInit();

    /**
     * Clears the shared SideConstant selections before building the menu. The drawer is locked
     * closed at END, so a user swipe cannot open it and only openMenu's direct call does.
     */
    private void initSideMenu() {
        mMenuparam = new SideMenuParam().setYmbols(false);

        sideDataList = new ArrayList<>();
        SideConstant.clearKeyValue();
        SideConstant.clearSpecifyData(1, 10);
        mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.END);
        mSideView = new SideCommonLayout(this, mMenuparam, SideCommonLayout.VERTICAL);
        mSideView.setCheckMaxNum(1);
        mSideView.setDrawerCloseHintKB(true);
        mSideView.setDrawerListener(mDrawer);
        mSideView.setLab(false);
        mNavigationView.addView(mSideView);

        seleSide = new HashMap<>();

    }

    @Override
    public void setEvents() {
        mSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is emitted before the enabled check, so a disabled box still feeds the
                // stream; the subscriber repeats the check when the value is delivered.
                subject.onNext(s.toString());
                if (!mSearchInput.isEnabled()) {
                    return;
                }
                // Only toggles the clear icon when the empty or non-empty state changes, for
                // example the first character shows it and deleting the last one hides it.
                if (StringUtil.isNotNUllEmpty(s.toString()) && mSearchDelete.getVisibility() == View.GONE) {
                    mSearchDelete.setVisibility(View.VISIBLE);
                } else if (!StringUtil.isNotNUllEmpty(s.toString()) && mSearchDelete.getVisibility() == View.VISIBLE) {
                    mSearchDelete.setVisibility(View.GONE);
                }
            }
        });

        // Each keystroke restarts the 800 ms window, so typing "abc" quickly leads to one getData
        // call, with "abc", 800 ms after the last key. debounce emits off the main thread, so
        // observeOn moves delivery back to it before views are read and getData runs.
        searchDisposable = subject
                .debounce(800, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object s) throws Exception {
                        if (!mSearchInput.isEnabled()) {
                            return;
                        }
                        // The cast holds only while every value pushed into subject is a String,
                        // as afterTextChanged does.
                        keyWord = (String) s;
                        pageNum = 1;
                        getData(false);
                    }
                });

        // Setting empty text goes through afterTextChanged, so it hides the clear icon and, once
        // debounced, triggers a search with an empty keyword.
        mSearchDelete.setOnClickListener(v -> mSearchInput.setText(""));

        // Only a drawer search (RETRIEVE) replaces sideKeyWord. Refresh and load keep the current
        // keyword and change only the page, and an unrecognized type still calls
        // onSideMeunRefreshLoad with paging unchanged.
        mSideView.setRefreshLoad((type, listView, refreshLoadKeyword) -> {
            if (type == mSideView.REFRESH) {
                sidePageNum = 1;
            } else if (type == mSideView.LOAD) {
                sidePageNum++;
            } else if (type == mSideView.RETRIEVE) {
                sideKeyWord = refreshLoadKeyword;
                sidePageNum = 1;
            }
            onSideMeunRefreshLoad();
        });

        // isClick true means a confirm: null name or id become "", a non-empty id is stored in
        // seleSide under currKey, and an empty id removes that key. setSideData then gets the
        // same, possibly empty, strings. On every close, confirm or not, the drawer keyword and
        // page are reset.
        mSideView.setCloseMenuCallBack(isClick -> {
            if (isClick) {
                String name = SideConstant.getSideConstantName(currKey, mMenuparam.isRemovePlaceholder());
                String id = SideConstant.getSideConstantId(currKey, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
                name = name == null ? "" : name;
                id = id == null ? "" : id;
                if (StringUtil.isNotNUllEmpty(id)) {
                    SideSearchData data = new SideSearchData();
                    data.setId(id);
                    data.setKey(currKey);
                    data.setName(name);
                    seleSide.put(currKey, data);
                } else {
                    seleSide.remove(currKey);
                }
                setSideData(id, name);
            }
            sideKeyWord = "";
            sidePageNum = 1;
            closeMenu();
        });

        baseEvents();

    }

    protected abstract void baseEvents();

    public void closeMenu() {
        mDrawer.closeDrawer(GravityCompat.END);
    }

    public void openMenu() {
        mDrawer.openDrawer(GravityCompat.END);
    }

    @Override
    public void onDestroy() {
        // Disposing stops a pending debounced search from calling getData after the activity is
        // destroyed.
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        super.onDestroy();
    }

    protected abstract void getData(boolean init);

    protected abstract void onSideMeunRefreshLoad();

    protected abstract void setSideData(String sdata, String sname);

    /**
     * Default returns false; subclasses override it to handle a no-data reload tap themselves.
     */
    protected boolean custNoDataReload(View v) {
        return false;
    }
}
