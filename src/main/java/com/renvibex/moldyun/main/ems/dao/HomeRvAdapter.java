/*
 * Lists machine counts per section for the EMS home screen, one row per MachineSectionBean with a
 * name, an animated bar and a percentage. setDatas stores the sections together with the overall
 * machine total and refreshes the list. Binding scales each bar against the first section's count
 * and each percentage against that total.
 */
package com.renvibex.moldyun.main.ems.dao;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.ems.bean.BeanEmsHomeALS;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.view.customview.MultiStateBarView;

import java.util.List;

public class HomeRvAdapter extends RecyclerView.Adapter<HomeRvAdapter.ViewHolder> {
    private Context mCxt;
    private List<BeanEmsHomeALS.DataBean.MachineSectionBean> datas;
    /**
     * Denominator for the percentage column; a zero only raises a toast warning and is still
     * stored.
     */
    private int totalMachineNum;

    public void setDatas(List<BeanEmsHomeALS.DataBean.MachineSectionBean> datas, int totalMachineNum) {
        this.datas = datas;
        this.totalMachineNum = totalMachineNum;
        if (totalMachineNum == 0) {
            ToastUtil.showSecurity("EMS HomeRvAdapter totalMachineNum Cannot be zero");
        }
        notifyDataSetChanged();
    }

    public HomeRvAdapter(Context mCxt) {
        this.mCxt = mCxt;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCxt).inflate(R.layout.item_ems_home_rv, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        BeanEmsHomeALS.DataBean.MachineSectionBean bean = datas.get(position);
        holder.sectionName.setText(bean.getSectionName());
        holder.bar.hasStartEndRoundBar(true);
        holder.bar.setOneColor(Color.parseColor(AppUtil.getRessString(R.color.text_green)));
        // The bar fraction is this section's count over the first section's count, so the first
        // row is full. For example, 40 against a first count of 80 fills half the bar.
        holder.bar.startAnim(BigDecimalUtils.divide(bean.getMachineNum(), datas.get(0).getMachineNum()).floatValue(), true);
        // Multiplies by 100 before dividing by the total, with 1 passed as the extra divide
        // argument. For example, 30 of 120 machines gives 3000 / 120, shown as 25 with a % sign.
        holder.percent.setText(BigDecimalUtils.divide(bean.getMachineNum()*100, totalMachineNum,1)+"%");
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        TextView sectionName;
        MultiStateBarView bar;
        TextView percent;

        public ViewHolder(View itemView) {
            super(itemView);
            sectionName = itemView.findViewById(R.id.item_ems_home_section);
            bar = itemView.findViewById(R.id.item_ems_home_machineBar);
            percent = itemView.findViewById(R.id.item_ems_home_percent);
        }
    }
}
