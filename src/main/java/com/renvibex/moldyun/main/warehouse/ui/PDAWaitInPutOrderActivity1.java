/*
 * Shows a paged list of inbound material records split over two tabs, pending and completed, and
 * opens a detail screen for a tapped record. init binds the adapter to a shared list, adds the
 * tabs and starts the first load. Tab changes, pull-to-refresh and load-more all go through
 * loadData, which posts a page request built from pageNum, pageSize, searchKey and pisStatus. Each
 * page-one load clears the list and fires a separate summary request that writes the counts into
 * the tab titles. When a later page fails, pageNum is stepped back so the next load-more asks for
 * the same page again.
 */
package com.renvibex.moldyun.main.warehouse.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.warehouse.bean.BeanInventoryRecord;
import com.renvibex.moldyun.main.warehouse.bean.BeanPDAPisItemsALS;
import com.renvibex.moldyun.main.warehouse.bean.BeanPdaInputItemCountSummary;
import com.renvibex.moldyun.main.warehouse.bean.BeanPdaInputItemVOByPage;
import com.renvibex.moldyun.main.warehouse.dao.PDAWaitPISOderItemAdapter;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 *待入库 已入库列表  物料入库
 *
 */

public class PDAWaitInPutOrderActivity1 extends BaseActivity implements XRecyclerView.LoadingListener {

    private PDAWaitInPutOrderActivity1 mThis;
    private ImageView mBack;
    private TextView mTitle;
    private ImageView mRight;
    private ImageView mRight2;
    private TabLayout mTab;
    private XRecyclerView mRecordRecyclerView;
    private PDAWaitPISOderItemAdapter mRecordAdapter;
    /**
     * The same list instance is handed to the adapter, so it is only changed in place (clear,
     * addAll) and followed by notifyDataSetChanged; assigning a new list would leave the adapter
     * showing the old one.
     */
    private List<BeanInventoryRecord> mRecordDataList;
    
    /**
     * One-based page index: onLoadMore raises it before the request, and every failure path lowers
     * it again for pages after the first.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    /**
     * Sent with every page request; nothing in this class changes it from the empty string.
     */
    private String searchKey = "";
    /**
     * Holds the tag of the selected tab, 1 for pending or 10 for completed; it is used as the
     * status filter and is also passed to the adapter and the detail screen.
     */
    private int pisStatus = 1; // 默认待入库
    
    public PDAWaitInPutOrderActivity1() {

    }

    @Override
    public int setview() {
        return R.layout.activity_pdawait_in_put_order;
    }

    @Override
    public void findview() {
        mBack = findViewById(R.id.icon_iv_back);
        mTitle = findViewById(R.id.icon_title_name);
        mRight = findViewById(R.id.icon_iv_right);
        mRight2 = findViewById(R.id.icon_iv_right2);
        mTab = findViewById(R.id.shm_tab);
        mRecordRecyclerView = findViewById(R.id.PDA_Wait_Pis_XrecyclerView);

    }

