/*
 * Covers screens and services that several modules share: mold and work-order details, the gateway
 * probe, web pages, download records and the file manager. Each test starts from signedIn and
 * checks what a screen shows against the test server's records or request params. The detail
 * screens are built directly with an id in paramLongId, and their ListView rows are searched
 * through listShows. The gateway test changes the server's tenant record and the static connection
 * flag, and restores both in finally. The web tests reach WebActivity through the About screen's
 * privacy link and act on its WebView and RefreshWebView directly.
 */
package com.renvibex.moldyun.main.communal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ListView;

import com.google.android.material.tabs.TabLayout;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.app.MyApplication;
import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.greendao.RoomUtils;
import com.renvibex.moldyun.main.MainActivity;
import com.renvibex.moldyun.main.act.Screens;
import com.renvibex.moldyun.main.common.ui.FileManagerActivity;
import com.renvibex.moldyun.main.communal.ui.MoldDetailsActivity;
import com.renvibex.moldyun.main.communal.ui.WorkOrderDetailsActivity;
import com.renvibex.moldyun.main.home.ui.HomeFragment;
import com.renvibex.moldyun.main.login.CoreTestBase;
import com.renvibex.moldyun.main.personal.ui.AboutmoyunActivity;
import com.renvibex.moldyun.main.service.ConnectService;
import com.renvibex.moldyun.utils.Tools.FileUtil;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.fileLoad.FileData;
import com.renvibex.moldyun.webview.WebActivity;
import com.renvibex.moldyun.webview.pull_refresh.RefreshWebView;
import com.renvibex.moldyun.webview.webviewinface.JsBridgeProxy;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Map;

/** Screens and services the modules share: mold and work-order details, the gateway probe, web pages, download records. */
public class SharedScreensTest extends CoreTestBase {

    /**
     * populateItems has the shadow build the ListView's child rows, so the loop below has children
     * to search.
     */
    private static boolean listShows(ListView list, String text) {
        shadowOf(list).populateItems();
        for (int i = 0; i < list.getChildCount(); i++) if (hasText(list.getChildAt(i), text)) return true;
        return false;
    }

    @Test
    public void theMoldDetailShowsTheMoldTheServerHolds() {
        MainActivity main = signedIn();
        // as an approval's detail row opens it (ActAuditDetailActivity: the row's id in paramLongId)
        MoldDetailsActivity mold = Robolectric.buildActivity(MoldDetailsActivity.class,
                new Intent(main, MoldDetailsActivity.class).putExtra("paramLongId", "7001")).setup().get();
        // The title comes from the communal_mold_title string resource, compared with what the
        // title view shows.
        assertEquals(text(R.string.communal_mold_title), shown(mold, R.id.title_name));
        ListView list = mold.findViewById(R.id.public_use_xListView);
        waitUntil(() -> listShows(list, "M-7001"));
        assertTrue(listShows(list, "演示客户"));
        // The detail request carries the id passed as paramLongId under moldId.
        assertEquals("7001", param("front/commQueryList/v1/getMoldDetail.do", "moldId"));
    }

