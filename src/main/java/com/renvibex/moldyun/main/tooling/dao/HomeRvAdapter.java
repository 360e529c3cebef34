/*
 * Draws one row per machine with its name, a rounded green progress bar and its task count. Each
 * bar's fill is that row's count divided by the first row's count, so a row equal to the first one
 * fills completely. setDatas replaces the list and redraws every row right away.
 */
package com.renvibex.moldyun.main.tooling.dao;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.tooling.bean.BeanMfHomeALS;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.view.customview.MultiStateBarView;

import java.util.List;

public class HomeRvAdapter extends RecyclerView.Adapter<HomeRvAdapter.ViewHolder> {
    private List<BeanMfHomeALS.DataBean> datas;
    private Context mCxt;

    public void setDatas(List<BeanMfHomeALS.DataBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public HomeRvAdapter(Context context) {
        this.mCxt = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCxt).inflate(R.layout.item_mf_home_rv, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final BeanMfHomeALS.DataBean bean = datas.get(position);
        holder.machineName.setText(bean.getMachineName());
        // Round ends and the fill colour are set on every bind, because the holder may have been
        // created for another row.
        holder.bar.hasStartEndRoundBar(true);
        holder.bar.setOneColor(Color.parseColor(AppUtil.getRessString(R.color.text_green)));
        // 进度按第一项的数量为基准计算比例
        if (datas.get(0).getCount()>0){
            float f = BigDecimalUtils.divide(bean.getCount(), datas.get(0).getCount()).floatValue();
            holder.bar.startAnim(f,true);
        }else {
            // When the first count is 0 or less, every bar animates to 0, so no division by zero
            // happens.
            holder.bar.startAnim(0,true);
        }
        holder.taskNum.setText(StringUtil.numToStrRemoveZero(bean.getCount() + "", false));
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }


    /**
     * Looks up the name, bar and count views once when the holder is created.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {
        TextView machineName;
        MultiStateBarView bar;
        TextView taskNum;

        public ViewHolder(View itemView) {
            super(itemView);
            machineName = itemView.findViewById(R.id.item_mf_home_machineName);
            bar = itemView.findViewById(R.id.item_mf_home_machineBar);
            taskNum = itemView.findViewById(R.id.item_mf_home_taskNum);
        }
    }

}
