/*
 * Shows work report items in a list. Each row has start-work and complete-work buttons, an
 * expandable details section with a horizontal file strip, and a checkbox for batch selection.
 * setStatus must run before setDatas, because setDatas uses the stored send and working status to
 * mark each item operable and to rebuild waitDatas from those items. Binding reads the item's
 * operable flag to decide which buttons and times show, and reads seleDatas and expandedDatas to
 * restore each row's selection and expansion. Every user action goes out through one
 * OnClickWithParamCallBack, tagged with one of the public Click codes.
 */
package com.renvibex.moldyun.main.cmmp.dao;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.cmmp.bean.BeanReportWorkInfoALS;
import com.renvibex.moldyun.main.cmmp.ui.OtsReportWorkDetailActivity;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.common.dao.FileAdapter;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.callback.OnClickWithParamCallBack;
import com.renvibex.moldyun.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class WorkReportInfoAdapter extends RecyclerView.Adapter<WorkReportInfoAdapter.ViewHorld> {
    private boolean isBatchOp = false;
    /**
     * datas is the shown list as the caller gave it. waitDatas holds the items that setDatas
     * marked operable. seleDatas holds the rows checked in batch mode and is emptied whenever
     * batch mode is switched.
     */
    private List<BeanReportWorkInfoALS.DataBean> datas, waitDatas, seleDatas;
    private OtsReportWorkDetailActivity mCxt;
    private OnClickWithParamCallBack clickWithParamCallBack;
    /**
     * Only the expand checkbox listener adds to or removes from this list; onBindViewHolder reads
     * it to restore each row's expanded state.
     */
    private final List<BeanReportWorkInfoALS.DataBean> expandedDatas = new ArrayList<>();


    /**
     * Codes passed as the first argument of the callback so one listener can tell actions apart;
     * ClickFile and openHintView also pass the row's holder, while ClickSele passes neither item
     * nor holder.
     */
    public int ClickStartWork = 1, ClickEndWork = 2, ClickFile = 3, ClickSele = 4,openHintView=5;

    private int sendStatus;
    private int workingStatus;

    /**
     * Only setDatas reads these, so a status change affects items only at the next setDatas call,
     * not items already marked.
     */
    public void setStatus(int sendStatus, int workingStatus) {
        this.sendStatus = sendStatus;
        this.workingStatus = workingStatus;
    }

    public void setClickWithParamCallBack(OnClickWithParamCallBack clickWithParamCallBack) {
        this.clickWithParamCallBack = clickWithParamCallBack;
    }

    public WorkReportInfoAdapter(OtsReportWorkDetailActivity cxt) {
        this.mCxt = cxt;
        seleDatas = new ArrayList<>();
        waitDatas = new ArrayList<>();
    }

    public boolean isBatchOp() {
        return isBatchOp;
    }

    /**
     * Switching mode in either direction drops the current selection; the list is not redrawn
     * here, so the checkboxes change only on the next bind.
     */
    public void setBatchOp(boolean batchOp) {
        isBatchOp = batchOp;
        if (seleDatas != null)
            seleDatas.clear();
    }

    public List<BeanReportWorkInfoALS.DataBean> getWaitDatas() {
        return waitDatas;
    }

    public List<BeanReportWorkInfoALS.DataBean> getSeleDatas() {
        return seleDatas;
    }

    /**
     * Keeps the given list as is and recomputes each item's operable flag; it does not notify the
     * RecyclerView itself.
     */
    public void setDatas(List<BeanReportWorkInfoALS.DataBean> datas) {
        this.datas = datas;
        if (waitDatas != null)
            waitDatas.clear();
        //发送状态为0或1时，未完成加工且未派送的条目可以操作
        for (BeanReportWorkInfoALS.DataBean item : datas) {
            // An item is operable only when sendStatus is 0 or 1, workingStatus is not 2, it lacks
            // at least one of the start and end working times, and it has no send date. For
            // example, sendStatus 1, workingStatus 0, a start time, no end time and no send date
            // gives true; the same item with sendStatus 2, or with a send date, gives false.
            if (sendStatus == 0 || sendStatus == 1) {
                if (workingStatus == 2 || (StringUtil.isNotNUllEmpty(item.getStartWorkingTime()) && StringUtil.isNotNUllEmpty(item.getEndWorkingTime()))
                        || StringUtil.isNotNUllEmpty(item.getSendDate()))
                    item.setOpSele(false);
                else
                    item.setOpSele(true);

            } else
                item.setOpSele(false);
            // waitDatas therefore ends up holding exactly the operable items, in list order.
            if (item.isOpSele())
                waitDatas.add(item);
        }
    }

    @NonNull
    @Override
    public ViewHorld onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHorld(LayoutInflater.from(mCxt).inflate(R.layout.item_cmmp_work_report_info_layout, null, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHorld holder, int position) {
        BeanReportWorkInfoALS.DataBean data = datas.get(position);

        holder.workPiece.setText(StringUtil.removeStrNull(data.getWorkpieceName()));

        holder.requiredDate.setText(StringUtil.dateFormattingCorrection(data.getRequiredDate(), DateUtils.timeformatYMdHm));

        holder.receiveDate.setText(StringUtil.dateFormattingCorrection(data.getReceiveTime(), DateUtils.timeformatYMdHm));

        holder.startWorkTime.setText(StringUtil.dateFormattingCorrection(data.getStartWorkingTime(), DateUtils.timeformatYMdHm));

        holder.endWorkTime.setText(StringUtil.dateFormattingCorrection(data.getEndWorkingTime(), DateUtils.timeformatYMdHm));

        holder.deliveryTime.setText(StringUtil.dateFormattingCorrection(data.getSendDate(), DateUtils.timeformatYMdHm));

        // A new FileAdapter is built on every bind so a recycled strip shows only this item's
        // files, capped at the activity's maxFileNum.
        holder.mFileAdapter = new FileAdapter(mCxt, data.getDcFileDataList());
        holder.mFileAdapter.setMaxNum(mCxt.maxFileNum);
        GridLayoutManager mLayoutManager = new GridLayoutManager(mCxt, 1, RecyclerView.HORIZONTAL, false);
        holder.mRvfiles.setLayoutManager(mLayoutManager);
        holder.mRvfiles.setAdapter(holder.mFileAdapter);
        holder.mFileAdapter.notifyDataSetChanged();
        // Stores the tapped file position on the item before reporting, so the receiver can read
        // it from the item passed with ClickFile.
        holder.mFileAdapter.setListener((postion, flag) -> {
            data.setOnickFilePos(postion);
            if (clickWithParamCallBack != null)
                clickWithParamCallBack.onClick(ClickFile, data, holder);
        });


        // The checkbox shows only in batch mode and is disabled for items that are not operable;
        // its checked state comes from seleDatas, not from the recycled view.
        holder.seleCk.setVisibility(isBatchOp ? View.VISIBLE : View.GONE);
        holder.seleCk.setEnabled(data.isOpSele());
        holder.seleCk.setChecked(seleDatas.contains(data));
        // The expanded state comes from expandedDatas, not from the reused view, so a recycled row
        // does not show another item's expansion.
        holder.showCk.setChecked(expandedDatas.contains(data));
        holder.requiredAndReceive.setVisibility(holder.showCk.isChecked() ? View.VISIBLE : View.GONE);
        holder.deliveryTimeRoot.setVisibility(holder.showCk.isChecked() ? View.VISIBLE : View.GONE);
        holder.mRvfiles.setVisibility(holder.showCk.isChecked() ? View.VISIBLE : View.GONE);


        //可以操作 并且没有开始加工时间 显示开始加工按钮
        holder.startWorkOp.setVisibility(data.isOpSele() && !StringUtil.isNotNUllEmpty(data.getStartWorkingTime()) ? View.VISIBLE : View.GONE);

        // The complete-work button shows only for an operable item that has a start time but no
        // end time, so at most one of the two buttons shows. For an operable item with a start
        // time and no end time, the start button is gone and the start time shown, while the
        // complete button is shown and the complete time hidden.
        holder.endWorkOp.setVisibility(data.isOpSele() && StringUtil.isNotNUllEmpty(data.getStartWorkingTime()) && !StringUtil.isNotNUllEmpty(data.getEndWorkingTime()) ? View.VISIBLE : View.GONE);

        //开始加工时间  可以操作显示按钮  不显示时间
        holder.startWorkTime.setVisibility(data.isOpSele() && holder.startWorkOp.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);

        //完成时间同理
        holder.endWorkTime.setVisibility(data.isOpSele() && holder.endWorkOp.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);

        // expandedDatas is updated before the sections are toggled so a later rebind keeps the
        // same state; the open-hint callback fires only on expanding, not on collapsing.
        holder.showCk.setOnClickListener(view -> {
            if (holder.showCk.isChecked()) {
                if (!expandedDatas.contains(data))
                    expandedDatas.add(data);
            } else
                expandedDatas.remove(data);
            holder.requiredAndReceive.setVisibility(holder.showCk.isChecked() ? View.VISIBLE : View.GONE);
            holder.deliveryTimeRoot.setVisibility(holder.showCk.isChecked() ? View.VISIBLE : View.GONE);
            holder.mRvfiles.setVisibility(holder.showCk.isChecked() ? View.VISIBLE : View.GONE);
            if (holder.showCk.isChecked()&&clickWithParamCallBack != null){
                clickWithParamCallBack.onClick(openHintView, data, holder);
            }
        });

        // The contains checks keep seleDatas free of duplicates. The selection callback carries no
        // item, so the receiver reads getSeleDatas to learn the new selection.
        holder.seleCk.setOnClickListener(view -> {
            if (holder.seleCk.isChecked()) {
                if (!seleDatas.contains(data))
                    seleDatas.add(data);
            } else {
                if (seleDatas.contains(data))
                    seleDatas.remove(data);
            }
            if (clickWithParamCallBack != null)
                clickWithParamCallBack.onClick(ClickSele, null, null);
        });

        // These buttons only report the item; the adapter itself sets no working times.
        holder.startWorkOp.setOnClickListener(view -> {
            if (clickWithParamCallBack != null)
                clickWithParamCallBack.onClick(ClickStartWork, data, null);
        });
        holder.endWorkOp.setOnClickListener(view -> {
            if (clickWithParamCallBack != null)
                clickWithParamCallBack.onClick(ClickEndWork, data, null);
        });


    }

    @Override
    public int getItemCount() {
        // Before any setDatas call the list counts as zero rows.
        return datas == null ? 0 : datas.size();
    }

    /**
     * Finds each child view by id once, through the base holder's getView, when the holder is
     * created; onBindViewHolder only fills and toggles them.
     */
    public class ViewHorld extends BaseViewHolder {
        public FileAdapter mFileAdapter;
        CheckBox seleCk, showCk;
        TextView workPiece, receiveDate, requiredDate, startWorkTime, endWorkTime, startWorkOp, endWorkOp, deliveryTime;
        LinearLayout requiredAndReceive, deliveryTimeRoot;
        MyRecyclerView mRvfiles;

        public ViewHorld(@NonNull View itemView) {
            super(itemView);
            seleCk = getView(R.id.item_cmmp_workReportInfo_seleCk);
            showCk = getView(R.id.item_cmmp_workReportInfo_showCk);
            workPiece = getView(R.id.item_cmmp_workReportInfo_workPieceName);
            requiredAndReceive = getView(R.id.item_cmmp_workReportInfo_RequiredAndReceive);
            receiveDate = getView(R.id.item_cmmp_workReportInfo_ReceiveDate);
            requiredDate = getView(R.id.item_cmmp_workReportInfo_RequiredDate);
            startWorkTime = getView(R.id.item_cmmp_workReportInfo_StartWorkDate);
            endWorkTime = getView(R.id.item_cmmp_workReportInfo_CompletionWorkDate);
            startWorkOp = getView(R.id.item_cmmp_workReportInfo_OpStartWork);
            endWorkOp = getView(R.id.item_cmmp_workReportInfo_OpCompletionWork);
            deliveryTime = getView(R.id.item_cmmp_workReportInfo_DeliveryTime);
            deliveryTimeRoot = getView(R.id.item_cmmp_workReportInfo_DeliveryTimeRoot);
            mRvfiles = getView(R.id.item_cmmp_workReportInfo_files);

        }
    }
}
