/*
 * Drives the outsourcing purchase-order screens from the signed-in main screen and checks both the
 * views and the records and request parameters the test server keeps. Each test opens the order
 * list from work tab 12002 and then moves from screen to screen with next(), which yields the
 * activity just started. Results from the item picker are handed back by hand with
 * Ui.returnResult. Request parameters the server has seen mark when a screen has finished loading,
 * so the tests wait on them before the next tap. newOrderWithWaitingItem bundles the common path
 * from the list's add button to an edit form holding one picked item.
 */
package com.renvibex.moldyun.main.outsource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.MainActivity;
import com.renvibex.moldyun.main.outsource.ui.OtsBuyActivity;
import com.renvibex.moldyun.main.outsource.ui.OtsBuyDetailActivity;
import com.renvibex.moldyun.main.outsource.ui.OtsBuyDetailListActivity;
import com.renvibex.moldyun.main.outsource.ui.OtsBuyEditActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/** Outsourcing purchase orders (work tab 12002) against the stand-in backend. */
public class OutsourcePurchaseTest extends FreshStandInTest {

    /**
     * Every list screen here keeps its rows in a RecyclerView under the same id, so one lookup
     * serves both the order list and the item picker.
     */
    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.baseContraction_xrv);
    }

    /**
     * Leaves the edit form open with the first waiting item added. The two waits are ordered
     * steps: the supplier-list request shows the form has loaded before its add header is tapped,
     * and the workpiece-status request shows the returned pick was taken in.
     */
    private static OtsBuyEditActivity newOrderWithWaitingItem(OtsBuyActivity buy) {
        buy.findViewById(R.id.baseContraction_fbImg).performClick();
        OtsBuyEditActivity edit = next(buy);
        waitUntil(() -> server.lastParams("outsource/purchase/v1/getSupplierListByProcessIds") != null);
        edit.findViewById(R.id.ots_applyE_applyInfo).findViewById(R.id.header_add).performClick();
        OtsBuyDetailListActivity pick = next(edit);
        Ui.row(list(pick), 0).findViewById(R.id.item_ots_buydlw_ckRoot).performClick();
        pick.findViewById(R.id.baseHL_opR).performClick();
        // The picker finishes with a result, but the test must deliver that result to the form
        // itself, which also resumes the form.
        Ui.returnResult(pick, edit);
        waitUntil(() -> server.lastParams("outsource/purchase/v1/workpiece/status/listByRequestItemIds") != null);
        return edit;
    }

    /** A new order: a waiting request item is picked, the supplier's contact, tax and prices fill the form, and the saved order is listed. */
    @Test
    public void aNewPurchaseOrderTakesTheSuppliersTermsAndPrices() {
        MainActivity main = signedIn();
        OtsBuyActivity buy = openFromWorkTab(main, 12002);
        assertTrue(Ui.shows(Ui.row(list(buy), 0), "精工热处理"));
        // The list starts with three orders, and the first one names this supplier.
        assertEquals(3, list(buy).getAdapter().getItemCount());

        OtsBuyEditActivity edit = newOrderWithWaitingItem(buy);
        // Header row 5 opens the side menu of suppliers, which sidePick then ticks and confirms.
        Ui.headerRow(edit, 5);
        Ui.sidePick(edit, "精工热处理");
        Ui.dialogOk(); // take the supplier's preset unit prices
        // Row 12 showing 113.0 confirms that the prices came in; the same figure is the saved
        // tax-included total checked below.
        waitUntil(() -> Ui.headerShows(edit, 12, "113.0"));
        assertTrue(Ui.headerShows(edit, 6, "李工"));
        edit.findViewById(R.id.baseHL_opR).performClick();
        // The store holds five orders once the save lands, and the new one is appended last, at
        // index 4.
        waitUntil(() -> server.records("otsBuys").size() == 5);

        Map<String, Object> saved = server.records("otsBuys").get(4);
        assertEquals("41", String.valueOf(saved.get("supplierId")));
        assertEquals("李工", saved.get("contactPerson"));
        // Worked numbers: a quantity of 2 at a unit price of 50.0 gives the untaxed 100.0, and
        // 113.0 is 1.13 times that.
        assertEquals("100.0", saved.get("totalUntaxedPrice"));
        assertEquals("113.0", saved.get("totalTaxIncludedPrice"));
        Map<?, ?> item = (Map<?, ?>) ((List<?>) saved.get("purchaseItemList")).get(0);
        assertEquals(811, ((Number) item.get("requestItemId")).intValue());
        assertEquals(2, ((Number) item.get("purchaseQuantity")).intValue());
        assertEquals(50.0, ((Number) item.get("unitPrice")).doubleValue(), 0);

        waitUntil(edit::isFinishing);
        Ui.returnResult(edit, buy);
        // After the save the list shows four rows while the store holds five records, so the new
        // order lands at row 3.
        waitUntil(() -> list(buy).getAdapter().getItemCount() == 4);
        // the reloaded list names the new order's supplier and sums up its item
        assertTrue(Ui.shows(Ui.row(list(buy), 3), "精工热处理"));
        assertTrue(Ui.shows(Ui.row(list(buy), 3), "M-001_P-02等"));
        assertTrue(Ui.shows(Ui.row(list(buy), 3), "1项"));
    }

    /** In batch mode a part row offers its checkbox instead of its delete button. */
    @Test
    public void batchModeReplacesAPartsDeleteButtonWithItsCheckbox() {
        MainActivity main = signedIn();
        OtsBuyActivity buy = openFromWorkTab(main, 12002);
        // Reading row 0 waits for the list to load before the add button is tapped.
        Ui.row(list(buy), 0);
        OtsBuyEditActivity edit = newOrderWithWaitingItem(buy);
        // header_choose switches the parts list to batch mode.
        edit.findViewById(R.id.ots_applyE_applyInfo).findViewById(R.id.header_choose).performClick();
        android.widget.ListView parts = edit.findViewById(R.id.ots_applyE_applyInfo_list);
        // Builds row 0 fresh from the adapter, so it reflects the mode just set without needing a
        // layout pass.
        android.view.View part = parts.getAdapter().getView(0, null, parts);
        assertEquals(android.view.View.VISIBLE, part.findViewById(R.id.item_otsBuyE_partInfo_checkItem).getVisibility());
        assertEquals(android.view.View.GONE, part.findViewById(R.id.item_otsBuyE_partInfo_delet).getVisibility());
    }

    /** An order needs items; an EDM process with the electrode option unticked asks to tick it before saving. */
    @Test
    public void anOrderNeedsItemsAndAnEdmProcessOffersToTickTheElectrodeOption() {
        MainActivity main = signedIn();
        OtsBuyActivity buy = openFromWorkTab(main, 12002);
        Ui.row(list(buy), 0);
        buy.findViewById(R.id.baseContraction_fbImg).performClick();
        OtsBuyEditActivity edit = next(buy);
        // Saving with no items only shows a toast.
        edit.findViewById(R.id.baseHL_opR).performClick();
        Ui.waitToast("没有可保存的数据");

        edit.findViewById(R.id.ots_applyE_applyInfo).findViewById(R.id.header_add).performClick();
        OtsBuyDetailListActivity pick = next(edit);
        // Row 1 of the picker is the item whose EDM process brings up the electrode prompt on
        // save.
        Ui.row(list(pick), 1).findViewById(R.id.item_ots_buydlw_ckRoot).performClick();
        pick.findViewById(R.id.baseHL_opR).performClick();
        Ui.returnResult(pick, edit);
        waitUntil(() -> server.lastParams("outsource/purchase/v1/workpiece/status/listByRequestItemIds") != null);
        edit.findViewById(R.id.baseHL_opR).performClick();
        // Waiting until the showDetail_opR button exists makes sure the latest dialog is the
        // prompt and not an earlier one.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.showDetail_opR) != null);
        assertTrue(Ui.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "EDM"));
        ShadowDialog.getLatestDialog().findViewById(R.id.showDetail_opR).performClick(); // 需要
        waitUntil(() -> server.records("otsBuys").size() == 5);
        // Accepting the prompt saves the order with packageEle set to true.
        assertEquals(true, server.records("otsBuys").get(4).get("packageEle"));
    }

    /** A refused order must be saved before it is submitted; an unsubmitted one is deleted from its row; an approved one opens read-only. */
    @Test
    public void refusedOrdersAreSavedFirstUnsubmittedOnesDeletedApprovedOnesShown() {
        MainActivity main = signedIn();
        OtsBuyActivity buy = openFromWorkTab(main, 12002);
        Ui.row(list(buy), 2).findViewById(R.id.item_ots_buyM_root).performClick();
        OtsBuyEditActivity refused = next(buy);
        // On a refused order, opL only shows a toast until the order is saved, and no submit
        // request reaches the server.
        refused.findViewById(R.id.baseHL_opL).performClick();
        Ui.waitToast("请先保存再提交");
        assertEquals(null, server.lastParams("outsource/purchase/v1/submit"));
        refused.finish();

        Ui.row(list(buy), 1).findViewById(R.id.item_ots_buyM_root).performClick();
        OtsBuyDetailActivity approved = next(buy);
        // the refused order's own item request may arrive after this one was sent
        waitUntil(() -> server.lastParams("outsource/purchase/item/v1/list") != null
                && "602".equals(String.valueOf(server.lastParams("outsource/purchase/item/v1/list").get("purchaseId"))));
        approved.finish();

        // Row 0 is order 601, the unsubmitted one; its delete button removes it from the store,
        // and the list drops from three rows to two.
        Ui.row(list(buy), 0).findViewById(R.id.item_ots_buyM_delet).performClick();
        waitUntil(() -> server.records("otsBuys").stream().noneMatch(r -> "601".equals(String.valueOf(r.get("purchaseId")))));
        waitUntil(() -> list(buy).getAdapter().getItemCount() == 2);
    }

    /** Scrolling to the end of the order list loads its next page below the first. */
    @Test
    public void theOrderListLoadsItsNextPage() {
        // Eighteen copies of record 1, with new ids 610 to 627 and numbered supplier names, make
        // the list long enough to page.
        for (int i = 0; i < 18; i++) {
            Map<String, Object> r = new java.util.HashMap<>(server.records("otsBuys").get(1));
            r.put("purchaseId", 610 + i);
            r.put("supplierName", "供应商" + i);
            server.records("otsBuys").add(r);
        }
        OtsBuyActivity buy = openFromWorkTab(signedIn(), 12002);
        // The first page holds 20 rows; onLoadMore is called directly, as a scroll to the end
        // would, and adds one more row.
        waitUntil(() -> list(buy).getAdapter().getItemCount() == 20);
        buy.onLoadMore();
        waitUntil(() -> list(buy).getAdapter().getItemCount() == 21);
        // Row 20 is the last copy added, the one with i = 17.
        assertTrue(Ui.shows(Ui.row(list(buy), 20), "供应商17"));
    }
}
