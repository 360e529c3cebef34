/*
 * Draws a stacked status bar for each machine, with one segment per entry in its McList, scaled by
 * the maxValue passed to setDatas. The list always has at least screenItemNum rows, padding short
 * data with blank rows. The first row gets a top gap and the last row a bottom gap. scrollIndex
 * records the furthest row bound so far, and only a row at that point plays the bar animation.
 */
package com.renvibex.moldyun.main.oee.dao;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.oee.bean.BeanMachineStatusALS;
import com.renvibex.moldyun.view.customview.MultiStateBarView;

import java.util.List;

public class MachineStatusAdapter extends BaseAdapter {
    private List<BeanMachineStatusALS.DataBean> datas;
    private Context mCxt;
    private int screenItemNum = 18;  //屏幕展示的item数量
    private int scrollIndex;//已展示过的最大位置，之前的位置不再播放动画
    private float maxValue;

    public MachineStatusAdapter(Context cxt) {
        mCxt = cxt;
    }

    /**
     * 修改数据
     */
    public void setDatas(List<BeanMachineStatusALS.DataBean> datas, float maxVal) {
        this.datas = datas;
        this.maxValue = maxVal;
        // scrollIndex resets only when the new data fits on one screen. Longer data keeps the
        // furthest position already reached, so rows up to it show without animation.
        if (datas != null && datas.size() <= screenItemNum) {
            scrollIndex = 0;
        }
    }

    @Override
    public int getCount() {
        // At least 18 rows: 5 beans still give 18 rows, and 13 of them stay blank.
        return datas == null || datas.size() < screenItemNum ? screenItemNum : datas.size();
    }

    @Override
    public Object getItem(int position) { return null; }

    @Override
    public long getItemId(int position) { return 0; }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(mCxt).inflate(R.layout.item_machine_status, null, false);
        TextView name = (TextView) view.findViewById(R.id.item_machineStatus_name);
        MultiStateBarView status = (MultiStateBarView)
                view.findViewById(R.id.item_machineStatus_status);
        LinearLayout footer = (LinearLayout) view.findViewById(R.id.item_machineStatus_gap_down);
        View headerView = view.findViewById(R.id.item_machineStatus_gap_line_up);

        //position=0 增加头部空白，position=窗口展示个数-1；增加尾部空白
        if (position == 0) {
            headerView.setVisibility(View.VISIBLE);
        } else {
            headerView.setVisibility(View.GONE);
        }
        if (scrollIndex < position) {
            scrollIndex = position;
        }
        int positionMaxVal = datas == null || datas.size() < screenItemNum ? screenItemNum : datas.size();
        if (position == positionMaxVal - 1) {
            footer.setVisibility(View.VISIBLE);
        } else {
            footer.setVisibility(View.GONE);
        }

        //数据设置
        if (datas != null && position < datas.size()) {
            BeanMachineStatusALS.DataBean bean = datas.get(position);
            name.setText(bean.getMcName());

            List<BeanMachineStatusALS.DataBean.McListBean> mcList = bean.getMcList();
            if (mcList != null) {
                float[] datavalue = new float[mcList.size()];
                int[] datacolor = new int[mcList.size()];
                float allvelue = 0;
                for (int i = 0; i < mcList.size(); i++) {
                    // Each segment is its duration divided by maxValue, and the sum sets how far
                    // the bar fills. With maxValue 100 and durations 30 and 20, the segments are
                    // 0.3 and 0.2 and the bar fills to 0.5.
                    datavalue[i] = mcList.get(i).getTimelong() / maxValue;
                    allvelue += datavalue[i];
                    datacolor[i] = mcList.get(i).getStatusColorParse();
                }

                status.setAnimationTime(1500);
                status.setBarData(datavalue, datacolor);
                // scrollIndex was raised to at least position above, so this is true only when
                // position equals the furthest row bound so far.
                status.startAnim(allvelue, (scrollIndex <= position));
            }
        }
        return view;
    }
}
