/*
 * Robolectric tests for the plan work log opened from the work tab, the details and report screens
 * reached from its rows, and the mold resume screen. Each test taps views and waits with waitUntil
 * for the asynchronous loads. It then checks what the screen shows and what the inherited server
 * recorded: lastParams for request parameters, records for stored operations. Rows are found by
 * rebuilding them from the list's adapter and searching their text, so lookups do not depend on
 * which rows happen to be laid out.
 */
package com.renvibex.moldyun.main.pm;

import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.pm.ui.BigAgendaWorkActivity;
import com.renvibex.moldyun.main.pm.ui.BigReportWorkActivity;
import com.renvibex.moldyun.main.pm.ui.BigWorkDetailsActivity;
import com.renvibex.moldyun.main.pm.ui.MoldResumeActivity;
import com.renvibex.moldyun.main.outsource.FreshStandInTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Map;

/** PM: the plan work log (status filter, operations on picked items) and the mold resume; each test starts with no operations and the plans as the seed has them. */
public class PmTest extends FreshStandInTest {

    /**
     * Resolves a string resource from the running application, so expected toasts and status
     * labels come from the same resources the app uses rather than from copied text.
     */
    private static String text(int res) {
        return RuntimeEnvironment.getApplication().getString(res);
    }

    /**
     * Accepts the toast from either Robolectric's record of shown toasts or the base class's
     * latestToast, so a toast seen by only one of them still passes.
     */
    private static void toast(String want) {
        waitUntil(() -> ShadowToast.showedToast(want) || want.equals(latestToast()));
    }

    /**
     * Depth-first search of the view tree; a TextView matches when its text contains the wanted
     * text as a substring, so searching "M2401" would also match a row showing "M24010".
     */
    private static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /** The list row (as its adapter builds it) that shows the text, or null. */
    private static View row(ListView lv, String text) {
        // Each row is built anew with a null convertView instead of being read from the ListView's
        // attached children; a null adapter or no match gives null, which callers use to assert
        // absence.
        Adapter ad = lv.getAdapter();
        for (int i = 0; ad != null && i < ad.getCount(); i++) {
            View v = ad.getView(i, null, lv);
            if (v != null && shows(v, text)) return v;
        }
        return null;
    }

    @Test
    public void theWorkLogListsOpenItemsAndStartsThePickedOne() {
        BigAgendaWorkActivity work = openFromWorkTab(signedIn(), 5003);
        ListView lv = work.findViewById(R.id.baseWork_SMListView);
        // M2403 is expected to be left out because the list request asks only for statusList
        // "0,10,20", as the next check confirms from the server's last parameters.
        waitUntil(() -> row(lv, "M2401") != null && row(lv, "M2402") != null);
        assertNull(row(lv, "M2403"));
        assertEquals("0,10,20", server.lastParams("plan/worklog/v1/worklog/list").get("statusList"));
        work.findViewById(R.id.icon_iv_right).performClick();                        // pick items
        View start = work.findViewById(R.id.baseWork_startWork);
        // Converts 48 dp into pixels; at density 2.0 the button must measure at least 96 by 96 px.
        float dp = start.getResources().getDisplayMetrics().density;
        waitUntil(() -> start.getWidth() >= 48 * dp && start.getHeight() >= 48 * dp);  // a button a finger can hit
        // With nothing picked, starting must only show the please-select hint, which is awaited
        // before an item is chosen.
        start.performClick();
        toast(text(R.string.Hint_PleaseSelectData));
        row(lv, "M2401").findViewById(R.id.item_bigWork_root).performClick();
        work.findViewById(R.id.baseWork_startWork).performClick();
        toast(text(R.string.operationSucc));
        waitUntil(() -> row(lv, "M2401") != null && shows(row(lv, "M2401"), text(R.string.StatusInProgress)));     // the reloaded list
        // The first stored operation is the start: operateType 1 applied to phase id "601";
        // String.valueOf lets the id compare alike whether it was stored as a number or a string.
        Map<String, Object> op = server.records("pmWorklogOperations").get(0);
        assertEquals(1, ((Number) op.get("operateType")).intValue());
        assertEquals("601", String.valueOf(op.get("pmPlanInstPhaseIds")));
    }

