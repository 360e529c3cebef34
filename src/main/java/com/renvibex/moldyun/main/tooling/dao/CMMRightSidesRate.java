/*
 * A side panel built on RelativeLayout for picking a time range, with the items of a CMMSideData
 * shown in a three-column grid. Each constructor inflates the layout, may replace the titles, then
 * sets up the grid and wires the events; this order matters because both later steps use the views
 * found during inflation. setdata hands in the data object, and from then on the preset radio
 * buttons and the start and end pickers edit that object's times and type in place. setTimeTpye
 * keeps the radio group in step with the data. Confirm returns the edited object to the
 * CloseMenuCallBack and cancel returns null.
 */
package com.renvibex.moldyun.main.tooling.dao;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.calendar.tools.SlideUpDialog;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;

import java.util.ArrayList;
import java.util.List;

public class CMMRightSidesRate extends RelativeLayout {

    private ListView mListview;
    private RecyclerView machine_rylv;
    private List<RadioButton> rbtlist;
    private RadioGroup timeTpye_rgp;
    private Button mBt_confirm;
    private TextView startTime;
    private TextView endTime;
    private TextView confirm;
    private CMMSideRecyclerviewApdater apdater;
    private CloseMenuCallBack menuCallBack;
    private CMMSideData mSidedata;
    private TextView mFirstTitle;
    private TextView mSecondTitle;
    private String showValue;
    private String showname;
    private Context mCtx;
    private TextView cancle;
    private TextView selec;
    private LinearLayout startime_ll;
    private LinearLayout endtime_ll;

    /**
     * Called with the edited data on confirm and with null on cancel.
     */
    public interface CloseMenuCallBack {
        void setupCloseMean(CMMSideData data);
    }


    public CMMRightSidesRate(Context context) {
        super(context);
        this.mCtx = context;
        inflateView();
        init();
        setEvent();
    }

    public CMMRightSidesRate(Context context, String secondTitle) {
        super(context);
        this.mCtx = context;
        inflateView();
        // A null or empty title leaves the layout's own text in place.
        if (secondTitle != null && !secondTitle.isEmpty())
            mSecondTitle.setText(secondTitle);
        init();
        setEvent();
    }

    public CMMRightSidesRate(Context context, String firstTitle, String secondTitle) {
        super(context);
        this.mCtx = context;
        inflateView();
        if (firstTitle != null && !firstTitle.isEmpty())
            mFirstTitle.setText(firstTitle);
        if (secondTitle != null && !secondTitle.isEmpty())
            mSecondTitle.setText(secondTitle);
        init();
        setEvent();
    }

    public void setdata(CMMSideData data) {
        // Data with a null or empty list is ignored and the previous data stays; the adapter is
        // given the data's own list.
        if (data == null || data.getList() == null || data.getList().size() == 0)
            return;
        mSidedata = data;
        apdater.setDataList(data.getList());
        apdater.notifyDataSetChanged();
        setTimeTpye();
    }

    /**
     * Types 1 to 4 check rbtlist entry type - 1 in the order added in inflateView, e.g. 2 checks
     * the last-week button; 0 or 5 and above unchecks all four. Checking a button also fires the
     * group listener set in setEvent, which rewrites the range through getSelectedTime.
     */
    private void setTimeTpye() {
        if (mSidedata.getTimeTpye() == 0 || mSidedata.getTimeTpye() >= 5)
            for (int i = 0; i < rbtlist.size(); i++) {
                rbtlist.get(i).setChecked(false);
            }
        else
            rbtlist.get(mSidedata.getTimeTpye() - 1).setChecked(true);
    }

    private void inflateView() {
        inflate(getContext(), R.layout.include_cmm_right_sideslip_layout, this);
        confirm = findViewById(R.id.cmm_side_affirm);
        cancle = findViewById(R.id.cmm_side_cancle);
        machine_rylv = findViewById(R.id.cmm_sidemachine_rylv);
        mSecondTitle = findViewById(R.id.cmm_siderb_secondTitle);
        mFirstTitle = findViewById(R.id.cmm_siderb_firstTitle);
        startTime = findViewById(R.id.cmm_sidestarttime_tv);
        endTime = findViewById(R.id.cmm_sideendtime_tv);
        startime_ll = findViewById(R.id.cmm_sidestarttime_ll);
        endtime_ll = findViewById(R.id.cmm_sideendtime_ll);
        timeTpye_rgp = findViewById(R.id.cmm_siderg);
        // The order of these four additions fixes the index mapping used by setTimeTpye.
        rbtlist = new ArrayList<>();
        rbtlist.add((RadioButton) findViewById(R.id.cmm_siderb_today));
        rbtlist.add((RadioButton) findViewById(R.id.cmm_siderb_lastweek));
        rbtlist.add((RadioButton) findViewById(R.id.cmm_siderb_lastmonth));
        rbtlist.add((RadioButton) findViewById(R.id.cmm_siderb_lastthreemonth));
    }

