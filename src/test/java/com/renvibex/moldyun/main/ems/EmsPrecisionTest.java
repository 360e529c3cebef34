/*
 * Drives the equipment precision-check screens end to end: the item list and its edit form, the
 * check records of a bound machine, and the report. Each test opens a screen by its function code
 * and acts on its views as a user would. It then checks the test server's stored records, or the
 * body and parameters of a request, to see what was saved or sent. An edit screen's result is
 * handed back to its list before the reloaded rows are read. Values that only appear after a
 * request are polled with waitUntil.
 */
package com.renvibex.moldyun.main.ems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.ems.ui.EMSHomeActivity;
import com.renvibex.moldyun.main.ems.ui.PrecisionItemActivity;
import com.renvibex.moldyun.main.ems.ui.PrecisionItemDetailsActivity;
import com.renvibex.moldyun.main.ems.ui.PrecisionItemEditActivity;
import com.renvibex.moldyun.main.ems.ui.PrecisionRecordDetailsActivity;
import com.renvibex.moldyun.main.ems.ui.PrecisionRecordActivity;
import com.renvibex.moldyun.main.ems.ui.PrecisionRecordEditActivity;
import com.renvibex.moldyun.main.ems.ui.PrecisionReportActivity;
import com.renvibex.moldyun.main.ems.ui.PrecisionReportDetailsActivity;
import com.renvibex.moldyun.view.customview.TextViewItem;

import org.junit.Test;

import java.util.Map;

/** EMS precision-check jobs: items, records of the bound machine, report. */
public class EmsPrecisionTest extends EmsTestSupport {

    /**
     * Saves a new item that applies to every machine type, then checks the stored fields and the
     * item's enabled row in the list.
     */
    @Test
    public void aNewPrecisionItemForAllMachineTypesIsSaved() {
        PrecisionItemActivity list = openEms(14009);
        RecyclerView rv = list.findViewById(R.id.baseContraction_xrv);
        // Reading the seeded first row has the list loaded before the add button is used.
        assertEquals("主轴跳动", text(row(rv, 0), R.id.item_ems_PrecisionItem_name));
        list.findViewById(R.id.baseContraction_fbImg).performClick();
        PrecisionItemEditActivity edit = next(list);
        ((TextViewItem) edit.findViewById(R.id.ems_PIE_precisionTestItem)).setTextEd("工作台平面度");
        ((RadioButton) edit.findViewById(R.id.ems_PIE_usedMachineType_all)).performClick();
        ((TextViewItem) edit.findViewById(R.id.ems_PIE_acceptabilityLimitMin)).setTextEd("0");
        ((TextViewItem) edit.findViewById(R.id.ems_PIE_acceptabilityLimitMax)).setTextEd("0.03");
        ((TextViewItem) edit.findViewById(R.id.ems_PIE_sort)).setTextEd("3");
        // Confirm saves and then finishes the edit screen, so once isFinishing holds, the stored
        // record can be read.
        edit.findViewById(R.id.whs_confirm).performClick();
        waitUntil(edit::isFinishing);
        Map<String, Object> saved = record("precisionItems", "precisionItem", "工作台平面度");
        assertNotNull(saved);
        // Choosing the all-types radio button is expected to store usedByMachineType as "10", and
        // the maximum keeps its typed text 0.03.
        assertEquals("10", str(saved.get("usedByMachineType")));
        assertEquals("0.03", str(saved.get("qualifiedRangeMax")));
        // Handing the result back makes the list reload, and the new item shows enabled by
        // default.
        returnResult(list, edit);
        View added = rowWith(rv, R.id.item_ems_PrecisionItem_name, "工作台平面度");
        assertTrue(((CheckBox) added.findViewById(R.id.item_ems_PrecisionItem_enable)).isChecked());
    }

