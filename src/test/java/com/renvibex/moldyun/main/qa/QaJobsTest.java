/*
 * Robolectric tests for the quality module opened from the home grid through qaHome: the monthly
 * dashboard, raising, saving and submitting an anomaly with its parts and attachment, writing a
 * cause analysis, and the two query screens. Screens are driven with the helpers from Screens and
 * Forms. Request parameters are read through sent, and stored data through the server's records.
 * Forms post to the upload path with their fields as a JSON string under "params", which is parsed
 * before the asserts. The Before method restores task statuses that the submitting tests change in
 * the shared store.
 */
package com.renvibex.moldyun.main.qa;

import static com.renvibex.moldyun.main.act.Screens.*;
import static com.renvibex.moldyun.main.qa.Forms.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.app.MyApplication;
import com.renvibex.moldyun.main.common.dao.FileAdapter;
import com.renvibex.moldyun.main.qa.ui.QaApplyEditActivity;
import com.renvibex.moldyun.main.qa.ui.PartInfoActivity;
import com.renvibex.moldyun.main.home.ui.HsmScanActivity;
import com.huawei.hms.hmsscankit.RemoteView;
import com.renvibex.moldyun.utils.fileLoad.FileData;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.MainActivity;
import com.renvibex.moldyun.main.act.ActTestBase;
import com.renvibex.moldyun.main.home.ui.HomeFragment;
import com.renvibex.moldyun.main.qa.ui.AbnormalStatisticsDetailsActivity;
import com.renvibex.moldyun.main.qa.ui.QAApplyActivity;
import com.renvibex.moldyun.main.qa.ui.QAApplyQueryActivity;
import com.renvibex.moldyun.main.qa.ui.QAHomeActivity;
import com.renvibex.moldyun.main.qa.ui.QACauseAnalysisActivity;
import com.renvibex.moldyun.main.qa.ui.QACauseQueryActivity;
import com.renvibex.moldyun.main.qa.ui.QaApplyQueryDActivity;
import com.renvibex.moldyun.main.qa.ui.QaCauseAnalysisEditActivity;
import com.renvibex.moldyun.main.qa.ui.QaCauseQueryDActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Quality: the dashboard, raising and submitting an anomaly, cause analysis, the two queries. */
public class QaJobsTest extends ActTestBase {

    /**
     * Task list path, requested both when the dashboard drills into a section's anomalies and when
     * the cause query changes its status filter.
     */
    private static final String TASKS = "qa/manage/v1/getQaTask";

    /** Each test starts from the seeded statuses (submitting one changes it in the store). */
    @Before
    public void seededStatuses() {
        // Each triple is taskId, status, analysisStatus; for example the record with taskId 3001
        // gets status 1 and analysisStatus -2, while records with other ids are left as they are.
        int[][] seeded = {{3001, 1, -2}, {3002, 600, -1}, {3003, 1000, 1000}};
        for (Map<String, Object> r : server.records("qaTasks"))
            for (int[] s : seeded)
                if (((Number) r.get("taskId")).intValue() == s[0]) {
                    r.put("status", s[1]);
                    r.put("analysisStatus", s[2]);
                }
    }

