/*
 * Shows a paged list of quote tasks, filtered by a typed keyword, a customer, a quote type, a task
 * status and a date range. Each filter change resets pageNum to 1 and calls getData, which builds
 * a request from the current filter fields, posts it, and replaces or extends datas before handing
 * it to the adapter. The customer filter uses a right-side drawer: getCustomer pages through
 * customers using sidePageNum and sideKeyWord, and the close callback reads the chosen value back
 * from the static SideConstant store under currKey. Typed keywords pass through a 500 ms debounce
 * before they reach getData, and a separate request tells the adapter whether the user is the
 * assignee.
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
import com.bigkoo.pickerview.view.DoubleTimePickerView;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.annotation.AnnotationUtils;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.crm.bean.BeanAssigned;
import com.renvibex.moldyun.main.crm.bean.BeanCustomer;
import com.renvibex.moldyun.main.crm.bean.BeanCustomerALS;
import com.renvibex.moldyun.main.crm.bean.BeanQuoteTaskOList;
import com.renvibex.moldyun.main.crm.bean.BeanQuoteTaskOListALS;
import com.renvibex.moldyun.main.crm.dao.QuoteTaskOListAdapter;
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

/**
 * @name：QuoteTaskOverviewActivity
 * @Description: 报价任务
 */
public class QuoteTaskOverviewActivity extends BaseActivity implements XListView.IXListViewListener {
    /**
     * Self reference used inside lambdas and anonymous callbacks, where this would mean the inner
     * class.
     */
    private QuoteTaskOverviewActivity mThis;
    /**
     * Subscription to the debounced keyword stream; onDestroy disposes it so no search fires after
     * the screen is gone.
     */
    private Disposable searchDisposable;
    private ImageView mIv_back;
    private TextView mTitle;
    private ImageView mSearchIcon;
    public EditText mSearchInput;
    private ImageView mSearchDelete;
    public RelativeLayout mSearchRoot;
    private LinearLayout mCustomer, mType, mTime, mStatus;//多条件单选
    private TextView mCustomerTv, mTypeTv, mTimeTv, mStatusTv;
    private DrawerLayout mDrawer;//侧边筛选
    public LinearLayout mNavigationView;
    public SideMenuParam mMenuparam;//侧边筛选启动参数
    /**
     * Empty until getCustomer sets it to keyCustomer; the drawer callbacks and setSideData only
     * act on the customer filter when it matches.
     */
    private String currKey = "";//当前筛选哪个条件
    /**
     * Also written to SideConstant.KEY_ONE on resume and used as the key for the customer entry in
     * seleSide.
     */
    private String keyCustomer = "crmCustomerKey";//筛选key

    private XListView xListView;
    private QuoteTaskOListAdapter adapter;
    public SideCommonLayout mSideView;//侧边栏筛选界面
    /**
     * Accumulated pages of the drawer's customer list; a first page clears it and later pages
     * append to it.
     */
    public List<SideSearchData> sideDataList;
    public RelativeLayout mNoDataHint;
    private TextView mNoDataText, mNoDataReload;//缺省提示
    private String keyWord = "";//搜索关键字，与sideKeyWord有区别
    private String sideKeyWord = "";//用于侧边栏筛选的关键字使用
    /**
     * Drawer paging: the refresh/load callback moves sidePageNum, and a failed load-more in
     * getCustomer steps it back one.
     */
    private int sidePageNum = 1;
    private int sidePageSize = 20;
    /**
     * Page requested by getData; onLoadMore adds one and getData's onError takes one back when it
     * is above 1. With pageSize 10, any page shorter than 10 turns load-more off.
     */
    private int pageNum;
    private int pageSize = 10;

    /**
     * Rows shown by the adapter; cleared when page 1 succeeds or fails with a server message, and
     * appended to on later pages.
     */
    private List<BeanQuoteTaskOListALS.DataBeanX.DataBean> datas;//报价任务列表
    /**
     * Current drawer choice per filter key; getCustomer puts it back at the top of page 1 when the
     * server page does not contain it.
     */
    private Map<String, SideSearchData> seleSide;//已选条件

