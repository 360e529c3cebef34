/*
 * Walks the outsourced delivery, receiving, receiving-query and progress-query screens from work
 * tabs 12003 to 12006, and checks what the server records and what each screen then shows.
 * Delivery and receiving follow one path: the list's add button opens an edit form, and its add
 * header opens a picker. The picked rows come back through Ui.returnResult, and saving behind a
 * confirm dialog appends a record to the server store. Tests read the server's last request
 * parameters to learn that a screen has loaded or which filter it sent. The progress test also
 * needs a viewer app, storage permission and the download service set up before signing in.
 */
package com.renvibex.moldyun.main.outsource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.app.MyApplication;
import com.renvibex.moldyun.main.MainActivity;
import com.renvibex.moldyun.main.outsource.ui.OtsDeliverActivity;
import com.renvibex.moldyun.main.outsource.ui.OtsDeliverDetailListActivity;
import com.renvibex.moldyun.main.outsource.ui.OtsDeliverEditActivity;
import com.renvibex.moldyun.main.outsource.ui.OtsSHActivity;
import com.renvibex.moldyun.main.outsource.ui.OtsSHDetailListActivity;
import com.renvibex.moldyun.main.outsource.ui.OtsSHEditActivity;
import com.renvibex.moldyun.main.outsource.ui.OtsSHQActivity;
import com.renvibex.moldyun.main.outsource.ui.OtsSHQueryDActivity;
import com.renvibex.moldyun.main.outsource.ui.OtsScheduleDetailActivity;
import com.renvibex.moldyun.main.outsource.ui.OtsScheduleQueryActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Map;

/** Outsourced delivery, receiving, the receiving query and the progress query (work tab 12003–12006). */
public class OutsourceShippingTest extends FreshStandInTest {

