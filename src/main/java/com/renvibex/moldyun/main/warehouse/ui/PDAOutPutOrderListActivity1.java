/*
 * Shows a paged, pull-to-refresh list of outbound records, fetched by a JSON POST that carries the
 * page number, page size, search key and status 10. init builds the list and adapter and requests
 * page one behind a loading dialog. onRefresh and loadDown reset to page one, onLoadMore advances
 * the page, and all three go through loadData. The shared pageNum decides whether a reply replaces
 * or extends mRecordDataList, and it is stepped back when a later page fails so the next load-more
 * asks for it again. Tapping a record opens a detail screen keyed by that record's input item id.
 */
package com.renvibex.moldyun.main.warehouse.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.warehouse.bean.BeanPDAOPTItemsALS;
import com.renvibex.moldyun.main.warehouse.bean.BeanPDAOutPutRecord;
import com.renvibex.moldyun.main.warehouse.bean.BeanPdaOutPutItemVOByPage;
import com.renvibex.moldyun.main.warehouse.dao.PDAOutPutRecordItemAdapter;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 出库记录页面
 */
public class PDAOutPutOrderListActivity1 extends BaseActivity implements XRecyclerView.LoadingListener {

    private PDAOutPutOrderListActivity1 mThis;
    private ImageView mBack, mRight, mRight2;
    private XRecyclerView mRecordRecyclerView;
    private PDAOutPutRecordItemAdapter mRecordAdapter;
    private TextView mTitle;
    /**
     * The same list instance is handed to the adapter in init, so it is always changed in place
     * and followed by notifyDataSetChanged rather than replaced.
     */
    private List<BeanPDAOutPutRecord> mRecordDataList;
    /*分页参数*/
    private int pageNum = 1;
    /**
     * Also the end-of-data threshold: any page with fewer rows than this marks the list as having
     * no more.
     */
    private int pageSize = 20;
    // 搜索框的筛选字段
    private String searchKey = "";

    @Override
    public int setview() {
        return R.layout.activity_pda_out_put_list_order;
    }

    @Override
    public void findview() {
        mBack = findViewById(R.id.icon_iv_back);
        mTitle = findViewById(R.id.icon_title_name);
        mRight = findViewById(R.id.icon_iv_right);
        mRight2 = findViewById(R.id.icon_iv_right2);
        mRecordRecyclerView = findViewById(R.id.PDA_out_put_XrecyclerView);

    }

    @Override
    public void init() {
        // Kept so the anonymous callbacks inside loadData can pass the activity as a Context.
        this.mThis = this;
        mBack.setImageResource(R.mipmap.nav_ic_back);
        mRight2.setVisibility(View.INVISIBLE);
        mRight.setVisibility(View.INVISIBLE);
        mTitle.setText("已出库物料");
        mRecordDataList = new ArrayList<>();
        mRecordRecyclerView.setLoadingListener(mThis);
        mRecordAdapter = new PDAOutPutRecordItemAdapter(this, mRecordDataList);
        mRecordRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecordRecyclerView.setAdapter(mRecordAdapter);
        mRecordRecyclerView.setHasShowCustomRefresh(true, 1);

        /*加载数据*/
        loadData(true);
    }

    @Override
    public void setEvents() {
        mBack.setOnClickListener(mv -> finish());
        // 记录项点击监听
        mRecordAdapter.setOnItemClickListener((pos, data) -> {
            onRecordItemClick(pos, data);
        });
    }

    @Override
    protected void loadDown() {
        // Resetting to page one makes loadData clear the list and makes the reply replace it
        // rather than append to it.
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
        // Incremented before the request; on a network error, a non-success code or a parse
        // failure the callbacks decrement it again, so a retry asks for the same page.
        pageNum++;
        loadData(false);
    }

