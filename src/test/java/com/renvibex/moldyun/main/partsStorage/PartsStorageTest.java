/*
 * Drives three parts-storage screens end to end against the test server's records: putting scanned
 * electrodes into a tray, taking out the electrodes of a task, and scrapping them. Each test opens
 * its screen from the work tab of a signed-in main activity and feeds codes through laser(). It
 * then checks both the counts the screen shows and the records the server stored. onThePda and
 * back swap Build.MANUFACTURER for the scanner vendor's name and restore it, and @After runs even
 * when a test fails.
 */
package com.renvibex.moldyun.main.partsStorage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.device.ScanManager;
import android.os.Build;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.MainActivity;
import com.renvibex.moldyun.main.outsource.FreshStandInTest;
import com.renvibex.moldyun.main.partsStorage.ui.InputActivity;
import com.renvibex.moldyun.main.partsStorage.ui.OutActivity;
import com.renvibex.moldyun.main.partsStorage.ui.OutListActivity;
import com.renvibex.moldyun.main.partsStorage.ui.ScrapActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

/** Parts storage on the PDA: electrodes into a tray, part output of a PDA task, electrode scrap. */
public class PartsStorageTest extends FreshStandInTest {
    /**
     * Build.MANUFACTURER as it was before the test, so back() can write it back.
     */
    private String manufacturer;

