/*
 * Shows a paged list of process records for one batch: each request posts the batch id with
 * pageNum and pageSize, and the JSON reply feeds an adapter behind a pull-to-refresh list. The
 * batch id comes from the launching intent, and dataList holds the rows from all pages loaded so
 * far. onRefresh resets to page 1 and replaces the rows, while onLoadMore moves to the next page
 * and appends, stepping pageNum back when a reply fails. When page 1 fails or is empty, a hint
 * panel with a reload button takes the list's place. init and setEvents use the views that
 * findview binds.
 */
package com.renvibex.moldyun.main.report.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.report.bean.BeanProcessList;
import com.renvibex.moldyun.main.report.bean.BeanProcessListALS;
import com.renvibex.moldyun.main.report.dao.ProcessListAdapter;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.ErrorCodeHelp;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.NetworUtil;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

public class ProcessListActivity extends BaseActivity implements XListView.IXListViewListener {

    private ImageView mIv_back;
    private TextView mTitle;
    private ProcessListActivity mThis;
    private XListView xListView;
    private ProcessListAdapter mAdapter;
    private String tag = TAG + "  ProcessListActivity";
    /**
     * One-based page index sent with each request; onRefresh resets it, onLoadMore advances it,
     * and the failure paths step it back.
     */
    private int pageNum;
    private int pageSize;
    /**
     * Rows from every page loaded so far; each successful reply hands this same list to the
     * adapter.
     */
    private List<BeanProcessListALS.DataBean> dataList;
    private RelativeLayout mNoDataHint;
    private TextView mNoDataText;
    private TextView mNoDataReload;
    private String batchId;

    @Override
    public void findview() {
        mIv_back = findViewById(R.id.iv_back);
        mTitle = findViewById(R.id.title_name);
        xListView = findViewById(R.id.processList);
        mNoDataHint = findViewById(R.id.include_hint);
        mNoDataText = findViewById(R.id.include_text);
        mNoDataReload = findViewById(R.id.include_reload);
    }

    @Override
    public void init() {
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(AppUtil.getRessString(R.string.ProcessList));
        mThis = this;
        // Paging starts at page 1 with 10 rows per page; a page with fewer than pageSize rows
        // counts as the last.
        pageNum = 1;
        pageSize = 10;
        dataList=new ArrayList<>();
        Intent intent = getIntent();
        if (intent!=null){
            // Stays null if the intent lacks this extra, and is then sent as null.
            batchId = intent.getStringExtra("toProcessList_BatchId");
        }
        mAdapter = new ProcessListAdapter(mThis);
        xListView.setAdapter(mAdapter);
        xListView.setPullRefreshEnable(true);
        xListView.setPullLoadEnable(true);

    }

