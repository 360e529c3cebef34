/*
 * Drives the automated-cell screens end to end through the test server: the cell dashboard and its
 * pager, machine status with its line, machine and status filters, processing history, alarms,
 * first-pass yield and line notices. Each test signs in, opens a screen from a grid entry, waits
 * for the loaded text or chart entries, and then checks both what is shown and the parameters of
 * the last request for a given endpoint. Tests that add paged rows snapshot the seeded records
 * first and restore them in a finally block, even when an assertion fails.
 */
package com.renvibex.moldyun.main.mas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.MainActivity;
import com.renvibex.moldyun.main.mas.ui.CellHomeActivity;
import com.renvibex.moldyun.main.mas.ui.CellMachineAlarmActivity;
import com.renvibex.moldyun.main.mas.ui.CellMachineFPYActivity;
import com.renvibex.moldyun.main.mas.ui.CellMachineStatusActivity;
import com.renvibex.moldyun.main.mas.ui.CellNoticeActivity;
import com.renvibex.moldyun.main.mas.ui.CellNoticeSetActivity;
import com.renvibex.moldyun.main.mas.ui.CellProcessHisActivity;
import com.renvibex.moldyun.main.mas.ui.CellProcessHisDetailActivity;
import com.renvibex.moldyun.main.mas.ui.MachineAlarmInfoActivity;
import com.renvibex.moldyun.main.mas.ui.MachineFPYRecordActivity;
import com.renvibex.moldyun.main.mas.ui.MachineFPYReportActivity;
import com.renvibex.moldyun.main.mas.ui.MachineStatusDetailActivity;
import com.renvibex.moldyun.main.oee.OeeTestSupport;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Automated cells (MAS): dashboard, machine status, processing history, alarms, first-pass yield, notices. */
public class CellJobsTest extends OeeTestSupport {

    /**
     * Returns the cell home only after the first cell's name and its running-machine count have
     * loaded, so callers can assert on the dashboard without racing that load.
     */
    private static CellHomeActivity cellHome(MainActivity main) {
        CellHomeActivity home = openFromHome(main, 1005);
        waitUntil(() -> "1号自动化单元".equals(text(home, R.id.mas_line_name)) && "2".equals(text(home, R.id.mas_machineRunNum)));
        return home;
    }

    @Test
    public void theCellDashboardShowsTheFirstLineAndFollowsThePager() {
        CellHomeActivity home = cellHome(signedIn());
        assertEquals("/3", text(home, R.id.mas_total_machineNum));
        // The line rate is the running machines over all machines: 2 running of 3 gives 2/3, shown
        // as 66.7%.
        assertEquals("66.7%", text(home, R.id.mas_lineRate));
        waitUntil(() -> "CNC-1".equals(text(home, R.id.mas_machineName)) && "90.0%".equals(text(home, R.id.mas_todayMachineTaskInspection_LinePercentPass)));
        // The early-warning task count and the work hours both read 8, so the test only checks
        // both fields for that value.
        assertEquals("8", text(home, R.id.mas_capacityEarlyWarning_TotalTaskNum));
        assertEquals("8", text(home, R.id.mas_capacityEarlyWarning_TotalTaskWorkHours));    // 480 min
        // The alarm bar chart's first data set holds one entry per bar, and this cell has two.
        assertEquals(2, entries((BarChart) home.findViewById(R.id.mas_todayMachineAlarm_barChart), 0).size());

        ((ViewPager) home.findViewById(R.id.mas_viewpage)).setCurrentItem(1);
        // Page 1 of the pager is the second cell, so the dashboard reloads with that cell's name
        // and its machine total of 2.
        waitUntil(() -> "2号自动化单元".equals(text(home, R.id.mas_line_name)) && "/2".equals(text(home, R.id.mas_total_machineNum)));
        waitUntil(() -> "EDM-1".equals(text(home, R.id.mas_machineName)));
        // The active-rate request made for the second page carries that cell's id.
        assertEquals("2", str(server.lastParams("mas/v1/lineActiveRate").get("cellId")));
        // the cell home's own grid opens the cell jobs
        assertTrue(openFrom(home, home, 7001) instanceof CellMachineStatusActivity);
    }

