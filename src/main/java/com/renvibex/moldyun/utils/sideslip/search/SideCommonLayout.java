/*
 * A drawer panel that shows a searchable pick list. It inflates a vertical layout with a
 * pull-to-refresh XListView fed by apdater, a secondary ListView fed by apdater2, and a horizontal
 * RecyclerView of lab items fed by labApdater. Typed search text takes one of two paths: it is
 * filtered locally against menuDatalist, or, once net search is on and
 * setRefreshLoad(RefreshLoadCallBack) has created the subject, it is debounced and handed to the
 * caller as a RETRIEVE request. Confirm, cancel and drawer close all clear the search box and
 * raise isOperationOnOff, so that clearing does not trigger a network retrieve.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.annotation.AnnotationUtils;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.sideslip.FiltrateListener;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.SideMenuParam;
import com.renvibex.moldyun.view.xlistview.XListView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Describe:侧滑布局
 */

public class SideCommonLayout<T> extends RelativeLayout implements XListView.IXListViewListener {
    private View mSearchR;
    private TextView mSearchAdd;
    private TextView mConfirm;
    private LinearLayout mSearchRootview;
    private TextView mCancle;
    private EditText mSearch;
    private XListView mListView;
    private ListView mListView2;
    public static int HORIZONTAL = 1;
    public static int VERTICAL;
    public static final int SELECTONE = 1;//单选
    public static final int SELECTFIVE = 5;//多选
    public static final int MULTISELECT = 0;//没有最大限制的多选
    public static final int SEARCH_ITEM_VIEW = 1001;//1001为 多选功能
    /**
     * Holds the menu type. The second constructor overwrites it before inflation.
     */
    private int VIEWTPYE = MULTISELECT;//调用下拉类型
    private SideCommonApdater apdater;
    private SideCommonApdater apdater2;
    /**
     * Static, so a value set through setCheckMaxNum on one layout is seen by every instance that
     * reads it.
     */
    public static int MAXCHECKUNM;
    private SideCommonLabApdater labApdater;
    /**
     * Set only while onDrawerOpened scans the menu. It is reset to -1 right after use, so each
     * opening recomputes it.
     */
    private int index = -1;//选中的下标
    private FiltrateListener mListener;//选中后的回调
    private Context mCtx;
    private List<T> labList;
    private RecyclerView labRv;
    private boolean isLab = false;
    /**
     * Working copy of the local filter result. It starts as the full menu and shrinks as the
     * keyword grows.
     */
    private List<T> mSearchData;//搜索结果数据
    private boolean isNetSearch = false;//网络搜索
    private OnickLabCallBack callBack;
    private ScreeningCallback screeningCallback;
    public static String mTag = "SideCommonLayout";
    /**
     * Null until setRefreshLoad(RefreshLoadCallBack) runs. While it is null, afterTextChanged
     * filters locally even when isNetSearch is true.
     */
    private PublishSubject<String> subject;
    /**
     * Raised just before the layout clears the search text itself. The debounced consumer then
     * drops the next emission instead of asking for a retrieve.
     */
    private boolean isOperationOnOff = false;
    private CloseMenuCallBack menuCallBack;
    private LinearLayout sideBtRoot;
    private SideMenuParam param;

    /**
     * Uses a fresh SideMenuParam and the default MULTISELECT type.
     */
    public SideCommonLayout(Context context) {
        super(context);
        mCtx = context;
        param = new SideMenuParam();
        inflateView(VIEWTPYE);
    }

    /**
     * The type and param are stored before inflateView runs, because the adapters built there read
     * param.
     */
    public SideCommonLayout(Context context, SideMenuParam param, int viewtpye) {
        super(context);
        mCtx = context;
        VIEWTPYE = viewtpye;
        this.param = param;
        inflateView(viewtpye);
    }

    /***
     * 是否进行网络搜索
     * @param netSearch
     */
    public void setNetSearch(boolean netSearch) {
        isNetSearch = netSearch;
    }

