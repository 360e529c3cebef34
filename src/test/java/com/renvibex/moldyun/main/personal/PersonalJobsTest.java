/*
 * Exercises the Me tab's screens end to end against the shared test server. They cover profile
 * edits, settings (cache, update check, logout, account deletion, password change), the about and
 * permission pages, contacts, the server monitor and avatar upload. Tests reach a screen with
 * fromMeTab from a signed-in main activity, drive it with tap, type and answerDialog, and read the
 * results both from views and from server.records and lastParams. Several tests change shared
 * records, so they copy the record or field first and write it back in a finally block. MediaStand
 * answers the gallery and crop queries of the avatar test.
 */
package com.renvibex.moldyun.main.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.MainActivity;
import com.renvibex.moldyun.main.login.CoreTestBase;
import com.renvibex.moldyun.main.login.ui.LoginCheckActivity;
import com.renvibex.moldyun.main.personal.ui.AboutmoyunActivity;
import com.renvibex.moldyun.main.personal.ui.AccountActivity;
import com.renvibex.moldyun.main.personal.ui.ChangePWDActivity;
import com.renvibex.moldyun.main.personal.ui.ContactsActivity;
import com.renvibex.moldyun.main.personal.ui.LogOffActivity;
import com.renvibex.moldyun.main.personal.ui.PersonalDataActivity;
import com.renvibex.moldyun.main.personal.ui.ServerDetailsActivity;
import com.renvibex.moldyun.main.personal.ui.ServerListActivity;
import com.renvibex.moldyun.main.personal.ui.SettingActivity;
import com.renvibex.moldyun.main.personal.ui.SystemRightsDetailActivity;
import com.renvibex.moldyun.main.personal.ui.SystemRightsManagementActivity;
import com.renvibex.moldyun.main.personal.ui.UserInfoActivity;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.checkappversion.DownloadVersionService;
import com.renvibex.moldyun.utils.uploadpic.Portrait_touxiangActivity;
import com.renvibex.moldyun.webview.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The Me tab: profile, settings, account security, about, contacts and the server monitor. */
public class PersonalJobsTest extends CoreTestBase {

    /**
     * Returns the live users map whose account is "admin", not a copy, so puts through it change
     * the server's state. It throws AssertionError when no such user exists.
     */
    private Map<String, Object> admin() {
        for (Map<String, Object> u : server.records("users")) if ("admin".equals(u.get("account"))) return u;
        throw new AssertionError("admin");
    }

    @Test
    public void theProfileChangesSexAndEmailOnTheServerAndShowsThem() {
        // before is a shallow copy. The finally block clears and refills the same map object the
        // server holds, so the server sees the old fields again without its list changing.
        Map<String, Object> record = admin(), before = new LinkedHashMap<>(record);
        try {
            MainActivity main = signedIn();
            UserInfoActivity profile = fromMeTab(main, R.id.personal_meinfo);
            waitUntil(() -> "管理员".equals(shown(profile, R.id.userinfo_realName)));
            assertEquals(text(R.string.userinfo_sex_b), shown(profile, R.id.userinfo_six_tv));
            // Before the change the label shows the userinfo_sex_b text; picking option 0 stores
            // "0" on the server and switches the label to the userinfo_sex_g text.
            tap(profile, R.id.userinfo_six_ll);
            pick(0);
            // Compared through String.valueOf, so both a stored number 0 and a stored string "0"
            // match.
            waitUntil(() -> "0".equals(String.valueOf(admin().get("sex"))));
            waitUntil(() -> text(R.string.userinfo_sex_g).equals(shown(profile, R.id.userinfo_six_tv)));

            tap(profile, R.id.userinfo_email_ll);
            Dialog d = ShadowDialog.getLatestDialog();
            ((TextView) d.findViewById(R.id.sendCode_num)).setText("new@example.com");
            d.findViewById(R.id.sendCode_getCode).performClick();
            // Waits until the send-code request has reached the server, then checks that it was
            // sent for the new address.
            waitUntil(() -> server.lastParams("account/basic-api/blade-auth/user-client/sendCodeForUpdateEmail") != null);
            assertEquals("new@example.com", param("account/basic-api/blade-auth/user-client/sendCodeForUpdateEmail", "account"));
            ((TextView) d.findViewById(R.id.sendCode_code)).setText(issuedCode("new@example.com"));
            // issuedCode gives the code the server issued for that address; confirming with it
            // changes both the server record and the email label.
            d.findViewById(R.id.sendCode_OPR).performClick();
            waitUntil(() -> "new@example.com".equals(admin().get("email")));
            waitUntil(() -> "new@example.com".equals(shown(profile, R.id.userinfo_email_tv)));
        } finally {
            record.clear();
            record.putAll(before);
        }
    }

