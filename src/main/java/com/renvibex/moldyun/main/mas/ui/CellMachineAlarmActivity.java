/*
 * Lists machine alarm records page by page for a chosen date range. The base activity supplies the
 * refreshable list, the paging counters and the shared views, and a floating tag holds the range
 * text and two preset checkboxes. The presets, the date picker and load-more all feed startDate
 * and endDate into getData. getData posts the range with pageNum and pageSize and merges the reply
 * into datas, the list the adapter displays. Preset and picker changes set the range first and
 * then call onRefresh.
 */
package com.renvibex.moldyun.main.mas.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bigkoo.pickerview.data.PickParameterData;
import com.bigkoo.pickerview.utils.PickerDialog;
import com.bigkoo.pickerview.view.DoubleTimePickerView;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.common.ui.BaseContractionActivity;
import com.renvibex.moldyun.main.mas.bean.BeanMachienAlarm;
import com.renvibex.moldyun.main.mas.bean.BeanMachienAlarmALS;
import com.renvibex.moldyun.main.mas.dao.MachineAlarmAdapter;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

import java.util.ArrayList;
import java.util.List;

public class CellMachineAlarmActivity extends BaseContractionActivity {

    private CellMachineAlarmActivity mThis;
    private TextView mTime;
    private CheckBox mNearlyWeek;
    private CheckBox mNearly15;
    /**
     * Holds the current range as strings in DateUtils.timeformat; getData reads it for every
     * request and getTime exposes it.
     */
    private String startDate;
    private String endDate;

    public String[] getTime() {
        return new String[]{startDate, endDate};
    }

    private DoubleTimePickerView pvTime;
    /**
     * The same list instance is handed to the adapter after every reply; a page-1 reply clears it
     * in place and later pages append to it.
     */
    private List<BeanMachienAlarmALS.Data> datas;
    private MachineAlarmAdapter mAdapter;

    @Override
    protected int setHeardView() {
        return 0;
    }

    @Override
    protected int setSuspensionTagView() {
        return R.layout.tag_mas_alarm_info_layout;
    }

    @Override
    protected int setOpView() {
        return 0;
    }

    @Override
    protected void baseFindView(View opView, View heardRootView, View SuspensionTag) {
        mTime = SuspensionTag.findViewById(R.id.tag_mas_alarmInfoTime);
        mNearlyWeek = SuspensionTag.findViewById(R.id.tag_mas_alarmInfoNearlyWeek);
        mNearly15 = SuspensionTag.findViewById(R.id.tag_mas_alarmInfoNearly15);
    }