    @Test
    public void cellMachineStatusListsMachinesALinePicksThemAndOneOpensItsWeek() {
        CellMachineStatusActivity status = openFromWorkTab(signedIn(), 7001);
        RecyclerView list = status.findViewById(R.id.baseContraction_xrv);
        assertEquals("80%", text(rowWith(list, "EDM-1"), R.id.item_MachineStatus_rate));
        // All three seeded machines are listed before any filter is applied.
        assertEquals(3, list.getAdapter().getItemCount());

        rowWith(list, "CNC-1").findViewById(R.id.item_root).performClick();
        // Clicking a row's root starts the detail screen, which next() returns.
        MachineStatusDetailActivity detail = next(status);
        waitUntil(() -> "CNC-1".equals(text(detail, R.id.masMSD_machineName)));
        LineChart week = detail.findViewById(R.id.masMSD_rate_lineChart);
        // The rate line chart is ready once its first data set has seven points, a full week.
        waitUntil(() -> entries(week, 0).size() == 7);
        // The week's warning counts are requested for CNC-1's machine id.
        assertEquals("201", str(server.lastParams("mas/v1/machineWeekWarnCount").get("machineId")));
        waitUntil(() -> "1".equals(text(detail, R.id.masMSD_AlarmNum)));           // this week's alarm; the other is of 10 days ago
        // The status pie chart has two slices for this machine.
        waitUntil(() -> entries((PieChart) detail.findViewById(R.id.masMSD_machineStatus_pieChart), 0).size() == 2);

        status.findViewById(R.id.baseContraction_lable1).performClick();     // line
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        pickOption(2);                                                     // all, cell 1, cell 2
        // After cell 2 is picked only its single machine remains, and the request sends that
        // cell's id.
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("2", str(server.lastParams("mas/v1/machineStatus").get("cellIds")));
        // The line label then shows the picked cell's name.
        assertEquals("2号自动化单元", text(status, R.id.baseContraction_lable1_Tv));
    }

