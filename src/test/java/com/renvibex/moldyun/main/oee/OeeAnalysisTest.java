/*
 * Drives the OEE analysis screens through their UI under Robolectric. Each test signs in, opens a
 * screen by its entry code from the home grid or the work tab, and waits with waitUntil for the
 * server replies to land. It then reads the texts, list rows and chart entries the screen built,
 * and checks the request fields the screen sent through server.lastParams. Lists are read with
 * rows and dataCount, which skip header and footer rows. One test empties the alarm log records
 * and puts them back in a finally block.
 */
package com.renvibex.moldyun.main.oee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.google.android.material.tabs.TabLayout;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.MainActivity;
import com.renvibex.moldyun.main.oee.ui.MachineAlarmLogActivity;
import com.renvibex.moldyun.main.oee.ui.MachineStatusActivity;
import com.renvibex.moldyun.main.oee.ui.MachineStatusDetailActivity;
import com.renvibex.moldyun.main.oee.ui.MachinealarmActivity;
import com.renvibex.moldyun.main.oee.ui.OEEHomeActivity;
import com.renvibex.moldyun.main.oee.ui.OEEHomeNActivity;
import com.renvibex.moldyun.main.oee.ui.RateAnalysisActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** OEE dashboard, operation-rate analysis, machine status and durations, alarm analysis. */
public class OeeAnalysisTest extends OeeTestSupport {

    @Test
    public void theDashboardShowsTodaysMachinesRatesAlarmsAndLossesFromTheServer() {
        // Home grid code 1001 yields the OEE dashboard. openFromHome needs the signed-in main
        // screen, because it searches that screen's fragments for the HomeFragment.
        OEEHomeNActivity home = openFromHome(signedIn(), 1001);
        // the running ones of the monitored machines; today's alarms of each machine
        waitUntil(() -> "1".equals(text(home, R.id.oee_machineRunNum)) && "3".equals(text(home, R.id.oee_todayMachineAlarm_AlarmNum)));
        // The total is shown with a leading slash, so it reads as running/total after the running
        // count.
        assertEquals("/3", text(home, R.id.oee_total_machineNum));
        assertEquals("70%", text(home, R.id.oee_shiftRate));
        assertEquals("62.5%", text(home, R.id.oee_todayRate));
        // each figure beside its words, each chart under its title: the shift's rate told from the day's
        assertEquals("运行机台/总数：", labelBeside(home.findViewById(R.id.oee_machineRunNum)));
        // The total's neighbour is the running count itself, because the two figures sit side by
        // side under one label.
        assertEquals("1", labelBeside(home.findViewById(R.id.oee_total_machineNum)));
        assertEquals("当班稼动率：", labelBeside(home.findViewById(R.id.oee_shiftRate)));
        assertEquals("当日稼动率：", labelBeside(home.findViewById(R.id.oee_todayRate)));
        assertEquals("当日报警数：", labelBeside(home.findViewById(R.id.oee_todayMachineAlarm_AlarmNum)));
        // titleAbove scrolls the title into view. It fails unless the title has text, both views
        // are in the window, and the title's bottom is not below the chart's top.
        assertEquals("本周稼动率", titleAbove(home.findViewById(R.id.oee_machineRate_lineChart)));
        assertEquals("机台报警", titleAbove(home.findViewById(R.id.oee_todayMachineAlarm_barChart)));
        assertEquals("工时损失", titleAbove(home.findViewById(R.id.oee_home_workLosseComChart)));
        LineChart week = home.findViewById(R.id.oee_machineRate_lineChart);
        // Seven entries means one per day of the week. The wait is needed because this chart fills
        // from its own reply.
        waitUntil(() -> entries(week, 0).size() == 7);
        // the server's fractions are drawn as percentages
        assertEquals(50f, entries(week, 0).get(0).getY(), 0.01f);
        // The last day, at index 6, is checked as well, so the order of the days is pinned and not
        // only the scaling.
        assertEquals(80f, entries(week, 0).get(6).getY(), 0.01f);
        BarChart alarms = home.findViewById(R.id.oee_todayMachineAlarm_barChart);
        // There are two bars against the three alarms counted above, so the bars group the alarms
        // rather than listing each one.
        assertEquals(2, entries(alarms, 0).size());
        CombinedChart losses = home.findViewById(R.id.oee_home_workLosseComChart);
        // The combined chart can hold data before its line part arrives, so the line data is
        // waited for before data set 1 is read.
        waitUntil(() -> losses.getData() != null && losses.getData().getLineData() != null);
        // the Pareto line runs to 100 % at the last reason
        List<Entry> share = entries(losses, 1);
        // The share is read from the end of the list, so the check holds whatever the number of
        // loss reasons.
        assertEquals(100f, share.get(share.size() - 1).getY(), 0.01f);
        // the dashboard's own grid opens the jobs
        assertTrue(openFrom(home, home, 2001) instanceof RateAnalysisActivity);
    }

