/*
 * Tests the machine-task screen reached from the make home. A machine is set by answering the
 * scanner's intent directly. Waiting tasks are then bound by a tap or by a task card followed by a
 * coordinate code, a program is uploaded, and waiting jobs are rearranged or filtered by customer.
 * Checks read the record an action adds to a server store, the last parameters of a request, or
 * what the screen shows. boundTo101 gives the common starting state: machine 101 scanned in and
 * its two waiting tasks listed.
 */
package com.renvibex.moldyun.main.tooling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.home.bean.BeanQRCodeALS;
import com.renvibex.moldyun.main.tooling.ui.make.MachineTaskActivity;
import com.renvibex.moldyun.main.tooling.ui.make.MakeHomeActivity;
import com.renvibex.moldyun.main.tooling.ui.make.TaskToBeProcessedActivity;
import com.renvibex.moldyun.main.tooling.ui.make.UploadProgramActivity;

import org.junit.Test;

import java.util.Map;

/** Machine tasks: binding by the machine's QR code, by task card and coordinate RFID, and programs. */
public class MachineTaskTest extends ToolingTestBase {

    /**
     * Opens entry 13003 from the make home of a freshly signed-in main screen.
     */
    private MachineTaskActivity machineTasks() {
        MakeHomeActivity home = makeHome(signedIn());
        return openFrom(home, home, 13003);
    }

    /** Scans a machine's QR code (id, name, type) as the scanner screen returns it. */
    private static void scanMachine(Activity a, String id, String name, String type) {
        a.findViewById(R.id.icon_iv_right2).performClick();
        // The scanner screen is never run. The intent it would start is taken and answered with
        // code 2001 and a QR bean whose three params are the id, name and type.
        Intent started = shadowOf(a).getNextStartedActivity();
        BeanQRCodeALS.DataBean qr = new BeanQRCodeALS.DataBean();
        qr.setParam1(id);
        qr.setParam2(name);
        qr.setParam3(type);
        // receiveResult pairs the result with the request that started this intent, so it must be
        // the intent just started.
        shadowOf(a).receiveResult(started, 2001, new Intent().putExtra("paramObject", qr));
    }

    private static MachineTaskActivity boundTo101(MachineTaskActivity screen) {
        scanMachine(screen, "101", "CNC-01", "CNC");
        RecyclerView waiting = screen.findViewById(R.id.mf_machineTask_rlv);
        // The machine's two waiting tasks have loaded once the list holds two rows.
        waitUntil(() -> count(waiting) == 2);
        return screen;
    }

    @Test
    public void aWaitingTaskIsBoundToTheScannedMachine() {
        MachineTaskActivity screen = boundTo101(machineTasks());
        assertTrue(shows(screen, "CNC-01"));
        RecyclerView waiting = screen.findViewById(R.id.mf_machineTask_rlv);
        int before = server.records("mfBindings").size();
        // A tap on the first waiting row binds it, and the new binding record names machine 101
        // and job 5001.
        row(waiting, 0).performClick();
        Map<String, Object> bound = added("mfBindings", before);
        assertEquals(101, ((Number) bound.get("machineId")).intValue());
        assertEquals(5001, ((Number) bound.get("workpieceJobId")).intValue());
        // the reloaded machine shows it bound: among its bound tasks, no longer ticked as waiting
        RecyclerView bindList = screen.findViewById(R.id.mf_machineTask_bindTask_rlv);
        waitUntil(() -> count(bindList) == 2);
        // The job just bound is the second of the two bound rows.
        assertTrue(shows(row(bindList, 1), "M2024-001 型芯 CNC粗加工(B301)"));
        // Only the first waiting task's tick is cleared, and the second stays ticked.
        assertFalse(((CheckBox) row(waiting, 0).findViewById(R.id.item_mf_machineTask_ck)).isChecked());
        assertTrue(((CheckBox) row(waiting, 1).findViewById(R.id.item_mf_machineTask_ck)).isChecked());
        // the idle machine's tasks are resumed: it works, so the button now pauses them
        screen.findViewById(R.id.mf_machineTask_resetTask).performClick();
        waitUntil(() -> shows(screen, "暂停任务"));
    }

    @Test
    public void theMachinePickerAsksForTheMachinesOfTheTaskTypes() {
        MachineTaskActivity screen = machineTasks();
        // Tapping the current-machine field opens the picker, taken with next, and the test then
        // waits for the picker's machine request.
        tapItem(screen.findViewById(R.id.mf_machineTask_currMachine));
        next(screen);
        String path = "commQueryList/v1/getMachineListBySectionType";
        waitUntil(() -> server.lastParams(path) != null);
        // The task types are sent comma-joined, L then CNC.
        assertEquals("L,CNC", server.lastParams(path).get("sectionType"));
    }

