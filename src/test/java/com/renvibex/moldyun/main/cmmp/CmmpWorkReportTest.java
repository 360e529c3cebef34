/*
 * Exercises the work-reporting detail screen: starting a workpiece, batch completion, and the
 * files each workpiece row shows, uploads and deletes. openDetail signs in, opens the work list
 * through entry 15003 and taps the first row, so every test starts on the same detail with two
 * workpiece rows. An upload is followed through the server's ossObjects records, which hold the
 * stored object's path and size. The cmmpWorkFiles records link each file to a workpiece status
 * id. Deletions are read back from the params of the deleteFileInfo request, and the upload right
 * is withdrawn through AccessUtils.removeSubMenu.
 */
package com.renvibex.moldyun.main.cmmp;

import static com.renvibex.moldyun.main.cmmp.Screens.row;
import static com.renvibex.moldyun.main.cmmp.Screens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.cmmp.ui.OtsReportWorkActivity;
import com.renvibex.moldyun.main.cmmp.ui.OtsReportWorkDetailActivity;
import com.renvibex.moldyun.utils.access.AccessUtils;
import com.renvibex.moldyun.utils.fileLoad.FileData;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Work reporting: starting a workpiece, and a report file sent to object storage and linked to it. */
public class CmmpWorkReportTest extends PartTestBase {

    /**
     * The first row's customer is checked before the tap, so a wrong list fails here rather than
     * inside a later step.
     */
    private OtsReportWorkDetailActivity openDetail() {
        OtsReportWorkActivity work = openFromWorkTab(signedIn(), 15003);
        RecyclerView rv = work.findViewById(R.id.baseContraction_xrv);
        assertTrue(shows(row(rv, 0), "华东精密"));
        row(rv, 0).findViewById(R.id.item_cmmp_report_work_root).performClick();
        return next(work);
    }

    @Test
    public void aWorkpieceIsStartedAndItsReportReachesObjectStorage() throws Exception {
        // Storage and media permissions are granted under both the older write permission and the
        // newer per-media read permissions before the upload flow starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO);
        OtsReportWorkDetailActivity detail = openDetail();
        RecyclerView pieces = detail.findViewById(R.id.cmmp_reportWorkD_workReportInfoItem);
        // Row 1 is the second workpiece, and reaching it makes sure both rows are bound before row
        // 0 is used.
        assertTrue(shows(row(pieces, 1), "型芯-2"));

        row(pieces, 0).findViewById(R.id.item_cmmp_workReportInfo_OpStartWork).performClick();
        // Starting row 0 sends a status update for its id 90011 with linknodeStatus 80. The record
        // is matched on both fields rather than by position.
        waitUntil(() -> server.records("cmmpStatusUpdates").stream().anyMatch(r -> "90011".equals(r.get("workpieceStatusIds"))
                && ((Number) r.get("linknodeStatus")).intValue() == 80));
        waitUntil(() -> Screens.toasted("操作成功"));

        // the row's files: the stand-in's one, then the upload cell after it
        row(pieces, 0).findViewById(R.id.item_cmmp_workReportInfo_showCk).performClick();
        RecyclerView files = row(pieces, 0).findViewById(R.id.item_cmmp_workReportInfo_files);
        waitUntil(() -> files.getAdapter().getItemCount() == 2);
        // The cell after the existing file opens a sheet whose upload entry starts the file
        // chooser. Screens.started returns that intent without launching the chooser.
        row(files, 1).findViewById(R.id.item_file_img).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.upload_file).performClick();
        Intent chooser = Screens.started(detail);

        File report = new File(RuntimeEnvironment.getApplication().getCacheDir(), "热处理报告.txt");
        Files.write(report.toPath(), "硬度 HRC52".getBytes(StandardCharsets.UTF_8));
        ArrayList<FileData> picked = new ArrayList<>(List.of(new FileData(report.getPath())));
        // The chooser's answer is delivered by hand with result code 5 and the picked file list
        // under Global.IT_SELE_FILE. Code 5 is the same one FileManagerActivity returns on confirm
        // in the shared-screens test.
        shadowOf(detail).receiveResult(chooser, 5, new Intent().putExtra(Global.IT_SELE_FILE, picked));

        waitUntil(() -> !server.records("ossObjects").isEmpty());
        Map<String, Object> object = server.records("ossObjects").get(0);
        // The object key is built from the prefix, the workpiece status id and the file name:
        // linknode/90011/ followed by the report's name.
        assertEquals("linknode/90011/热处理报告.txt", object.get("_rest"));
        // The recorded size must equal the number of bytes written to the file, which is the UTF-8
        // length of its text, not its character count.
        assertEquals((long) Files.size(report.toPath()), ((Number) object.get("fileSize")).longValue());
        // The link for the upload is the second record (index 1), and it carries the same path as
        // the stored object.
        waitUntil(() -> server.records("cmmpWorkFiles").size() == 2);
        Map<String, Object> linked = server.records("cmmpWorkFiles").get(1);
        assertEquals("linknode/90011/热处理报告.txt", linked.get("syncFilePath"));
        assertEquals("90011", linked.get("workpieceStatusId"));
        // The row's file list grows by one cell once the upload is linked, from 2 to 3.
        waitUntil(() -> files.getAdapter().getItemCount() == 3);

