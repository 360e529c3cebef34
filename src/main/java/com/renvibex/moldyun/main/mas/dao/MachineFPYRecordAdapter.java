/*
 * Shows FPY inspection records, one card per entry, with the machine image, task name, result,
 * machine, type, cell, time span and work hours. Tapping a card opens MachineFPYReportActivity and
 * hands it that record as an intent extra.
 */
package com.renvibex.moldyun.main.mas.dao;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.mas.bean.BeanMachineFPYRecordALS;
import com.renvibex.moldyun.main.mas.ui.MachineFPYRecordActivity;
import com.renvibex.moldyun.main.mas.ui.MachineFPYReportActivity;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.DrawableUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.enumUtils.PublicEnum;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.view.RoundImageView;

import java.util.List;

public class MachineFPYRecordAdapter extends RecyclerView.Adapter<MachineFPYRecordAdapter.ViewHolder> {

    private MachineFPYRecordActivity mCxt;
    private List<BeanMachineFPYRecordALS.Data> datas;

    public MachineFPYRecordAdapter(MachineFPYRecordActivity context) {
        mCxt = context;
    }

    /**
     * The caller must notify the adapter after setting the list, because this setter does not do
     * so.
     */
    public void setDatas(List<BeanMachineFPYRecordALS.Data> datas) {
        this.datas = datas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mCxt).inflate(R.layout.item_mas_machine_fpy_record_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MachineFPYRecordAdapter.ViewHolder holder, int position) {
        BeanMachineFPYRecordALS.Data data = datas.get(position);
        // The logo image is shown while the image loads and again if loading fails.
        PicassoaddHeader.with(mCxt).load(StringUtil.getPicURL(data.getImageUrl())).error(R.mipmap.logo_rectangle)//显示错误图片
                .placeholder(R.mipmap.logo_rectangle).into(holder.machineImg);
        holder.taskName.setText(StringUtil.removeStrNull(data.getRecordName()));
        // The check-result code is mapped to an enum value, which gives both the displayed name
        // and its text colour.
        PublicEnum.TestingResult testingResult = PublicEnum.TestingResult.getTestingResult(data.getCheckResult());
        holder.result.setText(testingResult.getName());
        holder.result.setTextColor(Color.parseColor(testingResult.getColor()));
        holder.machineName.setText(StringUtil.removeStrNull(data.getToolingMachineName()));
        DrawableUtils.changeViewBackgroundDrawable(holder.machineName, "#444444", 179);
        holder.machineType.setText(StringUtil.removeStrNull(data.getMachineTypeName()));
        holder.lineName.setText(StringUtil.removeStrNull(data.getCellName()));
        // Both ends of the time span use the same year-month-day-hour-minute format, joined by " ~
        // ".
        holder.time.setText(StringUtil.dateFormattingCorrection(data.getBeginTime(), DateUtils.timeformatYMdHm) + " ~ " + StringUtil.dateFormattingCorrection(data.getEndTime(), DateUtils.timeformatYMdHm));
        // The total time is converted with unit "h" into a two-element array, shown as the value
        // followed by its unit.
        String[] time = DateUtils.minTimeToMattingForMsg(data.getTotalTime(), "h");
        holder.workHours.setText(time[0] + " " + time[1]);
        holder.root.setOnClickListener(view -> {
            Intent intent = new Intent(mCxt, MachineFPYReportActivity.class);
            // The whole record is passed as the extra, so its bean class must be Serializable or
            // Parcelable.
            intent.putExtra("paramObject", data);
            mCxt.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so setDatas(null) followed by a refresh clears the list.
        return datas == null ? 0 : datas.size();
    }

    public class ViewHolder extends BaseViewHolder {

        RoundImageView machineImg = (RoundImageView) getView(R.id.item_MachineFPYRecord_machineImg);//设备图片
        TextView taskName = (TextView) getView(R.id.item_MachineFPYRecord_taskNo);//任务名
        TextView result = (TextView) getView(R.id.item_MachineFPYRecord_Result);//结果
        TextView machineName = (TextView) getView(R.id.item_MachineFPYRecord_machineName);//型号
        TextView machineType = (TextView) getView(R.id.item_MachineFPYRecord_machineType);//模块
        TextView lineName = (TextView) getView(R.id.item_MachineFPYRecord_lineName);//检测站点
        TextView workHours = (TextView) getView(R.id.item_MachineFPYRecord_workHours);//检测工时
        TextView time = (TextView) getView(R.id.item_MachineFPYRecord_time);//检测时间

        LinearLayout root = (LinearLayout) getView(R.id.item_root);

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

}
