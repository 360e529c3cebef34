/*
 * Lists search results as text rows of machine names and reports the machine id of a tapped row
 * through MachineSeachListener. Rows are recycled: when a row is first inflated, a ViewHorld
 * holding its text view is stored as the view tag, and later binds read it back from convertView.
 */
package com.renvibex.moldyun.main.oee.dao;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.oee.bean.MachineSeachInfo;

import java.util.List;

// 搜索 设备
public class MachineSeachAdapter extends BaseAdapter {
    private List<MachineSeachInfo> seachList;
    private Context mCxt;
    private MachineSeachListener mListener;

    public void setMachineSeachListner(MachineSeachListener machineSeachListener) {
        this.mListener = machineSeachListener;
    }

    public MachineSeachAdapter(Context cxt, List<MachineSeachInfo> seachlist) {
        mCxt = cxt;
        seachList = seachlist;
    }

    public void setSeachData(List<MachineSeachInfo> seachlist) {
        this.seachList = seachlist;
    }

    @Override
    public int getCount() {
        return seachList == null ? 0 : seachList.size();
    }

    @Override
    public Object getItem(int position) {
        return seachList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHorld horld;
        View view;
        if (convertView == null) {
            horld = new ViewHorld();
            view = LayoutInflater.from(mCxt).inflate(R.layout.item_text, null, false);
            horld.machineNme = (TextView) view.findViewById(R.id.home_expressnews);
            view.setTag(horld);
        } else {
            view = convertView;
            horld = (ViewHorld) view.getTag();
        }
        horld.machineNme.setText(seachList.get(position).getMachineName());
        // The click listener is set again on every bind, so a recycled row reports the machine at
        // its current position, not the one it first showed. A listener must be set through
        // setMachineSeachListner before any tap.
        horld.machineNme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.getIdListener(seachList.get(position).getMachineId());
            }
        });
        return view;
    }

    /**
     * 缓存容器
     */
    protected class ViewHorld {
        TextView machineNme;
    }

    /**
     * Package-private, so only classes in this package can implement it.
     */
    interface MachineSeachListener {
        void getIdListener(long machineId);
    }
}
