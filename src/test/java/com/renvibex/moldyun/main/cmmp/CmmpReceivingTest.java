/*
 * Walks delivered customer parts through receiving, from the receipt list to receipts built from
 * picked delivery lines or a scanned delivery note. It then follows a received part on into work
 * reporting and a new send order. Screens chain by starting the next activity, and pickers hand
 * their result back through Screens.returnResult before the caller acts on it. Assertions read
 * either row text on screen or the requests and records the test server kept, each after a
 * waitUntil because loads and posts finish asynchronously. Menu numbers 15002, 15003 and 15004
 * open the receipt, work-report and send lists.
 */
package com.renvibex.moldyun.main.cmmp;

import static com.renvibex.moldyun.main.cmmp.Screens.row;
import static com.renvibex.moldyun.main.cmmp.Screens.shows;
import static com.renvibex.moldyun.main.cmmp.Screens.sidePick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.MainActivity;
import com.renvibex.moldyun.main.cmmp.ui.AddReceiveListActivity;
import com.renvibex.moldyun.main.cmmp.ui.AddReceiveOrderActivity;
import com.renvibex.moldyun.main.cmmp.ui.AddSendListActivity;
import com.renvibex.moldyun.main.cmmp.ui.AddSendOrderActivity;
import com.renvibex.moldyun.main.cmmp.ui.OtsReportWorkActivity;
import com.renvibex.moldyun.main.cmmp.ui.OtsReportWorkDetailActivity;
import com.renvibex.moldyun.main.cmmp.ui.OtsSendActivity;
import com.renvibex.moldyun.main.cmmp.ui.ReceivingActivity;
import com.renvibex.moldyun.main.cmmp.ui.ReceivingDetailActivity;
import com.renvibex.moldyun.main.cmmp.ui.ScanReceiveListActivity;

import org.junit.Test;

import java.util.Map;

/** Receiving of delivered customer parts: the list, a new receipt (then worked on and sent), a receipt by scanned delivery note. */
public class CmmpReceivingTest extends PartTestBase {

    /**
     * Takes any Activity because the receipt, picker, scan, work-report and send screens all use
     * the same list id.
     */
    private static RecyclerView list(android.app.Activity a) {
        return a.findViewById(R.id.baseContraction_xrv);
    }

    /**
     * The unchecked warning comes from casting receiveItemList, which the receipt record holds
     * untyped. The test follows one picked line from the new receipt through the receipt list, its
     * detail, work reporting and the send picker.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void pickedDeliveryLinesAreReceivedAndTheListReloads() {
        MainActivity main = signedIn();
        ReceivingActivity receipts = openFromWorkTab(main, 15002);
        assertTrue(shows(row(list(receipts), 0), "华东精密"));

        // The floating button opens a new, empty receipt.
        receipts.findViewById(R.id.baseContraction_fbImg).performClick();
        AddReceiveOrderActivity order = next(receipts);
        order.findViewById(R.id.cmmp_AddReceiveOrderD_add).performClick();
        AddReceiveListActivity pick = next(order);
        RecyclerView lines = list(pick);
        waitUntil(() -> lines.getAdapter().getItemCount() == 2);
        // Of the two delivery lines offered, only the second is ticked; its deliverItemId, 40021,
        // is checked in the posted receipt.
        row(lines, 1).findViewById(R.id.item_cmmp_AddReceiving_check).performClick();
        pick.findViewById(R.id.op_cmmp_AddReceiveListConfirm).performClick();
        // The pick reaches the receipt only when the picker's result is handed back. The receipt
        // then lists the line by mold and part joined with an underscore.
        Screens.returnResult(pick, order);

        RecyclerView picked = order.findViewById(R.id.cmmp_AddReceiveOrderD_receiveList);
        assertTrue(shows(row(picked, 0), "KM-702_KM-702-01"));
        order.findViewById(R.id.cmmp_AddReceiveOrderD_OpReceiving).performClick();
        // The server held two receipts before, so a third record means the post arrived. Its first
        // line carries the picked id and a quantity of 1, both as strings.
        waitUntil(() -> server.records("cmmpReceives").size() == 3);
        Map<String, Object> line = ((java.util.List<Map<String, Object>>) server.records("cmmpReceives").get(2).get("receiveItemList")).get(0);
        assertEquals("40021", line.get("deliverItemId"));
        assertEquals("1", line.get("custonDeliverQuantity"));
        // After a successful post the receipt closes itself, and its result then makes the list
        // reload.
        waitUntil(order::isFinishing);
        // the reloaded list shows the receipt with its customer, the summary of its lines and its receiver
        Screens.returnResult(order, receipts);
        waitUntil(() -> list(receipts).getAdapter().getItemCount() == 3);
        assertTrue(shows(row(list(receipts), 2), "南方模塑"));
        assertTrue(shows(row(list(receipts), 2), "KM-702-01电镀等"));
        assertTrue(shows(row(list(receipts), 2), "1项"));
        assertTrue(shows(row(list(receipts), 2), "（管理员）"));
        // reopened from the list, the new receipt shows its line with the quantity received
        row(list(receipts), 2).findViewById(R.id.item_cmmp_receiving_root).performClick();
        ReceivingDetailActivity detail = next(receipts);
        // The receipt number is checked only by its RC- prefix, so the rest of it may vary.
        assertTrue(shows(detail.findViewById(R.id.cmmp_receivingD_receivNo), "RC-"));
        View received = row(detail.findViewById(R.id.cmmp_receivingD_ReceivInfoItem), 0);
        assertTrue(shows(received, "DL-4002"));
        assertEquals("1", ((TextView) received.findViewById(R.id.item_cmmp_receiveD_ReceiveQuantity)).getText().toString());
        // the received part is listed for work reporting, with its order's date, and offered to a send order
        OtsReportWorkActivity work = openFromWorkTab(main, 15003);
        // One work item was listed before; the received part shows up as the second.
        waitUntil(() -> list(work).getAdapter().getItemCount() == 2);
        assertTrue(shows(row(list(work), 1), "KM-702_KM-702-01"));
        assertTrue(shows(row(list(work), 1), "2024-12-02 10:00"));
        row(list(work), 1).findViewById(R.id.item_cmmp_report_work_root).performClick();   // its detail lists its workpiece
        OtsReportWorkDetailActivity reported = next(work);
        assertTrue(shows(row(reported.findViewById(R.id.cmmp_reportWorkD_workReportInfoItem), 0), "镶件-1"));
        // The send picker likewise offers the part as its second row, together with its customer.
        OtsSendActivity sends = openFromWorkTab(main, 15004);
        sends.findViewById(R.id.baseContraction_fbImg).performClick();
        AddSendOrderActivity send = next(sends);
        send.findViewById(R.id.cmmp_AddSendOrderD_add).performClick();
        AddSendListActivity sendable = next(send);
        waitUntil(() -> list(sendable).getAdapter().getItemCount() == 2);
        assertTrue(shows(row(list(sendable), 1), "KM-702_KM-702-01"));
        assertTrue(shows(row(list(sendable), 1), "南方模塑"));
    }

    /**
     * The scanner's result carries the note text DL-4001 in paramString under request code 2001.
     * The screen then loads that note, and receiving posts the whole note as deliverIds 4001.
     */
    @Test
    public void aScannedDeliveryNoteIsReceivedWhole() {
        ReceivingActivity receipts = openFromWorkTab(signedIn(), 15002);
        receipts.findViewById(R.id.search_rightImg).performClick();
        ScanReceiveListActivity scan = next(receipts);
        scan.findViewById(R.id.search_otherImg).performClick();
        // Returns the intent the scan button launched, so the result can be delivered against it.
        Intent scanner = Screens.started(scan);
        shadowOf(scan).receiveResult(scanner, 2001, new Intent().putExtra("paramString", "DL-4001"));
        assertTrue(shows(row(list(scan), 0), "李工"));

        // With nothing ticked, receiving only toasts; check-all has to come first.
        scan.findViewById(R.id.op_cmmp_ScanReceiving).performClick();
        waitUntil(() -> Screens.toasted("请选择数据"));
        scan.findViewById(R.id.op_cmmp_ScanReceiveCheckAll).performClick();
        scan.findViewById(R.id.op_cmmp_ScanReceiving).performClick();
        // Barcode receipts are kept in their own record list, so a non-empty list means the post
        // arrived.
        waitUntil(() -> !server.records("cmmpBarcodeReceipts").isEmpty());
        assertEquals("4001", server.records("cmmpBarcodeReceipts").get(0).get("deliverIds"));
    }

