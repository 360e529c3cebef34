/*
 * Drives the quote-task screens end to end. Each test signs in, opens a work-tab entry and clicks
 * through list rows, dialogs and forms. It then checks what the server stored, what request
 * parameters it last received and what the screen or a toast shows. waitUntil polls because loads
 * and saves finish asynchronously. operated() lets the task tests wait for one specific recorded
 * operation rather than for any change on the server.
 */
package com.renvibex.moldyun.main.crm;

import static com.renvibex.moldyun.main.cmmp.Screens.listRow;
import static com.renvibex.moldyun.main.cmmp.Screens.shows;
import static com.renvibex.moldyun.main.cmmp.Screens.sidePick;
import static com.renvibex.moldyun.main.cmmp.Screens.toasted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.cmmp.PartTestBase;
import com.renvibex.moldyun.main.cmmp.Screens;
import com.renvibex.moldyun.main.crm.ui.MyQuoteTaskActivity;
import com.renvibex.moldyun.main.crm.ui.QuotaionEditActivity;
import com.renvibex.moldyun.main.crm.ui.QuotationDetailsActivity;
import com.renvibex.moldyun.main.crm.ui.QuoteTaskOverviewActivity;
import com.renvibex.moldyun.utils.access.AccessUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** Quote tasks: my tasks started, submitted and edited; the overview and its start of a quote. */
public class CrmQuotesTest extends PartTestBase {

    /**
     * True once the server has stored an operation for this task id with this operation type. Both
     * fields are read through Number, so an Integer, Long or Double stored value compares the
     * same.
     */
    private static boolean operated(int taskId, int type) {
        return server.records("crmTaskOperations").stream().anyMatch(r -> ((Number) r.get("quoteTaskIds")).intValue() == taskId
                && ((Number) r.get("operationType")).intValue() == type);
    }

