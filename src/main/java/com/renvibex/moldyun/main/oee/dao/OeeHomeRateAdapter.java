package com.renvibex.moldyun.main.oee.dao;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.oee.bean.BeanOEEHomeRateALS;
import com.renvibex.moldyun.view.customview.DashboardView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one card per section with a title, a dashboard gauge of the section's rate and a line
 * chart of its week rates. getView inflates a fresh card each time, so setData always finds a
 * chart with no data and takes the creation branch. The update branch runs only for a chart that
 * already holds a data set. The chart uses a percent y-axis from 0 to 100, takes its x labels from
 * each day's date and has touch disabled.
 */
public class OeeHomeRateAdapter extends BaseAdapter {

    private Context mCxt;
    private List<BeanOEEHomeRateALS.DataBean> dataList;

    public OeeHomeRateAdapter(Context cxt) {
        mCxt = cxt;
    }

    public void setDataList(List<BeanOEEHomeRateALS.DataBean> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList != null ? dataList.size() : 0;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // Nothing is reused here, because convertView is ignored and each call inflates a new card
        // with a new chart.
        View view = LayoutInflater.from(mCxt).inflate(R.layout.item_oee_home, null, false);
        TextView title = view.findViewById(R.id.item_oeeHome_title);
        LineChart lineChart = view.findViewById(R.id.item_oeehome_rateLine);
        DashboardView rate = view.findViewById(R.id.item_oeeHome_rate);
        BeanOEEHomeRateALS.DataBean bean = dataList.get(position);
        title.setText(bean.getSectionName());
        rate.setCompleteDegree(bean.getRate());
        setData(lineChart, bean.getWeekRate());
        return view;
    }

    private void setData(LineChart chart, List<BeanOEEHomeRateALS.DataBean.WeekRateBean> weekRate) {
        // With a null chart or week list, the chart is left unstyled and empty.
        if (chart == null || weekRate == null) {
            return;
        }
        chart.setBackgroundColor(Color.WHITE);
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineWidth(0.8f);
        // X values are list indexes, so a value of 2.0 is labelled weekRate.get(2).getDate(). The
        // formatter keeps a reference to this list.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return weekRate.get((int) value).getDate();
            }
        });

        YAxis leftAxis = chart.getAxisLeft();
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
        leftAxis.setAxisLineColor(Color.BLACK);
        // The left axis is fixed to the range 0 to 100, so rates are plotted as percentages
        // regardless of the data's own range.
        leftAxis.setAxisMaximum(100f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setTextSize(9f);
        leftAxis.setAxisLineWidth(0.8f);
        leftAxis.setDrawGridLines(false);
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The label is truncated rather than rounded, so 37.8 shows as "37%".
                return ((int) value) + "%";
            }
        });

        List<Entry> values = new ArrayList<Entry>();
        for (int i = 0; i < weekRate.size(); i++) {
            // Each entry uses the index as x and the rate as y, and carries a label string with a
            // % sign as its data.
            values.add(new Entry(i, weekRate.get(i).getRate(), weekRate.get(i).getRate() + "%"));
        }

        LineDataSet lineDataSet;
        // When reusing, only the first data set's values are replaced. The data set, the data and
        // the chart are then notified in that order so the chart recomputes its bounds, and the
        // earlier styling is kept.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            lineDataSet = (LineDataSet) chart.getData().getDataSetByIndex(0);
            lineDataSet.setValues(values);
            lineDataSet.notifyDataSetChanged();
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            lineDataSet = new LineDataSet(values, "");
            lineDataSet.setDrawIcons(false); // no iCon
            lineDataSet.setDrawCircles(false); // no circles
            lineDataSet.setDrawValues(false); // no text

            // green line
            lineDataSet.setColor(Color.GREEN);
            // line thickness and point size
            lineDataSet.setLineWidth(1f);
            lineDataSet.setCircleRadius(3f);
            // draw points as solid circles
            lineDataSet.setDrawCircleHole(false);
            // text size of values
            lineDataSet.setValueTextSize(9f);
            // Horizontal bezier mode smooths the line between points.
            lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            // set the filled area, default false
            lineDataSet.setDrawFilled(true);
            // API 18 and above gets the fading gradient drawable, and older versions fall back to
            // a solid green fill.
            if (Utils.getSDKInt() >= 18) {
                // fill drawable only supported on api level 18 and above
                Drawable drawable = ContextCompat.getDrawable(mCxt, R.drawable.fill_fade_green);
                lineDataSet.setFillDrawable(drawable);
            } else {
                lineDataSet.setFillColor(Color.GREEN);
            }
            // create a data object with the data sets
            List<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(lineDataSet);
            LineData data = new LineData(dataSets);
            // A description with empty text keeps the chart's default description label from being
            // drawn.
            Description description = new Description();
            description.setText("");
            chart.setDescription(description);
            // set data
            chart.setData(data);
            // Touch is disabled, so the chart ignores gestures.
            chart.setTouchEnabled(false);
            // The X animation runs only when the data is first created, not in the update branch.
            chart.animateX(Global.CHART_ANIMATE_TIME);
            chart.setDrawGridBackground(false);
            Legend mLegend = chart.getLegend(); // 设置比例图标示
            // The NONE form removes the legend's color marker for the single unnamed data set.
            mLegend.setForm(Legend.LegendForm.NONE);// 样式
        }
    }
}
