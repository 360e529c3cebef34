/*
 * Binds a list of make-work task records to the rows of a swipe-menu list. Each row shows the task
 * name, process, quantity, hours and delivery time, plus a status label coloured through
 * StatusUtils. The swMenuOpen flag switches between two modes: while true, swiping is on and
 * tapping a row opens the details screen for that task. While false, a check box shows and taps
 * toggle selection. Selection is kept outside the adapter, in the store returned by
 * SaveParamUtils.getInstances(), as row positions in string form plus a set of batch ids, so
 * selecting one row selects every row with the same non-zero batch id.
 */
package com.renvibex.moldyun.main.tooling.dao;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.tooling.bean.BeanMakeWorkALS;
import com.renvibex.moldyun.main.tooling.ui.makeWork.MakeWorkDetailsActivity;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.SaveParamUtils;
import com.renvibex.moldyun.utils.Tools.StatusUtils;
import com.renvibex.moldyun.view.swipeMenuListView.BaseSwipListAdapter;

import java.util.List;

public class MakeWorkAdapter extends BaseSwipListAdapter {

    private Context mCxt;
    /**
     * Read at bind time for check box visibility and at click time to pick the mode.
     */
    private boolean swMenuOpen = true;//滑动的菜单是否打开

    public MakeWorkAdapter(Context context) {
        this.mCxt = context;
    }


    /**
     * Only stores the flag, so rows already drawn keep their look until the list is redrawn.
     */
    public void openMenu(boolean open) {
        swMenuOpen = open;
    }

    @Override
    public boolean getSwipEnableByPosition(int position) {
        // Every row follows the one flag and the position is ignored, so swiping is on for all
        // rows or for none.
        return swMenuOpen;
    }

