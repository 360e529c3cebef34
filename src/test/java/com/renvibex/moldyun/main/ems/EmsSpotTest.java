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
import com.renvibex.moldyun.main.ems.ui.MachineSpotInspectionReportActivity;
import com.renvibex.moldyun.main.ems.ui.MachineSpotRecordActivity;
import com.renvibex.moldyun.main.ems.ui.MachineSpotRecordConfirmActivity;
import com.renvibex.moldyun.main.ems.ui.MachineSpotReportDetailActivity;
import com.renvibex.moldyun.main.ems.ui.MachineSpotReportListActivity;
import com.renvibex.moldyun.main.ems.ui.SpotRecordConfirmDetailsActivity;
import com.renvibex.moldyun.main.ems.ui.SpotEntryActivity;
import com.renvibex.moldyun.main.ems.ui.SpotEntryDetailsActivity;
import com.renvibex.moldyun.main.ems.ui.SpotEntryEditActivity;
import com.renvibex.moldyun.view.customview.TextViewItem;

import org.junit.Test;

import java.util.Map;

/** EMS dashboard and the spot-check jobs: items, daily inspection, confirmation, report. */
public class EmsSpotTest extends EmsTestSupport {

    @Test
    public void theDashboardShowsTheMachineTotalsAndSections() {
        MainActivity main = signedIn();
        EMSHomeActivity home = emsHome(main);
        waitUntil(() -> "40".equals(text(home, R.id.ems_home_machine_num)));
        assertEquals("2", text(home, R.id.ems_home_machineType_num));
        RecyclerView rv = home.findViewById(R.id.ems_home_rv);
        assertEquals("注塑车间", text(row(rv, 0), R.id.item_ems_home_section));
        assertEquals("25%", text(row(rv, 1), R.id.item_ems_home_percent).replace(".0", ""));
        assertTrue(openFromWorkTab(main, 14001) instanceof SpotEntryActivity);
    }

    @Test
    public void aNewSpotItemIsSavedAndListed() {
        SpotEntryActivity list = openEms(14001);
        RecyclerView rv = list.findViewById(R.id.baseContraction_xrv);
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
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
        assertEquals("1", str(saved.get("sectionId")));
        assertEquals("11", str(saved.get("machineTypeId")));
    }

    @Test
    public void todaysSpotItemsOfTheBoundMachineAreRecorded() {
        MachineSpotRecordActivity list = openFromWorkTab(signedIn(), 14002);
        bindMachine(list, list.findViewById(R.id.tag_ems_machineSR_currMachine).findViewById(R.id.tvItem_value_root), "1号注塑机");
        RecyclerView rv = list.findViewById(R.id.baseContraction_xrv);
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        list.findViewById(R.id.baseContraction_fbImg).performClick();
        DailySpotListActivity daily = next(list);
        RecyclerView items = daily.findViewById(R.id.ems_machineDsL_rlv);
        View item = row(items, 0);
        assertEquals("液压油位", text(item, R.id.item_ems_dsl_SpotPosition));
        ((RadioButton) item.findViewById(R.id.item_ems_dsl_spotResult_normal)).performClick();
        ((EditText) item.findViewById(R.id.item_ems_dsl_SpotReadingEd)).setText("刻度中线");
        daily.findViewById(R.id.ems_confirm).performClick();
        waitUntil(daily::isFinishing);
        Map<String, Object> rec = record("spotRecords", "emsSpotRecordId", 1001);
        assertEquals("10", str(rec.get("spotResult")));
        assertEquals("刻度中线", rec.get("spotReading"));
        returnResult(list, daily);
        waitUntil(() -> "101".equals(str(server.lastParams("ems/spot/record/v1/getSpotRecordVoListByPage").get("machineId"))));
    }

    @Test
    public void aSpotRecordIsConfirmedAsQualified() {
        MachineSpotRecordConfirmActivity list = openEms(14003);
        RecyclerView rv = list.findViewById(R.id.baseContraction_xrv);
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= 2);
        View r = row(rv, 0);
        assertEquals("1号注塑机", text(r, R.id.item_ems_MSRC_machineName));
        r.findViewById(R.id.item_ems_MSRC_root).performClick();
        SpotRecordConfirmDetailsActivity details = next(list);
        assertEquals("液压油位", text(details, R.id.ems_SRCD_SpotPosition));
        ((RadioButton) details.findViewById(R.id.ems_SRCD_affirmResult_pass)).performClick();
        details.findViewById(R.id.ems_confirm).performClick();
        waitUntil(details::isFinishing);
        assertEquals("10", str(record("spotRecords", "emsSpotRecordId", 1002).get("spotConfirmResult")));
    }

    @Test
    public void theSpotReportShowsTheStatisticsAndListsTheRecords() {
        MachineSpotInspectionReportActivity report = openEms(14004);
        RecyclerView stats = report.findViewById(R.id.ems_MSIR_spotCheckDataStatistics_mrlv);
        View day = row(stats, 0);
        assertEquals("2", text(day, R.id.item_ems_msir_scds_haveSpotNumber));
        assertEquals("1", text(day, R.id.item_ems_msir_scds_qualifiedNum));
        report.findViewById(R.id.ems_MSIR_reportList).performClick();
        MachineSpotReportListActivity list = next(report);
        RecyclerView rv = list.findViewById(R.id.baseContraction_xrv);
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 3);
        View r = row(rv, 2);
        assertEquals("主轴温度", text(r, R.id.item_ems_MSRL_SpotPosition));
        r.findViewById(R.id.item_ems_MSRL_root).performClick();
        MachineSpotReportDetailActivity detail = next(list);
        assertEquals("2号加工中心", text(detail, R.id.ems_MSRD_machineName));
    }
}
