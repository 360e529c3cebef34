/*
 * Shows a paged list of quality-abnormality tasks that can be filtered by search text, mold
 * number, apply user, responsible section, status, a date range and a responsible user. Every
 * filter change ends in onRefresh, which resets pageNum to 1 and calls getData; getData posts a
 * BeanQATaskList built from the current filter fields, and onLoadMore asks for the next page
 * instead. Mold number and section are picked from a right-side drawer (SideCommonLayout) that is
 * paged by its own sidePageNum and filled by getMoldNo or getSection. currKey records which of
 * those two lists the drawer is showing, so the close callback and setSideData know which filter
 * to change. The date range and responsible user live in a top panel that stores them in the
 * shared SideConstant under dateTimeKey and responsibleUserKey, where getCondition reads them
 * back, while both user pickers return through onActivityResult.
 */
package com.renvibex.moldyun.main.qa.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.renvibex.moldyun.main.qa.data.AbnormalStatisticsData;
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
import com.renvibex.moldyun.utils.sideslip.topSide.TopRangeDate;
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
 * Implements IXListViewListener so a pull-down calls onRefresh() and a pull-up calls onLoadMore(),
 * and both share pageNum with getData.
 */
public class QAApplyQueryActivity extends BaseActivity implements XListView.IXListViewListener {
    //注意这里添加了一个mThis取代了传统的this
    private QAApplyQueryActivity mThis;
    /**
     * Subscription to the 500 ms debounced search stream created in setEvents; onDestroy disposes
     * it so the subscriber stops calling onRefresh once the activity is gone.
     */
    private Disposable searchDisposable;
    private TextView mTitle;
    private ImageView mIv_back;
    private ImageView mScreen;


    public RelativeLayout mSearchRoot;
    private ImageView mSearchIcon;
    public EditText mSearchInput;
    private ImageView mSearchDelete;

    /**
     * Filter bar cells: a click on each one opens its picker, and the matching TextView below
     * shows the chosen value or its default label.
     */
    private LinearLayout mMoldNo;
    private LinearLayout mUser;
    private LinearLayout mSection;
    private LinearLayout mStatus;
    private TextView mMoldNoTv;
    private TextView mUserTv;
    private TextView mSectionTv;
    private TextView mStatusTv;

    private ScrollImageView fab;
    private XListView xListView;
    public RelativeLayout mNoDataHint;
    private TextView mNoDataText;
    private TextView mNoDataReload;

    private TopSideMenuLayout sideMenuLayout;
    private TopSideLineLayout topSide;

    /**
     * Search text sent as keyWordApp; only the debounced subscriber updates it, so it lags behind
     * typing by 500 ms.
     */
    private String keyWord = "";
    /**
     * 1-based page of the main list: onRefresh sets it to 1, onLoadMore adds 1, and a failed
     * load-more takes it back down by one in getData's onError.
     */
    private int pageNum = 1;
    /**
     * Page size for getData; a response shorter than this turns pull-up loading off, e.g. 7 rows
     * against 10 marks the last page.
     */
    private int pageSize = 10;
    private QATaskAdapter adapter;
    /**
     * Rows collected across pages; cleared when a page-1 response succeeds and handed to the
     * adapter after every successful parse.
     */
    private List<BeanQATaskListALS.DataBean> datas;

    //搜索后的接口返回信息
    public List<SideSearchData> sideDataList;


    /*
     * 从异常统计进入时传入的数据
     * */
    private AbnormalStatisticsData abnormalStatisticsData;

    //启动时间
    private String startTime;
    //结束时间
    private String endTime;

    //侧滑的抽屉
    private DrawerLayout mDrawer;
    /**
     * Drawer container that initSideMenu fills with mSideView.
     */
    public LinearLayout mNavigationView;
    public SideCommonLayout mSideView;
    public SideMenuParam mMenuparam;
    /**
     * Rows of the top filter panel built by initTopSide: the date range (view type 1002) and the
     * responsible user (view type 1004).
     */
    private List<SideMenuData> menuDataList;
    //保存侧滑条件
    private Map<String, SideSearchData> seleSide;
    //当前页面保存的key值
    private String currKey = "";
    //侧滑条件所保存的key
    private String keyMoldNo = "MoldNoKey";//模具号
    /**
     * Key that marks the responsible-section list: it is stored in SideConstant.KEY_TWO and used
     * as currKey and as a seleSide key, and keyMoldNo plays the same part for mold numbers under
     * KEY_ONE.
     */
    private String keySection = "SectionKey";//责任部门
    //侧滑
    private String sideKeyWord = "";
    /**
     * Page counter of the drawer list, separate from pageNum: REFRESH and RETRIEVE reset it to 1,
     * LOAD adds 1, and closing the drawer resets it.
     */
    private int sidePageNum = 1;
    /**
     * Drawer page size; getSection sends it, and both loaders compare the length of each response
     * with it to decide whether more pages exist.
     */
    private int sidePageSize = 20;