        // the stand-in's own file is deleted from the workpiece
        row(files, 0).findViewById(R.id.item_file_img).performClick();
        // Delete is the sideUp_three entry of the file's sheet, and the request only goes out
        // after the confirm dialog's save button.
        ShadowDialog.getLatestDialog().findViewById(R.id.sideUp_three).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialgo_normal_save).performClick();
        // The delete is checked twice: fileId 1 is gone from the records, and the request named 1
        // in fileIds.
        waitUntil(() -> server.records("cmmpWorkFiles").stream().noneMatch(r -> ((Number) r.get("fileId")).intValue() == 1));
        assertEquals("1", server.lastParams("linknode/workpiece/status/v1/deleteFileInfo").get("fileIds"));
        waitUntil(() -> files.getAdapter().getItemCount() == 2);
    }

    @Test
    public void eachWorkpieceKeepsItsOwnFiles() {
        // Adds a file for the second workpiece (status id 90012), so each row has one file of its
        // own plus the upload cell, which gives two cells per row.
        Map<String, Object> drawing = new LinkedHashMap<>(Map.of("fileId", 90, "workpieceStatusId", 90012, "fileName", "工件图.pdf", "fileSuffix", "pdf"));
        server.records("cmmpWorkFiles").add(drawing);
        try {
            OtsReportWorkDetailActivity detail = openDetail();
            RecyclerView pieces = detail.findViewById(R.id.cmmp_reportWorkD_workReportInfoItem);
            // Both rows are expanded, the second one first, so both file lists are bound at the
            // same time and a mix-up between them would show.
            row(pieces, 1).findViewById(R.id.item_cmmp_workReportInfo_showCk).performClick();
            RecyclerView files = row(pieces, 1).findViewById(R.id.item_cmmp_workReportInfo_files);
            waitUntil(() -> files.getAdapter().getItemCount() == 2);
            row(pieces, 0).findViewById(R.id.item_cmmp_workReportInfo_showCk).performClick();
            RecyclerView others = row(pieces, 0).findViewById(R.id.item_cmmp_workReportInfo_files);
            waitUntil(() -> others.getAdapter().getItemCount() == 2);

            // deleting the second workpiece's file deletes its drawing, not the first's report
            String delete = "linknode/workpiece/status/v1/deleteFileInfo";
            // The last delete params before the tap are kept, so the test can tell when a new
            // delete request has been recorded.
            Map<String, Object> before = server.lastParams(delete);
            row(files, 0).findViewById(R.id.item_file_img).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.sideUp_three).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.dialgo_normal_save).performClick();
            // The wait compares map references: it ends once lastParams holds a different map than
            // before, so the assertion reads this tap's request and not an earlier one.
            waitUntil(() -> server.lastParams(delete) != before);
            assertEquals("90", server.lastParams(delete).get("fileIds"));
        } finally {
            // The added record is removed even if an assertion fails, so the server's file list is
            // back to how the test found it.
            server.records("cmmpWorkFiles").remove(drawing);
        }
    }

    @Test
    public void batchWorkNeedsAPickAndUploadingNeedsItsRight() {
        OtsReportWorkDetailActivity detail = openDetail();
        RecyclerView pieces = detail.findViewById(R.id.cmmp_reportWorkD_workReportInfoItem);
        // Reaching row 1 ensures both workpieces are loaded before batch mode, so that check-all
        // covers both ids.
        row(pieces, 1);
        detail.findViewById(R.id.cmmp_reportWorkD_batchOp).performClick();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.cmmp_reportWorkD_op).getVisibility());
        detail.findViewById(R.id.cmmp_reportWorkD_OpComplete).performClick();
        // Completing with nothing checked only raises a toast asking for a selection.
        waitUntil(() -> Screens.toasted("请选择数据"));

        detail.findViewById(R.id.cmmp_reportWorkD_CheckAll).performClick();
        detail.findViewById(R.id.cmmp_reportWorkD_OpComplete).performClick();
        // Check-all sends both workpieces as one comma-joined id list, "90011,90012", with
        // linknodeStatus 85.
        waitUntil(() -> server.records("cmmpStatusUpdates").stream().anyMatch(r -> "90011,90012".equals(r.get("workpieceStatusIds"))
                && ((Number) r.get("linknodeStatus")).intValue() == 85));

        // Without this sub-menu the upload right is gone for the rest of the test, so tapping a
        // file cell must not open the upload sheet.
        AccessUtils.removeSubMenu("linknode.OtsWork.UploadReport");
        row(pieces, 1).findViewById(R.id.item_cmmp_workReportInfo_showCk).performClick();
        RecyclerView files = row(pieces, 1).findViewById(R.id.item_cmmp_workReportInfo_files);
        row(files, 0).findViewById(R.id.item_file_img).performClick();
        waitUntil(() -> Screens.toasted("没有权限"));
        // The check passes if no dialog is open, or if the latest dialog is hidden or has no
        // upload entry.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()
                || ShadowDialog.getLatestDialog().findViewById(R.id.upload_file) == null);
    }
}
