/*
 * Lists servers page by page in an XListView that supports pull-to-refresh and load-more. pageNum
 * and pageSize are shared state: onRefresh resets pageNum to 1, onLoadMore increments it, and
 * getLoadData requests that page and rolls the increment back when the request fails. A first-page
 * result replaces dataList. A page shorter than pageSize disables load-more, and an empty list
 * brings up the no-data hint, which setNodataHint only shows for the first page. Tapping a row
 * opens ServerDetailsActivity with that row's serverId.
 */
package com.renvibex.moldyun.main.personal.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.personal.bean.BeanServerList;
import com.renvibex.moldyun.main.personal.bean.BeanServerListALS;
import com.renvibex.moldyun.main.personal.dao.ServerListApdater;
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

/**
 * 服务器列表界面
 */
public class ServerListActivity extends BaseActivity implements XListView.IXListViewListener {
    private String mTag = TAG + "----ServerListActivity";
    private ServerListActivity mThis;
    //title
    private ImageView mIv_back;
    private TextView mTitle;
    //ListView
    private XListView xListView;
    //adapter
    private ServerListApdater mApdater;
    /**
     * The request page size, also compared with each response's length to decide whether more
     * pages may exist.
     */
    private int pageSize;
    private int pageNum;
    /**
     * The same list instance is given to the adapter at construction and again through setDataList
     * after each response.
     */
    private List<BeanServerListALS.DataBean> dataList;
    //no Data
    private RelativeLayout mNoDataHint;
    private TextView mNoDataText;
    private TextView mNoDataReload;

    @Override
    public int setview() {
        return R.layout.activity_server_list;
    }

    @Override
    public void findview() {
        mIv_back = (ImageView) findViewById(R.id.iv_back);
        mTitle = (TextView) findViewById(R.id.title_name);
        xListView = (XListView) findViewById(R.id.server_list);
        mNoDataHint = (RelativeLayout) findViewById(R.id.include_hint);
        mNoDataText = (TextView) findViewById(R.id.include_text);
        mNoDataReload = (TextView) findViewById(R.id.include_reload);
    }

    @Override
    public void init() {
        mThis = this;
        // Ten rows per page, with numbering starting at page 1.
        pageSize = 10;
        pageNum = 1;
        //Title
        mTitle.setText(getResources().getString(R.string.server_title));
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        dataList = new ArrayList<>();
        //adapter
        mApdater = new ServerListApdater(ServerListActivity.this, dataList);
        xListView.setAdapter(mApdater);
        xListView.setPullRefreshEnable(true);
        xListView.setPullLoadEnable(true);
    }

