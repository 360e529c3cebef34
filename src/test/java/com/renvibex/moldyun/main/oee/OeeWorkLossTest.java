/*
 * Exercises the lost-work-time screens. The tests bind a machine and report a stop period with a
 * reason, then split a period with a break whose length the tenant's minimum bounds. They also
 * follow the lost-time Pareto into one reason's history. openWorkLoss first waits for the tenant
 * setting MinTimeForLossOfWorkTime to load on the OEE home, because the break limits depend on it,
 * and binds 1号注塑机 on the screen that opens before the job. period finds one of today's periods by
 * its start time. Each test compares the server's last received parameters with what the screens
 * show after the reply.
 */
package com.renvibex.moldyun.main.oee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.MainActivity;
import com.renvibex.moldyun.main.common.data.ModuleValueByCode;
import com.renvibex.moldyun.main.common.ui.MachineBindActivity;
import com.renvibex.moldyun.main.common.ui.MachineBindMultipleActivity;
import com.renvibex.moldyun.main.oee.ui.OEEHomeNActivity;
import com.renvibex.moldyun.main.oee.ui.WorkTimeLossActivity;
import com.renvibex.moldyun.main.oee.ui.WorkTimeLosseHistoryActivity;
import com.renvibex.moldyun.main.oee.ui.WorkTimeLosseReportActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Reporting lost work time of a machine; the lost-time Pareto and its history. */
public class OeeWorkLossTest extends OeeTestSupport {
    /**
     * ISO form yyyy-MM-dd from the device clock, matching the date text of the day rows and of the
     * range label.
     */
    private static final String TODAY = java.time.LocalDate.now().toString();

    /** The OEE home loads the tenant's lost-time settings; the job opens from its grid. */
    private static WorkTimeLossActivity openWorkLoss() {
        OEEHomeNActivity home = openFromHome(signedIn(), 1001);
        // The value 5 is the tenant's minimum. It appears later as the ":5" in the refusal toast
        // for a break that is too short.
        waitUntil(() -> "5".equals(ModuleValueByCode.getInstance(home).getModuleValue("MinTimeForLossOfWorkTime")));
        // Entry 2008 is opened from the home screen's own grid.
        WorkTimeLossActivity loss = openFrom(home, home, 2008);
        // no machine bound yet: the binding screen opens first
        MachineBindActivity bind = next(loss);
        RecyclerView sections = bind.findViewById(R.id.mf_machineBind_machineRlv);
        RecyclerView machines = rowWith(sections, "注塑车间").findViewById(R.id.item_mf_machineBind_machine);
        rowWith(machines, "1号注塑机").findViewById(R.id.item_machineBind_machine).performClick();
        // Returning the binding result to the loss screen makes its queries carry machine id 101.
        returnResult(loss, bind);
        return loss;
    }

    /**
     * Scans the periods nested in today's day row, joins each period's texts and returns the
     * clickable root of the first one containing start. Matching uses contains, so start may also
     * match an end time shown in the text. If no period matches, an AssertionError names the
     * missing start.
     */
    private static View period(WorkTimeLossActivity loss, String start) {
        RecyclerView days = loss.findViewById(R.id.baseContraction_xrv);
        RecyclerView periods = rowWith(days, TODAY).findViewById(R.id.item_wtl_mRlv);
        for (int i = 0; i < periods.getAdapter().getItemCount(); i++) {
            View r = row(periods, i);
            if (String.join(" ", texts(r)).contains(start)) return r.findViewById(R.id.item_wtl_Root);
        }
        throw new AssertionError("no period " + start);
    }