    @Test
    public void settingsClearTheCacheAndFindNoUpdateDue() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = signedIn();
        // Writes 2048 zero bytes to the cache so its size is not zero; the label then ends in
        // "KB", and after clearing it reads "0B".
        java.nio.file.Files.write(new java.io.File(main.getCacheDir(), "page.tmp").toPath(), new byte[2048]);
        SettingActivity settings = fromMeTab(main, R.id.personal_setting);
        assertEquals("V8.0.1", shown(settings, R.id.setting_version));
        assertTrue(shown(settings, R.id.setting_cache).endsWith("KB"));
        tap(settings, R.id.setting_clearcache);
        answerDialog(R.id.dialgo_normal_save);
        assertEquals("0B", shown(settings, R.id.setting_cache));
        tap(settings, R.id.setting_checkupdate);
        // With no newer release on record, the check sends version "8.0.1" (the V8.0.1 label
        // without its V), toasts checkapp_newVersion and starts no service.
        waitUntil(() -> text(R.string.checkapp_newVersion).equals(latestToast()));
        assertEquals("8.0.1", param("oms/system/v1/version/check", "version"));
        assertNull(shadowOf(settings).getNextStartedService());
        // a newer release is offered to this version
        server.records("appVersion").add(new LinkedHashMap<>(Map.of("newVersion", "8.0.2", "forceUpdate", false, "downloadURL", "oms/file/8.0.2.apk", "changeLog", "")));
        // With an 8.0.2 record present, the same check shows a dialog whose message mentions
        // V8.0.2.
        tap(settings, R.id.setting_checkupdate);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.message) != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString().contains("V8.0.2"));
        server.records("appVersion").removeIf(v -> "8.0.2".equals(v.get("newVersion")));
    }

    @Test
    public void aForcedUpdateWhoseHostNeverAnswersGivesUpTheDownload() throws Exception {
        // the download host takes the connection but never answers
        try (ServerSocket silent = new ServerSocket(0)) {
            // Port 0 lets the OS pick a free port. Nothing ever calls accept() or writes to the
            // socket, so a connection can be made but no byte comes back. forceUpdate true starts
            // the download service straight away.
            server.records("appVersion").add(new LinkedHashMap<>(Map.of("newVersion", "8.0.2", "forceUpdate", true,
                    "downloadURL", "http://127.0.0.1:" + silent.getLocalPort() + "/8.0.2.apk", "changeLog", "")));
            try {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                SettingActivity settings = fromMeTab(signedIn(), R.id.personal_setting);
                tap(settings, R.id.setting_checkupdate);
                // A one-element array lets the lambda store the intent, since a lambda can only
                // capture effectively final locals.
                Intent[] start = new Intent[1];
                // getNextStartedService removes the intent from the shadow's queue, so it is kept
                // here for the next step.
                waitUntil(() -> (start[0] = shadowOf(settings).getNextStartedService()) != null);
                // Robolectric only records started services, so the service is built and started
                // here with the captured intent.
                DownloadVersionService service = Robolectric.buildService(DownloadVersionService.class, start[0]).create().startCommand(0, 1).get();
                // the service stops once the download's 20 s read timeout has passed
                long end = System.currentTimeMillis() + 60000;
                // Polls every 100 ms for up to 60 s, three times the 20 s read timeout, until the
                // service stops itself.
                while (!shadowOf(service).isStoppedBySelf()) {
                    if (System.currentTimeMillis() > end) throw new AssertionError("the download still waits for the host");
                    Thread.sleep(100);
                }
            } finally {
                // Removes the forced record before the try-with-resources closes the silent
                // socket.
                server.records("appVersion").removeIf(v -> "8.0.2".equals(v.get("newVersion")));
            }
        }
    }

    @Test
    public void logoutClearsTheUserAndReturnsToTheEntryScreen() {
        MainActivity main = signedIn();
        SettingActivity settings = fromMeTab(main, R.id.personal_setting);
        tap(settings, R.id.setting_outlgoin);
        answerDialog(R.id.dialgo_normal_save);
        assertTrue(next(settings) instanceof LoginCheckActivity);
        // The token may be null or empty; String.valueOf turns null into "null", which is then
        // removed, so either case passes.
        assertTrue(String.valueOf(UserManager.getInstances(settings).getToken()).replace("null", "").isEmpty());
    }

    @Test
    public void unsubscribingDeletesTheAccountAfterTheSmsCode() {
        // Copied before signing in. The finally block removes whatever admin is left and puts the
        // copy back at index 0, whether or not deletion succeeded.
        Map<String, Object> before = new LinkedHashMap<>(admin());
        try {
            MainActivity main = signedIn();
            SettingActivity settings = fromMeTab(main, R.id.personal_setting);
            tap(settings, R.id.logOff);
            LogOffActivity logOff = next(settings);
            assertEquals("13800000000", shown(logOff, R.id.logOff_phone));
            tap(logOff, R.id.logOff_confirm);
            // Confirming before any code is sent gives the CAPTCHA toast.
            waitUntil(() -> text(R.string.pleaseEnterTheCorrectCAPTCHA).equals(latestToast()));
            tap(logOff, R.id.logOff_code_send);
            passSlider();
            // the app has handled the reply (its toast would otherwise come after the refusal's below)
            waitUntil(() -> text(R.string.common_suncccode).equals(latestToast()));
            assertNotNull(server.lastParams("account/basic-api/blade-auth/user-client/sendCodeForLogOff"));
            type(logOff, R.id.logOff_code, "000000");                                  // a code never sent is refused
            tap(logOff, R.id.logOff_confirm);
            answerDialog(R.id.dialgo_normal_save);
            // The server rejects the unsent code, and no activity is started.
            waitUntil(() -> "验证码错误".equals(latestToast()));
            assertNull(shadowOf(logOff).getNextStartedActivity());
            type(logOff, R.id.logOff_code, issuedCode("13800000000"));
            tap(logOff, R.id.logOff_confirm);
            answerDialog(R.id.dialgo_normal_save);
            // The issued code goes through: the login check screen opens and no admin remains in
            // users.
            assertTrue(next(logOff) instanceof LoginCheckActivity);
            assertTrue(server.records("users").stream().noneMatch(u -> "admin".equals(u.get("account"))));
        } finally {
            server.records("users").removeIf(u -> "admin".equals(u.get("account")));
            server.records("users").add(0, before);
        }
    }

    @Test
    public void thePasswordIsChangedWithTheOldOneAndRefusedOtherwise() {
        MainActivity main = signedIn();
        SettingActivity settings = fromMeTab(main, R.id.personal_setting);
        tap(settings, R.id.setting_accountsecurity);
        AccountActivity account = next(settings);
        assertEquals("13800000000", shown(account, R.id.account_phone));
        tap(account, R.id.account_pwd);
        ChangePWDActivity change = next(account);
        type(change, R.id.change_old, "123456");
        type(change, R.id.change_new1, "abc12345");
        type(change, R.id.change_new2, "abc12346");
        tap(change, R.id.change_confirm);
        // New entries that differ give the error_Entered_passwords_diffe toast.
        waitUntil(() -> text(R.string.error_Entered_passwords_diffe).equals(latestToast()));
        type(change, R.id.change_old, "111111");
        type(change, R.id.change_new2, "abc12345");
        tap(change, R.id.change_confirm);
        // A wrong old password with matching new entries gets the toast "原密码错误".
        waitUntil(() -> "原密码错误".equals(latestToast()));
        type(change, R.id.change_old, "123456");
        // On success the server record holds abc12345, so finally puts back 123456 for the tests
        // that sign in later.
        try {
            tap(change, R.id.change_confirm);
            waitUntil(change::isFinishing);
            assertEquals("abc12345", admin().get("password"));
            assertEquals(text(R.string.common_altersucc), latestToast());
        } finally {
            admin().put("password", "123456");
        }
    }

    @Test
    public void aboutShowsTheVersionAndTheAppPermissionsWithTheirState() {
        // Camera is granted and contacts is not, so the camera row reads "已允许" and the contacts
        // row "权限设置".
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = signedIn();
        AboutmoyunActivity about = fromMeTab(main, R.id.personal_aboutmoyun);
        assertTrue(shown(about, R.id.about_versionnum).endsWith("V8.0.1"));
        tap(about, R.id.about_agreement);
        WebActivity web = next(about);
        assertNotNull(web);
        tap(about, R.id.about_SystemRightsManagement);
        SystemRightsManagementActivity rights = next(about);
        RecyclerView list = rights.findViewById(R.id.system_rights_rlc);
        View camera = rowWithText(list, "允许模云访问相机");
        View contacts = rowWithText(list, "允许模云访问通讯录");
        assertEquals("已允许", ((TextView) camera.findViewById(R.id.item_system_rights_status)).getText().toString());
        assertEquals("权限设置", ((TextView) contacts.findViewById(R.id.item_system_rights_status)).getText().toString());
        camera.findViewById(R.id.item_system_rights_root).performClick();
        SystemRightsDetailActivity detail = next(rights);
        assertEquals("相机", shown(detail, R.id.title_name));
        assertTrue(shown(detail, R.id.systemRightsDetail_scene).contains("扫描二维码/条形码"));
    }

    @Test
    public void contactsListTheDepartmentsAndOpenAColleague() {
        MainActivity main = signedIn();
        ContactsActivity contacts = fromMeTab(main, R.id.personal_contacts);
        ListView list = contacts.findViewById(R.id.contacts_xls);
        waitUntil(() -> list.getAdapter().getCount() > 0);
        // Lays out the list's rows so childWithText can find them among the ListView's children.
        shadowOf(list).populateItems();
        View dept = childWithText(list, "生产部");
        dept.findViewById(R.id.item_contacts).performClick();
        ContactsActivity inDept = next(contacts);
        ListView members = inDept.findViewById(R.id.contacts_xls);
        shadowOf(members).populateItems();
        assertNotNull(childWithText(members, "装配组"));
        childWithText(members, "张三").findViewById(R.id.item_contacts).performClick();
        PersonalDataActivity person = next(inDept);
        assertEquals("13900000001", shown(person, R.id.personaldata_phone));
        assertEquals("生产部", shown(person, R.id.personaldata_organization));
        tap(person, R.id.personaldata_callphone);
        answerDialog(R.id.dialgo_normal_save);
        Intent call = shadowOf(person).getNextStartedActivity();
        assertEquals("tel:13900000001", String.valueOf(call.getData()));
        tap(person, R.id.personaldata_phone_ll);                 // the phone row's sheet: call, message and one 取消
        Dialog sheet = ShadowDialog.getLatestDialog();
        waitUntil(() -> sheet.findViewById(R.id.sideUp_four).isShown());
        // Exactly one visible view in the sheet carries the common_cancel text.
        assertEquals(1, shownTexts(sheet.getWindow().getDecorView(), text(R.string.common_cancel)));
        tapAsAUser(sheet.findViewById(R.id.sideUp_four));
        // Tapping sideUp_four dismisses the sheet.
        assertFalse(sheet.isShowing());

        // Typing into the first contacts screen's search filters the list to a single row.
        type(contacts, R.id.contacts_search, "李");
        shadowOf(list).populateItems();
        assertEquals(1, list.getAdapter().getCount());
        assertNotNull(childWithText(list, "李四"));
    }

    /**
     * Walks the view tree depth first: a shown TextView whose text equals the given text counts 1,
     * and a group sums its children. Buttons count too, since they are TextViews. contentEquals
     * compares the characters even when the text is styled.
     */
    private static int shownTexts(View v, String text) {
        if (v instanceof TextView t) return t.isShown() && text.contentEquals(t.getText()) ? 1 : 0;
        int n = 0;
        if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) n += shownTexts(g.getChildAt(i), text);
        return n;
    }

    /**
     * Searches only the rows currently laid out as children, so callers run populateItems first;
     * it throws naming the missing text.
     */
    private static View childWithText(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) if (hasText(list.getChildAt(i), text)) return list.getChildAt(i);
        throw new AssertionError("no row " + text);
    }

    @Test
    public void theServerMonitorListsTheServersAndShowsOnesLoad() {
        MainActivity main = signedIn();
        ServerListActivity servers = fromMeTab(main, R.id.personal_server);
        ListView list = servers.findViewById(R.id.server_list);
        // More than two rows before any lookup.
        waitUntil(() -> list.getAdapter().getCount() > 2);
        shadowOf(list).populateItems();
        View row = childWithText(list, "演示企业/应用服务器");
        assertTrue(row.findViewById(R.id.item_server_cpu).getHeight() > 0 && row.findViewById(R.id.item_server_memory).getHeight() > 0);  // the CPU and memory gauges show
        shadowOf(list).performItemClick(1);
        ServerDetailsActivity detail = next(servers);
        waitUntil(() -> "应用服务器".equals(shown(detail, R.id.serverDetails_serverName)));
        // Clicking position 1 requests the details of serverId "1", the first server record.
        assertEquals("1", param("front/server/v1/serverDetail.do", "serverId"));
        assertTrue(shown(detail, R.id.serverDetails_cpu).contains("25.0%"));
        assertTrue(shown(detail, R.id.serverDetails_ram).contains("50.0%"));
        // One disk row for the record's one disk.
        assertEquals(1, ((android.view.ViewGroup) detail.findViewById(R.id.serverDetails_haskdis)).getChildCount());
        // This record offers an update, so the update box is shown.
        assertTrue(detail.findViewById(R.id.serverDetails_root).isShown());          // its update, 8.0.2, waits

        // a server with no update hides the update box and still shows its details
        Object versions = server.records("servers").get(0).remove("newVersionNos");
        // The first server's newVersionNos is removed for the block and put back in finally,
        // whatever the result.
        try {
            shadowOf(list).performItemClick(1);
            ServerDetailsActivity current = next(servers);
            waitUntil(() -> "应用服务器".equals(shown(current, R.id.serverDetails_serverName)));
            assertFalse(current.findViewById(R.id.serverDetails_root).isShown());
            assertTrue(current.findViewById(R.id.serverDetails_serverName).isShown());
            assertTrue(current.findViewById(R.id.serverDetails_cpu).isShown());
        } finally {
            server.records("servers").get(0).put("newVersionNos", versions);
        }
    }

    @Test
    public void aServerWithAnEmptyDiskStillShowsItsDetails() {
        Map<String, Object> record = server.records("servers").get(0);
        Object disks = record.get("disks");
        // One disk whose total, used and free are all 0, so used over total has no defined share.
        // The detail screen must still show one disk row plus the network and application fields.
        record.put("disks", List.of(new LinkedHashMap<>(Map.of("serverId", 1, "diskName", "D:\\", "diskTotal", 0, "diskUsed", 0, "diskFree", 0))));
        try {
            MainActivity main = signedIn();
            ServerListActivity servers = fromMeTab(main, R.id.personal_server);
            ListView list = servers.findViewById(R.id.server_list);
            waitUntil(() -> list.getAdapter().getCount() > 2);
            shadowOf(list).performItemClick(1);
            ServerDetailsActivity detail = next(servers);
            waitUntil(() -> "应用服务器".equals(shown(detail, R.id.serverDetails_serverName)));
            assertEquals(1, ((android.view.ViewGroup) detail.findViewById(R.id.serverDetails_haskdis)).getChildCount());
            assertEquals("正常", shown(detail, R.id.serverDetails_network));
            assertEquals("moldyun-server", shown(detail, R.id.serverDetails_serverApp));
        } finally {
            record.put("disks", disks);
        }
    }

    @Test
    public void aServersDetailsShowItsDisksUsedShare() {
        Map<String, Object> record = server.records("servers").get(0);
        Object disks = record.get("disks");
        // One disk of 102400 with 25600 used: 25600 / 102400 = 25.0%, and 102400 / 1024 = 100.0G.
        record.put("disks", List.of(new LinkedHashMap<>(Map.of("serverId", 1, "diskName", "C:\\", "diskTotal", 102400, "diskUsed", 25600, "diskFree", 76800))));
        try {
            ServerListActivity servers = fromMeTab(signedIn(), R.id.personal_server);
            ListView list = servers.findViewById(R.id.server_list);
            waitUntil(() -> list.getAdapter().getCount() > 2);
            shadowOf(list).performItemClick(1);
            ServerDetailsActivity detail = next(servers);
            waitUntil(() -> "应用服务器".equals(shown(detail, R.id.serverDetails_serverName)));
            ViewGroup disk = detail.findViewById(R.id.serverDetails_haskdis);
            assertEquals("25.0%/100.0G", ((TextView) disk.getChildAt(0).findViewById(R.id.item_serverDetails_show)).getText().toString());
        } finally {
            record.put("disks", disks);
        }
    }

    @Test
    public void theServerListShowsEachDisksUsedSpace() {
        Map<String, Object> record = server.records("servers").get(0);
        Object disks = record.get("disks");
        record.put("disks", List.of(new LinkedHashMap<>(Map.of("serverId", 1, "diskName", "C:\\", "diskTotal", 102400, "diskUsed", 25600, "diskFree", 76800))));
        try {
            ListView list = fromMeTab(signedIn(), R.id.personal_server).findViewById(R.id.server_list);
            waitUntil(() -> list.getAdapter().getCount() > 2);
            shadowOf(list).populateItems();
            View row = childWithText(list, "演示企业/应用服务器");
            // Used 25600 / 1024 = 25.0G of 100.0G; the describe label shows the same share rounded
            // to "25%".
            assertEquals("C :25.0G/100.0G", ((TextView) row.findViewById(R.id.item_server_hardDisk_C)).getText().toString());
            assertEquals("25%", ((TextView) row.findViewById(R.id.item_server_describe_C)).getText().toString());
        } finally {
            record.put("disks", disks);
        }
    }

    /** Stand-in for the phone's media store: one picked photo (id 1) and the crop output it hands out (id 2). */
    public static class MediaStand extends ContentProvider {
        /**
         * Static because Robolectric creates the provider itself; the test sets these files on the
         * class before the screen queries them.
         */
        static File photo, cropped;

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA});
            // Resolves by the URI's last segment: "2" gives the cropped file, and any other id
            // gives the photo.
            if (uri.getLastPathSegment().equals("2")) c.addRow(new Object[]{2, cropped.getPath()});
            else c.addRow(new Object[]{1, photo.getPath()});
            return c;
        }

        @Override public String getType(Uri uri) { return "image/jpeg"; }

        /**
         * Every insert answers with the given URI plus "/2", so the crop output the app creates
         * resolves to the cropped file on query.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return Uri.withAppendedPath(uri, "2"); }

        @Override public int delete(Uri uri, String s, String[] a) { return 0; }

        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void anAvatarPickedFromTheGalleryIsCroppedUploadedAndBound() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // Registers MediaStand under the MediaStore authority, so the media queries and inserts
        // made during the test reach it.
        Robolectric.setupContentProvider(MediaStand.class, MediaStore.AUTHORITY);
        Map<String, Object> record = admin(), before = new LinkedHashMap<>(record);
        try {
            MainActivity main = signedIn();
            MediaStand.photo = new File(main.getCacheDir(), "photo.jpg");
            MediaStand.cropped = new File(main.getCacheDir(), "cropped.jpg");
            Bitmap bmp = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            // The same 8×8 bitmap is written as JPEG into both files, so each decodes as an image.
            for (File f : new File[]{MediaStand.photo, MediaStand.cropped})
                try (FileOutputStream out = new FileOutputStream(f)) { bmp.compress(Bitmap.CompressFormat.JPEG, 90, out); }
            UserInfoActivity profile = fromMeTab(main, R.id.personal_meinfo);
            tap(profile, R.id.userinfo_pic);
            Portrait_touxiangActivity avatar = next(profile);
            tap(avatar, R.id.upload_gallery);
            Intent pickIntent = shadowOf(avatar).getNextStartedActivity();
            assertEquals(Intent.ACTION_PICK, pickIntent.getAction());
            shadowOf(avatar).receiveResult(pickIntent, Activity.RESULT_OK,
                    new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1")));
            Intent cropIntent = shadowOf(avatar).getNextStartedActivity();
            assertEquals("com.android.camera.action.CROP", cropIntent.getAction());
            shadowOf(avatar).receiveResult(cropIntent, Activity.RESULT_OK, new Intent());
            waitUntil(avatar::isFinishing);
            assertEquals("上传成功", latestToast());
            Object attach = server.lastParams("account/basic-api/blade-auth/user-client/updateUserInfo").get("headImgAttachId");
            // The attachment id sent with updateUserInfo becomes the record's headImg, and a files
            // record with that id exists.
            assertEquals(String.valueOf(attach), String.valueOf(record.get("headImg")));
            assertTrue(server.records("files").stream().anyMatch(f -> String.valueOf(f.get("fileId")).equals(String.valueOf(attach))));
        } finally {
            record.clear();
            record.putAll(before);
        }
    }

    @Test
    public void anAvatarTakenWithTheCameraGoesToTheCrop() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.CAMERA);
        // External storage reports as mounted for the camera path.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        UserInfoActivity profile = fromMeTab(signedIn(), R.id.personal_meinfo);
        tap(profile, R.id.userinfo_pic);
        Portrait_touxiangActivity avatar = next(profile);
        tap(avatar, R.id.upload_camera);
        Intent shot = shadowOf(avatar).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
        shadowOf(avatar).receiveResult(shot, Activity.RESULT_OK, new Intent());
        Intent cropIntent = shadowOf(avatar).getNextStartedActivity();
        assertNotNull("the photo is sent to the crop", cropIntent);
        assertEquals("com.android.camera.action.CROP", cropIntent.getAction());
        // The crop is fed the same URI the camera was told to write to through EXTRA_OUTPUT.
        assertEquals(shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT), cropIntent.getData());
    }
}
