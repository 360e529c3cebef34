/*
 * Drives the warehouse dashboard and the receiving screens against the test server, which is
 * reseeded before each test. The tests cover the receiving list, a receipt against a scanned or
 * picked PO, a receipt without a PO whose line is built from a mold cascade, and a PO linked to an
 * existing receipt. A typical test opens a screen from the home or the work tab, fills lines on a
 * child input screen, returns, and saves or submits. It then checks the stored receipt, which sits
 * at index 3 behind three seeded ones, or a refusal toast.
 */
package com.renvibex.moldyun.main.warehouse;

import static com.renvibex.moldyun.main.warehouse.Whs.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

import com.google.android.material.tabs.TabLayout;
import com.renvibex.moldyun.AppTestBase;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.MainActivity;
import com.renvibex.moldyun.main.common.ui.AddMaterialActivity;
import com.renvibex.moldyun.main.warehouse.ui.AddPoActivity;
import com.renvibex.moldyun.main.warehouse.ui.GenerallySHActivity;
import com.renvibex.moldyun.main.warehouse.ui.NoPoSHActivity;
import com.renvibex.moldyun.main.warehouse.ui.SHMaterialInputNoPoActivity;
import com.renvibex.moldyun.main.warehouse.ui.SHManagermentActivity;
import com.renvibex.moldyun.main.warehouse.ui.SHMaterialInputActivity;
import com.renvibex.moldyun.main.warehouse.ui.WarehouseHomeActivity;
import com.renvibex.moldyun.view.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.junit.Before;

/** Warehouse dashboard and receiving: the list, a receipt against a PO, one without a PO, a PO added to a receipt. */
public class ReceivingTest extends AppTestBase {

    @Test
    public void theDashboardShowsTheInspectionShares() {
        WarehouseHomeActivity home = fromHome(signedIn(), 1008);
        TextView pass = home.findViewById(R.id.whs_materials_pieChart_labePASS);
        // The dashboard loads asynchronously, so the pass share label is waited for until it
        // contains 70.
        waitUntil(() -> pass.getText().toString().contains("70"));
        assertNotNull(server.lastParams("whms/home/v1/getWhmsHome"));
    }

    @Test
    public void theReceivingListShowsSavedReceiptsOfTheGeneralTab() {
        MainActivity main = signedIn();
        WarehouseHomeActivity home = fromHome(main, 1008);
        SHManagermentActivity list = openFrom(home, home, 8001);
        XRecyclerView rv = list.findViewById(R.id.baseContraction_xrv);
        row(rv, "模具钢 10件");
        // The list starts on its general tab, which asks for status "1", and it does not show the
        // no-PO receipt's part.
        assertEquals("1", server.lastParams("whms/receive/v1/getReceiveHomeList").get("status"));
        assertFalse(texts(rv).contains("顶针"));
    }

    @Test
    public void aReceiptAgainstAPoIsSavedWithTheQuantityTyped() {
        MainActivity main = signedIn();
        GenerallySHActivity sh = openFromWorkTab(main, 8101);
        listRow((ListView) sh.findViewById(R.id.po_header_lv), 1).performClick();   // PO number
        pickSide(sh, "PO20240001");
        RecyclerView items = sh.findViewById(R.id.po_partNumber_lv);
        row(items, "GC-718H").findViewById(R.id.item_whsm_info_root).performClick();
        SHMaterialInputActivity line = next(sh);
        ((EditText) line.findViewById(R.id.inv_ed_value)).setText("6");
        line.opR.performClick();
        returnTo(sh, line);
        sh.opR.performClick();                          // save
        // The seed holds three receipts, so the save is complete once a fourth exists, stored at
        // index 3.
        waitUntil(() -> server.records("receipts").size() == 4);
        Map<String, Object> saved = server.records("receipts").get(3);
        List<?> lines = (List<?>) saved.get("tWhmsReceiveDataBOList");
        assertEquals(1, lines.size());
        // receiveQuantity may arrive as a number, so the text form is stripped of ".0". For
        // example, 6.0 becomes "6.0" and then "6", while "6" stays "6".
        assertEquals("6", String.valueOf(((Map<?, ?>) lines.get(0)).get("receiveQuantity")).replace(".0", ""));
        // buyPoItemId 1011 links the line to the picked PO's line.
        assertEquals(1011, ((Number) ((Map<?, ?>) lines.get(0)).get("buyPoItemId")).intValue());
        WarehouseHomeActivity home = fromHome(main, 1008);                           // the list shows it; it opens with its lines
        SHManagermentActivity list = openFrom(home, home, 8001);
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        // The new receipt is found by today's date followed by a space, since it has no fixed
        // number to search for.
        View listed = row(list.findViewById(R.id.baseContraction_xrv), today + " ");
        assertTrue(texts(listed).contains("华东钢材/PO20240001"));
        listed.findViewById(R.id.item_whsm_shm_root).performClick();
        // Opening the listed receipt shows its lines under the PO number.
        row(((GenerallySHActivity) next(list)).findViewById(R.id.po_partNumber_lv), "PO20240001");
    }

