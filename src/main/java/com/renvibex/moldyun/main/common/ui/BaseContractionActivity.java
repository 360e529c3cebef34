/*
 * A base screen with a collapsing app bar, a search box, a row of five labels, a right-side filter
 * drawer and a paged pull-to-refresh list. `findview` binds the shared layout and inflates the
 * optional op, header and floating-tag layouts that subclasses name by resource id. It then hands
 * them to `baseFindView`. `init` and `setEvents` wire the drawer, the debounced search and the
 * paging callbacks before calling `baseInit` and `baseEvents`. Every load goes through the
 * subclass's `getData`, driven by the shared `pageNum` and `keyWord` fields. A side-menu pick is
 * saved in `seleSide` under `currKey` and reported through `setSideData`.
 */
package com.renvibex.moldyun.main.common.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.appbar.AppBarLayout;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.SideMenuData;
import com.renvibex.moldyun.utils.sideslip.SideMenuParam;
import com.renvibex.moldyun.utils.sideslip.bean.SideSearchData;
import com.renvibex.moldyun.utils.sideslip.search.SideCommonLayout;
import com.renvibex.moldyun.utils.sideslip.topSide.TopSideLineLayout;
import com.renvibex.moldyun.utils.sideslip.topSide.TopSideMenuLayout;
import com.renvibex.moldyun.utils.vollynet.NetworUtil;
import com.renvibex.moldyun.view.customview.ScrollImageView;
import com.renvibex.moldyun.view.customview.ScrollTextView;
import com.renvibex.moldyun.view.xrecyclerview.XRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 基本收缩标题
 */

