/*
 * Exercises the equipment-ledger, repair-request and repair-record screens, each opened from the
 * EMS home by a numeric entry. Tests drive forms and pickers with the support helpers tap,
 * pickSide, pickOption and returnResult. They check the fields stored in the server's named record
 * collections and the request parameters last sent. They also check what the lists show after a
 * child screen's result is handed back with returnResult. Some tests first add their own rows to
 * the server, and the filter or delete steps then act on those rows. Validation tests press save
 * with fields left out and expect one toast per missing field, in a fixed order.
 */
package com.renvibex.moldyun.main.ems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.ems.ui.EMSHomeActivity;
import com.renvibex.moldyun.main.ems.ui.AddSparesPartActivity;
import com.renvibex.moldyun.main.ems.ui.MachineAccountActivity;
import com.renvibex.moldyun.main.ems.ui.MachineAccountDetailsActivity;
import com.renvibex.moldyun.main.ems.ui.MachineAccountEditActivity;
import com.renvibex.moldyun.main.ems.ui.MachineRepairDetailsActivity;
import com.renvibex.moldyun.main.ems.ui.MachineRepairRecordDetailsActivity;
import com.renvibex.moldyun.main.ems.ui.MachineRepairEditActivity;
import com.renvibex.moldyun.main.ems.ui.MachineRepairRecordActivity;
import com.renvibex.moldyun.main.ems.ui.MachineRepairRecordEditActivity;
import com.renvibex.moldyun.main.ems.ui.MachineRepairRequestActivity;
import com.renvibex.moldyun.view.customview.TextViewItem;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/** EMS machine jobs: the ledger, repair requests, repair records. */
public class EmsMachineTest extends EmsTestSupport {

    @Test
    public void aLedgerEntryIsEditedAndSaved() {
        MachineAccountActivity list = openEms(14012);
        RecyclerView rv = list.findViewById(R.id.baseContraction_xrv);
        // Finds the row by its item-name text, which joins the fixed asset number GD-0001 and the
        // asset name with a hyphen. The machine name is a separate column.
        View r = rowWith(rv, R.id.item_ems_MachineAccount_itemName, "GD-0001-注塑机");
        assertEquals("1号注塑机", text(r, R.id.item_ems_MachineAccount_machineName));
        r.findViewById(R.id.item_ems_MachineAccount_edit).performClick();
        MachineAccountEditActivity edit = next(list);
        TextViewItem name = edit.findViewById(R.id.ems_MAE_machineName);
        // Waits for the loaded name before editing, so the load cannot replace the new text.
        waitUntil(() -> "1号注塑机".equals(name.getEdText()));
        name.setTextEd("1号注塑机（大修后）");
        edit.findViewById(R.id.whs_confirm).performClick();
        // The edit screen finishing marks a successful save. Refused saves in this class toast and
        // leave the form open.
        waitUntil(edit::isFinishing);
        // Ledger entry 801 keeps its unchanged fixed asset number GD-0001 alongside the new name.
        Map<String, Object> saved = record("machineAccounts", "emsMachineAccountId", 801);
        assertEquals("1号注塑机（大修后）", saved.get("machineName"));
        assertEquals("GD-0001", saved.get("fixedAssetNumber"));
    }

    @Test
    public void aRepairRequestIsWrittenAndAPendingOneSubmittedFromTheList() {
        MachineRepairRequestActivity list = openEms(14013);
        RecyclerView rv = list.findViewById(R.id.baseContraction_xrv);
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        list.findViewById(R.id.baseContraction_fbImg).performClick();
        MachineRepairEditActivity edit = next(list);
        tap(edit.findViewById(R.id.ems_MRRE_machineName));
        pickSide(edit, "2号加工中心");
        ((RadioButton) edit.findViewById(R.id.ems_MRRE_RepairType_fault)).performClick();
        ((EditText) edit.findViewById(R.id.ems_MRRE_faultDescriptionEd)).setText("冷却液泄漏");
        // The machine is picked from the side list and the fault radio is chosen before saving.
        edit.findViewById(R.id.whs_save).performClick();
        waitUntil(edit::isFinishing);
        // Finds the new request by its fault text. The asserted codes are machine 102 for 2号加工中心,
        // repair type "20" for the fault choice and status "10" for a request not yet submitted.
        Map<String, Object> saved = record("repairRequests", "faultDesc", "冷却液泄漏");
        assertNotNull(saved);
        assertEquals("102", str(saved.get("machineId")));
        assertEquals("20", str(saved.get("repairType")));
        assertEquals("10", str(saved.get("status")));
        returnResult(list, edit);                                                    // numbered, with the machine's name, the user and the time
        // After the result is handed back, the list is expected to show the new request numbered
        // WX-0004.
        View mine = rowWith(rv, R.id.item_ems_MachineRepairRequest_No, "WX-0004");
        assertEquals("2号加工中心", text(mine, R.id.item_ems_MachineRepairRequest_machineName));
        assertEquals("管理员", text(mine, R.id.item_ems_MachineRepairRequest_ApplyUser));
        // Only today's date in yyyy-MM-dd form is compared as a prefix, so any time part after it
        // is ignored.
        assertTrue(text(mine, R.id.item_ems_MachineRepairRequest_ApplyTime).startsWith(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));
        // Submitting the pending WX-0001 from its row must move request 901 to status "20". Here
        // the id is looked up as the text "901".
        rowWith(rv, R.id.item_ems_MachineRepairRequest_No, "WX-0001").findViewById(R.id.item_ems_MachineRepairRequest_submit).performClick();
        waitUntil(() -> "20".equals(str(record("repairRequests", "emsRepairRequestId", "901").get("status"))));
    }

