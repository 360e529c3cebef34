/*
 * Walks the EMS maintenance screens: maintenance items, yearly plans per machine, maintenance
 * records of a bound machine and the maintenance report. Each test opens a list from the EMS home
 * by a numeric entry and drives its filters, forms and pickers through the shared support helpers.
 * It then checks the last request parameters the server received for an endpoint, the stored
 * record, and the list or detail text. Those texts are read after returnResult hands the child
 * screen's result back. The record screens first bind a machine through bindMachine, and their
 * rows are then read for that machine. The plan tests derive next year from the calendar, so the
 * same steps hold in any year.
 */
package com.renvibex.moldyun.main.ems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.ems.ui.AddSparesPartActivity;
import com.renvibex.moldyun.main.ems.ui.EMSHomeActivity;
import com.renvibex.moldyun.main.ems.ui.MaintenanceItemActivity;
import com.renvibex.moldyun.main.ems.ui.MaintenanceItemDetailsActivity;
import com.renvibex.moldyun.main.ems.ui.MaintenanceItemEditActivity;
import com.renvibex.moldyun.main.ems.ui.MaintenanceRecordDetailsActivity;
import com.renvibex.moldyun.main.ems.ui.MaintenancePlanActivity;
import com.renvibex.moldyun.main.ems.ui.MaintenancePlanDetailActivity;
import com.renvibex.moldyun.main.ems.ui.MaintenancePlanSetActivity;
import com.renvibex.moldyun.main.ems.ui.MaintenanceRecordActivity;
import com.renvibex.moldyun.main.ems.ui.MaintenanceRecordEditActivity;
import com.renvibex.moldyun.main.ems.ui.MaintenanceReportDetailsActivity;
import com.renvibex.moldyun.main.ems.ui.MaintenanceReportListActivity;
import com.renvibex.moldyun.view.customview.TextViewItem;

import org.junit.Test;

import java.util.Calendar;
import java.util.Map;

/** EMS maintenance jobs: items, plans, records of the bound machine, report. */
public class EmsMaintenanceTest extends EmsTestSupport {

    @Test
    public void aNewMaintenanceItemIsSaved() {
        MaintenanceItemActivity list = openEms(14005);
        RecyclerView rv = list.findViewById(R.id.baseContraction_xrv);
        // The first row before adding is 润滑系统, so the new item is later found by its own position
        // text.
        assertEquals("润滑系统", text(row(rv, 0), R.id.item_ems_MaintenanceItem_maintenancePosition));
        list.findViewById(R.id.baseContraction_fbImg).performClick();
        MaintenanceItemEditActivity edit = next(list);
        // The maintenance type 季保养 comes from an option list, and the machine type 注塑机 comes from
        // a side list.
        tap(edit.findViewById(R.id.ems_MaintenanceItem_maintenanceType));
        pickOption("季保养");
        tap(edit.findViewById(R.id.ems_MaintenanceItem_machineType));
        pickSide(edit, "注塑机");
        ((TextViewItem) edit.findViewById(R.id.ems_MaintenanceItem_serialNum)).setTextEd("3");
        ((TextViewItem) edit.findViewById(R.id.ems_MaintenanceItem_position)).setTextEd("冷却水路");
        ((RadioButton) edit.findViewById(R.id.ems_MaintenanceItem_Mechanic)).performClick();
        ((EditText) edit.findViewById(R.id.ems_MaintenanceItem_maintenanceContent)).setText("清洗过滤器");
        ((EditText) edit.findViewById(R.id.ems_MaintenanceItem_maintenanceConditions)).setText("停机");
        ((EditText) edit.findViewById(R.id.ems_MaintenanceItem_maintenanceMethod)).setText("拆洗");
        ((EditText) edit.findViewById(R.id.ems_MaintenanceItem_benchmark)).setText("水流通畅");
        edit.findViewById(R.id.ems_MaintenanceItem_confirm).performClick();
        waitUntil(edit::isFinishing);
        // Finds the new item by position under the record key maintainPositon. The asserted codes
        // are maintain type "3" for 季保养, machine type id "11" for 注塑机 and maintain user "20" for
        // the mechanic radio.
        Map<String, Object> saved = record("maintainItems", "maintainPositon", "冷却水路");
        assertNotNull(saved);
        assertEquals("3", str(saved.get("maintainType")));
        assertEquals("11", str(saved.get("machineTypeId")));
        assertEquals("20", str(saved.get("maintainUser")));
        returnResult(list, edit);
        // After the result is handed back, the new row shows the machine type by name.
        assertEquals("注塑机", text(rowWith(rv, R.id.item_ems_MaintenanceItem_maintenancePosition, "冷却水路"), R.id.item_ems_MaintenanceItem_machineType));
    }

