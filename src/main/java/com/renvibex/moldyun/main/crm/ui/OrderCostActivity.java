/*
 * Shows a paged list of order costs that the user narrows with a debounced keyword and with one
 * customer, one project and one mold number, each picked from a right-hand drawer. A tap on a
 * filter bar runs a loader that fills the shared drawer list from the server and then opens the
 * drawer. The drawer's refresh, load-more and search callbacks rerun whichever loader currKey
 * names. Closing the drawer with a choice stores it in seleSide and the id fields, updates that
 * bar's label, and reloads page one through onRefresh and getData. Both page counters move forward
 * before a request and back when it fails.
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

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.annotation.AnnotationUtils;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.common.bean.BeanMoldALS;
import com.renvibex.moldyun.main.common.bean.BeanMoldNo;
import com.renvibex.moldyun.main.crm.bean.BeanCustomer;
import com.renvibex.moldyun.main.crm.bean.BeanCustomerALS;
import com.renvibex.moldyun.main.crm.bean.BeanOrderCost;
import com.renvibex.moldyun.main.crm.bean.BeanOrderCostALS;
import com.renvibex.moldyun.main.crm.bean.BeanProject;
import com.renvibex.moldyun.main.crm.bean.BeanProjectALS;
import com.renvibex.moldyun.main.crm.dao.OrderCostListAdapter;
import com.renvibex.moldyun.utils.Tools.AnimationUtil;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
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
 * 订单费用
 */

public class OrderCostActivity extends BaseActivity implements XListView.IXListViewListener{
    private ImageView mIv_back;
    private TextView mTitle;
    public RelativeLayout mSearchRoot;
    private ImageView mSearchIcon;
    public EditText mSearchInput;
    private ImageView mSearchDelete;
    private LinearLayout mCustomer,mProject,mMoldNo;
    private TextView mCustomerTv,mProjectTv,mMoldNoTv;
    public RelativeLayout mNoDataHint;
    private TextView mNoDataReload,mNoDataText;
    private XListView xListView;
    /**
     * Rows shown in the list. Page one replaces them and later pages append to them, and the whole
     * list goes to the adapter after each response.
     */
    private List<BeanOrderCostALS.DataBean> datas;
    private OrderCostListAdapter adapter;
    private OrderCostActivity mThis;
    /**
     * Subscription to the debounced search stream; it is disposed in onDestroy.
     */
    private Disposable searchDisposable;
    private DrawerLayout mDrawer;
    public SideMenuParam mMenuparam;
    public LinearLayout mNavigationView;
    public SideCommonLayout mSideView;
    /**
     * Items in the drawer for whichever picker is open. All three pickers share this list, and
     * page one of any picker clears it.
     */
    public List<SideSearchData> sideDataList;
    /**
     * Current choice for each picker key, used to pin the chosen item at the top of the drawer
     * list. Clearing a choice removes its key.
     */
    private Map<String,SideSearchData> seleSide;
    /**
     * Zero means no filter: getData sends null for a zero id, and a picker writes its choice back
     * into SideConstant only when the id is non-zero.
     */
    private long customerId,projectId;
    private String customerName,projectName;
    /**
     * Key of the picker opened last. Drawer refresh, load-more, search and close callbacks use it
     * to reach the matching loader and fields; while it is empty, drawer gestures request nothing.
     */
    private String currKey="";
    /**
     * Each key serves as a seleSide key and is also written to SideConstant's KEY_ONE, KEY_TWO or
     * KEY_THREE in onResume.
     */
    private String keyCustomer="crmCustomerKey",keyProject="crmProjectKey",keyMoldNo="MoldNoKey";


    @Override
    public int setview() {
        return R.layout.activity_order_cost;
    }

