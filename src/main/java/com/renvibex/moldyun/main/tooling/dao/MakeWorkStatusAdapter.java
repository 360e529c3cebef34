/*
 * Binds a list of schedule status records to rows, each showing a status colour, a progress bar
 * animated to the record's ratio, batch and count values, a total time and a status name. The
 * caller hands the list over through setDataList, getItemCount treats a null list as empty, and
 * onBindViewHolder reads records by position. RecyclerView reuses holders, so each holder captures
 * its original text colours and gap background when it is built. A row greyed for status 6 can
 * then be restored when the holder is rebound to another status. The root's background must be a
 * GradientDrawable, because its fill is recoloured for every row.
 */
package com.renvibex.moldyun.main.tooling.dao;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.tooling.bean.BeanMakeWorkScheduleALS;
import com.renvibex.moldyun.view.customview.MultiStateBarView;

import java.util.List;

/**
 * 制造作业完成状态
 */

public class MakeWorkStatusAdapter extends RecyclerView.Adapter<MakeWorkStatusAdapter.ViewHolder> {
    /**
     * Held by reference exactly as passed in; setDataList does not notify the adapter, so the
     * caller has to trigger the refresh itself.
     */
    private List<BeanMakeWorkScheduleALS.DataBean> dataList;
    private Context mCxt;

    public MakeWorkStatusAdapter(Context context) {
        mCxt = context;
    }

    public void setDataList(List<BeanMakeWorkScheduleALS.DataBean> dataList) {
        this.dataList = dataList;
    }


    @NonNull
    @Override
    public MakeWorkStatusAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCxt).inflate(R.layout.item_makeworkestatus_rv, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BeanMakeWorkScheduleALS.DataBean bean = dataList.get(position);
        // Bar defaults are applied on every bind before the status check, so the grey bar colours
        // from status 6 never stay on a reused holder.
        holder.bar.hasStartEndRoundBar(true);
        holder.bar.setOneColor(Color.parseColor("#ffffff"));
        holder.bar.setBackGroudColor(Color.parseColor("#2dffffff"));
        // Status id 6 switches the bar, the labels, the values and the gap to fixed grey shades.
        if (bean.getStatusId() == 6) {
            holder.bar.setOneColor(Color.parseColor("#999999"));
            holder.bar.setBackGroudColor(Color.parseColor("#2daaaaaa"));
            holder.time.setTextColor(Color.parseColor("#666666"));
            holder.batchName.setTextColor(Color.parseColor("#666666"));
            holder.numName.setTextColor(Color.parseColor("#666666"));
            holder.batch.setTextColor(Color.parseColor("#666666"));
            holder.num.setTextColor(Color.parseColor("#666666"));
            holder.gap.setBackgroundColor(Color.parseColor("#999999"));
        } else {
            // Any other status restores the colours captured in the ViewHolder constructor,
            // undoing grey left behind by an earlier binding of this holder.
            holder.time.setTextColor(holder.timeColors);
            holder.batchName.setTextColor(holder.batchNameColors);
            holder.numName.setTextColor(holder.numNameColors);
            holder.batch.setTextColor(holder.batchColors);
            holder.num.setTextColor(holder.numColors);
            // newDrawable builds a fresh Drawable from the saved constant state for each bind; if
            // the layout had no gap background, the background is cleared instead.
            holder.gap.setBackground(holder.gapBackground != null ? holder.gapBackground.newDrawable() : null);
        }
        // The animation runs on every bind, including rebinds after scrolling, and runs after the
        // bar colours are set.
        holder.bar.startAnim(bean.getStatusRatio(), true);
        // getStatusColor must return a string that Color.parseColor accepts, such as "#RRGGBB" or
        // "#AARRGGBB"; any other string makes it throw.
        int color = Color.parseColor(bean.getStatusColor());
        holder.statusLab.setBackgroundColor(color);
        // mutate() lets this row's background change colour without changing the drawable state
        // shared with other views from the same resource. The cast below throws ClassCastException
        // unless the root background is a GradientDrawable.
        Drawable background = holder.root.getBackground().mutate();
        GradientDrawable drawable = (GradientDrawable) background;
        drawable.setColor(color);
        // Appending "" hands setText a String; an int passed directly would be read as a string
        // resource id.
        holder.batch.setText(bean.getBatchNum() + "");
        holder.num.setText(bean.getNum() + "");
        holder.time.setText(bean.getTotalTime());
        holder.statusName.setText(bean.getStatusName());

    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    /**
     * Looks up the row's views once and snapshots their default colours, which the else branch of
     * onBindViewHolder uses to undo the grey styling.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        View statusLab;//L1
        TextView time;//L1+
        TextView batch;//L2
        TextView num;//L3
        MultiStateBarView bar;//进度条
        LinearLayout root;
        TextView batchName;
        TextView numName;
        TextView statusName;
        View gap;
        ColorStateList timeColors;
        ColorStateList batchNameColors;
        ColorStateList numNameColors;
        ColorStateList batchColors;
        ColorStateList numColors;
        Drawable.ConstantState gapBackground;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            statusLab = itemView.findViewById(R.id.item_MWS_lab);
            statusName = (TextView) itemView.findViewById(R.id.item_MWS_name);
            time = (TextView) itemView.findViewById(R.id.item_MWS_time);
            batch = (TextView) itemView.findViewById(R.id.item_MWS_batch);
            num = (TextView) itemView.findViewById(R.id.item_MWS_num);
            bar = (MultiStateBarView) itemView.findViewById(R.id.item_MWS_bar);
            root = (LinearLayout) itemView.findViewById(R.id.item_MWS_root);
            batchName = (TextView) itemView.findViewById(R.id.item_MWS_batchName);
            numName = (TextView) itemView.findViewById(R.id.item_MWS_numName);
            gap = (View) itemView.findViewById(R.id.item_MWS_gap);
            // The snapshots are taken before any bind changes the views, so they hold the layout's
            // own colours, including any state-dependent ones in each ColorStateList.
            timeColors = time.getTextColors();
            batchNameColors = batchName.getTextColors();
            numNameColors = numName.getTextColors();
            batchColors = batch.getTextColors();
            numColors = num.getTextColors();
            // The ConstantState is kept instead of the Drawable, so every restore can create its
            // own new instance.
            gapBackground = gap.getBackground() != null ? gap.getBackground().getConstantState() : null;

        }
    }
}