    /**
     * 0 means no customer filter and getData sends null; statusId and typeId follow the same rule,
     * where 0 is the picker's all option.
     */
    private long customerId;//当前所选
    private int statusId;
    private int typeId;
    /**
     * Dates in DateUtils.timeformat; null means no bound, and both are passed to the picker as its
     * starting values.
     */
    private String startDate;
    private String endDate;
    private String customerName;

    private List<BeanData> mBeanDataStatus;//条件筛选--任务状态
    private List<BeanData> mBeanDataType;//条件筛选--报价类型
    private OptionsPickerView pvOptionsStatus, pvOptionsType;//一级选择器
    /**
     * Picker settings loaded from the bundled json file in init; they stay null if the file cannot
     * be read, and both option pickers are then built with null.
     */
    public BeanOptions.DataBean options;
    private DoubleTimePickerView pvTime;//日期选择器
    /**
     * Filled in by getAssigned and passed on to the adapter.
     */
    private boolean isAssigned = false;//判断自己是否是当前订单负责人

    @Override
    public int setview() {
        return R.layout.activity_quote_task_overview;
    }

    @Override
    public void findview() {
        mIv_back = findViewById(R.id.iv_back);
        mTitle = findViewById(R.id.title_name);
        mSearchRoot = findViewById(R.id.search_icon_root);
        mSearchIcon = findViewById(R.id.search_icon);
        mSearchInput = findViewById(R.id.search_input);
        mSearchDelete = findViewById(R.id.search_delete);
        mCustomer = findViewById(R.id.quoteTaskO_customer);
        mType = findViewById(R.id.quoteTaskO_type);
        mTime = findViewById(R.id.quoteTaskO_Time);
        mStatus = findViewById(R.id.quoteTaskO_status);
        mCustomerTv = findViewById(R.id.quoteTaskO_customer_tv);
        mTypeTv = findViewById(R.id.quoteTaskO_type_tv);
        mTimeTv = findViewById(R.id.quoteTaskO_Time_tv);
        mStatusTv = findViewById(R.id.quoteTaskO_status_tv);
        xListView = findViewById(R.id.quoteTaskO_list);
        mNoDataHint = findViewById(R.id.include_hint);
        mNoDataText = findViewById(R.id.include_text);
        mNoDataReload = findViewById(R.id.include_reload);
        mDrawer = findViewById(R.id.sideMenu_drawer);
        mNavigationView = findViewById(R.id.sideMenu_container);
    }

    @Override
    public void init() {
        // Must be set before the adapter is built, since mThis is passed to its constructor.
        mThis = this;
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mSearchInput.setHint(R.string.crm_orderM_search_hint);//搜索提示
        mTitle.setText(getResources().getString(R.string.crm_quoteTaskO_title));
        mSearchRoot.setBackgroundResource(R.color.white);
        datas = new ArrayList<>();
        adapter = new QuoteTaskOListAdapter(mThis);
        xListView.setAdapter(adapter);
        initSideMenu();
        // A missing file or one with no data leaves options null, which initStatus and initType
        // check for before setting the title.
        BeanOptions codeBean = FastJsonUtils.getLocalSingleBean(this, "op_audit_cycle_style.json", BeanOptions.class);
        if (codeBean != null && codeBean.getData() != null) {
            options = codeBean.getData();
        }
        initPublishSubject();
    }

