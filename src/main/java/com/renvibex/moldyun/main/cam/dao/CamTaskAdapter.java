/*
 * Binds CAM task rows in a swipe-menu list and manages batch selection of them. With the swipe
 * menu enabled, tapping a row opens its CAM task details. After openMenu(false), swiping is off, a
 * checkbox shows, and tapping toggles the row's selection. Selection lives in the SaveParamUtils
 * singleton as row positions stored as strings, plus the batch task ids that are fully selected,
 * so it persists across getView calls. Rows that share a nonzero batch task id are selected and
 * deselected together, and notifyDataSetChanged redraws the others.
 */
package com.renvibex.moldyun.main.cam.dao;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.main.cam.bean.BeanCamTaskALS;
import com.renvibex.moldyun.main.cam.ui.CamTaskDetailsActivity;
import com.renvibex.moldyun.main.service.ConnectService;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.SaveParamUtils;
import com.renvibex.moldyun.utils.Tools.StatusUtils;
import com.renvibex.moldyun.utils.enumUtils.CamEnum;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.view.RoundImageView;
import com.renvibex.moldyun.view.swipeMenuListView.BaseSwipListAdapter;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;

import java.util.List;

public class CamTaskAdapter extends BaseSwipListAdapter {
    private Context mCxt;
    private String tag = "CamTaskAdapter";

    public CamTaskAdapter(Context mCxt) {
        this.mCxt = mCxt;
    }

    //是否可点击展开
    private boolean swMenuOpen = true;

    /**
     * 设置侧滑菜单是否可用；不可用时显示选择框
     *
     * @param open
     */
    public void openMenu(boolean open) {
        swMenuOpen = open;
    }

    @Override
    public boolean getSwipEnableByPosition(int position) {
        // Every row shares this one flag, so turning it off puts the whole list into selection
        // mode.
        return swMenuOpen;
    }

    /**
     * getCount reports 0 while this is null. The stored selection positions are indexes into this
     * list.
     */
    private List<BeanCamTaskALS.DataBean> dataList;

    /**
     * Only assigns the list; callers must call notifyDataSetChanged themselves after replacing it.
     */
    public void setData(List<BeanCamTaskALS.DataBean> dataList) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        final BeanCamTaskALS.DataBean data = dataList.get(position);

