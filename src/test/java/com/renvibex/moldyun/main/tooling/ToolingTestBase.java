package com.renvibex.moldyun.main.tooling;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.MainActivity;
import com.renvibex.moldyun.main.home.ui.HomeFragment;
import com.renvibex.moldyun.main.outsource.FreshStandInTest;
import com.renvibex.moldyun.main.tooling.ui.make.MakeHomeActivity;
import com.renvibex.moldyun.main.tooling.ui.make.MWOfflineTaskActivity2;
import com.renvibex.moldyun.main.tooling.ui.make.MakeWorkActivity2;

import com.renvibex.moldyun.utils.dialogmanager.DialogManger;

import org.junit.After;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** Helpers for the tooling, CAD and CAM screens' tests (each test against the stand-in as seeded). */
public abstract class ToolingTestBase extends FreshStandInTest {

    /** Closes the app's shared loading dialog, so the next test does not find this test's window. */
    @After
    public void closeLoadingDialog() {
        idle();
        DialogManger.dismissLoadingDialog();
    }

    /** The records a collection gained since the given count, waiting for the first. */
    protected static Map<String, Object> added(String collection, int before) {
        waitUntil(() -> server.records(collection).size() > before);
        return server.records(collection).get(before);
    }

    /** The tooling home, opened from the home grid's entry 1013 as a user does. */
    protected static MakeHomeActivity makeHome(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) return openFrom(main, (HomeFragment) f, 1013);
        }
        throw new AssertionError("no home fragment");
    }

    /** Lays the list out and returns the row view of an adapter position. */
    protected static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        if (h == null) throw new AssertionError("no row " + position);
        return h.itemView;
    }

    /** The rows of a list that holds data, without its header and footer (a pull-to-refresh list has both). */
    protected static int rows(ListView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    protected static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The latest dialog that is showing (plain dialogs the app builds, pickers included). */
    protected static Dialog dialog() {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Whether some TextView under the root shows exactly this text. */
    protected static boolean shows(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
                if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
        }
        return false;
    }

    protected static boolean shows(Activity a, String text) {
        return shows(a.getWindow().getDecorView(), text);
    }

    /** The offline-task form, opened from the work report's button once it has filled its side menu with the folders. */
    protected static MWOfflineTaskActivity2 offlineForm(MakeWorkActivity2 work) {
        work.findViewById(R.id.baseContraction_fb).performClick();
        MWOfflineTaskActivity2 form = next(work);
        // a mold list asked for before the folders arrive would be replaced by them
        waitUntil(() -> shows(form, "2024项目"));
        return form;
    }

    /** Picks an entry by its name in the side menu (first list, else second) and confirms it. */
    protected static void pickSide(Activity a, String name) {
        View item = sideItem(a.findViewById(R.id.side_list), name);
        if (item == null) item = sideItem(a.findViewById(R.id.side_list2), name);
        if (item == null) throw new AssertionError("no side entry " + name);
        item.findViewById(R.id.side_Searchitem).performClick();
    }

    protected static void confirmSide(Activity a) {
        a.findViewById(R.id.side_affirm).performClick();
    }

    /** The row of a side-menu list that shows the name, once the list has it; null if it never comes. */
    protected static View sideItem(ListView list, String name) {
        View[] found = new View[1];
        try {
            waitUntil(() -> {
                shadowOf(list).populateItems();
                for (int i = 0; i < list.getChildCount(); i++)
                    if (shows(list.getChildAt(i), name)) found[0] = list.getChildAt(i);
                return found[0] != null;
            });
        } catch (AssertionError timedOut) {
            return null;
        }
        return found[0];
    }

    /** Taps a form row (TextViewItem) as a user taps its value. */
    protected static void tapItem(View textViewItem) {
        textViewItem.findViewById(R.id.tvItem_value_root).performClick();
    }

    /** Answers the scanner screen the activity started for a result with a scanned code. */
    protected static void scan(Activity a, String code) {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(a).getNextStartedActivity()) != null);
        shadowOf(a).receiveResult(started[0], 2001, new Intent().putExtra("paramString", code));
    }

    /** Whether a toast with this text was shown in this test (plain or the app's own view). */
    protected static boolean toasted(String text) {
        for (android.widget.Toast t : shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (t.getView() != null ? shows(t.getView(), text) : org.robolectric.shadows.ShadowToast.showedToast(text)) return true;
        }
        return false;
    }

    /** Turns the showing picker (a stand-in Dialog of NumberPickers) to the given row and confirms it. */
    protected static void pick(int row) {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.widget.NumberPicker.class) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        android.widget.NumberPicker wheel = first(d.getWindow().getDecorView(), android.widget.NumberPicker.class);
        if (wheel != null && row >= 0) wheel.setValue(wheel.getMinValue() + row);
        // the bar above the wheels: cancel, title, confirm
        barOf(d.getWindow().getDecorView()).getChildAt(2).performClick();
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) return (T) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T t = first(((ViewGroup) root).getChildAt(i), type);
                if (t != null) return t;
            }
        return null;
    }

    private static ViewGroup barOf(View root) {
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            if (g.getChildCount() == 3 && g.getChildAt(0) instanceof TextView && g.getChildAt(1) instanceof TextView && g.getChildAt(2) instanceof TextView) return g;
            for (int i = 0; i < g.getChildCount(); i++) {
                ViewGroup b = barOf(g.getChildAt(i));
                if (b != null) return b;
            }
        }
        return null;
    }

    protected static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
