/*
 * Binds order-cost summary rows: order number, mold number, project, customer, product name and
 * quoted price. Views are looked up once per inflated row and kept in a ViewHorld stored as the
 * view's tag. Tapping a row starts OrderCostDetailActivity and passes the row's whole DataBean in
 * the "paramObject" extra, which the detail screen reads.
 */
package com.renvibex.moldyun.main.crm.dao;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.crm.bean.BeanOrderCostALS;
import com.renvibex.moldyun.main.crm.ui.OrderCostDetailActivity;
import com.renvibex.moldyun.utils.Tools.NumUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.util.List;

public class OrderCostListAdapter extends BaseAdapter {
    private Activity mCxt;
    private List<BeanOrderCostALS.DataBean> datas;

    public OrderCostListAdapter(Activity mCxt) {
        this.mCxt = mCxt;
    }

    public void setDatas(List<BeanOrderCostALS.DataBean> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView does not run before setDatas supplies data.
        return datas != null ? datas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHorld horld ;
        // The holder tag lets a recycled row skip the lookups; every field and the click listener
        // are reassigned below, so no stale data from the previous position remains.
        if (convertView == null) {
            convertView = LayoutInflater.from(mCxt).inflate(R.layout.item_crm_order_cost_layout, null, false);
            horld = new ViewHorld(convertView);
            convertView.setTag(horld);
        } else {
            horld = (ViewHorld) convertView.getTag();
        }

        final BeanOrderCostALS.DataBean bean = datas.get(position);
        horld.No.setText(StringUtil.removeStrNull(bean.getBusinessOrderNo()));
        horld.moldNo.setText(StringUtil.removeStrNull(bean.getMoldNo()));
        horld.project.setText(StringUtil.removeStrNull(bean.getInformalProjectName()));
        horld.customer.setText(StringUtil.removeStrNull(bean.getInformalCustomerName()));
        horld.productName.setText(StringUtil.removeStrNull(bean.getProductName()));
        // The quoted price is rounded to two decimals by NumUtils, and the empty-string
        // concatenation turns the result into text for setText.
        horld.quotePrice.setText(""+NumUtils.roundToReserveDecimals(2,bean.getQuotedPrice()));
        // The listener captures this position's bean, replacing any listener left from the row's
        // earlier use.
        horld.root.setOnClickListener(v->{
            Intent intent = new Intent(mCxt, OrderCostDetailActivity.class);
            intent.putExtra("paramObject",bean);
            mCxt.startActivity(intent);
        });
        return convertView;
    }

    /**
     * Each field is filled from the view passed in at inflation time, so one holder serves exactly
     * one row view.
     */
    protected class ViewHorld{
        LinearLayout root;
        TextView No;
        TextView productName;
        TextView project;
        TextView customer;
        TextView quotePrice;
        TextView moldNo;

        public ViewHorld(View v) {
            root = (LinearLayout) v.findViewById(R.id.item_orderCost_root);
            No = (TextView) v.findViewById(R.id.item_orderCost_NO);
            productName = (TextView) v.findViewById(R.id.item_orderCost_productName);
            project = (TextView) v.findViewById(R.id.item_orderCost_project);
            customer = (TextView) v.findViewById(R.id.item_orderCost_customer);
            quotePrice = (TextView) v.findViewById(R.id.item_orderCost_quotePrice);
            moldNo = (TextView) v.findViewById(R.id.item_orderCost_moldNo);
        }
    }
}
