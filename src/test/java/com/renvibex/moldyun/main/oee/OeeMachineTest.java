/*
 * Exercises the machine monitor, the machine card and the watch-list assistant through their UI.
 * Tests open screens from the work tab or the dashboard's title menu, tap rows, tabs, check boxes
 * and dialog buttons, then check what the screens show and the requests sent. Private helpers
 * reach the monitor list inside its fragment, build a row through the adapter to read its status
 * colour, and forward a tap to the nearest ancestor that takes clicks. Tests change shared server
 * data such as follow state and the saved watch list. The rename test writes the machine's name
 * back at its end.
 */
package com.renvibex.moldyun.main.oee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.tabs.TabLayout;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.MainActivity;
import com.renvibex.moldyun.main.common.ui.MachineBindMultipleActivity;
import com.renvibex.moldyun.main.home.ui.HsmScanActivity;
import com.renvibex.moldyun.main.oee.ui.LookMachineAssistantActivity;
import com.renvibex.moldyun.main.oee.ui.MachineAlarmLogActivity;
import com.renvibex.moldyun.main.oee.ui.OEEHomeNActivity;
import com.renvibex.moldyun.main.oee.ui.machinemonitor.MachineDetailsActivity;
import com.renvibex.moldyun.main.oee.ui.machinemonitor.MachineNewDetailActivity;
import com.renvibex.moldyun.main.oee.ui.machinemonitor.MachinemonitorActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** Machine monitoring, the machine card (by QR, from the assistant), the assistant's watch list. */
public class OeeMachineTest extends OeeTestSupport {

    /**
     * The list lives in the view of the fragment mListFragment, so the fragment must already have
     * created that view.
     */
    private static ListView monitorList(MachinemonitorActivity m) {
        return m.mListFragment.getView().findViewById(R.id.fragment_machine_xl);
    }

    /**
     * The status dot's background must be a GradientDrawable. Its default colour is returned as an
     * ARGB int, and any other drawable fails with a ClassCastException.
     */
    private static int statusColor(View row) {
        return ((GradientDrawable) row.findViewById(R.id.xl_monitor_mach_status).getBackground()).getColor().getDefaultColor();
    }

    private static View monitorRow(ListView lv, int index) {
        // The row is built fresh through the adapter, shifted by the header count. The result does
        // not depend on which rows the list has laid out.
        int pos = index + lv.getHeaderViewsCount();
        return lv.getAdapter().getView(pos, null, lv);
    }

    /** Taps a view as a finger does: the nearest view holding it that takes clicks gets the tap. */
    private static void tapAsAFinger(View v) {
        // Starts at the tapped view itself. A text view with no listener of its own passes the tap
        // on to the row that holds it.
        View at = v;
        while (!at.hasOnClickListeners()) {
            // Reaching a parent that is not a View means no ancestor takes clicks, so the test
            // fails instead of doing nothing.
            if (!(at.getParent() instanceof View)) throw new AssertionError("nothing under the finger takes the tap");
            at = (View) at.getParent();
        }
        at.performClick();
    }

