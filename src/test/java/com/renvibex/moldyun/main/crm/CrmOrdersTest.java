/*
 * Drives the order management screens against the seeded crmOrders records. It checks either what
 * the server stored, found through order(no), or what the list, edit, quote and quote-task screens
 * show. Tests create an order field by field, change an order's level and see its quote task
 * follow, open and share an order's quote, and close an order as lost. Others filter by customer
 * and delete an order, and open an order already removed from the server. The removal test puts
 * the record back at index 0 in a finally block, so the seed is restored even when its checks
 * fail.
 */
package com.renvibex.moldyun.main.crm;

import static com.renvibex.moldyun.main.cmmp.Screens.listRow;
import static com.renvibex.moldyun.main.cmmp.Screens.pick;
import static com.renvibex.moldyun.main.cmmp.Screens.shows;
import static com.renvibex.moldyun.main.cmmp.Screens.sidePick;
import static com.renvibex.moldyun.main.cmmp.Screens.toasted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.MainActivity;
import com.renvibex.moldyun.main.cmmp.PartTestBase;
import com.renvibex.moldyun.main.cmmp.Screens;
import com.renvibex.moldyun.main.crm.ui.CloseOrderActivity;
import com.renvibex.moldyun.main.crm.ui.MyQuoteTaskActivity;
import com.renvibex.moldyun.main.crm.ui.OrderEditActivity;
import com.renvibex.moldyun.main.crm.ui.OrderManagementActivity;
import com.renvibex.moldyun.main.crm.ui.QuoteDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.Map;

/** Order management: a new order saved and listed, an order's quote shared, an order closed, the list's filters. */
public class CrmOrdersTest extends PartTestBase {

    private static ListView list(OrderManagementActivity a) {
        return a.findViewById(R.id.orderM_list);
    }

    private static Map<String, Object> order(String no) {
        // Returns the first record whose businessOrderNo equals no, or null when there is none.
        // The waits for "saved" and for "deleted" rely on that null.
        return server.records("crmOrders").stream().filter(r -> no.equals(r.get("businessOrderNo"))).findFirst().orElse(null);
    }

    @Test
    public void aNewOrderIsSavedWithItsPicksAndListed() {
        MainActivity main = signedIn();
        OrderManagementActivity orders = openFromWorkTab(main, 10001);
        assertTrue(shows(listRow(list(orders), 0), "SO-8001"));
        orders.findViewById(R.id.orderM_fab).performClick();
        OrderEditActivity edit = next(orders);

        // A first save with the form still empty must be refused with the missing-order-number
        // toast.
        assertTrue(inWindow(edit.findViewById(R.id.orderE_save)));                   // below the form's fields, on screen
        edit.findViewById(R.id.orderE_save).performClick();
        waitUntil(() -> toasted("订单号不能为空"));

        // The icon fills in a generated number of the form SO- followed by digits. It is read back
        // so the saved record can be found with order(no).
        edit.findViewById(R.id.orderE_No_iv).performClick();
        waitUntil(() -> !Screens.text(edit, R.id.orderE_No_et).isEmpty());
        String no = Screens.text(edit, R.id.orderE_No_et);
        assertTrue(no, no.matches("SO-\\d+"));
        edit.findViewById(R.id.orderE_type_tv).performClick();
        pick(1);
        assertEquals("模具报价", Screens.text(edit, R.id.orderE_type_tv));
        edit.findViewById(R.id.orderE_deliveryDate_tv).performClick();
        // Picking next year's value keeps the delivery date after the current year whenever the
        // test runs.
        pick(Calendar.getInstance().get(Calendar.YEAR) + 1);
        edit.findViewById(R.id.orderE_customer_tv).performClick();
        sidePick(edit, R.id.side_list, "北辰家电", true);
        edit.findViewById(R.id.orderE_project_tv).performClick();
        sidePick(edit, R.id.side_list, "空调面板", true);
        edit.findViewById(R.id.orderE_projectManagerName_tv).performClick();
        sidePick(edit, R.id.side_list, "李工", true);
        ((EditText) edit.findViewById(R.id.orderE_productName_et)).setText("面板支架");
        edit.findViewById(R.id.orderE_levelValue_tv).performClick();
        pick(1);
        edit.findViewById(R.id.orderE_save).performClick();

        waitUntil(() -> order(no) != null);
        Map<String, Object> saved = order(no);
        assertEquals("V1", saved.get("quotationVersion"));
        // The type pick 模具报价 is stored as quotationType 20, the customer and project picks as 402
        // and 502, and the level pick as priorityLevelId 12.
        assertEquals(20, ((Number) saved.get("quotationType")).intValue());
        assertEquals(402, ((Number) saved.get("crmInformalCustomerId")).intValue());
        assertEquals(502, ((Number) saved.get("crmInformalProjectId")).intValue());
        assertEquals(12, ((Number) saved.get("priorityLevelId")).intValue());
        assertEquals("面板支架", saved.get("productName"));
        assertEquals(2, ((Number) saved.get("projectManagerId")).intValue());
        waitUntil(edit::isFinishing);
        // With three seeded orders, the new one is expected as the fourth row, index 3.
        waitUntil(() -> list(orders).getAdapter().getCount() > 3 && shows(listRow(list(orders), 3), no));
        // the row names the picked customer and project and who saved it
        assertTrue(shows(listRow(list(orders), 3), "北辰家电"));
        assertTrue(shows(listRow(list(orders), 3), "空调面板"));
        assertTrue(shows(listRow(list(orders), 3), "管理员"));
        listRow(list(orders), 3).findViewById(R.id.item_orderM_root).performClick();
        OrderEditActivity reopened = next(orders);
        waitUntil(() -> "李工".equals(Screens.text(reopened, R.id.orderE_projectManagerName_tv)));
        // the new order's quote opens with its product and customer, and its task is among my quote tasks
        String quoteNo = Screens.text(reopened, R.id.orderE_quotationNo_tv);
        // Saving also created a quote, so the reopened order shows a quotation number starting
        // with QT-.
        assertTrue(quoteNo, quoteNo.startsWith("QT-"));
        reopened.findViewById(R.id.orderE_quotationNo_ll).performClick();
        QuoteDetailActivity quote = next(reopened);
        waitUntil(() -> "面板支架".equals(Screens.text(quote, R.id.quoteD_productName)));
        assertEquals("北辰家电", Screens.text(quote, R.id.quoteD_customer));
        MyQuoteTaskActivity tasks = openFromWorkTab(main, 10002);
        ListView taskList = tasks.findViewById(R.id.myQuoteTask_list);
        // The new quote task is expected as the third row of my quote tasks, after the seeded
        // ones.
        waitUntil(() -> taskList.getAdapter().getCount() > 2 && shows(listRow(taskList, 2), quoteNo));
        assertTrue(shows(listRow(taskList, 2), "空调面板"));
    }

