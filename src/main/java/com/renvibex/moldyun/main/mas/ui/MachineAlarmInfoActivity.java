/*
 * Shows a paged list of machine alarm records, filtered by a date range, a production line and a
 * set of machines. The base activity supplies the views, paging fields and refresh hooks:
 * baseFindView maps its first three label slots to the filters, baseInit seeds the filters from
 * the launching intent, and baseEvents wires each label to its picker. loadDown fires the alarm
 * query plus two background lookups that fill the line and machine choice lists. Each picker
 * writes the shared filter fields (startTime, endTime, lineId, machineId) and calls onRefresh, and
 * getData reads those same fields for each query. Picking a line reloads the machine list for that
 * line and drops any machine selection.
 */
package com.renvibex.moldyun.main.mas.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.bean.BeanData;
import com.bigkoo.pickerview.bean.BeanOptions;
import com.bigkoo.pickerview.utils.PickerDialog;
import com.bigkoo.pickerview.view.DoubleTimePickerView;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.common.data.BaseData;
import com.renvibex.moldyun.main.common.ui.BaseContractionActivity;
import com.renvibex.moldyun.main.mas.bean.BeanMASLine2;
import com.renvibex.moldyun.main.mas.bean.BeanMASLine2ALS;
import com.renvibex.moldyun.main.mas.bean.BeanMachineAlarmInfo;
import com.renvibex.moldyun.main.mas.bean.BeanMachineAlarmInfoALS;
import com.renvibex.moldyun.main.mas.bean.BeanMachineByLine;
import com.renvibex.moldyun.main.mas.bean.BeanMachineByLineALS;
import com.renvibex.moldyun.main.mas.dao.MachineAlarmInfoAdapter;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

import java.util.ArrayList;
import java.util.List;

//设备报警数
public class MachineAlarmInfoActivity extends BaseContractionActivity {

    /**
     * Activity reference captured in baseInit so lambdas and anonymous callbacks can use it as the
     * Context.
     */
    private MachineAlarmInfoActivity mThis;
    private MachineAlarmInfoAdapter mAdapter;
    /**
     * Rows accumulated across pages. The list is cleared when page 1 arrives, appended to for
     * later pages, and then handed to the adapter.
     */
    private List<BeanMachineAlarmInfoALS.Data> datas;
    /**
     * Line choices for the picker: an "all" entry with id 0, then one entry per cell. It stays
     * null or empty until getLine succeeds.
     */
    private List<BeanData> mPvLineData;
    private OptionsPickerView mPvLine;
    /**
     * Machines ticked in the grid dialog. They are passed back to the dialog as the preselection
     * and converted to ids by changeMachine.
     */
    private List<BaseData> seleMachines;
    private DoubleTimePickerView pvTime;
    /**
     * Machines of the current line, used as the grid dialog's items. It is set to null when a
     * lookup returns nothing, so the next tap fetches again.
     */
    private List<BeanMachineByLineALS.Data> machines;

    private LinearLayout mTime,mLine,mMachine;
    private TextView mTimeTv,mLineTv,mMachineTv;
    /**
     * Both times use DateUtils.timeformat and are sent unchanged in the alarm query. An empty pair
     * means the range was cleared in the picker.
     */
    private String startTime;
    private String endTime;
    /**
     * lineId holds the numeric cell id as a string, and "0" stands for the "all" choice.
     */
    private String lineName, lineId;
    /**
     * machineId is the id string built from seleMachines. It stays null until a selection is first
     * applied.
     */
    private String machineId,machineName;
    @Override
    protected void baseFindView(View nmenuView, View childMeun, View parentMeun) {
        // The base layout offers four label slots. Time, line and machine use the first three, and
        // the fourth is hidden.
        mTime = mLable1;
        mLine = mLable2;
        mMachine = mLable3;
        mTimeTv = mLable1Tv;
        mLineTv = mLable2Tv;
        mMachineTv = mLable3Tv;

        mLable4.setVisibility(View.GONE);
    }