    @Test
    public void aRepairIsRecordedWithItsSpareParts() {
        MachineRepairRecordActivity list = openEms(14014);
        RecyclerView rv = list.findViewById(R.id.baseContraction_xrv);
        // Waits until the list holds exactly one record number, WX-0002, before reading row 0.
        waitUntil(() -> rv.getAdapter() != null && column(rv, R.id.item_ems_MachineRepairRecord_No).equals(List.of("WX-0002")));
        View r = row(rv, 0);
        assertEquals("2号加工中心", text(r, R.id.item_ems_MachineRepairRecord_machineName));
        r.findViewById(R.id.item_ems_MachineRepairRecord_edit).performClick();
        MachineRepairRecordEditActivity edit = next(list);
        // Waits for the loaded fault description before overwriting it and filling cause, plan and
        // a cost of 300.
        waitUntil(() -> "主轴过热".equals(((EditText) edit.findViewById(R.id.ems_MRRE_faultDescriptionEd)).getText().toString()));
        ((EditText) edit.findViewById(R.id.ems_MRRE_faultDescriptionEd)).setText("主轴过热报警");
        ((EditText) edit.findViewById(R.id.ems_MRRE_faultCauseEd)).setText("轴承磨损");
        ((EditText) edit.findViewById(R.id.ems_MRRE_RepairPlanEd)).setText("更换轴承");
        ((EditText) edit.findViewById(R.id.ems_MRRE_repairCost)).setText("300");
        edit.findViewById(R.id.ems_MRRE_addPart).performClick();
        // The spare-part screen opens from the record form. Its result is handed back with
        // returnResult before the record itself is confirmed.
        AddSparesPartActivity part = next(edit);
        tap(part.findViewById(R.id.ems_maintenanceAddPart_name));
        pickSide(part, "P-002");
        ((TextViewItem) part.findViewById(R.id.ems_maintenanceAddPart_quantity)).setTextEd("2");
        part.findViewById(R.id.whs_confirm).performClick();
        returnResult(edit, part);
        edit.findViewById(R.id.whs_confirm).performClick();
        waitUntil(edit::isFinishing);
        returnResult(list, edit);
        list.findViewById(R.id.baseContraction_lable2).performClick();              // status: repaired too
        // Grid dialog entries are matched by label text, ticked through their item root and
        // applied with showGrid_confirm. Only after that is WX-0002 looked up again in the list.
        RecyclerView statuses = ShadowDialog.getLatestDialog().findViewById(R.id.showGrid__rcv);
        rowWith(statuses, R.id.item_dialog_grid_Name, string(R.string.ems_repairStatus50)).findViewById(R.id.item_dialog_grid_root).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.showGrid_confirm).performClick();
        rowWith(rv, R.id.item_ems_MachineRepairRecord_No, "WX-0002").findViewById(R.id.item_ems_MachineRepairRecord_root).performClick();
        MachineRepairRecordDetailsActivity shown = next(list);
        waitUntil(() -> "主轴过热报警".equals(text(shown, R.id.ems_MRRD_FaultDescription)));
        // The details screen lists the picked part P-002 under the name 轴承.
        assertEquals("轴承", text(row(shown.findViewById(R.id.ems_MRRD_SparePartList), 0), R.id.item_ems_MaintenanceRecordPart_name));
    }

    @Test
    public void theLedgerIsNarrowedByStatusKeepsItsNumbersInRangeRefusesAMissingAssetNumberAndDeletes() {
        // Seeds ledger entry 850 with status 40. It is wrapped in a HashMap because Map.of returns
        // an immutable map and the row must stay changeable once it sits in the server's list.
        server.records("machineAccounts").add(new java.util.HashMap<>(Map.of("emsMachineAccountId", 850, "machineName", "旧冲床",
                "assetName", "冲床", "fixedAssetNumber", "GD-0099", "status", 40)));
        MachineAccountActivity list = openEms(14012);
        RecyclerView rv = list.findViewById(R.id.baseContraction_xrv);
        // Used only to wait until the seeded row has loaded before filtering.
        rowWith(rv, R.id.item_ems_MachineAccount_machineName, "旧冲床");
        list.findViewById(R.id.baseContraction_lable1).performClick();
        pickOption(string(R.string.ems_machineAccountStatus20));
        // The ems_machineAccountStatus20 option is sent as status "20". Only 2号加工中心 then remains,
        // so the status-40 entry is filtered out.
        waitUntil(() -> "20".equals(str(server.lastParams("ems/machine/account/v1/getMachineAccountVoListByPage").get("status"))));
        waitUntil(() -> column(rv, R.id.item_ems_MachineAccount_machineName).equals(List.of("2号加工中心")));

        row(rv, 0).findViewById(R.id.item_ems_MachineAccount_edit).performClick();
        MachineAccountEditActivity edit = next(list);
        TextViewItem quantity = edit.findViewById(R.id.ems_MAE_quantity);
        // Ledger entry 802 loads with quantity "1".
        waitUntil(() -> "1".equals(quantity.getEdText()));
        quantity.setTextEd("1500");
        // The range check runs in the value field's focus-change listener, so the test calls it
        // with hasFocus false to act like leaving the field. 1500 is then clamped to the upper
        // bound 999.
        quantity.getValueEd().getOnFocusChangeListener().onFocusChange(quantity.getValueEd(), false);
        assertEquals("999", quantity.getEdText());
        // The toast is the field title followed by the range text, whose MDB_HintMark placeholder
        // becomes "1~999".
        expectToast(quantity.getTitleName() + string(R.string.common_NumericalRange).replace("MDB_HintMark", "1~999"));
        ((TextViewItem) edit.findViewById(R.id.ems_MAE_fixedAssetNumber)).setTextEd("");
        // With the fixed asset number cleared, the save is refused with a cannot-be-empty toast.
        edit.findViewById(R.id.whs_confirm).performClick();
        expectToast(string(R.string.ems_fixedAssetNumberMark) + string(R.string.common_CanNotBeEmpty));
        // Because the save was refused, the stored amount is still "1", not the clamped 999.
        assertEquals("1", str(record("machineAccounts", "emsMachineAccountId", 802).get("amount")));
        // The refused form stays open, so it is closed by hand before the list is used again.
        edit.finish();

        list.findViewById(R.id.baseContraction_lable1).performClick();
        // Resetting the status filter to all makes the seeded entry 850 visible again for
        // deletion.
        pickOption(string(R.string.common_all));
        rowWith(rv, R.id.item_ems_MachineAccount_machineName, "旧冲床").findViewById(R.id.item_ems_MachineAccount_delete).performClick();
        // Delete must remove 850 from the server and also drop it from the list.
        waitUntil(() -> record("machineAccounts", "emsMachineAccountId", 850) == null);
        waitUntil(() -> !column(rv, R.id.item_ems_MachineAccount_machineName).contains("旧冲床"));
    }

    @Test
    public void aRepairRequestNeedsMachineTypeAndFaultAndUnsubmittedOnesAreDeletedInBatch() {
        // Seeds an unsubmitted request 950 with status 10, which the batch delete below removes.
        server.records("repairRequests").add(new java.util.HashMap<>(Map.of("emsRepairRequestId", "950", "repairRequestNo", "WX-0950",
                "status", 10, "machineId", 102, "machineName", "2号加工中心", "repairType", 10, "faultDesc", "误报")));
        MachineRepairRequestActivity list = openEms(14013);
        RecyclerView rv = list.findViewById(R.id.baseContraction_xrv);
        // Waits only until the seeded row has loaded.
        rowWith(rv, R.id.item_ems_MachineRepairRequest_No, "WX-0950");
        list.findViewById(R.id.baseContraction_fbImg).performClick();
        MachineRepairEditActivity edit = next(list);
        // Validation reports one field at a time: machine name, then repair type, then fault
        // description. Each message is the field label followed by the cannot-be-empty text.
        edit.findViewById(R.id.whs_save).performClick();
        expectToast(string(R.string.ems_machineName) + string(R.string.common_CanNotBeEmpty));
        tap(edit.findViewById(R.id.ems_MRRE_machineName));
        pickSide(edit, "1号注塑机");
        edit.findViewById(R.id.whs_confirm).performClick();
        expectToast(string(R.string.ems_RepairType) + string(R.string.common_CanNotBeEmpty));
        ((RadioButton) edit.findViewById(R.id.ems_MRRE_RepairType_plan)).performClick();
        edit.findViewById(R.id.whs_confirm).performClick();
        expectToast(string(R.string.ems_faultDescription) + string(R.string.common_CanNotBeEmpty));
        // The refused form stays open and is closed by hand.
        edit.finish();

        // After the right toolbar icon is tapped, delete with nothing selected only shows the
        // please-select hint. A tap on a row's root then selects the row for deletion.
        list.findViewById(R.id.icon_iv_right2).performClick();
        list.findViewById(R.id.op_emsMRR_delete).performClick();
        expectToast(string(R.string.Hint_PleaseSelectData));
        rowWith(rv, R.id.item_ems_MachineRepairRequest_No, "WX-0950").findViewById(R.id.item_ems_MachineRepairRequest_root).performClick();
        list.findViewById(R.id.op_emsMRR_delete).performClick();
        waitUntil(() -> record("repairRequests", "emsRepairRequestId", "950") == null);
        // The delete request carries the selected id as the text "950".
        assertEquals("950", sent("ems/repair/request/v1/delRepairRequest").get("ids"));
        waitUntil(() -> !column(rv, R.id.item_ems_MachineRepairRequest_No).contains("WX-0950"));
    }

    @Test
    public void aRepairRecordNeedsItsCauseAndASparePartNeedsItsNumber() {
        MachineRepairRecordActivity list = openEms(14014);
        RecyclerView rv = list.findViewById(R.id.baseContraction_xrv);
        rowWith(rv, R.id.item_ems_MachineRepairRecord_No, "WX-0002").findViewById(R.id.item_ems_MachineRepairRecord_edit).performClick();
        MachineRepairRecordEditActivity edit = next(list);
        waitUntil(() -> "主轴过热".equals(((EditText) edit.findViewById(R.id.ems_MRRE_faultDescriptionEd)).getText().toString()));
        ((EditText) edit.findViewById(R.id.ems_MRRE_faultCauseEd)).setText("");
        // With the fault cause cleared, the save is refused with its cannot-be-empty toast.
        edit.findViewById(R.id.whs_confirm).performClick();
        expectToast(string(R.string.ems_faultCause) + string(R.string.common_CanNotBeEmpty));
        edit.findViewById(R.id.ems_MRRE_addPart).performClick();
        AddSparesPartActivity part = next(edit);
        // Confirming a part with no part number picked shows the spare-part-number hint and leaves
        // the part screen open.
        part.findViewById(R.id.whs_confirm).performClick();
        expectToast(string(R.string.ems_NoEmptyHint_SparesPartNumber));
        assertTrue(!part.isFinishing());
    }

    @Test
    public void ledgerEntriesRepairRequestsAndRepairRecordsOpenTheirDetails() {
        // One home screen is reused to open all three lists below.
        EMSHomeActivity home = emsHome(signedIn());
        MachineAccountActivity ledger = openEms(home, 14012);
        rowWith(ledger.findViewById(R.id.baseContraction_xrv), R.id.item_ems_MachineAccount_itemName, "GD-0002-加工中心")
                .findViewById(R.id.item_ems_MachineAccount_root).performClick();
        MachineAccountDetailsActivity account = next(ledger);
        // Waits for the detail load, then reads the department and the newness "80%" from the same
        // ledger entry.
        waitUntil(() -> "VMC-850".equals(text(account, R.id.ems_MAD_deviceSpecModel)));
        assertEquals("注塑部", text(account, R.id.ems_MAD_Department));
        assertEquals("80%", text(account, R.id.ems_MAD_newnessDegree));

        MachineRepairRequestActivity requests = openEms(home, 14013);
        rowWith(requests.findViewById(R.id.baseContraction_xrv), R.id.item_ems_MachineRepairRequest_No, "WX-0002")
                .findViewById(R.id.item_ems_MachineRepairRequest_root).performClick();
        MachineRepairDetailsActivity request = next(requests);
        waitUntil(() -> "主轴过热".equals(text(request, R.id.ems_MRRD_faultDescription)));

        MachineRepairRecordActivity records = openEms(home, 14014);
        rowWith(records.findViewById(R.id.baseContraction_xrv), R.id.item_ems_MachineRepairRecord_No, "WX-0002")
                .findViewById(R.id.item_ems_MachineRepairRecord_root).performClick();
        MachineRepairRecordDetailsActivity record = next(records);
        // The repair record details show the applicant 张工 and the auditor 管理员.
        waitUntil(() -> "张工".equals(text(record, R.id.ems_MRRD_ApplyUser)));
        assertEquals("管理员", text(record, R.id.ems_MRRD_AuditUser));
    }
}
