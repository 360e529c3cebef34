/*
 * Lists first-pass-yield records per machine for a production line and shows summary totals above
 * the list. The list can be filtered by line, machine, test result and date range. Initial filters
 * come from the launching intent; the end date defaults to the current date and the start is
 * derived from it. Each filter opens a picker on click, and the line and machine lists are fetched
 * from the server on first open, with the picker reopened when they arrive. A changed filter calls
 * onRefresh, while getData posts the paged query, fills the adapter and, on shown loads, also
 * requests the totals through getFPYTotal.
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
import com.renvibex.moldyun.main.mas.bean.BeanFPYRecordTotal;
import com.renvibex.moldyun.main.mas.bean.BeanFPYRecordTotalALS;
import com.renvibex.moldyun.main.mas.bean.BeanMASLine2;
import com.renvibex.moldyun.main.mas.bean.BeanMASLine2ALS;
import com.renvibex.moldyun.main.mas.bean.BeanMachineByLine;
import com.renvibex.moldyun.main.mas.bean.BeanMachineByLineALS;
import com.renvibex.moldyun.main.mas.bean.BeanMachineFPYRecord;
import com.renvibex.moldyun.main.mas.bean.BeanMachineFPYRecordALS;
import com.renvibex.moldyun.main.mas.dao.MachineFPYRecordAdapter;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.enumUtils.PublicEnum;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

import java.util.ArrayList;
import java.util.List;

public class MachineFPYRecordActivity extends BaseContractionActivity {
    private TextView mLineTv;
    private TextView mMachineTv;
    private TextView mStatusTv;
    private TextView mTimeTv;

    private LinearLayout mLine;
    private LinearLayout mMachine;
    private LinearLayout mStatus;
    private LinearLayout mTime;

    /**
     * Machines ticked in the grid dialog; handed back to the dialog on the next open and reduced
     * by changeMachine to machineId and machineName.
     */
    private List<BaseData> seleMachines;

    private OptionsPickerView mPvLine;
    /**
     * Line choices built by getLine: an All entry with id 0 followed by one entry per line; null
     * or empty means the list has not been fetched yet.
     */
    private List<BeanData> mPvLineData;
    private OptionsPickerView mPvStatus;
    private List<BeanData> mPvStatusData;
    /**
     * Rebuilt on every open of the time filter, unlike the line and status pickers, which are
     * created once and reused.
     */
    private DoubleTimePickerView pvTime;

    private TextView mLinePercentPass;
    private TextView mTotalNum;
    private TextView mPassNum;
    private TextView mNGNum;

    private MachineFPYRecordAdapter mAdapter;
    /**
     * Rows accumulated across pages; cleared only when page 1 arrives with data.
     */
    private List<BeanMachineFPYRecordALS.Data> datas;
    /**
     * Machines of the current line from getMachineByLine; set to null when the server returns
     * none, so the next open fetches again.
     */
    private List<BeanMachineByLineALS.Data> machines;
    private MachineFPYRecordActivity mThis;
    /**
     * Both dates use DateUtils.timeformat; an empty string means no range and is sent as is in
     * both queries.
     */
    private String startDate;
    private String endDate;
    /**
     * 0 stands for all lines, the id of the first picker entry.
     */
    private long lineId;
    /**
     * Test-result code, starting as the intent value or TestingResult.ALL.
     */
    private int mStatusId;
    private String linName;
    /**
     * First value from DialogManger.changeDGSToIds for the current selection, sent as
     * toolingMachineId; null until a selection is applied.
     */
    private String machineId;
    private String machineName;



    @Override
    protected int setSuspensionTagView() {
        return R.layout.tag_mas_machine_fpy_record_layout;
    }

    @Override
    protected int setOpView() {
        return 0;
    }

    @Override
    protected int setHeardView() {
        return 0;
    }

    @Override
    protected void baseFindView(View headrContent, View title, View opContent) {
        // The base layout's four label slots become the line, machine, status and time filters, in
        // that order.
        mLine = mLable1;
        mMachine = mLable2;
        mStatus = mLable3;
        mTime = mLable4;

        mLineTv = mLable1Tv;
        mMachineTv = mLable2Tv;
        mStatusTv = mLable3Tv;
        mTimeTv = mLable4Tv;

        // Summary figures filled by getFPYTotal.
        mLinePercentPass = opContent.findViewById(R.id.tag_masFPY_LinePercentPass);
        mTotalNum = opContent.findViewById(R.id.tag_masFPY_TotalNum);
        mPassNum = opContent.findViewById(R.id.tag_masFPY_PassNum);
        mNGNum = opContent.findViewById(R.id.tag_masFPY_NGNum);
    }

    @Override
    protected void baseInit() {
        mThis = this;
        mTitle.setText(R.string.mas_FPY_Record);
        mSearchRoot.setVisibility(View.GONE);
        mOpGap.setVisibility(View.GONE);
        fb.setVisibility(View.GONE);
        fbImg.setVisibility(View.GONE);
        mCoorLayout.setBackgroundResource(R.color.background_DarkWhite);
        mAppBarLayout.setBackgroundResource(R.color.background_DarkWhite);

        mLineTv.setText(R.string.mas_lineName);
        mMachineTv.setText(R.string.common_machine);
        mStatusTv.setText(R.string.common_status);
        mTimeTv.setText(R.string.common_time);

        // Extras: paramString is the line name, paramStringId its id as text, paramIntStatus the
        // status code and paramArray a start and end date, used only when the array holds exactly
        // two values.
        Intent i = getIntent();
        if (i != null) {
            linName = i.getStringExtra("paramString");
            lineId = StringUtil.stringToLong(i.getStringExtra("paramStringId"));
            mStatusId = i.getIntExtra("paramIntStatus", PublicEnum.TestingResult.ALL.getCode());
            // The status read is written back, so a screen rebuilt from this intent asks for the
            // same one.
            i.putExtra("paramIntStatus", mStatusId);
            String[] arrayExtra = i.getStringArrayExtra("paramArray");
            if (arrayExtra != null && arrayExtra.length == 2) {
                startDate = StringUtil.removeStrNull(arrayExtra[0]);
                endDate = StringUtil.removeStrNull(arrayExtra[1]);
            }
        }
        mLineTv.setText(StringUtil.removeStrNull(linName));
        // Dates supplied by the intent are kept; a missing end takes the current date from
        // DateUtils, and a missing start is derived from the end through getPreviousDaysSpecified
        // with 6.
        if (!StringUtil.isNotNUllEmpty(endDate)) {
            endDate = DateUtils.getDate(DateUtils.timeformat);
        }
        if (!StringUtil.isNotNUllEmpty(startDate)) {
            startDate = DateUtils.getPreviousDaysSpecified(6, endDate, DateUtils.timeformat);
        }

        // The status label keeps its placeholder for ALL and otherwise shows the enum name.
        if (!(mStatusId == PublicEnum.TestingResult.ALL.getCode())) {
            mStatusTv.setText(PublicEnum.TestingResult.getTestingResult(mStatusId).getName());
        }
        mTimeTv.setText(DateUtils.getFormatChange(DateUtils.timeformat_XX_Md, startDate) + "~" + DateUtils.getFormatChange(DateUtils.timeformat_XX_Md, endDate));

        datas = new ArrayList<>();
        mAdapter = new MachineFPYRecordAdapter(mThis);
        xRecyclerView.setAdapter(mAdapter);

        // Picker styling is read from a bundled JSON file; when the file is missing or has no
        // data, the inherited options object is left as it was.
        BeanOptions optionsj = FastJsonUtils.getLocalSingleBean(this, "op_audit_cycle_style.json", BeanOptions.class);
        if (optionsj != null && optionsj.getData() != null) {

            options = optionsj.getData();
        }
    }

    @Override
    protected void baseEvents() {
        mIv_back.setOnClickListener(v -> {
            mThis.finish();
        });
        mLine.setOnClickListener(v -> {
            initLine();
        });
        mMachine.setOnClickListener(v -> {
            initMachine();
        });
        mStatus.setOnClickListener(v -> {
            initStatus();
        });
        mTime.setOnClickListener(v -> {
            initTime();
        });
    }

    private void initLine() {

        // With no line list yet, getLine(true) fetches it and calls back into initLine once
        // entries exist; an empty reply shows a toast and no picker.
        if (mPvLineData == null || mPvLineData.size() == 0) {
            getLine(true);
            return;
        }

        if (options != null) {
            options.setTitleText("");
        }

        // Created once; later opens reuse the same picker over mPvLineData.
        if (mPvLine == null) {
            mPvLine = PickerDialog.initOneOptionPicker(this, options, mPvLineData, seleDates -> {
                // Each selection arrives as [label, id]; the label is shown before the duplicate
                // check, so reselecting the current line only rewrites the text.
                if (seleDates != null && seleDates.size() > 1) {
                    long seLineId = StringUtil.stringToLong(seleDates.get(1));
                    mLineTv.setText(seleDates.get(0));
                    if (seLineId == lineId){
                        return;
                    }
                    lineId = seLineId;
                    // Id 0 is the All entry added by getLine, so the placeholder title is
                    // restored.
                    if (lineId == 0) {
                        mLineTv.setText(R.string.mas_lineName);
                    }

                    // The machine list is refetched silently for the new line. Machines from the
                    // previous line stay in place until that response arrives, and an empty one
                    // clears them.
                    getMachineByLine(false);

                    // Only one refresh path runs: when machines were chosen, clearing them lets
                    // changeMachine pick up the emptied selection and refresh if its id differs;
                    // otherwise onRefresh is called directly.
                    if (seleMachines != null && seleMachines.size() > 0) {
                        seleMachines.clear();
                        changeMachine();
                    }else {
                        onRefresh();
                    }
                }
            });
        }
        if (mPvLine != null) {
            mPvLine.show();
        }
    }

    private void initMachine() {
        // With no machine list, getMachineByLine(true) fetches one for the current line and
        // reopens this dialog on a non-empty reply.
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
        DialogManger.dialogGridSelector(mThis, param, null, (data, dialog, witch) -> {
            // Only the confirm button stores the selection; any other button just closes the
            // dialog.
            if (witch == DialogInterface.BUTTON_POSITIVE) {
                seleMachines = data;
                changeMachine();
            }
            dialog.dismiss();
        });
    }

    private void changeMachine(){
        // ids[0] is compared with the stored machineId and ids[1] becomes the label text; an
        // unchanged id skips the refresh.
        String[] ids = DialogManger.changeDGSToIds(seleMachines);
        if (ids[0].equals(machineId)){
            return;
        }else {
            machineId = ids[0];
            machineName = ids[1];
            // An empty name restores the placeholder title.
            mMachineTv.setText(StringUtil.isNotNUllEmpty(machineName) ? machineName : AppUtil.getRessString(R.string.common_machine));
            onRefresh();
        }
    }

    private void initStatus() {
        // Status choices come from the enum list, whose first entry is relabelled All; the list is
        // built once and then kept.
        if (mPvStatusData == null || mPvStatusData.size() == 0) {
            mPvStatusData = PublicEnum.TestingResult.getTestingResult();
            mPvStatusData.get(0).setLable(AppUtil.getRessString(R.string.common_all));
        }
        if (mPvStatusData == null) {
            return;
        }

        if (options != null) {
            options.setTitleText("");
        }

        if (mPvStatus == null) {
            mPvStatus = PickerDialog.initOneOptionPicker(this, options, mPvStatusData, seleDates -> {
                // Same [label, id] shape as the line picker; code 0 restores the placeholder title
                // before refreshing.
                if (seleDates != null && seleDates.size() > 1) {
                    int statusId = StringUtil.stringToInt(seleDates.get(1));
                    mStatusTv.setText(seleDates.get(0));
                    if (statusId == mStatusId) {
                        return;
                    }
                    mStatusId = statusId;
                    if (mStatusId == 0) {
                        mStatusTv.setText(R.string.common_status);
                    }
                    onRefresh();
                }
            });
        }
        if (mPvStatus != null) {
            mPvStatus.show();
        }
    }

    private void initTime() {
        // Seeded with the current range; of the six field flags only the first three are on.
        pvTime = PickerDialog.initDoubleTimePicker("", mThis, new String[]{startDate, endDate}, new boolean[]{true, true, true, false, false, false}, date -> {
            //点击确认，一个需要两个日期，都有
            if (date != null && date.size() == 2) {
                // A start after the end is refused before the picked dates are stored, and the
                // refresh is skipped.
                if (DateUtils.getTimestamp(DateUtils.timeformat, date.get(0)) > DateUtils.getTimestamp(DateUtils.timeformat, date.get(1))) {
                    ToastUtil.showSecurity(R.string.hint_TheStartTimeMustNotBeGreaterThanTheEndTime);
                    return;
                }
                startDate = date.get(0);
                endDate = date.get(1);
                // Uses ' ~ ' with spaces, unlike the '~' in baseInit; an unchanged label means the
                // same range was confirmed again, and no refresh runs.
                String times = DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, startDate) + " ~ " + DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, endDate);

                if (mTimeTv.getText().equals(times)){
                    return;
                }
                mTimeTv.setText(times);
            } else {
                //不选直接点击确定
                if (date == null) {

                    if (mTimeTv.getText().equals(AppUtil.getRessString(R.string.common_cmmTime))){
                        return;
                    }
                    mTimeTv.setText(R.string.common_cmmTime);

                    startDate = "";
                    endDate = "";
                }
            }
            // Reached after a new range or a clear, and also for a non-null list of any other
            // size, in which case the range stays unchanged.
            onRefresh();
        });
        if (!pvTime.isShowing()) {
            pvTime.show();
        }
    }

    @Override
    protected void setSideData(String selectItem, String itemId) {

    }

    @Override
    protected void loadDown() {
        // Each further page goes through getData(true), so the loading dialog and the totals
        // request run again for it.
        getData(true);
    }

    @Override
    protected void onSideMeunRefreshLoad() {

    }

    @Override
    protected void getData(boolean show) {
        BeanMachineFPYRecord b = new BeanMachineFPYRecord();
        // Line and status pass through numToStrRemoveZero with an empty fallback, so the All
        // choices reach the helper as 0.
        b.cellId = StringUtil.numToStrRemoveZero(lineId, "");
        b.startTime = startDate;
        b.endTime = endDate;
        b.checkResult = StringUtil.numToStrRemoveZero(mStatusId, "");
        b.pageNum = pageNum;
        b.pageSize = pageSize;
        b.toolingMachineId = machineId;
        if (show) {
            DialogManger.showLoadingDialog(mThis);
        }
        // Totals are requested only on shown loads, and their request carries no status field.
        if (show){
            getFPYTotal();
        }
        Vollytools.getInstance(mThis).JsonPost(b, new MyCallback<String>() {
            @Override
            public void onError(int code, String error) {
                if (show) {
                    DialogManger.dismissLoadingDialog();
                }
                // A page 1 failure ends the pull-to-refresh; a later page ends load-more and steps
                // pageNum back by one.
                if (pageNum == 1) {
                    xRecyclerView.refreshComplete();
                } else {
                    xRecyclerView.loadMoreComplete();
                    pageNum--;
                }
            }

            @Override
            public void onResponse(String msg) {
                if (show) {
                    DialogManger.dismissLoadingDialog();
                }
                if (pageNum == 1) {
                    xRecyclerView.refreshComplete();
                } else {
                    xRecyclerView.loadMoreComplete();
                }

                try {
                    if (FastJsonUtils.getIntCode(msg) == Global.JSON_NET_SUCC) {
                        BeanMachineFPYRecordALS data = FastJsonUtils.getSingleBean(msg, BeanMachineFPYRecordALS.class);
                        if (data != null && data.getData() != null) {
                            // Page 1 replaces the rows and later pages append. A page shorter than
                            // pageSize, e.g. 7 rows when pageSize is 10, marks the end of the
                            // list.
                            if (pageNum == 1) {
                                datas.clear();
                            }
                            if (data.getData().size() >= pageSize) {
                                datas.addAll(data.getData());
                            } else {
                                datas.addAll(data.getData());
                                xRecyclerView.setNoMore(true);
                            }
                        }

                        // With no rows at all the no-more-data hint is set; a failure code sets
                        // the server's message instead.
                        if (datas.size() > 0) {
                            xRecyclerView.setVisibility(View.VISIBLE);
                            mNoDataHint.setVisibility(View.GONE);
                            mAdapter.setDatas(datas);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            setNodataHint(AppUtil.getRessString(R.string.no_more_data));
                        }
                    } else {
                        String message = FastJsonUtils.getStringMessage(msg);
                        setNodataHint(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取数据
     */
    private void getFPYTotal(){
        // Posts the same line, dates and machine as getData, without status or paging.
        BeanFPYRecordTotal total = new BeanFPYRecordTotal();
        total.cellId = StringUtil.numToStrRemoveZero(lineId, "");
        total.startTime = startDate;
        total.endTime = endDate;
        total.toolingMachineId = machineId;
        Vollytools.getInstance(mThis).JsonPost(total, new MyCallback<String>() {
            @Override
            public void onError(int code, String error) {

            }

            @Override
            public void onResponse(String msg) {
                try {
                    if (FastJsonUtils.getIntCode(msg) == Global.JSON_NET_SUCC) {
                        BeanFPYRecordTotalALS data = FastJsonUtils.getSingleBean(msg, BeanFPYRecordTotalALS.class);
                        // The rate is kept to one decimal place with a % suffix and the counts are
                        // shown as plain numbers. A success without data blanks all four fields,
                        // while errors and other codes leave the previous figures.
                        if (data != null && data.getData()!= null){
                            BeanFPYRecordTotalALS.Data bean = data.getData();

                            mLinePercentPass.setText(BigDecimalUtils.roundToReserveDecimals(1,bean.getAllOkRate())+"%");
                            mTotalNum.setText(bean.getAllTotal()+"");
                            mPassNum.setText(bean.getAllOkCount()+"");
                            mNGNum.setText(bean.getAllNgCount()+"");
                        }else {
                            mLinePercentPass.setText("");
                            mTotalNum.setText("");
                            mPassNum.setText("");
                            mNGNum.setText("");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 获取产线列表，show 为 true 时获取成功后弹出选择框
     */
    private void getLine(boolean show) {
        // No filter fields are set on this request.
        BeanMASLine2 l = new BeanMASLine2();
        if (show) {
            DialogManger.showLoadingDialog(mThis);
        }
        Vollytools.getInstance(this).JsonPost(l, new MyCallback<String>() {
            @Override
            public void onError(int code, String error) {
                // The loading dialog is dismissed on either outcome, even when show was false.
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String msg) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(msg) == Global.JSON_NET_SUCC) {
                        BeanMASLine2ALS data = FastJsonUtils.getSingleBean(msg, BeanMASLine2ALS.class);

                        if (data != null && data.getData() != null && data.getData().size() > 0) {

                            if (mPvLineData == null) {
                                mPvLineData = new ArrayList<>();
                            }
                            mPvLineData.clear();
                            // The All entry with id 0 always comes first, so two lines from the
                            // server give three entries.
                            mPvLineData.add(new BeanData(AppUtil.getRessString(R.string.common_all),0L));
                            for (BeanMASLine2ALS.DataBean dataBean : data.getData()) {
                                mPvLineData.add(new BeanData(dataBean.getCellName(), dataBean.getCellId()));
                            }

                            if (show){
                                initLine();
                            }
                        } else {
                            // An empty reply leaves the previous line list as it was.
                            ToastUtil.showSecurity(R.string.hint_TheRequiredConditionDataWasNotObtained);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取产线下的机台，show 为 true 时获取成功后弹出选择框
     */
    private void getMachineByLine(boolean show) {
        BeanMachineByLine l = new BeanMachineByLine();
        // Id 0 (all lines) goes through the same helper as in getData.
        l.cellIds = StringUtil.numToStrRemoveZero(lineId, "");
        if (show) {
            DialogManger.showLoadingDialog(mThis);
        }
        Vollytools.getInstance(this).JsonPost(l, new MyCallback<String>() {
            @Override
            public void onError(int code, String error) {
                if (show) {
                    DialogManger.dismissLoadingDialog();
                }
            }

            @Override
            public void onResponse(String msg) {
                if (show) {
                    DialogManger.dismissLoadingDialog();
                }
                try {
                    if (FastJsonUtils.getIntCode(msg) == Global.JSON_NET_SUCC) {
                        BeanMachineByLineALS data = FastJsonUtils.getSingleBean(msg, BeanMachineByLineALS.class);

                        if (data != null && data.getData() != null && data.getData().size() > 0) {
                            machines = data.getData();
                            if (show) {
                                initMachine();
                            }
                        } else {
                            // Clearing the list makes the next machine click fetch again; the
                            // toast also appears on the silent refetch after a line change.
                            machines = null;
                            ToastUtil.showSecurity(R.string.hint_TheRequiredConditionDataWasNotObtained);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


}
