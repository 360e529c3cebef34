/*
 * Turns each machine record into one card of the machine-watch list: photo, name, type,
 * department, utilization rate, run time, lost hours, current task with start, progress bar and
 * estimated finish, a colored status badge and four alarm lines. The host is always a
 * LookMachineAssistantActivity, which serves both as the inflation context and as the launcher for
 * follow-up screens. setDatas only swaps the list reference, so the caller must notify the adapter
 * afterwards. Tapping an alarm line opens the alarm log filtered by machine and alarm number.
 * Tapping the lost-time area opens that screen for a result with request code 4, and tapping
 * elsewhere on the card opens the machine details.
 */
package com.renvibex.moldyun.main.oee.dao;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.common.data.ParameterData;
import com.renvibex.moldyun.main.oee.bean.BeanLookMachineALS;
import com.renvibex.moldyun.main.oee.ui.LookMachineAssistantActivity;
import com.renvibex.moldyun.main.oee.ui.MachineAlarmLogActivity;
import com.renvibex.moldyun.main.oee.ui.WorkTimeLossActivity;
import com.renvibex.moldyun.main.oee.ui.machinemonitor.MachineDetailsActivity;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.DrawableUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.view.RoundImageView;
import com.renvibex.moldyun.view.customview.MultiStateBarView;

import java.util.List;

public class LookMachineAdapter extends RecyclerView.Adapter<LookMachineAdapter.ViewHolder> {
    /**
     * Held by reference; a null list counts as zero rows in getItemCount.
     */
    private List<BeanLookMachineALS.DataBean> datas;
    private LookMachineAssistantActivity mCxt;

    public LookMachineAdapter(LookMachineAssistantActivity context) {
        this.mCxt = context;
    }

