/*
 * Fills the purchase-order detail list, one row per purchase task, from a list of
 * BeanBuyOrderDetailALS.DataBean entries. BuyOrderDetailActivity hands the list in through
 * setDatas. RecyclerView then calls onCreateViewHolder to inflate a row and onBindViewHolder to
 * copy the entry's fields into it. Each row has two alternative panels, a short unselected one and
 * a full selected one. A checkbox on the task header switches between them, and that choice is
 * held only in the views, not in the data.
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
import com.renvibex.moldyun.main.cmmp.bean.BeanBuyOrderDetailALS;
import com.renvibex.moldyun.main.cmmp.ui.BuyOrderDetailActivity;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.util.List;

public class BuyOrderDetailAdapter extends RecyclerView.Adapter<BuyOrderDetailAdapter.ViewHorld> {
    /**
     * Activity used as the context for inflating rows.
     */
    private BuyOrderDetailActivity mCxt;
    /**
     * Backing list, null until setDatas is called; getItemCount treats null as an empty list.
     */
    private List<BeanBuyOrderDetailALS.DataBean> datas;

    public BuyOrderDetailAdapter(BuyOrderDetailActivity cxt) {
        this.mCxt = cxt;
    }

    /**
     * Only swaps the list reference; the RecyclerView shows the new rows after the adapter is
     * notified of the change.
     */
    public void setDatas(List<BeanBuyOrderDetailALS.DataBean> datas) {
        this.datas = datas;
    }

    @NonNull
    @Override
    public ViewHorld onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHorld(LayoutInflater.from(mCxt)
                .inflate(R.layout.item_cmmp_buy_order_buyinfo_layout, null, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHorld holder, int position) {
        // RecyclerView passes a position within 0..getItemCount()-1, so it always indexes inside
        // datas.
        BeanBuyOrderDetailALS.DataBean entity = datas.get(position);
        // Task name is set directly, unlike the fields below, which pass through
        // StringUtil.removeStrNull first.
        holder.taksName.setText(entity.getTaskName());
        // Process, purchase quantity and delivery date each appear twice, once in the unselected
        // panel and once in the selected one, so both panels show the same values whichever one is
        // visible.
        holder.mNoSeleOtsProcess.setText(StringUtil.removeStrNull(entity.getProcessName()));
        holder.mOtsProcess.setText(StringUtil.removeStrNull(entity.getProcessName()));
        holder.mPricingRule.setText(StringUtil.removeStrNull(entity.getPricingRuleName()));
        holder.mMeteringQuantity.setText(StringUtil.removeStrNull(entity.getMeteringQuantity()));
        holder.mNoSeleBuyQuantity.setText(StringUtil.removeStrNull(entity.getPurchaseQuantity()));
        holder.mBuyQuantity.setText(StringUtil.removeStrNull(entity.getPurchaseQuantity()));
        holder.mUnitPrice.setText(StringUtil.removeStrNull(entity.getUnitPrice()));
        holder.mSubtotal.setText(StringUtil.removeStrNull(entity.getTotalPrice()));
        // Purchased date is reformatted with DateUtils.timeformat by
        // StringUtil.dateFormattingCorrection before display.
        holder.mNoSeleDeliveryDate.setText(StringUtil.dateFormattingCorrection(entity.getPurchasedDate(), DateUtils.timeformat));
        holder.mDeliveryDate.setText(StringUtil.dateFormattingCorrection(entity.getPurchasedDate(), DateUtils.timeformat));
        holder.mOutQuantity.setText(StringUtil.removeStrNull(entity.getRequestQuantity()));
        holder.mPartName.setText(StringUtil.removeStrNull(entity.getPartName()));
        holder.mMaterial.setText(StringUtil.removeStrNull(entity.getMaterialName()));
        holder.mProcessContent.setText(StringUtil.removeStrNull(entity.getMfNote()));

        // Holders are recycled, so the checkbox and both panels are reset together on every bind;
        // a row scrolled off and back starts collapsed again.
        holder.ck.setChecked(false);//默认不选中的
        holder.mNoSele.setVisibility(View.VISIBLE);
        holder.mSele.setVisibility(View.GONE);
        // Reads the checkbox state after the click has toggled it: checked shows the selected
        // panel and hides the unselected one, unchecked does the reverse.
        holder.ck.setOnClickListener(v->{
            holder.mNoSele.setVisibility(holder.ck.isChecked() ? View.GONE : View.VISIBLE);
            holder.mSele.setVisibility(holder.ck.isChecked() ? View.VISIBLE : View.GONE);
        });
        // A tap anywhere on the task header is forwarded to the checkbox; CheckBox.performClick
        // toggles the checked state and then runs the listener above, so both paths behave the
        // same.
        holder.mTaskRoot.setOnClickListener(v->{
            holder.ck.performClick();
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 while no list has been set, so nothing is bound before setDatas.
        return datas == null ? 0 : datas.size();
    }

    /**
     * Looks up every child view once per holder. Field initializers run after super(itemView)
     * returns, so BaseViewHolder.getView can already search the inflated row.
     */
    public class ViewHorld extends BaseViewHolder {
        private LinearLayout mTaskRoot = (LinearLayout) getView(R.id.item_cmmp_buyOrderD_taskNameRoot);
        /**
         * Panels toggled by the checkbox: mNoSele is visible when unchecked, mSele when checked.
         */
        private LinearLayout mNoSele=(LinearLayout) getView(R.id.item_cmmp_buyOrderD_noSele);
        private LinearLayout mSele=(LinearLayout) getView(R.id.item_cmmp_buyOrderD_sele);

        protected TextView taksName = (TextView) getView(R.id.item_cmmp_buyOrderD_taskName);
        private CheckBox ck = (CheckBox) getView(R.id.item_cmmp_buyOrderD_taskNameCk);

        /**
         * Views inside the unselected panel.
         */
        private TextView mNoSeleOtsProcess=(TextView) getView(R.id.item_cmmp_buyOrderD_noSeleOutsourcingProcess);
        private TextView mNoSeleBuyQuantity=(TextView) getView(R.id.item_cmmp_buyOrderD_noSeleBuyQuantity);
        private TextView mNoSeleDeliveryDate=(TextView) getView(R.id.item_cmmp_buyOrderD_noSeleDeliveryDate);

        /**
         * Views inside the selected panel.
         */
        private TextView mOtsProcess=(TextView) getView(R.id.item_cmmp_buyOrderD_seleOutsourcingProcess);
        private TextView mPricingRule=(TextView) getView(R.id.item_cmmp_buyOrderD_pricingRule);
        private TextView mMeteringQuantity=(TextView) getView(R.id.item_cmmp_buyOrderD_meteringQuantity);
        private TextView mBuyQuantity=(TextView) getView(R.id.item_cmmp_buyOrderD_seleBuyQuantity);
        private TextView mUnitPrice=(TextView) getView(R.id.item_cmmp_buyOrderD_unitPrice);
        private TextView mSubtotal=(TextView)getView(R.id.item_cmmp_buyOrderD_subtotal);
        private TextView mDeliveryDate=(TextView) getView(R.id.item_cmmp_buyOrderD_seleDeliveryDate);
        private TextView mOutQuantity=(TextView) getView(R.id.item_cmmp_buyOrderD_outQuantity);
        private TextView mMaterial=(TextView) getView(R.id.item_cmmp_buyOrderD_material);
        private TextView mPartName=(TextView) getView(R.id.item_cmmp_buyOrderD_partName);
        private TextView mProcessContent=(TextView) getView(R.id.item_cmmp_buyOrderD_processContent);

        public ViewHorld(View itemView) {
            super(itemView);
        }
    }
}
