/*
 * Binds the work-time-loss rows for WorkTimeLossActivity and adds a batch-selection mode. With
 * isBatchOp on, each row shows a checkbox, and a tap on the row toggles it; checked beans collect
 * in waitDatas, which the activity reads through getWaitDatas. With it off, a row tap reports the
 * bean to the callback under the key "itemReport", and checkbox changes report "itemCk".
 * setBatchOp empties the selection, and rows show the new mode only after the caller notifies the
 * adapter. The status text and two dot backgrounds are tinted with the record's colour.
 */
package com.renvibex.moldyun.main.oee.dao;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.oee.bean.BeanWorkTimeLosseALS;
import com.renvibex.moldyun.main.oee.ui.WorkTimeLossActivity;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.callback.OnClickItemKeyListener;
import com.renvibex.moldyun.utils.enumUtils.ScadaEnum;

import java.util.ArrayList;
import java.util.List;

public class WorkTimeLosseItemAdapter extends RecyclerView.Adapter<WorkTimeLosseItemAdapter.ViewHorld> {
    private WorkTimeLossActivity mCxt;
    /**
     * waitDatas holds the beans checked in batch mode; it is created once in the constructor and
     * never reassigned, so getWaitDatas returns the live list.
     */
    private List<BeanWorkTimeLosseALS.TOeeStatusHisVOListBean> datas, waitDatas;
    private boolean isBatchOp;
    private OnClickItemKeyListener callBack;

    public void setCallBack(OnClickItemKeyListener callBack) {
        this.callBack = callBack;
    }

    public List<BeanWorkTimeLosseALS.TOeeStatusHisVOListBean> getWaitDatas() {
        return waitDatas;
    }

    public void setDatas(List<BeanWorkTimeLosseALS.TOeeStatusHisVOListBean> datas) {
        this.datas = datas;
    }

    public WorkTimeLosseItemAdapter(WorkTimeLossActivity cxt) {
        this.mCxt = cxt;
        waitDatas = new ArrayList<>();
    }

    public boolean isBatchOp() {
        return isBatchOp;
    }

    /**
     * The selection is cleared on every mode change, so entering or leaving batch mode always
     * starts with nothing checked.
     */
    public void setBatchOp(boolean batchOp) {
        isBatchOp = batchOp;
        waitDatas.clear();
    }

    @NonNull
    @Override
    public ViewHorld onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHorld(LayoutInflater.from(mCxt).inflate(R.layout.item_oee_work_time_losse_item_layout, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHorld holder, int position) {
        BeanWorkTimeLosseALS.TOeeStatusHisVOListBean bean = datas.get(position);
        if (datas.size() - 1 == position) {
            holder.gapLine.setVisibility(View.GONE);
        } else {
            holder.gapLine.setVisibility(View.VISIBLE);
        }
        holder.ck.setVisibility(isBatchOp ? View.VISIBLE : View.GONE);
        // Checkbox state is restored from waitDatas on each bind because holders are recycled;
        // contains compares beans by their equals method.
        holder.ck.setChecked(waitDatas.contains(bean));

        long startTime = DateUtils.getTimestamp(DateUtils.timeformatYMdHm, bean.getStatusStartTime());
        long endTime = DateUtils.getTimestamp(DateUtils.timeformatYMdHm, bean.getStatusEndTime());
        long start = DateUtils.getAppointedDayZeroTime(DateUtils.timeformatYMdHm, bean.getStatusStartTime());
        long end = DateUtils.getAppointedDayZeroTime(DateUtils.timeformatYMdHm, bean.getStatusEndTime());
        // Counts the calendar days crossed between the start-day and end-day timestamps; for
        // example, a record from 22:00 to 02:00 the next day gives 1 and shows "+1".
        long days = (end - start) / DateUtils.oneDay;
        holder.date.setText(StringUtil.dateFormattingCorrection(startTime + "", DateUtils.timeformatHm) + "~"
                + StringUtil.dateFormattingCorrection(endTime + "", DateUtils.timeformatHm));
        if (days > 0) {
            holder.dateNum.setText("+" + days);
        } else {
            holder.dateNum.setText("");
        }
        holder.losseTime.setText(BigDecimalUtils.divide(bean.getStatusTotalTimeB(), 60d, 2) + "h");
        ScadaEnum.WorkTimeLosseMachineStatus sta = ScadaEnum.WorkTimeLosseMachineStatus.getWorkTimeLosseMachineStatus(bean.getStatusId());
        String color = StringUtil.removeStrNull(bean.getStatusColor(), "#ffffff");
        // A nonzero conversionRunTab appends "转运行" to the status name; an unknown status id gives
        // an empty name whatever the flag.
        String statusName = sta != null ? sta.getName() + (bean.getConversionRunTab() == 0 ? "" : "转运行") : "";
        setStatus(holder, color, statusName);

        // Listeners are set again on every bind so they capture this position's bean and not the
        // bean of an earlier row that used the recycled holder.
        holder.root.setOnClickListener(view -> {
            if (isBatchOp) {
                // performClick toggles the checkbox and then runs its listener below, so a row tap
                // and a direct checkbox tap update waitDatas the same way.
                holder.ck.performClick();
            } else {
                if (callBack != null) {
                    callBack.onClickItem("itemReport", bean);
                }
            }
        });
        holder.ck.setOnClickListener(view -> {
            // isChecked already holds the new state when the listener runs, so checked means add
            // and unchecked means remove; removing a bean that is not in the list does nothing.
            if (holder.ck.isChecked()) {
                //添加
                waitDatas.add(bean);
            } else {
                //移除
                waitDatas.remove(bean);
            }
            if (callBack != null) {
                callBack.onClickItem("itemCk", bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    class ViewHorld extends BaseViewHolder {
        LinearLayout root;
        View gapLine, bigDot, smallDot;
        CheckBox ck;
        TextView date, losseTime, status, dateNum;

        public ViewHorld(@NonNull View itemView) {
            super(itemView);
            root = (LinearLayout) getView(R.id.item_wtl_Root);
            gapLine = getView(R.id.item_wtl_gapLine);
            ck = (CheckBox) getView(R.id.item_wtl_ck);
            date = (TextView) getView(R.id.item_wtl_date);
            dateNum = (TextView) getView(R.id.item_wtl_dateNum);
            losseTime = (TextView) getView(R.id.item_wtl_losseTime);
            status = (TextView) getView(R.id.item_wtl_status);
            bigDot = getView(R.id.item_wtl_big_dot);
            smallDot = getView(R.id.item_wtl_dot);
        }
    }

    /**
     * Sets the label text and tints both dots with one parsed colour.
     */
    private void setStatus(ViewHorld holder, String color, String data) {
        holder.status.setText(StringUtil.removeStrNull(data));
        holder.status.setTextColor(Color.parseColor(color));
        GradientDrawable b1 = (GradientDrawable) holder.bigDot.getBackground();//背景色如果不用mutate实现,其他用了该继承背景的背景色都会改变
        b1 = (GradientDrawable) b1.mutate();
        b1.setColor(Color.parseColor(color));
        // Alpha 51 of 255 leaves the big dot at about 20% opacity, while the small dot keeps full
        // opacity.
        b1.setAlpha(51);
        // The small dot's drawable is mutated too, so its tint stays on this row.
        GradientDrawable b2 = (GradientDrawable) holder.smallDot.getBackground();
        b2 = (GradientDrawable) b2.mutate();
        b2.setColor(Color.parseColor(color));
    }
}