    @Test
    public void aStopPeriodOfTheBoundMachineIsReportedWithAStopReason() {
        WorkTimeLossActivity loss = openWorkLoss();
        View p = period(loss, "13:00");
        // 101 is the bound 1号注塑机, sent as the only machine id.
        assertEquals("101", str(server.lastParams("stopReason/v1/workTimeLoseGroupByDate").get("machineIds")));
        // today's two stops of the last seven days that the screen asks for (not the one of ten days ago)
        waitUntil(() -> (string(R.string.TotalDowntimeMark) + "3.0h").equals(text(loss, R.id.tag_scada_timeLosseReport_stopTime)));
        assertEquals(string(R.string.common_timeMark) + TODAY + "~" + TODAY, text(loss, R.id.tag_scada_timeLosseReport_gapTime));

        p.performClick();
        // sideUp_one is the report choice, and the reason is then picked from a side list.
        dialogView().findViewById(R.id.sideUp_one).performClick();        // report
        pickSide(loss, "换模");
        toastShows(string(R.string.ReportSucc));
        Map<String, Object> sent = server.lastParams("statusHis/v1/old/quickModifyWorkTimeLose");
        // The parameter is keyed by the period's id 402, and its value ends with the reason id 5
        // picked for 换模.
        assertTrue(str(sent.get("402")).endsWith(",5"));
        RecyclerView days = loss.findViewById(R.id.baseContraction_xrv);       // reported: no longer to report
        waitUntil(() -> !String.join(" ", texts(rowWith(days, TODAY))).contains("13:00"));
        // The total falls from 3.0h to 2.0h, so the reported 13:00 period was one hour long.
        waitUntil(() -> (string(R.string.TotalDowntimeMark) + "2.0h").equals(text(loss, R.id.tag_scada_timeLosseReport_stopTime)));

        loss.findViewById(R.id.icon_iv_right2).performClick();             // history of the machine
        WorkTimeLosseHistoryActivity history = next(loss);
        // the machine card is the list's header: lay the list out again until the reply has filled it
        waitUntil(() -> row(history.findViewById(R.id.baseContraction_xrv), 0) != null
                && history.findViewById(R.id.oee_wtlh_gap_machineName) != null
                && "1号注塑机".equals(text(history, R.id.oee_wtlh_gap_machineName)));
        assertEquals("2h", text(history, R.id.oee_wtlh_gap_stopTime));              // yesterday's reported hour and this one
        LineChart perDay = history.findViewById(R.id.oee_wtlh_gap_LineChart);
        // The daily line has seven points. The last two, yesterday and today, each hold one
        // reported hour.
        waitUntil(() -> entries(perDay, 0).size() == 7 && entries(perDay, 0).get(6).getY() == 1f && entries(perDay, 0).get(5).getY() == 1f);
        String reported = String.join(" ", texts(rowWith(history.findViewById(R.id.baseContraction_xrv), TODAY)));
        // The joined text is the assertion message, so a failure prints what the history row
        // showed. The 08:00 period was not reported, so it must be absent.
        assertTrue(reported, reported.contains("13:00~14:00") && reported.contains("换模") && !reported.contains("08:00"));
    }

    @Test
    public void aBreakShorterThanTheTenantsMinimumIsRefusedAndAValidOneSplitsThePeriod() {
        WorkTimeLossActivity loss = openWorkLoss();
        // The 08:00 period is status history 401, a 120-minute stop.
        period(loss, "08:00").performClick();
        dialogView().findViewById(R.id.sideUp_two).performClick();        // break
        View dialog = dialogView();
        // the dialog spans the screen, so its confirm button is laid out at a finger's height
        waitUntil(() -> dialog.findViewById(R.id.dialog_workTimeBreak_confirm).getHeight() >= 40 * dialog.getResources().getDisplayMetrics().density);
        EditText breakTime = dialog.findViewById(R.id.dialog_workTimeBreak_breakTime);
        assertEquals("停机总时长：", labelBeside(dialog.findViewById(R.id.dialog_workTimeBreak_stopTime)));
        assertEquals("休息时间：", labelBeside(breakTime));
        assertEquals("运行时长：", labelBeside(dialog.findViewById(R.id.dialog_workTimeBreak_breakTime2)));
        // A break of 2 minutes is below the tenant minimum of 5 and is refused.
        breakTime.setText("2");
        dialog.findViewById(R.id.dialog_workTimeBreak_confirm).performClick();
        toastShows(string(R.string.hint_breakWorkTimeNotLessThan) + ":5");
        breakTime.setText("118");                                        // 120 min stop − 5 min left running at least
        dialog.findViewById(R.id.dialog_workTimeBreak_confirm).performClick();
        toastShows(string(R.string.hint_breakWorkTimeNotGreaterThan) + ":115");
        breakTime.setText("60");
        // With a 120-minute stop and a 60-minute break, the run-time field shows 120 − 60 = 60.
        assertEquals("60", text(dialog, R.id.dialog_workTimeBreak_breakTime2));
        dialog.findViewById(R.id.dialog_workTimeBreak_confirm).performClick();
        toastShows(string(R.string.break_succ));
        Map<String, Object> sent = server.lastParams("statusHis/v1/updateConversionRunTabByStatusHisId");
        assertEquals("401", str(sent.get("statusHisId")));
        assertEquals("60", str(sent.get("firstTime")));
        // After the split, the period's parent row shows the status-8 text followed by 转运行.
        waitUntil(() -> texts((View) period(loss, "08:00").getParent()).contains(string(R.string.oeeWorkTimeLoseMachineStatus8) + "转运行"));
    }

