/*
 * Drives the make-work screen under Robolectric against a fake server. Each test signs in, opens
 * the screen from the work tab and acts through real view clicks. It then reads back what the fake
 * server recorded or what the reloaded list shows. Starting and finishing a task act on ticked
 * rows, so both go through the batch bar first. The offline-task tests fill the form field by
 * field with side-panel and list pickers before submitting. Each test counts a server collection
 * before acting and passes that count to added(...) to fetch the record the action produced, so
 * seeded records do not get in the way.
 */
package com.renvibex.moldyun.main.tooling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.renvibex.moldyun.main.act.Screens.allText;
import static com.renvibex.moldyun.main.act.Screens.tap;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.MainActivity;
import com.renvibex.moldyun.main.cmmp.Screens;
import com.renvibex.moldyun.main.cost.WorkReportJobsTest;
import com.renvibex.moldyun.main.cost.ui.MyWorkReportActivity;
import com.renvibex.moldyun.main.cost.ui.MyWorkReportDetailsActivity;
import com.renvibex.moldyun.main.tooling.ui.make.MWOfflineTaskActivity2;
import com.renvibex.moldyun.main.tooling.ui.make.MakeWorkActivity2;
import com.renvibex.moldyun.main.tooling.ui.make.MakeWorkFinishActivity;
import com.renvibex.moldyun.view.customview.TextViewItem;

import org.junit.Test;

import java.util.Map;

/** Work reporting: start, finish and offline tasks. */
public class MakeWorkTest extends ToolingTestBase {

    /**
     * Signs in and opens the make-work screen through work-tab entry 3004. The test that later
     * needs the main activity does these two steps itself instead of calling this.
     */
    private MakeWorkActivity2 makeWork() {
        MainActivity main = signedIn();
        return openFromWorkTab(main, 3004);
    }

    /**
     * The list is looked up again on every call rather than kept in a field, so the lambdas given
     * to waitUntil always read the view the screen holds at that moment.
     */
    private static RecyclerView list(MakeWorkActivity2 screen) {
        return screen.findViewById(R.id.baseContraction_xrv);
    }

    /** Opens the batch bar and ticks a row. */
    private static void select(MakeWorkActivity2 screen, int position) {
        // Waits for the three seeded rows first, because row(...) on a list that has not loaded
        // yet has nothing at the requested position. The batch bar is opened before the row click,
        // so that click ticks the row.
        waitUntil(() -> count(list(screen)) == 3);
        screen.findViewById(R.id.mf_makeWork_tag_batchOp).performClick();
        row(list(screen), position).findViewById(R.id.item_makeWork_root).performClick();
    }

    /** The finish screen's task row, laid out afresh. */
    private static View taskRow(ListView tasks) {
        // Robolectric does not lay out ListView children on its own. populateItems builds them
        // from the adapter, so getChildAt(0) reflects the list's current data. The waits below
        // call this helper each time for that reason instead of keeping an old child view.
        shadowOf(tasks).populateItems();
        return tasks.getChildAt(0);
    }

    @Test
    public void aSelectedTaskIsStarted() {
        MakeWorkActivity2 screen = makeWork();
        // The size taken here is what added(...) uses to find the single operation caused by the
        // start click.
        int before = server.records("mfWorkOperations").size();
        select(screen, 0);
        screen.findViewById(R.id.makeWork_startWork).performClick();
        Map<String, Object> op = added("mfWorkOperations", before);
        // Row 0 is task 8001. The start button sends operationType 0, against 3 for finishing in
        // the next test, and the user id sent is "1".
        assertEquals("8001", op.get("taskIds"));
        assertEquals(0, ((Number) op.get("operationType")).intValue());
        assertEquals("1", op.get("userId"));
        // The row text changes only after the list reloads, so the status is polled instead of
        // asserted at once.
        waitUntil(() -> shows(row(list(screen), 0), "进行中"));
    }