    /** These screens read codes from the PDA's laser scanner (the vendor's ScanManager, on its devices only). */
    @Before
    public void onThePda() {
        manufacturer = Build.MANUFACTURER;
        // MANUFACTURER is a static final field, so it is set through reflection rather than by
        // assignment.
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "Urovo");
    }

    @After
    public void back() {
        // Restores the real value so tests that run later in the same JVM do not see the scanner
        // vendor.
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", manufacturer);
    }

    /** Presses the scanner key (521) and lets the scanner read the code. */
    private static void laser(Activity a, String code) {
        // The key-down goes first and the scan second; the assert fails the test if
        // ScanManager.scan reports that no code was delivered.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, 521));
        assertTrue(ScanManager.scan(a, code));
        // Runs the main looper's queued work, so whatever the scan posted has run before the
        // caller checks the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void toast(String text) {
        // Passes when the shadow has recorded a toast with this text or when the latest toast
        // matches, and waits until one of these holds.
        waitUntil(() -> ShadowToast.showedToast(text) || text.equals(latestToast()));
    }

    private static void tapRow(ListView lv, int position) {
        // The row view comes from the adapter and the position doubles as the id, so the click
        // listener fires even if that row was never laid out.
        lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, position);
    }

    @Test
    public void scannedElectrodesArePutIntoTheScannedTray() {
        InputActivity in = openFromWorkTab(signedIn(), 13008);
        // Confirming before any tray is scanned gives the choose-tray prompt instead of saving.
        in.findViewById(R.id.input_confirm).performClick();
        toast("请选择托盘");
        ListView electrodes = in.findViewById(R.id.input_mLv);
        laser(in, "ELE-801");
        // After ELE-801 is scanned, the list holds two rows, as served by the test server.
        waitUntil(() -> electrodes.getAdapter().getCount() == 2);
        laser(in, "TRAY-91");
        TextView tray = in.findViewById(R.id.input_tray);
        waitUntil(() -> tray.getText().toString().startsWith("T91"));
        in.findViewById(R.id.input_confirm).performClick();
        // With a tray set but no row selected, confirm gives the choose-part prompt; tapping row 0
        // selects it.
        toast("请选择零件");
        tapRow(electrodes, 0);
        in.findViewById(R.id.input_confirm).performClick();
        toast("入库成功");
        // The first saved input links tray 91 to task 801. Afterwards the used-number label reads
        // 4 and the list drops from 2 rows to 1.
        Map<String, Object> saved = server.records("partInputs").get(0);
        assertEquals("91", saved.get("commTrayId"));
        assertEquals("801", saved.get("mfStorageTaskIds"));
        assertEquals("4", ((TextView) in.findViewById(R.id.input_electrode_UsedNum)).getText().toString());
        assertEquals(1, electrodes.getAdapter().getCount());
    }

    @Test
    public void thePartsOfAPdaTaskAreFoundByScanAndTakenOut() {
        MainActivity main = signedIn();
        OutListActivity list = openFromWorkTab(main, 13009);
        ListView tasks = list.findViewById(R.id.wait_out_xl);
        // Waits for at least one data row beyond the header and footer before tapping.
        waitUntil(() -> tasks.getCount() > tasks.getHeaderViewsCount() + tasks.getFooterViewsCount());
        tapRow(tasks, 1);                                                            // row 0 is the list's header
        OutActivity out = next(list);
        TextView waiting = out.findViewById(R.id.out_waitOutElectrodeNum);
        // Two electrodes of the task are waiting when the screen opens.
        waitUntil(() -> "2".equals(waiting.getText().toString()));
        out.findViewById(R.id.out_confirm).performClick();
        toast("请选择要出库的零件");
        laser(out, "ELE-811");
        // Scanning ELE-811 moves one electrode from waiting to found: found becomes 1 and waiting
        // becomes 1.
        waitUntil(() -> "1".equals(((TextView) out.findViewById(R.id.out_findOutElectrodeNum)).getText().toString()));
        assertEquals("1", waiting.getText().toString());
        out.findViewById(R.id.out_confirm).performClick();
        waitUntil(() -> !server.records("partOutputs").isEmpty());
        assertEquals("811", server.records("partOutputs").get(0).get("mfStorageTaskIds"));
        // The storage-task fetch was made for PDA task 71, the task behind row 1.
        assertEquals("71", server.lastParams("mf/storageTask/v1/getStorageTaskListByPage").get("mfStoragePdaTaskId"));
        out.finish();
        tapRow(tasks, 1);                                                            // reopened, only the other electrode waits
        TextView left = ((OutActivity) next(list)).findViewById(R.id.out_waitOutElectrodeNum);
        waitUntil(() -> "1".equals(left.getText().toString()));
    }

    @Test
    public void afterAPartialOutputTheCounterStartsAgain() {
        OutListActivity list = openFromWorkTab(signedIn(), 13009);
        ListView tasks = list.findViewById(R.id.wait_out_xl);
        waitUntil(() -> tasks.getCount() > tasks.getHeaderViewsCount() + tasks.getFooterViewsCount());
        tapRow(tasks, 1);
        OutActivity out = next(list);
        TextView count = out.findViewById(R.id.out_count);
        // The counter reads "计数：found/total", here 0 found of 2.
        waitUntil(() -> "计数：0/2".equals(count.getText().toString()));
        laser(out, "ELE-811");
        waitUntil(() -> "计数：1/2".equals(count.getText().toString()));
        out.findViewById(R.id.out_confirm).performClick();
        waitUntil(() -> !server.records("partOutputs").isEmpty());
        waitUntil(() -> "0".equals(((TextView) out.findViewById(R.id.out_findOutElectrodeNum)).getText().toString()));
        // After the output, found resets to 0 and the total stays 2.
        assertEquals("计数：0/2", count.getText().toString());                  // the one taken out no longer counts as matched
    }

    @Test
    public void scannedElectrodesAreScrapped() {
        ScrapActivity scrap = openFromWorkTab(signedIn(), 13010);
        scrap.findViewById(R.id.scrap_confirm).performClick();
        // Confirming with nothing found gives a prompt rather than a scrap request.
        toast("请选择要解绑的零件");
        laser(scrap, "ELE-831");
        // ELE-831 has no record, so the screen toasts instead of adding a row; ELE-821 then raises
        // found to 1.
        toast("无数据记录");
        laser(scrap, "ELE-821");
        TextView found = scrap.findViewById(R.id.scrap_findNum);
        waitUntil(() -> "1".equals(found.getText().toString()));
        scrap.findViewById(R.id.scrap_confirm).performClick();
        waitUntil(() -> !server.records("partScraps").isEmpty());
        assertEquals("821", server.records("partScraps").get(0).get("mfStorageTaskIds"));
        // Passes if either the found count resets to 0 or the found list is empty.
        waitUntil(() -> "0".equals(found.getText().toString()) || ((ListView) scrap.findViewById(R.id.scrap_findLV)).getAdapter().getCount() == 0);
    }
}
