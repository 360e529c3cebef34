/*
 * Builds one row per machine status detail entry, showing a running number, a date label, an
 * optional day-gap suffix and a duration in minutes from each McListBean. getCount returns 0 for a
 * null list, but getView reads the list directly.
 */
package com.renvibex.moldyun.main.oee.dao;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.oee.bean.BeanMachineStatusALS;

import java.util.List;

public class MachineStatusDetailAdapter extends BaseAdapter {

    private List<BeanMachineStatusALS.DataBean.McListBean> datas;
    private Context mCxt;

    public MachineStatusDetailAdapter(Context cxt, List<BeanMachineStatusALS.DataBean.McListBean> datas) {
        mCxt = cxt;
        this.datas = datas;
    }

    @Override
    public int getCount() {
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
        // A new row is inflated on every call and convertView is ignored, so rows are never
        // reused.
        View view = LayoutInflater.from(mCxt).inflate(R.layout.item_machine_status_detail, null, false);
        TextView num = view.findViewById(R.id.item_machineStatusDetail_num);
        TextView date = view.findViewById(R.id.item_machineStatusDetail_date);
        TextView time = view.findViewById(R.id.item_machineStatusDetail_time);
        TextView gap = view.findViewById(R.id.item_machineStatusDetail_gap);
        BeanMachineStatusALS.DataBean.McListBean bean = datas.get(position);
        // The number is 1-based, so position 0 shows "1 、".
        num.setText((position + 1) + " 、");
        date.setText(bean.getDateLable());
        // The gap appears only when it is positive. A gap of 2 shows "+2", and 0 or a negative
        // value leaves the field empty.
        gap.setText(bean.getDateGapLable() > 0 ? "+" + bean.getDateGapLable() : "");
        // Timelong is divided by 60000 ms, so 150000 becomes "2min" with the fraction dropped.
        time.setText((int) (bean.getTimelong() / (1000 * 60)) + "min");
        return view;
    }
}
