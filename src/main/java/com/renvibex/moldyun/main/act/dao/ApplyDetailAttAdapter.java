/*
 * Lists the attachment file names of an apply detail. A name is tinted with the important-info
 * color when its suffix is empty or is not found in the string passed to setMark. Until setDatas
 * is called, the count is zero.
 */
package com.renvibex.moldyun.main.act.dao;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.act.bean.BeanAuditApplyDetailALS;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.util.List;

public class ApplyDetailAttAdapter extends BaseAdapter {
    private Context mCxt;
    private List<BeanAuditApplyDetailALS.ApplyDataBean.ApplyDetailsBean.AttachmentsBean> datas;
    /**
     * Holds the accepted suffixes as one string. The check in getView is a substring match, so
     * with mark "pdf,jpg" the suffix "jpg" keeps the default color while "doc" is tinted.
     */
    private String mark = "";

    public ApplyDetailAttAdapter(Context context) {
        mCxt = context;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setDatas(List<BeanAuditApplyDetailALS.ApplyDataBean.ApplyDetailsBean.AttachmentsBean> datas) {
        this.datas = datas;
    }


    @Override
    public int getCount() {
        return datas != null ? datas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, so no color from an earlier row can carry over and
        // the tint only ever needs to be set.
        convertView = LayoutInflater.from(mCxt).inflate(R.layout.item_audit_apply_att_layout, null, false);
        //数据
        TextView textView = convertView.findViewById(R.id.adh_item_att);

        BeanAuditApplyDetailALS.ApplyDataBean.ApplyDetailsBean.AttachmentsBean bean = datas.get(position);
        textView.setText(bean.getFileName());
        // Tints the name either when StringUtil.isNotNUllEmpty rejects the suffix or when mark
        // does not contain it.
        if (!StringUtil.isNotNUllEmpty(bean.getFileSuffix()) || !mark.contains(bean.getFileSuffix())) {
            textView.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_ImportantInfo)));
        }
        return convertView;
    }
}
