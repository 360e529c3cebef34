/*
 * Shows a paged list of quality-task records, narrowed by several filters, and reloads it whenever
 * a filter changes. Each filter has its own input: a search box debounced through subject, a
 * right-hand drawer with paged mold-number and section lists, a status picker, a user picker
 * started for a result, and a top sliding panel for a time range and a responsible user. Every
 * change ends in onRefresh, which resets pageNum to 1 and calls getData; getData builds one
 * request from all the filter fields and appends the returned rows to datas for the adapter. The
 * drawer and the top panel keep their selections in the static SideConstant store under this
 * screen's keys, which onResume re-applies. setEvents needs subject, sideMenuLayout and mSideView,
 * so init must run before it.
 */
package com.renvibex.moldyun.main.qa.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.bigkoo.pickerview.bean.BeanData;
import com.bigkoo.pickerview.bean.BeanOptions;
import com.bigkoo.pickerview.utils.PickerDialog;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.annotation.AnnotationUtils;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.common.bean.BeanSection;
import com.renvibex.moldyun.main.common.bean.BeanSectionALS;
import com.renvibex.moldyun.main.common.data.TaskUserParam;
import com.renvibex.moldyun.main.common.ui.TaskUserActivity;
import com.renvibex.moldyun.main.qa.bean.BeanMoldNo;
import com.renvibex.moldyun.main.qa.bean.BeanMoldNoALS;
import com.renvibex.moldyun.main.qa.bean.BeanQATaskList;
import com.renvibex.moldyun.main.qa.bean.BeanQATaskListALS;
import com.renvibex.moldyun.main.qa.dao.QATaskAdapter;
import com.renvibex.moldyun.utils.Tools.AnimationUtil;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.enumUtils.QamEnum;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.SideMenuData;
import com.renvibex.moldyun.utils.sideslip.SideMenuLayout;
import com.renvibex.moldyun.utils.sideslip.SideMenuParam;
import com.renvibex.moldyun.utils.sideslip.bean.SideSearchData;
import com.renvibex.moldyun.utils.sideslip.search.SideCommonLayout;
import com.renvibex.moldyun.utils.sideslip.topSide.TopSideLineLayout;
import com.renvibex.moldyun.utils.sideslip.topSide.TopSideMenuLayout;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.NetworUtil;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.customview.ScrollImageView;
import com.renvibex.moldyun.view.xlistview.XListView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 异常原因查询统计
 */
public class QACauseQueryActivity extends BaseActivity implements XListView.IXListViewListener {
    private ImageView mIv_back;
    private TextView mTitle;
    private ImageView mScreen;
    private ImageView mSearchIcon;//搜索   按钮
    public RelativeLayout mSearchRoot;
    public EditText mSearchInput;    //搜索 筛选
    private ImageView mSearchDelete;  //搜索 筛选   删除按钮
    private LinearLayout mMoldNo;//模号
    private LinearLayout mStatus;//状态
    private LinearLayout mUser;//分析人
    private LinearLayout mSection;//责任部门
    private TextView mMoldNoTv;
    private TextView mStatusTv;
    private TextView mSectionTv;
    private TextView mUserTv;
    private ScrollImageView fab;
    private TopSideLineLayout topSide;
    private TopSideMenuLayout sideMenuLayout;
    private XListView xListView;
    /**
     * Rows of the top sliding panel, built once in initTopSide: the time range first, then the
     * responsible user.
     */
    private List<SideMenuData> menuDataList;
    private TextView mNoDataText;
    private TextView mNoDataReload;
    private QATaskAdapter adapter;
    /**
     * Rows gathered across every loaded page. getData clears it only when a page-1 response
     * arrives, then hands it to the adapter.
     */
    private List<BeanQATaskListALS.DataBean> datas;
    private QACauseQueryActivity mThis;
    /**
     * Subscription to the debounced search stream. onDestroy disposes it so that a late emission
     * can no longer call onRefresh on a destroyed screen.
     */
    private Disposable searchDisposable;
    /** 侧滑菜单配置参数 */
    public SideMenuParam mMenuparam;
    /** 侧滑列表实体类数组 */
    public List<SideSearchData> sideDataList;
    /** 侧滑提供的搜索框布局类 */
    public SideCommonLayout mSideView;
    /** DrawerLayout */
    private DrawerLayout mDrawer;
    /** DrawerLayout 布局内容*/
    public LinearLayout mNavigationView;
    /** 当前 key */
    private String currKey = "";
    /**
     * No-data panel. setNodataHint shows it only for page-1 results, and getData hides it again
     * once datas has any rows.
     */
    public RelativeLayout mNoDataHint;
    /**
     * Marks the mold list in currKey and in SideConstant. onResume writes it to
     * SideConstant.KEY_ONE, and keySection to KEY_TWO.
     */
    private String keyMoldNo = "MoldNoKey";//模号筛选key
    private String keySection = "SectionKey";//部门筛选key

