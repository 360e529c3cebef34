/*
 * Covers approval screens from work-tab entries 6001 (others' requests, in tabbed AuditFragment
 * lists) and 6002 (the signed-in user's own requests). Tests find a tab's fragment, tap rows or
 * buttons, and capture the batch-audit or list request with sent. They then check its operation,
 * task and process ids and what the screen does next. Detail tests go through openDetail, which
 * waits until the audit buttons show. One rejection test spans both entries: the rejected request
 * then shows as rejected in the user's own list and in its flow.
 */
package com.renvibex.moldyun.main.act;

import static com.renvibex.moldyun.main.act.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.MyApplication;
import com.renvibex.moldyun.main.MainActivity;
import com.renvibex.moldyun.main.act.ui.AuditActivity;
import com.renvibex.moldyun.main.act.ui.AuditApplyDetailActivity;
import com.renvibex.moldyun.main.act.ui.AuditFragment;
import com.renvibex.moldyun.main.act.ui.MyAuditApplyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.List;
import java.util.Map;

/** Approvals: others' requests (AuditActivity, AuditFragment, AuditApplyDetailActivity) and my own (MyAuditApplyActivity). */
public class AuditJobsTest extends ActTestBase {

    private static final String BATCH = "workflow/v1/batchAuditTask";
    private static final String LIST = "workflow/v1/getActTaskList";

    /**
     * Takes the index-th AuditFragment among the activity's fragments; index 1 skips the first and
     * takes the second, while other fragment types do not count. The one-element array carries the
     * find out of the lambda, and the wait ends only once its list has rows.
     */
    private AuditFragment tab(AuditActivity audit, int index) {
        AuditFragment[] f = new AuditFragment[1];
        waitUntil(() -> {
            int i = 0;
            for (Fragment x : audit.getSupportFragmentManager().getFragments())
                if (x instanceof AuditFragment && i++ == index && x.getView() != null) f[0] = (AuditFragment) x;
            return f[0] != null && count(list(f[0])) > 0;
        });
        return f[0];
    }

    private static ListView list(AuditFragment f) {
        return f.getView().findViewById(R.id.audit_list);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> details(Map<String, Object> sent) {
        // Batch requests list each selected task under details, one entry per ticked row.
        return (List<Map<String, Object>>) sent.get("details");
    }

    private static int num(Object o) {
        return ((Number) o).intValue();
    }

    @Test
    public void aBatchOfSelectedRequestsIsPassedAtOnce() {
        AuditActivity audit = openFromWorkTab(signedIn(), 6001);
        AuditFragment tab = tab(audit, 0);
        ListView lv = list(tab);
        assertEquals(2, count(lv));
        assertTrue(allText(rows(lv).get(0)).contains("刀具采购申请"));

        // Batch mode shows the pass/reject bar, and row taps then tick rows for the batch.
        tab.getView().findViewById(R.id.audit_batch_root).performClick();
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.audit_op).getVisibility());
        for (View row : rows(lv)) row.findViewById(R.id.audit_task).performClick();
        Map<String, Object> sent = sent(BATCH, () -> tab.getView().findViewById(R.id.audit_op_pass).performClick());

