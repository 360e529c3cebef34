/*
 * Builds a cost summary list where row 0 always shows the total cost. In checkbox mode, row 1 is a
 * "费用明细" header whose tap expands or collapses the subtotal rows below it; otherwise the subtotals
 * follow the total directly. getCount and getView both depend on the two flags, and toggling them
 * calls notifyDataSetChanged so the row count is recomputed. The last visible row gets the
 * bg_list_3 background.
 */
package com.renvibex.moldyun.main.crm.dao;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.crm.bean.BeanQuoteTaskALS;
import com.renvibex.moldyun.utils.Tools.AppUtil;

import java.util.List;

public class QuoteDetailAdapter extends BaseAdapter {
    private List<BeanQuoteTaskALS.DataBean.QuoteTaskSubsBean> datas;
    private Context mCxt;
    private String mUnit;
    /**
     * isShowCk means the header row is shown; isChcek means the subtotal rows are expanded under
     * it.
     */
    private boolean isShowCk, isChcek;
    private double totalCost;

    public boolean isChcek() {
        return isChcek;
    }

    /**
     * Both flags get the same value, so turning the header on starts expanded and turning it off
     * clears the expanded state.
     */
    public void setShowCk(boolean showCk) {
        isShowCk = showCk;
        isChcek = showCk;
        notifyDataSetChanged();
    }

    public QuoteDetailAdapter(Context mCxt) {
        this.mCxt = mCxt;
    }

    /**
     * Only stores the values; the caller must refresh the list afterwards.
     */
    public void setDatas(List<BeanQuoteTaskALS.DataBean.QuoteTaskSubsBean> datas, String unit, double totalCost) {
        this.datas = datas;
        this.mUnit = unit;
        this.totalCost = totalCost;
    }

    @Override
    public int getCount() {
        // With 3 subtotals: expanded gives 5 rows (total, header, 3 items), collapsed gives 2
        // (total, header), and no header gives 4 (total plus 3 items). A null or empty list gives
        // 0 in every mode, so not even the total is shown.
        if (isShowCk && isChcek) {
            //已选
            return datas == null || datas.size() == 0 ? 0 : datas.size() + 2;
        } else if (isShowCk && !isChcek) {
            //未选
            return datas == null || datas.size() == 0 ? 0 : 2;
        } else {
            return datas == null || datas.size() == 0 ? 0 : datas.size() + 1;
        }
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
        view = LayoutInflater.from(mCxt).inflate(R.layout.item_quote_detail_layout, null, false);
        LinearLayout root = view.findViewById(R.id.item_quoteD);
        CheckBox checkBox = view.findViewById(R.id.item_quoteD_check);
        TextView title = view.findViewById(R.id.item_quoteD_title);
        TextView cost = view.findViewById(R.id.item_quoteD_cost);
        TextView unit = view.findViewById(R.id.item_quoteD_unit);
        View up = view.findViewById(R.id.item_quoteD_up);

        // Defaults for every row; only the total row shows the up view and only the header shows
        // the checkbox.
        checkBox.setVisibility(View.GONE);
        unit.setText(mUnit);
        up.setVisibility(View.GONE);
        // The total row shows totalCost by string joining, for example 1200.0 as "1200.0".
        if (i == 0) {
            root.setBackgroundResource(R.mipmap.bg_list_1);
            title.setText("总费用");
            title.getPaint().setFakeBoldText(true);
            cost.getPaint().setFakeBoldText(true);
            cost.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.top_bar)));
            cost.setText(totalCost + "");
            up.setVisibility(View.VISIBLE);
            return view;
        }
        if (isShowCk && i == 1) {
            checkBox.setVisibility(isShowCk ? View.VISIBLE : View.GONE);
            checkBox.setChecked(isChcek);
            title.setText("费用明细");
            // The unit column of the header shows the item count instead of the unit, for example
            // "3项".
            unit.setText(datas.size() + "项");
            // When collapsed, the header is the last row, so it takes the bottom background
            // bg_list_3.
            root.setBackgroundResource(isChcek ? R.mipmap.bg_list_2 : R.mipmap.bg_list_3);
            cost.setText("");
            root.setOnClickListener(v -> {
                if (isShowCk) {
                    // Toggling expanded state changes getCount between 2 and size + 2 on the
                    // refresh that follows.
                    isChcek = !isChcek;
                    notifyDataSetChanged();
                }
            });
            return view;
        }
        // Because && binds tighter than ||, this checks for the last subtotal in either mode. With
        // 3 items that is i == 3 without the header and i == 4 with it.
        if (!isShowCk && i == datas.size() || isShowCk && i - 1 == datas.size())
            root.setBackgroundResource(R.mipmap.bg_list_3);
        // Skips the total row, and the header when shown: the first subtotal is at i == 1 without
        // the header and i == 2 with it, both reading datas[0].
        BeanQuoteTaskALS.DataBean.QuoteTaskSubsBean bean = datas.get(isShowCk ? i - 2 : i - 1);
        title.setText(bean.getSubtotalName());
        cost.setText(bean.getSubtotalPrice() + "");
        return view;
    }
}
