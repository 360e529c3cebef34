/*
 * Shows the lines of a delivery order, one row per task, from a list of
 * BeanDeliveryOrderDetailALS.DataBean entries. DeliveryOrderDetailsActivity hands the list in
 * through setDatas. onCreateViewHolder inflates a row, and onBindViewHolder copies the task name,
 * process, delivered quantity, part and material into it. Rows have no click handling.
 */
package com.renvibex.moldyun.main.cmmp.dao;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.cmmp.bean.BeanDeliveryOrderDetailALS;
import com.renvibex.moldyun.main.cmmp.ui.DeliveryOrderDetailsActivity;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.util.List;

public class DeliveryOrderDetailAdapter extends RecyclerView.Adapter<DeliveryOrderDetailAdapter.ViewHorld> {
    private DeliveryOrderDetailsActivity mCxt;
    /**
     * Null until setDatas is called; getItemCount then reports zero rows.
     */
    private List<BeanDeliveryOrderDetailALS.DataBean> datas;

    public DeliveryOrderDetailAdapter(DeliveryOrderDetailsActivity cxt) {
        this.mCxt = cxt;
    }

    /**
     * Replaces the reference only; the adapter must be notified before the list redraws.
     */
    public void setDatas(List<BeanDeliveryOrderDetailALS.DataBean> datas) {
        this.datas = datas;
    }

    @NonNull
    @Override
    public ViewHorld onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHorld(LayoutInflater.from(mCxt)
                .inflate(R.layout.item_cmmp_delivery_orderinfo_layout, null, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHorld holder, int position) {
        // RecyclerView supplies a position within 0..getItemCount()-1.
        BeanDeliveryOrderDetailALS.DataBean entity = datas.get(position);
        // Task name goes in as is; the other four fields pass through StringUtil.removeStrNull.
        holder.taksName.setText(entity.getTaskName());
        holder.mOtsProcess.setText(StringUtil.removeStrNull(entity.getProcessName()));
        holder.mDeliveryQuantity.setText(StringUtil.removeStrNull(entity.getDeliverQuantity()));
        holder.mPartName.setText(StringUtil.removeStrNull(entity.getPartName()));
        holder.mMaterial.setText(StringUtil.removeStrNull(entity.getMaterialName()));
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * Field initializers run after super(itemView), so getView finds each child in the inflated
     * row, once per holder.
     */
    public class ViewHorld extends BaseViewHolder {
        protected TextView taksName = (TextView) getView(R.id.item_cmmp_DeliveryOrderD_taskName);
        private TextView mOtsProcess = (TextView) getView(R.id.item_cmmp_DeliveryOrderD_OutsourcingProcess);
        private TextView mDeliveryQuantity = (TextView) getView(R.id.item_cmmp_DeliveryOrderD_DeliveryQuantity);
        private TextView mMaterial=(TextView) getView(R.id.item_cmmp_DeliveryOrderD_material);
        private TextView mPartName=(TextView) getView(R.id.item_cmmp_DeliveryOrderD_partName);

        public ViewHorld(View itemView) {
            super(itemView);
        }
    }
}
