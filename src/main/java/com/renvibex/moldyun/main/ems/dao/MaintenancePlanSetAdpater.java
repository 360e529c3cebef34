/*
 * Shows one checkbox per month for MaintenancePlanSetActivity and collects the ticked months in
 * seleDatas, which the activity reads through getSeleDatas. A box is enabled only when its
 * year-month timestamp, built from the year and position + 1, is later than the current time.
 * Every setDatas call replaces the rows, sets the year and empties the selection. The caller must
 * refresh the list after setDatas.
 */
package com.renvibex.moldyun.main.ems.dao;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.common.data.ParameterData;
import com.renvibex.moldyun.main.ems.ui.MaintenancePlanSetActivity;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class MaintenancePlanSetAdpater extends RecyclerView.Adapter<MaintenancePlanSetAdpater.ViewHolder> {
    private MaintenancePlanSetActivity mCxt;
    /**
     * datas holds the month entries by reference; seleDatas holds the ticked subset and is cleared
     * in place on reload, so an earlier getSeleDatas reference stays in sync.
     */
    private List<ParameterData> datas, seleDatas;

    private int year;

    public MaintenancePlanSetAdpater(MaintenancePlanSetActivity mCxt) {
        this.mCxt = mCxt;
        seleDatas = new ArrayList<>();
    }

    /**
     * A new row list or year always starts with nothing selected.
     */
    public void setDatas(List<ParameterData> datas, int year) {
        this.datas = datas;
        if (seleDatas == null) {
            this.seleDatas = new ArrayList<>();
        } else {
            this.seleDatas.clear();
        }
        this.year = year;
    }

    public List<ParameterData> getSeleDatas() {
        return seleDatas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mCxt).inflate(R.layout.item_ems_maintenance_plan_set_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        ParameterData data = datas.get(position);
        viewHolder.mCk.setText(data.getName());
        // position 0 gives year + "-1". The strict comparison disables a month whose timestamp is
        // not after now, and a disabled box takes no clicks.
        viewHolder.mCk.setEnabled(DateUtils.getTimestamp(DateUtils.timeformatYM, year + "-" + (position + 1)) > System.currentTimeMillis());
        // Because past boxes cannot be clicked and setDatas clears the selection, a past month is
        // in seleDatas only if the caller added it to the getSeleDatas list. Such rows get the
        // top_bar colour, fetched as a resource string and parsed by Color.parseColor.
        if (DateUtils.getTimestamp(DateUtils.timeformatYM, year + "-" + (position + 1)) < System.currentTimeMillis()) {
            if (seleDatas.contains(data)) {
                viewHolder.mCk.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.top_bar)));
            }
        }
        // The box is ticked exactly when seleDatas contains this entry.
        viewHolder.mCk.setChecked((null == seleDatas) || !seleDatas.contains(data) ? false : true);
        // A click removes an entry that is in seleDatas or adds one that is not, then sets the box
        // from the list so view and selection stay in step.
        viewHolder.mCk.setOnClickListener(view -> {
            if (seleDatas.contains(data)) {
                seleDatas.remove(data);
            } else {
                seleDatas.add(data);
            }
            viewHolder.mCk.setChecked(seleDatas.contains(data));
        });
    }

    @Override
    public int getItemCount() {
        return null == datas ? 0 : datas.size();
    }

    public class ViewHolder extends BaseViewHolder {
        CheckBox mCk = getView(R.id.item_ems_MaintenancePlanSet_ck);

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
