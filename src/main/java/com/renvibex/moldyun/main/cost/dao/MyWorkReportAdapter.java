/*
 * Shows report entries as swipeable list rows and opens a details screen for the tapped entry.
 * setDataList stores the list and triggers a redraw, and getCount and getView read rows from it by
 * position. Each row shows the process name, the task name, the start time with the end time of
 * day, a "+N" day offset, the work hours and a note. A tap picks the target screen and an access
 * code from the entry's task flag, adds the task id, and hands both to AccessUtils.startInten.
 * Swipe is enabled for every row through the swMenuOpen flag.
 */
package com.renvibex.moldyun.main.cost.dao;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.cost.bean.BeanMyWorkReportALS;
import com.renvibex.moldyun.main.cost.ui.MyWorkReportDetailsActivity;
import com.renvibex.moldyun.main.cost.ui.TemporaryTaskActivity;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.access.AccessUtils;
import com.renvibex.moldyun.view.swipeMenuListView.BaseSwipListAdapter;

import java.util.List;

/**
 * 我的报工
 * 自定义适配器
 */
public class MyWorkReportAdapter extends BaseSwipListAdapter {

    /**
     * Used both to inflate row layouts and as the context for the intents built on a tap.
     */
    private Context mCxt;
    /**
     * getSwipEnableByPosition returns this for every position, and nothing in this class changes
     * it, so every row can be swiped.
     */
    private boolean swMenuOpen = true ;

    public MyWorkReportAdapter(Context cxt) {
        mCxt = cxt;
    }

    //数据源
    private List<BeanMyWorkReportALS.DataBean> dataList;


    /**
     * Stores the caller's list reference itself, so rows and click handlers read that same list.
     * Passing null is allowed and shows zero rows.
     */
    public void setDataList(List<BeanMyWorkReportALS.DataBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list can be drawn before any data is set.
        if (dataList != null) {
            return dataList.size();
        } else {
            return 0;
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are inflated only on first use; a recycled view already carries its ViewHolder in
        // its tag, so findViewById is not repeated.
        if (convertView == null) {
            convertView = LayoutInflater.from(mCxt).inflate(R.layout.item_myworkereport_lv, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        final BeanMyWorkReportALS.DataBean bean = dataList.get(position);
        holder.process.setText(bean.getProcessName());  //填充工序名
        // mutate() gives this row its own copy of the background state, so changing its fill and
        // stroke does not recolour other views that share the same drawable resource.
        GradientDrawable myGrad = (GradientDrawable) holder.process.getBackground().mutate();
        myGrad.setColor(Color.parseColor("#ffffff"));
        myGrad.setStroke(2, Color.parseColor("#00c800"));
        holder.process.setTextColor(Color.parseColor("#00c800"));   //设置文字颜色
        holder.taskName.setText(bean.getTaskName());    //填充任务名称
        //------------------------------------------------------------------
        long startZero = DateUtils.getAppointedDayZeroTime(DateUtils.timeformatYMdHm, bean.getRealStartTime());
        long endZero = DateUtils.getAppointedDayZeroTime(DateUtils.timeformatYMdHm, bean.getRealEndTime());
        float days = (endZero - startZero) / Global.DAY_TIME;
        // The start is shown in full, but the end is reformatted to hour and minute only; the days
        // field beside it supplies any change of date.
        holder.date.setText(bean.getRealStartTime() + "~" + DateUtils.getFormatSwap(bean.getRealEndTime(), DateUtils.timeformatYMdHm, DateUtils.timeformatHm));//填充日期
        // A task that starts and ends on the same day leaves the days field empty; otherwise it
        // shows "+" and the whole number of days.
        if (days == 0)//天数
            holder.days.setText("");
        else
            holder.days.setText("+" + (int)days);
        holder.workHours.setText("(" + bean.getRealTime() + ")");//工时
        holder.remark.setText(bean.getProcessNote());//备注


        // A new listener is attached on every bind, so a recycled view always opens the entry now
        // at its position. The entry is read from dataList again when the row is tapped.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = "";
                Intent intent = null;
                // Flags 0, 1 and 3 open MyWorkReportDetailsActivity and pass the flag as an extra;
                // flag 2 opens TemporaryTaskActivity with no flag extra. Any other value leaves
                // the intent null, so the tap does nothing.
                switch (dataList.get(position).getTaskFlag()) {
                    case 0: //0是普通工序
                        intent = new Intent(mCxt, MyWorkReportDetailsActivity.class);
                        intent.putExtra("MyWorkReportToDetails_TaskFlag", 0);
                        code = "cost.report.check";
                        break;
                    case 1: //1是批量工序
                        intent = new Intent(mCxt, MyWorkReportDetailsActivity.class);
                        intent.putExtra("MyWorkReportToDetails_TaskFlag", 1);
                        code = "cost.batch.check";
                        break;
                    case 2:     //2是临时工序
                        intent = new Intent(mCxt, TemporaryTaskActivity.class);
                        code = "cost.temporaryTask.check";
                        break;
                    case 3:     //3是点检工序
                        intent = new Intent(mCxt, MyWorkReportDetailsActivity.class);
                        intent.putExtra("MyWorkReportToDetails_TaskFlag", 3);
                        code = "cost.report.check";
                        break;
                }
                // Every screen that was chosen receives the task id under the same extra key.
                if (intent != null)
                    intent.putExtra("MyWorkReportToDetails_TaskId", dataList.get(position).getTaskId());
                // The launch goes through AccessUtils with the access code, not through a direct
                // startActivity call.
                if (intent != null && !code.isEmpty()) {
                    AccessUtils.startInten(mCxt, intent, code);
                }
            }
        });

        return convertView;
    }


    /**
     * Caches the six text views of a row so that rebinding only sets text and colours.
     */
    protected class ViewHolder {
        TextView process;       //工序名称
        TextView taskName;      //任务名称
        TextView date;          //日期
        TextView days;          //天数
        TextView workHours;     //工时
        TextView remark;        //备注

        public ViewHolder(View itemView) {
            process = itemView.findViewById(R.id.item_myWorkReport_process);
            taskName = itemView.findViewById(R.id.item_myWorkReport_taskName);
            date = itemView.findViewById(R.id.item_myWorkReport_date);
            days = itemView.findViewById(R.id.item_myWorkReport_days);
            workHours = itemView.findViewById(R.id.item_myWorkReport_workHours);
            remark = itemView.findViewById(R.id.item_myWorkReport_remark);
        }
    }

    /**
     * 是否展开
     * @param position
     * @return
     */
    @Override
    public boolean getSwipEnableByPosition(int position) {
        return swMenuOpen;
    }

}