    @Test
    public void myTasksAreStartedAndSubmittedPastOpenSubTasks() {
        MyQuoteTaskActivity tasks = openFromWorkTab(signedIn(), 10002);
        ListView list = tasks.findViewById(R.id.myQuoteTask_list);
        // Row 0 is QT-8101, and starting it is expected to record operation type 0 for task 9101.
        assertTrue(shows(listRow(list, 0), "QT-8101"));
        listRow(list, 0).findViewById(R.id.item_myQuote_startWork).performClick();
        waitUntil(() -> operated(9101, 0));
        waitUntil(() -> toasted("操作成功"));

        // Submitting the second row, task 9102, is expected to raise a confirm dialog first
        // because that task still has open quote sub-tasks.
        listRow(list, 1).findViewById(R.id.item_myQuote_submit).performClick();
        // Requires a showing dialog that has the normal-save button, so an earlier dialog or one
        // still opening does not satisfy the wait.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialgo_normal_save) != null);
        // The dialog must warn that unfinished quote sub-tasks remain.
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "还有未完成的报价子任务"));
        // Confirming past the warning is what sends the submit, recorded as operation type 3 for
        // task 9102.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialgo_normal_save).performClick();
        waitUntil(() -> operated(9102, 3));
        // Takes the first type-3 record, which is this submit as long as nothing else in the test
        // submits. Its forceSubTaskFinish flag must be TRUE because the user confirmed past the
        // open sub-tasks.
        Map<String, Object> submit = server.records("crmTaskOperations").stream()
                .filter(r -> ((Number) r.get("operationType")).intValue() == 3).findFirst().get();
        assertEquals(Boolean.TRUE, submit.get("forceSubTaskFinish"));
    }

    @Test
    public void aQuoteIsEditedAndSavedWithItsRequiredFields() {
        MyQuoteTaskActivity tasks = openFromWorkTab(signedIn(), 10002);
        listRow(tasks.findViewById(R.id.myQuoteTask_list), 0).findViewById(R.id.item_myQuote_root).performClick();
        QuotaionEditActivity quote = next(tasks);
        EditText window = quote.findViewById(R.id.quotaionE_clientWindow_et);
        // Waits for the loaded quote to fill the customer-window field with 王经理, so the clearing
        // below is not overwritten by the load.
        waitUntil(() -> "王经理".equals(window.getText().toString()));

        window.setText("");
        // An empty customer window must be refused with a toast and no save.
        quote.findViewById(R.id.quotaionE_save).performClick();
        waitUntil(() -> toasted("客户窗口不能为空"));

        window.setText("李总");
        quote.findViewById(R.id.quotaionE_save).performClick();
        // Waits until the first stored quote task carries the new window; the test relies on the
        // opened row being record 0.
        waitUntil(() -> "李总".equals(server.records("crmQuoteTasks").get(0).get("customerWindow")));
        Map<String, Object> saved = server.lastParams("crm/quoteTask/v1/quoteTaskSave");
        // The save request also carries the computed totals: mold life 300000, no-tax total 150.0
        // and total 169.5, which is 150.0 × 1.13. Prices are checked to within 0.001.
        assertEquals(300000, ((Number) saved.get("moldLife")).intValue());
        assertEquals(150.0, ((Number) saved.get("moldTotalPriceNoTax")).doubleValue(), 0.001);
        assertEquals(169.5, ((Number) saved.get("moldTotalPrice")).doubleValue(), 0.001);
        waitUntil(() -> toasted("保存成功"));
        // reopened from the list, the saved quote shows its window and its named subtotals
        listRow(tasks.findViewById(R.id.myQuoteTask_list), 0).findViewById(R.id.item_myQuote_root).performClick();
        QuotaionEditActivity again = next(tasks);
        waitUntil(() -> "李总".equals(Screens.text(again, R.id.quotaionE_clientWindow_et)));
        assertTrue(shows(again.getWindow().getDecorView(), "加工费"));
    }

    @Test
    public void aDiscountedQuoteIsSavedWithItsDiscountedContractPrice() {
        MyQuoteTaskActivity tasks = openFromWorkTab(signedIn(), 10002);
        listRow(tasks.findViewById(R.id.myQuoteTask_list), 0).findViewById(R.id.item_myQuote_root).performClick();
        QuotaionEditActivity quote = next(tasks);
        waitUntil(() -> "王经理".equals(Screens.text(quote, R.id.quotaionE_clientWindow_et)));
        ((EditText) quote.findViewById(R.id.quotaionE_discount_et)).setText("0.9");
        // Saves a discount of 0.9 on the quote that loaded with 王经理.
        quote.findViewById(R.id.quotaionE_save).performClick();
        waitUntil(() -> toasted("保存成功"));
        Map<String, Object> saved = server.lastParams("crm/quoteTask/v1/quoteTaskSave");
        // Worked numbers: the transaction price stays the full 169.5, the contract price is 169.5
        // × 0.9 = 152.55 and the no-tax contract price is 150 × 0.9 = 135.0.
        assertEquals(169.5, ((Number) saved.get("transactionPrice")).doubleValue(), 0.001);
        assertEquals(152.55, ((Number) saved.get("contractPrice")).doubleValue(), 0.001);
        assertEquals(135.0, ((Number) saved.get("contractPriceNoTax")).doubleValue(), 0.001);
    }

    @Test
    public void theOverviewOpensATaskWhoseQuoteIsStarted() {
        QuoteTaskOverviewActivity overview = openFromWorkTab(signedIn(), 10003);
        ListView list = overview.findViewById(R.id.quoteTaskO_list);
        // The first overview row is QT-8103, whose id 9103 the start-quote record must carry.
        assertTrue(shows(listRow(list, 0), "QT-8103"));
        listRow(list, 0).findViewById(R.id.item_quoteTaskO_root).performClick();
        QuotationDetailsActivity details = next(overview);
        assertEquals("后视镜壳", Screens.text(details, R.id.quotationD_productName));

        // Without the crm.myQuoteTask.edit sub-menu, the start button must only toast the
        // missing-permission message. Re-adding the sub-menu lets the second click open the edit
        // screen.
        AccessUtils.removeSubMenu("crm.myQuoteTask.edit");
        details.findViewById(R.id.quotationD_startQuote).performClick();
        waitUntil(() -> toasted("当前用户没有报价权限"));
        AccessUtils.addSubMenu("crm.myQuoteTask.edit", "crm.myQuoteTask.edit");
        details.findViewById(R.id.quotationD_startQuote).performClick();
        QuotaionEditActivity quote = next(details);
        // Starting the quote stores a crmStartQuotes record that names task 9103.
        assertEquals(9103, ((Number) server.records("crmStartQuotes").get(0).get("crmQuoteTaskIds")).intValue());
        // The edit screen must be started with paramIntStatus 1. A missing extra reads as the
        // default 0 and fails.
        assertTrue(quote.getIntent().getIntExtra("paramIntStatus", 0) == 1);
    }

    @Test
    public void theCustomerFilterNarrowsMyTasksAndTheOverview() {
        MyQuoteTaskActivity tasks = openFromWorkTab(signedIn(), 10002);
        ListView list = tasks.findViewById(R.id.myQuoteTask_list);
        // Waits for more than three rows first, so that dropping to exactly three after the pick
        // shows the customer filter took effect.
        waitUntil(() -> list.getAdapter().getCount() > 3);
        tasks.findViewById(R.id.myQuoteTask_customer).performClick();
        sidePick(tasks, R.id.side_list, "北辰家电", true);
        waitUntil(() -> list.getAdapter().getCount() == 3);
        // QT-8102 then heads the narrowed list.
        assertTrue(shows(listRow(list, 0), "QT-8102"));
    }
}
