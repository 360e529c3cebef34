/*
 * Checks the CMM pass-rate and efficiency charts against seeded inspection data. Each test waits
 * for totals and axis labels, then calls the chart's value-touch listener directly to open the
 * electrode list for one column, and checks that list and the request behind it. labels turns axis
 * values back into strings so whole axes can be compared with List.of.
 */
package com.renvibex.moldyun.main.tooling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.MainActivity;
import com.renvibex.moldyun.main.tooling.ui.cmm.CMMEfficiencyActivity;
import com.renvibex.moldyun.main.tooling.ui.cmm.CMMPassActivity;
import com.renvibex.moldyun.main.tooling.ui.cmm.ElectrodeListActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.ComboLineColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;

/** CMM pass rate and CMM efficiency. */
public class CmmRateTest extends ToolingTestBase {

    /**
     * Each axis value keeps its label as a char array, and copying it into a String makes the axis
     * comparable with List.equals.
     */
    private static List<String> labels(List<AxisValue> values) {
        List<String> out = new ArrayList<>();
        for (AxisValue v : values) out.add(new String(v.getLabelAsChars()));
        return out;
    }

    @Test
    public void thePassRateTotalsTheCmmMachinesAndAColumnListsItsElectrodes() {
        MainActivity main = signedIn();
        CMMPassActivity pass = openFromWorkTab(main, 3001);
        waitUntil(() -> shows(pass, "18件"));
        assertTrue(shows(pass, "3件"));
        ComboLineColumnChartView chart = pass.findViewById(R.id.cmmpass_ChartView);
        // The x axis carries one label for each of the two CMM machines.
        assertEquals(List.of("CMM-01", "CMM-02"), labels(chart.getComboLineColumnChartData().getAxisXBottom().getValues()));
        // the pass column (sub-column 1) of CMM-01
        chart.getOnValueTouchListener().onColumnValueSelected(0, 1, new SubcolumnValue(12));
        ElectrodeListActivity list = next(pass);
        ListView electrodes = list.findViewById(R.id.electrodeList_xlv);
        waitUntil(() -> rows(electrodes) == 1);
        // The electrode list asks for the machine id of the touched column, 301 for CMM-01.
        assertEquals("301", server.lastParams("cmmEfficiency/v1/getElectrodeList").get("checkMachineIds"));
    }

    @Test
    public void theEfficiencyChartShowsEachInspectorsCounts() {
        MainActivity main = signedIn();
        CMMEfficiencyActivity efficiency = openFromWorkTab(main, 3003);
        ColumnChartView chart = efficiency.findViewById(R.id.cmmefficiency_ColumnChartView);
        // The axis is checked for null before its labels are read, because the wait can run before
        // the chart's axis is set.
        waitUntil(() -> chart.getColumnChartData().getAxisXBottom() != null
                && labels(chart.getColumnChartData().getAxisXBottom().getValues()).contains("质检员"));
        assertEquals(List.of("管理员", "质检员"), labels(chart.getColumnChartData().getAxisXBottom().getValues()));
        // the day line counts the electrodes of each day in the week: the seed's are all of yesterday
        LineChartView days = efficiency.findViewById(R.id.cmmefficiency_lineChartView);
        // LocalDate's ISO text without its first five characters is the month and day, so
        // yyyy-MM-dd becomes MM-dd, the form compared with the day axis.
        List<String> yesterday = List.of(java.time.LocalDate.now().minusDays(1).toString().substring(5));
        waitUntil(() -> days.getLineChartData().getAxisXBottom() != null && labels(days.getLineChartData().getAxisXBottom().getValues()).equals(yesterday));
        // the inspector's pass column lists the electrodes that inspector passed
        chart.getOnValueTouchListener().onValueSelected(1, 1, new SubcolumnValue(8));
        // The touch above picks column 1, the second label, and sub-column 1, its pass count.
        ListView electrodes = ((ElectrodeListActivity) next(efficiency)).findViewById(R.id.electrodeList_xlv);
        waitUntil(() -> rows(electrodes) == 1);
        shadowOf(electrodes).populateItems();
        assertTrue(shows(electrodes, "M-002-E01"));
    }
}