    /**
     * 初始化侧边栏控件
     */
    private void initSideMenu() {
        mMenuparam = new SideMenuParam().setYmbols(false);//false: id不带特殊符号、true:id带特殊符号
        sideDataList = new ArrayList<>();
        //重置一级条件Key
        SideConstant.clearKeyValue();
        //重置第一个筛选项的所有数据
        SideConstant.clearSpecifyData(1, 10);

        // Swiping cannot open the drawer; openMenu opens it from code once the customer list has
        // loaded.
        mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);//禁动手势
        mSideView = new SideCommonLayout(this, mMenuparam, SideCommonLayout.VERTICAL);
        //多一级筛选
        mSideView.setCheckMaxNum(1);
        mSideView.setDrawerCloseHintKB(true);
        mSideView.setDrawerListener(mDrawer);
        mSideView.setLab(false);
        mNavigationView.addView(mSideView);
        // Selections start empty each time the side menu is built.
        seleSide = new HashMap<>();
    }

    @Override
    public void onResume() {
        super.onResume();
        // KEY_ONE is static, so it is set again on every resume; getCustomer removes the side data
        // stored under it before loading.
        SideConstant.KEY_ONE = keyCustomer;
    }

    @Override
    public void setEvents() {
        // onRefresh and onLoadMore below are reached through the listener registered here.
        xListView.setPullRefreshEnable(true);
        xListView.setPullLoadEnable(true);
        xListView.setXListViewListener(mThis);
        mIv_back.setOnClickListener((v) -> {
            mThis.finish();
        });
        mNoDataReload.setOnClickListener((v) -> {
            // Retries with the current pageNum, without resetting it.
            getData(true);
        });
        mCustomer.setOnClickListener((v) -> {
            // Opening the customer filter loads drawer page 1 with a loading dialog and opens the
            // drawer once the list arrives.
            getCustomer(true);
        });
        mType.setOnClickListener((v) -> {
            initType(mType);
        });
        mStatus.setOnClickListener((v) -> {
            initStatus(mStatus);
        });
        mTime.setOnClickListener((v) -> {
            initTime();
        });

        //关键字搜索
        searchDisposable = subject.debounce(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The subject is fed by afterTextChanged with whole-text Strings, so the
                        // cast holds; the search restarts at page 1 with no loading dialog.
                        keyWord = (String) o;
                        pageNum = 1;
                        getData(false);
                    }
                });
        mSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit, clearing included, pushes the full text; an empty string searches
                // with no keyword.
                subject.onNext(editable.toString());
            }
        });

        //侧边栏加载下一页并且搜索
        mSideView.setRefreshLoad((type, view, sideKeyW) -> {
            // REFRESH and RETRIEVE go back to drawer page 1 and LOAD moves forward one; RETRIEVE
            // also keeps the drawer's own search text for getCustomer.
            if (type == mSideView.REFRESH) {
                //刷新
                sidePageNum = 1;
            } else if (type == mSideView.LOAD) {
                //加载
                sidePageNum++;
            } else if (type == mSideView.RETRIEVE) {
                sideKeyWord = sideKeyW;
                sidePageNum = 1;
            }
            // currKey equals keyCustomer only after getCustomer has run at least once; before that
            // nothing is requested.
            if (currKey.equals(keyCustomer)) {
                getCustomer(false);
            }
        });

        //侧边栏关闭回调
        mSideView.setCloseMenuCallBack((status) -> {
            //状态：true--->数据改变并刷新  false--->数据不改变无需刷新
            if (status) {
                // Reads the chosen name and id stored in SideConstant under currKey; nulls become
                // empty strings, so setSideData treats an empty id as no customer.
                String sidename = SideConstant.getSideConstantName(currKey, mMenuparam.isRemovePlaceholder());
                String sideId = SideConstant.getSideConstantId(currKey, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
                //判断请求接口
                sideId = sideId == null ? "" : sideId;
                sidename = sidename == null ? "" : sidename;
                setSideData(sideId, sidename);
            }
            // The drawer search text and page are reset whether or not the choice changed, so the
            // next opening starts from page 1 with no search.
            sideKeyWord = "";//搜索关键字清除
            sidePageNum = 1;
            closeMenu();
        });
    }

    @Override
    protected void loadDown() {
        // The assignee check and the first list load are sent together; their replies can arrive
        // in either order and each updates the adapter separately.
        getAssigned();
        getData(true);
    }

    /**
     * 判断自己是否是当前订单负责人
     */
    private void getAssigned() {
        BeanAssigned bean = new BeanAssigned();
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int errorcode, String errormsg) {
            }

            @Override
            public void onResponse(String response) {
                try {
                    // Only a success code is read; the data field must be numeric, where 1 marks
                    // the user as assignee and any other number clears it. A non-numeric value
                    // leaves isAssigned as it was.
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        String msg = FastJsonUtils.getStringMessage("data", response);
                        if (StringUtil.isNumber(msg)) {
                            isAssigned = Integer.parseInt(msg) == 1 ? true : false;
                            adapter.setAssigned(isAssigned);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 设置侧边栏筛选结果
     *
     * @param id   id
     * @param name name
     */
    private void setSideData(String id, String name) {
        // A non-empty id records the choice under currKey; an empty id removes it, so drawer page
        // 1 no longer re-inserts it.
        if (StringUtil.isNotNUllEmpty(id)) {
            SideSearchData data = new SideSearchData();
            data.setId(id);
            data.setKey(currKey);
            data.setName(name);
            seleSide.put(currKey, data);
        } else {
            seleSide.remove(currKey);
        }
        if (keyCustomer.equals(currKey)) {
            // Picking the customer already in use stops here without reloading, e.g. customerId 15
            // and id "15".
            if (id.equals("" + customerId)) return;
            customerId = StringUtil.stringToLong(id);
            customerName = name;
            // An empty name brings back the placeholder label.
            if (name.isEmpty()) {
                mCustomerTv.setText(R.string.crm_orderM_customer);
            } else {
                mCustomerTv.setText(name);
            }
        }
        // Any other change restarts the list at page 1.
        pageNum = 1;
        getData(true);
    }

    /**
     * 客户列表
     *
     * @param isOpen 是否打开侧边栏
     */
    private void getCustomer(boolean isOpen) {
        // Drops the side data under KEY_ONE, then, when a customer is set, hands its id and name
        // back to SideConstant under keyCustomer.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_ONE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_ONE);
        }
        if (customerId != 0) {
            SideConstant.reducingData(keyCustomer, customerId + "", "", customerName);
        }
        currKey = keyCustomer;
        // The explicit open path always starts at page 1 with a dialog; the drawer callback passes
        // false and keeps the sidePageNum it already set.
        if (isOpen) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        BeanCustomer bean = new BeanCustomer();
        bean.pageSize = sidePageSize;
        bean.pageNum = sidePageNum;
        bean.customerNameLike = sideKeyWord;
        if (sidePageNum == 1) {
            mSideView.setPullRefreshEnable(true);
        }
        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int errorcode, String errormsg) {
                DialogManger.dismissLoadingDialog();
                // A first-page failure stops the refresh. A failed load-more stops and moves
                // sidePageNum back.
                if (sidePageNum == 1) {
                    mSideView.stopRefresh(false);
                } else {
                    sidePageNum--;
                    mSideView.stopLoadMore();
                }
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int jobId = FastJsonUtils.getIntCode(response);
                    if (jobId == Global.JSON_NET_SUCC) {
                        BeanCustomerALS mBean = FastJsonUtils.getSingleBean(response,
                                BeanCustomerALS.class);
                        if (mBean != null && mBean.getData() != null) {
                            // First page: stop the refresh spinner, re-enable load-more and drop
                            // earlier pages before adding the new ones.
                            if (sideDataList != null && sidePageNum == 1) {
                                mSideView.stopRefresh(true);
                                mSideView.setPullLoadEnable(true);
                                sideDataList.clear();
                            }

                            // Load-more stays on only when the page holds exactly 20 items; 0, 1
                            // to 19, or more than 20 turn it off. E.g. 7 items: off; 20 items: on.
                            if (mBean.getData().size() < sidePageSize && mBean.getData().size() > 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (mBean.getData().size() == 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (mBean.getData().size() > sidePageSize) {
                                mSideView.setPullLoadEnable(false);
                            }
                            //深拷贝数据
                            List list = AnnotationUtils.copyList(mBean.getData());
                            //数据少的情况下会导致，重置选中的对象不在集合里
                            if (null != list) {
                                // With no drawer search, page 1 puts the chosen customer first if
                                // the server page lacks it; if a later page contains it, the entry
                                // at index 0, where page 1 puts it, is removed. contains relies on
                                // SideSearchData equality.
                                SideSearchData data = seleSide.get(currKey);
                                if (null != data) {
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty() && !list.contains(data)) {
                                        sideDataList.add(data);
                                    } else if (sidePageNum != 1 && sideKeyWord.isEmpty() && list.contains(data)) {
                                        sideDataList.remove(0);
                                    }
                                }
                                sideDataList.addAll(list);
                                mSideView.setMenuDataListSupportRefresh(sideDataList);
                                // The drawer opens only on the explicit open path, and only after
                                // a list was parsed.
                                if (isOpen) {
                                    openMenu();
                                }
                            }
                        }
                    }
                    // Spinners stop after any reply, including non-success codes and empty data.
                    mSideView.stopRefresh(true);
                    mSideView.stopLoadMore();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 任务状态
     *
     * @param vId 位置
     */
    private void initStatus(View vId) {
        // The status choices are built once from CrmEnum and cached; if they are still null, no
        // picker is shown.
        if (mBeanDataStatus == null) {
            mBeanDataStatus = CrmEnum.QuoteTaskStatus.getQuoteTaskStatus();
        }
        if (mBeanDataStatus == null) {//如果还空
            return;
        }
        if (options != null) {
            // options is shared by the status and type pickers, so its title is cleared before
            // either is built.
            options.setTitleText("");
        }
        // The picker and its callback are created once; later taps only show it again.
        if (pvOptionsStatus == null) {//防止重复构建
            pvOptionsStatus = PickerDialog.initOneOptionPicker(this, options, mBeanDataStatus, (options1) -> {
                // The callback list holds the label at index 0 and a numeric id at index 1; id 0
                // is the all option, which restores the placeholder label and sends no status
                // filter. The list reloads from page 1 even when nothing valid was chosen.
                if (options1 != null && options1.size() > 1) {
                    statusId = Integer.parseInt(options1.get(1));
                    mStatusTv.setText(options1.get(0));
                    if (statusId == 0) {
                        mStatusTv.setText(R.string.crm_quoteTask_status);
                    }
                }
                pageNum = 1;
                getData(true);
            });
        }
        if (pvOptionsStatus != null) {
            pvOptionsStatus.show(vId);
        }
    }

    /**
     * 报价类型
     *
     * @param vId 位置
     */
    private void initType(View vId) {
        // Same flow as initStatus for the quotation type; typeId 0 restores the placeholder and
        // sends no type filter.
        if (mBeanDataType == null) {
            mBeanDataType = CrmEnum.QuotationType.QuotationType();
        }
        if (mBeanDataType == null) {//如果还空
            return;
        }
        if (options != null) {
            options.setTitleText("");
        }
        if (pvOptionsType == null) {//防止重复构建
            pvOptionsType = PickerDialog.initOneOptionPicker(this, options, mBeanDataType, (options1) -> {
                if (options1 != null && options1.size() > 1) {
                    typeId = Integer.parseInt(options1.get(1));
                    mTypeTv.setText(options1.get(0));
                    if (typeId == 0) {
                        mTypeTv.setText(R.string.crm_quoteTask_type);
                    }
                }
                pageNum = 1;
                getData(true);
            });
        }
        if (pvOptionsType != null) {
            pvOptionsType.show(vId);
        }
    }

    /**
     * 时间
     */
    private void initTime() {
        //两组时间选择器
        pvTime = PickerDialog.initDoubleTimePicker("", mThis, new String[]{startDate, endDate}, new boolean[]{true, true, true, false, false, false}, (array) -> {
            if (null != array && array.size() == 2) {
                // A start timestamp above the end timestamp shows a toast and returns without
                // changing the dates or reloading.
                if (DateUtils.getTimestamp(DateUtils.timeformat, array.get(0)) > DateUtils.getTimestamp(DateUtils.timeformat, array.get(1))) {
                    ToastUtil.showSecurity(R.string.hint_TheStartTimeMustNotBeGreaterThanTheEndTime);
                    return;
                }
                startDate = array.get(0);
                endDate = array.get(1);
                // The label shows both dates converted to the short month-day pattern, joined by "
                // ~ ".
                mTimeTv.setText(DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, startDate)
                        + " ~ " + DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, endDate));
            } else if (array == null) {
                mTimeTv.setText(R.string.crm_orderM_UpdateTime);
                startDate = null;
                endDate = null;
            }
            pageNum = 1;
            getData(true);
        });
        pvTime.show();
    }

    /**
     * 列表数据
     *
     * @param isOpen 是否显示加载框
     */
    private void getData(boolean isOpen) {
        // Maps every filter field into the request; zero ids are sent as null, ids as strings,
        // e.g. statusId 3 becomes taskStatusList "3".
        BeanQuoteTaskOList bean = new BeanQuoteTaskOList();
        bean.pageSize = pageSize;
        bean.pageNum = pageNum;
        bean.fuzzySearch = keyWord;
        bean.crmInformalCustomerId = customerId == 0 ? null : customerId;
        bean.queryTimeStart = startDate;
        bean.queryTimeEnd = endDate;
        bean.quotationType = typeId == 0 ? null : typeId+"";
        bean.taskStatusList = statusId == 0 ? null : statusId + "";
        // Keyword searches pass false and run without the loading dialog.
        if (isOpen) {
            DialogManger.showLoadingDialog(mThis);
        }
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int errorcode, String errormsg) {
                DialogManger.dismissLoadingDialog();
                xListView.stopRefresh(false);
                xListView.stopLoadMore();
                // A failed load-more rolls the page back so the next try asks for the same page:
                // page 3 fails, pageNum returns to 2, and the next load asks for 3 again.
                if (pageNum > 1) {
                    pageNum--;
                }
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int jobId = FastJsonUtils.getIntCode(response);
                    if (jobId == Global.JSON_NET_SUCC) {
                        BeanQuoteTaskOListALS mBean = FastJsonUtils.getSingleBean(response,
                                BeanQuoteTaskOListALS.class);
                        if (mBean != null && mBean.getData() != null) {
                            // A page 1 success replaces the old rows instead of appending.
                            if (pageNum == 1) {
                                xListView.stopRefresh(true);
                                xListView.setPullLoadEnable(true);
                                datas.clear();
                            }
                            // A full page of 10 or more keeps load-more on; 1 to 9 rows are
                            // appended and turn it off; 0 rows turn it off and show the hint,
                            // which only appears on page 1.
                            if (mBean.getData().size() >= pageSize) {
                                datas.addAll(mBean.getData());
                            } else if (mBean.getData().size() > 0 && mBean.getData().size() < pageSize) {
                                datas.addAll(mBean.getData());
                                xListView.setPullLoadEnable(false);
                            } else if (mBean.getData().size() == 0) {
                                xListView.setPullLoadEnable(false);
                                setNodataHint(getResources().getString(R.string.no_more_data));
                            }
                        } else {
                            setNodataHint(getResources().getString(R.string.no_more_data));
                        }
                    } else {
                        // Non-success code: the server message becomes the hint on page 1, where
                        // the old rows are also cleared.
                        String msg = FastJsonUtils.getStringMessage(response);
                        if (pageNum == 1) {
                            datas.clear();
                        }
                        setNodataHint(msg);
                    }
                    xListView.stopRefresh(true);
                    xListView.stopLoadMore();

                    // The list is made visible again only when there are rows; hiding it is done
                    // by setNodataHint.
                    if (datas != null && datas.size() > 0) {
                        xListView.setVisibility(View.VISIBLE);
                        mNoDataHint.setVisibility(View.GONE);
                    }
                    // Only a first page gets the item entry animation.
                    if (pageNum == 1) {
                        xListView.setLayoutAnimation(AnimationUtil.initListItemAnim(mThis));
                    }
                    adapter.setDatas(datas);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Offline, the spinner stops and a toast is shown without touching pageNum.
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
            // pageNum moves forward before the request; getData's onError takes it back if the
            // request fails.
            pageNum += 1;
            getData(true);
        } else {
            xListView.stopLoadMore();
            ToastUtil.showSecurity(getResources().getString(R.string.no_network));
        }
    }

    /**
     * 关闭抽屉
     */
    public void closeMenu() {
        mDrawer.closeDrawer(Gravity.END);
    }

    /**
     * 打开抽屉
     */
    public void openMenu() {
        mDrawer.openDrawer(Gravity.END);
    }

    /**
     * 无网/请求失败提示
     *
     * @param erroe 提示文字
     */
    public void setNodataHint(String erroe) {
        // Only page 1 shows the hint, so an empty or failed later page leaves the loaded rows
        // visible.
        if (pageNum != 1) {
            return;
        }
        // A null or empty message falls back to the generic request-failed text.
        if (erroe == null || erroe.isEmpty()) {
            erroe = AppUtil.getRessString(R.string.error_Requestfali);
        }
        mNoDataHint.setVisibility(View.VISIBLE);
        mNoDataText.setText(erroe);
        xListView.setVisibility(View.GONE);
        mNoDataReload.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        // Stops the keyword stream before the base class tears the screen down.
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        super.onDestroy();
    }
}