    @Test
    public void theMonitorListsMachinesCountsThemByStatusAndOpensOne() {
        // Work tab code 2004 opens the machine monitor.
        MachinemonitorActivity monitor = openFromWorkTab(signedIn(), 2004);
        ListView list = monitorList(monitor);
        waitUntil(() -> dataCount(list) == 3);
        assertEquals(string(R.string.monitor_title), text(monitor, R.id.icon_title_name));
        TabLayout status = monitor.findViewById(R.id.machineMonitor_status_tab);
        // There are five status tabs, and the first one shows the count of all machines, 3.
        waitUntil(() -> status.getTabCount() == 5 && "3".equals(text(status.getTabAt(0).getCustomView(), R.id.machineStatus_num)));
        assertTrue(rows(list).get(0).contains("70.0%"));                  // the server's fraction 0.7
        View running = monitorRow(list, 0), alarm = monitorRow(list, 1);      // each row keeps its own status colour
        // monitorRow builds each row separately, so a colour left over from another row would show
        // up here.
        assertEquals(0xFF00C800, statusColor(running));
        assertEquals(0xFFFF2222, statusColor(alarm));

        tapAsAFinger(monitorRow(list, 1).findViewById(R.id.xl_monitor_machineName));  // the machine opens by its name
        MachineNewDetailActivity detail = next(monitor);
        // The detail screen loads its name from a reply, so it is waited for.
        waitUntil(() -> "2号加工中心".equals(text(detail, R.id.MDN_machineName)));
        assertEquals("加工车间", text(detail, R.id.MDN_machineSection));
        LineChart week = detail.findViewById(R.id.MD_rate_lineChart);
        // sent waits for the week-rate request. That request carries 102, the id of the second row
        // that was tapped.
        assertEquals("102", str(sent("mas/v1/machineWeekRate").get("machineId")));
        detail.findViewById(R.id.MD_historicalAlarm).performClick();
        MachineAlarmLogActivity log = next(detail);
        ListView logs = log.findViewById(R.id.machineAlarmLog_xl);
        // The log holds only this machine's single alarm.
        waitUntil(() -> dataCount(logs) == 1);
        assertTrue(rows(logs).get(0).contains("主轴过载"));
    }

    @Test
    public void statusAndSectionTabsAndTheSearchNarrowTheMonitor() {
        MachinemonitorActivity monitor = openFromWorkTab(signedIn(), 2004);
        ListView list = monitorList(monitor);
        waitUntil(() -> dataCount(list) == 3);
        TabLayout status = monitor.findViewById(R.id.machineMonitor_status_tab);
        TabLayout sections = monitor.findViewById(R.id.machineMonitor_tab);
        // the section tabs arriving select "all" and count again; the status tabs are built again with the counts
        waitUntil(() -> sections.getTabCount() == 3);
        // settle idles the looper for half a second, so the recount that the section tabs trigger
        // lands before the status counts are read.
        settle(500);
        waitUntil(() -> status.getTabCount() == 5 && "3".equals(text(status.getTabAt(0).getCustomView(), R.id.machineStatus_num)));
        assertEquals("1", text(status.getTabAt(3).getCustomView(), R.id.machineStatus_num));    // counted by status from the machines
        status.getTabAt(3).select();       // all, offline, running, alarm, standby
        waitUntil(() -> dataCount(list) == 1);
        // Tab index 3 sends status 2, so the tab's position is not the code sent.
        assertEquals("2", str(server.lastParams("mcRecord/v1/getMcREDisplayList").get("status")));
        assertTrue(rows(list).get(0).contains("2号加工中心"));

        sections.getTabAt(1).select();     // a section shows all its machines again, whatever their status
        // The first section holds two machines.
        waitUntil(() -> dataCount(list) == 2);
        assertTrue(rows(list).get(1).contains("3号注塑机"));

        ((EditText) monitor.findViewById(R.id.search_input)).setText("3号注塑机");
        // No search button is pressed, so the list is filtered as the text changes.
        waitUntil(() -> dataCount(list) == 1);
        assertTrue(rows(list).get(0).contains("3号注塑机"));
    }