    /**
     * Looks among main's attached fragments for the home grid and opens entry 1011 from it; if no
     * HomeFragment is attached, the test fails with an AssertionError.
     */
    static QAHomeActivity qaHome(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof HomeFragment) return openFrom(main, (HomeFragment) f, 1011);
        throw new AssertionError("no home grid");
    }

    @Test
    public void theDashboardShowsTheMonthAndOpensASectionsAnomalies() {
        QAHomeActivity home = qaHome(signedIn());
        ListView sections = home.findViewById(R.id.qam_abnormalSection_lable);       // counted from the anomalies: two today
        waitUntil(() -> count(sections) > 0 && allText(rows(sections).get(0)).contains("CNC工段") && allText(rows(sections).get(0)).contains("(2)"));
        // This month's safe days are expected to be the day minus one, or minus two after the
        // 20th: on the 15th "14", on the 25th "23"; consecutive safe days must read "0".
        int day = java.time.LocalDate.now().getDayOfMonth();
        assertEquals("0", text(home.getWindow().getDecorView(), R.id.qam_SafeProductionDays_Consecutive));
        assertEquals(String.valueOf(day - (day > 20 ? 2 : 1)), text(home.getWindow().getDecorView(), R.id.qam_SafeProductionDays_ThisMonth));
        // Today's calendar cell must show 2 major faults, matching the two anomalies counted for
        // the section.
        assertTrue(rows((RecyclerView) home.findViewById(R.id.qam_CalendarStatistics_mrv)).stream().anyMatch(c ->
                (day + "").equals(text(c, R.id.item_canlendar_majorErrNumber_day)) && "2".equals(text(c, R.id.item_canlendar_majorErrNumber))));
        for (View c : rows((RecyclerView) home.findViewById(R.id.qam_CalendarStatistics_mrv))) {   // a past day without faults: white on green, filling its cell
            TextView d = c.findViewById(R.id.item_canlendar_day);
            // Only visible days drawn in white are checked and all other cells are skipped, so a
            // month with no such day passes the loop without any assertion.
            if (d.getVisibility() != View.VISIBLE || d.getCurrentTextColor() != Color.WHITE) continue;
            View bg = c.findViewById(R.id.item_canlendar_bg);
            assertEquals(home.getColor(R.color.text_green), ((GradientDrawable) bg.getBackground()).getColor().getDefaultColor());
            assertEquals(c.findViewById(R.id.item_canlendar_root).getHeight(), bg.getHeight());
        }

        // Clicking the first section opens its statistics; clicking the first entry there opens
        // the anomaly query, whose task-list request is captured.
        sections.performItemClick(rows(sections).get(0), 0, 0);
        AbnormalStatisticsDetailsActivity stats = next(home);
        ListView lv = stats.findViewById(R.id.qam_asd_lv);
        // A one-element array lets the lambda hand out the new activity, since a lambda cannot
        // assign a local variable.
        QAApplyQueryActivity[] q = new QAApplyQueryActivity[1];
        Map<String, Object> sent = sent(TASKS, () -> {
            lv.performItemClick(rows(lv).get(0), 0, 0);
            q[0] = next(stats);
        });
        QAApplyQueryActivity query = q[0];
        // The drill-down query asks for section id 2 with status 1000 and lists only QA-2403-003.
        assertEquals(2, ((Number) sent.get("responsibilitySectionIds")).intValue());
        assertEquals(1000, ((Number) sent.get("status")).intValue());
        ListView list = query.findViewById(R.id.qa_applyM_list);
        waitUntil(() -> count(list) == 1);
        assertTrue(allText(rows(list).get(0)).contains("QA-2403-003"));
    }

    @Test
    public void aSavedAnomalyIsSubmittedFromItsRowAndShowsInAudit() {
        QAHomeActivity home = qaHome(signedIn());
        QAApplyActivity apply = openFrom(home, home, 11001);
        ListView lv = apply.findViewById(R.id.qa_applyM_list);
        waitUntil(() -> count(lv) == 3);
        // Row 0 is the saved task 3001; its submit button is visible, pressing it sends taskIds as
        // the string "3001", and the reloaded row's status text becomes "审核中".
        View saved = rows(lv).get(0);
        assertEquals("QA-2403-001", text(saved, R.id.item_qa_applyM_NO));
        assertEquals("零件数量", labelBeside(saved.findViewById(R.id.item_qa_applyM_num)));          // before "： 10" and "： CNC工段"
        assertEquals("责任部门", labelBeside(saved.findViewById(R.id.item_qa_applyM_section)));
        assertEquals(View.VISIBLE, saved.findViewById(R.id.item_qa_applyM_submit).getVisibility());
        Map<String, Object> sent = sent("qa/manage/v1/submitTask", () -> saved.findViewById(R.id.item_qa_applyM_submit).performClick());
        assertEquals("3001", sent.get("taskIds"));
        waitUntil(() -> "审核中".equals(text(rows(lv).get(0), R.id.item_qa_applyM_status)));
    }

    @Test
    public void aNewAnomalyIsFilledAndSavedWithItsAttachment() throws Exception {
        QAHomeActivity home = qaHome(signedIn());
        QAApplyActivity apply = openFrom(home, home, 11001);
        waitUntil(() -> count((ListView) apply.findViewById(R.id.qa_applyM_list)) > 0);
        apply.findViewById(R.id.qa_applyM_fab).performClick();
        QaApplyEditActivity form = next(apply);

        // An NG count of "1" stays under the inspection count of 3 that fill types, so this save
        // passes validation.
        fill(form, "1");
        ((EditText) form.findViewById(R.id.qa_applyE_remark)).setText("型芯崩角");
        attach(form, "崩角.txt", "corner");

        // Save is the right header button and posts to the upload path, with the form's fields as
        // a JSON string under "params".
        Map<String, Object> sent = sent("file/v1/upload", () -> form.findViewById(R.id.baseHL_opR).performClick());
        Map<String, Object> saved = JSON.parseObject((String) sent.get("params"));
        assertEquals("save", saved.get("action"));
        // The values trace back to fill: section 2 from the CNC drawer pick on row 1, error type
        // 11 and reason 21 from the drawer picks on rows 5 and 6, priority 11 from the first of
        // two options, and qcQuantity 3 from row 13.
        assertEquals(2, ((Number) saved.get("responsibilitySectionId")).intValue());
        assertEquals(11, ((Number) saved.get("errTypeId")).intValue());
        assertEquals(21, ((Number) saved.get("errReasonId")).intValue());
        assertEquals(11, ((Number) saved.get("priorityLevelId")).intValue());
        assertEquals(3, ((Number) saved.get("qcQuantity")).intValue());
        assertEquals("型芯崩角", saved.get("remark"));
        // The attachment is stored among the server's files under the name it was given.
        assertTrue(server.records("files").stream().anyMatch(f -> "崩角.txt".equals(f.get("fileName"))));
        waitUntil(form::isFinishing);
        shadowOf(apply).receiveResult(form.getIntent(), 11, null);                  // the list reloads with the new anomaly
        ListView lv = apply.findViewById(R.id.qa_applyM_list);
        // The new anomaly is appended as the fourth row, showing the saved status, a quantity of
        // 4, the CNC section and number QA-004.
        waitUntil(() -> count(lv) == 4);
        View row = rows(lv).get(3);
        assertEquals("已保存|： 4|： CNC工段|QA-004|管理员", text(row, R.id.item_qa_applyM_status) + "|" + text(row, R.id.item_qa_applyM_num) + "|" + text(row, R.id.item_qa_applyM_section)
                + "|" + text(row, R.id.item_qa_applyM_NO) + "|" + text(row, R.id.item_qa_applyM_userName));
    }

    /** Fills every field a new anomaly requires but the remark and the attachment. */
    static void fill(QaApplyEditActivity form, String ng) {
        // Row indexes are fixed positions in the header list. Rows 1, 3, 5 and 6 fill from the
        // side drawer after their request to the given path, and row 7 opens a two-option picker.
        // Rows 8 and 9 keep the date pickers' defaults, and rows 10 to 14 are typed. The ng value
        // goes to row 14, so a caller can set it above row 13's 3 to trip the NG check.
        pickInDrawer(form, 1, "bms/common/v1/querySectionList", "CNC工段");
        pickInDrawer(form, 3, "bms/common/v1/querySectionList", "注塑工段");
        pickInDrawer(form, 5, "qa/common/v1/getAllErrTypeList", "尺寸超差");
        pickInDrawer(form, 6, "qa/common/v1/getAllErrReasonList", "刀具磨损");
        tapRow(form, 7);
        waitUntil(() -> options().length == 2);
        pick(0);
        tapRow(form, 8);
        confirmDate();
        tapRow(form, 9);
        confirmDate();
        typeRow(form, 10, "1.5");
        typeRow(form, 11, "4");
        typeRow(form, 12, "4");
        typeRow(form, 13, "3");
        typeRow(form, 14, ng);
    }

    /** Adds a file through the form's attachment tile, as picked in the app's file manager. */
    static void attach(Activity form, String name, String content) throws Exception {
        // Grants both the older storage permissions and the newer per-media ones, so file picking
        // is not stopped by a permission request whatever SDK level the test runs at.
        grant(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO, android.Manifest.permission.READ_MEDIA_AUDIO);
        // The attachment grid is the RecyclerView whose adapter is a FileAdapter, and its last
        // cell is the add tile; get() throws if the form has no such grid.
        RecyclerView tiles = find(form.getWindow().getDecorView(), RecyclerView.class).stream()
                .filter(r -> r.getAdapter() instanceof FileAdapter).findFirst().get();
        List<View> cells = rows(tiles);
        cells.get(cells.size() - 1).findViewById(R.id.item_file_img).performClick();
        // Tapping the add tile opens a dialog whose upload_file choice starts the file manager;
        // that started intent is captured so the result can be matched to it.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.upload_file) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.upload_file).performClick();
        Intent[] picker = new Intent[1];
        waitUntil(() -> (picker[0] = shadowOf(form).getNextStartedActivity()) != null);
        // A real file is written under MyApplication.filepath, creating its parent folders, so the
        // later upload has content to read.
        File f = new File(MyApplication.filepath, name);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), content.getBytes(StandardCharsets.UTF_8));
        ArrayList<FileData> picked = new ArrayList<>();
        picked.add(new FileData(f.getPath()));
        // Hands the pick back as the file manager would: result code 5 and the picked FileData
        // list under Global.IT_SELE_FILE.
        shadowOf(form).receiveResult(picker[0], 5, new Intent().putExtra(Global.IT_SELE_FILE, picked));
    }

    private static QaApplyEditActivity newForm() {
        QAHomeActivity home = qaHome(signedIn());
        QAApplyActivity apply = openFrom(home, home, 11001);
        waitUntil(() -> count((ListView) apply.findViewById(R.id.qa_applyM_list)) > 0);
        apply.findViewById(R.id.qa_applyM_fab).performClick();
        QaApplyEditActivity form = next(apply);
        // the part screen needs the company's currency, which the form fetches as it opens
        waitUntil(() -> ReflectionHelpers.getField(form, "currencyALS") != null);
        return form;
    }

    @Test
    public void aNewAnomalyIsRefusedUntilItsFieldsHoldTogether() throws Exception {
        QaApplyEditActivity form = newForm();
        // The last upload parameters are kept before trying; assertSame at the end shows that no
        // upload request was made while validation refused.
        Map<String, Object> before = server.lastParams("file/v1/upload");
        form.findViewById(R.id.baseHL_opL).performClick();
        // The checks fire in order, one toast per press: first the missing responsibility section,
        // then (with NG 4 above the inspection count of 3) the NG check, then (with NG 1) the
        // missing attachment.
        waitUntil(() -> toasted("责任部门为必填项"));

        fill(form, "4");
        ((EditText) form.findViewById(R.id.qa_applyE_remark)).setText("型芯崩角");
        form.findViewById(R.id.baseHL_opL).performClick();
        waitUntil(() -> toasted("NG数量不能大于检验数量"));

        typeRow(form, 14, "1");
        form.findViewById(R.id.baseHL_opL).performClick();
        waitUntil(() -> toasted("请上传附件"));
        assertSame(before, server.lastParams("file/v1/upload"));
        // After every refusal the form stays open.
        assertFalse(form.isFinishing());
    }

    @Test
    public void aSavedAnomalyOpensFilledAndIsSubmitted() {
        QAHomeActivity home = qaHome(signedIn());
        QAApplyActivity apply = openFrom(home, home, 11001);
        ListView lv = apply.findViewById(R.id.qa_applyM_list);
        waitUntil(() -> count(lv) == 3);
        rows(lv).get(0).findViewById(R.id.item_qa_applyM_root).performClick();
        QaApplyEditActivity form = next(apply);
        // The saved task 3001 opens with its remark and drawer values filled in from the server;
        // the left header button submits, sending action "submit" with taskId 3001 and finishing
        // with result code 11.
        waitUntil(() -> "型腔尺寸超差".equals(((EditText) form.findViewById(R.id.qa_applyE_remark)).getText().toString()));
        assertEquals("注塑工段", rowValue(form, 1));
        assertEquals("刀具磨损", rowValue(form, 6));

        Map<String, Object> sent = sent("file/v1/upload", () -> form.findViewById(R.id.baseHL_opL).performClick());
        Map<String, Object> saved = JSON.parseObject((String) sent.get("params"));
        assertEquals("submit", saved.get("action"));
        assertEquals(3001, ((Number) saved.get("taskId")).intValue());
        assertEquals(21, ((Number) saved.get("errReasonId")).intValue());
        waitUntil(form::isFinishing);
        assertEquals(11, shadowOf(form).getResultCode());
    }

    @Test
    public void aScannedWorkpieceCodeFillsThePartInfoOfTheAnomaly() {
        QaApplyEditActivity form = newForm();
        // The part screen opens from the part section's add button; its first row starts the
        // scanner, and RemoteView.scan feeds it the workpiece code "WP-1001".
        form.findViewById(R.id.qa_applyE_partInfo).findViewById(R.id.header_add).performClick();
        PartInfoActivity part = next(form);
        tapRow(part, 0);
        HsmScanActivity scanner = next(part);
        RemoteView.scan("WP-1001");
        // The scanned code fills rows 2, 3 and 5 of the part screen and closes the scanner.
        waitUntil(() -> "M-1001".equals(rowValue(part, 2)));
        assertEquals("P-01", rowValue(part, 3));
        assertEquals("第一批", rowValue(part, 5));
        assertTrue(scanner.isFinishing());

        RecyclerView pieces = part.findViewById(R.id.qa_partInfo_workpiece_rv);
        // The code yields two workpieces, and picking the second adds exactly one chosen row.
        waitUntil(() -> pieces.getAdapter().getItemCount() == 2);
        rows(pieces).get(1).findViewById(R.id.item_qaPartInfo_workpiece).performClick();
        ListView chosen = part.findViewById(R.id.qa_partInfo_list);
        waitUntil(() -> count(chosen) == 1);
        part.findViewById(R.id.baseHL_opR).performClick();
        // Confirming sets result code 5; that result is delivered to the form by hand, after which
        // its part list holds "前模仁#2" and row 11 reads "1".
        assertEquals(5, shadowOf(part).getResultCode());
        shadowOf(form).receiveResult(part.getIntent(), 5, shadowOf(part).getResultIntent());

        ListView parts = form.findViewById(R.id.qa_applyE_partInfo_list);
        waitUntil(() -> count(parts) == 1);
        assertTrue(allText(rows(parts).get(0)).contains("前模仁#2"));
        assertEquals("1", rowValue(form, 11));
    }

    @Test
    public void aWorkpieceIsChosenOnThePartScreenOpenedWithoutACurrency() {
        signedIn();                                                                   // the form passes no currency until its request answers
        // The empty intent carries no extras; next(part) only takes the scanner launch off the
        // queue, and the scan goes straight through RemoteView.
        PartInfoActivity part = org.robolectric.Robolectric.buildActivity(PartInfoActivity.class, new Intent()).setup().get();
        tapRow(part, 0);
        next(part);
        RemoteView.scan("WP-1001");
        RecyclerView pieces = part.findViewById(R.id.qa_partInfo_workpiece_rv);
        waitUntil(() -> pieces.getAdapter().getItemCount() == 2);
        rows(pieces).get(0).findViewById(R.id.item_qaPartInfo_workpiece).performClick();
        ListView chosen = part.findViewById(R.id.qa_partInfo_list);
        waitUntil(() -> count(chosen) == 1);
        assertTrue(allText(rows(chosen).get(0)).contains("前模仁#1"));
    }

    /**
     * Opens the cause analysis list from entry 11002 and checks that its first row is QA-2403-002
     * with status "待分析". It opens that row and returns once the error type has loaded, so callers
     * start from a filled form.
     */
    private static QaCauseAnalysisEditActivity analysisOfTheAuditedAnomaly() {
        QAHomeActivity home = qaHome(signedIn());
        QACauseAnalysisActivity list = openFrom(home, home, 11002);
        ListView lv = list.findViewById(R.id.qa_causeAnalysisM_list);
        waitUntil(() -> count(lv) == 2);
        View row = rows(lv).get(0);
        assertEquals("QA-2403-002", text(row, R.id.item_qa_applyM_NO));
        assertEquals("待分析", text(row, R.id.item_qa_applyM_status));
        row.findViewById(R.id.item_qa_applyM_root).performClick();
        QaCauseAnalysisEditActivity form = next(list);
        waitUntil(() -> "外观不良".equals(text(form.getWindow().getDecorView(), R.id.qa_causeAnalysisE_errType)));
        return form;
    }

    @Test
    public void aCauseAnalysisIsWrittenAndSaved() {
        QaCauseAnalysisEditActivity form = analysisOfTheAuditedAnomaly();
        assertEquals("张工", text(form.getWindow().getDecorView(), R.id.qa_causeAnalysisE_responsibilityUser));
        assertEquals("损失费用（CNY）：", labelBeside(form.findViewById(R.id.qa_causeAnalysisE_LoseCost)));   // the cost's title reads its words
        assertEquals("事故分类：", labelBeside(form.findViewById(R.id.qa_causeAnalysisE_errType)));          // the filled values name themselves
        assertEquals("责任人：", labelBeside(form.findViewById(R.id.qa_causeAnalysisE_responsibilityUser)));
        // The cause-type option at index 1 is sent as analysisErrType 1, and the preloaded
        // responsible user is sent as the string "2".
        form.findViewById(R.id.qa_causeAnalysisE_causeType).performClick();
        pick(1);
        ((EditText) form.findViewById(R.id.qa_causeAnalysisE_analysisReason)).setText("分型面磨损");
        ((EditText) form.findViewById(R.id.qa_causeAnalysisE_improvementMeasures)).setText("修配分型面");

        // Save is the right header button, as on the anomaly form.
        Map<String, Object> sent = sent("file/v1/upload", () -> form.findViewById(R.id.baseHL_opR).performClick());
        Map<String, Object> saved = JSON.parseObject((String) sent.get("params"));
        assertEquals("save", saved.get("action"));
        assertEquals(3002, ((Number) saved.get("taskId")).intValue());
        assertEquals(1, ((Number) saved.get("analysisErrType")).intValue());
        assertEquals("2", saved.get("responsibilityUserIds"));
        assertEquals("分型面磨损", saved.get("analysisReason"));
        assertEquals("修配分型面", saved.get("improvementMeasures"));
        waitUntil(form::isFinishing);
    }

    @Test
    public void aCauseAnalysisNeedsItsReasonAndMeasures() {
        QaCauseAnalysisEditActivity form = analysisOfTheAuditedAnomaly();
        Map<String, Object> before = server.lastParams("file/v1/upload");
        // The left button runs the checks: the missing reason is reported first, then, once a
        // reason is typed, the missing measures, while assertSame shows no upload request went
        // out.
        form.findViewById(R.id.baseHL_opL).performClick();
        waitUntil(() -> toasted("原因分析：为必填项"));
        ((EditText) form.findViewById(R.id.qa_causeAnalysisE_analysisReason)).setText("分型面磨损");
        form.findViewById(R.id.baseHL_opL).performClick();
        waitUntil(() -> toasted("改善措施：为必填项"));
        assertSame(before, server.lastParams("file/v1/upload"));
    }

    @Test
    public void anAnomalyIsLookedUpAndSharedToWeCom() {
        QAHomeActivity home = qaHome(signedIn());
        QAApplyQueryActivity query = openFrom(home, home, 11003);
        ListView lv = query.findViewById(R.id.qa_applyM_list);
        // The third row opens a query detail; its share icon opens a dialog that is awaited until
        // it is showing with its share row.
        waitUntil(() -> count(lv) == 3);
        rows(lv).get(2).findViewById(R.id.item_qa_applyM_root).performClick();
        QaApplyQueryDActivity detail = next(query);
        waitUntil(() -> "孔径偏大".equals(text(detail.getWindow().getDecorView(), R.id.qa_applyD_applyRemark)));
        assertEquals("责任部门：", labelBeside(detail.findViewById(R.id.qa_applyD_responsibilitySection)));  // the task's values name themselves
        assertEquals("损失费用（CNY）：", labelBeside(detail.findViewById(R.id.qa_applyD_LoseCost)));

        detail.findViewById(R.id.icon_iv_right2).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.sharedialog_wechatWork) != null
                && ShadowDialog.getLatestDialog().isShowing());
        // the page's picture leaves room for the rows under it, and 取消 shows its word
        TextView cancel = ShadowDialog.getLatestDialog().findViewById(R.id.sharedialog_cancel);
        View weCom = ShadowDialog.getLatestDialog().findViewById(R.id.sharedialog_wechatWork);
        // Both the cancel row and the share row must be at least 40 dp tall, which is 80 px at
        // density 2.0.
        waitUntil(() -> Math.min(cancel.getHeight(), weCom.getHeight()) >= 40 * cancel.getResources().getDisplayMetrics().density);
        assertEquals(detail.getString(R.string.common_cancel), cancel.getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.sharedialog_wechatWork).performClick();
        Intent[] share = new Intent[1];
        waitUntil(() -> (share[0] = shadowOf(detail).getNextStartedActivity()) != null);
        // The share may be started directly or wrapped in a chooser; when EXTRA_INTENT is present
        // the wrapped intent is checked, which must target the expected package and carry an
        // EXTRA_STREAM.
        Intent target = share[0].getParcelableExtra(Intent.EXTRA_INTENT) != null ? share[0].getParcelableExtra(Intent.EXTRA_INTENT) : share[0];
        assertEquals("com.tencent.wework", target.getComponent().getPackageName());
        assertNotNull(target.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void anAnalysisIsLookedUpWithItsCauseAndMeasures() {
        QAHomeActivity home = qaHome(signedIn());
        QACauseQueryActivity query = openFrom(home, home, 11004);
        ListView lv = query.findViewById(R.id.qa_causeAnalysisM_list);
        waitUntil(() -> count(lv) == 2);
        // Picking "审核完成" in the status filter requests the task list again with analysisStatus
        // 1000, which leaves one row.
        Map<String, Object> sent = sent(TASKS, () -> {
            query.findViewById(R.id.qa_causeAnalysisM_Status).performClick();
            pick(indexOf(options(), "审核完成"));
        });
        assertEquals(1000, ((Number) sent.get("analysisStatus")).intValue());
        waitUntil(() -> count(lv) == 1);
        rows(lv).get(0).findViewById(R.id.item_qa_applyM_root).performClick();
        QaCauseQueryDActivity detail = next(query);
        // The detail shows the analysis's cause, measures and cause type, each beside its own
        // label.
        waitUntil(() -> "刀具寿命超限".equals(text(detail.getWindow().getDecorView(), R.id.qa_causeD_causeAnalysis)));
        assertEquals("按寿命换刀", text(detail.getWindow().getDecorView(), R.id.qa_causeD_improvementMeasures));
        assertEquals("人为", text(detail.getWindow().getDecorView(), R.id.qa_causeD_errCauseType));
        assertEquals("原因类型：", labelBeside(detail.findViewById(R.id.qa_causeD_errCauseType)));         // the analysis's values name themselves
        assertEquals("改善措施：", labelBeside(detail.findViewById(R.id.qa_causeD_improvementMeasures)));
    }

    /**
     * Linear search; a missing option fails with the full list, so the failure shows what the
     * picker offered.
     */
    private static int indexOf(String[] a, String s) {
        for (int i = 0; i < a.length; i++) if (a[i].equals(s)) return i;
        throw new AssertionError(s + " not in " + java.util.Arrays.toString(a));
    }
}
