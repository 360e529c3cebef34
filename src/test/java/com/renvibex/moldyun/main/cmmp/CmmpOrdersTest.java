/*
 * Drives the customer-order screens from the signed-in main activity and checks both what they
 * show and which requests reach the test server. Each test opens the order list from the work tab
 * or the dashboard, acts on rows, batch buttons or side filters, then waits with waitUntil for the
 * asynchronous reload before it asserts. Server records are shared across tests, so the tests that
 * need orders waiting to be received first rewrite opStatus and restore the records in a finally
 * block. A new audit request is detected by comparing the map lastParams returns by identity, not
 * by content.
 */
package com.renvibex.moldyun.main.cmmp;

import static com.renvibex.moldyun.main.cmmp.Screens.row;
import static com.renvibex.moldyun.main.cmmp.Screens.shows;
import static com.renvibex.moldyun.main.cmmp.Screens.sidePick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.MainActivity;
import com.renvibex.moldyun.main.cmmp.ui.BuyOrderActivity;
import com.renvibex.moldyun.main.cmmp.ui.BuyOrderDetailActivity;
import com.renvibex.moldyun.main.cmmp.ui.CmmpHomeActivity;
import com.renvibex.moldyun.main.common.ui.DialogActivity;
import com.renvibex.moldyun.utils.access.AccessUtils;

import org.junit.Test;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Customer-order dashboard and customer purchase orders, against the stand-in. */
public class CmmpOrdersTest extends PartTestBase {

    /**
     * Every test here reads its order rows through this list.
     */
    private static RecyclerView list(BuyOrderActivity a) {
        return a.findViewById(R.id.baseContraction_xrv);
    }

    /**
     * Only the buy chart's data is waited for, and the work-report and delivery charts are read
     * right after it, so this relies on the same load filling all three. The expected entry counts
     * are 2, 3 and 0.
     */
    @Test
    public void theDashboardDrawsEachDailySeriesAndItsMenuOpensTheOrders() {
        MainActivity main = signedIn();
        CmmpHomeActivity home = openFrom(main, Screens.homeGrid(main), 1015);
        BarChart buy = home.findViewById(R.id.cmmp_home_barChart_buy);
        waitUntil(() -> buy.getData() != null);
        assertEquals(2, buy.getData().getEntryCount());
        assertEquals(3, ((BarChart) home.findViewById(R.id.cmmp_home_barChart_workReport)).getData().getEntryCount());
        assertEquals(0, ((BarChart) home.findViewById(R.id.cmmp_home_barChart_delivery)).getData().getEntryCount());
        // The dashboard itself leads to the same order list that the work tab opens with 15001.
        assertTrue(openFrom(home, home, 15001) instanceof BuyOrderActivity);
    }

    /**
     * Row 0 starts out waiting and row 1 already shows the received label. A reject sends one
     * audit for 5001 with purchaseStatus 5, while taking over row 2 first asks for mold links in a
     * dialog.
     */
    @Test
    public void anOrderIsRejectedOrTakenOverWithItsMoldLinks() {
        BuyOrderActivity orders = openFromWorkTab(signedIn(), 15001);
        RecyclerView rv = list(orders);
        assertTrue(shows(row(rv, 0), "华东精密"));
        assertTrue(shows(row(rv, 1), "已接收"));

        // Row 0 is redrawn in place, so its label changing to the rejected text shows that the
        // audit reply came back.
        row(rv, 0).findViewById(R.id.item_cmmp_buyOrder_Reject).performClick();
        waitUntil(() -> shows(row(rv, 0), "已拒绝"));
        Map<String, Object> audit = server.lastParams("linknode/purchase/v1/audit");
        assertEquals("5001", audit.get("purchaseIds"));
        assertEquals(5, ((Number) audit.get("purchaseStatus")).intValue());

        row(rv, 2).findViewById(R.id.item_cmmp_buyOrder_Pass).performClick();
        DialogActivity links = next(orders);
        RecyclerView lrv = links.findViewById(R.id.dialgo_xrv);
        assertTrue(shows(row(lrv, 0), "C-701"));
        ((EditText) row(lrv, 0).findViewById(R.id.item_value2)).setText("KM-701");
        links.findViewById(R.id.dialgo_confirm).performClick();
        // The take-over audit for 5003 and the row's new label follow only once the dialog's
        // result is handed back to the list.
        Screens.returnResult(links, orders);
        waitUntil(() -> shows(row(rv, 2), "已接收"));
        assertEquals("5003", server.lastParams("linknode/purchase/v1/audit").get("purchaseIds"));
        // The link typed for C-701 is kept as the first record in cmmpMoldLinks, under linkMoldNo.
        assertEquals("KM-701", server.records("cmmpMoldLinks").get(0).get("linkMoldNo"));
        waitUntil(() -> Screens.toasted("操作成功"));
    }

