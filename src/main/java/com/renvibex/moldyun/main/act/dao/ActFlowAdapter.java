/*
 * Renders workflow steps as a vertical timeline in a ListView, recycling row views through a
 * holder kept in the view tag. Each row shows the step's name, type, start and end times, assignee
 * and an optional status label. The step's status color string tints the row's dots and label. The
 * connector below the final row is hidden so the line stops at the last step. getItem and
 * getItemId return placeholders, so rows can only be reached through the list passed to setDatas.
 */
package com.renvibex.moldyun.main.act.dao;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RotateDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.act.bean.BeanActFlowALS;
import com.renvibex.moldyun.utils.Tools.DrawableUtils;
import com.renvibex.moldyun.view.customview.LeanTextView;

import java.util.List;

public class ActFlowAdapter extends BaseAdapter {
    private Context mCxt;
    private List<BeanActFlowALS.DataBean> datas;

    public ActFlowAdapter(Context c) {
        mCxt = c;
    }

    /**
     * Does not notify; call notifyDataSetChanged after replacing the list.
     */
    public void setDatas(List<BeanActFlowALS.DataBean> d) {
        datas = d;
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
        ViewHorld holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mCxt).inflate(R.layout.item_act_flow_lv, null, false);
            holder = new ViewHorld(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHorld) convertView.getTag();
        }

        BeanActFlowALS.DataBean bean = datas.get(position);
        holder.name.setText(bean.getActName());
        holder.type.setText(bean.getActType());
        holder.startTime.setText(bean.getStartTime());
        holder.endTime.setText(bean.getEndTime());
        holder.operator.setText(bean.getAssigneeName());

        holder.statusTv.setText(bean.getTargetFlowName());
        // An empty target flow name hides the label and releases its space; a null name throws
        // here because isEmpty is called on it.
        holder.statusTv.setVisibility(bean.getTargetFlowName().isEmpty() ? View.GONE : View.VISIBLE);

        // Only the last position hides its lower connector; setting VISIBLE for the rest matters
        // because a recycled view may still carry the hidden state.
        if(position == datas.size() -1)
            holder.line_v2.setVisibility(View.INVISIBLE);
        else
            holder.line_v2.setVisibility(View.VISIBLE);

        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException on anything else, failing the whole row bind.
        String color = bean.getStatusColor();

        // The large dot gets alpha 51 out of 255, about 20 percent, as a faint halo; -1 leaves the
        // small dot at its drawable's own alpha.
        changeBgColor(holder.bigDot, color, 51);
        changeBgColor(holder.smallDot, color, -1);

        Drawable drawable = DrawableUtils.initSvgColor(mCxt,R.drawable.svg_act_flow_status, Color.parseColor(color));
        holder.statusTv.setBackground(drawable);

        return convertView;
    }

    /**
     * mutate() gives this view its own drawable state so the tint does not spread to other views
     * built from the same resource; the background must be a GradientDrawable or the cast throws.
     */
    private void changeBgColor(View v, String color, int alpha) {
        GradientDrawable drawable = (GradientDrawable) v.getBackground().mutate();
        drawable.setColor(Color.parseColor(color));
        if (alpha > 0)
            drawable.setAlpha(alpha);
    }

    /**
     * Draws a 1-pixel dashed outline with 10-pixel dashes and 4-pixel gaps.
     */
    private void changeLineColor(View v, String color) {
        GradientDrawable drawable = (GradientDrawable) v.getBackground().mutate();
        drawable.setStroke(1, Color.parseColor(color), 10, 4);

    }

    /**
     * Expects a LayerDrawable whose first layer is a RotateDrawable wrapping a GradientDrawable,
     * and gives that inner shape the same dashed stroke.
     */
    private void changeLineColorV(View v, String color) {
        LayerDrawable ld = (LayerDrawable) v.getBackground();
        RotateDrawable rd = (RotateDrawable) ld.getDrawable(0);
        GradientDrawable drawable = (GradientDrawable) rd.getDrawable();
        drawable.setStroke(1, Color.parseColor(color), 10, 4);

    }


    class ViewHorld {

        View bigDot, smallDot, line_v1, line_v2, line_h;
        TextView name, type, startTime, endTime, operator;
        LeanTextView statusTv;
        RelativeLayout dashedBox;

        public ViewHorld(View view) {
            bigDot = view.findViewById(R.id.act_flow_big_dot);
            smallDot = view.findViewById(R.id.act_flow_small_dot);
            line_v1 = view.findViewById(R.id.act_flow_line_v1);
            line_v2 = view.findViewById(R.id.act_flow_line_v2);
            line_h = view.findViewById(R.id.act_flow_line_horiz);

            name = view.findViewById(R.id.act_flow_name);
            type = view.findViewById(R.id.act_flow_type);
            startTime = view.findViewById(R.id.act_flow_startTime);
            endTime = view.findViewById(R.id.act_flow_endTime);
            operator = view.findViewById(R.id.act_flow_operator);

            statusTv = view.findViewById(R.id.act_flow_status_tv);
            dashedBox = view.findViewById(R.id.act_flow_dashed_box);


        }
    }
}