    /**
     * Checks that a lower limit typed sign first is stored as a negative number.
     */
    @Test
    public void aPrecisionItemIsSavedWithANegativeLowerLimitTypedSignFirst() {
        PrecisionItemActivity list = openEms(14009);
        // The seeded row is looked up only so the list has loaded; the view it returns is not
        // used.
        rowWith(list.findViewById(R.id.baseContraction_xrv), R.id.item_ems_PrecisionItem_name, "主轴跳动");
        list.findViewById(R.id.baseContraction_fbImg).performClick();
        PrecisionItemEditActivity edit = next(list);
        ((TextViewItem) edit.findViewById(R.id.ems_PIE_precisionTestItem)).setTextEd("滑块平面度");
        ((RadioButton) edit.findViewById(R.id.ems_PIE_usedMachineType_all)).performClick();
        android.widget.EditText min = ((TextViewItem) edit.findViewById(R.id.ems_PIE_acceptabilityLimitMin)).getValueEd();
        // Each partial text, from the bare "-" through "-0.", passes through the field's input
        // handling in turn. The stored -0.02 shows the sign survived those steps.
        for (String typed : new String[]{"-", "-0", "-0.", "-0.0", "-0.02"}) min.setText(typed);   // as typed, key by key
        ((TextViewItem) edit.findViewById(R.id.ems_PIE_acceptabilityLimitMax)).setTextEd("0.02");
        ((TextViewItem) edit.findViewById(R.id.ems_PIE_sort)).setTextEd("5");
        edit.findViewById(R.id.whs_confirm).performClick();
        waitUntil(edit::isFinishing);
        assertEquals("-0.02", str(record("precisionItems", "precisionItem", "滑块平面度").get("qualifiedRangeMin")));
    }

    /**
     * Checks that limits are stored with at most four decimals.
     */
    @Test
    public void aPrecisionItemIsSavedWithLimitsInTheFourthDecimalPlace() {
        PrecisionItemActivity list = openEms(14009);
        rowWith(list.findViewById(R.id.baseContraction_xrv), R.id.item_ems_PrecisionItem_name, "主轴跳动");
        list.findViewById(R.id.baseContraction_fbImg).performClick();
        PrecisionItemEditActivity edit = next(list);
        ((TextViewItem) edit.findViewById(R.id.ems_PIE_precisionTestItem)).setTextEd("主轴径向跳动");
        ((RadioButton) edit.findViewById(R.id.ems_PIE_usedMachineType_all)).performClick();
        ((TextViewItem) edit.findViewById(R.id.ems_PIE_acceptabilityLimitMin)).setTextEd("0.0003");
        ((TextViewItem) edit.findViewById(R.id.ems_PIE_acceptabilityLimitMax)).setTextEd("0.00046");   // rounded to four decimals
        ((TextViewItem) edit.findViewById(R.id.ems_PIE_sort)).setTextEd("6");
        edit.findViewById(R.id.whs_confirm).performClick();
        waitUntil(edit::isFinishing);
        Map<String, Object> saved = record("precisionItems", "precisionItem", "主轴径向跳动");
        assertEquals("0.0003", str(saved.get("qualifiedRangeMin")));
        // Worked example: 0.00046 has five decimals and becomes 0.0005 at four, while 0.0003
        // already fits and is kept as typed.
        assertEquals("0.0005", str(saved.get("qualifiedRangeMax")));
    }

