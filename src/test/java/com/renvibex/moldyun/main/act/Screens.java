package com.renvibex.moldyun.main.act;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** View helpers shared by the workflow, quality, report and work-hour tests. */
public final class Screens {
    private Screens() {}

    /** The rows a ListView shows (its header and footer views left out). */
    public static List<View> rows(ListView lv) {
        lv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        lv.layout(0, 0, 1080, 20000);
        shadowOf(lv).populateItems();
        List<View> out = new ArrayList<>();
        int first = lv.getFirstVisiblePosition();
        for (int i = 0; i < lv.getChildCount(); i++) {
            int pos = first + i;
            if (pos >= lv.getHeaderViewsCount() && pos < lv.getCount() - lv.getFooterViewsCount()) out.add(lv.getChildAt(i));
        }
        return out;
    }

    /** The rows a RecyclerView shows. */
    public static List<View> rows(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) out.add(rv.getChildAt(i));
        return out;
    }

    /** The data rows of a ListView's adapter (without header/footer). */
    public static int count(ListView lv) {
        return lv.getAdapter() == null ? 0 : lv.getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
    }

    /** In the latest picker dialog (stubs' OptionsPickerView), turns the wheel to index and confirms. */
    public static void pick(int index) {
        Dialog d = ShadowDialog.getLatestDialog();
        NumberPicker wheel = find(d.getWindow().getDecorView(), NumberPicker.class).get(0);
        wheel.setValue(index);
        List<TextView> bar = find(d.getWindow().getDecorView(), TextView.class);
        bar.get(2).performClick();
    }

    /** The labels the latest picker offers. */
    public static String[] options() {
        Dialog d = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = d == null || !d.isShowing() ? new ArrayList<>() : find(d.getWindow().getDecorView(), NumberPicker.class);
        return wheels.isEmpty() ? new String[0] : wheels.get(0).getDisplayedValues();
    }

    /** Types into the app's slide-up remark dialog and confirms it. */
    public static void remark(String text) {
        View v = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) v.findViewById(R.id.sideUp_inPut_ed)).setText(text);
        v.findViewById(R.id.sideUp_inPut_confirm).performClick();
    }

    /** Taps the positive button of the app's normal (confirm) dialog. */
    public static void confirm() {
        View v = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        v.findViewById(R.id.dialgo_normal_save).performClick();
    }

    /** Whether a toast with this text was shown (plain or the app's own with a custom view). */
    public static boolean toasted(String text) {
        if (org.robolectric.shadows.ShadowToast.showedToast(text)) return true;
        for (android.widget.Toast t : shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (t.getView() != null && allText(t.getView()).contains(text)) return true;
        }
        return false;
    }

    /** The texts of all toasts shown so far (for messages). */
    public static String toasts() {
        StringBuilder b = new StringBuilder();
        for (android.widget.Toast t : shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getShownToasts())
            b.append(t.getView() == null ? shadowOf(t).toString() : allText(t.getView())).append(" / ");
        return b.toString();
    }

    /** The user grants the runtime permissions the app asks for. */
    public static void grant(String... permissions) {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    public static String read(java.io.File f) {
        try {
            return new String(java.nio.file.Files.readAllBytes(f.toPath()), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps a list row as a finger does: the first view in it (itself included) that takes clicks. */
    public static void tap(View row) {
        for (View v : find(row, View.class))
            if (v.hasOnClickListeners()) {
                v.performClick();
                return;
            }
        throw new AssertionError("nothing to tap in " + allText(row));
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** All views of a class under root, in layout order. */
    @SuppressWarnings("unchecked")
    public static <T extends View> List<T> find(View root, Class<T> cls) {
        List<T> out = new ArrayList<>();
        if (cls.isInstance(root)) out.add((T) root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(find(((ViewGroup) root).getChildAt(i), cls));
        return out;
    }

    /** The texts of all TextViews under root, joined by '|'. */
    public static String allText(View root) {
        StringBuilder sb = new StringBuilder();
        for (TextView t : find(root, TextView.class)) if (t.getVisibility() == View.VISIBLE) sb.append(t.getText()).append('|');
        return sb.toString();
    }
}
