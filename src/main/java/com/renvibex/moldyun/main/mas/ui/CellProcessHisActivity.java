/*
 * Shows a paged list of process-history records, filtered by a date range, a line and a set of
 * machines. The base activity's first three label rows act as the filter buttons. loadDown starts
 * three requests together: line options, machine options and the first page of records. Each
 * filter dialog writes its choice into the activity's fields and calls onRefresh only when the
 * choice differs from the one shown. getData sends those fields with the inherited pageNum and
 * pageSize, and a line change reloads the machine options for that line.
 */
package com.renvibex.moldyun.main.mas.ui;

import android.content.DialogInterface;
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
import com.renvibex.moldyun.main.mas.bean.BeanMachineByLine;
import com.renvibex.moldyun.main.mas.bean.BeanMachineByLineALS;
import com.renvibex.moldyun.main.mas.bean.BeanWorkProcessHis;
import com.renvibex.moldyun.main.mas.bean.BeanWorkProcessHisALS;
import com.renvibex.moldyun.main.mas.dao.WorkProcessHisAdapter;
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

/**
 * 工序履历
 */
public class CellProcessHisActivity extends BaseContractionActivity {
    /**
     * Line filter sent as cellId; 0 is the id carried by the "all" entry that getLine puts first
     * in the picker.
     */
    private long lineId;
    /**
     * Both come from DialogManger.changeDGSToIds over seleMachines: index 0 is stored as the id
     * sent to the server, index 1 as the label text.
     */
    private String machineId, machineName;
    /**
     * Held in DateUtils.timeformat; set to "" when the date filter is cleared and null until a
     * range is first picked.
     */
    private String startDate, endDate;
    /**
     * Rows collected across pages; cleared only when a successful reply arrives for page 1.
     */
    private List<BeanWorkProcessHisALS.Data> datas;
    /**
     * Picker options: the "all" entry with id 0, then one entry per line from the server.
     */
    private List<BeanData> mPvLineData;
    private List<BeanMachineByLineALS.Data> machines;
    /**
     * Machines ticked in the grid dialog; also passed back to the dialog so they show as
     * preselected.
     */
    private List<BaseData> seleMachines;
    private OptionsPickerView mPvLine;
    private DoubleTimePickerView pvTime;
    private CellProcessHisActivity mThis;
    private WorkProcessHisAdapter mAdapter;//工序履历列表适配器

    private LinearLayout mWorkTimeL, mLineNameL, mMachineL;
    private TextView mWorkTime, mLineName, mMachine;

    @Override
    protected int setHeardView() {
        return 0;
    }

    @Override
    protected int setOpView() {
        return 0;
    }

    @Override
    protected int setSuspensionTagView() {
        return 0;
    }

    @Override
    protected void baseFindView(View op_s, View layout_contraction_heard, View tagView) {
        mWorkTimeL = mLable1;
        mWorkTime = mLable1Tv;
        mLineNameL = mLable2;
        mLineName = mLable2Tv;
        mMachineL = mLable3;
        mMachine = mLable3Tv;
        mLable4.setVisibility(View.GONE);
    }

    @Override
    protected void baseInit() {
        mThis = this;
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(R.string.processHis);
        mWorkTime.setText(R.string.common_workTime);
        mLineName.setText(R.string.mas_lineName);
        mMachine.setText(R.string.common_machine);
        mLable4.setVisibility(View.GONE);
        op.setVisibility(View.GONE);
        mOpGap.setVisibility(View.GONE);
        fb.setVisibility(View.GONE);
        fbImg.setVisibility(View.GONE);
        mCoorLayout.setBackgroundResource(R.color.background_DarkWhite);
        mAppBarLayout.setBackgroundResource(R.color.background_DarkWhite);
        mSearchRoot.setVisibility(View.GONE);

        datas = new ArrayList<>();
        mAdapter = new WorkProcessHisAdapter(mThis);
        xRecyclerView.setAdapter(mAdapter);

        // Picker style comes from a local JSON file; if it is missing or has no data, the
        // inherited options field is left as it was.
        BeanOptions local = FastJsonUtils.getLocalSingleBean(this, "op_audit_cycle_style.json", BeanOptions.class);
        if (local != null && local.getData() != null)
            options = local.getData();
    }

    @Override
    protected void baseEvents() {
        mIv_back.setOnClickListener(view -> mThis.finish());
        mWorkTimeL.setOnClickListener(view -> initTime());
        mLineNameL.setOnClickListener(view -> initLine());
        mMachineL.setOnClickListener(view -> initMachine());
    }

    @Override
    protected void setSideData(String line_id, String factory_id) {
    }

    @Override
    protected void onSideMeunRefreshLoad() {
    }

