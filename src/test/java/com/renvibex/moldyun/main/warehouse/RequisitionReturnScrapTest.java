/*
 * Drives the requisition, return and scrap screens end to end against the test server. Each test
 * opens a screen, fills a document line through its child screens, and then checks either the
 * toast that refuses the line or the record the server stored. Child screens hand their results
 * back through returnTo, and every check on a list waits for the server's reply before it reads.
 * The refusal tests assert that each collection still holds two records. The submit tests
 * therefore read the record at index 2, which is the third record and the one the test itself
 * added.
 */
package com.renvibex.moldyun.main.warehouse;

import static com.renvibex.moldyun.main.warehouse.Whs.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.AppTestBase;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.ui.AddMaterialActivity;
import com.renvibex.moldyun.main.warehouse.ui.BFEditActivity;
import com.renvibex.moldyun.main.warehouse.ui.BFListActivity;
import com.renvibex.moldyun.main.warehouse.ui.BFMaterialInputActivity;
import com.renvibex.moldyun.main.warehouse.ui.MREditActivity;
import com.renvibex.moldyun.main.warehouse.ui.MRMaterialInputActivity;
import com.renvibex.moldyun.main.warehouse.ui.MaterialRequisitionActivity;
import com.renvibex.moldyun.main.warehouse.ui.THEditActivity;
import com.renvibex.moldyun.main.warehouse.ui.THManagermentActivity;
import com.renvibex.moldyun.main.warehouse.ui.THMaterialInputActivity;
import com.renvibex.moldyun.main.warehouse.ui.WarehouseHomeActivity;
import com.renvibex.moldyun.view.xrecyclerview.XRecyclerView;

import org.junit.Before;
import org.junit.Test;

import java.util.List;
import java.util.Map;

/** Material requisition, returns and scrap: their lists, a document of each, the quantity rules. */
public class RequisitionReturnScrapTest extends AppTestBase {

    /**
     * Tests in this class share one server and save documents into it, so the warehouse
     * collections are reloaded from the seed before each test; without this the record counts and
     * the index-2 lookups would depend on which tests ran earlier.
     */
    @Before
    public void seed() {
        reseed(server);
    }

    /**
     * Builds the per-line prefix the app puts before a message: the di text, the line number, the
     * tiao text, then the message, e.g. nth(1, res) gives di + "1" + tiao + text(res); the return
     * tests put a colon before the message, so they build their text by hand instead.
     */
    private static String nth(int n, int res) {
        return text(R.string.common_LongWords_di) + n + text(R.string.common_LongWords_tiao) + text(res);
    }

    @Test
    public void theListsShowTheOpenDocuments() {
        // 1008 is the warehouse entry of the home grid; the three list screens below are then
        // opened from the warehouse home's own entries.
        WarehouseHomeActivity home = fromHome(signedIn(), 1008);
        MaterialRequisitionActivity mr = openFrom(home, home, 8004);
        XRecyclerView mrRv = mr.findViewById(R.id.baseContraction_xrv);
        // row waits until the list holds a row showing this text, so it both waits for the
        // server's reply and asserts that the row is there.
        row(mrRv, "弹簧 6件");
        // The list must leave out rows naming this material, which checks what the list filters
        // and not only that it loaded.
        assertFalse(texts(mrRv).contains("导柱"));
        THManagermentActivity th = openFrom(home, home, 8006);
        XRecyclerView thRv = th.findViewById(R.id.baseContraction_xrv);
        row(thRv, "模具钢 1件");
        assertFalse(texts(thRv).contains("顶针"));
        BFListActivity bf = openFrom(home, home, 8007);
        XRecyclerView bfRv = bf.findViewById(R.id.baseContraction_xrv);
        row(bfRv, "顶针 3件");
        assertFalse(texts(bfRv).contains("弹簧"));
    }

    /**
     * Clicks the TH-08 row's root view, which starts the line editor, and returns the activity
     * that the click started.
     */
    private MRMaterialInputActivity requisitionLine(MREditActivity mr) {
        RecyclerView items = mr.findViewById(R.id.po_partNumber_lv);
        row(items, "TH-08").findViewById(R.id.item_whsm_mr_root).performClick();
        return next(mr);
    }

