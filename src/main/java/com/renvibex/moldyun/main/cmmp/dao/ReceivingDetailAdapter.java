/*
 * Shows the task lines of one receiving record from BeanReceivDetailALS.DataBean entries set by
 * ReceivingDetailActivity. onBindViewHolder fills in the task name, process, received quantity,
 * part, material, delivery order number and purchase order number. It then resets an expandable
 * section that a checkbox on the task header shows or hides. The expanded state is kept only in
 * the views, so it is lost whenever a row is rebound.
 */
package com.renvibex.moldyun.main.cmmp.dao;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.cmmp.bean.BeanReceivDetailALS;
import com.renvibex.moldyun.main.cmmp.ui.ReceivingDetailActivity;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.util.List;

public class ReceivingDetailAdapter extends RecyclerView.Adapter<ReceivingDetailAdapter.ViewHorld> {
    private ReceivingDetailActivity mCxt;
    /**
     * Null until setDatas is called; getItemCount then returns 0.
     */
    private List<BeanReceivDetailALS.DataBean> datas;

    public ReceivingDetailAdapter(ReceivingDetailActivity cxt) {
        this.mCxt = cxt;
    }

    /**
     * Only the reference changes; the adapter must be notified before the list redraws.
     */
    public void setDatas(List<BeanReceivDetailALS.DataBean> datas) {
        this.datas = datas;
    }

    @NonNull
    @Override
    public ViewHorld onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHorld(LayoutInflater.from(mCxt)
                .inflate(R.layout.item_cmmp_receive_receiveinfo_layout, null, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHorld holder, int position) {
        // RecyclerView passes a position within 0..getItemCount()-1.
        BeanReceivDetailALS.DataBean entity = datas.get(position);
        // Task name is set as is; the remaining fields pass through StringUtil.removeStrNull.
        holder.taksName.setText(entity.getTaskName());
        holder.mOtsProcess.setText(StringUtil.removeStrNull(entity.getProcessName()));
        holder.mQuantity.setText(StringUtil.removeStrNull(entity.getReceiveQuantity()));
        holder.mPartName.setText(StringUtil.removeStrNull(entity.getPartName()));
        holder.mMaterial.setText(StringUtil.removeStrNull(entity.getMaterialName()));
        holder.mDeliveryOrder.setText(StringUtil.removeStrNull(entity.getDeliverNo()));
        holder.mPurchaseOrders.setText(StringUtil.removeStrNull(entity.getPurchaseNo()));

        // Recycled holders may arrive checked and expanded, so the checkbox and the mSele section
        // are reset together on every bind.
        holder.ck.setChecked(false);//默认不选中的
        holder.mSele.setVisibility(View.GONE);
        // Runs after the click has toggled the checkbox: checked shows mSele, unchecked hides it.
        holder.ck.setOnClickListener(v -> {
            holder.mSele.setVisibility(holder.ck.isChecked() ? View.VISIBLE : View.GONE);
        });
        // A tap on the task header is forwarded to the checkbox; CheckBox.performClick toggles it
        // and then runs the listener above, so both paths behave the same.
        holder.mTaskRoot.setOnClickListener(v -> {
            holder.ck.performClick();
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * Field initializers run after super(itemView), so getView can find each child in the inflated
     * row, once per holder.
     */
    public class ViewHorld extends BaseViewHolder {
        private LinearLayout mTaskRoot = (LinearLayout) getView(R.id.item_cmmp_receiveD_taskNameRoot);
        private LinearLayout mSele = (LinearLayout) getView(R.id.item_cmmp_receiveD_seleShow);

        protected TextView taksName = (TextView) getView(R.id.item_cmmp_receiveD_taskName);
        private CheckBox ck = (CheckBox) getView(R.id.item_cmmp_receiveD_taskNameCk);

        private TextView mOtsProcess = (TextView) getView(R.id.item_cmmp_receiveD_OutsourcingProcess);
        private TextView mQuantity = (TextView) getView(R.id.item_cmmp_receiveD_ReceiveQuantity);
        private TextView mMaterial = (TextView) getView(R.id.item_cmmp_receiveD_material);
        private TextView mPartName = (TextView) getView(R.id.item_cmmp_receiveD_partName);
        private TextView mDeliveryOrder = (TextView) getView(R.id.item_cmmp_receiveD_DeliveryOrder);
        private TextView mPurchaseOrders = (TextView) getView(R.id.item_cmmp_receiveD_PurchaseOrders);

        public ViewHorld(View itemView) {
            super(itemView);
        }
    }
}
