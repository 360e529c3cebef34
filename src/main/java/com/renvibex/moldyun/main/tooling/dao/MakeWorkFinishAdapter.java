/*
 * Renders one row per finished-work task with its time figures, a select checkbox and a 5-column
 * grid of workpieces driven by a nested WorkpieceAdapter. Selection is kept outside the views, so
 * it is not lost when getView builds a new row on every call. SaveParamUtils holds task ids under
 * the makeWorkFinish key and checked workpiece ids under each task's key. A caller sets the list,
 * calls setListener with the header checkbox, then refreshes the adapter. Ticking a row updates
 * the stored ids, rebuilds its workpiece grid and re-syncs the header checkbox by comparing the
 * stored task count with the row count.
 */
package com.renvibex.moldyun.main.tooling.dao;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.data.ModuleValueByCode;
import com.renvibex.moldyun.main.tooling.bean.BeanFinishWorkALS;
import com.renvibex.moldyun.main.tooling.bean.WorkPieceData;
import com.renvibex.moldyun.utils.Tools.SaveParamUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.view.MyRecyclerView;
import com.renvibex.moldyun.view.customview.TextViewItem;

import java.util.ArrayList;
import java.util.List;

public class MakeWorkFinishAdapter extends BaseAdapter {

    private Context mCxt;
    private List<BeanFinishWorkALS.DataBean> dataList;
    //单位
    private String unit;
    /**
     * Passed to every nested WorkpieceAdapter, and also called with onClick(0, false) after each
     * row checkbox click.
     */
    private WorkpieceAdapter.MakeWorkFinishListener listener;
    //控制详细工时显示
    private boolean isOpenWorkLog;
    /**
     * When true, every row renders with its checkbox ticked and its not-yet-logged workpieces
     * pre-checked; the one-argument setDataList resets it to false.
     */
    private boolean isAllCheck = false;
    /**
     * Header select-all checkbox; onCheckedChanged dereferences it, so setListener must run before
     * any row checkbox can change.
     */
    private CheckBox mCk;

    public MakeWorkFinishAdapter(Context cxt) {
        unit = " h ";
        mCxt = cxt;
        String cappProcessTimeUnit = ModuleValueByCode.getInstance(cxt).getModuleValue("CappProcessTimeUnit");
        // A module value of "2" switches all four unit labels to minutes; any other value,
        // including a missing one, keeps hours.
        if ("2".equals(cappProcessTimeUnit)) {
            unit = " min ";
        } else {
            unit = " h ";
        }

    }

    /**
     * Toggles the hour-editing block on every row; a re-render is requested only when the list
     * helper reports data, otherwise the flag just applies to later renders.
     */
    public void setOpenWorkLog(boolean openWorkLog) {
        isOpenWorkLog = openWorkLog;
        if (StringUtil.isNotNUllEmpty(dataList)) {
            notifyDataSetChanged();
        }
    }

    public void setListener(WorkpieceAdapter.MakeWorkFinishListener listener, CheckBox ck) {
        this.listener = listener;
        mCk = ck;
    }

    /**
     * Does not refresh the view; the caller must call notifyDataSetChanged after swapping the
     * list.
     */
    public void setDataList(List<BeanFinishWorkALS.DataBean> dataList) {
        this.dataList = dataList;
        isAllCheck = false;
    }

    public void setDataList(List<BeanFinishWorkALS.DataBean> dataList, boolean isAllCheck) {
        this.dataList = dataList;
        this.isAllCheck = isAllCheck;
    }

    @Override
    public int getCount() {
        if (dataList != null) {
            return dataList.size();
        }
        return 0;
    }