    @Test
    public void aRequisitionIsSubmittedForTheChosenDepartment() {
        MREditActivity mr = openFromWorkTab(signedIn(), 8401);
        ListView header = mr.findViewById(R.id.po_header_lv);
        // The header rows are built again by the adapter on each call, so this waits until the
        // default department (row 3) and the default factory (row 2), which arrive from the
        // server, show before any row is touched.
        waitUntil(() -> texts(listRow(header, 3)).contains("工模部") && texts(listRow(header, 2)).contains("一号工厂"));
        listRow(header, 3).performClick();                                           // department
        // pickSide waits for the side menu that the department click opened, picks the named
        // department and confirms it.
        pickSide(mr, "注塑部");
        mr.addPartNumbe.performClick();
        AddMaterialActivity add = next(mr);
        assertTrue(compact(row(add.findViewById(R.id.baseContraction_xrv), "TH-08")));
        row(add.findViewById(R.id.baseContraction_xrv), "TH-08").performClick();
        add.findViewById(R.id.baseHL_opR).performClick();
        // returnTo pauses the picker and delivers its result to the editor, which is how the
        // chosen material reaches the editor's item list.
        returnTo(mr, add);
        assertFalse(listRow(header, 2).hasOnClickListeners());                       // the factory is locked once it has materials
        MRMaterialInputActivity line = requisitionLine(mr);
        // num types into the inner EditText of the number view; the 4 is checked against the saved
        // takeQuantity further down.
        num(line, R.id.whs_mr_MaterialRequisitionQuantity, "4");
        line.opR.performClick();
        returnTo(mr, line);
        // newNo("LL", 3) gives LL, today's date as yyyyMMdd, then 003; the screen must show that
        // number after saving, which proves the server stored the document and the screen reloaded
        // it.
        savedAndReloaded(mr, newNo("LL", 3));
        // After the reload the item list must still show the material with its spec.
        row(mr.findViewById(R.id.po_partNumber_lv), "弹簧 Φ8");
        mr.opL.performClick();                                                       // submit
        finishes(mr);
        // Index 2 is the record this test submitted, the one after the two seeded records.
        Map<String, Object> saved = server.records("takes").get(2);
        assertEquals(600, ((Number) saved.get("status")).intValue());
        // The department id must be the one picked in the side menu, not the default, while the
        // factory id stays that of the default factory.
        assertEquals(2, ((Number) saved.get("requirementDeptId")).intValue());
        assertEquals(1, ((Number) saved.get("factoryId")).intValue());
        Map<?, ?> item = (Map<?, ?>) ((List<?>) saved.get("takeItemOperateVOList")).get(0);
        assertEquals("TH-08", item.get("partNumber"));
        // takeQuantity is parsed from its string form, so the check holds whether the request sent
        // it as a number or as text.
        assertEquals(4f, Float.parseFloat(String.valueOf(item.get("takeQuantity"))), 0f);
    }

    @Test
    public void aRequisitionLineNeedsAQuantity() {
        MREditActivity mr = openFromWorkTab(signedIn(), 8401);
        waitUntil(() -> texts(listRow((ListView) mr.findViewById(R.id.po_header_lv), 2)).contains("一号工厂"));
        // Submitting with no lines at all is refused with the please-input-material toast.
        mr.opL.performClick();
        toast(R.string.whs_hint_PleaseInputMaterial);
        mr.addPartNumbe.performClick();
        AddMaterialActivity add = next(mr);
        row(add.findViewById(R.id.baseContraction_xrv), "TH-08").performClick();
        add.findViewById(R.id.baseHL_opR).performClick();
        returnTo(mr, add);
        mr.opL.performClick();
        toast(nth(1, R.string.whs_hint_QuantityMRCannotBeZero));
        MRMaterialInputActivity line = requisitionLine(mr);
        // The line editor also refuses to confirm an empty quantity and stays open, as the next
        // assertion checks.
        line.opR.performClick();
        toast(R.string.whs_hint_QuantityMRCannotBeZero);
        assertFalse(line.isFinishing());
        // Neither refusal reached the server: only the two seeded requisitions are stored.
        assertEquals(2, server.records("takes").size());
    }

    /**
     * Opens the filter, answers the scanner it starts with an inspection number, then opens the
     * GC-718H line that the scan brought into the list.
     */
    private THMaterialInputActivity returnLine(THEditActivity th) {
        th.mFiltrate.performClick();
        scan(th, "IQC20240101001");
        row(th.findViewById(R.id.po_partNumber_lv), "GC-718H").findViewById(R.id.item_whsm_th_root).performClick();
        return next(th);
    }