    @Test
    public void aMonthOfNextYearsPlanIsSetForAMachine() {
        MaintenancePlanActivity list = openEms(14006);
        // The current calendar year plus one: with current year Y, the list is filtered to Y + 1.
        String nextYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 1);
        list.findViewById(R.id.baseContraction_lable1).performClick();
        pickSide(list, nextYear);
        RecyclerView rv = list.findViewById(R.id.baseContraction_xrv);
        // Waits until the plan list request carries that year, so the rows read below belong to
        // it.
        waitUntil(() -> nextYear.equals(str(server.lastParams("ems/maintain/plan/v1/getMaintainPlanList").get("year"))));
        View r = row(rv, 0);
        assertEquals("1号注塑机", text(r, R.id.item_ems_MaintenancePlan_machineName));
        r.findViewById(R.id.item_ems_MaintenancePlan_root).performClick();
        MaintenancePlanDetailActivity detail = next(list);
        assertEquals(nextYear, text(detail, R.id.ems_MPD_year));
        RecyclerView months = detail.findViewById(R.id.ems_MPD_monthPlan);
        // Month rows are zero-based: row 2 is the third month, which is why the saved month is
        // "3".
        row(months, 2).findViewById(R.id.item_ems_MPD_root).performClick();
        MaintenancePlanSetActivity set = next(detail);
        ((CheckBox) set.findViewById(R.id.ems_maintenancePlanSet_PerMonth)).performClick();
        // With per-month ticked, the flags are saved as one comma-joined string,
        // maintainMonth,monthLoop.
        set.findViewById(R.id.ems_maintenancePlanSet_confirm).performClick();
        waitUntil(set::isFinishing);
        Map<String, Object> plan = server.lastParams("ems/maintain/plan/v1/addMaintainPlanList");
        // machineIds holds only the opened machine 101, as text.
        assertEquals("101", plan.get("machineIds"));
        assertEquals(nextYear, plan.get("year"));
        assertEquals("3", plan.get("month"));
        assertEquals("maintainMonth,monthLoop", plan.get("monthMaintain"));
        returnResult(detail, set);                                                   // the card shows the month's plan
        // Waits for row 2's description to become the per-month label.
        waitUntil(() -> string(R.string.ems_maintainPerMonth).equals(text(row(months, 2), R.id.item_ems_MPD_describe)));
    }

    @Test
    public void anOpenMaintenanceRecordOfTheBoundMachineIsHandled() {
        MaintenanceRecordActivity list = openEms(14007);
        // Binds 1号注塑机 through the current-machine field's value view before any row is read.
        bindMachine(list, list.findViewById(R.id.tag_ems_machineMR_currMachine).findViewById(R.id.tvItem_value_root), "1号注塑机");
        RecyclerView rv = list.findViewById(R.id.baseContraction_xrv);
        View r = rowWith(rv, R.id.item_ems_MaintenanceRecord_Position, "润滑系统");
        // An open record shows the untreated label before it is handled.
        assertEquals(string(R.string.common_untreated), text(r, R.id.item_ems_MaintenanceRecord_status));
        r.findViewById(R.id.item_ems_MaintenanceRecord_op).performClick();
        MaintenanceRecordEditActivity edit = next(list);
        // Waits for the loaded position before filling the result and the job description.
        waitUntil(() -> "润滑系统".equals(text(edit, R.id.ems_MRE_Position)));
        ((RadioButton) edit.findViewById(R.id.ems_MRE_Result_normal)).performClick();
        ((EditText) edit.findViewById(R.id.ems_MRE_jobDescriptionEd)).setText("已加注润滑油");
        edit.findViewById(R.id.ems_MRE_addPart).performClick();
        AddSparesPartActivity part = next(edit);
        tap(part.findViewById(R.id.ems_maintenanceAddPart_name));
        pickSide(part, "P-001");
        ((TextViewItem) part.findViewById(R.id.ems_maintenanceAddPart_quantity)).setTextEd("2");
        // Part P-001 is confirmed with quantity 2, and its result is handed back before the record
        // is confirmed.
        part.findViewById(R.id.whs_confirm).performClick();
        returnResult(edit, part);
        edit.findViewById(R.id.ems_MRE_confirm).performClick();
        waitUntil(edit::isFinishing);
        Map<String, Object> rec = record("maintainRecords", "emsMaintainRecordId", 501);
        // The normal result is stored as maintainResult "10".
        assertEquals("10", str(rec.get("maintainResult")));
        assertEquals("已加注润滑油", rec.get("maintainDesc"));
        returnResult(list, edit);
        // After the result returns, the same row switches to the treated label.
        waitUntil(() -> string(R.string.common_treated).equals(text(rowWith(rv, R.id.item_ems_MaintenanceRecord_Position, "润滑系统"), R.id.item_ems_MaintenanceRecord_status)));
        rowWith(rv, R.id.item_ems_MaintenanceRecord_Position, "润滑系统").findViewById(R.id.item_ems_MaintenanceRecord_root).performClick();
        MaintenanceRecordDetailsActivity shown = next(list);                         // the spare part used, with its name and cost
        // The part P-001 used is listed under the name 密封圈.
        assertEquals("密封圈", text(row(shown.findViewById(R.id.ems_MRD_partList), 0), R.id.item_ems_MaintenanceRecordPart_name));
        // Only the leading "50" of the spare total is compared, so "50" and "50.00" both pass.
        assertTrue(text(shown, R.id.ems_MRD_spareTotalExpenses).startsWith("50"));
    }

    @Test
    public void theMaintenanceReportListsTheRecordsWithTheirDetails() {
        MaintenanceReportListActivity list = openEms(14008);
        RecyclerView rv = list.findViewById(R.id.baseContraction_xrv);
        View r = rowWith(rv, R.id.item_ems_MRL_machineName, "2号加工中心");
        r.findViewById(R.id.item_ems_MRL_root).performClick();
        MaintenanceReportDetailsActivity detail = next(list);
        assertEquals("2号加工中心", text(detail, R.id.ems_MRD_machineName));
        assertEquals("主轴", text(detail, R.id.ems_MRD_Position));
    }

    @Test
    public void maintenanceItemsAreNarrowedByTypeTheFormRefusesMissingFieldsAndAGoneItemIsReported() {
        MaintenanceItemActivity list = openEms(14005);
        RecyclerView rv = list.findViewById(R.id.baseContraction_xrv);
        rowWith(rv, R.id.item_ems_MaintenanceItem_maintenancePosition, "润滑系统");
        list.findViewById(R.id.baseContraction_lable2_Tv).performClick();
        pickOption("季保养");
        // The 季保养 filter is sent as maintainType "3", the same code the saved item carried above.
        waitUntil(() -> "3".equals(str(server.lastParams("ems/maintain/item/v1/getMaintainListByPage").get("maintainType"))));
        // Narrowing must keep the 主轴 item and drop 润滑系统.
        waitUntil(() -> column(rv, R.id.item_ems_MaintenanceItem_maintenancePosition).contains("主轴")
                && !column(rv, R.id.item_ems_MaintenanceItem_maintenancePosition).contains("润滑系统"));

        list.findViewById(R.id.baseContraction_fbImg).performClick();
        MaintenanceItemEditActivity edit = next(list);
        // A blank form is refused on machine type first. Once a machine type is picked, the
        // maintain type is the next refusal.
        edit.findViewById(R.id.ems_MaintenanceItem_confirm).performClick();
        expectToast(string(R.string.ems_NoEmptyHint_machineType));
        tap(edit.findViewById(R.id.ems_MaintenanceItem_machineType));
        pickSide(edit, "加工中心");
        edit.findViewById(R.id.ems_MaintenanceItem_confirm).performClick();
        expectToast(string(R.string.ems_NoEmptyHint_maintainType));
        // The refused form stays open and is closed by hand.
        edit.finish();

        // Removes item "2" from the server while its row is still listed. The test relies on that
        // item being the 主轴 row, so opening it loads nothing and shows a toast that the data does
        // not exist.
        server.records("maintainItems").removeIf(r -> "2".equals(str(r.get("emsMaintainItemId"))));
        rowWith(rv, R.id.item_ems_MaintenanceItem_maintenancePosition, "主轴").findViewById(R.id.item_ems_MaintenanceItem_root).performClick();
        next(list);
        expectToast("数据不存在");
    }

    @Test
    public void aBatchOfMachinesGetsAPlanOnlyWithAMonth() {
        MaintenancePlanActivity list = openEms(14006);
        String nextYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 1);
        list.findViewById(R.id.baseContraction_lable1).performClick();
        pickSide(list, nextYear);
        RecyclerView rv = list.findViewById(R.id.baseContraction_xrv);
        waitUntil(() -> nextYear.equals(str(server.lastParams("ems/maintain/plan/v1/getMaintainPlanList").get("year"))));
        rowWith(rv, R.id.item_ems_MaintenancePlan_machineName, "2号加工中心");
        // The tap before the right toolbar icon is not asserted. After the icon, a batch tap with
        // nothing selected shows the please-select hint.
        list.findViewById(R.id.op_emsMP_batchOper).performClick();
        list.findViewById(R.id.icon_iv_right2).performClick();
        list.findViewById(R.id.op_emsMP_batchOper).performClick();
        expectToast(string(R.string.Hint_PleaseSelectData));
        // Check-all selects both machines, which is why machineIds is "101,102".
        list.findViewById(R.id.op_emsMP_checkAll).performClick();
        list.findViewById(R.id.op_emsMP_batchOper).performClick();
        MaintenancePlanSetActivity set = next(list);
        ((CheckBox) set.findViewById(R.id.ems_maintenancePlanSet_PerQuarter)).performClick();
        // Per-quarter alone is refused until a month is picked.
        set.findViewById(R.id.ems_maintenancePlanSet_confirm).performClick();
        expectToast(string(R.string.ems_hintMaintenanceMonthsCannotBeEmpty));
        set.findViewById(R.id.ems_maintenancePlanSet_Month).performClick();
        // The month option label is "6" followed by the month_2 text, and it is saved as month
        // "6".
        pickOption("6" + string(R.string.month_2));
        set.findViewById(R.id.ems_maintenancePlanSet_confirm).performClick();
        waitUntil(set::isFinishing);
        Map<String, Object> plan = server.lastParams("ems/maintain/plan/v1/addMaintainPlanList");
        assertEquals("101,102", plan.get("machineIds"));
        assertEquals("6", plan.get("month"));
        // The per-quarter flags are joined as maintainQuarter,quarterLoop.
        assertEquals("maintainQuarter,quarterLoop", plan.get("quarterMaintain"));
        returnResult(list, set);                                                     // both machines list the plan
        // Each machine's row must read the month label followed by the per-quarter label. The
        // enhanced-for variable is effectively final, so the lambda may capture it.
        for (String m : new String[]{"1号注塑机", "2号加工中心"}) waitUntil(() -> ("6" + string(R.string.month_2) + string(R.string.ems_maintainPerQuarter))
                .equals(text(rowWith(rv, R.id.item_ems_MaintenancePlan_machineName, m), R.id.item_ems_MaintenancePlan_describe)));
    }

    @Test
    public void aMaintenanceRecordNeedsAResultAndForANormalOneADescription() {
        // Seeds an open record 503 for machine 101 with status and result 0. It is wrapped in a
        // HashMap so the stored row stays changeable.
        server.records("maintainRecords").add(new java.util.HashMap<>(Map.of("emsMaintainRecordId", 503, "machineId", 101, "machineName", "1号注塑机",
                "maintainPositon", "模具冷却", "maintainType", 1, "maintainStatus", 0, "maintainResult", 0)));
        MaintenanceRecordActivity list = openEms(14007);
        bindMachine(list, list.findViewById(R.id.tag_ems_machineMR_currMachine).findViewById(R.id.tvItem_value_root), "1号注塑机");
        RecyclerView rv = list.findViewById(R.id.baseContraction_xrv);
        rowWith(rv, R.id.item_ems_MaintenanceRecord_Position, "模具冷却").findViewById(R.id.item_ems_MaintenanceRecord_op).performClick();
        MaintenanceRecordEditActivity edit = next(list);
        waitUntil(() -> "模具冷却".equals(text(edit, R.id.ems_MRE_Position)));
        edit.findViewById(R.id.ems_MRE_confirm).performClick();
        // With no result chosen, the save names the result field.
        expectToast(string(R.string.ems_maintenanceResultMark) + string(R.string.common_CanNotBeEmpty));
        ((RadioButton) edit.findViewById(R.id.ems_MRE_Result_normal)).performClick();
        // A normal result also needs a job description.
        edit.findViewById(R.id.ems_MRE_confirm).performClick();
        expectToast(string(R.string.ems_jobDescriptionMark) + string(R.string.common_CanNotBeEmpty));
        ((RadioButton) edit.findViewById(R.id.ems_MRE_Result_maintain)).performClick();
        // The maintain result saves without a description and is stored as "20".
        edit.findViewById(R.id.ems_MRE_confirm).performClick();
        waitUntil(edit::isFinishing);
        assertEquals("20", str(record("maintainRecords", "emsMaintainRecordId", 503).get("maintainResult")));
    }

    @Test
    public void theMaintenanceReportIsNarrowedBySection() {
        MaintenanceReportListActivity list = openEms(14008);
        RecyclerView rv = list.findViewById(R.id.baseContraction_xrv);
        rowWith(rv, R.id.item_ems_MRL_machineName, "1号注塑机");
        list.findViewById(R.id.baseContraction_lable1).performClick();
        pickSide(list, "加工车间");
        // Picking 加工车间 sends sectionId "2" and leaves only 2号加工中心.
        waitUntil(() -> "2".equals(str(server.lastParams("ems/maintain/record/v1/getMaintainReportList").get("sectionId"))));
        waitUntil(() -> column(rv, R.id.item_ems_MRL_machineName).equals(java.util.List.of("2号加工中心")));
    }

    @Test
    public void maintenanceItemsAndRecordsOpenTheirDetails() {
        EMSHomeActivity home = emsHome(signedIn());
        MaintenanceItemActivity items = openEms(home, 14005);
        RecyclerView rv = items.findViewById(R.id.baseContraction_xrv);
        rowWith(rv, R.id.item_ems_MaintenanceItem_maintenancePosition, "润滑系统").findViewById(R.id.item_ems_MaintenanceItem_root).performClick();
        MaintenanceItemDetailsActivity item = next(items);
        // Waits for the item details to load before reading the machine type.
        waitUntil(() -> "加注润滑油".equals(text(item, R.id.ems_maintenanceItemDetails_maintenanceContent)));
        assertEquals("注塑机", text(item, R.id.ems_maintenanceItemDetails_machineType));


        MaintenanceRecordActivity records = openEms(home, 14007);
        // Binding 2号加工中心 lists its 主轴 record, whose details are opened next.
        bindMachine(records, records.findViewById(R.id.tag_ems_machineMR_currMachine).findViewById(R.id.tvItem_value_root), "2号加工中心");
        RecyclerView rrv = records.findViewById(R.id.baseContraction_xrv);
        rowWith(rrv, R.id.item_ems_MaintenanceRecord_Position, "主轴").findViewById(R.id.item_ems_MaintenanceRecord_root).performClick();
        MaintenanceRecordDetailsActivity record = next(records);
        waitUntil(() -> "已清洁".equals(text(record, R.id.ems_MRD_jobDescription)));
        assertEquals(string(R.string.common_treated), text(record, R.id.ems_MRD_status));
        RecyclerView parts = record.findViewById(R.id.ems_MRD_partList);
        // Waits until the part list has an adapter that holds exactly one part.
        waitUntil(() -> parts.getAdapter() != null && parts.getAdapter().getItemCount() == 1);
    }
}