    @Before
    public void seed() {
        reseed(server);
    }

    @Test
    public void aSavedReceiptOpenedFromTheListIsSubmittedAndLeavesTheSavedTab() {
        MainActivity main = signedIn();
        WarehouseHomeActivity home = fromHome(main, 1008);
        SHManagermentActivity list = openFrom(home, home, 8001);
        XRecyclerView rv = list.findViewById(R.id.baseContraction_xrv);
        row(rv, "模具钢 10件").findViewById(R.id.item_whsm_shm_root).performClick();
        GenerallySHActivity sh = next(list);
        RecyclerView items = sh.findViewById(R.id.po_partNumber_lv);
        row(items, "GC-718H");
        sh.opL.performClick();                                                       // submit
        finishes(sh);
        // Submitting sets the seeded receipt at index 0 to status 10.
        assertEquals(10, ((Number) server.records("receipts").get(0).get("status")).intValue());
        returnTo(list, sh);
        // After returning, the list reloads and the submitted receipt leaves the saved tab.
        waitUntil(() -> !texts(rv).contains("模具钢 10件"));
    }

    @Test
    public void aReceiptIsRefusedWithoutLinesAndAcrossFactories() {
        GenerallySHActivity sh = openFromWorkTab(signedIn(), 8101);
        sh.opR.performClick();
        // Saving with no lines is refused before any scan.
        toast(R.string.Hint_PleaseAddOpData);
        sh.mFiltrate.performClick();
        scan(sh, "PO20240001");
        RecyclerView items = sh.findViewById(R.id.po_partNumber_lv);
        row(items, "GC-718H");
        sh.mFiltrate.performClick();
        scan(sh, "PO20240002");
        // The second PO is bought for another factory, so it is refused and its part is never
        // added.
        toast(R.string.whs_hint_MaterialProcurementPlantIsDifferent);
        assertFalse(texts(items).contains("DZ-30"));
    }

