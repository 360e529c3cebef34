/*
 * Lists the process records on the shipment screen. For each OwnerProcessListBean it shows the
 * machine, operator, work quantity, work time, part numbers and the actual start and end times.
 * setDatas only swaps the stored list reference and does not notify, so the caller refreshes the
 * RecyclerView afterwards. The holder finds its views through BaseViewHolder.getView.
 */
package com.renvibex.moldyun.main.tooling.dao;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.tooling.bean.BeanMfShipmentALS;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.util.List;

/**
 * 出货本工序列表
 */
public class ShipmentThisPAdapter extends RecyclerView.Adapter<ShipmentThisPAdapter.ViewHorld> {
    private Context mCxt;
    private List<BeanMfShipmentALS.DataBean.OwnerProcessListBean> datas;

    public ShipmentThisPAdapter(Context mCxt) {
        this.mCxt = mCxt;
    }

    public void setDatas(List<BeanMfShipmentALS.DataBean.OwnerProcessListBean> datas) {
        this.datas = datas;
    }

    @Override
    public ViewHorld onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHorld(LayoutInflater.from(mCxt).inflate(R.layout.item_mf_shipment_this_process_layout, null, false));
    }

    @Override
    public void onBindViewHolder(ViewHorld horld, int i) {
        BeanMfShipmentALS.DataBean.OwnerProcessListBean bean = datas.get(i);
        horld.machine.setText(StringUtil.removeStrNull(bean.getMachineName()));
        horld.operator.setText(StringUtil.removeStrNull(bean.getOperator()));
        // The quantity is shown by string concatenation, so a value of 3 is displayed as "3".
        horld.workQuantity.setText(bean.getWorkQuantity() + "");
        horld.workTime.setText(StringUtil.removeStrNull(bean.getWorkTime()));
        horld.workpiece.setText(StringUtil.removeStrNull(bean.getPartNos()));
        // Both actual times are passed through the same formatting helper with
        // DateUtils.timeformatYMDHMS, so the start and end columns share one pattern.
        horld.actSatrtTime.setText(StringUtil.dateFormattingCorrection(bean.getRealStartTime(), DateUtils.timeformatYMDHMS));
        horld.actEndTime.setText(StringUtil.dateFormattingCorrection(bean.getRealEndTime(), DateUtils.timeformatYMDHMS));
    }

    @Override
    public int getItemCount() {
        // A null list, before setDatas, counts as zero rows.
        return datas == null ? 0 : datas.size();
    }

    /**
     * Each getView result is cast to TextView, so every id must name a TextView in
     * item_mf_shipment_this_process_layout, or the cast throws ClassCastException when the holder
     * is built.
     */
    protected class ViewHorld extends BaseViewHolder {
        TextView machine;
        TextView operator;
        TextView workQuantity;
        TextView workTime;
        TextView workpiece;
        TextView actSatrtTime;
        TextView actEndTime;

        public ViewHorld(View itemView) {
            super(itemView);
            machine = (TextView) getView(R.id.item_mf_shipment_machine);
            operator = (TextView) getView(R.id.item_mf_shipment_operator);
            workQuantity = (TextView) getView(R.id.item_mf_shipment_workQuantity);
            workTime = (TextView) getView(R.id.item_mf_shipment_workTime);
            workpiece = (TextView) getView(R.id.item_mf_shipment_workpiece);
            actSatrtTime = (TextView) getView(R.id.item_mf_shipment_actStartTime);
            actEndTime = (TextView) getView(R.id.item_mf_shipment_actEndTime);
        }
    }
}