    private String keyWord = "";                    //搜索框数据
    private String sideKeyWord = "";                //侧滑搜索框数据
    /**
     * Drawer list page. A refresh, a search, an open from the filter bar or a drawer close resets
     * it to 1; a load-more adds 1.
     */
    private int sidePageNum = 1;                    //侧滑列表页号
    private int sidePageSize = 20;                  //侧滑列表每页大小
    /**
     * Key of the top-panel time row. getCondition reads its stored value as "start~end".
     */
    private String dateTimeKey = "qamCauseAnalysisTimeKey";
    private String responsibleUserKey = "qamCauseAnalysisResponsibleUser";
    /**
     * Main list page size. A page holding fewer rows than this turns off load-more.
     */
    private int pageSize = 10;                      //页大小
    /**
     * Starts at 1 and goes up in onLoadMore. getData takes it back by one when a page fails, so
     * the next load-more asks for the same page again.
     */
    private int pageNum = 1;                        //页号
    /**
     * Set from the picker result for request code 4. getData joins its selected ids with commas
     * into analysisUserIds, or sends "" when it is null.
     */
    private TaskUserParam param;//分析人信息
    /**
     * Set from the picker result for request code 10. It fills responsibilityUserIds the same way
     * as param fills analysisUserIds.
     */
    private TaskUserParam responsibleUserParam;//负责人信息
    private String moldNoName = "";
    /**
     * A value of 0 means no mold filter; getData then sends a null moldId.
     */
    private long moldNoId = 0;

    private String sectionName = "";
    /**
     * A value of 0 means no section filter; getData then sends null.
     */
    private long sectionId = 0;
    /**
     * init sets this to the ALL code. getData sends a null analysisStatus for ALL, so no status
     * filter applies.
     */
    private int statusId;
    private OptionsPickerView mPvStatus;//状态
    /**
     * Picker style options read from a local JSON file in init. It stays null if that file yields
     * no data.
     */
    public BeanOptions.DataBean options;
    /**
     * Status choices, loaded on the first tap and then reused.
     */
    private List<BeanData> mPvStatusData;//状态