    @Override
    public void init() {
        mThis = this;
        mBack.setImageResource(R.mipmap.nav_ic_back);
        mRight2.setVisibility(View.INVISIBLE);
        mRight.setVisibility(View.INVISIBLE);
        mTitle.setText("物料入库");

        mRecordDataList = new ArrayList<>();


        mRecordRecyclerView.setLoadingListener(mThis);
        mRecordAdapter = new PDAWaitPISOderItemAdapter(this, mRecordDataList);
        mRecordRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecordRecyclerView.setAdapter(mRecordAdapter);
        mRecordRecyclerView.setHasShowCustomRefresh(true, 1);

        // The tabs must exist before the first load, because the summary response writes the
        // titles of tabs 0 and 1; without them getTabAt returns null, and the resulting exception
        // is swallowed by the catch there.
        initTabAndFragment();
        loadData(true);
    }
    //获取统计数量 方法
    private void loadInputItemCountSummary() {

        // No fields are set on the request bean before it is posted.
        BeanPdaInputItemCountSummary statusBean = new BeanPdaInputItemCountSummary();
        Vollytools.getInstance(mThis).JsonPost(statusBean, new MyCallback<String>() {
            @Override
            public void onResponse(String json) {
                try {
                    int code = FastJsonUtils.getIntCode(json);
                    if (code == Global.JSON_NET_SUCC) {
                        //获取data的 json字符串
                        String data = FastJsonUtils.getStringMessage("data", json);

                        // 从data中获取pendingCount和completedCount
                        String pendingCount = FastJsonUtils.getStringMessage("pendingCount", data);
                        String completedCount = FastJsonUtils.getStringMessage("completedCount", data);
                        // Each title is only rewritten when its count is non-empty; otherwise the
                        // previous text stays. For example, pendingCount "5" gives the title
                        // "待入库(5)".
                        if(StringUtil.isNotNUllEmpty(pendingCount)){
                            mTab.getTabAt(0).setText("待入库("+pendingCount+")");
                        }


                        if(StringUtil.isNotNUllEmpty(completedCount)){
                            mTab.getTabAt(1).setText("已入库("+completedCount+")");
                        }

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            // A failed summary request is ignored and the tab titles keep their last text.
            @Override
            public void onError(int errorCode, String errorMsg) {

            }
        });
    }

    private void initTabAndFragment() {
        // The tags set here are read back in onTabSelected as the status filter, so each tab needs
        // an integer tag.
        mTab.addTab(mTab.newTab().setText("待入库").setTag(1));
        mTab.addTab(mTab.newTab().setText("已入库").setTag(10));
        // Matches the first tab added, which is the one TabLayout selects by default.
        pisStatus = 1;

    }


    @Override
    public void setEvents() {
        mBack.setOnClickListener(v -> finish());
        mRecordAdapter.setOnItemClickListener((position, data) -> {
            onRecordItemClick(position, data);
        });
        //标签选择监听
        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //如果是left则是待待入库 right时是已入库
                pisStatus = (int) tab.getTag();
                // Resetting to page one makes loadData clear the other tab's rows and refresh the
                // counts.
                pageNum =1;
                loadData(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void loadDown() {
       // Reloads from page one without the blocking dialog.
       pageNum = 1;
       loadData(false);
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        loadData(false);
    }

    @Override
    public void onLoadMore() {
        // Raised before the request; if the request fails, the response handlers lower it again.
        pageNum++;
        loadData(false);
    }

    private void loadData(boolean isShowLoading) {
        BeanPdaInputItemVOByPage pageBean = new BeanPdaInputItemVOByPage();
        pageBean.pageNum = pageNum;
        pageBean.pageSize = pageSize;
        pageBean.searchKey = searchKey;
        pageBean.status = pisStatus;
        // The list is cleared before the request is sent, so rows from the other tab disappear at
        // once instead of waiting for the response.
        if (pageNum == 1) {
            mRecordDataList.clear();
            mRecordAdapter.notifyDataSetChanged();
            //每次从第一页加载时同步更新统计数量
            loadInputItemCountSummary();

        }
        // Only the first load and tab switches pass true here; refresh and load-more rely on the
        // list's own indicators.
        if (isShowLoading) {
            DialogManger.showLoadingDialog(mThis);
        }
        Vollytools.getInstance(mThis).JsonPost(pageBean, new MyCallback<String>() {
            @Override
            public void onResponse(String json) {
                if (isShowLoading) {
                    DialogManger.dismissLoadingDialog();
                }
                try {
                    int code = FastJsonUtils.getIntCode(json);
                    if (code == Global.JSON_NET_SUCC) {
                        // 获取data的 json字符串
                        String jsonString = FastJsonUtils.getStringMessage("data", json);
                        // The page payload sits under the outer "data" key, and that string is
                        // parsed again into a bean whose getData returns the records.
                        BeanPDAPisItemsALS  responseBean = FastJsonUtils.getSingleBean(
                                jsonString,
                                BeanPDAPisItemsALS.class);

                        if (responseBean != null &&  responseBean.getData() != null) {
                            List<BeanInventoryRecord> items = responseBean.getData();

                            // Page one replaces the list and ends the pull-to-refresh indicator;
                            // later pages append and end the load-more indicator.
                            if (pageNum == 1) {
                                mRecordDataList.clear();
                                mRecordDataList.addAll(items);
                                mRecordRecyclerView.refreshComplete();
                            } else {
                                mRecordDataList.addAll(items);
                                mRecordRecyclerView.loadMoreComplete();
                            }

                            // 如果返回数据少于pageSize，说明没有更多数据了
                            if (items.size() < pageSize) {
                                mRecordRecyclerView.setNoMore(true);
                            } else {
                                mRecordRecyclerView.setNoMore(false);
                            }

                            // The adapter is given the status so rows are shown for the current
                            // tab.
                            mRecordAdapter.setPisStatus(pisStatus);
                            mRecordAdapter.notifyDataSetChanged();

                            if (mRecordDataList.isEmpty()) {
                                ToastUtil.showSecurity("暂无数据");
                            }
                        } else {
                            // A missing bean or data list counts as no data: page one is emptied,
                            // and a later page stops load-more.
                            ToastUtil.showSecurity("暂无数据");
                            if (pageNum == 1) {
                                mRecordDataList.clear();
                                mRecordAdapter.notifyDataSetChanged();
                                mRecordRecyclerView.refreshComplete();
                            } else {
                                mRecordRecyclerView.loadMoreComplete();
                                mRecordRecyclerView.setNoMore(true);
                            }
                        }
                    } else {
                        // On a non-success code no toast is shown. For a later page the index is
                        // rolled back, so if page 3 fails, pageNum returns to 2 and the next
                        // load-more asks for 3 again.
                        if (pageNum == 1) {
                            mRecordRecyclerView.refreshComplete();
                        } else {
                            pageNum--;
                            mRecordRecyclerView.loadMoreComplete();
                        }
                    }
                } catch (Exception e) {
                    // A parse failure is handled like a non-success code but also shows the
                    // exception message.
                    e.printStackTrace();
                    ToastUtil.showSecurity("数据解析失败: " + e.getMessage());

                    if (pageNum == 1) {
                        mRecordRecyclerView.refreshComplete();
                    } else {
                        pageNum--;
                        mRecordRecyclerView.loadMoreComplete();
                    }
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (isShowLoading) {
                    DialogManger.dismissLoadingDialog();
                }

                // A network error uses the same rollback as a non-success code.
                if (pageNum == 1) {
                    mRecordRecyclerView.refreshComplete();
                } else {
                    pageNum--;
                    mRecordRecyclerView.loadMoreComplete();
                }

                ToastUtil.showSecurity("加载失败: " + errorMsg);
            }
        });
    }

    private void onRecordItemClick(int position, BeanInventoryRecord data) {
        // The detail screen receives the item id as "paramString" and the current status as
        // "paramIntStatus".
        Intent intent = new Intent(mThis, PDAInputDetailActivity.class);
        intent.putExtra("paramString",data.getWhmsInputItemId());
        intent.putExtra("paramIntStatus",pisStatus);
        startActivity(intent);
    }


}
