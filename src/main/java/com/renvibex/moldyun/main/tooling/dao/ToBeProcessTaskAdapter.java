/*
 * Lists tasks waiting to be processed, each with an image, order, batch, customer, status, CAM
 * status, content and priority, and keeps a multi-selection in seleDatas. machineId splits the
 * rows: rows already arranged on that machine get a disabled checkbox and ignore taps, and the
 * rest are gathered into waitSeleDatas when data is set with clearing. Tapping an enabled row
 * toggles its selection and fires the callback, and a second checkbox per row shows or hides an
 * extra section. setMachineId must come before setDatas with clearing, because the split is
 * computed there and checked again on each bind.
 */
package com.renvibex.moldyun.main.tooling.dao;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.main.service.ConnectService;
import com.renvibex.moldyun.main.tooling.bean.BeanTobeProcessTaskALS;
import com.renvibex.moldyun.main.tooling.ui.make.TaskToBeProcessedActivity;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.callback.NormalOnClickCallBack;
import com.renvibex.moldyun.utils.enumUtils.MfEnum;
import com.renvibex.moldyun.utils.enumUtils.PublicEnum;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class ToBeProcessTaskAdapter extends RecyclerView.Adapter<ToBeProcessTaskAdapter.ViewHorld> {
    private TaskToBeProcessedActivity mCxt;
    private NormalOnClickCallBack callBack;
    private List<BeanTobeProcessTaskALS.DataBean> datas;
    /**
     * Not created by the constructor but by the first setDatas call with isClearSeleData true,
     * which must come before any row binds, since binding calls contains on it.
     */
    private List<BeanTobeProcessTaskALS.DataBean> seleDatas;
    //待排程的
    private List<BeanTobeProcessTaskALS.DataBean> waitSeleDatas;

    /**
     * Hands out the live list of rows not arranged on machineId; it is rebuilt only when setDatas
     * clears.
     */
    public List<BeanTobeProcessTaskALS.DataBean> getWaitSeleDatas() {
        return waitSeleDatas;
    }

    /**
     * Stays 0 until setMachineId, so until then only rows whose arranged machine id is 0 count as
     * already on it.
     */
    private long machineId;

    public void setMachineId(long machineId) {
        this.machineId = machineId;
    }

    public void setCallBack(NormalOnClickCallBack callBack) {
        this.callBack = callBack;
    }

    public ToBeProcessTaskAdapter(TaskToBeProcessedActivity context) {
        mCxt = context;
        waitSeleDatas = new ArrayList<>();

    }

    public List<BeanTobeProcessTaskALS.DataBean> getSeleDatas() {
        return seleDatas;
    }

    /**
     * With machineId 7 and rows arranged on 7, 3 and 0, clearing leaves the 3 and 0 rows in
     * waitSeleDatas; with null data both lists end empty, and without clearing both lists keep
     * their old contents.
     */
    public void setDatas(List<BeanTobeProcessTaskALS.DataBean> datas, boolean isClearSeleData) {
        this.datas = datas;
        if (isClearSeleData) {
            if (seleDatas == null) seleDatas = new ArrayList<>();
            else seleDatas.clear();
            waitSeleDatas.clear();
            if (datas == null) return;
            for (BeanTobeProcessTaskALS.DataBean data : datas) {
                if (data.getArrangeMachineId() != machineId) {
                    waitSeleDatas.add(data);
                }
            }
        }
    }

    @NonNull
    @Override
    public ViewHorld onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHorld(LayoutInflater.from(mCxt).inflate(R.layout.item_mf_tobe_process_task_layout, (ViewGroup) null, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHorld holder, int position) {
        BeanTobeProcessTaskALS.DataBean dataBean = datas.get(position);
        //部件名称
        holder.partName.setText(dataBean.getWorkpieceJobName());
        // Reset on every bind so a reused holder doesn't keep another row's tick.
        holder.ck.setChecked(seleDatas.contains(dataBean));
        // Rows already on this machine get a disabled box, and the click guard below reads this
        // same state.
        holder.ck.setEnabled(dataBean.getArrangeMachineId() != machineId);
        //部件图片
        String url = ConnectService.getFileUrl(mCxt, URL_M4.CmmReportDownFile_URL(),
                dataBean.getPrtImgFileId());
        // Unlike the arrangement list, the part image file id is passed to the URL builder as is.
        PicassoaddHeader.with(mCxt).load(url).error(R.mipmap.logo_square).config(Bitmap.Config.RGB_565).into(holder.image);
        //制令号
        holder.workOrder.setText(StringUtil.removeStrNull(dataBean.getWorkOrderNo()));
        //批次
        holder.batch.setText(StringUtil.removeStrNull(dataBean.getBatchName()));
        //客户
        holder.customer.setText(StringUtil.removeStrNull(dataBean.getTerminalCustomerName()));
        //部件状态
        holder.processStatus.setText(MfEnum.MfWorkpieceStatus.getMfWorkpieceStatus(dataBean.getWorkpieceStatus()).getName());
        //CAM状态
        holder.camStatus.setText(PublicEnum.CAMStatus.getCAMStatus(dataBean.getCamStatus()).getStatus());
        //加工内容
        holder.processContent.setText(StringUtil.removeStrNull(dataBean.getSchNotes()));
        //优先等级
        holder.priorityLevel.setText(StringUtil.removeStrNull(dataBean.getLevelName()));
        // Parsed only when a colour is present; otherwise transparent so a reused holder drops the
        // previous row's colour.
        if (StringUtil.isNotNUllEmpty(dataBean.getLevelColor())) {
            holder.priorityLevelColor.setBackgroundColor(Color.parseColor(dataBean.getLevelColor()));
        } else {
            holder.priorityLevelColor.setBackgroundColor(Color.TRANSPARENT);
        }
        holder.root.setOnClickListener(v -> {
            // The enabled state was set from machineId during binding, so taps on rows already on
            // this machine do nothing.
            if (!holder.ck.isEnabled()) return;
            //部件列表
            if (seleDatas.contains(dataBean)) {
                seleDatas.remove(dataBean);
            } else {
                seleDatas.add(dataBean);
            }
            holder.ck.setChecked(seleDatas.contains(dataBean));
            if (callBack != null) callBack.onClick();
        });
        // Binding never sets the section's visibility; only this click changes it, following the
        // checkbox's checked state.
        holder.hiddenRootCk.setOnClickListener((v) -> {
            holder.hiddenRoot.setVisibility(holder.hiddenRootCk.isChecked() ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    public int getItemCount() {

        // A null list shows as empty.
        return datas != null ? datas.size() : 0;
    }

    public class ViewHorld extends RecyclerView.ViewHolder {
        LinearLayout root;
        CheckBox ck;
        RoundImageView image;
        TextView partName, workOrder, batch, customer, priorityLevel;
        View priorityLevelColor;
        TextView processStatus, camStatus, processContent;
        LinearLayout hiddenRoot;
        CheckBox hiddenRootCk;

        public ViewHorld(@NonNull View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.item_mf_tobeProcessTask_root);
            ck = itemView.findViewById(R.id.item_mf_tobeProcessTask_ck);
            image = itemView.findViewById(R.id.item_mf_tobeProcessTask_img);
            partName = itemView.findViewById(R.id.item_mf_tobeProcessTask_partName);
            workOrder = itemView.findViewById(R.id.item_mf_tobeProcessTask_workOrder);
            batch = itemView.findViewById(R.id.item_mf_tobeProcessTask_batch);
            customer = itemView.findViewById(R.id.item_mf_tobeProcessTask_customer);
            priorityLevel = itemView.findViewById(R.id.item_mf_tobeProcessTask_priorityLevel);
            priorityLevelColor = itemView.findViewById(R.id.item_mf_tobeProcessTask_priorityLevelColor);
            processStatus = itemView.findViewById(R.id.item_mf_tobeProcessTask_processStatus);
            camStatus = itemView.findViewById(R.id.item_mf_tobeProcessTask_camStatus);
            processContent = itemView.findViewById(R.id.item_mf_tobeProcessTask_processContent);
            hiddenRoot = itemView.findViewById(R.id.item_mf_tobeProcessTask_hiddenRoot);
            hiddenRootCk = itemView.findViewById(R.id.item_mf_tobeProcessTask_hiddenRoot_ck);
        }
    }
}
