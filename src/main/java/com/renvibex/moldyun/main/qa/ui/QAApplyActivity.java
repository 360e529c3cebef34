/*
 * Shows a paged, pull-to-refresh list of quality requests and lets the user narrow it by mold,
 * section, status, creator, application time range and responsible user. Filters come from three
 * places: a right-hand drawer (SideCommonLayout) that pages through mold or section results, a top
 * slide-down panel (TopSideMenuLayout) with the date range and responsible user, and pickers or
 * other activities whose results arrive in onActivityResult. Most filter changes end in onRefresh,
 * which resets pageNum to 1 and calls getData; getData posts a BeanQATaskList built from the
 * current filter fields and fills the adapter. Drawer and top-panel selections pass through the
 * static SideConstant keys and values, which onResume points back at this screen's keys.
 * Search-box text is debounced by 500 ms before it triggers a reload.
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
 * @detail: 品质申请
 */
public class QAApplyActivity extends BaseActivity implements XListView.IXListViewListener {
    /**
     * Alias for this activity, assigned in init, so lambdas and anonymous callbacks can pass the
     * activity as Context or listener.
     */
    private QAApplyActivity mThis;
    /**
     * Subscription to the debounced search stream; onDestroy disposes it so no search callback
     * runs after the activity is gone.
     */
    private Disposable searchDisposable;
    private ImageView mIv_back;
    private ImageView mSearchDelete;
    private ImageView mSearchIcon;
    private TextView mTitle;
    private ImageView mScreen;
    private ScrollImageView fab;
    public RelativeLayout mSearchRoot;
    public EditText mSearchInput;
    private XListView xListView;
    private QATaskAdapter adapter;
    /**
     * Rows gathered across pages: a page-1 response clears it, later pages append to it, and the
     * whole list is handed to the adapter after each response.
     */
    private List<BeanQATaskListALS.DataBean> datas;
    private LinearLayout mMoldNo;
    private LinearLayout mUser;
    private LinearLayout mSection;
    private LinearLayout mStatus;
    private TextView mMoldNoTv;
    private TextView mUserTv;
    private TextView mSectionTv;
    private TopSideLineLayout topSide;
    private TextView mStatusTv;
    /*抽屉*/
    public SideMenuParam mMenuparam;
    private DrawerLayout mDrawer;
    public LinearLayout mNavigationView;
    public SideCommonLayout mSideView;
    public List<SideSearchData> sideDataList;
    /**
     * Picker style read from the local asset op_audit_cycle_style.json in init; stays null if that
     * file yields no data, and initStatus then passes null to the picker.
     */
    public BeanOptions.DataBean options;
    /**
     * Names the drawer list that is currently loaded (keyMoldNo or keySection); set by getMoldNo
     * and getSection, then read by the drawer's refresh and close callbacks to route results. It
     * is empty until the first drawer opens.
     */
    private String currKey = "";
    private String keyMoldNo = "MoldNoKey";
    private String keySection = "SectionKey";
    /**
     * Debounced text of the main search box, sent as keyWordApp.
     */
    private String keyWord = "";
    /**
     * Search text typed inside the drawer; the close callback resets it to "" so the next drawer
     * opens unfiltered.
     */
    private String sideKeyWord = "";
    /**
     * Last confirmed drawer choice per key, used to keep the chosen item visible at the top of the
     * drawer's first page.
     */
    private Map<String, SideSearchData> seleSide;
    /**
     * Drawer paging, kept apart from the main list's pageNum/pageSize.
     */
    private int sidePageNum = 1;
    private int sidePageSize = 20;
    /*顶部侧滑*/
    private String dateTimeKey = "qamApplyTimeKey";
    private String responsibleUserKey = "qamApplyresponsibleUser";
    private TopSideMenuLayout sideMenuLayout;
    private List<SideMenuData> menuDataList;
    private TextView responsibleUserTopSideTv;
    /*分页*/
    private int pageSize = 15;
    /**
     * 1-based page of the main list: onRefresh resets it to 1, onLoadMore increments it, and a
     * failed load-more steps it back.
     */
    private int pageNum = 1;
    public RelativeLayout mNoDataHint;
    private TextView mNoDataText;
    private TextView mNoDataReload;
    private String moldNoName = "";
    /**
     * 0 means no mold filter; getData then sends moldId as null.
     */
    private long moldNoId = 0;
    /*部门*/
    private String sectionName = "";
    /**
     * 0 means no section filter; getData then sends responsibilitySectionIds as null.
     */
    private long sectionId = 0;
    /*选择人员*/
    private TaskUserParam param;
    /**
     * Responsible users chosen under request 10; null is sent as "".
     */
    private TaskUserParam responsibleUserParam;
    /*时间条件*/
    private String startTime;
    private String endTime;
    /*status*/
    private OptionsPickerView mPvStatus;
    private List<BeanData> mPvStatusData;
    /**
     * Status code chosen in the picker; the QAStatus.ALL code means no status filter, and getData
     * then sends null.
     */
    private int statusId;

