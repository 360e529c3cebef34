/*
 * Drives the OEE upkeep screens through their UI and checks both what they show and what the
 * server receives or stores. The maintenance tests open a record from its list, edit and save it,
 * and check two refusals: an empty fault description, and a finished record, which has no edit
 * button. The SCADA tests add a machine to monitoring, filter the list by section, and refuse a
 * save with no change. The rate tests set thresholds for chosen machines and a default. Each test
 * signs in, opens its screen by a work-tab entry code, and waits with waitUntil for replies before
 * asserting.
 */
package com.renvibex.moldyun.main.oee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.MainActivity;
import com.renvibex.moldyun.main.oee.ui.MaintenanceActivity;
import com.renvibex.moldyun.main.oee.ui.MaintenanceDetailsActivity;
import com.renvibex.moldyun.main.oee.ui.SCADAMaintenanceActivity;
import com.renvibex.moldyun.main.oee.ui.StakeRateSettingActivity;

import org.junit.Test;

import java.util.Map;

/** Maintenance tracking, SCADA monitoring set-up, rate thresholds. */
public class OeeUpkeepTest extends OeeTestSupport {

    /**
     * Opens the maintenance list from work-tab entry 2005 and waits until its adapter holds the
     * two seeded records. It checks the chosen row's machine name before clicking that row, so a
     * changed order fails here rather than on a wrong details screen. Only rows 0 and 1 fit: 0
     * expects 1号注塑机 and any other value expects 2号加工中心.
     */
    private static MaintenanceDetailsActivity openMaintenance(MainActivity main, int row) {
        MaintenanceActivity list = openFromWorkTab(main, 2005);
        ListView lv = list.findViewById(R.id.maintenanceList_xlv);
        waitUntil(() -> dataCount(lv) == 2);
        assertTrue(rows(lv).get(row).contains(row == 0 ? "1号注塑机" : "2号加工中心"));
        // The position is shifted by getHeaderViewsCount because a ListView with headers counts
        // them in adapter positions. With one header, row 0 is asked for at position 1.
        lv.getAdapter().getView(row + lv.getHeaderViewsCount(), null, lv).performClick();
        return next(list);
    }

    @Test
    public void aMaintenanceRecordIsEditedAndTheServerKeepsIt() {
        MainActivity main = signedIn();
        MaintenanceDetailsActivity d = openMaintenance(main, 0);
        // The record's values arrive after the screen opens, so this wait gates every later read
        // of the show panel.
        waitUntil(() -> "1号注塑机(A01)".equals(text(d, R.id.showMachineName)));
        assertEquals("液压泵异响", text(d, R.id.showMachineFaultDescription));
        assertEquals("设备名称：", labelBeside(d.findViewById(R.id.showMachineName)));                // the record's values name themselves
        assertEquals("故障描述：", labelBeside(d.findViewById(R.id.showMachineFaultDescription)));
        // title_right works as a toggle. The first click opens the edit panel, and the second
        // click, after the fields are filled, submits the edit.
        d.findViewById(R.id.title_right).performClick();                   // edit
        assertEquals(View.VISIBLE, d.findViewById(R.id.maintenanceListDetails_edit).getVisibility());
        assertEquals("设备名称：", labelBeside(d.findViewById(R.id.editMachineName)));
        assertEquals("持续时长：", labelBeside(d.findViewById(R.id.editMachineStopTime)));
        assertEquals("停机单号：", labelBeside(d.findViewById(R.id.editMachineStopNo)));             // the filled fields name themselves
        assertEquals("是否停机生产：", labelBeside(d.findViewById(R.id.editMachineIsStop)));
        assertEquals("停机申请人：", labelBeside(d.findViewById(R.id.editMachineStopProposer)));
        assertEquals("维修人员：", labelBeside(d.findViewById(R.id.editMachineMaintenancePersonnel)));
        assertEquals("故障描述：", labelBeside(d.findViewById(R.id.editMachineFaultDescription)));
        assertEquals("维修进度：", labelBeside(d.findViewById(R.id.editMachineMaintenanceSchedule)));
        ((EditText) d.findViewById(R.id.editMachineFaultDescription)).setText("液压泵密封老化");
        ((EditText) d.findViewById(R.id.editMachineMaintenanceSchedule)).setText("更换全部密封件");
        ((EditText) d.findViewById(R.id.editMachineMaintenancePersonnel)).setText("A002");    // job numbers of 张工, 管理员
        ((EditText) d.findViewById(R.id.editMachineStopProposer)).setText("A001");
        // The changed-parts field appears only after yes (option 0) is picked, so its label check
        // must follow the pick.
        d.findViewById(R.id.MachineIsChangeParts).performClick();
        pickOption(0);                                                      // yes
        assertEquals("更换零件名称：", labelBeside(d.findViewById(R.id.editMachineChangePartsName)));
        ((EditText) d.findViewById(R.id.editMachineChangePartsName)).setText("液压泵密封件");
        d.findViewById(R.id.title_right).performClick();                   // done
        toastShows(string(R.string.submitSucc));
        // Reading the stored record for status history id 301 shows the edit reached the server,
        // not just the screen.
        Map<String, Object> r = record("oeeMaintenance", "mfToolingStatusHisId", 301);
        assertEquals("液压泵密封老化", r.get("faultContent"));
        assertEquals("更换全部密封件", r.get("repairPlan"));
        waitUntil(() -> "液压泵密封老化".equals(text(d, R.id.showMachineFaultDescription)));
        // The show panel gives names for the personnel and proposer fields, not the job numbers
        // typed into them. The stop cause was not edited and keeps its seeded value.
        assertEquals("张工", text(d, R.id.showMachineMaintenancePersonnel));
        assertEquals("液压泵密封件", text(d, R.id.showMachineChangePartsName));
        assertEquals("设备故障", text(d, R.id.showMachineStopCause));
        assertEquals("管理员", text(d, R.id.showMachineStopProposer));
        assertEquals(View.VISIBLE, d.findViewById(R.id.maintenanceListDetails_show).getVisibility());
    }

