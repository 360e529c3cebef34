/*
 * Runs the outsourcing jobs from their menu entries against a server restarted from its seed
 * before each test, so the seed count of four stored requests holds at the start of every test.
 * Most tests open the request list from entry 12001. New requests pass through the edit form, the
 * part picker and the process input screen, and Ui.returnResult hands each screen's result back.
 * Assertions then cover both the records the server stored and the rows the list reloads. Other
 * tests cover the dashboard charts, the status filter and delete, the partId of the process query,
 * and paging.
 */
package com.renvibex.moldyun.main.outsource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.MainActivity;
import com.renvibex.moldyun.main.outsource.ui.OtsApplyActivity;
import com.renvibex.moldyun.main.outsource.ui.OtsApplyDetailListActivity;
import com.renvibex.moldyun.main.outsource.ui.OtsApplyEditActivity;
import com.renvibex.moldyun.main.outsource.ui.OtsApplyInputActivity;
import com.renvibex.moldyun.view.customview.TextViewItem;
import com.renvibex.moldyun.main.outsource.ui.OutsourceHomeActivity;

import org.junit.Test;

import java.util.List;
import java.util.Map;

/** The outsourcing jobs, each opened from its menu entry, against the stand-in backend. */
public class OutsourceJobsTest extends FreshStandInTest {

