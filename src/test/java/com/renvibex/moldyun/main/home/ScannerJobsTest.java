/*
 * Drives the scanner screens of a signed-in app against a local HTTP server on PORT and checks
 * what each kind of read leads to. Camera reads go through HsmScanActivity, opened from the home
 * tab's code icon. Links to the server are resolved there into a route, a refusal toast or a
 * started screen. NFC tags, the continuous scanner's EventBus posts and a PDA laser read are each
 * driven by hand, and the tests confirm them through started intents, toasts and
 * server.lastParams.
 */
package com.renvibex.moldyun.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.device.ScanManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;

import com.huawei.hms.hmsscankit.RemoteView;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.MainActivity;
import com.renvibex.moldyun.main.home.data.ScanCodeData;
import com.renvibex.moldyun.main.home.ui.ContinuousScanActivity;
import com.renvibex.moldyun.main.home.ui.HomeFragment;
import com.renvibex.moldyun.main.home.ui.HsmScanActivity;
import com.renvibex.moldyun.main.login.CoreTestBase;
import com.renvibex.moldyun.main.partsStorage.ui.InputActivity;
import com.renvibex.moldyun.main.pm.ui.MoldResumeActivity;
import com.renvibex.moldyun.main.report.ui.IDQueryActivity;
import com.renvibex.moldyun.main.tooling.ui.make.TaskArrangementActivity;
import com.renvibex.moldyun.utils.EventBus.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNfcAdapter;

import java.util.ArrayList;
import java.util.List;


/** The scanner: camera codes (short, or long ones the server resolves to a route), NFC tags, continuous scan, PDA. */
public class ScannerJobsTest extends CoreTestBase {

    /**
     * Scanned links are built on this base so the scanner's lookups reach the local server rather
     * than any outside host.
     */
    private static final String BASE = "http://127.0.0.1:" + PORT + "/";

