/*
 * Shows each body row of an application's detail in a ListView as one line of text. That text is
 * built by the shared ApplyDetailsBean from the row's data map. Tapping a line opens
 * ApplyDetailActivity with the full body description list and the row's map as Serializable
 * extras.
 */
package com.renvibex.moldyun.main.act.dao;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.act.bean.BeanAuditApplyDetailALS;
import com.renvibex.moldyun.main.act.ui.ApplyDetailActivity;

import java.io.Serializable;
import java.util.List;

public class ApplyDetailAdapter extends BaseAdapter {
    private Context mCxt;
    private List<BeanAuditApplyDetailALS.ApplyDataBean.ApplyDetailsBean.BodyDataBean> datas;
    private BeanAuditApplyDetailALS.ApplyDataBean.ApplyDetailsBean applyDetails;

    public ApplyDetailAdapter(Context c) {
        mCxt = c;
    }

    public void setDatas(List<BeanAuditApplyDetailALS.ApplyDataBean.ApplyDetailsBean.BodyDataBean> list, BeanAuditApplyDetailALS.ApplyDataBean.ApplyDetailsBean ad) {
        datas = list;
        applyDetails = ad;
    }

    @Override
    public int getCount() {
        // getView needs both values, so a missing header makes the list empty even when rows
        // exist.
        if (datas == null || applyDetails == null)
            return 0;
        return datas.size();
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
        // A new view is inflated on every call and convertView is ignored, so nothing from a
        // previous row carries over.
        View view = LayoutInflater.from(mCxt).inflate(R.layout.item_audit_apply_detail_layout, null, false);
        TextView detail = view.findViewById(R.id.adh_item_detail);
        BeanAuditApplyDetailALS.ApplyDataBean.ApplyDetailsBean.BodyDataBean data = datas.get(position);
        detail.setText(applyDetails.getBodyDescString(data.getRowDataMap()));
        detail.setOnClickListener(v -> {
            Intent intent = new Intent(mCxt, ApplyDetailActivity.class);
            // Both casts need runtime objects that implement Serializable, otherwise the tap
            // throws ClassCastException; they travel under the keys paramList and paramMap.
            intent.putExtra("paramList", (Serializable) applyDetails.getBodyDesc());
            intent.putExtra("paramMap", (Serializable) data.getRowDataMap());
            mCxt.startActivity(intent);

        });

        return view;
    }
}
