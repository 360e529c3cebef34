/*
 * Backs a checkable list of receiving candidates shown in AddReceiveListActivity. setDatas stores
 * the rows and rebuilds waitDatas, which holds the rows not blocked by disableIds; seleDatas
 * collects the rows the user ticks and can survive a reload. onBindViewHolder fills each row and
 * disables the checkbox of blocked rows. The row opens a detail screen, the check area forwards to
 * the checkbox, and the checkbox toggles membership in seleDatas and then fires callBack. Call
 * setDisableIds before setDatas, since waitDatas is computed only inside setDatas.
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
import com.renvibex.moldyun.main.cmmp.bean.BeanAddReceveListALS;
import com.renvibex.moldyun.main.cmmp.ui.AddReceiveListActivity;
import com.renvibex.moldyun.main.cmmp.ui.CmmpListDetailActivity;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.callback.NormalOnClickCallBack;

import java.util.ArrayList;
import java.util.List;

public class ReceivingListAdapter extends RecyclerView.Adapter<ReceivingListAdapter.ViewHorld> {
    private AddReceiveListActivity mCxt;
    private List<BeanAddReceveListALS.DataBean> datas;

    /**
     * Ticked rows in tick order. List.contains and remove match them through DataBean's equals,
     * and getSeleDatas hands out this same list, not a copy.
     */
    private List<BeanAddReceveListALS.DataBean> seleDatas;
    /**
     * Rows from the latest setDatas that are not blocked; a later setDisableIds call does not
     * recompute it.
     */
    private List<BeanAddReceveListALS.DataBean> waitDatas;
    private String disableIds;//传入的禁选项目

    private NormalOnClickCallBack callBack;

    public void setCallBack(NormalOnClickCallBack callBack) {
        this.callBack = callBack;
    }

    public void setDisableIds(String disableIds) {
        this.disableIds = disableIds;
    }

    public List<BeanAddReceveListALS.DataBean> getSeleDatas() {
        return seleDatas;
    }

    public List<BeanAddReceveListALS.DataBean> getWaitDatas() {
        return waitDatas;
    }

    public ReceivingListAdapter(AddReceiveListActivity mCxt) {
        this.mCxt = mCxt;
        seleDatas = new ArrayList<>();
        waitDatas = new ArrayList<>();
    }

    /**
     * With isClearSeleData false, earlier ticks stay in seleDatas even if those beans are not
     * among the new rows. waitDatas is cleared first, so a null list leaves it empty rather than
     * stale. Nothing here notifies the RecyclerView.
     */
    public void setDatas(List<BeanAddReceveListALS.DataBean> datas, boolean isClearSeleData) {
        this.datas = datas;
        if (isClearSeleData) seleDatas.clear();

        waitDatas.clear();
        if (datas == null) return;

        for (BeanAddReceveListALS.DataBean bean : datas) {
            // A bean that StringUtil.contains finds in disableIds, using the comma separator, is
            // left out here; the same test disables its checkbox in onBindViewHolder.
            if (!StringUtil.contains(disableIds, bean.getEqualsId(), ",")) {
                waitDatas.add(bean);
            }
        }
    }


    @Override
    public ViewHorld onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHorld(LayoutInflater.from(mCxt).inflate(R.layout.item_cmmp_add_receiving_layout, viewGroup, false));
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHorld holder, int i) {
        // Holders are recycled, so text, enabled state, checked state and listeners are all set
        // again on every bind.
        final BeanAddReceveListALS.DataBean bean = datas.get(i);
        holder.company.setText(StringUtil.removeStrNull(bean.getCustomerName()));
        holder.ck.setEnabled(!StringUtil.contains(disableIds, bean.getEqualsId(), ","));
        // Checked state is read from seleDatas, not from the view, so a recycled box never keeps
        // another row's tick.
        holder.ck.setChecked(seleDatas.contains(bean));

        holder.customName.setText(StringUtil.removeStrNull(bean.getCustomName()));
        holder.OtsProcess.setText(StringUtil.removeStrNull(bean.getProcessName()));
        holder.deliveryQuantity.setText(StringUtil.removeStrNull(bean.getDeliverQuantity()));

        holder.root.setOnClickListener(view -> {
            Intent intent = new Intent(mCxt, CmmpListDetailActivity.class);
            // CmmpListDetailActivity gets type 1 from this adapter; SendListAdapter passes 3 for
            // its rows.
            intent.putExtra("paramIntType", 1);
            intent.putExtra("paramObject", bean);
            mCxt.startActivity(intent);
        });
        // The wider check area forwards only when the box is enabled, so blocked rows cannot be
        // ticked through it.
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
            // Re-reading seleDatas after the toggle keeps the box equal to the list, whatever
            // state the click itself left.
            holder.ck.setChecked(seleDatas.contains(bean));
            // Runs after every tick or untick, with seleDatas already holding the new state.
            if (callBack != null)
                callBack.onClick();
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * Looks each row view up once through BaseViewHolder.getView. A widget type that differs from
     * its cast throws ClassCastException when the holder is built.
     */
    public class ViewHorld extends BaseViewHolder {
        LinearLayout root;
        CheckBox ck;
        RelativeLayout ckRoot;
        TextView company;
        TextView customName, OtsProcess, deliveryQuantity;

        public ViewHorld(View itemView) {
            super(itemView);
            root = (LinearLayout) getView(R.id.item_cmmp_AddReceiving_root);
            ck = (CheckBox) getView(R.id.item_cmmp_AddReceiving_check);
            ckRoot = (RelativeLayout) getView(R.id.item_cmmp_AddReceiving_checkRoot);
            company = (TextView) getView(R.id.item_cmmp_AddReceiving_company);

            customName = (TextView) getView(R.id.item_cmmp_AddReceiving_customName);
            OtsProcess = (TextView) getView(R.id.item_cmmp_AddReceiving_OutsourcingProcess);
            deliveryQuantity = (TextView) getView(R.id.item_cmmp_AddReceiving_DeliveryQuantity);

        }
    }

}
