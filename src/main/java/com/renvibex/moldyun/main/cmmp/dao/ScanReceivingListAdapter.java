/*
 * Backs a checkable list of delivery records shown in ScanReceiveListActivity. setDatas stores the
 * rows and can clear seleDatas, the rows the user has ticked; unlike the add-list adapters, no row
 * is blocked. onBindViewHolder fills each row and splits the summary around a shared mark into a
 * label and a number. Tapping the row toggles the checkbox and tapping the check area opens a
 * detail screen for the bean. The checkbox toggles membership in seleDatas and then fires
 * callBack.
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
import com.renvibex.moldyun.main.cmmp.bean.BeanScanReceveListALS;
import com.renvibex.moldyun.main.cmmp.ui.DeliveryOrderDetailsActivity;
import com.renvibex.moldyun.main.cmmp.ui.ScanReceiveListActivity;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.callback.NormalOnClickCallBack;

import java.util.ArrayList;
import java.util.List;

public class ScanReceivingListAdapter extends RecyclerView.Adapter<ScanReceivingListAdapter.ViewHorld> {
    private ScanReceiveListActivity mCxt;
    private List<BeanScanReceveListALS.DataBean> datas;

    /**
     * Ticked rows. contains and remove rely on DataBean's equals, and getSeleDatas returns this
     * same list.
     */
    private List<BeanScanReceveListALS.DataBean> seleDatas;

    private NormalOnClickCallBack callBack;

    public void setCallBack(NormalOnClickCallBack callBack) {
        this.callBack = callBack;
    }

    public List<BeanScanReceveListALS.DataBean> getSeleDatas() {
        return seleDatas;
    }


    public ScanReceivingListAdapter(ScanReceiveListActivity mCxt) {
        this.mCxt = mCxt;
        seleDatas = new ArrayList<>();
    }

    /**
     * Earlier ticks stay unless isClearSeleData is true, even when the new rows no longer hold
     * those beans. The RecyclerView is not notified here.
     */
    public void setDatas(List<BeanScanReceveListALS.DataBean> datas, boolean isClearSeleData) {
        this.datas = datas;
        if (isClearSeleData) seleDatas.clear();
    }


    @Override
    public ViewHorld onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHorld(LayoutInflater.from(mCxt).inflate(R.layout.item_cmmp_scan_receiv_layout, viewGroup, false));
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHorld holder, int i) {
        final BeanScanReceveListALS.DataBean bean = datas.get(i);
        holder.company.setText(StringUtil.removeStrNull(bean.getCustomerName()));
        // Taken from seleDatas on every bind, so a recycled row does not keep another row's tick.
        holder.ck.setChecked(seleDatas.contains(bean));


        // Only the first two entries of the split are read. The mark is appended back after the
        // first part, so the label ends with it and the number has its own view.
        String[] ss = StringUtil.cutStringMark(bean.getSummary(), AppUtil.getRessString(R.string.common_SplitMark));
        holder.summary.setText(StringUtil.removeStrNull(ss[0]) + AppUtil.getRessString(R.string.common_SplitMark));
        holder.num.setText(StringUtil.removeStrNull(ss[1]));

        holder.date.setText(StringUtil.dateFormattingCorrection(bean.getDeliverDate(), DateUtils.timeformatYMdHm));
        // An empty string is set when there is no user, so a recycled row does not show the
        // previous row's name.
        holder.user.setText(StringUtil.isNotNUllEmpty((bean.getDeliverUser()))
                ? "（" + bean.getDeliverUser() + "）"
                : "");

        // Here the whole row selects and the check area opens details, the reverse of
        // ReceivingListAdapter.
        holder.root.setOnClickListener(view -> {
            holder.ck.performClick();
        });
        holder.ckRoot.setOnClickListener(view -> {
            Intent intent = new Intent(mCxt, DeliveryOrderDetailsActivity.class);
            intent.putExtra("paramObject", bean);
            mCxt.startActivity(intent);
        });
        holder.ck.setOnClickListener(view -> {

            if (seleDatas.contains(bean)) {
                seleDatas.remove(bean);
            } else {
                seleDatas.add(bean);
            }
            // The box is re-synced from seleDatas, and callBack runs with the list already
            // updated.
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
     * Finds each row view once by id; the casts assume the layout's widget types.
     */
    public class ViewHorld extends BaseViewHolder {
        LinearLayout root;
        CheckBox ck;
        RelativeLayout ckRoot;
        TextView company;
        TextView summary, num, date, user;

        public ViewHorld(View itemView) {
            super(itemView);
            root = (LinearLayout) getView(R.id.item_cmmp_ScanReceiving_root);
            ck = (CheckBox) getView(R.id.item_cmmp_ScanReceiving_check);
            ckRoot = (RelativeLayout) getView(R.id.item_cmmp_ScanReceiving_checkRoot);
            company = (TextView) getView(R.id.item_cmmp_ScanReceiving_company);

            summary = (TextView) getView(R.id.item_cmmp_ScanReceiving_summary);
            num = (TextView) getView(R.id.item_cmmp_ScanReceiving_Num);
            date = (TextView) getView(R.id.item_cmmp_ScanReceiving_date);
            user = (TextView) getView(R.id.item_cmmp_ScanReceiving_user);
        }
    }

}