    @Test
    public void aFollowedMachineJoinsTheFollowedListUntilUnfollowedAndSharingNeedsAChosenMachine() {
        MainActivity main = signedIn();
        MachinemonitorActivity monitor = openFromWorkTab(main, 2004);
        ListView list = monitorList(monitor);
        waitUntil(() -> dataCount(list) == 3);
        CheckBox follow = monitorRow(list, 0).findViewById(R.id.xl_monitor_oneckb);
        // A touch-down with the same time t comes before the click, as with a finger. The same t
        // is reused for the unfollow tap below.
        long t = SystemClock.uptimeMillis();
        follow.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        follow.performClick();
        toastShows(string(R.string.monitor_followsucc));
        // The follow request names the row's machine, 101, with followType 1. Unfollowing below
        // sends 0.
        Map<String, Object> sent = server.lastParams("mcRecord/v1/followMachineLinkList");
        assertEquals("101", str(sent.get("machineId")));
        assertEquals("1", str(sent.get("followType")));

        monitor.findViewById(R.id.icon_iv_right).performClick();      // share: choose machines
        // Share mode shows the function bar for choosing machines.
        assertEquals(View.VISIBLE, monitor.findViewById(R.id.machine_function).getVisibility());
        monitor.findViewById(R.id.machine_Wechat).performClick();
        // Sharing with no machine chosen is refused with a toast.
        toastShows(string(R.string.error_sharemachine_empty));

        MachinemonitorActivity followed = followedList(main);
        // The followed list now has two machines, with the one just followed first.
        waitUntil(() -> dataCount(monitorList(followed)) == 2 && rows(monitorList(followed)).get(0).contains("1号注塑机"));
        CheckBox unfollow = monitorRow(monitorList(followed), 0).findViewById(R.id.xl_monitor_oneckb);
        unfollow.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        unfollow.performClick();
        // Unfollowing asks for confirmation in a dialog before the request is sent.
        find(dialogView(), string(R.string.common_confirm)).performClick();
        toastShows(string(R.string.monitor_followcancel));
        assertEquals("0", str(server.lastParams("mcRecord/v1/followMachineLinkList").get("followType")));
        MachinemonitorActivity again = followedList(main);
        // A newly opened followed list holds one machine again.
        waitUntil(() -> dataCount(monitorList(again)) == 1);
    }

    /**
     * Opens the followed-machines monitor from the dashboard's title menu. The click on the title
     * button opens the popup that tapMenu needs.
     */
    private static MachinemonitorActivity followedList(MainActivity main) {
        OEEHomeNActivity home = openFromHome(main, 1001);
        home.findViewById(R.id.iv_title_right_search).performClick();
        tapMenu(string(R.string.menu_follow));
        return next(home);
    }

    @Test
    public void aMachineQrScannedFromHomeOpensItsCard() {
        MainActivity main = signedIn();
        // The camera permission is granted first, so the scan screen can open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.findViewById(R.id.iv_home_qrcode).performClick();
        HsmScanActivity scan = next(main);
        // The HMS scan view is fed a resolve URL on the local port PORT. The URL carries the
        // machine code.
        com.huawei.hms.hmsscankit.RemoteView.scan("http://127.0.0.1:" + PORT + "/front/qr/v1/resolve.do?code=MACHINE-0101");
        MachineDetailsActivity card = next(scan);
        waitUntil(() -> "1号注塑机".equals(text(card, R.id.icon_title_name)));
        assertEquals("运行", text(card, R.id.machinedetails_status));
        LineChart rate = card.findViewById(R.id.machinedetails_LCV);
        // The card's rate chart has three points, and the last one is 85.5.
        assertEquals(3, entries(rate, 0).size());
        assertEquals(85.5f, entries(rate, 0).get(2).getY(), 0.01f);
    }

    @Test
    public void aQrOfAMachineTheServerDoesNotKnowShowsItsMessage() {
        MainActivity main = signedIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.findViewById(R.id.iv_home_qrcode).performClick();
        HsmScanActivity scan = next(main);
        com.huawei.hms.hmsscankit.RemoteView.scan("http://127.0.0.1:" + PORT + "/front/qr/v1/resolve.do?code=MACHINE-0999");
        MachineDetailsActivity card = next(scan);
        // The toast shows the server's own message for a code it does not know.
        toastShows("数据不存在");
        // The status stays empty because no card data arrived.
        assertEquals("", text(card, R.id.machinedetails_status));
    }