    /**
     * SideConstant key of the top panel's date range; the stored id joins start and end with
     * TopRangeDate.Mark, and getCondition splits it back into startTime and endTime.
     */
    private String dateTimeKey = "qamApplyTimeKey";
    /**
     * SideConstant key of the top panel's responsible-user entry, written by
     * setrResponsibleUserParam and read by getCondition.
     */
    private String responsibleUserKey = "qamApplyresponsibleUser";


    //侧滑条件
    private String moldNoName = "";
    /**
     * Selected mold id; 0 means no mold filter, so getData sends moldId as null.
     */
    private long moldNoId = 0;
    private String sectionName = "";
    /**
     * 0 means no section filter; init sets it from abnormalStatisticsData when that extra is
     * passed.
     */
    private long sectionId = 0;
    /**
     * Status code sent as status; QAStatus.ALL means no filter and is sent as null.
     */
    private int statusId;

    //发起人
    private TaskUserParam param;

    //责任人
    private TextView responsibleUserTopSideTv;
    /**
     * Responsible users picked in TaskUserActivity; their ids go out comma-joined as
     * responsibilityUserIds.
     */
    private TaskUserParam responsibleUserParam;

    //发起人
    private static final int REQUEST_USER = 4;
    //责任人
    private static final int REQUEST_RESPONSIBLEUSER = 10;

    /**
     * Routes TaskUserActivity results by request code: REQUEST_USER sets the apply-user filter and
     * REQUEST_RESPONSIBLEUSER sets the responsible-user filter. Both need resultCode
     * IT_RESULT_ReturnTaskeUser_CODE, and any other result is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_USER && resultCode == Global.IT_RESULT_ReturnTaskeUser_CODE) {
            if (data != null) {
                // The picker returns its TaskUserParam under paramObject, the same extra the click
                // handlers pass in so the current users start out selected.
                param = (TaskUserParam) data.getSerializableExtra("paramObject");
                setApplyUserParam();
            }
        } else if (requestCode == REQUEST_RESPONSIBLEUSER && resultCode == Global.IT_RESULT_ReturnTaskeUser_CODE) {
            // Replaces the previous responsible-user selection; the setter then refreshes the list
            // and syncs the top panel.
            responsibleUserParam = (TaskUserParam) data.getSerializableExtra("paramObject");
            setrResponsibleUserParam();
        }
    }

    //设置筛选条件
    public void setApplyUserParam() {
        // Reloads page 1 without the loading dialog, then shows the selected names, or the default
        // apply-user label when param is null.
        onRefresh(false);
        if (param != null) {
            mUserTv.setText(param.getSeleNameRemoveTrim());
        } else {
            mUserTv.setText(AppUtil.getRessString(R.string.qam_apply_user));
        }
    }

    /**
     * Refreshes the list and rewrites the top-panel entry for responsibleUserKey. The old
     * SideConstant value is removed first so that a cleared selection leaves nothing stale behind.
     * The new ids, joined with SideConstant.ID_MARK, and the names are then stored so that the
     * panel and getCondition read them back.
     */
    public void setrResponsibleUserParam() {
        onRefresh(false);
        SideConstant.removeSideOneData(responsibleUserKey);
        if (responsibleUserParam != null) {
            // responsibleUserTopSideTv is set by the top-panel click handler before the picker
            // starts, so it refers to that panel row.
            responsibleUserTopSideTv.setText(responsibleUserParam.getSeleNameRemoveTrim());
            SideConstant.reducingData(responsibleUserKey, responsibleUserParam.getSeleId(SideConstant.ID_MARK), "", responsibleUserParam.getSeleNameRemoveTrim());
        } else {
            responsibleUserTopSideTv.setText("");
        }
    }

    /**
     * Looks up every view field that init and setEvents use; those fields stay null until this
     * runs.
     */
    @Override
    public void findview() {
        mIv_back = findViewById(R.id.iv_back);
        mTitle = findViewById(R.id.title_name);
        mScreen = findViewById(R.id.iv_title_right_search);

        mSearchRoot = findViewById(R.id.search_icon_root);
        mSearchIcon = findViewById(R.id.search_icon);
        mSearchInput = findViewById(R.id.search_input);
        mSearchDelete = findViewById(R.id.search_delete);

        mMoldNo = findViewById(R.id.qa_applyM_MoldNo);
        mUser = findViewById(R.id.qa_applyM_user);
        mSection = findViewById(R.id.qa_applyM_section);
        mStatus = findViewById(R.id.qa_applyM_Status);
        mMoldNoTv = findViewById(R.id.qa_applyM_moldNo_tv);
        mUserTv = findViewById(R.id.qa_applyM_user_tv);
        mSectionTv = findViewById(R.id.qa_applyM_section_tv);
        mStatusTv = findViewById(R.id.qa_applyM_Status_tv);

        fab = findViewById(R.id.qa_applyM_fab);
        xListView = findViewById(R.id.qa_applyM_list);

        topSide = findViewById(R.id.qam_topSide);
        mNoDataHint = findViewById(R.id.include_hint);
        mNoDataText = findViewById(R.id.include_text);
        mNoDataReload = findViewById(R.id.include_reload);

        mDrawer = findViewById(R.id.sideMenu_drawer);
        mNavigationView = findViewById(R.id.sideMenu_container);
    }

