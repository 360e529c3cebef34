package com.renvibex.moldyun.main.outsource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.MainActivity;
import com.renvibex.moldyun.main.outsource.ui.OtsBuyActivity;
import com.renvibex.moldyun.main.outsource.ui.OtsBuyDetailListActivity;
import com.renvibex.moldyun.main.outsource.ui.OtsBuyEditActivity;

import org.junit.Test;

import java.util.List;
import java.util.Map;

/** Outsourcing purchase orders (work tab 12002) against the stand-in backend. */
public class OutsourcePurchaseTest extends FreshStandInTest {

    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.baseContraction_xrv);
    }

    private static OtsBuyEditActivity newOrderWithWaitingItem(OtsBuyActivity buy) {
        buy.findViewById(R.id.baseContraction_fbImg).performClick();
        OtsBuyEditActivity edit = next(buy);
        waitUntil(() -> server.lastParams("outsource/purchase/v1/getSupplierListByProcessIds") != null);
        edit.findViewById(R.id.ots_applyE_applyInfo).findViewById(R.id.header_add).performClick();
        OtsBuyDetailListActivity pick = next(edit);
        Ui.row(list(pick), 0).findViewById(R.id.item_ots_buydlw_ckRoot).performClick();
        pick.findViewById(R.id.baseHL_opR).performClick();
        Ui.returnResult(pick, edit);
        waitUntil(() -> server.lastParams("outsource/purchase/v1/workpiece/status/listByRequestItemIds") != null);
        return edit;
    }

    /** A new order: a waiting request item is picked, the supplier's contact, tax and prices fill the form, and the saved order is listed. */
    @Test
    public void aNewPurchaseOrderTakesTheSuppliersTermsAndPrices() {
        MainActivity main = signedIn();
        OtsBuyActivity buy = openFromWorkTab(main, 12002);
        assertTrue(Ui.shows(Ui.row(list(buy), 0), "CG-2401"));
        assertEquals(2, list(buy).getAdapter().getItemCount());

        OtsBuyEditActivity edit = newOrderWithWaitingItem(buy);
        Ui.headerRow(edit, 5);
        Ui.sidePick(edit, "精工热处理");
        Ui.dialogOk(); // take the supplier's preset unit prices
        waitUntil(() -> server.lastParams("outsource/purchase/v1/getUnitPriceList") != null);
        edit.findViewById(R.id.baseHL_opR).performClick();
        waitUntil(() -> server.records("otsBuys").size() == 4);

        Map<String, Object> saved = server.records("otsBuys").get(3);
        assertEquals("41", String.valueOf(saved.get("supplierId")));
        assertEquals("李工", saved.get("contactPerson"));
        assertEquals("100.0", saved.get("totalUntaxedPrice"));
        assertEquals("113.0", saved.get("totalTaxIncludedPrice"));
        Map<?, ?> item = (Map<?, ?>) ((List<?>) saved.get("purchaseItemList")).get(0);
        assertEquals(811, ((Number) item.get("requestItemId")).intValue());
        assertEquals(2, ((Number) item.get("purchaseQuantity")).intValue());
        assertEquals(50.0, ((Number) item.get("unitPrice")).doubleValue(), 0);

        waitUntil(edit::isFinishing);
        Ui.returnResult(edit, buy);
        waitUntil(() -> list(buy).getAdapter().getItemCount() == 3);
    }
}
