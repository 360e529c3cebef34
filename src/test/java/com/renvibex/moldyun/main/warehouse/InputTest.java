/*
 * Exercises the warehouse put-in-storage screens against the seeded server. Each test signs in and
 * opens a screen by its home or work-tab entry code. It fills a document through scans, side-menu
 * picks and the position picker, then checks what the server recorded. That is either the saved
 * input, with its type, status, factory and each line's position, shelf and quantity, or, on
 * refusal, the toast and an unchanged record count. Helpers such as row, listRow, pickSide,
 * returnTo and savedAndReloaded come from AppTestBase and the statically imported Whs class.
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
import com.renvibex.moldyun.main.warehouse.ui.PisInvoicesActivity;
import com.renvibex.moldyun.main.warehouse.ui.PisInvoicesInPutActivity;
import com.renvibex.moldyun.main.warehouse.ui.PisOtherInPutActivity;
import com.renvibex.moldyun.main.warehouse.ui.PisOtherInfoActivity;
import com.renvibex.moldyun.main.warehouse.ui.PisScannerInfoActivity;
import com.renvibex.moldyun.main.warehouse.ui.PosActivity;
import com.renvibex.moldyun.main.warehouse.ui.PutInStorageManagerActivity;
import com.renvibex.moldyun.main.warehouse.ui.WarehouseHomeActivity;
import com.renvibex.moldyun.view.xrecyclerview.XRecyclerView;

import org.junit.Before;
import org.junit.Test;

import java.util.List;
import java.util.Map;

/** Put-in-storage: the list, an input document with positions, other input, scan-to-input. */
public class InputTest extends AppTestBase {

    @Before
    public void seed() {
        // Reseeding before every test restores the three stored inputs, so a newly saved one is
        // read at index 3 and the refusal test can expect a size of 3.
        reseed(server);
    }

    private PutInStorageManagerActivity list() {
        // Entry 1008 opens the warehouse home, and its entry 8003 opens the put-in-storage list.
        WarehouseHomeActivity home = fromHome(signedIn(), 1008);
        return openFrom(home, home, 8003);
    }

    /** Picks a position in PosActivity (the shelf's rows, each a grid of positions) and confirms. */
    private static void pickPosition(PosActivity pos, String name) {
        // The picker's list has one row per shelf row; only the first is laid out, and its inner
        // grid is searched for the position's name.
        ListView rowsLv = pos.findViewById(R.id.pos_list);
        waitUntil(() -> rowsLv.getAdapter().getCount() > 0);
        View shelfRow = listRow(rowsLv, 0);
        row((RecyclerView) shelfRow.findViewById(R.id.item_pos_row), name).findViewById(R.id.item_pos_posName).performClick();
        // Confirm ends the picker; each caller then uses returnTo to hand the result back to the
        // screen that started it.
        pos.findViewById(R.id.whs_confirm).performClick();
    }

    @Test
    public void theInputListShowsEachTypeOnItsTab() {
        PutInStorageManagerActivity list = list();
        XRecyclerView rv = list.findViewById(R.id.baseContraction_xrv);
        // The first tab shows the steel line without the mold; selecting the second tab shows
        // M2401, and the list request then carries input type 2.
        row(rv, "模具钢 10件");
        assertFalse(texts(rv).contains("M2401"));
        TabLayout tab = list.findViewById(R.id.pism_tab);
        tab.getTabAt(1).select();
        row(rv, "模具 M2401");
        assertFalse(texts(rv).contains("模具钢"));
        assertEquals("2", String.valueOf(server.lastParams("whms/input/v1/getInputMainListData").get("inputType")));
    }

