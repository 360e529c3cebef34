/*
 * Supplies rows of process list entries to an AdapterView. getView inflates or reuses a row
 * through the holder in its tag, and maps the entry's status through StatusUtils to text, label
 * and colours. It styles the badge, swatch icon and process name with them, then fills order
 * number, note, machine, person in charge and work hours. Tapping a row opens
 * IntegratedDetailsActivity for that entry's schedule id.
 */
package com.renvibex.moldyun.main.report.dao;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.report.bean.BeanProcessListALS;
import com.renvibex.moldyun.main.report.ui.IntegratedDetailsActivity;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DrawableUtils;
import com.renvibex.moldyun.utils.Tools.StatusUtils;

import java.util.List;

public class ProcessListAdapter extends BaseAdapter {

    /**
     * Null until setDataList; getCount turns that into zero rows. Held by reference, so the caller
     * must call notifyDataSetChanged after replacing it.
     */
    private List<BeanProcessListALS.DataBean> dataList;
    private Context mCtx;


    /**
     * 构造函数初始化上下文
     */
    public ProcessListAdapter(Context mCtx) {
        this.mCtx = mCtx;
    }


    /**
     * 保存数据
     */
    public void setDataList(List<BeanProcessListALS.DataBean> list) {
        this.dataList = list;
    }


    /**
     * 返回执行集合长度
     */
    @Override
    public int getCount() {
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
        // A row is inflated only when no recycled view is given. The holder is stored in the tag
        // so reused rows skip the view lookups.
        if (view == null) {
            view = LayoutInflater.from(mCtx).inflate(R.layout.item_process_xl_layout, null, false);
            vh = new ViewHorld(view);
            view.setTag(vh);
        } else {
            vh = (ViewHorld) view.getTag();
        }
        // Final so the click listener below can capture the entry shown by this row.
        final BeanProcessListALS.DataBean data = dataList.get(i);

        // Same status array layout: [0] text resource, [1] label resource, [2] accent colour, [3]
        // background colour. A 0 in [0] skips all status styling, and the status views keep what
        // they showed before, except that the status text is cleared and the name and completion
        // time are still shown.
        int[] status = StatusUtils.getProcessStatus(data.getStatus());
        if (status[0] != 0) {
            // mutate keeps the colour change on this row's own copy of the background, not on
            // every row inflated from the same layout. The background must be a GradientDrawable
            // for the cast.
            GradientDrawable myGrad = (GradientDrawable) vh.statusBkg.getBackground().mutate();
            myGrad.setColor(status[3]);  //设置整个控件的背景颜色
            myGrad.setStroke(2, status[2]); //设置整个布局的边框
            vh.status.setText(status[0]);
            vh.status.setTextColor(status[2]);

            Drawable svg = DrawableUtils.initSvgColor(mCtx, R.drawable.svg_process_list_colorlump, status[2]);
            vh.imageView.setImageDrawable(svg);

            vh.type.setText(data.getProcessName());
            vh.type.setTextColor(status[2]);
            // The label text from status[1] is followed directly by the completion time, with no
            // separator between them.
            vh.CompleteTime.setText(AppUtil.getRessString(status[1]) + data.getCompleteTime());
        } else {
            vh.status.setText("");
            vh.type.setText(data.getProcessName());
            // The empty-string prefix makes the argument a String, so setText shows the value and
            // never treats it as a resource id.
            vh.CompleteTime.setText("" + data.getCompleteTime());
        }

        vh.OrderNo.setText(data.getOrderNo());
        vh.note.setText(data.getProcessNote());
        vh.machine.setText(data.getProcessMachine());
        vh.dutyOfficer.setText(data.getDutyOfficer());
        // A missing or empty work-hours value shows as 0h; any other value is shown as given, with
        // no unit added.
        vh.workHours.setText(data.getWorkHours() == null || data.getWorkHours().isEmpty() ? "0h" : data.getWorkHours());

        // Set again on every bind, so a recycled row opens the entry it now shows rather than an
        // earlier one.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mCtx, IntegratedDetailsActivity.class);

                //工序详情
                intent.putExtra("integratedListToDeatilsType", 1002);
                // The schedule id travels as a String. The keys are the same ones
                // ProductSchedule2Adapter uses with type 1001, and 1002 here marks a process
                // entry.
                intent.putExtra("integratedListToDeatils", "" + data.getScheduleId());
                mCtx.startActivity(intent);
            }
        });


        return view;
    }

    /**
     * 内部类实现ViewHold
     */
    protected class ViewHorld {
        private TextView type;      //工序名
        private TextView OrderNo;   //工序id(编号）
        private TextView note;      //工单备注
        private TextView CompleteTime;
        private TextView machine;   //机台信息
        private TextView dutyOfficer;   //负责人
        private TextView workHours;     //工时
        private TextView status;    //状态
        private RelativeLayout statusBkg;    //状态背景
        private ImageView imageView;  //状态颜色图

        /**
         * Holds the ten child views, looked up once when a row is inflated.
         */
        public ViewHorld(View view) {
            statusBkg = ((RelativeLayout) view.findViewById(R.id.item_process_StatusBkg));
            OrderNo = ((TextView) view.findViewById(R.id.item_process_OrderNo));
            type = ((TextView) view.findViewById(R.id.item_process_Types));
            status = ((TextView) view.findViewById(R.id.item_process_Status));
            workHours = ((TextView) view.findViewById(R.id.item_process_WorkHours));
            machine = ((TextView) view.findViewById(R.id.item_process_Machine));
            dutyOfficer = ((TextView) view.findViewById(R.id.item_process_DutyOfficer));
            note = ((TextView) view.findViewById(R.id.item_process_Note));

            CompleteTime = ((TextView) view.findViewById(R.id.item_process_CompleteTime));
            imageView = ((ImageView) view.findViewById(R.id.item_process_statusIv));
        }
    }
}
