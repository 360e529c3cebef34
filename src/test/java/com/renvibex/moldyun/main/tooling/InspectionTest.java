package com.renvibex.moldyun.main.tooling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.MainActivity;
import com.renvibex.moldyun.main.tooling.ui.cmm.ElectrodeListActivity;
import com.renvibex.moldyun.main.tooling.ui.cmm.ExaminingReportActivity;
import com.renvibex.moldyun.main.tooling.ui.make.MakeHomeActivity;
import com.renvibex.moldyun.main.tooling.ui.make.PartsShipmentActivity;

import org.junit.Test;

/** Inspection reports: the electrode list and the report of an electrode or a shipped part. */
public class InspectionTest extends ToolingTestBase {

    private static ListView electrodes(ElectrodeListActivity screen) {
        return screen.findViewById(R.id.electrodeList_xlv);
    }

    /** The rows the list shows (its header and footer left out). */
    @Test
    public void anElectrodesReportOpensFromTheList() {
        MainActivity main = signedIn();
        ElectrodeListActivity screen = openFromWorkTab(main, 3002);
        waitUntil(() -> rows(electrodes(screen)) == 3);
        ListView list = electrodes(screen);
        shadowOf(list).populateItems();
        android.view.View first = list.getChildAt(list.getHeaderViewsCount());
        assertTrue(shows(first, "M-001-E01"));
        first.performClick();
        ExaminingReportActivity report = next(screen);
        waitUntil(() -> shows(report, "紫铜"));
        assertEquals("9101", server.lastParams("cmmReport/v2/getCmmReport").get("id"));
        assertTrue(shows(report, "M-001"));
    }

    @Test
    public void aShippedPartsReportOpensFromItsRow() {
        MakeHomeActivity home = makeHome(signedIn());
        PartsShipmentActivity shipment = openFrom(home, home, 13004);
        RecyclerView list = shipment.findViewById(R.id.baseContraction_xrv);
        waitUntil(() -> count(list) > 0);
        row(list, 0).findViewById(R.id.item_mf_partShipment_root).performClick();
        ExaminingReportActivity report = next(shipment);
        waitUntil(() -> shows(report, "S136"));
        assertTrue(shows(report, "型芯-1"));
    }
}
