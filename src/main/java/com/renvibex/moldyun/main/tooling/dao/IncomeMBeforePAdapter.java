/*
 * Lists the dispatch entries of an earlier process for an incoming-material plan detail. Each row
 * shows the assigned and received quantities, the workpiece, the assigner and the assignment date.
 * checkoutFlag picks shipment or assignment wording for three caption labels on every row. Values
 * pass through StringUtil.removeStrNull or dateFormattingCorrection before they are shown.
 * setCheckoutFlag and setDatas only store their argument, so the adapter must be notified
 * afterwards.
 */
package com.renvibex.moldyun.main.tooling.dao;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.tooling.bean.BeanIncomeMaterialInfoALS;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.util.List;

public class IncomeMBeforePAdapter extends RecyclerView.Adapter<IncomeMBeforePAdapter.ViewHorld> {
    private Context mCxt;
    private List<BeanIncomeMaterialInfoALS.DataBean.SchPlanDetailListBean.SchPlanAbleInfoListBean> datas;
    private boolean checkoutFlag;//判断是否是配料单(出货单) true配料单(出货单) false进料单(分派详情单)

    public void setCheckoutFlag(boolean checkoutFlag) {
        this.checkoutFlag = checkoutFlag;
    }

    /**
     * Starts with no data and checkoutFlag false, so rows use assignment wording until the flag is
     * set.
     */
    public IncomeMBeforePAdapter(Context context) {
        this.mCxt = context;
    }

    public void setDatas(List<BeanIncomeMaterialInfoALS.DataBean.SchPlanDetailListBean.SchPlanAbleInfoListBean> datas) {
        this.datas = datas;
    }

    @Override
    public ViewHorld onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the RecyclerView does not apply layout params from the
        // item root's layout attributes.
        View inflate = LayoutInflater.from(mCxt).inflate(R.layout.item_mf_income_materails_before_process_layout, null, false);
        return new ViewHorld(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHorld horld, int position) {
        final BeanIncomeMaterialInfoALS.DataBean.SchPlanDetailListBean.SchPlanAbleInfoListBean bean = datas.get(position);
        // All three captions are set again on each bind, so recycled rows follow the current flag.
        horld.assignQuantityT.setText(checkoutFlag?R.string.mf_shipmentQuantityMark:R.string.mf_assignQuantityMark);
        horld.assignUserT.setText(checkoutFlag?R.string.mf_shipmentUserMark:R.string.mf_assignUserMark);
        horld.assignDateT.setText(checkoutFlag?R.string.mf_shipmentTimeMark:R.string.mf_assignTimeMark);

        // Quantities go through removeStrNull rather than string concatenation, unlike the
        // source-process list.
        horld.assignQuantity.setText(StringUtil.removeStrNull(bean.getQuantity()));
        horld.incomeQuantity.setText(StringUtil.removeStrNull(bean.getInQuantity()));
        horld.workpiece.setText(StringUtil.removeStrNull(bean.getWorkpieceNo()));
        horld.assignUser.setText(StringUtil.removeStrNull(bean.getAssignUserName()));
        // Formatted with the year-month-day-hour-minute-second pattern through
        // dateFormattingCorrection.
        horld.assignDate.setText(StringUtil.dateFormattingCorrection(bean.getAssignDate(), DateUtils.timeformatYMDHMS));
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }


    protected class ViewHorld extends RecyclerView.ViewHolder {
        /**
         * These initialisers run after the ViewHolder constructor has stored itemView, so each
         * findViewById call finds its view.
         */
        TextView
                assignQuantity = getView(R.id.item_mf_incomeMaterial_assignQuantity),
                assignQuantityT = getView(R.id.item_mf_incomeMaterial_assignQuantityT),
                incomeQuantity = getView(R.id.item_mf_incomeMaterial_incomeMaterialsQuantity),
                workpiece = getView(R.id.item_mf_incomeMaterial_workpiece),
                assignUser = getView(R.id.item_mf_incomeMaterial_assignUser),
                assignUserT = getView(R.id.item_mf_incomeMaterial_assignUserT),
                assignDate = getView(R.id.item_mf_incomeMaterial_assignDate),
                assignDateT = getView(R.id.item_mf_incomeMaterial_assignDateT);


        public ViewHorld(View itemView) {
            super(itemView);
        }

        /**
         * Generic return type, so each result can be assigned to a TextView without a cast.
         */
        private <T extends View> T getView(int id) {
            return itemView.findViewById(id);
        }
    }

}
