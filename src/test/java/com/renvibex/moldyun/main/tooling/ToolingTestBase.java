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

import com.renvibex.moldyun.AppTestBase;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.MainActivity;
import com.renvibex.moldyun.main.home.ui.HomeFragment;
import com.renvibex.moldyun.main.tooling.ui.make.MakeHomeActivity;

import org.robolectric.shadows.ShadowDialog;

/** Helpers for the tooling, CAD and CAM screens' tests. */
public abstract class ToolingTestBase extends AppTestBase {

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

    protected static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The latest dialog that is showing (plain dialogs the app builds, pickers included). */
    protected static Dialog dialog() {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** All texts under a view, for messages. */
    protected static String texts(View root) {
        if (root instanceof TextView) return ((TextView) root).getText() + "|";
        StringBuilder b = new StringBuilder();
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) b.append(texts(((ViewGroup) root).getChildAt(i)));
        return b.toString();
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

    /** Picks an entry by its name in the side menu (first list, else second) and confirms it. */
    protected static void pickSide(Activity a, String name) {
        View item = sideItem(a, R.id.side_list, name);
        if (item == null) item = sideItem(a, R.id.side_list2, name);
        if (item == null) throw new AssertionError("no side entry " + name);
        item.findViewById(R.id.side_Searchitem).performClick();
    }

    protected static void confirmSide(Activity a) {
        a.findViewById(R.id.side_affirm).performClick();
    }

    private static View sideItem(Activity a, int listId, String name) {
        ListView list = a.findViewById(listId);
        for (int tries = 0; tries < 2; tries++) {
            shadowOf(list).populateItems();
            for (int i = 0; i < list.getChildCount(); i++)
                if (shows(list.getChildAt(i), name)) return list.getChildAt(i);
            waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        }
        return null;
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

    protected static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
