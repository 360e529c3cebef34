/*
 * Fills a list of operation detail rows, each showing a 1-based row number, file name, part number
 * and quantity. All four texts share one colour: the secondary info colour normally, or the
 * red-like colour when the row's hold flag is set.
 */
package com.renvibex.moldyun.main.cad.dao;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.cad.bean.BeanOperationALS;
import com.renvibex.moldyun.utils.Tools.AppUtil;

import java.util.List;

public class OperationDetailAdapter extends BaseAdapter {

    private Context mCxt;
    private List<BeanOperationALS.DataBean> dataList;

    public OperationDetailAdapter(Context context) {
        mCxt = context;
    }

    public void setDataList(List<BeanOperationALS.DataBean> response) {
        dataList = response;
    }

    @Override
    public int getCount() {
        return null != dataList ? dataList.size() : 0;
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
        // A new row is inflated on every call and the recycled view is ignored, so nothing from an
        // earlier row carries over.
        view = LayoutInflater.from(mCxt).inflate(R.layout.item_operation_detail_layout, null, false);
        int color = Color.parseColor(AppUtil.getRessString(R.color.text_secondLevelInfo));
        BeanOperationALS.DataBean data = dataList.get(i);
        // A held row switches every text in it to the red-like colour.
        if (data.getHoldFlag()) {
            color = Color.parseColor(AppUtil.getRessString(R.color.text_water_red));
        }
        TextView no = (TextView) view.findViewById(R.id.item_operationDetail_No);
        TextView fileName = (TextView) view.findViewById(R.id.item_operationDetail_FileName);
        TextView partNo = (TextView) view.findViewById(R.id.item_operationDetail_PartNo);
        TextView quantity = (TextView) view.findViewById(R.id.item_operationDetail_Num);
        // Positions start at 0 but numbering starts at 1, so the first row shows "1".
        no.setText("" + (i + 1));
        no.setTextColor(color);
        fileName.setText(data.getFileName());
        fileName.setTextColor(color);
        partNo.setText(data.getPartNo());
        partNo.setTextColor(color);
        quantity.setText(data.getQuantity());
        quantity.setTextColor(color);
        return view;
    }
}
