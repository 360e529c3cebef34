/*
 * Drives the report screens from a signed-in main screen. Each test opens an entry from the home
 * grid or the work tab, waits for lists and texts to fill, then checks what the screens show or
 * what they sent to the test server. The static helpers find the report home through the home
 * fragment, wait for a list to hold rows, find a row by its text, type a search and tick side-menu
 * entries. Lookups that depend on loaded data are wrapped in waitUntil, so assertions run only
 * once the expected content is on screen.
 */
package com.renvibex.moldyun.main.report;

import static com.renvibex.moldyun.main.act.Screens.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.huawei.hms.hmsscankit.RemoteView;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.MainActivity;
import com.renvibex.moldyun.main.act.ActTestBase;
import com.renvibex.moldyun.main.home.ui.HomeFragment;
import com.renvibex.moldyun.main.home.ui.HsmScanActivity;
import com.renvibex.moldyun.main.report.ui.IDQueryActivity;
import com.renvibex.moldyun.main.report.ui.IntegratedDetailsActivity;
import com.renvibex.moldyun.main.report.ui.IntegratedReportActivity;
import com.renvibex.moldyun.main.report.ui.PartsScheduleActivity;
import com.renvibex.moldyun.main.report.ui.ProcessHistoryActivity;
import com.renvibex.moldyun.main.report.ui.ProcessHistoryDetailsActivity;
import com.renvibex.moldyun.main.report.ui.ProcessListActivity;
import com.renvibex.moldyun.main.report.ui.ProductScheduleActivity;

import org.junit.Test;

import java.util.Map;

/** Reports: the integrated report home, product and part progress, ID query, processing history. */
public class ReportJobsTest extends ActTestBase {

