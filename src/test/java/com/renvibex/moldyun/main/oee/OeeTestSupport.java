package com.renvibex.moldyun.main.oee;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.renvibex.moldyun.AppTestBase;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.MainActivity;
import com.renvibex.moldyun.main.home.ui.HomeFragment;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Test helpers of the OEE and cell screens: the home grid, list rows, charts, menus, the side menu. */
public abstract class OeeTestSupport extends AppTestBase {

    /** Taps an entry of the home grid (HomeFragment), as from the main screen's first tab. */
    public static <T extends Activity> T openFromHome(MainActivity main, int code) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) return openFrom(main, (HomeFragment) f, code);
        }
        throw new AssertionError("no home tab");
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets replies still in flight land (screens that reload on each reply), for the given time. */
    public static void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** All texts shown under a view. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    /** The texts of every data row a list adapter shows (each row built as the list would). */
    public static List<List<String>> rows(ListView lv) {
        Adapter a = lv.getAdapter();
        List<List<String>> out = new ArrayList<>();
        int headers = lv.getHeaderViewsCount(), end = a.getCount() - lv.getFooterViewsCount();
        for (int i = headers; i < end; i++) out.add(texts(a.getView(i, null, lv)));
        return out;
    }

    public static int dataCount(ListView lv) {
        return lv.getAdapter() == null ? 0 : lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
    }

    /** Taps data row {@code index} of a list (headers are skipped as the list counts them). */
    public static void tapRow(ListView lv, int index) {
        int pos = index + lv.getHeaderViewsCount();
        View row = lv.getAdapter().getView(pos, null, lv);
        lv.performItemClick(row, pos, lv.getAdapter().getItemId(pos));
        idle();
    }

    /** Lays a recycler list out and returns the row at the adapter position. */
    public static View row(RecyclerView rv, int position) {
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        if (h == null) throw new AssertionError("no row " + position);
        return h.itemView;
    }

    /** Waits for the row of a recycler list that shows the text, and returns it laid out. */
    public static View rowWith(RecyclerView rv, String text) {
        View[] found = new View[1];
        waitUntil(() -> {
            if (rv.getAdapter() == null) return false;
            for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
                View r = row(rv, i);
                if (texts(r).contains(text)) {
                    found[0] = r;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The entries of a chart's data set, as the chart stand-in keeps them. */
    public static List<Entry> entries(Chart<?> chart, int set) {
        List<Entry> out = new ArrayList<>();
        if (chart.getData() == null || chart.getData().getDataSetCount() <= set) return out;
        for (int i = 0; i < chart.getData().getDataSetByIndex(set).getEntryCount(); i++) out.add(chart.getData().getDataSetByIndex(set).getEntryForIndex(i));
        return out;
    }

    /** The words of the title a chart shows right above it, as a user reads them once the chart is scrolled to. */
    public static String titleAbove(View chart) {
        ViewGroup box = (ViewGroup) chart.getParent();
        int at = box.indexOfChild(chart);
        if (at < 1 || !(box.getChildAt(at - 1) instanceof TextView)) throw new AssertionError("no title above the chart");
        TextView title = (TextView) box.getChildAt(at - 1);
        idle();
        title.requestRectangleOnScreen(new Rect(0, 0, title.getWidth(), title.getHeight() + chart.getHeight()), true);
        int[] t = new int[2], c = new int[2];
        boolean onScreen = inWindow(title) && inWindow(chart);
        title.getLocationInWindow(t);
        chart.getLocationInWindow(c);
        if (!onScreen || title.getText().length() == 0 || t[1] + title.getHeight() > c[1])
            throw new AssertionError("the title \"" + title.getText() + "\" doesn't show above the chart");
        return title.getText().toString();
    }

    /** Taps a chart where it draws the entry the test names (the stand-in draws into a 1000 px square first). */
    public static void tapChart(Chart<?> chart, java.util.function.Predicate<Entry> wanted) {
        chart.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 1000, 1000);
        chart.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1000, 1000, android.graphics.Bitmap.Config.ARGB_8888)));
        try {
            java.lang.reflect.Method pick = Chart.class.getDeclaredMethod("pick", float.class, float.class);
            pick.setAccessible(true);
            for (int y = 10; y < 1000; y += 20) {
                for (int x = 10; x < 1000; x += 10) {
                    Object[] hit = (Object[]) pick.invoke(chart, (float) x, (float) y);
                    if (hit != null && wanted.test((Entry) hit[0])) {
                        long t = android.os.SystemClock.uptimeMillis();
                        chart.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
                        chart.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
                        idle();
                        return;
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("the chart draws no such entry");
    }

    /** Taps the row of the open popup menu (TopRightMenu) that shows the text. */
    public static void tapMenu(String item) {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (p == null) throw new AssertionError("no menu open");
        View v = find(p.getContentView(), item);
        if (v == null) throw new AssertionError("no menu item " + item);
        ((View) v.getParent()).performClick();
        idle();
    }

    /** The view under root that shows exactly the text. */
    public static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Picks the item at index of the open option picker (a dialog with a NumberPicker) and confirms. */
    public static void pickOption(int index) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        NumberPicker wheel = find(root, NumberPicker.class);
        wheel.setValue(index);
        ViewGroup content = (ViewGroup) wheel.getParent().getParent();
        ((ViewGroup) content.getChildAt(0)).getChildAt(2).performClick();
        idle();
    }

    public static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The latest dialog's window content. */
    public static View dialogView() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null) throw new AssertionError("no dialog");
        return d.getWindow().getDecorView();
    }

    /** Picks an entry of a screen's side menu and confirms it. */
    public static void pickSide(Activity a, String name) {
        ListView list = a.findViewById(R.id.side_list);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0 && findSide(list, name) != null);
        findSide(list, name).performClick();
        a.findViewById(R.id.side_affirm).performClick();
        idle();
    }

    private static View findSide(ListView list, String name) {
        shadowOf(list).populateItems();
        for (int i = 0; i < list.getChildCount(); i++) {
            View c = list.getChildAt(i);
            TextView t = c.findViewById(R.id.side_Searchitem_tv);
            if (t != null && name.equals(t.getText().toString())) return c.findViewById(R.id.side_Searchitem);
        }
        return null;
    }

    /** Hands a finished screen's result back to the screen that started it. */
    public static void returnResult(Activity parent, Activity child) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    public static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The stand-in's record of a collection whose field has the value. */
    public static Map<String, Object> record(String collection, String field, Object value) {
        synchronized (server.records(collection)) {
            for (Map<String, Object> r : server.records(collection)) {
                if (String.valueOf(value).equals(str(r.get(field)))) return r;
            }
        }
        return null;
    }

    public static String str(Object o) {
        if (o instanceof Double && (Double) o == Math.rint((Double) o)) return String.valueOf(((Double) o).longValue());
        return o == null ? "" : o.toString();
    }

    /** Waits until the stand-in got a request on the path, and returns its fields. */
    public static Map<String, Object> sent(String path) {
        waitUntil(() -> server.lastParams(path) != null);
        return server.lastParams(path);
    }

    /** Waits until the text shows in the latest toast. */
    public static void toastShows(String text) {
        waitUntil(() -> text.equals(latestToast()));
    }
}
