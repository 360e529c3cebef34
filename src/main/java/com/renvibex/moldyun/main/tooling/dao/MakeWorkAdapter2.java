/*
 * Binds make-work task records to RecyclerView rows that show the task name, process, quantity,
 * hours, delivery time and a status label coloured through StatusUtils. The swMenuOpen flag
 * selects the mode: while true, tapping a row opens the task's details screen, and "more" and
 * "finish" buttons are shown. While false, a check box appears and taps toggle selection.
 * Selection is kept in the store returned by SaveParamUtils.getInstances(), as row positions in
 * string form plus selected batch ids, so rows sharing a non-zero batch id are selected together.
 * The two buttons report the row position to the registered listener with menu id 0 or 1.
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

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.tooling.bean.BeanMakeWorkALS;
import com.renvibex.moldyun.main.tooling.ui.makeWork.MakeWorkDetailsActivity;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.SaveParamUtils;
import com.renvibex.moldyun.utils.Tools.StatusUtils;

import java.util.List;

public class MakeWorkAdapter2 extends RecyclerView.Adapter<MakeWorkAdapter2.ViewHolder> {

    private Context mCxt;
    private boolean swMenuOpen = true;//滑动的菜单是否打开

    public MakeWorkAdapter2(Context context) {
        this.mCxt = context;
    }

    /**
     * May be null, in which case taps on "more" and "finish" do nothing.
     */
    private OnMenuItemClickListener listener;

    public interface OnMenuItemClickListener {
        /**
         * menuId is 0 for the "more" button and 1 for the "finish" button.
         */
        void onMenuItemClick(int position, int menuId);
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.listener = listener;
    }

    public void openMenu(boolean open) {
        // Only stores the flag, so bound rows keep their look until rebound, for example after
        // notifyDataSetChanged.
        swMenuOpen = open;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching gives the row layout params from the
        // RecyclerView, which then attaches the row itself.
        View convertView = LayoutInflater.from(mCxt).inflate(R.layout.item_makeworke_lv2, parent, false);
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Only positions below getItemCount are bound, and getItemCount is 0 until setData has
        // supplied a list.
        final BeanMakeWorkALS.DataBean data = dataList.get(position);
        //批量操作
        holder.select.setVisibility(swMenuOpen ? View.GONE : View.VISIBLE);
        long batchTaskId = data.getBatchTaskId();
        Logger.v("batchTaskId: 列表：" + batchTaskId);
        //是否长按显示操作么？如果选中有对应批量id,将其显示出来
        if (SaveParamUtils.getInstances().getOneItem() == position
                || SaveParamUtils.getInstances().isHasItemId(SaveParamUtils.batchTaskId, batchTaskId)) {
            // Reached when this row is the position given by getOneItem or its batch id is
            // selected; its position is then stored so the final setChecked below agrees.
            holder.select.setVisibility(View.VISIBLE);
            holder.select.setChecked(true);
            if (!SaveParamUtils.getInstances().isHasItem("" + position)) SaveParamUtils.getInstances().saveSeleItem("" + position);
        }
        //批量id未被选中时取消选中
        if (batchTaskId != 0 && !SaveParamUtils.getInstances().isHasItemId(SaveParamUtils.batchTaskId, batchTaskId)) {
            // A batched row whose batch is not selected is unchecked and dropped from the
            // selection, undoing any check made just above, while rows with batch id 0 keep their
            // own state.
            holder.select.setVisibility(swMenuOpen ? View.GONE : View.VISIBLE);
            holder.select.setChecked(false);
            if (SaveParamUtils.getInstances().isHasItem("" + position)) SaveParamUtils.getInstances().removeItem("" + position);
        }
        holder.taskName.setText(data.getTaskName());
        holder.process.setText(data.getProcessName());
        holder.workPieceNum.setText(AppUtil.getRessString(R.string.QuantityMark) + data.getWorkpieceNum());
        holder.workHours.setText(AppUtil.getRessString(R.string.mfMakeWork_WorkHours) + data.getWorkHours());
        AppUtil.getRessString(R.string.DeliveryTimeMark);
        // The stop time, when present and non-empty, is appended in brackets, so delivery "D" with
        // stop time "S" shows as "D(S)".
        String deliveryTime = data.getDeliveryTime();
        //是否需要显示停留时间
        if (data.getStopTime() != null && !data.getStopTime().isEmpty()) deliveryTime += "(" + data.getStopTime() + ")";
        holder.deliveryTime.setText(deliveryTime);
        // Index 0 is a string resource id for the label, and index 1 is the colour for the label
        // fill, the border and the process text.
        int[] inTMakeWorkStatus = StatusUtils.getTMakeWorkStatus(data.getTaskStatus());
        //数据
        holder.status.setText(inTMakeWorkStatus[0]);
        //状态颜色
        GradientDrawable mGroup = (GradientDrawable) holder.status.getBackground().mutate();
        // The drawables are mutated first so that colouring one row leaves other rows sharing the
        // resource unchanged.
        mGroup.setColor(inTMakeWorkStatus[1]);
        //状态颜色（底部）
        GradientDrawable mPf = (GradientDrawable) holder.statusBkg.getBackground().mutate();
        mPf.setStroke(1, inTMakeWorkStatus[1]);
        holder.process.setTextColor(inTMakeWorkStatus[1]);
        // The stored selection for this position decides the final check mark.
        holder.select.setChecked(SaveParamUtils.getInstances().isHasItem("" + position));
        // The two action buttons show only in browse mode, the reverse of the check box default
        // set earlier.
        holder.more.setVisibility(swMenuOpen ? View.VISIBLE : View.GONE);
        holder.finshWork.setVisibility(swMenuOpen ? View.VISIBLE : View.GONE);

        //事件处理
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mode is checked at tap time, and the task id goes to the details screen as a
                // string extra.
                if (swMenuOpen) {
                    //进入详情页面
                    Intent intent = new Intent(mCxt, MakeWorkDetailsActivity.class);
                    intent.putExtra("MakeWorkToDetails", "" + data.getTaskId());
                    mCxt.startActivity(intent);
                } else {
                    //一次操作
                    if (SaveParamUtils.getInstances().isHasItem("" + position)) {
                        //是否选中
                        holder.select.setChecked(false);
                        // Unchecking a batched row also drops its batch id and clears every
                        // position with that id, then redraws so those rows show unchecked.
                        SaveParamUtils.getInstances().removeItem("" + position);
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
                        holder.select.setChecked(true);
                        //选中true
                        SaveParamUtils.getInstances().saveSeleItem("" + position);
                        //加上批量标识
                        if (batchTaskId != 0 && !SaveParamUtils.getInstances().isHasItemId(SaveParamUtils.batchTaskId, batchTaskId)) {
                            // Checking the first row of a batch stores the batch id and adds every
                            // row with that id; for example, with rows 1 and 4 in batch 9, tapping
                            // row 4 also selects row 1.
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


        // Reports the position captured when the row was bound.
        holder.more.setOnClickListener(v -> {
            if (listener != null) {
                listener.onMenuItemClick(position, 0);
            }
        });
        holder.finshWork.setOnClickListener(v -> {
            if (listener != null) {
                listener.onMenuItemClick(position, 1);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 while no list has been set.
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    private List<BeanMakeWorkALS.DataBean> dataList;

    public void setData(List<BeanMakeWorkALS.DataBean> dataList) {
        // setData stores the list by reference and does not notify the RecyclerView, so the caller
        // must refresh it.
        this.dataList = dataList;
    }

    /**
     * Its view fields are set by field initialisers, which Java runs after the super(mView) call
     * returns.
     */
    protected class ViewHolder extends BaseViewHolder {
        LinearLayout root = (LinearLayout) getView(R.id.item_makeWork_root);
        CheckBox select = (CheckBox) getView(R.id.item_makeWork_sele);
        RelativeLayout statusBkg = (RelativeLayout) getView(R.id.item_makeWork_StatusBkg);
        TextView status = (TextView) getView(R.id.item_makeWork_status);
        TextView process = (TextView) getView(R.id.item_makeWork_process);
        TextView taskName = (TextView) getView(R.id.item_makeWork_taskName);
        TextView workPieceNum = (TextView) getView(R.id.item_makeWork_workPieceNum);
        TextView workHours = (TextView) getView(R.id.item_makeWork_workHours);
        TextView deliveryTime = (TextView) getView(R.id.item_makeWork_deliveryTime);
        TextView more = (TextView) getView(R.id.item_makeWork_more);
        TextView finshWork = (TextView) getView(R.id.item_makeWork_finshWork);

        public ViewHolder(View mView) {
            super(mView);
        }
    }
}