    @Override
    protected void baseInit() {
        mThis = MachineAlarmInfoActivity.this;
        mTitle.setText(R.string.machineAlarmLog_title);
        mSearchRoot.setVisibility(View.GONE);
        mOpGap.setVisibility(View.GONE);

        fb.setVisibility(View.GONE);
        fbImg.setVisibility(View.GONE);

        mCoorLayout.setBackgroundResource(R.color.background_DarkWhite);
        mAppBarLayout.setBackgroundResource(R.color.background_DarkWhite);

        //初始化数据
        Intent mIntent = getIntent();
        if (mIntent != null) {
            // The caller may pass a preselected line name and id, plus a start/end date array.
            lineName = mIntent.getStringExtra("paramString");
            lineId = mIntent.getStringExtra("paramStringId");
            String[] date = mIntent.getStringArrayExtra("paramArray");
            // An array of any length other than two is ignored, so both times fall back to the
            // defaults below.
            if(date != null && date.length == 2){
                startTime = StringUtil.removeStrNull(date[0]);
                endTime = StringUtil.removeStrNull(date[1]);
            }
        }
        mLineTv.setText(StringUtil.removeStrNull(lineName));
        // Each empty time is filled on its own, so a start passed without an end still gets today
        // as its end.
        if (!StringUtil.isNotNUllEmpty(endTime)) {
            endTime = DateUtils.getDate(DateUtils.timeformat);
        }
        if (!StringUtil.isNotNUllEmpty(startTime)) {
            //默认最近七天数据
            startTime = DateUtils.getPreviousDaysSpecified(6, endTime,
                    DateUtils.timeformat);
        }
        mTimeTv.setText(DateUtils.getFormatChange(DateUtils.timeformat_XX_Md, startTime)
                + "~" + DateUtils.getFormatChange(DateUtils.timeformat_XX_Md, endTime));
        mMachineTv.setText(R.string.common_machine);

        datas = new ArrayList<>();
        mAdapter = new MachineAlarmInfoAdapter(mThis);
        xRecyclerView.setAdapter(mAdapter);


        // Picker styling is read from a bundled JSON asset. If the asset is missing or has no
        // data, the options field is left unchanged.
        BeanOptions bean = FastJsonUtils.getLocalSingleBean(this,
                "op_audit_cycle_style.json",BeanOptions.class);
        if (bean != null && bean.getData() != null) {
            options = bean.getData();
        }
    }

