/*
 * Lists one row per month of a maintenance plan for MaintenancePlanDetailActivity. Each row shows
 * the entry's id followed by a month label, plus its name as the description. The month used for
 * date checks comes from the row position, with position 0 as month 1 of the chosen year. Rows
 * whose year-month timestamp is before the current time hide their arrow and ignore taps; other
 * rows pass a tap to the registered callback.
 */
package com.renvibex.moldyun.main.ems.dao;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.common.data.ParameterData;
import com.renvibex.moldyun.main.ems.ui.MaintenancePlanDetailActivity;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.callback.OnClickWithParamCallBack;

import java.util.List;

public class MaintenancePlanDetailAdpater extends RecyclerView.Adapter<MaintenancePlanDetailAdpater.ViewHolder> {
    private MaintenancePlanDetailActivity mCxt;
    private List<ParameterData> datas;
    private OnClickWithParamCallBack clickWithParamCallBack;

    /**
     * year is set together with the rows in setDatas and is used to build each row's year-month
     * string.
     */
    private int year;

    public void setClickWithParamCallBack(OnClickWithParamCallBack clickWithParamCallBack) {
        this.clickWithParamCallBack = clickWithParamCallBack;
    }

    public MaintenancePlanDetailAdpater(MaintenancePlanDetailActivity mCxt) {
        this.mCxt = mCxt;
    }

    /**
     * The caller must refresh the list after this call; nothing is notified here.
     */
    public void setDatas(List<ParameterData> datas, int year) {
        this.datas = datas;
        this.year = year;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mCxt).inflate(R.layout.item_ems_maintenance_plan_detail_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        ParameterData data = datas.get(position);
        // The string is year + "-" + (position + 1), parsed with DateUtils.timeformatYM; position
        // 2 gives month 3. The arrow is hidden when that timestamp is strictly before now, so row
        // order must follow month order.
        viewHolder.arrow.setVisibility(DateUtils.getTimestamp(DateUtils.timeformatYM, year + "-" + (position + 1)) < System.currentTimeMillis() ? View.GONE : View.VISIBLE);
        // The label comes from data.getId(), not from the position, so the two agree only when ids
        // follow row order.
        viewHolder.months.setText(data.getId() + AppUtil.getRessString(R.string.month_2));
        viewHolder.describe.setText(data.getName());
        viewHolder.root.setOnClickListener(view -> {
            // Arrow visibility doubles as the enabled flag: taps on past months and taps before a
            // callback is set are dropped.
            if (viewHolder.arrow.getVisibility() == View.VISIBLE && clickWithParamCallBack != null) {
                // The callback receives the adapter position and the month entry; the third
                // argument is always null here.
                clickWithParamCallBack.onClick(position, data, null);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public class ViewHolder extends BaseViewHolder {
        LinearLayout root = getView(R.id.item_ems_MPD_root);
        TextView months = getView(R.id.item_ems_MPD_months);
        TextView describe = getView(R.id.item_ems_MPD_describe);
        ImageView arrow = getView(R.id.item_ems_MPD_arrow);


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
