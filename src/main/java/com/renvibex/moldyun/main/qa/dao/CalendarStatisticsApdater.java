/*
 * Binds a month calendar grid of fault counts in a RecyclerView. Each cell is a title header, a
 * blank padding cell (day 0), a day up to currDay colored by fault severity, or a later day in
 * grey text. Elapsed days with major faults are red, days with only ordinary faults are yellow,
 * and fault-free days are green. Fault cells swap the plain day text for an overlay with the count
 * and day number, and become clickable to open QAApplyQueryActivity for that date. The caller sets
 * currDay, which separates elapsed days from later ones.
 */
package com.renvibex.moldyun.main.qa.dao;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.qa.data.CanlendarStatisticsData;
import com.renvibex.moldyun.main.qa.ui.QAApplyQueryActivity;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.DrawableUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.util.List;

public class CalendarStatisticsApdater extends RecyclerView.Adapter<CalendarStatisticsApdater.ViewHolder> {
    private List<CanlendarStatisticsData> datas;
    /**
     * Days 1..currDay count as elapsed; at the default 0 every dated cell is treated as a later
     * day.
     */
    private int currDay;
    private Context mCxt;

    public CalendarStatisticsApdater(Context mCxt) {
        this.mCxt = mCxt;
    }

    public List<CanlendarStatisticsData> getDatas() {
        return datas;
    }

    public void setDatas(List<CanlendarStatisticsData> datas) {
        this.datas = datas;
    }

    public void setCurrDay(int currDay) {
        this.currDay = currDay;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with a null parent, so the layout root's own layout params are not applied.
        View v = LayoutInflater.from(mCxt).inflate(R.layout.item_canlendar_rv, null, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        CanlendarStatisticsData data = datas.get(i);
        // Holders are recycled, so every bind first restores plain day text and hides the fault
        // overlay before the branches below change them.
        viewHolder.day.setVisibility(View.VISIBLE);
        viewHolder.majorErrNumberRoot.setVisibility(View.GONE);
        // A title takes precedence over any day number, e.g. a header cell in the grid.
        if (StringUtil.isNotNUllEmpty(data.getTitle())) {
            viewHolder.day.setText(data.getTitle());
            viewHolder.day.setTextSize(13);
            viewHolder.day.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_secondLevelInfo)));
            DrawableUtils.changeViewBackgroundDrawable(viewHolder.bg, AppUtil.getRessString(R.color.text_white));
        } else if (data.getDay1() == 0) {
            DrawableUtils.changeViewBackgroundDrawable(viewHolder.bg, AppUtil.getRessString(R.color.text_white));
            viewHolder.day.setText("");
        } else if (data.getDay1() > 0 && data.getDay1() <= currDay) {
            // Any major fault makes the cell red, but the overlay shows the total count Number1,
            // not only the major count.
            if (data.getMajorErrNumber() > 0) {//重大故障为红色
                viewHolder.day.setVisibility(View.GONE);
                viewHolder.majorErrNumberRoot.setVisibility(View.VISIBLE);
                viewHolder.majorErrNumber.setText(data.getNumber1()+"");
                viewHolder.majorErrNumberDay.setText(data.getDay1()+"");
                DrawableUtils.changeViewBackgroundDrawable(viewHolder.bg, Color.RED);
            } else if (data.getMajorErrNumber() == 0 && data.getNumber1() > 0) {//普通故障为黄色
                viewHolder.day.setVisibility(View.GONE);
                viewHolder.majorErrNumberRoot.setVisibility(View.VISIBLE);
                viewHolder.majorErrNumber.setText(data.getNumber1()+"");
                viewHolder.majorErrNumberDay.setText(data.getDay1()+"");
                DrawableUtils.changeViewBackgroundDrawable(viewHolder.bg, Color.parseColor(AppUtil.getRessString(R.color.yellow)));
            } else {//正常为默认绿色
                viewHolder.day.setText(data.getDay1() + "");
                viewHolder.day.setTextSize(13);
                viewHolder.day.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_white)));
                DrawableUtils.changeViewBackgroundDrawable(viewHolder.bg, AppUtil.getRessString(R.color.text_green));
            }
        } else if (data.getDay1() > currDay) {
            viewHolder.day.setText(data.getDay1() + "");
            viewHolder.day.setTextSize(13);
            viewHolder.day.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_secondLevelInfo)));
            DrawableUtils.changeViewBackgroundDrawable(viewHolder.bg, AppUtil.getRessString(R.color.text_white));
        }

        //有故障的日期可跳转查询页，按当天日期查询
        if(data.getDay1()>0&&data.getDay1()<=currDay&&data.getNumber1()>0){
            viewHolder.root.setOnClickListener(v -> {
                Intent intent =new Intent(mCxt,QAApplyQueryActivity.class);
                // The year-month part comes from the current clock, not from the data, and the day
                // is appended without padding, e.g. day 7 becomes the formatted year-month
                // followed by "-7".
                intent.putExtra("paramString", DateUtils.getDate(System.currentTimeMillis(),DateUtils.timeformatYM)+"-"+data.getDay1());
                mCxt.startActivity(intent);
            });
        } else {
            // View.setOnClickListener marks the view clickable even when it is given null, so
            // setClickable(false) must follow to stop a recycled fault cell from still reacting to
            // taps.
            viewHolder.root.setOnClickListener(null);
            viewHolder.root.setClickable(false);
        }
    }

    @Override
    public int getItemCount() {
        return datas == null ? (0) : (datas.size());
    }

    /**
     * Caches the cell's views so onBindViewHolder does no lookups.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout root;
        public View bg;
        public TextView day;

        /**
         * Overlay shown instead of day for fault days, holding the fault count and the day number.
         */
        public RelativeLayout majorErrNumberRoot;
        public TextView majorErrNumber;
        public TextView majorErrNumberDay;

        public ViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.item_canlendar_root);
            bg = itemView.findViewById(R.id.item_canlendar_bg);
            day = itemView.findViewById(R.id.item_canlendar_day);

            majorErrNumberRoot = itemView.findViewById(R.id.item_canlendar_majorErrNumber_root);
            majorErrNumber = itemView.findViewById(R.id.item_canlendar_majorErrNumber);
            majorErrNumberDay = itemView.findViewById(R.id.item_canlendar_majorErrNumber_day);
        }
    }
}
