/*
 * Lists quote task details as a table whose first row is a header, followed by one row per detail
 * entry. Each data row shows task type, a formatted time, estimated hours, the quoter and a
 * coloured status, with alternating background colours. Views are inflated fresh on every call.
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
import com.renvibex.moldyun.main.crm.bean.BeanQuoteTaskOListALS;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.enumUtils.CrmEnum;

import java.util.List;

/**
 * 报价明细的适配器
 */
public class QuotaionDetailAdapter extends BaseAdapter {

    private List<BeanQuoteTaskOListALS.DataBeanX.DataBean.DetailDTOListBean> datas;
    private Context mCxt;

    public QuotaionDetailAdapter(Context mCxt) {
        this.mCxt = mCxt;
    }

    public void setDatas(List<BeanQuoteTaskOListALS.DataBeanX.DataBean.DetailDTOListBean> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // The extra row is the header at position 0; a null list gives no rows at all, not even
        // the header.
        return datas == null ? 0 : datas.size() + 1;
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
        convertView = LayoutInflater.from(mCxt).inflate(R.layout.item_quotaion_detail_layout, null, false);
        LinearLayout root = convertView.findViewById(R.id.item_quotaion_root);
        TextView type = convertView.findViewById(R.id.item_quotaion_type);
        TextView time = convertView.findViewById(R.id.item_quotaion_time);
        TextView wHour = convertView.findViewById(R.id.item_quotaion_workHours);
        TextView personnel = convertView.findViewById(R.id.item_quotaion_personnel);
        TextView status = convertView.findViewById(R.id.item_quotaion_status);
        // Position 0 returns the layout untouched, so the layout's own content serves as the
        // header.
        if (position == 0) return convertView;
        // Shifts past the header: position 3 reads datas[2].
        int p = position - 1;
        BeanQuoteTaskOListALS.DataBeanX.DataBean.DetailDTOListBean bea = datas.get(p);

        // Even positions are light grey and odd positions are white, so the first data row
        // (position 1) is white and the second is grey.
        root.setBackgroundColor(Color.parseColor(position % 2 == 0 ? "#f9f9f9" : "#ffffff"));

        int color = Color.parseColor("#333333");
        type.setTextColor(color);
        time.setTextColor(color);
        wHour.setTextColor(color);
        personnel.setTextColor(color);
        CrmEnum.QuoteTaskStatus stu = CrmEnum.QuoteTaskStatus.getQuoteTaskStatus(bea.getTaskStatus());
        status.setTextColor(Color.parseColor(stu.getColor()));
        status.setText(stu.getName());

        type.setText(CrmEnum.QuoteTaskType.getQuoteTaskType(bea.getQuoteTaskType()).getName());
        // The time column formats getExpenseCost with DateUtils.timeformat.
        time.setText(DateUtils.getDate(bea.getExpenseCost(), DateUtils.timeformat));
        // The estimated hours get an "h" suffix by string joining.
        wHour.setText(bea.getEstimateHours() + "h");
        personnel.setText(StringUtil.removeStrNull(bea.getQuoterName()));
        return convertView;
    }

}