        final ViewHolder finalViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mCxt)
                    .inflate(R.layout.item_cam_task_lv, null, false);
            ViewHolder viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
            finalViewHolder = viewHolder;
        } else {
            finalViewHolder = (ViewHolder) convertView.getTag();
        }

        //请求图片
        if (!data.getFileId().isEmpty()) {
            String fileUrl = ConnectService.getFileUrl(mCxt, URL_M4.CmmReportDownFile_URL(), data.getFileId());
            Logger.v(tag, "url:" + fileUrl);
            PicassoaddHeader.with(mCxt)
                    .load(fileUrl)
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .error(R.mipmap.logo_rectangle)
                    .into(finalViewHolder.pic);
        } else {
            // A recycled view may still have a load pending from its previous row. Cancelling it
            // stops that image from overwriting the placeholder set next.
            PicassoaddHeader.with(mCxt).cancelRequest(finalViewHolder.pic);
            finalViewHolder.pic.setImageResource(R.mipmap.logo_rectangle);
        }
        //是否显示选择框
        finalViewHolder.select.setVisibility(swMenuOpen ? View.GONE : View.VISIBLE);
        //显示选择框状态
        //1.判断所有的列表是否有批量任务，有则勾选上（点击数据bean中已经赋值）
        final long batchTaskId = data.getBatchTaskId();
        Logger.v(tag, "batchTaskId: 列表：" + batchTaskId);

        //批量配刀
        if (SaveParamUtils.getInstances().getOneItem() == position || SaveParamUtils.getInstances().isHasItemId(SaveParamUtils.batchTaskId, batchTaskId)) {
            finalViewHolder.select.setVisibility(View.VISIBLE);
            finalViewHolder.select.setChecked(true);
            if (!SaveParamUtils.getInstances().isHasItem("" + position)) {
                SaveParamUtils.getInstances().saveSeleItem("" + position);
            }
        }
        //2.批量任务未被选中时，取消本条目的勾选
        if (batchTaskId != 0 && !SaveParamUtils.getInstances().isHasItemId(SaveParamUtils.batchTaskId, batchTaskId)) {
            finalViewHolder.select.setVisibility(swMenuOpen ? View.GONE : View.VISIBLE);
            finalViewHolder.select.setChecked(false);
            if (SaveParamUtils.getInstances().isHasItem("" + position)) {
                SaveParamUtils.getInstances().removeItem("" + position);
            }
        }


        finalViewHolder.taskName.setText(data.getTaskName());
        // getCamTaskStatus returns a pair: index 0 is a string resource id for the label, and
        // index 1 is the background color.
        int[] sta = StatusUtils.getCamTaskStatus(data.getWorklogStatus());
        finalViewHolder.status.setText(sta[0]);
        // mutate gives this view its own drawable state. Without it, recoloring would also change
        // status badges on other rows that share the same background.
        GradientDrawable myGrad = (GradientDrawable) (finalViewHolder.status.getBackground().mutate());
        myGrad.setColor(sta[1]);
        finalViewHolder.processName.setText(data.getProcessName());
        // The name and the time are joined with no separator.
        finalViewHolder.cappUserNames.setText(data.getCappUserName() + data.getEsiTime());
        finalViewHolder.completeStatus.setText(data.getCompleteStatus());


        String precisionT = "";
        List<BeanCamTaskALS.DataBean.ClassMapListBean> classMapList = data.getClassMapList();
        if (classMapList != null) {
            for (BeanCamTaskALS.DataBean.ClassMapListBean bea : classMapList) {
                // Each class-map entry adds two spaces, the precision label for its spark type,
                // the material name, a slash and the gap. Two entries give two such groups, and a
                // null or empty list leaves the text empty.
                precisionT = precisionT + "  " + CamEnum.Precision.getStatus(bea.getSparkType()) + data.getMaterialName() + "/" + bea.getGap();
            }
        }
        finalViewHolder.precision.setText(precisionT);
        //点击赋值
        finalViewHolder.select.setChecked(SaveParamUtils.getInstances().isHasItem("" + position));

        // The listener is set on every bind because it captures this row's position, data and
        // holder, which change when the view is recycled.
        finalViewHolder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (swMenuOpen) {
                    Intent intent = new Intent(mCxt, CamTaskDetailsActivity.class);
                    intent.putExtra("paramLongId", data.getCamScheduleId());
                    mCxt.startActivity(intent);
                } else {
                    // Deselecting a batched row also removes its batch id and the positions of
                    // every row with that id. For example, if rows 0, 2 and 5 share id 77, tapping
                    // row 2 clears all three.
                    if (SaveParamUtils.getInstances().isHasItem("" + position)) {
                        finalViewHolder.select.setChecked(false);
                        SaveParamUtils.getInstances().removeItem("" + position);
                        //去除相同批量任务id
                        if (batchTaskId != 0 && SaveParamUtils.getInstances().isHasItemId(SaveParamUtils.batchTaskId, batchTaskId)) {
                            SaveParamUtils.getInstances().removeItemId(SaveParamUtils.batchTaskId, batchTaskId);
                            //去除对应条目数据
                            for (int i = 0; i < dataList.size(); i++) {
                                if (dataList.get(i).getBatchTaskId() == batchTaskId) {
                                    SaveParamUtils.getInstances().removeItem("" + i);
                                }
                            }
                            notifyDataSetChanged();
                        }

                    } else {
                        finalViewHolder.select.setChecked(true);
                        SaveParamUtils.getInstances().saveSeleItem("" + position);
                        //相同批量任务id
                        if (batchTaskId != 0 && !SaveParamUtils.getInstances().isHasItemId(SaveParamUtils.batchTaskId, batchTaskId)) {
                            SaveParamUtils.getInstances().saveItemId(SaveParamUtils.batchTaskId, batchTaskId);
                            //刷新对应条目数据
                            for (int i = 0; i < dataList.size(); i++) {
                                if (dataList.get(i).getBatchTaskId() == batchTaskId && !SaveParamUtils.getInstances().isHasItem("" + i)) {
                                    SaveParamUtils.getInstances().saveSeleItem("" + i);
                                }
                            }
                            notifyDataSetChanged();
                        }
                    }
                }
            }
        });
        return convertView;
    }

    /**
     * Holds the row's child views in the convert view's tag, so a recycled row skips the
     * findViewById lookups.
     */
    protected class ViewHolder {
        LinearLayout root;
        CheckBox select;
        RoundImageView pic;

        TextView status, taskName, processName,
                cappUserNames, completeStatus, precision;

        public ViewHolder(View v) {
            root = (LinearLayout) v.findViewById(R.id.item_camTask_root);
            select = (CheckBox) v.findViewById(R.id.item_camTask_sele);
            pic = (RoundImageView) v.findViewById(R.id.item_camTask_pic);
            status = (TextView) v.findViewById(R.id.item_camTask_status);
            taskName = (TextView) v.findViewById(R.id.item_camTask_taskName);
            processName = (TextView) v.findViewById(R.id.item_camTask_processName);
            cappUserNames = (TextView) v.findViewById(R.id.item_camTask_cappUserNames);
            completeStatus = (TextView) v.findViewById(R.id.item_camTask_completeStatus);
            precision = (TextView) v.findViewById(R.id.item_camTask_precision);
        }
    }
}
