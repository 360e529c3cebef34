/*
 * Drives the PDA screens against the test server, which is reseeded before each test. One path
 * scans box labels into a lot until it may be put in storage. The other checks a customer order,
 * scans boxes against it, ships them, and then lists the shipped items and their details. The
 * order check is shared state on the ship screen: shipping is refused until a check succeeds, and
 * editing the order number afterwards clears it. The last test stops and restarts the server to
 * show that a failed load-more page is fetched again.
 */
package com.renvibex.moldyun.main.warehouse;

import static com.renvibex.moldyun.main.warehouse.Whs.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.AppTestBase;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.warehouse.ui.PDAEmergencyShipActivity;
import com.renvibex.moldyun.main.warehouse.ui.PDAInPutManagerActivity;
import com.renvibex.moldyun.main.warehouse.ui.PDAOutPutOrderListActivity;
import com.renvibex.moldyun.main.warehouse.ui.PDAoutputDetailActivity;
import com.renvibex.moldyun.main.warehouse.ui.PdaScanToShipSelectionActivity;
import com.renvibex.moldyun.main.warehouse.ui.WarehouseHomeActivity;

import org.junit.Before;
import org.junit.Test;

import standin.server.StandInServer;

import java.util.List;
import java.util.Map;

/** PDA screens: box-label input and scan-to-ship. */
public class PdaTest extends AppTestBase {

    /**
     * The label text scanned as the lot's next box. It is kept as a constant and passed to the
     * scan exactly as written.
     */
    private static final String BOX_2 = "DZ-20;WO2401;10;00002;240101";

    @Before
    public void seed() {
        reseed(server);
    }

    @Test
    public void theLastBoxOfALotLetsItBePutInStorage() {
        WarehouseHomeActivity home = fromHome(signedIn(), 1008);
        PDAInPutManagerActivity pda = openFrom(home, home, 8306);
        RecyclerView lots = pda.findViewById(R.id.PDA_Pis_recordRecyclerView);
        View lot = row(lots, "RK20240105001");
        // Before the scan, the lot's put-in-storage button is not visible.
        assertNotEquals(View.VISIBLE, lot.findViewById(R.id.btn_put_in_storage).getVisibility());
        pda.findViewById(R.id.icon_iv_right2).performClick();
        scan(pda, BOX_2);
        toast("扫码成功");
        lot = row(lots, "RK20240105001");
        // After the scan, the lot's scanned quantity reads 20 and its button can be pressed.
        assertEquals("20", ((TextView) lot.findViewById(R.id.tv_scanned_quantity)).getText().toString());
        lot.findViewById(R.id.btn_put_in_storage).performClick();
        toast("入库成功");
        // The confirm request names lot 5, and the lot's record at index 2 then holds status 10.
        assertEquals("5", server.lastParams("whms/input/v1/confirmInput").get("inputIds"));
        assertEquals(10, ((Number) server.records("inputs").get(2).get("status")).intValue());
        pda.findViewById(R.id.icon_iv_right).performClick();                        // the lots by state: none waits, one is in
        View tabs = next(pda).getWindow().getDecorView();
        // The state screen's tab titles carry their counts, so both titles are waited for
        // together.
        waitUntil(() -> hasText(tabs, "待入库(0)") && hasText(tabs, "已入库(1)"));
    }

    @Test
    public void anIncompleteLotIsNotPutInAndAnUnknownLabelIsDropped() {
        PDAInPutManagerActivity pda = openFromWorkTab(signedIn(), 8306);
        row(pda.findViewById(R.id.PDA_Pis_recordRecyclerView), "RK20240105001");
        pda.findViewById(R.id.op_all_put_in_btn).performClick();
        // The only lot is still incomplete, so putting all in finds nothing eligible.
        toast("没有满足入库条件的物料");
        TextView total = pda.findViewById(R.id.PDA_Pis_totalLabel);
        pda.findViewById(R.id.icon_iv_right2).performClick();
        scan(pda, "X;Y;1;99999;20240101");
        // The unknown label is sent to the server's scan endpoint, and the total label then reads
        // "0", so nothing was added. No confirm request is ever made.
        waitUntil(() -> server.lastParams("whms/input/v1/scanQrcode") != null && "0".equals(total.getText().toString()));
        assertNull(server.lastParams("whms/input/v1/confirmInput"));
    }