    private void initTime() {
        // A new picker is built on each tap, preset to the current range; only the first three
        // flags are true, so it picks whole dates without time fields.
        pvTime = PickerDialog.initDoubleTimePicker("", mThis, new String[]{startDate, endDate},
                new boolean[]{true, true, true, false, false, false}, list -> {
                    if (list != null && list.size() == 2) {
                        // An inverted range is refused with a toast and no refresh, before the dates
                        // are stored.
                        if (DateUtils.getTimestamp(DateUtils.timeformat, list.get(0)) > DateUtils.getTimestamp(DateUtils.timeformat, list.get(1))) {
                            ToastUtil.showSecurity(R.string.hint_TheStartTimeMustNotBeGreaterThanTheEndTime);
                            return;
                        }
                        startDate = list.get(0);
                        endDate = list.get(1);
                        // The label shows both ends in the shorter DateUtils.timeformat_XX_Md
                        // pattern, joined by " ~ ".
                        String workTime = DateUtils.getFormatChange(DateUtils.timeformat,
                                DateUtils.timeformat_XX_Md, startDate)
                                + " ~ " + DateUtils.getFormatChange(
                                DateUtils.timeformat, DateUtils.timeformat_XX_Md, endDate);
                        // The label text is the change check: picking a range whose label equals
                        // the one shown returns before onRefresh.
                        if (mWorkTime.getText().equals(workTime)) return;
                        mWorkTime.setText(workTime);
                    } else {
                        // A null list means the filter was cleared; if the label already shows the
                        // placeholder nothing is refreshed.
                        if (list == null) {
                            if (mWorkTime.getText().equals(AppUtil.getRessString(R.string.common_workTime)))
                                return;
                            mWorkTime.setText(R.string.common_workTime);
                            startDate = "";
                            endDate = "";
                        }
                    }
                    onRefresh();
                });
        if (!pvTime.isShowing()) {
            pvTime.show();
        }
    }

    private void initLine() {
        // Lines load lazily: getLine(true) fetches them and calls initLine again once the list is
        // filled.
        if (mPvLineData == null || mPvLineData.size() == 0) {
            getLine(true);
            return;
        }
        if (options != null) {
            options.setTitleText("");
        }
        // The picker is built once and reused; getLine refills the same list object, so later
        // loads reach it.
        if (mPvLine == null) {
            mPvLine = PickerDialog.initOneOptionPicker(this, options, mPvLineData, list -> {
                // The callback list holds the chosen name at index 0 and the id as text at index
                // 1; shorter lists are ignored.
                if (list == null || list.size() <= 1) return;
                long _id = StringUtil.stringToLong(list.get(1));
                mLineName.setText(list.get(0));
                // Picking the current line again only rewrites the label and triggers no requests.
                if (_id == lineId) return;
                lineId = _id;
                // The "all" entry (id 0) puts the placeholder text back in place of its name.
                if (lineId == 0) {
                    mLineName.setText(R.string.mas_lineName);
                }
                // Machine options are refetched quietly for the new line; the former machine
                // selection is dropped, and changeMachine refreshes if the ids it then computes
                // differ.
                getMachineByLine(false);
                if (seleMachines != null && !seleMachines.isEmpty()) {
                    seleMachines.clear();
                    changeMachine();
                } else {
                    onRefresh();
                }
            });
        }
        if (mPvLine != null) {
            mPvLine.show();
        }
    }