    private void loadData(boolean isShowLoading) {
        BeanPdaOutPutItemVOByPage itemVOByPage = new BeanPdaOutPutItemVOByPage();
        itemVOByPage.pageNum = pageNum;
        itemVOByPage.pageSize = pageSize;
        itemVOByPage.searchKey = searchKey;
        itemVOByPage.status = 10;
        if (pageNum == 1) {
            // 清空列表
            mRecordDataList.clear();
            // The list is cleared before the request goes out, so stale rows are not shown while
            // page one loads.
            mRecordAdapter.notifyDataSetChanged();
        }

        if (isShowLoading) {
            // 显示加载动画
            DialogManger.showLoadingDialog(mThis);
        }
        // 发起请求
        Vollytools.getInstance(mThis).JsonPost(itemVOByPage, new MyCallback<String>() {
            @Override
            public void onError(int errCode, String errMessage) {
                // The dialog is shown only for loads that ask for it (the first load from init),
                // so it is dismissed only in that case.
                if (isShowLoading) {
                    // 关闭加载动画
                    DialogManger.dismissLoadingDialog();
                }
                // A failed refresh only ends its indicator, while a failed load-more also undoes
                // the page increment from onLoadMore.
                if (pageNum == 1) {
                    mRecordRecyclerView.refreshComplete();
                } else {
                    pageNum--;
                    mRecordRecyclerView.loadMoreComplete();
                }
                ToastUtil.showSecurity("加载失败: " + errMessage);
            }

            @Override
            public void onResponse(String data) {
                if (isShowLoading) {
                    // 关闭加载动画
                    DialogManger.dismissLoadingDialog();
                }
                try {
                    // A reply whose code is not success stops the indicator, and a failed load-more
                    // steps the page back so the next one asks for it again. The list stays as it
                    // was and no message is shown.
                    if (FastJsonUtils.getIntCode(data) == Global.JSON_NET_SUCC) {
                        // The reply's data field is parsed a second time into BeanPDAOPTItemsALS,
                        // whose getData list holds this page's records.
                        String dataInfo = FastJsonUtils.getStringMessage("data", data);
                        BeanPDAOPTItemsALS als = FastJsonUtils.getSingleBean(dataInfo, BeanPDAOPTItemsALS.class);
                        if (als != null && als.getData() != null) {
                            // 数据装配适配器
                            if (pageNum == 1) {
                                // 刷新
                                mRecordDataList.clear();
                                mRecordDataList.addAll(als.getData());
                                mRecordRecyclerView.refreshComplete();
                            } else {
                                // 加载更多
                                mRecordDataList.addAll(als.getData());
                                mRecordRecyclerView.loadMoreComplete();
                            }

                            // 判断数据是否全部加载完
                            if (als.getData().size() < pageSize) {
                                mRecordRecyclerView.setNoMore(true);
                            } else {
                                mRecordRecyclerView.setNoMore(false);
                            }
                            mRecordAdapter.notifyDataSetChanged();

                            // The check is on the whole list, so an empty first page shows the
                            // message but an empty later page does not.
                            if (mRecordDataList.isEmpty()) {
                                ToastUtil.showSecurity("暂无数据");
                            }
                        } else {
                            // Reached when the parsed object or its list is null. A later page is
                            // then treated as the end of data and pageNum is not stepped back.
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
                        if (pageNum == 1) {
                            mRecordRecyclerView.refreshComplete();
                        } else {
                            pageNum--;
                            mRecordRecyclerView.loadMoreComplete();
                        }
                    }
                } catch (Exception e) {
                    // Parse failures also end the refresh or load-more indicator, so the list does
                    // not stay in a loading state, and step a failed load-more's page back.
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
        });
    }

    /**
     * 记录项点击事件
     * @param pos  记录索引
     * @param data 记录数据
     */
    private void onRecordItemClick(int pos, BeanPDAOutPutRecord data) {
        // The record's input item id is passed as the "paramString" extra to the detail screen.
        Intent intent = new Intent(mThis, PDAInputDetailActivity.class);
        intent.putExtra("paramString", data.getWhmsInputItemId());
        startActivity(intent);


    }


}
