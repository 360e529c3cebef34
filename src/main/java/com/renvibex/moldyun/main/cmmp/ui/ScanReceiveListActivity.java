/*
 * Receives deliveries by scanning a barcode. A scanner activity returns a barcode, which is posted
 * to the server, and the delivery rows that come back are listed for selection. The ids of the
 * selected rows are then posted together to confirm receipt. The barcode field carries the scanned
 * value from onActivityResult to getData. The datas list is the reference that both the select-all
 * box and the adapter's selection callback compare the adapter's selection against. The bottom
 * operation bar stays hidden until a lookup returns rows, so Receive can only be pressed after a
 * successful scan. A successful receipt sets result code 11 and closes the screen.
 */
package com.renvibex.moldyun.main.cmmp.ui;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.cmmp.bean.BeanReceiveByBarcode;
import com.renvibex.moldyun.main.cmmp.bean.BeanScanReceveList;
import com.renvibex.moldyun.main.cmmp.bean.BeanScanReceveListALS;
import com.renvibex.moldyun.main.cmmp.dao.ScanReceivingListAdapter;
import com.renvibex.moldyun.main.common.ui.BaseContractionActivity;
import com.renvibex.moldyun.main.home.ui.HsmScanActivity;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.ListUtil;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.sideslip.bean.SideSearchData;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫码收货
 */
public class ScanReceiveListActivity extends BaseContractionActivity implements XRecyclerView.LoadingListener {
    /**
     * Holds this activity as the Context for dialogs, the adapter and network calls, and as the
     * target of the finish lambdas.
     */
    private ScanReceiveListActivity mThis;
    private CheckBox mCheckAll;
    private TextView mCancel, mReceive;
    /**
     * Rows from the last lookup. They are cleared and refilled only when a successful reply
     * carries non-null data.
     */
    private List<BeanScanReceveListALS.DataBean> datas;
    private ScanReceivingListAdapter mAdapter;
    /**
     * Set only in onActivityResult from the scanner's "paramString" extra, and sent as the query
     * by getData.
     */
    private String barcode;
    public List<SideSearchData> partNoSideDataList;

    @Override
    protected int setOpView() {
        return R.layout.op_cmmp_scan_receive_layout;
    }

    @Override
    protected void baseFindView(View opView, View heardRootView, View SuspensionTag) {
        mCheckAll = (CheckBox) opView.findViewById(R.id.op_cmmp_ScanReceiveCheckAll);
        mCancel = (TextView) opView.findViewById(R.id.op_cmmp_ScanReceiveCancel);
        mReceive = (TextView) opView.findViewById(R.id.op_cmmp_ScanReceiving);
    }

    @Override
    protected int setSuspensionTagView() {
        return 0;
    }

    @Override
    protected int setHeardView() {
        return 0;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 4 matches the startActivityForResult call in the scan button handler.
        // Results carrying any other request or result code are ignored.
        if (requestCode == 4 && resultCode == Global.IT_RESULT_CODE_SCANNER) {
            if (data != null) {
                barcode = data.getStringExtra("paramString");
                // A null or empty scan shows a hint and does not query, so this path never runs
                // getData with a blank barcode.
                if (StringUtil.isNotNUllEmpty(barcode)) {
                    // The scanned code appears in the search box until a successful lookup
                    // replaces it with the first row's deliver number.
                    mSearchInput.setText(barcode);
                    getData(true);
                } else {
                    ToastUtil.showSecurity(R.string.hint_NoScanCodeValue);
                }
            }
        }
    }

    @Override
    protected void baseInit() {
        mThis = this;
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mSearchInput.setHint(R.string.searvh_hint_keyWork_scanDeliverNo);
        mSearchIcon.setVisibility(View.GONE);
        // The search box is disabled, so the only way to enter a barcode is the scanner button
        // beside it.
        mSearchInput.setEnabled(false);
        mSearchOtherImg.setVisibility(View.VISIBLE);
        mTitle.setText(R.string.cmmpScanBarCodeReceive_Title);
        //不需要右边筛选
        mSearchRightImg.setVisibility(View.GONE);
        //不需要页签功能
        mLableRoot.setVisibility(View.GONE);
        //不需要底部
        op.setVisibility(View.GONE);
        mOpGap.setVisibility(View.GONE);
        //不需要fb按钮
        fb.setVisibility(View.GONE);
        fbImg.setVisibility(View.GONE);

        mCoorLayout.setBackgroundResource(R.color.background_DarkWhite);
        mAppBarLayout.setBackgroundResource(R.color.background_DarkWhite);

        // datas is created here so the callbacks and the select-all handler always find a list,
        // even before the first lookup.
        datas = new ArrayList<>();
        mAdapter = new ScanReceivingListAdapter(mThis);
        xRecyclerView.setAdapter(mAdapter);
        // Pull refresh and load more are both off, so the list only changes when getData runs
        // after a scan.
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setPullRefreshEnabled(false);
    }