    @Test
    public void aTaskCardThenACoordinateCodeBindTheCardsTask() {
        MachineTaskActivity screen = boundTo101(machineTasks());
        ((CheckBox) screen.findViewById(R.id.mf_machineTask_directlyOnMachine)).setChecked(false);
        // With directlyOnMachine unticked, two scans make the binding: the task card first, then
        // the coordinate code.
        int before = server.records("mfBindings").size();
        screen.findViewById(R.id.icon_iv_right2).performClick();
        scan(screen, "RF-JOB-5002");
        // Waiting for the toast means the card has been read before the coordinate scan arrives.
        waitUntil(() -> "读取加工任务信息成功，请读取机台坐标".equals(latestToast()));
        screen.findViewById(R.id.icon_iv_right2).performClick();
        scan(screen, "RF-POS-A1");
        Map<String, Object> bound = added("mfBindings", before);
        assertEquals(5002, ((Number) bound.get("workpieceJobId")).intValue());
        // The bound job is the one on card RF-JOB-5002, and the coordinate code is saved as
        // scanned.
        assertEquals("RF-POS-A1", bound.get("mcRfid"));
    }

    @Test
    public void theMachinesProgramIsBuiltAndUploaded() {
        MachineTaskActivity screen = boundTo101(machineTasks());
        screen.findViewById(R.id.mf_machineTask_downloadProgram).performClick();
        UploadProgramActivity upload = next(screen);
        // Opening the upload screen sends one program upload for machine 101, and one bind update
        // is recorded alongside it.
        waitUntil(() -> server.records("mfProgramUploads").size() == 1);
        assertEquals("101", String.valueOf(server.records("mfProgramUploads").get(0).get("machineId")));
        assertTrue(shows(upload, "O5010.nc"));
        assertEquals(1, server.records("mfBindUpdates").size());
    }

    @Test
    public void aWaitingJobOfTheMachineIsRearrangedToIt() {
        MachineTaskActivity screen = boundTo101(machineTasks());
        screen.findViewById(R.id.mf_machineTask_taskToBeProcess).performClick();
        TaskToBeProcessedActivity jobs = next(screen);
        RecyclerView list = jobs.findViewById(R.id.baseContraction_xrv);
        waitUntil(() -> count(list) == 2);
        // The second waiting job is ticked and confirmed, and jobIds holds its id as text.
        row(list, 1).findViewById(R.id.item_mf_tobeProcessTask_root).performClick();
        int before = server.records("mfReArranges").size();
        jobs.findViewById(R.id.op_mf_toBeTask_confirm).performClick();
        Map<String, Object> saved = added("mfReArranges", before);
        assertEquals("5031", saved.get("jobIds"));
        assertEquals(101, ((Number) saved.get("machineId")).intValue());
        // Confirming finishes the jobs screen.
        waitUntil(jobs::isFinishing);
    }

    @Test
    public void aCustomerPickedInTheTopMenuFiltersTheWaitingJobs() {
        MachineTaskActivity screen = boundTo101(machineTasks());
        screen.findViewById(R.id.mf_machineTask_taskToBeProcess).performClick();
        TaskToBeProcessedActivity jobs = next(screen);
        waitUntil(() -> count(jobs.findViewById(R.id.baseContraction_xrv)) == 2);
        // The right icon opens the top menu, whose list is laid out so its outside option can be
        // clicked.
        jobs.findViewById(R.id.icon_iv_right2).performClick();
        ListView top = jobs.findViewById(R.id.baseContraction_topSide).findViewById(R.id.side_list);
        shadowOf(top).populateItems();
        top.findViewById(R.id.side_lvItem_outsideOption).performClick();
        // the customers open in the drawer, over the top menu that has a list of the same id
        View drawer = jobs.findViewById(R.id.sideMenu_container);
        // sideItem finds the customer row by name in the drawer's list. Its search item is ticked,
        // and side_affirm applies it.
        sideItem(drawer.findViewById(R.id.side_list), "华南电子").findViewById(R.id.side_Searchitem).performClick();
        drawer.findViewById(R.id.side_affirm).performClick();
        // The right icon is clicked again before the request is checked.
        jobs.findViewById(R.id.icon_iv_right2).performClick();
        String path = "mf/arrange/v1/getJobList";
        // The wait runs until the job-list request carries customer 31. String.valueOf lets the id
        // match as either a number or a string.
        waitUntil(() -> "31".equals(String.valueOf(server.lastParams(path).get("terminalCustomerId"))));
    }
}
