package com.renvibex.moldyun.main.qa;

import static com.renvibex.moldyun.main.act.Screens.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.MainActivity;
import com.renvibex.moldyun.main.act.ActTestBase;
import com.renvibex.moldyun.main.home.ui.HomeFragment;
import com.renvibex.moldyun.main.qa.ui.AbnormalStatisticsDetailsActivity;
import com.renvibex.moldyun.main.qa.ui.QAApplyActivity;
import com.renvibex.moldyun.main.qa.ui.QAApplyQueryActivity;
import com.renvibex.moldyun.main.qa.ui.QAHomeActivity;

import org.junit.Test;

import java.util.Map;

/** Quality: the dashboard, raising and submitting an anomaly, cause analysis, the two queries. */
public class QaJobsTest extends ActTestBase {

    private static final String TASKS = "qa/manage/v1/getQaTask";

    static QAHomeActivity qaHome(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof HomeFragment) return openFrom(main, (HomeFragment) f, 1011);
        throw new AssertionError("no home grid");
    }

    @Test
    public void theDashboardShowsTheMonthAndOpensASectionsAnomalies() {
        QAHomeActivity home = qaHome(signedIn());
        waitUntil(() -> "58".equals(text(home.getWindow().getDecorView(), R.id.qam_SafeProductionDays_Accumulated)));
        assertEquals("3", text(home.getWindow().getDecorView(), R.id.qam_SafeProductionDays_ThisMonth));
        ListView sections = home.findViewById(R.id.qam_abnormalSection_lable);
        assertTrue(allText(rows(sections).get(0)).contains("CNC工段"));

        sections.performItemClick(rows(sections).get(0), 0, 0);
        AbnormalStatisticsDetailsActivity stats = next(home);
        ListView lv = stats.findViewById(R.id.qam_asd_lv);
        Map<String, Object> sent = sent(TASKS, () -> lv.performItemClick(rows(lv).get(0), 0, 0));
        QAApplyQueryActivity query = next(stats);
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
        View saved = rows(lv).get(0);
        assertEquals("QA-2403-001", text(saved, R.id.item_qa_applyM_NO));
        assertEquals(View.VISIBLE, saved.findViewById(R.id.item_qa_applyM_submit).getVisibility());
        Map<String, Object> sent = sent("qa/manage/v1/submitTask", () -> saved.findViewById(R.id.item_qa_applyM_submit).performClick());
        assertEquals("3001", sent.get("taskIds"));
        waitUntil(() -> "审核中".equals(text(rows(lv).get(0), R.id.item_qa_applyM_status)));
    }
}
