/*
 * Binds daily spot-check statistics to rows showing the date and three counts: spot-checked,
 * confirmed and qualified. setDatas keeps the list by reference without refreshing, and a null
 * list shows zero rows.
 */
package com.renvibex.moldyun.main.ems.dao;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.ems.bean.BeanMachineSpotDataStatisticsALS;
import com.renvibex.moldyun.main.ems.ui.MachineSpotInspectionReportActivity;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.util.List;

public class SpotCheckDataStatisticsAdapter extends RecyclerView.Adapter<SpotCheckDataStatisticsAdapter.ViewHolder> {
    /**
     * The hosting report activity serves only as the inflation context.
     */
    private MachineSpotInspectionReportActivity mCx;
    private List<BeanMachineSpotDataStatisticsALS.DataBean> datas;


    public void setDatas(List<BeanMachineSpotDataStatisticsALS.DataBean> pDatas) {
        datas = pDatas;
    }

    public SpotCheckDataStatisticsAdapter(MachineSpotInspectionReportActivity pMachineSpotInspectionReportActivity) {
        mCx = pMachineSpotInspectionReportActivity;
    }

    @NonNull
    @Override
    public SpotCheckDataStatisticsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mCx).inflate(R.layout.item_ems_msir_spot_check_data_statistics, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SpotCheckDataStatisticsAdapter.ViewHolder holder, int position) {
        BeanMachineSpotDataStatisticsALS.DataBean data = datas.get(position);
        // The raw date is reformatted with the DateUtils.timeformat pattern.
        holder.date.setText(StringUtil.dateFormattingCorrection(data.getDate(), DateUtils.timeformat));
        // Appending "" turns the count into text; passing an int or Integer straight to setText
        // would pick the resource-id overload, and a null Integer shows "null".
        holder.haveSpotNumber.setText(data.getHaveSpotNumber() + "");
        holder.confirmedNumber.setText(data.getConfirmedNumber() + "");
        holder.qualifiedNum.setText(data.getQualifiedNumber() + "");
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * Field initializers run after super(itemView), so getView can find the row's views.
     */
    public class ViewHolder extends BaseViewHolder {
        TextView date = getView(R.id.item_ems_msir_scds_date);
        TextView haveSpotNumber = getView(R.id.item_ems_msir_scds_haveSpotNumber);
        TextView confirmedNumber = getView(R.id.item_ems_msir_scds_confirmedNumber);
        TextView qualifiedNum = getView(R.id.item_ems_msir_scds_qualifiedNum);

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
