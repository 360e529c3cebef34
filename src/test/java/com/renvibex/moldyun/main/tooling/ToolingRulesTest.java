/*
 * Drives tooling, CAD and CAM screens through their refusal paths and checks both the toast the
 * user sees and what reached the server. Each test signs in and opens a screen from the tooling
 * home or the work tab by its entry code. It then taps through to an invalid action, waits for the
 * expected toast, and asserts that the matching endpoint got no parameters or that a record
 * collection kept its size. The ECN test instead goes on to a valid remark and reads the record it
 * adds. Helpers from ToolingTestBase do the waiting, row layout, dialog lookup and scanner
 * answers.
 */
package com.renvibex.moldyun.main.tooling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.MainActivity;
import com.renvibex.moldyun.main.cad.ui.ECNAuditActivity;
import com.renvibex.moldyun.main.home.bean.BeanQRCodeALS;
import com.renvibex.moldyun.main.tooling.ui.make.IncomeShipmentActivity;
import com.renvibex.moldyun.main.tooling.ui.make.MWOfflineTaskActivity2;
import com.renvibex.moldyun.main.tooling.ui.make.MachineTaskActivity;
import com.renvibex.moldyun.main.tooling.ui.make.MakeHomeActivity;
import com.renvibex.moldyun.main.tooling.ui.make.MakeWorkActivity2;
import com.renvibex.moldyun.main.tooling.ui.make.MfBreakUpActivity;
import com.renvibex.moldyun.main.tooling.ui.make.PartsShipmentActivity;
import com.renvibex.moldyun.main.tooling.ui.make.SectionTaskActivity;
import com.renvibex.moldyun.main.tooling.ui.make.TaskArrangementActivity;
import com.renvibex.moldyun.view.customview.TextViewItem;

import org.junit.Test;

/** The rules and error paths the tooling, CAD and CAM jobs rest on. */
public class ToolingRulesTest extends ToolingTestBase {

    @Test
    public void batchActionsWithNothingSelectedAreRefused() {
        // One signed-in main screen serves both halves, since the second refusal is reached from
        // its work tab rather than from the tooling home.
        MainActivity main = signedIn();
        MakeHomeActivity home = makeHome(main);
        TaskArrangementActivity arrange = openFrom(home, home, 13001);
        // Waiting for the two rows first makes the refusal come from an empty selection, not from
        // a list that has not loaded yet.
        waitUntil(() -> count(arrange.findViewById(R.id.baseContraction_xrv)) == 2);
        arrange.findViewById(R.id.op_mf_taskArrange_arrange).performClick();
        waitUntil(() -> toasted("请选择数据"));

        MakeWorkActivity2 work = openFromWorkTab(main, 3004);
        waitUntil(() -> count(work.findViewById(R.id.baseContraction_xrv)) == 3);
        // Batch mode is turned on but no row is ticked, so start-work acts on an empty selection.
        work.findViewById(R.id.mf_makeWork_tag_batchOp).performClick();
        work.findViewById(R.id.makeWork_startWork).performClick();
        waitUntil(() -> toasted("请选择要操作的任务"));

        // Both refusals must stop before any request: the arrange endpoint saw no parameters and
        // no work operation was recorded.
        assertNull(server.lastParams("mf/arrange/v1/arrangeJobs"));
        assertEquals(0, server.records("mfWorkOperations").size());
    }