    /**
     * All list screens and pickers here share this RecyclerView id.
     */
    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.baseContraction_xrv);
    }

    /**
     * Reads the first entry of a saved record's item list. An empty list throws
     * IndexOutOfBoundsException and a missing field gives a NullPointerException, and either one
     * fails the test.
     */
    private static Map<?, ?> firstItem(Map<String, Object> saved, String listField) {
        return (Map<?, ?>) ((List<?>) saved.get(listField)).get(0);
    }

    /** Delivery: purchased items picked from the waiting list are sent and the delivery is listed. */
    @Test
    public void purchasedItemsAreDeliveredToTheirSupplier() {
        MainActivity main = signedIn();
        OtsDeliverActivity deliver = openFromWorkTab(main, 12003);
        // Reading row 0 also waits for the list to load before the add button is tapped.
        assertTrue(Ui.shows(Ui.row(list(deliver), 0), "华南线切割"));
        deliver.findViewById(R.id.baseContraction_fbImg).performClick();
        OtsDeliverEditActivity edit = next(deliver);
        edit.findViewById(R.id.ots_deliverE_applyInfo).findViewById(R.id.header_add).performClick();
        OtsDeliverDetailListActivity pick = next(edit);
        Ui.row(list(pick), 0).findViewById(R.id.item_ots_deliverdlw_root).performClick();
        pick.findViewById(R.id.baseHL_opR).performClick();
        Ui.returnResult(pick, edit);
        // The combo request and the single row in the edit list show that the returned pick was
        // loaded before saving.
        waitUntil(() -> server.lastParams("outsource/purchase/v1/listComboByIdsForDeliver") != null);
        waitUntil(() -> ((RecyclerView) edit.findViewById(R.id.ots_deliverE_applyInfo_list)).getAdapter().getItemCount() == 1);
        edit.findViewById(R.id.baseHL_opR).performClick();
        // Saving asks for confirmation first.
        Ui.dialogOk();
        // The store goes from one delivery to two, so the new one is at index 1 and carries
        // purchase item 701, the picker's first row.
        waitUntil(() -> server.records("otsDelivers").size() == 2);
        assertEquals(701, ((Number) firstItem(server.records("otsDelivers").get(1), "deliverItemList").get("purchaseItemId")).intValue());
        waitUntil(edit::isFinishing);
        // Once the result is handed back, the list shows the new delivery as row 1.
        Ui.returnResult(edit, deliver);
        assertTrue(Ui.shows(Ui.row(list(deliver), 1), "精工热处理"));                        // listed with its supplier and summary
        assertTrue(Ui.shows(Ui.row(list(deliver), 1), "M-001_P-01等"));
        assertTrue(Ui.shows(Ui.row(list(deliver), 1), "1项"));
        Ui.row(list(deliver), 1).findViewById(R.id.item_ots_deliverM_root).performClick();   // it opens with its item: both workpieces
        // next(deliver) returns the edit screen started from that row, and its item list shows a
        // deliver quantity of 2.
        RecyclerView sent = ((OtsDeliverEditActivity) next(deliver)).findViewById(R.id.ots_deliverE_applyInfo_list);
        assertTrue(Ui.shows(Ui.row(sent, 0).findViewById(R.id.item_otsDeliverE_hint_deliverQuantity), "2"));
    }

    /** A delivery needs items, all from one supplier; a sent delivery opens with its items. */
    @Test
    public void aDeliveryNeedsItemsOfOneSupplier() {
        MainActivity main = signedIn();
        OtsDeliverActivity deliver = openFromWorkTab(main, 12003);
        // Row 0 is delivery 651, and opening it requests its items by that id.
        Ui.row(list(deliver), 0).findViewById(R.id.item_ots_deliverM_root).performClick();
        OtsDeliverEditActivity sent = next(deliver);
        waitUntil(() -> server.lastParams("outsource/deliver/v1/list") != null);
        assertEquals("651", String.valueOf(server.lastParams("outsource/deliver/v1/list").get("deliverId")));
        sent.finish();

        deliver.findViewById(R.id.baseContraction_fbImg).performClick();
        OtsDeliverEditActivity edit = next(deliver);
        edit.findViewById(R.id.baseHL_opR).performClick();
        Ui.waitToast("没有可发货的数据");
        edit.findViewById(R.id.ots_deliverE_applyInfo).findViewById(R.id.header_add).performClick();
        OtsDeliverDetailListActivity pick = next(edit);
        Ui.row(list(pick), 0).findViewById(R.id.item_ots_deliverdlw_root).performClick();
        // Rows 0 and 1 belong to different suppliers, so confirming both is refused with a toast.
        Ui.row(list(pick), 1).findViewById(R.id.item_ots_deliverdlw_root).performClick();
        pick.findViewById(R.id.baseHL_opR).performClick();
        Ui.waitToast("请选择同一供应商的数据");
        // The picker never set a result, so its code stays 0, which is Activity.RESULT_CANCELED.
        assertEquals(0, org.robolectric.Shadows.shadowOf(pick).getResultCode());
    }

    /** Receiving: a receipt is made from the waiting purchased items and saved. */
    @Test
    public void deliveredItemsAreReceived() {
        MainActivity main = signedIn();
        OtsSHActivity receive = openFromWorkTab(main, 12004);
        assertTrue(Ui.shows(Ui.row(list(receive), 0), "华南线切割"));
        receive.findViewById(R.id.baseContraction_fbImg).performClick();
        OtsSHEditActivity edit = next(receive);
        edit.findViewById(R.id.ots_deliverE_applyInfo).findViewById(R.id.header_add).performClick();
        OtsSHDetailListActivity pick = next(edit);
        // Picks the first waiting item, purchase item 701.
        Ui.row(list(pick), 0).findViewById(R.id.item_ots_sh_dlw_root).performClick();
        pick.findViewById(R.id.baseHL_opR).performClick();
        Ui.returnResult(pick, edit);
        waitUntil(() -> ((RecyclerView) edit.findViewById(R.id.ots_deliverE_applyInfo_list)).getAdapter().getItemCount() == 1);
        edit.findViewById(R.id.baseHL_opR).performClick();
        Ui.dialogOk();
        waitUntil(() -> server.records("otsReceives").size() == 2);
        assertEquals(701, ((Number) firstItem(server.records("otsReceives").get(1), "receiveItemList").get("purchaseItemId")).intValue());
        waitUntil(edit::isFinishing);
        // Here the result is not handed back; the list screen is closed and opened again, so it
        // loads afresh with the new receipt at row 1.
        receive.finish();
        OtsSHActivity again = openFromWorkTab(main, 12004);                              // the list opened again
        assertTrue(Ui.shows(Ui.row(list(again), 1), "精工热处理"));                       // shows it with its supplier and summary
        assertTrue(Ui.shows(Ui.row(list(again), 1), "M-001_P-01等"));
        assertTrue(Ui.shows(Ui.row(list(again), 1), "1项"));
        Ui.row(list(again), 1).findViewById(R.id.item_ots_shM_root).performClick();     // the receipt opens with its item
        RecyclerView got = ((OtsSHEditActivity) next(again)).findViewById(R.id.ots_deliverE_applyInfo_list);
        assertTrue(Ui.shows(Ui.row(got, 0), "CG-2401"));
    }

    /** Quick receiving from the list: an item checked at the factory asks whether to inspect it; "no" saves it unchecked. */
    @Test
    public void quickReceivingAsksAboutFactoryInspection() {
        MainActivity main = signedIn();
        OtsSHActivity receive = openFromWorkTab(main, 12004);
        // Reading row 0 waits for the list to load before the quick-receive icon is tapped.
        Ui.row(list(receive), 0);
        receive.findViewById(R.id.icon_iv_right2).performClick();
        OtsSHDetailListActivity pick = next(receive);
        // Row 1 is purchase item 704, which brings up the inspection question after the confirm
        // dialog.
        Ui.row(list(pick), 1).findViewById(R.id.item_ots_sh_dlw_root).performClick();
        pick.findViewById(R.id.baseHL_opR).performClick();
        Ui.dialogOk();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.showListDetail_cancel) != null);
        // The cancel button answers no, so the receipt is saved with needCheck set to false.
        ShadowDialog.getLatestDialog().findViewById(R.id.showListDetail_cancel).performClick();
        waitUntil(() -> server.records("otsReceives").size() == 2);
        Map<?, ?> item = firstItem(server.records("otsReceives").get(1), "receiveItemList");
        assertEquals(704, ((Number) item.get("purchaseItemId")).intValue());
        assertEquals(false, item.get("needCheck"));
    }

    /** Receiving query: received items with their on-time mark; the supplier filter narrows them; a row opens its detail. */
    @Test
    public void theReceivingQueryListsReceivedItemsBySupplier() {
        MainActivity main = signedIn();
        OtsSHQActivity query = openFromWorkTab(main, 12005);
        // waitCount returns once the list holds two rows.
        assertEquals(2, waitCount(list(query), 2));
        // The third label opens the supplier side menu.
        query.findViewById(R.id.baseContraction_lable3).performClick();
        Ui.sidePick(query, "精工热处理");
        // The filter is sent as supplierId 41, and the narrowed list then has one row.
        waitUntil(() -> "41".equals(String.valueOf(server.lastParams("outsource/receive/v1/getQueryReceiveListByPage").get("supplierId"))));
        waitUntil(() -> list(query).getAdapter().getItemCount() == 1);
        Ui.row(list(query), 0).findViewById(R.id.item_ots_shqM_root).performClick();
        assertTrue(next(query) instanceof OtsSHQueryDActivity);
    }

    /** Progress query: each purchase item with its stages; its detail lists the workpieces, whose report downloads and opens. */
    @Test
    public void theProgressQueryShowsEachItemsWorkpieces() throws Exception {
        // The report opens in the package named by Global.APP_PACKG_WPS, so that package is
        // installed first. The download writes to storage, which needs the permission, and the
        // download service is bound before the screens start.
        installApp(Global.APP_PACKG_WPS);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        bindDownloadService();
        MainActivity main = signedIn();
        OtsScheduleQueryActivity query = openFromWorkTab(main, 12006);
        assertTrue(Ui.shows(Ui.row(list(query), 0), "CG-2402"));
        Ui.row(list(query), 0).performClick();
        OtsScheduleDetailActivity detail = next(query);
        waitUntil(() -> server.lastParams("outsource/query/v1/progressDetail") != null);
        // Row 0 is purchase item 702; its detail is requested by that id and lists one workpiece.
        assertEquals("702", String.valueOf(server.lastParams("outsource/query/v1/progressDetail").get("purchaseItemId")));
        RecyclerView pieces = detail.findViewById(R.id.ots_sqD_workPieceRcv);
        waitUntil(() -> pieces.getAdapter() != null && pieces.getAdapter().getItemCount() == 1);
        Ui.row(pieces, 0).findViewById(R.id.item_otsPSQ_workPiece_InspectionReportRoot).performClick();
        // Tapping the report row opens a menu dialog; waiting for sideUp_two makes sure that menu
        // is the latest dialog.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.sideUp_two) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.sideUp_two).performClick();      // 预览(下载)
        // A one-element array holds the started intent, since the lambda can only capture
        // effectively final variables.
        Intent[] view = new Intent[1];
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));       // the downloader posts its events with a delay
            return (view[0] = shadowOf(detail).getNextStartedActivity()) != null;
        });
        // The downloaded file is saved under MyApplication.filepath with the report's name and
        // holds the text the server sent.
        assertEquals("P-11-1 CNC精加工 检测报告", Files.readString(new File(MyApplication.filepath, "检测报告.pdf").toPath()));
        // The file is then opened with an ACTION_VIEW intent aimed at the viewer package and
        // pointing at that file.
        assertEquals(Intent.ACTION_VIEW, view[0].getAction());
        assertEquals(Global.APP_PACKG_WPS, view[0].getComponent().getPackageName());
        assertEquals("检测报告.pdf", view[0].getData().getLastPathSegment());
    }

    /**
     * Waits until the adapter is attached and holds n rows, then reads the count again. That read
     * comes right after the wait, so it returns n unless the list changes in between.
     */
    private static int waitCount(RecyclerView rv, int n) {
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == n);
        return rv.getAdapter().getItemCount();
    }
}