    @Test
    public void theWorkOrderDetailShowsTheOrderAndItsTasks() {
        MainActivity main = signedIn();
        WorkOrderDetailsActivity order = Robolectric.buildActivity(WorkOrderDetailsActivity.class,
                new Intent(main, WorkOrderDetailsActivity.class).putExtra("paramLongId", "8001")).setup().get();
        ListView list = order.findViewById(R.id.public_use_xListView);
        waitUntil(() -> listShows(list, "WO-8001"));
        androidx.viewpager.widget.ViewPager tasks = order.findViewById(R.id.public_use_viewpage);
        // The order's tasks sit in a ViewPager. One page is expected, and the pager must be laid
        // out before its text can be found.
        waitUntil(() -> tasks.getAdapter() != null && tasks.getAdapter().getCount() == 1);
        layout(tasks);
        assertTrue(hasText(tasks, "CNC加工"));
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> gateway() {
        // Returns the first gateway of the first tenant record. Tests edit this map in place, so a
        // change stays on the server until it is put back.
        return ((List<Map<String, Object>>) server.records("tenants").get(0).get("gatewayList")).get(0);
    }

    @Test
    public void theGatewayProbeFallsBackToTheOuterAddressAndFileLinksGoThroughTheGateway() {
        gateway().put("innerIp", "127.0.0.2");
        ServiceController<ConnectService> probe = null;
        try {
            MainActivity main = signedIn();
            // Right after sign-in, the gateway address is taken from innerIp.
            assertEquals("127.0.0.2", URL_M4.GatewayIp);
            main.findViewById(R.id.main_rb_home).performClick();
            // Opening home entry 1008 asks for ConnectService. Its intent is taken from the
            // application and the service is built by hand, because Robolectric only records
            // started services and does not run them.
            openFrom(main, fragment(main, HomeFragment.class), 1008);
            Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertEquals(ConnectService.class.getName(), start.getComponent().getClassName());
            probe = Robolectric.buildService(ConnectService.class, start).create().startCommand(0, 1);
            waitUntil(() -> "127.0.0.1".equals(URL_M4.GatewayIp));
            assertFalse(ConnectService.GATEWAY_IS_CONNECT);
            // Until the probe reports a connection, a file link is the plain download URL with the
            // file id appended.
            assertEquals(URL_M4.CmmReportDownFile_URL() + "5", ConnectService.getFileUrl(main, URL_M4.CmmReportDownFile_URL(), "5"));
            // Advances the main looper by three seconds before waiting for the connection flag to
            // turn true.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            waitUntil(() -> ConnectService.GATEWAY_IS_CONNECT);
            assertEquals("1001", param("gateway/connect/web", "tenantId"));
            // Once connected, the link goes through the gateway's download URL, with fileId and
            // the user's token as Blade-Auth.
            assertEquals(URL_M4.GatewayFileDown_PC_URL() + "?fileId=5&Blade-Auth=" + UserManager.getInstances(main).getToken(),
                    ConnectService.getFileUrl(main, URL_M4.CmmReportDownFile_URL(), "5"));
        } finally {
            gateway().put("innerIp", "127.0.0.1");
            if (probe != null) probe.destroy();
            // GATEWAY_IS_CONNECT is static, so it is reset for the tests that follow.
            ConnectService.GATEWAY_IS_CONNECT = false;
        }
    }

    @Test
    public void aWebPageOpensWithTheJsBridgeAndLinksOpenInANewPage() throws Exception {
        MainActivity main = signedIn();
        AboutmoyunActivity about = fromMeTab(main, R.id.personal_aboutmoyun);
        tap(about, R.id.about_privacyRights);
        WebActivity web = next(about);
        WebView page = find(web.getWindow().getDecorView(), WebView.class);
        assertEquals(URL_M4.WEB_UERS_PRIVACY_RIGHTS(), shadowOf(page).getLastLoadedUrl());
        assertTrue(page.getSettings().getJavaScriptEnabled());
        // The page sees the bridge under the name js. Calling jsToast on it directly must make
        // that text the latest toast.
        JsBridgeProxy js = (JsBridgeProxy) shadowOf(page).getJavascriptInterface("js");
        js.jsToast("来自页面");
        waitUntil(() -> "来自页面".equals(latestToast()));
        // A followed link is not loaded in place: the client starts another page with the address
        // in the toweb extra.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://static.vendor-app.example/next.html");
        Intent next = shadowOf(web).getNextStartedActivity();
        assertEquals("https://static.vendor-app.example/next.html", next.getStringExtra("toweb"));
    }

    @Test
    public void aServerRedirectOfAWebPageLoadsInThatPage() {
        MainActivity main = signedIn();
        AboutmoyunActivity about = fromMeTab(main, R.id.personal_aboutmoyun);
        tap(about, R.id.about_privacyRights);
        WebActivity web = next(about);
        WebView page = find(web.getWindow().getDecorView(), WebView.class);
        // For a server redirect the client returns false, so the WebView follows it in the same
        // page and no new screen is started.
        assertFalse(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, redirectTo("https://static.vendor-app.example/moved.html")));
        assertNull(shadowOf(web).getNextStartedActivity());
    }