    @Test
    public void aMaintenanceRecordIsRefusedWithoutAFaultDescriptionAndAFinishedOneCannotBeEdited() {
        MainActivity main = signedIn();
        MaintenanceDetailsActivity d = openMaintenance(main, 0);
        waitUntil(() -> "1号注塑机(A01)".equals(text(d, R.id.showMachineName)));
        // The parameters of the last edit request are kept by reference, so assertSame below
        // proves that the refused save sent no new request.
        Object before = server.lastParams("stopReason/v1/maintenance/edit");
        d.findViewById(R.id.title_right).performClick();
        ((EditText) d.findViewById(R.id.editMachineFaultDescription)).setText("");
        d.findViewById(R.id.title_right).performClick();
        toastShows(string(R.string.error_FaultDescriptionIsEmpty));
        assertSame(before, server.lastParams("stopReason/v1/maintenance/edit"));

        // Row 1 is a finished record. Its edit button is GONE, so it cannot be edited at all.
        MaintenanceDetailsActivity done = openMaintenance(main, 1);
        waitUntil(() -> "主轴过载".equals(text(done, R.id.showMachineFaultDescription)));
        assertEquals(View.GONE, done.findViewById(R.id.title_right).getVisibility());
    }

    @Test
    public void scadaSetUpAddsAMachineToMonitoringAndASectionNarrowsTheList() {
        MainActivity main = signedIn();
        // Work-tab entry 2006 opens the SCADA monitoring set-up.
        SCADAMaintenanceActivity scada = openFromWorkTab(main, 2006);
        RecyclerView groups = scada.findViewById(R.id.baseContraction_xrv);
        // Finding the 注塑车间 group row first means the groups have loaded before the two counts are
        // read.
        View first = rowWith(groups, "注塑车间");
        // There are 3 purchased monitoring places and 2 monitored machines, so one more machine
        // fills the last place.
        assertEquals("3", text(scada, R.id.oee_machineMaintenance_BuyMonitoringNum));
        assertEquals("2", text(scada, R.id.oee_machineMaintenance_monitoringNum));

        scada.findViewById(R.id.icon_iv_right2).performClick();            // edit
        // Each group row holds its own nested list of machines.
        RecyclerView machines = row(groups, 0).findViewById(R.id.item_oee_sacdaMaintenance_machine);
        View m103 = rowWith(machines, "3号注塑机").findViewById(R.id.item_scadaMaintenance_machine);
        // In edit mode a click marks the machine as monitored, and the monitored count rises from
        // 2 to 3 before anything is saved.
        m103.performClick();
        assertEquals("3", text(scada, R.id.oee_machineMaintenance_monitoringNum));
        scada.findViewById(R.id.op_scadaMM_save).performClick();
        toastShows(string(R.string.operationSucc));
        Map<String, Object> sent = server.lastParams("ems/machine/v1/changeMonitoring");
        // addMachineIds carries only the newly added id 103, not the machines that were already
        // monitored.
        assertEquals("103", str(sent.get("addMachineIds")));
        SCADAMaintenanceActivity again = openFromWorkTab(main, 2006);      // kept: monitored when opened again
        waitUntil(() -> "3".equals(text(again, R.id.oee_machineMaintenance_monitoringNum)));

        // The section label opens a side picker. Picking 加工车间 reloads the groups with sectionId 2
        // and leaves a single group.
        scada.findViewById(R.id.baseContraction_lable1).performClick();    // section
        pickSide(scada, "加工车间");
        waitUntil(() -> groups.getAdapter().getItemCount() == 1);
        assertEquals("2", str(server.lastParams("ems/machine/v1/machineGroupBySection").get("sectionId")));
    }