    /**
     * Request 4 is shared by the creator picker and the new-request editor, so the result code
     * tells them apart: IT_RESULT_ReturnTaskeUser_CODE carries a user selection, and 11 means the
     * editor returned and the list is reloaded with animation. Request 10 is the responsible-user
     * picker.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4
                && resultCode == Global.IT_RESULT_ReturnTaskeUser_CODE) {
            if (data != null) {
                param = (TaskUserParam) data.getSerializableExtra("paramObject");
                // param is assigned before this call because setApplyUserParam reloads the list,
                // and getData reads param.
                setApplyUserParam();
            }
        } else if (requestCode == 10
                && resultCode == Global.IT_RESULT_ReturnTaskeUser_CODE) {
            responsibleUserParam = (TaskUserParam) data.getSerializableExtra("paramObject");
            setrResponsibleUserParam();
        } else if (requestCode == 4
                && resultCode == 11) {
            onRefresh(true);
        }
    }

    /**
     * Reloads the list right away with the new creator filter, then shows the chosen names, or the
     * default label when the selection is empty (param null).
     */
    public void setApplyUserParam() {
        onRefresh(false);
        if (param != null) {
            mUserTv.setText(param.getSeleNameRemoveTrim());
        } else {
            mUserTv.setText(AppUtil.getRessString(R.string.qam_apply_user));
        }
    }

    /**
     * Does not reload. Instead it stores the selection in SideConstant under responsibleUserKey,
     * where getCondition finds it when the panel is confirmed; getData itself reads
     * responsibleUserParam. The old entry is removed first so a cleared selection leaves nothing
     * behind. The text view written here was captured when the row was tapped.
     */
    public void setrResponsibleUserParam() {
        SideConstant.removeSideOneData(responsibleUserKey);
        if (responsibleUserParam != null) {
            responsibleUserTopSideTv.setText(responsibleUserParam.getSeleNameRemoveTrim());
            // SideConstant gets the ids joined with ID_MARK, while getData sends the same ids
            // joined with ",".
            SideConstant.reducingData(responsibleUserKey,
                    responsibleUserParam.getSeleId(SideConstant.ID_MARK), "",
                    responsibleUserParam.getSeleNameRemoveTrim());
        } else {
            responsibleUserTopSideTv.setText("");
        }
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
        mMoldNo = (LinearLayout) findViewById(R.id.qa_applyM_MoldNo);
        mUser = (LinearLayout) findViewById(R.id.qa_applyM_user);
        mSection = (LinearLayout) findViewById(R.id.qa_applyM_section);
        mStatus = (LinearLayout) findViewById(R.id.qa_applyM_Status);
        mMoldNoTv = (TextView) findViewById(R.id.qa_applyM_moldNo_tv);
        mUserTv = (TextView) findViewById(R.id.qa_applyM_user_tv);
        mSectionTv = (TextView) findViewById(R.id.qa_applyM_section_tv);
        mStatusTv = (TextView) findViewById(R.id.qa_applyM_Status_tv);
        fab = (ScrollImageView) findViewById(R.id.qa_applyM_fab);
        xListView = (XListView) findViewById(R.id.qa_applyM_list);
        topSide = (TopSideLineLayout) findViewById(R.id.qam_topSide);
        mNoDataHint = (RelativeLayout) findViewById(R.id.include_hint);
        mNoDataText = (TextView) findViewById(R.id.include_text);
        mNoDataReload = (TextView) findViewById(R.id.include_reload);
        mDrawer = (DrawerLayout) findViewById(R.id.sideMenu_drawer);
        mNavigationView = (LinearLayout) findViewById(R.id.sideMenu_container);
    }

