/*
 * Drives the incoming-inspection screens of the app against the test server, whose records
 * `reseed` restores before each test. Each test signs in, opens a screen from the warehouse home
 * or the work tab, and works its views by clicks, scans and typed numbers. It then checks what
 * reached the server, through the records it holds and the parameters of its last requests, or
 * checks the toast the screen showed when it refused the input.
 */
package com.renvibex.moldyun.main.warehouse;

import static com.renvibex.moldyun.main.warehouse.Whs.*;
import static org.junit.Assert.*;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.AppTestBase;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.MainActivity;
import com.renvibex.moldyun.main.warehouse.ui.IQCEditActivity;
import com.renvibex.moldyun.main.warehouse.ui.IQCManagermentActivity;
import com.renvibex.moldyun.main.warehouse.ui.IQCMaterialInputActivity;
import com.renvibex.moldyun.main.warehouse.ui.WarehouseHomeActivity;
import com.renvibex.moldyun.view.xrecyclerview.XRecyclerView;

import org.junit.Before;
import org.junit.Test;

import java.util.List;
import java.util.Map;

/** Incoming inspection: the list, an inspection of a scanned receipt, its rules. */
public class InspectionTest extends AppTestBase {

    @Before
    public void seed() {
        // The counts and indexes asserted below rely on this fixed starting point. After one
        // delete a single inspection remains, and a newly saved inspection sits at index 2, behind
        // the two seeded ones.
        reseed(server);
    }

    @Test
    public void theInspectionListShowsSavedInspectionsAndDeletesOne() {
        WarehouseHomeActivity home = fromHome(signedIn(), 1008);
        IQCManagermentActivity list = openFrom(home, home, 8002);
        XRecyclerView rv = list.findViewById(R.id.baseContraction_xrv);
        // The row is read as a whole, so a part name from another inspection must not appear in
        // it.
        assertFalse(texts(row(rv, "模具钢 10件")).contains("顶针"));
        row(rv, "模具钢 10件").findViewById(R.id.item_whsm_iqc_delet).performClick();
        // The delete reaches the server asynchronously, so the test waits for the record count to
        // drop from two to one before reading the request.
        waitUntil(() -> server.records("iqcs").size() == 1);
        // The delete request names the removed inspection by its id as a string, "1" for the
        // seeded row clicked above.
        assertEquals("1", server.lastParams("whms/iqc/v1/delIqc").get("iqcIds"));
    }

    @Test
    public void aScannedReceiptIsInspectedAndSubmitted() {
        MainActivity main = signedIn();
        IQCEditActivity iqc = openFromWorkTab(main, 8201);
        iqc.mFiltrate.performClick();
        scan(iqc, "SH20240101001");
        RecyclerView items = iqc.findViewById(R.id.po_partNumber_lv);
        row(items, "GC-718H").findViewById(R.id.item_whsm_iqc_root).performClick();
        IQCMaterialInputActivity line = next(iqc);
        num(line, R.id.whs_input_passNum, "8");
        EditText ng = line.findViewById(R.id.whs_input_Ng).findViewById(R.id.inv_ed_value);
        // The NG field is not typed. With 8 typed as passed, the screen itself shows 2, and the
        // submitted line later carries okQuantity "8" and ngQuantity "2".
        assertEquals("2", ng.getText().toString());
        line.findViewById(R.id.whs_input_problem).performClick();
        pickSide(line, "尺寸超差");
        line.opR.performClick();
        returnTo(iqc, line);
        // Saving gives the inspection the next IQC number. Reading the line again afterwards
        // checks that it survived the reload.
        savedAndReloaded(iqc, newNo("IQC", 3));
        row(items, "GC-718H");
        WarehouseHomeActivity home = fromHome(main, 1008);                           // the list names its supplier
        IQCManagermentActivity list = openFrom(home, home, 8002);
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        assertTrue(texts(row(list.findViewById(R.id.baseContraction_xrv), today + " ")).contains("华东钢材"));
        iqc.opL.performClick();                                                      // submit
        finishes(iqc);
        // Index 2 is the inspection created by this test, behind the two seeded records, and it
        // holds status 10 once submitted.
        Map<String, Object> saved = server.records("iqcs").get(2);
        assertEquals(10, ((Number) saved.get("status")).intValue());
        Map<?, ?> item = (Map<?, ?>) ((List<?>) saved.get("paramItemList")).get(0);
        assertEquals("8", item.get("okQuantity"));
        assertEquals("2", item.get("ngQuantity"));
        // The problem type id comes from the side pick made on the line, and receiveItemId 11 ties
        // the line to the scanned receipt's line.
        assertEquals(1, ((Number) item.get("iqcProblemTypeId")).intValue());
        assertEquals(11, ((Number) item.get("receiveItemId")).intValue());
    }

    @Test
    public void anInspectionIsRefusedWithoutLinesOrWithMoreThanWasReceived() {
        IQCEditActivity iqc = openFromWorkTab(signedIn(), 8201);
        // Before any receipt is scanned there are no lines, so saving is refused with a toast.
        iqc.opR.performClick();
        toast(R.string.whs_hint_PleaseInputMaterial);
        iqc.mFiltrate.performClick();
        // An unknown receipt number only shows a no-data toast, and the screen accepts another
        // scan afterwards.
        scan(iqc, "SH-UNKNOWN");
        toast(R.string.whs_hint_TheSheetNumberHasNoData);
        iqc.mFiltrate.performClick();
        scan(iqc, "SH20240101001");
        RecyclerView items = iqc.findViewById(R.id.po_partNumber_lv);
        row(items, "GC-718H").findViewById(R.id.item_whsm_iqc_root).performClick();
        IQCMaterialInputActivity line = next(iqc);
        num(line, R.id.whs_input_passNum, "8");
        num(line, R.id.whs_input_NoCheck, "5");
        num(line, R.id.whs_input_Ng, "1");
        line.opR.performClick();
        // 8 passed, 5 not checked and 1 NG make 14, more than the line has to inspect, so
        // confirming is refused and the input screen stays open.
        toast(R.string.whs_hint_TheTotalNumberOfInspectionResultsIsLargerThanTheNumberToBeInspected);
        assertFalse(line.isFinishing());
    }
}
