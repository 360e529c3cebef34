/*
 * Walks the purchasing screens against the server: the dashboard, purchase requests, purchase
 * orders, the delivery-date query, part-number drawings and pending purchase tasks. Most tests
 * open a screen from a work-tab entry (9001 to 9005) and fill forms through child activities
 * reached with next. They then check both the server's stored records and the reloaded list.
 * Record indexes are counted from the seed, so poRequests.get(3) and poOrders.get(2) are the
 * records a test adds. Scans, picked photos and chosen users are handed to the activity as
 * results, and scanner codes are posted on the EventBus.
 */
package com.renvibex.moldyun.main.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.MainActivity;
import com.renvibex.moldyun.main.act.ActTestBase;
import com.renvibex.moldyun.main.buy.ui.BuyEditActivity;
import com.renvibex.moldyun.main.buy.ui.BuyInputActivity;
import com.renvibex.moldyun.main.buy.ui.BuyManagermentActivity;
import com.renvibex.moldyun.main.buy.ui.CPEditActivity;
import com.renvibex.moldyun.main.buy.ui.CPInputActivity;
import com.renvibex.moldyun.main.buy.ui.CPManagermentActivity;
import com.renvibex.moldyun.main.buy.ui.POHomeActivity;
import com.renvibex.moldyun.main.buy.ui.PartNumberPicInputActivity;
import com.renvibex.moldyun.main.buy.ui.PoScheduleDetailActivity;
import com.renvibex.moldyun.main.buy.ui.PoScheduleQueryActivity;
import com.renvibex.moldyun.main.buy.ui.PoWaitBuyTaskActivity;
import com.renvibex.moldyun.main.buy.ui.WaitBuyTaskDetailActivity;
import com.renvibex.moldyun.main.common.data.TaskUserParam;
import com.renvibex.moldyun.main.common.ui.AddMaterialActivity;
import com.renvibex.moldyun.main.outsource.FreshStandInTest;
import com.renvibex.moldyun.main.outsource.Ui;
import com.renvibex.moldyun.main.personal.bean.ContactsData;
import com.renvibex.moldyun.utils.EventBus.EventConent;
import com.renvibex.moldyun.utils.EventBus.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

/** The purchasing jobs (home grid 1009, work tab 9001–9005) against the stand-in backend. */
public class PurchasingJobsTest extends FreshStandInTest {