    @Test
    public void theFormerOeeHomeListsTheSectionsRate() {
        // signedIn is called only so that a session exists. The older screen is built directly,
        // because no screen opens it.
        signedIn();
        // declared in the manifest, though no screen opens it today
        OEEHomeActivity home = org.robolectric.Robolectric.buildActivity(OEEHomeActivity.class).setup().get();
        ListView rates = home.findViewById(R.id.oeehome_xlv);
        // The list should hold a single data row, for all sections together.
        waitUntil(() -> dataCount(rates) == 1);
        // The expected text is the "all" word joined to the current-shift rate label from the
        // string resources.
        assertTrue(rows(rates).get(0).contains("全部" + string(R.string.oeehome_nowclass_rate)));
    }

    @Test
    public void theStatusShareLeavesUnnamedStatusesOutOfTheTotal() {
        OEEHomeNActivity home = openFromHome(signedIn(), 1001);
        LinearLayout labels = home.findViewById(R.id.oee_machineStatus_pieChartLable);
        // There are two labels, not four, because statuses without a name get no label and no
        // slice.
        waitUntil(() -> labels.getChildCount() == 2);
        // 3 running and 1 alarm; the 4 without a name count for nothing
        assertEquals("运行:3,  75.0%", text(labels.getChildAt(0), R.id.lab_text));
        assertEquals("报警:1,  25.0%", text(labels.getChildAt(1), R.id.lab_text));
        // The pie has as many slices as there are labels.
        assertEquals(2, entries((PieChart) home.findViewById(R.id.oee_machineStatus_pieChart), 0).size());
    }

    @Test
    public void rateAnalysisShowsEachMachinesRateAndASectionTabNarrowsIt() {
        // Work tab code 2001 opens the rate analysis screen.
        RateAnalysisActivity rate = openFromWorkTab(signedIn(), 2001);
        ListView machines = rate.findViewById(R.id.analysis_machineRate_xl);
        waitUntil(() -> dataCount(machines) == 3);
        // Each row starts with the machine name plus " :", then the rate with one decimal.
        assertEquals(Arrays.asList("1号注塑机 :", "95.0%"), rows(machines).get(0).subList(0, 2));
        // The high band holds one machine in three. The screen shows 33.34%, so a change in its
        // rounding breaks this check.
        assertTrue(text(rate, R.id.analysis_pieChart_labeHigh).endsWith("33.34%"));
        LineChart days = rate.findViewById(R.id.analysis_lineChart);
        waitUntil(() -> entries(days, 0).size() == 7);

        TabLayout sections = rate.findViewById(R.id.analysis_tab);
        // Selecting tab 1 reloads the list, and the request then carries sectionId 1, as checked
        // below.
        sections.getTabAt(1).select();
        waitUntil(() -> dataCount(machines) == 2);
        // str turns a whole Double such as 1.0 into "1", so the id compares the same whether it
        // was parsed as a number or as text.
        assertEquals("1", str(server.lastParams("mcRecord/v2/machineRateByDate").get("sectionId")));
        assertEquals(Arrays.asList("1号注塑机 :", "3号注塑机 :"), rows(machines).stream().map(r -> r.get(0)).collect(Collectors.toList()));
        // With two machines in the section, the one in the low band is 50.0%.
        assertTrue(text(rate, R.id.analysis_pieChart_labeLow).endsWith("50.0%"));
    }

    @Test
    public void tappingAPieSliceListsOnlyTheMachinesOfThatBand() {
        RateAnalysisActivity rate = openFromWorkTab(signedIn(), 2001);
        ListView machines = rate.findViewById(R.id.analysis_machineRate_xl);
        PieChart pie = rate.findViewById(R.id.analysis_pieChart);
        // Both the filled list and all three slices are needed, because tapChart searches the
        // drawn entries and the filtered list is compared afterwards.
        waitUntil(() -> dataCount(machines) == 3 && entries(pie, 0).size() == 3);
        // slices are low (≤ 40 %), middle, high (≥ 90 %): the low one holds the 30 % machine only
        tapChart(pie, e -> e == entries(pie, 0).get(0));
        // After the tap the list holds only the machines of the tapped band.
        assertEquals(1, dataCount(machines));
        assertEquals("3号注塑机 :", rows(machines).get(0).get(0));
    }

