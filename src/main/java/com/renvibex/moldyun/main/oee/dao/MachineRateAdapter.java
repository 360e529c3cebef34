/*
 * Shows one row per machine with its name, its rate as text, and a MultiStateBarView filled to
 * that rate, all in the bean's color. setDatas only swaps the list, so callers refresh it with
 * notifyDataSetChanged; a null list shows no rows.
 */
package com.renvibex.moldyun.main.oee.dao;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.oee.bean.BeanMachineRateAls;
import com.renvibex.moldyun.utils.Tools.NumUtils;
import com.renvibex.moldyun.view.customview.MultiStateBarView;

import java.util.List;

public class MachineRateAdapter extends BaseAdapter {
    private List<BeanMachineRateAls.DataBean> datas;//数据
    private Context mCxt;

    public MachineRateAdapter(Context cxt) {
        mCxt = cxt;
    }

    /**
     * 修改数据
     */
    public void setDatas(List<BeanMachineRateAls.DataBean> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() { return datas == null ? 0 : datas.size(); }

    /**
     * Returns null for every position, so beans cannot be fetched through the adapter.
     */
    @Override
    public Object getItem(int position) { return null; }

    @Override
    public long getItemId(int position) { return 0; }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(mCxt).inflate(R.layout.item_machine_rate_lv, null, false);
        TextView machineName = (TextView) view.findViewById(R.id.item_machineRate_machineName);
        MultiStateBarView bar = (MultiStateBarView)
                view.findViewById(R.id.item_machineRate_bar);
        TextView num = (TextView) view.findViewById(R.id.item_machineRate_num);



        BeanMachineRateAls.DataBean bean = datas.get(position);
        machineName.setText(bean.getMachineName());
        // The text rounds the rate to two decimals, while the bar takes the unrounded rate divided
        // by 100: a rate of 87.456 fills the bar to 0.87456.
        float rate = bean.getRate();
        float roundRate = NumUtils.roundToReserveDecimals(2, rate);
        num.setText(roundRate + "%");
        num.setTextColor(bean.getColor());

        //  设置控件
        bar.hasStartEndRoundBar(true);
        bar.setOneColor(bean.getColor());
        bar.startAnim(bean.getRate() / 100.0F, true);
        return view;
    }
}
