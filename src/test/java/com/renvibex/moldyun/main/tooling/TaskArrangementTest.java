package com.renvibex.moldyun.main.tooling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.tooling.ui.make.MakeHomeActivity;
import com.renvibex.moldyun.main.tooling.ui.make.ScheduledTaskActivity;
import com.renvibex.moldyun.main.tooling.ui.make.TaskArrangementActivity;

import org.junit.Test;

/** The tooling home and task arrangement. */
public class TaskArrangementTest extends ToolingTestBase {

    @Test
    public void theToolingHomeShowsEachMachinesTaskCount() {
        MakeHomeActivity home = makeHome(signedIn());
        RecyclerView list = home.findViewById(R.id.mf_home_rv);
        waitUntil(() -> count(list) == 2);
        waitUntil(() -> list.getHeight() > 0 && list.getChildCount() > 0);     // the list has room on the screen under the function grid
        assertTrue(shows(row(list, 0), "CNC-01"));
        assertTrue(shows(row(list, 1), "1"));      // CNC-02's job in work; its finished one is not counted
    }

    @Test
    public void aSelectedTaskIsArrangedToThePickedMachine() {
        MakeHomeActivity home = makeHome(signedIn());
        TaskArrangementActivity arrange = openFrom(home, home, 13001);
        RecyclerView list = arrange.findViewById(R.id.baseContraction_xrv);
        waitUntil(() -> count(list) == 2);
        row(list, 0).findViewById(R.id.item_mf_taskArrange_root).performClick();
        arrange.findViewById(R.id.op_mf_taskArrange_arrange).performClick();
        RecyclerView machines = dialog().findViewById(R.id.showGrid__rcv);
        waitUntil(() -> count(machines) == 2);
        row(machines, 1).findViewById(R.id.item_dialog_grid_Name).performClick();
        // the reloaded list no longer offers it
        waitUntil(() -> count(list) == 1);
        assertTrue(shows(row(list, 0), "M2024-001 型腔 CNC精加工"));
        assertEquals("1", server.lastParams("mf/arrange/v1/arrangeJobs").get("arrangeType"));
        // it is among the arranged jobs, on the machine picked
        arrange.findViewById(R.id.baseContraction_fb).performClick();
        ScheduledTaskActivity scheduled = next(arrange);
        RecyclerView arranged = scheduled.findViewById(R.id.baseContraction_xrv);
        waitUntil(() -> count(arranged) == 3);
        assertTrue(shows(row(arranged, 2), "M2024-001 型芯 CNC粗加工"));
        assertTrue(shows(row(arranged, 2), "CNC-02"));
        // and the tooling home, refreshed, counts it for that machine, now the busiest, listed first
        RecyclerView machineCounts = home.findViewById(R.id.mf_home_rv);
        home.onRefresh();
        waitUntil(() -> count(machineCounts) == 2 && shows(row(machineCounts, 0), "2"));
        assertTrue(shows(row(machineCounts, 0), "CNC-02"));
    }

    @Test
    public void anArrangedJobIsRecycledFromTheScheduledList() {
        MakeHomeActivity home = makeHome(signedIn());
        TaskArrangementActivity arrange = openFrom(home, home, 13001);
        waitUntil(() -> server.lastParams("mf/arrange/v1/preList") != null);
        arrange.findViewById(R.id.baseContraction_fb).performClick();
        ScheduledTaskActivity scheduled = next(arrange);
        RecyclerView list = scheduled.findViewById(R.id.baseContraction_xrv);
        // the finished job (status 3) is left out of the default statuses
        waitUntil(() -> count(list) == 2);
        row(list, 0).findViewById(R.id.item_mf_scheduledTask_root).performClick();
        scheduled.findViewById(R.id.op_mf_scheduledTask_recycling).performClick();
        waitUntil(() -> count(list) == 1);
        assertEquals("7001", server.lastParams("mf/arrange/v1/recycleJobs").get("arrangeIds"));
        assertTrue(shows(row(list, 0), "M2024-001 斜顶 CNC精加工"));
        // back on the jobs to arrange, reloaded, it is offered again with its work order
        scheduled.finish();
        RecyclerView toArrange = arrange.findViewById(R.id.baseContraction_xrv);
        arrange.onRefresh();
        waitUntil(() -> count(toArrange) == 3 && shows(row(toArrange, 2), "M2024-001 滑块 CNC粗加工"));
        assertTrue(shows(row(toArrange, 2), "WO-2024-001"));
    }

    @Test
    public void aTapOnAJobInWorkLeavesItsBoxUnticked() {
        MakeHomeActivity home = makeHome(signedIn());
        TaskArrangementActivity arrange = openFrom(home, home, 13001);
        waitUntil(() -> server.lastParams("mf/arrange/v1/preList") != null);
        arrange.findViewById(R.id.baseContraction_fb).performClick();
        ScheduledTaskActivity scheduled = next(arrange);
        RecyclerView list = scheduled.findViewById(R.id.baseContraction_xrv);
        waitUntil(() -> count(list) == 2);
        // the second job is in work (status 2): it cannot be picked, and its box must not say it is
        row(list, 1).findViewById(R.id.item_mf_scheduledTask_root).performClick();
        assertFalse(((CheckBox) row(list, 1).findViewById(R.id.item_mf_scheduledTask_ck)).isChecked());
    }
}
