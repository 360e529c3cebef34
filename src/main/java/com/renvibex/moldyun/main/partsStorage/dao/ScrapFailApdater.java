/*
 * Feeds a list view with one row per entry of the fail list set by setDataList, showing the
 * element name and the message carried by that entry. A list that was never set gives zero rows.
 */
package com.renvibex.moldyun.main.partsStorage.dao;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.partsStorage.bean.BeanScrapBackALs;

import java.util.List;

public class ScrapFailApdater extends BaseAdapter {
    private Context context;
    private List<BeanScrapBackALs.DataBean.FailListBean> dataList;
    public ScrapFailApdater(Context context){
        this.context=context;
    }

    public void setDataList(List<BeanScrapBackALs.DataBean.FailListBean> dataList) {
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
            // Both text views are looked up once when the row is inflated and kept in the holder
            // stored as the view's tag.
            view= LayoutInflater.from(context).inflate(R.layout.item_scrap_fail_layout,null);
            horldView.content =view.findViewById(R.id.item_scrap_name);
            horldView.cause =view.findViewById(R.id.item_scrap_cause);
            view.setTag(horldView);
        }else {
            horldView=(HorldView) view.getTag();
        }

        BeanScrapBackALs.DataBean.FailListBean data=dataList.get(i);
        // Both fields are set on each call, since a reused row would otherwise still show the
        // previous entry's text.
        horldView.content.setText(data.getEleName());
        horldView.cause.setText(data.getMsg());

        return view;

    }

    protected class HorldView{
        public TextView content;
        public TextView cause;
    }
}