        // operation is 1 for a pass and 2 for a rejection, as aRejectionNeedsARemark shows.
        assertEquals(1, num(sent.get("operation")));
        assertEquals("5001", details(sent).get(0).get("taskId"));
        assertEquals("9002", details(sent).get(1).get("procInstId"));
        waitUntil(() -> toasted("操作成功"));
        waitUntil(() -> count(lv) == 0);                                             // passed, they leave the list
    }

    @Test
    public void aBatchNeedsASelectionAndTheTypeFilterNarrowsTheList() {
        AuditActivity audit = openFromWorkTab(signedIn(), 6001);
        AuditFragment tab = tab(audit, 0);
        tab.getView().findViewById(R.id.audit_batch_root).performClick();
        Map<String, Object> before = server.lastParams(BATCH);
        // With nothing ticked the pass is refused with a toast, and assertSame proves no new batch
        // request was recorded.
        tab.getView().findViewById(R.id.audit_op_pass).performClick();
        waitUntil(() -> toasted("请选择数据"));
        assertSame(before, server.lastParams(BATCH));

        tab.getView().findViewById(R.id.audit_type_root).performClick();
        // The type options are fetched, so they are polled until index 2 exists before it is
        // picked.
        waitUntil(() -> options().length > 2);                                      // the types are fetched first
        assertEquals("外协申请", options()[2]);
        pick(2);
        // the other tab's first page may still be on its way: wait for the filtered request
        waitUntil(() -> "2".equals(String.valueOf(server.lastParams(LIST).get("modelType"))));
        assertEquals(1, num(server.lastParams(LIST).get("pageType")));
        waitUntil(() -> count(list(tab)) == 1);
        assertTrue(allText(rows(list(tab)).get(0)).contains("模仁外协申请"));
        assertEquals("外协申请", text(tab.getView(), R.id.audit_type));
    }

    @Test
    public void theAuditedTabShowsEachRequestsOutcome() {
        AuditActivity audit = openFromWorkTab(signedIn(), 6001);
        AuditFragment done = tab(audit, 1);
        assertEquals(1, count(list(done)));
        View row = rows(list(done)).get(0);
        assertEquals("审核通过", text(row, R.id.audit_task_status));
        // Audited rows hide their pass button.
        assertEquals(View.GONE, row.findViewById(R.id.audit_task_pass).getVisibility());
    }

    private AuditApplyDetailActivity openDetail(AuditActivity audit, int row) {
        AuditFragment tab = tab(audit, 0);
        rows(list(tab)).get(row).findViewById(R.id.audit_task).performClick();
        AuditApplyDetailActivity detail = next(audit);
        // The audit bar shows only after the detail has loaded, so callers get a filled screen.
        waitUntil(() -> detail.findViewById(R.id.ad_audit_op).getVisibility() == View.VISIBLE);
        return detail;
    }

    @Test
    public void aRequestOpensWithItsDetailAndIsPassedThere() {
        AuditActivity audit = openFromWorkTab(signedIn(), 6001);
        AuditApplyDetailActivity detail = openDetail(audit, 0);
        String shown = allText(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("刀具采购申请") && shown.contains("补充刀具库存") && shown.contains("PR-2024-001") && shown.contains("采购清单.txt"));

        Map<String, Object> sent = sent(BATCH, () -> detail.findViewById(R.id.ad_audit_op_pass).performClick());
        assertEquals("5001", details(sent).get(0).get("taskId"));
        waitUntil(detail::isFinishing);
        // A completed audit finishes the detail with result code 5.
        assertEquals(5, shadowOf(detail).getResultCode());
    }

    @Test
    public void aRejectionNeedsARemark() {
        MainActivity main = signedIn();
        AuditActivity audit = openFromWorkTab(main, 6001);
        AuditApplyDetailActivity detail = openDetail(audit, 1);
        detail.findViewById(R.id.ad_audit_op_reject).performClick();
        Map<String, Object> before = server.lastParams(BATCH);
        // An empty remark is refused before any request; the next remark call types into the
        // latest dialog again.
        remark("");
        waitUntil(() -> toasted("驳回原因不能为空"));
        assertSame(before, server.lastParams(BATCH));

        Map<String, Object> sent = sent(BATCH, () -> remark("数量不对"));
        assertEquals(2, num(sent.get("operation")));
        assertEquals("数量不对", sent.get("remark"));
        assertEquals("5002", details(sent).get(0).get("taskId"));
        // the request is the user's own: my applications and its flow show it rejected
        MyAuditApplyActivity mine = openFromWorkTab(main, 6002);
        ListView lv = mine.findViewById(R.id.myApply_audit_list);
        waitUntil(() -> count(lv) == 1 && "审核驳回".equals(text(rows(lv).get(0), R.id.audit_task_status)));
        rows(lv).get(0).findViewById(R.id.audit_flow).performClick();
        // next(mine) is the flow screen opened from the row's flow button; its second step shows
        // the rejection.
        ListView steps = next(mine).findViewById(R.id.act_flow_lv);
        waitUntil(() -> count(steps) == 2 && "拒绝".equals(text(rows(steps).get(1), R.id.act_flow_status_tv)));
    }

    @Test
    public void anAttachmentIsDownloadedThenOpened() throws Exception {
        AuditActivity audit = openFromWorkTab(signedIn(), 6001);
        AuditApplyDetailActivity detail = openDetail(audit, 0);
        // Storage permission and the bound download service are both set up before the tap, which
        // asks for confirmation first.
        grant(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        bindDownloadService();
        ListView att = detail.findViewById(R.id.ad_headAtt_mlv);
        att.performItemClick(rows(att).get(0), 0, 0);
        confirm();
        Intent[] view = new Intent[1];
        // waitAndTick also advances the main looper's clock, for a view intent posted with a
        // delay. The array keeps the intent the lambda found.
        waitAndTick(() -> (view[0] = started(detail)) != null);
        assertEquals(Intent.ACTION_VIEW, view[0].getAction());
        assertEquals("采购清单.txt", view[0].getData().getLastPathSegment());
        // The download is saved under MyApplication.filepath with the attachment's name.
        assertEquals("D10-立铣刀 x20", read(new File(MyApplication.filepath, "采购清单.txt")));
    }

    @Test
    public void anAttachmentWithoutASuffixIsListedAndToldUnsupported() {
        AuditActivity audit = openFromWorkTab(signedIn(), 6001);
        AuditApplyDetailActivity detail = openDetail(audit, 1);
        ListView att = detail.findViewById(R.id.ad_headAtt_mlv);
        waitUntil(() -> count(att) == 1);
        assertEquals("外协图纸", text(rows(att).get(0), R.id.adh_item_att));
        att.performItemClick(rows(att).get(0), 0, 0);
        // endsWith lets the toast put other text before the unsupported-format message.
        waitUntil(() -> latestToast() != null && latestToast().endsWith(detail.getString(R.string.hint_AFormatThatIsNotSupportedByMobilePhones)));
    }

    @Test
    public void anUnknownRequestShowsTheServersMessage() {
        signedIn();
        // 9999 is absent from the seed, so the detail load fails with the server's message.
        Intent i = new Intent().putExtra("paramString", "9999");
        AuditApplyDetailActivity detail = Robolectric.buildActivity(AuditApplyDetailActivity.class, i).setup().get();
        waitUntil(() -> detail.findViewById(R.id.include_hint).getVisibility() == View.VISIBLE);
        assertEquals("数据不存在", text(detail.getWindow().getDecorView(), R.id.include_text));
        // On a failed load the content root is hidden and only the hint shows.
        assertEquals(View.GONE, detail.findViewById(R.id.ad_root).getVisibility());
    }

    @Test
    public void myApplicationsListMineAndTheStatusFilterNarrowsThem() {
        MyAuditApplyActivity mine = openFromWorkTab(signedIn(), 6002);
        ListView lv = mine.findViewById(R.id.myApply_audit_list);
        waitUntil(() -> count(lv) == 1);
        // My applications are queried by creator id 1 with pageType 3.
        assertEquals("1", server.lastParams(LIST).get("createUserIds"));
        assertEquals(3, num(server.lastParams(LIST).get("pageType")));
        assertEquals("审核中", text(rows(lv).get(0), R.id.audit_task_status));

        // Opening the status picker and choosing index 2 both run inside the action, so the
        // captured query is the filtered reload.
        Map<String, Object> sent = sent(LIST, () -> {
            mine.findViewById(R.id.myApply_audit_status_root).performClick();
            pick(2);
        });
        assertEquals(1, num(sent.get("operation")));
        waitUntil(() -> mine.findViewById(R.id.include_hint).getVisibility() == View.VISIBLE);
        // No request of the user matches this status, so the empty hint shows.
        assertEquals("没有更多数据了", text(mine.getWindow().getDecorView(), R.id.include_text));
    }
}
