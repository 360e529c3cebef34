/*
 * Shows a task's workflow records as a list, one freshly inflated row per record, with node name,
 * handling user, update time and a status tag. Colours come from the record's getStatusColor
 * array. Entry 0 fills the dashed box, and entry 1 is both the box's dashed outline and the tint
 * of the status tag's SVG background. The array therefore needs at least two parseable colour
 * strings.
 */
package com.renvibex.moldyun.main.qa.dao;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.qa.bean.BeanTaskDetailsALS;
import com.renvibex.moldyun.utils.Tools.DrawableUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.view.customview.LeanTextView;

import java.util.List;

public class WorkFlowAdapter extends BaseAdapter {

    private List<BeanTaskDetailsALS.DataBean.TaskRecordListBean> datas;
    private Context mCxt;

    public WorkFlowAdapter(Context mCxt) {
        this.mCxt = mCxt;
    }

    public void setDatas(List<BeanTaskDetailsALS.DataBean.TaskRecordListBean> datas) {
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
        View view = LayoutInflater.from(mCxt).inflate(R.layout.item_qa_flow_lv, null, false);
        RelativeLayout dashed_box = view.findViewById(R.id.qa_flow_dashed_box);
        TextView taskNode = view.findViewById(R.id.qa_flow_taskNode);
        TextView operationUser = view.findViewById(R.id.qa_flow_operationUser);
        TextView operationTime = view.findViewById(R.id.qa_flow_operationTime);
        LeanTextView statusTv = view.findViewById(R.id.qa_flow_status_tv);
        BeanTaskDetailsALS.DataBean.TaskRecordListBean item = datas.get(position);
        // Colours the box before the tag, using the same two-entry colour array.
        changeBgColor(dashed_box, item.getStatusColor(), 5);
        statusTv.setText(item.getStatusName());
        // Tints the SVG tag background with the second colour, so the tag matches the box outline.
        statusTv.setBackground(DrawableUtils.initSvgColor(mCxt, R.drawable.svg_act_flow_status, Color.parseColor(item.getStatusColor()[1])));
        taskNode.setText(StringUtil.removeStrNull(item.getTaskName()));
        operationUser.setText(StringUtil.removeStrNull(item.getDealUserName()));
        operationTime.setText(StringUtil.removeStrNull(item.getUpdateTime()));
        return view;
    }

    /**
     * mutate() keeps each row's box colours separate from other rows that share the background
     * drawable.
     */
    private void changeBgColor(View view, String[] color, int rd) {
        GradientDrawable drawable = (GradientDrawable) view.getBackground().mutate();
        drawable.setColor(Color.parseColor(color[0]));
        // A 1 px stroke drawn as 10 px dashes with 4 px gaps produces the dashed outline.
        drawable.setStroke(1, Color.parseColor(color[1]), 10, 4);
    }
}
