/*
 * Shows apply head fields as title and value rows. Each HeadDescBean gives a display name and a
 * key, and the value is looked up by that key in the map passed with the list to setDatas.
 */
package com.renvibex.moldyun.main.act.dao;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.act.bean.BeanAuditApplyDetailALS;

import java.util.List;
import java.util.Map;

public class ApplyDetailHeadAdapter extends BaseAdapter {
    private Context mCxt;
    private List<BeanAuditApplyDetailALS.ApplyDataBean.ApplyDetailsBean.HeadDescBean> datas;
    private Map<String, String> dataMap;

    public ApplyDetailHeadAdapter(Context context) {
        mCxt = context;
    }

    public void setDatas(List<BeanAuditApplyDetailALS.ApplyDataBean.ApplyDetailsBean.HeadDescBean> datas, Map<String, String> dataMap) {
        this.datas = datas;
        this.dataMap = dataMap;
    }

    @Override
    public int getCount() {
        // Both the list and the map must be set before any row is counted, which keeps getView
        // from reading a null map.
        return datas != null && dataMap != null ? datas.size() : 0;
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
        convertView = LayoutInflater.from(mCxt).inflate(R.layout.item_audit_apply_head_layout, null, false);
        //数据
        TextView title = convertView.findViewById(R.id.adh_item_title);
        TextView contents = convertView.findViewById(R.id.adh_item_contents);

        BeanAuditApplyDetailALS.ApplyDataBean.ApplyDetailsBean.HeadDescBean bean = datas.get(position);
        title.setText(bean.getName() + "：");
        // A key that is absent from the map, or mapped to null, shows an empty value. For key "no"
        // in a map {"no":"A1"}, the row reads the name, a colon, then A1.
        contents.setText(dataMap.get(bean.getKey()) == null ? "" : dataMap.get(bean.getKey()));
        return convertView;
    }
}
