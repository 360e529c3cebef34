/*
 * Drives the send-order screens against the test server. One test builds a send order from a
 * received line and follows it through the send list, its detail, work reporting and a second pick
 * that comes back empty. The other test filters the list by mold and opens a row. Screens are
 * reached with next, and Screens.returnResult hands each finished screen's result back by hand.
 * Effects on the server are read from server.records and server.lastParams.
 */
package com.renvibex.moldyun.main.cmmp;

import static com.renvibex.moldyun.main.cmmp.Screens.row;
import static com.renvibex.moldyun.main.cmmp.Screens.shows;
import static com.renvibex.moldyun.main.cmmp.Screens.sidePick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.MainActivity;
import com.renvibex.moldyun.main.cmmp.ui.AddSendListActivity;
import com.renvibex.moldyun.main.cmmp.ui.AddSendOrderActivity;
import com.renvibex.moldyun.main.cmmp.ui.OtsReportWorkActivity;
import com.renvibex.moldyun.main.cmmp.ui.OtsReportWorkDetailActivity;
import com.renvibex.moldyun.main.cmmp.ui.OtsSendActivity;
import com.renvibex.moldyun.main.cmmp.ui.SendDetailActivity;

import org.junit.Test;

import java.util.Map;

/** Send orders: received customer parts sent back, and the sent list with its lines. */
public class CmmpSendTest extends PartTestBase {

    /**
     * The send list, the pick list and the work list all keep their rows in baseContraction_xrv,
     * so one lookup serves each of them.
     */
    private static RecyclerView list(android.app.Activity a) {
        return a.findViewById(R.id.baseContraction_xrv);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void receivedLinesAreSentBack() {
        MainActivity main = signedIn();
        OtsSendActivity sends = openFromWorkTab(main, 15004);
        assertTrue(shows(row(list(sends), 0), "华东精密"));

        sends.findViewById(R.id.baseContraction_fbImg).performClick();
        AddSendOrderActivity order = next(sends);
        // Sending before any line is added is refused with a toast. The later wait for exactly
        // three send records shows that no record was made here.
        order.findViewById(R.id.cmmp_AddSendOrderD_OpSend).performClick();
        waitUntil(() -> Screens.toasted("请先添加操作数据"));

        order.findViewById(R.id.cmmp_AddSendOrderD_add).performClick();
        AddSendListActivity pick = next(order);
        row(list(pick), 0).findViewById(R.id.item_cmmp_AddSend_check).performClick();
        pick.findViewById(R.id.op_cmmp_AddReceiveListConfirm).performClick();
        // returnResult carries the pick screen's result code and intent to the order screen, which
        // then lists the picked line.
        Screens.returnResult(pick, order);
        assertTrue(shows(row(order.findViewById(R.id.cmmp_AddSendOrderD_receiveList), 0), "KM-701_KM-701-01"));

        order.findViewById(R.id.cmmp_AddSendOrderD_OpSend).performClick();
        // The server already holds two send orders (the filter test waits for two rows), so a
        // third record means this send arrived, and index 2 is this send.
        waitUntil(() -> server.records("cmmpSends").size() == 3);
        // The record's receiveItemList holds the picked line, and its id and custonSendQuantity
        // are compared as strings.
        Map<String, Object> sent = ((java.util.List<Map<String, Object>>) server.records("cmmpSends").get(2).get("receiveItemList")).get(0);
        assertEquals("30011", sent.get("receiveItemId"));
        assertEquals("2", sent.get("custonSendQuantity"));
        // The order screen finishes itself after a successful send. Only then is its result handed
        // to the send list, which reloads with three rows.
        waitUntil(order::isFinishing);
        // the reloaded list shows the send order with its customer, the summary of its lines and its sender
        Screens.returnResult(order, sends);
        waitUntil(() -> list(sends).getAdapter().getItemCount() == 3);
        assertTrue(shows(row(list(sends), 2), "华东精密"));
        assertTrue(shows(row(list(sends), 2), "KM-701-01热处理等"));
        assertTrue(shows(row(list(sends), 2), "1项"));
        assertTrue(shows(row(list(sends), 2), "（管理员）"));
        // reopened from the list, the new send order shows its line with the quantity sent
        row(list(sends), 2).findViewById(R.id.item_cmmp_send_root).performClick();
        SendDetailActivity detail = next(sends);
        assertTrue(shows(detail.findViewById(R.id.cmmp_sendD_SendNo), "SD-"));
        View line = row(detail.findViewById(R.id.cmmp_sendD_SendInfoItem), 0);
        assertTrue(shows(line, "RC-3001"));
        assertEquals("2", ((TextView) line.findViewById(R.id.item_cmmp_sendD_SendQuantity)).getText().toString());
        // the part, sent whole, shows its quantity sent in work reporting and is no longer offered to send
        OtsReportWorkActivity work = openFromWorkTab(main, 15003);
        row(list(work), 0).findViewById(R.id.item_cmmp_report_work_root).performClick();
        OtsReportWorkDetailActivity worked = next(work);
        // The shipments field fills in asynchronously, so the test waits for it to show the 2
        // pieces just sent.
        waitUntil(() -> "2".equals(((TextView) worked.findViewById(R.id.cmmp_reportWorkD_shipments)).getText().toString()));
        sends.findViewById(R.id.baseContraction_fbImg).performClick();
        AddSendOrderActivity again = next(sends);
        again.findViewById(R.id.cmmp_AddSendOrderD_add).performClick();
        AddSendListActivity none = next(again);
        // With the line sent in full, nothing is left to pick: the hint view shows and the adapter
        // has no rows.
        waitUntil(() -> none.findViewById(R.id.include_hint).getVisibility() == View.VISIBLE);
        assertEquals(0, list(none).getAdapter().getItemCount());
    }

    @Test
    public void theMoldFilterNarrowsTheSendOrdersAndARowOpensItsLines() {
        OtsSendActivity sends = openFromWorkTab(signedIn(), 15004);
        RecyclerView rv = list(sends);
        // Waiting for both unfiltered rows first keeps the later count of one from passing before
        // the filter has run.
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        sends.findViewById(R.id.baseContraction_lable1).performClick();
        sidePick(sends, R.id.side_list, "KM-702", true);
        waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        // The filter is checked on the request itself: the last page call carried moldId 702 after
        // KM-702 was picked.
        assertEquals("702", server.lastParams("linknode/send/v1/page").get("moldId"));
        assertTrue(shows(row(rv, 0), "南方模塑"));

        row(rv, 0).findViewById(R.id.item_cmmp_send_root).performClick();
        SendDetailActivity detail = next(sends);
        assertTrue(shows(row(detail.findViewById(R.id.cmmp_sendD_SendInfoItem), 0), "DL-4002"));
    }
}
