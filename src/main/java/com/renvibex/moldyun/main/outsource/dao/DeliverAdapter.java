/*
 * Binds delivery summaries to a RecyclerView. Each ViewHorld looks up its views once.
 * onBindViewHolder splits the summary text at a separator, shows the delivery time with the
 * deliverer, and on tap opens OtsDeliverEditActivity in detail mode. setDatas only stores the
 * list, so the caller must notify the adapter afterwards.
 */
package com.renvibex.moldyun.main.outsource.dao;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.outsource.bean.BeanDeliveryListALS;
import com.renvibex.moldyun.main.outsource.ui.OtsDeliverEditActivity;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.enumUtils.PublicEnum;

import java.util.List;

public class DeliverAdapter extends RecyclerView.Adapter<DeliverAdapter.ViewHorld> {
    private Context mCxt;
    private List<BeanDeliveryListALS.DataBean> datas;

    public DeliverAdapter(Context mCxt) {
        this.mCxt = mCxt;
    }

    public void setDatas(List<BeanDeliveryListALS.DataBean> datas) {
        this.datas = datas;
    }

    @Override
    public ViewHorld onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating with a null parent means the XML root's layout_* attributes are not applied.
        return new ViewHorld(LayoutInflater.from(mCxt).inflate(R.layout.item_ots_deliver_layout, null, false));
    }

    @Override
    public void onBindViewHolder(ViewHorld viewHorld, int position) {
        BeanDeliveryListALS.DataBean bean = datas.get(position);
        // Passes "/" as the second argument of removeStrNull for the supplier name.
        viewHorld.supplierName.setText(StringUtil.removeStrNull(bean.getSupplierName(), "/"));
        // The summary is cut at the ots_SplitMark string; the first part is shown with the mark
        // re-appended and the second part goes to the count view, so the result must have at least
        // two elements.
        String[] strs = StringUtil.cutStringMark(bean.getSummary(), AppUtil.getRessString(R.string.ots_SplitMark));
        viewHorld.summary.setText(StringUtil.removeStrNull(strs[0]) + AppUtil.getRessString(R.string.ots_SplitMark));
        viewHorld.summaryNum.setText(StringUtil.removeStrNull(strs[1]));
        // The deliverer's name is wrapped in parentheses only when it is non-empty, so the time
        // text becomes "<date>(<name>)" or just the date.
        String user = StringUtil.isNotNUllEmpty(bean.getDeliverByName()) ? "(" + bean.getDeliverByName() + ")" : "";
        viewHorld.timeUser.setText(StringUtil.dateFormattingCorrection(bean.getDeliverDate(), DateUtils.timeformatYMdHm) + user);
        viewHorld.root.setOnClickListener(v -> {
            Intent i = new Intent(mCxt, OtsDeliverEditActivity.class);
            i.putExtra("paramObject", bean);
            i.putExtra("paramEditStatus", PublicEnum.EditStatus.详情.getCode());
            mCxt.startActivity(i);
        });
    }

    /**
     * Every item reports id 0; the adapter does not declare stable ids.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    /**
     * Caches the row's views through BaseViewHolder.getView, so binding only sets text and
     * listeners.
     */
    protected class ViewHorld extends BaseViewHolder {
        LinearLayout root;
        TextView supplierName, summary, timeUser, summaryNum;

        public ViewHorld(View itemView) {
            super(itemView);
            root = (LinearLayout) getView(R.id.item_ots_deliverM_root);
            supplierName = (TextView) getView(R.id.item_ots_deliverM_supplierName);
            summary = (TextView) getView(R.id.item_ots_deliverM_summary);
            timeUser = (TextView) getView(R.id.item_ots_deliverM_timeUser);
            summaryNum = (TextView) getView(R.id.item_ots_deliverM_itemNum);
        }
    }
}
