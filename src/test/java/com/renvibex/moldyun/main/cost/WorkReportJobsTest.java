/*
 * Drives the work-report screens under Robolectric against the base class's `server`, whose
 * records each test seeds or overrides first. Most tests open the report, wait for its status
 * hint, then tap rows or toolbar icons and use next() to get the activity that was started. They
 * check either the parameters that sent(...) or lastParams return for an endpoint, or what the
 * screens show afterwards. Helpers shared across the tests find a day's task list inside the view
 * pager, pick a row from the side drawer and confirm it, set the date-picker wheels, and wait for
 * the drawer's slide to finish. A request that should not happen is checked by comparing
 * lastParams by identity before and after the action.
 */
package com.renvibex.moldyun.main.cost;

import static com.renvibex.moldyun.main.act.Screens.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.act.ActTestBase;
import com.renvibex.moldyun.main.cost.ui.MyWorkReportActivity;
import com.renvibex.moldyun.main.cost.ui.MyWorkReportDetailsActivity;
import com.renvibex.moldyun.main.cost.ui.MyWorkReportFragment;
import com.renvibex.moldyun.main.cost.ui.TemporaryTaskActivity;
import com.renvibex.moldyun.main.cost.ui.TimesheetActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/** Work hours: my work report by day, a task's detail and its edit, a temporary task, the timesheet. */
public class WorkReportJobsTest extends ActTestBase {

    /** Each test starts with the period not yet submitted and the seeded tasks. */
    @Before
    public void seededPeriod() {
        // Sets reviewStatus 1 on every submit-detail record so the hint starts at 待提交, which
        // report() waits for. aPassedReviewReadsPassed overrides this with 100 to get 审核通过.
        server.records("costSubmitDetails").forEach(r -> r.put("reviewStatus", 1));
        // Every work detail gets the same schedule notes, and the detail tests wait for
        // wmw_show_processContent to show them before going on.
        server.records("costWorkDetails").forEach(r -> r.put("schNotes", "按图加工"));
        // Drops every work task whose taskId is neither 6201 nor 6202. String.valueOf lets the
        // match work whether an id was seeded as a number or as a string.
        server.records("costWorkTasks").removeIf(r -> !"6201".equals(String.valueOf(r.get("taskId"))) && !"6202".equals(String.valueOf(r.get("taskId"))));
    }

    /**
     * Opens the report from the work tab as the signed-in user and blocks until the hint reads
     * 待提交, so callers only touch a loaded week.
     */
    private static MyWorkReportActivity report() {
        MyWorkReportActivity report = openFromWorkTab(signedIn(), 5002);
        waitUntil(() -> text(report.getWindow().getDecorView(), R.id.myWork_hint).equals("待提交"));
        return report;
    }

    /** The task list of the report's second day (Tuesday 2024-03-05). */
    private static ListView tuesday(MyWorkReportActivity report) {
        // Index 1 is the pager's second page. Waiting for a row with this text means the list
        // returned holds Tuesday's loaded tasks rather than an empty page.
        return day(report, 1, "CNC精加工");
    }

    /** The task list of a day of the report's week, once it shows a row with the text. */
    public static ListView day(MyWorkReportActivity report, int index, String shown) {
        ViewPager days = report.findViewById(R.id.myWork_viewpage);
        // The adapter must exist and hold seven pages, one per weekday, before setCurrentItem, so
        // that any index from 0 to 6 is in range.
        waitUntil(() -> days.getAdapter() != null && days.getAdapter().getCount() == 7);
        days.setCurrentItem(index);
        // A one-element array lets the lambda store the list it finds, because a lambda can only
        // capture effectively final locals.
        ListView[] lv = new ListView[1];
        waitUntil(() -> {
            // Every fragment is scanned because the pager keeps neighbouring pages alive as well.
            // A fragment without a view yet is skipped. Requiring a row with the given text is
            // what tells the wanted day apart from the other loaded pages.
            for (Fragment f : report.getSupportFragmentManager().getFragments())
                if (f instanceof MyWorkReportFragment && f.getView() != null) {
                    ListView l = f.getView().findViewById(R.id.fm_myWork_xl);
                    if (count(l) > 0 && allText(l).length() >= 0 && rows(l).stream().anyMatch(r -> allText(r).contains(shown))) lv[0] = l;
                }
            return lv[0] != null;
        });
        return lv[0];
    }

