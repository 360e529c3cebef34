/*
 * Lists scheduled tasks with a checkbox each, so the user can select tasks whose status code
 * matches MfEnum.ArrangeTaskStatus.已排配. setUnitTime and setSummaryEsTimeMap feed the bind step.
 * The map, keyed by the machine id as a string, gives each machine's summed estimated time, which
 * drives a load bar as a share of 24. Row and checkbox taps share one toggle path that updates
 * seleDatas and then fires the optional callBack.
 */
package com.renvibex.moldyun.main.tooling.dao;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.tooling.bean.BeanScheduledTaskALS;
import com.renvibex.moldyun.main.tooling.ui.make.ScheduledTaskActivity;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.callback.NormalOnClickCallBack;
import com.renvibex.moldyun.utils.enumUtils.MfEnum;
import com.renvibex.moldyun.view.customview.MultiStateBarView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * description: ScheduledTaskAdapter
 */
public class ScheduledTaskAdapter extends RecyclerView.Adapter<ScheduledTaskAdapter.ViewHorld> {

    private ScheduledTaskActivity mCxt;
    private List<BeanScheduledTaskALS.DataBean> seleDatas;
    private List<BeanScheduledTaskALS.DataBean> datas;
    private String unitTime;
    private NormalOnClickCallBack callBack;

    public void setUnitTime(String unitTime) {
        this.unitTime = unitTime;
    }

    public void setSummaryEsTimeMap(Map<String, Double> summaryEsTimeMap) {
        this.summaryEsTimeMap = summaryEsTimeMap;
    }

    public void setCallBack(NormalOnClickCallBack callBack) {
        this.callBack = callBack;
    }

    private Map<String,Double> summaryEsTimeMap;
    public List<BeanScheduledTaskALS.DataBean> getSeleDatas() {
        return seleDatas;
    }

    /**
     * datas stays null until setDatas is called; getItemCount returns 0 until then.
     */
    public ScheduledTaskAdapter(ScheduledTaskActivity mCxt) {
        this.mCxt = mCxt;
        seleDatas=new ArrayList<>();
    }

    /**
     * Stores the caller's list itself, so later changes to it show up after a refresh. With
     * isClearSeleDatas false, earlier selections are kept and still match rows whose beans are
     * equal.
     */
    public void setDatas(List<BeanScheduledTaskALS.DataBean> datas, boolean isClearSeleDatas) {
        this.datas = datas;
        if(!isClearSeleDatas){return;}
        if(seleDatas==null){
            seleDatas=new ArrayList<>();
        }else {
            seleDatas.clear();
        }
    }

    @Override
    public ViewHorld onCreateViewHolder( ViewGroup parent, int viewType) {
        return new ViewHorld(LayoutInflater.from(mCxt).inflate(R.layout.item_mf_scheduled_task_layout,null,false));
    }

    @Override
    public void onBindViewHolder( ViewHorld holder, int position) {
        final BeanScheduledTaskALS.DataBean bean=datas.get(position);
        holder.partName.setText(bean.getWorkpieceJobName());
        holder.ck.setChecked(seleDatas.contains(bean));
        // Tasks with any other status code show a disabled checkbox and cannot be selected.
        holder.ck.setEnabled(bean.getToolingStatus()==MfEnum.ArrangeTaskStatus.已排配.getCode());

        // unitTime must be set before binding, because String.replace throws on a null
        // replacement.
        holder.estTimeT.setText(holder.estTimeT.getText().toString().replace("MDB_HintMark",unitTime));
        holder.machineName.setText(StringUtil.removeStrNull(bean.getMachineName()));

        holder.loadBar.hasStartEndRoundBar(true);
        holder.loadBar.setOneColor(Color.parseColor(AppUtil.getRessString(R.color.text_green)));
        if(summaryEsTimeMap!=null && summaryEsTimeMap.get(""+bean.getMachineId())!=null){
            // Load is the machine's summed time divided by 24, so 12.0 for that machine gives a
            // bar at 0.5.
            float loadValue=BigDecimalUtils.divide(summaryEsTimeMap.get(""+bean.getMachineId()).doubleValue(),24.0).floatValue();
            holder.loadBar.startAnim(loadValue,true);
        }else {
            holder.loadBar.startAnim(0f,false);
        }

        // When the map is missing or has no entry for the machine, null is handed to
        // removeDoubleNull.
        holder.loadNum.setText(""+StringUtil.removeDoubleNull(summaryEsTimeMap!=null?summaryEsTimeMap.get(""+bean.getMachineId()):null));
        holder.estTime.setText(""+StringUtil.removeDoubleNull(bean.getEstimateTime()));
        holder.requiredTime.setText(StringUtil.dateFormattingCorrection(bean.getPlanEndTime(), DateUtils.timeformatYMdHm));

        // A row tap goes through the checkbox so both share the enable check and toggle below.
        holder.root.setOnClickListener(view -> {
            holder.ck.performClick();
        });

        holder.ck.setOnClickListener(view -> {
            // performClick on a CheckBox toggles it and runs this listener even when disabled, so
            // the check state is put back from seleDatas here.
            if(!holder.ck.isEnabled()){
                holder.ck.setChecked(seleDatas.contains(bean));
                return;
            }
            if(seleDatas.contains(bean)){
                seleDatas.remove(bean);
            }else {
                seleDatas.add(bean);
            }
            holder.ck.setChecked(seleDatas.contains(bean));
            if(callBack!=null){
                callBack.onClick();
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas!=null?datas.size():0;
    }

    public class ViewHorld extends RecyclerView.ViewHolder {

        LinearLayout root;
        CheckBox ck;
        TextView partName;
        TextView machineName;
        MultiStateBarView loadBar;
        TextView loadNum;
        TextView estTime;
        TextView estTimeT;
        TextView requiredTime;

        public ViewHorld(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.item_mf_scheduledTask_root);
            ck = itemView.findViewById(R.id.item_mf_scheduledTask_ck);
            partName = itemView.findViewById(R.id.item_mf_scheduledTask_partName);
            machineName = itemView.findViewById(R.id.item_mf_scheduledTask_machineName);
            loadBar = itemView.findViewById(R.id.item_mf_scheduledTask_loadbar);
            loadNum = itemView.findViewById(R.id.item_mf_scheduledTask_loadNum);
            estTime = itemView.findViewById(R.id.item_mf_scheduledTask_estTime);
            estTimeT = itemView.findViewById(R.id.item_mf_scheduledTask_estTimeT);
            requiredTime = itemView.findViewById(R.id.item_mf_scheduledTask_requiredTime);
        }
    }
}