    /**
     * Opens scan-to-ship from the warehouse home and picks the emergency path. Three tests share
     * it.
     */
    private PDAEmergencyShipActivity shipScreen() {
        WarehouseHomeActivity home = fromHome(signedIn(), 1008);
        PdaScanToShipSelectionActivity choose = openFrom(home, home, 8307);
        choose.findViewById(R.id.btn_select_emergency).performClick();
        return next(choose);
    }

    @Test
    public void boxesScannedForACheckedCustomerOrderAreShipped() {
        PDAEmergencyShipActivity ship = shipScreen();
        ((EditText) ship.findViewById(R.id.PDAEmergencyShip_customerOrderNo)).setText("SO20240101");
        ship.findViewById(R.id.PDAEmergencyShip_confirmBtn).performClick();
        toast("验证成功");
        ship.findViewById(R.id.icon_iv_right2).performClick();
        // Reading the label from the server's records keeps the test independent of how the label
        // text is built.
        String issued = (String) server.records("pdaShipLabels").get(0).get("qrcode");   // the box's label as the stand-in issued it
        scan(ship, issued);
        View label = row(ship.findViewById(R.id.PDAEmergencyShip_LabelRecyclerView), "00003");
        assertEquals("生产日期: 2024-01-01", ((TextView) label.findViewById(R.id.tv_label_generated_time)).getText().toString());
        row(ship.findViewById(R.id.PDAEmergencyShip_recordRecyclerView), "DZ-20");
        // The ship-all button must lie within the window after the scanned records are shown, so
        // it can still be reached.
        assertTrue(inWindow(ship.findViewById(R.id.op_all_out_btn)));                // below the scanned records, on screen
        ship.findViewById(R.id.op_all_out_btn).performClick();
        toast("出库成功");
        Map<String, Object> out = server.records("erpOutputs").get(0);
        // The shipment is stored with outputType 50 and one line of 10 pieces for part 502.
        assertEquals(50, ((Number) out.get("outputType")).intValue());
        Map<?, ?> item = (Map<?, ?>) ((List<?>) out.get("outputItemOperateVOList")).get(0);
        assertEquals(10, ((Number) item.get("quantity")).intValue());
        assertEquals(502, ((Number) item.get("commPartNumberId")).intValue());
        ((EditText) ship.findViewById(R.id.PDAEmergencyShip_customerOrderNo)).setText("SO20240101");  // the shipped box again: refused
        ship.findViewById(R.id.PDAEmergencyShip_confirmBtn).performClick();
        // The verify icon is waited for instead of a toast, so the order check has finished before
        // the shipped box is scanned again.
        waitUntil(() -> ship.findViewById(R.id.PDAEmergencyShip_verifyIcon).getVisibility() == View.VISIBLE);
        ship.findViewById(R.id.icon_iv_right2).performClick();
        scan(ship, issued);
        toast("数据不存在");
        // The already shipped box is refused and adds no record.
        assertEquals(0, ((RecyclerView) ship.findViewById(R.id.PDAEmergencyShip_recordRecyclerView)).getAdapter().getItemCount());
        ship.findViewById(R.id.icon_iv_right).performClick();                        // the shipped items: a box's detail row
        PDAOutPutOrderListActivity shipped = next(ship);
        row(shipped.findViewById(R.id.baseContraction_xrv), "CK20240106001").performClick();
        PDAoutputDetailActivity detail = next(shipped);
        View box = row(detail.findViewById(R.id.pad_outPut_detail_rv_scanned_boxes), "00009");
        assertEquals("生产日期: 2023-12-31", ((TextView) box.findViewById(R.id.tv_label_generated_time)).getText().toString());
        // The seeded shipment's detail shows its time and its operator in this exact format.
        assertEquals("01-06 09:30(管理员)", ((TextView) detail.findViewById(R.id.pad_outPut_detail_tv_time_value)).getText().toString());
        // newNo("CK", 1) is the number given to the first shipment created in this test, and its
        // detail lists the box just scanned.
        row(shipped.findViewById(R.id.baseContraction_xrv), newNo("CK", 1)).performClick();   // the shipment just made
        box = row(next(shipped).findViewById(R.id.pad_outPut_detail_rv_scanned_boxes), "00003");
        assertEquals("数量: 10", ((TextView) box.findViewById(R.id.tv_label_quantity)).getText().toString());
        assertEquals("生产日期: 2024-01-01", ((TextView) box.findViewById(R.id.tv_label_generated_time)).getText().toString());
    }

