/*
 * Binds a swipe-menu list of CAD tasks and switches it between two modes with swMenuOpen. In
 * browse mode, rows can be swiped and a click opens the task's details screen. In selection mode,
 * each row shows a checkbox, and a click toggles that row in the shared SaveParamUtils store.
 * Selection is keyed by the row position as a string, not by task id. Tasks with worklog status 30
 * can never be swiped or checked, and getView reads dataList without a null check, so setData must
 * come first.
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
import com.renvibex.moldyun.main.cad.bean.BeanMyCADTaskALS;
import com.renvibex.moldyun.main.cad.ui.MyCADTaskDetailsActivity;
import com.renvibex.moldyun.main.service.ConnectService;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.SaveParamUtils;
import com.renvibex.moldyun.utils.Tools.StatusUtils;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.view.RoundImageView;
import com.renvibex.moldyun.view.swipeMenuListView.BaseSwipListAdapter;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;

import java.util.List;

public class MyCADTaskAdapter extends BaseSwipListAdapter {

    private Context mCxt;
    private String tag = "MyCADTaskAdapter";
    private List<BeanMyCADTaskALS.DataBean> dataList;
    /**
     * True means browse mode: swipe is allowed, checkboxes are hidden and clicks open details.
     * False means selection mode. getView reads it at bind time, and the click listener reads it
     * again at click time.
     */
    private boolean swMenuOpen = true;

    public MyCADTaskAdapter(Context context) {
        mCxt = context;
    }

    public void openMenu(boolean open) {
        swMenuOpen = open;
    }

    @Override
    public boolean getSwipEnableByPosition(int position) {
        // Status 30 blocks swiping in both modes. Any other status follows the current mode.
        if (dataList.get(position).getWorklogStatus() == 30)
            return false;

        return swMenuOpen;
    }

    /**
     * The list is kept by reference. getCount returns 0 until a non-null list is set here.
     */
    public void setData(List<BeanMyCADTaskALS.DataBean> res) {
        dataList = res;
    }

    @Override
    public int getCount() {
        return null != dataList ? dataList.size() : 0;
    }

    /**
     * Rows are read by position straight from dataList, so item and id lookups are not supported.
     */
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
        BeanMyCADTaskALS.DataBean data = dataList.get(i);
        final ViewHolder holder;
        // A recycled row keeps its holder in the view tag, so findViewById runs only once per
        // inflated row.
        if (view == null) {
            view = LayoutInflater.from(mCxt).inflate(R.layout.item_my_cad_task_lv, null, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        //图片
        String url = ConnectService.getFileUrl(mCxt, URL_M4.CmmReportDownFile_URL(), data.getMoldFileId());
        Logger.v(tag, "url:" + url);
        // Both the memory and network caches are skipped, so the image is fetched again on every
        // bind. If loading fails, the logo is shown.
        PicassoaddHeader.with(mCxt)
                .load(url)
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .error(R.mipmap.logo_rectangle)
                .into(holder.pic);
        //选择复选框
        holder.select.setVisibility(swMenuOpen ? View.GONE : View.VISIBLE);
        // The position from getOneItem, unless its task has status 30, is shown checked even in
        // browse mode. It is also recorded, so the later isHasItem check keeps it checked.
        int seleItem = SaveParamUtils.getInstances().getOneItem();
        if (seleItem == i && data.getWorklogStatus() != 30) {
            holder.select.setVisibility(View.VISIBLE);
            holder.select.setChecked(true);
            if (!SaveParamUtils.getInstances().isHasItem("" + i))
                SaveParamUtils.getInstances().saveSeleItem("" + i);
        }

        // In selection mode a status 30 row hides its checkbox with INVISIBLE rather than GONE.
        // The box still takes up space, so the row lines up with selectable rows.
        if (data.getWorklogStatus() == 30 && !swMenuOpen) {
            holder.select.setVisibility(View.INVISIBLE);
        }
        // The checked state always comes from the store. Row 3, for example, is checked only if
        // key "3" is present. This also clears any leftover state from a recycled view.
        holder.select.setChecked(SaveParamUtils.getInstances().isHasItem("" + i));

        //工程名称
        holder.projectName.setText(data.getProjectName());
        //模型编号(零件编号)
        holder.modleName.setText(data.getMoldNo().isEmpty() ? "" : "(" + data.getMoldNo() + ")");
        //任务状态
        int[] status = StatusUtils.getMyCADTaskStatus(data.getWorklogStatus());
        // The label comes from the bean and its colour from status[1]. mutate() gives this row its
        // own drawable state, so recolouring it does not tint other rows that share the
        // background.
        holder.status.setText(data.getWorklogStatusStr());
        ((GradientDrawable) holder.status.getBackground().mutate()).setColor(status[1]);
        //任务类型
        holder.taskType.setText(data.getProcessName());
        //任务状态
        holder.taskeStatus.setText(data.getCadBomMainStatusStr());
        //任务单号
        holder.workOrder.setText(data.getWorkOrder());
        //交付时间(早于今天零点变为红色字体)
        long time = data.getCadDeliveryTime();
        // Both values are millisecond times. A delivery due yesterday at 18:00 falls before
        // today's midnight and shows red, while one due today at 08:00 keeps the prompt colour.
        if (time < DateUtils.getTodayZero()) {
            holder.deliveryTime.setTextColor(Color.parseColor("#ff0000"));
        } else {
            holder.deliveryTime.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_TextPrompted)));
        }
        holder.deliveryTime.setText(DateUtils.getDate(time, DateUtils.timeformatYMdHm));
        // A new listener is attached on every bind and captures this bind's data, position and
        // holder. A recycled view therefore always acts on the row it currently shows.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (swMenuOpen) {
                    Intent intent = new Intent(mCxt, MyCADTaskDetailsActivity.class);
                    // The details screen receives the task id under the "paramLongId" key.
                    intent.putExtra("paramLongId", data.getTaskId());
                    mCxt.startActivity(intent);
                } else {
                    //状态为30的任务不能勾选
                    if (data.getWorklogStatus() == 30) {
                        return;
                    }
                    // The checkbox and the stored key are changed together, so the next bind shows
                    // the same state.
                    if (SaveParamUtils.getInstances().isHasItem("" + i)) {
                        holder.select.setChecked(false);
                        SaveParamUtils.getInstances().removeItem("" + i);
                    } else {
                        holder.select.setChecked(true);
                        SaveParamUtils.getInstances().saveSeleItem("" + i);
                    }
                }

            }
        });
        return view;
    }

    protected class ViewHolder {
        LinearLayout root;
        CheckBox select;
        RoundImageView pic;
        TextView status;
        TextView projectName;
        TextView modleName;
        TextView taskType;
        TextView taskeStatus;
        TextView workOrder;
        TextView deliveryTime;

        public ViewHolder(View view) {
            root = (LinearLayout) view.findViewById(R.id.item_myCadTask_root);
            select = (CheckBox) view.findViewById(R.id.item_myCadTask_sele);
            pic = (RoundImageView) view.findViewById(R.id.item_myCadTask_pic);
            status = (TextView) view.findViewById(R.id.item_myCadTask_status);
            projectName = (TextView) view.findViewById(R.id.item_myCadTask_projectName);
            modleName = (TextView) view.findViewById(R.id.item_myCadTask_modleName);
            taskType = (TextView) view.findViewById(R.id.item_myCadTask_taskType);
            taskeStatus = (TextView) view.findViewById(R.id.item_myCadTask_taskeStatus);
            workOrder = (TextView) view.findViewById(R.id.item_myCadTask_workOrder);
            deliveryTime = (TextView) view.findViewById(R.id.item_myCadTask_deliveryTime);
        }
    }
}
