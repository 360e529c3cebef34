/*
 * Feeds a RecyclerView with one card per cell's first-pass-yield summary, followed by at most one
 * trailing card that plots CMM test pass rates. getItemViewType chooses the card from the
 * position: a position inside datas gets the combined bar and line layout (type 1), and any later
 * position gets the line-chart layout (type 0). Tapping a bar clears the shared param map and
 * fills it with the cell and machine. It then posts a request for that machine over the activity's
 * time range, and on a success code opens CombinedChartActivity with the result. Tapping the
 * summary figures opens MachineFPYRecordActivity for that cell; the pass and NG boxes also add a
 * result filter.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.common.dao.ChartLablesAdapter;
import com.renvibex.moldyun.main.common.data.CHLable;
import com.renvibex.moldyun.main.common.data.ChartParameter;
import com.renvibex.moldyun.main.common.ui.CombinedChartActivity;
import com.renvibex.moldyun.main.mas.bean.BeanCmmMachineAnalyseALS;
import com.renvibex.moldyun.main.mas.bean.BeanMachineFPYALS;
import com.renvibex.moldyun.main.mas.bean.BeanMachineFPYStatistics;
import com.renvibex.moldyun.main.mas.bean.BeanMachineFPYStatisticsALS;
import com.renvibex.moldyun.main.mas.ui.CellMachineFPYActivity;
import com.renvibex.moldyun.main.mas.ui.MachineFPYRecordActivity;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.NumUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.chart.CombinedChartManager;
import com.renvibex.moldyun.utils.chart.MultipleLineChartManager;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.enumUtils.PublicEnum;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MachineFPYAdapter extends RecyclerView.Adapter<MachineFPYAdapter.ViewHolder> {

    private CellMachineFPYActivity mCxt;
    private List<BeanMachineFPYALS.Data> datas;
    private List<BeanCmmMachineAnalyseALS.Data> cmmDatas;
    /**
     * Reused across binds; initChart clears and refills it on every call, so a chart always gets
     * exactly the two stack colours.
     */
    List<Integer> colors;

    /**
     * Neither this setter nor setDatas calls notifyDataSetChanged, so the caller must refresh the
     * list afterwards.
     */
    public void setCmmDatas(List<BeanCmmMachineAnalyseALS.Data> cmmDatas) {
        this.cmmDatas = cmmDatas;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 cells plus CMM data, positions 0 to 2 return 1 and position 3 returns 0, so the
        // CMM card always comes after every cell card.
        return (datas != null && datas.size() > position) ? 1 : 0;
    }

    public MachineFPYAdapter(CellMachineFPYActivity context) {
        mCxt = context;
        // Created once and shared by the bar-tap listener, getMachineFPY and
        // initFPYStatisticsData; each tap clears it before refilling.
        param = new HashMap<>();
    }

    public void setDatas(List<BeanMachineFPYALS.Data> datas) {
        this.datas = datas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new ViewHolder(LayoutInflater.from(mCxt).inflate(R.layout.item_mas_machine_fpy_layout, parent, false));
        } else {
            return new ViewHolder(LayoutInflater.from(mCxt).inflate(R.layout.item_mas_cmm_machine_analyse_layout, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MachineFPYAdapter.ViewHolder holder, int position) {
        if (getItemViewType(position) == 1) {
            BeanMachineFPYALS.Data data = datas.get(position);
            // A new manager is built on every bind, so a recycled holder's chart is configured
            // again for the new cell.
            holder.chartManager = new CombinedChartManager(holder.combinedChart).setbarWidth(0.15f).setAxisTextSize(11f);
            holder.title.setText(StringUtil.removeStrNull(data.getCellName()) + AppUtil.getRessString(R.string.machineFpyStatistics));
            // The overall OK rate is rounded to one decimal and shown with a percent sign.
            holder.linePercentPass.setText(BigDecimalUtils.roundToReserveDecimals(1, data.getAllOkRate()) + "%");
            holder.totalNum.setText(data.getAllTotal() + "");
            holder.pass.setText(data.getAllOkCount() + "");
            holder.ng.setText(data.getAllNgCount() + "");
            initChart(holder, data.getChartVOList());
            holder.combinedChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    // Clearing drops the keys left by the previous tap before the new machine is
                    // stored.
                    param.clear();
                    // The entry's x value is used as the index into chartVOList, the same order in
                    // which initChart added the bars; the size check below ignores out-of-range
                    // indices.
                    int showIndex = (int) e.getX();
                    param.put("lineId", StringUtil.removeStrNull(data.getCellId()));
                    List<BeanMachineFPYALS.Data.MachineData> chartVOList = data.getChartVOList();
                    if (chartVOList != null && chartVOList.size() > showIndex) {
                        // The key is spelled "machienId" as it stands, and getMachineFPY reads
                        // that same key.
                        param.put("machienId", chartVOList.get(showIndex).getTypeId());
                        param.put("machineName", chartVOList.get(showIndex).getTypeName());
                        getMachineFPY();
                    }
                }

                @Override
                public void onNothingSelected() {

                }
            });
            // Forwards to the total box, so tapping the rate opens the record list without a
            // result filter.
            holder.linePercentPassLL.setOnClickListener(view -> {
                holder.totalNumLL.performClick();
            });
            holder.totalNumLL.setOnClickListener(view -> {
                Intent intent = new Intent(mCxt, MachineFPYRecordActivity.class);
                intent.putExtra("paramString", data.getCellName());
                intent.putExtra("paramStringId", data.getCellId());
                // Passes the activity's time range along so the record screen shows the same
                // period.
                intent.putExtra("paramArray", mCxt.getTime());
                mCxt.startActivity(intent);
            });
            holder.passLL.setOnClickListener(view -> {
                Intent intent = new Intent(mCxt, MachineFPYRecordActivity.class);
                intent.putExtra("paramString", data.getCellName());
                intent.putExtra("paramStringId", data.getCellId());
                // The PASS code limits the record list to passing results; the NG box below passes
                // FAIL instead.
                intent.putExtra("paramIntStatus", PublicEnum.TestingResult.PASS.getCode());
                intent.putExtra("paramArray", mCxt.getTime());
                mCxt.startActivity(intent);
            });
            holder.ngLL.setOnClickListener(view -> {
                Intent intent = new Intent(mCxt, MachineFPYRecordActivity.class);
                intent.putExtra("paramString", data.getCellName());
                intent.putExtra("paramStringId", data.getCellId());
                intent.putExtra("paramIntStatus", PublicEnum.TestingResult.FAIL.getCode());
                intent.putExtra("paramArray", mCxt.getTime());
                mCxt.startActivity(intent);
            });
        } else {
            // A type 0 position only exists when cmmDatas is non-empty, and this check also skips
            // drawing while it is null.
            if (cmmDatas != null) {
                holder.title.setText(R.string.TestPassRateStatistics);
                holder.lineChartManager = new MultipleLineChartManager(holder.lineChart).setVisibleXRange(new int[]{0,6});
                initLineChart(holder);
            }
        }
    }

    @Override
    public int getItemCount() {
        // For example, 4 cells plus non-empty CMM data gives 5; a null cell list with empty CMM
        // data gives 0.
        int b=(cmmDatas!=null&&cmmDatas.size()!=0)?1:0;
        return datas != null ? datas.size() + b : b;
    }

    /**
     * Holds the views of both layouts. Field initializers run after the BaseViewHolder constructor
     * returns, so each getView call can look up views in the inflated item.
     */
    public class ViewHolder extends BaseViewHolder {

        CombinedChartManager chartManager;
        MultipleLineChartManager lineChartManager;
        TextView title = (TextView) getView(R.id.item_masFPY_title);
        TextView linePercentPass = (TextView) getView(R.id.item_masFPY_LinePercentPass);
        TextView totalNum = (TextView) getView(R.id.item_masFPY_TotalNum);
        TextView pass = (TextView) getView(R.id.item_masFPY_PassNum);
        TextView ng = (TextView) getView(R.id.item_masFPY_NGNum);

        LinearLayout linePercentPassLL = (LinearLayout) getView(R.id.item_masFPY_LinePercentPass_LL);
        LinearLayout totalNumLL = (LinearLayout) getView(R.id.item_masFPY_TotalNum_LL);
        LinearLayout passLL = (LinearLayout) getView(R.id.item_masFPY_PassNum_LL);
        LinearLayout ngLL = (LinearLayout) getView(R.id.item_masFPY_NGNum_LL);


        CombinedChart combinedChart = (CombinedChart) getView(R.id.item_masFPY_CombinedChart);
        LineChart lineChart = (LineChart) getView(R.id.item_masFPY_LineChart);
        MyRecyclerView lineLable = (MyRecyclerView) getView(R.id.item_masFPY_lable);

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

    }

    /**
     * Builds one bar per machine, stacked as [okCount, ngCount], and a line of OK rates rounded to
     * one decimal; the rate axis is fixed at 100. The bar axis comes from the largest getTotal:
     * for totals 12, 37 and 20, the value 37 goes to getMaxValueForFive. A null list yields empty
     * series and a maximum of 0.
     */
    private void initChart(ViewHolder holder, List<BeanMachineFPYALS.Data.MachineData> mds) {

        List<String> bottomLable = new ArrayList<>();
        List<float[]> leftBarData = new ArrayList<>();
        List<Float> rightLineData = new ArrayList<>();
        float maxTotal = 0;
        if (mds != null) {
            for (int i = 0; i < mds.size(); i++) {
                BeanMachineFPYALS.Data.MachineData machineData = mds.get(i);
                bottomLable.add(machineData.getTypeName());
                leftBarData.add(new float[]{machineData.getOkCount(), machineData.getNgCount()});
                rightLineData.add(BigDecimalUtils.roundToReserveDecimals(1, machineData.getOkRate()));
                if (maxTotal < machineData.getTotal()) {
                    maxTotal = machineData.getTotal();
                }
            }
        }
        float barMax = NumUtils.getMaxValueForFive(maxTotal, false);
        if (colors == null) {
            colors = new ArrayList<>();
        }
        // Index 0 (green) colours the OK part of each stack and index 1 (yellow) the NG part,
        // matching the order of the float pair.
        colors.clear();
        colors.add(Color.parseColor(AppUtil.getRessString(R.color.text_green)));
        colors.add(Color.parseColor(AppUtil.getRessString(R.color.yellow)));
        holder.chartManager.showCombinedChartStack(bottomLable, leftBarData, rightLineData, barMax, 100f, colors, Color.parseColor("#00D2FF"));
    }

    /**
     * Groups rates by showName across all CMM entries, so each name becomes one line and each
     * entry becomes one x label. Entries A {X:90, Y:80} and B {X:95} give the labels [A, B], X =
     * [90, 95] and Y = [80]. A name only gets a value where it appears, so its list can be shorter
     * than the labels. The local datas hides the field of the same name.
     */
    private void initLineChart(ViewHolder holder) {
        Map<String, List<Float>> datas = new HashMap<>();
        List<List<Float>> rightData = new ArrayList<>();
        List<String> bottomData = new ArrayList<>();
        float maxValue = 0;
        for (int i = 0; i < cmmDatas.size(); i++) {
            BeanCmmMachineAnalyseALS.Data data = cmmDatas.get(i);
            bottomData.add(StringUtil.removeStrNull(data.getKeyName()));
            List<BeanCmmMachineAnalyseALS.Data.Value> value = data.getValue();
            if (value != null && value.size() > 0) {
                for (BeanCmmMachineAnalyseALS.Data.Value value1 : value) {
                    // The axis maximum is tracked on the raw rate, while the stored points are
                    // rounded.
                    if (maxValue < value1.getRate()) {
                        maxValue = value1.getRate();
                    }
                    if (datas.get(value1.getShowName()) == null) {
                        List<Float> temp = new ArrayList<>();
                        temp.add(BigDecimalUtils.roundToReserveDecimals(1, value1.getRate()));
                        datas.put(value1.getShowName(), temp);
                    } else {
                        datas.get(value1.getShowName()).add(BigDecimalUtils.roundToReserveDecimals(1, value1.getRate()));
                    }
                }
            }
        }
        List<CHLable> chlables = new ArrayList<>();
        // With no values at all, no line chart is drawn, but the label strip below is still set,
        // using an empty list.
        if (datas.size() > 0) {
            int[] theLineColors = new int[datas.size()];
            rightData.clear();
            int i = 0;
            for (String name : datas.keySet()){
                // Colours are taken in turn from Global.ColorSets and wrap around with the modulo.
                // The order follows HashMap key iteration, not the order in which the names were
                // seen, but each label and its line get the same index.
                CHLable chLable = new CHLable().setLable(name).setColor(Global.ColorSets[i % Global.ColorSets.length]);
                chlables.add(chLable);
                theLineColors[i] = Color.parseColor(chLable.getColor());
                i++;
                rightData.add(datas.get(name));

            }
            float rightMax = NumUtils.getMaxValueForFive(maxValue, false);
            holder.lineChartManager.showLineChart(bottomData, rightData, rightMax, theLineColors);
        }
        // A fresh label adapter is attached on each bind, laid out as a single horizontal row.
        ChartLablesAdapter lablesAdapter = new ChartLablesAdapter(mCxt);
        GridLayoutManager manager = new GridLayoutManager(mCxt, 1, GridLayoutManager.HORIZONTAL, false);
        holder.lineLable.setLayoutManager(manager);
        holder.lineLable.setAdapter(lablesAdapter);
        lablesAdapter.setDatas(chlables);
        lablesAdapter.notifyDataSetChanged();
    }

    private Map<String, String> param;

    //请求数据
    private void getMachineFPY() {
        // The request body takes the start and end from the activity's time array and the machine
        // id from param, so it must run after the tap listener has filled param.
        DialogManger.showLoadingDialog(mCxt);
        BeanMachineFPYStatistics beanMachineFPYStatistics = new BeanMachineFPYStatistics();
        String[] time = mCxt.getTime();
        beanMachineFPYStatistics.startTime = time[0];
        beanMachineFPYStatistics.endTime = time[1];
        beanMachineFPYStatistics.toolingMachineId = param.get("machienId");
        Vollytools.getInstance(mCxt).JsonPost(beanMachineFPYStatistics, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                // On a network error the dialog is closed and nothing else happens.
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String result) {
                try {
                    // The dialog is dismissed first, so it closes even if parsing below throws;
                    // the catch only prints the exception.
                    DialogManger.dismissLoadingDialog();
                    int code = FastJsonUtils.getIntCode(result);
                    // A non-success code or null data leaves the screen as it is, without opening
                    // the chart.
                    if (code == Global.JSON_NET_SUCC) {
                        BeanMachineFPYStatisticsALS bms = FastJsonUtils.getSingleBean(result, BeanMachineFPYStatisticsALS.class);
                        if (bms != null && bms.getData() != null) {
                            initFPYStatisticsData(bms.getData());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds the per-machine detail chart. Here the bar axis uses okCount plus ngCount rather than
     * getTotal: ok 40 and ng 5 give 45. There are two lines, the machine's OK rate and the average
     * rate, both rounded to one decimal and both against a fixed maximum of 100.
     */
    private void initFPYStatisticsData(List<BeanMachineFPYStatisticsALS.Data> mds) {

        List<String> bottomLable = new ArrayList<>();
        List<float[]> leftBarData = new ArrayList<>();
        List<Float> rightLineData = new ArrayList<>();
        List<Float> rightLineData2 = new ArrayList<>();
        float maxTotal = 0;
        for (int i = 0; i < mds.size(); i++) {
            BeanMachineFPYStatisticsALS.Data machineData = mds.get(i);
            bottomLable.add(StringUtil.removeStrNull(machineData.getTypeName()));
            leftBarData.add(new float[]{machineData.getOkCount(), machineData.getNgCount()});
            rightLineData.add(BigDecimalUtils.roundToReserveDecimals(1, machineData.getOkRate()));
            rightLineData2.add(BigDecimalUtils.roundToReserveDecimals(1, machineData.getAverageRate()));
            if (maxTotal < machineData.getOkCount() + machineData.getNgCount()) {
                maxTotal = machineData.getOkCount() + machineData.getNgCount();
            }
        }
        float barMax = NumUtils.getMaxValueForFive(maxTotal, false);
        List<CHLable> chlables = new ArrayList<>();
        // The first two labels, of type 0, name the two lines; the last two, of type 1, name the
        // stacked OK and NG bars. The colour #00D2FF matches the line colour used in initChart.
        chlables.add(new CHLable().setLable(AppUtil.getRessString(R.string.machineFPY)).setType(0).setColor("#004CFF"));
        chlables.add(new CHLable().setLable(AppUtil.getRessString(R.string.maslineAvgFPY)).setType(0).setColor("#00D2FF"));
        chlables.add(new CHLable().setLable(AppUtil.getRessString(R.string.common_qualified)).setType(1).setColor("#00C800"));
        chlables.add(new CHLable().setLable(AppUtil.getRessString(R.string.common_unqualified)).setType(1).setColor("#FFB819"));

        List<List<Float>> yLines = new ArrayList<>();
        yLines.add(rightLineData);
        yLines.add(rightLineData2);

        ChartParameter parameter = new ChartParameter().setTitle((String) (param.get("machineName") + AppUtil.getRessString(R.string.FpyStatistics))).setShowLable(true).setLineMax(100f).setBarMax(barMax)
                .setyLines(yLines).setYbars(leftBarData)
                .setxLables(bottomLable).setChartLables(chlables);
        Intent intent = new Intent(mCxt, CombinedChartActivity.class);
        // The chart settings travel as an intent extra, so ChartParameter must be Serializable or
        // Parcelable for putExtra to accept it.
        intent.putExtra("paramObject", parameter);
        mCxt.startActivity(intent);
    }

}
