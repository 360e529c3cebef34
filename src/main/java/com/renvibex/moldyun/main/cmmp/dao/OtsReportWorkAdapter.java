/*
 * Lists outsourced work reports from BeanOTSReportWorkALS.DataBean entries set by
 * OtsReportWorkActivity. Each bound row shows the customer and a status label. It also shows two
 * status dots, coloured from the CmmpEnum.OTSWorkReportStatus that matches the entry's working
 * status. The row then shows name, process, received quantity and purchase date. Tapping a row
 * opens OtsReportWorkDetailActivity for that entry, and the result comes back to the list activity
 * under request code 4.
 */
package com.renvibex.moldyun.main.cmmp.dao;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.cmmp.bean.BeanOTSReportWorkALS;
import com.renvibex.moldyun.main.cmmp.ui.OtsReportWorkActivity;
import com.renvibex.moldyun.main.cmmp.ui.OtsReportWorkDetailActivity;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.DrawableUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.enumUtils.CmmpEnum;

import java.util.List;

public class OtsReportWorkAdapter extends RecyclerView.Adapter<OtsReportWorkAdapter.ViewHorld> {
    private OtsReportWorkActivity mCxt;
    /**
     * Null until setDatas is called; getItemCount reports zero in that state.
     */
    private List<BeanOTSReportWorkALS.DataBean> datas;

    public OtsReportWorkAdapter(OtsReportWorkActivity cxt) {
        this.mCxt = cxt;
    }

    /**
     * @Description 设置资源
     */
    public void setDatas(List<BeanOTSReportWorkALS.DataBean> datas, boolean isClearSeleData) {
        // Only the list reference is replaced; the list redraws after the adapter is notified.
        this.datas = datas;
    }

    @Override
    public ViewHorld onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, so RecyclerView adds the row itself and the
        // row's layout parameters are built for parent.
        return new ViewHorld(LayoutInflater.from(mCxt)
                .inflate(R.layout.item_cmmp_report_work_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHorld holder, int position) {
        BeanOTSReportWorkALS.DataBean entity = datas.get(position);
        holder.company.setText( StringUtil.removeStrNull(entity.getCustomerName()));

        // The status name and the colour string for the label and both dots all come from this one
        // enum value, so text and colour always change together.
        CmmpEnum.OTSWorkReportStatus otsWorkReportStatus = CmmpEnum.OTSWorkReportStatus.getOTSWorkReportStatus(entity.getWorkingStatus());
        holder.status.setText(otsWorkReportStatus.getName());
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so every
        // status colour must be a valid colour string.
        holder.status.setTextColor(Color.parseColor(otsWorkReportStatus.getColor()));
        // The big dot gets the same colour with the extra argument 51; the small dot gets the
        // plain colour.
        DrawableUtils.changeViewBackgroundDrawable(holder.bigDot, otsWorkReportStatus.getColor(), 51);
        DrawableUtils.changeViewBackgroundDrawable(holder.smallDot, otsWorkReportStatus.getColor());

        holder.customName.setText(StringUtil.removeStrNull(entity.getCustomName()));
        holder.OtsProcess.setText(StringUtil.removeStrNull(entity.getProcessName()));
        holder.receiveQuantity.setText(StringUtil.removeStrNull(entity.getReceiveQuantity()));
        // Purchase date is reformatted with DateUtils.timeformatYMdHm by
        // StringUtil.dateFormattingCorrection.
        holder.date.setText(StringUtil.dateFormattingCorrection(entity.getPurchaseDate(), DateUtils.timeformatYMdHm));

        // The lambda captures this position's entity, so rebinding a recycled holder replaces the
        // listener with one for the new entry.
        holder.root.setOnClickListener(v -> {
            Intent intent = new Intent(mCxt, OtsReportWorkDetailActivity.class);
            // Putting an object extra requires DataBean to be Serializable or Parcelable; it
            // travels under the key "paramObject".
            intent.putExtra("paramObject", entity);
            // Started through the list activity, so that activity's onActivityResult receives the
            // result with request code 4.
            mCxt.startActivityForResult(intent, 4);
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public class ViewHorld extends BaseViewHolder {


        LinearLayout root = (LinearLayout) getView(R.id.item_cmmp_report_work_root);
        TextView company = (TextView) getView(R.id.item_cmmp_report_work_company);
        TextView status = (TextView) getView(R.id.item_cmmp_report_work_status);

        View bigDot=getView(R.id.item_cmmp_report_work_big_dot);
        View smallDot=getView(R.id.item_cmmp_report_work_small_dot);

        TextView customName=(TextView) getView(R.id.item_cmmp_report_work_customName);
        TextView OtsProcess=(TextView)  getView(R.id.item_cmmp_report_work_OutsourcingProcess);
        TextView date=(TextView) getView(R.id.item_cmmp_report_work_date);
        TextView receiveQuantity=(TextView) getView(R.id.item_cmmp_report_work_ReceiveQuantity);

        public ViewHorld(View itemView) {
            super(itemView);
        }
    }

}
