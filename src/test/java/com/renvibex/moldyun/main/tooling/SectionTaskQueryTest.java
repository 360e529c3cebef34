/*
 * Exercises the section task query screen opened from make home. A part-type filter is applied, an
 * electrode task's detail is opened, and then a scanned task card narrows the query by its rfId.
 * The list count goes from 2 (default) to 1 (electrode type), then 3 (all types), then 1 (scanned
 * card). Each wait checks the count its step should produce.
 */
package com.renvibex.moldyun.main.tooling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.tooling.ui.make.MakeHomeActivity;
import com.renvibex.moldyun.main.tooling.ui.make.SectionTaskQueryActivity;
import com.renvibex.moldyun.main.tooling.ui.make.SectionTaskQueryDetailActivity;

import org.junit.Test;

/** Section task query. */
public class SectionTaskQueryTest extends ToolingTestBase {

    @Test
    public void aScannedTaskCardNarrowsTheQueryAndItsDetailOpens() {
        MakeHomeActivity home = makeHome(signedIn());
        SectionTaskQueryActivity query = openFrom(home, home, 13006);
        RecyclerView list = query.findViewById(R.id.baseContraction_xrv);
        // the section's workpieces (the electrode task is another part type)
        waitUntil(() -> count(list) == 2);
        // the electrode type lists the electrode task, all types list all three
        query.findViewById(R.id.baseContraction_lable3).performClick();
        // Position 2 in the type picker is the electrode type, and position 0, used later, lists
        // every type.
        pick(2);
        waitUntil(() -> count(list) == 1 && shows(row(list, 0), "M-001 电极 CNC"));
        row(list, 0).findViewById(R.id.item_mf_sectionTaskQuery_root).performClick();   // its detail gives its estimated time
        SectionTaskQueryDetailActivity electrode = next(query);
        // The detail shows the estimated time as "0.5 h ", trailing space included, and the match
        // is exact on that text.
        assertTrue(shows(electrode, "0.5 h "));
        // The detail is finished by hand so the query screen is in front again for the next filter
        // click.
        electrode.finish();
        query.findViewById(R.id.baseContraction_lable3).performClick();
        pick(0);
        waitUntil(() -> count(list) == 3);
        query.findViewById(R.id.icon_iv_right2).performClick();
        // The right icon starts scanning, and scan(...) feeds the card code RF-802 to the query
        // screen.
        scan(query, "RF-802");
        waitUntil(() -> count(list) == 1);
        // The scanned code is sent as rfId, which is what cuts the three rows down to one.
        assertEquals("RF-802", server.lastParams("capp/inOutManage/v1/getSectionTaskQueryList").get("rfId"));
        row(list, 0).findViewById(R.id.item_mf_sectionTaskQuery_root).performClick();
        SectionTaskQueryDetailActivity detail = next(query);
        assertTrue(shows(detail, "M-001 滑块 CNC精加工"));
        assertTrue(shows(detail, "前壳模"));
        android.widget.ListView info = detail.findViewById(R.id.mf_sectionTaskQueryD_otherInfo);
        // As in the other list checks, the ListView has no children under Robolectric until
        // populateItems builds them.
        org.robolectric.Shadows.shadowOf(info).populateItems();
        assertTrue(shows(info, "WO-2024-001"));
    }
}