    @Test
    public void aTaskIsFinishedWithItsWorkpieces() {
        MakeWorkActivity2 screen = makeWork();
        int before = server.records("mfWorkOperations").size();
        select(screen, 1);
        screen.findViewById(R.id.makeWork_complete).performClick();
        // next(screen) returns the activity that the complete click started.
        MakeWorkFinishActivity finish = next(screen);
        ListView tasks = finish.findViewById(R.id.MWF_listView);
        // the planned and actual times of the picked workpieces: none, then both
        waitUntil(() -> rows(tasks) == 1 && shows(finish.findViewById(R.id.MWF_planTime), "0m"));
        // Ticking the workpiece box fills the planned and actual times shown next. Worked example:
        // 1h30m planned minus 1h15m actual gives the 15m difference checked below.
        finish.findViewById(R.id.MWF_workPieceCk).performClick();
        waitUntil(() -> shows(finish, "1h30m") && shows(finish, "1h15m")
                && "15m".contentEquals(((TextView) finish.findViewById(R.id.MWF_discrepancyTime)).getText()));   // 15m under the plan: no overrun mark
        // the confirmed hours are saved and come back with the task
        waitUntil(() -> taskRow(tasks).findViewById(R.id.item_MWF_openEditWorkHours).getVisibility() == View.VISIBLE);
        ((EditText) tasks.getChildAt(0).findViewById(R.id.item_MWF_ConfirmHours)).setText("1.2");
        // The confirmed hours are submitted on their own, before the form. The following wait
        // rebuilds the row from the adapter, so the 1.2 it reads comes from the list's data after
        // the save.
        tasks.getChildAt(0).findViewById(R.id.item_MWF_ConfirmHours_Submit).performClick();
        waitUntil(() -> "1.2".contentEquals(((EditText) taskRow(tasks).findViewById(R.id.item_MWF_ConfirmHours)).getText()));
        ((EditText) finish.findViewById(R.id.MWF_remark)).setText("按图加工完成");
        finish.findViewById(R.id.MWF_submit).performClick();
        Map<String, Object> op = added("mfWorkOperations", before);
        // operationType 3 marks the finish, and workLog carries the remark typed into MWF_remark.
        assertEquals(3, ((Number) op.get("operationType")).intValue());
        assertEquals("按图加工完成", op.get("workLog"));
        // The regex accepts both orders of the two workpiece ids, since the test does not fix the
        // order in which they are joined.
        assertTrue(String.valueOf(op.get("schtaskWorkPieceIds")).matches("9801,9802|9802,9801"));
        // The list row is only checked once the finish screen is closing.
        waitUntil(finish::isFinishing);
        // the reloaded list shows the task finished
        waitUntil(() -> shows(row(list(screen), 1), "已完成"));
    }

