/*
 * Renders the same finished-work task rows, but keeps the selection in its own fields. seleData
 * holds the ticked tasks, and itemSeleDataMap maps a key to that task's chosen workpieces. Each
 * row's nested MFWorkpieceAdapter shows the task's workpieces and is fed the matching map entry.
 * Ticking a task selects all its selectable workpieces, and unticking any workpiece unticks the
 * task. Edited confirm hours are posted through Vollytools, and on a success code the owning
 * MakeWorkFinishActivity reloads its data; callers read the selection back through getSeleData and
 * getItemSeleDataMap.
 */
package com.renvibex.moldyun.main.tooling.dao;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.common.data.ModuleValueByCode;
import com.renvibex.moldyun.main.tooling.bean.BeanBaseWorkPiece;
import com.renvibex.moldyun.main.tooling.bean.BeanFinishWorkALS;
import com.renvibex.moldyun.main.tooling.bean.BeanModifyWorkTime;
import com.renvibex.moldyun.main.tooling.ui.make.MakeWorkFinishActivity;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.ListUtil;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.callback.NormalOnClickCallBack;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.MyRecyclerView;
import com.renvibex.moldyun.view.customview.TextViewItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MakeWorkFinishAdapter2 extends BaseAdapter {

    /**
     * Typed as the activity so that a successful submit can call its getLoadData reload.
     */
    private MakeWorkFinishActivity mCxt;
    private List<BeanFinishWorkALS.DataBean> dataList;
    //单位
    private String unit;
    /**
     * Called with no arguments after any task or workpiece tick, so the owner can react to the new
     * selection.
     */
    private NormalOnClickCallBack listener;
    //控制详细工时显示
    private boolean isOpenWorkLog;
    //记录每个任务已选中的工件
    private Map<String,List<BeanBaseWorkPiece>> itemSeleDataMap;
    //记录选中的数据
    private List<BeanFinishWorkALS.DataBean> seleData;

    public MakeWorkFinishAdapter2(MakeWorkFinishActivity cxt) {
        unit = " h ";
        mCxt = cxt;
        itemSeleDataMap = new HashMap<>();
        seleData = new ArrayList<>();
        String cappProcessTimeUnit = ModuleValueByCode.getInstance(cxt).getModuleValue("CappProcessTimeUnit");
        // Same unit rule as the task setting: "2" means minutes, anything else means hours.
        if ("2".equals(cappProcessTimeUnit)) {
            unit = " min ";
        } else {
            unit = " h ";
        }

    }

    public void setOpenWorkLog(boolean openWorkLog) {
        isOpenWorkLog = openWorkLog;
        if (StringUtil.isNotNUllEmpty(dataList)) {
            notifyDataSetChanged();
        }
    }

    public void setListener(NormalOnClickCallBack listener) {
        this.listener = listener;
    }

    public List<BeanFinishWorkALS.DataBean> getSeleData() {
        return seleData;
    }

    /**
     * Copies the given tasks into the owned list instead of keeping the caller's list, then
     * rebuilds the map. Each selected task found in dataList gets that row's full list of
     * selectable workpieces, so dataList must be set first. Selected tasks missing from dataList
     * stay in seleData but get no map entry.
     */
    public void setSeleData(List<BeanFinishWorkALS.DataBean> seleData) {
        this.seleData.clear();
        if(StringUtil.isNotNUllEmpty(seleData))
            this.seleData.addAll(seleData);
        //清除缓存、然后根据传入的值进行转化
        if(itemSeleDataMap.size()>0)itemSeleDataMap.clear();
        if(StringUtil.isNotNUllEmpty(dataList)&&StringUtil.isNotNUllEmpty(seleData)){
            for(BeanFinishWorkALS.DataBean b1:seleData){
                // Matches by equals, so the selected bean may be a different instance; the row
                // bean's workpiece list is the one stored.
                int index = dataList.indexOf(b1);
                if(index>=0){
                    BeanFinishWorkALS.DataBean b = dataList.get(index);
                    itemSeleDataMap.put(b1.getEqualsId(),b.getWaitSeleWKPdatas());
                }
            }
        }
    }

    public Map<String, List<BeanBaseWorkPiece>> getItemSeleDataMap() {
        return itemSeleDataMap;
    }

    /**
     * Keeps the current selection and does not refresh; callers call notifyDataSetChanged
     * themselves.
     */
    public void setDataList(List<BeanFinishWorkALS.DataBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * Sets the list before the selection because setSeleData resolves the selected tasks against
     * dataList.
     */
    public void setDataList(List<BeanFinishWorkALS.DataBean> dataList, List<BeanFinishWorkALS.DataBean> seleData) {
        this.dataList = dataList;
        this.setSeleData(seleData);
    }

    @Override
    public int getCount() {
        if (dataList != null) {
            return dataList.size();
        }
        return 0;
    }
    /**
     * Inflates a new row on each call and ignores convertView, so all per-row selection is
     * restored from seleData and itemSeleDataMap.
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
        final BeanFinishWorkALS.DataBean bean_item = dataList.get(position);
        root = LayoutInflater.from(mCxt).inflate(R.layout.item_make_work_finish, null, false);
        ck_checkbox = root.findViewById(R.id.item_MWF_workPieceCk);
        //执行回显
        ck_checkbox.setChecked(seleData.contains(bean_item));
        tv_taskName = root.findViewById(R.id.item_MWF_taskName);
        makeWorkFinishNumTv = root.findViewById(R.id.item_MWF_num);
        openEditLL = root.findViewById(R.id.item_MWF_openEditWorkHours);
        taskNameLl = root.findViewById(R.id.item_MWF_taskNameRoot);

        //适配单位 HintMark

        tv_taskName.setText(bean_item.getTaskName());
        openEditLL.setVisibility(isOpenWorkLog ? View.VISIBLE : View.GONE);
        estimatedHoursTv = root.findViewById(R.id.item_MWF_EstimatedHours);
        estimatedHoursUnitTv = root.findViewById(R.id.item_MWF_EHUM);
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
        // Filled before the watcher is added, so only user edits enable the submit button.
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

        makeWorkFinishWorkPieceRv = root.findViewById(R.id.item_MWF_workPieceRV);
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
        final MFWorkpieceAdapter mWorkPieceAdapter = new MFWorkpieceAdapter(mCxt,null);
        //设置基础数据
        mWorkPieceAdapter.setDatas(bean_item.getWorkpieceDtos());
        //设置已选中的工件
         mWorkPieceAdapter.setSeleDatas(itemSeleDataMap.get(bean_item.getEqualsId()));
         //设置每行显示个数
        makeWorkFinishWorkPieceRv.setLayoutManager(new GridLayoutManager(mCxt, 5, GridLayoutManager.VERTICAL, false));
        makeWorkFinishWorkPieceRv.setAdapter(mWorkPieceAdapter);
        taskNameLl.setOnClickListener(v -> ck_checkbox.performClick());
        // CompoundButton has already toggled by now; this handler instead flips the task's
        // membership in seleData and then forces the checkbox to match it.
        ck_checkbox.setOnClickListener(v->{
            //如果是维修隐藏复选框，那么下面的事件也不触发
            if(ck_checkbox.getVisibility()== View.GONE) return;
            // Unticking clears the grid's chosen workpieces and drops the map entry. Ticking
            // stores all selectable workpieces, so a task with 4 selectable workpieces gets all 4
            // marked.
            if(seleData.contains(bean_item)){
                seleData.remove(bean_item);
                //删除map中的
                mWorkPieceAdapter.getSeleDatas().clear();
                itemSeleDataMap.remove(bean_item.getEqualsId());
                mWorkPieceAdapter.notifyDataSetChanged();
            }else {{
                seleData.add(bean_item);
                //添加map中
                itemSeleDataMap.put(bean_item.getEqualsId(),bean_item.getWaitSeleWKPdatas());
                mWorkPieceAdapter.setSeleDatas(itemSeleDataMap.get(bean_item.getEqualsId()));
                mWorkPieceAdapter.notifyDataSetChanged();
            }
            }
            ck_checkbox.setChecked(seleData.contains(bean_item));
            if(listener!=null) listener.onClick();
        });
        //工件点击监听
        mWorkPieceAdapter.setMfWorkpieceOnClickListener((check,object)->{
            //添加移除map中
            BeanFinishWorkALS.DataBean.WorkpieceDtosBean bwp = (BeanFinishWorkALS.DataBean.WorkpieceDtosBean) object;
            // This map entry is read and written under the workpiece's getTaskId value.
            List<BeanBaseWorkPiece> wkds = itemSeleDataMap.get(bwp.getTaskId());
            if(check){

                // Creates the list on the first pick and skips duplicates, so the size check
                // counts each workpiece once; picking the 3rd of 3 selectable workpieces makes the
                // sizes equal and ticks the task.
                if(wkds==null) wkds = new ArrayList<>();
                if(!wkds.contains(bwp))  wkds.add(bwp);
                //添加到数据中
                itemSeleDataMap.put(bwp.getTaskId(),wkds);
                //判断已选工件数是否与可选工件数一致
                if(bean_item.getWaitSeleWKPdatas().size()==wkds.size()&&!seleData.contains(bean_item))
                    seleData.add(bean_item);
            }else {
                // Unpicking any workpiece unticks the whole task, while the other picks stay in
                // the map.
                if(wkds!=null&&wkds.contains(bwp)) wkds.remove(bwp);
                //移除seleDataList
                if(seleData.contains(bean_item)) seleData.remove(bean_item);
            }
            // Re-syncs the task checkbox from seleData after either branch, then notifies the
            // owner.
            ck_checkbox.setChecked(seleData.contains(bean_item));
            if(listener!=null) listener.onClick();
        });
        // Blank or whitespace-only input shows a toast and sends nothing. Otherwise the button
        // stays disabled until the next edit or re-render. The request carries the untrimmed text,
        // the task's workpiece list joined by ListUtil with commas, and the apply and task ids
        // passed through longRemoveZero.
        submitModifyWorkHoursTV.setOnClickListener(v -> {
            if(!StringUtil.isNotNUllEmpty(confirmHoursTv.getText().toString().trim())){
                ToastUtil.showSecurity(R.string.mf_hint_WorkHoursAreNotEmpty);
                return;
            }
            submitModifyWorkHoursTV.setEnabled(false);
            //提交修改的时间
            BeanModifyWorkTime bmt= new BeanModifyWorkTime();
            bmt.confirmTime=confirmHoursTv.getText().toString();
            bmt.commApplyId= StringUtil.longRemoveZero(bean_item.getCommApplyId());
            bmt.schTaskWorkpieceIds= ListUtil.getListToStrIds( bean_item.getWorkpieceDtos(),",");
            bmt.taskId= StringUtil.longRemoveZero(bean_item.getTaskId());
            submitWorkHours(bmt);
        });
        return root;
    }
    /**
     * 修改后提交物料的工作时间数据
     */
    private void submitWorkHours(BeanModifyWorkTime bmt){
        // Both callbacks dismiss the loading dialog shown here. A success code shows a toast and
        // makes the activity reload; any other code only closes the dialog.
        DialogManger.showLoadingDialog(mCxt);
        Vollytools.getInstance(mCxt).JsonPost(bmt, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String data) {
                DialogManger.dismissLoadingDialog();
                try {
                    // Parse failures are caught and printed, so a malformed response just ends
                    // with the dialog closed.
                    if (FastJsonUtils.getIntCode(data) == Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity(R.string.common_altersucc);
                        mCxt.getLoadData();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

    }
    /**
     * Returns fixed values, null and 0; rows are read straight from dataList by position.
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
