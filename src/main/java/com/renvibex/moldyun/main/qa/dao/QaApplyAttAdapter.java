/*
 * Lists attachment file names in a ListView and inflates a new row on every getView call, so no
 * colour carries over between rows. setMark supplies a string of suffixes. A file whose suffix is
 * empty or not found in that string is drawn in the text_ImportantInfo colour, and the rest keep
 * the layout's default colour.
 */
package com.renvibex.moldyun.main.qa.dao;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.upLoadFile.bean.BeanFileData;

import java.util.List;

public class QaApplyAttAdapter extends BaseAdapter {
    private Context mCxt;
    private List<BeanFileData> datas;
    /**
     * Starts empty so contains works before setMark is called; with an empty mark, every file with
     * a non-empty suffix is highlighted.
     */
    private String mark="";
    public QaApplyAttAdapter(Context mCxt) {
        this.mCxt = mCxt;
    }

    /**
     * 传入无颜色后缀名
     */
    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setDatas(List<BeanFileData> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas != null ? datas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Unlike the other adapters here, getItem returns the bean at that position.
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(mCxt).inflate(R.layout.item_qa_apply_att_layout, null, false);
        TextView  attNameLabel=view.findViewById(R.id.qa_item_att);
        BeanFileData item=datas.get(position);
        attNameLabel.setText(item.getFileName());
        // This is a substring test on mark, not an exact match. An empty suffix or one not found
        // in mark is drawn in the text_ImportantInfo colour.
        if(!StringUtil.isNotNUllEmpty(item.getFileSuffix()) || !mark.contains(item.getFileSuffix())){
            // Color.parseColor needs the colour resource in a parseable string form, or it throws
            // IllegalArgumentException.
            attNameLabel.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_ImportantInfo)));
        }


        return view;
    }
}
