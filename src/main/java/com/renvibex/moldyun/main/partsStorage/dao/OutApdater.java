/*
 * Feeds a list view with numbered part names from the list set by setDataList, one row per entry,
 * and shows no rows while that list is null.
 */
package com.renvibex.moldyun.main.partsStorage.dao;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.partsStorage.bean.BeanWaitALS;

import java.util.List;

public class OutApdater extends BaseAdapter {
    private Context context;
    private List<BeanWaitALS.DataBean> dataList;
    public OutApdater(Context context){
        this.context=context;
    }

    public void setDataList(List<BeanWaitALS.DataBean> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList!=null?dataList.size():0;
    }

    @Override
    public Object getItem(int i) {
        return dataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
       HorldView horldView;
        if(view==null){
            horldView=new HorldView();
            // A row is inflated only when no reusable view is passed in; the holder in its tag
            // keeps the text view lookup to once per row.
            view= LayoutInflater.from(context).inflate(R.layout.item_xlw_layout,null);
            horldView.content =view.findViewById(R.id.item_out_lv);
            view.setTag(horldView);
        }else {
            horldView=(HorldView) view.getTag();
        }
        // Numbering is the position plus one, so position 0 with part name A shows "1. A".
        String content=(i+1)+". "+dataList.get(i).getPartName();
        horldView.content.setText(content);

        return view;

    }

    protected class HorldView{
        public TextView content;
    }
}
