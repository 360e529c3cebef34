/*
 * Opens CMM inspection reports two ways, from the electrode list and from a shipped part's row,
 * and checks each report's text and request. One test also downloads the report's 2D file and
 * checks that it is handed to the viewer package. firstElectrodesReport is the shared path: sign
 * in, open entry 3002, wait for the week's three rows, open the first row and wait for the
 * report's seeded text.
 */
package com.renvibex.moldyun.main.tooling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.app.MyApplication;
import com.renvibex.moldyun.main.MainActivity;
import com.renvibex.moldyun.main.tooling.ui.cmm.ElectrodeListActivity;
import com.renvibex.moldyun.main.tooling.ui.cmm.ExaminingReportActivity;
import com.renvibex.moldyun.main.tooling.ui.make.MakeHomeActivity;
import com.renvibex.moldyun.main.tooling.ui.make.PartsShipmentActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** Inspection reports: the electrode list and the report of an electrode or a shipped part. */
public class InspectionTest extends ToolingTestBase {

    private static ListView electrodes(ElectrodeListActivity screen) {
        return screen.findViewById(R.id.electrodeList_xlv);
    }

    private static ExaminingReportActivity firstElectrodesReport() {
        MainActivity main = signedIn();
        ElectrodeListActivity screen = openFromWorkTab(main, 3002);
        waitUntil(() -> rows(electrodes(screen)) == 3);     // the fourth, a month old, lies outside the default week
        ListView list = electrodes(screen);
        shadowOf(list).populateItems();
        // The first data row sits after the list's header views.
        android.view.View first = list.getChildAt(list.getHeaderViewsCount());
        assertTrue(shows(first, "M-001-E01"));
        first.performClick();
        ExaminingReportActivity report = next(screen);
        waitUntil(() -> shows(report, "紫铜"));
        return report;
    }

    @Test
    public void anElectrodesReportOpensFromTheList() {
        ExaminingReportActivity report = firstElectrodesReport();
        // The report request carries the tapped electrode's id, 9101.
        assertEquals("9101", server.lastParams("cmmReport/v2/getCmmReport").get("id"));
        assertTrue(shows(report, "M-001"));
    }

    @Test
    public void theReports2DFileIsDownloadedThenOpenedInTheViewer() throws Exception {
        // The viewer package is installed and write permission granted before the report opens,
        // and the download service is bound so the save can run.
        installApp(Global.APP_PACKG_WPS);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        bindDownloadService();
        ExaminingReportActivity report = firstElectrodesReport();
        report.findViewById(R.id.cmm_report_2Dreport).performClick();
        // The 2D report click first shows a dialog, whose save button starts the download.
        dialog().findViewById(R.id.dialgo_normal_save).performClick();
        ProgressBar bar = report.findViewById(R.id.cmm_report_2DreportProgress);
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));       // the downloader posts its events with a delay
            return bar.getProgress() == 100;
        });
        // The file is saved in MyApplication.filepath as 9301.pdf and holds the seeded content.
        assertEquals("M-001-E01 2D检测报告", Files.readString(new File(MyApplication.filepath, "9301.pdf").toPath()));
        // With the file now present, the same button opens it instead of downloading it.
        report.findViewById(R.id.cmm_report_2Dreport).performClick();
        Intent view = shadowOf(report).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The view intent targets the installed viewer package.
        assertEquals(Global.APP_PACKG_WPS, view.getComponent().getPackageName());
        // the viewer is handed the downloaded file
        assertEquals(FileProvider.getUriForFile(report, "com.renvibex.moldyun.fileprovider", new File(MyApplication.filepath, "9301.pdf")), view.getData());
    }

    @Test
    public void aShippedPartsReportOpensFromItsRow() {
        MakeHomeActivity home = makeHome(signedIn());
        PartsShipmentActivity shipment = openFrom(home, home, 13004);
        RecyclerView list = shipment.findViewById(R.id.baseContraction_xrv);
        // The shipment list fills after the screen opens, and its first row opens that part's
        // report.
        waitUntil(() -> count(list) > 0);
        row(list, 0).findViewById(R.id.item_mf_partShipment_root).performClick();
        ExaminingReportActivity report = next(shipment);
        waitUntil(() -> shows(report, "S136"));
        assertTrue(shows(report, "型芯-1"));
    }
}