    private void initMachine() {
        // Machines load lazily in the same way as lines: getMachineByLine(true) reopens this
        // dialog after a non-empty reply.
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
        if (seleMachines != null) param.setSeleDialogDatas(seleMachines);
        param.setGridNum(3);
        // Only the positive button stores the selection; every button, including cancel, dismisses
        // the dialog.
        DialogManger.dialogGridSelector(mThis, param, null, (selectedDatas, dialog, which) -> {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                seleMachines = selectedDatas;
                changeMachine();
            }
            dialog.dismiss();
        });
    }

    private void changeMachine() {
        // If the computed id matches the current machineId, the label is left as is and nothing is
        // refreshed.
        String[] all = DialogManger.changeDGSToIds(seleMachines);
        if (all[0].equals(machineId)) return;
        machineId = all[0];
        machineName = all[1];
        // An empty or null name list shows the placeholder text instead.
        mMachine.setText(StringUtil.isNotNUllEmpty(machineName) ? machineName : AppUtil.getRessString(R.string.common_machine));
        onRefresh();
    }

    @Override
    protected void loadDown() {
        getLine(false);
        getMachineByLine(false);
        getData(true);
    }

    @Override
    protected void getData(boolean showLoading) {
        BeanWorkProcessHis param = new BeanWorkProcessHis();
        // An unset line (0) goes through StringUtil.numToStrRemoveZero with "" as its fallback, as
        // the machine request does with the same id.
        param.cellId = StringUtil.numToStrRemoveZero(lineId, "");
        param.startTime = startDate;
        param.endTime = endDate;
        param.toolingMachineId = machineId;
        param.pageNum = pageNum;
        param.pageSize = pageSize;
        if (showLoading) {
            DialogManger.showLoadingDialog(mThis);
        }
        Vollytools.getInstance(mThis).JsonPost(param, new MyCallback<String>() {
            @Override
            public void onError(int code, String message) {
                if (showLoading) DialogManger.dismissLoadingDialog();
                // Page 1 ends the pull-to-refresh; later pages end load-more, and an error also
                // steps pageNum back so the next load-more asks for the same page again.
                if (pageNum == 1) {
                    xRecyclerView.refreshComplete();
                } else {
                    xRecyclerView.loadMoreComplete();
                    pageNum--;
                }
            }

            @Override
            public void onResponse(String result) {
                if (showLoading) DialogManger.dismissLoadingDialog();
                if (pageNum == 1) {
                    xRecyclerView.refreshComplete();
                } else {
                    xRecyclerView.loadMoreComplete();
                }
                try {
                    if (FastJsonUtils.getIntCode(result) == Global.JSON_NET_SUCC) {
                        BeanWorkProcessHisALS res = FastJsonUtils.getSingleBean(result, BeanWorkProcessHisALS.class);
                        if (res != null && res.getData() != null) {
                            if (pageNum == 1) datas.clear();
                            // A page shorter than pageSize marks the end: with pageSize 10, a
                            // reply of 7 rows adds them and calls setNoMore, while exactly 10 rows
                            // leaves load-more enabled.
                            if (res.getData().size() >= pageSize) {
                                datas.addAll(res.getData());
                            } else {
                                datas.addAll(res.getData());
                                xRecyclerView.setNoMore(true);
                            }
                        }
                        // The list is shown whenever rows have been gathered, even if this reply
                        // added none; otherwise the no-data hint replaces it.
                        if (datas.size() > 0) {
                            xRecyclerView.setVisibility(View.VISIBLE);
                            mNoDataHint.setVisibility(View.GONE);
                            mAdapter.setDatas(datas);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            setNodataHint(AppUtil.getRessString(R.string.no_more_data));
                        }
                    } else {
                        // A non-success code shows the server's message in the no-data hint.
                        String msg = FastJsonUtils.getStringMessage(result);
                        setNodataHint(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches the line list; show is true only when a tap needs the picker, which then opens once
     * the data arrives.
     */
    private void getLine(boolean show) {
        BeanMASLine2 param = new BeanMASLine2();
        if (show) {
            DialogManger.showLoadingDialog(mThis);
        }
        Vollytools.getInstance(this).JsonPost(param, new MyCallback<String>() {
            @Override
            public void onError(int code, String message) {
                if (show) DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String result) {
                if (show) DialogManger.dismissLoadingDialog();
                try {
                    // Replies with a non-success code are dropped without a message; only an empty
                    // success shows the toast.
                    if (FastJsonUtils.getIntCode(result) == Global.JSON_NET_SUCC) {
                        BeanMASLine2ALS res = FastJsonUtils.getSingleBean(result, BeanMASLine2ALS.class);
                        if (res != null && res.getData() != null && res.getData().size() > 0) {
                            if (mPvLineData == null) {
                                mPvLineData = new ArrayList<>();
                            }
                            mPvLineData.clear();
                            // The "all" entry is inserted first with id 0, so choosing it resets
                            // lineId to 0.
                            mPvLineData.add(new BeanData(AppUtil.getRessString(R.string.common_all), 0L));
                            for (BeanMASLine2ALS.DataBean bean : res.getData()) {
                                mPvLineData.add(new BeanData(bean.getCellName(), bean.getCellId()));
                            }
                            if (show) initLine();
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

    /**
     * Fetches machines for the current lineId; show has the same role as in getLine.
     */
    private void getMachineByLine(boolean show) {
        BeanMachineByLine param = new BeanMachineByLine();
        // Reads lineId when the request is built, so a call made right after a line change uses
        // the new line.
        param.cellIds = StringUtil.numToStrRemoveZero(lineId, "");
        if (show) {
            DialogManger.showLoadingDialog(mThis);
        }
        Vollytools.getInstance(this).JsonPost(param, new MyCallback<String>() {
            @Override
            public void onError(int code, String message) {
                if (show) DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String result) {
                if (show) DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(result) == Global.JSON_NET_SUCC) {
                        BeanMachineByLineALS res = FastJsonUtils.getSingleBean(result, BeanMachineByLineALS.class);
                        if (res != null && res.getData() != null && res.getData().size() > 0) {
                            // A non-empty reply replaces the machine list; an empty one clears it.
                            machines = res.getData();
                            if (show) initMachine();
                        } else {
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
