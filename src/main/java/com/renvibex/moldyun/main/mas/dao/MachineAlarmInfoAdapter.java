/*
 * Lists alarm records, one row each with machine name, type, cell, formatted alarm time and
 * message. Tapping a row opens a dialog with the full message. The host activity supplies the list
 * through setDatas and serves as context for inflation and the dialog.
 */
package com.renvibex.moldyun.main.mas.dao;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.mas.bean.BeanMachineAlarmInfoALS;
import com.renvibex.moldyun.main.mas.ui.MachineAlarmInfoActivity;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;

import java.util.List;

public class MachineAlarmInfoAdapter extends RecyclerView.Adapter<MachineAlarmInfoAdapter.ViewHolder> {


    private MachineAlarmInfoActivity mCxt;
    private List<BeanMachineAlarmInfoALS.Data> datas;

    public MachineAlarmInfoAdapter(MachineAlarmInfoActivity mCxt) {
        this.mCxt = mCxt;
    }

    public void setDatas(List<BeanMachineAlarmInfoALS.Data> datas) {
        this.datas = datas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mCxt)
                .inflate(R.layout.item_mas_machine_alarm_info_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Null text fields go through StringUtil.removeStrNull before they are displayed.
        final BeanMachineAlarmInfoALS.Data data = datas.get(position);
        holder.machineName.setText(StringUtil.removeStrNull(data.getMachineName()));
        holder.machineType.setText(StringUtil.removeStrNull(data.getMachineTypeName()));
        holder.lineName.setText(StringUtil.removeStrNull(data.getCellName()));
        // Reformats the raw warn time with the year-to-seconds pattern through
        // StringUtil.dateFormattingCorrection.
        holder.alarmTime.setText(StringUtil.dateFormattingCorrection(data.getWarnTime(), DateUtils.timeformatYMDHMS));
        // Prefixes the message with a localized label and a full-width colon.
        String alarmMsgStr = AppUtil.getRessString(R.string.machineAlarmInfo) + "："+StringUtil.removeStrNull(data.getWarnMessage());
        // The single message string goes to both alarmMsg and alarmMsg2 with the count 5 and a
        // grey color, so that helper fills both views rather than this method.
        StringUtil.multipleTextOneValue(new TextView[]{holder.alarmMsg, holder.alarmMsg2}, alarmMsgStr, 5, "#333333");

        // The dialog receives the raw warnMessage without removeStrNull, unlike the row text.
        holder.root.setOnClickListener(view->{
            DialogManger.showDetailDialog(mCxt,
                    AppUtil.getRessString(R.string.machineAlarmInfo),
                    data.getWarnMessage());
        });


    }


    @Override
    public int getItemCount() {
        // A null list means zero rows.
        return datas == null ? 0 : datas.size();
    }


    /**
     * Views are looked up once by id here and reused each time the holder is rebound.
     */
    public class ViewHolder extends BaseViewHolder {
        TextView machineName;
        TextView machineType;
        TextView lineName;
        TextView alarmMsg;
        TextView alarmTime;
        TextView alarmMsg2;

        LinearLayout root;

        public ViewHolder(View itemView) {
            super(itemView);
            this.root = getView(R.id.item_root);
            this.machineName = getView(R.id.item_machineAlarmInfo_machineName);
            this.machineType = getView(R.id.item_machineAlarmInfo_machineType);
            this.lineName = getView(R.id.item_machineAlarmInfo_lineName);
            this.alarmMsg = getView(R.id.item_machineAlarmInfo_Alarm);
            this.alarmMsg2 = getView(R.id.item_machineAlarmInfo_Alarm02);
            this.alarmTime = getView(R.id.item_machineAlarmInfo_AlarmTime);
        }
    }

}
