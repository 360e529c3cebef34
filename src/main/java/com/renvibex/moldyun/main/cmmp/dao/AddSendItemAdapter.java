/*
 * Lists send-order rows and keeps a batch-mode selection in which rows sharing a non-empty comboId
 * are always ticked and unticked together. setDatas installs the rows and a new empty selection,
 * and setBatchOp clears the picks and rebinds. Checkbox taps update seleDatas and then notify the
 * optional callback. Outside batch mode, a row tap opens CmmpListDetailActivity for a result.
 */
package com.renvibex.moldyun.main.cmmp.dao;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.cmmp.bean.BeanAddSendInfoListALS;
import com.renvibex.moldyun.main.cmmp.ui.AddSendOrderActivity;
import com.renvibex.moldyun.main.cmmp.ui.CmmpListDetailActivity;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.callback.NormalOnClickCallBack;

import java.util.ArrayList;
import java.util.List;

public class AddSendItemAdapter extends RecyclerView.Adapter<AddSendItemAdapter.ViewHorld> {

    private AddSendOrderActivity mCxt;
    private boolean isBatchOp;
    private List<BeanAddSendInfoListALS.DataBean> datas;
    private List<BeanAddSendInfoListALS.DataBean> seleDatas;
    private NormalOnClickCallBack callBack;

    public void setCallBack(NormalOnClickCallBack callBack) {
        this.callBack = callBack;
    }

    public List<BeanAddSendInfoListALS.DataBean> getDatas() {
        return datas;
    }

    public List<BeanAddSendInfoListALS.DataBean> getSeleDatas() {
        return seleDatas;
    }

    public boolean isBatchOp() {
        return isBatchOp;
    }

    public void setBatchOp(boolean batchOp) {
        isBatchOp = batchOp;
        if (seleDatas != null) {
            seleDatas.clear();
        }
        notifyDataSetChanged();
    }

    public AddSendItemAdapter(AddSendOrderActivity mCxt) {
        this.mCxt = mCxt;
    }

    /**
     * Swaps in a new empty selection list without notifying, so callers holding the old one from
     * getSeleDatas see stale picks.
     */
    public void setDatas(List<BeanAddSendInfoListALS.DataBean> datas) {
        this.datas = datas;
        seleDatas = new ArrayList<>();
    }

    @Override
    public ViewHorld onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHorld(LayoutInflater.from(mCxt).inflate(R.layout.item_cmmp_add_sendinfo_layout, null, false));
    }

    @Override
    public void onBindViewHolder(ViewHorld holder, int position) {
        BeanAddSendInfoListALS.DataBean bean = datas.get(position);
        holder.company.setText(StringUtil.removeStrNull(bean.getCustomerName()));
        // Checked state is taken from membership in seleDatas on each bind, so recycled holders
        // never keep a previous row's tick.
        holder.ck.setChecked(seleDatas.contains(bean));
        holder.ck.setVisibility(isBatchOp ? View.VISIBLE : View.GONE);
        holder.arrow.setVisibility(isBatchOp ? View.GONE : View.VISIBLE);
        holder.customName.setText(StringUtil.removeStrNull(bean.getCustomName()));
        holder.OtsProcess.setText(StringUtil.removeStrNull(bean.getProcessName()));
        holder.sendQuantity.setText(StringUtil.removeStrNull(bean.getCustonSendQuantity()));

        // A batch-mode row tap calls performClick on the checkbox so the combo logic below runs
        // the same way. Otherwise it starts the detail screen with this bean, int type 2 and
        // request code 4.
        holder.root.setOnClickListener(view -> {
            if (isBatchOp) {
                holder.ck.performClick();
            } else {
                Intent intent = new Intent(mCxt, CmmpListDetailActivity.class);
                intent.putExtra("paramObject", bean);
                intent.putExtra("paramIntType", 2);
                mCxt.startActivityForResult(intent, 4);
            }
        });
        holder.ck.setOnClickListener(view -> {
            // Unticking removes this row and then every picked row with the same comboId. The
            // index runs from the end so each removal leaves the unvisited entries in place. With
            // X and Y in combo "3", unticking Y also drops X.
            if (seleDatas.contains(bean)) {
                seleDatas.remove(bean);
                if (StringUtil.isNotNUllEmpty(bean.getComboId())) {
                    for (int i = seleDatas.size() - 1; i >= 0; i--) {
                        BeanAddSendInfoListALS.DataBean dataBean = seleDatas.get(i);
                        if (bean.getComboId().equals(StringUtil.removeStrNull(dataBean.getComboId()))) {
                            seleDatas.remove(dataBean);
                        }
                    }
                }
            } else {
                // Ticking a combo row adds all rows in datas carrying that comboId, itself
                // included. Example: rows P("3"), Q("3"), R(none); ticking P adds P and Q, while
                // ticking R adds only R.
                if (StringUtil.isNotNUllEmpty(bean.getComboId())) {
                    for (int i = 0; i < datas.size(); i++) {
                        BeanAddSendInfoListALS.DataBean dataBean = datas.get(i);
                        if (bean.getComboId().equals(StringUtil.removeStrNull(dataBean.getComboId()))) {
                            seleDatas.add(dataBean);
                        }
                    }
                } else {
                    seleDatas.add(bean);
                }
            }
            // Every row is rebound because a combo toggle can change checkboxes other than the one
            // tapped.
            notifyDataSetChanged();
            if (callBack != null) {
                callBack.onClick();
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * Lookups sit in field initializers, which Java runs after super(itemView) returns, so getView
     * already has the inflated item to search.
     */
    public class ViewHorld extends BaseViewHolder {

        LinearLayout root = getView(R.id.item_cmmp_AddSendInfo_root);
        CheckBox ck = getView(R.id.item_cmmp_AddSendInfo_check);
        TextView company = getView(R.id.item_cmmp_AddSendInfo_company);
        TextView customName = getView(R.id.item_cmmp_AddSendInfo_customName);
        TextView OtsProcess = getView(R.id.item_cmmp_AddSendInfo_OutsourcingProcess);
        TextView sendQuantity = getView(R.id.item_cmmp_AddSendInfo_SendQuantity);
        ImageView arrow = getView(R.id.item_cmmp_AddSendInfo_arrow);


        public ViewHorld(View itemView) {
            super(itemView);
        }
    }
}
