/*
 * Shows a paged list of electrode records fetched by JSON POST, optionally filtered by a code and
 * type returned from a scanner screen. loadDown creates the request bean and loads page 1, so it
 * must run before any other call to getElectrodeData. onRefresh and a returning scan clear
 * dataList and restart at page 1; onLoadMore advances pageNum. Each response appends to the same
 * dataList the adapter displays. A page shorter than pageSize turns load-more off, and a failed
 * request rolls pageNum back so the same page is asked for again.
 */
package com.renvibex.moldyun.main.tooling.ui.cmm;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.home.ui.HsmScanActivity;
import com.renvibex.moldyun.main.tooling.bean.BeanElectrodeList;
import com.renvibex.moldyun.main.tooling.bean.BeanElectrodeListALS;
import com.renvibex.moldyun.main.tooling.dao.ElectrodeListAdapter;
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

public class ScannerElectrodeListActivity extends BaseActivity implements XListView.IXListViewListener {

    private ScannerElectrodeListActivity mActivity;

    private ImageView mIv_back, mScan, mFiltrate;

    private TextView mTitle, mNoDataText, mNoDataReload;

    private XListView xListView;

    private BeanElectrodeListALS electrodeListALS;

    private List<BeanElectrodeListALS.DataBean> dataList;

    private ElectrodeListAdapter mAdapter;

    private RelativeLayout mNoDataHint;

    private String mTag = TAG + ScannerElectrodeListActivity.class.getSimpleName();

    /**
     * One-based number of the page being requested; onLoadMore raises it before the request and
     * failures lower it again.
     */
    private int pageNum = 1;

    /**
     * Request object created in loadDown and reused, with its paging and filter fields overwritten
     * before every request.
     */
    private BeanElectrodeList bean;

    /**
     * Set to 10 in loadDown; a response holding exactly this many rows is taken to mean more pages
     * may exist.
     */
    private int pageSize;

    /**
     * Scanned filter value; stays null until a scan result arrives.
     */
    private String code;

    /**
     * Scanned report type; 0 until a scan result arrives, and also 0 when the result carries no
     * such extra.
     */
    private int type;

    public int setview() {
        return R.layout.activity_electrode_list;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 4 matches the scanner started from mScan. The scanned code and type become
        // the query filters, the old rows are cleared, load-more is back on and paging restarts at
        // page 1.
        if (requestCode == 4 && resultCode == Global.IT_RESULT_CODE_SCANNER) {//扫码返回结果
            type = data.getIntExtra("wechatToCmmReportType", 0);
            code = data.getStringExtra("paramString");
            dataList.clear();
            mAdapter.notifyDataSetChanged();
            xListView.setPullLoadEnable(true);
            pageNum = 1;
            getElectrodeData();
        }
    }

    /**
     * 寻找控件
     */
    public void findview() {

        mIv_back = (ImageView) findViewById(R.id.icon_iv_back);
        mTitle = (TextView) findViewById(R.id.icon_title_name);
        mScan = (ImageView) findViewById(R.id.icon_iv_right);
        mFiltrate = (ImageView) findViewById(R.id.icon_iv_right2);
        xListView = (XListView) findViewById(R.id.electrodeList_xlv);
        mNoDataHint = (RelativeLayout) findViewById(R.id.include_hint);
        mNoDataText = (TextView) findViewById(R.id.include_text);
        mNoDataReload = (TextView) findViewById(R.id.include_reload);
    }

    /**
     * 初始化数据域
     */
    public void init() {

        mActivity = this;
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(AppUtil.getRessString(R.string.electrodeListTitle));
        mScan.setImageResource(R.mipmap.nav_ic_qrcode);

        mFiltrate.setImageResource(R.mipmap.nav_ic_screen);
        // The filter icon is given an image but kept hidden.
        mFiltrate.setVisibility(View.GONE);

        dataList = new ArrayList<>();
        // The adapter is built on this same list instance, so clearing or appending to dataList
        // shows up after notifyDataSetChanged.
        mAdapter = new ElectrodeListAdapter(mActivity, dataList);
        xListView.setAdapter(mAdapter);
    }

