package com.renvibex.moldyun.main.ems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.ems.ui.MaintenanceItemActivity;
import com.renvibex.moldyun.main.ems.ui.MaintenanceItemEditActivity;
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
        assertEquals("润滑系统", text(row(rv, 0), R.id.item_ems_MaintenanceItem_maintenancePosition));
        list.findViewById(R.id.baseContraction_fbImg).performClick();
        MaintenanceItemEditActivity edit = next(list);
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
        Map<String, Object> saved = record("maintainItems", "maintainPositon", "冷却水路");
        assertNotNull(saved);
        assertEquals("3", str(saved.get("maintainType")));
        assertEquals("11", str(saved.get("machineTypeId")));
        assertEquals("20", str(saved.get("maintainUser")));
    }

    @Test
    public void aMonthOfNextYearsPlanIsSetForAMachine() {
        MaintenancePlanActivity list = openEms(14006);
        String nextYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 1);
        list.findViewById(R.id.baseContraction_lable1).performClick();
        pickSide(list, nextYear);
        RecyclerView rv = list.findViewById(R.id.baseContraction_xrv);
        waitUntil(() -> nextYear.equals(str(server.lastParams("ems/maintain/plan/v1/getMaintainPlanList").get("year"))));
        View r = row(rv, 0);
        assertEquals("1号注塑机", text(r, R.id.item_ems_MaintenancePlan_machineName));
        r.findViewById(R.id.item_ems_MaintenancePlan_root).performClick();
        MaintenancePlanDetailActivity detail = next(list);
        assertEquals(nextYear, text(detail, R.id.ems_MPD_year));
        RecyclerView months = detail.findViewById(R.id.ems_MPD_monthPlan);
        row(months, 2).findViewById(R.id.item_ems_MPD_root).performClick();
        MaintenancePlanSetActivity set = next(detail);
        ((CheckBox) set.findViewById(R.id.ems_maintenancePlanSet_PerMonth)).performClick();
        set.findViewById(R.id.ems_maintenancePlanSet_confirm).performClick();
        waitUntil(set::isFinishing);
        Map<String, Object> plan = server.lastParams("ems/maintain/plan/v1/addMaintainPlanList");
        assertEquals("101", plan.get("machineIds"));
        assertEquals(nextYear, plan.get("year"));
        assertEquals("3", plan.get("month"));
        assertEquals("maintainMonth,monthLoop", plan.get("monthMaintain"));
    }

    @Test
    public void anOpenMaintenanceRecordOfTheBoundMachineIsHandled() {
        MaintenanceRecordActivity list = openEms(14007);
        bindMachine(list, list.findViewById(R.id.tag_ems_machineMR_currMachine).findViewById(R.id.tvItem_value_root), "1号注塑机");
        RecyclerView rv = list.findViewById(R.id.baseContraction_xrv);
        waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        View r = row(rv, 0);
        assertEquals(string(R.string.common_untreated), text(r, R.id.item_ems_MaintenanceRecord_status));
        r.findViewById(R.id.item_ems_MaintenanceRecord_op).performClick();
        MaintenanceRecordEditActivity edit = next(list);
        waitUntil(() -> "润滑系统".equals(text(edit, R.id.ems_MRE_Position)));
        ((RadioButton) edit.findViewById(R.id.ems_MRE_Result_normal)).performClick();
        ((EditText) edit.findViewById(R.id.ems_MRE_jobDescriptionEd)).setText("已加注润滑油");
        edit.findViewById(R.id.ems_MRE_confirm).performClick();
        waitUntil(edit::isFinishing);
        Map<String, Object> rec = record("maintainRecords", "emsMaintainRecordId", 501);
        assertEquals("10", str(rec.get("maintainResult")));
        assertEquals("已加注润滑油", rec.get("maintainDesc"));
        returnResult(list, edit);
        waitUntil(() -> string(R.string.common_treated).equals(text(row(rv, 0), R.id.item_ems_MaintenanceRecord_status)));
    }

    @Test
    public void theMaintenanceReportListsTheRecordsWithTheirDetails() {
        MaintenanceReportListActivity list = openEms(14008);
        RecyclerView rv = list.findViewById(R.id.baseContraction_xrv);
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        View r = row(rv, 1);
        assertEquals("2号加工中心", text(r, R.id.item_ems_MRL_machineName));
        r.findViewById(R.id.item_ems_MRL_root).performClick();
        MaintenanceReportDetailsActivity detail = next(list);
        assertEquals("2号加工中心", text(detail, R.id.ems_MRD_machineName));
        assertEquals("主轴", text(detail, R.id.ems_MRD_Position));
    }
}
