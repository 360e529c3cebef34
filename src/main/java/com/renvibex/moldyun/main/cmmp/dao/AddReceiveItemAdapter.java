/*
 * Lists receive-order rows and tracks which ones the user has picked in batch mode. The host
 * passes rows in with setDatas, which also starts a new, empty selection. It switches modes with
 * setBatchOp, which clears the selection and rebinds. In batch mode, tapping a row or its checkbox
 * toggles it together with every row that shares its non-empty comboId, then calls the optional
 * callback. Outside batch mode, tapping a row opens CmmpListDetailActivity for a result.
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
import com.renvibex.moldyun.main.cmmp.bean.BeanAddReceiveInfoListALS;
import com.renvibex.moldyun.main.cmmp.ui.AddReceiveOrderActivity;
import com.renvibex.moldyun.main.cmmp.ui.CmmpListDetailActivity;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.callback.NormalOnClickCallBack;

import java.util.ArrayList;
import java.util.List;

public class AddReceiveItemAdapter extends RecyclerView.Adapter<AddReceiveItemAdapter.ViewHorld> {

    private AddReceiveOrderActivity mCxt;
    private boolean isBatchOp;
    private List<BeanAddReceiveInfoListALS.DataBean> datas;
    /**
     * Picked rows, kept in pick order. Only setDatas creates this list, so it is null before the
     * first setDatas call; getItemCount reports 0 until then, so no bind can reach it.
     */
    private List<BeanAddReceiveInfoListALS.DataBean> seleDatas;
    private NormalOnClickCallBack callBack;

    public void setCallBack(NormalOnClickCallBack callBack) {
        this.callBack = callBack;
    }

    public List<BeanAddReceiveInfoListALS.DataBean> getDatas() {
        return datas;
    }

    public List<BeanAddReceiveInfoListALS.DataBean> getSeleDatas() {
        return seleDatas;
    }

    public boolean isBatchOp() {
        return isBatchOp;
    }

    /**
     * Entering or leaving batch mode drops all picks, and the full rebind swaps checkbox and arrow
     * visibility on every row.
     */
    public void setBatchOp(boolean batchOp) {
        isBatchOp = batchOp;
        if (seleDatas != null) {
            seleDatas.clear();
        }
        notifyDataSetChanged();
    }

    public AddReceiveItemAdapter(AddReceiveOrderActivity mCxt) {
        this.mCxt = mCxt;
    }

    /**
     * Assigns a new empty list instead of clearing the old one, so a list fetched earlier through
     * getSeleDatas stops tracking the adapter; nothing is rebound here.
     */
    public void setDatas(List<BeanAddReceiveInfoListALS.DataBean> datas) {
        this.datas = datas;
        seleDatas = new ArrayList<>();
    }

    @Override
    public ViewHorld onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHorld(LayoutInflater.from(mCxt).inflate(R.layout.item_cmmp_add_receiveinfo_layout, null, false));
    }

    @Override
    public void onBindViewHolder(ViewHorld holder, int position) {
        BeanAddReceiveInfoListALS.DataBean bean = datas.get(position);
        holder.company.setText(StringUtil.removeStrNull(bean.getCustomerName()));
        // Checked state is recomputed from seleDatas on every bind because holders are recycled
        // and would otherwise keep another row's tick.
        holder.ck.setChecked(seleDatas.contains(bean));
        holder.ck.setVisibility(isBatchOp ? View.VISIBLE : View.GONE);
        holder.arrow.setVisibility(isBatchOp ? View.GONE : View.VISIBLE);
        holder.customName.setText(StringUtil.removeStrNull(bean.getCustomName()));
        holder.OtsProcess.setText(StringUtil.removeStrNull(bean.getProcessName()));
        holder.deliveryQuantity.setText(StringUtil.removeStrNull(bean.getCustonDeliverQuantity()));

        // In batch mode, a row tap is sent through the checkbox listener with performClick so both
        // share one toggle path. Otherwise it opens the detail screen with this bean, int type 0
        // and request code 4.
        holder.root.setOnClickListener(view -> {
            if (isBatchOp) {
                holder.ck.performClick();
            } else {
                Intent intent = new Intent(mCxt, CmmpListDetailActivity.class);
                intent.putExtra("paramObject", bean);
                intent.putExtra("paramIntType", 0);
                mCxt.startActivityForResult(intent, 4);
            }
        });
        holder.ck.setOnClickListener(view -> {
            // Unticking removes this row, then any other picked row with the same comboId. The
            // loop walks backwards so removals do not shift entries still to be visited. With A
            // and B both in combo "7", unticking A removes A, then B.
            if (seleDatas.contains(bean)) {
                seleDatas.remove(bean);
                if (StringUtil.isNotNUllEmpty(bean.getComboId())) {
                    for (int i = seleDatas.size() - 1; i >= 0; i--) {
                        BeanAddReceiveInfoListALS.DataBean dataBean = seleDatas.get(i);
                        if (bean.getComboId().equals(StringUtil.removeStrNull(dataBean.getComboId()))) {
                            seleDatas.remove(dataBean);
                        }
                    }
                }
            } else {
                // Ticking a row that has a comboId adds every row in datas sharing it, itself
                // included, in list order. A row without one adds only itself. For rows A("7"),
                // B("7"), C(none), ticking B adds A and B; ticking C adds only C.
                if (StringUtil.isNotNUllEmpty(bean.getComboId())) {
                    for (int i = 0; i < datas.size(); i++) {
                        BeanAddReceiveInfoListALS.DataBean dataBean = datas.get(i);
                        if (bean.getComboId().equals(StringUtil.removeStrNull(dataBean.getComboId()))) {
                            seleDatas.add(dataBean);
                        }
                    }
                } else {
                    seleDatas.add(bean);
                }
            }
            // A full rebind is needed because combo partners of the tapped row may have changed
            // state too.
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

    public class ViewHorld extends BaseViewHolder {

        LinearLayout root = getView(R.id.item_cmmp_AddReceiveInfo_root);
        CheckBox ck = getView(R.id.item_cmmp_AddReceiveInfo_check);
        TextView company = getView(R.id.item_cmmp_AddReceiveInfo_company);
        TextView customName = getView(R.id.item_cmmp_AddReceiveInfo_customName);
        TextView OtsProcess = getView(R.id.item_cmmp_AddReceiveInfo_OutsourcingProcess);
        TextView deliveryQuantity = getView(R.id.item_cmmp_AddReceiveInfo_DeliveryQuantity);
        ImageView arrow = getView(R.id.item_cmmp_AddReceiveInfo_arrow);


        public ViewHorld(View itemView) {
            super(itemView);
        }
    }
}
