/*
 * Fills a ListView with alarm summary rows, each showing a label, the alarm content and the alarm
 * count. setDatas sets both the list and queryType, which decides the label: 1000 shows the
 * machine name and 2000 the alarm number. Any other value, including the default 1001, leaves the
 * label unset. Rows are reused through a holder stored as the view tag.
 */
package com.renvibex.moldyun.main.oee.dao;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.oee.bean.BeanMachineAlarmALS;

import java.util.List;

public class MachineAlarmAdapter extends BaseAdapter {
    private Context mCxt;
    private List<BeanMachineAlarmALS.DataBean> datas;
    /**
     * Its value only matters through the 1000 and 2000 cases in getView.
     */
    private int queryType = 1001;

    public MachineAlarmAdapter(Context context) {
        this.mCxt = context;
    }

    public void setDatas(List<BeanMachineAlarmALS.DataBean> data, int type) {
        this.datas = data;
        this.queryType = type;
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns no item object, and every id is 0, so callers can only work with positions.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHorld horld;
        // The first time, a row is inflated and its holder is stored in the tag; later calls reuse
        // both and skip the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mCxt).inflate(R.layout.item_machine_alarm, null, false);
            horld = new ViewHorld(convertView);
            convertView.setTag(horld);
        } else {
            horld = (ViewHorld) convertView.getTag();
        }
        BeanMachineAlarmALS.DataBean mBean = datas.get(position);
        switch (queryType) {
            case 1000:
                horld.No.setText(mBean.getMachineName());
                break;
            case 2000:
                horld.No.setText(mBean.getAlarmNo());
                break;
        }
        horld.content.setText(mBean.getAlarmContent());
        // The count is shown as a String so setText treats it as text rather than as a resource
        // id.
        horld.num.setText(mBean.getAlarmNum() + "");
        return convertView;
    }

    protected class ViewHorld {
        protected TextView No;
        protected TextView content;
        protected TextView num;

        public ViewHorld(View view) {
            No = (TextView) view.findViewById(R.id.item_No);
            content = (TextView) view.findViewById(R.id.item_content);
            num = (TextView) view.findViewById(R.id.item_num);
        }
    }
}
