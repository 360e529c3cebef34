/*
 * Exercises the equipment dashboard and the spot-check screens: spot item entry, daily inspection
 * of a bound machine, confirmation of records, and the inspection report with its charts. Tests
 * open screens from the dashboard or the work tab and act on their views. They then check the test
 * server's stored records or the parameters of its last request for a path. Some tests seed extra
 * records into the server's lists; the dashboard and confirmation-attachment tests take theirs out
 * again. View state with no getter, such as a bar's progress or a chart's data, is read through
 * Robolectric's ReflectionHelpers.
 */
package com.renvibex.moldyun.main.ems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.MainActivity;
import android.view.View;
import android.widget.RadioButton;

import com.renvibex.moldyun.main.ems.ui.DailySpotListActivity;
import com.renvibex.moldyun.main.ems.ui.EMSHomeActivity;
import com.renvibex.moldyun.main.ems.ui.MachineSpotDetailsActivity;
import com.renvibex.moldyun.main.ems.ui.MachineSpotInspectionReportActivity;
import com.renvibex.moldyun.main.ems.ui.MachineSpotRecordActivity;
import com.renvibex.moldyun.main.ems.ui.MaintenancePlanActivity;
import com.renvibex.moldyun.main.ems.ui.MachineSpotRecordConfirmActivity;
import com.renvibex.moldyun.main.ems.ui.MachineSpotReportDetailActivity;
import com.renvibex.moldyun.main.ems.ui.MachineSpotReportListActivity;
import com.renvibex.moldyun.main.ems.ui.SpotRecordConfirmDetailsActivity;
import com.renvibex.moldyun.main.ems.ui.SpotEntryActivity;
import com.renvibex.moldyun.main.ems.ui.SpotEntryDetailsActivity;
import com.renvibex.moldyun.main.ems.ui.SpotEntryEditActivity;
import com.renvibex.moldyun.view.customview.TextViewItem;

import com.github.mikephil.charting.charts.LineChart;
import com.renvibex.moldyun.view.LinearTrow.LinearTrowChart;
import com.renvibex.moldyun.view.LinearTrow.LinearTrowData;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/** EMS dashboard and the spot-check jobs: items, daily inspection, confirmation, report. */
public class EmsSpotTest extends EmsTestSupport {