    /**
     * Camera permission is granted before the icon is tapped, and next(main) returns the scanner
     * screen that the tap started.
     */
    private HsmScanActivity scannerFromHome(MainActivity main) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.findViewById(R.id.main_rb_home).performClick();
        fragment(main, HomeFragment.class).getView().findViewById(R.id.iv_home_qrcode).performClick();
        return next(main);
    }

    @Test
    public void aLongCodeResolvedByTheServerLogsInOnThePcAfterConfirming() {
        MainActivity main = signedIn();
        HsmScanActivity scan = scannerFromHome(main);
        // RemoteView.scan delivers a code as if the camera had read it; the server resolves this
        // long code into a login route.
        RemoteView.scan(BASE + "qr/v1/resolve?code=LOGIN-20240101-ABCDEFGH");
        waitUntil(scan::isFinishing);
        // The scanner returns its route as result 2001 with the login link in paramString, and
        // receiveResult passes that back to main as a caller would get it.
        assertEquals(2001, shadowOf(scan).getResultCode());
        Intent result = shadowOf(scan).getResultIntent();
        assertEquals(BASE + "qrlogin?randomCode=R8K2", result.getStringExtra("paramString"));
        shadowOf(main).receiveResult(scan.getIntent(), 2001, result);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog confirm = ShadowDialog.getLatestDialog();      // shown after the home: it paints its own white, and no row it doesn't name
        // An alpha of 255 means the dialog's own background is fully opaque.
        assertEquals(255, confirm.getWindow().getDecorView().getBackground().getAlpha());
        assertEquals(View.GONE, confirm.findViewById(R.id.dialgo_normal_neutral).getVisibility());
        // Confirming sends randomCode R8K2, taken from the returned link, to the qrlogin path, and
        // success is shown as a toast.
        answerDialog(R.id.dialgo_normal_save);
        waitUntil(() -> text(R.string.common_QRcode_succe).equals(latestToast()));
        assertEquals("R8K2", param("qrlogin", "randomCode"));
    }

    @Test
    public void aMoldCodeOpensTheMoldsResumeAndAnUnknownCodeIsRefused() {
        MainActivity main = signedIn();
        HsmScanActivity scan = scannerFromHome(main);
        // An unknown code only raises a toast and starts nothing, so the same scanner stays open
        // and accepts the mold code that follows.
        RemoteView.scan(BASE + "qr/v1/resolve?code=NO-SUCH-CODE-0000000");
        waitUntil(() -> "数据不存在".equals(latestToast()));
        assertNull(shadowOf(scan).getNextStartedActivity());
        RemoteView.scan(BASE + "qr/v1/resolve?code=MOLD-7001-ABCDEFGHIJKL");
        waitUntil(scan::isFinishing);
        // The mold code finishes the scanner and starts the mold's resume with its number M-7001
        // in paramString.
        Intent resume = shadowOf(scan).getNextStartedActivity();
        assertEquals(MoldResumeActivity.class.getName(), resume.getComponent().getClassName());
        assertEquals("M-7001", resume.getStringExtra("paramString"));
    }

    @Test
    public void aLinkWhosePageIsNoCodeLetsTheNextCodeThrough() {
        MainActivity main = signedIn();
        HsmScanActivity scan = scannerFromHome(main);
        RemoteView.scan(BASE + "gateway/file/getfile.do?fileId=1");   // a web link: its page is plain text, no reply code
        // Waiting for this request ensures the first link was fully handled before the second code
        // arrives.
        waitUntil(() -> server.lastParams("gateway/file/getfile.do") != null);
        RemoteView.scan(BASE + "qr/v1/resolve?code=MOLD-7001-ABCDEFGHIJKL");
        waitUntil(scan::isFinishing);
        assertEquals(MoldResumeActivity.class.getName(), shadowOf(scan).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anNfcTagIsLookedUpByItsId() {
        // The NFC feature and permission are set before the scanner opens, so
        // getDefaultAdapter(scan) returns an adapter whose shadow can be enabled.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.NFC);
        MainActivity main = signedIn();
        HsmScanActivity scan = scannerFromHome(main);
        ((ShadowNfcAdapter) Shadow.extract(NfcAdapter.getDefaultAdapter(scan))).setEnabled(true);
        tap(scan, R.id.nfc_scanner);
        assertEquals(text(R.string.scanner_nfcname), shown(scan, R.id.scanner_name));
        // The expected id is the tag's four bytes written as hex; toLowerCase keeps the check
        // independent of the letter case the app uses.
        Tag tag = Tag.createMockTag(new byte[]{0x04, (byte) 0xA1, 0x2B, 0x3C}, new int[]{}, new Bundle[]{}, 0L);
        scan.onNewIntent(new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag));
        // A discovered tag starts the ID query straight away, with scanner type 1001 passed beside
        // the id.
        Intent query = shadowOf(scan).getNextStartedActivity();
        assertEquals(IDQueryActivity.class.getName(), query.getComponent().getClassName());
        assertEquals("04a12b3c", query.getStringExtra("IdQueryToWeChatID").toLowerCase());
        assertEquals(1001, query.getIntExtra("IdQueryToWeChatScannerType", 0));
    }

    /** Receives what the continuous scanner posts, as the screen that opened it does. */
    public static class Posted {
        /**
         * Keeps every MessageEvent in arrival order; the test filters these down to ScanCodeData
         * to ignore other posts.
         */
        final List<MessageEvent> events = new ArrayList<>();

        @Subscribe
        public void on(MessageEvent e) {
            events.add(e);
        }
    }

    @Test
    public void continuousScanPostsEachNewCodeAndRefusesARepeat() {
        // Each read needs a fresh tap on the scan button, and a repeated code is refused with a
        // toast, so only P-0001 and P-0002 are posted, in that order.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = signedIn();
        TaskArrangementActivity tasks = openFromWorkTab(main, 13001);
        tap(tasks, R.id.icon_iv_right2);
        ContinuousScanActivity scan = next(tasks);
        Posted posted = new Posted();
        // Registered before any scan so no post is missed, and unregistered in finally so a failed
        // assertion does not leave this subscriber on the default bus for later tests.
        EventBus.getDefault().register(posted);
        try {
            tap(scan, R.id.scanner_continuous);
            assertTrue(((CheckBox) scan.findViewById(R.id.scanner_continuous)).isChecked());
            tap(scan, R.id.scanner_ScanCode);
            RemoteView.scan("P-0001");
            waitUntil(() -> posted.events.stream().anyMatch(e -> e.getObject() instanceof ScanCodeData));
            tap(scan, R.id.scanner_ScanCode);
            RemoteView.scan("P-0001");
            waitUntil(() -> "重复扫描内容".equals(latestToast()));
            tap(scan, R.id.scanner_ScanCode);
            RemoteView.scan("P-0002");
            waitUntil(() -> posted.events.stream().filter(e -> e.getObject() instanceof ScanCodeData).count() == 2);
            assertEquals(List.of("P-0001", "P-0002"), posted.events.stream().filter(e -> e.getObject() instanceof ScanCodeData)
                    .map(e -> ((ScanCodeData) e.getObject()).getQrCode()).toList());
            tap(scan, R.id.scanner_Finish);
            assertTrue(scan.isFinishing());
        } finally {
            EventBus.getDefault().unregister(posted);
        }
    }

    @Test
    public void aPdaLaserScanReachesTheScreenThatListens() {
        // The manufacturer is set before the input screen opens.
        ShadowBuild.setManufacturer("Urovo");
        MainActivity main = signedIn();
        InputActivity input = openFromWorkTab(main, 13008);
        // The key-down event comes before the read, and ScanManager.scan returns true only when
        // the read was delivered.
        input.onKeyDown(521, new KeyEvent(KeyEvent.ACTION_DOWN, 521));
        assertTrue(ScanManager.scan(input, "RF-0001"));
        // The delivered read is sent to the RFID lookup as rfId.
        waitUntil(() -> server.lastParams(com.renvibex.moldyun.app.URL_M4.RFID_URL()) != null);
        assertEquals("RF-0001", param(com.renvibex.moldyun.app.URL_M4.RFID_URL(), "rfId"));
        // one read closes the laser head until the key is pressed again
        assertFalse(ScanManager.scan(input, "RF-0002"));
    }
}
