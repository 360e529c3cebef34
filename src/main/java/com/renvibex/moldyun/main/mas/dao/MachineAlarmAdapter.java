/*
 * For each cell in a list, shows a bar chart of per-machine alarm counts with their sum and drills
 * down from it. Binding a row sorts that cell's machine list, draws one bar per machine and totals
 * the counts. Tapping a bar records the cell and machine in a map shared by all rows and posts a
 * statistics request over the activity's time range. On success it opens a line chart comparing
 * that machine's daily alarms with the cell average. Tapping the total opens a detail screen for
 * the whole cell; the host activity supplies context and time range, read when each action runs.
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

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.common.data.CHLable;
import com.renvibex.moldyun.main.common.data.ChartParameter;
import com.renvibex.moldyun.main.common.ui.MultipleLineChartActivity;
import com.renvibex.moldyun.main.mas.bean.BeanMachienAlarmALS;
import com.renvibex.moldyun.main.mas.bean.BeanMachineAlarmStatistics;
import com.renvibex.moldyun.main.mas.bean.BeanMachineAlarmStatisticsALS;
import com.renvibex.moldyun.main.mas.ui.CellMachineAlarmActivity;
import com.renvibex.moldyun.main.mas.ui.MachineAlarmInfoActivity;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.NumUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.chart.BarChartManager;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MachineAlarmAdapter extends RecyclerView.Adapter<MachineAlarmAdapter.ViewHolder> {


    /**
     * Request keys for the latest bar tap; one map serves every row, so each selection clears it
     * before writing.
     */
    private CellMachineAlarmActivity mCxt;
    private List<BeanMachienAlarmALS.Data> datas;
    private Map<String,String> param;


    public MachineAlarmAdapter(CellMachineAlarmActivity mCxt) {
        this.mCxt = mCxt;
        param = new HashMap<>();
    }

    public void setDatas(List<BeanMachienAlarmALS.Data> datas) {
        this.datas = datas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mCxt).inflate(R.layout.item_mas_machine_alarm_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Relies on setDatas having supplied the list; getItemCount reports its size, so
        // RecyclerView keeps position within range.
        final BeanMachienAlarmALS.Data data = datas.get(position);
        // A fresh manager is built on every bind, so a recycled holder does not keep chart
        // settings from the row it showed before.
        holder.barChartManager = new BarChartManager(holder.barChart)
                .setDrawValues(true).setXLabelCount(7);
        holder.title.setText(StringUtil.removeStrNull(data.getCellName()));
        // Runs before the listener is attached; it sorts the machine list in place, and the tap
        // handler later indexes into that same list.
        initAlarmNum(holder, data.getMachineCountList());

        holder.barChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Clearing first keeps keys from an earlier tap, possibly on another row, from
                // mixing with this one.
                param.clear();
                // The bar's x value is cut to an int and used as a list index; a tap whose index
                // is not below the list size sends no request.
                int mIndex = (int)e.getX();
                param.put("lineId",StringUtil.removeStrNull(data.getCellId()));
                List<BeanMachienAlarmALS.Data.AlarmNum> alarmNumList = data.getMachineCountList();
                if(alarmNumList != null && alarmNumList.size() > mIndex){
                    // The key "machienId" is read back under the same spelling in getAlarmInfo, so
                    // both places must change together.
                    param.put("machienId",alarmNumList.get(mIndex).getMachineId());
                    param.put("machineName",alarmNumList.get(mIndex).getMachinName());
                    getAlarmInfo();
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });

        // Opens the cell detail screen with this cell's name and id and the activity's time array
        // as read at click time.
        holder.mNumRoot.setOnClickListener(view->{
            Intent intent = new Intent(mCxt,MachineAlarmInfoActivity.class);
            intent.putExtra("paramString",data.getCellName());
            intent.putExtra("paramStringId",data.getCellId());
            intent.putExtra("paramArray",mCxt.getTime());
            mCxt.startActivity(intent);

        });
    }


    /**
     * 集体机台信息
     */
    private void initAlarmNum(ViewHolder holder, List<BeanMachienAlarmALS.Data.AlarmNum> mMach) {
        // Builds parallel label and value lists in sorted order while tracking max and sum. For
        // example, counts 3, 8 and 5 give max 8 and a shown total of 16. A null list leaves both
        // lists empty, with max 0 and total 0.
        List<String> mlable = new ArrayList<>();
        List<Float> mY = new ArrayList<>();
        int mSumAlarmNum = 0;
        float max = 0;
        if (mMach != null) {

            // Sorts the list passed in, in place, using the element type's own ordering; the bars
            // and labels follow that order.
            Collections.sort(mMach);//sort排序
            for (int i = 0; i < mMach.size(); i++) {
                BeanMachienAlarmALS.Data.AlarmNum machineAlarm = mMach.get(i);
                mlable.add(StringUtil.removeStrNull(machineAlarm.getMachinName()));
                mY.add((float) machineAlarm.getWarnCount());

                if (max < machineAlarm.getWarnCount()) {
                    max = machineAlarm.getWarnCount();
                }
                mSumAlarmNum += machineAlarm.getWarnCount();//报警次数

            }
        }

        // The tallest count goes through NumUtils.getMaxValueForFive to give the chart's axis
        // ceiling.
        float maxMax = NumUtils.getMaxValueForFive(max, false);
        holder.barChartManager.showBarChart(mlable, mY, maxMax, Color.parseColor("#FF2222"));
        // Concatenating with "" turns the int sum into text for the view.
        holder.num.setText(mSumAlarmNum + "");
    }


    /**
     * 获取报警信息
     */
    private void getAlarmInfo(){
        // Shown before the request; both the error path and the response path dismiss it.
        DialogManger.showLoadingDialog(mCxt);
        BeanMachineAlarmStatistics beanMachine = new BeanMachineAlarmStatistics();
        // Expects getTime to return at least two entries, the start at index 0 and the end at
        // index 1.
        String[] timeArr = mCxt.getTime();
        beanMachine.startTime = timeArr[0];
        beanMachine.endTime = timeArr[1];
        // The ids are read from the map now, at send time. machineName is read later in
        // initLineChart, when the response arrives, so a tap made in between changes the legend
        // label.
        beanMachine.cellId = param.get("lineId");
        beanMachine.machineId = param.get("machienId");
        Vollytools.getInstance(mCxt).JsonPost(beanMachine, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String JsonStr) {
                try {
                    // Dismissed first inside the try, so a parse failure below still removes the
                    // dialog; a non-success code closes it and shows nothing.
                    DialogManger.dismissLoadingDialog();
                    if (FastJsonUtils.getIntCode(JsonStr) == Global.JSON_NET_SUCC) {
                        BeanMachineAlarmStatisticsALS mBean = FastJsonUtils.getSingleBean(JsonStr, BeanMachineAlarmStatisticsALS.class);
                        if(mBean != null && mBean.getData() != null){
                            initLineChart(mBean.getData());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initLineChart(List<BeanMachineAlarmStatisticsALS.Data> mMachines) {
        // mData1 holds this machine's daily counts and mData2 the cell average for the same days,
        // matched index for index with mLable.
        List<List<Float>> mData = new ArrayList<>();
        List<String> mLable = new ArrayList<>();
        List<Float> mData1 = new ArrayList<>();
        List<Float> mData2 = new ArrayList<>();
        float mMax = 0;
        for (int i = 0; i < mMachines.size(); i++) {
            BeanMachineAlarmStatisticsALS.Data machineStatistics = mMachines.get(i);
            mLable.add(DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md,
                    machineStatistics.getDate()));
            mData1.add((float) machineStatistics.getWarnCount());//当前机台报警次数
            mData2.add((float) machineStatistics.getCellAvgWarnCount());//线体平均报警次数
            // Tracks the larger value of both series; days with (4, 2.5) and (1, 3.0) give mMax 4
            // before it is rounded below.
            float max = Math.max(machineStatistics.getWarnCount(), machineStatistics.getCellAvgWarnCount());
            if (mMax < max) {
                mMax = max;
            }
        }
        // Both series grow together, so both are added or, for an empty response, both are skipped
        // and the chart has no lines.
        if (mData1.size() > 0) {
            mData.add(mData1);
        }
        if (mData2.size() > 0) {
            mData.add(mData2);
        }
        mMax = NumUtils.getMaxValueForFive(mMax, false);//报警次数

        ChartParameter chartParameter = new ChartParameter()
                .setyLines(mData)
                .setxLables(mLable)
                .setLineMax(mMax)
                .setTitle("机台报警次数统计")
                .setShowLable(true);
        List<CHLable> chlableList = new ArrayList<>();
        // Legend order matches series order: first the selected machine, then the cell average.
        chlableList.add(new CHLable().setLable(param.get("machineName")).setColor("#FFB819"));
        chlableList.add(new CHLable().setLable("线体平均报警").setColor("#FF2222"));
        chartParameter.setChartLables(chlableList);
        Intent intent = new Intent(mCxt, MultipleLineChartActivity.class);
        intent.putExtra("paramObject", chartParameter);
        mCxt.startActivity(intent);

    }

    @Override
    public int getItemCount() {
        // Zero rows until setDatas supplies a list.
        return datas == null ? 0 : datas.size();
    }


    public class ViewHolder extends BaseViewHolder {
        /**
         * Assigned in onBindViewHolder rather than here, and replaced on each bind.
         */
        BarChartManager barChartManager;
        TextView num;
        TextView title;
        BarChart barChart;
        LinearLayout mNumRoot;

        public ViewHolder(View itemView) {
            super(itemView);
            this.barChart = getView(R.id.item_masAlarm_barChart);
            this.title = getView(R.id.item_masAlarm_title);
            this.num = getView(R.id.item_masAlarm_Num);
            this.mNumRoot = getView(R.id.item_masAlarm_NumRoot);
        }
    }

}