    /**
     * Builds a new row on every call and ignores convertView, so each render re-attaches listeners
     * and creates a new nested adapter. The row checkbox is set from isAllCheck, not from the
     * stored ids.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View root;
        TextView tv_taskName;
        CheckBox ck_checkbox;
        MyRecyclerView makeWorkFinishWorkPieceRv;
        final TextViewItem makeWorkFinishNumTv;
        final LinearLayout taskNameLl;
        LinearLayout openEditLL;
        final TextView estimatedHoursTv, workHoursTv, actualProductionHoursTv;
        final EditText confirmHoursTv;
        final TextView submitModifyWorkHoursTV;
        TextView estimatedHoursUnitTv, workHoursUnitTv, confirmHoursUnitTv, actualHoursUnitTv;
        WorkPieceData data;
        final BeanFinishWorkALS.DataBean bean_item = dataList.get(position);
        root = LayoutInflater.from(mCxt).inflate(R.layout.item_make_work_finish, null, false);
        ck_checkbox = root.findViewById(R.id.item_MWF_workPieceCk);
        tv_taskName = root.findViewById(R.id.item_MWF_taskName);
        makeWorkFinishNumTv = root.findViewById(R.id.item_MWF_num);
        openEditLL = root.findViewById(R.id.item_MWF_openEditWorkHours);
        taskNameLl = root.findViewById(R.id.item_MWF_taskNameRoot);

        //适配单位 HintMark

        tv_taskName.setText(bean_item.getTaskName());
        openEditLL.setVisibility(isOpenWorkLog ? View.VISIBLE : View.GONE);
        estimatedHoursTv = root.findViewById(R.id.item_MWF_EstimatedHours);
        estimatedHoursUnitTv = root.findViewById(R.id.item_MWF_EHUM);
        // Replaces the MDB_HintMark placeholder in the label text with the chosen unit, giving
        // e.g. " h " or " min ".
        estimatedHoursUnitTv.setText(estimatedHoursUnitTv.getText().toString().replace("MDB_HintMark", unit));

        estimatedHoursTv.setText(StringUtil.removeStrNull(bean_item.getEvaluateTime()));//gongshi
        //gongShi
        workHoursTv = root.findViewById(R.id.item_MWF_WorkHours);
        workHoursUnitTv = root.findViewById(R.id.item_MWF_WHUM);
        workHoursUnitTv.setText(workHoursUnitTv.getText().toString().replace("MDB_HintMark", unit));

        workHoursTv.setText(StringUtil.removeStrNull(bean_item.getWorkLogTime()));
        //gongshi
        actualProductionHoursTv = root.findViewById(R.id.item_MWF_ActualProductionHours);
        actualHoursUnitTv = root.findViewById(R.id.item_MWF_APHUM);
        actualHoursUnitTv.setText(actualHoursUnitTv.getText().toString().replace("MDB_HintMark", unit));

        actualProductionHoursTv.setText(StringUtil.removeStrNull(bean_item.getRealTime()));
        //gongShi
        confirmHoursTv = root.findViewById(R.id.item_MWF_ConfirmHours);
        confirmHoursUnitTv = root.findViewById(R.id.item_MWF_CHUM);
        confirmHoursUnitTv.setText(confirmHoursUnitTv.getText().toString().replace("MDB_HintMark", unit));
        submitModifyWorkHoursTV = root.findViewById(R.id.item_MWF_ConfirmHours_Submit);
        submitModifyWorkHoursTV.setEnabled(false);
        // Filled before the watcher is attached, so loading the stored confirm time does not
        // enable the submit button; only later edits do.
        confirmHoursTv.setText(StringUtil.removeStrNull(bean_item.getConfirmTime()));
        confirmHoursTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                submitModifyWorkHoursTV.setEnabled(true);//开放更改按钮
            }
        });
        // Submitting here only disables the button again; this adapter sends no request.
        submitModifyWorkHoursTV.setOnClickListener(v -> {
            submitModifyWorkHoursTV.setEnabled(false);
        });
        makeWorkFinishWorkPieceRv = root.findViewById(R.id.item_MWF_workPieceRV);
        // Mode 2 rows hide the checkbox and workpiece grid and show the count item instead; the
        // click handler below checks this visibility to ignore clicks.
        if (bean_item.getManufactureMode() == 2) {//维修
            ck_checkbox.setVisibility(View.GONE);
            makeWorkFinishWorkPieceRv.setVisibility(View.GONE);
            makeWorkFinishNumTv.setVisibility(View.VISIBLE);
        } else {
            ck_checkbox.setVisibility(View.VISIBLE);
            makeWorkFinishWorkPieceRv.setVisibility(View.VISIBLE);
            makeWorkFinishNumTv.setVisibility(View.GONE);
        }
        //WorkPiece
        List<BeanFinishWorkALS.DataBean.WorkpieceDtosBean> wpBeanList = bean_item.getWorkpieceDtos();
        List<WorkPieceData> datas = new ArrayList<>();
        //是否自动全选
        ck_checkbox.setChecked(isAllCheck);
        if(wpBeanList!=null) {
            for (int i = 0; i < wpBeanList.size(); i++) {
                BeanFinishWorkALS.DataBean.WorkpieceDtosBean bean = wpBeanList.get(i);
                data = new WorkPieceData(bean.getSchTaskWorkpieceId(), bean.getWorkpieceId(), bean.getWorkpieceName(), bean.isWorkLog());
                // Overrides the check only when isAllCheck is set, and a logged workpiece stays
                // unchecked; e.g. three workpieces with one logged give two pre-checked.
                if (isAllCheck) {
                    data.setCheck(isAllCheck && !bean.isWorkLog());
                }
                // Tags each workpiece with the task key under which SaveParamUtils groups its
                // selected ids.
                data.setKeyId(bean_item.getTaskIdKey());
                datas.add(data);
            }
        }
        final WorkpieceAdapter mWorkPieceAdapter = new WorkpieceAdapter(mCxt, datas);
        mWorkPieceAdapter.setListener(listener, ck_checkbox);
        makeWorkFinishWorkPieceRv.setLayoutManager(new GridLayoutManager(mCxt, 5, GridLayoutManager.VERTICAL, false));
        makeWorkFinishWorkPieceRv.setAdapter(mWorkPieceAdapter);
        // Tapping the task name acts like tapping the checkbox, including the toggle and both
        // listeners.
        taskNameLl.setOnClickListener(v -> ck_checkbox.performClick());
        // Runs after CompoundButton has toggled and after onCheckedChanged has fired, so
        // isChecked() already holds the new state here.
        ck_checkbox.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //如果是维修隐藏复选框，那么下面的事件也不触发
                if(ck_checkbox.getVisibility()== View.GONE) return;
                //选择子集，是否赋予父级，如果他的子集不为空，那么就允许，然后并且将该父级编号转换保存
                List<BeanFinishWorkALS.DataBean.WorkpieceDtosBean> wpBeanList = bean_item.getWorkpieceDtos();
                List<WorkPieceData> datas = new ArrayList<>();
                // Drops all stored workpiece ids for this task first, so the loop below writes
                // back exactly the set that is now checked.
                SaveParamUtils.getInstances().removeItemId(bean_item.getTaskIdKey());//全部移除
                if(wpBeanList!=null) {
                    for (int i = 0; i < wpBeanList.size(); i++) {
                        BeanFinishWorkALS.DataBean.WorkpieceDtosBean bean = wpBeanList.get(i);
                        WorkPieceData data = new WorkPieceData(bean.getSchTaskWorkpieceId(), bean.getWorkpieceId(), bean.getWorkpieceName(), bean.isWorkLog());
                        // Ticking selects every workpiece not yet logged and unticking clears them
                        // all; e.g. with A logged and B not, A stays unchecked, B becomes checked
                        // and only B's id is saved.
                        if (ck_checkbox.isChecked()) {
                            data.setCheck(!bean.isWorkLog());
                        } else {
                            data.setCheck(false);
                        }
                        data.setKeyId(bean_item.getTaskIdKey());
                        if (data.isCheck()) {
                            SaveParamUtils.getInstances().saveItemId(data.getKeyId(), data.getSchTaskWorkpieceId());
                        }
                        datas.add(data);
                    }
                    // The grid is refreshed only when the task has a workpiece list, while the
                    // listener below is notified either way.
                    mWorkPieceAdapter.setWorkPieceList(datas);
                    mWorkPieceAdapter.notifyDataSetChanged();
                }
                if(listener!=null) listener.onClick(0, false);
            }
        });
        // Keeps this task's id in the makeWorkFinish list in step with the checkbox; it checks
        // before adding or removing, so no duplicate is added and no missing id is removed.
        ck_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                long taskId = bean_item.getTaskId();
                if (isChecked) {
                    // 判断是否已存在
                    if (!SaveParamUtils.getInstances().isHasItemId(SaveParamUtils.makeWorkFinish, taskId)) {
                        SaveParamUtils.getInstances().saveItemId(SaveParamUtils.makeWorkFinish, taskId);
                    }
                } else {
                    //判断存在这个Id就移除
                    if (SaveParamUtils.getInstances().isHasItemId(SaveParamUtils.makeWorkFinish, taskId)) {
                        SaveParamUtils.getInstances().removeItemId(SaveParamUtils.makeWorkFinish, taskId);
                    }
                }
                //判断数量是否可以赋予全选总择
                List<Long> items = SaveParamUtils.getInstances().getItemIdList(SaveParamUtils.makeWorkFinish);
                //比较已选数量与列表数量
                if ((items == null || items.size() < dataList.size())) {
                    // With fewer stored ids than rows (e.g. 2 of 3) the header is cleared, and
                    // with an equal count (3 of 3) it is set. A larger count leaves it as it is.
                    mCk.setChecked(false);
                } else if (items != null && items.size() == dataList.size()) {
                    mCk.setChecked(true);
                }
            }
        });
        return root;
    }
    /**
     * getItem and getItemId return fixed values, null and 0; getView reads rows straight from
     * dataList by position.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }
}
