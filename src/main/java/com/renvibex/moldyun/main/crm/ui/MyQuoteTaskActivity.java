/*
 * Shows the user's quote tasks in a paged pull-to-refresh list, filtered by customer, project,
 * quote type, task status and a typed keyword. Customer and project are chosen in a right-hand
 * drawer whose list is fetched page by page from the server. Type and status are chosen in
 * one-column pickers. A filter change resets pageNum to 1 and calls getData, which posts all
 * filters and merges the reply into the datas list shown by the adapter. currKey tells the shared
 * drawer callbacks which of the two drawer filters is active. seleSide keeps the chosen entry per
 * key so it stays listed when the drawer list reloads.
 */
package com.renvibex.moldyun.main.crm.ui;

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
import com.renvibex.moldyun.main.crm.bean.BeanCustomer;
import com.renvibex.moldyun.main.crm.bean.BeanCustomerALS;
import com.renvibex.moldyun.main.crm.bean.BeanMyQuoteTaskList;
import com.renvibex.moldyun.main.crm.bean.BeanMyQuoteTaskListALS;
import com.renvibex.moldyun.main.crm.bean.BeanProject;
import com.renvibex.moldyun.main.crm.bean.BeanProjectALS;
import com.renvibex.moldyun.main.crm.dao.MyQuoteTaskListAdapter;
import com.renvibex.moldyun.utils.EventBus.EventConent;
import com.renvibex.moldyun.utils.EventBus.MessageEvent;
import com.renvibex.moldyun.utils.Tools.AnimationUtil;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.enumUtils.CrmEnum;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.SideMenuParam;
import com.renvibex.moldyun.utils.sideslip.bean.SideSearchData;
import com.renvibex.moldyun.utils.sideslip.search.SideCommonLayout;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.NetworUtil;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.xlistview.XListView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @detail :我的报价任务
 */
public class MyQuoteTaskActivity extends BaseActivity implements XListView.IXListViewListener {

    //region view注册
    private ImageView mIv_back;
    private TextView mTitle;
    public RelativeLayout mSearchRoot;
    private ImageView mSearchIcon;
    public EditText mSearchInput;
    private ImageView mSearchDelete;
    private LinearLayout mCustomer;
    private LinearLayout mProject;
    private LinearLayout mType;
    private LinearLayout mStatus;
    private TextView mCustomerTv;
    private TextView mTypeTv;
    private TextView mProjectTv;
    private TextView mStatusTv;
    private XListView xListView;
    public RelativeLayout mNoDataHint;
    private TextView mNoDataText;
    private TextView mNoDataReload;

    private DrawerLayout mDrawer;
    public LinearLayout mNavigationView;
    public SideCommonLayout mSideView;
    /**
     * Drawer settings object; init sets it to non-plain-symbol mode, and its isYmbols and
     * isRemovePlaceholder values are passed back to SideConstant when reading the selected id and
     * name.
     */
    public SideMenuParam mMenuparam;
    //endregion

    private MyQuoteTaskActivity mThis;
    /**
     * Subscription to the debounced search stream; kept so onDestroy can dispose it and no search
     * fires after the screen is gone.
     */
    private Disposable searchDisposable;
    /**
     * Receives the same datas list after every response and is then told to redraw.
     */
    private MyQuoteTaskListAdapter adapter;

    /**
     * 客户id
     */
    private long customerId;
    /**
     * 项目id
     */
    private long projectId;
    /**
     * 类型id
     */
    private int typeId;
    /**
     * 状态id
     */
    private int statusId;
    /**
     * 当前多选菜单的对应的key如下
     */
    private String currKey = "";
    /**
     * 客户key
     */
    private String keyCustomer = "crmCustomerKey";
    /**
     * 项目key
     */
    private String keyProject = "crmProjectKey";
    /**
     * 选中的搜索菜单数据保存
     */
    private Map<String, SideSearchData> seleSide;
    /**
     * 侧边多选菜单选中数据名称
     */
    private String customerName;
    /**
     * 侧边多选菜单选中数据名称
     */
    private String projectName;
    /**
     * 搜索关键字
     */
    private String keyWord = "";
    /**
     * 搜索菜单搜索的关键字
     */
    private String sideKeyWord = "";
    /**
     * 侧边多选菜单数据
     */
    public List<SideSearchData> sideDataList;
    /**
     * 搜索菜单分页页码
     */
    private int sidePageNum = 1;
    /**
     * 搜索菜单分页数量
     */
    private int sidePageSize = 500;


