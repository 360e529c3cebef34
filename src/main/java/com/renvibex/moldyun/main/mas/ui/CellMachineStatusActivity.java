/*
 * Shows a paged list of machine statuses that can be filtered by production line, machine and
 * status. loadDown requests the first page and also fetches the three filter sources in the
 * background. Tapping a filter label opens a picker; if its options are not cached yet, it fetches
 * them first, and that fetch reopens the picker because it is called with openPage true. A new
 * choice updates the label and one of the shared lineId, machineId or statusId fields, which
 * getData reads each time it builds a request, and then calls onRefresh. Paging uses the inherited
 * pageNum and pageSize.
 */
package com.renvibex.moldyun.main.mas.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.bean.BeanData;
import com.bigkoo.pickerview.utils.PickerDialog;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.main.common.data.BaseData;
import com.renvibex.moldyun.main.common.ui.BaseContractionActivity;
import com.renvibex.moldyun.main.mas.bean.BeanMASLine2;
import com.renvibex.moldyun.main.mas.bean.BeanMASLine2ALS;
import com.renvibex.moldyun.main.mas.bean.BeanMachineByLine;
import com.renvibex.moldyun.main.mas.bean.BeanMachineByLineALS;
import com.renvibex.moldyun.main.mas.bean.BeanMachineStaus;
import com.renvibex.moldyun.main.mas.bean.BeanMachineStausALS;
import com.renvibex.moldyun.main.mas.dao.MachineStatusAdapter;
import com.renvibex.moldyun.main.oee.bean.BeanSatutsLabALS;
import com.renvibex.moldyun.utils.Tools.AppUtil;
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
 * Screen that adapts the inherited label, list and no-data views; it owns only the filter state
 * and the fetched rows below.
 */
public class CellMachineStatusActivity extends BaseContractionActivity {

    //产线
    private List<BeanData> mPvLineData;
    private LinearLayout mLineNameL;
    private TextView mLineName;
    private OptionsPickerView mPvLine;
    private CellMachineStatusActivity mThis;
    //设备
    private LinearLayout mMachineL;
    private TextView mMachine;
    //状态
    private LinearLayout mStatusL;
    private TextView mStatus;

    private MachineStatusAdapter mAdapter;
    /**
     * Rows gathered across pages; only a successful page 1 clears them, so later pages append to
     * what is already shown.
     */
    private List<BeanMachineStausALS.Data> datas;

    /**
     * Current grid-dialog selections. They are handed back to the dialog on reopen and turned into
     * id and name strings by changeMachine and changeMachineStatus.
     */
    private List<BaseData> seleMachines;
    private List<BaseData> seleStatus;
    /**
     * Line id as text: null before any choice and "0" after the all entry is picked, because the
     * picker id is a long turned into a string.
     */
    private String lineId;
    private String machineId;
    private String statusId;
    private String lineName;
    private String machineName;
    private String statusName;
    /**
     * Machines for the current line as last fetched. The machine dialog reuses them until an empty
     * reply sets them to null.
     */
    private List<BeanMachineByLineALS.Data> machines;
    private List<BeanSatutsLabALS.DataBean> status;

    @Override
    protected void baseFindView(View heardView, View footerView, View sideBarView) {
        //一共4个 只用3个隐藏一个
        mLineNameL = mLable1;
        mLineName = mLable1Tv;
        mMachineL = mLable2;
        mMachine = mLable2Tv;
        mStatusL = mLable3;
        mStatus = mLable3Tv;
        mLable4.setVisibility(View.GONE);

    }

