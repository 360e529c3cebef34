/*
 * Binds D-BOM audit entries to swipeable list rows. Each row shows a cover image loaded from a
 * file URL built by ConnectService, project and mold labels, an audit status badge whose text and
 * color come from StatusUtils, the batch count, CAD user, work order and delivery time. setData
 * only swaps the list reference, so a redraw must follow it. Tapping a row starts
 * DbomDetailListActivity with the entry's batch id and check status.
 */
package com.renvibex.moldyun.main.cad.dao;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.main.cad.bean.BeanDbomAuditALS;
import com.renvibex.moldyun.main.cad.ui.DbomDetailListActivity;
import com.renvibex.moldyun.main.service.ConnectService;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.StatusUtils;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.view.RoundImageView;
import com.renvibex.moldyun.view.swipeMenuListView.BaseSwipListAdapter;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;

import java.util.List;

public class DbomAuditAdapter extends BaseSwipListAdapter {
    private String tag = "DbomAuditAdapter";

    private List<BeanDbomAuditALS.DataBean> dataList;
    private Context mCxt;

    public DbomAuditAdapter(Context mCxt) {
        this.mCxt = mCxt;
    }

    public void setData(List<BeanDbomAuditALS.DataBean> list) {
        this.dataList = list;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so getView, which reads dataList directly, is not asked
        // for rows before setData.
        return dataList != null ? dataList.size() : 0;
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
    public boolean getSwipEnableByPosition(int i) {
        return true;
    }

    @Override
    public View getView(int index, View view, ViewGroup viewGroup) {
        final BeanDbomAuditALS.DataBean data = dataList.get(index);
        ViewHolder holder;
        // A fresh row is inflated once and its ViewHolder stored in the tag; recycled rows reuse
        // that holder instead of searching the view tree again.
        if (view == null) {
            view = LayoutInflater.from(mCxt).inflate(R.layout.item_cad_dbom_task_lv, null, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        String url = ConnectService.getFileUrl(mCxt, URL_M4.CmmReportDownFile_URL(), data.getFileId());
        Logger.v(tag, "url:" + url);
        // Both caches are bypassed, so the image is fetched again on every bind; a failed load
        // shows the logo placeholder.
        PicassoaddHeader.with(mCxt).load(url).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).error(R.mipmap.logo_rectangle).into(holder.pic);
        //项目名称
        holder.projectName.setText(data.getProjectName());
        //模具编号
        holder.modleName.setText(data.getMoldNo().isEmpty() ? "" : "(" + data.getMoldNo() + ")");
        //状态
        holder.status.setText(StatusUtils.getAuditStatus(data.getBomCheckStatus()));
        // mutate() gives this row its own drawable, so setting the badge color does not change
        // other views that share the same background resource.
        GradientDrawable drawable = (GradientDrawable) holder.status.getBackground().mutate();
        drawable.setColor(StatusUtils.getAuditColor(data.getBomCheckStatus()));

        //批次号
        holder.batchNo.setText(AppUtil.getRessString(R.string.cad_DBomAudit_batchNo) + data.getBatchCount());
        //cad人员
        holder.caduser.setText(data.getCadUserName());
        //工单
        holder.workOrder.setText(data.getWorkOrderNo());
        //任务截止日期
        long deliveryTime = data.getTaskDeliveryTime();//最后交付时间
        // A delivery time earlier than DateUtils.getTodayZero() turns red; any later value uses
        // the prompt text color.
        if (deliveryTime < DateUtils.getTodayZero()) {
            holder.deliveryTime.setTextColor(Color.parseColor("#ff0000"));
        } else {
            // The color resource is read as a string and parsed, so it must resolve to text that
            // Color.parseColor accepts, such as #rrggbb.
            holder.deliveryTime.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_TextPrompted)));
        }
        holder.deliveryTime.setText(DateUtils.getDate(deliveryTime, DateUtils.timeformatYMdHm));
        // The listener is set again on every bind so the captured data belongs to the row
        // currently shown in this recycled view.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mCxt, DbomDetailListActivity.class);
                // These extra keys must match the names DbomDetailListActivity reads.
                intent.putExtra("paramLongId", data.getDbomBatchId());
                intent.putExtra("paramIntStatus", data.getBomCheckStatus());
                mCxt.startActivity(intent);
            }
        });
        return view;
    }

    /**
     * Caches the child views of one row; built once per inflated view.
     */
    protected class ViewHolder {
        LinearLayout root;      //整体布局
        CheckBox select;        //选择框
        RoundImageView pic;     //项目封面
        TextView status;        //项目状态
        TextView projectName;   //项目名称
        TextView modleName;     //模具名称
        TextView batchNo;       //批次号
        TextView caduser;       //cad人员名字
        TextView workOrder;     //工单号
        TextView deliveryTime;  //截至时间
        public ViewHolder(View view) {
            root = (LinearLayout) view.findViewById(R.id.item_dbom_root);
            select = (CheckBox) view.findViewById(R.id.item_dbom_sele);
            pic = (RoundImageView) view.findViewById(R.id.item_dbom_pic);
            status = (TextView) view.findViewById(R.id.item_dbom_status);
            projectName = (TextView) view.findViewById(R.id.item_dbom_projectName);
            modleName = (TextView) view.findViewById(R.id.item_dbom_modleName);
            batchNo = (TextView) view.findViewById(R.id.item_dbom_batchNo);
            caduser = (TextView) view.findViewById(R.id.item_dbom_caduser);
            workOrder = (TextView) view.findViewById(R.id.item_dbom_workOrder);
            deliveryTime = (TextView) view.findViewById(R.id.item_dbom_deliveryTime);
        }
    }
}
