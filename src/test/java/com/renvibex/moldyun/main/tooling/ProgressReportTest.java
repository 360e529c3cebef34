/*
 * Walks the progress-report screen reached from make home. One test opens a mold's report and its
 * new-report form, another checks the message shown when no mold and work order are chosen, and a
 * third checks that a picked folder narrows the molds offered. Per the class comment, the lists
 * come from the app's own sample data, so the texts checked belong to that data. The folder test
 * instead reads the query parameters the fake server received.
 */
package com.renvibex.moldyun.main.tooling;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.tooling.ui.make.AddEditReportActivity;
import com.renvibex.moldyun.main.tooling.ui.make.AddNewReportActivity;
import com.renvibex.moldyun.main.tooling.ui.make.MakeHomeActivity;
import com.renvibex.moldyun.main.tooling.ui.make.MfProgressReportActivity;

import org.junit.Test;

/** Progress report (its reports are the app's own sample data). */
public class ProgressReportTest extends ToolingTestBase {

    /**
     * Each test signs in and opens the report screen from make home through entry 13007.
     */
    private MfProgressReportActivity progressReport() {
        MakeHomeActivity home = makeHome(signedIn());
        return openFrom(home, home, 13007);
    }

    @Test
    public void aMoldsReportOpensAndANewReportListsItsParts() {
        MfProgressReportActivity screen = progressReport();
        RecyclerView list = screen.findViewById(R.id.baseContraction_xrv);
        // The sample list has two molds. Row 1 belongs to 华东汽配, and row 0 is the one opened.
        waitUntil(() -> count(list) == 2);
        assertTrue(shows(row(list, 1), "华东汽配"));
        row(list, 0).findViewById(R.id.item_mf_progressReport_root).performClick();
        AddEditReportActivity report = next(screen);
        assertTrue(shows(report, "WO-2024-001"));
        // The report's floating button opens the new-report form for the report's mold and work
        // order. The form lists two parts.
        report.findViewById(R.id.mf_AE_Report_fbImg).performClick();
        AddNewReportActivity newReport = next(report);
        RecyclerView parts = newReport.findViewById(R.id.mf_addNewReport_partInfoRlv);
        waitUntil(() -> count(parts) == 2);
        assertTrue(shows(newReport, "华南电子"));
        assertTrue(shows(row(parts, 0), "03/02"));      // the process's finish time, read in the pattern the code parses
    }

    @Test
    public void aNewReportNeedsAMoldAndAWorkOrder() {
        MfProgressReportActivity screen = progressReport();
        // Opening a report from the list's own add button leaves mold and work order empty, so the
        // new-report button must stop with the toast instead of opening the form.
        screen.findViewById(R.id.baseContraction_fbImg).performClick();
        AddEditReportActivity report = next(screen);
        report.findViewById(R.id.mf_AE_Report_fbImg).performClick();
        waitUntil(() -> toasted("请选择模号和工单"));
    }

    /** A folder picked for the reports limits the molds offered to that folder's own. */
    @Test
    public void aPickedFolderLimitsTheMoldsOfferedToItsOwn() {
        MfProgressReportActivity screen = progressReport();
        screen.findViewById(R.id.baseContraction_lable2).performClick();
        pickSide(screen, "2024项目");
        confirmSide(screen);
        // Waiting for folderId 51 in the mold query makes sure the folder choice has reached the
        // server before the mold panel is opened.
        waitUntil(() -> "51".equals(String.valueOf(server.lastParams("pm/mold/query").get("folderId"))));
        screen.findViewById(R.id.baseContraction_lable3).performClick();
        ListView molds = screen.findViewById(R.id.side_list);
        assertTrue(sideItem(molds, "M-001") != null);
        // Every child of the side list is checked, so M-002, a mold from another folder, fails the
        // test wherever it appears.
        for (int i = 0; i < molds.getChildCount(); i++) assertFalse(shows(molds.getChildAt(i), "M-002"));   // in another folder
    }
}