    /**
     * Finishes the check of record 701 and reads the value back from its details.
     */
    @Test
    public void aPrecisionCheckOfTheBoundMachineIsFinished() {
        PrecisionRecordActivity list = openEms(14010);
        // A machine must be bound before the records list shows its checks.
        bindMachine(list, list.findViewById(R.id.tag_ems_precisionRecord_currMachine).findViewById(R.id.tvItem_value_root), "1号注塑机");
        RecyclerView rv = list.findViewById(R.id.baseContraction_xrv);
        // The op button on the signed-in user's row opens that record's edit screen.
        rowWith(rv, R.id.item_ems_PrecisionRecord_User, "管理员").findViewById(R.id.item_ems_PrecisionRecord_op).performClick();
        PrecisionRecordEditActivity edit = next(list);
        RecyclerView items = edit.findViewById(R.id.ems_PRE_PrecisionInfo_rcv);
        ((TextViewItem) row(items, 0).findViewById(R.id.item_ems_precisionRecordEdit_info)).setTextEd("0.005");
        ((RadioButton) edit.findViewById(R.id.ems_PRE_Result_normal)).performClick();
        // One value and a normal result are enough to finish, and both status and checkResult are
        // then expected as "10".
        edit.findViewById(R.id.ems_PRE_finish).performClick();
        waitUntil(edit::isFinishing);
        Map<String, Object> rec = record("precisionRecords", "emsPrecisionRecordId", 701);
        assertEquals("10", str(rec.get("status")));
        assertEquals("10", str(rec.get("checkResult")));
        returnResult(list, edit);                                                    // the details show the value entered
        rowWith(rv, R.id.item_ems_PrecisionRecord_User, "管理员").findViewById(R.id.item_ems_PrecisionRecord_root).performClick();
        PrecisionRecordDetailsActivity shown = next(list);
        // The details fill in after opening, so the first item's value is polled until it shows
        // 0.005.
        waitUntil(() -> "0.005".equals(text(row(shown.findViewById(R.id.ems_PRD_ItemRcv), 0), R.id.item_ems_precisionRecordDetail_value)));
    }

    /**
     * Checks that a value begun with its decimal point is stored with a leading zero.
     */
    @Test
    public void aPrecisionValueTypedFromItsDecimalPointIsSaved() {
        PrecisionRecordActivity list = openEms(14010);
        bindMachine(list, list.findViewById(R.id.tag_ems_precisionRecord_currMachine).findViewById(R.id.tvItem_value_root), "1号注塑机");
        rowWith(list.findViewById(R.id.baseContraction_xrv), R.id.item_ems_PrecisionRecord_User, "管理员").findViewById(R.id.item_ems_PrecisionRecord_op).performClick();
        PrecisionRecordEditActivity edit = next(list);
        TextViewItem value = row(edit.findViewById(R.id.ems_PRE_PrecisionInfo_rcv), 0).findViewById(R.id.item_ems_precisionRecordEdit_info);
        value.setTextEd(".");                                                        // ".008" as typed, key by key
        value.setTextEd(".0");
        value.setTextEd(".008");
        ((RadioButton) edit.findViewById(R.id.ems_PRE_Result_normal)).performClick();
        edit.findViewById(R.id.ems_PRE_finish).performClick();
        waitUntil(edit::isFinishing);
        Map<?, ?> item = (Map<?, ?>) ((java.util.List<?>) record("precisionRecords", "emsPrecisionRecordId", 701).get("recordItemVoList")).get(0);
        // The first item of the saved record holds 0.008, so a value started with "." is kept and
        // completed rather than dropped.
        assertEquals("0.008", str(item.get("itemValue")));
    }

    /**
     * Opening a report row passes its machine on, and the details header repeats the machine name.
     */
    @Test
    public void thePrecisionReportListsTheChecksWithTheirDetails() {
        PrecisionReportActivity list = openEms(14011);
        RecyclerView rv = list.findViewById(R.id.baseContraction_xrv);
        View r = rowWith(rv, R.id.item_ems_PRL_machineName, "2号加工中心");
        r.findViewById(R.id.item_ems_PRL_root).performClick();
        PrecisionReportDetailsActivity detail = next(list);
        assertEquals("2号加工中心", text(detail, R.id.ems_PRD_machineName));
    }