    @Test
    public void anOfflineTaskIsCreatedFromTheForm() {
        // The main activity is kept here, unlike in makeWork(), because the same work tab is used
        // afterwards to open 我的报工.
        MainActivity main = signedIn();
        MakeWorkActivity2 screen = openFromWorkTab(main, 3004);
        MWOfflineTaskActivity2 form = offlineForm(screen);
        // Each side-panel field takes the same three steps: tap the item, pick the entry by its
        // shown text, then confirm the panel.
        tapItem(form.findViewById(R.id.MWO_moldNoPart));
        pickSide(form, "M-001");
        confirmSide(form);
        ((TextViewItem) form.findViewById(R.id.MWO_Num)).getValueEd().setText("2");
        tapItem(form.findViewById(R.id.MWO_WorkorderNo));
        pickSide(form, "WO-2024-001");
        confirmSide(form);
        tapItem(form.findViewById(R.id.MWO_WorkSection));
        pickSide(form, "数控车间");
        confirmSide(form);
        tapItem(form.findViewById(R.id.MWO_WorkProcess));
        // The process list is a plain picker chosen by position. It depends on the section picked
        // just above (see theProcessPickerFollowsANewSection), so the section has to be set first.
        pick(1);
        ((TextViewItem) form.findViewById(R.id.MWO_WorkHour)).getValueEd().setText("3");
        tapItem(form.findViewById(R.id.MWO_PlanStartTime));
        // The plan runs from 8:00 to 11:00 on the same day, a span of three hours, the same figure
        // as the "3" typed as the work hour.
        Screens.pick(2024, 3, 6, 8, 0);
        tapItem(form.findViewById(R.id.MWO_PlanEndTime));
        Screens.pick(2024, 3, 6, 11, 0);
        ((EditText) form.findViewById(R.id.MWO_ProcessContent)).setText("补做型芯倒角");
        int before = server.records("costWorkTasks").size();
        form.findViewById(R.id.MWOffline_submit).performClick();
        // The asserted ids are those the fake server holds for mold M-001, work order WO-2024-001
        // and section 数控车间. schNotes carries the process content text.
        Map<String, Object> task = added("costWorkTasks", before);
        assertEquals("5", task.get("moldId"));
        assertEquals("71", task.get("workOrderId"));
        assertEquals("1", task.get("sectionId"));
        assertEquals("补做型芯倒角", task.get("schNotes"));
        // it is the worker's reported work: 我的报工 lists it on its day (Wednesday of the seeded week), and its detail opens
        waitUntil(form::isFinishing);
        // Work-tab entry 5002 on the same main activity opens the report screen where the new task
        // should be listed.
        MyWorkReportActivity report = openFromWorkTab(main, 5002);
        ListView wednesday = WorkReportJobsTest.day(report, 2, "补做型芯倒角");
        View row = com.renvibex.moldyun.main.act.Screens.rows(wednesday).stream().filter(r -> allText(r).contains("补做型芯倒角")).findFirst().orElseThrow();
        // The row must name the mold and process and show "(3)", the hours from the form rather
        // than the quantity of 2. The failure message is the row's full text.
        assertTrue(allText(row), allText(row).contains("M-001 CNC精加工") && allText(row).contains("(3)"));
        tap(row);
        MyWorkReportDetailsActivity detail = next(report);
        waitUntil(() -> shows(detail, "补做型芯倒角") && shows(detail, "M-001"));
        assertEquals("2", ((TextView) detail.findViewById(R.id.wmw_show_num)).getText().toString());     // the 2 and the 3 tell which is which
        // Checking the label beside each value catches a layout that shows both numbers under
        // swapped captions.
        assertEquals("数量", labelBeside(detail.findViewById(R.id.wmw_show_num)));
        assertEquals("工时", labelBeside(detail.findViewById(R.id.wmw_show_workHours)));
    }

    @Test
    public void theProcessPickerFollowsANewSection() {
        // Picks one section and a process, switches to another section, then checks which section
        // the process picker's next query asks for.
        MWOfflineTaskActivity2 form = offlineForm(makeWork());
        tapItem(form.findViewById(R.id.MWO_WorkSection));
        pickSide(form, "数控车间");
        confirmSide(form);
        tapItem(form.findViewById(R.id.MWO_WorkProcess));
        pick(0);
        // The first process must show before the section changes, so the query checked at the end
        // can only come from the second opening of the picker.
        waitUntil(() -> shows(form.findViewById(R.id.MWO_WorkProcess), "CNC粗加工"));
        tapItem(form.findViewById(R.id.MWO_WorkSection));
        pickSide(form, "CNC工段");
        confirmSide(form);
        // the picker asks for the processes of the section now chosen, not the first one's
        tapItem(form.findViewById(R.id.MWO_WorkProcess));
        String path = "commQueryList/v1/getCommProcessAndParentIdToNull";
        // "31" is the id the fake server gives CNC工段. If the picker reused the first section's id,
        // this wait would never be met.
        waitUntil(() -> "31".equals(String.valueOf(server.lastParams(path).get("sectionId"))));
    }
}
