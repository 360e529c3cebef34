/*
 * Shows a paged, filterable list of CRM orders, keeping every filter in fields that each reload
 * reads. Customer and project filters are picked from a right-hand drawer whose list is itself
 * paged from the server. Order status and date range come from picker dialogs, and the search box
 * feeds a debounced stream. Filter changes call onRefresh, which sets pageNum to 1 and calls
 * getData; getData builds a BeanOrderM from the current fields, posts it and merges the response
 * into datas. Pull-up increments pageNum instead, and failed requests step it back. An EventBus
 * CRM_UP_DATA message also triggers a refresh, so the activity registers in init and unregisters
 * in onDestroy.
 */
package com.renvibex.moldyun.main.crm.ui;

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
import com.bigkoo.pickerview.view.DoubleTimePickerView;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.annotation.AnnotationUtils;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.crm.bean.BeanCustomer;
import com.renvibex.moldyun.main.crm.bean.BeanCustomerALS;
import com.renvibex.moldyun.main.crm.bean.BeanOrderM;
import com.renvibex.moldyun.main.crm.bean.BeanOrderMListALS;
import com.renvibex.moldyun.main.crm.bean.BeanProject;
import com.renvibex.moldyun.main.crm.bean.BeanProjectALS;
import com.renvibex.moldyun.main.crm.dao.OrderMListAdapter;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own XListView listener: pull-down calls onRefresh() and pull-up calls onLoadMore().
 */
public class OrderManagementActivity extends BaseActivity implements XListView.IXListViewListener {
    private OrderManagementActivity mThis;
    /**
     * Holds the subscription to the debounced search stream so onDestroy can dispose it.
     */
    private Disposable searchDisposable;

    private ImageView mIv_back;
    private TextView mTitle;
    public RelativeLayout mSearchRoot;
    private ImageView mSearchIcon;
    public EditText mSearchInput;
    private ImageView mSearchDelete;
    private LinearLayout mCustomer;//客户
    private LinearLayout mProject;//项目
    private LinearLayout mUpdateTime;//修改时间
    private LinearLayout mOrderStatus;//订单状态
    private TextView mCustomerTv;
    private TextView mProjectTv;
    private TextView mUpdateTimeTv;
    private TextView mOrderStatusTv;
    private ScrollImageView fab;

    private XListView xListView;

    public RelativeLayout mNoDataHint;// 主页内容页：加载失败样式
    private TextView mNoDataText;// 数据为空界面文本
    private TextView mNoDataReload;// 直接加载

    private OrderMListAdapter adapter;
    private List<BeanOrderMListALS.DataBean> datas;
    /**
     * currKey is set to one of these two keys by getCustomer or getProject, and setSideData and
     * the drawer callbacks branch on it.
     */
    private String keyCustomer = "crmCustomerKey";//客户唯一标识
    private String keyProject = "crmProjectKey";//项目唯一标识
    private String currKey = "";//当前侧滑选中key
    /**
     * sidePageNum counts drawer pages separately from the order list's pageNum. It is reset to 1
     * on refresh, search, close and click-started loads, and stepped back after a failed
     * load-more.
     */
    private int sidePageNum = 1;//侧滑列表当前页
    private int sidePageSize = 20;//侧滑列表当前页大小
    private String sideKeyWord = "";//侧滑搜索关键字
    /**
     * The stored entry is pinned at the top of page 1 of its drawer list when the server page does
     * not already contain it.
     */
    private Map<String, SideSearchData> seleSide;//存所有侧滑选中项，最多每个垂直列表选一项。key:列表类型，value：选中项。
    /**
     * customerId and projectId are 0 when no filter is chosen, and getData then sends null for
     * them. The names feed the text views and SideConstant.reducingData.
     */
    private long customerId;
    private String customerName;
    private long projectId;
    private String projectName;
    private String keyWord = "";
    /**
     * statusId holds the picked status code. getData sends null when it equals the code of
     * CrmEnum.OrderStatus.ALL.
     */
    private int statusId;
    /**
     * pageNum is set to 1 by every onRefresh that finds a network, incremented by onLoadMore and
     * decremented after a failed request beyond page 1.
     */
    private int pageNum;
    private int pageSize = 10;
    /**
     * startDate and endDate are either both null, meaning no range, or both set by the time picker
     * in DateUtils.timeformat with start not after end.
     */
    private String startDate;
    private String endDate;
    /**
     * mBeanDataStatus and pvOptionsStatus are built on the first status click and reused
     * afterwards.
     */
    private List<BeanData> mBeanDataStatus;
    private OptionsPickerView pvOptionsStatus;
    private DoubleTimePickerView pvTime;
    public BeanOptions.DataBean options;//建站周期相关属性