    @Test
    public void machineStatusListsEachMachinesDayAndOpensItsDurations() {
        MachineStatusActivity status = openFromWorkTab(signedIn(), 2002);
        ListView list = status.findViewById(R.id.machineStatus_xlv);
        waitUntil(() -> rows(list).get(0).contains("1号注塑机"));
        LinearLayout labels = status.findViewById(R.id.machineStatus_labe);
        // The four status labels come with the reply, so they are waited for separately from the
        // rows.
        waitUntil(() -> labels.getChildCount() == 4);

        // tapRow builds the row through the adapter and performs the item click, then idles so the
        // next screen starts.
        tapRow(list, 0);
        MachineStatusDetailActivity detail = next(status);
        assertEquals("1号注塑机", text(detail, R.id.machineStatusDetail_MachineName));
        // 6 h running and 2 h standby
        assertEquals(2, entries((PieChart) detail.findViewById(R.id.machineStatusDetail_pieChart), 0).size());
        // The check uses startsWith because the label goes on past the standby hours.
        assertTrue(text(detail, R.id.machineStatusDetail_stop).startsWith("待机2.0h"));
    }

    @Test
    public void aMachineWithoutMonitoredStatesIsRefusedAndASectionTabNarrowsTheList() {
        MachineStatusActivity status = openFromWorkTab(signedIn(), 2002);
        ListView list = status.findViewById(R.id.machineStatus_xlv);
        // Row 2 is the third machine. The rows must be filled before tapping it.
        waitUntil(() -> rows(list).get(2).contains("3号注塑机"));
        tapRow(list, 2);
        // That machine has no monitored states, so the tap shows a toast instead of opening the
        // details.
        toastShows(string(R.string.error_machineStatusNoData));

        TabLayout sections = status.findViewById(R.id.machineStatus_sectionTab);
        // The section tabs arrive from their own reply, so their count is waited for before tab 2
        // is selected.
        waitUntil(() -> sections.getTabCount() == 3);
        sections.getTabAt(2).select();
        // Narrowing is confirmed two ways: the third machine leaves row 1, and row 0 now shows the
        // other section's machine.
        waitUntil(() -> !rows(list).get(1).contains("3号注塑机") && rows(list).get(0).contains("2号加工中心"));
        // The status request carried the chosen section's id.
        assertEquals("2", str(server.lastParams("mcRecord/v2/getMcStatusDistribut").get("sectionId")));
    }

    @Test
    public void alarmAnalysisCountsByMachineAndByCodeAndOpensTheLog() {
        MachinealarmActivity alarms = openFromWorkTab(signedIn(), 2003);
        ListView list = alarms.findViewById(R.id.machineAlarm_xl);
        waitUntil(() -> dataCount(list) == 2);
        // The rows are in machine order, one per machine with alarms.
        assertEquals(Arrays.asList("1号注塑机", "2号加工中心"), rows(list).stream().map(r -> r.get(0)).collect(Collectors.toList()));
        assertTrue(rows(list).get(0).contains("2"));                          // today's two alarms of the machine in its log

        tapRow(list, 0);
        MachineAlarmLogActivity log = next(alarms);
        ListView logs = log.findViewById(R.id.machineAlarmLog_xl);
        waitUntil(() -> dataCount(logs) == 2);                                // today's, not its alarm of ten days ago
        // Tapping row 0 passes that machine's id, 101, to the log request.
        assertEquals("101", str(server.lastParams("mcWarn/v2/getAlarmLogList").get("machineId")));
        assertTrue(rows(logs).get(0).contains("液压油温过高"));

        // This radio button switches the count from by-machine to by-alarm-code. The request's
        // queryType is checked below.
        alarms.findViewById(R.id.machineAlarm_alarmNo_rb).performClick();
        // The wait is for both the row count and a code in row 0, because the count alone is also
        // 2 before the switch.
        waitUntil(() -> dataCount(list) == 2 && rows(list).get(0).contains("E-101"));
        assertEquals("2000", str(server.lastParams("mcWarn/v2/getWarnCountPageList").get("queryType")));
    }

    @Test
    public void anAlarmQueryThatFindsNothingShowsTheNoDataHint() {
        // A copy of the records is kept so they can be restored. Clearing the live list is what
        // makes the query come back empty.
        List<java.util.Map<String, Object>> kept = new java.util.ArrayList<>(server.records("oeeAlarmLogs"));
        server.records("oeeAlarmLogs").clear();
        try {
            MachinealarmActivity alarms = openFromWorkTab(signedIn(), 2003);
            View hint = alarms.findViewById(R.id.include_hint);
            // An empty reply must show the shared hint with the no-more-data text.
            waitUntil(() -> hint.getVisibility() == View.VISIBLE && string(R.string.no_more_data).equals(text(alarms, R.id.include_text)));
            // The list itself is hidden, not just left empty.
            assertEquals(View.GONE, alarms.findViewById(R.id.machineAlarm_xl).getVisibility());
        } finally {
            // Restoring in finally keeps the data whole for other tests even when an assertion
            // above fails.
            server.records("oeeAlarmLogs").addAll(kept);
        }
    }
}