    /**
     * Walks the item form's required fields in order, then turns an item off through its
     * confirmation dialog.
     */
    @Test
    public void thePrecisionItemFormRefusesMissingFieldsAndAnItemIsDisabledOnConfirmation() {
        PrecisionItemActivity list = openEms(14009);
        RecyclerView rv = list.findViewById(R.id.baseContraction_xrv);
        rowWith(rv, R.id.item_ems_PrecisionItem_name, "主轴跳动");
        list.findViewById(R.id.baseContraction_fbImg).performClick();
        PrecisionItemEditActivity edit = next(list);
        // An empty form is refused first for its missing item name.
        edit.findViewById(R.id.whs_confirm).performClick();
        expectToast(string(R.string.ems_precisionTestItem) + string(R.string.common_CanNotBeEmpty));
        ((TextViewItem) edit.findViewById(R.id.ems_PIE_precisionTestItem)).setTextEd("立柱垂直度");
        ((RadioButton) edit.findViewById(R.id.ems_PIE_usedMachineType_specific)).performClick();
        // With the specific-types option chosen, the form also needs a machine type, then a sort
        // mark.
        edit.findViewById(R.id.whs_confirm).performClick();
        expectToast(string(R.string.ems_machineType) + string(R.string.common_CanNotBeEmpty));
        tap(edit.findViewById(R.id.ems_PIE_machineType));
        pickSide(edit, "注塑机");
        edit.findViewById(R.id.whs_confirm).performClick();
        expectToast(string(R.string.common_sortMark) + string(R.string.common_CanNotBeEmpty));
        // Every attempt so far was refused, so nothing is stored under this name yet.
        assertNull(record("precisionItems", "precisionItem", "立柱垂直度"));
        ((TextViewItem) edit.findViewById(R.id.ems_PIE_sort)).setTextEd("4");
        edit.findViewById(R.id.whs_confirm).performClick();
        waitUntil(edit::isFinishing);
        // After the sort mark is filled in, the save goes through and the list row shows the
        // chosen type's name.
        returnResult(list, edit);                                                    // saved with the name of its machine type
        assertEquals("注塑机", text(rowWith(rv, R.id.item_ems_PrecisionItem_name, "立柱垂直度"), R.id.item_ems_PrecisionItem_machineType));

        CheckBox enable = rowWith(rv, R.id.item_ems_PrecisionItem_name, "导轨平行度").findViewById(R.id.item_ems_PrecisionItem_enable);
        assertTrue(enable.isChecked());
        // Clicking an enabled box does not clear it at once; it stays checked until the dialog's
        // save is tapped.
        enable.performClick();
        assertTrue(enable.isChecked());
        dialogTap(R.id.dialgo_normal_save);
        // The save sets validFlag of item 2 to "0" on the server, and only then does the box show
        // unchecked.
        waitUntil(() -> "0".equals(str(record("precisionItems", "emsPrecisionItemId", 2).get("validFlag"))));
        waitUntil(() -> !enable.isChecked());
    }

    /**
     * Adds a check for the bound machine and shows that a record is not finished until a result is
     * chosen.
     */
    @Test
    public void aPrecisionCheckIsAddedForTheBoundMachineAndFinishedOnlyWithAResult() {
        // Record 703 is seeded for the bound machine with no items and status 0, ready for the
        // refused finish below.
        server.records("precisionRecords").add(new java.util.HashMap<>(Map.of("emsPrecisionRecordId", 703, "machineId", 101, "machineName", "1号注塑机",
                "status", 0, "checkResult", 0, "checkUserName", "李工", "createTime", "2024-02-01 08:00:00", "recordItemVoList", java.util.List.of())));
        PrecisionRecordActivity list = openEms(14010);
        list.findViewById(R.id.baseContraction_fbImg).performClick();
        // Adding before a machine is bound is refused with a hint to bind one first.
        expectToast(string(R.string.ems_hintPleaseBindMachineFirst));
        bindMachine(list, list.findViewById(R.id.tag_ems_precisionRecord_currMachine).findViewById(R.id.tvItem_value_root), "1号注塑机");
        RecyclerView rv = list.findViewById(R.id.baseContraction_xrv);
        rowWith(rv, R.id.item_ems_PrecisionRecord_User, "李工");
        list.findViewById(R.id.baseContraction_fbImg).performClick();
        dialogTap(R.id.showMiddleEdit_OPR);
        expectToast(string(R.string.AddSucc));
        Map<String, Object> added = sent("ems/precision/record/v1/addPrecisionRecord");
        // machineId is sent as the string "101", and yearMonth is the current month in yyyy-MM
        // form, so today is formatted the same way to compare.
        assertEquals("101", added.get("machineId"));
        String month = new java.text.SimpleDateFormat("yyyy-MM").format(new java.util.Date());
        assertEquals(month, added.get("yearMonth"));
        View mine = rowWith(rv, R.id.item_ems_PrecisionRecord_date, month);           // dated now, checked by the signed-in user
        assertEquals("管理员", text(mine, R.id.item_ems_PrecisionRecord_User));
        mine.findViewById(R.id.item_ems_PrecisionRecord_root).performClick();
        PrecisionRecordDetailsActivity items = next(list);                           // the valid items of its machine type or of all types
        RecyclerView names = items.findViewById(R.id.ems_PRD_ItemRcv);
        waitUntil(() -> names.getAdapter() != null && String.join(",", column(names, R.id.item_ems_precisionRecordDetail_Name)).contains("主轴跳动"));
        assertFalse(String.join(",", column(names, R.id.item_ems_precisionRecordDetail_Name)).contains("导轨平行度"));

        // The seeded record opens in its edit screen once the bound machine's name has loaded.
        rowWith(rv, R.id.item_ems_PrecisionRecord_User, "李工").findViewById(R.id.item_ems_PrecisionRecord_op).performClick();
        PrecisionRecordEditActivity edit = next(list);
        waitUntil(() -> "1号注塑机".equals(((TextViewItem) edit.findViewById(R.id.ems_PRE_MachineName)).getText()));
        edit.findViewById(R.id.ems_PRE_finish).performClick();
        // Finishing with no result chosen is refused, and the stored status stays "0".
        expectToast(string(R.string.ems_PrecisionResult) + string(R.string.hint_AsWillPass));
        assertEquals("0", str(record("precisionRecords", "emsPrecisionRecordId", 703).get("status")));
    }