    @Override
    public void setEvents() {
        xListView.setXListViewListener(mThis);
        //title back
        mIv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mThis.finish();
            }
        });
        // toserverdetails page via serverId
        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ServerListActivity.this, ServerDetailsActivity.class);
                // The list's first position is its header, so subtracting one maps a tap on
                // position 1 to dataList index 0.
                position = position - 1;//减去列表头
                // The header (position 0 becomes -1) and the footer (position size+1 becomes size)
                // fall outside the data and are ignored.
                if (position < 0 || position >= dataList.size()) return;//列表头或列表尾
                intent.putExtra("toServerDetails_serverId", dataList.get(position).getServerId());
                startActivity(intent);
            }
        });
        //NoDataHint reload
        mNoDataReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-requests the current pageNum, which was 1 when the hint was shown, because
                // setNodataHint returns early on any other page.
                getLoadData();
            }
        });
    }

    @Override
    protected void loadDown() {
        getLoadData();
    }

    //load the ViewData
    public void getLoadData() {
        DialogManger.showLoadingDialog(mThis, AppUtil.getRessString(R.string.now_loading));
        BeanServerList beanServerList = new BeanServerList();
        beanServerList.pageNum = pageNum;
        beanServerList.pageSize = pageSize;
        Vollytools.getInstance(mThis).JsonPost(beanServerList, new MyCallback<String>() {
            @Override
            public void onError(int code, String error) {
                DialogManger.dismissLoadingDialog();
                xListView.stopRefresh(false);
                xListView.stopLoadMore();
                setNodataHint(error);
                // Undoes the increment made by onLoadMore so the next attempt asks for the same
                // page again, for example a failed request for page 3 moves pageNum back to 2.
                if (pageNum > 1) pageNum--;
            }

            @Override
            public void onResponse(String jsonObject) {
                Logger.v(mTag, jsonObject);
                DialogManger.dismissLoadingDialog();
                try {
                    int errorCode = FastJsonUtils.getIntCode(jsonObject);
                    if (errorCode == Global.JSON_NET_SUCC) {
                        BeanServerListALS beanServerListALS = FastJsonUtils.getSingleBean
                                (jsonObject, BeanServerListALS.class);
                        if (beanServerListALS == null || beanServerListALS.getData() == null) {
                            xListView.stopRefresh(false);
                            setNodataHint(AppUtil.getRessString(R.string.error_data_json));
                        } else {
                            // Only the first page clears old rows and re-enables load-more; later
                            // pages append to what is already there.
                            if (pageNum == 1) {
                                if (dataList != null) dataList.clear();
                                xListView.stopRefresh(true);
                                xListView.setPullLoadEnable(true);
                            }
                            // A full page of 10 rows is appended and load-more stays on. A page of
                            // 1 to 9 rows is appended and load-more turns off. An empty page turns
                            // load-more off, and shows the hint only when this is page 1.
                            if (beanServerListALS.getData().size() == pageSize) {
                                dataList.addAll(beanServerListALS.getData());
                            } else if (beanServerListALS.getData().size() > 0 && beanServerListALS.getData().size() < pageSize) {
                                dataList.addAll(beanServerListALS.getData());
                                xListView.setPullLoadEnable(false);
                            } else if (beanServerListALS.getData().size() == 0) {
                                setNodataHint(getResources().getString(R.string.no_more_data));
                                xListView.setPullLoadEnable(false);
                            }
                        }
                    } else {
                        String errMessage = FastJsonUtils.getStringMessage(jsonObject);
                        //处理错误码
                        ErrorCodeHelp.getInstances(mThis).processingErrorcode(errorCode);
                        //显示提示数据
                        setNodataHint(errMessage);
                        xListView.stopRefresh(false);
                        // Same rollback as in onError, keeping pageNum aligned with the last page
                        // that actually loaded.
                        if (pageNum > 1) pageNum--;
                    }
                    xListView.stopLoadMore();
                    // This runs after every outcome, so an empty list on page 1 always ends with
                    // the no-more-data hint.
                    if (dataList == null || dataList.size() == 0)
                        setNodataHint(AppUtil.getRessString(R.string.no_more_data));
                    mApdater.setDataList(dataList);
                    mApdater.notifyDataSetChanged();

                    // setNodataHint hides the list, so a later response that has rows must show
                    // the list again and hide the hint.
                    if (dataList != null && dataList.size() > 0) {//有数据
                        xListView.setVisibility(View.VISIBLE);
                        mNoDataHint.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    xListView.stopRefresh(false);
                    xListView.stopLoadMore();
                    setNodataHint(AppUtil.getRessString(R.string.error_data_json));
                    mApdater.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // A refresh goes back to page 1 and re-enables load-more, which an earlier short page may
        // have turned off.
        if (NetworUtil.isNetworkEnable()) {
            pageNum = 1;
            xListView.setPullLoadEnable(true);
            getLoadData();
            xListView.setRefreshTime(DateUtils.getDate(System.currentTimeMillis(), DateUtils.timeformatYMDHMS));
        } else {
            // When offline no request is sent and pageNum stays unchanged; the pull indicator is
            // stopped and a toast is shown.
            xListView.stopRefresh(true);
            ToastUtil.showSecurity(getResources().getString(R.string.no_network));
        }
    }

    @Override
    public void onLoadMore() {
        if (NetworUtil.isNetworkEnable()) {
            // The page number is increased before the request; the failure paths in getLoadData
            // decrement it again.
            pageNum++;
            getLoadData();
        } else {
            xListView.stopLoadMore();
            ToastUtil.showSecurity(getResources().getString(R.string.no_network));
        }
    }

    //show nodata Hint
    private void setNodataHint(String error) {
        // Errors on later pages are not allowed to replace rows that are already shown; only a
        // failing or empty first page switches to the hint.
        if (pageNum != 1) return;//注意加载更多,不处理
        // A null or empty message is replaced with the generic request-failed string, so the hint
        // never shows blank text.
        if (error == null || error.isEmpty()) {
            error = AppUtil.getRessString(R.string.error_Requestfali);
        }
        mNoDataHint.setVisibility(View.VISIBLE);
        mNoDataText.setText(error);
        xListView.setVisibility(View.GONE);
        mNoDataReload.setVisibility(View.VISIBLE);
    }
}
