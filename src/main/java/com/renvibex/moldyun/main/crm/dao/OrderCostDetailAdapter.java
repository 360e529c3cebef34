/*
 * Fills a cost-detail table with a header row followed by one row per BeanOrderCostData. Position
 * 0 is the header and position i shows datas.get(i - 1), so the count is the list size plus one.
 * Each call inflates a new view, so bold text and backgrounds set for one position never carry
 * over to another.
 */
package com.renvibex.moldyun.main.crm.dao;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.crm.bean.BeanOrderCostData;

import java.util.List;

public class OrderCostDetailAdapter extends BaseAdapter {

    private Context mCxt;
    private List<BeanOrderCostData> datas;
    public OrderCostDetailAdapter(Context mCxt) {
        this.mCxt = mCxt;
    }

    public void setDatas(List<BeanOrderCostData> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // For example, three entries give four rows, positions 0 to 3; an empty list gives the
        // header alone, and a null list gives no rows at all.
        return datas==null?0:datas.size()+1;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        view = LayoutInflater.from(mCxt).inflate(R.layout.item_order_cost_detail_layout, null, false);
        LinearLayout root = (LinearLayout) view.findViewById(R.id.item_orderCost);
        TextView typeTv = (TextView) view.findViewById(R.id.item_orderCost_type);
        TextView orderCostTv = (TextView) view.findViewById(R.id.item_orderCost_cost);
        TextView orderUnitTv = (TextView) view.findViewById(R.id.item_orderCost_unit);
        TextView ActualCoatTv = (TextView) view.findViewById(R.id.item_orderCost_actualCost);
        TextView ActuyalUnitTv = (TextView) view.findViewById(R.id.item_orderCost_actualUnit);
        View upView = view.findViewById(R.id.item_orderCost_up);
        upView.setVisibility(View.GONE);
        // The header keeps the layout's column texts, only bolded, and returns before any data is
        // read.
        if (i == 0){
            root.setBackgroundResource(R.mipmap.bg_list_1);
            typeTv.getPaint().setFakeBoldText(true);
            orderCostTv.getPaint().setFakeBoldText(true);
            ActualCoatTv.getPaint().setFakeBoldText(true);
            upView.setVisibility(View.VISIBLE);
            return view;
        }
        // Position datas.size() is the final row, e.g. 3 of 0 to 3, so it gets the closing
        // background while still showing datas.get(2).
        if (i == datas.size()){
            root.setBackgroundResource(R.mipmap.bg_list_3);
        }
        BeanOrderCostData bean = datas.get(i-1);
        orderCostTv.setTextColor(Color.parseColor("#00C800"));
        ActualCoatTv.setTextColor(Color.parseColor("#004CFF"));
        typeTv.setText(bean.getCostType());
        orderCostTv.setText(bean.getOrderCost());
        orderUnitTv.setText(bean.getOrderUnit());
        ActualCoatTv.setText(bean.getActualCoat());
        ActuyalUnitTv.setText(bean.getActuyalUnit());
        return view;
    }
}