    /**
     * Confirming a receipt that has no lines only toasts. Confirming the picker with nothing
     * ticked also toasts.
     */
    @Test
    public void aReceiptWithoutLinesIsRefusedAndAnEmptyPickIsNotReturned() {
        ReceivingActivity receipts = openFromWorkTab(signedIn(), 15002);
        receipts.findViewById(R.id.baseContraction_fbImg).performClick();
        AddReceiveOrderActivity order = next(receipts);
        order.findViewById(R.id.cmmp_AddReceiveOrderD_OpReceiving).performClick();
        waitUntil(() -> Screens.toasted("请先添加操作数据"));

        order.findViewById(R.id.cmmp_AddReceiveOrderD_add).performClick();
        AddReceiveListActivity pick = next(order);
        waitUntil(() -> list(pick).getAdapter().getItemCount() == 2);
        pick.findViewById(R.id.op_cmmp_AddReceiveListConfirm).performClick();
        waitUntil(() -> Screens.toasted("请选择数据"));
        // The picker is still open, so the empty pick was never returned to the receipt.
        assertTrue(!pick.isFinishing());
    }

    /**
     * Choosing 南方模塑 leaves one receipt and sends its id. Switching to 华东精密 brings its receipt to
     * row 0, and that receipt's detail lists note DL-4001.
     */
    @Test
    public void theCustomerFilterNarrowsTheReceiptsAndARowOpensItsLines() {
        ReceivingActivity receipts = openFromWorkTab(signedIn(), 15002);
        RecyclerView rv = list(receipts);
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        // The second label opens the side panel that holds the customer list.
        receipts.findViewById(R.id.baseContraction_lable2).performClick();
        sidePick(receipts, R.id.side_list, "南方模塑", true);
        waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        assertTrue(shows(row(rv, 0), "南方模塑"));
        // The customer id goes out as the string 802 under supplierId.
        assertEquals("802", server.lastParams("linknode/receive/v1/listByPage").get("supplierId"));

        receipts.findViewById(R.id.baseContraction_lable2).performClick();
        sidePick(receipts, R.id.side_list, "华东精密", true);
        waitUntil(() -> shows(row(rv, 0), "华东精密"));
        row(rv, 0).findViewById(R.id.item_cmmp_receiving_root).performClick();
        ReceivingDetailActivity detail = next(receipts);
        assertTrue(shows(row(detail.findViewById(R.id.cmmp_receivingD_ReceivInfoItem), 0), "DL-4001"));
    }
}