    private void init() {
        GridLayoutManager layoutManager = new GridLayoutManager(mCtx, 3, GridLayoutManager.VERTICAL, false);
        machine_rylv.setLayoutManager(layoutManager);
        // The grid starts with no list until setdata supplies one.
        apdater = new CMMSideRecyclerviewApdater(null, mCtx);
        machine_rylv.setAdapter(apdater);
    }

    private void setEvent() {
        confirm.setOnClickListener(v -> {
            // Passes the same object the controls have been editing, not a copy.
            if (menuCallBack != null) menuCallBack.setupCloseMean(mSidedata);
        });
        cancle.setOnClickListener(v -> {
            if (menuCallBack != null) menuCallBack.setupCloseMean(null);
        });
        //自定义时间
        startime_ll.setOnClickListener(v -> {
            // Each picker opens with today's date as its initial value, and the chosen string is
            // parsed back with the same DateUtils.timeformat.
            DialogManger.showDatePickerDialog(mCtx, 1, new String[]{DateUtils.getDate(System.currentTimeMillis(), DateUtils.timeformat)}, false, new DialogManger.DatePickerListener() {
                @Override
                public void onDatePickerOnClickListener(SlideUpDialog dialog, String date) {
                    if (mSidedata == null) {
                        ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_cmm_unconditionaldata));
                        return;
                    }
                    startTime.setText(date);
                    mSidedata.setStartTime(DateUtils.getTimestamp(DateUtils.timeformat, date));
                    // The time must be stored before the type is derived again; the radio buttons
                    // are synced afterwards so that a range matching a preset checks its button.
                    mSidedata.setTimeTpye();
                    setTimeTpye();
                }
            });
        });
        endtime_ll.setOnClickListener(v -> {
            DialogManger.showDatePickerDialog(mCtx, 1, new String[]{DateUtils.getDate(System.currentTimeMillis(), DateUtils.timeformat)}, false, new DialogManger.DatePickerListener() {
                @Override
                public void onDatePickerOnClickListener(SlideUpDialog dialog, String date) {
                    if (mSidedata == null) {
                        ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_cmm_unconditionaldata));
                        return;
                    }
                    endTime.setText(date);
                    mSidedata.setEndTime(DateUtils.getTimestamp(DateUtils.timeformat, date));
                    mSidedata.setTimeTpye();
                    setTimeTpye();
                }
            });
        });

        timeTpye_rgp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Every time control needs setdata first; until then it only shows an error toast.
                if (mSidedata == null) {
                    ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_cmm_unconditionaldata));
                    return;
                }
                //今天
                if (i == R.id.cmm_siderb_today) {
                    mSidedata.getSelectedTime(1);
                }
                //上一周
                else if (i == R.id.cmm_siderb_lastweek) {
                    mSidedata.getSelectedTime(2);
                }
                //上个月
                else if (i == R.id.cmm_siderb_lastmonth) {
                    mSidedata.getSelectedTime(3);
                }
                //上三个月
                else if (i == R.id.cmm_siderb_lastthreemonth) {
                    mSidedata.getSelectedTime(4);
                }
                // For example, last week sets the start to today's midnight minus 518400000 ms
                // (six days) and the end to the current time, so the fields show seven calendar
                // days.
                startTime.setText(DateUtils.getDate(mSidedata.getStartTime(), DateUtils.timeformat));
                endTime.setText(DateUtils.getDate(mSidedata.getEndTime(), DateUtils.timeformat));
            }
        });
    }

    /**
     * Without a callback, confirm and cancel do nothing.
     */
    public void setCloseMenuCallBack(CloseMenuCallBack menuCallBack) {
        this.menuCallBack = menuCallBack;
    }
}
