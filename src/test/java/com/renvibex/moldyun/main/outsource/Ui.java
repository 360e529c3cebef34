package com.renvibex.moldyun.main.outsource;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.renvibex.moldyun.AppTestBase;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.MainActivity;
import com.renvibex.moldyun.main.cmmp.Screens;
import com.renvibex.moldyun.main.home.ui.HomeFragment;
import com.renvibex.moldyun.utils.sideslip.search.SideCommonLayout;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Test helpers for the outsourcing and purchasing screens: lists, pickers, results. */
public final class Ui {
    private Ui() {
    }

    /** The main screen's home grid (HomeFragment), whose entries open the module homes. */
    public static HomeFragment homeGrid(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) return (HomeFragment) f;
        }
        throw new AssertionError("no home fragment");
    }

    /** The item view of a list row once the list has laid it out. */
    public static View row(RecyclerView rv, int position) {
        AppTestBase.waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        RecyclerView.ViewHolder vh = rv.findViewHolderForAdapterPosition(position);
        if (vh == null) throw new AssertionError("row " + position + " not laid out");
        return vh.itemView;
    }

    /** Picks the index-th entry of the latest option picker and confirms it. */
    public static void pick(int index) {
        // some pickers open only when their options have come from the stand-in
        AppTestBase.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && !all(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class).isEmpty());
        Dialog d = ShadowDialog.getLatestDialog();
        View root = d.getWindow().getDecorView();
        NumberPicker wheel = first(root, NumberPicker.class);
        wheel.setValue(index);
        submitOf(wheel).performClick();
    }

    /** Confirms the latest picker (options or date) as it stands. */
    public static void confirmPicker() {
        Dialog d = ShadowDialog.getLatestDialog();
        submitOf(first(d.getWindow().getDecorView(), NumberPicker.class)).performClick();
    }

    private static View submitOf(View wheel) {
        View v = wheel;
        while (!(v.getParent() instanceof ViewGroup && ((ViewGroup) v.getParent()).getChildAt(0) instanceof ViewGroup
                && ((ViewGroup) ((ViewGroup) v.getParent()).getChildAt(0)).getChildCount() == 3)) {
            v = (View) v.getParent();
        }
        ViewGroup bar = (ViewGroup) ((ViewGroup) v.getParent()).getChildAt(0);
        return bar.getChildAt(2);
    }

    public static <T extends View> T first(View v, Class<T> type) {
        List<T> all = all(v, type);
        if (all.isEmpty()) throw new AssertionError("no " + type.getSimpleName());
        return all.get(0);
    }

    public static <T extends View> List<T> all(View v, Class<T> type) {
        List<T> out = new ArrayList<>();
        collect(v, type, out);
        return out;
    }

    private static <T extends View> void collect(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), type, out);
        }
    }

    /** Whether a view tree shows the given text somewhere. */
    public static boolean shows(View v, String text) {
        for (TextView t : all(v, TextView.class)) {
            if (t.getText() != null && t.getText().toString().contains(text)) return true;
        }
        return false;
    }

    /** Taps a header row (BaseHeadListActivity's list) as the user does, by its position. */
    public static void headerRow(Activity a, int position) {
        ListView lv = a.findViewById(R.id.baseHL_listView);
        View v = lv.getAdapter().getView(position, null, lv);
        v.findViewById(R.id.item_baseHL_root).performClick();
    }

    /** Whether a header row shows this text. */
    public static boolean headerShows(Activity a, int position, String text) {
        ListView lv = a.findViewById(R.id.baseHL_listView);
        return shows(lv.getAdapter().getView(position, null, lv), text);
    }

    /** Ticks the side menu's entry with this name (Screens.sidePick) and confirms in the side menu that holds it. */
    public static void sidePick(Activity a, String name) {
        try {
            Screens.sidePick(a, R.id.side_list, name, false);
        } catch (AssertionError e) {
            throw new AssertionError("no side entry " + name);
        }
        View side = a.findViewById(R.id.side_list);
        while (!(side instanceof SideCommonLayout)) side = (View) side.getParent();
        side.findViewById(R.id.side_affirm).performClick();
    }

    /** Waits until the app's loading dialog is gone: the screen has had its reply. */
    public static void loaded() {
        AppTestBase.waitUntil(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Taps the confirm button of the app's latest plain dialog (DialogManger.showNormalDialog). */
    public static void dialogOk() {
        AppTestBase.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialgo_normal_save) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialgo_normal_save).performClick();
    }

    /** Whether a toast with this text (plain, or the app's own with a custom view) has been shown. */
    public static boolean toastShown(String text) {
        String latest = AppTestBase.latestToast();
        return ShadowToast.showedToast(text) || latest != null && latest.contains(text);
    }

    /** Waits for a toast with this text. */
    public static void waitToast(String text) {
        try {
            AppTestBase.waitUntil(() -> toastShown(text));
        } catch (AssertionError e) {
            throw new AssertionError("no toast \"" + text + "\"; latest: " + AppTestBase.latestToast());
        }
    }

    /** Hands a finished screen's result back to the screen that started it for a result, which then comes to the front again. */
    public static void returnResult(Activity from, Activity to) {
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(to);
    }
}
