package com.renvibex.moldyun.main.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.AppTestBase;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.SplashActivity;
import com.renvibex.moldyun.main.MainActivity;
import com.renvibex.moldyun.main.personal.ui.PersonalFragment;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.view.lockpatter.widget.LockPatternView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.Objects;

/** Helpers for the core part's tests (account, me tab, messages, scanning, shared screens). */
public abstract class CoreTestBase extends AppTestBase {

    /** The launcher, as the icon starts it; returns the screen it leads to. */
    public static <T extends Activity> T launch() {
        return next(Robolectric.buildActivity(SplashActivity.class).setup().get());
    }

    /** A field of the last request on a path, as text (JSON numbers arrive as numbers). */
    public static String param(String path, String field) {
        Map<String, Object> p = server.lastParams(path);
        if (p == null) throw new AssertionError("nothing reached " + path);
        Object v = p.get(field);
        return v == null ? null : v instanceof Number n && n.doubleValue() == Math.rint(n.doubleValue()) ? String.valueOf(n.longValue()) : v.toString();
    }

    /** The code the stand-in last issued for an account, as the SMS or mail brings it to the user. */
    public static String issuedCode(String account) {
        String[] code = new String[1];
        waitUntil(() -> {
            for (Map<String, Object> c : server.records("codes")) if (account.equals(c.get("account"))) code[0] = (String) c.get("code");
            return code[0] != null;
        });
        return code[0];
    }

    public static String text(int resId) {
        return RuntimeEnvironment.getApplication().getString(resId);
    }

    public static void type(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    public static void type(View root, int id, String value) {
        ((TextView) root.findViewById(id)).setText(value);
    }

    public static String shown(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static void tap(Activity a, int id) {
        tapAsAUser(a.findViewById(id));
    }

    /**
     * Taps a view as a finger does, so only one a user can reach: shown and laid out with a size; a row (a container)
     * at least 48dp high and showing its label.
     */
    public static void tapAsAUser(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        String name = v.getResources().getResourceEntryName(v.getId());
        if (!v.isShown() || v.getWidth() == 0 || v.getHeight() == 0) throw new AssertionError(name + " can't be seen");
        if (v instanceof ViewGroup && v.getHeight() < 48 * v.getResources().getDisplayMetrics().density)
            throw new AssertionError(name + " is too low for a finger: " + v.getHeight() + " px");
        if (v instanceof ViewGroup && !hasAnyText(v)) throw new AssertionError(name + " shows no label");
        v.performClick();
    }

    private static boolean hasAnyText(View v) {
        if (v instanceof TextView t && v.isShown() && t.getText().length() > 0) return true;
        if (v instanceof ViewGroup g)
            for (int i = 0; i < g.getChildCount(); i++) if (hasAnyText(g.getChildAt(i))) return true;
        return false;
    }

    /** The fragment of the given class that the activity holds. */
    public static <F extends Fragment> F fragment(FragmentActivity a, Class<F> cls) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return cls.cast(f);
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** Taps an entry of the Me tab and returns the screen it opens. */
    public static <T extends Activity> T fromMeTab(MainActivity main, int id) {
        main.findViewById(R.id.main_rb_me).performClick();
        tapAsAUser(fragment(main, PersonalFragment.class).getView().findViewById(id));
        return next(main);
    }

    /** Taps a button of the app's own confirm dialog (DialogManger.showNormalDialog): dialgo_normal_save / _cancel. */
    public static void answerDialog(int buttonId) {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(buttonId) != null);
        ShadowDialog.getLatestDialog().findViewById(buttonId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a row in the stand-in picker dialog (a NumberPicker under a cancel/title/confirm bar) and confirms. */
    public static void pick(int index) {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class) != null);
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        NumberPicker wheel = find(root, NumberPicker.class);
        wheel.setValue(index);
        ViewGroup bar = (ViewGroup) ((ViewGroup) wheel.getParent().getParent()).getChildAt(0);
        bar.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Chooses the first server of the login screen's picker (the stand-in), as a user does before registering. */
    public static void pickServer(Activity login) {
        tap(login, R.id.login_Server);
        pick(0);
    }

    public static <V extends View> V find(View v, Class<V> cls) {
        if (cls.isInstance(v)) return cls.cast(v);
        if (v instanceof ViewGroup g)
            for (int i = 0; i < g.getChildCount(); i++) {
                V f = find(g.getChildAt(i), cls);
                if (f != null) return f;
            }
        return null;
    }

    /** Drags the slider captcha (ImageSliderValidationDialog) to the seed's answer and lets go. */
    public static void passSlider() {
        waitUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.imageValidation_seekBar) != null;
        });
        SeekBar bar = ShadowDialog.getLatestDialog().findViewById(R.id.imageValidation_seekBar);
        // the dialog spans the screen, so the bar has the picture's width for a finger to drag along
        waitUntil(() -> bar.getWidth() >= 200 * bar.getResources().getDisplayMetrics().density);
        SeekBar.OnSeekBarChangeListener l = shadowOf(bar).getOnSeekBarChangeListener();
        bar.setProgress(140);
        l.onStartTrackingTouch(bar);
        l.onStopTrackingTouch(bar);
    }

    /** Lays a list out so its rows exist as views. */
    public static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /** Waits until the list has rows and lays them out; returns the row view holding a text. */
    public static View rowWithText(RecyclerView rv, String text) {
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        layout(rv);
        for (int i = 0; i < rv.getChildCount(); i++) if (hasText(rv.getChildAt(i), text)) return rv.getChildAt(i);
        throw new AssertionError("no row with " + text);
    }

    public static boolean hasText(View v, String text) {
        if (v instanceof TextView && Objects.equals(((TextView) v).getText().toString(), text)) return true;
        if (v instanceof ViewGroup g)
            for (int i = 0; i < g.getChildCount(); i++) if (hasText(g.getChildAt(i), text)) return true;
        return false;
    }

    /** Draws a pattern through the given cells (0..8, row by row) on the 3x3 pad as the screen lays it out, as a finger does. */
    public static void draw(LockPatternView pad, int... cells) {
        shadowOf(Looper.getMainLooper()).idle();
        float cell = Math.min(pad.getWidth(), pad.getHeight()) / 3f;
        if (cell < 48 * pad.getResources().getDisplayMetrics().density) throw new AssertionError("the gesture pad has no room for a finger");
        float left = (pad.getWidth() - 3 * cell) / 2, top = (pad.getHeight() - 3 * cell) / 2;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            float x = left + cell * (cells[i] % 3 + 0.5f), y = top + cell * (cells[i] / 3 + 0.5f);
            MotionEvent e = MotionEvent.obtain(t, t + i, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0);
            pad.dispatchTouchEvent(e);
            e.recycle();
        }
        int last = cells[cells.length - 1];
        MotionEvent up = MotionEvent.obtain(t, t + cells.length, MotionEvent.ACTION_UP, left + cell * (last % 3 + 0.5f), top + cell * (last / 3 + 0.5f), 0);
        pad.dispatchTouchEvent(up);
        up.recycle();
    }
}
