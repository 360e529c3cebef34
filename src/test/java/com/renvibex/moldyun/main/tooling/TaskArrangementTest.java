package com.renvibex.moldyun.main.tooling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.tooling.ui.make.MakeHomeActivity;
import com.renvibex.moldyun.main.tooling.ui.make.ScheduledTaskActivity;
import com.renvibex.moldyun.main.tooling.ui.make.TaskArrangementActivity;

import org.junit.Test;

import java.util.Map;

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
        waitUntil(() -> server.records("mfArrangements").size() == 1);
        Map<String, Object> saved = server.records("mfArrangements").get(0);
        assertEquals("5001", saved.get("jobIds"));
        assertEquals("102", saved.get("machineId"));
        assertEquals("1", saved.get("arrangeType"));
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
    }
}