    /** The request a WebView hands its client when the server answers a page with a redirect. */
    private static WebResourceRequest redirectTo(String url) {
        // Gives a GET request on the main frame, flagged as a redirect and without a user gesture,
        // with no headers.
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return true; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return java.util.Collections.emptyMap(); }
        };
    }

    @Test
    public void aSmallDownwardMoveOnAWebPageStaysWithThePage() {
        MainActivity main = signedIn();
        AboutmoyunActivity about = fromMeTab(main, R.id.personal_aboutmoyun);
        tap(about, R.id.about_privacyRights);
        WebActivity web = next(about);
        RefreshWebView pull = find(web.getWindow().getDecorView(), RefreshWebView.class);
        // The system touch slop sets the threshold. A 2-pixel move stays under it and is not
        // intercepted, while a move of slop + 1 from the down point is taken by the pull view.
        int slop = ViewConfiguration.get(web).getScaledTouchSlop();
        assertFalse(pull.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 100, 0)));
        assertFalse(pull.onInterceptTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 102, 0)));
        assertTrue(pull.onInterceptTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 10, 100 + slop + 1, 0)));
    }

    @Test
    public void aDownloadRecordCountsOnlyWhileItsFileIsThere() throws Exception {
        signedIn();
        // The download folder and the Room database are only ready some time after sign-in, so the
        // test waits for both.
        waitUntil(() -> MyApplication.filepath != null && RoomUtils.getRoomUtils().getDb() != null);
        File file = new File(MyApplication.filepath, "readme.txt");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), "stand-in file".getBytes());
        // The record's download URL ends in the same id 1 that the queries below use.
        RoomUtils.getRoomUtils().daoInsert(URL_M4.CmmReportDownFile_URL() + "1", "readme.txt", -1, -1, -1, "1", System.currentTimeMillis());
        assertEquals("readme.txt", RoomUtils.getRoomUtils().daoQuery("1").getFileName());
        assertTrue(FileUtil.queryNetFileExists("1"));
        assertTrue(file.delete());
        // Once the file is deleted, the existence check answers false, and the record is no longer
        // found either.
        assertFalse(FileUtil.queryNetFileExists("1"));
        assertNull(RoomUtils.getRoomUtils().daoQuery("1"));
        // Querying all records still returns a value rather than null after that record is gone.
        assertNotNull(RoomUtils.getRoomUtils().daoQueryAll());
    }

    /** A file picked in the file manager goes back to the screen that asked, also once a rotation has rebuilt the manager. */
    @Test
    public void aFilePickedInTheFileManagerAfterARotationGoesBack() throws Exception {
        MainActivity main = signedIn();
        waitUntil(() -> MyApplication.filepath != null);
        File drawing = new File(MyApplication.filepath, "图纸.txt");
        drawing.getParentFile().mkdirs();
        Files.write(drawing.toPath(), "stand-in file".getBytes());
        ActivityController<FileManagerActivity> shown = Robolectric.buildActivity(FileManagerActivity.class,
                new Intent(main, FileManagerActivity.class).putExtra(Global.IT_SELE_FILE_MAX_COUNT, 3)).setup();
        // recreate rebuilds the manager as a rotation would, and shown.get then returns the new
        // instance that the test works on.
        shown.recreate();
        FileManagerActivity files = shown.get();
        ((TabLayout) files.findViewById(R.id.fileM_tab)).getTabAt(1).select();          // 模云, the app's own folder
        View[] row = new View[1];
        // The decor view can hold more than one ListView, and only a row in a shown list is taken,
        // so a hidden list's copy is never tapped.
        waitUntil(() -> {
            for (ListView list : Screens.find(files.getWindow().getDecorView(), ListView.class)) {
                shadowOf(list).populateItems();
                for (int i = 0; i < list.getChildCount(); i++)
                    if (list.isShown() && hasText(list.getChildAt(i), "图纸.txt")) row[0] = list.getChildAt(i);
            }
            return row[0] != null;
        });
        tapAsAUser(row[0].findViewById(R.id.file_root));
        tap(files, R.id.fileM_confirm);
        // Confirming the selection closes the manager with result code 5 and the picked files
        // under IT_SELE_FILE.
        assertEquals(5, shadowOf(files).getResultCode());
        List<FileData> picked = (List<FileData>) shadowOf(files).getResultIntent().getSerializableExtra(Global.IT_SELE_FILE);
        // The first picked entry must point to the file written above, even though the manager was
        // rebuilt in between.
        assertEquals(drawing.getPath(), picked.get(0).getFilePath());
    }
}
