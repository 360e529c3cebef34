/*
 * Drives the audit task lists opened from work-tab entries 6004 (work orders) and 6003 (DBOM)
 * against the server, which ActTestBase restarts from its seed before each test. Each test opens a
 * list and taps a row control, using sent to capture the next request on a path. It then checks
 * that request's fields and the screen's reaction: a toast, a shorter list or a finishing
 * activity. The ids checked, such as 7101 and 8101, are the seed's rows in list order.
 */
package com.renvibex.moldyun.main.act;

import static com.renvibex.moldyun.main.act.Screens.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.act.ui.ActAuditDetailActivity;
import com.renvibex.moldyun.main.act.ui.ActFlowActivity;
import com.renvibex.moldyun.main.act.ui.ActTypeActivity;
import com.renvibex.moldyun.main.communal.ui.WorkOrderDetailsActivity;

import org.junit.Test;

import java.util.List;
import java.util.Map;

/** The DBOM and work-order audit task lists (ActTypeActivity), the work-order audit detail and the flow viewer. */
public class ActTasksTest extends ActTestBase {

    private static final String ORDER_AUDIT = "pm/workOrder/v1/auditWorkOrder";
    private static final String TASKS = "workflow/v1/getTaskList";

    /**
     * Waits for at least one data row, so callers that index rows right away never see the list
     * before the tasks have loaded.
     */
    private static ListView list(ActTypeActivity a) {
        ListView lv = a.findViewById(R.id.act_type_list);
        waitUntil(() -> count(lv) > 0);
        return lv;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> first(Map<String, Object> sent) {
        // Audit requests carry their tasks in a data array; each tap here sends one row, so only
        // the first entry is read.
        return ((List<Map<String, Object>>) sent.get("data")).get(0);
    }

    @Test
    public void aWorkOrderIsPassedFromItsRowInTheTaskList() {
        ActTypeActivity orders = openFromWorkTab(signedIn(), 6004);
        ListView lv = list(orders);
        assertEquals(2, count(lv));
        assertEquals(3, ((Number) server.lastParams(TASKS).get("modelType")).intValue());
        assertEquals("试模工单 WO-2403-01", text(rows(lv).get(0), R.id.act_task_title));

        // auditResults is 1 for a pass and 2 for a rejection, as the reject test below shows.
        Map<String, Object> sent = sent(ORDER_AUDIT, () -> rows(lv).get(0).findViewById(R.id.act_task_pass).performClick());
        assertEquals(1, ((Number) sent.get("auditResults")).intValue());
        assertEquals("7101", first(sent).get("actTaskId"));
        assertEquals(8101, ((Number) first(sent).get("workOrderId")).intValue());
        waitUntil(() -> toasted("操作成功"));
        // After the pass the list reloads without the passed row, leaving the second seeded work
        // order as the only one.
        waitUntil(() -> count(lv) == 1 && text(rows(lv).get(0), R.id.act_task_title).contains("WO-2403-02"));   // it leaves the list
    }

    @Test
    public void aWorkOrderIsRejectedWithARemarkFromItsDetail() {
        ActTypeActivity orders = openFromWorkTab(signedIn(), 6004);
        rows(list(orders)).get(1).findViewById(R.id.act_task).performClick();
        ActAuditDetailActivity detail = next(orders);
        ListView fields = detail.findViewById(R.id.audit_ListView);
        waitUntil(() -> allText(fields).contains("WO-2403-02"));
        // rows lays out and populates the field list so that allText also reads fields that were
        // not yet laid out.
        rows(fields);
        assertTrue(allText(fields).contains("后盖模"));

        detail.findViewById(R.id.audit_reject).performClick();
        // The reject button only opens the remark dialog; confirming the remark sends the request,
        // so the capture wraps remark.
        Map<String, Object> sent = sent(ORDER_AUDIT, () -> remark("尺寸超差"));
        assertEquals(2, ((Number) sent.get("auditResults")).intValue());
        assertEquals("尺寸超差", first(sent).get("remark"));
        assertEquals(8102, ((Number) first(sent).get("workOrderId")).intValue());
        waitUntil(detail::isFinishing);
    }

    @Test
    public void theWorkOrderNumberInTheDetailOpensTheWorkOrder() {
        ActTypeActivity orders = openFromWorkTab(signedIn(), 6004);
        rows(list(orders)).get(0).findViewById(R.id.act_task).performClick();
        ActAuditDetailActivity detail = next(orders);
        ListView fields = detail.findViewById(R.id.audit_ListView);
        waitUntil(() -> allText(fields).contains("WO-2403-01"));
        // The first field row holds the work-order number; it opens the work order with its id
        // 8101 as paramLongId.
        rows(fields).get(0).performClick();
        WorkOrderDetailsActivity wo = next(detail);
        assertEquals("8101", String.valueOf(wo.getIntent().getExtras().get("paramLongId")));
    }

    @Test
    public void aDbomTaskIsPassedOnlyWhenItIsTheUsersOwn() {
        ActTypeActivity dbom = openFromWorkTab(signedIn(), 6003);
        ListView lv = list(dbom);
        assertEquals(2, count(lv));
        // DBOM passes go to their own path, with the task and process ids at the top level instead
        // of in a data array.
        Map<String, Object> sent = sent("cad/bomReceive/v1/passAudit", () -> rows(lv).get(0).findViewById(R.id.act_task_pass).performClick());
        assertEquals("7201", sent.get("actTaskId"));
        assertEquals("9201", sent.get("actProcInstId"));
        waitUntil(() -> count(lv) == 1);

        Map<String, Object> before = server.lastParams("cad/bomReceive/v1/passAudit");
        // The remaining row is refused with a toast and sends nothing.
        rows(lv).get(0).findViewById(R.id.act_task_pass).performClick();           // the other's, which stays
        waitUntil(() -> toasted("没有权限操作该任务"));
        // assertSame holds only if no new pass request was recorded after the first.
        assertSame(before, server.lastParams("cad/bomReceive/v1/passAudit"));
    }

    @Test
    public void aDayInTheDateStripNarrowsTheListToThatDay() {
        ActTypeActivity orders = openFromWorkTab(signedIn(), 6004);
        list(orders);
        RecyclerView dates = orders.findViewById(R.id.act_type_date);
        waitUntil(() -> dates.getAdapter().getItemCount() == 1);
        View day = rows(dates).get(0);
        // Both seeded work orders fall two days back, so the strip has one day with count 2;
        // substring(5) drops the year, so yyyy-MM-dd shows as MM-dd.
        String day2 = java.time.LocalDate.now().minusDays(2).toString();          // both work orders' day, counted
        assertEquals(day2.substring(5), text(day, R.id.item_actDate_date));
        // The count badge keeps its labels in a field named labe, read by reflection; entry 0 is
        // the count.
        assertEquals("2", ((String[]) org.robolectric.util.ReflectionHelpers.getField(day.findViewById(R.id.item_actDate_quantity), "labe"))[0]);
        Map<String, Object> sent = sent(TASKS, () -> day.findViewById(R.id.item_actDate_root).performClick());
        assertTrue(String.valueOf(sent.get("startTime")).startsWith(day2));
        assertTrue(String.valueOf(sent.get("endTime")).startsWith(day2));
    }

    @Test
    public void theFlowViewerShowsTheStepsAndTheChart() {
        ActTypeActivity orders = openFromWorkTab(signedIn(), 6004);
        rows(list(orders)).get(0).findViewById(R.id.act_task_flow).performClick();
        ActFlowActivity flow = next(orders);
        ListView steps = flow.findViewById(R.id.act_flow_lv);
        waitUntil(() -> count(steps) == 2);
        List<View> r = rows(steps);
        assertEquals("发起申请", text(r.get(0), R.id.act_flow_name));
        assertEquals("待审核", text(r.get(1), R.id.act_flow_status_tv));
        // The chart is fetched apart from the steps, so its request is awaited on its own.
        waitUntil(() -> server.lastParams("workflow/v1/getFlowChart") != null);
        assertEquals("9101", server.lastParams("workflow/v1/getFlowChart").get("procInstId"));
    }
}