    /**
     * Sets titles, the adapter, the drawer and the top panel, then reads the launch extras. When
     * an AbnormalStatisticsData is passed, it presets the section filter, a date range that ends
     * now and the completed-audit status.
     */
    @Override
    public void init() {
        mThis = QAApplyQueryActivity.this;
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mSearchInput.setHint(R.string.qam_apply_search_hint);
        mTitle.setText(R.string.qam_QAQuery_Title);
        mSearchRoot.setBackgroundResource(R.color.white);
        mScreen.setImageResource(R.mipmap.nav_ic_screen);
        mScreen.setVisibility(View.VISIBLE);

        datas = new ArrayList<>();
        adapter = new QATaskAdapter(mThis);
        adapter.setType(QamEnum.QaUIType.品质异常查询);
        xListView.setAdapter(adapter);
        fab.setVisibility(View.GONE);

        // initSideMenu clears the SideConstant state, and initTopSide runs only at the end of
        // init, so the date range seeded there is not wiped.
        initSideMenu();

        // Picker settings loaded from a bundled JSON file; if that fails, options stays null and
        // initStatus passes null to the picker.
        BeanOptions beanOptions = FastJsonUtils.getLocalSingleBean(this, "op_audit_cycle_style.json", BeanOptions.class);
        if (beanOptions != null && beanOptions.getData() != null) {
            options = beanOptions.getData();
        }

        //初始化输入监听
        initPublishSubject();

        //获取启动时间参数
        Intent intent = getIntent();
        if (intent != null) {
            startTime = intent.getStringExtra("paramString");
            endTime = intent.getStringExtra("paramString");
            abnormalStatisticsData = (AbnormalStatisticsData) intent.getSerializableExtra("paramObject");
        }
        // The default status is ALL, which getData sends as no status filter.
        statusId = QamEnum.QAStatus.ALL.getCode();
        if (abnormalStatisticsData != null) {
            sectionId = abnormalStatisticsData.getId();
            sectionName = abnormalStatisticsData.getName();
            mSectionTv.setText(abnormalStatisticsData.getName());
            // These values replace any date range passed in paramString, and initTopSide later
            // seeds the top panel with them.
            endTime = DateUtils.getDate(System.currentTimeMillis(), DateUtils.timeformat);
            startTime = DateUtils.getPreviousMonthsSpecified(-1, endTime, DateUtils.timeformat);
            statusId = QamEnum.QAStatus.AUDIT_COMPLETESED.getCode();
            mStatusTv.setText(QamEnum.QAStatus.AUDIT_COMPLETESED.getName());
        }
        // Runs after the dates are final so the top panel starts with them.
        initTopSide();
    }

    //初始化侧滑
    private void initSideMenu() {
        // Builds the drawer content as a single-choice vertical SideCommonLayout and creates the
        // empty sideDataList that both drawer loaders fill.
        mMenuparam = new SideMenuParam().setYmbols(false);
        sideDataList = new ArrayList<>();
        //开启侧滑之前先清空
        SideConstant.clearKeyValue();
        // SideConstant keeps its state in class-level fields shared across screens, so stored
        // selections are cleared before this screen uses them.
        SideConstant.clearSpecifyData(1, 10);
        //设置是否可以拉动侧滑布局
        mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.END);
        mSideView = new SideCommonLayout(QAApplyQueryActivity.this, mMenuparam, SideCommonLayout.VERTICAL);
        //设置最多可选的个数
        mSideView.setCheckMaxNum(1);
        //设置滑动时收起键盘
        mSideView.setDrawerCloseHintKB(true);
        mSideView.setDrawerListener(mDrawer);
        //设置是否需要首字母分组
        mSideView.setLab(false);
        mNavigationView.addView(mSideView);

