/*
 * Exercises the CAD and CAM work-tab screens against the test server: tasks are started, ECNs
 * approved and a DBOM batch audited. Each action is checked by the record it adds to a server
 * store or by the parameters of the last request. Most tests open an entry from the work tab, wait
 * for the list's row count, tick or open a row, act, and read the new record through added(store,
 * before), taking the store's size just before the action. listRow lays the ListView out with
 * populateItems before reading a child, since rows are children only after layout. One test
 * restores the ECN task store it changes in a finally block.
 */
package com.renvibex.moldyun.main.tooling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.MainActivity;
import com.renvibex.moldyun.main.cad.ui.DbomAuditActivity;
import com.renvibex.moldyun.main.cad.ui.DbomDetailListActivity;
import com.renvibex.moldyun.main.cad.ui.DbomPartAlterActivity;
import com.renvibex.moldyun.main.cad.ui.EcnAuditDetailActivity;
import com.renvibex.moldyun.main.cad.ui.OperationDetailActivity;
import com.renvibex.moldyun.main.cad.ui.ECNAuditActivity;
import com.renvibex.moldyun.main.cad.ui.MyCADTaskActivity;
import com.renvibex.moldyun.main.cad.ui.MyCADTaskDetailsActivity;
import com.renvibex.moldyun.main.cam.ui.CamTaskActivity;
import com.renvibex.moldyun.main.communal.ui.MoldDetailsActivity;
import com.renvibex.moldyun.main.communal.ui.WorkOrderDetailsActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** My CAD tasks, ECN approval, DBOM audit and CAM tasks (work tab 5004-5008). */
public class CadCamTest extends ToolingTestBase {

    /**
     * Returns the list without waiting, so tests wrap their row counts in waitUntil.
     */
    private static ListView list(Activity screen) {
        return screen.findViewById(R.id.baseWork_SMListView);
    }

    /** The n-th row view (headers skipped), laid out. */
    private static View listRow(ListView list, int n) {
        // populateItems lays the adapter's rows out as children. n counts data rows from zero, so
        // with one header, n = 1 reads child 2.
        shadowOf(list).populateItems();
        return list.getChildAt(list.getHeaderViewsCount() + n);
    }

    @Test
    public void aCadTaskIsStarted() {
        MainActivity main = signedIn();
        MyCADTaskActivity screen = openFromWorkTab(main, 5004);
        // the finished task (report status 30) is left out by the default statuses
        waitUntil(() -> rows(list(screen)) == 2);
        // The right icon is clicked before a row is ticked, and the start button then acts on the
        // ticked first row, task 6001.
        screen.findViewById(R.id.icon_iv_right).performClick();
        listRow(list(screen), 0).findViewById(R.id.item_myCadTask_root).performClick();
        // The store's size before the click marks where the new record starts. added returns the
        // record appended after that index.
        int before = server.records("cadTaskOperations").size();
        screen.findViewById(R.id.baseWork_startWork).performClick();
        Map<String, Object> op = added("cadTaskOperations", before);
        // The start click sends operationType 0, with the task and its DBOM main id inside
        // operateList.
        assertEquals(0, ((Number) op.get("operationType")).intValue());
        Map<?, ?> task = (Map<?, ?>) ((List<?>) op.get("operateList")).get(0);
        assertEquals(6001, ((Number) task.get("taskId")).intValue());
        assertEquals(6201, ((Number) task.get("dbomMainId")).intValue());
        // the reloaded list shows it in progress
        waitUntil(() -> rows(list(screen)) == 2 && shows(listRow(list(screen), 0), "进行中"));
    }

    @Test
    public void aCadTasksDetailsOpenFromItsRow() {
        MainActivity main = signedIn();
        MyCADTaskActivity screen = openFromWorkTab(main, 5004);
        waitUntil(() -> rows(list(screen)) == 2);
        // The second row, index 1, is task 6002, as the taskId of the detail request shows.
        listRow(list(screen), 1).findViewById(R.id.item_myCadTask_root).performClick();
        MyCADTaskDetailsActivity details = next(screen);
        ListView rows = details.findViewById(R.id.public_use_xListView);
        // Each pass lays the detail rows out again, because they fill in after the detail request
        // returns.
        waitUntil(() -> {
            shadowOf(rows).populateItems();
            return shows(rows, "电极设计");
        });
        // String.valueOf lets the taskId match whether the server kept it as text or as a number.
        assertEquals("6002", String.valueOf(server.lastParams("bom/cad/v1/getMyCadTaskDetail").get("taskId")));
    }

