package com.renvibex.moldyun.main.qa;

import static com.renvibex.moldyun.AppTestBase.waitUntil;
import static com.renvibex.moldyun.main.act.Screens.*;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.renvibex.moldyun.R;

import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Helpers for the header-list forms (BaseHeadListActivity) and their side drawer. */
final class Forms {
    private Forms() {}

    /** The row views of a form's header list, in item order. */
    static List<View> headerRows(Activity form) {
        ListView lv = form.findViewById(R.id.baseHL_listView);
        waitUntil(() -> count(lv) > 0);
        return rows(lv);
    }

    /** Taps a header row that opens a picker or the side drawer. */
    static void tapRow(Activity form, int index) {
        headerRows(form).get(index).findViewById(R.id.item_baseHL_root).performClick();
    }

    /** Types into a header row's input. */
    static void typeRow(Activity form, int index, String value) {
        ((EditText) headerRows(form).get(index).findViewById(R.id.item_baseHL_value)).setText(value);
    }

    static String rowValue(Activity form, int index) {
        return ((TextView) headerRows(form).get(index).findViewById(R.id.item_baseHL_value)).getText().toString();
    }

    /** Taps a header row that fills the side drawer from path, then ticks the entry named so and confirms. */
    static void pickInDrawer(Activity form, int row, String path, String name) {
        com.renvibex.moldyun.main.act.ActTestBase.sent(path, () -> tapRow(form, row));
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        drawerPick(form, name);
    }

    /** In the side drawer, ticks the entry named so and confirms. */
    static void drawerPick(Activity form, String name) {
        ListView side = form.findViewById(R.id.side_list);
        waitUntil(() -> allText(side).contains(name) || count(side) > 0 && rowsText(side).contains(name));
        for (View row : rows(side)) {
            if (allText(row).contains(name)) {
                row.findViewById(R.id.side_Searchitem).performClick();
                form.findViewById(R.id.side_affirm).performClick();
                return;
            }
        }
        throw new AssertionError("no drawer entry " + name + " in " + rowsText(side));
    }

    private static String rowsText(ListView lv) {
        StringBuilder b = new StringBuilder();
        for (View r : rows(lv)) b.append(allText(r));
        return b.toString();
    }

    /** Confirms the latest date picker as it stands. */
    static void confirmDate() {
        Dialog d = ShadowDialog.getLatestDialog();
        find(d.getWindow().getDecorView(), TextView.class).get(2).performClick();
    }
}
