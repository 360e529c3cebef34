/*
 * Lists the dispatch records of a source process. Each row shows the assigned and received
 * quantities, the workpiece, the assigner, the assignment date, and the dispatch and hand-back
 * notes. One checkoutFlag switches the three caption labels between shipment and assignment
 * wording on every row. setCheckoutFlag and setDatas only store their argument, so the caller must
 * notify the adapter after changing either one.
 */
package com.renvibex.moldyun.main.tooling.dao;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.tooling.bean.BeanFIMSourceProcessALS;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.util.List;

public class FIMSourceProcessAdapter extends RecyclerView.Adapter<FIMSourceProcessAdapter.ViewHorld> {
    private Context mCxt;
    private List<BeanFIMSourceProcessALS.DataBean.SchPlanAbleInfoListBean> datas;
    private boolean checkoutFlag;//判断是否是配料单(出货单) true配料单(出货单) false进料单(分派详情单)

    public void setCheckoutFlag(boolean checkoutFlag) {
        this.checkoutFlag = checkoutFlag;
    }

    /**
     * Starts with no data and checkoutFlag false, so rows use assignment wording until the flag is
     * set.
     */
    public FIMSourceProcessAdapter(Context context) {
        this.mCxt = context;
    }

    public void setDatas(List<BeanFIMSourceProcessALS.DataBean.SchPlanAbleInfoListBean> datas) {
        this.datas = datas;
    }

    @Override
    public ViewHorld onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mCxt).inflate(R.layout.item_mf_fim_source_process_layout, null, false);
        return new ViewHorld(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHorld horld, int position) {
        final BeanFIMSourceProcessALS.DataBean.SchPlanAbleInfoListBean bean=datas.get(position);
        // Captions are set from string resource ids on every bind, so recycled rows pick up a
        // changed flag once the adapter is notified.
        horld.assignQuantityT.setText(checkoutFlag?R.string.mf_shipmentQuantityMark:R.string.mf_assignQuantityMark);
        horld.assignDateT.setText(checkoutFlag?R.string.mf_shipmentTimeMark:R.string.mf_assignTimeMark);
        horld.assignRemarkT.setText(checkoutFlag?R.string.mf_shipmentRemarkMark:R.string.mf_assignRemarkMark);

        // Appending an empty string turns each quantity into text, whatever its numeric type.
        horld.assignQuantity.setText(bean.getQuantity()+"");
        horld.incomeQuantity.setText(bean.getInQuantity()+"");
        horld.workpiece.setText(StringUtil.removeStrNull(bean.getWorkpieceNo()));
        // A non-empty name is wrapped as "( name )"; otherwise the field is left blank.
        horld.assignUser.setText( StringUtil.isNotNUllEmpty(bean.getAssignUserName()) ? "( "+ bean.getAssignUserName()+" )" :"");
        // The assignment date is passed through dateFormattingCorrection with the
        // year-month-day-hour-minute-second pattern.
        horld.assignDate.setText(StringUtil.dateFormattingCorrection(bean.getAssignDate(), DateUtils.timeformatYMDHMS));
        horld.assignRemark.setText(StringUtil.removeStrNull(bean.getAssignRemark())); //派单备注
        horld.doneWorkRemark.setText(StringUtil.removeStrNull(bean.getFinishNotes()));  //交回备注
    }

    @Override
    public int getItemCount() {
        return datas==null?0:datas.size();
    }

    protected class ViewHorld extends RecyclerView.ViewHolder {
        /**
         * These initialisers run after the ViewHolder constructor has stored itemView, so each
         * lookup finds its view.
         */
        TextView
                assignQuantity=getView(R.id.item_mf_FIM_SourceP_assignQuantity),
                assignQuantityT=getView(R.id.item_mf_FIM_SourceP_assignQuantityT),
                incomeQuantity=getView(R.id.item_mf_FIM_SourceP_incomeMaterialsQuantity),
                workpiece=getView(R.id.item_mf_FIM_SourceP_workpiece),
                assignUser=getView(R.id.item_mf_FIM_SourceP_assignUser),
                assignDate=getView(R.id.item_mf_FIM_SourceP_assignDate),
                assignDateT=getView(R.id.item_mf_FIM_SourceP_assignDateT),
                assignRemark=getView(R.id.item_mf_FIM_SourceP_assignRemark), //派单备注
                assignRemarkT=getView(R.id.item_mf_FIM_SourceP_assignRemarkT), //派单备注标题
                doneWorkRemark=getView(R.id.item_mf_FIM_SourceP_DoneWorkRemark); //交回备注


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
