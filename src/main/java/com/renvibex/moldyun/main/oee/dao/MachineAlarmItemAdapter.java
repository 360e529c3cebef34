/*
 * Binds one machine's alarm log entries into RecyclerView rows. Each row shows the alarm number
 * and content on one line, and the time below it, formatted as year-month-day hour-minute after a
 * localized label. setDatas only replaces the list reference, and a null list shows no rows. The
 * callback has a setter and is stored.
 */
package com.renvibex.moldyun.main.oee.dao;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.oee.bean.BeanMachineAlarmLogALS;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.callback.NormalOnClickCallBack;

import java.util.List;

public class MachineAlarmItemAdapter extends RecyclerView.Adapter<MachineAlarmItemAdapter.ViewHolder> {
    private List<BeanMachineAlarmLogALS.DataBean> datas;
    private Activity mCxt;
    private NormalOnClickCallBack callBack;

    public void setCallBack(NormalOnClickCallBack callBack) {
        this.callBack = callBack;
    }

    public MachineAlarmItemAdapter(Activity mCxt) {
        this.mCxt = mCxt;
    }

    public void setDatas(List<BeanMachineAlarmLogALS.DataBean> data) {
        this.datas = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false keeps the item root's layout params
        // while leaving attachment to RecyclerView.
        View inflate = LayoutInflater.from(mCxt).inflate(R.layout.item_oee_machinealarmlog, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BeanMachineAlarmLogALS.DataBean dataBean = datas.get(position);
        // The number and the content are joined with a single space, each passed through its own
        // null-removing helper first.
        holder.alarmMsg.setText(StringUtil.removeStrNull(dataBean.getAlarmNo()) + " " + StringUtil.removeNull(dataBean.getAlarmContent()));
        // The raw alarm time is reformatted with the timeformatYMdHm pattern and then appended
        // after the AlarmTimeMark string.
        holder.alarmTime.setText(AppUtil.getRessString(R.string.AlarmTimeMark) + DateUtils.getFormatChange(DateUtils.timeformatYMdHm, dataBean.getAlarmTime()));
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public class ViewHolder extends BaseViewHolder {
        View view;
        TextView alarmMsg;
        TextView alarmTime;

        public ViewHolder(View itemView) {
            super(itemView);
            // Keeps a reference to the whole row next to its two TextViews.
            view = itemView;
            alarmMsg = getView(R.id.item_alarmMsg);
            alarmTime = getView(R.id.item_alarmTime);
        }
    }
}
