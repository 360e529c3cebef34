/*
 * Dialog-style screen that draws a combined bar and line chart from a ChartParameter passed in the
 * launching intent under paramObject. init reads that parameter and configures a
 * CombinedChartManager with a bar width of 0.15, axis text size 11 and a visible x range of 0 to
 * 6. It also sorts the label colours into line and bar lists and decides whether the horizontal
 * label strip is shown. loadDown then passes the x labels, the bar and line series, their maxima
 * and those colour lists to the manager. The close icon finishes the activity.
 */
package com.renvibex.moldyun.main.common.ui;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.base.BaseDialogActivity;
import com.renvibex.moldyun.main.common.dao.ChartLablesAdapter;
import com.renvibex.moldyun.main.common.data.CHLable;
import com.renvibex.moldyun.main.common.data.ChartParameter;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.chart.CombinedChartManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 图表
 */
public class CombinedChartActivity extends BaseDialogActivity {
    private CombinedChartActivity mThis;
    private ImageView mCancel ;
    private TextView mTitle;

    private CombinedChart mChart;
    private RecyclerView mLables;

    private ChartLablesAdapter mLablesAdapter;
    private CombinedChartManager mChartManager;

    /**
     * Filled in label order by init; loadDown reads them, so it depends on init having run.
     */
    private List<Integer> lineColors;
    private List<Integer> barColors;

    //查询条件类
    private ChartParameter chartParameter;

    @Override
    public void findView() {
        mTitle =  findViewById(R.id.dialgo_chart);
        mCancel =  findViewById(R.id.dialgo_chart_cancel);
        mChart =  findViewById(R.id.dialgo_chart_CombinedChart);
        mLables =  findViewById(R.id.dialgo_chart_lables);
    }

    @Override
    public void init() {
        mThis = this;
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra leaves chartParameter null, so the title stays unset, the strip
            // keeps its layout visibility and no chart is drawn.
            chartParameter = (ChartParameter) intent.getSerializableExtra("paramObject");
        }
        //创建图表管理对象
        mChartManager = new CombinedChartManager(mChart).setbarWidth(0.15f).setAxisTextSize(11.0f).setVisibleXRange(new int[]{0,6});
        mLablesAdapter = new ChartLablesAdapter(mThis);
        // One row laid out horizontally, so the labels form a single horizontal strip.
        GridLayoutManager manager = new GridLayoutManager(this,1,LinearLayoutManager.HORIZONTAL,false);//设置几列
        mLables.setLayoutManager(manager);
        mLables.setAdapter(mLablesAdapter);

        lineColors = new ArrayList<>();
        barColors = new ArrayList<>();

        if (chartParameter != null)
        {
            mChartManager.setLineMode(chartParameter.getLineMode());
            mTitle.setText(StringUtil.removeStrNull(chartParameter.getTitle()));
            List<CHLable> lables = chartParameter.getChartLables();
            if (lables !=null)
            {
                // Only types 0 and 1 add a colour, and other types are skipped. "#FFFFFF" is
                // passed as the fallback colour string, and Color.parseColor throws
                // IllegalArgumentException for a string it cannot parse.
                for (int i = 0; i < lables.size(); i++) {
                    CHLable chLable = lables.get(i);
                    // 类型 0 为折线，1 为柱状
                    if (chLable.getType() == 0)
                    {
                        lineColors.add(Color.parseColor(StringUtil.removeStrNull(chLable.getColor(),"#FFFFFF")));
                    }else if (chLable.getType() == 1)
                    {
                        barColors.add(Color.parseColor(StringUtil.removeStrNull(chLable.getColor(),"#FFFFFF")));
                    }
                }
            }
            // The strip is shown only when the show flag is set and StringUtil.isNotNUllEmpty
            // accepts the label list; otherwise it is hidden even if labels exist.
            if (chartParameter.isShowLable() && StringUtil.isNotNUllEmpty(chartParameter.getChartLables()))
            {
                mLables.setVisibility(View.VISIBLE);
                mLablesAdapter.setDatas(chartParameter.getChartLables());
                mLablesAdapter.notifyDataSetChanged();
            }else
            {
                mLables.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setEvents() {
        mCancel.setOnClickListener(v ->  mThis.finish());
    }

    @Override
    protected void loadDown() {
        // Nothing is drawn when no parameter arrived with the intent.
        if (chartParameter != null)
        {
            mChartManager.showCombinedChartStack(chartParameter.getxLables(),chartParameter.getYbars(),chartParameter.getyLines(),chartParameter.getBarMax(),chartParameter.getLineMax(),barColors,lineColors);
        }
    }

    @Override
    public int setView() {
        return R.layout.activity_chart_combined;
    }
}