    @Test
    public void anOrderNumberChangedAfterItsCheckMustBeCheckedAgain() {
        PDAEmergencyShipActivity ship = shipScreen();
        EditText order = ship.findViewById(R.id.PDAEmergencyShip_customerOrderNo);
        order.setText("SO20240101");
        ship.findViewById(R.id.PDAEmergencyShip_confirmBtn).performClick();
        toast("验证成功");
        // Editing the number after a successful check clears the check, so shipping is refused
        // with the prompt to check first.
        order.setText("SO20240199");
        ship.findViewById(R.id.op_all_out_btn).performClick();
        toast("请先输入并验证客户订单号");
    }

    @Test
    public void shippingNeedsACheckedCustomerOrder() {
        PDAEmergencyShipActivity ship = shipScreen();
        EditText order = ship.findViewById(R.id.PDAEmergencyShip_customerOrderNo);
        order.setText("SO1");
        TextView error = ship.findViewById(R.id.PDAEmergencyShip_orderNoError);
        // The length error appears as soon as the short number is set, with no button pressed.
        assertEquals("订单号长度不能少于5位", error.getText().toString());
        ship.findViewById(R.id.op_all_out_btn).performClick();
        toast("请先输入并验证客户订单号");
        order.setText("SO99999");
        ship.findViewById(R.id.PDAEmergencyShip_confirmBtn).performClick();
        waitUntil(() -> error.getText().toString().startsWith("验证失败"));
        // An unknown order fails its check, and no shipment record is stored.
        assertTrue(server.records("erpOutputs").isEmpty());
    }

    /** A load-more of the shipped items that fails is asked for again by the next one, so the second page still comes. */
    @Test
    public void theShippedItemsPageThatFailedToLoadComesWithTheNextLoadMore() {
        // Adds twenty copies of the first shipped item, with ids "800" to "8019" and numbers CK-P0
        // to CK-P19, so the list has more than one page.
        Runnable twentyMore = () -> {
            for (int i = 0; i < 20; i++) {
                Map<String, Object> r = new java.util.HashMap<>(server.records("pdaShippedItems").get(0));
                r.put("whmsOutputItemId", "80" + i);
                r.put("outputNo", "CK-P" + i);
                server.records("pdaShippedItems").add(r);
            }
        };
        twentyMore.run();
        PDAEmergencyShipActivity ship = shipScreen();
        ship.findViewById(R.id.icon_iv_right).performClick();
        PDAOutPutOrderListActivity shipped = next(ship);
        RecyclerView list = shipped.findViewById(R.id.baseContraction_xrv);
        // CK-P18 is found before any load-more, while CK-P19 only appears after the retried
        // load-more below.
        row(list, "CK-P18");
        server.stop();                                                              // the next page's request fails
        // With the server stopped, this load-more fails and shows the network toast.
        shipped.onLoadMore();
        toast(R.string.unknown_network);
        server = StandInServer.start(PORT);
        // The restarted server instance is given the twenty extra items again before the second
        // load-more.
        twentyMore.run();
        shipped.onLoadMore();
        // CK-P19 shows up, so the page whose request failed was asked for again.
        row(list, "CK-P19");
    }
}
