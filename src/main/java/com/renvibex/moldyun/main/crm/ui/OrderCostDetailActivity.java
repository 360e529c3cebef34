/*
 * Shows a read-only cost summary for one order that the launching Intent carries under
 * "paramObject". findview binds the header TextViews and the list, and init must come after it
 * because it sets the title, attaches the adapter and reads the bean into data. loadDown fills the
 * header and builds six labelled cost rows only when a bean arrived. Each row pairs an order
 * figure with getCurrencyCode and an actual figure with getQuotedCurrencyCode, and
 * OrderCostDetailAdapter renders the rows.
 */
package com.renvibex.moldyun.main.crm.ui;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.crm.bean.BeanOrderCostALS;
import com.renvibex.moldyun.main.crm.bean.BeanOrderCostData;
import com.renvibex.moldyun.main.crm.dao.OrderCostDetailAdapter;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.view.customview.MyListView;

import java.util.ArrayList;
import java.util.List;

public class OrderCostDetailActivity extends BaseActivity {
    private OrderCostDetailActivity mThis;
    private ImageView mIv_back;
    private TextView mTitle;
    private TextView mOrderNo;
    private TextView mProject;
    private TextView mProductName;
    private TextView mProductPartNumberNo;
    private TextView mCustomer;
    private TextView mMoldNo;
    private TextView mQuotePrice;
    private MyListView mListView;
    private OrderCostDetailAdapter adapter;

    /**
     * Stays null when the Intent has no "paramObject" extra, and loadDown checks for that before
     * any getter is called.
     */
    private BeanOrderCostALS.DataBean data;

    @Override
    public void findview() {
        //顶部icon标题
        mIv_back = (ImageView) findViewById(R.id.icon_iv_back);
        mTitle = (TextView) findViewById(R.id.icon_title_name);
        //头
        mOrderNo = (TextView) findViewById(R.id.orderCostD_orderNo);
        mProject = (TextView) findViewById(R.id.orderCostD_project);
        mProductName = (TextView) findViewById(R.id.orderCostD_productName);
        mProductPartNumberNo = (TextView) findViewById(R.id.orderCostD_productPartNumberNo);
        mCustomer = (TextView) findViewById(R.id.orderCostD_customer);
        mMoldNo = (TextView) findViewById(R.id.orderCostD_moldNo);
        mQuotePrice = (TextView) findViewById(R.id.orderCostD_quotePrice);
        //成本
        mListView = (MyListView) findViewById(R.id.orderCostD_listView);
    }

    @Override
    public void init() {
        mThis = this;

        //顶部icon标题
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(R.string.crm_orderCostD_Title);

        // The adapter is attached while still empty, so the list shows nothing until initData
        // supplies rows.
        adapter = new OrderCostDetailAdapter(mThis);
        mListView.setAdapter(adapter);

        Intent intent = getIntent();
        if(intent!=null){
            // Missing the extra leaves data null, and the screen then shows only the title bar.
            data = (BeanOrderCostALS.DataBean) intent.getSerializableExtra("paramObject");
        }
    }

    @Override
    public void setEvents() {
        //顶部icon标题
        mIv_back.setOnClickListener(value -> {
            mThis.finish();
        });
    }

    @Override
    protected void loadDown() {
        if(data!=null){
            initData();
        }
    }

    private void initData() {
        // Each header field goes through removeStrNull before reaching the TextView.
        mOrderNo.setText(StringUtil.removeStrNull(data.getBusinessOrderNo()));
        mProject.setText(StringUtil.removeStrNull(data.getInformalProjectName()));
        mProductName.setText(StringUtil.removeStrNull(data.getProductName()));
        mProductPartNumberNo.setText(StringUtil.removeStrNull(data.getProductItemNo()));
        mCustomer.setText(StringUtil.removeStrNull(data.getInformalCustomerName()));
        mMoldNo.setText(StringUtil.removeStrNull(data.getMoldNo()));
        // Appending "" turns the quoted price into a String so it can pass through removeStrNull
        // like the other fields.
        mQuotePrice.setText(StringUtil.removeStrNull(data.getQuotedPrice()+""));

        // Row order here is the order the list displays, with the total first.
        List<BeanOrderCostData> list = new ArrayList<>();
        list.add(new BeanOrderCostData("总成本", data.getFinalPrice(),
                data.getCurrencyCode(), data.getActualTotalCost(),data.getQuotedCurrencyCode()));
        list.add(new BeanOrderCostData("设计费", data.getCvtOrderDesignCost(),
                data.getCurrencyCode(), data.getActualDesignCost(),data.getQuotedCurrencyCode()));
        list.add(new BeanOrderCostData("材料费", data.getCvtOrderMaterialCost(),
                data.getCurrencyCode(), data.getActualMaterialCost(),data.getQuotedCurrencyCode()));
        list.add(new BeanOrderCostData("辅料费", data.getCvtOrderAccessoriesCost(),
                data.getCurrencyCode(), data.getActualAccessoriesCost(),data.getQuotedCurrencyCode()));
        // The actual side of the machining row combines getActualMfCost and getActualOutCost, not
        // a single field.
        list.add(new BeanOrderCostData("加工费", data.getCvtOrderMfCost(),
                data.getCurrencyCode(), data.getActualMfCost()+data.getActualOutCost(),data.getQuotedCurrencyCode()));
        // The actual side of the other-costs row likewise combines the assembly and trial costs.
        list.add(new BeanOrderCostData("其他费用", data.getCvtOrderOtherCost(),
                data.getCurrencyCode(), data.getActualAsmCost()+data.getActualTryCost(),data.getQuotedCurrencyCode()));
        // Replacing the data alone does not redraw the ListView, so notifyDataSetChanged follows.
        adapter.setDatas(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public int setview() {
        return R.layout.activity_order_cost_detail;
    }
}