    /**
     * Filters the report by section and expects only that section's machine to remain.
     */
    @Test
    public void thePrecisionReportIsNarrowedBySection() {
        PrecisionReportActivity list = openEms(14011);
        RecyclerView rv = list.findViewById(R.id.baseContraction_xrv);
        rowWith(rv, R.id.item_ems_PRL_machineName, "1号注塑机");
        list.findViewById(R.id.baseContraction_lable2).performClick();
        pickSide(list, "加工车间");
        // Picking the section by name sends its id, "2", and the list is polled until it holds the
        // one matching row.
        waitUntil(() -> "2".equals(str(server.lastParams("ems/precision/record/v1/getPrecisionRecordVoListByPage").get("sectionId"))));
        waitUntil(() -> column(rv, R.id.item_ems_PRL_machineName).equals(java.util.List.of("2号加工中心")));
    }

    /**
     * Opens item and record details from one dashboard, reusing the same home screen for both
     * lists.
     */
    @Test
    public void precisionItemsAndRecordsOpenTheirDetails() {
        EMSHomeActivity home = emsHome(signedIn());
        PrecisionItemActivity items = openEms(home, 14009);
        RecyclerView rv = items.findViewById(R.id.baseContraction_xrv);
        rowWith(rv, R.id.item_ems_PrecisionItem_name, "导轨平行度").findViewById(R.id.item_ems_PrecisionItem_root).performClick();
        PrecisionItemDetailsActivity item = next(items);
        assertEquals("导轨平行度", text(item, R.id.ems_PID_TestItem));
        assertEquals("加工中心", text(item, R.id.ems_PID_machineType));

        PrecisionRecordActivity records = openEms(home, 14010);
        bindMachine(records, records.findViewById(R.id.tag_ems_precisionRecord_currMachine).findViewById(R.id.tvItem_value_root), "2号加工中心");
        RecyclerView rrv = records.findViewById(R.id.baseContraction_xrv);
        rowWith(rrv, R.id.item_ems_PrecisionRecord_User, "张工").findViewById(R.id.item_ems_PrecisionRecord_root).performClick();
        PrecisionRecordDetailsActivity record = next(records);
        // The record details load after opening, so the remark and the single item row are polled
        // for.
        waitUntil(() -> "精度正常".equals(text(record, R.id.ems_PRD_Remark)));
        RecyclerView values = record.findViewById(R.id.ems_PRD_ItemRcv);
        waitUntil(() -> values.getAdapter() != null && values.getAdapter().getItemCount() == 1);
    }
}
