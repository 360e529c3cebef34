/*
 * Lists task records as numbered rows, each labelled from its 1-based position and showing the
 * record name. A click on any row fires one shared callback that does not say which row was
 * clicked.
 */
package com.renvibex.moldyun.main.mas.dao;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.mas.bean.BeanMachineStausALS;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.callback.NormalOnClickCallBack;

import java.util.List;

public class MachineStatusTaskItemAdapter extends RecyclerView.Adapter<MachineStatusTaskItemAdapter.ViewHolder>{

    private List<BeanMachineStausALS.TaskData> datas;
    private Activity mCxt;
    /**
     * Optional; while it is null, row clicks do nothing.
     */
    private NormalOnClickCallBack callBack;

    public void setCallBack(NormalOnClickCallBack callBack) {
        this.callBack = callBack;
    }

    public MachineStatusTaskItemAdapter(Activity cxt) {
        mCxt = cxt;
    }

    public void setDatas(List<BeanMachineStausALS.TaskData> datas) {
        this.datas = datas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mCxt).inflate(R.layout.item_mas_machine_status_task_item_layout, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BeanMachineStausALS.TaskData data = datas.get(position);
        // The label counts from 1, so position 0 reads "任务1：".
        holder.taskT.setText("任务"+(position+1)+"：");
        // A null entry in the list is allowed and shows empty text instead of failing.
        if (data != null ) {
            holder.task.setText(StringUtil.removeStrNull(data.getRecordName()));
        } else {
            holder.task.setText("");
        }
        // The callback field is read at click time, so a callback set after binding still takes
        // effect.
        holder.view.setOnClickListener(view -> {
            if (callBack != null) {
                callBack.onClick();
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas == null?0:datas.size();
    }

    public class ViewHolder extends BaseViewHolder{

        TextView task;
        TextView taskT;
        View view;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The whole item view is kept so the entire row reacts to clicks.
            view = itemView;
            task = getView(R.id.item_MachineStatus_taskItem);
            taskT = getView(R.id.item_MachineStatus_taskItemT);
        }
    }
}