    @Test
    public void anEditedOrdersQuoteTaskTakesItsNewLevel() {
        MainActivity main = signedIn();
        MyQuoteTaskActivity tasks = openFromWorkTab(main, 10002);
        ListView taskList = tasks.findViewById(R.id.myQuoteTask_list);
        waitUntil(() -> shows(listRow(taskList, 0), "QT-8101"));
        // Before the edit the task QT-8101 shows level 一级; after picking the level and saving
        // (priorityLevelId 12), it must show 二级.
        assertTrue(shows(listRow(taskList, 0), "一级"));
        // The first task screen is finished, so the later open creates a fresh one that loads the
        // list again.
        tasks.finish();

        OrderManagementActivity orders = openFromWorkTab(main, 10001);
        listRow(list(orders), 0).findViewById(R.id.item_orderM_root).performClick();
        OrderEditActivity edit = next(orders);
        waitUntil(() -> "SO-8001".equals(Screens.text(edit, R.id.orderE_No_et)));
        edit.findViewById(R.id.orderE_levelValue_tv).performClick();
        pick(1);
        edit.findViewById(R.id.orderE_save).performClick();
        waitUntil(() -> ((Number) order("SO-8001").get("priorityLevelId")).intValue() == 12);
        waitUntil(edit::isFinishing);
        // my quote tasks, opened again, show the order's task at its new level
        MyQuoteTaskActivity again = openFromWorkTab(main, 10002);
        ListView againList = again.findViewById(R.id.myQuoteTask_list);
        waitUntil(() -> shows(listRow(againList, 0), "QT-8101"));
        assertTrue(shows(listRow(againList, 0), "二级"));
    }

    @Test
    public void anOrderOpensItsQuoteWhichIsSharedToWeChatWork() {
        OrderManagementActivity orders = openFromWorkTab(signedIn(), 10001);
        listRow(list(orders), 0).findViewById(R.id.item_orderM_root).performClick();
        OrderEditActivity edit = next(orders);
        waitUntil(() -> "SO-8001".equals(Screens.text(edit, R.id.orderE_No_et)));
        assertEquals("前保险杠", Screens.text(edit, R.id.orderE_project_tv));
        waitUntil(() -> edit.findViewById(R.id.orderE_Att) != null
                && ((androidx.recyclerview.widget.RecyclerView) edit.findViewById(R.id.orderE_Att)).getAdapter().getItemCount() > 1);

        edit.findViewById(R.id.orderE_quotationNo_ll).performClick();
        QuoteDetailActivity quote = next(edit);
        waitUntil(() -> "保险杠骨架".equals(Screens.text(quote, R.id.quoteD_productName)));
        assertTrue(shows(Screens.listRow(quote.findViewById(R.id.quoteD_listView), 2), "加工费"));

        quote.findViewById(R.id.icon_iv_right2).performClick();
        quote.findViewById(R.id.icon_iv_right2).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        // the sheet spans the screen, so its rows are wide enough to tap
        waitUntil(() -> share.findViewById(R.id.sharedialog_wechatWork).getWidth() >= 200 * quote.getResources().getDisplayMetrics().density);
        share.findViewById(R.id.sharedialog_wechatWork).performClick();
        Intent sent = Screens.started(quote);
        // Choosing the row starts an explicit intent to the messaging app's package, with the
        // share link as its text.
        assertEquals("com.tencent.wework", sent.getComponent().getPackageName());
        assertEquals("https://share.example/quote/9101", sent.getStringExtra(Intent.EXTRA_TEXT));
        Map<String, Object> asked = server.lastParams("crm/quoteTask/v1/shareQuoteTaskDetail");
        assertEquals(9101, ((Number) asked.get("crmQuoteTaskId")).intValue());
        // The share request names the quote task 9101 and passes showSubPrice 1.
        assertEquals(1, ((Number) asked.get("showSubPrice")).intValue());
    }

