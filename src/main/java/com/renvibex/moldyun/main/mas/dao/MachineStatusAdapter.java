/*
 * Binds a list of machine status records into cards in a RecyclerView hosted by
 * CellMachineStatusActivity, one card per record. The caller hands over the list with setDatas,
 * and the adapter keeps only that reference. onBindViewHolder formats rates and progress as
 * percentages. It colours the task progress text and bar red or green depending on whether the
 * task share exceeds 1. It also wires a click that opens MachineStatusDetailActivity with that
 * row's machine name and id.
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
import com.renvibex.moldyun.main.mas.bean.BeanMachineStausALS;
import com.renvibex.moldyun.main.mas.ui.CellMachineStatusActivity;
import com.renvibex.moldyun.main.mas.ui.MachineStatusDetailActivity;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.DrawableUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.view.RoundImageView;
import com.renvibex.moldyun.view.customview.MultiStateBarView;

import java.util.List;

public class MachineStatusAdapter extends RecyclerView.Adapter<MachineStatusAdapter.ViewHolder>{

    /**
     * Held by reference and may be null; getItemCount then reports zero rows.
     */
    private List<BeanMachineStausALS.Data> datas;
    private CellMachineStatusActivity mCxt;

    public MachineStatusAdapter(CellMachineStatusActivity cxt) {
        mCxt = cxt;
    }

    /**
     * Only swaps the reference; the caller must notify the adapter afterwards or the list keeps
     * showing old rows.
     */
    public void setDatas(List<BeanMachineStausALS.Data> datas) {
        this.datas = datas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mCxt).inflate(R.layout.item_mas_machine_status_layout, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // RecyclerView only asks for positions below getItemCount, so the list is non-null here.
        BeanMachineStausALS.Data data = datas.get(position);
        // The logo is shown while the image loads and stays there if the load fails.
        PicassoaddHeader.with(mCxt).load(StringUtil.getPicURL(data.getImgUrl())).error(R.mipmap.logo_rectangle)
                .placeholder(R.mipmap.logo_rectangle).into(holder.machineImg);
        holder.machineName.setText(StringUtil.removeStrNull(data.getMcName()));
        holder.machineType.setText(StringUtil.removeStrNull(data.getMachineTypeName()));
        holder.lineName.setText(StringUtil.removeStrNull(data.getCellName()));
        // The rate is a fraction scaled by 100 with two decimals before trimming and adding the
        // percent sign, so a rate of 0.85 is shown from 85.
        holder.shiftRate.setText(BigDecimalUtils.trimZero(BigDecimalUtils.multiply(data.getMcRate(), 100d, 2))+"%");
        // A row without a current task gets empty text, so a recycled holder does not keep the
        // task name of a row bound earlier.
        if (data.getCurTask() != null ) {
            holder.currTask.setText(StringUtil.removeStrNull(data.getCurTask().getRecordName()));
        } else {
            holder.currTask.setText("");
        }
        // A missing share counts as zero through removeDoubleNull; the same share also drives the
        // bar colour and animation below.
        holder.taskProcess.setText(BigDecimalUtils.trimZero(BigDecimalUtils.multiply(StringUtil.removeDoubleNull(data.getMcTaskPer()),100d, 2))+"%");
        holder.lineProcess.setText(BigDecimalUtils.trimZero(BigDecimalUtils.multiply(StringUtil.removeDoubleNull(data.getCellTaskPer()),100d, 2))+"%");
        holder.taskProcessBar.hasStartEndRoundBar(true);
        holder.startTime.setText(StringUtil.dateFormattingCorrection(data.getStartTime(), DateUtils.timeformatYMdHm));
        // The end time is parsed to epoch milliseconds, and a result of 0 or less leaves the
        // estimate blank.
        long l = StringUtil.stringToLong(data.getEndTime());
        if (l > 0) {
            // Three coloured segments: the estimate label, the end time, and the finish label. The
            // time is red when it is already earlier than now and uses the top bar colour
            // otherwise.
            holder.estTimeCompletion.setText(StringUtil.getHtmlString(new String[][]{
                    new String[]{AppUtil.getRessString(R.color.text_secondLevelInfo),AppUtil.getRessString(R.string.estimate)},
                    new String[]{AppUtil.getRessString((l < System.currentTimeMillis())?R.color.text_red:R.color.top_bar),DateUtils.timeFormattingForMsg(l)},
                    new String[]{AppUtil.getRessString(R.color.text_secondLevelInfo),AppUtil.getRessString(R.string.common_finish)},
            }));
        } else {
            // Clearing is needed because holders are reused across rows.
            holder.estTimeCompletion.setText("");
        }
        // Only a share strictly above 1 is red, so 1.2 (shown from 120) is red while exactly 1
        // stays green.
        if (StringUtil.removeDoubleNull(data.getMcTaskPer()) > 1d){
            holder.taskProcess.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_red)));
            holder.taskProcessBar.setOneColor(Color.parseColor(AppUtil.getRessString(R.color.text_red)));
        }else {
            holder.taskProcess.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_green)));
            holder.taskProcessBar.setOneColor(Color.parseColor(AppUtil.getRessString(R.color.text_green)));
        }
        holder.taskProcessBar.setAnimationTime(1000);
        // The bar animates over the 1000 ms set just above, up to the same share used for the
        // text.
        holder.taskProcessBar.startAnim(StringUtil.removeDoubleNull(data.getMcTaskPer()),true);
        holder.status.setText(StringUtil.removeStrNull(data.getStatusName()));
        // A record without a status colour falls back to "#ffffff".
        DrawableUtils.changeViewBackgroundDrawable(holder.status,StringUtil.removeStrNull(data.getStatusColor(),"#ffffff"),179);

        // The lambda captures this row's record; a later bind of the holder installs a new
        // listener for the new record.
        holder.root.setOnClickListener(view -> {
            Intent intent = new Intent(mCxt, MachineStatusDetailActivity.class);
            intent.putExtra("machineName",data.getMcName());
            // The machine id is sent as a String built by concatenation, not as its original type.
            intent.putExtra("machineId", ""+data.getMachineId());
            mCxt.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return datas == null?0:datas.size();
    }

    /**
     * Field initialisers run right after super(itemView) returns, so getView can already look up
     * views in the inflated item.
     */
    public class ViewHolder extends BaseViewHolder{
        RoundImageView machineImg = getView(R.id.item_MachineStatus_machineImg);
        TextView status = getView(R.id.item_MachineStatus_status);
        TextView machineName = getView(R.id.item_MachineStatus_machineName);
        TextView machineType = getView(R.id.item_MachineStatus_machineType);
        TextView lineName = getView(R.id.item_MachineStatus_machineLine);
        TextView estTimeCompletion = getView(R.id.item_MachineStatus_estTimeCompletion);
        TextView shiftRate = getView(R.id.item_MachineStatus_rate);
        TextView taskProcess = getView(R.id.item_MachineStatus_taskProcess);
        MultiStateBarView taskProcessBar = getView(R.id.item_MachineStatus_taskProcess_bar);
        LinearLayout root = getView(R.id.item_root);
        TextView lineProcess = getView(R.id.item_MachineStatus_lineTaskProgress);
        TextView currTask = getView(R.id.item_MachineStatus_currTask);
        TextView startTime = getView(R.id.item_MachineStatus_startTime);
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
