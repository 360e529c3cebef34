package com.renvibex.moldyun.main.ems;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.app.Dialog;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.AppTestBase;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.MainActivity;
import com.renvibex.moldyun.main.common.ui.MachineBindActivity;
import com.renvibex.moldyun.main.ems.ui.EMSHomeActivity;
import com.renvibex.moldyun.main.home.ui.HomeFragment;

import androidx.fragment.app.Fragment;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Test helpers of the EMS screens: the module's home, list rows, the side-menu filters. */
public abstract class EmsTestSupport extends AppTestBase {

    /** The EMS home as the home grid opens it (code 1014). */
    protected static EMSHomeActivity emsHome(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) return openFrom(main, (HomeFragment) f, 1014);
        }
        throw new AssertionError("no home tab");
    }

    /** Opens an EMS job from the EMS home's own menu. */
    protected static <T extends Activity> T openEms(int functionNO) {
        return openEms(emsHome(signedIn()), functionNO);
    }

    protected static <T extends Activity> T openEms(EMSHomeActivity home, int functionNO) {
        return openFrom(home, home, functionNO);
    }

    /** Lays a list out and returns the row at the adapter position. */
    protected static View row(RecyclerView rv, int position) {
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        if (h == null) throw new AssertionError("no row " + position);
        return h.itemView;
    }

    /** The first row whose view with the id shows the text. */
    protected static View rowWith(RecyclerView rv, int id, String text) {
        View[] found = new View[1];
        waitUntil(() -> {
            if (rv.getAdapter() == null) return false;
            for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
                View r = row(rv, i);
                if (text.equals(text(r, id))) return (found[0] = r) != null;
            }
            return false;
        });
        return found[0];
    }

    /** The texts a list shows in the view with the id, one per row. */
    protected static List<String> column(RecyclerView rv, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) out.add(text(row(rv, i), id));
        return out;
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** All texts shown under a view. */
    protected static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    /** Picks an entry of the screen's side menu (opened by tapping a filter) and confirms it. */
    protected static void pickSide(Activity a, String name) {
        View side = a.findViewById(R.id.sideMenu_container);
        ListView list = side.findViewById(R.id.side_list);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0 && findSide(list, name) != null);
        findSide(list, name).performClick();
        side.findViewById(R.id.side_affirm).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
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
    protected static void returnResult(Activity parent, Activity child) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Taps a form item (TextViewItem) as a user does. */
    protected static void tap(View textViewItem) {
        textViewItem.findViewById(R.id.tvItem_value_root).performClick();
    }

    /** Binds the user's machine on the binding screen that the tapped view opens, and returns to the screen. */
    protected static void bindMachine(Activity screen, View trigger, String machineName) {
        trigger.performClick();
        MachineBindActivity bind = next(screen);
        RecyclerView sections = bind.findViewById(R.id.mf_machineBind_machineRlv);
        waitUntil(() -> sections.getAdapter().getItemCount() > 0);
        for (int i = 0; i < sections.getAdapter().getItemCount(); i++) {
            RecyclerView machines = row(sections, i).findViewById(R.id.item_mf_machineBind_machine);
            View m = row(machines, 0).findViewById(R.id.item_machineBind_machine);
            if (texts(m).contains(machineName)) {
                m.performClick();
                returnResult(screen, bind);
                return;
            }
        }
        throw new AssertionError("no machine " + machineName);
    }

    /** Picks a label on the open option picker (a dialog with a NumberPicker) and confirms it. */
    protected static void pickOption(String label) {
        NumberPicker[] np = new NumberPicker[1];
        waitUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && (np[0] = find(d.getWindow().getDecorView(), NumberPicker.class)) != null;
        });
        int i = Arrays.asList(np[0].getDisplayedValues()).indexOf(label);
        if (i < 0) throw new AssertionError("no option " + label + " in " + Arrays.toString(np[0].getDisplayedValues()));
        np[0].setValue(i);
        ViewGroup content = (ViewGroup) np[0].getParent().getParent();
        ((ViewGroup) content.getChildAt(0)).getChildAt(2).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Types into a field (row) of the open middle-edit dialog. */
    protected static void dialogType(int row, String text) {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.showMiddleEdit_rlv) != null);
        View r = row(ShadowDialog.getLatestDialog().findViewById(R.id.showMiddleEdit_rlv), row);
        find(r, android.widget.EditText.class).setText(text);
    }

    /** Adds a local file through the attachment grid's add cell, the file picker sheet and the file manager's result. */
    protected static void attach(Activity screen, RecyclerView grid, String name, String content) {
        try {
            java.io.File f = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            java.nio.file.Files.write(f.toPath(), content.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_AUDIO, android.Manifest.permission.READ_MEDIA_VIDEO);
            int add = grid.getAdapter().getItemCount() - 1;
            row(grid, add).findViewById(R.id.item_file_img).performClick();
            dialogTap(R.id.upload_file);
            android.content.Intent[] asked = new android.content.Intent[1];
            waitUntil(() -> (asked[0] = shadowOf(screen).peekNextStartedActivityForResult() == null ? null
                    : shadowOf(screen).getNextStartedActivityForResult().intent) != null);
            ArrayList<com.renvibex.moldyun.utils.fileLoad.FileData> picked = new ArrayList<>();
            picked.add(new com.renvibex.moldyun.utils.fileLoad.FileData(f.getAbsolutePath()));
            shadowOf(screen).receiveResult(asked[0], 5, new android.content.Intent().putExtra(com.renvibex.moldyun.app.Global.IT_SELE_FILE, picked));
            shadowOf(android.os.Looper.getMainLooper()).idle();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps a view of the latest dialog. */
    protected static void dialogTap(int id) {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(id) != null);
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    protected static <V extends View> V find(View v, Class<V> type) {
        if (type.isInstance(v)) return (V) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                V f = find(((ViewGroup) v).getChildAt(i), type);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Waits until the latest toast shows the text. */
    protected static void expectToast(String text) {
        try {
            waitUntil(() -> text.equals(latestToast()));
        } catch (AssertionError e) {
            throw new AssertionError("expected toast " + text + ", latest: " + latestToast());
        }
    }

    protected static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The stand-in's record of a collection whose field has the value. */
    protected static Map<String, Object> record(String collection, String field, Object value) {
        synchronized (server.records(collection)) {
            for (Map<String, Object> r : server.records(collection)) {
                if (String.valueOf(value).equals(str(r.get(field)))) return r;
            }
        }
        return null;
    }

    protected static String str(Object o) {
        if (o instanceof Double && (Double) o == Math.rint((Double) o)) return String.valueOf(((Double) o).longValue());
        return o == null ? "" : o.toString();
    }

    /** Waits until the stand-in got a request on the path, and returns its fields. */
    protected static Map<String, Object> sent(String path) {
        waitUntil(() -> server.lastParams(path) != null);
        return server.lastParams(path);
    }
}