    /**
     * Both stay null until getCondition first runs; after that they are either split from the
     * stored range or set to "".
     */
    private String startTime;   //筛选条件  创建开始时间
    private String endTime;     //筛选条件  创建结束时间
    private TextView responsibleUserTopSideTv;//责任人

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4 && resultCode == Global.IT_RESULT_ReturnTaskeUser_CODE) {
            if (data == null) return;
            // The returned object replaces the old selection, and a missing extra makes it null.
            // setApplyUserParam then clears the filter and puts back the placeholder label.
            param = (TaskUserParam) data.getSerializableExtra("paramObject");
            setApplyUserParam();
        } else if (requestCode == 10 && resultCode == Global.IT_RESULT_ReturnTaskeUser_CODE) {
            responsibleUserParam = (TaskUserParam) data.getSerializableExtra("paramObject");
            setrResponsibleUserParam();
        }
    }

    /**
     * getData reads param while it builds the request, so refreshing before the label update still
     * sends the new selection.
     */
    public void setApplyUserParam() {
        onRefresh(false);
        if (param != null) {
            mUserTv.setText(param.getSeleNameRemoveTrim());
        } else {
            mUserTv.setText(AppUtil.getRessString(R.string.qam_causeAnalysis_user));
        }
    }

    /**
     * The old stored value under responsibleUserKey is removed and the current pick written back.
     * getCondition reads that stored value to decide whether the filter icon shows as active.
     */
    public void setrResponsibleUserParam() {
        onRefresh(false);
        SideConstant.removeSideOneData(responsibleUserKey);
        if (responsibleUserParam != null) {
            // responsibleUserTopSideTv is set by the top panel's tap listener before the picker
            // starts, so it already points at the tapped row when this result arrives.
            responsibleUserTopSideTv.setText(responsibleUserParam.getSeleNameRemoveTrim());
            SideConstant.reducingData(responsibleUserKey, responsibleUserParam.getSeleId(SideConstant.ID_MARK), "", responsibleUserParam.getSeleNameRemoveTrim());
        } else {
            responsibleUserTopSideTv.setText("");
        }
    }

    @Override
    public void findview() {
        mIv_back = findViewById(R.id.iv_back);
        mTitle = findViewById(R.id.title_name);
        mScreen = findViewById(R.id.iv_title_right_search);
        mSearchRoot = findViewById(R.id.search_icon_root);
        mSearchIcon = findViewById(R.id.search_icon);
        mSearchInput = findViewById(R.id.search_input);
        mSearchDelete = findViewById(R.id.search_delete);
        mMoldNo = findViewById(R.id.qa_causeAnalysisM_MoldNo);
        mUser = findViewById(R.id.qa_causeAnalysisM_user);
        mSection = findViewById(R.id.qa_causeAnalysisM_section);
        mStatus = findViewById(R.id.qa_causeAnalysisM_Status);
        mMoldNoTv = findViewById(R.id.qa_causeAnalysisM_moldNo_tv);
        mUserTv = findViewById(R.id.qa_causeAnalysisM_user_tv);
        mSectionTv = findViewById(R.id.qa_causeAnalysisM_section_tv);
        mStatusTv = findViewById(R.id.qa_causeAnalysisM_Status_tv);
        fab = findViewById(R.id.qa_causeAnalysisM_fab);
        xListView = findViewById(R.id.qa_causeAnalysisM_list);
        topSide = findViewById(R.id.qam_topSide);

        mNoDataHint = findViewById(R.id.include_hint);
        mNoDataText = findViewById(R.id.include_text);
        mNoDataReload = findViewById(R.id.include_reload);

        mDrawer = findViewById(R.id.sideMenu_drawer);
        mNavigationView = findViewById(R.id.sideMenu_container);

    }


    @Override
    public void init() {
        mThis = this;

        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mSearchInput.setHint(R.string.qam_apply_search_hint);
        mTitle.setText(R.string.qam_CauseQuery_Title);
        mSearchRoot.setBackgroundResource(R.color.white);
        mScreen.setImageResource(R.mipmap.nav_ic_screen);
        mScreen.setVisibility(View.VISIBLE);
        datas = new ArrayList<>();
        // The adapter gets the same UI type value that getData sends as requestSource.
        adapter = new QATaskAdapter(mThis);
        adapter.setType(QamEnum.QaUIType.异常原因分析查询);
        fab.setVisibility(View.GONE);
        xListView.setAdapter(adapter);
        initSideMenu();

        // If the JSON file yields no data, options stays null and the status picker is built with
        // null options.
        BeanOptions timeData = FastJsonUtils.getLocalSingleBean(this, "op_audit_cycle_style.json", BeanOptions.class);
        if (timeData != null && timeData.getData() != null) {
            options = timeData.getData();
        }
        // This must run before setEvents subscribes to subject.
        initPublishSubject();
        // This creates sideMenuLayout, which setEvents gives a tap listener.
        initTopSide();
        statusId = QamEnum.QAStatus.ALL.getCode();

    }

    /**
     * 初始化侧滑菜单
     */
    private void initSideMenu() {
        /* 右侧侧滑菜单配置参数  */
        mMenuparam = new SideMenuParam()
                .setYmbols(false);
        // Items shown in the drawer list. Page-1 responses replace them and later pages add to
        // them.
        sideDataList = new ArrayList<>();
        // Shared SideConstant selections are cleared so that picks made on another screen don't
        // show in this drawer.
        SideConstant.clearKeyValue();
        SideConstant.clearSpecifyData(1, 10);
        // The drawer is locked closed, so the user cannot swipe it open; openMenu still opens it
        // from code once a list has loaded.
        mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.END);
        mSideView = new SideCommonLayout(this, mMenuparam, SideCommonLayout.VERTICAL);
        // Only one item can be checked, matching the single mold id or section id each filter
        // holds.
        mSideView.setCheckMaxNum(1);
        mSideView.setDrawerCloseHintKB(true);
        mSideView.setDrawerListener(mDrawer);
        mSideView.setLab(false);
        mNavigationView.addView(mSideView);
        // Maps a list key to its saved pick, so the pick can be pinned at the top of page 1 when
        // it isn't in the results.
        seleSide = new HashMap<>();
    }

    /**
     * 初始化顶部侧滑
     */
    private void initTopSide() {
        // This panel slides from the top and holds the two rows built below.
        sideMenuLayout = new TopSideMenuLayout(mThis, SideMenuLayout.TOP);
        topSide.intView(sideMenuLayout);

        menuDataList = new ArrayList<>();
        /* 清除默认 key 对应的键值 */
        SideConstant.clearSpecifyData(1, 10);

        SideMenuData menuData = new SideMenuData();
        menuData.setTitle(AppUtil.getRessString(R.string.qam_apply_time));
        menuData.setIsListener(false);
        menuData.setWeights(new int[]{2, 8});
        menuData.setTitleId(dateTimeKey);
        // The SideConstant keys are static. They are also set again in onResume, because another
        // screen may change them.
        SideConstant.KEY_THREE = dateTimeKey;
        menuData.setViewType(1002);
        menuDataList.add(menuData);

        SideMenuData menuData3 = new SideMenuData();
        menuData3.setTitle(AppUtil.getRessString(R.string.qam_apply_responsibleUser));
        menuData3.setIsListener(false);
        menuData3.setWeights(new int[]{2, 8});
        menuData3.setTitleId(responsibleUserKey);
        SideConstant.KEY_FOUR = responsibleUserKey;
        menuData3.setViewType(1004);
        // Each row has isListener false, and its taps reach the outside-option listener that
        // setEvents registers.
        menuDataList.add(menuData3);

        sideMenuLayout.setSideMenuData(menuDataList);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The static SideConstant keys are set again on each resume so that values written by
        // another screen in the meantime don't redirect this screen's lookups.
        SideConstant.KEY_ONE = keyMoldNo;
        SideConstant.KEY_TWO = keySection;
        SideConstant.KEY_THREE = dateTimeKey;
        SideConstant.KEY_FOUR = responsibleUserKey;
    }

    @Override
    public void setEvents() {
        // Pull-down calls onRefresh() and pull-up calls onLoadMore, both through the listener set
        // below.
        xListView.setPullRefreshEnable(true);
        xListView.setPullLoadEnable(true);
        xListView.setXListViewListener(mThis);
        //返回
        mIv_back.setOnClickListener(v -> mThis.finish());
        //新增数据
        fab.setOnClickListener(v -> startActivity(new Intent(mThis, QaCauseAnalysisEditActivity.class)));
        //筛选
        mScreen.setOnClickListener(v -> {
            // The button toggles: the first tap opens the panel and shows the confirm icon, and a
            // tap while the panel is visible applies its values through getCondition.
            if (topSide.getVisibility() == View.VISIBLE) {
                getCondition();
            } else {
                mScreen.setImageResource(R.mipmap.nav_ic_confirm);
                topSide.showTopSide();
            }
        });


        // Only the responsible-user row is handled here. The tapped view is kept so that
        // setrResponsibleUserParam can show the picked names in it.
        sideMenuLayout.setOutSideOptionListener((String data, View view) -> {
            if (responsibleUserKey.equals(data)) {
                responsibleUserTopSideTv = (TextView) view;
                Intent intent = new Intent(mThis, TaskUserActivity.class);
                if (responsibleUserParam != null) {
                    intent.putExtra("paramObject", responsibleUserParam);
                }
                // Request code 10 is matched in onActivityResult. The current pick goes along as
                // paramObject when there is one.
                startActivityForResult(intent, 10);
            }
        });

        /** 搜索框输入监听 */
        mSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //得到事件流 向事件流发射数据
                subject.onNext(s.toString());
            }
        });
        // 每500毫秒只发射最后一次的事件 防抖
        searchDisposable = subject.debounce(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object text) throws Exception {
                        // 订阅得到数据，并处理数据
                        keyWord = (String) text;
                        onRefresh(false);
                    }
                });
        mMoldNo.setOnClickListener(v -> {
            // Passing true resets the drawer page, shows the loading dialog and opens the drawer
            // after the first page loads.
            getMoldNo(true);
        });
        mUser.setOnClickListener(v -> {
            Intent intent = new Intent(mThis, TaskUserActivity.class);
            if (param != null) {
                intent.putExtra("paramObject", param);
            }
            // The result comes back to onActivityResult under request code 4.
            startActivityForResult(intent, 4);
        });
        mSection.setOnClickListener(v -> {
            getSection(true);
        });
        mStatus.setOnClickListener(v -> {
            initStatus(mStatus);
        });
        /* 侧滑搜索框搜索回调,再回调方法中进行过滤操作 */
        mSideView.setRefreshLoad((type, view, keyword) -> {
            //下拉   mSideView.REFRESH
            //上拉   mSideView.LOAD
            //搜索框 mSideView.RETRIEVE
            if (type == mSideView.REFRESH) {
                sidePageNum = 1;
            } else if (type == mSideView.LOAD) {
                sidePageNum++;
            } else if (type == mSideView.RETRIEVE) {
                sideKeyWord = keyword;
                sidePageNum = 1;
            }
            if (currKey.equals(keyMoldNo)) {
                getMoldNo(false);
            } else if (currKey.equals(keySection)) {
                getSection(false);
            }
        });
        /* 侧滑关闭事件 */
        mSideView.setCloseMenuCallBack((isAlter) -> {
            // Id and name are read from SideConstant under currKey. A null becomes "", which
            // setSideData treats as a cleared selection.
            if (isAlter) {
                //为 true 时保存数据
                String name = SideConstant.getSideConstantName(currKey, mMenuparam.isRemovePlaceholder());
                String id = SideConstant.getSideConstantId(currKey, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
                setSideData(id == null ? "" : id, name == null ? "" : name);
            }
            // Closing resets the drawer keyword and page, so the next opening starts from an
            // unfiltered page 1.
            sideKeyWord = "";
            sidePageNum = 1;
            closeMenu();
        });
    }

    @Override
    protected void loadDown() {
        // The first load of the main list shows the loading dialog.
        getData(true);
    }

    /**
     * 筛选
     */
    private void getCondition() {
        topSide.dismissTopSide();
        // The time value is expected as "start~end". For example "A~B" gives startTime "A" and
        // endTime "B"; any other shape, or no value, sets both to "".
        String dateTime = SideConstant.getSideConstantId(dateTimeKey, false, true);
        String responsibleUser = SideConstant.getSideConstantId(responsibleUserKey, false, true);


        topSide.dismissTopSide();
        // The filter icon shows as active when either top-panel value is set.
        if (StringUtil.isNotNUllEmpty(dateTime) || StringUtil.isNotNUllEmpty(responsibleUser)) {
            mScreen.setImageResource(R.mipmap.nav_ic_screen_selected);
        } else {
            mScreen.setImageResource(R.mipmap.nav_ic_screen);
        }
        String[] bdt = StringUtil.StringSubset(dateTime, "~");
        if (bdt != null && bdt.length == 2) {
            startTime = bdt[0];
            endTime = bdt[1];
        } else {
            startTime = "";
            endTime = "";
        }
        // The list reloads without the loading dialog, whether or not a value changed.
        onRefresh(false);
    }

    /**
     * Saved drawer pick for each list key. setSideData adds to it and removes from it; getMoldNo
     * and getSection read it to pin the pick.
     */
    private Map<String, SideSearchData> seleSide;

    /**
     * 侧滑提供保存数据
     *
     * @param id   id
     * @param name 名称
     */
    private void setSideData(String id, String name) {
        // An empty id means the selection was cleared, so the pinned entry for this list is
        // removed.
        if (StringUtil.isNotNUllEmpty(id)) {
            SideSearchData sideSearchData = new SideSearchData();
            sideSearchData.setId(id);
            sideSearchData.setKey(currKey);
            sideSearchData.setName(name);
            seleSide.put(currKey, sideSearchData);
        } else {
            seleSide.remove(currKey);
        }
        if (keyMoldNo.equals(currKey)) {
            // A pick with an unchanged id ends here with no reload. For example, picking mold 12
            // again gives "12", which equals "" + 12.
            if (id.equals("" + moldNoId)) {
                return;
            }
            moldNoId = StringUtil.stringToLong(id);
            moldNoName = name;
            // An empty name puts back the placeholder label on the filter bar.
            if (name.isEmpty()) {
                mMoldNoTv.setText(R.string.qam_apply_moldNo);
            } else {
                mMoldNoTv.setText(name);
            }
        } else if (keySection.equals(currKey)) {
            if (id.equals("" + sectionId)) {
                return;
            }
            sectionId = StringUtil.stringToLong(id);
            sectionName = name;
            if (name.isEmpty()) {
                mSectionTv.setText(R.string.qam_apply_section);
            } else {
                mSectionTv.setText(name);
            }

        }
        // The reload shows the dialog. It runs only when the mold or section id changed, or when
        // currKey matches neither list.
        onRefresh(true);
    }

    /**
     * 模号筛选项
     */

    private void getMoldNo(boolean isOpen) {
        // The entry stored under KEY_ONE is removed and the saved mold written back, so the drawer
        // shows only the current pick as checked.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_ONE)) {
            //清除当前已经选择的数据,保持侧滑点击一次只能保存一个数据,操作...
            SideConstant.removeSideOneData(SideConstant.KEY_ONE);
        }
        if (moldNoId != 0) {
            SideConstant.reducingData(keyMoldNo, "" + moldNoId, "", moldNoName);
        }
        // currKey is set before the request, so the drawer callbacks and setSideData act on the
        // mold list.
        currKey = keyMoldNo;
        BeanMoldNo bean = new BeanMoldNo();
        bean.moldNo = sideKeyWord;
        // Opening from the filter bar always starts at page 1 and shows the dialog; drawer
        // callbacks pass false and keep their page.
        if (isOpen) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        // Page-1 requests turn pull-to-refresh back on in the drawer.
        if (sidePageNum == 1) {
            mSideView.setPullRefreshEnable(true);
        }
        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {

            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
                // Only the indicator that belongs to this request stops: refresh for page 1,
                // load-more for later pages.
                if (sidePageNum == 1) {
                    mSideView.stopRefresh(false);
                } else {
                    mSideView.stopLoadMore();
                }
            }

            @Override
            public void onResponse(String data) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(data) == Global.JSON_NET_SUCC) {
                        BeanMoldNoALS moldNoALS = FastJsonUtils.getSingleBean(data, BeanMoldNoALS.class);
                        if (moldNoALS != null && moldNoALS.getData() != null) {
                            if (sideDataList != null) {
                                // Page 1 replaces the drawer items and turns load-more back on
                                // before the checks below.
                                if (sidePageNum == 1) {
                                    mSideView.stopRefresh(true);
                                    mSideView.setPullLoadEnable(true);
                                    sideDataList.clear();
                                }
                            }
                            // Load-more stays on only when exactly sidePageSize items arrive. For
                            // example, 20 items keep it on, while 7, 0 or more than 20 turn it
                            // off.
                            if (moldNoALS.getData().size() < sidePageSize && moldNoALS.getData().size() > 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (moldNoALS.getData().size() == 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (moldNoALS.getData().size() > sidePageSize) {
                                mSideView.setPullLoadEnable(false);
                            }
                            List<SideSearchData> list = AnnotationUtils.copyList(moldNoALS.getData());
                            if (list != null) {
                                SideSearchData sideSearchData = seleSide.get(currKey);
                                if (sideSearchData != null) {
                                    // With no keyword, a saved pick missing from page 1 is placed
                                    // in front of the results so it stays visible. If a later page
                                    // then contains it, the pinned copy at index 0 is removed so
                                    // it isn't shown twice; this depends on SideSearchData
                                    // equality.
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty() && !list.contains(sideSearchData)) {
                                        sideDataList.add(sideSearchData);
                                    } else if (sidePageNum != 1 && sideKeyWord.isEmpty() && list.contains(sideSearchData)) {
                                        sideDataList.remove(0);
                                    }
                                }
                                sideDataList.addAll(list);
                                // The whole gathered list is passed each time, not just the new
                                // page.
                                mSideView.setMenuDataListSupportRefresh(sideDataList);
                                if (isOpen) {
                                    // The drawer opens only after a successful first load that
                                    // came from the filter bar.
                                    openMenu();
                                }
                            }
                        }
                    }
                    // Both drawer indicators stop after any response, including a response with a
                    // failure code.
                    mSideView.stopRefresh(true);
                    mSideView.stopLoadMore();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 部门筛选
     */
    private void getSection(boolean isOpen) {
        // This works like getMoldNo, with the same paging, pinning and drawer-opening rules, but
        // for the section list and keySection.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_TWO)) {
            SideConstant.removeSideOneData(SideConstant.KEY_TWO);
        }

        if (sectionId != 0) {
            SideConstant.reducingData(keySection, "" + sectionId, "", sectionName);
        }
        currKey = keySection;
        BeanSection bean = new BeanSection();
        // The section query is paged with the side list's sidePageNum and sidePageSize.
        bean.sectionName = sideKeyWord;
        bean.pageNum = sidePageNum;
        bean.pageSize = sidePageSize;
        if (isOpen) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        // Page-1 requests turn pull-to-refresh back on in the drawer.
        if (sidePageNum == 1) {
            mSideView.setPullRefreshEnable(true);
        }
        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {

            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
                if (sidePageNum == 1) {
                    mSideView.stopRefresh(false);
                } else {
                    mSideView.stopLoadMore();
                }
            }

            @Override
            public void onResponse(String data) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(data) == Global.JSON_NET_SUCC) {
                        BeanSectionALS businessSectionList = FastJsonUtils.getSingleBean(data, BeanSectionALS.class);
                        if (businessSectionList != null && businessSectionList.getData() != null) {
                            if (sideDataList != null) {
                                if (sidePageNum == 1) {
                                    mSideView.stopRefresh(true);
                                    mSideView.setPullLoadEnable(true);
                                    sideDataList.clear();
                                }
                            }
                            // Load-more stays on only when a full page of sidePageSize items
                            // arrives.
                            if (businessSectionList.getData().size() < sidePageSize && businessSectionList.getData().size() > 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (businessSectionList.getData().size() == 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (businessSectionList.getData().size() > sidePageSize) {
                                mSideView.setPullLoadEnable(false);
                            }
                            List<SideSearchData> list = AnnotationUtils.copyList(businessSectionList.getData());
                            if (list != null) {
                                SideSearchData sideSearchData = seleSide.get(currKey);
                                if (sideSearchData != null) {
                                    // The saved section is pinned or de-duplicated in the same way
                                    // as the mold pick in getMoldNo.
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty() && !list.contains(sideSearchData)) {
                                        sideDataList.add(sideSearchData);
                                    } else if (sidePageNum != 1 && sideKeyWord.isEmpty() && list.contains(sideSearchData)) {
                                        sideDataList.remove(0);
                                    }
                                }
                                sideDataList.addAll(list);
                                mSideView.setMenuDataListSupportRefresh(sideDataList);
                                if (isOpen) {
                                    openMenu();
                                }

                            }
                        }
                    }
                    // Both indicators stop whether or not the response reported success.
                    mSideView.stopRefresh(true);
                    mSideView.stopLoadMore();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private void initStatus(View view) {
        // The choices are fetched once. If they are still null, no picker is shown.
        if (mPvStatusData == null) {
            mPvStatusData = QamEnum.QAStatus.getQAStatus();
        }
        if (mPvStatusData == null) {
            return;
        }
        // The shared options object gets an empty title each time before the picker is built or
        // shown.
        if (options != null) {
            options.setTitleText("");
        }
        // The picker is built once and reused. The lambda's datas parameter hides the list field,
        // so inside the lambda it means the picked values.
        if (mPvStatus == null) {
            mPvStatus = PickerDialog.initOneOptionPicker(this, options, mPvStatusData, datas -> {
                if (datas != null && datas.size() > 1) {
                    // Index 0 holds the label and index 1 the code as text. For example, ["X",
                    // "3"] sets statusId to 3 and the label to X, and picking ALL puts back the
                    // placeholder label.
                    statusId = Integer.parseInt(datas.get(1));
                    mStatusTv.setText(datas.get(0));
                    if (statusId == QamEnum.QAStatus.ALL.getCode()) {
                        mStatusTv.setText(R.string.qam_apply_status);
                    }
                }
                // The list reloads even when the result was null or too short, using the status it
                // had before.
                onRefresh(true);
            });
        }
        if (mPvStatus != null) {
            mPvStatus.show(view);
        }
    }

    /**
     * One request is built from every filter field. A zero id or the ALL status becomes null, and
     * an unset user filter becomes "", so the server applies no filter for it.
     */
    private void getData(boolean isShow) {
        BeanQATaskList bean = new BeanQATaskList();
        bean.pageNum = pageNum;
        bean.pageSize = pageSize;
        bean.moldId = moldNoId == 0 ? null : moldNoId;
        bean.keyWordApp = keyWord;
        bean.applyTimeStart = startTime;
        bean.applyTimeEnd = endTime;
        bean.analysisStatus = statusId == QamEnum.QAStatus.ALL.getCode() ? null : statusId;
        bean.responsibilitySectionIds = sectionId != 0 ? sectionId : null;
        // The selected ids are joined with commas.
        bean.analysisUserIds = (param == null ? "" : param.getSeleId(","));
        bean.responsibilityUserIds = (responsibleUserParam == null ? "" : responsibleUserParam.getSeleId(","));
        bean.requestSource = QamEnum.QaUIType.异常原因分析查询.getCode();
        if (isShow)
            DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {

            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
                // Both indicators stop and the page is taken back. For example, a failed page 3
                // sets pageNum to 2, so the next onLoadMore asks for 3 again.
                xListView.stopRefresh(false);
                xListView.stopLoadMore();
                if (pageNum > 1) {
                    pageNum--;
                }
            }

            @Override
            public void onResponse(String data) {
                try {
                    DialogManger.dismissLoadingDialog();
                    if (FastJsonUtils.getIntCode(data) == Global.JSON_NET_SUCC) {
                        BeanQATaskListALS taskListALS = FastJsonUtils.getSingleBean(data, BeanQATaskListALS.class);
                        // A success code with no data shows the hint (page 1 only) and takes the
                        // page back.
                        if (taskListALS == null || taskListALS.getData() == null) {
                            setNodataHint(getResources().getString(R.string.no_more_data));
                            if (pageNum > 1) {
                                pageNum--;
                            }
                        } else {
                            // The old rows are cleared only when the page-1 response arrives, so
                            // they stay visible while the request is running.
                            if (pageNum == 1) {
                                xListView.stopRefresh(true);
                                datas.clear();
                            }
                            // A full page keeps load-more on. A short page is added and turns
                            // load-more off. An empty page turns it off and shows the no-data
                            // hint.
                            if (taskListALS.getData().size() >= pageSize) {
                                datas.addAll(taskListALS.getData());
                            } else if (taskListALS.getData().size() > 0 && taskListALS.getData().size() < pageSize) {
                                datas.addAll(taskListALS.getData());
                                xListView.setPullLoadEnable(false);
                            } else if (taskListALS.getData().size() == 0) {
                                xListView.setPullLoadEnable(false);
                                setNodataHint(getResources().getString(R.string.no_more_data));
                            }
                        }
                    } else {
                        // A failure code shows the server's message as the hint; setNodataHint
                        // uses a generic text when the message is empty.
                        String msg = FastJsonUtils.getStringMessage(data);
                        setNodataHint(msg);
                        if (pageNum > 1) {
                            pageNum--;
                        }
                    }
                    xListView.stopRefresh(true);
                    xListView.stopLoadMore();
                    // The list comes back into view once there are rows. Otherwise the no-data
                    // state set earlier stays.
                    if (datas != null && datas.size() > 0) {
                        xListView.setVisibility(View.VISIBLE);
                        mNoDataHint.setVisibility(View.GONE);
                    }
                    // The entry animation runs only for page-1 loads that showed the dialog.
                    if (pageNum == 1) {
                        if (isShow) {
                            xListView.setLayoutAnimation(AnimationUtil.initListItemAnim(mThis));
                        }
                    }
                    // The same datas list is handed over each time, and the adapter is then told
                    // to redraw.
                    adapter.setDatas(datas);
                    adapter.notifyDataSetChanged();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onRefresh(boolean isShow) {
        if (NetworUtil.isNetworkEnable()) {
            xListView.setPullLoadEnable(true);
            pageNum = 1;
            getData(isShow);
            xListView.setRefreshTime(DateUtils.getDate(System.currentTimeMillis(), DateUtils.timeformatYMDHMS));
        } else {
            xListView.stopRefresh(true);
            ToastUtil.showSecurity(getResources().getString(R.string.no_network));
        }
    }

    @Override
    public void onRefresh() {
        if (NetworUtil.isNetworkEnable()) {
            xListView.setPullLoadEnable(true);
            pageNum = 1;
            getData(true);
            xListView.setRefreshTime(DateUtils.getDate(System.currentTimeMillis(), DateUtils.timeformatYMDHMS));
        } else {
            xListView.stopRefresh(true);
            ToastUtil.showSecurity(getResources().getString(R.string.no_network));
        }
    }

    @Override
    public void onLoadMore() {
        if (NetworUtil.isNetworkEnable()) {
            pageNum++;
            getData(false);
        } else {
            xListView.stopLoadMore();
            ToastUtil.showSecurity(getResources().getString(R.string.no_network));
        }
    }

    /**
     * Only page-1 results replace the list with the hint; a failure on a later page leaves the
     * loaded rows on screen.
     */
    public void setNodataHint(String msg) {
        if (pageNum != 1) {
            return;
        }
        if (msg == null || msg.isEmpty()) {
            msg = AppUtil.getRessString(R.string.error_Requestfali);
        }
        mNoDataHint.setVisibility(View.VISIBLE);
        mNoDataText.setText(msg);
        xListView.setVisibility(View.GONE);
        mNoDataReload.setVisibility(View.VISIBLE);
    }

    /** 关闭菜单 */
    public void closeMenu() {
        // The drawer on the end side holds the mold and section lists.
        mDrawer.closeDrawer(GravityCompat.END);
    }

    /** 打开菜单 */
    public void openMenu() {
        mDrawer.openDrawer(GravityCompat.END);
    }
    @Override
    public int setview() {
        return R.layout.activity_qa_cause_analysis;
    }

    @Override
    public void onDestroy() {
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        super.onDestroy();
    }
}