    @Test
    public void aBiddingOrderIsClosedAsLostWithItsReason() {
        OrderManagementActivity orders = openFromWorkTab(signedIn(), 10001);
        listRow(list(orders), 1).findViewById(R.id.item_orderM_shutDown).performClick();
        CloseOrderActivity close = next(orders);
        ((android.widget.RadioButton) close.findViewById(R.id.closeOrder_way_lost)).setChecked(true);
        close.findViewById(R.id.closeOrder_confirm).performClick();
        // Closing as lost without a reason is refused with a toast.
        waitUntil(() -> toasted("请选择丢单原因"));

        close.findViewById(R.id.closeOrder_Associated_info).performClick();
        sidePick(close, R.id.side_list, "交期太长", true);
        close.findViewById(R.id.closeOrder_confirm).performClick();
        // After the reason pick, the order is stored with status 60 and the picked reason's id 72.
        waitUntil(() -> ((Number) order("SO-8002").get("status")).intValue() == 60);
        assertEquals(72, ((Number) order("SO-8002").get("crmLoseOrderReasonId")).intValue());
        waitUntil(close::isFinishing);
    }

    @Test
    public void aMoldPickedBeforeSwitchingTheCloseWayBackIsNotSent() {
        OrderManagementActivity orders = openFromWorkTab(signedIn(), 10001);
        listRow(list(orders), 1).findViewById(R.id.item_orderM_shutDown).performClick();
        CloseOrderActivity close = next(orders);
        close.findViewById(R.id.closeOrder_Associated_info).performClick();
        sidePick(close, R.id.side_list, "CRM-M601", true);
        ((android.widget.RadioButton) close.findViewById(R.id.closeOrder_way_lost)).setChecked(true);
        ((android.widget.RadioButton) close.findViewById(R.id.closeOrder_way_win)).setChecked(true);
        // Switching back to win clears the mold picked earlier. The confirm then asks for a mold,
        // and assertSame shows no cancelOrders request was sent.
        assertEquals("", Screens.text(close, R.id.closeOrder_Associated_info));
        Map<String, Object> before = server.lastParams("crm/order/v1/cancelOrders");
        close.findViewById(R.id.closeOrder_confirm).performClick();
        waitUntil(() -> toasted("请选择关联模号"));
        assertSame(before, server.lastParams("crm/order/v1/cancelOrders"));
    }

    @Test
    public void theCustomerFilterNarrowsTheOrdersAndAnAuditedOrderIsDeleted() {
        OrderManagementActivity orders = openFromWorkTab(signedIn(), 10001);
        waitUntil(() -> list(orders).getAdapter().getCount() > 3);
        orders.findViewById(R.id.orderM_customer).performClick();
        sidePick(orders, R.id.side_list, "东方汽车", true);
        // The page request must carry a customer id before the list is checked, so the list
        // asserted on comes from the filtered load.
        waitUntil(() -> server.lastParams("crm/order/v1/getOrderAndQuotationVoListByPage").get("crmInformalCustomerId") != null);
        waitUntil(() -> !shows(listRow(list(orders), 1), "SO-8002"));
        assertTrue(shows(listRow(list(orders), 1), "SO-8003"));

        listRow(list(orders), 1).findViewById(R.id.item_orderM_cancel).performClick();
        // The row's cancel button deletes the order on the server: its record disappears and a
        // toast confirms.
        waitUntil(() -> order("SO-8003") == null);
        waitUntil(() -> toasted("删除成功"));
    }

    @Test
    public void anOrderGoneFromTheServerIsReportedWithItsMessage() {
        OrderManagementActivity orders = openFromWorkTab(signedIn(), 10001);
        // The row is captured before its record is removed, so tapping it opens an order the
        // server no longer holds. The edit screen shows a toast and leaves the order number empty.
        android.view.View row = listRow(list(orders), 0);
        Map<String, Object> gone = order("SO-8001");
        server.records("crmOrders").remove(gone);
        try {
            row.findViewById(R.id.item_orderM_root).performClick();
            OrderEditActivity edit = next(orders);
            waitUntil(() -> toasted("数据不存在"));
            assertEquals("", Screens.text(edit, R.id.orderE_No_et));
        } finally {
            server.records("crmOrders").add(0, gone);
        }
    }
}
