/*
 * Shows the process steps of one part as coloured chips, each with the step name, the finish time
 * and, when the step has files, a badge with their count. The step's mfStatus picks a
 * MfReportProcessingStatus, and its colour string tints the badge, the texts, the border and a
 * faint background. Outside batch mode a chip tap stores this adapter in the holder and then
 * reports showProcess with the step bean and the holder, so the receiver can read moldNo and
 * partNo through holder.getAdapter().
 */
package com.renvibex.moldyun.main.tooling.dao;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.tooling.bean.BeanAddNewReportALS.DataBean.PartListBean;
import com.renvibex.moldyun.main.tooling.ui.make.AddNewReportActivity;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.DrawableUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.callback.OnClickWithParamCallBack;
import com.renvibex.moldyun.utils.enumUtils.ColorEnum;
import com.renvibex.moldyun.utils.enumUtils.MfEnum;

import java.util.List;

public class AddNewProgressReportPAdapter extends RecyclerView.Adapter<AddNewProgressReportPAdapter.ViewHorld> {


    private AddNewReportActivity mCxt;

    private List<PartListBean.ProcessDataBean> datas;

    private OnClickWithParamCallBack paramCallBack;

    /**
     * setParamCallBack overwrites this default with the tag the parent adapter passes.
     */
    private int showProcess = 3; //用于回调的唯一枚举标记

    private boolean isBatchOp;

    /**
     * Mold and part numbers of the owning part, set by the parent adapter and read back through
     * the getters by whoever receives a process tap.
     */
    private String moldNo;

    private String partNo;

    public void setParamCallBack(OnClickWithParamCallBack paramCallBack, int showProcess) {
        this.paramCallBack = paramCallBack;
        this.showProcess = showProcess;
    }

    public void setMoldNoAndPartNo(String moldNo, String partNo) {
        this.moldNo = moldNo;
        this.partNo = partNo;
    }

    public String getMoldNo() {
        return moldNo;
    }

    public String getPartNo() {
        return partNo;
    }

    public void setBatchOp(boolean batchOp) {
        isBatchOp = batchOp;
    }

    public void setDatas(List<PartListBean.ProcessDataBean> datas) {
        this.datas = datas;
    }

    public AddNewProgressReportPAdapter(AddNewReportActivity mCxt) {
        this.mCxt = mCxt;
    }

    @NonNull
    @Override
    public ViewHorld onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHorld(LayoutInflater.from(mCxt).inflate(R.layout.item_mf_add_new_progress_report_p_layout, null, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHorld holder, int position) {
        PartListBean.ProcessDataBean processDataBean = datas.get(position);
        holder.process.setText(StringUtil.removeStrNull(processDataBean.getProcessName()));
        // The finish time is a long, turned into text before it is formatted with the
        // timeformat_XX_Md pattern.
        holder.time.setText(StringUtil.dateFormattingCorrection(processDataBean.getFinishTimeLong() + "", DateUtils.timeformat_XX_Md));
        // getColor must return a string that Color.parseColor accepts, such as #RRGGBB, or the
        // parse calls below throw IllegalArgumentException.
        MfEnum.MfReportProcessingStatus mfProcessingStatus = MfEnum.MfReportProcessingStatus.getMfProcessingStatus(processDataBean.getMfStatus());
        // The badge shows the file id count on a label drawable tinted with the status colour; for
        // example, three file ids show 3. With no files the badge is removed from the layout.
        if (StringUtil.isNotNUllEmpty(processDataBean.getFileIds())) {
            holder.num.setVisibility(View.VISIBLE);
            holder.num.setText(processDataBean.getFileIds().size() + "");
            Drawable drawable = DrawableUtils.initSvgColor(
                    mCxt, R.drawable.svg_digital_label, Color.parseColor(mfProcessingStatus.getColor()));
            holder.num.setBackground(drawable);
        } else {
            holder.num.setVisibility(View.GONE);
        }
        // The background is the status colour at alpha A10 with a full-strength stroke, so chips
        // with the same status share one hue.
        DrawableUtils.changeViewBackgroundDrawable(holder.root, ColorEnum.Alpha.A10.getAlpha16(mfProcessingStatus.getColor()));
        DrawableUtils.changeViewBackgroundDrawableStroke(holder.root, mfProcessingStatus.getColor());
        holder.time.setTextColor(Color.parseColor(mfProcessingStatus.getColor()));
        holder.process.setTextColor(Color.parseColor(mfProcessingStatus.getColor()));

        // In batch mode no listener is set here, and taps go to the parent's touch handler, which
        // selects the whole part row.
        if (!isBatchOp) {
            holder.root.setOnClickListener(view -> {
                if (paramCallBack != null) {
                    // Assigned before the callback runs, so the receiver sees which adapter, and
                    // therefore which part, the step came from.
                    holder.adapter = this;
                    paramCallBack.onClick(showProcess, processDataBean, holder);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    public class ViewHorld extends BaseViewHolder {
        RelativeLayout root = getView(R.id.item_mf_addNewProgressReport_p_root);
        TextView process = getView(R.id.item_mf_addNewProgressReport_p_process);
        TextView time = getView(R.id.item_mf_addNewProgressReport_p_time);
        TextView num = getView(R.id.item_mf_addNewProgressReport_p_num);

        AddNewProgressReportPAdapter adapter;

        public AddNewProgressReportPAdapter getAdapter() {
            return adapter;
        }

        public ViewHorld(@NonNull View itemView) {
            super(itemView);
        }
    }
}