    /**
     * 设置监听器
     */
    public void setEvents() {

        //返回键
        mIv_back.setOnClickListener(v -> mActivity.finish());

        mScan.setOnClickListener(v -> {

            Intent intent = new Intent(ScannerElectrodeListActivity.this, HsmScanActivity.class);
            intent.putExtra(Global.INTENT_SCANNER, Global.SCANNER_CMMLIST);
            // Request code 4 must match the check in onActivityResult, or the scan result is
            // ignored.
            startActivityForResult(intent, 4);
        });

        xListView.setPullRefreshEnable(true);
        xListView.setPullLoadEnable(true);
        xListView.setXListViewListener(this);

        mNoDataReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries with the current pageNum and filters unchanged.
                getElectrodeData();
            }
        });
    }

    /**
     * Starts the first load: page 1, page size 10 and a fresh request bean.
     */
    protected void loadDown() {
        pageNum = 1;
        pageSize = 10;
        bean = new BeanElectrodeList();

        getElectrodeData();
    }

    /**
     * 获取电极列表数据
     */
    public void getElectrodeData() {

        // The loading dialog is dismissed in both callbacks; parse failures reach it through
        // onError.
        DialogManger.showLoadingDialog(mActivity, AppUtil.getRessString(R.string.now_loading));
        bean.pageNum = pageNum;
        bean.pageSize = pageSize;
        bean.code = code;
        bean.type = type;

        Vollytools.getInstance(mActivity).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String voleyerror) {
                DialogManger.dismissLoadingDialog();
                xListView.stopRefresh(false);
                xListView.stopLoadMore();
                setNodataHint(voleyerror);
                // Undoes the increment made by onLoadMore, so a failed load of page 3 leaves
                // pageNum at 2 and the next load-more asks for page 3 again.
                if (pageNum > 1) {
                    pageNum--;
                }
            }

            @Override
            public void onResponse(String s) {
                Logger.v(mTag, s);
                DialogManger.dismissLoadingDialog();
                try {
                    int responcode = FastJsonUtils.getIntCode(s);
                    if (responcode == Global.JSON_NET_SUCC) {
                        electrodeListALS = FastJsonUtils.getSingleBean(s, BeanElectrodeListALS.class);
                        if (electrodeListALS != null && electrodeListALS.getData() != null) {
                            // On a first page into an empty list, this ends the refresh animation
                            // and turns load-more back on.
                            if (pageNum == 1 && dataList.size() == 0) {
                                xListView.stopRefresh(true);
                                xListView.setPullLoadEnable(true);
                            }

                            // With pageSize 10, 10 rows are appended and load-more stays on. 7
                            // rows are appended and load-more is turned off. 0 rows show a toast
                            // and, on page 1 only, the no-data hint.
                            if (electrodeListALS.getData().size() == pageSize) {//允许加载
                                dataList.addAll(electrodeListALS.getData());
                            } else if (electrodeListALS.getData().size() > 0
                                    && electrodeListALS.getData().size() < pageSize) {//不允许加载
                                dataList.addAll(electrodeListALS.getData());
                                xListView.setPullLoadEnable(false);
                            } else if (electrodeListALS.getData().size() == 0) {//不允许加载
                                ToastUtil.showSecurity(getResources().getString(R.string.common_now_nodata));
                                xListView.setPullLoadEnable(false);
                                setNodataHint(getResources().getString(R.string.no_more_data));
                            }


                        } else {
                            // Reached when the body cannot be parsed into a bean or has no data
                            // list.
                            ToastUtil.showSecurity(getResources().getString(R.string.common_now_nodata));
                            setNodataHint(getResources().getString(R.string.no_more_data));
                        }
                    } else {
                        // A non-success code goes to the shared error handler, and the server
                        // message is shown in the hint when this was page 1.
                        String message = FastJsonUtils.getStringMessage(s);
                        ErrorCodeHelp.getInstances(mActivity).processingErrorcode(responcode);
                        setNodataHint(message);
                        if (pageNum > 1) {
                            pageNum--;
                        }
                    }
                    xListView.stopRefresh(true);
                    xListView.stopLoadMore();
                    // Only a non-empty list brings the list view back and hides the hint;
                    // setNodataHint may have hidden it earlier.
                    if (dataList != null && dataList.size() > 0) {
                        xListView.setVisibility(View.VISIBLE);
                        mNoDataHint.setVisibility(View.GONE);
                    }
                    // Passes the same list the adapter already holds.
                    mAdapter.setData(dataList);
                    mAdapter.notifyDataSetChanged();

                } catch (Exception e) {
                    e.printStackTrace();
                    // Any parse or UI exception is treated as a request error with a null message,
                    // so the hint falls back to the generic failure text and pageNum is rolled
                    // back.
                    onError(ErrorCodeHelp.EMPTY_CODE, null);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Offline, the refresh spinner is stopped and the current rows are kept.
        if (NetworUtil.isNetworkEnable()) {
            if (dataList != null) {
                // Clearing before the request makes the first page replace the old rows instead of
                // being appended to them.
                dataList.clear();
            }
            xListView.setPullLoadEnable(true);
            pageNum = 1;
            xListView.setRefreshTime(DateUtils.getDate(System.currentTimeMillis(), DateUtils.timeformatYMDHMS));
            getElectrodeData();
        } else {
            xListView.stopRefresh(true);
            ToastUtil.showSecurity(getResources().getString(R.string.no_network));
        }
    }

    @Override
    public void onLoadMore() {

        if (NetworUtil.isNetworkEnable()) {
            // Advanced before the request; onError and non-success responses move it back.
            pageNum++;
            getElectrodeData();
        } else {
            xListView.stopLoadMore();
            ToastUtil.showSecurity(getResources().getString(R.string.no_network));
        }
    }

    /**
     * 加载网络失败、无数据时的数据显示
     */
    private void setNodataHint(String message) {
        // Failures and empty results on later pages leave the rows already loaded on screen.
        if (pageNum != 1) {
            return;
        }
        // A null or empty message, such as the one passed from the catch block, falls back to the
        // generic request-failed text.
        String hint = (message == null || message.isEmpty()) ? AppUtil.getRessString(R.string.error_Requestfali) : message;
        mNoDataHint.setVisibility(View.VISIBLE);
        mNoDataText.setText(hint);
        xListView.setVisibility(View.GONE);
        mNoDataReload.setVisibility(View.VISIBLE);
    }

}
