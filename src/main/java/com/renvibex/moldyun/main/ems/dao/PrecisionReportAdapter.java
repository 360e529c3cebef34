/*
 * Binds precision reports to rows showing the machine's image and name, the check date, status,
 * checker, creation time, result and an attachment marker. The status and result use the enum
 * names and colors, unlike the record list, which shows their labels. Tapping a row passes the
 * whole report bean as the "paramObject" extra to the details screen instead of an id. setDatas
 * only stores the list reference, and a null list yields zero rows.
 */
package com.renvibex.moldyun.main.ems.dao;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.ems.bean.BeanPrecisionRecordData;
import com.renvibex.moldyun.main.ems.ui.PrecisionReportActivity;
import com.renvibex.moldyun.main.ems.ui.PrecisionReportDetailsActivity;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.enumUtils.EmsEnum;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.view.RoundImageView;

import java.util.List;

public class PrecisionReportAdapter extends RecyclerView.Adapter<PrecisionReportAdapter.ViewHorld> {
    private PrecisionReportActivity mCxt;
    private List<BeanPrecisionRecordData> datas;


    public PrecisionReportAdapter(PrecisionReportActivity pCxt) {
        mCxt = pCxt;
    }

    public void setDatas(List<BeanPrecisionRecordData> pDatas) {
        datas = pDatas;
    }

    @NonNull
    @Override
    public ViewHorld onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHorld(LayoutInflater.from(mCxt).inflate(R.layout.item_ems_precision_report_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHorld holder, int position) {
        BeanPrecisionRecordData data = datas.get(position);
        // The cast below requires the name's background to be a GradientDrawable; its alpha is set
        // to 20 of 255, leaving only a faint tint behind the name.
        holder.machineName.setText(StringUtil.removeStrNull(data.getMachineName()));
        ((GradientDrawable) holder.machineName.getBackground()).setAlpha(20);  //取值范围为0~255
        // The same create time is formatted twice: year-month here as the check date, and with
        // hours and minutes below as the creation time.
        holder.precisionDate.setText(StringUtil.dateFormattingCorrection(data.getCreateTime(), DateUtils.timeformatYM));
        EmsEnum.PrecisionStatus status = EmsEnum.PrecisionStatus.getPrecisionStatus(data.getStatus());
        // getName is used here, where PrecisionRecordAdapter shows getLable for the same enum.
        holder.status.setText(status.getName());
        holder.status.setTextColor(Color.parseColor(status.getColor()));
        holder.precisionUser.setText(StringUtil.removeStrNull(data.getCheckUserName()));
        holder.creationTime.setText(StringUtil.dateFormattingCorrection(data.getCreateTime(), DateUtils.timeformatYMdHm));
        EmsEnum.PrecisionResult result = EmsEnum.PrecisionResult.getPrecisionResult(data.getCheckResult());
        holder.result.setText(StringUtil.removeStrNull(result.getName()));
        holder.result.setTextColor(Color.parseColor(result.getColor()));
        // The attachment icon appears only when the files list is non-null and has at least one
        // entry; it is set in both cases because holders are recycled.
        holder.attTag.setVisibility(data.getFiles() != null && data.getFiles().size() > 0 ? View.VISIBLE : View.GONE);
        // The machine image URL is resolved through getPicURL and loaded with the logo placeholder
        // shown until the image arrives.
        PicassoaddHeader.with(mCxt).load(StringUtil.getPicURL(data.getMachineImageUrl())).placeholder(R.mipmap.logo_rectangle).into(holder.image);
        holder.root.setOnClickListener(view -> {
            Intent intent = new Intent(mCxt, PrecisionReportDetailsActivity.class);
            // The bean itself is put in the intent, so the details screen receives a copy of every
            // field without fetching the record again.
            intent.putExtra("paramObject", data);
            mCxt.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    /**
     * Fields are filled by getView after super(itemView) has stored the item view.
     */
    public class ViewHorld extends BaseViewHolder {
        LinearLayout root = getView(R.id.item_ems_PRL_root);
        RoundImageView image = getView(R.id.item_ems_PRL_img);
        RelativeLayout imgRoot = getView(R.id.item_ems_PRL_imgRoot);
        TextView machineName = getView(R.id.item_ems_PRL_machineName);
        TextView precisionDate = getView(R.id.item_ems_PRL_precisionDate);
        TextView status = getView(R.id.item_ems_PRL_status);
        TextView precisionUser = getView(R.id.item_ems_PRL_precisionUser);
        TextView result = getView(R.id.item_ems_PRL_result);
        TextView creationTime = getView(R.id.item_ems_PRL_CreationTime);
        ImageView attTag = getView(R.id.item_ems_PRL_attachmentTag);

        public ViewHorld(View itemView) {
            super(itemView);
        }
    }

}