    private static View rowWith(ListView lv, String text) {
        // Returns the first row whose text contains the given text. On no match, the failure
        // message includes the whole list's text.
        for (View r : rows(lv)) if (allText(r).contains(text)) return r;
        throw new AssertionError("no row with " + text + " in " + allText(lv));
    }

    /** Each of the detail's values, in the order given, has a label beside it that reads the word given. */
    private static void labelled(MyWorkReportDetailsActivity detail, String words, int... values) {
        // Splitting on single spaces pairs w[i] with values[i]. For example, "任务名称 模号" with
        // taskName and productNo asserts that taskName's label reads 任务名称. There must be at least
        // as many words as ids, or w[i] goes out of bounds.
        String[] w = words.split(" ");
        for (int i = 0; i < values.length; i++) assertEquals(w[i], labelBeside(detail.findViewById(values[i])));
    }

    @Test
    public void aReportedTaskIsOpenedEditedAndSaved() {
        MyWorkReportActivity report = report();
        // The header shows reported hours over the week's total. It is 6.5/40.0 here, and after
        // the temporary task's 2.5 hours it becomes 9.0/40.0 (6.5 + 2.5).
        assertEquals("6.5/40.0", text(report.getWindow().getDecorView(), R.id.myWork_timeValue));
        ListView lv = tuesday(report);
        assertEquals(2, count(lv));
        tap(rowWith(lv, "前模仁 CNC精加工"));
        MyWorkReportDetailsActivity detail = next(report);
        waitUntil(() -> "按图加工".equals(text(detail.getWindow().getDecorView(), R.id.wmw_show_processContent)));
        assertEquals("M-1001", text(detail.getWindow().getDecorView(), R.id.wmw_show_productNo));
        labelled(detail, "任务名称 模号 零件号 加工对象 工件号 批次 工单 数量 人员 机台 时间 工时 工段 工序 加工内容", R.id.wmw_show_taskName, R.id.wmw_show_productNo,
                R.id.wmw_show_partNo, R.id.wmw_show_object, R.id.wmw_show_workPieceNo, R.id.wmw_show_batch, R.id.wmw_show_workOrderNo, R.id.wmw_show_num,
                R.id.wmw_show_personnel, R.id.wmw_show_machine, R.id.wmw_show_time, R.id.wmw_show_workHours, R.id.wmw_show_workSection,
                R.id.wmw_show_workProcess, R.id.wmw_show_processContent);

        // The same right-hand icon first switches the detail into edit mode; pressed again at the
        // save step, it submits the edit.
        detail.findViewById(R.id.icon_iv_right2).performClick();
        labelled(detail, "文件夹 模号 零件号 加工对象 数量 工件号 批次 工单 工段 工序 人员 机台 工时 开始时间 结束时间 加工内容", R.id.wmw_edit_Folder,
                R.id.wmw_edit_productNo, R.id.wmw_edit_PartNo, R.id.wmw_edit_Object, R.id.wmw_edit_num, R.id.wmw_edit_WorkPieceNo, R.id.wmw_edit_Batch,
                R.id.wmw_edit_WorkorderNo, R.id.wmw_edit_WorkSection, R.id.wmw_edit_WorkProcess, R.id.wmw_edit_personnel, R.id.wmw_edit_machine,
                R.id.wmw_edit_workHours, R.id.wmw_edit_StartTime, R.id.wmw_edit_EndTime, R.id.wmw_edit_ProcessContent);
        // 上传照片: the add cell shows its picture and no check box
        View addCell = ((androidx.recyclerview.widget.RecyclerView) detail.findViewById(R.id.wmw_Edit_attachmentRV)).getChildAt(0);
        assertEquals(View.VISIBLE, addCell.findViewById(R.id.item_MWF_img).getVisibility());
        assertEquals(View.GONE, addCell.findViewById(R.id.item_MWF_workPiece).getVisibility());
        ((EditText) detail.findViewById(R.id.wmw_edit_ProcessContent)).setText("按图加工，留余量0.05");
        // The edit request carries the task's and the mold's ids along with the changed notes.
        Map<String, Object> sent = sent("costWorkLog/v1/editOffLineTask", () -> detail.findViewById(R.id.icon_iv_right2).performClick());
        assertEquals("6201", sent.get("taskId"));
        assertEquals("1001", sent.get("moldId"));
        assertEquals("按图加工，留余量0.05", sent.get("schNotes"));
        waitUntil(() -> toasted("提交成功"));
    }

