/*
 * Feeds a list-style AdapterView with part schedule entries. Each row shows a task name, status
 * text, an animated circular completion rate, total work hours and a thumbnail. Row views are
 * reused through a holder stored in the view tag. Tapping a row opens ProcessListActivity with the
 * entry's batch id. setDataList only replaces the list reference, so the caller must refresh the
 * view.
 */
package com.renvibex.moldyun.main.report.dao;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.main.report.bean.BeanPartScheduleALS;
import com.renvibex.moldyun.main.report.ui.ProcessListActivity;
import com.renvibex.moldyun.main.service.ConnectService;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.NumUtils;
import com.renvibex.moldyun.utils.Tools.StatusUtils;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.view.CircularProgressView;

import java.util.List;

public class PartsScheduleAdapter extends BaseAdapter {

    private String tag = "PartsScheduleAdapter";

    private Context mCtx;
    private List<BeanPartScheduleALS.DataBean> dataList;

    public PartsScheduleAdapter(Context mCtx) {
        this.mCtx = mCtx;
    }

    public void setDataList(List<BeanPartScheduleALS.DataBean> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row inflates the layout and stores its holder as the tag; a recycled row reads the
        // holder back and skips the view lookups.
        ViewHorld viewHorld = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mCtx).inflate(R.layout.item_parts_xl_layout, null, false);
            viewHorld = new ViewHorld(convertView);
            convertView.setTag(viewHorld);
        } else {
            viewHorld = (ViewHorld) convertView.getTag();
        }
        BeanPartScheduleALS.DataBean dataBean = dataList.get(position);
        viewHorld.taskName.setText(dataBean.getTaskName());
        int[] statusIds = StatusUtils.getPartStatus(dataBean.getStatus());
        // When the first status value is 0 the text is hidden. Otherwise index 0 supplies the text
        // resource, and index 1 is passed straight to setTextColor.
        viewHorld.status.setVisibility(statusIds[0] != 0 ? View.VISIBLE : View.GONE);
        if (statusIds[0] != 0) {
            viewHorld.status.setText(statusIds[0]);
            viewHorld.status.setTextColor(statusIds[1]);
        }
        viewHorld.progress.HasShowText(true, false);
        // The rate passes through NumUtils.roundToReserveDecimals with 3 before the animation
        // starts.
        float completionRate = NumUtils.roundToReserveDecimals(3,dataBean.getCompletionRate());
        viewHorld.progress.startAnim(completionRate,true);
        // The work hours value is appended directly after the label string, with no separator.
        viewHorld.totalWorkHours.setText(AppUtil.getRessString(R.string.Part_TotalWorkHours) + dataBean.getWorkHours());
        String iconUrl = ConnectService.getFileUrl(mCtx, URL_M4.CmmReportDownFile_URL(), dataBean.getPicId());
        Logger.v(tag,"url:"+iconUrl);
        PicassoaddHeader.with(mCtx).load(iconUrl)
                .placeholder(R.mipmap.logo_rectangle)
                .error(R.mipmap.logo_rectangle)
                .into(viewHorld.pic);
        // The listener is set again on every call because the row may be recycled. The new
        // listener replaces the old one, so a tap uses the batch id of the entry now shown.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mCtx, ProcessListActivity.class);
                intent.putExtra("toProcessList_BatchId", dataBean.getBatchId());
                mCtx.startActivity(intent);
            }
        });
        return convertView;
    }

    protected class ViewHorld {
        private ImageView pic;
        private TextView status;
        private TextView taskName;
        private CircularProgressView progress;
        private TextView totalWorkHours;

        /**
         * Looks up the five child views once, when the row is first inflated.
         */
        public ViewHorld(View itemView) {
            pic = itemView.findViewById(R.id.item_parts_pic);
            status = itemView.findViewById(R.id.item_parts_status);
            taskName = itemView.findViewById(R.id.item_parts_taskName);
            progress = itemView.findViewById(R.id.item_parts_progress);
            totalWorkHours = itemView.findViewById(R.id.item_parts_totalWorkHours);
        }
    }
}
