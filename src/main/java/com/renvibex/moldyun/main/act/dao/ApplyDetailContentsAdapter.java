/*
 * Shows apply contents as title and value rows, taken from the list passed to setDatas. Each title
 * is followed by a full-width colon, and with no list the count is zero.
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

public class ApplyDetailContentsAdapter extends BaseAdapter {
    private Context mCxt;
    private List<BeanAuditApplyDetailALS.ApplyDataBean.ContentsBean> datas;

    public ApplyDetailContentsAdapter(Context context) {
        mCxt = context;
    }

    public void setDatas(List<BeanAuditApplyDetailALS.ApplyDataBean.ContentsBean> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas != null ? datas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, so rows cannot be read back through the adapter.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored and each row is inflated afresh, using the same head layout as
        // ApplyDetailHeadAdapter.
        convertView = LayoutInflater.from(mCxt).inflate(R.layout.item_audit_apply_head_layout, null, false);
        //数据
        TextView title = convertView.findViewById(R.id.adh_item_title);
        TextView contents = convertView.findViewById(R.id.adh_item_contents);

        BeanAuditApplyDetailALS.ApplyDataBean.ContentsBean bean = datas.get(position);
        // A title "Name" is shown as "Name：".
        title.setText(bean.getTitleStr() + "：");
        contents.setText(bean.getContents());
        return convertView;
    }
}
