/*
 * Shows part items as table rows with alternating background shades, listing workpiece, cost and
 * handling name. Tapping the cost or handling cell edits nothing here. It reports keyCost or
 * keyDeal and the row position to an optional listener, and the owning screen does the edit.
 */
package com.renvibex.moldyun.main.qa.dao;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.qa.bean.BeanTaskDetailsALS;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.util.List;

public class PartInfoItemAdapter extends BaseAdapter {
    private Context mCxt;
    private List<BeanTaskDetailsALS.DataBean.ItemListBean> datas;
    /**
     * Key values passed to the listener; the listener can tell which cell was tapped by comparing
     * the key against these fields.
     */
    public String keyCost = "cost";
    public String keyDeal = "deal";
    private PartInfoItemOnClickListener partInfoItemOnClickListener;

    public PartInfoItemAdapter(Context mCxt) {
        this.mCxt = mCxt;
    }

    public void setPartInfoItemOnClickListener(PartInfoItemOnClickListener partInfoItemOnClickListener) {
        this.partInfoItemOnClickListener = partInfoItemOnClickListener;
    }

    public void setDatas(List<BeanTaskDetailsALS.DataBean.ItemListBean> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new view is inflated for each row, so click listeners are never carried over from a
        // recycled view.
        View v = LayoutInflater.from(mCxt).inflate(R.layout.item_qa_part_info_list_layout, null, false);
        LinearLayout root = (LinearLayout) v.findViewById(R.id.item_qaPartInfoList);
        TextView tvWorkpiece = (TextView) v.findViewById(R.id.item_qaPartInfoList_workpiece);
        TextView tvCost = (TextView) v.findViewById(R.id.item_qaPartInfoList_cost);
        TextView tvDeal = (TextView) v.findViewById(R.id.item_qaPartInfoList_deal);

        BeanTaskDetailsALS.DataBean.ItemListBean bean = datas.get(i);

        // Zebra striping: odd positions 1, 3… get #f9f9f9 and even positions 0, 2… stay white.
        String bgColor = i % 2 == 1 ? "#f9f9f9" : "#ffffff";
        root.setBackgroundColor(Color.parseColor(bgColor));
        tvWorkpiece.setText(StringUtil.removeStrNull(bean.getWorkpieceName()));
        // Shows the bean's cost field directly, not an ItemCostDetail total.
        tvCost.setText("" + bean.getCost());
        tvDeal.setText(StringUtil.removeStrNull(bean.getDealName()));

        tvCost.setOnClickListener(v1 -> {
            // Position i is captured when the row binds; with no listener set, the tap does
            // nothing.
            if (partInfoItemOnClickListener != null) partInfoItemOnClickListener.OnClick(keyCost, i);
        });
        tvDeal.setOnClickListener(v1 -> {
            if (partInfoItemOnClickListener != null) partInfoItemOnClickListener.OnClick(keyDeal, i);
        });

        return v;
    }

    /**
     * Callback receiving which cell was tapped (keyCost or keyDeal) and the row position.
     */
    public interface PartInfoItemOnClickListener {
        void OnClick(String key, int position);
    }
}
