package com.renvibex.moldyun;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.android.volley.RequestQueue;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.renvibex.moldyun.app.SplashActivity;
import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.main.MainActivity;
import com.renvibex.moldyun.main.home.data.ModuleManager;
import com.renvibex.moldyun.main.login.dao.ServerAddressUtils;
import com.renvibex.moldyun.main.function.dao.FunctionXryVAdapter;
import com.renvibex.moldyun.main.login.ui.NewLoginActivity;
import com.renvibex.moldyun.main.work.ui.WorkFragment;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.access.AccessUtils;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.gateway.GateWayManage;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.wheelview.AssetsUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.server.StandInServer;

/** Runs a test in Robolectric against the stand-in backend, which the app's server_address.json names. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    public static final int PORT = 18080;
    protected static StandInServer server;

    @BeforeClass
    public static void startStandIn() {
        server = StandInServer.start(PORT);
    }

    @AfterClass
    public static void stopStandIn() {
        server.stop();
    }

    /** The host's part: the OMS host the code names is pointed at the stand-in. */
    @Before
    public void pointOmsAtStandIn() {
        URL_M4.OMSURL = "http://127.0.0.1:" + PORT + "/";
    }

    /**
     * Robolectric gives each test a new application, but singletons that keep the first context they were given
     * would read the previous test's preferences: start them afresh, as a new process does.
     */
    @Before
    public void freshSingletons() throws Exception {
        for (Class<?> c : new Class<?>[]{ServerAddressUtils.class, GateWayManage.class, ModuleManager.class}) {
            Field f = c.getDeclaredField("Instances");
            f.setAccessible(true);
            f.set(null, null);
        }
        // so are the menu rights: a new process has none until the main screen's request answers
        AccessUtils.accessModle = null;
        // the app's dialogs are kept in static fields: a dialog of the previous test's screen is gone with it
        // so is the app's reused toast: one made in the previous test's application cannot be shown again
        Field toast = ToastUtil.class.getDeclaredField("mToast");
        toast.setAccessible(true);
        toast.set(null, null);
        for (Field f : DialogManger.class.getDeclaredFields())
            if (Modifier.isStatic(f.getModifiers()) && Dialog.class.isAssignableFrom(f.getType())) {
                f.setAccessible(true);
                f.set(null, null);
            }
    }

    /** Lets the main looper run (replies from Volley's threads are posted to it) until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Whether a list row is compact: under a quarter of a 640dp phone's screen. */
    public static boolean compact(View row) {
        return row.getHeight() < 160 * row.getResources().getDisplayMetrics().density;
    }

    /** Whether the view shows, with a size, inside its window as the screen lays it out, where a finger reaches it. */
    public static boolean inWindow(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return v.isShown() && v.getHeight() > 0 && at[1] >= 0 && at[1] + v.getHeight() <= v.getRootView().getHeight();
    }

    /**
     * The words of the label a value's row shows before it, as a user reads them once the value is scrolled to: the
     * label shows its words on screen, on the value's line and to its left.
     */
    public static String labelBeside(View value) {
        ViewGroup row = (ViewGroup) value.getParent();
        int at = row.indexOfChild(value);
        if (at < 1 || !(row.getChildAt(at - 1) instanceof TextView)) throw new AssertionError("no label before the value");
        TextView label = (TextView) row.getChildAt(at - 1);
        value.requestLayout();                    // laid out by the screen again, where a test laid a list out at its own size
        shadowOf(Looper.getMainLooper()).idle();
        value.requestRectangleOnScreen(new Rect(0, 0, value.getWidth(), value.getHeight()), true);
        int[] l = new int[2], v = new int[2];
        boolean onScreen = inWindow(label) && inWindow(value);
        label.getLocationInWindow(l);
        value.getLocationInWindow(v);
        if (!onScreen || label.getText().length() == 0 || l[0] < 0 || l[0] + label.getWidth() > Math.min(v[0], label.getRootView().getWidth())
                || l[1] >= v[1] + value.getHeight() || v[1] >= l[1] + label.getHeight())
            throw new AssertionError("the label \"" + label.getText() + "\" doesn't show beside the value");
        return label.getText().toString();
    }

    /** Tenant records as the seed has them, by the admitted copy that stands in for each until the test ends. */
    private static final Map<Map<String, Object>, Map<String, Object>> barred = new IdentityHashMap<>();

    /**
     * The test's own call: the stand-in grants the tenant a licence, which the seed grants none (a login then ends on
     * the tenant list with the licence note). Taken back when the test ends, so each test begins behind the check.
     */
    public static void admit(String tenantId) {
        server.records("tenants").replaceAll(t -> {
            if (!tenantId.equals(String.valueOf(t.get("tenantId")))) return t;
            Map<String, Object> granted = new LinkedHashMap<>(t);
            granted.put("allowLoginFlag", 1);
            granted.put("overdueFlag", 0);
            granted.put("expireTime", LocalDateTime.now().plusYears(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            barred.put(granted, barred.getOrDefault(t, t));
            return granted;
        });
    }

    @After
    public void barAdmittedTenants() {
        server.records("tenants").replaceAll(t -> barred.getOrDefault(t, t));
        barred.clear();
    }

    /**
     * The app's request queue outlives the test: replies still under way arrive in this test, not in the next test's
     * application, where a late reply would redraw a screen of a test that is over.
     */
    @After
    public void settleRequests() throws Exception {
        Field instance = Vollytools.class.getDeclaredField("mvollytools"), queue = Vollytools.class.getDeclaredField("requestQueue");
        Field current = RequestQueue.class.getDeclaredField("mCurrentRequests");
        instance.setAccessible(true);
        queue.setAccessible(true);
        current.setAccessible(true);
        if (instance.get(null) == null) return;
        Set<?> requests = (Set<?>) current.get(queue.get(instance.get(null)));
        waitUntil(() -> {
            synchronized (requests) {
                return requests.isEmpty();
            }
        });
    }

    /** The host's part: the file downloader's service (as the manifest declares it) is bound as the system would bind it. */
    public static void bindDownloadService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent si = new Intent(app, FileDownloadService.SeparateProcessService.class);
        if (app.getPackageManager().resolveService(si, 0) == null) throw new AssertionError("the manifest doesn't declare " + si.getComponent());
        // the service starts in its own ":filedownloader" process, which the library tells by a flag it keeps per process
        Field inDownloader = FileDownloadUtils.class.getDeclaredField("isDownloaderProcess");
        inDownloader.setAccessible(true);
        inDownloader.set(null, true);
        FileDownloadService service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, si).create().get();
        inDownloader.set(null, false);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FileDownloadService.SeparateProcessService.class), service.onBind(si));
    }

    /** The host's part: an outside app, with its launcher activity, is installed on the device. */
    public static void installApp(String pkg) {
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(main, launcher);
    }

    /** Signs the seed user in as a user does (launcher, login screen), its tenant admitted, and returns the main screen. */
    public static MainActivity signedIn() {
        admit("1001");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        NewLoginActivity login = next(splash);
        ((EditText) login.findViewById(R.id.login_userName)).setText("admin");
        ((EditText) login.findViewById(R.id.login_pwd)).setText("123456");
        login.findViewById(R.id.login_into_bt).performClick();
        MainActivity main = next(login);
        // the menu rights arrive after the screen opens
        waitUntil(() -> AccessUtils.hasHomeMenu("oee"));
        return main;
    }

    /** Taps a work-tab entry (function_icon.json) as the menu's adapter does, and returns the screen it opens. */
    public static <T extends Activity> T openFromWorkTab(MainActivity main, int functionNO) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WorkFragment) ((WorkFragment) f).onClickFunction(functionNO, accessKey(functionNO));
        }
        return next(main);
    }

    /** Taps an entry of the home grid or of a module's home screen (a FunctionOnClickListener). */
    public static <T extends Activity> T openFrom(Activity screen, FunctionXryVAdapter.FunctionOnClickListener menu, int functionNO) {
        menu.onClick(functionNO, accessKey(functionNO));
        return next(screen);
    }

    /** The access key that function_icon.json gives a function number. */
    public static String accessKey(int functionNO) {
        Matcher m = Pattern.compile("\\{\\s*\"functionNO\":\\s*" + functionNO + "\\b[^}]*?\"accesskey\":\\s*\"([^\"]*)\"")
                .matcher(AssetsUtils.readText(RuntimeEnvironment.getApplication(), "function_icon.json"));
        if (!m.find()) throw new AssertionError("no menu entry " + functionNO);
        return m.group(1);
    }

    /** The text of the latest toast, plain or the app's own with a custom view; null when none was shown. */
    public static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        if (toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        return firstText(toast.getView());
    }

    private static String firstText(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String t = firstText(((ViewGroup) v).getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Waits for the next activity the given one starts, and builds it as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        try {
            Class<T> cls = (Class<T>) Class.forName(started[0].getComponent().getClassName());
            return Robolectric.buildActivity(cls, started[0]).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