    @Override
    protected void baseEvents() {
        mIv_back.setOnClickListener(v -> mThis.finish());
        mCancel.setOnClickListener(v -> mThis.finish());
        mAdapter.setCallBack(() -> {
            // Select-all is checked only when the selection size equals the row count. For
            // example, 3 of 3 selected checks it and 2 of 3 clears it.
            mCheckAll.setChecked(mAdapter.getSeleDatas().size() == datas.size());
        });
        //全选
        mCheckAll.setOnClickListener(v -> {
            // A CheckBox toggles itself before its click listener runs, so isChecked already holds
            // the state the user just chose.
            if (mCheckAll.isChecked()) {
                mAdapter.getSeleDatas().clear();
                // The adapter's selection list is edited in place through getSeleDatas and becomes
                // all current rows. notifyDataSetChanged then redraws every checkbox.
                mAdapter.getSeleDatas().addAll(datas);
            } else {
                mAdapter.getSeleDatas().clear();
            }
            mAdapter.notifyDataSetChanged();
        });
        mSearchOtherImg.setOnClickListener(v -> {
            Intent sLogin = new Intent(mThis, HsmScanActivity.class);
            sLogin.putExtra(Global.INTENT_SCANNER, Global.SCANNER_CMMP_ScanBarCodeReveive);
            // Request code 4 is the value onActivityResult checks for.
            startActivityForResult(sLogin, 4);
        });
        //收货
        mReceive.setOnClickListener(v -> {
            receiveByBarcode();
        });
    }


    @Override
    protected void loadDown() {
    }

    @Override
    protected void getData(boolean isShowPorgressState) {
        BeanScanReceveList scanReveList = new BeanScanReceveList();
        scanReveList.barcode = barcode;
        // The flag only controls showing the dialog. Both callbacks dismiss it either way.
        if (isShowPorgressState) {
            DialogManger.showLoadingDialog(mThis);
        }
        Vollytools.getInstance(mThis).JsonPost(scanReveList, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorInfo) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanScanReceveListALS receivData = FastJsonUtils.getSingleBean(response, BeanScanReceveListALS.class);
                        if (receivData != null && receivData.getData() != null) {
                            datas.clear();
                            datas.addAll(receivData.getData());
                        }

                        // When rows are present, the search box shows the first row's deliver
                        // number, and the list and operation bar become visible.
                        if (datas.size() > 0) {
                            mSearchInput.setText(datas.get(0).getDeliverNo());
                            xRecyclerView.setVisibility(View.VISIBLE);
                            mNoDataHint.setVisibility(View.GONE);
                            // The pageNum == 1 comparison is passed to the adapter together with
                            // the rows.
                            mAdapter.setDatas(datas, pageNum == 1);
                            mAdapter.notifyDataSetChanged();
                            op.setVisibility(View.VISIBLE);
                            mOpGap.setVisibility(View.VISIBLE);
                        } else {
                            // A success with no rows shows the no-more-data hint and hides the
                            // operation bar, so Receive cannot be pressed.
                            setNodataHint(AppUtil.getRessString(R.string.no_more_data));
                            op.setVisibility(View.GONE);
                            mOpGap.setVisibility(View.GONE);
                        }
                    } else {
                        // On a non-success code, the server's message is shown as the empty-list
                        // hint and the operation bar is hidden.
                        String msg = FastJsonUtils.getStringMessage(response);
                        setNodataHint(msg);
                        op.setVisibility(View.GONE);
                        mOpGap.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //收货
    private void receiveByBarcode() {
        // An empty or null selection stops here with a toast, before any request is sent.
        if (!StringUtil.isNotNUllEmpty(mAdapter.getSeleDatas())) {
            ToastUtil.showSecurity(R.string.Hint_PleaseSelectData);
            return;
        }
        BeanReceiveByBarcode receiveByBarcode = new BeanReceiveByBarcode();
        // ListUtil.getListToStrIds turns the selected rows into one string of ids, with "," passed
        // as the separator.
        receiveByBarcode.deliverIds = ListUtil.getListToStrIds(mAdapter.getSeleDatas(), ",");

        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(receiveByBarcode, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorInfo) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity(R.string.operationSucc);
                        // Result code 11 is set before finishing, so the caller's onActivityResult
                        // can tell that a receipt went through. A non-success code leaves the
                        // screen open with no message.
                        setResult(11);
                        mThis.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * This screen has no side filter, since the right filter image is hidden in baseInit, so these
     * side-menu hooks do nothing.
     */
    @Override
    protected void setSideData(String kWord, String customerId) {

    }

    @Override
    protected void onSideMeunRefreshLoad() {

    }
}