    @Test
    public void theAssistantWatchesTheChosenMachinesAndItsCardRenamesAFollowedMachine() {
        MainActivity main = signedIn();
        OEEHomeNActivity home = openFromHome(main, 1001);
        home.findViewById(R.id.iv_title_right_search).performClick();
        tapMenu(string(R.string.menu_follow));
        MachinemonitorActivity followed = next(home);
        assertEquals(string(R.string.monitorfollow_title), text(followed, R.id.icon_title_name));
        // Here only one followed machine is expected, the second one.
        waitUntil(() -> dataCount(monitorList(followed)) == 1 && rows(monitorList(followed)).get(0).contains("2号加工中心"));

        home.findViewById(R.id.iv_title_right_search).performClick();
        tapMenu(string(R.string.menu_lookMachine));
        LookMachineAssistantActivity assistant = next(home);
        // With no saved selection, the assistant asks by toast for machines to watch.
        toastShows("请选择需要看护的机台");
        assistant.findViewById(R.id.title_right).performClick();
        MachineBindMultipleActivity bind = next(assistant);
        RecyclerView groups = bind.findViewById(R.id.machineBind_machineRlv);
        // Tapping the root of group row 0 selects that group's machines. baseHL_opR then confirms
        // the choice.
        row(groups, 0).findViewById(R.id.item_machineBind_root).performClick();
        bind.findViewById(R.id.baseHL_opR).performClick();
        // returnResult feeds the bind screen's result code and intent back to the assistant, then
        // idles.
        returnResult(assistant, bind);
        RecyclerView watched = assistant.findViewById(R.id.lookMachineAssistant);
        View first = rowWith(watched, "1号注塑机");
        // The report request lists the chosen machine id, 101.
        assertEquals("101", str(server.lastParams("mf/machine/v1/machineTaskReport").get("machineIdList")));

        first.findViewById(R.id.item_root).performClick();
        MachineDetailsActivity card = next(assistant);
        waitUntil(() -> "1号注塑机".equals(text(card, R.id.icon_title_name)));
        card.findViewById(R.id.icon_iv_right).performClick();             // rename (followed machines)
        // the dialog spans the screen, so its save button is laid out at a finger's height
        waitUntil(() -> dialogView().findViewById(R.id.dialgo_userinfo_save).getHeight() >= 40 * card.getResources().getDisplayMetrics().density);
        ((EditText) dialogView().findViewById(R.id.dialgo_userinfo_content)).setText("1号注塑机-A");
        // Saving sends the new name. The toast, the title and the server record are all checked
        // below.
        dialogView().findViewById(R.id.dialgo_userinfo_save).performClick();
        toastShows(string(R.string.monitor_altersucc));
        assertEquals("1号注塑机-A", text(card, R.id.icon_title_name));
        assertEquals("1号注塑机-A", record("oeeMachineCards", "machineId", "101").get("machineName"));
        // The rename keeps the machine followed.
        assertEquals("1", str(record("oeeMachineCards", "machineId", "101").get("followType")));
        // The shared record gets its original name back, so other tests see it unchanged.
        record("oeeMachineCards", "machineId", "101").put("machineName", "1号注塑机");
    }

    @Test
    public void clearingTheAssistantsSavedMachinesAndConfirmingWatchesNone() {
        MainActivity main = signedIn();
        OEEHomeNActivity home = openFromHome(main, 1001);
        home.findViewById(R.id.iv_title_right_search).performClick();
        tapMenu(string(R.string.menu_lookMachine));
        LookMachineAssistantActivity assistant = next(home);
        assistant.findViewById(R.id.title_right).performClick();
        MachineBindMultipleActivity bind = next(assistant);
        row(bind.findViewById(R.id.machineBind_machineRlv), 0).findViewById(R.id.item_machineBind_root).performClick();
        bind.findViewById(R.id.baseHL_opR).performClick();
        returnResult(assistant, bind);
        RecyclerView watched = assistant.findViewById(R.id.lookMachineAssistant);
        // rowWith waits until the watch list shows the machine, which proves the selection was
        // saved.
        rowWith(watched, "1号注塑机");

        assistant.findViewById(R.id.title_right).performClick();
        MachineBindMultipleActivity again = next(assistant);
        RecyclerView groups = again.findViewById(R.id.machineBind_machineRlv);
        // When reopened, the bind screen checks group 0 from the saved choice.
        waitUntil(() -> ((CheckBox) row(groups, 0).findViewById(R.id.item_machineBind_ck)).isChecked());
        again.findViewById(R.id.baseHL_opL).performClick();              // clear
        again.findViewById(R.id.baseHL_opR).performClick();
        returnResult(assistant, again);
        // Confirming an empty choice leaves the watch list with no rows.
        waitUntil(() -> watched.getAdapter().getItemCount() == 0);
    }
}
