/*
 * Shows one send record and its line items. The record arrives as a serialized "paramObject"
 * intent extra. init reads the record and attaches the adapter to a one-column list. loadDown then
 * writes the header fields and posts the send id, and a successful reply fills the list. loadDown
 * depends on data having been read in init: when data is null it draws nothing and sends no
 * request.
 */
package com.renvibex.moldyun.main.cmmp.ui;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.cmmp.bean.BeanSendALS;
import com.renvibex.moldyun.main.cmmp.bean.BeanSendDetail;
import com.renvibex.moldyun.main.cmmp.bean.BeanSendDetailALS;
import com.renvibex.moldyun.main.cmmp.dao.SendDetailAdapter;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.MyRecyclerView;

/**
 * 发货详情
 */
public class SendDetailActivity extends BaseActivity {
    private ImageView mIv_back;
    private TextView mTitle;
    /**
     * Holds this activity as the Context for the adapter, the loading dialog and the network call,
     * and as the target of the back lambda.
     */
    private SendDetailActivity mThis;
    private TextView mCustomer;
    private TextView mSummary;
    private TextView mSendNo;
    private TextView mSendDate;
    /**
     * Record passed in by the caller. It stays null when the extra is absent, which makes loadDown
     * skip all work.
     */
    private BeanSendALS.DataBean data;
    private SendDetailAdapter mAdapter;
    private MyRecyclerView mSendInfoItem;

    @Override
    public int setview() {
        return R.layout.activity_send_detail;
    }

    @Override
    public void findview() {
        mIv_back = (ImageView) findViewById(R.id.icon_iv_back);
        mTitle = (TextView) findViewById(R.id.icon_title_name);
        mCustomer = (TextView) findViewById(R.id.cmmp_sendD_customer);
        mSummary = (TextView) findViewById(R.id.cmmp_sendD_summary);
        mSendNo = (TextView) findViewById(R.id.cmmp_sendD_SendNo);
        mSendDate = (TextView) findViewById(R.id.cmmp_sendD_sendDate);
        mSendInfoItem = (MyRecyclerView) findViewById(R.id.cmmp_sendD_SendInfoItem);
    }

    @Override
    public void init() {
        mThis = SendDetailActivity.this;
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(R.string.cmmpSendD_Title);

        if (getIntent() != null) {
            data = (BeanSendALS.DataBean) getIntent().getSerializableExtra("paramObject");
        }

        mAdapter = new SendDetailAdapter(mThis);
        // Span count 1 with vertical orientation places the send items in a single column, like a
        // plain list.
        GridLayoutManager manager = new GridLayoutManager(SendDetailActivity.this, 1, GridLayoutManager.VERTICAL, false);
        mSendInfoItem.setLayoutManager(manager);
        mSendInfoItem.setAdapter(mAdapter);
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
            mSendNo.setText(StringUtil.removeStrNull(data.getSendNo()));
            // The raw send date is rewritten with the DateUtils.timeformatYMdHm pattern before it
            // is shown.
            mSendDate.setText(StringUtil.dateFormattingCorrection(data.getSendDate(), DateUtils.timeformatYMdHm));
            // Items are requested only after the header is filled, and only when a record exists.
            getSendInfoItem(data.getSendId());
        }
    }

    private void getSendInfoItem(long sendId) {
        BeanSendDetail detail = new BeanSendDetail();
        detail.sendId = StringUtil.longRemoveZero(sendId);

        // The dialog opened here is closed in both onError and onResponse, so neither outcome
        // leaves it on screen.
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
                    // Only the success code fills the list. Other codes and onError leave it
                    // unchanged and show no message.
                    if (code == Global.JSON_NET_SUCC) {
                        BeanSendDetailALS sendData = FastJsonUtils.getSingleBean(response, BeanSendDetailALS.class);
                        if (sendData != null) {
                            // The parsed items go to the adapter, and notifyDataSetChanged redraws
                            // every row.
                            mAdapter.setDatas(sendData.getData());
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    // A malformed reply is only logged, and the list keeps whatever it showed
                    // before.
                    e.printStackTrace();
                }
            }
        });
    }

}
