/*
 * Lists machine jobs with part name, work order and CAM status text, a check box and a
 * bound-marker icon. The box is checked for any entry not found in bingJobDatas, the icon shows
 * when the entry's job id is in jobIdSet, and tapping the row forwards the entry to the callback
 * only while its box is checked. These collections are read at bind time, so they must be set
 * before the list is drawn or the list refreshed afterwards.
 */
package com.renvibex.moldyun.main.tooling.dao;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.tooling.bean.BeanMachineTaskALS;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.callback.OnClickWithParamCallBack;
import com.renvibex.moldyun.utils.enumUtils.PublicEnum;

import java.util.List;
import java.util.Set;

public class MachineTaskAdapter extends RecyclerView.Adapter<MachineTaskAdapter.ViewHorld> {

    private Context mCxt;

    private List<BeanMachineTaskALS.DataBeanX.ArrangeJobInfoListBean> datas;

    /**
     * Job ids held as text; each entry's getWorkpieceJobId() is turned into a string before
     * lookup, so an id of 42 matches "42".
     */
    private Set<String> jobIdSet;

    public void setJobIdSet(Set<String> jobIdSet) {
        this.jobIdSet = jobIdSet;
    }

    public void setParamCallBack(OnClickWithParamCallBack paramCallBack) {
        this.paramCallBack = paramCallBack;
    }

    private OnClickWithParamCallBack paramCallBack;

    public void setBingJobDatas(List<BeanMachineTaskALS.DataBeanX.BindJobListBean> bingJobDatas) {
        this.bingJobDatas = bingJobDatas;
    }

    private List<BeanMachineTaskALS.DataBeanX.BindJobListBean> bingJobDatas;

    public MachineTaskAdapter(Context mCxt) {
        this.mCxt = mCxt;
    }

    public void setDatas(List<BeanMachineTaskALS.DataBeanX.ArrangeJobInfoListBean> datas) {
        this.datas = datas;
    }

    @NonNull
    @Override
    public ViewHorld onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHorld(LayoutInflater.from(mCxt).inflate(R.layout.item_mf_machine_task_layout, null, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHorld horld, int i) {
        BeanMachineTaskALS.DataBeanX.ArrangeJobInfoListBean bean = datas.get(i);
        // A null bingJobDatas checks every box; otherwise the lookup depends on equals between the
        // job entry and the bound-job beans.
        horld.ck.setChecked(bingJobDatas == null || !bingJobDatas.contains(bean));
        // Example: name "A" with batch "B1" shows "A(B1)"; an empty or null batch adds nothing.
        horld.partName.setText(StringUtil.removeStrNull(bean.getWorkpieceJobName()) + (StringUtil.isNotNUllEmpty(bean.getBatchName()) ? "(" + bean.getBatchName() + ")" : ""));
        horld.workOrder.setText(StringUtil.removeStrNull(bean.getWorkOrderNo()));
        // The CAM status code is mapped through PublicEnum.CAMStatus, and that constant's status
        // text is shown.
        horld.camStatus.setText(PublicEnum.CAMStatus.getCAMStatus(bean.getCamStatus()).getStatus());
        // 是否已绑定
        if (jobIdSet != null && jobIdSet.size() > 0) {
            horld.status.setVisibility(jobIdSet.contains(bean.getWorkpieceJobId() + "") ? View.VISIBLE : View.GONE);
        } else {
            // A null or empty set hides the icon on every row.
            horld.status.setVisibility(View.GONE);
        }
        // 事件
        horld.itemView.setOnClickListener((view) -> {
            // Reads the box's current state, so toggling the CheckBox changes whether later row
            // taps reach the callback, which receives 0, the entry and a null holder.
            if (horld.ck.isChecked()) {
                if (paramCallBack != null) paramCallBack.onClick(0, bean, null);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    protected class ViewHorld extends BaseViewHolder {

        protected CheckBox ck;
        // 零件名称
        protected TextView partName;
        // 生产工单号
        protected TextView workOrder;
        // CAM进度
        protected TextView camStatus;
        // 绑定状态
        protected ImageView status;

        public ViewHorld(@NonNull View itemView) {
            super(itemView);
            ck = getView(R.id.item_mf_machineTask_ck);
            partName = getView(R.id.item_mf_machineTask_partName);
            workOrder = getView(R.id.item_mf_machineTask_workOrder);
            camStatus = getView(R.id.item_mf_machineTask_camStatus);
            status = getView(R.id.item_mf_machineTask_status);
        }
    }
}
