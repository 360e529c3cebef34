/*
 * Backs a checkable list of send candidates shown in AddSendListActivity. setDatas stores the rows
 * and rebuilds waitDatas from those not blocked by disableIds, while seleDatas keeps the user's
 * ticks across reloads unless cleared. onBindViewHolder disables the checkbox of blocked rows and
 * shows the received quantity. The row opens CmmpListDetailActivity, the check area forwards to
 * the checkbox, and the checkbox toggles seleDatas and fires callBack. setDisableIds must come
 * before setDatas for waitDatas to reflect it.
 */
package com.renvibex.moldyun.main.cmmp.dao;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.cmmp.bean.BeanAddSendListALS;
import com.renvibex.moldyun.main.cmmp.ui.AddSendListActivity;
import com.renvibex.moldyun.main.cmmp.ui.CmmpListDetailActivity;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.callback.NormalOnClickCallBack;

import java.util.ArrayList;
import java.util.List;

public class SendListAdapter extends RecyclerView.Adapter<SendListAdapter.ViewHorld> {
    private AddSendListActivity mCxt;
    private List<BeanAddSendListALS.DataBean> datas;

    /**
     * Ticked rows in tick order, matched through DataBean's equals. The getter returns this live
     * list, so outside changes show at the next bind.
     */
    private List<BeanAddSendListALS.DataBean> seleDatas;
    /**
     * Unblocked rows of the latest setDatas; it stays as built until setDatas runs again.
     */
    private List<BeanAddSendListALS.DataBean> waitDatas;
    private String disableIds;//传入的禁选项目

    private NormalOnClickCallBack callBack;

    public void setCallBack(NormalOnClickCallBack callBack) {
        this.callBack = callBack;
    }

    public void setDisableIds(String disableIds) {
        this.disableIds = disableIds;
    }

    public List<BeanAddSendListALS.DataBean> getSeleDatas() {
        return seleDatas;
    }

    public List<BeanAddSendListALS.DataBean> getWaitDatas() {
        return waitDatas;
    }

    public SendListAdapter(AddSendListActivity mCxt) {
        this.mCxt = mCxt;
        seleDatas = new ArrayList<>();
        waitDatas = new ArrayList<>();
    }

    /**
     * Keeps old ticks when isClearSeleData is false, even for beans missing from the new rows.
     * waitDatas is cleared before the null check, so a null list leaves it empty. The RecyclerView
     * is not notified here.
     */
    public void setDatas(List<BeanAddSendListALS.DataBean> datas, boolean isClearSeleData) {
        this.datas = datas;
        if (isClearSeleData) seleDatas.clear();

        waitDatas.clear();
        if (datas == null) return;

        for (BeanAddSendListALS.DataBean bean : datas) {
            // Example: with disableIds holding ids joined by commas, a bean whose equalsId
            // StringUtil.contains finds there is skipped, and its box is disabled at bind time.
            if (!StringUtil.contains(disableIds, bean.getEqualsId(), ",")) {
                waitDatas.add(bean);
            }
        }
    }


    @Override
    public ViewHorld onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHorld(LayoutInflater.from(mCxt).inflate(R.layout.item_cmmp_add_send_layout, viewGroup, false));
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHorld holder, int i) {
        final BeanAddSendListALS.DataBean bean = datas.get(i);
        holder.company.setText(StringUtil.removeStrNull(bean.getCustomerName()));
        // Enabled state, checked state and listeners are reset on every bind because holders are
        // reused across rows.
        holder.ck.setEnabled(!StringUtil.contains(disableIds, bean.getEqualsId(), ","));
        holder.ck.setChecked(seleDatas.contains(bean));
        holder.customName.setText(StringUtil.removeStrNull(bean.getCustomName()));
        holder.OtsProcess.setText(StringUtil.removeStrNull(bean.getProcessName()));
        holder.receiveQuantity.setText(StringUtil.removeStrNull(bean.getReceiveQuantity()));

        holder.root.setOnClickListener(view -> {
            Intent intent = new Intent(mCxt, CmmpListDetailActivity.class);
            // Type 3 marks rows from this adapter; ReceivingListAdapter passes 1.
            intent.putExtra("paramIntType", 3);
            intent.putExtra("paramObject", bean);
            mCxt.startActivity(intent);
        });
        // Forwards only for enabled boxes, so blocked rows cannot be ticked through the wider
        // area.
        holder.ckRoot.setOnClickListener(view -> {
            if (holder.ck.isEnabled())
                holder.ck.performClick();
        });
        holder.ck.setOnClickListener(view -> {

            if (!holder.ck.isEnabled())
                return;

            if (seleDatas.contains(bean)) {
                seleDatas.remove(bean);
            } else {
                seleDatas.add(bean);
            }
            // Setting checked from seleDatas keeps the box equal to the list after the toggle;
            // callBack then sees the updated list.
            holder.ck.setChecked(seleDatas.contains(bean));
            if (callBack != null)
                callBack.onClick();

        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * Finds each row view once by id; the casts assume the widget types in
     * item_cmmp_add_send_layout.
     */
    public class ViewHorld extends BaseViewHolder {
        LinearLayout root;
        CheckBox ck;
        RelativeLayout ckRoot;
        TextView company;
        TextView customName, OtsProcess, receiveQuantity;


        public ViewHorld(View itemView) {
            super(itemView);
            root = (LinearLayout) getView(R.id.item_cmmp_AddSend_root);
            ck = (CheckBox) getView(R.id.item_cmmp_AddSend_check);
            ckRoot = (RelativeLayout) getView(R.id.item_cmmp_AddSend_checkRoot);
            company = (TextView) getView(R.id.item_cmmp_AddSend_company);

            customName = (TextView) getView(R.id.item_cmmp_AddSend_customName);
            OtsProcess = (TextView) getView(R.id.item_cmmp_AddSend_OutsourcingProcess);
            receiveQuantity = (TextView) getView(R.id.item_cmmp_AddSend_ReceiveQuantity);

        }
    }

}