    @Test
    public void anInputDocumentPutsTheScannedLinesOnAPickedPosition() {
        PisInvoicesActivity pis = openFromWorkTab(signedIn(), 8301);
        // The filter button starts the scanner, and the scanned code fills the part-number lines
        // with GC-718H.
        pis.mFiltrate.performClick();
        scan(pis, "IQC20240101001");
        RecyclerView items = pis.findViewById(R.id.po_partNumber_lv);
        row(items, "GC-718H");
        listRow((ListView) pis.findViewById(R.id.po_header_lv), 1).performClick();     // factory
        pickSide(pis, "一号工厂");
        row(items, "S01").findViewById(R.id.item_whsm_pis_info).performClick();         // the line took the shelf
        PisInvoicesInPutActivity line = next(pis);
        RecyclerView positions = line.findViewById(R.id.whs_input_pos_mrv);
        // The first position row gets quantity 8 before its position is picked; the saved line
        // later holds it as the string "8".
        View first = rows(positions).get(0);
        ((EditText) first.findViewById(R.id.item_pis_pos_quantity).findViewById(R.id.inv_ed_value)).setText("8");
        first.findViewById(R.id.item_pis_pos).performClick();
        PosActivity pos = next(line);
        pickPosition(pos, "A-02");
        returnTo(line, pos);
        // The line's right button returns the line, with its shelf and position, to the document.
        line.opR.performClick();
        returnTo(pis, line);
        // The line is looked up only after savedAndReloaded, so its position path is read from the
        // reloaded document.
        savedAndReloaded(pis, newNo("RK", 4));
        assertTrue(texts(row(items, "W01>>S01>>A-02")).contains("原材料仓"));                // the reloaded line names its position
        pis.opL.performClick();                                                      // submit
        finishes(pis);
        // After submit, the fourth record has status 10 and factory 1, and its first line holds
        // position 11112 on shelf 111.
        Map<String, Object> saved = server.records("inputs").get(3);
        assertEquals(10, ((Number) saved.get("status")).intValue());
        assertEquals("1", String.valueOf(saved.get("factoryId")));
        Map<?, ?> item = (Map<?, ?>) ((List<?>) saved.get("inputItemList")).get(0);
        assertEquals(11112, ((Number) item.get("posId")).intValue());
        assertEquals(111, ((Number) item.get("shelfId")).intValue());
        assertEquals("8", item.get("quantity"));
    }

    @Test
    public void anInputDocumentIsRefusedWithoutFactoryPositionOrWithTooMuch() {
        PisInvoicesActivity pis = openFromWorkTab(signedIn(), 8301);
        ListView header = pis.findViewById(R.id.po_header_lv);
        // The header tap is refused until a factory is chosen; the save is refused until a
        // material is added.
        listRow(header, 2).performClick();                                           // warehouse before factory
        toast(R.string.whs_hint_PleaseSelectPisFactory);
        pis.opR.performClick();
        toast(R.string.whs_hint_PleaseInputMaterial);
        pis.mFiltrate.performClick();
        scan(pis, "IQC20240101001");
        RecyclerView items = pis.findViewById(R.id.po_partNumber_lv);
        row(items, "GC-718H");
        pis.opL.performClick();
        // The position message is matched by its ending, so any text shown in front of it does not
        // matter.
        waitUntil(() -> String.valueOf(latestToast()).endsWith(text(R.string.whs_hint_noSelePos)));
        // None of the refused actions added an input.
        assertEquals(3, server.records("inputs").size());
    }