    @Override
    public int getCount() {
        // Stays 0 until setData has supplied a list, so getView is not asked for rows before then.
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
        final BeanMakeWorkALS.DataBean data = dataList.get(position);
        ViewHolder viewHolder = null;
        // A row is inflated only when no recycled view is offered, and its holder rides in the
        // view's tag so recycled rows skip the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mCxt).inflate(R.layout.item_makeworke_lv, null, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        //批量操作
        viewHolder.select.setVisibility(swMenuOpen ? View.GONE : View.VISIBLE);
        // Rows sharing a non-zero batchTaskId are selected and unselected together, while 0 marks
        // a row with no batch.
        long batchTaskId = data.getBatchTaskId();
        Logger.v("batchTaskId: 列表：" + batchTaskId);
        //是否长按显示操作么？如果选中有对应批量id,将其显示出来
        if (SaveParamUtils.getInstances().getOneItem() == position
                || SaveParamUtils.getInstances().isHasItemId(SaveParamUtils.batchTaskId, batchTaskId)) {
            // Reached when this row is the position given by getOneItem or its batch id is in the
            // selected set; its position is then stored so the final setChecked below agrees.
            viewHolder.select.setVisibility(View.VISIBLE);
            viewHolder.select.setChecked(true);
            if (!SaveParamUtils.getInstances().isHasItem("" + position)) SaveParamUtils.getInstances().saveSeleItem("" + position);
        }
        //批量id未被选中时取消选中
        if (batchTaskId != 0 && !SaveParamUtils.getInstances().isHasItemId(SaveParamUtils.batchTaskId, batchTaskId)) {
            // Reached for a batched row whose batch is not selected; this undoes a check made just
            // above through getOneItem, while rows with batch id 0 keep their own selection.
            viewHolder.select.setVisibility(swMenuOpen ? View.GONE : View.VISIBLE);
            viewHolder.select.setChecked(false);
            if (SaveParamUtils.getInstances().isHasItem("" + position)) SaveParamUtils.getInstances().removeItem("" + position);
        }
        viewHolder.taskName.setText(data.getTaskName());
        viewHolder.process.setText(data.getProcessName());
        viewHolder.workPieceNum.setText(AppUtil.getRessString(R.string.QuantityMark) + data.getWorkpieceNum());
        viewHolder.workHours.setText(AppUtil.getRessString(R.string.mfMakeWork_WorkHours) + data.getWorkHours());
        AppUtil.getRessString(R.string.DeliveryTimeMark);
        // The stop time, when present and non-empty, is appended in brackets, so delivery "D" with
        // stop time "S" shows as "D(S)".
        String deliveryTime = data.getDeliveryTime();
        //是否需要显示停留时间
        if (data.getStopTime() != null && !data.getStopTime().isEmpty()) deliveryTime += "(" + data.getStopTime() + ")";
        viewHolder.deliveryTime.setText(deliveryTime);
        // Index 0 is passed to setText as a string resource id, and index 1 is used as a colour
        // for the label fill, the row border and the process text.
        int[] inTMakeWorkStatus = StatusUtils.getTMakeWorkStatus(data.getTaskStatus());
        //数据
        viewHolder.status.setText(inTMakeWorkStatus[0]);
        //状态颜色
        GradientDrawable mGroup = (GradientDrawable) viewHolder.status.getBackground().mutate();
        // The drawables are mutated first so that colouring this row's background does not
        // recolour other rows that share the same resource.
        mGroup.setColor(inTMakeWorkStatus[1]);
        //状态颜色（底部）
        GradientDrawable mPf = (GradientDrawable) viewHolder.statusBkg.getBackground().mutate();
        mPf.setStroke(1, inTMakeWorkStatus[1]);
        viewHolder.process.setTextColor(inTMakeWorkStatus[1]);
        // The stored selection for this position has the last word on the check mark, overriding
        // the setChecked calls above.
        viewHolder.select.setChecked(SaveParamUtils.getInstances().isHasItem("" + position));
        //事件处理
        final ViewHolder finalViewHolder = viewHolder;
        viewHolder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mode is read when the tap happens, not when the row was bound, and the task
                // id goes to the details screen as a string extra.
                if (swMenuOpen) {
                    //进入详情页面
                    Intent intent = new Intent(mCxt, MakeWorkDetailsActivity.class);
                    intent.putExtra("MakeWorkToDetails", "" + data.getTaskId());
                    mCxt.startActivity(intent);
                } else {
                    //一次操作
                    if (SaveParamUtils.getInstances().isHasItem("" + position)) {
                        //是否选中
                        finalViewHolder.select.setChecked(false);
                        SaveParamUtils.getInstances().removeItem("" + position);
                        // Unchecking a batched row also drops its batch id and clears every
                        // position whose row carries that id, then redraws so those rows show
                        // unchecked.
                        if (batchTaskId != 0 && SaveParamUtils.getInstances().isHasItemId(SaveParamUtils.batchTaskId, batchTaskId)) {
                            //删除选中的批量标识
                            SaveParamUtils.getInstances().removeItemId(SaveParamUtils.batchTaskId, batchTaskId);
                            //取消任务选中状态
                            for (int i = 0; i < dataList.size(); i++) {
                                //判断每一个是否包含此
                                if (dataList.get(i).getBatchTaskId() == batchTaskId) SaveParamUtils.getInstances().removeItem("" + i);
                            }
                            notifyDataSetChanged();
                        }
                    } else {
                        //是否选中
                        finalViewHolder.select.setChecked(true);
                        //选中true
                        SaveParamUtils.getInstances().saveSeleItem("" + position);
                        //加上批量标识
                        if (batchTaskId != 0 && !SaveParamUtils.getInstances().isHasItemId(SaveParamUtils.batchTaskId, batchTaskId)) {
                            // Checking the first row of a batch stores the batch id and adds every
                            // row with that id; for example, with rows 0, 2 and 5 in batch 7,
                            // tapping row 2 selects all three.
                            SaveParamUtils.getInstances().saveItemId(SaveParamUtils.batchTaskId, batchTaskId);
                            //更新任务选中状态
                            for (int i = 0; i < dataList.size(); i++) {
                                //判断每一个是否包含此
                                if (dataList.get(i).getBatchTaskId() == batchTaskId && !SaveParamUtils.getInstances().isHasItem("" + i)) SaveParamUtils.getInstances().saveSeleItem("" + i);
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
     * setData stores the caller's list by reference and does not refresh the list, so the caller
     * must refresh it after calling.
     */
    private List<BeanMakeWorkALS.DataBean> dataList;

    public void setData(List<BeanMakeWorkALS.DataBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * Holds the row's child views, looked up once when the row is inflated.
     */
    protected class ViewHolder {
        LinearLayout root;
        CheckBox select;
        RelativeLayout statusBkg;
        TextView status, process, taskName, workPieceNum, workHours, deliveryTime;

        public ViewHolder(View mView) {
            root = (LinearLayout) mView.findViewById(R.id.item_makeWork_root);
            select = (CheckBox) mView.findViewById(R.id.item_makeWork_sele);
            statusBkg = (RelativeLayout) mView.findViewById(R.id.item_makeWork_StatusBkg);
            status = (TextView) mView.findViewById(R.id.item_makeWork_status);
            process = (TextView) mView.findViewById(R.id.item_makeWork_process);
            taskName = (TextView) mView.findViewById(R.id.item_makeWork_taskName);
            workPieceNum = (TextView) mView.findViewById(R.id.item_makeWork_workPieceNum);
            workHours = (TextView) mView.findViewById(R.id.item_makeWork_workHours);
            deliveryTime = (TextView) mView.findViewById(R.id.item_makeWork_deliveryTime);
        }
    }
}