public abstract class BaseContractionActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    protected ImageView mIv_back;
    protected TextView mTitle;
    protected ImageView mRight;
    protected ImageView mRight2;

    protected LinearLayout mHeardLable;  //标签根

    protected LinearLayout mLableRoot;  //标签根
    protected LinearLayout mLableOther;  //标签other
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
    protected View mLableGap;

    /**
     * Search-bar views; the input's enabled flag also gates the debounced search, so disabling it
     * stops both the clear-button toggling and automatic reloads.
     */
    public ImageView mSearchIcon;
    public EditText mSearchInput;
    public ImageView mSearchOtherImg;
    protected ImageView mSearchRightImg;
    public RelativeLayout mSearchRoot;
    private ImageView mSearchDelete;

    public RelativeLayout mContentView;
    public RelativeLayout mNoDataHint;
    /**
     * The drawer that hosts `mSideView` inside `mNavigationView`; it stays locked against swipe
     * gestures and opens only through `openMenu`.
     */
    private DrawerLayout mDrawer;
    protected LinearLayout mNavigationView;
    /**************侧滑相关******************/
    protected SideCommonLayout mSideView;
    /**************************************/
    protected XRecyclerView xRecyclerView;

    protected CoordinatorLayout mCoorLayout;
    protected AppBarLayout mAppBarLayout;
    protected TextView mNoDataText;
    protected TextView mNoDataReload;
    private LinearLayout mSuspensionTag; //悬浮标签

    protected LinearLayout mHeardRoot;
    protected LinearLayout op;

    private View opView;
    private View heardRootView;
    private View suspensionTagView;


    protected View mOpGap;
    protected ScrollTextView fb;
    protected ScrollImageView fbImg;
    protected TopSideLineLayout topSide;
    protected TopSideMenuLayout sideMenuLayout;

    //侧滑斜体数据
    protected SideMenuParam mMenuparam;
    protected List<SideMenuData> menuDataList;
    protected List<SideSearchData> sideDataList;
    /**
     * Saved side-menu picks keyed by `currKey`; an entry is replaced when a non-empty id is saved
     * and removed when the saved id is empty.
     */
    protected Map<String, SideSearchData> seleSide; //已经选中的分类信息
    /**
     * `sidePageNum` and `sideKeyWord` drive side-menu paging in `onSideMeunRefreshLoad`; both
     * reset to 1 and "" whenever the drawer closes.
     */
    protected String currKey = "";
    protected String sideKeyWord = "";
    protected int sidePageNum = 1;
    protected int sidePageSize = 200;

    /**
     * Paging state for the main list: `pageNum` restarts at 1 on refresh and on each new search
     * term, and goes up by one on load-more.
     */
    protected int pageSize = 20;
    protected int pageNum = 1;
    protected String keyWord = "";

    private Disposable searchDisposable;


    /**
     * 设置标签
     *
     * @param layout     resource id
     * @param weight     权重
     * @param otherLabel 是否为其他标签
     * @return
     */
    protected View setOtherLabeView(int layout, int weight, boolean otherLabel) {
        // With attachToRoot true, `inflate` returns `mLableOther` itself rather than the inflated
        // child, so callers receive the container.
        View otherView =  LayoutInflater.from(this).inflate(layout, mLableOther,true);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)
                mLableOther.getLayoutParams();
        // The weight is written into the container's existing params object; passing true for
        // `otherLabel` hides the built-in five-label row so the custom view takes its place.
        layoutParams.weight = weight;
        mLableRoot.setVisibility(otherLabel ? View.GONE : View.VISIBLE);
        return otherView;
    }

    /**
     * 设置内容界面
     *
     * @param layout
     */
    public View setCustContentView(int layout) {
        // This also returns the `mContentView` container; the list is hidden so that the custom
        // layout replaces it in the content area.
        View view = LayoutInflater.from(this).inflate(layout, mContentView, true);
        xRecyclerView.setVisibility(View.GONE);
        return view;
    }


    @Override
    public int setview() {
        return R.layout.activity_base_contraction;
    }

    @Override
    public void findview() {
        mIv_back = (ImageView) findViewById(R.id.icon_iv_back);
        mTitle = (TextView) findViewById(R.id.icon_title_name);
        mRight = (ImageView) findViewById(R.id.icon_iv_right);
        mRight2 = (ImageView) findViewById(R.id.icon_iv_right2);
        mHeardRoot = (LinearLayout) findViewById(R.id.baseContractionHeardRoot);
        mHeardLable = (LinearLayout) findViewById(R.id.baseContractionHeardLable);

        mLableRoot = (LinearLayout) findViewById(R.id.baseContraction_lableRoot);
        mLableOther = (LinearLayout) findViewById(R.id.baseContraction_lable_other);
        mLable1 = (LinearLayout) findViewById(R.id.baseContraction_lable1);
        mLable2 = (LinearLayout) findViewById(R.id.baseContraction_lable2);
        mLable3 = (LinearLayout) findViewById(R.id.baseContraction_lable3);
        mLable4 = (LinearLayout) findViewById(R.id.baseContraction_lable4);
        mLable5 = (LinearLayout) findViewById(R.id.baseContraction_lable5);

        mLable1Tv = (TextView) findViewById(R.id.baseContraction_lable1_Tv);
        mLable2Tv = (TextView) findViewById(R.id.baseContraction_lable2_Tv);
        mLable3Tv = (TextView) findViewById(R.id.baseContraction_lable3_Tv);
        mLable4Tv = (TextView) findViewById(R.id.baseContraction_lable4_Tv);
        mLable5Tv = (TextView) findViewById(R.id.baseContraction_lable5_Tv);
        mLableGap = findViewById(R.id.baseContraction_lable_gap);

        mNoDataHint = (RelativeLayout) findViewById(R.id.include_hint);
        mNoDataText = (TextView) findViewById(R.id.include_text);
        mNoDataReload = (TextView) findViewById(R.id.include_reload);

        mDrawer = (DrawerLayout) findViewById(R.id.sideMenu_drawer);
        mNavigationView = (LinearLayout) findViewById(R.id.sideMenu_container);

        mSearchRoot = (RelativeLayout) findViewById(R.id.search_icon_root);
        mSearchIcon = (ImageView) findViewById(R.id.search_icon);
        mSearchInput = (EditText) findViewById(R.id.search_input);
        mSearchDelete = (ImageView) findViewById(R.id.search_delete);
        mSearchRightImg = (ImageView) findViewById(R.id.search_rightImg);
        mSearchOtherImg = (ImageView) findViewById(R.id.search_otherImg);

        mSuspensionTag = (LinearLayout)findViewById(R.id.baseContraction_SuspensionTag);


        mContentView = (RelativeLayout) findViewById(R.id.baseContraction_Content);
        xRecyclerView = (XRecyclerView) findViewById(R.id.baseContraction_xrv);

        mCoorLayout = (CoordinatorLayout) findViewById(R.id.baseContraction_coor);
        mAppBarLayout = (AppBarLayout) findViewById(R.id.baseContraction_appBar);

        op = (LinearLayout) findViewById(R.id.baseContraction_op);
        mOpGap = findViewById(R.id.baseContraction_opGap);
        fb = (ScrollTextView) findViewById(R.id.baseContraction_fb);
        fbImg = (ScrollImageView) findViewById(R.id.baseContraction_fbImg);

        topSide = (TopSideLineLayout) findViewById(R.id.baseContraction_topSide);

        // A return of 0 means the subclass has no op layout; `opView` then stays null and
        // `baseFindView` receives null for it.
        if (setOpView() != 0) {
            // Inflating with a null parent drops the layout's own root params, so MATCH_PARENT
            // params are set by hand before adding the view.
            opView = LayoutInflater.from(this).inflate(setOpView(), null, true);
            LinearLayout.LayoutParams fl = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            opView.setLayoutParams(fl);
            op.addView(opView);
        }
        if (setHeardView() != 0) {
            // Also inflated without a parent, so the header's root layout params are dropped and
            // `addView` applies LinearLayout defaults.
            heardRootView = LayoutInflater.from(this).inflate(setHeardView(), null, true);
            mHeardRoot.addView(heardRootView);
        }

        if(setSuspensionTagView() != 0){
            // Here the parent is passed with attachToRoot true, so `suspensionTagView` ends up
            // being `mSuspensionTag` itself, not the inflated child.
            suspensionTagView = LayoutInflater.from(this).inflate(setSuspensionTagView(),mSuspensionTag,true);
        }


        // Runs last, after every base view is bound, so subclasses can look up children of the
        // three optional views.
        baseFindView(opView, heardRootView,suspensionTagView);
    }

    /**
     * opView是否显示
     * @return
     */
    public boolean isOpViewShow(){
        // Reports only the op container's own visibility, not whether an op layout was inflated
        // into it.
        return op.getVisibility() == View.VISIBLE;
    }


    /**
     * Each of these three returns a layout resource id, or 0 to skip that optional view.
     */
    protected abstract int setOpView();

    protected abstract int setHeardView();

    protected abstract int setSuspensionTagView();

    /**
     * 侧滑点击标签回调
     * @param id
     * @param name
     */
    protected abstract void setSideData(String id,String name) ;

    /**
     * 侧滑所需数据(更多)
     */
    protected abstract void onSideMeunRefreshLoad() ;

    /**
     * 获取首页数据
     */
    protected abstract void getData(boolean isNoDataShow);

    protected abstract void baseFindView(View opView, View heardRootView,View SuspensionTagView);

    @Override
    public void init() {
        // The side menu is built before `baseInit` runs, so subclasses can already configure
        // `mSideView` and `mMenuparam` there.
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        xRecyclerView.setRefreshTimeShow(true);

        initSideMenu();

        initPublishSubject();

        //设置流式布局
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        // 全部占满一行
        xRecyclerView.setLayoutManager(gridLayoutManager);
        xRecyclerView.setHasShowCustomRefresh(true, 1);

        baseInit();
    }

    /**
     * 初始化右侧侧滑条目
     */
    private void initSideMenu() {
        // Resets the static `SideConstant` selections so that picks from an earlier screen do not
        // carry over into this one.
        mMenuparam = new SideMenuParam().setYmbols(false);
        sideDataList = new ArrayList<SideSearchData>();
        SideConstant.clearKeyValue();
        SideConstant.clearSpecifyData(1, 10);

        //锁定侧滑
        mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
        mSideView = new SideCommonLayout(BaseContractionActivity.this, mMenuparam, SideCommonLayout.VERTICAL);
        // Allows only one checked entry at a time, matching the single id and name that the close
        // callback reads back.
        mSideView.setCheckMaxNum(1);

        mSideView.setDrawerCloseHintKB(true);
        mSideView.setDrawerListener(mDrawer);
        mSideView.setLab(false);
        mNavigationView.addView(mSideView);
        seleSide = new HashMap<String, SideSearchData>();

    }

    @Override
    public void setEvents() {
        xRecyclerView.setLoadingListener(this);
        mSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change is pushed to `subject` before the enabled check, so text set while
                // the input is disabled still reaches the debounce; the consumer filters it out
                // again.
                subject.onNext(s.toString());
                if (!mSearchInput.isEnabled()) {
                    return;
                }
                // The clear icon changes only on a state transition: text appearing shows it, and
                // the text becoming empty hides it.
                if (StringUtil.isNotNUllEmpty(s.toString()) && mSearchDelete.getVisibility() == View.GONE) {
                    mSearchDelete.setVisibility(View.VISIBLE);
                } else if (!StringUtil.isNotNUllEmpty(s.toString()) && mSearchDelete.getVisibility() == View.VISIBLE) {
                    mSearchDelete.setVisibility(View.GONE);
                }
            }
        });

        // Debounce waits for 800 ms without a new value: typing "a", then "ab" 300 ms later emits
        // only "ab", 800 ms after the last keystroke, and triggers a single first-page reload on
        // the main thread.
        searchDisposable = subject
                .debounce(800, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The enabled state is checked again at delivery time, because the input
                        // may have been disabled while the debounce was waiting.
                        if (!mSearchInput.isEnabled()) {
                            return;
                        }
                        keyWord = (String) o;
                        pageNum = 1;
                        getData(false);
                    }
                });


        // Clearing the text goes through the watcher, which hides this icon and starts a debounced
        // reload with an empty keyword.
        mSearchDelete.setOnClickListener(view -> mSearchInput.setText(""));

        //滑动回调处理
        mSideView.setRefreshLoad((type,view,keyWord)->{
            // REFRESH and RETRIEVE restart at page 1 and LOAD moves on one page; any other type
            // leaves the state alone, but the subclass load still runs.
            if (type == mSideView.REFRESH) {
                sidePageNum = 1;
            } else if (type == mSideView.LOAD) {
                sidePageNum++;

            } else if (type == mSideView.RETRIEVE) {
                sideKeyWord = keyWord;
                sidePageNum = 1;

            }
            onSideMeunRefreshLoad();
        });

        //关闭侧滑回调
        mSideView.setCloseMenuCallBack((isSave)->
        {
            // On save, the current key's id and name are read back from `SideConstant`, with nulls
            // turned into "". `setSideData` is called even when both are empty, so subclasses also
            // learn about a cleared filter.
            if (isSave) {
                String id = "";
                String name = "";
                name = SideConstant.getSideConstantName(currKey, mMenuparam.isRemovePlaceholder());
                id = SideConstant.getSideConstantId(currKey, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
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
                setSideData(id,name);
            }
            // Whether or not anything was saved, the side search is reset and the drawer closes.
            sideKeyWord = "";
            sidePageNum = 1;
            closeMenu();
        });

        mNoDataReload.setOnClickListener(v -> {
            // The default reload runs `getData(true)` only when the subclass hook returns false.
            if(!custNoDataReload(v)) getData(true);
        });

        baseEvents();
    }

    /**
     * 自定item为空时默认重试选中操作
     *
     * @param v
     * @return false 默认重新加载方法 true 自定义
     */
    protected boolean custNoDataReload(View v) {
        return false;
    }


    /**
     * 加载失败显示
     *
     * @param error 错误描述{null为默认}
     */
    public void setNodataHint(String error) {
        // Only a first-page failure replaces the list. A failed load-more at `pageNum` 3 returns
        // here, so the items already loaded stay visible.
        if (pageNum != 1) {
            return;
        }
        // Null or empty input falls back to the generic request-failed string.
        if (error == null || error.isEmpty()) {
            error = AppUtil.getRessString(R.string.error_Requestfali);
        }
        mNoDataHint.setVisibility(View.VISIBLE);
        mNoDataText.setText(error);
        xRecyclerView.setVisibility(View.GONE);
        mNoDataReload.setVisibility(View.VISIBLE);
    }


    /**
     * 隐藏空数据界面
     */
    public void hintNoData() {
        // The reverse of `setNodataHint`, except that the reload button keeps its current
        // visibility.
        xRecyclerView.setVisibility(View.VISIBLE);
        mNoDataHint.setVisibility(View.GONE);
    }






    /**
     * 关闭侧滑
     */
    public void closeMenu() {
        mDrawer.closeDrawer(Gravity.END);
    }

    /**
     * 打开侧滑
     */
    public void openMenu() {
        mDrawer.openDrawer(Gravity.END);
    }


    @Override
    public void onRefresh() {
        // With no network, the pull-down indicator still has to be completed, or it would keep
        // spinning.
        if (NetworUtil.isNetworkEnable()) {
            pageNum = 1;
            getData(true);
        } else {
            xRecyclerView.refreshComplete();
            ToastUtil.showSecurity(getResources().getString(R.string.no_network));
        }
    }

    @Override
    public void onLoadMore() {
        if (NetworUtil.isNetworkEnable()) {
            // The page number is incremented before `getData` runs, e.g. 2 becomes 3, so the
            // subclass requests the next page from the shared field.
            pageNum++;
            getData(false);
        } else {
            // Ends the load-more footer so that a later load-more can fire again.
            xRecyclerView.loadMoreComplete();
            ToastUtil.showSecurity(getResources().getString(R.string.no_network));
        }

    }

    @Override
    public void onDestroy() {
        // Disposing of the subscription stops a debounced emission that is still pending from
        // calling `getData` after the screen is destroyed.
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        super.onDestroy();
    }

    protected abstract void baseEvents();

    protected abstract void baseInit();
}