    /**
     * Scans the main screen's attached fragments for the home fragment and opens grid entry 1003
     * from it. When no home fragment is attached, it throws AssertionError.
     */
    private static IntegratedReportActivity reportHome(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof HomeFragment) return openFrom(main, (HomeFragment) f, 1003);
        throw new AssertionError("no home grid");
    }

    /**
     * Waits only for the list to be non-empty, not for a particular count, so callers can count or
     * search rows right after.
     */
    private static ListView list(android.app.Activity a) {
        ListView lv = a.findViewById(R.id.baseWork_SMListView);
        waitUntil(() -> count(lv) > 0);
        return lv;
    }

    /**
     * Besides a non-empty list, waits for a row containing the given text, so fields are read only
     * once the expected record is shown.
     */
    private static ListView details(IntegratedDetailsActivity d, String shown) {
        ListView lv = d.findViewById(R.id.public_use_xListView);
        waitUntil(() -> count(lv) > 0 && rows(lv).stream().anyMatch(r -> allText(r).contains(shown)));
        return lv;
    }

    /**
     * Returns the first row whose joined text contains the text anywhere, so a code also matches
     * longer codes that contain it. No matching row is an AssertionError.
     */
    private static View rowWith(ListView lv, String text) {
        for (View r : rows(lv)) if (allText(r).contains(text)) return r;
        throw new AssertionError("no row with " + text);
    }

    @Test
    public void theReportHomeShowsItsFiguresAndOpensProductProgress() {
        IntegratedReportActivity home = reportHome(signedIn());
        // The completed count is read from the decor view, and the wait covers the figures
        // arriving after the screen opens.
        waitUntil(() -> "412".equals(text(home.getWindow().getDecorView(), R.id.GFS_home_CompletedWorkpieces)));
        waitUntil(() -> home.findViewById(R.id.GFS_home_CompletedWorkpieces).getHeight() > 0);   // the figures have room under the function strip
        assertEquals("36", text(home.getWindow().getDecorView(), R.id.GFS_home_UnfinishedElectrodes));
        // The report home is passed as both arguments of openFrom, so entry 4001 opens from its
        // own function strip.
        ProductScheduleActivity products = openFrom(home, home, 4001);
        ListView lv = list(products);
        // The list holds two products before filtering, and the search narrows it to the single
        // row with M-1002.
        assertEquals(2, count(lv));
        search(products, "后盖");
        waitUntil(() -> count(lv) == 1 && allText(rows(lv).get(0)).contains("M-1002"));
    }

    /** Types into the list's search box and presses the keyboard's search key. */
    private static void search(android.app.Activity a, String text) {
        android.widget.EditText box = a.findViewById(R.id.search_input);
        box.setText(text);
        // The text is set first, then IME_ACTION_SEARCH is sent to the box's editor action
        // handling, the same action id the keyboard's search key reports.
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
    }

    /** Ticks an entry of the side menu's grids, as a finger lifts from it. */
    private static void side(android.app.Activity a, String name) {
        // A one-element array holds the match because the lambda can only capture effectively
        // final locals. If several items contain the name, the last one found wins.
        View[] item = new View[1];
        // Walks every row of the side list, every RecyclerView inside each row and every item of
        // it, keeping the matching item's side_layout child. The wait repeats until an item
        // matches.
        waitUntil(() -> {
            for (View row : rows((ListView) a.findViewById(R.id.side_list)))
                for (androidx.recyclerview.widget.RecyclerView rv : find(row, androidx.recyclerview.widget.RecyclerView.class))
                    for (View i : rows(rv)) if (allText(i).contains(name)) item[0] = i.findViewById(R.id.side_layout);
            return item[0] != null;
        });
        // Only an ACTION_UP at 0,0 is dispatched, with no ACTION_DOWN before it, so the item sees
        // just the lift.
        item[0].dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void aMoldsProgressLeadsToItsFinishedParts() {
        ProductScheduleActivity products = openFromWorkTab(signedIn(), 4001);
        ListView lv = list(products);
        tap(rowWith(lv, "M-1001"));
        IntegratedDetailsActivity detail = next(products);
        ListView fields = details(detail, "WO-2403-01");
        // The match text is the label, then the value 1, with bars around the value, as the row's
        // joined text renders them.
        View finished = rowWith(fields, "Parts Finished|1|");                        // counted from the mold's parts
        rowWith(fields, "Electrodes|1|");
        // Captures the parameters of the getMoldData request made while the block runs: the click
        // on the finished-parts row and the wait for the next screen.
        Map<String, Object> sent = sent("moldProcess/v1/getMoldData", () -> {
            finished.performClick();
            next(detail);
        });
        // moldId and status arrive as strings, while queryType is numeric and is compared through
        // Number.
        assertEquals("1001", sent.get("moldId"));
        assertEquals("500", sent.get("status"));
        assertEquals(1001, ((Number) sent.get("queryType")).intValue());
    }

    @Test
    public void aPartsProgressShowsItsProcessesAndAProcessDetail() {
        PartsScheduleActivity parts = openFromWorkTab(signedIn(), 4002);
        ListView lv = list(parts);
        // Five parts are listed, and tapping 后模仁 opens its process list, which then holds two
        // processes.
        assertEquals(5, count(lv));
        tap(rowWith(lv, "后模仁"));
        ProcessListActivity processes = next(parts);
        ListView plv = processes.findViewById(R.id.processList);
        waitUntil(() -> count(plv) == 2);
        tap(rowWith(plv, "EDM放电"));
        IntegratedDetailsActivity detail = next(processes);
        ListView fields = details(detail, "EDM-01");
        // The detail shows the process's percentage with one decimal place.
        assertTrue(rows(fields).stream().anyMatch(r -> allText(r).contains("95.0%")));
    }

    @Test
    public void aScannedIdShowsItsProcessingSteps() {
        IDQueryActivity empty = openFromWorkTab(signedIn(), 4003);
        // Before any scan, the query screen shows its no-data view.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.scanner_nodata).getVisibility());
        grant(android.Manifest.permission.CAMERA);
        empty.findViewById(R.id.IDQuery_scanner).performClick();
        HsmScanActivity scanner = next(empty);
        // Delivers ID-5001 as the scan result, which hands control to a new query screen carrying
        // that code.
        RemoteView.scan("ID-5001");
        IDQueryActivity query = next(scanner);
        assertEquals("ID-5001", text(query.getWindow().getDecorView(), R.id.IDQueryNo));
        ViewPager pages = query.findViewById(R.id.IDQuery_viewpage);
        // The pager gets its adapter once the query answers. It holds two pages and shows the
        // second, index 1.
        waitUntil(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2);
        assertEquals(1, pages.getCurrentItem());
        waitUntil(() -> allText(query.getWindow().getDecorView()).contains("放电清角"));
    }

    @Test
    public void anUnknownIdShowsTheServersMessage() {
        signedIn();
        // The query screen is built directly with the two extras it reads, the code ID-0000 and
        // the scanner type 1002, without going through the scanner.
        android.content.Intent i = new android.content.Intent().putExtra("IdQueryToWeChatID", "ID-0000").putExtra("IdQueryToWeChatScannerType", 1002);
        IDQueryActivity query = org.robolectric.Robolectric.buildActivity(IDQueryActivity.class, i).setup().get();
        waitUntil(() -> "数据不存在".equals(text(query.getWindow().getDecorView(), R.id.scanner_nodata_text)));
    }

    @Test
    public void processingHistoryOpensARecordsDetail() {
        ProcessHistoryActivity history = openFromWorkTab(signedIn(), 4004);
        ListView lv = list(history);
        assertEquals(2, count(lv));
        search(history, "CNC");                                                      // the search text, then a section's machine
        waitUntil(() -> count(lv) == 1 && allText(rows(lv).get(0)).contains("CNC-01"));
        // An empty search restores both rows, so the side-menu filter below starts from the full
        // list.
        search(history, "");
        waitUntil(() -> count(lv) == 2);
        // The right icon opens the side menu. A section is ticked first, then a machine within it,
        // and side_affirm applies the filter.
        history.findViewById(R.id.icon_iv_right2).performClick();
        side(history, "EDM工段");
        side(history, "EDM-01");
        history.findViewById(R.id.side_affirm).performClick();
        waitUntil(() -> count(lv) == 1 && allText(rows(lv).get(0)).contains("EDM-01"));
        tap(rowWith(lv, "EDM-01"));
        ProcessHistoryDetailsActivity detail = next(history);
        // The task name joins the part and the process with a space.
        waitUntil(() -> "后模仁 EDM放电".equals(text(detail.getWindow().getDecorView(), R.id.processHistory_taskName)));
        assertEquals("360 min", text(detail.getWindow().getDecorView(), R.id.processHistory_runTime));   // 09:00 ~ 15:00
        // The detail request carries the record id 9702 of the tapped row.
        assertEquals("9702", server.lastParams("mfToolingHis/v1/getHisDetaile").get("RecordId"));
    }
}
