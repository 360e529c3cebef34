/*
 * Lists the task lines of one send record in SendDetailActivity, each with a checkbox that acts as
 * an expand toggle rather than a selection. onBindViewHolder fills the task name, process,
 * quantity, part, material and order numbers, then resets the row to unchecked with its detail
 * block mSele hidden. Ticking the box, or tapping the task-name area, shows mSele; unticking hides
 * it. Expanded state lives only in the views, so a row collapses whenever it is rebound.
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
import com.renvibex.moldyun.main.cmmp.bean.BeanSendDetailALS;
import com.renvibex.moldyun.main.cmmp.ui.SendDetailActivity;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.util.List;

public class SendDetailAdapter extends RecyclerView.Adapter<SendDetailAdapter.ViewHorld> {
    private SendDetailActivity mCxt;
    private List<BeanSendDetailALS.DataBean> datas;


    public SendDetailAdapter(SendDetailActivity mCxt) {
        this.mCxt = mCxt;
    }

    /**
     * Stores the reference only; null shows as zero rows, and the caller must notify the
     * RecyclerView.
     */
    public void setDatas(List<BeanSendDetailALS.DataBean> datas) {
        this.datas = datas;
    }

    @Override
    public ViewHorld onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHorld(LayoutInflater.from(mCxt).inflate(R.layout.item_cmmp_send_sendinfo_layout, viewGroup, false));
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHorld holder, int i) {
        final BeanSendDetailALS.DataBean bean = datas.get(i);

        holder.taksName.setText(bean.getTaskName());

        holder.mOtsProcess.setText(StringUtil.removeStrNull(bean.getProcessName()));
        holder.mSendQuantity.setText(StringUtil.removeStrNull(bean.getSendQuantity()));
        holder.mPartName.setText(StringUtil.removeStrNull(bean.getPartName()));
        holder.mMaterial.setText(StringUtil.removeStrNull(bean.getMaterialName()));
        holder.mReceiveOrder.setText(StringUtil.removeStrNull(bean.getReceiveNo()));
        holder.mDeliveryOrder.setText(StringUtil.removeStrNull(bean.getDeliverNo()));
        holder.mPurchaseOrders.setText(StringUtil.removeStrNull(bean.getPurchaseNo()));

        // Reset on every bind because holders are reused; without it a recycled row could open
        // already expanded for a different task.
        holder.ck.setChecked(false);
        holder.mSele.setVisibility(View.GONE);

        // CheckBox flips its checked state before this listener runs, so isChecked already holds
        // the new value: checked shows mSele, unchecked hides it.
        holder.ck.setOnClickListener(view -> {
            holder.mSele.setVisibility(holder.ck.isChecked() ? View.VISIBLE : View.GONE);
        });


        // performClick both toggles the box and runs the listener above, so the task-name tap
        // behaves exactly like tapping the box.
        holder.mTaskRoot.setOnClickListener(view -> {
            holder.ck.performClick();
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * Finds each view once by id through BaseViewHolder.getView. A layout widget of a different
     * type than its cast throws ClassCastException when the holder is built.
     */
    public class ViewHorld extends BaseViewHolder {
        private LinearLayout mTaskRoot;
        private LinearLayout mSele;
        protected TextView taksName;

        private CheckBox ck;
        private TextView mOtsProcess;
        private TextView mSendQuantity;
        private TextView mMaterial;
        private TextView mPartName;
        private TextView mReceiveOrder;
        private TextView mDeliveryOrder;
        private TextView mPurchaseOrders;

        public ViewHorld(View itemView) {
            super(itemView);
            mTaskRoot = (LinearLayout) getView(R.id.item_cmmp_sendD_taskNameRoot);
            mSele = (LinearLayout) getView(R.id.item_cmmp_sendD_seleShow);
            taksName = (TextView) getView(R.id.item_cmmp_sendD_taskName);

            ck = (CheckBox) getView(R.id.item_cmmp_sendD_taskNameCk);
            mOtsProcess = (TextView) getView(R.id.item_cmmp_sendD_OutsourcingProcess);
            mSendQuantity = (TextView) getView(R.id.item_cmmp_sendD_SendQuantity);
            mMaterial = (TextView) getView(R.id.item_cmmp_sendD_material);
            mPartName = (TextView) getView(R.id.item_cmmp_sendD_partName);
            mReceiveOrder = (TextView) getView(R.id.item_cmmp_sendD_ReceiveOrder);
            mDeliveryOrder = (TextView) getView(R.id.item_cmmp_sendD_DeliveryOrder);
            mPurchaseOrders = (TextView) getView(R.id.item_cmmp_sendD_PurchaseOrders);


        }


    }

}
