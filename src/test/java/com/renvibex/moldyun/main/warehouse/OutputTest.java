/*
 * Drives the output screens against the test server, which is reseeded before each test. The tests
 * cover the output list and its tabs, an output document filled from a scanned requisition, other
 * output picked from the material list, and output by scanning labels. Document screens fill their
 * factory on their own, so `factoryChosen` waits for that before any scan or pick. Each test then
 * checks the record the server stored, which is always the third output at index 2, or the toast
 * that refused the input while the record count stays at two.
 */
package com.renvibex.moldyun.main.warehouse;

import static com.renvibex.moldyun.main.warehouse.Whs.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.renvibex.moldyun.AppTestBase;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.ui.AddMaterialActivity;
import com.renvibex.moldyun.main.warehouse.ui.OPInvoicesActivity;
import com.renvibex.moldyun.main.warehouse.ui.OpInvoicesInPutActivity;
import com.renvibex.moldyun.main.warehouse.ui.OpOtherInfoActivity;
import com.renvibex.moldyun.main.warehouse.ui.OpScannerInfoActivity;
import com.renvibex.moldyun.main.warehouse.ui.OutPutManageActivity;
import com.renvibex.moldyun.main.warehouse.ui.WarehouseHomeActivity;
import com.renvibex.moldyun.view.xrecyclerview.XRecyclerView;

import org.junit.Before;
import org.junit.Test;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Output: the list, an output document, other output, scan-to-output. */
public class OutputTest extends AppTestBase {

    @Before
    public void seed() {
        reseed(server);
    }

    /**
     * Opens the output list from the warehouse home. It is shared by the list test and the three
     * scan-to-output tests, which reach the scanner through this list's right-hand icon.
     */
    private OutPutManageActivity list() {
        WarehouseHomeActivity home = fromHome(signedIn(), 1008);
        return openFrom(home, home, 8005);
    }

    /** A new output document takes the first factory by itself; waits until its header row shows it. */
    private static void factoryChosen(com.renvibex.moldyun.main.common.ui.BaseEditActivity op, int row) {
        // The header row that holds the factory differs by screen: row 1 on an output document,
        // row 2 on other output. Scanning or adding material before the name appears would run
        // without the default factory.
        ListView header = op.findViewById(R.id.po_header_lv);
        waitUntil(() -> texts(listRow(header, row)).contains("一号工厂"));
    }

    @Test
    public void theOutputListShowsEachTypeOnItsTab() {
        OutPutManageActivity list = list();
        XRecyclerView rv = list.findViewById(R.id.baseContraction_xrv);
        row(rv, "模具钢 2件");
        // The first tab shows only its own output type, so a part from another type must be absent
        // until tab 2 is selected.
        assertFalse(texts(rv).contains("滑块"));
        ((TabLayout) list.findViewById(R.id.pism_tab)).getTabAt(2).select();
        row(rv, "滑块 1件");
        assertFalse(texts(rv).contains("模具钢"));
    }

    @Test
    public void anOutputDocumentTakesTheScannedLinesFromTheirPositions() {
        OPInvoicesActivity op = openFromWorkTab(signedIn(), 8501);
        ListView header = op.findViewById(R.id.po_header_lv);
        factoryChosen(op, 1);
        op.mFiltrate.performClick();
        scan(op, "LL20240101001");
        RecyclerView items = op.findViewById(R.id.po_partNumber_lv);
        row(items, "GC-718H").findViewById(R.id.item_whsm_op_info).performClick();
        OpInvoicesInPutActivity line = next(op);
        View position = row(line.findViewById(R.id.whs_op_pos_mrv), "A-01");
        ((EditText) position.findViewById(R.id.item_pis_pos_quantity).findViewById(R.id.inv_ed_value)).setText("2");
        line.opR.performClick();
        returnTo(op, line);
        // Header row 3 holds the receiver, which is picked from the side menu.
        listRow(header, 3).performClick();                                           // receiver
        pickSide(op, "张工");
        savedAndReloaded(op, newNo("CK", 3));
        // After the reload, header row 3 still shows the picked receiver, so the receiver was
        // saved with the document.
        assertTrue(texts(listRow(header, 3)).contains("张工"));                          // the reloaded receiver
        // After the reload, the line is listed under its warehouse path ending in position A-01.
        row(items, "W01>>S01>>A-01");
        op.opL.performClick();                                                       // submit
        finishes(op);
        Map<String, Object> saved = server.records("outputs").get(2);
        assertEquals(10, ((Number) saved.get("status")).intValue());
        // takeUserId 2 is the receiver picked above. posId 11111 and refItemId 601 link the line
        // to its position and to the scanned requisition line.
        assertEquals(2, ((Number) saved.get("takeUserId")).intValue());
        Map<?, ?> item = (Map<?, ?>) ((List<?>) saved.get("outputItemOperateVOList")).get(0);
        assertEquals(11111, ((Number) item.get("posId")).intValue());
        assertEquals(601, ((Number) item.get("refItemId")).intValue());
        assertEquals("2", item.get("quantity"));
    }

