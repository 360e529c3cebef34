package com.renvibex.moldyun.main.cmmp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.AppTestBase;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.MainActivity;
import com.renvibex.moldyun.main.home.ui.HomeFragment;
import com.renvibex.moldyun.main.outsource.Ui;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Test helpers for the customer-order and CRM screens: lists, side filters, results, texts. */
public final class Screens {
    private Screens() {
    }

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
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder vh = rv.findViewHolderForAdapterPosition(position);
        if (vh == null) throw new AssertionError("row " + position + " not laid out");
        return vh.itemView;
    }

    /** The item view of a ListView row (its adapter's view for that position, headers counted). */
    public static View listRow(ListView list, int position) {
        AppTestBase.waitUntil(() -> list.getAdapter() != null
                && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount() + position);
        return list.getAdapter().getView(list.getHeaderViewsCount() + position, null, list);
    }

    /** Picks the entry shown as name in a side-filter column (R.id.side_list or side_list2) and confirms when asked, once no loading dialog covers it. */
    public static void sidePick(Activity a, int listId, String name, boolean confirm) {
        Ui.loaded();
        ListView list = a.findViewById(listId);
        View[] entry = new View[1];
        AppTestBase.waitUntil(() -> {
            if (list.getAdapter() == null) return false;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                View item = list.getAdapter().getView(i, null, list);
                if (item.findViewById(R.id.side_Searchitem) != null && shows(item, name)) {
                    entry[0] = item.findViewById(R.id.side_Searchitem);
                    return true;
                }
            }
            return false;
        });
        entry[0].performClick();
        if (confirm) a.findViewById(R.id.side_affirm).performClick();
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

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Hands a finished screen's result back to the screen that started it for a result. */
    public static void returnResult(Activity from, Activity to) {
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /** Sets the wheels of the latest picker dialog (a negative value leaves a wheel as it is) and confirms. */
    public static void pick(int... values) {
        AppTestBase.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && !all(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class).isEmpty());
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = all(root, NumberPicker.class);
        for (int i = 0; i < values.length; i++) if (values[i] >= 0) wheels.get(i).setValue(values[i]);
        View v = wheels.get(0);
        while (!(v.getParent() instanceof ViewGroup && ((ViewGroup) v.getParent()).getChildAt(0) instanceof ViewGroup
                && ((ViewGroup) ((ViewGroup) v.getParent()).getChildAt(0)).getChildCount() == 3)) {
            v = (View) v.getParent();
        }
        ((ViewGroup) ((ViewGroup) v.getParent()).getChildAt(0)).getChildAt(2).performClick();
    }

    /** Whether any toast shown so far in this test (plain or the app's own view) carried the text. */
    public static boolean toasted(String text) {
        for (Toast t : org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (t.getView() != null ? shows(t.getView(), text) : ShadowToast.showedToast(text)) return true;
        }
        return false;
    }

    /** The intent of the next screen started, without building it. */
    public static Intent started(Activity from) {
        Intent[] i = new Intent[1];
        AppTestBase.waitUntil(() -> (i[0] = shadowOf(from).getNextStartedActivity()) != null);
        return i[0];
    }
}
