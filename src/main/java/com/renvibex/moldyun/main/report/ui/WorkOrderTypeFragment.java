/*
 * Displays one work order type card in the report centre: the order type name and six counts on a
 * chosen background. newInstance stores the data and background resource in fields, and loadDown
 * later copies them into the views that findview looked up. A missing count shows as "0". When
 * data is null, nothing is filled.
 */
package com.renvibex.moldyun.main.report.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.base.BaseFragment;
import com.renvibex.moldyun.main.report.bean.BeanHomeWorkOrderTypeALS;
import com.renvibex.moldyun.utils.Tools.StringUtil;

// 报表中心-工单类型碎片
public class WorkOrderTypeFragment extends BaseFragment {

    private LinearLayout mBg;
    private TextView mOrderTypeName;
    private TextView mYearsCompleted;
    private TextView mAnnualBacklog;
    private TextView mExpired;
    private TextView mHighestPriorityLevel;
    private TextView mCompletionsToday;
    private TextView mCompletionTomorrow;

    /**
     * Set only through newInstance; if the fragment is created any other way both fields keep
     * their defaults and loadDown skips rendering.
     */
    private BeanHomeWorkOrderTypeALS.Data data;
    private int bgRes;

    public static WorkOrderTypeFragment newInstance(BeanHomeWorkOrderTypeALS.Data data, int bgRes) {
        WorkOrderTypeFragment fragment = new WorkOrderTypeFragment();
        fragment.data = data;
        fragment.bgRes = bgRes;
        return fragment;
    }

    @Override
    protected int setview() {
        return R.layout.fragment_report_home_work_order;
    }

    @Override
    public void findview(View view) {
        mBg = view.findViewById(R.id.GFS_homeF_WorkOrderTypeBg);
        mOrderTypeName = view.findViewById(R.id.GFS_homeF_WorkOrderType);
        mYearsCompleted = view.findViewById(R.id.GFS_homeF_YearsCompleted);
        mAnnualBacklog = view.findViewById(R.id.GFS_homeF_AnnualBacklog);
        mExpired = view.findViewById(R.id.GFS_homeF_Expired);
        mHighestPriorityLevel = view.findViewById(R.id.GFS_homeF_HighestPriorityLevel);
        mCompletionsToday = view.findViewById(R.id.GFS_homeF_CompletionsToday);
        mCompletionTomorrow = view.findViewById(R.id.GFS_homeF_CompletionTomorrow);
    }

    @Override
    public void init() {

    }

    @Override
    public void setEvents() {

    }

    @Override
    protected void loadDown() {
        // The background is applied only together with the data, so a null data also leaves the
        // layout's own background.
        if (data != null) {
            mBg.setBackgroundResource(bgRes);
            // The type name falls back through the one-argument removeStrNull, while every count
            // below supplies "0" as its fallback.
            mOrderTypeName.setText(StringUtil.removeStrNull(data.getOrderTypeName()));
            mYearsCompleted.setText(StringUtil.removeStrNull(data.getYearsCompleted(), "0"));
            mAnnualBacklog.setText(StringUtil.removeStrNull(data.getAnnualBacklog(), "0"));
            mExpired.setText(StringUtil.removeStrNull(data.getExpired(), "0"));
            mHighestPriorityLevel.setText(StringUtil.removeStrNull(data.getHighestPriorityLevel(), "0"));
            mCompletionsToday.setText(StringUtil.removeStrNull(data.getCompletionsToday(), "0"));
            mCompletionTomorrow.setText(StringUtil.removeStrNull(data.getCompletionTomorrow(), "0"));
        }
    }
}