    /**
     * The list screens here share one RecyclerView id, so this lookup serves requests, orders,
     * queries, tasks and the material search.
     */
    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.baseContraction_xrv);
    }

    /** Taps a header row of a BaseEditActivity screen (purchase request / order). */
    private static void header(Activity a, int position) {
        ListView lv = a.findViewById(R.id.po_header_lv);
        // The row is built straight from the adapter, so no layout of the header list is needed
        // before the click.
        lv.getAdapter().getView(position, null, lv).performClick();
    }

    @Test
    public void theDashboardChartsTheSuppliersOnTimeArrival() {
        MainActivity main = signedIn();
        POHomeActivity home = openFrom(main, Ui.homeGrid(main), 1009);
        BarChart bars = home.findViewById(R.id.po_home_barChart);
        waitUntil(() -> bars.getData() != null);
        // The chart holds three entries for the seeded on-time arrival data.
        assertEquals(3, bars.getData().getEntryCount());
        // The dashboard offers entry 9001 too, which opens the request list.
        assertTrue(openFrom(home, home, 9001) instanceof CPManagermentActivity);
    }

    /** Purchase request: a part number is picked, quantity and factory set, and the request saved. */
    @Test
    public void aPurchaseRequestIsSavedWithAPickedPartNumber() {
        MainActivity main = signedIn();
        CPManagermentActivity requests = openFromWorkTab(main, 9001);
        assertTrue(Ui.shows(Ui.row(list(requests), 0), "QG-2401"));
        assertEquals(2, list(requests).getAdapter().getItemCount()); // unsubmitted and under review

        requests.findViewById(R.id.baseContraction_fbImg).performClick();
        CPEditActivity edit = next(requests);
        // The departments are fetched on open; picking before they arrive would find nothing in
        // the side menu.
        waitUntil(() -> server.lastParams("buy/po/v1/getDeptListByUserId") != null);
        // Header rows 2 and 3 are the department and the requester; the department is picked
        // first.
        header(edit, 2);
        Ui.sidePick(edit, "加工部");
        header(edit, 3);
        Ui.sidePick(edit, "张三");                                                    // the department's requester
        edit.findViewById(R.id.po_partNumber_info_add).performClick();
        CPInputActivity input = next(edit);
        input.findViewById(R.id.cp_input_partNumber).performClick();
        AddMaterialActivity search = next(input);
        assertTrue(compact(Ui.row(list(search), 0)));
        Ui.row(list(search), 0).performClick();
        Ui.returnResult(search, input);
        ((EditText) input.findViewById(R.id.cp_input_prNum)).setText("5");
        input.findViewById(R.id.cp_input_ReceivFactory).performClick();
        // Picks the first receiving factory, whose id 1 is asserted on the saved line below.
        Ui.pick(0);
        input.findViewById(R.id.cp_input_RequiredTime).performClick();
        // The required-date picker is confirmed as it opens, so its preset date fills the field a
        // line needs.
        Ui.confirmPicker();
        input.findViewById(R.id.whs_opR).performClick();
        Ui.returnResult(input, edit);
        edit.findViewById(R.id.baseHL_opR).performClick();
        // The seed holds three requests, so a fourth record means this save reached the server;
        // get(3) is the new one.
        waitUntil(() -> server.records("poRequests").size() == 4);
        Map<String, Object> saved = server.records("poRequests").get(3);
        // 12 is the id of the department picked in the side menu.
        assertEquals(12, ((Number) saved.get("requestDeptId")).intValue());
        assertTrue(String.valueOf(saved.get("prItemList")).contains("PN-4001"));
        assertEquals(1, ((Number) ((Map<?, ?>) ((List<?>) saved.get("prItemList")).get(0)).get("receiveFactoryId")).intValue());
        Ui.waitToast("保存成功");
        // %ty gives the year's last two digits, so with year digits YY the expected number is
        // QG-YY04, the fourth request of the year.
        String no = String.format("QG-%ty04", new java.util.Date());                  // numbered as the seed's, year and count
        ListView head = edit.findViewById(R.id.po_header_lv);
        // Header row 1 shows the number the server gave once the save returns.
        waitUntil(() -> Ui.shows(head.getAdapter().getView(1, null, head), no));
        edit.finish();
        Ui.returnResult(edit, requests);
        // The list showed two of the three seeded requests, so the new one makes three, at index
        // 2.
        waitUntil(() -> list(requests).getAdapter().getItemCount() == 3);
        assertTrue(Ui.shows(Ui.row(list(requests), 2), no)
                && Ui.shows(Ui.row(list(requests), 2), new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));
        // the reloaded list sums up the new request's line and names the department and requester chosen
        assertTrue(Ui.shows(Ui.row(list(requests), 2), "立铣刀等") && Ui.shows(Ui.row(list(requests), 2), "1项"));
        assertTrue(Ui.shows(Ui.row(list(requests), 2), "(加工部-张三)") && Ui.shows(Ui.row(list(requests), 2), "未入库"));
        // reopened, it shows its line and saves again as it is
        Ui.row(list(requests), 2).findViewById(R.id.item_po_cpm_root).performClick();
        CPEditActivity again = next(requests);
        assertTrue(Ui.shows(Ui.row(again.findViewById(R.id.po_partNumber_lv), 0), "PN-4001"));
        // The record count stays at four, so the resave updated the request instead of adding one.
        Map<String, Object> resent = ActTestBase.sent("buy/pr/v1/savePr", () -> again.findViewById(R.id.baseHL_opR).performClick());
        assertTrue(String.valueOf(resent.get("prItemList")).contains("PN-4001"));
        assertEquals(4, server.records("poRequests").size());
    }

    /** Purchase order: the supplier's terms and a request's items at the supplier's preset price make the order. */
    @Test
    public void aPurchaseOrderTakesARequestsItemsAtTheSuppliersPresetPrice() {
        MainActivity main = signedIn();
        BuyManagermentActivity orders = openFromWorkTab(main, 9002);
        assertTrue(Ui.shows(Ui.row(list(orders), 0), "精工热处理"));
        orders.findViewById(R.id.baseContraction_fbImg).performClick();
        BuyEditActivity edit = next(orders);
        waitUntil(() -> server.lastParams("buy/po/v1/getAllCommSupplierList") != null
                && server.lastParams("buy/po/v1/getAllCommCurrencyList") != null);
        header(edit, 3);
        Ui.sidePick(edit, "精工热处理");                                              // the side menu opens with the suppliers
        edit.findViewById(R.id.ht_po_cpNo_root).performClick();
        // Picking a request number loads that request's items, priced from the supplier's history,
        // which is awaited next.
        Ui.sidePick(edit, "QG-2402");
        waitUntil(() -> server.lastParams("buy/price/preset/v1/getPriceHistory") != null);
        waitUntil(() -> ((RecyclerView) edit.findViewById(R.id.po_partNumber_lv)).getAdapter().getItemCount() == 1);
        edit.findViewById(R.id.baseHL_opL).performClick();                           // saved and submitted at once
        waitUntil(() -> server.records("poOrders").size() == 3);
        Map<String, Object> saved = server.records("poOrders").get(2);
        // 41 is the id of the supplier picked above.
        assertEquals(41, ((Number) saved.get("supplierId")).intValue());
        assertEquals("130.00", saved.get("totalTaxIncluded")); // 20 at the supplier's preset 6.5, tax included
        assertTrue(String.valueOf(saved.get("poItemList")).contains("PN-4002"));
        waitUntil(edit::isFinishing);
        assertEquals(3, server.records("poOrders").size());                         // the saved order itself is submitted
        // After save and submit, the stored order's purchaseOrderStatus is 1.
        assertEquals(1, ((Number) server.records("poOrders").get(2).get("purchaseOrderStatus")).intValue());
        Ui.returnResult(edit, orders);
        assertTrue(Ui.shows(Ui.row(list(orders), 2), "精工热处理"));
        assertTrue(Ui.shows(Ui.row(list(orders), 2), "铜电极料等") && Ui.shows(Ui.row(list(orders), 2), "1项"));  // its line summed up
        Ui.row(list(orders), 2).findViewById(R.id.item_po_buy_root).performClick();  // it reopens with its line's delivery date
        BuyEditActivity shown = next(orders);
        ListView header = shown.findViewById(R.id.po_header_lv);                     // with its number
        // Header row 1 holds the reopened order's number, which contains 1000.
        waitUntil(() -> header.getAdapter() != null && Ui.shows(header.getAdapter().getView(1, null, header), "1000"));
        RecyclerView lines = shown.findViewById(R.id.po_partNumber_lv);
        waitUntil(() -> lines.getAdapter() != null && lines.getAdapter().getItemCount() == 1);
        assertEquals("2024-02-05", ((TextView) Ui.row(lines, 0).findViewById(R.id.item_po_buy_deliveryDate)).getText().toString());
    }

    /** A decimal quantity and price typed on an order line's form are saved as typed. */
    @Test
    public void anOrderLinesTypedDecimalQuantityAndPriceAreSavedAsTyped() {
        MainActivity main = signedIn();
        BuyManagermentActivity orders = openFromWorkTab(main, 9002);
        Ui.row(list(orders), 0);
        orders.findViewById(R.id.baseContraction_fbImg).performClick();
        BuyEditActivity edit = next(orders);
        waitUntil(() -> server.lastParams("buy/po/v1/getAllCommSupplierList") != null
                && server.lastParams("buy/po/v1/getAllCommCurrencyList") != null);
        header(edit, 3);
        Ui.sidePick(edit, "精工热处理");
        edit.findViewById(R.id.po_partNumber_info_add).performClick();
        BuyInputActivity input = next(edit);
        input.findViewById(R.id.buy_input_partNumber).performClick();
        AddMaterialActivity search = next(input);
        Ui.row(list(search), 0).performClick();
        Ui.returnResult(search, input);
        EditText price = input.findViewById(R.id.buy_input_measuringUnitPrice).findViewById(R.id.inv_ed_value);
        waitUntil(() -> "6.5".equals(price.getText().toString()));                   // the supplier's preset price is in
        ((EditText) input.findViewById(R.id.buy_input_Quantity).findViewById(R.id.inv_ed_value)).setText("1.1");
        price.setText("2.3");
        input.findViewById(R.id.whs_opR).performClick();
        Ui.returnResult(input, edit);
        // The lines reach the save request as JSON text in poItemList, parsed here with fastjson.
        Map<String, Object> saved = ActTestBase.sent("buy/po/v1/addOrEditBuyPo", () -> edit.findViewById(R.id.baseHL_opR).performClick());
        com.alibaba.fastjson.JSONObject line = com.alibaba.fastjson.JSON.parseArray(String.valueOf(saved.get("poItemList"))).getJSONObject(0);
        // Compared as strings, so the values must arrive as typed: 1.1 not 1, 2.3 not 2.30.
        assertEquals("1.1", line.getString("meteringQuantity"));
        assertEquals("2.3", line.getString("unitPrice"));
    }

    /** Delivery-date query: a scanned order barcode narrows the list to that order. */
    @Test
    public void aScannedOrderBarcodeNarrowsTheDeliveryDateQuery() {
        MainActivity main = signedIn();
        PoScheduleQueryActivity query = openFromWorkTab(main, 9003);
        Ui.row(list(query), 1);
        assertEquals(2, list(query).getAdapter().getItemCount());
        // The scanned code is posted on the EventBus under PO_BUY_SQ, which the query screen takes
        // as a scan.
        EventBus.getDefault().post(new MessageEvent(EventConent.PO_BUY_SQ, "PO-2401-BC"));
        // The scanned PO-2401-BC becomes keyWord PO-2401 in the progress query.
        waitUntil(() -> "PO-2401".equals(String.valueOf(server.lastParams("buy/query/v1/progress").get("keyWord"))));
        waitUntil(() -> list(query).getAdapter().getItemCount() == 1);
        assertTrue(Ui.shows(Ui.row(list(query), 0), "PN-4002"));
        Ui.row(list(query), 0).performClick();                                       // its detail counts in the part's unit
        PoScheduleDetailActivity detail = next(query);
        // Three quantities joined by slashes, then the part's unit.
        assertEquals("20/0/0块", ((TextView) detail.findViewById(R.id.po_sqD_Amount)).getText().toString());
    }

    /** Part-number drawing: a scanned barcode fills the part number, and a picked photo is uploaded for it. */
    @Test
    public void aPartNumbersDrawingPhotoIsUploaded() throws Exception {
        MainActivity main = signedIn();
        PartNumberPicInputActivity pic = openFromWorkTab(main, 9004);
        pic.findViewById(R.id.iv_title_right_search).performClick();
        // The search icon starts the scanner for result; the reply carries result code 2001 and
        // the barcode as paramString.
        ShadowActivity.IntentForResult scan = shadowOf(pic).getNextStartedActivityForResult();
        shadowOf(pic).receiveResult(scan.intent, 2001, new Intent().putExtra("paramString", "BC-4001"));
        // Barcode BC-4001 resolves to part number PN-4001.
        waitUntil(() -> Ui.shows(pic.findViewById(R.id.po_PNPI_partNumber), "PN-4001"));

        // The image bytes go to a cache file so the picked media has a real path.
        File png = new File(pic.getCacheDir(), "drawing.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            out.write(Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAABAAAAAICAIAAAB/FOjAAAAAE0lEQVR42mPQyDtBEmIY1UALDQC1U68Bp2tCZQAAAABJRU5ErkJggg=="));
        }
        LocalMedia media = new LocalMedia();
        media.setRealPath(png.getPath());
        media.setPath(png.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // The picked photo arrives as the result for request code 2, in the form PictureSelector
        // builds.
        shadowOf(pic).callOnActivityResult(2, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        pic.findViewById(R.id.whs_opR).performClick();
        waitUntil(() -> !server.records("partNumberFiles").isEmpty());
        // The upload is stored under part id 4001, the part found by the scan.
        assertEquals("4001", String.valueOf(server.records("partNumberFiles").get(0).get("commPartNumberId")));
    }

    /** Pending purchase tasks: a buyer is set for a ticked task. */
    @Test
    public void aBuyerIsSetForAPendingTask() {
        MainActivity main = signedIn();
        PoWaitBuyTaskActivity tasks = openFromWorkTab(main, 9005);
        Ui.row(list(tasks), 0).findViewById(R.id.item_po_waitBuy_ckroot).performClick();
        tasks.findViewById(R.id.baseHL_opR).performClick();
        ShadowActivity.IntentForResult pickUser = shadowOf(tasks).getNextStartedActivityForResult();
        // The user picker is started with request code 14; the reply below uses result code 13
        // with a TaskUserParam as paramObject.
        assertEquals(14, pickUser.requestCode);
        ContactsData buyer = new ContactsData();
        buyer.setUserId(2);
        buyer.setName("张工");
        List<ContactsData> chosen = new ArrayList<>();
        chosen.add(buyer);
        TaskUserParam param = new TaskUserParam();
        param.setSeleUserData(chosen);
        param.setSeleName("张工");
        shadowOf(tasks).receiveResult(pickUser.intent, 13, new Intent().putExtra("paramObject", param));
        // Choosing a buyer opens a confirm dialog; its OPR button sends the request.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.showMiddleEdit_OPR) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.showMiddleEdit_OPR).performClick();
        waitUntil(() -> server.lastParams("buy/pr/v1/settingBuyer") != null);
        // 3102 is the ticked task's id, sent as buyPrIds.
        assertEquals("3102", String.valueOf(server.lastParams("buy/pr/v1/settingBuyer").get("buyPrIds")));
        // The stored task now holds buyer id 2, the user chosen.
        waitUntil(() -> "2".equals(String.valueOf(server.records("poWaitTasks").get(0).get("purchaseUserId"))));
        waitUntil(() -> Ui.shows(Ui.row(list(tasks), 0), "张工"));                     // the reloaded row names its buyer
        Ui.row(list(tasks), 0).findViewById(R.id.item_po_waitBuy_root).performClick();   // the task opens with its items
        // The detail is started for result, so it is built here from the started intent.
        Intent open = shadowOf(tasks).getNextStartedActivityForResult().intent;
        WaitBuyTaskDetailActivity detail = Robolectric.buildActivity(WaitBuyTaskDetailActivity.class, open).setup().get();
        assertTrue(Ui.shows(Ui.row(detail.findViewById(R.id.po_partNumber_lv), 0), "PN-4002"));
    }

    /** A request needs items, each with a quantity and a requirement date; an unsubmitted request is deleted from its row. */
    @Test
    public void requestItemsNeedQuantityAndDateAndUnsubmittedRequestsAreDeleted() {
        MainActivity main = signedIn();
        CPManagermentActivity requests = openFromWorkTab(main, 9001);
        Ui.row(list(requests), 0).findViewById(R.id.item_po_cpm_root).performClick();   // the seed's QG-2401 reopens with its line
        CPEditActivity seeded = next(requests);
        assertTrue(Ui.shows(Ui.row(seeded.findViewById(R.id.po_partNumber_lv), 0), "PN-4001"));
        seeded.finish();
        requests.findViewById(R.id.baseContraction_fbImg).performClick();
        CPEditActivity edit = next(requests);
        edit.findViewById(R.id.baseHL_opR).performClick();
        // Saving with no lines is refused before any request.
        Ui.waitToast("请添加物料");
        edit.findViewById(R.id.po_partNumber_info_add).performClick();
        CPInputActivity input = next(edit);
        input.findViewById(R.id.whs_opR).performClick();
        // The line form checks material, then a nonzero quantity, then the required date, refusing
        // each in that order.
        Ui.waitToast("请选择物料");
        input.findViewById(R.id.cp_input_partNumber).performClick();
        AddMaterialActivity search = next(input);
        Ui.row(list(search), 0).performClick();
        Ui.returnResult(search, input);
        ((EditText) input.findViewById(R.id.cp_input_prNum)).setText("0");
        input.findViewById(R.id.whs_opR).performClick();
        Ui.waitToast("请购数量不能为0");
        ((EditText) input.findViewById(R.id.cp_input_prNum)).setText("2");
        input.findViewById(R.id.whs_opR).performClick();
        Ui.waitToast("需求日期不能为空");
        // Result code 0 (RESULT_CANCELED) shows no refused attempt set a result.
        assertEquals(0, shadowOf(input).getResultCode());
        input.finish();
        edit.finish();

        // Deleting the first row removes seeded request 3001, leaving one row.
        Ui.row(list(requests), 0).findViewById(R.id.item_po_cpm_delet).performClick();
        waitUntil(() -> server.records("poRequests").stream().noneMatch(r -> "3001".equals(String.valueOf(r.get("buyPrId")))));
        waitUntil(() -> list(requests).getAdapter().getItemCount() == 1);
    }

    /** An order's items are added only after a supplier is chosen, an order without items is not saved, an unsubmitted one is deleted. */
    @Test
    public void anOrderNeedsASupplierBeforeItemsAndItemsBeforeSavingAndIsDeletedUnsubmitted() {
        MainActivity main = signedIn();
        BuyManagermentActivity orders = openFromWorkTab(main, 9002);
        Ui.row(list(orders), 0);
        orders.findViewById(R.id.baseContraction_fbImg).performClick();
        BuyEditActivity edit = next(orders);
        // Only the currency list is awaited; with no supplier picked, adding items is refused.
        waitUntil(() -> server.lastParams("buy/po/v1/getAllCommCurrencyList") != null);
        edit.findViewById(R.id.po_partNumber_info_add).performClick();
        Ui.waitToast("请选择供应商");
        assertEquals(null, shadowOf(edit).getNextStartedActivity());
        edit.findViewById(R.id.baseHL_opR).performClick();
        Ui.waitToast("请添加物料");
        // null shows no order save request has been recorded.
        assertEquals(null, server.lastParams("buy/po/v1/addOrEditBuyPo"));
        edit.finish();

        // an unsubmitted order is deleted from its row
        Ui.row(list(orders), 0).findViewById(R.id.item_po_buy_delet).performClick();
        waitUntil(() -> server.records("poOrders").stream().noneMatch(r -> "5001".equals(String.valueOf(r.get("buyPoId")))));
        // Either the list empties or its first row is another order, because other seeded orders
        // may stay.
        waitUntil(() -> list(orders).getAdapter().getItemCount() == 0 || !Ui.shows(Ui.row(list(orders), 0), "精工热处理"));
    }

    /** Unknown barcodes: the order lookup says so, and the part-number lookup shows the server's error. */
    @Test
    public void unknownBarcodesAreReported() {
        MainActivity main = signedIn();
        PoScheduleQueryActivity query = openFromWorkTab(main, 9003);
        Ui.row(list(query), 0);
        EventBus.getDefault().post(new MessageEvent(EventConent.PO_BUY_SQ, "NO-SUCH-CODE"));
        // A code that matches no order ends in a toast.
        Ui.waitToast("未获取到采购信息");
        query.finish();

        PartNumberPicInputActivity pic = openFromWorkTab(main, 9004);
        // Saving before any part number is set is refused.
        pic.findViewById(R.id.whs_opR).performClick();
        Ui.waitToast("请操作有效数据");
        pic.findViewById(R.id.iv_title_right_search).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(pic).getNextStartedActivityForResult();
        shadowOf(pic).receiveResult(scan.intent, 2001, new Intent().putExtra("paramString", "NO-SUCH-CODE"));
        // The part-number lookup shows the server's error text in a toast.
        Ui.waitToast("数据不存在");
    }

    /** A remark cleared on a request line's form is saved cleared, not as the line's old remark. */
    @Test
    @SuppressWarnings("unchecked")
    public void aClearedLineRemarkIsSavedCleared() {
        ((Map<String, Object>) ((List<?>) server.records("poRequests").get(0).get("prItemVOList")).get(0)).put("remark", "加急");
        // The seed's first request line was given a remark before sign-in, so the form opens with
        // it.
        MainActivity main = signedIn();
        CPManagermentActivity requests = openFromWorkTab(main, 9001);
        Ui.row(list(requests), 0).findViewById(R.id.item_po_cpm_root).performClick();
        CPEditActivity edit = next(requests);
        RecyclerView lines = edit.findViewById(R.id.po_partNumber_lv);
        Ui.row(lines, 0).findViewById(R.id.item_po_cp_partNumber).performClick();
        CPInputActivity input = next(edit);
        EditText remark = input.findViewById(R.id.cp_input_remark);
        assertEquals("加急", remark.getText().toString());
        // The cleared field must reach the saved line empty, not fall back to the stored remark.
        remark.setText("");
        input.findViewById(R.id.whs_opR).performClick();
        Ui.returnResult(input, edit);
        Map<String, Object> saved = ActTestBase.sent("buy/pr/v1/savePr", () -> edit.findViewById(R.id.baseHL_opR).performClick());
        assertTrue(String.valueOf(saved.get("prItemList")).contains("PN-4001"));
        assertFalse(String.valueOf(saved.get("prItemList")).contains("加急"));
    }

    /** A reversed date range is refused, and the next reload of the requests does not query it. */
    @Test
    public void aRefusedDateRangeIsNotQueriedByTheNextReload() {
        MainActivity main = signedIn();
        CPManagermentActivity requests = openFromWorkTab(main, 9001);
        Ui.row(list(requests), 0);
        requests.findViewById(R.id.baseContraction_lable2).performClick();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<DatePicker> dates = Ui.all(picker, DatePicker.class);
        // DatePicker months count from zero: 2 is March, so the range runs from the 20th back to
        // the 1st, a reversed range.
        dates.get(0).updateDate(2024, 2, 20);
        dates.get(1).updateDate(2024, 2, 1);
        // The confirm button is found by its text among the dialog's TextViews.
        Ui.all(picker, TextView.class).stream().filter(t -> "确定".contentEquals(t.getText())).findFirst().get().performClick();
        Ui.waitToast("开始时间不能大于结束时间");
        requests.findViewById(R.id.baseContraction_lable1).performClick();            // the requester filter reloads the list
        // Picking a requester reloads the list; the captured query must not carry the refused
        // start date.
        Map<String, Object> query = ActTestBase.sent("buy/pr/v1/listByPage", () -> Ui.pick(0));
        assertNotEquals("2024-03-20", query.get("startDate"));
    }
}
