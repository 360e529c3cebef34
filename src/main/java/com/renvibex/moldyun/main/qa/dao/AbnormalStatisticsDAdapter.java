/*
 * Shows a list of fault statistics rows, each with a name, a count and an animated
 * MultiStateBarView bar filled to count divided by a shared scale. Binding row 0 sets that scale
 * to its count times 1.2, rounded, and picks the palette: section colors when its type equals the
 * 工段 code, reason colors otherwise. Later rows reuse both shared fields, so a later bar only stays
 * within the scale when its count is no more than 1.2 times the first row's. Rows past the end of
 * the palette get a grey bar.
 */
package com.renvibex.moldyun.main.qa.dao;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.qa.data.AbnormalStatisticsData;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.enumUtils.QamEnum;
import com.renvibex.moldyun.view.customview.MultiStateBarView;

import java.util.List;

/**
 * 故障统计表
 */
public class AbnormalStatisticsDAdapter extends BaseAdapter {
    private Context mCxt;
    private List<? extends AbnormalStatisticsData> datas;
    /**
     * Colors are picked by row position, so with five entries rows 0–4 get a palette color and row
     * 5 onward falls back to grey.
     */
    private String[] reasonColors = new String[]{"#FF6902", "#FFBB00", "#00B7FC", "#9C32E5", "#BAC1D8"};
    private String[] sectionColors = new String[]{"#0242FF", "#00CE00", "#FCC600", "#FF4800", "#BAC1D8"};
    private String[] colors = null;
    /**
     * Scale denominator for every bar; any value given through setMax is overwritten whenever row
     * 0 is bound.
     */
    private int max = 100;

    public AbnormalStatisticsDAdapter(Context mCxt) {
        this.mCxt = mCxt;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setDatas(List<? extends AbnormalStatisticsData> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas != null ? datas.size() : 0;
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
        // A new row view is inflated on every call and convertView is ignored.
        View view = LayoutInflater.from(mCxt).inflate(R.layout.item_qa_statistics_lv, null, false);
        TextView name = view.findViewById(R.id.item_qam_statustics_Name);
        MultiStateBarView bar = view.findViewById(R.id.item_qam_statustics_bar);
        TextView num = view.findViewById(R.id.item_qam_statustics_num);

        AbnormalStatisticsData bean = datas.get(position);
        if (position == 0) {
            // Example: a first count of 50 gives max 60, so a later row with 30 fills 0.5 of its
            // bar.
            max = (int) BigDecimalUtils.roundToReserveDecimals(0, bean.getNum() * 1.2);
            colors = bean.getType() == QamEnum.StatisticsType.工段.getCode() ? sectionColors : reasonColors;
        }

        name.setText(bean.getName() + " ：");
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) name.getLayoutParams();
        // Section rows give the name column weight 2, other types weight 5, so the name takes a
        // larger share of the row for non-section rows.
        layoutParams.weight = bean.getType() == QamEnum.StatisticsType.工段.getCode() ? 2 : 5;

        num.setText(bean.getNum() + "");
        bar.setBackGroudColor(Color.parseColor("#F8F8F8"));
        bar.hasStartEndRoundBar(true);

        if (colors != null && position < colors.length) {
            bar.setOneColor(Color.parseColor(colors[position]));
        } else {
            bar.setOneColor(Color.parseColor("#B7BDCC"));
        }
        // Fill ratio rounded to two decimals, e.g. 30 / 60 gives 0.50.
        Double divide = BigDecimalUtils.divide(bean.getNum(), max, 2);
        bar.startAnim(divide.floatValue(), true);
        return view;
    }
}