        // Remembers the chosen drawer item for each key so that reloaded drawer lists can keep it
        // pinned at the top.
        seleSide = new HashMap<>();
    }

    //初始化顶部筛选条件
    private void initTopSide() {
        // Builds the top panel with a date-range row and a responsible-user row and points
        // SideConstant.KEY_THREE and KEY_FOUR at their keys.
        sideMenuLayout = new TopSideMenuLayout(mThis, SideMenuLayout.TOP);
        topSide.intView(sideMenuLayout);
        menuDataList = new ArrayList<>();
        SideConstant.clearSpecifyData(1, 10);
        //时间范围
        SideMenuData sideMenuDataTime = new SideMenuData();
        sideMenuDataTime.setTitle(AppUtil.getRessString(R.string.qam_apply_time));
        sideMenuDataTime.setIsListener(false);
        sideMenuDataTime.setWeights(new int[]{2, 8});
        sideMenuDataTime.setTitleId(dateTimeKey);
        SideConstant.KEY_THREE = dateTimeKey;
        sideMenuDataTime.setViewType(1002);
        menuDataList.add(sideMenuDataTime);

        // Seeds the panel's date entry only when both ends are known; its id and its name are the
        // same joined text.
        if (StringUtil.isNotNUllEmpty(startTime) && StringUtil.isNotNUllEmpty(endTime))
            SideConstant.addSideData(dateTimeKey, startTime + TopRangeDate.Mark + endTime, startTime + TopRangeDate.Mark + endTime, "", true);

        //责任人
        SideMenuData sideMenuDatecreator = new SideMenuData();
        sideMenuDatecreator.setTitle(AppUtil.getRessString(R.string.qam_apply_responsibleUser));
        sideMenuDatecreator.setIsListener(false);
        sideMenuDatecreator.setWeights(new int[]{2, 8});
        sideMenuDatecreator.setTitleId(responsibleUserKey);
        SideConstant.KEY_FOUR = responsibleUserKey;
        sideMenuDatecreator.setViewType(1004);
        menuDataList.add(sideMenuDatecreator);

        // Hands both rows to the panel, which draws them in the order they were added.
        sideMenuLayout.setSideMenuData(menuDataList);
    }


    /**
     * Sets SideConstant's shared KEY_ONE to KEY_FOUR back to this screen's keys each time it
     * resumes, because those fields belong to the class and another screen can change them.
     */
    @Override
    public void onResume() {
        super.onResume();
        SideConstant.KEY_ONE = keyMoldNo;
        SideConstant.KEY_TWO = keySection;
        SideConstant.KEY_THREE=dateTimeKey;
        SideConstant.KEY_FOUR=responsibleUserKey;
    }

    @Override
    public void setEvents() {
        // Pull-down refresh and pull-up loading both go to this activity's onRefresh() and
        // onLoadMore().
        xListView.setPullRefreshEnable(true);
        xListView.setPullLoadEnable(true);
        xListView.setXListViewListener(mThis);

        mIv_back.setOnClickListener(v -> mThis.finish());
        // The filter icon works as a toggle. The first tap opens the top panel and shows a confirm
        // icon; a tap while the panel is visible applies it through getCondition(false), which
        // closes the panel and reloads.
        mScreen.setOnClickListener(v -> {
            if (topSide.getVisibility() == View.VISIBLE) {
                getCondition(false);
            } else {
                mScreen.setImageResource(R.mipmap.nav_ic_confirm);
                topSide.showTopSide();
            }
        });
        // Only the responsible-user row of the top panel is handled here; its TextView is kept so
        // that setrResponsibleUserParam can write the chosen names into it.
        sideMenuLayout.setOutSideOptionListener((type, v) -> {
            if (responsibleUserKey.equals(type)) {
                responsibleUserTopSideTv = (TextView) v;
                Intent intent = new Intent(mThis, TaskUserActivity.class);
                if (responsibleUserParam != null) {
                    intent.putExtra("paramObject", responsibleUserParam);
                }
                startActivityForResult(intent, REQUEST_RESPONSIBLEUSER);
            }
        });
        //搜索框事件
        mSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit is pushed to subject. The debounced subscription below sees only text
                // that stayed the same for 500 ms, so quickly typing two letters causes one
                // request, not two.
                subject.onNext(editable.toString());
            }
        });
        // The subscriber runs on the main thread because onRefresh changes views.
        searchDisposable = subject.debounce(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        keyWord = (String) o;
                        onRefresh(false);
                    }
                });

        // isOpen true resets drawer paging, shows the loading dialog and opens the drawer once the
        // first page arrives.
        mMoldNo.setOnClickListener(v -> getMoldNo(true));
        mUser.setOnClickListener(v -> {
            Intent intent = new Intent(mThis, TaskUserActivity.class);
            if (param != null) {
                intent.putExtra("paramObject", param);
            }
            startActivityForResult(intent, REQUEST_USER);
        });

        mSection.setOnClickListener(v -> getSection(true));
        mStatus.setOnClickListener(v -> {

            // The status picker is built on the first click and reused afterwards.
            initStatus(mStatus);
        });

        //侧滑
        mSideView.setRefreshLoad((type, view, key) -> {
            if (type == mSideView.REFRESH) {
                sidePageNum = 1;
            } else if (type == mSideView.LOAD) {
                sidePageNum += 1;
            } else if (type == mSideView.RETRIEVE) {
                sideKeyWord = key;
                sidePageNum = 1;
            }
            if (currKey.equals(keyMoldNo)) {//模具号
                getMoldNo(false);
            } else if (currKey.equals(keySection)) {//责任部门
                getSection(false);
            }
        });
        //侧滑关闭事件回调
        mSideView.setCloseMenuCallBack(isOpen -> {
            if (isOpen) {
                String name = SideConstant.getSideConstantName(currKey, mMenuparam.isRemovePlaceholder());
                String id = SideConstant.getSideConstantId(currKey, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
                //回传数据
                setSideData(id == null ? "" : id, name == null ? "" : name);
            }
            sideKeyWord = "";
            sidePageNum = 1;
            //关闭侧滑
            closeMenu();
        });
    }

    /**
     * Applies the top panel's current values and reloads with the loading dialog.
     */
    @Override
    protected void loadDown() {
        getCondition(true);
    }

    /**
     * Reads the date range and the responsible user from SideConstant and changes the filter icon
     * to show whether either is set. It copies the range into startTime and endTime and reloads
     * page 1.
     */
    private void getCondition(boolean isOpen) {
        topSide.dismissTopSide();
        //启动时间
        String[] date = null;
        String time = SideConstant.getSideConstantId(dateTimeKey, false, true);
        String responsibleUser = SideConstant.getSideConstantId(responsibleUserKey, false, true);
        topSide.dismissTopSide();

        if (StringUtil.isNotNUllEmpty(time) || StringUtil.isNotNUllEmpty(responsibleUser)) {
            mScreen.setImageResource(R.mipmap.nav_ic_screen_selected);
        } else {
            mScreen.setImageResource(R.mipmap.nav_ic_screen);
        }
        // A stored range "A~B" gives startTime A and endTime B; a value that does not split into
        // exactly two parts clears both, so the request carries no date filter.
        date = StringUtil.StringSubset(time, "~");
        if (date != null && date.length == 2) {
            startTime = date[0];
            endTime = date[1];
        } else {
            startTime = "";
            endTime = "";
        }
        onRefresh(isOpen);
    }

    //侧滑回传数据
    private void setSideData(String ids, String names) {
        // A non-empty id records the drawer choice in seleSide under currKey; an empty id means
        // the choice was cleared, so the entry is removed.
        if (StringUtil.isNotNUllEmpty(ids)) {
            SideSearchData sideSearchData = new SideSearchData();
            sideSearchData.setId(ids);
            sideSearchData.setKey(currKey);
            sideSearchData.setName(names);
            seleSide.put(currKey, sideSearchData);
        } else {
            seleSide.remove(currKey);
        }

        if (keyMoldNo.equals(currKey)) {//模具号
            // Picking the mold that is already set returns before the reload: with moldNoId 42,
            // ids "42" equals 42 + "" and nothing is requested.
            if (ids.equals(moldNoId + ""))
                return;
            moldNoId = StringUtil.stringToLong(ids);
            moldNoName = names;
            // An empty name brings back the default mold label instead of a blank cell.
            if (moldNoName.isEmpty()) {
                mMoldNoTv.setText(R.string.qam_apply_moldNo);
            } else {
                mMoldNoTv.setText(names);
            }
        } else if (keySection.equals(currKey)) {//责任部门
            // Same early return as for molds: re-selecting the current section does not reload.
            if (ids.equals(sectionId + ""))
                return;
            sectionId = StringUtil.stringToLong(ids);
            sectionName = names;
            if (sectionName.isEmpty()) {
                mSectionTv.setText(R.string.qam_apply_section);
            } else {
                mSectionTv.setText(names);
            }
        }
        // Reloads page 1 with the loading dialog after either filter changed.
        onRefresh(true);
    }

    //获取模具号
    private void getMoldNo(boolean isOpen) {
        // Loads one page of mold numbers into the drawer. Before the request, any SideConstant
        // entry under KEY_ONE is removed and, if a mold is set, stored again from moldNoId and
        // moldNoName. This keeps the drawer's saved selection matched to the filter that is in
        // force.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_ONE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_ONE);
        }
        if (moldNoId != 0) {
            SideConstant.reducingData(keyMoldNo, moldNoId + "", "", moldNoName);
        }
        // currKey is set before the request so that the response and later drawer events act on
        // the mold list.
        currKey = keyMoldNo;
        final BeanMoldNo beanMoldNo = new BeanMoldNo();
        beanMoldNo.moldNo = sideKeyWord;
        // Opening from the filter bar always starts at page 1 with a loading dialog.
        if (isOpen) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        // Each page-1 load switches pull-to-refresh back on in the drawer.
        if (sidePageNum == 1)
            mSideView.setPullRefreshEnable(true);
        Vollytools.getInstance(this).JsonPost(beanMoldNo, new MyCallback<String>() {
            @Override
            public void onError(int errorNo, String strMsg) {
                // On failure the drawer's refresh or load-more indicator is stopped according to
                // sidePageNum, and the list is left as it was.
                DialogManger.dismissLoadingDialog();
                if (sidePageNum == 1)
                    mSideView.stopRefresh(false);
                else mSideView.stopLoadMore();
            }

            @Override
            public void onResponse(String jsonObject) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(jsonObject);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanMoldNoALS moldNoALS = FastJsonUtils.getSingleBean(jsonObject, BeanMoldNoALS.class);
                        if (moldNoALS != null && moldNoALS.getData() != null) {
                            if (sideDataList != null) {
                                //如果是第一页的数据则先清空
                                if (sidePageNum == 1) {
                                    // Page 1 replaces the drawer list and switches pull-up loading
                                    // back on before the size checks below.
                                    mSideView.stopRefresh(true);
                                    mSideView.setPullLoadEnable(true);
                                    sideDataList.clear();
                                }
                            }

                            // Pull-up loading stays on only when a page has exactly sidePageSize
                            // items: with 20, a page of 12, 0 or 25 turns it off.
                            if (moldNoALS.getData().size() < sidePageSize && moldNoALS.getData().size() > 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (moldNoALS.getData().size() == 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (moldNoALS.getData().size() > sidePageSize) {
                                mSideView.setPullLoadEnable(false);
                            }

                            //先转换成侧滑所需要的对象
                            List<SideSearchData> sList = AnnotationUtils.copyList(moldNoALS.getData());
                            if (sList != null) {
                                //保留已选中的条件
                                SideSearchData sideSearchData = seleSide.get(currKey);
                                if (sideSearchData != null) {
                                    // On a first page without search text, the remembered choice
                                    // is put first if the server page lacks it, so the checked
                                    // item still shows. On later pages without search text that do
                                    // contain it, the pinned copy at index 0 is dropped so it does
                                    // not appear twice.
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty()) {
                                        if (!sList.contains(sideSearchData))
                                            sideDataList.add(sideSearchData);
                                    } else if (sidePageNum != 1 && sideKeyWord.isEmpty() && sList.contains(sideSearchData)) {
                                        sideDataList.remove(0);
                                    }
                                }
                                sideDataList.addAll(sList);
                                // Pushes the merged list, pinned item first, into the drawer view.
                                mSideView.setMenuDataListSupportRefresh(sideDataList);
                                if (isOpen) {
                                    // Only the filter-bar click path opens the drawer, and only
                                    // after the data is shown.
                                    openMenu();
                                }
                            }
                        }
                    }
                    // Stops both indicators after any parsed response, including one with a
                    // non-success code.
                    mSideView.stopRefresh(true);
                    mSideView.stopLoadMore();
                } catch (Exception e) {
                    // Parse errors are only logged; the drawer keeps its previous list.
                    e.printStackTrace();
                }
            }
        });
    }

    //获取责任部门
    private void getSection(boolean isOpen) {
        // Same flow as getMoldNo for responsible sections, keyed by keySection and KEY_TWO; this
        // request also carries the drawer's page number and page size.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_TWO)) {
            SideConstant.removeSideOneData(SideConstant.KEY_TWO);
        }
        if (sectionId != 0) {
            SideConstant.reducingData(keySection, sectionId + "", "", sectionName);
        }
        currKey = keySection;
        final BeanSection beanSection = new BeanSection();
        beanSection.sectionName = sideKeyWord;
        beanSection.pageNum = sidePageNum;
        beanSection.pageSize = sidePageSize;
        if (isOpen) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        if (sidePageNum == 1)
            mSideView.setPullRefreshEnable(true);
        Vollytools.getInstance(this).JsonPost(beanSection, new MyCallback<String>() {
            @Override
            public void onError(int errorNo, String strMsg) {
                DialogManger.dismissLoadingDialog();
                if (sidePageNum == 1)
                    mSideView.stopRefresh(false);
                else mSideView.stopLoadMore();
            }

            @Override
            public void onResponse(String jsonObject) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(jsonObject);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanSectionALS sectionALS = FastJsonUtils.getSingleBean(jsonObject, BeanSectionALS.class);
                        if (sectionALS != null && sectionALS.getData() != null) {
                            if (sideDataList != null) {
                                //如果是第一页的数据则先清空
                                if (sidePageNum == 1) {
                                    mSideView.stopRefresh(true);
                                    mSideView.setPullLoadEnable(true);
                                    sideDataList.clear();
                                }
                            }

                            // Same rule as the mold list: only a full page of sidePageSize items
                            // leaves pull-up loading on.
                            if (sectionALS.getData().size() < sidePageSize && sectionALS.getData().size() > 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (sectionALS.getData().size() == 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (sectionALS.getData().size() > sidePageSize) {
                                mSideView.setPullLoadEnable(false);
                            }

                            //先转换成侧滑所需要的对象
                            List<SideSearchData> sList = AnnotationUtils.copyList(sectionALS.getData());
                            if (sList != null) {
                                //保留已选中的条件
                                SideSearchData sideSearchData = seleSide.get(currKey);
                                if (sideSearchData != null) {
                                    // Pins or un-pins the remembered section exactly as the mold
                                    // loader does.
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty()) {
                                        if (!sList.contains(sideSearchData))
                                            sideDataList.add(sideSearchData);
                                    } else if (sidePageNum != 1 && sideKeyWord.isEmpty() && sList.contains(sideSearchData)) {
                                        sideDataList.remove(0);
                                    }
                                }
                                sideDataList.addAll(sList);
                                mSideView.setMenuDataListSupportRefresh(sideDataList);
                                if (isOpen) {
                                    openMenu();
                                }
                            }
                        }
                    }
                    mSideView.stopRefresh(true);
                    mSideView.stopLoadMore();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //状态选择弹出框
    public BeanOptions.DataBean options;
    /**
     * Status choices, built once on first use from QAStatus.getQAStatus() without the entry at
     * index 1.
     */
    private List<BeanData> mPvStatusData;
    /**
     * Created once and reused, so its callback stays the one built on first use.
     */
    private OptionsPickerView mPvStatus;

    /**
     * Opens the single-column status picker anchored to the clicked view.
     */
    private void initStatus(View view) {
        if (mPvStatusData == null) {//初始化状态
            mPvStatusData = QamEnum.QAStatus.getQAStatus();
            mPvStatusData.remove(1);
        }
        if (mPvStatusData == null)
            return;
        // Clears the title in the shared options object before the picker is built from it.
        if (options != null)
            options.setTitleText("");
        if (mPvStatus == null) {
            mPvStatus = PickerDialog.initOneOptionPicker(this, options, mPvStatusData, (options1) -> {
                    // The callback list holds the shown text at index 0 and the status code at
                    // index 1. Picking ALL keeps that code but shows the default status label.
                    if (options1 != null && options1.size()>1){//文本id值
                        statusId= Integer.parseInt(options1.get(1));
                       mStatusTv.setText(options1.get(0));
                       if (statusId == QamEnum.QAStatus.ALL.getCode()){
                           mStatusTv.setText(R.string.qam_apply_status);
                       }
                    }
                // Reloads after every pick, even one that leaves statusId unchanged.
                onRefresh(true);
            });
        }
        if (mPvStatus != null)
            mPvStatus.show(view);
    }


    //网络请求
    private void getData(boolean isOpen) {
        // Posts the current filters as one page of the query. Zero ids and the ALL status become
        // null, so the server applies no filter for them, while unset user filters go out as empty
        // strings.
        BeanQATaskList beanQATask = new BeanQATaskList();
        beanQATask.pageNum = pageNum;
        beanQATask.pageSize = pageSize;
        beanQATask.moldId = moldNoId == 0 ? null : Long.valueOf(moldNoId);
        beanQATask.keyWordApp = keyWord;
        beanQATask.applyTimeStart = startTime;
        beanQATask.applyTimeEnd = endTime;
        beanQATask.responsibilitySectionIds = sectionId == 0 ? null : Long.valueOf(sectionId);
        // Selected apply-user ids, comma-joined.
        beanQATask.createUserIds = param == null ? "" : param.getSeleId(",");
        beanQATask.status = statusId == QamEnum.QAStatus.ALL.getCode() ? null : Integer.valueOf(statusId);

        beanQATask.responsibilityUserIds = responsibleUserParam == null ? "" : responsibleUserParam.getSeleId(",");
        beanQATask.responsibilityUserIds = responsibleUserParam != null ? responsibleUserParam.getSeleId(",") : "";
        // Tags the request with the query-screen code of QaUIType.
        beanQATask.requestSource = QamEnum.QaUIType.品质异常查询.getCode();
        // Filter changes and pull-down refreshes pass true, and load-more passes false, so paging
        // shows no dialog.
        if(isOpen)
            DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(beanQATask, new MyCallback<String>() {
            @Override
            public void onError(int errorNo, String strMsg) {
                DialogManger.dismissLoadingDialog();
                // A failed page 1 stops the refresh as failed. A failed later page undoes
                // onLoadMore's increment, e.g. pageNum 3 goes back to 2, so the next pull asks for
                // page 3 again.
                if (pageNum == 1) {
                    xListView.stopRefresh(false);
                } else {
                    pageNum--;
                    xListView.stopLoadMore();
                }
            }

            @Override
            public void onResponse(String response) {
                try {
                    DialogManger.dismissLoadingDialog();
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanQATaskListALS list = FastJsonUtils.getSingleBean(response, BeanQATaskListALS.class);
                        if (list != null && list.getData() != null) {
                            // A successful page 1 clears the old rows, so rows from earlier
                            // filters never mix with new results.
                            if (pageNum == 1) {
                                xListView.stopRefresh(true);
                                datas.clear();
                            }
                            // A full page keeps pull-up on; a short page is appended and turns it
                            // off; an empty page turns it off and shows the no-more-data hint,
                            // which setNodataHint shows only on page 1.
                            if (list.getData().size() >= pageSize) {
                                datas.addAll(list.getData());
                            } else if (list.getData().size() > 0 && list.getData().size() < pageSize) {
                                datas.addAll(list.getData());
                                xListView.setPullLoadEnable(false);
                            } else if (list.getData().size() == 0) {
                                xListView.setPullLoadEnable(false);
                                setNodataHint(getResources().getString(R.string.no_more_data));
                            }
                        } else {
                            setNodataHint(getResources().getString(R.string.no_more_data));
                        }
                    } else {
                        // A non-success code shows the server's message, or the generic failure
                        // text when it is empty.
                        String msg = FastJsonUtils.getStringMessage(response);
                        setNodataHint(msg);
                    }
                    xListView.stopRefresh(true);
                    xListView.stopLoadMore();

                    // The list is shown again only when rows exist; otherwise the hint set above
                    // stays visible.
                    if (datas != null && datas.size() > 0) {
                        xListView.setVisibility(View.VISIBLE);
                        mNoDataHint.setVisibility(View.GONE);
                    }
                    // The entry animation plays only for page 1 loads that showed the dialog.
                    if (pageNum == 1 && isOpen) {
                        xListView.setLayoutAnimation(AnimationUtil.initListItemAnim(mThis));
                    }

                    // The adapter gets the full list every time, not only the new page.
                    adapter.setDatas(datas);
                    adapter.notifyDataSetChanged();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }


    /**
     * Reload driven by a filter change. It resets pageNum to 1 and turns pull-up back on, because
     * an earlier short page may have turned it off. With no network it only stops the refresh
     * indicator and shows a toast.
     */
    @Override
    public void onRefresh(boolean isShowLoading) {
        if (NetworUtil.isNetworkEnable()) {
            xListView.setPullLoadEnable(true);
            pageNum = 1;
            getData(isShowLoading);
            xListView.setRefreshTime(DateUtils.getDate(System.currentTimeMillis(), DateUtils.timeformatYMDHMS));
        } else {
            xListView.stopRefresh(true);
            ToastUtil.showSecurity(getResources().getString(R.string.no_network));
        }
    }

    /**
     * Pull-down entry from XListView; behaves like onRefresh(true).
     */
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

    /**
     * Requests the next page without the dialog; getData's onError takes pageNum back if it fails.
     */
    @Override
    public void onLoadMore() {
        if (NetworUtil.isNetworkEnable()) {
            pageNum += 1;
            getData(false);
        } else {
            xListView.stopLoadMore();
            ToastUtil.showSecurity(getResources().getString(R.string.no_network));
        }
    }

    /**
     * Swaps the list for the hint only on page 1, so an empty or failed later page keeps the rows
     * already loaded. A null or empty message falls back to the generic request-failure text.
     */
    public void setNodataHint(String error) {
        if (pageNum != 1)
            return;
        String msg = error != null && !error.isEmpty() ? error : AppUtil.getRessString(R.string.error_Requestfali);
        mNoDataHint.setVisibility(View.VISIBLE);
        mNoDataText.setText(msg);
        xListView.setVisibility(View.GONE);
        mNoDataReload.setVisibility(View.VISIBLE);
    }


    //关闭侧滑
    public void closeMenu() {
        // Closes the end-side drawer; this call closes it from code, since swiping is locked.
        mDrawer.closeDrawer(Gravity.END);
    }

    /**
     * Opens the drawer from code even though initSideMenu locked it closed, because that lock
     * blocks only the swipe.
     */
    public void openMenu() {
        mDrawer.openDrawer(Gravity.END);
    }

    /**
     * Layout inflated for this screen; findview looks up its views.
     */
    @Override
    public int setview() {
        return R.layout.activity_qa_apply;
    }

    /**
     * Disposes the search subscription before the base teardown, so no debounced text can start a
     * request afterwards.
     */
    @Override
    public void onDestroy() {
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        super.onDestroy();
    }
}