    @Test
    public void theFiltersNarrowTheOrders() {
        BuyOrderActivity orders = openFromWorkTab(signedIn(), 15001);
        RecyclerView rv = list(orders);
        waitUntil(() -> rv.getAdapter().getItemCount() == 3);

        orders.findViewById(R.id.baseContraction_lable1).performClick();
        sidePick(orders, R.id.side_list, "KM-701", false);
        sidePick(orders, R.id.side_list2, "KM-701-02", true);
        // This waits until a page request carrying partId has been sent, so the value read next
        // comes from the filtered request. Part KM-701-02 gives id 7012, and no order matches it.
        waitUntil(() -> server.lastParams("linknode/purchase/v1/page").containsKey("partId"));
        assertEquals(7012, ((Number) server.lastParams("linknode/purchase/v1/page").get("partId")).intValue());
        waitUntil(() -> Screens.text(orders, R.id.include_text).contains("没有更多数据"));

        // The second pick changes only the part. The mold chosen before stays, as the label
        // KM-701-KM-701-01 shows.
        orders.findViewById(R.id.baseContraction_lable1).performClick();
        sidePick(orders, R.id.side_list2, "KM-701-01", true);
        waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        assertTrue(shows(row(rv, 0), "华东精密"));
        assertEquals("KM-701-KM-701-01", Screens.text(orders, R.id.baseContraction_lable1_Tv));

        row(rv, 0).findViewById(R.id.item_cmmp_buyOrder_root).performClick();
        BuyOrderDetailActivity detail = next(orders);
        assertTrue(shows(row(detail.findViewById(R.id.cmmp_buyOrderD_BuyInfoItem), 0), "型芯"));
    }

    /**
     * Only 5001 and 5003 are set back to waiting. After check-all, tapping row 0 unticks 5001, so
     * the batch reject must carry 5003 alone and leave 5002 out.
     */
    @Test
    public void unpickingOneOrderAfterCheckAllRejectsTheOthers() {
        // orders 5001 and 5003 wait to be received, whatever an earlier test did to them
        List<Map<String, Object>> kept = new ArrayList<>();
        // Each record is copied before it changes so the finally block can put it back. A shallow
        // copy is enough because only the top-level opStatus is overwritten.
        for (Map<String, Object> p : server.records("cmmpPurchases")) {
            kept.add(new LinkedHashMap<>(p));
            if (((Number) p.get("purchaseId")).intValue() != 5002) p.put("opStatus", 0);
        }
        try {
            BuyOrderActivity orders = openFromWorkTab(signedIn(), 15001);
            RecyclerView rv = list(orders);
            waitUntil(() -> rv.getAdapter().getItemCount() == 3);
            // Kept to tell the batch audit apart from any earlier audit by identity.
            Map<String, Object> before = server.lastParams("linknode/purchase/v1/audit");

            orders.findViewById(R.id.lable_CMMP_buyOrderBatchOp).performClick();
            orders.findViewById(R.id.op_cmmp_buyOrderCheckAll).performClick();
            row(rv, 0).findViewById(R.id.item_cmmp_buyOrder_root).performClick();
            orders.findViewById(R.id.op_cmmp_buyOrderAuditReject).performClick();
            waitUntil(() -> server.lastParams("linknode/purchase/v1/audit") != before);
            assertEquals("5003", server.lastParams("linknode/purchase/v1/audit").get("purchaseIds"));
        } finally {
            // Clears and refills the list that records returned instead of replacing it, so later
            // lookups of cmmpPurchases see the restored entries.
            server.records("cmmpPurchases").clear();
            server.records("cmmpPurchases").addAll(kept);
        }
    }

    /**
     * A lack record of type Dealway makes the audit fail. The hint dialog then shows its default
     * message together with the settings path where that data is configured.
     */
    @Test
    public void anAuditRefusedForAMissingDealwayNamesItsConfigurationPage() {
        // order 5001 waits to be received, whatever an earlier test did to it
        Map<String, Object> first = server.records("cmmpPurchases").get(0);
        // put returns the previous opStatus, and the finally block writes that value back.
        Object status = first.put("opStatus", 0);
        // The Map.of entry is copied into a LinkedHashMap, so the stored record is mutable like
        // the others.
        server.records("cmmpAuditLacks").add(new LinkedHashMap<>(Map.of("dataType", "Dealway", "defaultMessage", "处理方式未匹配", "list", List.of("线割"))));
        try {
            BuyOrderActivity orders = openFromWorkTab(signedIn(), 15001);
            row(list(orders), 0).findViewById(R.id.item_cmmp_buyOrder_Reject).performClick();
            DialogActivity hint = next(orders);
            View lack = row(hint.findViewById(R.id.dialgo_xrv), 0);
            assertTrue(shows(lack, "处理方式未匹配"));
            assertTrue(shows(lack, "系统设置 > 业务数据 > 客户"));
        } finally {
            server.records("cmmpAuditLacks").clear();
            first.put("opStatus", status);
        }
    }

    /**
     * The right is removed after the list has opened, so it is checked on click, not while the
     * screen is built. The click then only toasts, and lastParams still returns the same map.
     */
    @Test
    public void withoutTheRejectRightNothingIsSent() {
        BuyOrderActivity orders = openFromWorkTab(signedIn(), 15001);
        AccessUtils.removeSubMenu("linknode.buyOrder.Reject");
        Map<String, Object> before = server.lastParams("linknode/purchase/v1/audit");
        row(list(orders), 0).findViewById(R.id.item_cmmp_buyOrder_Reject).performClick();
        waitUntil(() -> Screens.toasted("没有权限"));
        assertSame(before, server.lastParams("linknode/purchase/v1/audit"));
    }
}
