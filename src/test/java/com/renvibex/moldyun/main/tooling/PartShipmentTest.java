/*
 * Checks the part-shipment screen reached from the make home screen. One test ships a ticked row
 * and checks both the job id sent and the list shrinking from two rows to one. The other posts a
 * scanned code on the event bus and checks that the list narrows to one row, which select-all then
 * ticks. Both tests go through the batch bar before any row is ticked.
 */
package com.renvibex.moldyun.main.tooling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.home.data.ScanCodeData;
import com.renvibex.moldyun.utils.EventBus.MessageEvent;
import com.renvibex.moldyun.main.tooling.ui.make.MakeHomeActivity;
import com.renvibex.moldyun.main.tooling.ui.make.PartsShipmentActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

/** Part shipment. */
public class PartShipmentTest extends ToolingTestBase {

    /**
     * Each test signs in anew and opens the shipment screen from make home through entry 13004.
     */
    private PartsShipmentActivity partShipment() {
        MakeHomeActivity home = makeHome(signedIn());
        return openFrom(home, home, 13004);
    }

    @Test
    public void aFinishedPartIsShippedAndLeavesTheList() {
        PartsShipmentActivity screen = partShipment();
        RecyclerView list = screen.findViewById(R.id.baseContraction_xrv);
        waitUntil(() -> count(list) == 2);
        screen.findViewById(R.id.mf_section_tag_batchOp).performClick();
        // With the batch bar open, clicking row 0's root ticks it, and the shipment button then
        // acts on that row.
        row(list, 0).findViewById(R.id.item_mf_partShipment_root).performClick();
        screen.findViewById(R.id.op_mf_partShipment_shipment).performClick();
        // the picture dialog (this user may add part pictures) is confirmed without pictures
        dialog().findViewById(R.id.confirm).performClick();
        // The wait for one row comes before the parameter check, so the checkout request has
        // already been made when it is read.
        waitUntil(() -> count(list) == 1);
        // 5020 is the job id of the first seeded row. The row left over is the other part, as the
        // next assertion checks.
        assertEquals("5020", server.lastParams("mf/checkOut/v1/workpieceCheckOut").get("workpieceJobIds"));
        assertTrue(shows(row(list, 0), "M-001 滑块 CNC精加工"));
    }

    @Test
    public void selectAllPicksTheScannedParts() {
        PartsShipmentActivity screen = partShipment();
        RecyclerView list = screen.findViewById(R.id.baseContraction_xrv);
        waitUntil(() -> count(list) > 0);
        ScanCodeData code = new ScanCodeData();
        code.setQrCode("JOB5021");
        // The code is posted on the default EventBus under Global.SCANNER_MF_PartShipment, so the
        // screen receives the scan without a scanner. The list must narrow to the one job the code
        // names.
        EventBus.getDefault().post(new MessageEvent(Global.SCANNER_MF_PartShipment, code));
        waitUntil(() -> count(list) == 1 && shows(row(list, 0), "M-001 滑块 CNC精加工"));
        screen.findViewById(R.id.mf_section_tag_batchOp).performClick();
        screen.findViewById(R.id.op_mf_partShipment_checkAll).performClick();
        // Select-all is checked against the single row that is left after the scan filter.
        assertTrue(((CheckBox) row(list, 0).findViewById(R.id.item_mf_partShipment_ck)).isChecked());
    }
}
