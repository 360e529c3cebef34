/*
 * Supplies rows of process history records to an AdapterView. The caller hands over a list through
 * setDataList, getCount reports its size, and getView inflates a row or reuses a recycled one,
 * fills its text views from the record at that position and loads the record's picture through
 * PicassoaddHeader. Tapping a row opens ProcessHistoryDetailsActivity for that record.
 */
package com.renvibex.moldyun.main.report.dao;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.main.report.bean.BeanProcessHistoryAls;
import com.renvibex.moldyun.main.report.ui.ProcessHistoryDetailsActivity;
import com.renvibex.moldyun.main.service.ConnectService;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;

import java.util.List;

public class ProcessHistoryAdapter extends BaseAdapter {
    private String tag = "ProcessHistoryAdapter";
    /**
     * Null until setDataList runs. The list is held by reference, and nothing here calls
     * notifyDataSetChanged, so a shown list redraws only when the caller does so.
     */
    private List<BeanProcessHistoryAls.DataBean> dataList;
    private Context mCtx;


    /**
     * 构造函数初始化上下文
     */
    public ProcessHistoryAdapter(Context mCtx) {
        this.mCtx = mCtx;
    }


    /**
     * 保存数据
     */
    public void setDataList(List<BeanProcessHistoryAls.DataBean> list) {
        this.dataList = list;
    }


    /**
     * 返回执行集合长度
     */
    @Override
    public int getCount() {
        // A list that was never set counts as zero rows, so getView is not asked for any position
        // before data arrives.
        int count = 0;
        if (dataList != null) {
            count = dataList.size();
        }
        return count;
    }


    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHorld vh = null;
        // A new row is inflated only when no recycled view is offered. Its holder rides in the
        // view tag, so a reused row skips the findViewById lookups. Every text field is
        // overwritten below, so a reused row keeps none of its last record's text.
        if (view == null) {
            view = LayoutInflater.from(mCtx).inflate(R.layout.item_process_history_xl_layout, null, false);
            vh = new ViewHorld(view);
            view.setTag(vh);
        } else {
            vh = (ViewHorld) view.getTag();
        }
        final BeanProcessHistoryAls.DataBean data = dataList.get(i);
        vh.taskName.setText(data.getTaskName());
        // Run time gets a min suffix, so a value of 45 reads 45min.
        vh.runTime.setText(data.getRunTime() + "min");
        vh.machine.setText(data.getMachineName());
        vh.dutyOfficer.setText(data.getDutyOfficer());
        vh.time.setText(data.getStartTime()+"~"+data.getEndTime());

        // The picture link is built from the report download endpoint and the record's picture
        // value. The logo placeholder shows while it loads and stays if loading fails.
        String url = ConnectService.getFileUrl(mCtx, URL_M4.CmmReportDownFile_URL(), data.getPicURL());
        Logger.v(tag,"url:"+url);

        PicassoaddHeader.with(mCtx).load(url).placeholder(R.mipmap.logo_rectangle).error(R.mipmap.logo_rectangle).into(vh.pic);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            Intent intent = new Intent(mCtx, ProcessHistoryDetailsActivity.class);

                // The listener is replaced on every bind, so a reused row opens the record it now
                // shows. The record id is turned into a String for the extra.
                intent.putExtra("ProcessHistoryDetailsId",data.getRecordId()+"");
            mCtx.startActivity(intent);
            }
        });


        return view;
    }

    /**
     * 内部类实现ViewHold
     */
    protected class ViewHorld {
        private TextView taskName;
        private TextView time;
        private TextView machine;
        private TextView dutyOfficer;
        private TextView runTime;
        private ImageView pic;

        public ViewHorld(View view) {
            pic = ((ImageView) view.findViewById(R.id.item_processHistory_pic));  //项目图片
            taskName = ((TextView) view.findViewById(R.id.item_processHistory_taskName));  // 任务名称
            time = ((TextView) view.findViewById(R.id.item_processHistory_time));  //开始结束时间
            machine = ((TextView) view.findViewById(R.id.item_processHistory_machine));  //机台
            dutyOfficer = ((TextView) view.findViewById(R.id.item_processHistory_dutyOfficer));  //负责人
            runTime = ((TextView) view.findViewById(R.id.item_processHistory_runTime));  //运行时长
        }
    }
}