    /**
     * Passed to both the main and the secondary adapters. The adapters exist from construction, so
     * this can be called at any time.
     */
    public void setScreeningCallback(ScreeningCallback screeningCallback) {
        this.screeningCallback = screeningCallback;
        apdater.setScreeningCallback(screeningCallback);
        apdater2.setScreeningCallback(screeningCallback);
    }

    public ScreeningCallback getScreeningCallback() {
        return screeningCallback;
    }

    /****
     * 设置实验局点击回调
     *
     * @param callBack
     */
    public void setOnickLabCallBack(final OnickLabCallBack<T> callBack) {
        // Forwarded to the lab adapter and the main adapter only, not to apdater2.
        this.callBack = callBack;
        labApdater.setOnickLabCallBack(callBack);
        apdater.setOnickLabCallBack(callBack);
    }

    public interface OnickLabCallBack<T> {
        void onickLable(String logo, T t, int post);

        void onickItemNext(String logo, T t);
    }

    /***
     * 搜索刷新加载回调
     */
    private RefreshLoadCallBack mRefreshLoad;

    /**
     * type is one of REFRESH, LOAD, RETRIEVE or ADD. For ADD, listView is null and keyString is
     * empty.
     */
    public interface RefreshLoadCallBack {
        //type刷新加载类型 keyString搜索关键字
        void Refreshload(int type, XListView listView, String keyString);
    }

    /**
     * 刷新动作1
     **/
    public int REFRESH = 1;
    /**
     * 加载动作2
     **/
    public int LOAD = 2;
    /**
     * 检索动作3
     **/
    public int RETRIEVE = 3;
    /**
     * 添加动作4
     **/
    public int ADD = 4;

