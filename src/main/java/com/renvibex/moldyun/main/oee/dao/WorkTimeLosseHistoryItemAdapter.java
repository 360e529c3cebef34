/*
 * Binds one RecyclerView row for each work-time-loss history record passed in through setDatas,
 * with no selection or click handling. Each row shows the start and end clock times and a "+N"
 * marker when the record ends on a later calendar day than it starts. It also shows the loss
 * duration in hours, the status name in the record's colour, the reason and the reporter. setDatas
 * only stores the list reference, so the caller must notify the adapter after replacing or
 * changing the list.
 */
package com.renvibex.moldyun.main.oee.dao;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.oee.bean.BeanWorkTimeLosseALS;
import com.renvibex.moldyun.main.oee.ui.WorkTimeLosseHistoryActivity;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.enumUtils.ScadaEnum;

import java.util.List;

public class WorkTimeLosseHistoryItemAdapter extends RecyclerView.Adapter<WorkTimeLosseHistoryItemAdapter.ViewHorld> {
    private WorkTimeLosseHistoryActivity mCxt;
    private List<BeanWorkTimeLosseALS.TOeeStatusHisVOListBean> datas;

    /**
     * Keeps the caller's list reference without notifying the adapter; a null list gives zero
     * items through getItemCount.
     */
    public void setDatas(List<BeanWorkTimeLosseALS.TOeeStatusHisVOListBean> datas) {
        this.datas = datas;
    }

    public WorkTimeLosseHistoryItemAdapter(WorkTimeLosseHistoryActivity cxt) {
        this.mCxt = cxt;

    }

    @NonNull
    @Override
    public ViewHorld onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHorld(LayoutInflater.from(mCxt).inflate(R.layout.item_oee_work_time_losse_history_item_layout, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHorld holder, int position) {
        BeanWorkTimeLosseALS.TOeeStatusHisVOListBean bean = datas.get(position);
        // The last row hides its divider so no separator trails the list.
        if (datas.size() - 1 == position) {
            holder.gapLine.setVisibility(View.GONE);
        } else {
            holder.gapLine.setVisibility(View.VISIBLE);
        }
        long startTime = DateUtils.getTimestamp(DateUtils.timeformatYMdHm, bean.getStatusStartTime());
        long endTime = DateUtils.getTimestamp(DateUtils.timeformatYMdHm, bean.getStatusEndTime());
        // start and end are day-start timestamps of the two times, so days counts the calendar
        // days crossed rather than elapsed 24-hour spans; for example, 23:30 to 00:10 the next day
        // gives 1 and shows "+1".
        long start = DateUtils.getAppointedDayZeroTime(DateUtils.timeformatYMdHm, bean.getStatusStartTime());
        long end = DateUtils.getAppointedDayZeroTime(DateUtils.timeformatYMdHm, bean.getStatusEndTime());
        long days = (end - start) / DateUtils.oneDay;
        // Both timestamps are turned into strings and reformatted to hour-minute form, then joined
        // with "~".
        holder.date.setText(StringUtil.dateFormattingCorrection(startTime + "", DateUtils.timeformatHm) + "~"
                + StringUtil.dateFormattingCorrection(endTime + "", DateUtils.timeformatHm));
        // Same-day records set empty text so that a recycled holder does not keep an earlier row's
        // marker.
        if (days > 0) {
            holder.dateNum.setText("+" + days);
        } else {
            holder.dateNum.setText("");
        }
        // The total is divided by 60 and rounded to 2 decimals, so a value of 90 is shown as 1.5
        // hours.
        holder.losseTime.setText(BigDecimalUtils.divide(bean.getStatusTotalTimeB(), 60d, 2) + "h");
        ScadaEnum.WorkTimeLosseMachineStatus sta = ScadaEnum.WorkTimeLosseMachineStatus.getWorkTimeLosseMachineStatus(bean.getStatusId());
        // A status id that the enum does not recognise leaves the label empty.
        holder.status.setText(sta != null ? sta.getName() + ": " : "");
        // A null colour is replaced with "#ffffff"; Color.parseColor throws
        // IllegalArgumentException on a malformed colour string.
        holder.status.setTextColor(Color.parseColor(StringUtil.removeStrNull(bean.getStatusColor(), "#ffffff")));
        holder.reason.setText(StringUtil.removeStrNull(bean.getReasonName()));
        holder.reportUser.setText(StringUtil.removeStrNull(bean.getReporter()));
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * Each child view is looked up once when the holder is created, so binding does not search the
     * view tree again.
     */
    class ViewHorld extends BaseViewHolder {
        RelativeLayout root;
        View gapLine;
        TextView date, losseTime, status, reason, reportUser, dateNum;

        public ViewHorld(@NonNull View itemView) {
            super(itemView);
            root = (RelativeLayout) getView(R.id.item_wtl_Root);
            gapLine = getView(R.id.item_wtl_gapLine);
            date = (TextView) getView(R.id.item_wtl_date);
            losseTime = (TextView) getView(R.id.item_wtl_losseTime);
            status = (TextView) getView(R.id.item_wtl_status);
            reason = (TextView) getView(R.id.item_wtl_Reason);
            reportUser = (TextView) getView(R.id.item_wtl_ReportUser);
            dateNum = (TextView) getView(R.id.item_wtl_dateNum);
        }
    }


}
