package com.renvibex.moldyun.main.warehouse;

import static com.renvibex.moldyun.AppTestBase.next;
import static com.renvibex.moldyun.AppTestBase.openFrom;
import static com.renvibex.moldyun.AppTestBase.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.MainActivity;
import com.renvibex.moldyun.main.home.ui.HomeFragment;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

import standin.server.Json;
import standin.server.StandInServer;

import java.util.ArrayList;
import java.util.List;

/** Test helpers for the warehouse screens: menus, side menus, list rows, scanner and child-screen results. */
final class Whs {
    private Whs() {}

    /** Puts this part's collections back as the seed has them (tests of a class share one stand-in). */
    @SuppressWarnings("unchecked")
    static void reseed(StandInServer server) {
        try {
            String text = new String(Files.readAllBytes(Paths.get("stubs/server/seed/warehouse.json")), "UTF-8");
            for (Map.Entry<String, Object> e : ((Map<String, Object>) Json.parse(text)).entrySet()) {
                List<Map<String, Object>> recs = server.records(e.getKey());
                recs.clear();
                for (Object r : (List<?>) e.getValue()) recs.add((Map<String, Object>) r);
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    static String text(int res) {
        return RuntimeEnvironment.getApplication().getString(res);
    }

    /** Waits for the app's toast with this text (toasts are posted to the main looper). */
    static void toast(int res) {
        toast(text(res));
    }

    /** Waits for the app's toast with this text (posted to the main looper; another toast, e.g. the gateway's, may follow it). */
    static void toast(String want) {
        waitUntil(() -> org.robolectric.shadows.ShadowToast.showedToast(want) || want.equals(com.renvibex.moldyun.AppTestBase.latestToast()));
    }

    static HomeFragment homeGrid(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof HomeFragment) return (HomeFragment) f;
        throw new AssertionError("no home fragment");
    }

    /** A home-grid entry (1008 warehouse, 1050 mold resume). */
    static <T extends Activity> T fromHome(MainActivity main, int functionNO) {
        return openFrom(main, homeGrid(main), functionNO);
    }

    /** Lays a RecyclerView out tall enough to hold all its rows and returns the rows that show text. */
    static List<View> rows(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) out.add(rv.getChildAt(i));
        return out;
    }

    /** The first row (direct child) of a RecyclerView that shows the text somewhere inside. */
    static View row(RecyclerView rv, String text) {
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0 && findRow(rv, text) != null);
        return findRow(rv, text);
    }

    private static View findRow(RecyclerView rv, String text) {
        for (View v : rows(rv)) if (hasText(v, text)) return v;
        return null;
    }

    static boolean hasText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (hasText(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /** All texts shown under a view, joined (for asserting what a list shows). */
    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
    }

    /** Picks the entry with this name in the screen's side menu (opened by the app) and confirms. */
    static void pickSide(Activity a, String name) {
        ListView list = a.findViewById(R.id.side_list);
        waitUntil(() -> sideRow(list, name) != null);
        View row = sideRow(list, name);
        row.findViewById(R.id.side_Searchitem).performClick();
        a.findViewById(R.id.side_affirm).performClick();
    }

    /** Waits until the screen closes itself (a submit that went through); on a timeout names the last toast. */
    static void finishes(Activity a) {
        try {
            waitUntil(a::isFinishing);
        } catch (AssertionError e) {
            throw new AssertionError(a.getClass().getSimpleName() + " stayed open; last toast: " + com.renvibex.moldyun.AppTestBase.latestToast());
        }
    }

    /** The shown dialog that holds a view with this id (the app's own dialogs are plain Dialogs). */
    static android.app.Dialog dialogWith(int id) {
        android.app.Dialog[] d = new android.app.Dialog[1];
        waitUntil(() -> {
            for (android.app.Dialog x : org.robolectric.shadows.ShadowDialog.getShownDialogs())
                if (x.isShowing() && x.findViewById(id) != null) d[0] = x;
            return d[0] != null;
        });
        return d[0];
    }

    /** Waits until the screen's side menu lists an entry with this name. */
    static void sideShows(Activity a, String name) {
        ListView list = a.findViewById(R.id.side_list);
        waitUntil(() -> sideRow(list, name) != null);
    }

    private static View sideRow(ListView list, String name) {
        Adapter ad = list.getAdapter();
        if (ad == null) return null;
        for (int i = 0; i < ad.getCount(); i++) {
            if (ad.getItemViewType(i) == AdapterView.ITEM_VIEW_TYPE_HEADER_OR_FOOTER) continue;
            View v = ad.getView(i, null, list);
            if (v != null && hasText(v, name)) return v;
        }
        return null;
    }

    /** The rows of a ListView (header lists of the document screens), built by its adapter. */
    static View listRow(ListView lv, int position) {
        return lv.getAdapter().getView(position, null, lv);
    }

    /** Answers the scanner screen the activity just started with a scanned code (result 2001, "paramString"). */
    static void scan(Activity a, String code) {
        ShadowActivity s = shadowOf(a);
        Intent scanner = s.getNextStartedActivityForResult().intent;
        s.receiveResult(scanner, 2001, new Intent().putExtra("paramString", code));
    }

    /** Hands a finished child screen's result back to the screen that started it, which comes to the front again. */
    static void returnTo(Activity parent, Activity child) {
        ShadowActivity c = shadowOf(child);
        android.app.Instrumentation in = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        in.callActivityOnPause(child);
        shadowOf(parent).receiveResult(child.getIntent(), c.getResultCode(), c.getResultIntent());
        in.callActivityOnResume(parent);
    }

    /** Saves the document and waits until the screen has reloaded it: its header shows the number the server gave it. */
    static void savedAndReloaded(com.renvibex.moldyun.main.common.ui.BaseEditActivity a, String no) {
        a.opR.performClick();
        ListView header = a.findViewById(R.id.po_header_lv);
        waitUntil(() -> hasText(a.getWindow().getDecorView(), no)
                || java.util.stream.IntStream.range(0, header.getAdapter().getCount()).anyMatch(i -> texts(listRow(header, i)).contains(no)));
    }

    /** The number the stand-in gives the n-th document of a kind saved today: its prefix, today's date, n (e.g. RK20240101004). */
    static String newNo(String prefix, int n) {
        return prefix + new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date()) + String.format("%03d", n);
    }

    /** Types a number into the InPutNumView with this id. */
    static void num(Activity a, int inputNumView, String value) {
        ((EditText) a.findViewById(inputNumView).findViewById(R.id.inv_ed_value)).setText(value);
    }
}
