package com.renvibex.moldyun.main.ems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.ems.ui.PrecisionItemActivity;
import com.renvibex.moldyun.main.ems.ui.PrecisionItemEditActivity;
import com.renvibex.moldyun.main.ems.ui.PrecisionRecordActivity;
import com.renvibex.moldyun.main.ems.ui.PrecisionRecordEditActivity;
import com.renvibex.moldyun.main.ems.ui.PrecisionReportActivity;
import com.renvibex.moldyun.main.ems.ui.PrecisionReportDetailsActivity;
import com.renvibex.moldyun.view.customview.TextViewItem;

import org.junit.Test;

import java.util.Map;

/** EMS precision-check jobs: items, records of the bound machine, report. */
public class EmsPrecisionTest extends EmsTestSupport {

    @Test
    public void aNewPrecisionItemForAllMachineTypesIsSaved() {
        PrecisionItemActivity list = openEms(14009);
        RecyclerView rv = list.findViewById(R.id.baseContraction_xrv);
        assertEquals("主轴跳动", text(row(rv, 0), R.id.item_ems_PrecisionItem_name));
        list.findViewById(R.id.baseContraction_fbImg).performClick();
        PrecisionItemEditActivity edit = next(list);
        ((TextViewItem) edit.findViewById(R.id.ems_PIE_precisionTestItem)).setTextEd("工作台平面度");
        ((RadioButton) edit.findViewById(R.id.ems_PIE_usedMachineType_all)).performClick();
        ((TextViewItem) edit.findViewById(R.id.ems_PIE_acceptabilityLimitMin)).setTextEd("0");
        ((TextViewItem) edit.findViewById(R.id.ems_PIE_acceptabilityLimitMax)).setTextEd("0.03");
        ((TextViewItem) edit.findViewById(R.id.ems_PIE_sort)).setTextEd("3");
        edit.findViewById(R.id.whs_confirm).performClick();
        waitUntil(edit::isFinishing);
        Map<String, Object> saved = record("precisionItems", "precisionItem", "工作台平面度");
        assertNotNull(saved);
        assertEquals("10", str(saved.get("usedByMachineType")));
        assertEquals("0.03", str(saved.get("qualifiedRangeMax")));
    }

    @Test
    public void aPrecisionCheckOfTheBoundMachineIsFinished() {
        PrecisionRecordActivity list = openEms(14010);
        bindMachine(list, list.findViewById(R.id.tag_ems_precisionRecord_currMachine).findViewById(R.id.tvItem_value_root), "1号注塑机");
        RecyclerView rv = list.findViewById(R.id.baseContraction_xrv);
        waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        row(rv, 0).findViewById(R.id.item_ems_PrecisionRecord_op).performClick();
        PrecisionRecordEditActivity edit = next(list);
        RecyclerView items = edit.findViewById(R.id.ems_PRE_PrecisionInfo_rcv);
        ((TextViewItem) row(items, 0).findViewById(R.id.item_ems_precisionRecordEdit_info)).setTextEd("0.005");
        ((RadioButton) edit.findViewById(R.id.ems_PRE_Result_normal)).performClick();
        edit.findViewById(R.id.ems_PRE_finish).performClick();
        waitUntil(edit::isFinishing);
        Map<String, Object> rec = record("precisionRecords", "emsPrecisionRecordId", 701);
        assertEquals("10", str(rec.get("status")));
        assertEquals("10", str(rec.get("checkResult")));
        assertEquals("0.005", str(((Map<?, ?>) rec.get("precisionItemMap")).get("1")));
    }

    @Test
    public void thePrecisionReportListsTheChecksWithTheirDetails() {
        PrecisionReportActivity list = openEms(14011);
        RecyclerView rv = list.findViewById(R.id.baseContraction_xrv);
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        View r = row(rv, 1);
        assertEquals("2号加工中心", text(r, R.id.item_ems_PRL_machineName));
        r.findViewById(R.id.item_ems_PRL_root).performClick();
        PrecisionReportDetailsActivity detail = next(list);
        assertEquals("2号加工中心", text(detail, R.id.ems_PRD_machineName));
    }
}