    @Test
    public void aTaskEditNeedsItsScheduleNotes() {
        MyWorkReportActivity report = report();
        tap(rowWith(tuesday(report), "前模仁 CNC精加工"));
        MyWorkReportDetailsActivity detail = next(report);
        waitUntil(() -> "按图加工".equals(text(detail.getWindow().getDecorView(), R.id.wmw_show_processContent)));
        detail.findViewById(R.id.icon_iv_right2).performClick();
        ((EditText) detail.findViewById(R.id.wmw_edit_ProcessContent)).setText("");
        // The params recorded before pressing save are kept. assertSame afterwards proves no new
        // editOffLineTask request replaced them, because the empty notes were refused on the
        // screen with a toast.
        Map<String, Object> before = server.lastParams("costWorkLog/v1/editOffLineTask");
        detail.findViewById(R.id.icon_iv_right2).performClick();
        waitUntil(() -> toasted("排程备注不能为空"));
        assertSame(before, server.lastParams("costWorkLog/v1/editOffLineTask"));
    }

    @Test
    public void aTaskEditPicksItsSubjectAndStartsThePartChainAgain() {
        MyWorkReportActivity report = report();
        tap(rowWith(tuesday(report), "前模仁 CNC精加工"));
        MyWorkReportDetailsActivity detail = next(report);
        waitUntil(() -> "按图加工".equals(text(detail.getWindow().getDecorView(), R.id.wmw_show_processContent)));
        detail.findViewById(R.id.icon_iv_right2).performClick();
        detail.findViewById(R.id.wmw_edit_Folder).performClick();
        // Picking a folder clears the mold number, as the empty productNo checked next shows, so
        // the part fields must be chosen again.
        pickSide(detail, "2024项目");
        assertEquals("2024项目", text(detail.getWindow().getDecorView(), R.id.wmw_edit_Folder));
        assertEquals("", text(detail.getWindow().getDecorView(), R.id.wmw_edit_productNo));
    }

    /** Waits until the side drawer has slid open or shut (its slide runs as the screen draws frames). */
    private static void drawerShown(android.app.Activity screen, boolean open) {
        DrawerLayout drawer = screen.findViewById(R.id.sideMenu_drawer);
        // computeScroll advances the drawer's scroller on each tick. "Shut" waits until the drawer
        // is not visible at all, since a drawer only partly slid shut still counts as visible.
        waitAndTick(() -> {
            drawer.computeScroll();
            return open ? drawer.isDrawerOpen(Gravity.END) : !drawer.isDrawerVisible(Gravity.END);
        });
    }

    @Test
    public void aTaskEditOpensTheFolderListAgainAfterAnotherField() {
        MyWorkReportActivity report = report();
        tap(rowWith(tuesday(report), "前模仁 CNC精加工"));
        MyWorkReportDetailsActivity detail = next(report);
        waitUntil(() -> "按图加工".equals(text(detail.getWindow().getDecorView(), R.id.wmw_show_processContent)));
        waitUntil(() -> count((ListView) detail.findViewById(R.id.side_list)) > 0);     // the folder list it preloads
        detail.findViewById(R.id.icon_iv_right2).performClick();
        detail.findViewById(R.id.wmw_edit_WorkSection).performClick();
        pickSide(detail, "EDM工段");
        // Waiting for the drawer to close fully after the section pick, and then to open on the
        // folder tap, makes pickSide search the folder list rather than the section list still on
        // screen.
        drawerShown(detail, false);
        detail.findViewById(R.id.wmw_edit_Folder).performClick();
        drawerShown(detail, true);
        pickSide(detail, "2024项目");
        assertEquals("2024项目", text(detail.getWindow().getDecorView(), R.id.wmw_edit_Folder));
    }

