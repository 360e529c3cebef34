/*
 * Lists receiving records from BeanReceivingALS.DataBean entries set by ReceivingActivity. Each
 * row shows the customer, a summary split into text and number, the receive date and the
 * receiver's name. Tapping a row opens ReceivingDetailActivity for that record, with results
 * returned to the list activity under request code 4.
 */
package com.renvibex.moldyun.main.cmmp.dao;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.cmmp.bean.BeanReceivingALS;
import com.renvibex.moldyun.main.cmmp.ui.ReceivingActivity;
import com.renvibex.moldyun.main.cmmp.ui.ReceivingDetailActivity;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.util.List;

public class ReceivingAdapter extends RecyclerView.Adapter<ReceivingAdapter.ViewHorld> {
    private ReceivingActivity mCxt;
    /**
     * Null until setDatas is called, in which case getItemCount reports no rows.
     */
    private List<BeanReceivingALS.DataBean> datas;

    public ReceivingAdapter(ReceivingActivity cxt) {
        this.mCxt = cxt;
    }

    /**
     * @Description 设置资源
     */
    public void setDatas(List<BeanReceivingALS.DataBean> datas, boolean isClearSeleData) {
        // Replaces the list reference only; the adapter must be notified before the list redraws.
        this.datas = datas;
    }

    @Override
    public ViewHorld onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHorld(LayoutInflater.from(mCxt)
                .inflate(R.layout.item_cmmp_receiving_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHorld holder, int position) {
        BeanReceivingALS.DataBean entity = datas.get(position);
        holder.company.setText(StringUtil.removeStrNull(entity.getCustomerName()));

        // The summary is cut at the common_SplitMark resource string. ss[0] goes to summary with
        // the mark put back after it, and ss[1] goes to summaryNum, so cutStringMark must return
        // at least two elements.
        String[] ss = StringUtil.cutStringMark(entity.getSummary(),AppUtil.getRessString(R.string.common_SplitMark));
        holder.summary.setText(StringUtil.removeStrNull(ss[0])+AppUtil.getRessString(R.string.common_SplitMark));
        holder.summaryNum.setText(StringUtil.removeStrNull(ss[1]));
        holder.date.setText(StringUtil.dateFormattingCorrection(entity.getReceiveDate(), DateUtils.timeformatYMdHm));

        // With a receiver name X the view shows "（X）" in full-width brackets. Otherwise it is set
        // to an empty string, which also clears text left over from a recycled row.
        holder.user.setText(StringUtil.isNotNUllEmpty(entity.getReceiveByName()) ?
                "（" + entity.getReceiveByName() + "）" : "");

        // Captures this entity, so a recycled holder's listener is replaced on each bind.
        holder.root.setOnClickListener(v -> {
            Intent intent = new Intent(mCxt, ReceivingDetailActivity.class);
            // Travels under the key "paramObject"; putting an object extra requires DataBean to be
            // Serializable or Parcelable.
            intent.putExtra("paramObject", entity);
            // Started through the list activity, so its onActivityResult receives the result with
            // request code 4.
            mCxt.startActivityForResult(intent, 4);
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public class ViewHorld extends BaseViewHolder {

        LinearLayout root = (LinearLayout) getView(R.id.item_cmmp_receiving_root);
        TextView company = (TextView) getView(R.id.item_cmmp_receiving_company);
        TextView summary = (TextView) getView(R.id.item_cmmp_receiving_summary);
        TextView summaryNum = (TextView) getView(R.id.item_cmmp_receiving_Num);
        TextView date = (TextView) getView(R.id.item_cmmp_receiving_date);
        TextView user = (TextView) getView(R.id.item_cmmp_receiving_user);

        public ViewHorld(View itemView) {
            super(itemView);
        }
    }

}