    @Override
    protected void baseInit() {
        mThis = CellMachineStatusActivity.this;
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(R.string.machineStatus);
        mLineName.setText(R.string.mas_lineName);
        mMachine.setText(R.string.common_machine);
        mStatus.setText(R.string.common_status);
        mLable4.setVisibility(View.GONE);
        op.setVisibility(View.GONE);
        mOpGap.setVisibility(View.GONE);
        fb.setVisibility(View.GONE);
        fbImg.setVisibility(View.GONE);
        mCoorLayout.setBackgroundResource(R.color.background_DarkWhite);
        mAppBarLayout.setBackgroundResource(R.color.background_DarkWhite);
        mSearchRoot.setVisibility(View.GONE);
        // The list must exist before any response arrives, because onResponse clears it and
        // appends to it without a null check.
        datas = new ArrayList<>();
        mAdapter = new MachineStatusAdapter(mThis);
        xRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void baseEvents() {
        mIv_back.setOnClickListener(view -> {
            mThis.finish();
        });
        mLineNameL.setOnClickListener(view -> {
            initLine();
        });
        mMachineL.setOnClickListener(view -> {
            initMachine();
        });
        mStatusL.setOnClickListener(view -> {
            initStatus();
        });

    }

    /**
     * 选择产线
     */
    private void initLine() {
        // With no cached lines this starts a fetch. If the data is not filled by the time that
        // call returns, the next check exits, and getLine's openPage path calls initLine again
        // after a successful reply.
        if (mPvLineData == null) {
            getLine(true);
        }
        if (mPvLineData == null || mPvLineData.size() == 0)
            return;
        if (options != null) {
            options.setTitleText("");
        }
        // The picker is created only on the first call and shown again on later calls.
        if (mPvLine == null) {
            mPvLine = PickerDialog.initOneOptionPicker(mThis, options, mPvLineData, choiceDatas -> {
                // The picker returns the name at index 0 and the id text at index 1. Anything
                // shorter is ignored.
                if (choiceDatas == null || choiceDatas.size() <= 1) return;
                long id = StringUtil.stringToLong(choiceDatas.get(1));
                mLineName.setText(choiceDatas.get(0));
                if (id == StringUtil.stringToLong(lineId)) return;
                lineId = id + "";
                // Id 0 is the all entry that getLine adds first. The label goes back to its
                // default text, and lineId stays "0".
                if (StringUtil.stringToLong(lineId) == 0) {
                    mLineName.setText(R.string.mas_lineName);
                }
                // Refetches the machine list for the new line without opening a dialog, so the
                // machine picker next shows that line's machines.
                getMachineByLine(false);
                // When machines were selected, the selection is emptied and changeMachine does the
                // refresh. It refreshes only if the ids it builds from the empty list differ from
                // machineId. With no selection, the list is refreshed directly.
                if (seleMachines != null && seleMachines.size() > 0) {
                    seleMachines.clear();
                    changeMachine();
                } else {
                    onRefresh();
                }
            });
        }
        if (mPvLine != null)
            mPvLine.show();
    }


    /**
     * 机器
     */
    private void initMachine() {
        // With no machines cached, this fetches with openPage true, and a non-empty reply calls
        // initMachine again. An empty reply shows a toast instead.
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
        if (seleMachines != null)
            param.setSeleDialogDatas(seleMachines);
        param.setGridNum(3);
        DialogManger.dialogGridSelector(mThis, param, null,
                (seledata, dialogInterface, i) -> {
                    // Only the confirm button stores the new selection. Every button press
                    // dismisses the dialog.
                    if (i == DialogInterface.BUTTON_POSITIVE) {//确定按钮
                        seleMachines = seledata;
                        changeMachine();
                    }
                    dialogInterface.dismiss();
                });
    }

    private void changeMachine() {
        // Index 0 holds the ids, which are compared with and stored as machineId. Index 1 holds
        // the names shown on the label. An unchanged id skips the reload.
        String[] changs = DialogManger.changeDGSToIds(seleMachines);
        if (changs[0].equals(machineId)) return;
        machineId = changs[0];
        machineName = changs[1];
        // With no names, for example after the selection was cleared, the label shows its default
        // text again.
        mMachine.setText(StringUtil.isNotNUllEmpty(machineName) ? machineName : AppUtil.getRessString(R.string.common_machine));
        onRefresh();
    }

    /**
     * 状态
     */
    private void initStatus() {
        // Same fetch-then-reopen path as initMachine, using the status labels from
        // getMachineStatus.
        if (status == null || status.size() == 0) {
            getMachineStatus(true);
            return;
        }
        DialogParam param = new DialogParam();
        param.setTitle("");
        param.setDialogDatas(status);
        param.setOutCancel(true);
        param.setBackCancel(false);
        param.setCancel(AppUtil.getRessString(R.string.common_cancel));
        param.setPositive(AppUtil.getRessString(R.string.common_confirm));
        param.setMaxSeleValue(0);
        // Unlike the machine dialog, this one uses the no-border grid type with a single column.
        param.setGridType(DialogParam.GridType_NoBorder);

        if (seleStatus != null)
            param.setSeleDialogDatas(seleStatus);
        param.setGridNum(1);
        DialogManger.dialogGridSelector(mThis, param, null,
                (seledata, dialogInterface, i) -> {
                    if (i == DialogInterface.BUTTON_POSITIVE) {//确定按钮
                        seleStatus = seledata;
                        changeMachineStatus();
                    }
                    dialogInterface.dismiss();
                });
    }

    private void changeMachineStatus() {
        String[] changs = DialogManger.changeDGSToIds(seleStatus);
        // Same early return as changeMachine: an unchanged status id neither relabels nor reloads.
        if (changs[0].equals(statusId)) return;
        statusId = changs[0];
        statusName = changs[1];
        mStatus.setText(StringUtil.isNotNUllEmpty(statusName) ? statusName : AppUtil.getRessString(R.string.common_status));
        onRefresh();
    }

    @Override
    protected void loadDown() {
        // Only the list request shows the loading dialog. The three filter sources load quietly,
        // so a later tap can open its picker at once. The machine request uses whatever lineId
        // holds at this point.
        getData(true);
        getLine(false);
        getMachineByLine(false);
        getMachineStatus(false);
    }

    @Override
    protected void getData(boolean isOpenLoad) {
        BeanMachineStaus bms = new BeanMachineStaus();
        // The line id goes through numToStrRemoveZero in the same way as the cellIds in
        // getMachineByLine, so both requests filter on the same value.
        bms.cellIds = StringUtil.numToStrRemoveZero(lineId, false);
        bms.machineIds = machineId;
        bms.status = statusId;
        bms.pageNum = pageNum;
        bms.pageSize = pageSize;
        if (isOpenLoad)
            DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(bms, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                if (isOpenLoad)
                    DialogManger.dismissLoadingDialog();
                // A failed load-more page steps pageNum back. For example, if page 3 fails,
                // pageNum returns to 2, the last page that actually loaded.
                if (pageNum == 1) {
                    xRecyclerView.refreshComplete();
                } else {
                    xRecyclerView.loadMoreComplete();
                    pageNum--;
                }
            }

            @Override
            public void onResponse(String result) {
                if (isOpenLoad)
                    DialogManger.dismissLoadingDialog();
                // The refresh or load-more state is ended before parsing, so it also stops when
                // the code below throws.
                if (pageNum == 1) {
                    xRecyclerView.refreshComplete();
                } else {
                    xRecyclerView.loadMoreComplete();
                }
                try {
                    if (FastJsonUtils.getIntCode(result) == Global.JSON_NET_SUCC) {
                        BeanMachineStausALS bmsls = FastJsonUtils.getSingleBean(result, BeanMachineStausALS.class);
                        if (bmsls != null && bmsls.getData() != null) {
                            if (pageNum == 1) {
                                datas.clear();
                            }
                            // A page shorter than pageSize marks the end of the data. For example,
                            // with pageSize 20 and 7 rows returned, the rows are added and
                            // setNoMore(true) is called. A full page adds its rows and leaves
                            // paging open.
                            if (bmsls.getData().size() >= pageSize) {
                                datas.addAll(bmsls.getData());
                            } else {
                                datas.addAll(bmsls.getData());
                                xRecyclerView.setNoMore(true);
                            }
                        }
                        // This checks the whole accumulated list, not just the last page, so a
                        // later empty page still leaves the earlier rows on screen.
                        if (datas.size() > 0) {
                            xRecyclerView.setVisibility(View.VISIBLE);
                            mNoDataHint.setVisibility(View.GONE);
                            mAdapter.setDatas(datas);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            setNodataHint(AppUtil.getRessString(R.string.no_more_data));
                        }
                    } else {
                        String s = FastJsonUtils.getStringMessage(result);
                        setNodataHint(s);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Fetches the production lines for the line picker. openPage controls the loading dialog and
     * whether the picker opens afterwards.
     */
    private void getLine(boolean openPage) {
        BeanMASLine2 bml = new BeanMASLine2();
        if (openPage)
            DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(CellMachineStatusActivity.this).JsonPost(bml, new MyCallback<String>() {

            @Override
            public void onError(int code, String msg) {
                if (openPage)
                    DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String result) {
                if (openPage)
                    DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(result) == Global.JSON_NET_SUCC) {
                        BeanMASLine2ALS bms = FastJsonUtils.getSingleBean(result, BeanMASLine2ALS.class);
                        if (bms != null && bms.getData() != null && bms.getData().size() > 0) {
                            // The list is created once and cleared on every good reply, so
                            // repeated loads replace its entries rather than adding duplicates.
                            if (mPvLineData == null)
                                mPvLineData = new ArrayList<>();
                            mPvLineData.clear();
                            // The first entry is the all option with id 0, which initLine treats
                            // as no line filter.
                            mPvLineData.add(new BeanData(AppUtil.getRessString(R.string.common_all), 0L));
                            for (BeanMASLine2ALS.DataBean d : bms.getData()) {
                                mPvLineData.add(new BeanData(d.getCellName(), d.getCellId()));
                            }
                            if (openPage)
                                initLine();
                        } else {
                            // Only a success reply with no data gives a toast. Other codes and
                            // parse failures show nothing.
                            ToastUtil.showSecurity(R.string.hint_TheRequiredConditionDataWasNotObtained);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void getMachineByLine(boolean openPage) {
        BeanMachineByLine bmp = new BeanMachineByLine();
        // Filters by the current lineId, which is why initLine calls this again after the line
        // changes. seleMachines is not touched here.
        bmp.cellIds = StringUtil.numToStrRemoveZero(lineId, false);
        if (openPage)
            DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(CellMachineStatusActivity.this).JsonPost(bmp, new MyCallback<String>() {

            @Override
            public void onError(int code, String msg) {
                if (openPage)
                    DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String result) {
                if (openPage)
                    DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(result) == Global.JSON_NET_SUCC) {
                        BeanMachineByLineALS bmpls = FastJsonUtils.getSingleBean(result, BeanMachineByLineALS.class);
                        if (bmpls != null && bmpls.getData() != null && bmpls.getData().size() > 0) {
                            // Replaces the cached machines. An empty reply clears them.
                            machines = bmpls.getData();
                            if (openPage)
                                initMachine();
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

    private void getMachineStatus(boolean openPage) {
        if (openPage)
            DialogManger.showLoadingDialog(mThis);
        // A plain GET with no parameters. The status labels do not depend on the line, so they are
        // fetched only at load time and whenever the cache is empty.
        Vollytools.getInstance(mThis).get(URL_M4.Machinestatus_Lab_URL(), new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                if (openPage)
                    DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String result) {
                if (openPage)
                    DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(result) == Global.JSON_NET_SUCC) {
                        BeanSatutsLabALS bmpls = FastJsonUtils.getSingleBean(result, BeanSatutsLabALS.class);
                        if (bmpls != null && bmpls.getData() != null && bmpls.getData().size() > 0) {
                            // Unlike getMachineByLine, an empty reply keeps the previous status
                            // list instead of clearing it.
                            status = bmpls.getData();
                            if (openPage)
                                initStatus();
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
     * No side-menu refresh or side data is handled on this screen.
     */
    @Override
    protected void onSideMeunRefreshLoad() {

    }

    @Override
    protected void setSideData(String value, String s) {

    }

    /**
     * Returns 0 for the op view. baseInit also hides op and mOpGap.
     */
    @Override
    protected int setOpView() {
        return 0;
    }

    @Override
    protected int setSuspensionTagView() {
        return 0;
    }

    /**
     * Returns 0 for the header view, and likewise 0 for the suspension tag view above.
     */
    @Override
    protected int setHeardView() {
        return 0;
    }
}