    /** Sets the latest date picker to the given day and time, and confirms it. */
    private static void pickTime(int y, int mo, int d, int h, int mi) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The NumberPickers are taken in view order as year, month, day, hour and minute, and the
        // month is given as shown, for example 3 for March.
        List<NumberPicker> wheels = find(dialog.getWindow().getDecorView(), NumberPicker.class);
        int[] v = {y, mo, d, h, mi};
        for (int i = 0; i < v.length; i++) wheels.get(i).setValue(v[i]);
        // The third TextView of the dialog is pressed as the confirm button. pickTime(2024, 3, 6,
        // 8, 0) leads to realStartTime "2024-03-06 08:00" in the request.
        find(dialog.getWindow().getDecorView(), TextView.class).get(2).performClick();
    }

    @Test
    public void aTemporaryTaskIsAddedToTheDay() {
        MyWorkReportActivity report = report();
        report.findViewById(R.id.icon_iv_right).performClick();
        // The right icon opens a dialog whose sideUp_one entry starts the temporary-task screen;
        // the timesheet test uses sideUp_three instead.
        ShadowDialog.getLatestDialog().findViewById(R.id.sideUp_one).performClick();
        TemporaryTaskActivity temp = next(report);

        waitUntil(() -> count((ListView) temp.findViewById(R.id.side_list)) > 0);
        temp.findViewById(R.id.wmwT_edit_WorkSection).performClick();
        pickSide(temp, "CNC工段");
        // Tapping the process field makes a process-list request; sent(...) covers that request,
        // so the list can be loaded before 保养 is picked.
        sent("commQueryList/v1/getCommProcessAndParentIdToNull", () -> temp.findViewById(R.id.wmwT_edit_WorkProcess).performClick());
        pickSide(temp, "保养");
        temp.findViewById(R.id.wmwT_edit_StartTime).performClick();
        pickTime(2024, 3, 6, 8, 0);
        temp.findViewById(R.id.wmwT_edit_EndTime).performClick();
        pickTime(2024, 3, 6, 10, 30);
        ((EditText) temp.findViewById(R.id.wmwT_edit_WorkHours)).setText("2.5");
        ((EditText) temp.findViewById(R.id.wmwT_edit_ProcessContent)).setText("换刀具库");

        Map<String, Object> sent = sent("cost/v1/addTaskDetail", () -> temp.findViewById(R.id.icon_iv_right2).performClick());
        // The picked section and process go out as the strings "31" and "41", and periodId as
        // "2403". The timesheet submit sends the same period as a number.
        assertEquals("31", sent.get("sectionId"));
        assertEquals("41", sent.get("processId"));
        assertEquals("2024-03-06 08:00", sent.get("realStartTime"));
        assertEquals("2403", sent.get("periodId"));
        // the week's hours add the reported ones; Wednesday lists the task, whose detail shows what was entered
        waitUntil(() -> "9.0/40.0".equals(text(report.getWindow().getDecorView(), R.id.myWork_timeValue)));
        // Index 2 is the week's third day, Wednesday 2024-03-06, the date picked for the task.
        View row = rowWith(day(report, 2, "换刀具库"), "换刀具库");
        // The row shows the task's reported hours in parentheses.
        assertTrue(allText(row).contains("(2.5)"));
        tap(row);
        TemporaryTaskActivity shown = next(report);
        // Tapping the new row opens a TemporaryTaskActivity again. Its text must list section,
        // process, hours, the start~end range and the content, in that order.
        waitUntil(() -> allText(shown.getWindow().getDecorView()).contains("|CNC工段|保养|2.5|2024-03-06 08:00~2024-03-06 10:30|换刀具库|"));
    }

    @Test
    public void aTemporaryTasksSectionCanBeChangedAfterItsProcess() {
        MyWorkReportActivity report = report();
        report.findViewById(R.id.icon_iv_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sideUp_one).performClick();
        TemporaryTaskActivity temp = next(report);
        waitUntil(() -> count((ListView) temp.findViewById(R.id.side_list)) > 0);
        temp.findViewById(R.id.wmwT_edit_WorkSection).performClick();
        pickSide(temp, "CNC工段");
        sent("commQueryList/v1/getCommProcessAndParentIdToNull", () -> temp.findViewById(R.id.wmwT_edit_WorkProcess).performClick());
        pickSide(temp, "保养");
        // As in the folder test, the drawer must finish closing and then reopen, so that EDM工段 is
        // picked from the section list.
        drawerShown(temp, false);
        temp.findViewById(R.id.wmwT_edit_WorkSection).performClick();
        drawerShown(temp, true);
        pickSide(temp, "EDM工段");
        assertEquals("EDM工段", text(temp.getWindow().getDecorView(), R.id.wmwT_edit_WorkSection));
    }

    /** A temporary task's section remark changed in its edit is sent, and its details show it. */
    @Test
    public void aTemporaryTasksEditedSectionRemarkIsSaved() {
        MyWorkReportActivity report = report();
        // 设备保养 is Tuesday's temporary task, so tapping its row opens TemporaryTaskActivity rather
        // than the details screen.
        tap(rowWith(tuesday(report), "设备保养"));
        TemporaryTaskActivity temp = next(report);
        waitUntil(() -> "月度保养".equals(text(temp.getWindow().getDecorView(), R.id.wmwT_show_processContent)));
        temp.findViewById(R.id.icon_iv_right2).performClick();
        temp.findViewById(R.id.wmwT_edit_StartTime).performClick();
        pickTime(2024, 3, 5, 13, 0);
        temp.findViewById(R.id.wmwT_edit_EndTime).performClick();
        pickTime(2024, 3, 5, 15, 30);
        ((EditText) temp.findViewById(R.id.wmwT_edit_SectionRemark)).setText("换冷却液");
        // Saving an edited temporary task goes through submitTempTask, while adding a new one goes
        // through addTaskDetail.
        Map<String, Object> sent = sent("cost/v1/submitTempTask", () -> temp.findViewById(R.id.icon_iv_right2).performClick());
        assertEquals("换冷却液", sent.get("sectionRemark"));
        waitUntil(() -> "换冷却液".equals(text(temp.getWindow().getDecorView(), R.id.wmwT_show_sectionRemark)));
    }

    private static void pickSide(android.app.Activity temp, String name) {
        ListView side = temp.findViewById(R.id.side_list);
        // Waits until the drawer list shows the name, then taps that row and presses side_affirm,
        // which applies the pick to the field.
        waitUntil(() -> allText(side).contains(name) || rows(side).stream().anyMatch(r -> allText(r).contains(name)));
        tap(rowWith(side, name));
        temp.findViewById(R.id.side_affirm).performClick();
    }

    @Test
    public void theTimesheetIsSubmittedAndThenTheWeekIsClosedToChanges() {
        MyWorkReportActivity report = report();
        report.findViewById(R.id.icon_iv_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sideUp_three).performClick();
        TimesheetActivity sheet = next(report);
        // The sheet shows the same 6.5 submitted hours as the report header.
        assertEquals("6.5", text(sheet.getWindow().getDecorView(), R.id.WMWTS_SubmittedWorkHours));
        Map<String, Object> before = server.lastParams("cost/v1/submitPeriod");
        sheet.findViewById(R.id.title_right).performClick();
        // An empty remark is refused with a toast, and assertSame proves no submitPeriod request
        // was made.
        waitUntil(() -> toasted("备注不能为空"));
        assertSame(before, server.lastParams("cost/v1/submitPeriod"));

        ((EditText) sheet.findViewById(R.id.WMWTS_Remark)).setText("本周工时");
        Map<String, Object> sent = sent("cost/v1/submitPeriod", () -> sheet.findViewById(R.id.title_right).performClick());
        // Ids are read through Number, so an Integer, Long or Double value all compare equal to
        // 7001 and 2403.
        assertEquals(7001, ((Number) sent.get("approvalId")).intValue());
        assertEquals(2403, ((Number) sent.get("periodId")).intValue());
        waitUntil(() -> "待审核".equals(text(report.getWindow().getDecorView(), R.id.myWork_hint)));
        report.findViewById(R.id.icon_iv_right).performClick();
        // Once the hint reads 待审核, the right icon answers with a toast instead of opening its
        // menu.
        waitUntil(() -> toasted("当前状态不允许修改"));
    }

    @Test
    public void aPassedReviewReadsPassed() {
        // Overrides the @Before status with 100 on every record before the report is opened.
        server.records("costSubmitDetails").forEach(r -> r.put("reviewStatus", 100));
        MyWorkReportActivity report = openFromWorkTab(signedIn(), 5002);
        waitUntil(() -> "审核通过".equals(text(report.getWindow().getDecorView(), R.id.myWork_hint)));
    }

    /** A day's tasks are still listed after the screen is rebuilt, as after a rotation. */
    @Test
    public void aDayKeepsItsTasksWhenTheScreenIsRebuilt() {
        // A fresh controller is built with the report's intent so that recreate() can be called on
        // it. After recreate, get() returns the rebuilt activity, and tuesday waits for its list
        // to load again.
        org.robolectric.android.controller.ActivityController<MyWorkReportActivity> shown =
                org.robolectric.Robolectric.buildActivity(MyWorkReportActivity.class, report().getIntent()).setup();
        tuesday(shown.get());
        shown.recreate();
        assertEquals(2, count(tuesday(shown.get())));
    }
}