    @Override
    public void findview() {
        mIv_back=findViewById(R.id.iv_back);
        mTitle=findViewById(R.id.title_name);
        mSearchRoot=findViewById(R.id.search_icon_root);
        mSearchIcon=findViewById(R.id.search_icon);
        mSearchInput=findViewById(R.id.search_input);
        mSearchDelete=findViewById(R.id.search_delete);
        mCustomer=findViewById(R.id.orderCost_customer);
        mProject=findViewById(R.id.orderCost_project);
        mMoldNo=findViewById(R.id.orderCost_moldNo);
        mCustomerTv=findViewById(R.id.orderCost_customer_tv);
        mProjectTv=findViewById(R.id.orderCost_project_tv);
        mMoldNoTv=findViewById(R.id.orderCost_moldNo_tv);
        xListView=findViewById(R.id.orderCost_list);
        mNoDataHint=findViewById(R.id.include_hint);
        mNoDataText=findViewById(R.id.include_text);
        mNoDataReload=findViewById(R.id.include_reload);
        mDrawer = findViewById(R.id.sideMenu_drawer);
        mNavigationView = findViewById(R.id.sideMenu_container);
    }

    @Override
    public void init() {
        mThis=this;
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mSearchInput.setHint(R.string.crm_orderCost_search_hint);
        mTitle.setText(getResources().getString(R.string.crm_orderCost_title));
        mSearchRoot.setBackgroundResource(R.color.white);

        // The list starts empty, and the adapter receives it through setDatas once a response
        // arrives.
        datas=new ArrayList<>();
        adapter = new OrderCostListAdapter(mThis);
        xListView.setAdapter(adapter);
        initSideMenu();
        initPublishSubject();
    }

    //初始化侧滑
    private void initSideMenu() {
        // Ymbols is off here, and the same flag is passed back when the close callback reads the
        // chosen id from SideConstant.
        mMenuparam = new SideMenuParam().setYmbols(false);
        sideDataList = new ArrayList<>();
        // SideConstant keeps static state, so it is reset before this screen's drawer is built.
        SideConstant.clearKeyValue();
        SideConstant.clearSpecifyData(1, 10);
        // Locked closed so that a swipe cannot open the drawer; it appears only through openMenu
        // after a picker has loaded its data.
        mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
        mSideView = new SideCommonLayout(this, mMenuparam, SideCommonLayout.VERTICAL);
        // At most one item can be checked per picker.
        mSideView.setCheckMaxNum(1);
        mSideView.setDrawerCloseHintKB(true); //关闭菜单隐藏键盘
        mSideView.setDrawerListener(mDrawer);
        mSideView.setLab(false);
        mNavigationView.addView(mSideView);
        seleSide = new HashMap<>();
    }

    @Override
    public void onResume() {
        super.onResume();
        // These are static fields, written on every resume so that they name this screen's three
        // pickers whenever the screen is in front.
        SideConstant.KEY_ONE=keyCustomer;
        SideConstant.KEY_TWO=keyProject;
        SideConstant.KEY_THREE=keyMoldNo;
    }

