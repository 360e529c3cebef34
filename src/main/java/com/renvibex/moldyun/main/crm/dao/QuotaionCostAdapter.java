/*
 * Shows editable cost subtotal rows for QuotaionEditActivity, each with a name, a price field and
 * the shared unit code. Each edit is parsed into the row's bean as its subtotal price and then
 * calls the activity's computationalCost(false) so totals are recalculated. setDatas and setUnit
 * only store values; whether fields can be edited is fixed when the adapter is built.
 */
package com.renvibex.moldyun.main.crm.dao;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.crm.bean.BeanQuoteTaskSubsALS;
import com.renvibex.moldyun.main.crm.ui.QuotaionEditActivity;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;

import java.util.List;

public class QuotaionCostAdapter extends BaseAdapter {

    private List<BeanQuoteTaskSubsALS> datas;
    private QuotaionEditActivity mCxt;
    private String unitCode;
    private boolean isEnabled;

    public QuotaionCostAdapter(QuotaionEditActivity mCxt, boolean isEnabled) {
        this.mCxt = mCxt;
        this.isEnabled = isEnabled;
    }

    public void setDatas(List<BeanQuoteTaskSubsALS> datas) {
        this.datas = datas;
    }

    public void setUnit(String unitCode) {
        this.unitCode = unitCode;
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
        // A fresh view is inflated for every call, so each TextWatcher belongs to one new EditText
        // and never writes into another row's bean.
        view = LayoutInflater.from(mCxt).inflate(R.layout.item_quotaion_cost, null, false);
        TextView title = view.findViewById(R.id.item_questionE_cost_title);
        EditText eText = view.findViewById(R.id.item_questionE_cost_ed);
        TextView unit = view.findViewById(R.id.item_questionE_cost_unit);

        eText.setEnabled(isEnabled);

        BeanQuoteTaskSubsALS taskSub = datas.get(i);
        title.setText(StringUtil.removeStrNull(taskSub.getSubtotalName()));
        // The price is shown by string joining, so a double such as 12.5 appears as "12.5".
        eText.setText(taskSub.getSubtotalPrice() + "");
        unit.setText(StringUtil.removeStrNull(unitCode));

        // The watcher is attached after the initial setText, so binding a row does not itself
        // trigger a recalculation.
        eText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    String str = s.toString();
                    // An emptied field counts as 0, so clearing it sets the subtotal to 0.0 and
                    // still recalculates.
                    if (str == null || str.isEmpty()) str = "0";
                    // A leading dot such as ".5" is rewritten to "0.5" with the cursor at the end.
                    // That setText fires this watcher again, and the second pass parses and stores
                    // the value.
                    if (str.startsWith(".")) {
                        str = "0" + str;
                        eText.setText(str);
                        eText.setSelection(str.length());
                        return;
                    }
                    // Input that does not parse, such as "-" or "1.2.3", shows the format toast
                    // and leaves the bean's previous price in place.
                    double d = Double.parseDouble(str);
                    taskSub.setSubtotalPrice(d);
                    //通知计算
                    mCxt.computationalCost(false);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showSecurity(R.string.error_input_quantity_format);
                }
            }
        });
        return view;
    }
}
