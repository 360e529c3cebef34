package com.renvibex.moldyun.main.common.dao;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.data.PieLableData;
import com.renvibex.moldyun.utils.Tools.DrawableUtils;
import com.renvibex.moldyun.utils.Tools.UIUtils;

import java.util.List;

/**
 * ListView adapter for pie-chart legend rows. Each row shows a name, a value and a swatch view
 * whose background is set from the item's colour.
 */
public class PieLableAdapter extends BaseAdapter {

    private Context context;
    private List<PieLableData> datas;

    /**
     * Maximum name width in dp; the default of 0 means no limit is applied.
     */
    private int lableNameMaxWidth;

    public void setLableNameMaxWidth(int lableNameMaxWidth) {
        this.lableNameMaxWidth = lableNameMaxWidth;
    }

    public PieLableAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<PieLableData> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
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
        // Each call inflates a new row, so nothing from convertView carries over between
        // positions.
        View v = LayoutInflater.from(context).inflate(R.layout.item_pie_labe_lv, null, false);

        TextView lableName = v.findViewById(R.id.item_pie_lableName);
        TextView lableValue = v.findViewById(R.id.item_pie_lableValue);
        View lableBg = v.findViewById(R.id.item_pie_lableBg);
        PieLableData data = datas.get(position);
        lableName.setText(data.getLableName());
        lableValue.setText(data.getLableValue());
        // Colours the swatch with the item's colour through DrawableUtils.
        DrawableUtils.changeViewBackgroundDrawable(lableBg, data.getLableBgColor());

        // Converted with UIUtils.dip2px. For example, a value of 80 limits the name to 80 dp on
        // any screen density.
        if (lableNameMaxWidth != 0) {
            lableName.setMaxWidth(UIUtils.dip2px(context, lableNameMaxWidth));
        }
        return v;
    }
}
