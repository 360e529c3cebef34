/*
 * Shows apply body fields as name and value rows. Each BodyDescBean supplies a name and a key, and
 * the value comes from the body map given with the list to setDataList. A row is inflated on each
 * call, and its two text views are found through the ViewHorld holder.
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
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.util.List;
import java.util.Map;

public class ApplyDetailListAdapter extends BaseAdapter {
    private Context mCxt;
    private List<BeanAuditApplyDetailALS.ApplyDataBean.ApplyDetailsBean.BodyDescBean> dataList;
    private Map<String, String> bodyMap;

    public ApplyDetailListAdapter(Context context) {
        mCxt = context;
    }

    public void setDataList(List<BeanAuditApplyDetailALS.ApplyDataBean.ApplyDetailsBean.BodyDescBean> dataList, Map<String, String> bodyMap) {
        this.bodyMap = bodyMap;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        // The count depends only on the list, while the map passed with it is read for every row
        // in getView.
        return dataList != null ? dataList.size() : 0;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        final BeanAuditApplyDetailALS.ApplyDataBean.ApplyDetailsBean.BodyDescBean bean = dataList.get(position);
        // The row is inflated before any lookup and is never reused from convertView.
        convertView = LayoutInflater.from(mCxt).inflate(R.layout.item_apply_details_layout, null, false);
        ViewHorld horld = new ViewHorld(convertView);
        horld.title.setText(bean.getName());

        // A missing or null entry shows " - ". A present value goes through
        // StringUtil.removeStrNull with " - " as its second argument.
        horld.value.setText(bodyMap.get(bean.getKey()) != null ? StringUtil.removeStrNull(bodyMap.get(bean.getKey()), " - ") : " - ");
        return convertView;
    }

    /**
     * Looks up the title and value views of one inflated row; it is rebuilt on every getView call.
     */
    protected class ViewHorld {
        TextView title;
        TextView value;

        public ViewHorld(View view) {
            title = view.findViewById(R.id.item_applyDetails_title);
            value = view.findViewById(R.id.item_applyDetails_Value);
        }
    }
}
