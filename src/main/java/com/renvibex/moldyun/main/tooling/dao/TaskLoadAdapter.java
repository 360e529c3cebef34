/*
 * Shows read-only load rows, each naming who or what a task is assigned to, its task count and its
 * total estimated hours, with totals above 24 in red. There is no selection or click handling, and
 * setDatas swaps the list without notifying it.
 */
package com.renvibex.moldyun.main.tooling.dao;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.tooling.bean.BeanTaskLoadALS;
import com.renvibex.moldyun.main.tooling.ui.make.TaskLoadActivity;
import com.renvibex.moldyun.utils.Tools.AppUtil;

import java.util.List;

public class TaskLoadAdapter extends RecyclerView.Adapter<TaskLoadAdapter.ViewHorld> {
    /**
     * Typed as the activity and used only as the context for inflation.
     */
    private TaskLoadActivity mCxt;
    private List<BeanTaskLoadALS.DataBean> datas;

    public TaskLoadAdapter(TaskLoadActivity context) {
        mCxt = context;

    }


    public void setDatas(List<BeanTaskLoadALS.DataBean> datas) {
        this.datas = datas;
    }

    @NonNull
    @Override
    public ViewHorld onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHorld(LayoutInflater.from(mCxt).inflate(R.layout.item_mf_task_load_layout, (ViewGroup) null, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHorld holder, int position) {
        BeanTaskLoadALS.DataBean dataBean = datas.get(position);
        // A nonzero recipient user id picks the recipient title; zero falls back to the
        // arranged-machine title.
        if (dataBean.getRecipientUserId() != 0)
            holder.objectTitle.setText(AppUtil.getRessString(R.string.mf_recipient));
        else
            holder.objectTitle.setText(AppUtil.getRessString(R.string.mf_ArrangeMachine));
        holder.objectName.setText(dataBean.getObjectName());
        holder.taskNum.setText(dataBean.getQuantity() + "");
        holder.loadNum.setText(dataBean.getTotalEstimateTime() + "h");
        // The test is strictly greater than 24, so 24 stays green and 24.5 turns red; the chosen
        // colour resource goes through getRessString and then Color.parseColor.
        holder.loadNum.setTextColor(Color.parseColor(AppUtil.getRessString(dataBean.getTotalEstimateTime() > 24 ? R.color.text_red : R.color.text_green)));
    }

    @Override
    public int getItemCount() {

        // A null list shows as empty.
        return datas != null ? datas.size() : 0;
    }

    public class ViewHorld extends RecyclerView.ViewHolder {
        TextView objectName, objectTitle, taskNum, loadNum;

        public ViewHorld(@NonNull View itemView) {
            super(itemView);
            objectName = itemView.findViewById(R.id.item_mf_taskLoad_objectName);
            objectTitle = itemView.findViewById(R.id.item_mf_taskLoad_objectTitle);
            taskNum = itemView.findViewById(R.id.item_mf_taskLoad_taskNum);
            loadNum = itemView.findViewById(R.id.item_mf_taskLoad_loadNum);
        }
    }

}