    @Test
    public void anEcnRejectionNeedsARemark() {
        MainActivity main = signedIn();
        ECNAuditActivity ecn = openFromWorkTab(main, 5007);
        ListView tasks = ecn.findViewById(R.id.baseWork_SMListView);
        // The wrapped adapter also counts the list's header and footer, so the wait runs until
        // task rows have arrived.
        waitUntil(() -> tasks.getAdapter() != null && tasks.getAdapter().getCount() > 2);
        ecn.findViewById(R.id.icon_iv_right).performClick();
        // Robolectric does not create ListView children by itself; populateItems does, so
        // getChildAt can find the row, and the index skips the header views to reach the first
        // task.
        shadowOf(tasks).populateItems();
        tasks.getChildAt(tasks.getHeaderViewsCount()).findViewById(R.id.item_ecnTask_root).performClick();
        ecn.findViewById(R.id.audit_reject).performClick();
        Dialog remark = dialog();
        // Confirming with an empty remark must toast and leave the dialog showing, so the reason
        // can still be typed.
        remark.findViewById(R.id.sideUp_inPut_confirm).performClick();
        waitUntil(() -> toasted("驳回原因不能为空"));
        assertTrue(remark.isShowing());
        ((android.widget.EditText) remark.findViewById(R.id.sideUp_inPut_ed)).setText("尺寸需复核");
        // The size before the second confirm lets added() wait for, and return, exactly the new
        // audit record.
        int before = server.records("cadEcnAudits").size();
        remark.findViewById(R.id.sideUp_inPut_confirm).performClick();
        java.util.Map<String, Object> audit = added("cadEcnAudits", before);
        // The remark is read from the first entry of the audit's data list, so the typed text must
        // be sent as entered.
        assertEquals("尺寸需复核", ((java.util.Map<?, ?>) ((java.util.List<?>) audit.get("data")).get(0)).get("remark"));
    }

    @Test
    public void theMachineTaskTakesOnlyLatheOrCncMachinesAndSaysWhenACardsTaskIsDone() {
        MakeHomeActivity home = makeHome(signedIn());
        MachineTaskActivity screen = openFrom(home, home, 13003);
        // The right icon starts the scanner for a result; the captured intent is answered with a
        // machine bean as if one had been scanned.
        screen.findViewById(R.id.icon_iv_right2).performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        BeanQRCodeALS.DataBean edm = new BeanQRCodeALS.DataBean();
        // A machine whose type parameter is EDM is refused before its task list is ever requested.
        edm.setParam1("201");
        edm.setParam2("EDM-01");
        edm.setParam3("EDM");
        shadowOf(screen).receiveResult(started, 2001, new Intent().putExtra("paramObject", edm));
        waitUntil(() -> toasted("机台任务仅支持车床或CNC"));
        assertNull(server.lastParams("mf/machine/v1/taskList"));

        // a card read before any machine is bound asks for the machine first
        screen.findViewById(R.id.icon_iv_right2).performClick();
        scan(screen, "RF-JOB-5003");
        // There is no toast to wait for here, so idle() runs the queued main-looper work before
        // the null check.
        idle();
        assertNull(server.lastParams("cnc/getWorkpiecejobIdByRfid"));

        BeanQRCodeALS.DataBean cnc = new BeanQRCodeALS.DataBean();
        cnc.setParam1("101");
        cnc.setParam2("CNC-01");
        cnc.setParam3("CNC");
        screen.findViewById(R.id.icon_iv_right2).performClick();
        // A CNC machine is accepted and its task list loads; only then is the same card scanned
        // again.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), 2001, new Intent().putExtra("paramObject", cnc));
        waitUntil(() -> server.lastParams("mf/machine/v1/taskList") != null);
        screen.findViewById(R.id.icon_iv_right2).performClick();
        scan(screen, "RF-JOB-5003");
        // The card's task is finished, so the screen only reports it and never sends a bind
        // request.
        waitUntil(() -> toasted("M2024-002 电极 放电加工：已完成"));
        assertNull(server.lastParams("mf/machine/v1/bindTask"));
    }