    @Test
    public void aReceiptWithoutAPoTakesTheWorkOrderFromTheMoldCascade() {
        MainActivity main = signedIn();
        NoPoSHActivity sh = openFromWorkTab(main, 8102);
        ListView header = sh.findViewById(R.id.po_header_lv);
        // Header row 2 holds the factory on a receipt without a PO.
        listRow(header, 2).performClick();                                           // factory
        pickSide(sh, "一号工厂");
        sh.addPartNumbe.performClick();
        AddMaterialActivity add = next(sh);
        View part = row(add.findViewById(R.id.baseContraction_xrv), "TH-08");
        assertTrue(part.getHeight() < part.getResources().getDisplayMetrics().heightPixels / 4);   // a compact row, not a screenful
        part.performClick();
        add.findViewById(R.id.baseHL_opR).performClick();
        returnTo(sh, add);
        RecyclerView items = sh.findViewById(R.id.po_partNumber_lv);
        row(items, "TH-08").findViewById(R.id.item_whsm_noPo_info_root).performClick();
        SHMaterialInputNoPoActivity line = next(sh);
        line.findViewById(R.id.whs_Minto_NoPo_partNo).performClick();
        // The part number cannot be picked before a mold, so the screen shows a toast instead of
        // the menu.
        toast(R.string.hint_PleaseSeleMoldNo);
        line.findViewById(R.id.whs_Minto_NoPo_moldNo).performClick();
        pickSide(line, "M2402");
        TextView workOrder = line.findViewById(R.id.whs_Minto_NoPo_workOrder_tv);
        // Picking mold M2402 fills the work order and the part number on its own, so both are only
        // read, never picked.
        waitUntil(() -> "WO2402".equals(workOrder.getText().toString()));
        assertEquals("P02", ((TextView) line.findViewById(R.id.whs_Minto_NoPo_partNo_tv)).getText().toString());
        line.findViewById(R.id.whs_Minto_NoPo_supplier).performClick();
        pickSide(line, "精工配件");
        ((EditText) line.findViewById(R.id.inv_ed_value)).setText("3");
        line.opR.performClick();
        returnTo(sh, line);
        // Saving gives the receipt the fourth SH number, matching the three seeded ones.
        savedAndReloaded(sh, newNo("SH", 4));
        String reloaded = texts(row(items, "WO2402"));                              // the line as the stand-in keeps it
        assertTrue(reloaded.contains("精工配件") && reloaded.contains("M2402_P02_B") && reloaded.contains("3件"));
        Map<String, Object> saved = server.records("receipts").get(3);
        assertEquals(1, ((Number) saved.get("factoryId")).intValue());
        assertEquals(2, ((Number) saved.get("receiveType")).intValue());
        Map<?, ?> item = (Map<?, ?>) ((List<?>) saved.get("receiveItemBOList")).get(0);
        // objectRefId 12 comes from the mold cascade, supplierId 2 comes from the picked supplier,
        // and receiveType 2 marks the receipt as having no PO.
        assertEquals(12, ((Number) item.get("objectRefId")).intValue());
        assertEquals(2, ((Number) item.get("supplierId")).intValue());
        assertEquals("TH-08", item.get("partNumber"));
        WarehouseHomeActivity home = fromHome(main, 1008);                           // the list's no-PO tab shows it with its
        SHManagermentActivity list = openFrom(home, home, 8001);                     // supplier and the summary of its lines
        XRecyclerView rv = list.findViewById(R.id.baseContraction_xrv);
        // The general tab loads first, and the no-PO receipt appears only after tab 1 is selected.
        row(rv, "模具钢 10件");
        ((TabLayout) list.findViewById(R.id.shm_tab)).getTabAt(1).select();
        String listed = texts(row(rv, "TH-08"));
        // The listed text is passed as the assertion message so a failure shows what the row held.
        assertTrue(listed, listed.contains("精工配件") && listed.contains("等1项"));
    }

    @Test
    public void aReceiptWithoutAPoNeedsAFactoryAndMaterials() {
        NoPoSHActivity sh = openFromWorkTab(signedIn(), 8102);
        sh.opR.performClick();
        // A missing factory is reported before a missing material.
        toast(R.string.whs_hint_PleaseSelectShFactory);
        listRow((ListView) sh.findViewById(R.id.po_header_lv), 2).performClick();
        pickSide(sh, "二号工厂");
        sh.opR.performClick();
        toast(R.string.whs_hint_PleaseInputMaterial);
        // Neither refused save adds a receipt, so the three seeded ones remain.
        assertEquals(3, server.records("receipts").size());
    }

    @Test
    public void aPoIsAddedToAScannedReceipt() {
        AddPoActivity add = openFromWorkTab(signedIn(), 8103);
        add.mFiltrate.performClick();
        scan(add, "SH20240101001");
        TextView po = add.findViewById(R.id.whs_addPo_poInfo_No);
        // Scanning the receipt fills in its PO number on its own, which is waited for before
        // reading the line list.
        waitUntil(() -> "PO20240001".equals(po.getText().toString()));
        RecyclerView items = add.findViewById(R.id.whs_addPo_shList);
        waitUntil(() -> items.getAdapter().getItemCount() == 1);
        add.opR.performClick();
        finishes(add);
        Map<String, Object> link = server.records("poAdditions").get(0);
        assertEquals("1", String.valueOf(link.get("receiveId")));
        assertEquals("101", String.valueOf(link.get("buyPoId")));
        assertEquals("11", String.valueOf(link.get("receiveItemIds")));
    }
}
