/*
 * Shows one receiving record and its line items. The record arrives as a serialized "paramObject"
 * intent extra. init reads the record and attaches the adapter to a one-column list. loadDown then
 * writes the header fields and posts the record's receive id, and a successful reply fills the
 * list. loadDown depends on data having been read in init: when data is null it returns without
 * drawing anything or sending a request.
 */
package com.renvibex.moldyun.main.cmmp.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.cmmp.bean.BeanReceivDetail;
import com.renvibex.moldyun.main.cmmp.bean.BeanReceivDetailALS;
import com.renvibex.moldyun.main.cmmp.bean.BeanReceivingALS;
import com.renvibex.moldyun.main.cmmp.dao.ReceivingDetailAdapter;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.MyRecyclerView;

/**
 * 收货详情
 */
public class ReceivingDetailActivity extends BaseActivity {
    private ImageView mIv_back;
    private TextView mTitle;
    /**
     * Holds this activity as the Context for the adapter, the loading dialog and the network call,
     * and as the target of the back lambda.
     */
    private ReceivingDetailActivity mThis;
    private TextView mStatus;
    private View bigDot, smallDot;
    private TextView mCustomer;
    private TextView mSummary;
    private TextView mReceivNo;
    private TextView mReceivDate;
    /**
     * Record passed in by the caller. getSerializableExtra returns null when the key is absent, so
     * data then stays null and loadDown does nothing.
     */
    private BeanReceivingALS.DataBean data;
    private ReceivingDetailAdapter mAdapter;
    private MyRecyclerView mReceivingInfoItem;

    @Override
    public int setview() {
        return R.layout.activity_receiving_detail;
    }

    @Override
    public void findview() {
        mIv_back = (ImageView) findViewById(R.id.icon_iv_back);
        mTitle = (TextView) findViewById(R.id.icon_title_name);
        //状态
        mStatus = (TextView) findViewById(R.id.cmmp_receivingD_status);
        bigDot = (View) findViewById(R.id.cmmp_receivingD_big_dot);
        smallDot = (View) findViewById(R.id.cmmp_receivingD_small_dot);

        mCustomer = (TextView) findViewById(R.id.cmmp_receivingD_customer);
        mSummary = (TextView) findViewById(R.id.cmmp_receivingD_summary);
        mReceivNo = (TextView) findViewById(R.id.cmmp_receivingD_receivNo);
        mReceivDate = (TextView) findViewById(R.id.cmmp_receivingD_receivDate);
        mReceivingInfoItem = (MyRecyclerView) findViewById(R.id.cmmp_receivingD_ReceivInfoItem);
    }

    @Override
    public void init() {
        mThis = ReceivingDetailActivity.this;
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(R.string.cmmpReceivD_Title);

        if (getIntent() != null) {
            data = (BeanReceivingALS.DataBean) getIntent().getSerializableExtra("paramObject");
        }

        mAdapter = new ReceivingDetailAdapter(mThis);
        // A GridLayoutManager with span count 1 places every item in a single vertical column, so
        // the grid acts as a plain list.
        GridLayoutManager manager = new GridLayoutManager(ReceivingDetailActivity.this, 1, GridLayoutManager.VERTICAL, false);
        mReceivingInfoItem.setLayoutManager(manager);
        mReceivingInfoItem.setAdapter(mAdapter);

    }

    @Override
    public void setEvents() {
        mIv_back.setOnClickListener(v -> mThis.finish());
    }

    @Override
    protected void loadDown() {
        if (data != null) {
            // removeStrNull is applied to each text field so that a missing value does not reach
            // setText unchanged.
            mCustomer.setText(StringUtil.removeStrNull(data.getCustomerName()));
            mSummary.setText(StringUtil.removeStrNull(data.getSummary()));
            mReceivNo.setText(StringUtil.removeStrNull(data.getReceiveNo()));
            // The raw receive date is rewritten with the DateUtils.timeformatYMdHm pattern before
            // it is shown.
            mReceivDate.setText(StringUtil.dateFormattingCorrection(data.getReceiveDate(), DateUtils.timeformatYMdHm));
            // The item request runs only after the header is filled, and only when a record was
            // passed in.
            getReceivingInfoItem(data.getReceiveId());
        }
    }

    private void getReceivingInfoItem(long receiveId) {
        BeanReceivDetail detail = new BeanReceivDetail();
        detail.receiveId = StringUtil.longRemoveZero(receiveId);

        // The loading dialog opened here is closed in both onError and onResponse, so neither
        // outcome leaves it on screen.
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(detail, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorInfo) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                // The dialog is dismissed before parsing, so it closes even when the parsing below
                // throws.
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    // Only the success code fills the list. Any other code, or an onError call,
                    // leaves the list as it was and shows no message.
                    if (code == Global.JSON_NET_SUCC) {
                        BeanReceivDetailALS receivData = FastJsonUtils.getSingleBean(response, BeanReceivDetailALS.class);
                        if (receivData != null) {
                            // The parsed item list goes to the adapter, and notifyDataSetChanged
                            // redraws every row.
                            mAdapter.setDatas(receivData.getData());
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    // A malformed reply is only logged, and the list keeps its previous contents.
                    e.printStackTrace();
                }
            }
        });
    }

}