    @Test
    public void completingAnUnfinishedItemAsksFirst() {
        BigAgendaWorkActivity work = openFromWorkTab(signedIn(), 5003);
        ListView lv = work.findViewById(R.id.baseWork_SMListView);
        waitUntil(() -> row(lv, "M2402") != null);
        work.findViewById(R.id.icon_iv_right).performClick();
        row(lv, "M2402").findViewById(R.id.item_bigWork_root).performClick();
        // Completing asks for confirmation first, so the store stays empty until the dialog's save
        // button is pressed, and the stored operation then has operateType 4.
        work.findViewById(R.id.baseWork_complete).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialgo_normal_save) != null);
        assertTrue(server.records("pmWorklogOperations").isEmpty());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialgo_normal_save).performClick();
        toast(text(R.string.operationSucc));
        assertEquals(4, ((Number) server.records("pmWorklogOperations").get(0).get("operateType")).intValue());
    }

    @Test
    public void aReportSetsThePlansProgress() {
        BigAgendaWorkActivity work = openFromWorkTab(signedIn(), 5003);
        ListView lv = work.findViewById(R.id.baseWork_SMListView);
        waitUntil(() -> row(lv, "M2402") != null);
        ArrayList<View> menu = new ArrayList<>();
        // findViewsWithText collects every view in the row whose text matches the swipe menu
        // label, and the last match is the one clicked.
        row(lv, "M2402").findViewsWithText(menu, text(R.string.swipeMenu_work), View.FIND_VIEWS_WITH_TEXT);
        menu.get(menu.size() - 1).performClick();                                    // the row's swipe menu
        BigReportWorkActivity report = next(work);
        // The report screen counts as loaded once declareTime has been filled with "1".
        waitUntil(() -> "1".equals(((EditText) report.findViewById(R.id.pm_bigwork_declareTime)).getText().toString()));
        report.findViewById(R.id.pm_bigwork_startTime).performClick();
        ArrayList<View> ok = new ArrayList<>();
        // The start-time picker is a dialog; its confirm button is found by its text "确定" in the
        // dialog's decor view and pressed, keeping the preset time.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
        ((EditText) report.findViewById(R.id.pm_bigwork_percentage)).setText("80");
        // Submitting with a percentage of 80 closes the report, and the reloaded work-log row then
        // shows it with one decimal place as "80.0%".
        report.findViewById(R.id.icon_iv_right2).performClick();
        waitUntil(report::isFinishing);
        waitUntil(() -> row(lv, "M2402") != null && shows(row(lv, "M2402"), "80.0%"));
    }

    @Test
    public void anItemOpensItsDetails() {
        BigAgendaWorkActivity work = openFromWorkTab(signedIn(), 5003);
        ListView lv = work.findViewById(R.id.baseWork_SMListView);
        waitUntil(() -> row(lv, "M2402") != null);
        // Outside pick mode a tap on the row opens the details screen; its rows must include the
        // "试模" phase at "60.0%" with the in-progress status.
        row(lv, "M2402").findViewById(R.id.item_bigWork_root).performClick();
        BigWorkDetailsActivity detail = next(work);
        ListView rows = detail.findViewById(R.id.public_use_xListView);
        waitUntil(() -> row(rows, "试模") != null);
        assertNotNull(row(rows, "60.0%"));
        assertNotNull(row(rows, text(R.string.StatusInProgress)));
    }

    @Test
    public void theMoldResumeShowsTheMoldAndItsHistory() {
        signedIn();
        // as the scanner opens it for a scanned mold (ScannerJobsTest): with the mold's id, whose resume it asks for
        MoldResumeActivity resume = org.robolectric.Robolectric.buildActivity(MoldResumeActivity.class,
                new android.content.Intent().putExtra("paramString", "2401")).setup().get();
        // Loading is asynchronous, so the mold number is awaited; once it reads M2401 the customer
        // name and the two history entries are checked without further waiting.
        TextView moldNo = resume.findViewById(R.id.pm_mr_moldNo);
        waitUntil(() -> "M2401".equals(moldNo.getText().toString()));
        assertEquals("东方汽车", ((TextView) resume.findViewById(R.id.pm_mr_customerName)).getText().toString());
        RecyclerView history = resume.findViewById(R.id.pm_mr_resumeDetailList);
        assertEquals(2, history.getAdapter().getItemCount());
    }
}