    @Test
    public void aLineChosenAfterConfirmingNoMachineReloadsTheList() {
        CellMachineStatusActivity status = openFromWorkTab(signedIn(), 7001);
        RecyclerView list = status.findViewById(R.id.baseContraction_xrv);
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        // Opens the machine picker while no machine is chosen.
        status.findViewById(R.id.baseContraction_lable2).performClick();   // machines, none picked
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.showGrid_confirm) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.showGrid_confirm).performClick();
        // Confirming the empty picker still sends a status request that carries a machineIds
        // parameter.
        waitUntil(() -> server.lastParams("mas/v1/machineStatus").containsKey("machineIds"));
        status.findViewById(R.id.baseContraction_lable1).performClick();   // line
        // The line picker has no confirm button, so this waits until it is the latest dialog
        // rather than the machine picker that was just closed.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.showGrid_confirm) == null);
        pickOption(2);                                                     // cell 2: its one machine
        // The line choice made after that confirm still reloads the list, leaving cell 2's single
        // machine.
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("2", str(server.lastParams("mas/v1/machineStatus").get("cellIds")));
    }

    @Test
    public void aStatusPickedInTheStatusDialogNarrowsTheList() {
        CellMachineStatusActivity status = openFromWorkTab(signedIn(), 7001);
        RecyclerView list = status.findViewById(R.id.baseContraction_xrv);
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        status.findViewById(R.id.baseContraction_lable3).performClick();   // status
        // Waits for the status dialog's grid before selecting an option in it.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.showGrid__rcv) != null);
        // Selects the 报警 option; the request below shows it is sent as status 2.
        rowWith(ShadowDialog.getLatestDialog().findViewById(R.id.showGrid__rcv), "报警").findViewById(R.id.item_dialog_grid_root).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.showGrid_confirm).performClick();
        // Only one of the three machines has that status.
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("2", str(server.lastParams("mas/v1/machineStatus").get("status")));
    }

    @Test
    public void processingHistoryOpensARecordWithItsToolingCount() {
        CellProcessHisActivity his = openFromWorkTab(signedIn(), 7002);
        RecyclerView list = his.findViewById(R.id.baseContraction_xrv);
        // JOB-2's hours are shown with one decimal and an h suffix.
        assertEquals("1.5 h", text(rowWith(list, "JOB-2"), R.id.item_workProcess_workHours));
        rowWith(list, "JOB-1").findViewById(R.id.item_root).performClick();
        CellProcessHisDetailActivity d = next(his);
        // The detail is loaded once the tooling count reads 3.
        waitUntil(() -> "3".equals(text(d, R.id.masPHD_workRecord)));
        assertEquals("JOB-1", text(d, R.id.masPHD_taskName));
        assertEquals("CNC-1", text(d, R.id.masPHD_machineName));
        // The tooling count is requested by the job's rfid, RF1, and not by its name.
        assertEquals("RF1", str(server.lastParams("mas/v1/taskToolingCount").get("rfid")));
    }

    @Test
    public void cellAlarmsCountEachCellsMachinesAndOpenTheCellsAlarmMessages() {
        CellMachineAlarmActivity alarms = openFromWorkTab(signedIn(), 7003);
        RecyclerView list = alarms.findViewById(R.id.baseContraction_xrv);
        // Both cells must be present as rows in the alarm list.
        View cell1 = rowWith(list, "1号自动化单元");
        rowWith(list, "2号自动化单元");
        assertEquals(2, entries((BarChart) cell1.findViewById(R.id.item_masAlarm_barChart), 0).size());
        assertEquals("2", text(cell1, R.id.item_masAlarm_Num));                  // this week's; one more in the last 15 days
        alarms.findViewById(R.id.tag_mas_alarmInfoNearly15).performClick();
        // Switching to the 15-day range adds the older alarm, so cell 1 now counts 3.
        waitUntil(() -> "3".equals(text(rowWith(list, "1号自动化单元"), R.id.item_masAlarm_Num)));
        alarms.findViewById(R.id.tag_mas_alarmInfoNearlyWeek).performClick();
        // Switching back to the week range returns the count to 2.
        waitUntil(() -> "2".equals(text(rowWith(list, "1号自动化单元"), R.id.item_masAlarm_Num)));
        // Tapping the count opens that cell's alarm messages.
        rowWith(list, "1号自动化单元").findViewById(R.id.item_masAlarm_NumRoot).performClick();
        MachineAlarmInfoActivity info = next(alarms);
        RecyclerView msgs = info.findViewById(R.id.baseContraction_xrv);
        rowWith(msgs, "CNC-1");
        rowWith(msgs, "CMM-1");
        // The cell's alarms come from two machines, CNC-1 and CMM-1, one row each.
        assertEquals(2, msgs.getAdapter().getItemCount());
        // The messages are requested by the tapped cell's id.
        assertEquals("1", str(server.lastParams("mas/v1/machineAlarmInfo").get("cellId")));
    }

    /** Scrolling to the end of the cell alarm list loads its next page of cells below the first. */
    @Test
    public void cellAlarmsLoadTheirNextPageOfCells() {
        // Copies cell 1's alarm record into cells 3 to 21, which gives 21 cells in all.
        java.util.List<java.util.Map<String, Object>> kept = new java.util.ArrayList<>(server.records("masAlarmInfos"));
        for (int i = 3; i <= 21; i++) {
            java.util.Map<String, Object> r = new java.util.HashMap<>(kept.get(0));
            r.put("cellId", i);
            r.put("cellName", i + "号自动化单元");
            server.records("masAlarmInfos").add(r);
        }
        try {
            CellMachineAlarmActivity alarms = openFromWorkTab(signedIn(), 7003);
            RecyclerView list = alarms.findViewById(R.id.baseContraction_xrv);
            // The first page holds 20 of the 21 cells.
            waitUntil(() -> list.getAdapter().getItemCount() == 20);
            alarms.onLoadMore();
            // Loading more appends only the last cell, cell 21.
            waitUntil(() -> list.getAdapter().getItemCount() == 21);
            rowWith(list, "21号自动化单元");
        } finally {
            // The added copies differ from the kept records by cell id, so retainAll drops all of
            // them and keeps the seeded ones.
            server.records("masAlarmInfos").retainAll(kept);
        }
    }

    @Test
    public void firstPassYieldOpensTheFailedChecksOfACellAndTheirReport() {
        CellMachineFPYActivity fpy = openFromWorkTab(signedIn(), 7004);
        RecyclerView list = fpy.findViewById(R.id.baseContraction_xrv);
        // Cell 1's row is found by its 90.0% pass rate, and its NG count opens that cell's failed
        // checks.
        View cell1 = rowWith(list, "90.0%");
        cell1.findViewById(R.id.item_masFPY_NGNum_LL).performClick();
        MachineFPYRecordActivity records = next(fpy);
        RecyclerView checks = records.findViewById(R.id.baseContraction_xrv);
        View failed = rowWith(checks, "JOB-3");
        assertEquals(1, checks.getAdapter().getItemCount());
        // The record request is filtered to result 2 for cell 1, and it returns the single failed
        // check, JOB-3.
        assertEquals("2", str(server.lastParams("mas/v1/machineFPYRecord").get("checkResult")));
        assertEquals("1", str(server.lastParams("mas/v1/machineFPYRecord").get("cellId")));
        waitUntil(() -> "50.0%".equals(text(records, R.id.tag_masFPY_LinePercentPass)));   // the cell's checks of the week: one of two passed

        failed.findViewById(R.id.item_root).performClick();
        MachineFPYReportActivity report = next(records);
        // The report has loaded once its work record reads 2.
        waitUntil(() -> "2".equals(text(report, R.id.mas_machineFPY_workRecord)));
        assertEquals("JOB-3", text(report, R.id.mas_machineFPY_taskName));
        // The check result is shown as the app's fail string.
        assertEquals(string(R.string.ResultsFail), text(report, R.id.mas_machineFPY_checkResult));
    }

    /** A cell's failed checks are still the failed ones once a rotation has rebuilt the screen. */
    @Test
    public void aCellsFailedChecksStayFailedOnesWhenTheScreenIsRebuilt() {
        CellMachineFPYActivity fpy = openFromWorkTab(signedIn(), 7004);
        rowWith(fpy.findViewById(R.id.baseContraction_xrv), "90.0%").findViewById(R.id.item_masFPY_NGNum_LL).performClick();
        // A one-element array lets the lambda below keep the first started intent, because a
        // captured local must be effectively final.
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(fpy).getNextStartedActivity()) != null);
        // The record screen is built from that intent instead of through next(), so the test holds
        // the controller it needs for recreate().
        ActivityController<MachineFPYRecordActivity> shown = Robolectric.buildActivity(MachineFPYRecordActivity.class, started[0]).setup();
        // recreate() rebuilds the activity the way a configuration change does, and the rebuilt
        // screen must reload only the failed checks.
        shown.recreate();
        RecyclerView checks = shown.get().findViewById(R.id.baseContraction_xrv);
        waitUntil(() -> checks.getAdapter().getItemCount() == 1);
        rowWith(checks, "JOB-3");
        assertEquals("2", str(server.lastParams("mas/v1/machineFPYRecord").get("checkResult")));
    }

    /** Scrolling to the end of the first-pass yield list loads its next page of cells below the first. */
    @Test
    public void firstPassYieldLoadsItsNextPageOfCells() {
        java.util.List<java.util.Map<String, Object>> kept = new java.util.ArrayList<>(server.records("masLineFPY"));
        for (int i = 3; i <= 21; i++) {
            // Copies the second seeded record; cellId is stored as a string here.
            java.util.Map<String, Object> r = new java.util.HashMap<>(kept.get(1));
            r.put("cellId", String.valueOf(i));
            r.put("cellName", i + "号自动化单元");
            server.records("masLineFPY").add(r);
        }
        try {
            CellMachineFPYActivity fpy = openFromWorkTab(signedIn(), 7004);
            RecyclerView list = fpy.findViewById(R.id.baseContraction_xrv);
            waitUntil(() -> list.getAdapter().getItemCount() == 21);            // 20 cells and the CMM card
            fpy.onLoadMore();
            // Loading more adds only the last cell, giving 21 cells plus the CMM card.
            waitUntil(() -> list.getAdapter().getItemCount() == 22);
            // The cell's row title is the cell name followed by the statistics label.
            rowWith(list, "21号自动化单元" + string(R.string.machineFpyStatistics));
        } finally {
            // The added copies have new cell ids, so retainAll removes them all.
            server.records("masLineFPY").retainAll(kept);
        }
    }

    @Test
    public void lineNoticesListTheLinesAndEachMessageTypesSettings() {
        CellHomeActivity home = cellHome(signedIn());
        // The title's right icon opens a menu, and its look-machine entry opens the notices
        // screen.
        home.findViewById(R.id.iv_title_right_search).performClick();
        tapMenu(string(R.string.menu_lookMachine));
        CellNoticeActivity notices = next(home);
        RecyclerView rlv = notices.findViewById(R.id.masLookMachine_NoticeInfoRlv);
        // By default the notices are grouped by message type.
        rowWith(rlv, "预计停机通知");                                          // all lines alike, by message type
        // The line switch toggles to a per-line listing; the second click toggles back so the
        // message-type row can be picked.
        notices.findViewById(R.id.masLookMachine_LineOFF).performClick();   // per line
        rowWith(rlv, "1号产线");
        notices.findViewById(R.id.masLookMachine_LineOFF).performClick();
        rowWith(rlv, "预计停机通知").findViewById(R.id.item_root).performClick();
        CellNoticeSetActivity set = next(notices);
        // Waits for the loaded send time, shown as <2 for the seeded two hours.
        waitUntil(() -> text(set, R.id.masNoticeSet_sendTimeTrigger).startsWith("<2"));
        SeekBar time = set.findViewById(R.id.masNoticeSet_sendTimeSkb);
        assertEquals(4, time.getProgress());                               // 2 h in steps of 0.5 h
        // The time bar stays enabled while notices are allowed.
        assertTrue(time.isEnabled());
        CheckBox allow = set.findViewById(R.id.masNoticeSet_Allowance);
        allow.performClick();                                              // notices off: the time can't be set
        assertFalse(time.isEnabled());
    }
}