    @Override
    public void init() {
        mThis = this;
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mSearchInput.setHint(R.string.qam_apply_search_hint);
        mTitle.setText(R.string.qam_QAPpply_Title);
        mSearchRoot.setBackgroundResource(R.color.white);
        mScreen.setImageResource(R.mipmap.nav_ic_screen);
        mScreen.setVisibility(View.VISIBLE);
        datas = new ArrayList<>();
        adapter = new QATaskAdapter(mThis);
        adapter.setType(QamEnum.QaUIType.品质异常申请);
        xListView.setAdapter(adapter);
        mUser.setVisibility(Global.QA_IS_QA_ADMIN ? View.VISIBLE : View.GONE);
        // initTopSide must have run before setEvents, because setEvents registers a listener on
        // sideMenuLayout.
        initSideMenu();
        BeanOptions localOptionsBean = FastJsonUtils.getLocalSingleBean
                (QAApplyActivity.this, "op_audit_cycle_style.json", BeanOptions.class);
        if (localOptionsBean != null && localOptionsBean.getData() != null) {
            options = localOptionsBean.getData();
        }
        initPublishSubject();
        initTopSide();
        statusId = QamEnum.QAStatus.ALL.getCode();
    }

    /**
     * Resets shared SideConstant state through clearKeyValue and clearSpecifyData(1, 10) before
     * this screen writes its own keys. The drawer is single-select (setCheckMaxNum(1)) and locked
     * closed: a swipe cannot open it, and only openMenu does, after a mold or section list has
     * loaded.
     */
    private void initSideMenu() {
        // The false passed to setYmbols is later read back through isYmbols when the chosen id is
        // fetched in the close callback.
        mMenuparam = new SideMenuParam().setYmbols(false);
        sideDataList = new ArrayList<>();
        SideConstant.clearKeyValue();
        SideConstant.clearSpecifyData(1, 10);
        mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.END);
        mSideView = new SideCommonLayout(this, mMenuparam, SideCommonLayout.VERTICAL);
        mSideView.setCheckMaxNum(1);
        mSideView.setDrawerCloseHintKB(true);
        mSideView.setDrawerListener(mDrawer);
        mSideView.setLab(false);
        mNavigationView.addView(mSideView);
        seleSide = new HashMap<>();
    }


    /**
     * Builds the top panel's two rows, application time and responsible user, each with 2:8
     * weights. Their title ids are also published as SideConstant.KEY_THREE and KEY_FOUR so their
     * values can later be read by key. Taps on the responsible-user row arrive through
     * setOutSideOptionListener in setEvents.
     */
    private void initTopSide() {
        sideMenuLayout = new TopSideMenuLayout(mThis, SideMenuLayout.TOP);
        topSide.intView(sideMenuLayout);
        menuDataList = new ArrayList<>();
        SideConstant.clearSpecifyData(1, 10);
        SideMenuData dateTime = new SideMenuData();
        dateTime.setTitle(AppUtil.getRessString(R.string.qam_apply_time));
        dateTime.setIsListener(false);
        dateTime.setWeights(new int[]{2, 8});
        dateTime.setTitleId(dateTimeKey);
        SideConstant.KEY_THREE = dateTimeKey;
        dateTime.setViewType(1002);
        menuDataList.add(dateTime);
        /*责任人*/
        SideMenuData responsibleUser = new SideMenuData();
        responsibleUser.setTitle(AppUtil.getRessString(R.string.qam_apply_responsibleUser));
        responsibleUser.setIsListener(false);
        responsibleUser.setWeights(new int[]{2, 8});
        responsibleUser.setTitleId(responsibleUserKey);
        SideConstant.KEY_FOUR = responsibleUserKey;
        responsibleUser.setViewType(1004);
        menuDataList.add(responsibleUser);

        sideMenuLayout.setSideMenuData(menuDataList);
    }

    /**
     * The SideConstant keys are static and shared, so they are re-pointed at this screen's keys on
     * every resume; getMoldNo and getSection read KEY_ONE and KEY_TWO.
     */
    @Override
    public void onResume() {
        super.onResume();
        SideConstant.KEY_ONE = keyMoldNo;
        SideConstant.KEY_TWO = keySection;
        SideConstant.KEY_THREE = dateTimeKey;
        SideConstant.KEY_FOUR = responsibleUserKey;
    }

    /**
     * Wires every user action to the loaders. The search pipeline and the drawer callbacks defined
     * here drive the reloads.
     */
    @Override
    public void setEvents() {
        xListView.setPullRefreshEnable(true);
        xListView.setPullLoadEnable(true);
        xListView.setXListViewListener(mThis);
        /*退出*/
        mIv_back.setOnClickListener(v -> mThis.finish());
        /*新建*/
        fab.setOnClickListener(v -> {
            Intent to = new Intent(mThis, QaApplyEditActivity.class);
            startActivityForResult(to, 4);
        });
        /*筛选*/
        mScreen.setOnClickListener(v -> {
            if (topSide.getVisibility() == View.VISIBLE) {
                getCondition();
            } else {
                mScreen.setImageResource(R.mipmap.nav_ic_confirm);
                topSide.showTopSide();
            }
        });
        // Only the responsible-user row launches a picker. The tapped view is kept so
        // setrResponsibleUserParam can write the names into it, and any existing selection is
        // passed in as paramObject.
        sideMenuLayout.setOutSideOptionListener((key, view) -> {
            if (responsibleUserKey.equals(key)) {
                responsibleUserTopSideTv = (TextView) view;
                Intent to = new Intent(mThis, TaskUserActivity.class);
                if (responsibleUserParam != null) {
                    to.putExtra("paramObject", responsibleUserParam);
                }
                startActivityForResult(to, 10);
            }
        });
        mSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit is pushed into the subject; the reload happens only after the
                // debounce below.
                subject.onNext(s.toString());
            }
        });
        /*输入防抖后搜索*/
        searchDisposable = subject.debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object s) throws Exception {
                        keyWord = (String) s;
                        onRefresh(false);
                    }
                });
        /*模具编号*/
        mMoldNo.setOnClickListener(it -> {
            getMoldNo(true);
        });
        /*creteUser*/
        mUser.setOnClickListener(it -> {
            Intent to = new Intent(mThis, TaskUserActivity.class);
            if (param != null) {
                to.putExtra("paramObject", param);
            }
            startActivityForResult(to, 4);
        });
        /*部门*/
        mSection.setOnClickListener(it -> {
            getSection(true);
        });
        /*status*/
        mStatus.setOnClickListener(it -> {
            initStatus(mStatus);
        });
        // REFRESH restarts at page 1, LOAD moves to the next page, and RETRIEVE (a search inside
        // the drawer) stores the drawer keyword and restarts. The current list then reloads with
        // re=false, so no dialog is shown and the drawer is not reopened. The lambda's keyWord
        // parameter shadows the field, so the main search text is left unchanged.
        mSideView.setRefreshLoad((type, view, keyWord) -> {
            if (type == mSideView.REFRESH) {
                sidePageNum = 1;
            } else if (type == mSideView.LOAD) {
                sidePageNum++;
            } else if (type == mSideView.RETRIEVE) {
                sideKeyWord = keyWord;
                sidePageNum = 1;
            }
            if (currKey.equals(keyMoldNo)) {
                getMoldNo(false);
            } else if (currKey.equals(keySection)) {
                getSection(false);
            }
        });
        /*关闭抽屉*/
        mSideView.setCloseMenuCallBack(confirm -> {
            if (confirm) {
                String name = SideConstant.getSideConstantName(currKey, mMenuparam.isRemovePlaceholder());
                //选中当前的id
                String sid = SideConstant.getSideConstantId(currKey, mMenuparam.isYmbols(),
                        mMenuparam.isRemovePlaceholder());
                setSideData(sid == null ? "" : sid, name == null ? "" : name);
            }
            sideKeyWord = "";
            sidePageNum = 1;
            closeMenu();
        });
    }

    /*加载数据*/
    @Override
    protected void loadDown() {
        getData(true);
        getQaAdmin();
    }

    /*获取条件,关闭顶部侧滑*/
    private void getCondition() {
        topSide.dismissTopSide();
        String date = SideConstant.getSideConstantId(dateTimeKey, false, true);
        String responsibleUserTime = SideConstant.getSideConstantId(responsibleUserKey, false, true);
        topSide.dismissTopSide();/*消失侧滑*/
        if (StringUtil.isNotNUllEmpty(date) || StringUtil.isNotNUllEmpty(responsibleUserTime)) {
            mScreen.setImageResource(R.mipmap.nav_ic_screen_selected);
        } else {
            mScreen.setImageResource(R.mipmap.nav_ic_screen);
        }
        String[] date1 = StringUtil.StringSubset(date, "~");
        if (date1 != null && date1.length == 2) {
            startTime = date1[0];
            endTime = date1[1];
        } else {
            startTime = "";
            endTime = "";
        }

        onRefresh(false);
    }

    /*保存侧滑选中项并刷新列表*/
    private void setSideData(String setId, String setName) {
        if (StringUtil.isNotNUllEmpty(setId)) {
            SideSearchData ssdata = new SideSearchData();
            ssdata.setId(setId);
            ssdata.setKey(currKey);
            ssdata.setName(setName);
            seleSide.put(currKey, ssdata);
        } else {
            seleSide.remove(currKey);
        }
        if (keyMoldNo.equals(currKey)) {
            if (setId.equals(moldNoId + "")) return;
            moldNoId = StringUtil.stringToLong(setId);
            moldNoName = setName;
            if (moldNoName.isEmpty()) {
                mMoldNoTv.setText(R.string.qam_apply_moldNo);
            } else {
                mMoldNoTv.setText(moldNoName);
            }
        } else if (keySection.equals(currKey)) {
            if (setId.equals(sectionId + "")) return;
            sectionId = StringUtil.stringToLong(setId);
            sectionName = setName;
            if (sectionName.isEmpty()) {
                mSectionTv.setText(R.string.qam_apply_section);
            } else {
                mSectionTv.setText(sectionName);
            }
        }
        onRefresh(true);
    }

    /*获取模具*/
    private void getMoldNo(boolean re) {
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_ONE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_ONE);
        }
        if (moldNoId != 0) {
            SideConstant.reducingData(keyMoldNo,
                    moldNoId + "", "", moldNoName);
        }
        currKey = keyMoldNo;
        BeanMoldNo bean = new BeanMoldNo();
        // A folderId that parses to 0 is sent as null.
        if (StringUtil.stringToLong(bean.folderId) == 0) {
            bean.folderId = null;
        }
        bean.moldNo = sideKeyWord;
        if (re) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(QAApplyActivity.this);
        }
        if (sidePageNum == 1) {
            mSideView.setPullRefreshEnable(true);
        }
        Vollytools.getInstance(this).JsonPost(bean,
                new MyCallback<String>() {
                    @Override
                    public void onError(int errCode, String msg) {
                        // Stops only the indicator for the request type, judged by whether page 1
                        // was requested.
                        DialogManger.dismissLoadingDialog();
                        if (sidePageNum == 1) mSideView.stopRefresh(false);
                        else mSideView.stopLoadMore();
                    }

                    @Override
                    public void onResponse(String response) {
                        DialogManger.dismissLoadingDialog();
                        try {
                            if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                                BeanMoldNoALS moldNoALS = FastJsonUtils.getSingleBean(response, BeanMoldNoALS.class);
                                if (moldNoALS != null && moldNoALS.getData() != null) {
                                    // A first page replaces the drawer list and re-enables
                                    // load-more before the size checks below decide whether to
                                    // keep it on.
                                    if (sideDataList != null && sidePageNum == 1) {
                                        mSideView.stopRefresh(true);
                                        mSideView.setPullLoadEnable(true);
                                        sideDataList.clear();
                                    }
                                    // Load-more turns off when a page returns 1–19 items, none, or
                                    // more than 20; only exactly 20 (sidePageSize) leaves it on.
                                    // For example, 7 items turns it off.
                                    if (moldNoALS.getData().size() < sidePageSize && moldNoALS.getData().size() > 0) {
                                        mSideView.setPullLoadEnable(false);
                                    } else if (moldNoALS.getData().size() == 0) {
                                        mSideView.setPullLoadEnable(false);
                                    } else if (moldNoALS.getData().size() > sidePageSize) {
                                        mSideView.setPullLoadEnable(false);
                                    }
                                    List dataList = AnnotationUtils.copyList(moldNoALS.getData());
                                    if (dataList != null) {
                                        // With no drawer keyword, a chosen item missing from page
                                        // 1 is put first so it stays visible. If it shows up on a
                                        // later page, the copy added at index 0 is removed so it
                                        // is not listed twice. Both checks use contains, which
                                        // relies on the elements' equals.
                                        SideSearchData ssd = seleSide.get(currKey);
                                        if (ssd != null) {
                                            if (sidePageNum == 1 && sideKeyWord.isEmpty() && !dataList.contains(ssd)) {
                                                sideDataList.add(ssd);
                                            } else if (sidePageNum != 1 && sideKeyWord.isEmpty()
                                                    && dataList.contains(ssd)) {
                                                sideDataList.remove(0);
                                            }
                                        }
                                        sideDataList.addAll(dataList);
                                        mSideView.setMenuDataListSupportRefresh(sideDataList);
                                        if (re) {
                                            openMenu();
                                        }
                                    }
                                }
                            }
                            // Runs after any parsed response, including a non-success code, so the
                            // drawer indicators are always stopped.
                            mSideView.stopRefresh(true);
                            mSideView.stopLoadMore();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /*获取部门*/
    private void getSection(final boolean re) {
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_TWO)) {
            SideConstant.removeSideOneData(SideConstant.KEY_TWO);
        }
        if (sectionId != 0) {
            SideConstant.reducingData(keySection,
                    sectionId + "", "", sectionName);
        }
        currKey = keySection;
        BeanSection bean = new BeanSection();
        bean.sectionName = sideKeyWord;
        // The page number and size sent here come from the drawer's sidePageNum and sidePageSize.
        bean.pageNum = sidePageNum;
        bean.pageSize = sidePageSize;
        if (re) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(QAApplyActivity.this);
        }
        if (sidePageNum == 1) {
            mSideView.setPullRefreshEnable(true);
        }
        Vollytools.getInstance(this).JsonPost(bean,
                new MyCallback<String>() {
                    @Override
                    public void onError(int errCode, String msg) {
                        DialogManger.dismissLoadingDialog();
                        if (sidePageNum == 1) mSideView.stopRefresh(false);
                        else mSideView.stopLoadMore();
                    }

                    @Override
                    public void onResponse(String response) {
                        DialogManger.dismissLoadingDialog();
                        try {
                            if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                                BeanSectionALS sectionALS = FastJsonUtils.getSingleBean(response, BeanSectionALS.class);
                                if (sectionALS != null && sectionALS.getData() != null) {
                                    if (sideDataList != null && sidePageNum == 1) {
                                        mSideView.stopRefresh(true);
                                        mSideView.setPullLoadEnable(true);
                                        sideDataList.clear();
                                    }
                                    // Same rule as the mold list: only a page of exactly
                                    // sidePageSize (20) leaves load-more on.
                                    if (sectionALS.getData().size() < sidePageSize && sectionALS.getData().size() > 0) {
                                        mSideView.setPullLoadEnable(false);
                                    } else if (sectionALS.getData().size() == 0) {
                                        mSideView.setPullLoadEnable(false);
                                    } else if (sectionALS.getData().size() > sidePageSize) {
                                        mSideView.setPullLoadEnable(false);
                                    }
                                    List dataList = AnnotationUtils.copyList(sectionALS.getData());
                                    if (dataList != null) {
                                        SideSearchData ssd = seleSide.get(currKey);
                                        if (ssd != null) {
                                            // Keeps the confirmed section first on an unfiltered
                                            // first page and removes that copy if a later page
                                            // returns it.
                                            if (sidePageNum == 1 && sideKeyWord.isEmpty() && !dataList.contains(ssd)) {
                                                sideDataList.add(ssd);
                                            } else if (sidePageNum != 1 && sideKeyWord.isEmpty()
                                                    && dataList.contains(ssd)) {
                                                sideDataList.remove(0);
                                            }
                                        }
                                        sideDataList.addAll(dataList);
                                        mSideView.setMenuDataListSupportRefresh(sideDataList);
                                        if (re) {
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

    /*获取status*/
    private void initStatus(View view) {
        if (mPvStatusData == null) {
            mPvStatusData = QamEnum.QAStatus.getQAStatus();
            mPvStatusData.remove(1);
        }
        if (mPvStatusData == null) return;
        // options is shared, so its title is cleared on every open before the picker uses it.
        if (options != null)
            options.setTitleText("");
        if (mPvStatus == null) {
            mPvStatus = PickerDialog.initOneOptionPicker(
                    QAApplyActivity.this,
                    options,
                    mPvStatusData, item ->
                    {
                        if (item != null && item.size() > 1) {
                            statusId = Integer.parseInt(item.get(1));
                            mStatusTv.setText(item.get(0));
                            if (statusId == QamEnum.QAStatus.ALL.getCode()) {
                                mStatusTv.setText(R.string.qam_apply_status);
                            }
                        }
                        onRefresh(true);
                    });
        }
        if (mPvStatus != null)
            mPvStatus.show(view);
    }

    /**
     * Builds the request from every filter: zero ids and the ALL status become null, null user
     * selections become "", and multiple user ids are joined with ",". requestSource is always the
     * 品质异常申请 code. loadAnima controls both the loading dialog and the page-1 list animation.
     */
    private void getData(boolean loadAnima) {
        BeanQATaskList boby = new BeanQATaskList();
        boby.pageNum = pageNum;
        boby.pageSize = pageSize;
        boby.moldId = moldNoId == 0 ? null : moldNoId;
        boby.keyWordApp = keyWord;
        boby.applyTimeStart = startTime;
        boby.applyTimeEnd = endTime;
        boby.responsibilitySectionIds = sectionId == 0 ? null : sectionId;
        boby.createUserIds = param == null ? "" : param.getSeleId(",");
        boby.status = statusId == QamEnum.QAStatus.ALL.getCode() ? null : statusId;
        boby.responsibilityUserIds = responsibleUserParam == null ? "" : responsibleUserParam.getSeleId(",");
        boby.requestSource = QamEnum.QaUIType.品质异常申请.getCode();
        if (loadAnima) {
            DialogManger.showLoadingDialog(mThis);
        }
        Vollytools.getInstance(mThis).JsonPost(boby, new MyCallback<String>() {

            @Override
            public void onError(int errCode, String msg) {
                DialogManger.dismissLoadingDialog();
                // A failed first page marks the refresh as failed; a failed later page also stops
                // the load-more indicator.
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
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        BeanQATaskListALS bean = FastJsonUtils.getSingleBean(response, BeanQATaskListALS.class);
                        if (bean != null && bean.getData() != null) {
                            // Page 1 replaces the rows. A full page (15 or more) keeps load-more
                            // on. 1–14 rows are appended and load-more turns off. 0 rows turns it
                            // off and asks for the no-data hint, which setNodataHint shows only on
                            // page 1.
                            if (pageNum == 1) {
                                xListView.stopRefresh(true);
                                datas.clear();
                            }
                            if ((bean.getData().size() >= pageSize)) {
                                datas.addAll(bean.getData());
                            } else if (bean.getData().size() > 0 && bean.getData().size() < pageSize) {
                                datas.addAll(bean.getData());
                                xListView.setPullLoadEnable(false);
                            } else if (bean.getData().size() == 0) {
                                xListView.setPullLoadEnable(false);
                                setNodataHint(getResources().getString(R.string.no_more_data));
                            }
                        } else {
                            setNodataHint(getResources().getString(R.string.no_more_data));
                        }
                    } else {
                        // A non-success code shows the server's message, or a generic failure text
                        // if the message is empty.
                        String message = FastJsonUtils.getStringMessage(response);
                        setNodataHint(message);
                    }
                    xListView.stopRefresh(true);
                    xListView.stopLoadMore();
                    // The list reappears, hiding the hint, only when rows exist; otherwise
                    // whatever hint was set stays visible.
                    if (datas != null && datas.size() > 0) {
                        xListView.setVisibility(View.VISIBLE);
                        mNoDataHint.setVisibility(View.GONE);
                    }
                    if (pageNum == 1 && loadAnima) xListView.setLayoutAnimation(AnimationUtil.initListItemAnim(mThis));
                    adapter.setDatas(datas);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /*是否是品质管理员*/
    private void getQaAdmin() {
        BeanQaAdmin boby = new BeanQaAdmin();
        Vollytools.getInstance(mThis).JsonPost(boby, new MyCallback<String>() {

            @Override
            public void onError(int errCode, String msg) {
            }

            @Override
            public void onResponse(String response) {
                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        boolean isAdmin = FastJsonUtils.getBooleanMessage("data", response);
                        if (Global.QA_IS_QA_ADMIN != isAdmin) {
                            Global.QA_IS_QA_ADMIN = isAdmin;
                            mUser.setVisibility(Global.QA_IS_QA_ADMIN ? View.VISIBLE : View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Filter-driven reload. Load-more is re-enabled because an earlier short page may have turned
     * it off. When offline, pageNum and the rows are left unchanged and a toast is shown.
     */
    @Override
    public void onRefresh(boolean loadAnim) {
        if (NetworUtil.isNetworkEnable()) {
            xListView.setPullLoadEnable(true);
            pageNum = 1;
            getData(loadAnim);
            xListView.setRefreshTime(DateUtils.getDate(System.currentTimeMillis(),
                    DateUtils.timeformatYMDHMS));
        } else {
            xListView.stopRefresh(true);
            ToastUtil.showSecurity(getResources().getString(R.string.no_network));
        }
    }

    /*下拉刷新*/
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

    /*上拉加载更多*/
    @Override
    public void onLoadMore() {
        if (NetworUtil.isNetworkEnable()) {
            // The page is advanced before the request and is stepped back in getData's onError
            // if the request fails.
            pageNum++;
            getData(false);
        } else {
            xListView.stopLoadMore();
            ToastUtil.showSecurity(getResources().getString(R.string.no_network));
        }
    }

    /*设置hint提示语*/
    public void setNodataHint(String pEror) {
        if (pageNum != 1) return;
        if (pEror == null || pEror.isEmpty()) {
            pEror = AppUtil.getRessString(R.string.error_Requestfali);
        }
        mNoDataHint.setVisibility(View.VISIBLE);
        mNoDataText.setText(pEror);
        xListView.setVisibility(View.GONE);
        mNoDataReload.setVisibility(View.VISIBLE);
    }

    /**
     * The drawer sits on the END side; closing it here is the last step of the close callback.
     */
    public void closeMenu() {
        mDrawer.closeDrawer(GravityCompat.END);
    }

    /**
     * The only way this screen opens the drawer, since swiping is locked.
     */
    public void openMenu() {
        mDrawer.openDrawer(GravityCompat.END);
    }

    @Override
    public int setview() {
        return R.layout.activity_qa_apply;
    }

    @Override
    public void onDestroy() {
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        super.onDestroy();
    }
}
