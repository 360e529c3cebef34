/*
 * Shows one delivery order. Its header fields come from the record passed in the intent, and its
 * items come from a JSON POST keyed by the record's deliver ID. init reads the record and attaches
 * an empty adapter; loadDown fills the text views and starts the request, and a successful
 * response replaces the adapter's data. If no record was passed, nothing is shown or requested.
 */
package com.renvibex.moldyun.main.cmmp.ui;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.cmmp.bean.BeanDeliveryOrderDetail;
import com.renvibex.moldyun.main.cmmp.bean.BeanDeliveryOrderDetailALS;
import com.renvibex.moldyun.main.cmmp.bean.BeanScanReceveListALS;
import com.renvibex.moldyun.main.cmmp.dao.DeliveryOrderDetailAdapter;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.MyRecyclerView;

public class DeliveryOrderDetailsActivity extends BaseActivity {

    private ImageView mIv_back;
    private TextView mTitle, mCustomer, mSummary, mDeliveryNo, mDeliveryDate;
    private MyRecyclerView mDeliveryInfoItem;
    private DeliveryOrderDetailsActivity mThis;
    private DeliveryOrderDetailAdapter mAdapter;
    /**
     * Null when the intent has no paramObject extra; loadDown then does nothing.
     */
    private BeanScanReceveListALS.DataBean data;

    @Override
    public int setview() {
        return R.layout.activity_buy_order_detail;
    }

    @Override
    public void findview() {
        mIv_back = findViewById(R.id.icon_iv_back);
        mTitle = findViewById(R.id.icon_title_name);
        mCustomer = findViewById(R.id.cmmp_DeliveryOrderD_customer);
        mSummary = findViewById(R.id.cmmp_DeliveryOrderD_summary);
        mDeliveryNo = findViewById(R.id.cmmp_DeliveryOrderD_deliveryNo);
        mDeliveryDate = findViewById(R.id.cmmp_DeliveryOrderD_deliveryDate);
        mDeliveryInfoItem = findViewById(R.id.cmmp_DeliveryOrderD_DeliveryInfoItem);
    }

    @Override
    public void init() {
        mThis = this;
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(R.string.cmmpDeliveryOrderD_Title);
        if (getIntent() != null) {
            data = (BeanScanReceveListALS.DataBean) getIntent().getSerializableExtra("paramObject");
        }
        mAdapter = new DeliveryOrderDetailAdapter(mThis);
        // One span with vertical orientation stacks the items in a single column.
        GridLayoutManager manager = new GridLayoutManager(this, 1, RecyclerView.VERTICAL, false);
        mDeliveryInfoItem.setLayoutManager(manager);
        mDeliveryInfoItem.setAdapter(mAdapter);
    }

    @Override
    public void setEvents() {
        mIv_back.setOnClickListener(view -> mThis.finish());
    }

    @Override
    protected void loadDown() {
        if (data != null) {
            mCustomer.setText(StringUtil.removeStrNull(data.getCustomerName()));
            mSummary.setText(StringUtil.removeStrNull(data.getSummary()));
            mDeliveryNo.setText(StringUtil.removeStrNull(data.getDeliverNo()));
            mDeliveryDate.setText(StringUtil.dateFormattingCorrection(data.getDeliverDate(), DateUtils.timeformatYMdHm));
            // The deliver ID string becomes a long here and turns back into a string in
            // getDeliveryInfoItem before it is posted.
            getDeliveryInfoItem(StringUtil.stringToLong(data.getDeliverId()));
        }
    }

    private void getDeliveryInfoItem(long purchaseId) {
        BeanDeliveryOrderDetail bean = new BeanDeliveryOrderDetail();
        // The bean is the request body, and deliverId is the only field set on it.
        bean.deliverId = StringUtil.longRemoveZero(purchaseId);
        // The loading dialog is dismissed in both callbacks, so it closes on failure as well as on
        // success.
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    // A non-success code leaves the list as it was, and no error is shown.
                    if (code == Global.JSON_NET_SUCC) {
                        BeanDeliveryOrderDetailALS beanDeliveryOrderDetailALS = FastJsonUtils.getSingleBean(response, BeanDeliveryOrderDetailALS.class);
                        if (beanDeliveryOrderDetailALS != null) {
                            mAdapter.setDatas(beanDeliveryOrderDetailALS.getData());
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
