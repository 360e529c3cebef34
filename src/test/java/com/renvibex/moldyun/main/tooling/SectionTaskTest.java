/*
 * Tests the section task list opened from make home and the screens reached from its rows and
 * batch bar: incoming material, shipment, return, split, arrange and task load. The default status
 * filter shows one task waiting for material, and showTasks switches the filter through the status
 * dialog. After a child screen closes, the test hands its result back to the list with
 * receiveResult, because Robolectric does not route activity results itself. Checks read what the
 * fake server recorded or whether the empty-list hint became visible.
 */
package com.renvibex.moldyun.main.tooling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.tooling.ui.make.BackIncomeActivity;
import com.renvibex.moldyun.main.tooling.ui.make.IncomeMaterialActivity;
import com.renvibex.moldyun.main.tooling.ui.make.MakeHomeActivity;
import com.renvibex.moldyun.main.tooling.ui.make.MfArrangeActivity;
import com.renvibex.moldyun.main.tooling.ui.make.MfBreakUpActivity;
import com.renvibex.moldyun.main.tooling.ui.make.MfShipmentActivity;
import com.renvibex.moldyun.main.tooling.ui.make.SectionTaskActivity;
import com.renvibex.moldyun.main.tooling.ui.make.TaskLoadActivity;
import com.renvibex.moldyun.utils.access.AccessUtils;

import org.junit.Test;

import java.util.List;
import java.util.Map;

/** Section tasks and their incoming, shipment, split and arrange screens. */
public class SectionTaskTest extends ToolingTestBase {

    /**
     * Signs in and opens the section task list from make home through entry 13002.
     */
    private SectionTaskActivity sectionTasks() {
        MakeHomeActivity home = makeHome(signedIn());
        return openFrom(home, home, 13002);
    }

    private static RecyclerView list(SectionTaskActivity screen) {
        return screen.findViewById(R.id.baseContraction_xrv);
    }

    /** Switches the status filter from 待来料 to 待出货 through its dialog. */
    private static void showTasksToShip(SectionTaskActivity screen) {
        // The default list holds a different task (型芯), so waiting for it first and then matching
        // 滑块 by text afterwards shows that the new filter took effect.
        waitUntil(() -> count(list(screen)) == 1);
        showTasks(screen, 0, "M-001 滑块 CNC精加工");
    }

    /** Switches the status filter to the dialog's n-th status, which lists this one task. */
    private static void showTasks(SectionTaskActivity screen, int status, String task) {
        screen.findViewById(R.id.baseContraction_lable1).performClick();
        // Clicking a status name in the grid ticks it. Several statuses can be ticked at once, and
        // nothing applies until confirm.
        RecyclerView statuses = dialog().findViewById(R.id.showGrid__rcv);
        row(statuses, status).findViewById(R.id.item_dialog_grid_Name).performClick();
        dialog().findViewById(R.id.showGrid_confirm).performClick();
        // Both the count and the task text are checked, so the old list cannot satisfy the wait by
        // chance.
        waitUntil(() -> count(list(screen)) == 1 && shows(row(list(screen), 0), task));
    }

    @Test
    public void aWaitingTaskIsCheckedInWithAllItsWorkpieces() {
        SectionTaskActivity screen = sectionTasks();
        waitUntil(() -> count(list(screen)) == 1);
        assertTrue(shows(row(list(screen), 0), "M-001 型芯 CNC粗加工"));
        row(list(screen), 0).findViewById(R.id.item_mf_sectionTask_incomingMaterial).performClick();
        IncomeMaterialActivity incoming = next(screen);
        incoming.findViewById(R.id.mf_incomeMaterial_confirm).performClick();
        // The seed has no check-ins, so a size of 1 means this confirm saved one.
        waitUntil(() -> server.records("mfCheckins").size() == 1);
        Map<String, Object> saved = server.records("mfCheckins").get(0);
        // If the id was stored as a double, String.valueOf gives "801.0". Stripping ".0" compares
        // only the id.
        assertEquals("801", String.valueOf(saved.get("targetSchPlanId")).replace(".0", ""));
        // Both workpieces of the task are sent even though none was ticked by hand.
        assertEquals(List.of("1101", "1102"), saved.get("schInoutWorkpieceIds"));
        waitUntil(incoming::isFinishing);
        // the reloaded list of tasks waiting for material no longer holds it
        shadowOf(screen).receiveResult(incoming.getIntent(), 5, null);
        waitUntil(() -> count(list(screen)) == 0);
        // The task checked in is now found under the dialog's third status, 待加工（待排配）.
        showTasks(screen, 2, "M-001 型芯 CNC粗加工");      // 待加工（待排配）
    }

