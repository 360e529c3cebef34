/*
 * Shows a read-only list of send records in OtsSendActivity, with no selection state. setDatas
 * only stores the list. onBindViewHolder fills the customer, a summary split into label and
 * number, the formatted send date and the sender, then makes the row open SendDetailActivity for
 * that bean. The detail screen is started for a result, so its answer comes back to
 * OtsSendActivity.
 */
package com.renvibex.moldyun.main.cmmp.dao;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.cmmp.bean.BeanSendALS;
import com.renvibex.moldyun.main.cmmp.ui.OtsSendActivity;
import com.renvibex.moldyun.main.cmmp.ui.SendDetailActivity;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.util.List;

public class SendAdapter extends RecyclerView.Adapter<SendAdapter.ViewHorld> {
    private OtsSendActivity mCxt;
    private List<BeanSendALS.DataBean> datas;

    public SendAdapter(OtsSendActivity mCxt) {
        this.mCxt = mCxt;
    }

    /**
     * Stores the reference only; a null list shows as zero rows, and the caller must notify the
     * RecyclerView.
     */
    public void setDatas(List<BeanSendALS.DataBean> datas) {
        this.datas = datas;
    }

    @Override
    public ViewHorld onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHorld(LayoutInflater.from(mCxt).inflate(R.layout.item_cmmp_send_layout, viewGroup, false));
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHorld holder, int i) {
        final BeanSendALS.DataBean bean = datas.get(i);
        holder.company.setText(StringUtil.removeStrNull(bean.getCustomerName()));
        // The summary is split at the common split mark. The first part plus the mark fills the
        // label, and the second part fills the number view.
        String[] ss = StringUtil.cutStringMark(bean.getSummary(), AppUtil.getRessString(R.string.common_SplitMark));
        holder.summary.setText(StringUtil.removeStrNull(ss[0]) + AppUtil.getRessString(R.string.common_SplitMark));
        holder.summaryNum.setText(StringUtil.removeStrNull(ss[1]));

        holder.date.setText(StringUtil.dateFormattingCorrection(bean.getSendDate(), DateUtils.timeformatYMdHm));
        // Blank when there is no sender name, so a recycled row clears the old name.
        holder.user.setText(StringUtil.isNotNUllEmpty(bean.getSendByName())
                ? "（" + bean.getSendByName() + "）"
                : "");

        holder.root.setOnClickListener(view -> {
            Intent intent = new Intent(mCxt, SendDetailActivity.class);
            intent.putExtra("paramObject", bean);
            // Request code 4 is what OtsSendActivity receives in onActivityResult when this screen
            // returns.
            mCxt.startActivityForResult(intent, 4);
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public class ViewHorld extends BaseViewHolder {
        LinearLayout root;
        TextView company;
        TextView summary, summaryNum, date, user;

        public ViewHorld(View itemView) {
            super(itemView);
            root = (LinearLayout) getView(R.id.item_cmmp_send_root);
            company = (TextView) getView(R.id.item_cmmp_send_company);


            summary = (TextView) getView(R.id.item_cmmp_send_summary);
            summaryNum = (TextView) getView(R.id.item_cmmp_send_Num);
            date = (TextView) getView(R.id.item_cmmp_send_date);
            user = (TextView) getView(R.id.item_cmmp_send_user);
        }
    }

}
