/*
 * Shows the process steps of a batch as single-choice rows. Each row is a CheckBox labelled with
 * the process name, plus notes, estimated time with a unit suffix, and planned time. The chosen
 * step is kept in seleData and matched by schedule plan id on every bind, so the check mark
 * follows the plan id, not the row position. Switching from one chosen step to a different one
 * calls processInfoAdapterOnick on the owning ForceIncomeMaterialActivity before the list redraws.
 * setDatas does not notify.
 */
package com.renvibex.moldyun.main.tooling.dao;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.tooling.bean.BeanPlanListByBatchIdALS;
import com.renvibex.moldyun.main.tooling.ui.make.ForceIncomeMaterialActivity;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.util.List;

public class FIMProcessInfoAdapter extends RecyclerView.Adapter<FIMProcessInfoAdapter.ViewHorld> {
    private ForceIncomeMaterialActivity mCxt;
    private List<BeanPlanListByBatchIdALS.DataBean> datas;//工序数据数组
    /**
     * Currently selected step; null until the first tap or a setSeleData call.
     */
    private BeanPlanListByBatchIdALS.DataBean seleData;
    private String timeUint;

    public void setDatas(List<BeanPlanListByBatchIdALS.DataBean> datas) {
        this.datas = datas;
    }

    public BeanPlanListByBatchIdALS.DataBean getSeleData() {
        return seleData;
    }

    public void setSeleData(BeanPlanListByBatchIdALS.DataBean seleData) {
        this.seleData = seleData;
    }

    public List<BeanPlanListByBatchIdALS.DataBean> getDatas() {
        return datas;
    }

    /**
     * timeUint is appended unchanged after each estimated time, e.g. "30" plus the unit text.
     */
    public FIMProcessInfoAdapter(ForceIncomeMaterialActivity mCxt,String timeUint) {
        this.mCxt = mCxt;
        this.timeUint=timeUint;
    }

    @Override
    public ViewHorld onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHorld(LayoutInflater.from(mCxt).inflate(R.layout.item_mf_fim_process_info_layout, null, false));
    }

    @Override
    public void onBindViewHolder(ViewHorld holder, int position) {
        BeanPlanListByBatchIdALS.DataBean bean = datas.get(position);
        holder.ckName.setText(StringUtil.removeStrNull(bean.getProcessName()));
        holder.content.setText(StringUtil.removeStrNull(bean.getSchNotes()));
        holder.estTime.setText(StringUtil.removeStrNull(bean.getProcessTime())+timeUint);
        holder.planTime.setText(StringUtil.removeStrNull(bean.getPlanTime()));

        // A row is checked only when its plan id matches the selected bean's; with no selection,
        // this step is skipped.
        if (StringUtil.isNotNUllEmpty(seleData))
            holder.ckName.setChecked(seleData.getSchPlanId()==bean.getSchPlanId());

        holder.ckName.setOnClickListener(view -> {
            // Example: with step 5 selected, tapping step 7 stores 7 and tells the activity. The
            // first ever tap, or tapping 5 again, only stores the bean without the callback.
            if (StringUtil.isNotNUllEmpty(this.seleData)&& this.seleData.getSchPlanId() != bean.getSchPlanId()) {
                this.seleData = bean;
                mCxt.processInfoAdapterOnick();
            } else this.seleData = bean;

            // A full refresh is what unchecks the previously selected row, since every rebind
            // works out the checked state again.
            notifyDataSetChanged();
        });

        holder.processRoot.setOnClickListener(view -> {
            // A tap anywhere in the row is routed through the checkbox's click, so both paths run
            // the same selection logic.
            holder.ckName.performClick();
        });

    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }


    /**
     * Field initialisers run after super(itemView) returns, so getView already has the item view
     * to search.
     */
    public class ViewHorld extends BaseViewHolder {
        LinearLayout processRoot = (LinearLayout) getView(R.id.item_fim_processInfo_process);
        CheckBox ckName = (CheckBox) getView(R.id.item_fim_processInfo_processName);
        TextView content = (TextView) getView(R.id.item_fim_processInfo_processContent);
        TextView estTime = (TextView) getView(R.id.item_fim_processInfo_estimatedTime);
        TextView planTime = (TextView) getView(R.id.item_fim_processInfo_planTime);

        public ViewHorld(View itemView) {
            super(itemView);
        }
    }

}