    @Test
    public void anOutputDocumentRefusesOtherFactoriesAndEmptyQuantitiesAndKeepsItsReceiver() {
        OPInvoicesActivity op = openFromWorkTab(signedIn(), 8501);
        factoryChosen(op, 1);
        op.mFiltrate.performClick();
        scan(op, "LL20240201001");
        // The second requisition belongs to another factory than the chosen one, so it is refused,
        // and scanning is then retried with a matching one.
        toast(R.string.whs_hint_opFactoryDifferent);
        op.mFiltrate.performClick();
        scan(op, "LL20240101001");
        row(op.findViewById(R.id.po_partNumber_lv), "GC-718H");
        ListView header = op.findViewById(R.id.po_header_lv);
        listRow(header, 3).performClick();                                           // receiver menu, confirmed as it opens
        sideShows(op, "张工");
        op.findViewById(R.id.side_affirm).performClick();
        // Confirming the side menu as it opens, without picking anyone, keeps the receiver that
        // row 3 already showed.
        assertTrue(texts(listRow(header, 3)).contains("管理员"));
        op.opL.performClick();
        toast(text(R.string.common_LongWords_di) + "1" + text(R.string.common_LongWords_tiao) + ":" + text(R.string.whs_hint_outputQuantityIs0));
        assertEquals(2, server.records("outputs").size());
    }

    @Test
    public void aPartIsTakenOutFromTheMaterialList() {
        OpOtherInfoActivity op = openFromWorkTab(signedIn(), 8503);
        factoryChosen(op, 2);
        op.addPartNumbe.performClick();
        AddMaterialActivity add = next(op);
        assertTrue(compact(row(add.findViewById(R.id.baseContraction_xrv), "P01")));
        row(add.findViewById(R.id.baseContraction_xrv), "P01").performClick();
        add.findViewById(R.id.baseHL_opR).performClick();
        returnTo(op, add);
        row(op.findViewById(R.id.po_partNumber_lv), "P01");
        op.opR.performClick();                                                       // save
        // Other output is stored by the save button alone, so the test waits for the third record
        // instead of a submit.
        waitUntil(() -> server.records("outputs").size() == 3);
        Map<String, Object> saved = server.records("outputs").get(2);
        assertEquals(3, ((Number) saved.get("outputType")).intValue());
        Map<?, ?> item = (Map<?, ?>) ((List<?>) saved.get("outputItemOperateVOList")).get(0);
        assertEquals(13111, ((Number) item.get("posId")).intValue());
        assertEquals("2", item.get("quantity"));
        // String.valueOf lets the factory id compare as "1" whether the request parameter holds a
        // number or a string. The id is that of the factory filled in by default.
        assertEquals("1", String.valueOf(server.lastParams("whms/output/v2/getOutputableItemResultVOList").get("factoryId")));
    }

    @Test
    public void scannedLabelsAreTakenOutFromTheirPosition() {
        OutPutManageActivity list = list();
        // The right-hand icon of the output list opens the scan-to-output screen.
        list.findViewById(R.id.icon_iv_right2).performClick();
        OpScannerInfoActivity op = next(list);
        op.mFiltrate.performClick();
        scan(op, "CK-P01-0001");
        row(op.findViewById(R.id.po_partNumber_lv), "P-01");
        // On this screen the right-hand button submits and closes, so the record already carries
        // status 10.
        op.opR.performClick();
        finishes(op);
        Map<String, Object> saved = server.records("outputs").get(2);
        assertEquals(10, ((Number) saved.get("status")).intValue());
        Map<?, ?> item = (Map<?, ?>) ((List<?>) saved.get("outputItemOperateVOList")).get(0);
        assertEquals(13111, ((Number) item.get("posId")).intValue());
        assertEquals("1", item.get("quantity"));
    }

    @Test
    public void aLabelOfAnotherFactoryIsNotTakenOutWithTheOthers() {
        // A copy of the first seeded label, so the seeded record itself stays unchanged while the
        // new one differs only in barcode and factory.
        Map<String, Object> other = new HashMap<>(server.records("outputLabels").get(0));
        other.put("barcode", "CK-P01-0002");
        other.put("factoryId", 2);
        other.put("factoryName", "二号工厂");
        server.records("outputLabels").add(other);
        OutPutManageActivity list = list();
        list.findViewById(R.id.icon_iv_right2).performClick();
        OpScannerInfoActivity op = next(list);
        op.mFiltrate.performClick();
        scan(op, "CK-P01-0001");
        row(op.findViewById(R.id.po_partNumber_lv), "P-01");
        op.mFiltrate.performClick();
        scan(op, "CK-P01-0002");
        // The label of the second factory is refused with this literal message, and only the first
        // label's line is submitted.
        toast("不同工厂不能一起出库");
        op.opR.performClick();
        finishes(op);
        assertEquals(1, ((List<?>) server.records("outputs").get(2).get("outputItemOperateVOList")).size());
    }

    @Test
    public void aLabelScannedTwiceCanBeDroppedAndNothingIsLeftToSubmit() {
        OutPutManageActivity list = list();
        list.findViewById(R.id.icon_iv_right2).performClick();
        OpScannerInfoActivity op = next(list);
        op.mFiltrate.performClick();
        scan(op, "CK-P01-0001");
        RecyclerView items = op.findViewById(R.id.po_partNumber_lv);
        row(items, "P-01");
        op.mFiltrate.performClick();
        scan(op, "CK-P01-0001");
        // Scanning the same label a second time opens a dialog. Its cancel button removes the
        // line, so the list then empties.
        dialogWith(R.id.dialgo_normal_cancel).findViewById(R.id.dialgo_normal_cancel).performClick();     // 删除
        waitUntil(() -> items.getAdapter().getItemCount() == 0);
        op.opR.performClick();
        toast(R.string.whs_hint_PleaseInputMaterial);
        // With no lines left, submitting is refused and nothing is added to the two seeded
        // outputs.
        assertEquals(2, server.records("outputs").size());
    }
}
