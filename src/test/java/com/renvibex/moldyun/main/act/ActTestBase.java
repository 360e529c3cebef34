package com.renvibex.moldyun.main.act;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.liulishuo.filedownloader.services.FileDownloadService;
import com.renvibex.moldyun.AppTestBase;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** Base of this part's tests: leaves no app-wide dialog behind for the next test. */
public abstract class ActTestBase extends AppTestBase {

    /** The app's static dialogs outlive a test's windows; the next test must not dismiss them. */
    @After
    public void forgetStaticDialogs() throws Exception {
        for (Field f : DialogManger.class.getDeclaredFields()) {
            if (java.lang.reflect.Modifier.isStatic(f.getModifiers()) && android.app.Dialog.class.isAssignableFrom(f.getType())) {
                f.setAccessible(true);
                f.set(null, null);
            }
        }
    }

    /** Like waitUntil, but lets the main looper's clock run on too (for replies the app posts with a delay). */
    protected static void waitAndTick(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the action and returns the fields of the request it makes on path (a new one, not an earlier test's). */
    protected static java.util.Map<String, Object> sent(String path, Runnable action) {
        java.util.Map<String, Object> before = server.lastParams(path);
        action.run();
        waitUntil(() -> server.lastParams(path) != null && server.lastParams(path) != before);
        return server.lastParams(path);
    }

    /** Whether the next activity the screen started is there yet; keeps it. */
    protected static Intent started(android.app.Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** The host's part: the file downloader's service is bound as the system would bind it. */
    protected static void bindDownloadService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent si = new Intent(app, FileDownloadService.SeparateProcessService.class);
        FileDownloadService service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, si).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FileDownloadService.SeparateProcessService.class), service.onBind(si));
    }
}
