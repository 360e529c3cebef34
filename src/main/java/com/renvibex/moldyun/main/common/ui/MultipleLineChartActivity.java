/*
 * Shows a dialog-style multi-line chart built from the ChartParameter passed as "paramObject".
 * init reads the title and turns each label's color string into an int, in label order. It also
 * shows the horizontal label strip only when the parameter asks for it and labels exist. loadDown
 * then hands the x labels, y lines, line maximum and colors to MultipleLineChartManager.
 */
package com.renvibex.moldyun.main.common.ui;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.base.BaseDialogActivity;
import com.renvibex.moldyun.main.common.dao.ChartLablesAdapter;
import com.renvibex.moldyun.main.common.data.CHLable;
import com.renvibex.moldyun.main.common.data.ChartParameter;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.chart.MultipleLineChartManager;

import java.util.List;

/*
 * 加载多条单位的图表界面
 * */
public class MultipleLineChartActivity extends BaseDialogActivity {
    private MultipleLineChartActivity mThis;
    private TextView mTitle;
    private ImageView mCancel;
    private LineChart mLineChart;
    private RecyclerView mLables;
    private ChartLablesAdapter mLablesAdapter;
    private ChartParameter chartParameter;
    private MultipleLineChartManager multipleLineChartManager;
    /**
     * Parallel to the chart labels: entry i is the parsed color of label i. It stays null when the
     * parameter has no label list.
     */
    private int[] colors;

    @Override
    public int setView() {
        return R.layout.activity_chart_multiple_line;
    }

    @Override
    public void findView() {
        mTitle = (TextView) findViewById(R.id.dialgo_chart);
        mCancel = (ImageView) findViewById(R.id.dialgo_chart_cancel);
        mLineChart = (LineChart) findViewById(R.id.dialgo_chart_lineChart);
        mLables = (RecyclerView) findViewById(R.id.dialgo_chart_lables);
    }

    @Override
    public void init() {
        mThis = MultipleLineChartActivity.this;
        Intent intent = getIntent();
        if (intent != null) {
            chartParameter = (ChartParameter) intent.getSerializableExtra("paramObject");
        }
        // The manager wraps the layout's LineChart and is given the visible x range {0, 7} before
        // any data is drawn.
        multipleLineChartManager = new MultipleLineChartManager(mLineChart).setVisibleXRange(new int[]{0, 7});

        mLablesAdapter = new ChartLablesAdapter(mThis);
        GridLayoutManager manager = new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false);
        mLables.setLayoutManager(manager);
        mLables.setAdapter(mLablesAdapter);
        if (chartParameter != null) {
            mTitle.setText(StringUtil.removeStrNull(chartParameter.getTitle()));
            List<CHLable> chartLables = chartParameter.getChartLables();
            if (chartLables != null) {
                colors = new int[chartLables.size()];
                for (int i = 0; i < chartLables.size(); i++) {
                    // Color.parseColor throws IllegalArgumentException for an unknown color
                    // string, which would stop init.
                    colors[i] = Color.parseColor(chartLables.get(i).getColor());
                }
            }
            // Colors are parsed even when the strip is hidden, so lines stay colored without a
            // visible legend.
            if (chartParameter.isShowLable() && StringUtil.isNotNUllEmpty(chartParameter.getChartLables())) {
                mLables.setVisibility(View.VISIBLE);
                mLablesAdapter.setDatas(chartParameter.getChartLables());
                mLablesAdapter.notifyDataSetChanged();
            } else {
                mLables.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setEvents() {
        mCancel.setOnClickListener(v -> {
            mThis.finish();
        });
    }

    @Override
    protected void loadDown() {
        if (chartParameter != null) {
            // Without a parameter nothing is drawn. Without labels, colors is passed as null.
            multipleLineChartManager.showLineChart(chartParameter.getxLables(), chartParameter.getyLines(), chartParameter.getLineMax(), colors);
        }
    }
}
