/*
 * Read-only list of a task's part items. It reuses the editable part-info row layout but hides its
 * checkbox and delete button. Each getView inflates a fresh row showing part name, quantity, a
 * loss-cost label and the handling method. setDatas also clears the selection list.
 */
package com.renvibex.moldyun.main.qa.dao;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.qa.bean.BeanTaskDetailsALS;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.view.swipedelMeun.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;

public class QueryPartInfoAdapter extends BaseAdapter {
    private Context mCxt;
    private List<BeanTaskDetailsALS.DataBean.ItemListBean> datas, seleList;
    /**
     * Replaces the MDB_HintMark placeholder in the cost label. String.replace throws a
     * NullPointerException for a null replacement, so this must be set before the rows are drawn.
     */
    private String currencyCode;

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public QueryPartInfoAdapter(Context mCxt) {
        this.mCxt = mCxt;
        this.seleList = new ArrayList<>();
    }

    public void setDatas(List<BeanTaskDetailsALS.DataBean.ItemListBean> datas) {
        this.datas = datas;
        seleList.clear();
    }

    /**
     * Returns the same list that was passed to setDatas, not a copy.
     */
    public List<BeanTaskDetailsALS.DataBean.ItemListBean> getDatas() {
        return datas;
    }

    @Override
    public int getCount() {
        return datas != null ? datas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored, so no state from an
        // earlier row survives.
        View view = LayoutInflater.from(mCxt).inflate(R.layout.item_qam_apply_part_info_layout, null, false);

        SwipeMenuLayout swpm = view.findViewById(R.id.item_applyQaE_partInfo_swpm);
        CheckBox ck = view.findViewById(R.id.item_applyQaE_partInfo_ck);
        LinearLayout root = view.findViewById(R.id.item_applyQaE_partInfo);
        TextView partName = view.findViewById(R.id.item_applyQaE_partInfo_name);
        TextView partNum = view.findViewById(R.id.item_applyQaE_partInfo_num);
        TextView cost = view.findViewById(R.id.item_applyQaE_partInfo_cost);
        TextView handling = view.findViewById(R.id.item_applyQaE_partInfo_handling);
        TextView delet = view.findViewById(R.id.item_applyQaE_partInfo_delet);

        ck.setVisibility(View.GONE);
        delet.setVisibility(View.GONE);

        BeanTaskDetailsALS.DataBean.ItemListBean item = datas.get(position);
        partName.setText(item.getPartName());
        partNum.setText(AppUtil.getRessString(R.string.Quantity) + "：" + item.getQuantity());
        // For example, with currencyCode "USD" every MDB_HintMark in the template becomes USD.
        cost.setText(AppUtil.getRessString(R.string.qam_LoseCostMark).replace("MDB_HintMark", currencyCode));
        BeanTaskDetailsALS.DataBean.ItemListBean.ItemCostDetailBean costDetail = item.getItemCostDetail();
        // The total is appended only when cost details exist; otherwise the label is shown without
        // a number.
        if (costDetail != null) {
            cost.setText(cost.getText().toString() + costDetail.getTotalCost());
        }
        // Plain string concatenation, so a missing deal name prints as "null".
        handling.setText(AppUtil.getRessString(R.string.qam_applyE_handling) + "：" + item.getDealName());

        return view;
    }

}