    @Override
    protected void baseInit() {
        mThis = this;
        mTitle.setText(R.string.mas_alarm);
        mHeardRoot.setVisibility(View.GONE);
        mOpGap.setVisibility(View.GONE);
        fb.setVisibility(View.GONE);
        fbImg.setVisibility(View.GONE);
        mCoorLayout.setBackgroundResource(R.color.background_DarkWhite);
        mAppBarLayout.setBackgroundResource(R.color.background_DarkWhite);
        // Starts on the 6-day gap preset with its checkbox ticked, which matches the range the
        // first request will send.
        String[] arr = DateUtils.getGapDateStartAndEnd(6, DateUtils.timeformat);
        startDate = arr[0];
        endDate = arr[1];
        mTime.setText(startDate + " ~ " + endDate);
        mNearly15.setChecked(false);
        mNearlyWeek.setChecked(true);
        datas = new ArrayList<>();
        mAdapter = new MachineAlarmAdapter(mThis);
        xRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void baseEvents() {
        mIv_back.setOnClickListener(v -> {
            mThis.finish();
        });
        // A CheckBox flips its own state before this listener runs. So isChecked being true means
        // it was off, and the range changes and reloads. If it was already on, the click turned it
        // off, and the lines below tick it again without a reload. Either way the other preset is
        // cleared, so the two behave like radio buttons.
        mNearly15.setOnClickListener(v -> {
            if (mNearly15.isChecked()) {
                String[] arr = DateUtils.getGapDateStartAndEnd(14, DateUtils.timeformat);
                startDate = arr[0];
                endDate = arr[1];
                mTime.setText(startDate + " ~ " + endDate);
                onRefresh();
            }
            mNearlyWeek.setChecked(false);
            mNearly15.setChecked(true);
        });
        // Works like the 14-day preset above, but uses the 6-day gap.
        mNearlyWeek.setOnClickListener(v -> {
            if (mNearlyWeek.isChecked()) {
                String[] arr = DateUtils.getGapDateStartAndEnd(6, DateUtils.timeformat);
                startDate = arr[0];
                endDate = arr[1];
                mTime.setText(startDate + " ~ " + endDate);
                onRefresh();
            }
            mNearly15.setChecked(false);
            mNearlyWeek.setChecked(true);
        });
        mTime.setOnClickListener(v -> {
            initTime();
        });
    }

    /**
     * Builds a fresh picker on each tap, seeded with the current range; the later
     * setDisableClear(false) is the value that takes effect.
     */
    private void initTime() {
        PickParameterData pickParameterData = new PickParameterData();
        pickParameterData.setSeleDate(new String[]{startDate,endDate});
        pickParameterData.setTitle("").setType(new boolean[]{true, true, true, false, false, false})
                .setDisableClear(true);
        pickParameterData.setDisableClear(false);
        pvTime = PickerDialog.initDoubleTimePicker(mThis,
                pickParameterData,
                list -> {
                    // A null list resets to the 6-day preset through performClick, which toggles
                    // the checkbox and runs its listener. If that preset was already ticked, the
                    // toggle unticks it and the listener ticks it again without reloading. A list
                    // of any size other than two is ignored.
                    if (null == list || list.size() != 2) {
                        if (null == list) {
                            mNearlyWeek.performClick();
                        }
                        return;
                    }
                    // Equal start and end are accepted. Only a start later than the end is
                    // rejected, with a toast, and the range is left unchanged.
                    if (DateUtils.getTimestamp(DateUtils.timeformat, list.get(0)) > DateUtils.getTimestamp(DateUtils.timeformat, list.get(1))) {
                        ToastUtil.showSecurity(R.string.hint_TheStartTimeMustNotBeGreaterThanTheEndTime);
                        return;
                    }
                    startDate = list.get(0);
                    endDate = list.get(1);
                    String s = startDate + " ~ " + endDate;
                    // Picking the range already shown stops here, so no second request is sent and
                    // the presets keep their state.
                    if (mTime.getText().equals(s)) return;
                    mTime.setText(s);
                    mNearlyWeek.setChecked(false);
                    mNearly15.setChecked(false);
                    onRefresh();
                });
        if (!pvTime.isShowing()) {
            pvTime.show();
        }
    }

    @Override
    protected void loadDown() {
        getData(true);
    }

    @Override
    protected void getData(boolean isShowLoading) {
        BeanMachienAlarm body = new BeanMachienAlarm();
        body.startTime = startDate;
        body.endTime = endDate;
        body.pageNum = pageNum;
        body.pageSize = pageSize;
        // The loading dialog is shown only when asked for, and both callbacks dismiss it under the
        // same flag.
        if (isShowLoading) {
            DialogManger.showLoadingDialog(mThis);
        }
        Vollytools.getInstance(mThis).JsonPost(body, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String message) {
                if (isShowLoading) {
                    DialogManger.dismissLoadingDialog();
                }
                // On page 1 this ends the refresh spinner. On a later page it ends load-more and
                // steps pageNum back by one, so the failed page is not counted as loaded.
                if (pageNum == 1) {
                    xRecyclerView.refreshComplete();
                } else {
                    xRecyclerView.loadMoreComplete();
                    pageNum--;
                }
            }

            @Override
            public void onResponse(String message) {
                if (isShowLoading) {
                    DialogManger.dismissLoadingDialog();
                }
                if (pageNum == 1) {
                    xRecyclerView.refreshComplete();
                } else {
                    xRecyclerView.loadMoreComplete();
                }
                try {
                    int code = FastJsonUtils.getIntCode(message);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanMachienAlarmALS als = FastJsonUtils.getSingleBean(message, BeanMachienAlarmALS.class);
                        // A reply with a missing bean or data list leaves datas untouched, even on
                        // page 1, so the previous rows stay.
                        if (als != null && als.getData() != null) {
                            if (pageNum == 1) {
                                datas.clear();
                            }
                            // A page shorter than pageSize marks the end of the data. With
                            // pageSize 10, a page of 10 keeps load-more on and a page of 7 turns
                            // it off. Both branches add the rows.
                            if (als.getData().size() >= pageSize) {
                                datas.addAll(als.getData());
                            } else {
                                datas.addAll(als.getData());
                                xRecyclerView.setNoMore(true);
                            }
                        }
                        // If the merged list is empty, the no-more-data hint is shown instead of
                        // the list.
                        if (datas.size() > 0) {
                            xRecyclerView.setVisibility(View.VISIBLE);
                            mNoDataHint.setVisibility(View.GONE);
                            mAdapter.setDatas(datas);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            setNodataHint(AppUtil.getRessString(R.string.no_more_data));
                        }
                    } else {
                        String msg = FastJsonUtils.getStringMessage(message);
                        setNodataHint(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void setSideData(String cId, String cName) {

    }

    @Override
    protected void onSideMeunRefreshLoad() {

    }
}
