/*
 * Feeds a ListView with alarm log records, one per row: machine name, machine type, section, alarm
 * time and alarm content. setDatas replaces the list reference without refreshing, so the caller
 * must call notifyDataSetChanged. Rows are recycled through a holder stored as the view tag.
 * Unlike the summary adapter, getItem returns the record at that position.
 */
package com.renvibex.moldyun.main.oee.dao;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.oee.bean.BeanMachineAlarmLogALS;

import java.util.List;

public class MachineAlarmLogAdapter extends BaseAdapter {
    private Context mcontext;
    private List<BeanMachineAlarmLogALS.DataBean> mDataList;


    public void setDatas(List<BeanMachineAlarmLogALS.DataBean> data) {
        this.mDataList = data;
    }

    public MachineAlarmLogAdapter(Context context) {
        this.mcontext = context;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so getView is not called until data is set.
        return mDataList != null ? mDataList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHorld horld = null;
        // On first inflation, all five TextViews are looked up once and cached in the tag;
        // recycled views read them back from there.
        if (convertView == null) {
            horld = new ViewHorld();
            convertView = LayoutInflater.from(mcontext).inflate(R.layout.item_xl_machinealarmlog, null);
            horld.machineName = (TextView) convertView.findViewById(R.id.item_alarmMachineName);
            horld.machineType = (TextView) convertView.findViewById(R.id.item_alarmMachineType);
            horld.section = (TextView) convertView.findViewById(R.id.item_alarmSection);
            horld.alarmTime = (TextView) convertView.findViewById(R.id.item_alarmTime);
            horld.alarmContent = (TextView) convertView.findViewById(R.id.item_alarmContent);
            convertView.setTag(horld);
        } else {
            horld = (ViewHorld) convertView.getTag();
        }
        BeanMachineAlarmLogALS.DataBean data = mDataList.get(position);
        // A null entry in the list leaves that row's TextViews as they are.
        if (data != null) {
            horld.machineName.setText(data.getMachineName());
            horld.machineType.setText(data.getMachineType());
            horld.section.setText(data.getSectionName());
            // The alarm time string is shown as stored, without reformatting.
            horld.alarmTime.setText(data.getAlarmTime());
            horld.alarmContent.setText(data.getAlarmContent());
        }
        return convertView;
    }

    protected class ViewHorld {
        public TextView machineName,machineType,section,alarmTime,alarmContent;
    }
}