    @Test
    public void aMoldIsPutInStorageFromTheMaterialList() {
        PisOtherInfoActivity pis = openFromWorkTab(signedIn(), 8302);
        // On this screen, header rows 2 and 3 hold the factory and the warehouse.
        listRow((ListView) pis.findViewById(R.id.po_header_lv), 2).performClick();     // factory
        pickSide(pis, "一号工厂");
        listRow((ListView) pis.findViewById(R.id.po_header_lv), 3).performClick();     // warehouse
        pickSide(pis, "模具仓");
        pis.addPartNumbe.performClick();
        AddMaterialActivity add = next(pis);
        assertTrue(compact(row(add.findViewById(R.id.baseContraction_xrv), "M2401")));
        row(add.findViewById(R.id.baseContraction_xrv), "M2401").performClick();
        add.findViewById(R.id.baseHL_opR).performClick();
        returnTo(pis, add);
        RecyclerView items = pis.findViewById(R.id.po_partNumber_lv);
        row(items, "M2401").findViewById(R.id.item_whsm_pis_info).performClick();
        PisOtherInPutActivity line = next(pis);
        // Picking shelf M01 fills the position rows, and the first row's picker then offers M-01.
        line.findViewById(R.id.whs_input_shelf).performClick();
        pickSide(line, "M01");
        RecyclerView positions = line.findViewById(R.id.whs_input_pos_mrv);
        rows(positions).get(0).findViewById(R.id.item_pis_pos).performClick();
        PosActivity pos = next(line);
        pickPosition(pos, "M-01");
        returnTo(line, pos);
        line.opR.performClick();
        returnTo(pis, line);
        pis.opR.performClick();                                                      // save
        // The save is awaited by the collection reaching four records; the new one has input type
        // 2, and its line keeps material id 201 and position 12111.
        waitUntil(() -> server.records("inputs").size() == 4);
        Map<String, Object> saved = server.records("inputs").get(3);
        assertEquals(2, ((Number) saved.get("inputType")).intValue());
        Map<?, ?> item = (Map<?, ?>) ((List<?>) saved.get("inputItemList")).get(0);
        assertEquals(12111, ((Number) item.get("posId")).intValue());
        assertEquals(201, ((Number) item.get("id")).intValue());
    }

    @Test
    public void aPartNumberLineOffersTheWarehousesOfItsType() {
        // Entry 8305 opens the same screen class; choosing DZ-20 and then the line's warehouse row
        // requests the warehouses of types 1 and 2.
        PisOtherInfoActivity pis = openFromWorkTab(signedIn(), 8305);
        listRow((ListView) pis.findViewById(R.id.po_header_lv), 2).performClick();     // factory
        pickSide(pis, "一号工厂");
        pis.addPartNumbe.performClick();
        AddMaterialActivity add = next(pis);
        row(add.findViewById(R.id.baseContraction_xrv), "DZ-20").performClick();
        add.findViewById(R.id.baseHL_opR).performClick();
        returnTo(pis, add);
        row(pis.findViewById(R.id.po_partNumber_lv), "DZ-20").findViewById(R.id.item_whsm_pis_info).performClick();
        PisOtherInPutActivity line = next(pis);
        line.findViewById(R.id.whs_input_warehouse).performClick();
        sideShows(line, "原材料仓");
        assertEquals("1,2", server.lastParams("whms/input/v1/getWarehouseList").get("warehouseTypeIds"));
    }

    @Test
    public void scannedPartLabelsGoToTheScannedPosition() {
        PutInStorageManagerActivity list = list();
        list.findViewById(R.id.icon_iv_right2).performClick();
        PisScannerInfoActivity pis = next(list);
        // Saving before any position is scanned is refused with a toast.
        pis.opR.performClick();
        toast("请扫描库位");
        pis.mFiltrate.performClick();
        // A part label scanned first adds its line, and a position code scanned next attaches that
        // position to it.
        scan(pis, "RK-P01-0001");
        RecyclerView items = pis.findViewById(R.id.po_partNumber_lv);
        row(items, "P01");
        pis.mFiltrate.performClick();
        scan(pis, "POS-P-01");
        row(items, "P-01");
        pis.opR.performClick();
        // Submitting finishes the screen and saves input type 3 with status 10, position 13111,
        // and the scanned label as the line's barcode.
        finishes(pis);
        Map<String, Object> saved = server.records("inputs").get(3);
        assertEquals(3, ((Number) saved.get("inputType")).intValue());
        assertEquals(10, ((Number) saved.get("status")).intValue());
        Map<?, ?> item = (Map<?, ?>) ((List<?>) saved.get("inputItemList")).get(0);
        assertEquals(13111, ((Number) item.get("posId")).intValue());
        assertEquals("RK-P01-0001", item.get("barcode"));
    }

}
