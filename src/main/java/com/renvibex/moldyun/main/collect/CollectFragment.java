/*
 * Menu screen in which each tile opens another activity. Four machine-related tiles pass their
 * intent to AccessUtils.startInten together with a key string. Three CMM tiles start their
 * activity directly with startActivity. findview stores the tile views in fields, init fills the
 * title from a string resource, and setEvents attaches a click listener to every tile. Both init
 * and setEvents dereference those fields, so findview must have run on the inflated layout before
 * either of them.
 */
package com.renvibex.moldyun.main.collect;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.base.BaseFragment;
import com.renvibex.moldyun.main.oee.ui.MachineStatusActivity;
import com.renvibex.moldyun.main.oee.ui.MachinealarmActivity;
import com.renvibex.moldyun.main.oee.ui.RateAnalysisActivity;
import com.renvibex.moldyun.main.oee.ui.machinemonitor.MachinemonitorActivity;
import com.renvibex.moldyun.main.tooling.ui.cmm.CMMEfficiencyActivity;
import com.renvibex.moldyun.main.tooling.ui.cmm.CMMPassActivity;
import com.renvibex.moldyun.main.tooling.ui.cmm.ExaminingReportActivity;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.access.AccessUtils;

public class CollectFragment extends BaseFragment {

    /**
     * Tile containers filled by findview. They stay null until it runs, and every listener in
     * setEvents is attached to one of them.
     */
    private LinearLayout mMachineRate;
    private LinearLayout mMachineStatus, mAlarmAnalysis;
    private LinearLayout mMachineMonitor, mCmmReport,mmCmmEfficiency,mCmmPass;
    private TextView mTitleName;

    @Override
    protected int setview() {
        // Layout resource id handed to the base class. Every id looked up in findview must exist
        // in fragment_collect, because a missing one leaves a null field and a
        // NullPointerException in setEvents.
        return R.layout.fragment_collect;
    }

    @Override
    public void findview(View v) {
        // The title view comes from the same layout as the tiles, and init writes its text.
        mTitleName = v.findViewById(R.id.title_name);
        mMachineRate = v.findViewById(R.id.collect_rate);
        mMachineStatus = v.findViewById(R.id.collect_machinestatus);
        mAlarmAnalysis = v.findViewById(R.id.collect_alarmanalysis);
        mMachineMonitor = v.findViewById(R.id.collect_machinemonitor);
        mCmmReport = v.findViewById(R.id.collect_cmmreport);
        mmCmmEfficiency = v.findViewById(R.id.collect_cmmefficiency);
        mCmmPass = v.findViewById(R.id.collect_cmmpass);
    }

    @Override
    protected void loadDown() {

    }

    @Override
    public void init() {
        // Sets the screen heading through AppUtil. This needs mTitleName from findview, otherwise
        // the call throws a NullPointerException.
        mTitleName.setText(AppUtil.getRessString(R.string.collect_titleName));

    }

    @Override
    public void setEvents() {
        // getActivity() supplies the context both for the explicit intent and for the AccessUtils
        // call.
        mMachineRate.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), RateAnalysisActivity.class);
            // The third argument is a key string tied to this screen, and each of the four machine
            // tiles passes its own.
            AccessUtils.startInten(getActivity(),intent,"oee.cropMobility.check");
        });
        mMachineStatus.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), MachineStatusActivity.class);
            AccessUtils.startInten(getActivity(),intent,"oee.machineStatus.check");
        });
        mAlarmAnalysis.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), MachinealarmActivity.class);
            AccessUtils.startInten(getActivity(),intent,"oee.alarmAnalysis.check");

        });
        mMachineMonitor.setOnClickListener(v -> {
            // Writes false to the favourite flag in UserManager before launching, so whatever the
            // monitor screen reads from that flag starts as false when reached from this tile.
            UserManager.getInstances(getActivity()).putMachineIsFavorite(false);
            Intent intent = new Intent(getActivity(), MachinemonitorActivity.class);
            AccessUtils.startInten(getActivity(),intent,"oee.machineMonitoringList.check");
        });
        mCmmReport.setOnClickListener(v -> {

            Intent intent = new Intent(getActivity(), ExaminingReportActivity.class);
            // The CMM tiles skip AccessUtils and call the fragment's own startActivity, so no key
            // string is involved on this path.
            startActivity(intent);

        });
        mmCmmEfficiency.setOnClickListener(v -> {

            Intent intent = new Intent(getActivity(), CMMEfficiencyActivity.class);
            startActivity(intent);

        });

        mCmmPass.setOnClickListener(v -> {

            Intent intent = new Intent(getActivity(), CMMPassActivity.class);
            startActivity(intent);

        });

    }
}