    @Test
    public void aCheckInWithoutSharedClampingAsksToClearTheSetup() {
        SectionTaskActivity screen = sectionTasks();
        waitUntil(() -> count(list(screen)) == 1);
        row(list(screen), 0).findViewById(R.id.item_mf_sectionTask_incomingMaterial).performClick();
        IncomeMaterialActivity incoming = next(screen);
        incoming.findViewById(R.id.mf_incomeMaterial_confirm).performClick();
        waitUntil(() -> server.records("mfCheckins").size() == 1);
        // setSetupIdIsNull is sent as 1 when the workpieces share no clamping setup, and it is
        // read with the same ".0" stripping as above.
        assertEquals("1", String.valueOf(server.records("mfCheckins").get(0).get("setSetupIdIsNull")).replace(".0", ""));
    }

    @Test
    public void aTaskToShipSendsItsCheckedWorkpiecesOn() {
        SectionTaskActivity screen = sectionTasks();
        showTasksToShip(screen);
        row(list(screen), 0).findViewById(R.id.item_mf_sectionTask_shipment).performClick();
        MfShipmentActivity shipment = next(screen);
        RecyclerView workpieces = shipment.findViewById(R.id.mf_shipment_workPiece_rcv);
        waitUntil(() -> count(workpieces) == 3);
        // Rows 0 and 2 are ticked, which sends 1201 and 1203 and leaves 滑块-2 for later.
        row(workpieces, 0).findViewById(R.id.item_mfPartInfo_workpiece).performClick();
        row(workpieces, 2).findViewById(R.id.item_mfPartInfo_workpiece).performClick();
        shipment.findViewById(R.id.mf_shipment_confirm).performClick();
        waitUntil(() -> server.records("mfCheckouts").size() == 1);
        Map<String, Object> saved = server.records("mfCheckouts").get(0);
        assertEquals(List.of("1201", "1203"), saved.get("schInoutWorkpieceIds"));
        // A normal shipment sends forceOutput false.
        assertEquals(false, saved.get("forceOutput"));
        // the reloaded task names only the workpiece left to ship
        waitUntil(shipment::isFinishing);
        shadowOf(screen).receiveResult(shipment.getIntent(), 5, null);
        waitUntil(() -> count(list(screen)) == 1 && shows(row(list(screen), 0), "滑块-2"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void withoutTheForcedShipmentRightAnUnfinishedWorkpieceIsNotShipped() {
        SectionTaskActivity screen = sectionTasks();
        showTasksToShip(screen);
        // The force-shipment right is removed before the shipment screen opens.
        AccessUtils.removeSubMenu("tooling.SectionTaskManage.ForceShipment");
        // 滑块-2 is still being machined
        ((List<Map<String, Object>>) server.records("mfShipmentInfos").get(0).get("workPieceList")).get(1).put("mfStatus", 300);
        row(list(screen), 0).findViewById(R.id.item_mf_sectionTask_shipment).performClick();
        MfShipmentActivity shipment = next(screen);
        RecyclerView workpieces = shipment.findViewById(R.id.mf_shipment_workPiece_rcv);
        waitUntil(() -> count(workpieces) == 3);
        row(workpieces, 1).findViewById(R.id.item_mfPartInfo_workpiece).performClick();
        shipment.findViewById(R.id.mf_shipment_confirm).performClick();
        // latestToast must equal the message exactly, so an older toast cannot satisfy the wait.
        waitUntil(() -> "没有强制出货权限".equals(latestToast()));
    }

    @Test
    public void aTasksWorkpiecesAreReturnedAndTheTaskLeavesTheList() {
        SectionTaskActivity screen = sectionTasks();
        showTasksToShip(screen);
        row(list(screen), 0).findViewById(R.id.item_mf_sectionTask_backIncoming).performClick();
        BackIncomeActivity back = next(screen);
        waitUntil(() -> count(back.findViewById(R.id.mf_backIncome_workPiece_rcv)) == 3);
        // Check-all ticks all three workpieces, and the saved return lists 1201, 1202 and 1203.
        back.findViewById(R.id.mf_backIncome_workPieceCheckAll).performClick();
        back.findViewById(R.id.mf_backIncome_confirm).performClick();
        waitUntil(back::isFinishing);
        assertEquals(List.of("1201", "1202", "1203"), server.records("mfBackIncomings").get(0).get("schInoutWorkpieceIds"));
        // the reloaded list of tasks to ship is empty
        shadowOf(screen).receiveResult(back.getIntent(), 5, null);
        // The hint view turns visible when the list has no rows, which here means the returned
        // task is gone.
        waitUntil(() -> screen.findViewById(R.id.include_hint).getVisibility() == View.VISIBLE);
    }

    @Test
    public void selectedTasksAreReturnedTogetherAndLeaveTheList() {
        SectionTaskActivity screen = sectionTasks();
        waitUntil(() -> count(list(screen)) == 1);
        // 待出货 and 加工中: a task of each
        screen.findViewById(R.id.baseContraction_lable1).performClick();
        RecyclerView statuses = dialog().findViewById(R.id.showGrid__rcv);
        // Ticking statuses 0 and 1 together shows both tasks, 待出货 and 加工中, in one list.
        row(statuses, 0).findViewById(R.id.item_dialog_grid_Name).performClick();
        row(statuses, 1).findViewById(R.id.item_dialog_grid_Name).performClick();
        dialog().findViewById(R.id.showGrid_confirm).performClick();
        waitUntil(() -> count(list(screen)) == 2);
        screen.findViewById(R.id.mf_section_tag_batchOp).performClick();
        row(list(screen), 0).findViewById(R.id.item_mf_sectionTask_root).performClick();
        row(list(screen), 1).findViewById(R.id.item_mf_sectionTask_root).performClick();
        screen.findViewById(R.id.op_mf_sectionTask_BackIncoming).performClick();
        // the reloaded list holds neither
        waitUntil(() -> screen.findViewById(R.id.include_hint).getVisibility() == View.VISIBLE);
        // Both check-in ids go in one undressedCheckout request, as a list.
        assertEquals(List.of("901", "902"), server.lastParams("capp/inOutManage/v1/undressedCheckout").get("schCheckinIds"));
    }

    @Test
    public void aSelectedTaskIsRecycledAndLeavesTheList() {
        SectionTaskActivity screen = sectionTasks();
        showTasksToShip(screen);
        screen.findViewById(R.id.mf_section_tag_batchOp).performClick();
        row(list(screen), 0).findViewById(R.id.item_mf_sectionTask_root).performClick();
        screen.findViewById(R.id.op_mf_sectionTask_batchRecycle).performClick();
        // the reloaded list of tasks to ship is empty
        waitUntil(() -> screen.findViewById(R.id.include_hint).getVisibility() == View.VISIBLE);
        // Recycling sends the check-in id as the string "901", not as a list.
        assertEquals("901", server.lastParams("capp/inOutManage/v1/taskRecycle").get("checkInIds"));
    }

    @Test
    public void aSelectedTaskIsShippedWholeAndLeavesTheList() {
        SectionTaskActivity screen = sectionTasks();
        showTasksToShip(screen);
        screen.findViewById(R.id.mf_section_tag_batchOp).performClick();
        row(list(screen), 0).findViewById(R.id.item_mf_sectionTask_root).performClick();
        screen.findViewById(R.id.op_mf_sectionTask_batchShipment).performClick();
        // the pictures form comes up for the task; shipped without any
        dialog().findViewById(R.id.confirm).performClick();
        // the reloaded list of tasks to ship is empty
        waitUntil(() -> screen.findViewById(R.id.include_hint).getVisibility() == View.VISIBLE);
        // Shipping whole sends the check-in ids as a list, here only 901.
        assertEquals(List.of("901"), server.lastParams("capp/inOutManage/v1/checkoutByCheckin").get("schCheckinIds"));
    }

    @Test
    public void aTaskIsSplitIntoTwoGroups() {
        SectionTaskActivity screen = sectionTasks();
        showTasksToShip(screen);
        row(list(screen), 0).findViewById(R.id.item_mf_sectionTask_breakUp).performClick();
        MfBreakUpActivity split = next(screen);
        waitUntil(() -> count(split.findViewById(R.id.mf_breakUp_workPiece_rcv)) == 3);
        // Two taps on add make two subgroups. The saved split puts 1201 and 1202 in the first
        // group and 1203 in the second.
        split.findViewById(R.id.mf_breakUp_subgroups_add).performClick();
        split.findViewById(R.id.mf_breakUp_subgroups_add).performClick();
        RecyclerView groups = split.findViewById(R.id.mf_breakUp_subgroupsList);
        waitUntil(() -> count(groups) == 2);
        split.findViewById(R.id.mf_breakUp_confirm).performClick();
        waitUntil(() -> server.records("mfSplits").size() == 1);
        Map<String, Object> saved = server.records("mfSplits").get(0);
        assertEquals("901", saved.get("spiltSchCheckinId"));
        assertEquals(List.of(List.of("1201", "1202"), List.of("1203")), saved.get("spiltSchInoutWorkpieceIds"));
    }

    @Test
    public void selectedTasksAreArrangedOverTheirMachines() {
        SectionTaskActivity screen = sectionTasks();
        showTasksToShip(screen);
        screen.findViewById(R.id.mf_section_tag_batchOp).performClick();
        row(list(screen), 0).findViewById(R.id.item_mf_sectionTask_root).performClick();
        screen.findViewById(R.id.op_mf_sectionTask_arrange).performClick();
        MfArrangeActivity arrange = next(screen);
        waitUntil(() -> count(arrange.findViewById(R.id.mf_arrange_subgroupsList)) == 2);
        // Edit mode is switched on before automatic arrange is run. Two groups are saved, and the
        // first is on machine 101 with 1201 and 1202.
        arrange.findViewById(R.id.mf_arrange_editMode).performClick();
        arrange.findViewById(R.id.mf_arrange_automaticArrange).performClick();
        arrange.findViewById(R.id.mf_arrange_confirm).performClick();
        waitUntil(() -> server.records("mfArranges").size() == 1);
        List<?> groups = (List<?>) server.records("mfArranges").get(0).get("data");
        assertEquals(2, groups.size());
        assertEquals("101", ((Map<?, ?>) groups.get(0)).get("machineId"));
        assertEquals(List.of("1201", "1202"), ((Map<?, ?>) groups.get(0)).get("schInoutWorkpieceIds"));
    }

    @Test
    public void theSectionsTaskLoadNarrowsToThePickedMachine() {
        SectionTaskActivity screen = sectionTasks();
        waitUntil(() -> count(list(screen)) == 1);
        // The floating button opens the task load screen for the section, which lists two
        // machines.
        screen.findViewById(R.id.baseContraction_fb).performClick();
        TaskLoadActivity load = next(screen);
        RecyclerView loads = load.findViewById(R.id.baseContraction_xrv);
        waitUntil(() -> count(loads) == 2);
        load.findViewById(R.id.baseContraction_lable3).performClick();
        pickSide(load, "CNC-02");
        confirmSide(load);
        // Picking CNC-02 narrows the list from two to one, and that row shows 30.0h.
        waitUntil(() -> count(loads) == 1);
        assertTrue(shows(row(loads, 0), "CNC-02"));
        assertTrue(shows(row(loads, 0), "30.0h"));
    }
}