    @Test
    public void savingTheScadaSetUpWithoutAChangeIsRefused() {
        // Save is pressed in edit mode with no machine toggled, so the screen refuses with
        // Hint_PleaseSelectData.
        SCADAMaintenanceActivity scada = openFromWorkTab(signedIn(), 2006);
        rowWith(scada.findViewById(R.id.baseContraction_xrv), "注塑车间");
        scada.findViewById(R.id.icon_iv_right2).performClick();
        scada.findViewById(R.id.op_scadaMM_save).performClick();
        toastShows(string(R.string.Hint_PleaseSelectData));
    }

    @Test
    public void rateThresholdsAreSetForChosenMachinesAndTheDefaultIsSaved() {
        // Work-tab entry 2007 opens rate-threshold setting. Its header shows the default maximum
        // rate, which is 100 once loaded.
        StakeRateSettingActivity rates = openFromWorkTab(signedIn(), 2007);
        RecyclerView list = rates.findViewById(R.id.baseContraction_xrv);
        rowWith(list, "2号加工中心");
        waitUntil(() -> "100".equals(text(rates, R.id.heard_oeeSRS_MaxRate)));

        rates.findViewById(R.id.icon_iv_right2).performClick();            // choose
        // In choose mode, clicking a row's root selects that machine. Here 1号注塑机 (101) and 3号注塑机
        // (103) are chosen.
        rowWith(list, "1号注塑机").findViewById(R.id.item_oeeSRS_root).performClick();
        rowWith(list, "3号注塑机").findViewById(R.id.item_oeeSRS_root).performClick();
        rates.findViewById(R.id.op_oeeSRS_setting).performClick();
        // The dialog lists two inputs. Row 0 is the rate coefficient, stored as rateRatio, and row
        // 1 is the maximum rate, stored as maxRate.
        RecyclerView fields = dialogView().findViewById(R.id.showMiddleEdit_rlv);
        ((EditText) row(fields, 0).findViewById(R.id.item_dialog_Edit_inPut)).setText("95");
        ((EditText) row(fields, 1).findViewById(R.id.item_dialog_Edit_inPut)).setText("150");  // above 100: held at 100
        dialogView().findViewById(R.id.showMiddleEdit_OPR).performClick();
        toastShows(string(R.string.common_altersucc));
        // Both chosen machines go in one request as comma-joined ids.
        assertEquals("101,103", str(server.lastParams("ems/machine/v1/editRate").get("ids")));
        assertEquals("95", str(record("oeeRateMachines", "machineId", 101).get("rateRatio")));
        // The 150 typed as maximum rate is stored as 100.
        assertEquals("100", str(record("oeeRateMachines", "machineId", 103).get("maxRate")));
        // The row shows the coefficient in float form, so the typed 95 appears as "95.0".
        waitUntil(() -> "95.0".equals(text(rowWith(list, "3号注塑机"), R.id.item_oeeSRS_rateCoefficient)));

        // The default-rate dialog uses the same two-row layout. Coefficient 110 and maximum 85
        // appear in the header as typed.
        rates.findViewById(R.id.heard_oeeSRS_editDefaultRate).performClick();
        RecyclerView defaults = dialogView().findViewById(R.id.showMiddleEdit_rlv);
        ((EditText) row(defaults, 0).findViewById(R.id.item_dialog_Edit_inPut)).setText("110");
        ((EditText) row(defaults, 1).findViewById(R.id.item_dialog_Edit_inPut)).setText("85");
        dialogView().findViewById(R.id.showMiddleEdit_OPR).performClick();
        waitUntil(() -> "85".equals(text(rates, R.id.heard_oeeSRS_MaxRate)));
        assertEquals("110", text(rates, R.id.heard_oeeSRS_RateCoefficient));
    }

    @Test
    public void aRateBegunWithAPointIsKeptAsTyped() {
        StakeRateSettingActivity rates = openFromWorkTab(signedIn(), 2007);
        rowWith(rates.findViewById(R.id.baseContraction_xrv), "2号加工中心");
        rates.findViewById(R.id.heard_oeeSRS_editDefaultRate).performClick();
        EditText coefficient = row(dialogView().findViewById(R.id.showMiddleEdit_rlv), 0).findViewById(R.id.item_dialog_Edit_inPut);
        // A lone decimal point is not yet a number, and the field keeps it rather than clearing it
        // or failing.
        coefficient.setText(".");                                        // bounded field: no number yet, no crash
        assertEquals(".", coefficient.getText().toString());
    }

    @Test
    public void settingRatesWithoutAChosenMachineIsRefused() {
        StakeRateSettingActivity rates = openFromWorkTab(signedIn(), 2007);
        // Choose mode is entered but no row is picked, so setting rates is refused with
        // Hint_PleaseSelectData.
        rowWith(rates.findViewById(R.id.baseContraction_xrv), "1号注塑机");
        rates.findViewById(R.id.icon_iv_right2).performClick();
        rates.findViewById(R.id.op_oeeSRS_setting).performClick();
        toastShows(string(R.string.Hint_PleaseSelectData));
    }
}