    @Override
    protected void baseEvents() {
        mIv_back.setOnClickListener(view -> mThis.finish());
        mTime.setOnClickListener(view -> initTime());
        mLine.setOnClickListener(view -> initLine());
        mMachine.setOnClickListener(view -> initMachine());
    }
    //初始化时间选择器
    private void initTime() {
        // A new picker is built on each tap and seeded with the current start and end. Its
        // callback receives either two formatted times or null.
        pvTime = PickerDialog.initDoubleTimePicker("",mThis, new String[]{
                startTime,endTime},new boolean[]{
                true, true, true, false, false, false},list->{
            if(list != null && list.size() == 2){
                // A start after the end is refused before the new values are stored, and the
                // list is not refreshed.
                if(DateUtils.getTimestamp(DateUtils.timeformat,list.get(0)) >
                DateUtils.getTimestamp(DateUtils.timeformat,list.get(1))){
                    ToastUtil.showSecurity(R.string.hint_TheStartTimeMustNotBeGreaterThanTheEndTime);
                    return;
                }
                startTime = list.get(0);
                endTime = list.get(1);
                String date = DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, startTime) + " ~ " +
                        DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, endTime);
                // The label doubles as the last applied range. An unchanged label means there is
                // nothing to reload, so onRefresh is skipped.
                if(mTimeTv.getText().equals(date)){
                    return;
                }
                mTimeTv.setText(date);
            }else if(list == null) {
                if(mTimeTv.getText().equals(AppUtil.getRessString(R.string.AlarmTtime))){
                    return;
                }
                mTimeTv.setText(R.string.AlarmTtime);
                startTime = "";
                endTime = "";
            }
            onRefresh();
        });
        if(!pvTime.isShowing()){
            pvTime.show();
        }
    }
    //初始化选择产线
    private void initLine() {
        // With no choices loaded yet, getLine(true) fetches them and calls back into initLine once
        // they arrive. An empty reply shows a toast instead, so the two never loop.
        if (mPvLineData == null || mPvLineData.size() == 0) {
            getLine(true);
            return;
        }
        if (options != null) {
            options.setTitleText("");
        }
        // The picker is built once from mPvLineData, and later taps reuse it.
        if (mPvLine == null) {
            mPvLine = PickerDialog.initOneOptionPicker(mThis,options,mPvLineData,
                    list -> {
                        // The callback gives the name at index 0 and the id at index 1. Example:
                        // choosing "all" yields id 0, so lineId becomes "0" and the label falls
                        // back to the plain line title.
                        if (list != null && list.size() > 1) {
                            long id = StringUtil.stringToLong(list.get(1));
                            mLineTv.setText(list.get(0));
                            // Picking the current line again only updates the label and makes no
                            // request.
                            if (id == StringUtil.stringToLong(lineId)){
                                return;
                            }
                            lineId = id + "";
                            if (StringUtil.stringToLong(lineId) == 0) {
                                mLineTv.setText(R.string.mas_lineName);
                            }
                            // The machine list is fetched again, silently, for the new line. The
                            // request is asynchronous, and the refresh below does not wait for it.
                            getMachineByLine(false);
                            // If machines are selected, the selection is emptied and changeMachine
                            // applies it, refreshing only when the new id string differs from
                            // machineId. With no selection, the list is refreshed directly.
                            if (seleMachines != null && seleMachines.size() > 0) {
                                seleMachines.clear();
                                changeMachine();
                            } else {
                                onRefresh();
                            }
                        }
                    });
        }
        if (mPvLine != null){
            mPvLine.show();
        }
    }
    //初始化显示选择设备
    private void initMachine() {
        // Same lazy pattern as initLine: getMachineByLine(true) reopens this dialog after a
        // non-empty reply.
        if (machines == null || machines.size() == 0) {
            getMachineByLine(true);
            return;
        }
        DialogParam param = new DialogParam();
        param.setTitle("");
        param.setDialogDatas(machines);
        param.setOutCancel(true);
        param.setBackCancel(false);
        param.setCancel(AppUtil.getRessString(R.string.common_cancel));
        param.setPositive(AppUtil.getRessString(R.string.common_confirm));
        param.setMaxSeleValue(0);
        if (seleMachines != null) {
            param.setSeleDialogDatas(seleMachines);
        }
        param.setGridNum(3);
        // The lambda's machines parameter is the set of ticked items returned by the dialog, and
        // it shadows the field of the same name. The selection is stored only on the positive
        // button, while any button closes the dialog.
        DialogManger.dialogGridSelector(mThis,param,null,(machines,dialog,code)->{
            if (code == DialogInterface.BUTTON_POSITIVE){
                this.seleMachines = machines;
                //界面赋值
                changeMachine();
            }
            dialog.dismiss();
        });
    }
    //显示修改后的设备
    private void changeMachine(){
        //更改已选中数据
        String[] machine = DialogManger.changeDGSToIds(seleMachines);
        // changeDGSToIds returns ids at index 0 and names at index 1. Matching ids mean the filter
        // is unchanged and nothing reloads; because machineId starts null, the first applied
        // selection always passes.
        if (machine[0].equals(machineId)){
            return;
        }
        machineId = machine[0];
        machineName = machine[1];
        // An empty name string, as after the selection is cleared, restores the generic machine
        // title.
        mMachineTv.setText(StringUtil.isNotNUllEmpty(machineName) ?
                machineName : AppUtil.getRessString(R.string.common_machine));
        onRefresh();
    }

    /**
     * Each of these layout hooks returns 0, and the empty side-menu hooks below give that menu no
     * data and no reload behaviour.
     */
    @Override
    protected int setHeardView() {
        return 0;
    }

    @Override
    protected int setSuspensionTagView() {
        return 0;
    }

    @Override
    protected int setOpView() {
        return 0;
    }

    @Override
    protected void setSideData(String nmenuView, String sonMeunView) {

    }

    @Override
    protected void onSideMeunRefreshLoad() {

    }

    @Override
    protected void loadDown() {
        // Three independent requests whose replies may arrive in any order. Only the alarm query
        // shows a loading dialog; the two lookups fill the choice lists so the pickers can open
        // without a wait.
        getData(true);
        getLine(false);
        getMachineByLine(false);
    }

    @Override
    protected void getData(boolean isShowLoading) {
        // The request carries the current filter fields and the paging position. pageNum and
        // pageSize come from the base activity.
        BeanMachineAlarmInfo machineAlarmInfo = new BeanMachineAlarmInfo();
        machineAlarmInfo.startTime = startTime;
        machineAlarmInfo.endTime = endTime;
        machineAlarmInfo.cellId = StringUtil.numToStrRemoveZero(lineId, false);
        machineAlarmInfo.machineIds = machineId;
        machineAlarmInfo.pageNum = pageNum;
        machineAlarmInfo.pageSize = pageSize;
        if (isShowLoading) {
            DialogManger.showLoadingDialog(mThis);
        }
        Vollytools.getInstance(mThis).JsonPost(machineAlarmInfo, new MyCallback<String>() {
            @Override
            public void onError(int errorNo, String strMsg) {
                if (isShowLoading) {
                    DialogManger.dismissLoadingDialog();
                }
                // pageNum is read when the reply arrives, and it decides between refresh
                // completion and load-more completion. After a failed load-more, pageNum is
                // stepped back by one so the same page number is requested next time.
                if (pageNum == 1) {
                    xRecyclerView.refreshComplete();
                } else {
                    xRecyclerView.loadMoreComplete();
                    pageNum--;
                }
            }
            @Override
            public void onResponse(String response) {
                if (isShowLoading) {
                    DialogManger.dismissLoadingDialog();
                }
                if (pageNum == 1) {
                    xRecyclerView.refreshComplete();
                } else {
                    xRecyclerView.loadMoreComplete();
                }
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanMachineAlarmInfoALS machineALS = FastJsonUtils.getSingleBean(
                                response, BeanMachineAlarmInfoALS.class);
                        if (machineALS != null && machineALS.getData() != null) {
                            if (pageNum == 1) {
                                datas.clear();
                            }
                            // A short page ends paging. Example: with pageSize 20, a reply of 20
                            // rows leaves load-more enabled, while 13 rows marks no more data.
                            if (machineALS.getData().size() >= pageSize) {
                                datas.addAll(machineALS.getData());
                            } else {
                                datas.addAll(machineALS.getData());
                                xRecyclerView.setNoMore(true);
                            }
                        }
                        // This runs for every success reply, so a missing data payload on a later
                        // page still binds the rows already held again.
                        if (datas.size() > 0){
                            xRecyclerView.setVisibility(View.VISIBLE);
                            mNoDataHint.setVisibility(View.GONE);
                            mAdapter.setDatas(datas);
                            mAdapter.notifyDataSetChanged();
                        }else{
                            setNodataHint(AppUtil.getRessString(R.string.no_more_data));
                        }

                    } else {
                        // For a failed code, the server's message replaces the list as the no-data
                        // hint.
                        String mag = FastJsonUtils.getStringMessage(response);
                        setNodataHint(mag);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    //获取车间产线
    private void getLine(boolean isBack) {
        BeanMASLine2 machineLine = new BeanMASLine2();
        if (isBack) {
            DialogManger.showLoadingDialog(mThis);
        }
        Vollytools.getInstance(this).JsonPost(machineLine, new MyCallback<String>() {
            @Override
            public void onError(int errorNo, String strMsg) {
                // The loading dialog is dismissed only when this call showed it.
                if (isBack) {
                    DialogManger.dismissLoadingDialog();
                }
            }

            @Override
            public void onResponse(String response) {
                if (isBack) {
                    DialogManger.dismissLoadingDialog();
                }
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    // A non-success code is silent here, unlike the machine lookup, which shows a
                    // toast.
                    if (code == Global.JSON_NET_SUCC) {
                        BeanMASLine2ALS line2ALS = FastJsonUtils.getSingleBean(
                                response, BeanMASLine2ALS.class);
                        if (line2ALS != null && line2ALS.getData() != null &&
                                line2ALS.getData().size() > 0) {
                            if (mPvLineData == null) {
                                mPvLineData = new ArrayList<>();
                            }
                            mPvLineData.clear();
                            // The "all" entry with id 0 is always first, so three cells from the
                            // server give four choices.
                            mPvLineData.add(new BeanData(
                                    AppUtil.getRessString(R.string.common_all), 0L));
                            for (BeanMASLine2ALS.DataBean bean : line2ALS.getData()) {
                                mPvLineData.add(new BeanData(bean.getCellName(), bean.getCellId()));
                            }
                            // Only a fetch triggered by a tap reopens the picker; background loads
                            // just refresh the data.
                            if (isBack) {
                                initLine();
                            }
                        } else {
                            ToastUtil.showSecurity(R.string.hint_TheRequiredConditionDataWasNotObtained);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    //获取车间产线下的设备
    private void getMachineByLine(boolean isBack) {
        BeanMachineByLine machineLine = new BeanMachineByLine();
        // Machines are requested for the current lineId, converted the same way as in the alarm
        // query.
        machineLine.cellIds = StringUtil.numToStrRemoveZero(lineId, false);
        if (isBack) {
            DialogManger.showLoadingDialog(mThis);
        }
        Vollytools.getInstance(this).JsonPost(machineLine,new MyCallback<String>() {
            @Override
            public void onError(int errorNo, String strMsg) {
                if (isBack) {
                    DialogManger.dismissLoadingDialog();
                }
            }
            @Override
            public void onResponse(String response) {
                if (isBack) {
                    DialogManger.dismissLoadingDialog();
                }
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanMachineByLineALS machineByLineALS = FastJsonUtils.getSingleBean(
                                response, BeanMachineByLineALS.class);
                        // An empty result clears the previous machine list.
                        if (machineByLineALS != null && machineByLineALS.getData() != null &&
                                machineByLineALS.getData().size() > 0){
                            machines = machineByLineALS.getData();
                            // As with lines, the dialog reopens only when the fetch came from a
                            // tap.
                            if (isBack){
                                initMachine();
                            }
                        } else {
                            machines = null;
                        }
                    } else {
                        ToastUtil.showSecurity(R.string.hint_TheRequiredConditionDataWasNotObtained);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