    @Override
    public void setEvents() {
        xListView.setPullRefreshEnable(true);
        xListView.setPullLoadEnable(true);
        xListView.setXListViewListener(mThis);
        mIv_back.setOnClickListener(v -> {
            mThis.finish();
        });
        // Reload restarts at page one and shows the loading dialog.
        mNoDataReload.setOnClickListener(v -> onRefresh(true));

        //搜索
        searchDisposable = subject.debounce(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Each text change is pushed into subject, and debounce waits for 500 ms without
                // input, so typing "abc" quickly gives one reload with keyWord "abc". Results are
                // observed on the main thread because onRefresh touches views. keyWord stays set,
                // so later pages and refreshes reuse the same search text.
                keyWord= (String) o;
                onRefresh(false);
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
                // Every edit goes through the debounce, including clearing the field. An empty
                // string then resets keyWord and reloads without a text filter.
                subject.onNext(s.toString());
            }
        });

        //客户 项目 型号弹框
        mCustomer.setOnClickListener(v -> getCustomer(true));
        // Passing true marks a user tap: the loader resets the drawer to page one, shows the
        // loading dialog, and opens the drawer once data arrives.
        mProject.setOnClickListener(v -> getProject(true));
        mMoldNo.setOnClickListener(v -> getMoldNo(true));
        //侧滑下拉刷新  上拉加载
        mSideView.setRefreshLoad((type, view, searchKey) -> {
            // Drawer gestures only change sidePageNum and sideKeyWord. They then call the loader
            // for currKey with flag false, so no dialog appears and the drawer's open state is
            // left alone.
            if (type == mSideView.REFRESH) {
                sidePageNum = 1;
            } else if (type == mSideView.LOAD) {
                sidePageNum++;
            } else if (type == mSideView.RETRIEVE) {
                sideKeyWord = searchKey;
                sidePageNum = 1;
            }
            if (currKey.equals(keyCustomer)) {
                getCustomer(false);
            } else if (currKey.equals(keyProject)) {
                getProject(false);
            } else if (currKey.equals(keyMoldNo)) {
                getMoldNo(false);
            }
        });
        //侧滑关闭 选择数据回调
        mSideView.setCloseMenuCallBack(hasSelectData -> {
            if (hasSelectData) {
                String name = SideConstant.getSideConstantName(currKey, mMenuparam.isRemovePlaceholder());
                String id = SideConstant.getSideConstantId(currKey, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
                setSideData(id == null ? "" : id, name == null ? "" : name);
            }
            sideKeyWord = "";
            sidePageNum = 1;
            closeMenu();
        });
    }

    /**
     * Loads the list with the dialog, using the current pageNum and filters. Unlike onRefresh, it
     * does not reset pageNum or check the network first.
     */
    @Override
    protected void loadDown() {
        getData(true);
    }

    //保存侧滑选择数据
    private void setSideData(String data,String name){
        // A non-empty id is stored in seleSide under currKey; an empty id removes that key's
        // entry.
        if (StringUtil.isNotNUllEmpty(data)){
            SideSearchData searchData=new SideSearchData();
            searchData.setId(data);
            searchData.setKey(currKey);
            searchData.setName(name);
            seleSide.put(currKey,searchData);
        }else {
            seleSide.remove(currKey);
        }
        //客户
        if (keyCustomer.equals(currKey)){
            // Picking the same id again returns early, before any label change or reload. For
            // example, with customerId 42, data "42" equals "42", so nothing happens. The
            // comparison is on the id's text.
            if (data.equals(customerId+"")){
                return;
            }
            customerId= StringUtil.stringToLong(data);
            customerName=name;
            // An empty name puts back the bar's default label.
            if (customerName.isEmpty()){
                mCustomerTv.setText(R.string.crm_orderM_customer);
            }else {
                mCustomerTv.setText(name);
            }
            //项目
        }else if (keyProject.equals(currKey)){
            if (data.equals(projectId+"")){
                return;
            }
            projectId=StringUtil.stringToLong(data);
            projectName=name;
            if (projectName.isEmpty()){
                mProjectTv.setText(R.string.crm_orderM_project);
            }else {
                mProjectTv.setText(name);
            }
            //型号
        }else if (keyMoldNo.equals(currKey)){
            if (data.equals(moldNoId+"")){
                return;
            }
            moldNoId= StringUtil.stringToLong(data);
            moldNoName=name;
            if (moldNoName.isEmpty()){
                mMoldNoTv.setText(R.string.crm_orderCost_moldNo);
            }else {
                mMoldNoTv.setText(name);
            }
        }
        // Any changed filter restarts the order list at page one with the loading dialog.
        onRefresh(true);

    }



    /**
     * 项目
     */
    private void getProject(boolean flag) {
        // Drops whatever SideConstant holds for the project key and then writes the current
        // project back, so the drawer opens with the stored choice checked.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_TWO)) {
            SideConstant.removeSideOneData(SideConstant.KEY_TWO);
        }
        if (projectId!=0){
            SideConstant.reducingData(keyProject, projectId+"", "", projectName);
        }
        // Set before the request so that drawer callbacks and setSideData act on projects.
        currKey = keyProject;
        if (flag) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        //发请求
        BeanProject beans=new BeanProject();
        // Drawer requests ask for up to 500 rows per page, filtered by sideKeyWord.
        beans.pageSize=sidePageSize;
        beans.pageNum=sidePageNum;
        beans.projectNameLike=sideKeyWord;
        // The drawer's pull-to-refresh is switched on for any first-page request.
        if (sidePageNum == 1) {
            mSideView.setPullRefreshEnable(true);
        }
        Vollytools.getInstance(this).JsonPost(beans, new MyCallback<String>() {
            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        BeanProjectALS beansall = FastJsonUtils.getSingleBean(response, BeanProjectALS.class);
                        if (beansall != null && beansall.getData() != null) {
                            // Page one replaces the drawer list and turns load-more back on.
                            if (sideDataList != null && sidePageNum == 1) {
                                mSideView.stopRefresh(true);
                                mSideView.setPullLoadEnable(true);
                                sideDataList.clear();
                            }
                            // Load-more stays on only when a page holds exactly sidePageSize rows.
                            // For example, 120 rows on a 500-row page, 0 rows, or more than 500
                            // rows each switch it off.
                            if (beansall.getData().size() < sidePageSize && beansall.getData().size() > 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (beansall.getData().size() == 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (beansall.getData().size() > sidePageSize) {
                                mSideView.setPullLoadEnable(false);
                            }
                            List<SideSearchData> listData = AnnotationUtils.copyList(beansall.getData());
                            if (listData != null) {
                                // When page one lacks the stored choice and no keyword is set, the
                                // choice is pinned first. When a later page, again with no
                                // keyword, contains it, index zero is removed before that page is
                                // appended.
                                SideSearchData search = seleSide.get(currKey);
                                if (search != null) {
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty() && !listData.contains(search)) {
                                        sideDataList.add(search);
                                    } else if (sidePageNum != 1 && sideKeyWord.isEmpty() && listData.contains(search)) {
                                        sideDataList.remove(0);
                                    }
                                }
                                sideDataList.addAll(listData);
                                mSideView.setMenuDataListSupportRefresh(sideDataList);
                                if (flag) {
                                    // Only a tap opens the drawer, and only after a successful
                                    // response with data. A non-success code leaves the drawer
                                    // closed.
                                    openMenu();
                                }
                            }
                        }
                    }
                    // Reached after both success and non-success codes, so the drawer's indicators
                    // stop in either case.
                    mSideView.stopRefresh(true);
                    mSideView.stopLoadMore();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                DialogManger.dismissLoadingDialog();
                // After a failure a page-1 request stops the refresh indicator; a later page stops
                // load-more and moves sidePageNum back.
                if (sidePageNum == 1) {
                    mSideView.stopRefresh(false);
                } else {
                    sidePageNum--;
                    mSideView.stopLoadMore();
                }
            }
        });
    }

    /**
     * 客户
     */

    private void getCustomer(boolean flag) {
        // Same flow as getProject, but with the customer key, customerId and customerName, and
        // with sideKeyWord sent as customerNameLike.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_ONE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_ONE);
        }
        if (customerId!=0){
            SideConstant.reducingData(keyCustomer, customerId+"", "", customerName);
        }
        currKey = keyCustomer;
        if (flag) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        //发请求
        BeanCustomer beans=new BeanCustomer();
        beans.pageSize=sidePageSize;
        beans.pageNum=sidePageNum;
        beans.customerNameLike=sideKeyWord;
        if (sidePageNum == 1) {
            mSideView.setPullRefreshEnable(true);
        }
        Vollytools.getInstance(this).JsonPost(beans, new MyCallback<String>() {
            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        BeanCustomerALS beansall = FastJsonUtils.getSingleBean(response, BeanCustomerALS.class);
                        if (beansall != null && beansall.getData() != null) {
                            if (sideDataList != null && sidePageNum == 1) {
                                mSideView.stopRefresh(true);
                                mSideView.setPullLoadEnable(true);
                                sideDataList.clear();
                            }
                            if (beansall.getData().size() < sidePageSize && beansall.getData().size() > 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (beansall.getData().size() == 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (beansall.getData().size() > sidePageSize) {
                                mSideView.setPullLoadEnable(false);
                            }
                            List<SideSearchData> listData = AnnotationUtils.copyList(beansall.getData());
                            if (listData != null) {
                                SideSearchData search = seleSide.get(currKey);
                                if (search != null) {
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty() && !listData.contains(search)) {
                                        sideDataList.add(search);
                                    } else if (sidePageNum != 1 && sideKeyWord.isEmpty() && listData.contains(search)) {
                                        sideDataList.remove(0);
                                    }
                                }
                                sideDataList.addAll(listData);
                                mSideView.setMenuDataListSupportRefresh(sideDataList);
                                if (flag) {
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
            public void onError(int code, String errorMsg) {
                DialogManger.dismissLoadingDialog();
                if (sidePageNum == 1) {
                    mSideView.stopRefresh(false);
                } else {
                    sidePageNum--;
                    mSideView.stopLoadMore();
                }
            }
        });
    }
    /**
     * 型号
     */

    private void getMoldNo(boolean flag) {
        // Same flow as getProject for mold numbers. The keyword is sent as moldNo, and the reply
        // is parsed as BeanMoldALS.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_THREE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_THREE);
        }
        // moldNoId stays zero until a mold number is chosen, so nothing is written back on the
        // first open.
        if (moldNoId!=0){
            SideConstant.reducingData(keyMoldNo, moldNoId+"", "", moldNoName);
        }
        currKey = keyMoldNo;
        if (flag) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        //发请求
        BeanMoldNo beans=new BeanMoldNo();
        beans.pageSize=sidePageSize;
        beans.pageNum=sidePageNum;
        beans.moldNo=sideKeyWord;
        if (sidePageNum == 1) {
            mSideView.setPullRefreshEnable(true);
        }
        Vollytools.getInstance(this).JsonPost(beans, new MyCallback<String>() {
            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        BeanMoldALS beansall = FastJsonUtils.getSingleBean(response, BeanMoldALS.class);
                        if (beansall != null && beansall.getData() != null) {
                            if (sideDataList != null && sidePageNum == 1) {
                                mSideView.stopRefresh(true);
                                mSideView.setPullLoadEnable(true);
                                sideDataList.clear();
                            }
                            if (beansall.getData().size() < sidePageSize && beansall.getData().size() > 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (beansall.getData().size() == 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (beansall.getData().size() > sidePageSize) {
                                mSideView.setPullLoadEnable(false);
                            }
                            List<SideSearchData> listData = AnnotationUtils.copyList(beansall.getData());
                            if (listData != null) {
                                SideSearchData search = seleSide.get(currKey);
                                if (search != null) {
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty() && !listData.contains(search)) {
                                        sideDataList.add(search);
                                    } else if (sidePageNum != 1 && sideKeyWord.isEmpty() && listData.contains(search)) {
                                        sideDataList.remove(0);
                                    }
                                }
                                sideDataList.addAll(listData);
                                mSideView.setMenuDataListSupportRefresh(sideDataList);
                                if (flag) {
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
            public void onError(int code, String errorMsg) {
                DialogManger.dismissLoadingDialog();
                if (sidePageNum == 1) {
                    mSideView.stopRefresh(false);
                } else {
                    sidePageNum--;
                    mSideView.stopLoadMore();
                }
            }
        });
    }


    //刷新
    @Override
    public void onRefresh(final boolean isShow) {
        // Same as the no-argument onRefresh, except the caller decides whether the loading dialog
        // shows. Search passes false; the reload button and setSideData pass true.
        if (NetworUtil.isNetworkEnable()){
            // Load-more is switched back on because a short last page may have switched it off.
            xListView.setPullLoadEnable(true);
            // pageNum returns to one before getData, so the response handler clears the old rows.
            pageNum=1;
            getData(isShow);
            xListView.setRefreshTime(DateUtils.getDate(System.currentTimeMillis(), DateUtils.timeformatYMDHMS));
        }else {
            // Without a network, the refresh indicator stops and pageNum is left unchanged.
            xListView.stopRefresh(true);
            ToastUtil.showSecurity(getResources().getString(R.string.no_network));
        }
    }

    /**
     * Pull-to-refresh entry from the list listener; it always shows the loading dialog.
     */
    @Override
    public void onRefresh() {
        if (NetworUtil.isNetworkEnable()){
            xListView.setPullLoadEnable(true);
            pageNum=1;
            getData(true);
            xListView.setRefreshTime(DateUtils.getDate(System.currentTimeMillis(), DateUtils.timeformatYMDHMS));
        }else {
            xListView.stopRefresh(true);
            ToastUtil.showSecurity(getResources().getString(R.string.no_network));
        }
    }

    @Override
    public void onLoadMore() {
        if (NetworUtil.isNetworkEnable()) {
            // The page number moves up before the request. It is moved back if the request
            // fails.
            pageNum++;
            // Passing false keeps the dialog and the item animation off for appended pages.
            getData(false);
        }else {
            xListView.stopLoadMore();
            ToastUtil.showSecurity(getResources().getString(R.string.no_network));
        }
    }

    private String keyWord="";
    private String sideKeyWord="";
    /**
     * Drawer paging state, shared by all three pickers, with 500 rows per drawer page.
     */
    private int sidePageNum=1,sidePageSize=500;
    /**
     * Order list paging: 10 rows per page, with pageNum starting at one.
     */
    private int pageSize=10,pageNum=1;
    private String moldNoName="";
    /**
     * Zero means no mold filter, the same as for customerId and projectId.
     */
    private long moldNoId=0;
    //请求数据
    private void getData(boolean flag){
        // Builds the request from the current filters. Zero ids become null so those filters are
        // left out, and keyWord is sent as typed, even when empty.
        BeanOrderCost bean=new BeanOrderCost();
        bean.pageSize=pageSize;
        bean.pageNum=pageNum;
        bean.customerId=customerId==0?null:customerId;
        bean.keyWord=keyWord;
        bean.projectId=projectId==0?null:projectId;
        bean.moldId=moldNoId==0?null:moldNoId;
        if (flag){
            DialogManger.showLoadingDialog(mThis);
        }
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        BeanOrderCostALS bean=FastJsonUtils.getSingleBean(response,BeanOrderCostALS.class);
                        if (bean!=null && bean.getData()!=null){
                            // Page one replaces the rows; later pages append to them.
                            if (pageNum==1){
                                xListView.stopRefresh(true);
                                datas.clear();
                            }
                            // A full page of 10 keeps load-more on. Four rows on page 3 are
                            // appended and switch it off. An empty page switches it off and asks
                            // for the no-data hint, which setNodataHint shows only on page one.
                            if (bean.getData().size()>=pageSize){
                                datas.addAll(bean.getData());
                            }else if (bean.getData().size()>0 && bean.getData().size()<pageSize){
                                datas.addAll(bean.getData());
                                xListView.setPullLoadEnable(false);
                            }else if (bean.getData().size()==0){
                                xListView.setPullLoadEnable(false);
                                setNodataHint(getResources().getString(R.string.no_more_data));
                            }
                        }else {
                            setNodataHint(getResources().getString(R.string.no_more_data));
                        }
                    } else {
                        // On a non-success code, the server's message becomes the hint. On page
                        // one the old rows are cleared first, and the adapter receives the empty
                        // list below.
                        String message=FastJsonUtils.getStringMessage(response);
                        if (pageNum==1){
                            datas.clear();
                        }
                        setNodataHint(message);
                    }

                    xListView.stopRefresh(true);
                    xListView.stopLoadMore();
                    // The list reappears and the hint hides only when there are rows. Otherwise
                    // the visibility that setNodataHint chose is kept.
                    if (datas!=null && datas.size()>0){
                        xListView.setVisibility(View.VISIBLE);
                        mNoDataHint.setVisibility(View.GONE);
                    }
                    // The item animation plays only for a first page loaded with the dialog.
                    if (pageNum==1 && flag){
                        xListView.setLayoutAnimation(AnimationUtil.initListItemAnim(mThis));
                    }
                    // The adapter receives the full row list each time and then redraws.
                    adapter.setDatas(datas);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                DialogManger.dismissLoadingDialog();
                xListView.stopRefresh(false);
                xListView.stopLoadMore();
                // A failed load-more steps pageNum back, so the next pull asks for the same page
                // again. Page one stays at one.
                if (pageNum > 1) {
                    pageNum--;
                }
            }
        });
    }

    //关闭菜单
    public void closeMenu() {
        mDrawer.closeDrawer(GravityCompat.END);
    }
    //展开菜单
    public void openMenu() {
        // The drawer is locked closed against gestures, so the pickers show it through this call.
        mDrawer.openDrawer(GravityCompat.END);
    }

    //没数据提示
    public void setNodataHint(String message) {
        // On later pages the loaded rows stay on screen, so the hint replaces the list only on
        // page one.
        if (pageNum!=1){
            return;
        }else {
            // A null or empty message falls back to the generic request-failure text.
            String Message=message==null || message.isEmpty()?AppUtil.getRessString(R.string.error_Requestfali):message;
            mNoDataHint.setVisibility(View.VISIBLE);
            mNoDataText.setText(Message);
            xListView.setVisibility(View.GONE);
            mNoDataReload.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The debounced search subscription is disposed before the activity tears down, so no search
     * reload runs after that.
     */
    @Override
    public void onDestroy() {
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        super.onDestroy();
    }
}
