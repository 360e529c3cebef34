/*
 * Shows a paged, filterable list of QA tasks in the cause-analysis view, and a floating button
 * opens the analysis edit screen. Filter values live in fields: mold, section, status, analysis
 * users, responsible users, time range and search keyword. Mold, section, status, analysis-user
 * and keyword changes each end in onRefresh, which resets to page 1 and has getData build a
 * BeanQATaskList from the current fields and post it. Mold and section are picked in a locked
 * right-hand drawer filled by paged requests; its selection state is shared with the static
 * SideConstant store under keys this screen reassigns on each resume. Time range and responsible
 * user are set in a top-side panel, and confirming that panel reloads the list.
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
import com.renvibex.moldyun.main.qa.bean.BeanQaAdmin;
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
 * QA异常原因分析列表
 */

public class QACauseAnalysisActivity extends BaseActivity implements XListView.IXListViewListener{
    /**
     * Set to this in init and used as the Context and listener in the callbacks below.
     */
    private QACauseAnalysisActivity mThis;
    /**
     * Subscription to the debounced search stream; it is disposed in onDestroy so typing no longer
     * triggers reloads after the screen is gone.
     */
    private Disposable searchDisposable;
    private ImageView mIv_back;
    private TextView mTitle;
    private ImageView mSearchIcon;
    private ImageView mScreen;
    private ImageView mSearchDelete;
    public RelativeLayout mSearchRoot;
    public EditText mSearchInput;
    private LinearLayout mMoldNo;  //模具编号
    private LinearLayout mUser;    //分析人
    private LinearLayout mSection;    //责任部门
    private LinearLayout mStatus;   //状态
    private TextView mMoldNoTv;
    private TextView mUserTv;
    private TextView mStatusTv;
    private TextView mSectionTv;
    private ScrollImageView fab;
    private OptionsPickerView mPvStatus;
    private List<BeanData> mPvStatusData;
    private XListView xListView;
    private QATaskAdapter adapter;
    private List<BeanQATaskListALS.DataBean> datas;
    private TopSideLineLayout topSide;
    //筛选
    private String currKey = "";
    /**
     * Keys naming the mold and section selections, both in seleSide and in the SideConstant store,
     * where they are registered as KEY_ONE and KEY_TWO.
     */
    private String keyMoldNo = "MoldNoKey";
    private String keySection = "SectionKey";
    //侧滑
    public SideMenuParam mMenuparam;
    public RelativeLayout mNoDataHint;
    public LinearLayout mNavigationView;
    private String keyWord = "";   //搜索关键字
    private String sideKeyWord = ""; //侧滑查询关键字
    /**
     * Drawer list paging: the page starts at 1 and is reset on drawer refresh, drawer search,
     * opening from the filter bar and closing; a page holds up to 500 rows.
     */
    private int sidePageNum = 1;
    private int sidePageSize = 500;
    private DrawerLayout mDrawer;
    private TextView mNoDataText;//hint文本内容
    private TextView mNoDataReload;//hint重新加载
    /**
     * Last confirmed drawer selection per key; getMoldNo and getSection use it to keep the
     * selected row listed first on page 1.
     */
    private Map<String, SideSearchData> seleSide;
    /**
     * Keys under which the top-side panel keeps the chosen time range and responsible users in
     * SideConstant.
     */
    private String dateTimeKey = "qamCauseAnalysisTimeKey";
    private String responsibleUserKey = "qamCauseAnalysisResponsibleUser";//责任人
    /**
     * Assigned by the option listener when the responsible-user row is tapped, which happens
     * before request 10 can return.
     */
    private TextView responsibleUserTopSideTv;
    // 基础数据
    private TopSideMenuLayout sideMenuLayout;
    private List<SideMenuData> menuDataList;
    public List<SideSearchData> sideDataList;
    public SideCommonLayout mSideView;//筛选
    //查询一些参数
    private TaskUserParam param;
    private TaskUserParam responsibleUserParam;
    /**
     * Main list paging: 15 rows per page; pageNum is 1 after every refresh and grows by one with
     * each load-more.
     */
    private int pageSize = 15;//分页数据量
    private int pageNum = 1;//分页数
    private String moldNoName = "";
    /**
     * 0 means no mold filter, and getData then sends null instead of the id; sectionId follows the
     * same rule.
     */
    private long moldNoId = 0;  //模具ID(筛选列表请求)
    private String sectionName = "";
    private long sectionId = 0;  //责任部门ID(筛选列表请求)
    /**
     * Holds a QamEnum.QAStatus code; the ALL code is sent as null, so no status filter applies.
     */
    private int statusId;  //QA状态ID
    private String startTime;  //查询开始时间
    private String endTime;  //查询结束时间
    /**
     * Picker styling read from a bundled JSON file in init; it stays null unless the parsed file
     * has data, and initStatus passes it as it is.
     */
    public BeanOptions.DataBean options;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 4 is used both by the analysis-user picker and by the floating button's
        // edit screen, so the result code picks the branch: the user-picker result updates the
        // user filter, and result 11 reloads page 1 with the loading dialog.
        if (requestCode == 4 && resultCode == Global.IT_RESULT_ReturnTaskeUser_CODE) {
            if(data != null){
                param = (TaskUserParam)data.getSerializableExtra("paramObject");
                setApplyUserParam();
            }
        }else if (requestCode == 10 && resultCode == Global.IT_RESULT_ReturnTaskeUser_CODE) {
            // Request 10 is started only from the responsible-user row of the top-side panel.
            responsibleUserParam = (TaskUserParam)data.getSerializableExtra("paramObject");
            setrResponsibleUserParam();
        }else if (requestCode == 4 && resultCode == 11) {
            onRefresh(true);
        }
    }

    /**
     * Reloads page 1 without the loading dialog, then shows the picked names, or the default label
     * when no parameter came back. getData reads param while building its request, so the new
     * selection is already part of this reload.
     */
    public void setApplyUserParam() {
        onRefresh(false);
        if (param != null) {     //选择人员参数类
            mUserTv.setText(param.getSeleNameRemoveTrim());
        } else {
            mUserTv.setText(AppUtil.getRessString(R.string.qam_causeAnalysis_user));
        }
    }

    /**
     * Replaces this key's entry in SideConstant with the new picks so getCondition sees them;
     * nothing is reloaded here, and responsibleUserParam is sent on the next reload, such as the
     * one from confirming the panel.
     */
    public void setrResponsibleUserParam() {
        SideConstant.removeSideOneData(responsibleUserKey);
        if (responsibleUserParam != null) {     //选择人员参数类
            responsibleUserTopSideTv.setText(responsibleUserParam.getSeleNameRemoveTrim());
            //添加数据
            SideConstant.reducingData(responsibleUserKey,
                    responsibleUserParam.getSeleId(SideConstant.ID_MARK), "",
                    responsibleUserParam.getSeleNameRemoveTrim());
        } else {
            // With no picks the row shows empty text, and since the old entry was removed above,
            // nothing is stored under the key.
            responsibleUserTopSideTv.setText("");
        }
    }

    @Override
    public int setview() {
        return R.layout.activity_qa_cause_analysis;
    }

    @Override
    public void findview() {
        mIv_back = (ImageView) findViewById(R.id.iv_back);
        mTitle = (TextView) findViewById(R.id.title_name);
        mScreen = (ImageView) findViewById(R.id.iv_title_right_search);
        mSearchRoot = (RelativeLayout) findViewById(R.id.search_icon_root);
        mSearchIcon = (ImageView) findViewById(R.id.search_icon);
        mSearchInput = (EditText) findViewById(R.id.search_input);
        mSearchDelete = (ImageView) findViewById(R.id.search_delete);
        mMoldNo = (LinearLayout) findViewById(R.id.qa_causeAnalysisM_MoldNo);
        mUser = (LinearLayout) findViewById(R.id.qa_causeAnalysisM_user);
        mSection = (LinearLayout) findViewById(R.id.qa_causeAnalysisM_section);
        mStatus = (LinearLayout) findViewById(R.id.qa_causeAnalysisM_Status);
        mMoldNoTv = (TextView) findViewById(R.id.qa_causeAnalysisM_moldNo_tv);
        mUserTv = (TextView) findViewById(R.id.qa_causeAnalysisM_user_tv);
        mSectionTv = (TextView) findViewById(R.id.qa_causeAnalysisM_section_tv);
        mStatusTv = (TextView) findViewById(R.id.qa_causeAnalysisM_Status_tv);
        fab = (ScrollImageView) findViewById(R.id.qa_causeAnalysisM_fab);
        xListView = (XListView) findViewById(R.id.qa_causeAnalysisM_list);
        topSide = (TopSideLineLayout) findViewById(R.id.qam_topSide);
        mNoDataHint = (RelativeLayout) findViewById(R.id.include_hint);
        mNoDataText = (TextView) findViewById(R.id.include_text);
        mNoDataReload = (TextView) findViewById(R.id.include_reload);
        mDrawer = (DrawerLayout) findViewById(R.id.sideMenu_drawer);
        mNavigationView = (LinearLayout) findViewById(R.id.sideMenu_container);
    }

    @Override
    public void init() {
        // mThis has to be set before the adapter and the listeners use it.
        mThis = this;
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mSearchInput.setHint(R.string.qam_apply_search_hint);
        mTitle.setText(R.string.qam_QACause_Title);
        mSearchRoot.setBackgroundResource(R.color.white);
        mScreen.setImageResource(R.mipmap.nav_ic_screen);
        mScreen.setVisibility(View.VISIBLE);
        datas = new ArrayList<>();
        adapter = new QATaskAdapter(mThis);
        // The adapter draws rows in the cause-analysis mode, and getData sends the same enum code
        // as requestSource.
        adapter.setType(QamEnum.QaUIType.异常原因分析);
        xListView.setAdapter(adapter);
        // The analysis-user filter is shown only to QA admins; getQaAdmin can change this after
        // the first load.
        mUser.setVisibility(Global.QA_IS_QA_ADMIN ? View.VISIBLE : View.GONE);
        //初始化侧滑菜单
        initSideMenu();
        //筛选数据
        BeanOptions option = FastJsonUtils.getLocalSingleBean(this, "op_audit_cycle_style.json",BeanOptions.class);
        // options stays null unless the parsed file holds data.
        if (option != null && option.getData() != null) {
            options = option.getData();
        }
        initPublishSubject();
        initTopSide();
        // Starts with no status filter, because getData maps ALL to null.
        statusId = QamEnum.QAStatus.ALL.getCode();
    }



    /**
     * 初始化侧滑菜单
     */
    private void initSideMenu() {
        // The isYmbols flag set here is passed to SideConstant.getSideConstantId when the drawer
        // closes.
        mMenuparam = new SideMenuParam().setYmbols(false);
        sideDataList = new ArrayList<>();
        // Clears the shared static SideConstant state before this screen stores its selections
        // there.
        SideConstant.clearKeyValue();
        SideConstant.clearSpecifyData(1, 10);
        // Swiping cannot open the drawer; it opens only through openMenu once a list has loaded
        // with isOpen true.
        mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED,
                Gravity.RIGHT);
        mSideView = new SideCommonLayout(this, mMenuparam,
                SideCommonLayout.VERTICAL);
        // Only one row can be checked, which matches the single id the mold and section filters
        // send.
        mSideView.setCheckMaxNum(1);
        mSideView.setDrawerCloseHintKB(true);
        mSideView.setDrawerListener(mDrawer);
        mSideView.setLab(false);
        mNavigationView.addView(mSideView);
        seleSide = new HashMap<>();
    }

    /**
     * 初始化topSide
     */
    private void initTopSide() {
        {
            // Top-side panel with two rows, apply time and responsible user; each row's titleId is
            // the key under which SideConstant keeps its chosen value.
            sideMenuLayout = new TopSideMenuLayout(mThis, SideMenuLayout.TOP);
            //添加到控件中
            topSide.intView(sideMenuLayout);
            menuDataList = new ArrayList<>();
            SideConstant.clearSpecifyData(1, 10);
            {
                SideMenuData menuData = new SideMenuData();
                menuData.setTitle(AppUtil.getRessString(R.string.qam_apply_time));
                menuData.setIsListener(false);
                menuData.setWeights(new int[]{2, 8});
                menuData.setTitleId(dateTimeKey);
                // KEY_THREE and KEY_FOUR point the shared store at this screen's keys; onResume
                // assigns them again.
                SideConstant.KEY_THREE = dateTimeKey;
                menuData.setViewType(1002);
                menuDataList.add(menuData);
            }
            {//责任人
                SideMenuData menuData = new SideMenuData();
                menuData.setTitle(AppUtil.getRessString(R.string.qam_apply_responsibleUser));
                menuData.setIsListener(false);
                menuData.setWeights(new int[]{2, 8});
                menuData.setTitleId(responsibleUserKey);
                SideConstant.KEY_FOUR = responsibleUserKey;
                menuData.setViewType(1004);
                menuDataList.add(menuData);
            }
            //设置菜单数据
            sideMenuLayout.setSideMenuData(menuDataList);
        }
    }

    @Override
    public void onResume() {
        // The SideConstant keys are static fields, so another screen can change them; assigning
        // all four on every resume keeps the drawer and top-side panel working on this screen's
        // keys.
        super.onResume();
        //侧滑筛选页面需要用到
        SideConstant.KEY_ONE = keyMoldNo;
        SideConstant.KEY_TWO = keySection;
        SideConstant.KEY_THREE = dateTimeKey;
        SideConstant.KEY_FOUR = responsibleUserKey;
    }

    @Override
    public void setEvents() {
        // Both pull gestures start enabled; getData turns load-more off once a page comes back
        // short.
        xListView.setPullRefreshEnable(true);
        xListView.setPullLoadEnable(true);
        xListView.setXListViewListener(mThis);
        mIv_back.setOnClickListener(v -> mThis.finish());
        fab.setOnClickListener(v -> {
            // The edit screen shares request code 4 with the user picker; onActivityResult reloads
            // the list when it returns result 11.
            startActivityForResult(new Intent(mThis, QaCauseAnalysisEditActivity.class),
                    4);
        });
        // The screen button toggles the top-side panel: the first tap opens it and shows the
        // confirm icon, and a tap while it is open applies it through getCondition.
        mScreen.setOnClickListener(v -> {
            //筛选
            if(topSide.getVisibility()==View.VISIBLE){
                getCondition();
            }else{
                mScreen.setImageResource(R.mipmap.nav_ic_confirm);
                topSide.showTopSide();
            }
        });
        // Only the responsible-user row is handled; its view is kept so setrResponsibleUserParam
        // can write the names back, and any current picks are passed to the picker.
        sideMenuLayout.setOutSideOptionListener((key, view) -> {
            if (responsibleUserKey.equals(key)) {//责任人
                responsibleUserTopSideTv = (TextView) view;
                Intent intent1 = new Intent(mThis, TaskUserActivity.class);
                if (responsibleUserParam != null)
                    intent1.putExtra("paramObject", responsibleUserParam);
                startActivityForResult(intent1, 10);
            }
        });
        //输入框监听事件 防抖
        mSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                subject.onNext(s.toString());//防抖
            }
        });
        // Only the last text after 500 ms without typing gets through, delivered on the main
        // thread; for example, three letters typed quickly produce one reload carrying all three.
        searchDisposable = subject.debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        keyWord = (String) o;
                        onRefresh(false);
                    }
                });
        mMoldNo.setOnClickListener(v -> {
            // true starts from drawer page 1, shows the loading dialog and opens the drawer once
            // the data arrives.
            getMoldNo(true);
        });
        mUser.setOnClickListener(v -> {
            Intent intent = new Intent(mThis, TaskUserActivity.class);
            if (param != null) {
                intent.putExtra("paramObject", param);
            }
            startActivityForResult(intent, 4);
        });
        mSection.setOnClickListener(v -> {
            getSection(true);
        });
        mStatus.setOnClickListener(v -> initStatus(mStatus));
        //侧滑菜单的监听
        mSideView.setRefreshLoad((function, menuName, keyWord) -> {
            if (function == mSideView.REFRESH) {
                sidePageNum = 1;
            } else if (function == mSideView.LOAD) {
                sidePageNum++;
            } else if (function == mSideView.RETRIEVE) {
                sideKeyWord = keyWord;
                sidePageNum = 1;
            }
            if (currKey.equals(keyMoldNo)) {
                getMoldNo(false);
            }else if(currKey.equals(keySection)){
                getSection(false);
            }
        });
        mSideView.setCloseMenuCallBack(confirm -> {
            // On confirm, the current key's ids and names are read from SideConstant, null
            // becoming empty, and applied through setSideData; confirmed or not, the search text
            // and page are reset so the next open starts at page 1 unfiltered.
            if (confirm) {
                String names = SideConstant.getSideConstantName(currKey, mMenuparam.isRemovePlaceholder());
                String ids = SideConstant.getSideConstantId(currKey, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
                setSideData(ids == null ? "" : ids, names == null ? "" : names);
            }
            sideKeyWord = "";
            sidePageNum = 1;
            closeMenu();
        });
    }

    @Override
    protected void loadDown() {
        // The first load shows the loading dialog, and the admin check runs alongside it and may
        // reveal the user filter.
        getData(true);
        //获取QA管理员
        getQaAdmin();
    }
    private void getQaAdmin(){
        // Updates the global admin flag and the user filter's visibility only when the server's
        // answer differs; a failed request keeps the cached value.
        BeanQaAdmin bean = new BeanQaAdmin();
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onResponse(String json) {
                try {
                    if (FastJsonUtils.getIntCode(json) == Global.JSON_NET_SUCC) {
                        boolean data = FastJsonUtils.getBooleanMessage("data", json);
                        if(Global.QA_IS_QA_ADMIN!=data){
                            Global.QA_IS_QA_ADMIN = data;
                            mUser.setVisibility(Global.QA_IS_QA_ADMIN ? View.VISIBLE : View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String tip) {
            }
        });
    }
    /**
     * 筛选
     */
    private void getCondition() {
        topSide.dismissTopSide();
        // Both values are read without symbols and with placeholders removed; if either one is
        // set, the screen icon switches to its selected form.
        String dateTime = SideConstant.getSideConstantId(dateTimeKey, false, true);
        String use = SideConstant.getSideConstantId(responsibleUserKey,false,true);
        topSide.dismissTopSide();
        if (StringUtil.isNotNUllEmpty(dateTime)||StringUtil.isNotNUllEmpty(use)) {
            mScreen.setImageResource(R.mipmap.nav_ic_screen_selected);
        } else {
            mScreen.setImageResource(R.mipmap.nav_ic_screen);
        }
        // A time value of the form start~end splits into two parts; anything else, including an
        // empty value, clears both bounds so no time range is sent.
        String[] str = StringUtil.StringSubset(dateTime, "~");
        if (str != null && str.length == 2) {
            startTime = str[0];
            endTime = str[1];
        } else {
            startTime = "";
            endTime = "";
        }
        // Reloads page 1 without the loading dialog.
        onRefresh(false);
    }
    /**
     * 保存侧滑菜单的值
     */
    private void setSideData(String id, String name) {
        // An empty id removes the key's entry, so a cleared selection is no longer pinned at the
        // top of the drawer list.
        if (StringUtil.isNotNUllEmpty(id)) {
            SideSearchData bean = new SideSearchData();
            bean.setId(id);
            bean.setKey(currKey);
            bean.setName(name);
            seleSide.put(currKey, bean);
        } else {
            seleSide.remove(currKey);
        }
        if (keyMoldNo.equals(currKey)) {
            // Picking the mold already in use returns before any reload, as with moldNoId 42 and
            // id "42"; seleSide has already been updated above.
            if(id.equals(moldNoId+"")){
                return;
            }
            moldNoId = StringUtil.stringToLong(id);
            moldNoName = name;
            // An empty name, as after clearing, puts the default label back.
            if (moldNoName.isEmpty()) {
                mMoldNoTv.setText(R.string.qam_apply_moldNo);
            } else {
                mMoldNoTv.setText(name);
            }
        } else if (keySection.equals(currKey)) {
            if(id.equals(sectionId+"")){
                return;
            }
            sectionId = StringUtil.stringToLong(id);
            sectionName = name;
            if (sectionName.isEmpty()) {
                mSectionTv.setText(R.string.qam_apply_section);
            } else {
                mSectionTv.setText(name);
            }
        }
        // Reloads page 1 with the loading dialog.
        onRefresh(true);
    }

    //获取模具编号
    private void getMoldNo(boolean isOpen) {
        // Drops whatever is stored under KEY_ONE and stores the current mold again so the drawer
        // can mark it; with mold id 0 nothing is stored.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_ONE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_ONE);
        }
        if (moldNoId != 0) {
            SideConstant.reducingData(keyMoldNo, (moldNoId + ""), "", moldNoName);
        }
        currKey = keyMoldNo;
        BeanMoldNo bean = new BeanMoldNo();
        // A folderId that parses to 0 is sent as null.
        if (StringUtil.stringToLong(bean.folderId) == 0) {
            bean.folderId = null;
        }
        bean.moldNo = sideKeyWord;
        // Opening from the filter bar always starts at page 1 with the dialog; drawer paging calls
        // pass false and keep sidePageNum.
        if (isOpen) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        if (sidePageNum == 1) {
            mSideView.setPullRefreshEnable(true);
        }
        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onResponse(String json) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(json) == Global.JSON_NET_SUCC) {
                        BeanMoldNoALS moldNoALS = FastJsonUtils.getSingleBean(json, BeanMoldNoALS.class);
                        if (moldNoALS != null
                                && moldNoALS.getData() != null) {
                            // Page 1 replaces the drawer list and turns load-more back on.
                            if (sideDataList != null && sidePageNum == 1) {
                                mSideView.stopRefresh(true);
                                mSideView.setPullLoadEnable(true);
                                sideDataList.clear();
                            }
                            // Load-more stays on only when exactly 500 rows arrive; 320 rows or 0
                            // rows mark the last page, and more than 500 also turns it off.
                            if ((moldNoALS.getData().size() < sidePageSize)
                                    && (moldNoALS.getData().size() > 0)) {
                                mSideView.setPullLoadEnable(false);
                            } else if (moldNoALS.getData().size() == 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (moldNoALS.getData().size() > sidePageSize) {
                                mSideView.setPullLoadEnable(false);
                            }
                            List<SideSearchData> tempList =
                                    AnnotationUtils.copyList(moldNoALS.getData());
                            if (tempList != null) {
                                // On page 1 of an unsearched list, a confirmed selection that the
                                // page lacks is listed first so it stays visible. If it later
                                // arrives on another page, it was not on page 1, so index 0 holds
                                // the pinned copy and is removed to avoid showing it twice. The
                                // match uses contains, so it depends on SideSearchData equality.
                                SideSearchData bean = seleSide.get(currKey);
                                if (bean != null) {//初次进来和 不是搜索不包含的情况下添加数据
                                    if ((sidePageNum == 1) && sideKeyWord.isEmpty() && !tempList.contains(bean)) {
                                        sideDataList.add(bean);
                                    } else if ((sidePageNum != 1) && sideKeyWord.isEmpty() && tempList.contains(bean)) {
                                        sideDataList.remove(0);
                                    }
                                }
                                sideDataList.addAll(tempList);
                                mSideView.setMenuDataListSupportRefresh(sideDataList);
                                // The drawer opens only for the first load from the filter bar,
                                // not for paging.
                                if (isOpen) {
                                    openMenu();
                                }
                            }
                        }
                    }
                    // Reached for success and error codes alike, so the drawer's indicators stop
                    // after any parsed response.
                    mSideView.stopRefresh(true);
                    mSideView.stopLoadMore();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String tip) {
                DialogManger.dismissLoadingDialog();
                // A failed first page stops the refresh as failed; on later pages only load-more
                // stops.
                if (sidePageNum == 1) {
                    mSideView.stopRefresh(false);
                } else {
                    mSideView.stopLoadMore();
                }
            }
        });
    }

    //责任部门
    private void getSection(boolean isOpen) {
        // Same flow as getMoldNo, but for the responsibility section list, and here the page
        // number and size go into the request.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_TWO)) {
            SideConstant.removeSideOneData(SideConstant.KEY_TWO);
        }
        if (sectionId != 0) {
            SideConstant.reducingData(keySection, (sectionId + ""), "", sectionName);
        }
        currKey = keySection;
        BeanSection beanSection = new BeanSection();
        beanSection.sectionName = sideKeyWord;
        if (isOpen) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        beanSection.pageNum = sidePageNum;
        beanSection.pageSize = sidePageSize;
        if (sidePageNum == 1) {
            mSideView.setPullRefreshEnable(true);
        }
        Vollytools.getInstance(this).JsonPost(beanSection, new MyCallback<String>() {
            @Override
            public void onResponse(String json) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(json) == Global.JSON_NET_SUCC) {
                        BeanSectionALS sectionALS = FastJsonUtils.getSingleBean(json, BeanSectionALS.class);
                        if (sectionALS != null
                                && sectionALS.getData() != null) {
                            // Same paging rules as the mold list: page 1 replaces the list, and
                            // only exactly 500 rows keep load-more on.
                            if (sideDataList != null && sidePageNum == 1) {
                                mSideView.stopRefresh(true);
                                mSideView.setPullLoadEnable(true);
                                sideDataList.clear();
                            }
                            if ((sectionALS.getData().size() < sidePageSize)
                                    && (sectionALS.getData().size() > 0)) {
                                mSideView.setPullLoadEnable(false);
                            } else if (sectionALS.getData().size() == 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (sectionALS.getData().size() > sidePageSize) {
                                mSideView.setPullLoadEnable(false);
                            }
                            List<SideSearchData> tempList =
                                    AnnotationUtils.copyList(sectionALS.getData());
                            if (tempList != null) {
                                // Keeps the confirmed section listed first on page 1 and drops
                                // that pinned copy if it turns up on a later page.
                                SideSearchData bean = seleSide.get(currKey);
                                if (bean != null) {//初次进来和 不是搜索不包含的情况下添加数据
                                    if ((sidePageNum == 1) && sideKeyWord.isEmpty() && !tempList.contains(bean)) {
                                        sideDataList.add(bean);
                                    } else if ((sidePageNum != 1) && sideKeyWord.isEmpty() && tempList.contains(bean)) {
                                        sideDataList.remove(0);
                                    }
                                }
                                sideDataList.addAll(tempList);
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

            @Override
            public void onError(int code, String tip) {
                DialogManger.dismissLoadingDialog();
                if (sidePageNum == 1) {
                    mSideView.stopRefresh(false);
                } else {
                    mSideView.stopLoadMore();
                }
            }
        });
    }

    //状态
    private void initStatus(View v) {
        // The status items and the picker are built once and reused on later taps.
        if (mPvStatusData == null) {
            mPvStatusData = QamEnum.QAStatus.getQAStatus();
        }
        if (mPvStatusData == null) {
            return;
        }
        if (options != null) {
            options.setTitleText("");
        }
        if (mPvStatus == null) {
            mPvStatus = PickerDialog.initOneOptionPicker(this, options, mPvStatusData, result -> {
                // The result holds the label at index 0 and the status code as text at index 1; a
                // null or shorter result keeps the old status but still reloads.
                if (result != null && result.size() > 1) {
                    //更新所选状态
                    statusId = Integer.parseInt(result.get(1));
                    mStatusTv.setText(result.get(0));
                    // ALL shows the generic status label instead of the item's own text.
                    if(statusId==QamEnum.QAStatus.ALL.getCode()){
                        mStatusTv.setText(R.string.qam_apply_status);
                    }
                }
                onRefresh(true);
            });
        }
        if (mPvStatus != null) {
            mPvStatus.show(v);
        }
    }

    private void getData(boolean isOpen) {
        // Builds the request from the current filter fields: zero ids and the ALL status become
        // null, and no picked users become an empty string.
        BeanQATaskList bean = new BeanQATaskList();
        bean.pageNum = pageNum;
        bean.pageSize = pageSize;
        bean.moldId = moldNoId == 0 ? null : moldNoId;
        bean.keyWordApp = keyWord;
        bean.applyTimeStart = startTime;
        bean.applyTimeEnd = endTime;
        bean.analysisStatus = statusId == QamEnum.QAStatus.ALL.getCode() ?null: statusId;
        bean.responsibilitySectionIds = sectionId == 0 ? null : sectionId;
        // Picked user ids are joined with commas.
        bean.analysisUserIds = param == null ? "" : param.getSeleId(",");
        bean.responsibilityUserIds = responsibleUserParam == null ? "" : responsibleUserParam.getSeleId(",");
        bean.requestSource = QamEnum.QaUIType.异常原因分析.getCode();
        // isOpen shows the loading dialog and, on page 1, also plays the list animation.
        if (isOpen) {
            DialogManger.showLoadingDialog(mThis);
        }
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {

            //请求错误 回调方法
            @Override
            public void onError(int code, String tip) {
                DialogManger.dismissLoadingDialog();
                // Only a failed first page stops the refresh indicator with a failure state. A
                // failed later page is stepped back so the retry asks for it again.
                if (pageNum == 1) {
                    xListView.stopRefresh(false);
                } else {
                    pageNum--;
                    xListView.stopLoadMore();
                }
            }

            //请求成功 回调方法
            @Override
            public void onResponse(String json) {
                try {
                    DialogManger.dismissLoadingDialog();
                    if (FastJsonUtils.getIntCode(json) == Global.JSON_NET_SUCC) {
                        //解析数据
                        BeanQATaskListALS beanTaskPublishListALS = FastJsonUtils.getSingleBean(json, BeanQATaskListALS.class);
                        if (beanTaskPublishListALS != null && beanTaskPublishListALS.getData() != null) {
                            // Page 1 replaces the rows; later pages append to them.
                            if (pageNum == 1) {
                                xListView.stopRefresh(true);
                                datas.clear();
                            }
                            // With pageSize 15, 15 or more rows append and keep load-more on, 1 to
                            // 14 rows append and turn it off, and 0 rows turn it off and, on page
                            // 1 only, show the no-more-data hint.
                            if (beanTaskPublishListALS.getData().size() >= pageSize) {
                                datas.addAll(beanTaskPublishListALS.getData());
                            } else if (beanTaskPublishListALS.getData().size() > 0 && beanTaskPublishListALS.getData().size() < pageSize) {
                                datas.addAll(beanTaskPublishListALS.getData());
                                xListView.setPullLoadEnable(false);
                            } else if (beanTaskPublishListALS.getData().size() == 0) {
                                xListView.setPullLoadEnable(false);
                                setNodataHint(getResources().getString(R.string.no_more_data));
                            }
                        } else {
                            setNodataHint(getResources().getString(R.string.no_more_data));
                        }
                    } else {
                        // For a server error code, its message goes to the hint, which falls back
                        // to the request-failed text when it is empty.
                        String msg = FastJsonUtils.getStringMessage(json);
                        setNodataHint(msg);
                    }
                    xListView.stopRefresh(true);
                    xListView.stopLoadMore();
                    // The list comes back into view once any rows exist, undoing a hint shown
                    // earlier.
                    if (datas != null && datas.size() > 0) {
                        xListView.setVisibility(View.VISIBLE);
                        mNoDataHint.setVisibility(View.GONE);
                    }
                    if (pageNum == 1 && isOpen) {
                        xListView.setLayoutAnimation(AnimationUtil.initListItemAnim(mThis));
                    }
                    // The adapter is handed the same datas list each time and then told to redraw.
                    adapter.setDatas(datas);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();//异常捕获机制
                }
            }
        });
    }
    @Override
    public void onRefresh(boolean isLoadPage) {
        // Re-enables load-more and resets to page 1 before fetching; without network only the
        // refresh indicator stops and a toast appears. isLoadPage chooses whether the loading
        // dialog and list animation appear.
        if (NetworUtil.isNetworkEnable()) {
            xListView.setPullLoadEnable(true);
            pageNum = 1;
            getData(isLoadPage);
            xListView.setRefreshTime(DateUtils.getDate(System.currentTimeMillis(), DateUtils.timeformatYMDHMS));
        } else {
            xListView.stopRefresh(true);
            ToastUtil.showSecurity(getResources().getString(R.string.no_network));
        }
    }
    @Override
    public void onRefresh() {
        // This form, used by the pull-to-refresh listener, always asks for the loading dialog.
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
            // pageNum is raised before the request, and a failed request lowers it again in
            // getData's onError.
            pageNum++;
            getData(false);
        } else {
            xListView.stopLoadMore();
            ToastUtil.showSecurity(getResources().getString(R.string.no_network));
        }
    }

    public void setNodataHint(String msg) {
        // Only an empty or failed first page replaces the list with the hint; later pages keep
        // showing the rows already loaded.
        if (pageNum != 1) {
            return;
        }
        if ((msg == null) || msg.isEmpty()) {
            msg = AppUtil.getRessString(R.string.error_Requestfali);
        }
        mNoDataHint.setVisibility(View.VISIBLE);
        mNoDataText.setText(msg);
        xListView.setVisibility(View.GONE);
        mNoDataReload.setVisibility(View.VISIBLE);
    }

    /**
     * 右侧菜单栏，关闭侧滑菜单
     */
    public void closeMenu() {
        // Closes the drawer, which can only be opened from code while its lock mode is closed.
        mDrawer.closeDrawer(Gravity.END | Gravity.RIGHT);
    }

    /**
     * 右侧菜单栏，打开侧滑菜单
     */
    public void openMenu() {
        mDrawer.openDrawer(Gravity.END | Gravity.RIGHT);
    }

    @Override
    public void onDestroy() {
        if (searchDisposable != null) {
            // Disposing keeps the debounced search from reloading a destroyed screen.
            searchDisposable.dispose();
        }
        super.onDestroy();
    }
}