    @Test
    public void splittingNeedsGroupsAndMoreThanOneWorkpiece() {
        MakeHomeActivity home = makeHome(signedIn());
        SectionTaskActivity screen = openFrom(home, home, 13002);
        RecyclerView list = screen.findViewById(R.id.baseContraction_xrv);
        waitUntil(() -> count(list) == 1);
        // The status filter opens as a grid dialog; ticking its first two entries and confirming
        // widens the list from one task to two.
        screen.findViewById(R.id.baseContraction_lable1).performClick();
        RecyclerView statuses = dialog().findViewById(R.id.showGrid__rcv);
        // 待出货 and 加工中
        row(statuses, 0).findViewById(R.id.item_dialog_grid_Name).performClick();
        row(statuses, 1).findViewById(R.id.item_dialog_grid_Name).performClick();
        dialog().findViewById(R.id.showGrid_confirm).performClick();
        waitUntil(() -> count(list) == 2);
        // the task with a single workpiece
        row(list, 1).findViewById(R.id.item_mf_sectionTask_breakUp).performClick();
        waitUntil(() -> toasted("零件只有一件，无需拆分"));
        // This task has more than one workpiece, so it opens the split screen, where confirming
        // without any split is refused and no split record is saved.
        row(list, 0).findViewById(R.id.item_mf_sectionTask_breakUp).performClick();
        MfBreakUpActivity split = next(screen);
        split.findViewById(R.id.mf_breakUp_confirm).performClick();
        waitUntil(() -> toasted("请拆分后再提交"));
        assertEquals(0, server.records("mfSplits").size());
    }

    @Test
    public void anOfflineTaskNamesTheFirstMissingField() {
        MainActivity main = signedIn();
        MakeWorkActivity2 work = openFromWorkTab(main, 3004);
        MWOfflineTaskActivity2 form = offlineForm(work);
        // Counting the existing records lets the last assertion show that no submit reached the
        // server.
        int reported = server.records("costWorkTasks").size();
        // The form checks its fields in order and names only the first missing one; each field is
        // filled in turn to reach the next message.
        form.findViewById(R.id.MWOffline_submit).performClick();
        waitUntil(() -> toasted("请选择模号"));
        tapItem(form.findViewById(R.id.MWO_moldNoPart));
        pickSide(form, "M-001");
        // The mold picked in the side menu counts only once the side menu is confirmed.
        confirmSide(form);
        form.findViewById(R.id.MWOffline_submit).performClick();
        waitUntil(() -> toasted("数量不能为空"));
        ((TextViewItem) form.findViewById(R.id.MWO_Num)).getValueEd().setText("1");
        form.findViewById(R.id.MWOffline_submit).performClick();
        waitUntil(() -> toasted("请选择工单"));
        assertEquals(reported, server.records("costWorkTasks").size());
    }

    @Test
    public void anUnknownScannedCodeGetsTheServersAnswerAndFillsNothing() {
        MakeHomeActivity home = makeHome(signedIn());
        IncomeShipmentActivity station = openFrom(home, home, 13005);
        station.findViewById(R.id.icon_iv_right2).performClick();
        // The server has no data for this code, so its own message is toasted and the follow-up
        // list request is never made.
        scan(station, "NO-SUCH-CODE");
        waitUntil(() -> toasted("数据不存在"));
        assertNull(server.lastParams("capp/inOutManage/v1/getSchInOutDataVOList"));
    }

    @Test
    public void partsNotYetCheckedAreListedBeforeShippingAndCancelShipsNothing() {
        MakeHomeActivity home = makeHome(signedIn());
        PartsShipmentActivity screen = openFrom(home, home, 13004);
        RecyclerView list = screen.findViewById(R.id.baseContraction_xrv);
        waitUntil(() -> count(list) == 2);
        screen.findViewById(R.id.mf_section_tag_batchOp).performClick();
        // In batch mode only the second row is ticked, so shipping first lists the unticked
        // workpiece in a hint dialog.
        row(list, 1).findViewById(R.id.item_mf_partShipment_root).performClick();
        screen.findViewById(R.id.op_mf_partShipment_shipment).performClick();
        Dialog hint = dialog();
        assertTrue(shows(hint.getWindow().getDecorView(), "以下工件未勾选出货"));
        // Cancelling that hint must send no checkout request and leave both rows listed.
        hint.findViewById(R.id.showListDetail_cancel).performClick();
        assertNull(server.lastParams("mf/checkOut/v1/workpieceCheckOut"));
        assertEquals(2, count(list));
    }
}