    @Test
    public void aReturnOfAnInspectedLineIsSubmitted() {
        THEditActivity th = openFromWorkTab(signedIn(), 8601);
        THMaterialInputActivity line = returnLine(th);
        // 2 is accepted, while the next test shows that 3 is refused at submit.
        num(line, R.id.whs_th_Minto_PartNumberNumEd, "2");
        line.opR.performClick();
        returnTo(th, line);
        savedAndReloaded(th, newNo("TH", 3));
        row(th.findViewById(R.id.po_partNumber_lv), "GC-718H");
        th.opL.performClick();                                                       // submit
        finishes(th);
        Map<String, Object> saved = server.records("returns").get(2);
        assertEquals(10, ((Number) saved.get("status")).intValue());
        Map<?, ?> item = (Map<?, ?>) ((List<?>) saved.get("returnItemOperateVOList")).get(0);
        // The returned item is tied to the inspection line found through the scan by its
        // iqcItemId, not by its part number.
        assertEquals(21, ((Number) item.get("iqcItemId")).intValue());
        // Here the quantity is read as a Number; the requisition test parses takeQuantity from
        // text, and the scrap test compares its quantity as a string.
        assertEquals(2f, ((Number) item.get("quantity")).floatValue(), 0f);
    }

    @Test
    public void aReturnIsRefusedBeyondTheReturnableQuantity() {
        THEditActivity th = openFromWorkTab(signedIn(), 8601);
        THMaterialInputActivity line = returnLine(th);
        // Submitting while the line is still empty gives the zero-quantity message, with a colon
        // after the line prefix.
        th.opL.performClick();
        toast(text(R.string.common_LongWords_di) + 1 + text(R.string.common_LongWords_tiao) + ":" + text(R.string.whs_hint_QuantityTHCannotBeZero));
        // The line editor accepts 3 and closes; the refusal only comes at submit, as more than the
        // returnable quantity.
        num(line, R.id.whs_th_Minto_PartNumberNumEd, "3");
        line.opR.performClick();
        returnTo(th, line);
        th.opL.performClick();
        toast(text(R.string.common_LongWords_di) + 1 + text(R.string.common_LongWords_tiao) + ":" + text(R.string.whs_hint_moreThanTheQuantityToBeReturned));
        assertEquals(2, server.records("returns").size());
    }

    /**
     * Adds DZ-30 through the material picker, hands the choice back to the editor, then opens that
     * line's editor.
     */
    private BFMaterialInputActivity scrapLine(BFEditActivity bf) {
        bf.addPartNumbe.performClick();
        AddMaterialActivity add = next(bf);
        assertTrue(compact(row(add.findViewById(R.id.baseContraction_xrv), "DZ-30")));
        row(add.findViewById(R.id.baseContraction_xrv), "DZ-30").performClick();
        add.findViewById(R.id.baseHL_opR).performClick();
        returnTo(bf, add);
        row(bf.findViewById(R.id.po_partNumber_lv), "DZ-30").findViewById(R.id.item_whsm_bf_root).performClick();
        return next(bf);
    }

    @Test
    public void aScrapOfStockIsSubmitted() {
        BFEditActivity bf = openFromWorkTab(signedIn(), 8701);
        View user = ((ListView) bf.findViewById(R.id.po_header_lv)).getChildAt(2);                  // the header names its user
        // Row 2 of the header must show the signed-in user's name and carry the scrapper label.
        assertTrue(hasText(user.findViewById(R.id.item_whsm_header_content), "管理员"));
        assertEquals("报废人：", labelBeside(user.findViewById(R.id.item_whsm_header_content)));
        BFMaterialInputActivity line = scrapLine(bf);
        num(line, R.id.whs_bf_Minto_bfQuantityEd, "3");
        line.opR.performClick();
        returnTo(bf, line);
        // The expected number is the third BF number of today, so it belongs to the document this
        // test saved.
        savedAndReloaded(bf, newNo("BF", 3));
        row(bf.findViewById(R.id.po_partNumber_lv), "DZ-30");
        bf.opL.performClick();                                                       // submit
        finishes(bf);
        Map<String, Object> saved = server.records("discards").get(2);
        assertEquals(600, ((Number) saved.get("status")).intValue());
        Map<?, ?> item = (Map<?, ?>) ((List<?>) saved.get("discardItemOperateVOList")).get(0);
        // The scrapped item is tied to the stock position it came from.
        assertEquals(9001, ((Number) item.get("stockPosId")).intValue());
        // The scrap quantity is stored as the string "3", so it is compared as text.
        assertEquals("3", item.get("quantity"));
    }

    @Test
    public void aScrapIsRefusedBeyondTheScrappableQuantity() {
        BFEditActivity bf = openFromWorkTab(signedIn(), 8701);
        BFMaterialInputActivity line = scrapLine(bf);
        // Typing 5 raises the warning toast in the line editor right away; confirm is still
        // pressed, and submit then refuses the line again.
        num(line, R.id.whs_bf_Minto_bfQuantityEd, "5");
        toast("报废量不可以大于可报废量");
        line.opR.performClick();
        returnTo(bf, line);
        bf.opL.performClick();
        toast(nth(1, R.string.whs_hint_moreThanTheQuantityToBeAbleBF));
        // The refused scrap never reached the server.
        assertEquals(2, server.records("discards").size());
    }
}