    /**
     * 分页数量
     */
    private int pageSize = 10;
    /**
     * 分页页码
     */
    private int pageNum = 1;

    private List<BeanData> mBeanDataStatus;
    private List<BeanData> mBeanDataType;
    private OptionsPickerView pvOptionsStatus;
    private OptionsPickerView pvOptionsType;
    public BeanOptions.DataBean options;
    /**
     * Accumulated rows of all pages loaded so far; cleared whenever page 1 is answered, appended
     * to for later pages.
     */
    private List<BeanMyQuoteTaskListALS.DataBeanX.DataBean> datas;

    /**
     * Delivered on the main thread, so touching pageNum and the list views here is allowed;
     * reloads page 1 silently, without the loading dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent messageEvent) {
        if (EventConent.CRM_UP_DATA == messageEvent.getEventId()){//刷新数据.
            pageNum = 1;
            getData(false);
        }
    }

    @Override
    public int setview() {
        return R.layout.activity_my_quote_task;
    }

    @Override
    public void findview() {
        // Runs before init, which relies on every view found here, including the drawer and its
        // container.
        mIv_back = (ImageView) findViewById(R.id.iv_back);
        mTitle = (TextView) findViewById(R.id.title_name);
        mSearchRoot = (RelativeLayout) findViewById(R.id.search_icon_root);
        mSearchIcon = (ImageView) findViewById(R.id.search_icon);
        mSearchInput = (EditText) findViewById(R.id.search_input);
        mSearchDelete = (ImageView) findViewById(R.id.search_delete);
        mCustomer = (LinearLayout) findViewById(R.id.myQuoteTask_customer);
        mProject = (LinearLayout) findViewById(R.id.myQuoteTask_project);
        mType = (LinearLayout) findViewById(R.id.myQuoteTask_type);
        mStatus = (LinearLayout) findViewById(R.id.myQuoteTask_status);
        mCustomerTv = (TextView) findViewById(R.id.myQuoteTask_customer_tv);
        mTypeTv = (TextView) findViewById(R.id.myQuoteTask_type_tv);
        mProjectTv = (TextView) findViewById(R.id.myQuoteTask_project_tv);
        mStatusTv = (TextView) findViewById(R.id.myQuoteTask_status_tv);
        xListView = (XListView) findViewById(R.id.myQuoteTask_list);
        mNoDataHint = (RelativeLayout) findViewById(R.id.include_hint);
        mNoDataText = (TextView) findViewById(R.id.include_text);
        mNoDataReload = (TextView) findViewById(R.id.include_reload);
        mDrawer = (DrawerLayout) findViewById(R.id.sideMenu_drawer);
        mNavigationView = (LinearLayout) findViewById(R.id.sideMenu_container);

    }

    @Override
    public void init() {
        mThis = this;
        // Registration is paired with the unregister in onDestroy; onMessage only receives events
        // between the two.
        EventBus.getDefault().register(mThis);
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mSearchInput.setHint(R.string.crm_myQuoteTask_search_hint);
        mTitle.setText(R.string.crm_myQuoteTask_title);
        mSearchRoot.setBackgroundResource(R.color.white);
        datas = new ArrayList<>();
        adapter = new MyQuoteTaskListAdapter(mThis);
        xListView.setAdapter(adapter);
        initSideMenu();

        // Picker styling read from a bundled JSON asset; if it is missing or has no data, options
        // stays null and the pickers are built with null options.
        BeanOptions options=FastJsonUtils.getLocalSingleBean(this,"op_audit_cycle_style.json",BeanOptions.class);
        if(options!=null&&options.getData()!=null){
            this.options=options.getData();
        }
        // Prepares subject, the stream that setEvents debounces, so it must run before setEvents
        // subscribes to it.
        initPublishSubject();
    }

    //侧边多选相关
    private void initSideMenu() {
        // Symbols off here must match the isYmbols value later passed to
        // SideConstant.getSideConstantId in the close callback.
        mMenuparam = new SideMenuParam().setYmbols(false);
        sideDataList = new ArrayList<>();
        // Clears selection state held statically in SideConstant, so picks left by another screen
        // do not show up in this drawer.
        SideConstant.clearKeyValue();
        SideConstant.clearSpecifyData(1, 10);
        // Locking the end drawer closed stops the user from swiping it open; it opens only through
        // openMenu after the drawer list has loaded.
        mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.END);
        mSideView = new SideCommonLayout(this, mMenuparam, SideCommonLayout.VERTICAL);
        // Only one entry may be checked, so each drawer filter holds a single customer or project
        // id.
        mSideView.setCheckMaxNum(1);
        mSideView.setDrawerCloseHintKB(true);//关闭菜单时隐藏键盘.
        mSideView.setDrawerListener(mDrawer);
        mSideView.setLab(false);
        mNavigationView.addView(mSideView);
        seleSide = new HashMap<>();
    }


    @Override
    public void setEvents() {
        xListView.setPullRefreshEnable(true);
        xListView.setPullLoadEnable(true);
        xListView.setXListViewListener(mThis);
        mIv_back.setOnClickListener(view -> mThis.finish());
        mNoDataReload.setOnClickListener(view -> {
            getData(true);
        });
        mCustomer.setOnClickListener(view -> {
            //客户选择
            getCustomer(true);
        });
        mType.setOnClickListener(view -> {
            //报价类型
            initType(mType);
        });
        mStatus.setOnClickListener(view -> {
            //任务状态
            initStatus(mStatus);
        });
        mProject.setOnClickListener(view -> {
            //项目选择
            getProject(true);
        });

        // Text changes are pushed into subject on every keystroke; debounce emits only after 500
        // ms without a new value. Typing "abc" quickly therefore sends one request for "abc"
        // rather than three, and the result is handled on the main thread.
        searchDisposable = subject.debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The search restarts from page 1 without a dialog so typing is not
                        // interrupted.
                        keyWord = (String) o;
                        pageNum = 1;
                        getData(false);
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
                subject.onNext(s.toString());
            }
        });

        //左侧多选菜单相关================================================
        mSideView.setRefreshLoad((type, view, keyWord) -> {
            if (type == mSideView.REFRESH) {
                this.sidePageNum = 1;
            } else if (type == mSideView.LOAD) {
                this.sidePageNum++;
            } else if (type == mSideView.RETRIEVE) {
                this.sideKeyWord = keyWord;
                this.sidePageNum = 1;
            }
            if (currKey.equals(keyCustomer)) {
                getCustomer(false);
            } else if (currKey.equals(keyProject)) {
                getProject(false);
            }
        });
        // When a check is required, the selected id and name are read back from SideConstant for
        // the active key. Nulls become "" because setSideData calls equals and isEmpty on both.
        mSideView.setCloseMenuCallBack((isMustChecked) -> {
            if (isMustChecked) {
                String name = SideConstant.getSideConstantName(
                        currKey, mMenuparam.isRemovePlaceholder());
                String id = SideConstant.getSideConstantId(
                        currKey, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
                setSideData(id == null ? "" : id, name == null ? "" : name);
            }
            // Clearing the drawer search and page here makes the next opening start from page 1
            // with no keyword.
            sideKeyWord = "";
            sidePageNum = 1;
            MyQuoteTaskActivity.this.closeMenu();
        });
    }

    @Override
    protected void loadDown() {
        getData(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        //获取key
        SideConstant.KEY_ONE = keyCustomer;
        SideConstant.KEY_TWO = keyProject;
    }

    /**
     * 设置侧边多选菜单选中数据
     *
     * @param id
     * @param name
     */
    private void setSideData(String id, String name) {
        // The pick is stored, or removed when id is empty, before the unchanged-id check below.
        // seleSide therefore always reflects the last close of the drawer.
        if (StringUtil.isNotNUllEmpty(id)) {
            SideSearchData data = new SideSearchData();
            data.setId(id);
            data.setKey(currKey);
            data.setName(name);
            seleSide.put(currKey, data);
        } else {
            seleSide.remove(currKey);
        }
        if (keyCustomer.equals(currKey)) {//客户
            // Ids are compared as strings, e.g. picking "42" while customerId is 42 returns here,
            // so re-confirming the same customer does not reload the list.
            if (id.equals(customerId + "")) {
                return;
            }
            customerId = StringUtil.stringToLong(id);
            customerName = name;
            // An empty name puts back the default customer label.
            if (name.isEmpty()) {
                mCustomerTv.setText(R.string.crm_orderM_customer);
            } else {
                mCustomerTv.setText(name);
            }
        } else if (keyProject.equals(currKey)) {//项目
            if (id.equals(projectId + "")) {
                return;
            }
            projectId = StringUtil.stringToLong(id);
            projectName = name;
            if (name.isEmpty()) {
                mProjectTv.setText(R.string.crm_orderM_project);
            } else {
                mProjectTv.setText(name);
            }
        }
        // Reached only when the customer or project id changed; the task list restarts at page 1
        // with the loading dialog.
        pageNum = 1;
        getData(true);
    }

