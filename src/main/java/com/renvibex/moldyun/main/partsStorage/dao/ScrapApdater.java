/*
 * Feeds a list view with numbered rows of element name and position name from the list set by
 * setDataList. It uses the same row layout and text view id as OutApdater, and reports no rows
 * while the list is null.
 */
package com.renvibex.moldyun.main.partsStorage.dao;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.partsStorage.bean.BeanScannerRFIDALS;

import java.util.List;

public class ScrapApdater extends BaseAdapter {
    private Context context;
    private List<BeanScannerRFIDALS.DataBean.EleProcessVoBean> dataList;
    public ScrapApdater(Context context){
        this.context=context;
    }

    public void setDataList(List<BeanScannerRFIDALS.DataBean.EleProcessVoBean> dataList) {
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
        // Reused rows keep their holder in the tag, so findViewById runs only for newly inflated
        // rows.
        if(view==null){
            horldView=new HorldView();
            view= LayoutInflater.from(context).inflate(R.layout.item_xlw_layout,null);
            horldView.content =view.findViewById(R.id.item_out_lv);
            view.setTag(horldView);
        }else {
            horldView=(HorldView) view.getTag();
        }

        BeanScannerRFIDALS.DataBean.EleProcessVoBean data=dataList.get(i);
        String content;
        // The number is the position plus one and two spaces split the names: position 2 with
        // element E and position name P gives "3. E  P".
        content=(i+1)+". "+data.getEleName()+"  "+data.getPositionName();
        horldView.content.setText(content);

        return view;

    }

    protected class HorldView{
        public TextView content;
    }
}