    @Override
    protected void loadDown() {// 加载失败，点击重新加载
        // Requests the current pageNum again with the loading dialog; pageNum is not reset here.
        getData(true);
    }


    //接收EventBus消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent event) {           //订阅事件
        // Refreshes the first page without a loading dialog when CRM_UP_DATA arrives; other event
        // ids are ignored.
        if (EventConent.CRM_UP_DATA == event.getEventId()) {    //MessageEvent数据
            onRefresh(false);
        }

    }

    @Override
    public int setview() {
        return R.layout.activity_order_management;
    }

    @Override
    public void findview() {
        mIv_back = (ImageView) findViewById(R.id.iv_back);
        mTitle = (TextView) findViewById(R.id.title_name);
        mSearchRoot = (RelativeLayout) findViewById(R.id.search_icon_root);
        mSearchIcon = (ImageView) findViewById(R.id.search_icon);
        mSearchInput = (EditText) findViewById(R.id.search_input);
        mSearchDelete = (ImageView) findViewById(R.id.search_delete);
        mCustomer = (LinearLayout) findViewById(R.id.orderM_customer);
        mProject = (LinearLayout) findViewById(R.id.orderM_project);
        mUpdateTime = (LinearLayout) findViewById(R.id.orderM_UpdateTime);
        mOrderStatus = (LinearLayout) findViewById(R.id.orderM_orderStatus);

        mCustomerTv = (TextView) findViewById(R.id.orderM_customer_tv);
        mProjectTv = (TextView) findViewById(R.id.orderM_project_tv);
        mUpdateTimeTv = (TextView) findViewById(R.id.orderM_UpdateTime_tv);
        mOrderStatusTv = (TextView) findViewById(R.id.orderM_orderStatus_tv);

        fab = (ScrollImageView) findViewById(R.id.orderM_fab);
        xListView = (XListView) findViewById(R.id.orderM_list);
        mNoDataHint = (RelativeLayout) findViewById(R.id.include_hint);
        mNoDataText = (TextView) findViewById(R.id.include_text);
        mNoDataReload = (TextView) findViewById(R.id.include_reload);

        mDrawer = (DrawerLayout) findViewById(R.id.sideMenu_drawer);
        mNavigationView = (LinearLayout) findViewById(R.id.sideMenu_container);
    }

    @Override
    public void init() {
        // Registration lets onMessage receive CRM_UP_DATA; onDestroy undoes it.
        EventBus.getDefault().register(this);
        mThis = OrderManagementActivity.this;
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mSearchInput.setHint(R.string.crm_orderM_search_hint);
        mTitle.setText(getResources().getString(R.string.crm_orderManagement));
        mSearchRoot.setBackgroundResource(R.color.white);
        datas = new ArrayList<>();
        adapter = new OrderMListAdapter(mThis);
        xListView.setAdapter(adapter);
        initSideMenu();

        // options stays null when the loaded bean or its data is null, and initStatus checks for
        // that before using it.
        BeanOptions localSingleBean = FastJsonUtils.getLocalSingleBean(this, "op_audit_cycle_style.json", BeanOptions.class);
        if (localSingleBean != null && localSingleBean.getData() != null) {
            options = localSingleBean.getData();
        }

        initPublishSubject();
    }

    /**
     * 初始卡化侧拉
     */
    public SideMenuParam mMenuparam;//侧滑参数对象
    public SideCommonLayout mSideView;//侧滑View对象
    public List<SideSearchData> sideDataList;//侧滑view item集合
    public LinearLayout mNavigationView;//只作容器用
    private DrawerLayout mDrawer;//侧滑菜单

    private void initSideMenu() {
        // The drawer is locked closed below, so swipes never open it. Only openMenu does, after
        // getCustomer or getProject loads with isOpen true.
        mMenuparam = new SideMenuParam().setYmbols(false);
        sideDataList = new ArrayList<>();
        //侧滑枚举类状态重置
        SideConstant.clearKeyValue();
        //重置垂直侧边栏数量
        SideConstant.clearSpecifyData(1, 10);
        //初始化侧滑，禁止手势滑出
        mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);

        mSideView = new SideCommonLayout(this, mMenuparam, SideCommonLayout.VERTICAL);
        mSideView.setCheckMaxNum(1);//侧滑最多选一项
        mSideView.setDrawerCloseHintKB(true);
        mSideView.setDrawerListener(mDrawer);
        mSideView.setLab(false);
        mNavigationView.addView(mSideView);
        // seleSide starts empty, so no entry is pinned until setSideData stores one.
        seleSide = new HashMap<>();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The SideConstant keys are static, so they are set again on each resume. getCustomer and
        // getProject read them to clear the list data kept under them.
        SideConstant.KEY_ONE = keyCustomer;
        SideConstant.KEY_TWO = keyProject;
    }

    @Override
    public void setEvents() {
        xListView.setPullRefreshEnable(true);
        xListView.setPullLoadEnable(true);
        xListView.setXListViewListener(this);
        mIv_back.setOnClickListener(v -> mThis.finish());
        mNoDataReload.setOnClickListener(v -> getData(true));
        // The click paths pass isOpen true: the drawer list starts at page 1, the loading dialog
        // shows, and the drawer opens once data arrives.
        mCustomer.setOnClickListener(v -> getCustomer(true));
        mProject.setOnClickListener(v -> getProject(true));
        mOrderStatus.setOnClickListener(v -> initStatus(mOrderStatus));
        mUpdateTime.setOnClickListener(v -> initTime());
        fab.setOnClickListener(v -> startActivityForResult(new Intent(mThis, OrderEditActivity.class), 4));

        //侧滑事件，滑动type，滑动到的list，信息(具体信息具体处理)
        mSideView.setRefreshLoad((type, list, args) -> {
            //下拉刷新
            if (type == mSideView.REFRESH) {
                sidePageNum = 1;
            } else if (type == mSideView.LOAD) {//上拉加载
                sidePageNum++;
            } else if (type == mSideView.RETRIEVE) {//输入搜索关键词搜索后回调这
                sideKeyWord = args;
                sidePageNum = 1;
            }

            // After any drawer refresh, load-more or search, reloads the list named by currKey
            // with isOpen false, so no dialog is shown and the drawer is not reopened.
            if (currKey.equals(keyCustomer)) {
                getCustomer(false);
            } else if (currKey.equals(keyProject)) {
                getProject(false);
            }
        });

        //关闭侧拉菜单后，选中的item,key值,和状态
        mSideView.setCloseMenuCallBack((mrefresh) -> {
            if (mrefresh) {//mrefresh：是否刷新，true刷新，false不刷新
                // The selected id and name are read from SideConstant for currKey. Null becomes
                // empty text, which setSideData treats as clearing the filter.
                String name = SideConstant.getSideConstantName(currKey, mMenuparam.isRemovePlaceholder());//获取选中了的数据名 ，可单选可多选
                String id = SideConstant.getSideConstantId(currKey, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());//获取选中了的数据id ，可单选可多选
                setSideData(id == null ? "" : id, name == null ? "" : name);
            }
            // Resetting the drawer keyword and page makes the next opening start from page 1 with
            // no search text.
            sideKeyWord = "";
            sidePageNum = 1;
            closeMenu();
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
                // Every edit is pushed to subject; the debounce below turns rapid typing into a
                // single refresh.
                subject.onNext(s.toString());
            }
        });
        // Only a value that stays unchanged for 500 ms passes. Typing "abc" quickly yields one
        // refresh with keyword "abc"; it is stored and page 1 reloads without the loading dialog.
        searchDisposable = subject.debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        keyWord = (String) o;
                        onRefresh(false);
                    }
                });
    }

    /**
     * 侧滑选择客户或项目回调
     *
     * @param args  选中项id
     * @param args1 选中项名称
     */
    private void setSideData(String args, String args1) {

        // A non-empty id stores the pick in seleSide under currKey. An empty id removes the entry,
        // so nothing is pinned.
        if (StringUtil.isNotNUllEmpty(args)) {
            SideSearchData data = new SideSearchData();
            data.setId(args);
            data.setKey(currKey);
            data.setName(args1);
            seleSide.put(currKey, data);//当状态改变时
        } else {
            seleSide.remove(currKey);
        }

        if (keyCustomer.equals(currKey)) {
            // Selecting the id already in use returns before the refresh; "12" while customerId is
            // 12 is an example. seleSide has already been updated above.
            if (args.equals("" + customerId)) {
                return;
            }
            customerId = StringUtil.stringToLong(args);
            customerName = args1;
            // args1 is not null here because the close callback turns null names into empty text.
            // An empty name restores the placeholder label.
            if (customerName.isEmpty()) {
                mCustomerTv.setText(R.string.crm_orderM_customer);
            } else {
                mCustomerTv.setText(args1);
            }

        } else if (keyProject.equals(currKey)) {
            if (args.equals("" + projectId)) {
                return;
            }
            projectId = StringUtil.stringToLong(args);
            projectName = args1;
            if (projectName.isEmpty()) {
                mProjectTv.setText(R.string.crm_orderM_project);
            } else {
                mProjectTv.setText(args1);
            }

        }
        // A changed customer or project filter reloads the order list from page 1 with the loading
        // dialog.
        onRefresh(true);
    }

    /**
     * Loads one page of projects for the drawer, filtered by sideKeyWord. With isOpen true it
     * starts from page 1, shows the loading dialog and opens the drawer on success. The drawer
     * callbacks call it with isOpen false for refresh, load-more and search.
     */
    private void getProject(boolean isOpen) {
        // Clears the SideConstant data kept under the second side key, then passes back the
        // current project selection, if any.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_TWO)) {
            SideConstant.removeSideOneData(SideConstant.KEY_TWO);
        }
        if (projectId != 0) {
            SideConstant.reducingData(keyProject, "" + projectId, "", projectName);
        }
        // currKey must be set before the request so the drawer callbacks and setSideData act on
        // the project list.
        currKey = keyProject;
        if (isOpen) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        BeanProject beanProject = new BeanProject();
        beanProject.pageSize = sidePageSize;
        beanProject.pageNum = sidePageNum;
        beanProject.projectNameLike = sideKeyWord;

        if (sidePageNum == 1) {
            mSideView.setPullRefreshEnable(true);
        }
        Vollytools.getInstance(this).JsonPost(beanProject, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorContent) {
                //接口错误
                DialogManger.dismissLoadingDialog();
                // A failed first page just stops the refresh. A failed later page steps
                // sidePageNum back so the next load-more asks for the same page; if page 3 fails,
                // 2 remains.
                if (sidePageNum == 1) {
                    mSideView.stopRefresh(false);//下拉刷新
                } else {
                    sidePageNum--;
                    mSideView.stopLoadMore();
                }
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {//请求成功
                        BeanProjectALS beanProjectALS = FastJsonUtils.getSingleBean(response, BeanProjectALS.class);
                        if (beanProjectALS != null && beanProjectALS.getData() != null) {

                            //下拉刷新清空原数据
                            if (sideDataList != null && sidePageNum == 1) {
                                mSideView.stopRefresh(true);//下拉刷新
                                mSideView.setPullLoadEnable(true);//开启上拉加载
                                // Page 1 replaces the drawer list; later pages append to it.
                                sideDataList.clear();
                            }

                            // With sidePageSize 20, a page of 1 to 19 items, of no items, or of
                            // more than 20 disables load-more; exactly 20 keeps it on.
                            if (beanProjectALS.getData().size() < sidePageSize && beanProjectALS.getData().size() > 0) {
                                mSideView.setPullLoadEnable(false);

                            } else if (beanProjectALS.getData().size() == 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (beanProjectALS.getData().size() > sidePageSize) {
                                mSideView.setPullLoadEnable(false);
                            }
                            // If copyList returns null, the list and drawer stay unchanged and the
                            // drawer is not opened.
                            List<SideSearchData> list = AnnotationUtils.copyList(beanProjectALS.getData());
                            if (list != null) {
                                // Pins the stored selection. On page 1 with no keyword, it is
                                // added first when the server page lacks it. On a later page
                                // without a keyword that contains it, index 0 is removed, which
                                // assumes index 0 holds that pinned entry.
                                SideSearchData orDefault = seleSide.get(currKey);
                                if (orDefault != null) {
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty() && !list.contains(orDefault)) {//下拉刷新关键字空
                                        sideDataList.add(orDefault);
                                    } else if (sidePageNum != 1 && sideKeyWord.isEmpty() && list.contains(orDefault)) {
                                        sideDataList.remove(0);
                                    }
                                }
                                sideDataList.addAll(list);

                                mSideView.setMenuDataListSupportRefresh(sideDataList);

                                // The drawer opens only after data is set, and only for a
                                // click-started call.
                                if (isOpen) {
                                    openMenu();
                                }
                            }
                        }
                    }
                    // Reached on any parsed response, including a failure code, so the spinners
                    // stop; an exception during parsing skips these calls.
                    mSideView.stopRefresh(true);//停止下拉刷新
                    mSideView.stopLoadMore();//上拉加载
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same flow as getProject, but for customers: it uses keyCustomer and the first side key, and
     * sends the keyword as customerNameLike.
     */
    private void getCustomer(boolean isOpen) {
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_ONE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_ONE);
        }
        if (customerId != 0) {
            SideConstant.reducingData(keyCustomer, "" + customerId, "", customerName);
        }

        currKey = keyCustomer;
        if (isOpen) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }

        BeanCustomer beanCustomer = new BeanCustomer();
        beanCustomer.pageSize = sidePageSize;
        beanCustomer.pageNum = sidePageNum;
        beanCustomer.customerNameLike = sideKeyWord;

        if (sidePageNum == 1) {
            mSideView.setPullRefreshEnable(true);
        }
        Vollytools.getInstance(this).JsonPost(beanCustomer, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorContent) {
                //接口错误
                DialogManger.dismissLoadingDialog();
                if (sidePageNum == 1) {
                    mSideView.stopRefresh(false);//下拉刷新
                } else {
                    sidePageNum--;
                    mSideView.stopLoadMore();
                }
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {//请求成功
                        BeanCustomerALS beanCustomerALS = FastJsonUtils.getSingleBean(response, BeanCustomerALS.class);
                        if (beanCustomerALS != null && beanCustomerALS.getData() != null) {

                            //下拉刷新清空原数据
                            if (sideDataList != null && sidePageNum == 1) {
                                mSideView.stopRefresh(true);//下拉刷新
                                mSideView.setPullLoadEnable(true);//开启上拉加载
                                sideDataList.clear();
                            }

                            // The same page-size rule as for projects applies: only a page of
                            // exactly sidePageSize items keeps load-more enabled.
                            if (beanCustomerALS.getData().size() < sidePageSize && beanCustomerALS.getData().size() > 0) {
                                mSideView.setPullLoadEnable(false);

                            } else if (beanCustomerALS.getData().size() == 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (beanCustomerALS.getData().size() > sidePageSize) {
                                mSideView.setPullLoadEnable(false);
                            }
                            List<SideSearchData> list = AnnotationUtils.copyList(beanCustomerALS.getData());
                            if (list != null) {
                                SideSearchData orDefault = seleSide.get(currKey);
                                if (orDefault != null) {
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty() && !list.contains(orDefault)) {//下拉刷新关键字空
                                        sideDataList.add(orDefault);
                                    } else if (sidePageNum != 1 && sideKeyWord.isEmpty() && list.contains(orDefault)) {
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
                    mSideView.stopRefresh(true);//停止下拉刷新
                    mSideView.stopLoadMore();//上拉加载
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shows the order status picker, creating it on first use from CrmEnum.OrderStatus and the
     * options loaded in init.
     */
    private void initStatus(View view) {
        if (mBeanDataStatus == null) {
            mBeanDataStatus = CrmEnum.OrderStatus.getOrderStatus();
        }
        // Returns without showing anything when the enum provides no list.
        if (mBeanDataStatus == null) {
            return;
        }
        if (options != null) {
            options.setTitleText("");
        }
        if (pvOptionsStatus == null) {
            pvOptionsStatus = PickerDialog.initOneOptionPicker(this, options, mBeanDataStatus, list -> {
                // The callback list holds the label at index 0 and the code as text at index 1.
                // Choosing ALL shows the placeholder label instead of the label text.
                if (list != null && list.size() > 1) {
                    statusId = Integer.parseInt(list.get(1));
                    mOrderStatusTv.setText(list.get(0));

                    if (statusId == CrmEnum.OrderStatus.ALL.getCode()) {
                        mOrderStatusTv.setText(R.string.crm_orderM_orderStatus);
                    }
                }
                // Refreshes even when the list is null or too short, keeping statusId unchanged.
                onRefresh(true);
            });
        }
        if (pvOptionsStatus != null) {
            pvOptionsStatus.show(view);
        }
    }

    /**
     * Builds a new date-range picker on every click, prefilled with startDate and endDate. Only
     * the first three of the six flags are true.
     */
    private void initTime() {
        //自定义日期范围
        pvTime = PickerDialog.initDoubleTimePicker("", mThis, new String[]{startDate, endDate}, new boolean[]{true, true, true, false, false, false}, list -> {
            // Two dates form the new range. If start is later than end, a toast shows and the
            // method returns without refreshing, keeping the old range.
            if (list != null && list.size() == 2) {
                String start = list.get(0);
                String end = list.get(1);
                if (DateUtils.getTimestamp(DateUtils.timeformat, start) > DateUtils.getTimestamp(DateUtils.timeformat, end)) {
                    ToastUtil.showSecurity(R.string.hint_TheStartTimeMustNotBeGreaterThanTheEndTime);
                    return;
                }
                startDate = start;
                endDate = end;
                // The label shows both dates converted from timeformat to timeformat_XX_Md, joined
                // by " ~ ".
                mUpdateTimeTv.setText(DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, startDate) + " ~ " + DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, endDate));
            } else if (list == null) {
                // A null list clears the range and restores the placeholder. A non-null list of
                // another size only refreshes.
                mUpdateTimeTv.setText(R.string.crm_orderM_UpdateTime);
                startDate = null;
                endDate = null;
            }
            onRefresh(true);
        });
        pvTime.show();
    }

    /**
     * Builds the request from the current filter fields and pageNum and merges the response into
     * datas. Callers set pageNum first: onRefresh sets 1, onLoadMore increments it, and loadDown
     * and the reload button keep it.
     */
    private void getData(boolean isShowLoading) {
        BeanOrderM beanOrderM = new BeanOrderM();
        beanOrderM.pageSize = pageSize;
        beanOrderM.pageNum = pageNum;
        beanOrderM.startDate = startDate;
        beanOrderM.endDate = endDate;
        beanOrderM.searchLike = keyWord;
        // A zero id means no filter and is sent as null, as is the ALL status.
        beanOrderM.crmInformalCustomerId = customerId == 0 ? null : customerId;
        beanOrderM.crmInformalProjectId = projectId == 0 ? null : projectId;
        beanOrderM.orderStatus = statusId != CrmEnum.OrderStatus.ALL.getCode() ? statusId : null;

        if (isShowLoading) {
            DialogManger.showLoadingDialog(mThis);
        }
        Vollytools.getInstance(mThis).JsonPost(beanOrderM, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorContent) {
                DialogManger.dismissLoadingDialog();
                // After a failed load-more, pageNum goes back so the same page is asked for again;
                // page 1 never goes below 1.
                if (pageNum > 1) {
                    pageNum--;
                }
                xListView.stopRefresh(false);//停止下拉刷新
                xListView.stopLoadMore();//上拉加载
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {//请求成功
                        BeanOrderMListALS beanProjectListALS = FastJsonUtils.getSingleBean(response, BeanOrderMListALS.class);
                        if (beanProjectListALS != null && beanProjectListALS.getData() != null) {
                            // Page 1 replaces datas; later pages append.
                            if (pageNum == 1) {
                                xListView.stopRefresh(true);
                                datas.clear();
                            }
                            // With pageSize 10, a page of 10 or more keeps load-more on. A page of
                            // 1 to 9 items appends and switches it off. An empty page switches it
                            // off and shows the no-more-data hint, which setNodataHint only
                            // displays on page 1.
                            if (beanProjectListALS.getData().size() >= pageSize) {
                                datas.addAll(beanProjectListALS.getData());
                            } else if (beanProjectListALS.getData().size() > 0 && beanProjectListALS.getData().size() < pageSize) {
                                datas.addAll(beanProjectListALS.getData());
                                xListView.setPullLoadEnable(false);
                            } else if (beanProjectListALS.getData().size() == 0) {
                                xListView.setPullLoadEnable(false);
                                //如果是下拉刷新

                                setNodataHint(OrderManagementActivity.this.getResources().getString(R.string.no_more_data));
                            }
                        } else {
                            // A success code without data also shows the hint, again only on page
                            // 1.
                            setNodataHint(OrderManagementActivity.this.getResources().getString(R.string.no_more_data));
                        }
                    } else {
                        // A failure code shows the server message. Page 1 also drops the old rows,
                        // while a later page keeps them and the hint is ignored.
                        String error = FastJsonUtils.getStringMessage(response);
                        if (pageNum == 1) {
                            datas.clear();
                        }
                        setNodataHint(error);

                    }
                    xListView.stopRefresh(true);//停止下拉刷新
                    xListView.stopLoadMore();//上拉加载

                    //刷新成功并有数据&&没数据时显示加上标志，反之就时刷新失败
                    if (datas != null && datas.size() > 0) {
                        // The list is made visible again only when rows exist; otherwise a hint
                        // shown earlier stays up.
                        xListView.setVisibility(View.VISIBLE);
                        mNoDataHint.setVisibility(View.GONE);
                    }
                    //下拉刷新并延迟加载
                    if (pageNum == 1 && isShowLoading) {
                        // The item animation runs only for a first page loaded with the loading
                        // dialog, not for silent refreshes or load-more.
                        xListView.setLayoutAnimation(AnimationUtil.initListItemAnim(mThis));
                    }
                    // The adapter receives the same datas list on each response.
                    adapter.setDatas(datas);
                    adapter.notifyDataSetChanged();


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Used by filters and events; refresh only decides whether the loading dialog appears. Without
     * a network it stops the pull spinner and shows a toast, leaving pageNum and the rows as they
     * were.
     */
    @Override
    public void onRefresh(boolean refresh) {
        if (NetworUtil.isNetworkEnable()) {
            // Load-more is re-enabled because a short earlier page may have switched it off.
            xListView.setPullLoadEnable(true);
            pageNum = 1;
            getData(refresh);
            xListView.setRefreshTime(DateUtils.getDate(System.currentTimeMillis(), DateUtils.timeformatYMDHMS));

        } else {
            xListView.stopRefresh(true);//停止下拉刷新
            ToastUtil.showSecurity(getResources().getString(R.string.no_network));
        }
    }

    /**
     * Pull-down refresh from XListView; it behaves as onRefresh(true).
     */
    @Override
    public void onRefresh() {
        if (NetworUtil.isNetworkEnable()) {
            xListView.setPullLoadEnable(true);
            pageNum = 1;
            getData(true);
            xListView.setRefreshTime(DateUtils.getDate(System.currentTimeMillis(), DateUtils.timeformatYMDHMS));
        } else {
            xListView.stopRefresh(true);//停止下拉刷新
            ToastUtil.showSecurity(getResources().getString(R.string.no_network));
        }
    }

    @Override
    public void onLoadMore() {
        if (NetworUtil.isNetworkEnable()) {
            // Without a network pageNum is not increased, so the next attempt asks for the same
            // page.
            pageNum++;
            getData(false);
        } else {
            xListView.stopLoadMore();//上拉加载
            ToastUtil.showSecurity(getResources().getString(R.string.no_network));
        }
    }

    /**
     * 关闭侧拉
     */
    public void closeMenu() {
        mDrawer.closeDrawer(Gravity.END);

    }

    /**
     * 打开侧拉
     */
    public void openMenu() {
        mDrawer.openDrawer(Gravity.END);

    }

    /**
     * 显示下方text内容
     */
    public void setNodataHint(String str) {
        // Applies only to the first page, so hints from load-more results never hide rows already
        // shown. Null or empty text falls back to error_Requestfali.
        if (pageNum != 1) {
            return;
        }
        if (str == null || str.isEmpty()) {
            str = AppUtil.getRessString(R.string.error_Requestfali);
        }
        mNoDataHint.setVisibility(View.VISIBLE);
        mNoDataText.setText(str);
        xListView.setVisibility(View.GONE);
        // 是否有重新加载按钮
        mNoDataReload.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        if (searchDisposable != null) {
            // Disposing keeps a pending debounced keyword from calling onRefresh after the
            // activity is destroyed.
            searchDisposable.dispose();
        }
        super.onDestroy();
        // mThis is set in init right after registration, so a non-null mThis means there is a
        // registration to undo.
        if (mThis != null) {
            EventBus.getDefault().unregister(mThis);
        }
    }
}