    @Test
    public void anEcnIsApproved() {
        MainActivity main = signedIn();
        ECNAuditActivity screen = openFromWorkTab(main, 5007);
        waitUntil(() -> rows(list(screen)) == 2);
        screen.findViewById(R.id.icon_iv_right).performClick();
        // The second row is ticked, and its task 6502 is what the pass click sends.
        listRow(list(screen), 1).findViewById(R.id.item_ecnTask_root).performClick();
        int before = server.records("cadEcnAudits").size();
        screen.findViewById(R.id.audit_pass).performClick();
        Map<String, Object> audit = added("cadEcnAudits", before);
        Map<?, ?> task = (Map<?, ?>) ((List<?>) audit.get("data")).get(0);
        assertEquals(6502, ((Number) task.get("taskId")).intValue());
        // the list reloads without it
        waitUntil(() -> rows(list(screen)) == 1 && shows(listRow(list(screen), 0), "前壳项目"));
    }

    @Test
    public void anEcnsDetailsAndItsOperationsOpenFromItsRow() {
        MainActivity main = signedIn();
        ECNAuditActivity screen = openFromWorkTab(main, 5007);
        waitUntil(() -> rows(list(screen)) == 2);
        listRow(list(screen), 1).findViewById(R.id.item_ecnTask_root).performClick();
        EcnAuditDetailActivity details = next(screen);
        ListView fields = details.findViewById(R.id.audit_ListView);
        waitUntil(() -> {
            shadowOf(fields).populateItems();
            return shows(fields, "后盖项目") && shows(fields, "WO-2024-002");
        });
        // its mold, work order and change type open the mold, the work order and the ECN's operations
        fields.getChildAt(1).performClick();
        // Field rows are read by child index with no header offset: child 1 opens the mold, 2 the
        // work order and 3 the operations. getNextStartedActivity takes each intent off
        // Robolectric's queue, so every check sees only its own click.
        Intent mold = shadowOf(details).getNextStartedActivity();
        assertEquals(MoldDetailsActivity.class.getName(), mold.getComponent().getClassName());
        // The mold and work-order ids travel as string extras, while the operations screen gets
        // the task id as a long.
        assertEquals("6", mold.getStringExtra("paramLongId"));
        fields.getChildAt(2).performClick();
        Intent order = shadowOf(details).getNextStartedActivity();
        assertEquals(WorkOrderDetailsActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("72", order.getStringExtra("paramLongId"));
        fields.getChildAt(3).performClick();
        Intent ops = shadowOf(details).getNextStartedActivity();
        assertEquals(OperationDetailActivity.class.getName(), ops.getComponent().getClassName());
        assertEquals(6502L, ops.getLongExtra("toOperationDetailTaskId", 0));
        // the row's swipe menu: its first button opens the ECN's operations
        ((ViewGroup) ((ViewGroup) listRow(list(screen), 1)).getChildAt(1)).getChildAt(0).performClick();
        // The row's second child holds the swipe-menu buttons, and its first button is clicked
        // directly without any swipe.
        ListView operations = ((OperationDetailActivity) next(screen)).findViewById(R.id.operationDetail_list);
        // Two operations are listed, and the rows are laid out before the part code is searched.
        waitUntil(() -> rows(operations) == 2);
        shadowOf(operations).populateItems();
        assertTrue(shows(operations, "P-06"));
    }

    @Test
    public void anEcnOpenedFromItsApprovalTaskIsPassed() {
        MainActivity main = signedIn();
        // A copy of the seeded ECN tasks, taken before passing one of them changes the store.
        List<Map<String, Object>> seeded = new ArrayList<>(server.records("cadEcnTasks"));
        try {
            // the approval list opens an ECN by its workflow task only, as its adapter does
            main.startActivity(new Intent(main, EcnAuditDetailActivity.class)
                    .putExtra("actTaskId", "7301").putExtra("actProcInstId", "9301"));
            EcnAuditDetailActivity details = next(main);
            ListView fields = details.findViewById(R.id.audit_ListView);
            waitUntil(() -> {
                shadowOf(fields).populateItems();
                return shows(fields, "前壳项目") && shows(fields, "WO-2024-001");
            });
            int before = server.records("cadEcnAudits").size();
            details.findViewById(R.id.audit_pass).performClick();
            Map<?, ?> task = (Map<?, ?>) ((List<?>) added("cadEcnAudits", before).get("data")).get(0);
            // The passed task is 6501, and it carries the workflow task id it was opened with.
            assertEquals(6501, ((Number) task.get("taskId")).intValue());
            assertEquals("7301", task.get("actTaskId"));
            // Passing from the detail screen finishes it.
            waitUntil(details::isFinishing);
        } finally {
            // Puts the seeded tasks back even when an assertion fails, leaving the store as it was
            // found.
            server.records("cadEcnTasks").clear();
            server.records("cadEcnTasks").addAll(seeded);
        }
    }

    @Test
    public void aDbomBatchIsAuditedFromItsDetail() {
        MainActivity main = signedIn();
        DbomAuditActivity screen = openFromWorkTab(main, 5008);
        // only the batches waiting for audit
        waitUntil(() -> rows(list(screen)) == 1);
        listRow(list(screen), 0).findViewById(R.id.item_dbom_root).performClick();
        DbomDetailListActivity detail = next(screen);
        waitUntil(() -> {
            // The parts list can be null until the detail's content is in place, so the wait
            // checks for it before laying it out.
            ListView parts = detail.findViewById(R.id.fm_cad_dbom_detail);
            if (parts == null) return false;
            shadowOf(parts).populateItems();
            return shows(parts, "P-02");
        });
        // a part is edited: its quantity typed, its handling picked from the side list
        listRow(detail.findViewById(R.id.fm_cad_dbom_detail), 1).findViewById(R.id.item_dbomDetail_root).performClick();
        // The second part row opens its edit screen.
        DbomPartAlterActivity part = next(detail);
        // The same right icon is clicked before the edits and again after them, and the second
        // click ends in result code 1001.
        part.findViewById(R.id.icon_iv_right2).performClick();
        ((EditText) part.findViewById(R.id.edit_cadDbom_quantity)).setText("5");
        ((EditText) part.findViewById(R.id.edit_cadDbom_catalogSize_l)).setText("150");
        part.findViewById(R.id.edit_cadDbom_dealWay).performClick();
        // pickSide chooses the handling in the side list, and confirmSide applies it.
        pickSide(part, "修改");
        confirmSide(part);
        part.findViewById(R.id.icon_iv_right2).performClick();
        waitUntil(() -> shadowOf(part).getResultCode() == 1001);
        // Robolectric does not route the result back on its own, so it is handed to the detail
        // screen with the part screen's intent and code 1001.
        shadowOf(detail).receiveResult(part.getIntent(), 1001, null);
        waitUntil(() -> {
            ListView parts = detail.findViewById(R.id.fm_cad_dbom_detail);
            if (parts == null) return false;
            shadowOf(parts).populateItems();
            // The typed length 150 becomes the first figure of the size, which shows as 150x40x30
            // with the other two sizes unchanged.
            return shows(parts, "数量:5") && shows(parts, "修改") && shows(parts, "规格:150x40x30");
        });
        detail.findViewById(R.id.audit_pass).performClick();
        waitUntil(detail::isFinishing);
        // The pass request names batch 8301, the one opened from the list.
        assertEquals("8301", String.valueOf(server.lastParams("cad/bomReceive/v1/passAudit").get("dbomBatchId")));
    }

    @Test
    public void aCamTaskIsStarted() {
        MainActivity main = signedIn();
        CamTaskActivity screen = openFromWorkTab(main, 5006);
        waitUntil(() -> rows(list(screen)) == 2);
        // Before the start, the first row shows 已指派, and the reload afterwards shows 进行中.
        assertTrue(shows(listRow(list(screen), 0), "已指派"));
        screen.findViewById(R.id.icon_iv_right).performClick();
        listRow(list(screen), 0).findViewById(R.id.item_camTask_root).performClick();
        int before = server.records("camTaskOperations").size();
        screen.findViewById(R.id.baseWork_startWork).performClick();
        Map<String, Object> op = added("camTaskOperations", before);
        // Both ids are sent as strings.
        assertEquals("7601", op.get("camScheduleId"));
        assertEquals("7701", op.get("commTaskId"));
        // the reloaded list shows it in progress
        waitUntil(() -> rows(list(screen)) == 2 && shows(listRow(list(screen), 0), "进行中"));
    }
}
