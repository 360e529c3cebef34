package com.renvibex.moldyun.main.tooling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.tooling.ui.make.MakeHomeActivity;
import com.renvibex.moldyun.main.tooling.ui.make.PartsShipmentActivity;

import org.junit.Test;

/** Part shipment. */
public class PartShipmentTest extends ToolingTestBase {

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
        row(list, 0).findViewById(R.id.item_mf_partShipment_root).performClick();
        screen.findViewById(R.id.op_mf_partShipment_shipment).performClick();
        // the picture dialog (this user may add part pictures) is confirmed without pictures
        dialog().findViewById(R.id.confirm).performClick();
        waitUntil(() -> count(list) == 1);
        assertEquals("5020", server.lastParams("mf/checkOut/v1/workpieceCheckOut").get("workpieceJobIds"));
        assertTrue(shows(row(list, 0), "M-001 滑块 CNC精加工"));
    }
}