    @Test
    public void theParetoFollowsTheChosenMachinesAndABarOpensThatReasonsHistory() {
        // Entry 2009 opens the Pareto. Its first data set holds one entry per stop reason, three
        // for the default machines.
        WorkTimeLosseReportActivity report = openFromWorkTab(signedIn(), 2009);
        CombinedChart pareto = report.findViewById(R.id.oee_wtlr_CombinedChart);
        waitUntil(() -> entries(pareto, 0).size() == 3);

        report.findViewById(R.id.baseContraction_lable1).performClick();   // machines
        MachineBindMultipleActivity bind = next(report);
        // One click on the first machine row changes the choice so the Pareto is asked for
        // machines 101 and 103, and two reasons remain.
        row(bind.findViewById(R.id.machineBind_machineRlv), 0).findViewById(R.id.item_machineBind_root).performClick();
        bind.findViewById(R.id.baseHL_opR).performClick();
        returnResult(report, bind);
        waitUntil(() -> entries(pareto, 0).size() == 2);
        assertEquals("101,103", str(server.lastParams("stopReason/v1/selectLossTimePareto").get("machineIds")));

        tapChart(pareto, e -> e.getX() == 0);                              // 换模
        WorkTimeLosseHistoryActivity history = next(report);
        // The history query carries both the tapped reason's id and the same machine ids as the
        // Pareto.
        Map<String, Object> sent = sent("statusHis/v2/history/work/hours");
        assertEquals("5", str(sent.get("stopReasonId")));
        assertEquals("101,103", str(sent.get("machineIds")));
        // Asking for row 0 lets the history list fill before the bar chart is read.
        row(history.findViewById(R.id.baseContraction_xrv), 0);
        BarChart machines = history.findViewById(R.id.oee_wtlh_barChart);
        waitUntil(() -> entries(machines, 0).size() == 2);
        assertEquals(0.5f, entries(machines, 0).get(1).getY(), 0.01f);           // 3号注塑机's half hour of 换模
        waitUntil(() -> "换模".equals(text(history, R.id.oee_wtlh_lineChartLable1))); // the reason's line beside all reasons'
        assertEquals("换模", text(history, R.id.baseContraction_lable4_Tv));
    }

    @Test
    public void aRangePickedAfterAPresetIsTheOneTheParetoAsksFor() {
        WorkTimeLosseReportActivity report = openFromWorkTab(signedIn(), 2009);
        CombinedChart pareto = report.findViewById(R.id.oee_wtlr_CombinedChart);
        waitUntil(() -> entries(pareto, 0).size() == 3);
        report.findViewById(R.id.oee_wtlr_NearlyAMonth).performClick();        // preset: the last month
        String weekAgo = java.time.LocalDate.now().minusDays(6).toString();
        // A seven-day range starts six days back. Waiting until startTime differs from that shows
        // the month preset took effect before a custom range is picked.
        waitUntil(() -> !weekAgo.equals(str(server.lastParams("stopReason/v1/selectLossTimePareto").get("startTime"))));

        report.findViewById(R.id.baseContraction_lable2).performClick();        // then a range of one's own
        View picker = dialogView();
        // The pickers are collected in layout order, so the first is the start date and the second
        // is the end date.
        List<DatePicker> dates = datePickers(picker, new ArrayList<>());
        // DatePicker months start at zero, so (2024, 2, 1) is 2024-03-01.
        dates.get(0).updateDate(2024, 2, 1);
        dates.get(1).updateDate(2024, 2, 20);
        find(picker, "确定").performClick();
        waitUntil(() -> "2024-03-01".equals(str(server.lastParams("stopReason/v1/selectLossTimePareto").get("startTime"))));
        // Settling gives any late request time to land, so the check below would catch a preset
        // overriding the custom range.
        settle(300);
        Map<String, Object> sent = server.lastParams("stopReason/v1/selectLossTimePareto");
        assertEquals("2024-03-01", str(sent.get("startTime")));
        assertEquals("2024-03-20", str(sent.get("endTime")));
        // -1 is RadioGroup's value for no checked button, so picking a custom range clears the
        // preset.
        assertEquals(-1, ((RadioGroup) report.findViewById(R.id.oee_wtlr_dateRg)).getCheckedRadioButtonId());
    }

    /**
     * Walks the view tree depth first, adds every DatePicker to out, and returns the same list.
     */
    private static List<DatePicker> datePickers(View v, List<DatePicker> out) {
        if (v instanceof DatePicker) out.add((DatePicker) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) datePickers(((ViewGroup) v).getChildAt(i), out);
        return out;
    }
}