    /****
     * 设置加载刷新回调
     * @param refreshLoad
     */
    public void setRefreshLoad(RefreshLoadCallBack refreshLoad) {
        // Each call builds a new subject. Keys pass only after 500 ms without input. For example,
        // "a", "ab" and "abc" typed within half a second produce a single RETRIEVE carrying "abc".
        // The consumer runs on the main thread, so the callback may touch views.
        this.mRefreshLoad = refreshLoad;
        subject = PublishSubject.create();
        subject.debounce(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // A raised flag means this emission came from the layout clearing the box. The
                // flag is dropped and that emission is ignored, so it yields no RETRIEVE.
                if (isOperationOnOff) {
                    isOperationOnOff = false;
                    return;
                }
                if (!isOperationOnOff) {
                    if (mRefreshLoad != null) {
                        mRefreshLoad.Refreshload(RETRIEVE, mListView, s);
                    }
                }
            }
        });
    }

    /***
     * 是否切换为实验局
     * @param isLab
     */
    public void setLab(boolean isLab) {
        // Shows or hides the lab row and redraws both list adapters, so rows reflect the new mode.
        this.isLab = isLab;
        if (isLab) {
            labRv.setVisibility(VISIBLE);
        } else {
            labRv.setVisibility(GONE);
        }
        if (labApdater != null)
            labApdater.notifyDataSetChanged();
        if (apdater != null)
            apdater.notifyDataSetChanged();
    }

    /***
     * 是否切换为实验局
     * @param isLab
     */
    public void setLab(boolean isLab, boolean hintSearch) {
        this.isLab = isLab;
        if (isLab) {
            labRv.setVisibility(VISIBLE);
        } else {
            labRv.setVisibility(GONE);
        }
        // hintSearch true hides the whole search bar together with the lab toggle.
        mSearchRootview.setVisibility(hintSearch ? GONE : VISIBLE);
        if (labApdater != null)
            labApdater.notifyDataSetChanged();
        if (apdater != null)
            apdater.notifyDataSetChanged();
    }

    /***
     * 设置实验局数据
     * @param labList
     */
    public void setLabList(List<T> labList) {
        labApdater.setDataList(labList);
        labApdater.notifyDataSetChanged();
    }

    /***
     * 设置选中实验局
     * @param seleData
     */
    public void setSeleLab(T seleData) {
        labApdater.setSeleData(seleData);
    }

    /***
     * 设置选中实验局
     * @param seleData
     */
    public void setSeleLab(T seleData, int post) {
        labApdater.setSeleData(seleData);
        // post is the adapter position scrolled into view after marking the selection.
        labRv.scrollToPosition(post);
    }

    /***
     * 设置是否刷新
     *
     * @param isClose
     */
    public void setRefreshLoad(boolean isClose) {
        // Also sets isNetSearch, so enabling pull actions also sends typed text down the network
        // path. Disabling them returns typing to local filtering.
        isNetSearch = isClose;
        if (isClose) {
            mListView.setPullRefreshEnable(true);
            mListView.setPullLoadEnable(true);
        } else {
            mListView.setPullRefreshEnable(false);
            mListView.setPullLoadEnable(false);
        }
    }

    /**
     * 设置第一个添加界面
     *
     * @param isClose
     */
    public void setEnableAddButton(boolean isClose) {
        // The add button and mSearchR are shown alternately; exactly one of them is visible.
        mSearchAdd.setVisibility(isClose ? VISIBLE : GONE);
        mSearchR.setVisibility(isClose ? GONE : VISIBLE);
    }

    /***
     *设置是否下拉刷新
     *
     * @param pullRefreshEnable
     */
    public void setPullRefreshEnable(boolean pullRefreshEnable) {
        mListView.setPullRefreshEnable(pullRefreshEnable);
    }

    /**
     * 设置是否上拉加载
     *
     * @param pullLoadEnable
     */
    public void setPullLoadEnable(boolean pullLoadEnable) {
        mListView.setPullLoadEnable(pullLoadEnable);
    }

    /**
     * 停止刷新
     *
     * @param isSucc 是否刷新成功
     */
    public void stopRefresh(boolean isSucc) {
        mListView.stopRefresh(isSucc);
    }

    /**
     * 停止加载更多
     */
    public void stopLoadMore() {
        mListView.stopLoadMore();
    }

    /**
     * Previous keyword, used to decide whether local filtering can narrow the last result or must
     * restart.
     */
    private String lastKey = "";

    private boolean isSideOpen = false;

    public boolean isSideOpen() {
        return isSideOpen;
    }

    private boolean isHintKB = false;

    /**
     * When true, closing the drawer hides the soft keyboard.
     */
    public void setDrawerCloseHintKB(boolean hintKB) {
        isHintKB = hintKB;
    }

    /**
     * 设置滑动监听事件
     *
     * @param drawer
     */
    public void setDrawerListener(DrawerLayout drawer) {
        // Adds to the drawer's listeners. Opening scrolls to the selected row; closing resets the
        // search state.
        drawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                Logger.v(mTag, "onDrawerSlide");
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                Logger.v(mTag, "打开");
                isSideOpen = true;
                if (apdater != null)
                    apdater.notifyDataSetChanged();
                // Runs only for lists longer than 8 rows. The selected id and name are looked up
                // in SideConstant, keyed by the first item's annotation value. Each row's id and
                // name are wrapped the same way and compared against them. A later match
                // overwrites index, so the last matching row is the one scrolled to.
                if (menuDatalist != null && menuDatalist.size() > 8) {

                    Object[] objects = AnnotationUtils.getSideMenuValue(menuDatalist.get(0));
                    String value = SideConstant.getSideConstantId(objects[0].toString(), true, true);
                    String sideValue = SideConstant.getSideConstantName(objects[0].toString(), true);
                    for (int i = 0; i < menuDatalist.size(); i++) {
                        Object[] endObjects = AnnotationUtils.getSideMenuValue(menuDatalist.get(i));
                        String end = SideConstant.ID_MARK + endObjects[1] + SideConstant.ID_MARK;
                        String sideEnd = "、" + endObjects[2] + "、";
                        Logger.v(mTag, "onDrawerOpened: " + end + ">>>>>>>" + sideEnd);
                        if (end.equals(value) || sideEnd.equals(sideValue)) {
                            index = i;
                        }
                    }

                }
                // With no match, index stays -1 and the list position is left alone.
                if (index > -1)
                    mListView.setSelection(index);
                index = -1;
                Logger.v(mTag, "onDrawerOpened");
            }


            @Override
            public void onDrawerClosed(View drawerView) {
                Logger.v(mTag, "关闭");
                Logger.v(mTag, "onDrawerClosed");
                // mCtx is cast to Activity, so the layout must be built with an Activity context
                // whenever this option is on.
                if (isHintKB)
                    AppUtil.hintKb((Activity) mCtx);
                isSideOpen = false;
                if (menuCallBack != null) menuCallBack.setupCloseMean(false);
                // The flag is raised before the text is cleared, so the debounced empty key is
                // swallowed rather than sent as a RETRIEVE.
                isOperationOnOff = true;
                mSearch.setText("");
            }

            @Override
            public void onDrawerStateChanged(int newState) {
                Logger.v(mTag, "onDrawerStateChanged");
            }
        });
    }

    /***
     * 设置最大选中数量
     *
     * @param ckNum
     */
    public void setCheckMaxNum(int ckNum) {
        MAXCHECKUNM = ckNum;
    }

    /****
     * 筛选回调
     *
     * @param listener
     */
    public void setFiltrateListener(FiltrateListener listener) {
        mListener = listener;
    }

    /**
     * menuDatalist is the full primary list that local search restores to. menuDatalist2 backs the
     * secondary list.
     */
    private List<T> menuDatalist, menuDatalist2;

    /**
     * 设置标准显示数据集合
     *
     * @param datalist
     */
    public void setMenuDataList(List<T> datalist) {
        // Only this overload calls setRefreshLoad(false), which disables pull actions and turns
        // network search off. The other overloads leave those settings alone.
        setRefreshLoad(false);
        menuDatalist = datalist;
        // Resets the working copy to the full list, so the next local filter starts from every
        // item.
        mSearchData.clear();
        // Single-list overloads hide the secondary list; the two-list overloads show it.
        mListView2.setVisibility(GONE);
        mSearchData.addAll(datalist);
        apdater.setdataList(menuDatalist);
        apdater.setSecondaryBkgColor("");
        apdater.notifyDataSetChanged();
        // Ends any load-more that is still in progress once new data arrives.
        stopLoadMore();
    }

    /**
     * 设置标准显示数据集合
     *
     * @param datalist
     */
    public void setMenuDataListSupportRefresh(List<T> datalist) {
        // Turns network search on but leaves the pull-to-refresh switches as they are.
        menuDatalist = datalist;
        isNetSearch = true;
        mSearchData.clear();
        mListView2.setVisibility(GONE);
        mSearchData.addAll(datalist);
        apdater.setdataList(menuDatalist);
        apdater.setSecondaryBkgColor("");
        apdater.notifyDataSetChanged();
        stopLoadMore();
    }

    /**
     * 设置标准显示数据集合 数据集合
     *
     * @param datalist
     */
    public void setMenuDataList(List<T> datalist, String secondaryBkgColor) {
        menuDatalist = datalist;
        mSearchData.clear();
        mListView2.setVisibility(GONE);
        mSearchData.addAll(datalist);
        apdater.setdataList(menuDatalist);
        apdater.setSecondaryBkgColor(secondaryBkgColor);
        apdater.notifyDataSetChanged();
        stopLoadMore();
    }


    /**
     * 设置标准显示数据集合 额外数据集合
     *
     * @param datalist
     * @param data2
     */
    public void setMenuDataList(List<T> datalist, List<T> data2) {
        menuDatalist = datalist;
        mSearchData.clear();
        // Shows the secondary list, which apdater2 fills with data2.
        mListView2.setVisibility(VISIBLE);
        mSearchData.addAll(datalist);
        apdater.setdataList(menuDatalist);
        apdater.setSecondaryBkgColor("");
        apdater.notifyDataSetChanged();
        menuDatalist2 = data2;
        apdater2.setdataList(data2);
        apdater2.setSecondaryBkgColor("");
        apdater2.notifyDataSetChanged();
    }

    /**
     * 设置标准显示数据集合 额外数据集合
     *
     * @param datalist
     * @param data2
     */
    public void setMenuDataList(List<T> datalist, List<T> data2, String secondaryBkgColor) {
        menuDatalist = datalist;
        mSearchData.clear();
        mListView2.setVisibility(VISIBLE);
        mSearchData.addAll(datalist);
        apdater.setdataList(menuDatalist);
        apdater.setSecondaryBkgColor(secondaryBkgColor);
        apdater.notifyDataSetChanged();
        menuDatalist2 = data2;
        apdater2.setdataList(data2);
        apdater2.setSecondaryBkgColor(secondaryBkgColor);
        apdater2.notifyDataSetChanged();
    }

    /***
     * 设置第二数据源
     * @param data2
     * @param secondaryBkgColor
     */
    public void setMenuDataListData2(List<T> data2, String secondaryBkgColor) {
        // Replaces only the secondary list's data. Its visibility is not changed.
        menuDatalist2 = data2;
        apdater2.setdataList(data2);
        apdater2.setSecondaryBkgColor(secondaryBkgColor);
        apdater2.notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        apdater.notifyDataSetChanged();
    }

    /**
     * Order matters: mSearchData must exist before any data is set, and the views must be found
     * before setRefreshLoad(true) and setEvent touch them. The viewTye argument does not affect
     * which layout is inflated.
     */
    private void inflateView(int viewTye) {
        mSearchData = new ArrayList<>();
        //竖版下拉
        View view = View.inflate(getContext(), R.layout.sideslip_searchmenu_layout_vertical, this);
        mListView = (XListView) view.findViewById(R.id.side_list);
        mListView2 = (ListView) view.findViewById(R.id.side_list2);
        mSearch = (EditText) view.findViewById(R.id.side_search);
        mSearchR = view.findViewById(R.id.side_search_r);
        mSearchAdd = (TextView) view.findViewById(R.id.side_search_add);
        mSearchRootview = view.findViewById(R.id.search_rootview);
        mConfirm = (TextView) view.findViewById(R.id.side_affirm);
        mCancle = (TextView) view.findViewById(R.id.side_cancel);
        sideBtRoot = view.findViewById(R.id.side_bt_root);
        labRv = (RecyclerView) view.findViewById(R.id.side_lab_rv);

        apdater = new SideCommonApdater(mCtx);
        apdater.setParam(param);
        mListView.setXListViewListener(this);
        // Enables pull refresh and load, and also sets isNetSearch to true. Typed text still
        // filters locally until a refresh callback creates the subject.
        setRefreshLoad(true);
        mListView.setAdapter(apdater);

        apdater2 = new SideCommonApdater(mCtx);
        apdater2.setParam(param);
        // The secondary adapter is configured differently from the main one through
        // setHintSeleCk(true).
        apdater2.setHintSeleCk(true);
        mListView2.setAdapter(apdater2);

        labApdater = new SideCommonLabApdater(mCtx);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mCtx);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        labRv.setLayoutManager(layoutManager);
        labRv.setAdapter(labApdater);
        setEvent();
    }


    private void setEvent() {

        //确定事件
        mConfirm.setOnClickListener((v) -> {
            // Without a close callback, confirm does nothing, not even clearing the search box.
            if (menuCallBack == null)
                return;
            isOperationOnOff = true;
            mSearch.setText("");
            menuCallBack.setupCloseMean(true);
        });
        //取消事件
        mCancle.setOnClickListener((v) -> {
            if (menuCallBack != null) {
                menuCallBack.setupCloseMean(false);
                isOperationOnOff = true;
                mSearch.setText("");
            }
        });
        // Registering a listener makes the button row clickable, so taps on it are consumed by the
        // row itself.
        sideBtRoot.setOnClickListener((v) -> {
        });
        //搜索内容检索
        mSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String searchKey = editable.toString();
                // A real non-empty keyword lowers a pending suppression flag, so the user's own
                // typing is never swallowed by the debounced consumer.
                if (StringUtil.isNotNUllEmpty(searchKey) && isOperationOnOff)
                    isOperationOnOff = false;
                if (isNetSearch && subject != null)
                    subject.onNext(searchKey);
                else {
                    List<T> searchList = new ArrayList<T>();
                    // With no menu data there is nothing to filter, and lastKey is left unchanged.
                    if (menuDatalist == null)
                        return;
                    if (mSearchData == null)
                        mSearchData = new ArrayList<>();
                    // Local filtering builds on the last result. When the keyword extends the last
                    // one, only the previous matches are searched. Otherwise the search restarts
                    // from the full menuDatalist. For example, "ab" after "a" filters the
                    // "a" matches, and "a" after "ab" filters everything again.
                    if (!searchKey.startsWith(lastKey)) {
                        mSearchData.clear();
                        mSearchData.addAll(menuDatalist);
                    }
                    if (searchKey.length() > 0) {
                        for (int i = 0; i < mSearchData.size(); i++) {
                            T value = mSearchData.get(i);
                            String valueName = AnnotationUtils.getSideMenuName(value);
                            if (StringUtil.isNotNUllEmpty(valueName))
                                valueName = valueName.toLowerCase();
                            // Matching is a case-insensitive substring test on the annotated menu
                            // name. For example, with the key "mo", the name "Mold A" lowercases
                            // to "mold a", contains "mo", and is kept. Since the key is non-empty
                            // here, it is always lowercased.
                            if (valueName.contains(Boolean.valueOf(StringUtil.isNotNUllEmpty(searchKey)) ? searchKey.toLowerCase() : searchKey)) {
                                searchList.add(value);
                            }
                        }
                        // The matches replace the working copy, so the next longer keyword only
                        // searches these rows.
                        mSearchData.clear();
                        mSearchData.addAll(searchList);
                        apdater.setdataList(mSearchData);
                        apdater.notifyDataSetChanged();
                    } else {
                        // An empty keyword shows the full menu again and resets the working copy
                        // to it.
                        mSearchData.clear();
                        mSearchData.addAll(menuDatalist);
                        apdater.setdataList(menuDatalist);
                        apdater.notifyDataSetChanged();
                    }
                    // The keyword is kept so the next change can tell typing from deleting or
                    // replacing.
                    lastKey = searchKey;
                }
            }
        });
        // mRefreshLoad is not checked here, so the refresh callback must be set before the add
        // button can be tapped.
        mSearchAdd.setOnClickListener(v -> mRefreshLoad.Refreshload(ADD, null, ""));

    }


    @Override
    public void onRefresh() {
        if (mRefreshLoad != null) {
            mRefreshLoad.Refreshload(REFRESH, mListView, "");
        }
    }

    @Override
    public void onLoadMore() {
        if (mRefreshLoad != null) {
            mRefreshLoad.Refreshload(LOAD, mListView, "");
        }
    }

    /**
     * isCk is true from the confirm button, and false from cancel and from the drawer closing.
     */
    public interface CloseMenuCallBack {
        void setupCloseMean(boolean isCk);
    }

    public void setCloseMenuCallBack(CloseMenuCallBack menuCallBack) {
        this.menuCallBack = menuCallBack;
    }

    /**
     * Receives a tag from the list adapters when an item is acted on.
     */
    public interface ScreeningCallback {
        void onickItem(String tag);
    }
}