    @Override
    public void setEvents() {
        mIv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mThis.finish();
            }
        });
        xListView.setXListViewListener(mThis);
        mNoDataReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hint panel is only made visible while pageNum is 1, so reloading from it
                // asks for the first page again.
                getLoadData();
            }
        });
    }

    @Override
    protected void loadDown() {
        // The first fetch uses the page-1 state set in init.
        getLoadData();
    }

    public void getLoadData() {
        // Each request shows this dialog, and both callbacks dismiss it.
        DialogManger.showLoadingDialog(mThis, AppUtil.getRessString(R.string.now_loading));
        BeanProcessList beanProcessList =new BeanProcessList();
        beanProcessList.batchId=batchId;
        beanProcessList.pageNum=pageNum;
        beanProcessList.pageSize=pageSize;
        Vollytools.getInstance(mThis).JsonPost(beanProcessList, new MyCallback<String>() {
            @Override
            public void onError(int i, String reason) {
                DialogManger.dismissLoadingDialog();
                xListView.stopRefresh(false);
                xListView.stopLoadMore();
                setNodataHint(reason);
                // Undoes the increment from onLoadMore, so the next pull asks for the same page;
                // page 1 is never decremented.
                if (pageNum > 1) {
                    pageNum--;
                }
            }

            @Override
            public void onResponse(String s) {
                Logger.v(tag, s);
                DialogManger.dismissLoadingDialog();

                try {
                    int jsonCode = FastJsonUtils.getIntCode(s);

                    if (jsonCode == Global.JSON_NET_SUCC) {

                        BeanProcessListALS beanProcessListALS = FastJsonUtils.getSingleBean(s, BeanProcessListALS.class);

                        if (beanProcessListALS != null && beanProcessListALS.getData() != null) {

                            // The first page replaces the rows instead of appending, so a refresh
                            // drops the old rows and turns load-more back on.
                            if (pageNum == 1) {
                                if (dataList != null) {
                                    dataList.clear();
                                }
                                xListView.stopRefresh(true);
                                xListView.setPullLoadEnable(true);
                            }
                            // The page's row count decides whether more pages remain: with
                            // pageSize 10, 10 rows keep load-more on, 7 rows are appended and
                            // switch it off, and 0 rows switch it off and show the hint on page 1.
                            if (beanProcessListALS.getData().size() >= pageSize) {

                                dataList.addAll(beanProcessListALS.getData());
                            } else if (beanProcessListALS.getData().size() > 0 && beanProcessListALS.getData().size() < pageSize) {
                                dataList.addAll(beanProcessListALS.getData());
                                xListView.setPullLoadEnable(false);

                            } else if (beanProcessListALS.getData().size() == 0) {

                                setNodataHint(getResources().getString(R.string.no_more_data));
                                xListView.setPullLoadEnable(false);
                            }

                        } else {
                            // The reply succeeded but had no data, so the refresh indicator stops
                            // and, on page 1, a JSON-error hint is shown.
                            if (pageNum == 1) {
                                xListView.stopRefresh(true);
                            }
                            setNodataHint(AppUtil.getRessString(R.string.error_data_json));
                        }
                    } else {
                        String message = FastJsonUtils.getStringMessage(s);
                        // A non-success code goes to ErrorCodeHelp, and the server's message
                        // becomes the hint text.
                        ErrorCodeHelp.getInstances(mThis).processingErrorcode(jsonCode);
                        if (pageNum == 1) {
                            xListView.stopRefresh(true);
                        }
                        setNodataHint(message);
                        if (pageNum > 1) {
                            pageNum--;
                        }
                    }

                    xListView.stopLoadMore();
                    // On page 1 with no rows, this replaces any earlier hint text, such as a
                    // server message, with the no-more-data text.
                    if (dataList == null || dataList.size() == 0) {

                        setNodataHint(AppUtil.getRessString(R.string.no_more_data));
                    }
                    mAdapter.setDataList(dataList);
                    mAdapter.notifyDataSetChanged();

                    // Only a non-empty list brings the list back and hides the hint; otherwise the
                    // state set by setNodataHint stays.
                    if (dataList != null && dataList.size() > 0) {
                        xListView.setVisibility(View.VISIBLE);
                        mNoDataHint.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    // Any parse or UI exception stops both indicators and shows the JSON-error
                    // hint; the dialog was already dismissed before the try.
                    e.printStackTrace();
                    xListView.stopRefresh(false);
                    xListView.stopLoadMore();
                    setNodataHint(AppUtil.getRessString(R.string.error_data_json));
                }
            }
        });

    }

    @Override
    public void onRefresh() {
        // With a network, this resets to page 1 and re-enables load-more before requesting; the
        // refresh time shown is when the request was sent.
        if (NetworUtil.isNetworkEnable()) {
            pageNum = 1;
            xListView.setPullLoadEnable(true);
            getLoadData();
            xListView.setRefreshTime(DateUtils.getDate(System.currentTimeMillis(), DateUtils.timeformatYMDHMS));
        } else {
            xListView.stopRefresh(true);
            ToastUtil.showSecurity(getResources().getString(R.string.no_network));
        }
    }

    @Override
    public void onLoadMore() {
        if (NetworUtil.isNetworkEnable()) {
            // The page is advanced before the request; onError and the non-success branch step it
            // back.
            pageNum++;
            getLoadData();
        } else {
            xListView.stopLoadMore();
            ToastUtil.showSecurity(getResources().getString(R.string.no_network));
        }

    }

    /**
     * Does nothing after page 1, so a failing later page never hides rows already on screen; a
     * null or empty message falls back to the generic request-failed text.
     */
    private void setNodataHint(String error_data_json) {
        if (pageNum != 1) {
            return;
        }
        String message = null;
        if (error_data_json == null || error_data_json.isEmpty()) {
            message = AppUtil.getRessString(R.string.error_Requestfali);
        } else {
            message = error_data_json;
        }
        mNoDataHint.setVisibility(View.VISIBLE);
        mNoDataText.setText(message);
        xListView.setVisibility(View.GONE);
        mNoDataReload.setVisibility(View.VISIBLE);
    }

    @Override
    public int setview() {
        return R.layout.activity_process_list;
    }
}