    /**
     * Every screen used here keeps its main list under the same id.
     */
    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.baseContraction_xrv);
    }

    @Test
    public void theDashboardChartsTheSuppliersOnTimeRates() {
        MainActivity main = signedIn();
        // Entry 1012 on the main home grid opens the outsourcing dashboard.
        OutsourceHomeActivity home = openFrom(main, Ui.homeGrid(main), 1012);
        BarChart bars = home.findViewById(R.id.ots_home_barChart);
        waitUntil(() -> bars.getData() != null);
        // The bar chart has one entry per supplier, three in all.
        assertEquals(3, bars.getData().getEntryCount());
        PieChart pie = home.findViewById(R.id.ots_home_pie);
        // one supplier above 80 %, one between 50 and 80 %, one below 50 %
        assertEquals(1f, pie.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0f);
        assertEquals(1f, pie.getData().getDataSetByIndex(0).getEntryForIndex(2).getY(), 0f);
        assertTrue(openFrom(home, home, 12001) instanceof OtsApplyActivity);
    }

    /** Outsourcing requests: a new request with a part picked from those waiting is saved and listed again. */
    @Test
    public void aNewOutsourcingRequestIsSavedWithThePickedPartsProcess() {
        MainActivity main = signedIn();
        OtsApplyActivity apply = openFromWorkTab(main, 12001);
        // the list starts filtered to the signed-in user's requests
        assertTrue(Ui.shows(Ui.row(list(apply), 0), "WX-2401"));
        assertEquals(3, list(apply).getAdapter().getItemCount());

        // The floating button starts a new request.
        apply.findViewById(R.id.baseContraction_fbImg).performClick();
        OtsApplyEditActivity edit = next(apply);
        // the form's defaults (department, pricing rule, delivery address) arrive after it opens
        waitUntil(() -> Ui.headerShows(edit, 1, "模具部") && "一号厂门卫".equals(edit.defAddressName)
                && edit.defPricingRuleId == 2);
        // The picker lists parts that are waiting. The first one is picked and confirmed.
        OtsApplyDetailListActivity pickList = addParts(edit);
        Ui.row(list(pickList), 0).findViewById(R.id.item_ots_applydlw_root).performClick();
        pickList.findViewById(R.id.baseHL_opR).performClick();
        Ui.returnResult(pickList, edit);
        Ui.loaded();                                                                 // the picked parts' workpieces
        edit.findViewById(R.id.baseHL_opR).performClick();
        // The new request is the fifth record, so it sits at index 4.
        waitUntil(() -> server.records("otsApplies").size() == 5);
        Map<String, Object> saved = server.records("otsApplies").get(4);
        // The department shown as 模具部 is stored by its id, 11.
        assertEquals("11", String.valueOf(saved.get("requestDept")));
        List<?> items = (List<?>) saved.get("requestItemList");
        assertEquals(1, items.size());
        Map<?, ?> item = (Map<?, ?>) items.get(0);
        assertEquals("放电加工", item.get("processName"));
        assertEquals("一号厂门卫", item.get("deliveryAddressName"));
        // The pricing rule equals the form default defPricingRuleId (2) that was waited for above.
        assertEquals(2, ((Number) item.get("pricingRule")).intValue());

        // Saving finishes the form. Its result then makes the list reload to four rows.
        waitUntil(edit::isFinishing);
        Ui.returnResult(edit, apply);
        waitUntil(() -> list(apply).getAdapter().getItemCount() == 4);
        // the reloaded row sums up its line and names its department and requester
        assertTrue(Ui.shows(Ui.row(list(apply), 3), "M-001_P-02等") && Ui.shows(Ui.row(list(apply), 3), "1项"));
        assertTrue(Ui.shows(Ui.row(list(apply), 3), "(模具部-管理员)"));
        Ui.row(list(apply), 3).findViewById(R.id.item_ots_applyM_root).performClick();  // it reopens with its part and process
        OtsApplyEditActivity reopened = next(apply);
        android.widget.ListView parts = reopened.findViewById(R.id.ots_applyE_applyInfo_list);
        // The adapter is set only after the request's parts load, so the wait covers both its
        // absence and its count.
        waitUntil(() -> parts.getAdapter() != null && parts.getAdapter().getCount() == 1);
        android.view.View part = parts.getAdapter().getView(0, null, parts);
        assertTrue(Ui.shows(part, "M-001_P-02_WORKPIECE_B2"));
        assertTrue(Ui.shows(Ui.row(part.findViewById(R.id.item_otsApplyE_processListInfo), 0), "放电加工"));
    }

    /**
     * The add button in the parts section's header opens the part picker, which next returns.
     */
    private static OtsApplyDetailListActivity addParts(OtsApplyEditActivity edit) {
        edit.findViewById(R.id.ots_applyE_applyInfo).findViewById(R.id.header_add).performClick();
        return next(edit);
    }

    /** A request is saved only with an outsourced process and a metering quantity; a refused one is saved before it is submitted. */
    @Test
    public void requestsAreRefusedWithoutPartsOrMeteringQuantityAndRejectedOnesMustBeSavedFirst() {
        MainActivity main = signedIn();
        OtsApplyActivity apply = openFromWorkTab(main, 12001);
        Ui.row(list(apply), 0);
        apply.findViewById(R.id.baseContraction_fbImg).performClick();
        OtsApplyEditActivity edit = next(apply);
        // An empty form is refused on save.
        edit.findViewById(R.id.baseHL_opR).performClick();
        Ui.waitToast("没有可保存的数据");

        // the second waiting part's only outsourced process has no process time
        OtsApplyDetailListActivity pickList = addParts(edit);
        // The second waiting part is picked here, not the first.
        Ui.row(list(pickList), 1).findViewById(R.id.item_ots_applydlw_root).performClick();
        pickList.findViewById(R.id.baseHL_opR).performClick();
        Ui.returnResult(pickList, edit);
        edit.findViewById(R.id.baseHL_opR).performClick();
        Ui.waitToast("计量数量不能为0");
        // Still four records, so the refused save stored nothing.
        assertEquals(4, server.records("otsApplies").size());
        // its process opens with the plan's workpieces and takes a metering quantity; then the request is saved and listed
        android.widget.ListView parts = edit.findViewById(R.id.ots_applyE_applyInfo_list);
        Ui.row(parts.getAdapter().getView(0, null, parts).findViewById(R.id.item_otsApplyE_processListInfo), 0)
                .findViewById(R.id.item_otsApplyE_partInfoProcess).performClick();
        OtsApplyInputActivity input = next(edit);
        // The process input loads an outgoing quantity of 4 from the plan's workpieces.
        waitUntil(() -> Ui.shows(input.findViewById(R.id.ots_applyEInPut_outQuantity), "4"));
        ((TextViewItem) input.findViewById(R.id.ots_applyEInPut_measurement)).setTextEd("2");
        input.findViewById(R.id.ots_applyEInPut_opR).performClick();
        Ui.returnResult(input, edit);
        edit.findViewById(R.id.baseHL_opR).performClick();
        waitUntil(edit::isFinishing);
        // requestQuantity is stored as 4, the loaded outgoing quantity, not the typed metering
        // quantity of 2.
        assertEquals(4, ((Number) ((Map<?, ?>) ((List<?>) server.records("otsApplies").get(4).get("requestItemList")).get(0)).get("requestQuantity")).intValue());
        Ui.returnResult(edit, apply);
        // %ty formats the two-digit year, so the fifth request is numbered WX- + year + 05.
        assertTrue(Ui.shows(Ui.row(list(apply), 3), String.format("WX-%ty05", new java.util.Date())) && Ui.shows(Ui.row(list(apply), 3), "管理员"));

        // a rejected request (WX-2404) opens for editing; submitting it directly is refused
        Ui.row(list(apply), 2).findViewById(R.id.item_ots_applyM_root).performClick();
        OtsApplyEditActivity rejected = next(apply);
        // The left header button submits the request.
        rejected.findViewById(R.id.baseHL_opL).performClick();
        Ui.waitToast("请先保存再提交");
        // No submit request was ever sent, so the last parameters for that path are null.
        assertEquals(null, server.lastParams("outsource/request/v1/submit"));
    }

    /** The status picker narrows the list; an unsubmitted request is deleted from its row. */
    @Test
    public void theStatusFilterNarrowsTheListAndAnUnsubmittedRequestIsDeleted() {
        MainActivity main = signedIn();
        OtsApplyActivity apply = openFromWorkTab(main, 12001);
        Ui.row(list(apply), 0);
        apply.findViewById(R.id.baseContraction_lable4).performClick();
        // Index 3 in the status picker sends status list "2", and only WX-2402 matches.
        Ui.pick(3); // 已通过
        waitUntil(() -> "2".equals(String.valueOf(server.lastParams("outsource/request/v1/getList").get("requestStatusList"))));
        waitUntil(() -> list(apply).getAdapter().getItemCount() == 1);
        assertTrue(Ui.shows(Ui.row(list(apply), 0), "WX-2402"));

        apply.findViewById(R.id.baseContraction_lable4).performClick();
        Ui.pick(0); // 全部
        waitUntil(() -> list(apply).getAdapter().getItemCount() == 3);
        // Deleting row 0 removes request 501 from the server, and the list drops from three rows
        // to two.
        Ui.row(list(apply), 0).findViewById(R.id.item_ots_applyM_delet).performClick();
        waitUntil(() -> server.records("otsApplies").stream().noneMatch(r -> "501".equals(String.valueOf(r.get("requestId")))));
        waitUntil(() -> list(apply).getAdapter().getItemCount() == 2);
    }

    /** A part's process form asks for that part's plan processes by its id. */
    @Test
    public void theProcessFormAsksForThePlanProcessesOfItsPart() {
        OtsApplyActivity apply = openFromWorkTab(signedIn(), 12001);
        Ui.row(list(apply), 0);
        apply.findViewById(R.id.baseContraction_fbImg).performClick();
        OtsApplyEditActivity edit = next(apply);
        OtsApplyDetailListActivity pickList = addParts(edit);
        Ui.row(list(pickList), 1).findViewById(R.id.item_ots_applydlw_root).performClick();
        pickList.findViewById(R.id.baseHL_opR).performClick();
        Ui.returnResult(pickList, edit);
        Ui.loaded();                                                                 // the picked part's workpieces
        android.widget.ListView parts = edit.findViewById(R.id.ots_applyE_applyInfo_list);
        Ui.row(parts.getAdapter().getView(0, null, parts).findViewById(R.id.item_otsApplyE_processListInfo), 0)
                .findViewById(R.id.item_otsApplyE_partInfoProcess).performClick();
        next(edit);
        waitUntil(() -> server.lastParams("outsource/request/v1/getProcessOutsourceList").get("partId") != null);
        // The second waiting part is asked for by partId "63". Compared as a String, it is sent as
        // text.
        assertEquals("63", server.lastParams("outsource/request/v1/getProcessOutsourceList").get("partId"));
    }

    /** Scrolling to the end of the request list loads its next page below the first. */
    @Test
    public void theRequestListLoadsItsNextPage() {
        // Adds eight copies of seed record 1 with ids 510 to 517 and numbers WX-250 to WX-257.
        // HashMap's copy constructor is shallow, so nested values stay shared.
        for (int i = 0; i < 8; i++) {
            Map<String, Object> r = new java.util.HashMap<>(server.records("otsApplies").get(1));
            r.put("requestId", 510 + i);
            r.put("requestNo", "WX-25" + i);
            server.records("otsApplies").add(r);
        }
        OtsApplyActivity apply = openFromWorkTab(signedIn(), 12001);
        // The first page holds ten of the eleven visible requests: three seeded ones plus eight
        // added.
        waitUntil(() -> list(apply).getAdapter().getItemCount() == 10);
        // onLoadMore is called directly instead of scrolling the list.
        apply.onLoadMore();
        waitUntil(() -> list(apply).getAdapter().getItemCount() == 11);
        // The next page adds one row, and the eleventh row is WX-257.
        assertTrue(Ui.shows(Ui.row(list(apply), 10), "WX-257"));
    }
}
