/*
 * Checks how the rights records on the test server shape the menus, and how the version the server
 * reports switches the app's URLs and login flow. withhold removes the matching rights from the
 * shared server, and each test puts them back in a finally block, so later tests see the full set
 * even when an assertion fails. The version test restores the version it changed in the same way.
 * It then relaunches and checks that the app switches back to the newer URL form.
 */
package com.renvibex.moldyun.main.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.main.MainActivity;
import com.renvibex.moldyun.main.mas.ui.CellHomeActivity;
import com.renvibex.moldyun.main.function.FunctionUtils;
import com.renvibex.moldyun.main.home.ui.HomeFragment;
import com.renvibex.moldyun.main.login.CoreTestBase;
import com.renvibex.moldyun.main.login.ui.NewLoginActivity;
import com.renvibex.moldyun.main.work.ui.WorkFragment;
import com.renvibex.moldyun.utils.access.AccessUtils;
import com.renvibex.moldyun.webview.WebActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The rules the menus and URLs rest on: access keys from the server's rights, and the server-version switch. */
public class MenuRulesTest extends CoreTestBase {

    /** Takes the rights whose key starts with the prefix away from the seed user; returns them for restoring. */
    private List<Map<String, Object>> withhold(String prefix) {
        // The matches are collected first and removed afterwards, because removing from an
        // ArrayList while iterating it with for-each would throw ConcurrentModificationException.
        List<Map<String, Object>> taken = new ArrayList<>();
        for (Map<String, Object> r : server.records("rights"))
            if (String.valueOf(r.get("treeKey")).startsWith(prefix)) taken.add(r);
        server.records("rights").removeAll(taken);
        return taken;
    }

    @Test
    public void aWithheldAccessKeyHidesTheWorkEntryAndRefusesIt() {
        // Entry 2001 depends on a right under this prefix and 2002 does not, as the assertions
        // below show.
        List<Map<String, Object>> taken = withhold("oee.cropMobility.");
        try {
            MainActivity main = signedIn();
            main.findViewById(R.id.main_rb_work).performClick();
            WorkFragment work = fragment(main, WorkFragment.class);
            RecyclerView groups = work.getView().findViewById(R.id.workTab_function);
            waitUntil(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() > 0);
            // The rows must be laid out before hasText can find their text.
            layout(groups);
            assertTrue(hasText(groups, FunctionUtils.getName(2002)));
            assertFalse(hasText(groups, FunctionUtils.getName(2001)));
            // Calling the click handler directly tests its guard as well, not just the hidden
            // entry: it must show the no-access toast and start nothing.
            work.onClickFunction(2001, accessKey(2001));
            waitUntil(() -> text(R.string.common_NoAccess).equals(latestToast()));
            assertNull(shadowOf(main).getNextStartedActivity());
        } finally {
            server.records("rights").addAll(taken);
        }
    }

    @Test
    public void aModuleWithoutRightsOpensItsWebPageFromTheHomeGridInsteadOfItsScreen() {
        MainActivity main = signedIn();
        HomeFragment home = fragment(main, HomeFragment.class);
        // With full rights, 1005 opens its native screen.
        assertTrue(openFrom(main, home, 1005) instanceof CellHomeActivity);

        List<Map<String, Object>> taken = withhold("cell.");
        try {
            // A fresh launch makes the app load access again from the reduced rights.
            MainActivity again = launch();
            // Waits until the access model has loaded and lists oee but no longer cell.
            waitUntil(() -> AccessUtils.accessModle != null && AccessUtils.hasHomeMenu("oee") && !AccessUtils.hasHomeMenu("cell"));
            HomeFragment home2 = fragment(again, HomeFragment.class);
            home2.onClick(1005, accessKey(1005));
            Intent web = shadowOf(again).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(URL_M4.WEB_AUTOMATION_RUL(), web.getStringExtra("toweb"));
        } finally {
            server.records("rights").addAll(taken);
        }
    }

    @Test
    public void anOldServerVersionSwitchesTheAppToTheRestUrlsAndTheOldLogin() {
        Map<String, Object> version = server.records("serverVersion").get(0);
        // The older version makes the app set systemVersion to 1; under it the base URL gains the
        // mobile/ path and the endpoints take the rest/ form without .do.
        version.put("serverVersion", "7.8.0");
        try {
            NewLoginActivity login = launch();
            waitUntil(() -> Global.systemVersion == 1);
            String base = "http://127.0.0.1:" + PORT + "/mobile/";
            assertEquals(base, URL_M4.BASEURL);
            assertEquals(base + "rest/commQueryList/v1/getMoldDetail", URL_M4.MoldDetail_URL());
            ((EditText) login.findViewById(R.id.login_userName)).setText("admin");
            ((EditText) login.findViewById(R.id.login_pwd)).setText("123456");
            tap(login, R.id.login_into_bt);
            assertTrue(next(login) instanceof MainActivity);
            // The old login posts a password grant to oauth/token.
            assertEquals("password", param("oauth/token", "grant_type"));
        } finally {
            // The version is restored in finally; the relaunch below then checks that
            // systemVersion returns to 10 and that the endpoints use the front/ form ending in
            // .do.
            version.put("serverVersion", "8.0.1");
        }
        launch();
        waitUntil(() -> Global.systemVersion == 10 && !URL_M4.BASEURL.endsWith("mobile/"));
        assertEquals("http://127.0.0.1:" + PORT + "/front/commQueryList/v1/getMoldDetail.do", URL_M4.MoldDetail_URL());
    }
}