    /**
     * Nothing is refreshed here, so notifyDataSetChanged or a similar call must follow for the
     * change to show.
     */
    public void setDatas(List<BeanLookMachineALS.DataBean> data) {
        this.datas = data;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the item root's layout_width and layout_height attributes are not
        // applied, and the RecyclerView layout manager supplies default params instead.
        View inflateView = LayoutInflater.from(mCxt).inflate(R.layout.item_xr_look_machine_layout, null, false);
        ViewHolder viewHolder = new ViewHolder(inflateView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only reached for positions below getItemCount, so datas is non-null here.
        BeanLookMachineALS.DataBean dataBean = datas.get(position);
        //设置图片
        PicassoaddHeader.with(mCxt).load(StringUtil.getPicURL(dataBean.getImageUrl())).error(R.mipmap.logo_rectangle).placeholder(R.mipmap.logo_rectangle).into(holder.machineImg);
        //设置机床名称
        holder.machineName.setText(StringUtil.removeStrNull(dataBean.getMachineName()));
        //设置机床类型
        holder.machineType.setText(StringUtil.removeStrNull(dataBean.getMachineType()));
        //设置所属部门
        holder.section.setText(StringUtil.removeStrNull(dataBean.getSectionName()));
        //设置开动率
        holder.shiftRate.setText(BigDecimalUtils.trimZero(BigDecimalUtils.multiply(dataBean.getOpertionRate(),100d)) + "%");
        //设置运行时间
        String[] time = DateUtils.minTimeToMattingForMsg(dataBean.getMachineRunTime());
        // From how the result is used, index 0 holds the numeric run time, which trimZero strips
        // of trailing zeros, and index 1 holds its unit, which goes to a separate view.
        holder.runTime.setText(BigDecimalUtils.trimZero(time[0]));
        holder.rumTimeUnit.setText(StringUtil.removeStrNull(time[1]));
        //设置今日损失工时
        holder.reportWorkLosseHours.setText(dataBean.getLossTimeQty() + "");
        //设置当前任务
        holder.taskName.setText(StringUtil.removeStrNull(dataBean.getWorkingTaskName()));
        //设置当前任务开始时间
        holder.taskStartTime.setText(StringUtil.dateFormattingCorrection(dataBean.getRealStart(), DateUtils.timeformatYMdHm));
        //设置当前任务执行进度
        holder.taskProcess.setText(BigDecimalUtils.trimZero(BigDecimalUtils.multiply(StringUtil.removeDoubleNull(dataBean.getWorkProgressRate()), 100d)) + "%");
        // Gives the progress bar rounded ends at both sides.
        holder.taskProcessBar.hasStartEndRoundBar(true);
        // Parsed as epoch milliseconds; a result of 0 or less is treated as "no estimate".
        long estimatedEnd = StringUtil.stringToLong(dataBean.getEstimatedEnd());
        // Builds three colored segments: the estimate label, the finish time, and the finish
        // label. The time is red once it is earlier than now; otherwise it uses the top-bar color.
        if (estimatedEnd > 0) {
            //设置当前任务预计完工时间
            holder.estTimeCompletion.setText(
                    StringUtil.getHtmlString(new String[][]{
                            {AppUtil.getRessString(R.color.text_secondLevelInfo), AppUtil.getRessString(R.string.estimate)},
                            {estimatedEnd < System.currentTimeMillis() ? AppUtil.getRessString(R.color.text_red) : AppUtil.getRessString(R.color.top_bar), DateUtils.timeFormattingForMsg(estimatedEnd)},
                            {AppUtil.getRessString(R.color.text_secondLevelInfo), AppUtil.getRessString(R.string.common_finish)}
                    }));
        } else {
            // Recycled holders keep old text, so the estimate must be cleared or a previous
            // machine's finish time would show.
            holder.estTimeCompletion.setText("");
        }
        // A rate above 1 means over 100%. For example, 1.2 shows "120%" in red, and 0.75 shows
        // "75%" in green. Both branches set the text and bar colors because holders are reused.
        if (StringUtil.removeDoubleNull(dataBean.getWorkProgressRate()) > 1) {
            holder.taskProcess.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_red)));
            holder.taskProcessBar.setOneColor(Color.parseColor(AppUtil.getRessString(R.color.text_red)));
        } else {
            holder.taskProcess.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_green)));
            holder.taskProcessBar.setOneColor(Color.parseColor(AppUtil.getRessString(R.color.text_green)));
        }
        // The bar fills over 1000 ms up to the null-safe progress rate.
        holder.taskProcessBar.setAnimationTime(1000);
        holder.taskProcessBar.startAnim(StringUtil.removeDoubleNull(dataBean.getWorkProgressRate()), true);

        //设置机床状态
        holder.status.setText(StringUtil.removeStrNull(dataBean.getStatusName()));
        // When no status color is given, white "#ffffff" is the fallback background.
        DrawableUtils.changeViewBackgroundDrawable(holder.status, StringUtil.removeStrNull(dataBean.getStatusColor(),"#ffffff"), 179);

        //设置报警栏
        List<Spannable> alrmMsgList = dataBean.getAlrmMsgList();
        // The alarm list must hold at least four Spannable entries, one per alarm line.
        holder.alarmNO1.setText(alrmMsgList.get(0));
        holder.alarmNO2.setText(alrmMsgList.get(1));
        holder.alarmNO3.setText(alrmMsgList.get(2));
        holder.alarmNO4.setText(alrmMsgList.get(3));
        // Each line gets its own listener for this position; the listener reads datas when
        // clicked, not when bound.
        holder.alarmNO1.setOnClickListener(getListener(position));
        holder.alarmNO2.setOnClickListener(getListener(position));
        holder.alarmNO3.setOnClickListener(getListener(position));
        holder.alarmNO4.setOnClickListener(getListener(position));

        //设置查看损失工时的点击事件
        holder.lossWorkTimeRoot.setOnClickListener(v -> {
            // The machine name and the numeric id travel together under the "paramObject" extra.
            ParameterData data = new ParameterData();
            data.setName(dataBean.getMachineName());
            data.setId(StringUtil.stringToLong(dataBean.getMachineId()));
            Intent intent = new Intent(mCxt, WorkTimeLossActivity.class);
            intent.putExtra("paramObject", data);
            // Request code 4 lets the host activity recognize this screen's result in
            // onActivityResult.
            mCxt.startActivityForResult(intent, 4);
        });
        //设置查看详情 的点击事件
        holder.root.setOnClickListener((View) -> {
            // The machine id is passed as a String, and machineisShare is fixed to false for this
            // list.
            Intent intent = new Intent(mCxt, MachineDetailsActivity.class);
            intent.putExtra("machineName", dataBean.getMachineName());
            intent.putExtra("machineId", dataBean.getMachineId() + "");
            intent.putExtra("machineisShare", false);
            mCxt.startActivity(intent);
        });
    }


    @Override
    public int getItemCount() {
        // A null list yields an empty RecyclerView instead of an exception.
        return datas == null ? 0 : datas.size();
    }


    /**
     * 报警中心点击事件
     */
    private View.OnClickListener getListener(final int pos) {
        // The handling lives in onSingleClick of the OnClickListenerWrapper subclass rather than
        // in onClick.
        return new OnClickListenerWrapper() {
            @Override
            protected void onSingleClick(View v) {
                // Concatenation with "" turns the machine id into a String for the intent extra.
                String machineId = datas.get(pos).getMachineId() + "";
                if (v instanceof TextView) {
                    String alarmMsg = ((TextView) v).getText().toString();
                    // Keeps the text after the first colon and removes every "————". For example,
                    // "No.:1024————" becomes "1024". With no colon, indexOf gives -1, so the whole
                    // text is kept.
                    String alarmNo = alarmMsg.substring(alarmMsg.indexOf(":") + 1, alarmMsg.length()).replace("————", "");
                    Intent intent = new Intent(mCxt, MachineAlarmLogActivity.class);
                    intent.putExtra("machineAlarmLogQueryTypeMachineId" , machineId);
                    intent.putExtra("machineAlarmLogQueryParmAlarmNo" , alarmNo);
                    mCxt.startActivity(intent);
                }
            }
        };
    }


    /**
     * Field initializers run after super(itemView) returns, so every getView lookup below already
     * has itemView available.
     */
    public class ViewHolder extends BaseViewHolder {


        RoundImageView machineImg = getView(R.id.item_lookMachine_machineImg);
        TextView status = getView(R.id.item_lookMachine_status);
        TextView machineName = getView(R.id.item_lookMachine_machineName);
        TextView machineType = getView(R.id.item_lookMachine_machineType);
        TextView section = getView(R.id.item_lookMachine_machineSection);

        TextView shiftRate = getView(R.id.item_lookMachine_rate);
        TextView runTime = getView(R.id.item_lookMachine_runTime);
        TextView rumTimeUnit = getView(R.id.item_lookMachine_runTimeUnit);
        TextView reportWorkLosseHours = getView(R.id.item_lookMachine_lossWorkTime);

        TextView taskName = getView(R.id.item_lookMachine_currTask);
        TextView estTimeCompletion = getView(R.id.item_lookMachine_estTimeCompletion);
        TextView taskStartTime = getView(R.id.item_lookMachine_taskStartTim);
        TextView taskProcess = getView(R.id.item_lookMachine_taskProcess);
        MultiStateBarView taskProcessBar = getView(R.id.item_lookMachine_taskProcess_bar);

        TextView alarmNO1 = getView(R.id.item_lookMachine_alarmNo1);
        TextView alarmNO2 = getView(R.id.item_lookMachine_alarmNo2);
        TextView alarmNO3 = getView(R.id.item_lookMachine_alarmNo3);
        TextView alarmNO4 = getView(R.id.item_lookMachine_alarmNo4);

        RelativeLayout lossWorkTimeRoot = getView(R.id.item_lookMachine_lossWorkTimeRoot);

        LinearLayout root = getView(R.id.item_root);

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