    /**
     * 获取客户列表
     */
    private void getCustomer(boolean isOpenMenu) {
        // The stored drawer data for this key is dropped, then the current customer, if any, is
        // written back through reducingData so the drawer shows it as selected.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_ONE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_ONE);
        }
        if (customerId != 0) {
            SideConstant.reducingData(keyCustomer, customerId + "", "", customerName);
        }
        // Set before the request, so the response handler and the drawer close callback both act
        // on the customer filter.
        currKey = keyCustomer;
        // A tap on the customer filter always starts at page 1 and shows the dialog; scroll and
        // search reloads keep the page chosen by the drawer callback.
        if (isOpenMenu) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(MyQuoteTaskActivity.this);
        }
        BeanCustomer mBeanCustomer = new BeanCustomer();
        mBeanCustomer.pageSize = sidePageSize;
        mBeanCustomer.pageNum = sidePageNum;
        mBeanCustomer.customerNameLike = sideKeyWord;
        if (sidePageNum == 1) {
            mSideView.setPullRefreshEnable(true);
        }
        // Runs asynchronously; the response handler reads sidePageNum and currKey as they are when
        // it runs.
        Vollytools.getInstance(MyQuoteTaskActivity.this).JsonPost(mBeanCustomer, new MyCallback<String>() {
            @Override
            public void onError(int error_code, String error_msg) {
                DialogManger.dismissLoadingDialog();
                if (sidePageNum == 1) {
                    mSideView.stopRefresh(false);
                } else {
                    // Undoes the increment made by the LOAD callback, e.g. a failed page 3 drops
                    // back to 2, so the next load asks for page 3 again.
                    sidePageNum--;
                    mSideView.stopLoadMore();
                }
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        BeanCustomerALS beanCustomerALS = FastJsonUtils.getSingleBean(response, BeanCustomerALS.class);
                        if (beanCustomerALS != null && beanCustomerALS.getData() != null) {
                            // A page-1 answer replaces the drawer list and turns load-more back on
                            // before the size checks below may turn it off.
                            if (sideDataList != null && sidePageNum == 1) {
                                mSideView.stopRefresh(true);
                                mSideView.setPullLoadEnable(true);
                                sideDataList.clear();
                            }
                            // Load-more stays on only when exactly sidePageSize rows came back,
                            // e.g. 500 of 500; any of 1 to 499, zero or more than 500 turns it
                            // off.
                            if (beanCustomerALS.getData().size() < sidePageSize && beanCustomerALS.getData().size() > 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (beanCustomerALS.getData().size() == 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (beanCustomerALS.getData().size() > sidePageSize) {
                                mSideView.setPullLoadEnable(false);
                            }
                            // Server rows are converted to the drawer's SideSearchData type.
                            List<SideSearchData> beans = AnnotationUtils.copyList(beanCustomerALS.getData());

                            if (beans != null) {
                                SideSearchData data = seleSide.get(currKey);
                                if (data != null) {
                                    // On an unfiltered page 1 the saved pick is put first if the
                                    // server page lacks it, so the checked entry is still visible.
                                    // If a later unfiltered page then contains it, the inserted
                                    // copy at index 0 is removed so it is not listed twice. Both
                                    // tests use contains, which relies on the equals of
                                    // SideSearchData.
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty() && !beans.contains(data)) {
                                        sideDataList.add(data);
                                    } else if (sidePageNum != 1 && sideKeyWord.isEmpty() && beans.contains(data)) {
                                        sideDataList.remove(0);
                                    }
                                }
                                sideDataList.addAll(beans);
                                mSideView.setMenuDataListSupportRefresh(sideDataList);
                                // The drawer opens only after data has arrived, so a failed
                                // request leaves it closed.
                                if (isOpenMenu) {
                                    openMenu();
                                }
                            }
                        }
                    }
                    // Runs on every successful reply, including non-success codes, so the drawer's
                    // refresh and load indicators always stop.
                    mSideView.stopRefresh(true);
                    mSideView.stopLoadMore();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取状态列表
     *
     * @param view
     */
    private void initStatus(View view) {
        // Built once from the status enum and then reused.
        if (mBeanDataStatus == null) {
            mBeanDataStatus = CrmEnum.QuoteTaskStatus.getQuoteTaskStatus();
        }
        if (mBeanDataStatus == null) {
            return;
        }
        // Trims an eight-entry list to six. Index 6 is removed before index 1 so that removing 1
        // does not shift the entry that was at 6. The size check keeps a second call from trimming
        // again.
        if (mBeanDataStatus.size() == 8) {
            mBeanDataStatus.remove(6);
            mBeanDataStatus.remove(1);
        }
        // options is shared by both pickers, so the title is cleared each time before a picker is
        // shown.
        if (options != null) {
            options.setTitleText("");
        }
        // The picker is created once and reused, and its callback is fixed at creation.
        // optionsData holds the label at index 0 and the id at index 1.
        if ((pvOptionsStatus == null)) {
            pvOptionsStatus = PickerDialog.initOneOptionPicker(MyQuoteTaskActivity.this, options, mBeanDataStatus, optionsData -> {
                if (optionsData != null) {
                    if (optionsData.size() > 1) {
                        statusId = Integer.parseInt(optionsData.get(1));
                        mStatusTv.setText(optionsData.get(0));
                        // An id of 0 puts back the default label, and getData then sends
                        // taskStatus as null, so the status filter is dropped.
                        if (statusId == 0) {
                            mStatusTv.setText(R.string.crm_quoteTask_status);
                        }
                    }
                }
                // Runs even when nothing usable was picked, so closing the picker always reloads
                // page 1 with the dialog.
                pageNum = 1;
                getData(true);
            });
        }
        if (pvOptionsStatus != null) {
            pvOptionsStatus.show(view);
        }
    }

    /**
     * 获取类型列表
     *
     * @param view
     */
    private void initType(View view) {
        // Same lazy build and reuse as initStatus, but the type list is used untrimmed.
        if (mBeanDataType == null) {
            mBeanDataType = CrmEnum.QuotationType.QuotationType();
        }
        if (mBeanDataType == null) {
            return;
        }
        if (options != null) {
            options.setTitleText("");
        }
        if ((pvOptionsType == null)) {
            pvOptionsType = PickerDialog.initOneOptionPicker(MyQuoteTaskActivity.this, options, mBeanDataType, optionsData -> {
                if (optionsData != null) {
                    if (optionsData.size() > 1) {
                        typeId = Integer.parseInt(optionsData.get(1));
                        mTypeTv.setText(optionsData.get(0));
                        // Type id 0 puts back the default label, and getData sends quotationType
                        // as null.
                        if (typeId == 0) {
                            mTypeTv.setText(R.string.crm_quoteTask_type);
                        }
                    }
                }
                pageNum = 1;
                getData(true);
            });
        }
        if (pvOptionsType != null) {
            pvOptionsType.show(view);
        }
    }

    /**
     * 获取项目列表
     */
    private void getProject(boolean isOpenMenu) {
        // Mirror of getCustomer for projects: KEY_TWO and keyProject take the place of the
        // customer keys, and the request filters on projectNameLike.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_TWO)) {
            SideConstant.removeSideOneData(SideConstant.KEY_TWO);
        }
        if (projectId != 0) {
            SideConstant.reducingData(keyProject, projectId + "", "", projectName);
        }
        // From here on, drawer reloads and the close callback act on the project filter.
        currKey = keyProject;
        if (isOpenMenu) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(MyQuoteTaskActivity.this);
        }
        BeanProject mBeanProject = new BeanProject();
        mBeanProject.pageSize = sidePageSize;
        mBeanProject.pageNum = sidePageNum;
        mBeanProject.projectNameLike = sideKeyWord;
        if (sidePageNum == 1) {
            mSideView.setPullRefreshEnable(true);
        }
        Vollytools.getInstance(MyQuoteTaskActivity.this).JsonPost(mBeanProject, new MyCallback<String>() {
            @Override
            public void onError(int error_code, String error_msg) {
                DialogManger.dismissLoadingDialog();
                if (sidePageNum == 1) {
                    mSideView.stopRefresh(false);
                } else {
                    // Rolls back the page increment from the LOAD callback, so a failed page is
                    // requested again on the next load.
                    sidePageNum--;
                    mSideView.stopLoadMore();
                }
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        BeanProjectALS beanProjectALS = FastJsonUtils.getSingleBean(response, BeanProjectALS.class);
                        if (beanProjectALS != null && beanProjectALS.getData() != null) {
                            if (sideDataList != null && sidePageNum == 1) {
                                mSideView.stopRefresh(true);
                                mSideView.setPullLoadEnable(true);
                                sideDataList.clear();
                            }
                            // As for customers, load-more stays on only for a page of exactly 500
                            // rows.
                            if (beanProjectALS.getData().size() < sidePageSize && beanProjectALS.getData().size() > 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (beanProjectALS.getData().size() == 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (beanProjectALS.getData().size() > sidePageSize) {
                                mSideView.setPullLoadEnable(false);
                            }
                            List<SideSearchData> beans = AnnotationUtils.copyList(beanProjectALS.getData());

                            if (beans != null) {
                                SideSearchData data = seleSide.get(currKey);
                                if (data != null) {
                                    // Same handling of the saved pick as for customers: prepended
                                    // when missing from an unfiltered first page, and the inserted
                                    // copy removed when a later unfiltered page contains it.
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty() && !beans.contains(data)) {
                                        sideDataList.add(data);
                                    } else if (sidePageNum != 1 && sideKeyWord.isEmpty() && beans.contains(data)) {
                                        sideDataList.remove(0);
                                    }
                                }
                                sideDataList.addAll(beans);
                                mSideView.setMenuDataListSupportRefresh(sideDataList);
                                if (isOpenMenu) {
                                    openMenu();
                                }
                            }
                        }
                    }
                    // Stops both drawer indicators after any successful reply, whatever its code.
                    mSideView.stopRefresh(true);
                    mSideView.stopLoadMore();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取数据
     */
    private void getData(boolean showDialog) {
        // Every filter is read from the fields at call time, so callers only change a field and
        // call this method.
        BeanMyQuoteTaskList mBeanMyQuoteTaskList = new BeanMyQuoteTaskList();
        mBeanMyQuoteTaskList.pageSize = pageSize;
        mBeanMyQuoteTaskList.pageNum = pageNum;
        // Zero ids and zero type or status mean no filter and are sent as null instead of 0.
        mBeanMyQuoteTaskList.crmInformalCustomerId = customerId == 0 ? null : customerId;
        mBeanMyQuoteTaskList.crmInformalProjectId = projectId == 0 ? null : projectId;
        mBeanMyQuoteTaskList.fuzzySearch = keyWord;
        mBeanMyQuoteTaskList.quotationType = typeId == 0 ? null : typeId + "";
        mBeanMyQuoteTaskList.taskStatus = statusId == 0 ? null : statusId + "";
        if (showDialog) {
            DialogManger.showLoadingDialog(mThis);
        }
        // The reply is handled asynchronously, and pageNum is read when it arrives.
        Vollytools.getInstance(mThis).JsonPost(mBeanMyQuoteTaskList, new MyCallback<String>() {
            @Override
            public void onError(int error_code, String error_msg) {
                // A failed first page just stops the refresh indicator. A failed later page rolls
                // pageNum back, e.g. 3 to 2, so the next pull asks for page 3 again.
                if (pageNum == 1) {
                    xListView.stopRefresh(false);
                } else {
                    pageNum--;
                    xListView.stopLoadMore();
                }
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        BeanMyQuoteTaskListALS beanMyQuoteTaskListALS = FastJsonUtils.getSingleBean(response, BeanMyQuoteTaskListALS.class);
                        if (beanMyQuoteTaskListALS != null && beanMyQuoteTaskListALS.getData() != null) {
                            // Page 1 replaces the rows, later pages append.
                            if (pageNum == 1) {
                                xListView.stopRefresh(true);
                                datas.clear();
                            }
                            // With pageSize 10, a full page keeps load-more on. For example, 4
                            // rows on page 3 are appended and turn load-more off. 0 rows turn it
                            // off and show the hint, which appears only when pageNum is 1.
                            if (beanMyQuoteTaskListALS.getData().size() >= pageSize) {
                                datas.addAll(beanMyQuoteTaskListALS.getData());
                            } else if (beanMyQuoteTaskListALS.getData().size() > 0 && beanMyQuoteTaskListALS.getData().size() < pageSize) {
                                datas.addAll(beanMyQuoteTaskListALS.getData());
                                xListView.setPullLoadEnable(false);
                            } else if (beanMyQuoteTaskListALS.getData().size() == 0) {
                                xListView.setPullLoadEnable(false);
                                setNodataHint(getResources().getString(R.string.no_more_data));
                            }
                        } else {
                            // A missing body clears the list only on page 1; on later pages the
                            // earlier rows are kept.
                            if (pageNum == 1) {
                                datas.clear();
                            }
                            setNodataHint(getResources().getString(R.string.no_more_data));
                        }
                    } else {
                        if (pageNum == 1) {
                            datas.clear();
                        }
                        // A non-success reply shows the server's message, or the generic request
                        // error text if that message is empty.
                        String msg = FastJsonUtils.getStringMessage(response);
                        setNodataHint(msg);
                    }
                    xListView.stopRefresh(true);
                    xListView.stopLoadMore();
                    // The list is shown again only when it has rows; hiding it is left to
                    // setNodataHint.
                    if (datas != null && datas.size() > 0) {
                        xListView.setVisibility(View.VISIBLE);
                        mNoDataHint.setVisibility(View.GONE);
                    }
                    // The item entry animation is set only for a first page loaded with the
                    // dialog.
                    if (pageNum == 1 && pageNum == 1 && showDialog) {
                        xListView.setLayoutAnimation(AnimationUtil.initListItemAnim(mThis));
                    }
                    // The adapter gets the datas list after every reply, so it redraws whatever
                    // the list now holds.
                    adapter.setDatas(datas);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same as onRefresh but without the loading dialog. Re-enabling load-more first undoes a
     * previous short page.
     */
    public void adapterOnRefresh() {
        if (NetworUtil.isNetworkEnable()) {
            xListView.setPullLoadEnable(true);
            pageNum = 1;
            getData(false);
            xListView.setRefreshTime(DateUtils.getDate(System.currentTimeMillis(), DateUtils.timeformatYMDHMS));
        } else {
            xListView.stopRefresh(true);
            ToastUtil.showSecurity(getResources().getString(R.string.no_network));
        }
    }

    @Override
    public void onRefresh() {
        // With no network only the indicator is stopped and a toast shown; pageNum and the rows
        // are left as they were.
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
            // The page is advanced before the request; getData's error handler steps it back if
            // the request fails.
            pageNum++;
            getData(true);
        } else {
            xListView.stopLoadMore();
            ToastUtil.showSecurity(getResources().getString(R.string.no_network));
        }
    }

    public void closeMenu() {
        mDrawer.closeDrawer(Gravity.END);
    }

    public void openMenu() {
        mDrawer.openDrawer(Gravity.END);
    }

    /**
     * 显示无数据提示.
     *
     * @param msg
     */
    public void setNodataHint(String msg) {
        // Later pages never replace the list with the hint; a short or empty page there only ends
        // load-more.
        if (pageNum != 1) {
            return;
        }
        if (msg == null || msg.isEmpty()) {
            msg = AppUtil.getRessString(R.string.error_Requestfali);
        }
        // Hides the list and shows the hint with a reload button, which calls getData with the
        // current pageNum and filters.
        mNoDataHint.setVisibility(View.VISIBLE);
        mNoDataText.setText(msg);
        xListView.setVisibility(View.GONE);
        mNoDataReload.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        // The search stream is disposed before super.onDestroy, so no debounced keyword can reach
        // getData after teardown.
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        super.onDestroy();
        // mThis is set in init, so unregistering happens only if init ran and registered this
        // activity.
        if (mThis != null) {
            EventBus.getDefault().unregister(mThis);
        }
    }
}
