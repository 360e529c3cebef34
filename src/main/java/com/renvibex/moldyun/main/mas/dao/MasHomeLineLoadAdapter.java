/*
 * Shows one row per section with its name, its total task count, and its waiting and working
 * times. Each time goes through DateUtils.minTimeToMattingForMsg, which returns a value and a unit
 * that are shown in separate text views.
 */
package com.renvibex.moldyun.main.mas.dao;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.mas.bean.BeanLineLoadALS;
import com.renvibex.moldyun.main.mas.ui.CellHomeActivity;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.util.List;

public class MasHomeLineLoadAdapter extends RecyclerView.Adapter<MasHomeLineLoadAdapter.ViewHorld>{

    /**
     * Held by reference; a null list yields zero rows.
     */
    private List<BeanLineLoadALS.Data> datas;
    private CellHomeActivity mCxt;

    public MasHomeLineLoadAdapter(CellHomeActivity cxt){
        this.mCxt = cxt;
    }

    public void setDatas(List<BeanLineLoadALS.Data> datas) {
        this.datas = datas;
    }

    @NonNull
    @Override
    public ViewHorld onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mCxt).inflate(R.layout.item_mas_home_line_load_layout, parent, false);
        return new ViewHorld(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHorld holder, int position) {
        BeanLineLoadALS.Data data = datas.get(position);
        holder.processTypes.setText(StringUtil.removeStrNull(data.getSectionName()));
        // Concatenating with "" turns the count into text; passing an int to setText would be read
        // as a string resource id.
        holder.taskNum.setText(""+data.getAllTaskCount());

        // Element 0 of each returned array fills the number view and element 1 fills the unit
        // view, so both arrays need at least two entries.
        String[] timeAry1 = DateUtils.minTimeToMattingForMsg(data.getWaitTime(),"h");
        String[] timeAry2 = DateUtils.minTimeToMattingForMsg(data.getWorkingTime(),"h");
        holder.toBeWorkTime.setText(timeAry1[0]);
        holder.workTime.setText(timeAry2[0]);
        holder.toBeWorkTimeUnit.setText(timeAry1[1]);
        holder.workTimeUnit.setText(timeAry2[1]);
    }

    @Override
    public int getItemCount() {
        return datas == null?0:datas.size();
    }

    /**
     * Views are found in field initialisers, which run after the BaseViewHolder constructor has
     * received itemView.
     */
    public class ViewHorld extends BaseViewHolder{
        TextView processTypes = getView(R.id.item_MasHomeLineLoad_ProcessTypes);
        TextView taskNum = getView(R.id.item_MasHomeLineLoad_taskNum);
        TextView toBeWorkTime = getView(R.id.item_MasHomeLineLoad_ToBeWorkTime);
        TextView workTime = getView(R.id.item_MasHomeLineLoad_WorkTime);
        TextView toBeWorkTimeUnit = getView(R.id.item_MasHomeLineLoad_ToBeWorkTimeUnit);
        TextView workTimeUnit = getView(R.id.item_MasHomeLineLoad_WorkTimeUnit);
        public ViewHorld(@NonNull View itemView) {
            super(itemView);
        }
    }
}