    /**
     * Checks the dashboard's totals, section bars and function grid, then adds machines to see the
     * bars reorder and rescale.
     */
    @Test
    public void theDashboardShowsTheMachineTotalsAndSections() {
        MainActivity main = signedIn();
        EMSHomeActivity home = emsHome(main);
        // Waiting on the machine total first lets the type count and section bars be read after
        // the dashboard data has arrived.
        waitUntil(() -> "2".equals(text(home, R.id.ems_home_machine_num)));            // counted from the machines, their types and sections
        assertEquals("2", text(home, R.id.ems_home_machineType_num));
        assertEquals("机台总数：", labelBeside(home.findViewById(R.id.ems_home_machine_num)));
        assertEquals("机台类型数：", labelBeside(home.findViewById(R.id.ems_home_machineType_num)));
        assertEquals("工段数：", labelBeside(home.findViewById(R.id.ems_home_machineSection_num)));
        RecyclerView rv = home.findViewById(R.id.ems_home_rv);
        assertEquals("注塑车间", text(row(rv, 0), R.id.item_ems_home_section));
        // With two machines in two sections, each bar reads 50%. Dropping ".0" lets the check hold
        // whether the percent is written "50%" or "50.0%".
        assertEquals("50%", text(row(rv, 1), R.id.item_ems_home_percent).replace(".0", ""));
        RecyclerView grid = home.findViewById(R.id.ems_function_tlv);
        // The function grid is expected to hold 14 entries, and tapping the maintenance plan entry
        // opens that screen.
        assertEquals(14, grid.getAdapter().getItemCount());
        rowWith(grid, R.id.function_text, "保养计划").findViewById(R.id.function).performClick();
        assertTrue(next(home) instanceof MaintenancePlanActivity);
        // The same function code opened from the work tab is expected to give the spot item list.
        assertTrue(openFromWorkTab(main, 14001) instanceof SpotEntryActivity);
        // two machines of a third section: it comes first, its bar full, each bar within its row in proportion
        for (int id : new int[]{103, 104}) server.records("machines").add(new java.util.HashMap<>(Map.of("machineId", id, "machineName", id + "号装配机", "sectionId", 3, "sectionName", "装配车间")));
        EMSHomeActivity again = emsHome(main);
        waitUntil(() -> "4".equals(text(again, R.id.ems_home_machine_num)));
        RecyclerView bars = again.findViewById(R.id.ems_home_rv);
        // Sections are ordered largest first: the new one with two machines ahead of the two
        // seeded ones with one each.
        assertEquals(List.of("装配车间", "注塑车间", "加工车间"), column(bars, R.id.item_ems_home_section));
        // Worked example: 2 of 4 machines is 50.0%, and 1 of 4 is 25.0%.
        assertEquals(List.of("50.0%", "25.0%", "25.0%"), column(bars, R.id.item_ems_home_percent));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));   // the bars' animation ends
        for (int i = 0; i < 3; i++) {
            View bar = row(bars, i).findViewById(R.id.item_ems_home_machineBar);
            // Progress divided by the bar's width gives 1 for the largest section and 0.5 for the
            // others, since 25% is half of the largest share of 50%.
            assertEquals(i == 0 ? 1 : 0.5, (float) ReflectionHelpers.getField(bar, "progress") / bar.getWidth(), 0.01);
        }
        // The two added machines are removed, leaving the machine list as it was seeded.
        server.records("machines").removeIf(m -> "装配车间".equals(m.get("sectionName")));
    }

    /**
     * Fills every field of a new spot item, saves it, and checks the ids stored for the picked
     * section and type.
     */
    @Test
    public void aNewSpotItemIsSavedAndListed() {
        SpotEntryActivity list = openEms(14001);
        RecyclerView rv = list.findViewById(R.id.baseContraction_xrv);
        // Finding a seeded row first has the list loaded before the add button is pressed.
        rowWith(rv, R.id.item_ems_SpotEntry_SpotPart, "液压油位");
        list.findViewById(R.id.baseContraction_fbImg).performClick();
        SpotEntryEditActivity edit = next(list);
        ((TextViewItem) edit.findViewById(R.id.ems_SpotEntryEdit_section)).findViewById(R.id.tvItem_value_root).performClick();
        pickSide(edit, "注塑车间");
        ((TextViewItem) edit.findViewById(R.id.ems_SpotEntryEdit_machineType)).findViewById(R.id.tvItem_value_root).performClick();
        pickSide(edit, "注塑机");
        ((TextViewItem) edit.findViewById(R.id.ems_SpotEntryEdit_serialNum)).setTextEd("3");
        ((TextViewItem) edit.findViewById(R.id.ems_SpotEntryEdit_position)).setTextEd("安全门");
        ((TextViewItem) edit.findViewById(R.id.ems_SpotEntryEdit_cycle)).setTextEd("1");
        ((EditText) edit.findViewById(R.id.ems_SpotEntryEdit_SpotContent)).setText("开关灵活");
        ((EditText) edit.findViewById(R.id.ems_SpotEntryEdit_SpotConditions)).setText("停机");
        ((EditText) edit.findViewById(R.id.ems_SpotEntryEdit_SpotMethod)).setText("手动");
        ((EditText) edit.findViewById(R.id.ems_SpotEntryEdit_benchmark)).setText("无卡滞");
        edit.findViewById(R.id.ems_SpotEntryEdit_confirm).performClick();
        waitUntil(edit::isFinishing);
        Map<String, Object> saved = record("spotItems", "spotPositon", "安全门");
        assertNotNull(saved);
        // Picking the section and machine type by name is expected to store their ids, "1" and
        // "11", rather than the names.
        assertEquals("1", str(saved.get("sectionId")));
        assertEquals("11", str(saved.get("machineTypeId")));
    }

    /**
     * Records today's spot items for a bound machine from the work tab, then checks the reloaded
     * row and its details.
     */
    @Test
    public void todaysSpotItemsOfTheBoundMachineAreRecorded() {
        MachineSpotRecordActivity list = openFromWorkTab(signedIn(), 14002);
        bindMachine(list, list.findViewById(R.id.tag_ems_machineSR_currMachine).findViewById(R.id.tvItem_value_root), "1号注塑机");
        RecyclerView rv = list.findViewById(R.id.baseContraction_xrv);
        rowWith(rv, R.id.item_ems_MachineSpotRecord_SpotPart, "液压油位");
        // The add button opens the daily list for the machine bound above.
        list.findViewById(R.id.baseContraction_fbImg).performClick();
        DailySpotListActivity daily = next(list);
        RecyclerView items = daily.findViewById(R.id.ems_machineDsL_rlv);
        View item = row(items, 0);
        assertEquals(1, items.getAdapter().getItemCount());                          // today's only, not the machine's older ones
        assertEquals("液压油位", text(item, R.id.item_ems_dsl_SpotPosition));
        ((RadioButton) item.findViewById(R.id.item_ems_dsl_spotResult_normal)).performClick();
        ((EditText) item.findViewById(R.id.item_ems_dsl_SpotReadingEd)).setText("刻度中线");
        daily.findViewById(R.id.ems_confirm).performClick();
        waitUntil(daily::isFinishing);
        Map<String, Object> rec = record("spotRecords", "emsSpotRecordId", 1001);
        // A normal result is stored as "10", with the reading kept as typed.
        assertEquals("10", str(rec.get("spotResult")));
        assertEquals("刻度中线", rec.get("spotReading"));
        returnResult(list, daily);
        // Returning to the list reloads it with the bound machine's id, 101, in the query.
        waitUntil(() -> "101".equals(str(server.lastParams("ems/spot/record/v1/getSpotRecordVoListByPage").get("machineId"))));
        // Today is formatted yyyy-MM-dd, the form in which the row shows its plan date and the
        // details begin their spot time.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());   // reloaded with its inspector and time
        waitUntil(() -> "管理员".equals(text(rowWith(rv, R.id.item_ems_MachineSpotRecord_planDate, today), R.id.item_ems_MachineSpotRecord_SpotUser)));
        rowWith(rv, R.id.item_ems_MachineSpotRecord_planDate, today).findViewById(R.id.item_ems_MachineSpotRecord_root).performClick();
        MachineSpotDetailsActivity details = next(list);
        assertTrue(text(details, R.id.ems_msd_SpotTime).startsWith(today));
    }

    /**
     * Opens a spot record awaiting confirmation and confirms it as passed.
     */
    @Test
    public void aSpotRecordIsConfirmedAsQualified() {
        MachineSpotRecordConfirmActivity list = openEms(14003);
        RecyclerView rv = list.findViewById(R.id.baseContraction_xrv);
        View r = rowWith(rv, R.id.item_ems_MSRC_SpotPosition, "喷嘴温度");
        assertEquals("1号注塑机", text(r, R.id.item_ems_MSRC_machineName));
        r.findViewById(R.id.item_ems_MSRC_root).performClick();
        SpotRecordConfirmDetailsActivity details = next(list);
        // The seeded reading shows in the details unchanged, and a pass is stored as
        // spotConfirmResult "10".
        assertEquals("230℃", text(details, R.id.ems_SRCD_SpotReading));
        ((RadioButton) details.findViewById(R.id.ems_SRCD_affirmResult_pass)).performClick();
        details.findViewById(R.id.ems_confirm).performClick();
        waitUntil(details::isFinishing);
        assertEquals("10", str(record("spotRecords", "emsSpotRecordId", 1002).get("spotConfirmResult")));
    }

    /**
     * Reads the report's statistics table, today's progress chart and the weekly trend, then
     * follows the report list to one record's details.
     */
    @Test
    public void theSpotReportShowsTheStatisticsAndListsTheRecords() {
        MachineSpotInspectionReportActivity report = openEms(14004);
        RecyclerView stats = report.findViewById(R.id.ems_MSIR_spotCheckDataStatistics_mrlv);
        assertEquals("2", text(row(stats, 1), R.id.item_ems_msir_scds_haveSpotNumber));   // yesterday's two; today's first
        LinearTrowChart today = report.findViewById(R.id.ems_MSIR_spotProgress_LTchart);   // today's one record to spot
        waitUntil(() -> ((LinearTrowData) ReflectionHelpers.getField(today, "trowData")).getChartDatas() != null);   // the view starts with empty data
        // Only the chart's first point is checked, and with a delta of 0 it must equal 1 exactly.
        assertEquals(1f, ((LinearTrowData) ReflectionHelpers.getField(today, "trowData")).getChartDatas().get(0).getValue(), 0);
        LineChart trend = report.findViewById(R.id.ems_MSIR_spotQualifiedTrend_Lc);
        assertEquals(7, trend.getData().getDataSetByIndex(0).getEntryCount());          // each day of the week, yesterday's qualified one
        // Of the seven points, index 5 is the one before the last, and at least one qualified
        // record must be counted there.
        assertTrue(trend.getData().getDataSetByIndex(0).getEntryForIndex(5).getY() >= 1);
        // The report list button leads on to the records, and opening one shows its machine.
        report.findViewById(R.id.ems_MSIR_reportList).performClick();
        MachineSpotReportListActivity list = next(report);
        RecyclerView rv = list.findViewById(R.id.baseContraction_xrv);
        View r = rowWith(rv, R.id.item_ems_MSRL_SpotPosition, "主轴温度");
        r.findViewById(R.id.item_ems_MSRL_root).performClick();
        MachineSpotReportDetailActivity detail = next(list);
        assertEquals("2号加工中心", text(detail, R.id.ems_MSRD_machineName));
    }

    /**
     * Shows the spot item form refusing missing fields one by one and capping its numeric fields
     * as they are typed.
     */
    @Test
    public void theSpotItemFormRefusesMissingFieldsAndKeepsItsNumbersInRange() {
        SpotEntryActivity list = openEms(14001);
        list.findViewById(R.id.baseContraction_fbImg).performClick();
        SpotEntryEditActivity edit = next(list);
        // An empty form is refused for the section first. After section and type are picked, it is
        // refused for the spot number, then for the position.
        edit.findViewById(R.id.ems_SpotEntryEdit_confirm).performClick();
        expectToast(string(R.string.ems_NoEmptyHint_section));
        tap(edit.findViewById(R.id.ems_SpotEntryEdit_section));
        pickSide(edit, "加工车间");
        tap(edit.findViewById(R.id.ems_SpotEntryEdit_machineType));
        pickSide(edit, "加工中心");
        edit.findViewById(R.id.ems_SpotEntryEdit_confirm).performClick();
        expectToast(string(R.string.ems_NoEmptyHint_spotNo));
        TextViewItem serial = edit.findViewById(R.id.ems_SpotEntryEdit_serialNum);
        // Numbers above their limits are cut down as typed: a serial of 25 becomes 20, and a cycle
        // of 365 becomes 180.
        serial.setTextEd("25");
        assertEquals("20", serial.getEdText());
        TextViewItem cycle = edit.findViewById(R.id.ems_SpotEntryEdit_cycle);
        cycle.setTextEd("365");
        assertEquals("180", cycle.getEdText());
        edit.findViewById(R.id.ems_SpotEntryEdit_confirm).performClick();
        expectToast(string(R.string.ems_NoEmptyHint_spotPositon));
        // Every confirm was refused, so no add request has been sent.
        assertNull(server.lastParams("ems/spotItem/v1/addEmsSpotItem"));
    }

    /**
     * Filters spot items by section, edits one in place, and deletes it from the list.
     */
    @Test
    public void spotItemsAreNarrowedBySectionEditedInPlaceAndDeleted() {
        // Item 50 is seeded in the second section, so filtering by that section returns two rows.
        server.records("spotItems").add(new java.util.HashMap<>(Map.of("emsSpotItemId", 50, "spotNo", "5", "spotPositon", "拉杆", "spotPeriod", "30",
                "sectionId", 2, "sectionName", "加工车间", "machineTypeId", 12, "machineType", "加工中心")));
        SpotEntryActivity list = openEms(14001);
        RecyclerView rv = list.findViewById(R.id.baseContraction_xrv);
        list.findViewById(R.id.baseContraction_lable1).performClick();
        pickSide(list, "加工车间");
        // Picking the section by name sends its id, "2", and the filter label then shows the
        // chosen name.
        waitUntil(() -> "2".equals(str(server.lastParams("ems/spotItem/v1/getRepairRequestList").get("sectionId"))));
        waitUntil(() -> column(rv, R.id.item_ems_SpotEntry_section).equals(List.of("加工车间", "加工车间")));
        assertEquals("加工车间", text(list, R.id.baseContraction_lable1_Tv));
        View r = rowWith(rv, R.id.item_ems_SpotEntry_SpotPart, "拉杆");
        // The edit button opens the form already filled with the item's fields, and confirming
        // sends a modify request carrying id 50 rather than an add.
        r.findViewById(R.id.item_ems_SpotEntry_edit).performClick();
        SpotEntryEditActivity edit = next(list);
        TextViewItem position = edit.findViewById(R.id.ems_SpotEntryEdit_position);
        assertEquals("拉杆", position.getEdText());
        position.setTextEd("拉杆螺母");
        ((EditText) edit.findViewById(R.id.ems_SpotEntryEdit_SpotContent)).setText("无松动");
        ((EditText) edit.findViewById(R.id.ems_SpotEntryEdit_SpotConditions)).setText("停机");
        ((EditText) edit.findViewById(R.id.ems_SpotEntryEdit_SpotMethod)).setText("扳手");
        ((EditText) edit.findViewById(R.id.ems_SpotEntryEdit_benchmark)).setText("扭矩达标");
        edit.findViewById(R.id.ems_SpotEntryEdit_confirm).performClick();
        waitUntil(edit::isFinishing);
        assertEquals("50", str(sent("ems/spotItem/v1/modifyEmsSpotItem").get("emsSpotItemId")));
        assertEquals("拉杆螺母", record("spotItems", "emsSpotItemId", 50).get("spotPositon"));
        returnResult(list, edit);
        // Deleting removes the item from the server and the list, leaving only the section's other
        // row.
        rowWith(rv, R.id.item_ems_SpotEntry_SpotPart, "拉杆螺母").findViewById(R.id.item_ems_SpotEntry_delete).performClick();
        expectToast(string(R.string.delete_succ));
        assertNull(record("spotItems", "emsSpotItemId", 50));
        waitUntil(() -> column(rv, R.id.item_ems_SpotEntry_SpotPart).equals(List.of("主轴温度")));
    }

    /**
     * Checks that the daily inspection needs a bound machine and refuses to confirm until every
     * item is checked.
     */
    @Test
    public void theDailyInspectionNeedsABoundMachineAndEveryItemChecked() {
        MachineSpotRecordActivity list = openEms(14002);
        // Opening without a bound machine shows a hint, and the add button is refused with
        // another.
        expectToast(string(R.string.mf_hint_PlsBindMachine));
        list.findViewById(R.id.baseContraction_fbImg).performClick();
        expectToast(string(R.string.hint_ps_WorkMachine));
        bindMachine(list, list.findViewById(R.id.tag_ems_machineSR_currMachine).findViewById(R.id.tvItem_value_root), "1号注塑机");
        list.findViewById(R.id.baseContraction_fbImg).performClick();
        DailySpotListActivity daily = next(list);
        // The first row is read only so the list has loaded before confirming.
        row(daily.findViewById(R.id.ems_machineDsL_rlv), 0);
        // Confirming with an item left unchecked is refused. No update request is sent and the
        // screen stays open.
        daily.findViewById(R.id.ems_confirm).performClick();
        expectToast(string(R.string.ems_hintRecordsNotChecked));
        assertNull(server.lastParams("ems/spot/record/v1/modifyEmsSpotRecordList"));
        assertTrue(!daily.isFinishing());
    }

    /**
     * Selects one spot record and deletes it through the batch delete action.
     */
    @Test
    public void selectedSpotRecordsAreDeletedInBatch() {
        // Record 1050 is seeded for the bound machine so there is a row to pick.
        server.records("spotRecords").add(new java.util.HashMap<>(Map.of("emsSpotRecordId", 1050, "machineId", 101, "machineName", "1号注塑机",
                "spotNo", "9", "spotPositon", "报废记录", "spotResult", 10, "spotConfirmResult", 30)));
        MachineSpotRecordActivity list = openEms(14002);
        bindMachine(list, list.findViewById(R.id.tag_ems_machineSR_currMachine).findViewById(R.id.tvItem_value_root), "1号注塑机");
        RecyclerView rv = list.findViewById(R.id.baseContraction_xrv);
        // Waiting for at least three rows means the seeded record has loaded.
        waitUntil(() -> rv.getAdapter().getItemCount() >= 3);
        list.findViewById(R.id.op_emsTE_delete).performClick();
        list.findViewById(R.id.icon_iv_right2).performClick();
        // Deleting with no row chosen is refused with a prompt to select data.
        list.findViewById(R.id.op_emsTE_delete).performClick();
        expectToast(string(R.string.Hint_PleaseSelectData));
        // After the row's root is tapped, the delete request carries its id as the string "1050",
        // and the record is gone from the server.
        rowWith(rv, R.id.item_ems_MachineSpotRecord_SpotPart, "报废记录").findViewById(R.id.item_ems_MachineSpotRecord_root).performClick();
        list.findViewById(R.id.op_emsTE_delete).performClick();
        expectToast(string(R.string.delete_succ));
        assertEquals("1050", sent("ems/spot/record/v1/removeEmsSpotRecord").get("emsSpotRecordIds"));
        assertNull(record("spotRecords", "emsSpotRecordId", 1050));
    }

    /**
     * Narrows the records awaiting confirmation by section, then fails one with a typed remark.
     */
    @Test
    public void spotRecordsToConfirmAreNarrowedBySectionAndFailedWithARemark() {
        // Record 1060 is seeded in the second section, so the narrowed list contains it.
        server.records("spotRecords").add(new java.util.HashMap<>(Map.of("emsSpotRecordId", 1060, "machineId", 102, "machineName", "2号加工中心",
                "sectionId", 2, "sectionName", "加工车间", "spotNo", "3", "spotPositon", "防护罩", "spotResult", 15, "spotConfirmResult", 30)));
        MachineSpotRecordConfirmActivity list = openEms(14003);
        RecyclerView rv = list.findViewById(R.id.baseContraction_xrv);
        rowWith(rv, R.id.item_ems_MSRC_machineName, "1号注塑机");
        list.findViewById(R.id.baseContraction_lable1).performClick();
        pickSide(list, "加工车间");
        // Picking the section sends its id, "2", and the rows are then polled until each one shows
        // that section.
        waitUntil(() -> "2".equals(str(server.lastParams("ems/spot/record/v1/getSpotRecordVoListByPage").get("sectionId"))));
        waitUntil(() -> {                                                            // the narrowed list has replaced the first
            for (int i = 0; i < rv.getAdapter().getItemCount(); i++) if (!"加工车间".equals(text(row(rv, i), R.id.item_ems_MSRC_section))) return false;
            return true;
        });
        View r = rowWith(rv, R.id.item_ems_MSRC_SpotPosition, "防护罩");
        // Choosing fail and then affirm asks for a remark in a dialog. The failed confirmation is
        // stored as "20" together with that remark.
        r.findViewById(R.id.item_ems_MSRC_affirmResult_failRoot).performClick();
        r.findViewById(R.id.item_ems_MSRC_affirm).performClick();
        dialogType(0, "防护罩松动");
        dialogTap(R.id.showMiddleEdit_OPR);
        waitUntil(() -> "20".equals(str(record("spotRecords", "emsSpotRecordId", 1060).get("spotConfirmResult"))));
        assertEquals("防护罩松动", record("spotRecords", "emsSpotRecordId", 1060).get("spotConfirmRemark"));
    }

    /**
     * Saves a spot item with an attached file and checks that the stored file and the item's
     * details both refer to it.
     */
    @Test
    public void aSpotItemIsSavedWithAnAttachmentThatItsDetailsShowAgain() {
        SpotEntryActivity list = openEms(14001);
        list.findViewById(R.id.baseContraction_fbImg).performClick();
        SpotEntryEditActivity edit = next(list);
        tap(edit.findViewById(R.id.ems_SpotEntryEdit_section));
        pickSide(edit, "注塑车间");
        tap(edit.findViewById(R.id.ems_SpotEntryEdit_machineType));
        pickSide(edit, "注塑机");
        ((TextViewItem) edit.findViewById(R.id.ems_SpotEntryEdit_serialNum)).setTextEd("4");
        ((TextViewItem) edit.findViewById(R.id.ems_SpotEntryEdit_position)).setTextEd("加热圈");
        ((TextViewItem) edit.findViewById(R.id.ems_SpotEntryEdit_cycle)).setTextEd("7");
        ((EditText) edit.findViewById(R.id.ems_SpotEntryEdit_SpotContent)).setText("接线牢固");
        ((EditText) edit.findViewById(R.id.ems_SpotEntryEdit_SpotConditions)).setText("停机断电");
        ((EditText) edit.findViewById(R.id.ems_SpotEntryEdit_SpotMethod)).setText("目视");
        ((EditText) edit.findViewById(R.id.ems_SpotEntryEdit_benchmark)).setText("无烧焦");
        RecyclerView grid = edit.findViewById(R.id.ems_SpotEntryEdit_Att);
        attach(edit, grid, "加热圈.txt", "wiring photo");
        waitUntil(() -> grid.getAdapter().getItemCount() == 2);
        edit.findViewById(R.id.ems_SpotEntryEdit_confirm).performClick();
        waitUntil(edit::isFinishing);
        String id = str(record("spotItems", "spotPositon", "加热圈").get("emsSpotItemId"));
        // The attachment is stored with fileRefId set to the new item's id, which is how it is
        // found here.
        Map<String, Object> file = record("files", "fileRefId", id);
        assertEquals("4007", file.get("fileTypeCode"));
        assertEquals("加热圈.txt", file.get("fileName"));

        returnResult(list, edit);
        RecyclerView rv = list.findViewById(R.id.baseContraction_xrv);
        View added = rowWith(rv, R.id.item_ems_SpotEntry_SpotPart, "加热圈");           // with the names of its section and type
        // The section and type names are joined so one assertion checks both cells of the row.
        assertEquals("注塑车间注塑机", text(added, R.id.item_ems_SpotEntry_section) + text(added, R.id.item_ems_SpotEntry_machineType));
        added.findViewById(R.id.item_ems_SpotEntry_root).performClick();
        SpotEntryDetailsActivity details = next(list);
        assertEquals("接线牢固", text(details, R.id.ems_spotEntryDetails_spotContent));
        RecyclerView shown = details.findViewById(R.id.ems_spotEntryDetails_Att);
        // The details load their attachments after opening, and exactly the one saved file is
        // expected.
        waitUntil(() -> shown.getAdapter() != null && shown.getAdapter().getItemCount() == 1);
    }

    /**
     * Attaches a local video in the edit form and expects it to be shown in the attachment grid.
     */
    @Test
    public void aLocalVideoIsShownInTheSpotItemsAttachments() {
        SpotEntryActivity list = openEms(14001);
        list.findViewById(R.id.baseContraction_fbImg).performClick();
        SpotEntryEditActivity edit = next(list);
        RecyclerView grid = edit.findViewById(R.id.ems_SpotEntryEdit_Att);
        attach(edit, grid, "加热圈.mp4", "clip");
        waitUntil(() -> grid.getAdapter().getItemCount() == 2);
        // Row 0 of the grid must contain an image view for the video.
        assertNotNull(row(grid, 0).findViewById(R.id.item_file_img));
    }

    /**
     * Narrows a machine's records by inspector, first to one with no records and then to one with
     * a record, and opens that record's details.
     */
    @Test
    public void spotRecordsAreNarrowedBySpotUserAndOpenTheirDetails() {
        MachineSpotRecordActivity list = openEms(14002);
        bindMachine(list, list.findViewById(R.id.tag_ems_machineSR_currMachine).findViewById(R.id.tvItem_value_root), "2号加工中心");
        RecyclerView rv = list.findViewById(R.id.baseContraction_xrv);
        rowWith(rv, R.id.item_ems_MachineSpotRecord_SpotPart, "主轴温度");
        list.findViewById(R.id.tag_ems_machineSR_lable2).performClick();
        pickSide(list, "管理员");
        // An inspector with no records for this machine leaves the list empty and shows the
        // no-more-data hint.
        waitUntil(() -> list.findViewById(R.id.include_hint).getVisibility() == View.VISIBLE);
        assertEquals(string(R.string.no_more_data), text(list, R.id.include_text));
        list.findViewById(R.id.tag_ems_machineSR_lable2).performClick();
        // Picking the other inspector brings the row back and puts that name on the filter label.
        pickSide(list, "张工");
        assertEquals("张工", text(list, R.id.tag_ems_machineSR_lable2_Tv));
        rowWith(rv, R.id.item_ems_MachineSpotRecord_SpotPart, "主轴温度").findViewById(R.id.item_ems_MachineSpotRecord_root).performClick();
        MachineSpotDetailsActivity details = next(list);
        assertEquals("2号加工中心", text(details, R.id.ems_msd_machineName));
        assertEquals("主轴过热", text(details, R.id.ems_msd_AnomalyRecord));
        assertEquals("张工", text(details, R.id.ems_msd_SpotUser));
    }

    /**
     * Opens a record of the second machine and checks the spot method and benchmark shown in its
     * details.
     */
    @Test
    public void spotRecordDetailsShowTheBenchmark() {
        MachineSpotRecordActivity list = openEms(14002);
        bindMachine(list, list.findViewById(R.id.tag_ems_machineSR_currMachine).findViewById(R.id.tvItem_value_root), "2号加工中心");
        rowWith(list.findViewById(R.id.baseContraction_xrv), R.id.item_ems_MachineSpotRecord_SpotPart, "主轴温度").findViewById(R.id.item_ems_MachineSpotRecord_root).performClick();
        MachineSpotDetailsActivity details = next(list);
        assertEquals("目视", text(details, R.id.ems_msd_SpotMethod));
        assertEquals("刻度线", text(details, R.id.ems_msd_benchmark));
    }

    /**
     * Checks that the spot-cycle dialog refuses a reversed range and sends the corrected one.
     */
    @Test
    public void theSpotCycleFilterRefusesAReversedRangeAndSendsAnOrderedOne() {
        SpotEntryActivity list = openEms(14001);
        rowWith(list.findViewById(R.id.baseContraction_xrv), R.id.item_ems_SpotEntry_SpotPart, "液压油位");
        list.findViewById(R.id.baseContraction_lable3).performClick();
        // The cycle label opens a dialog whose first list row holds the start and end fields.
        View range = row(ShadowDialog.getLatestDialog().findViewById(R.id.showMiddleEdit_rlv), 0);
        ((EditText) range.findViewById(R.id.item_dialog_Edit_start)).setText("30");
        ((EditText) range.findViewById(R.id.item_dialog_Edit_end)).setText("7");
        // A start above the end is refused with a toast, and the dialog stays open for correction.
        dialogTap(R.id.showMiddleEdit_OPR);
        expectToast(string(R.string.hint_InputInOrderOfSmallLeftAndLargeRight));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ((EditText) range.findViewById(R.id.item_dialog_Edit_start)).setText("1");
        dialogTap(R.id.showMiddleEdit_OPR);
        waitUntil(() -> "1".equals(str(server.lastParams("ems/spotItem/v1/getRepairRequestList").get("spotPeriodStart"))));
        assertEquals("7", str(server.lastParams("ems/spotItem/v1/getRepairRequestList").get("spotPeriodEnd")));
        assertEquals("1 ~ 7", text(list, R.id.baseContraction_lable3_Tv));
    }

    /**
     * Checks that the spot-cycle dialog accepts a start with no end.
     */
    @Test
    public void theSpotCycleFilterTakesAStartAlone() {
        SpotEntryActivity list = openEms(14001);
        rowWith(list.findViewById(R.id.baseContraction_xrv), R.id.item_ems_SpotEntry_SpotPart, "液压油位");
        list.findViewById(R.id.baseContraction_lable3).performClick();
        dialogType(0, "7");                                                          // the start field; the end left empty
        dialogTap(R.id.showMiddleEdit_OPR);
        waitUntil(() -> "7".equals(str(server.lastParams("ems/spotItem/v1/getRepairRequestList").get("spotPeriodStart"))));
        // The empty end is sent as an empty value, and the label keeps nothing after the tilde.
        assertEquals("", str(server.lastParams("ems/spotItem/v1/getRepairRequestList").get("spotPeriodEnd")));
        assertEquals("7 ~ ", text(list, R.id.baseContraction_lable3_Tv));
    }

    /**
     * Shows that a confirmation attachment can still be previewed after the confirm right has been
     * removed.
     */
    @Test
    public void aConfirmAttachmentIsPreviewedWithoutTheConfirmRight() {
        // Record 1070 is seeded with one confirmation file to preview.
        server.records("spotRecords").add(new java.util.HashMap<>(Map.of("emsSpotRecordId", 1070, "machineId", 101, "machineName", "1号注塑机",
                "sectionId", 1, "sectionName", "注塑车间", "spotNo", "6", "spotPositon", "模板平行", "spotResult", 10, "spotConfirmResult", 30,
                "spotRecordConfirmFileList", List.of(Map.of("fileId", 9170, "fileName", "复核照片.jpg")))));
        List<Map<String, Object>> taken = new java.util.ArrayList<>();
        // Each right keyed ems.SpotConfirm.Confirm is collected first and removed afterwards, so
        // the rights list is not changed while it is being looped over.
        for (Map<String, Object> r : server.records("rights")) if ("ems.SpotConfirm.Confirm".equals(r.get("treeKey"))) taken.add(r);
        server.records("rights").removeAll(taken);
        try {
            MachineSpotRecordConfirmActivity list = openEms(14003);
            rowWith(list.findViewById(R.id.baseContraction_xrv), R.id.item_ems_MSRC_SpotPosition, "模板平行").findViewById(R.id.item_ems_MSRC_root).performClick();
            SpotRecordConfirmDetailsActivity details = next(list);
            RecyclerView att = details.findViewById(R.id.ems_SRCD_upLoadAtt);
            // Tapping the file's image opens a preview dialog, which is awaited and must show the
            // file name on its first line.
            row(att, 0).findViewById(R.id.item_file_img).performClick();
            waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(R.id.sideUp_one) != null);
            assertEquals("复核照片.jpg", ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.sideUp_one)).getText().toString());
        } finally {
            // The finally block restores the rights and drops record 1070 whatever the outcome, so
            // the server's data ends as it began.
            server.records("rights").addAll(taken);
            server.records("spotRecords").removeIf(r -> "1070".equals(str(r.get("emsSpotRecordId"))));
        }
    }

    /**
     * Checks that a reversed cycle range refused in the top panel is left out of the next list
     * request.
     */
    @Test
    public void aRefusedSpotCycleIsNotSentWithTheNextConfirmationList() {
        MachineSpotRecordConfirmActivity list = openEms(14003);
        rowWith(list.findViewById(R.id.baseContraction_xrv), R.id.item_ems_MSRC_machineName, "1号注塑机");
        // The icon opens the top filter panel, and its list items are populated by hand so their
        // edit fields can be found.
        list.findViewById(R.id.icon_iv_right2).performClick();
        android.widget.ListView panel = list.findViewById(R.id.baseContraction_topSide).findViewById(R.id.side_list);
        org.robolectric.Shadows.shadowOf(panel).populateItems();
        ((EditText) panel.findViewById(R.id.side_lvItem_Edit_start)).setText("30");
        ((EditText) panel.findViewById(R.id.side_lvItem_Edit_end)).setText("7");
        // Tapping the icon again submits the reversed range of 30 to 7, which is refused.
        list.findViewById(R.id.icon_iv_right2).performClick();
        expectToast(string(R.string.hint_InputInOrderOfSmallLeftAndLargeRight));
        list.findViewById(R.id.baseContraction_lable1).performClick();
        pickSide(list, "加工车间");
        String path = "ems/spot/record/v1/getSpotRecordVoListByPage";
        // A later section filter sends its id, "2", while both cycle bounds stay empty.
        waitUntil(() -> "2".equals(str(server.lastParams(path).get("sectionId"))));
        assertEquals("", str(server.lastParams(path).get("spotPeriodStart")));   // the refused 30~7 is not applied
        assertEquals("", str(server.lastParams(path).get("spotPeriodEnd")));
    }

    /**
     * Checks that a cycle typed from its decimal point is raised to the lowest value the field
     * accepts.
     */
    @Test
    public void aSpotCycleTypedFromItsDecimalPointIsRaisedToTheMinimum() {
        MachineSpotRecordConfirmActivity list = openEms(14003);
        rowWith(list.findViewById(R.id.baseContraction_xrv), R.id.item_ems_MSRC_machineName, "1号注塑机");
        list.findViewById(R.id.icon_iv_right2).performClick();
        android.widget.ListView panel = list.findViewById(R.id.baseContraction_topSide).findViewById(R.id.side_list);
        org.robolectric.Shadows.shadowOf(panel).populateItems();
        EditText start = panel.findViewById(R.id.side_lvItem_Edit_start);
        start.setText(".");                                                          // the first key of ".5"
        start.setText(".5");
        // The start field turns ".5" into 1, the lowest cycle it accepts.
        assertEquals("1", start.getText().toString());
    }

    /**
     * Switches the spot statistics from a week to a month and checks the request dates and the
     * extra row.
     */
    @Test
    public void theSpotStatisticsSwitchFromAWeekToAMonth() {
        MachineSpotInspectionReportActivity report = openEms(14004);
        String path = "ems/spot/record/v1/spotRecordStatList";
        // The request sent on opening gives the week's start date, and its end date is today.
        String weekStart = str(sent(path).get("startDate"));
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        assertEquals(today, str(server.lastParams(path).get("endDate")));
        RecyclerView stats = report.findViewById(R.id.ems_MSIR_spotCheckDataStatistics_mrlv);
        waitUntil(() -> stats.getAdapter().getItemCount() == 2);                     // the record of 20 days ago only in the month
        ((RadioButton) report.findViewById(R.id.ems_MSIR_spotCheckDataStatistics_rb_aMonth)).performClick();
        // The month view adds the row for the older record, and its qualified count is 1.
        waitUntil(() -> stats.getAdapter().getItemCount() == 3);
        assertEquals("1", text(row(stats, 2), R.id.item_ems_msir_scds_qualifiedNum));
        waitUntil(() -> !weekStart.equals(str(server.lastParams(path).get("startDate"))));
        // Dates in yyyy-MM-dd order correctly as strings, so the month's earlier start sorts
        // before the week's.
        assertTrue(str(server.lastParams(path).get("startDate")).compareTo(weekStart) < 0);
        assertEquals(today, str(server.lastParams(path).get("endDate")));
    }
}
