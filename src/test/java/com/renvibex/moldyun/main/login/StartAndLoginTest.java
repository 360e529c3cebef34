/*
 * Smoke tests of the first path a user takes. The splash screen hands over to the new login
 * screen, and a login there with the typed account and password ends either in the server's
 * refusal toast or on the main screen with its work tab.
 */
package com.renvibex.moldyun.main.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.renvibex.moldyun.AppTestBase;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.SplashActivity;
import com.renvibex.moldyun.main.MainActivity;
import com.renvibex.moldyun.main.login.ui.NewLoginActivity;
import com.renvibex.moldyun.main.oee.ui.RateAnalysisActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The start: launcher → login → main screen, against the stand-in backend. */
public class StartAndLoginTest extends AppTestBase {

    /**
     * Builds the splash screen and returns the screen it starts next; the assignment casts that
     * screen to the new login screen.
     */
    private NewLoginActivity openLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return next(splash);
    }

    /**
     * Fills both fields and clicks the button directly, without the visibility and size checks
     * that tapAsAUser makes for the CoreTestBase tests.
     */
    private void submit(NewLoginActivity login, String account, String password) {
        ((EditText) login.findViewById(R.id.login_userName)).setText(account);
        ((EditText) login.findViewById(R.id.login_pwd)).setText(password);
        login.findViewById(R.id.login_into_bt).performClick();
    }

    @Test
    public void aNewUserIsSentFromTheLauncherToTheLogin() {
        NewLoginActivity login = openLogin();
        assertNotNull(login.findViewById(R.id.login_into_bt));
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheServersMessage() {
        NewLoginActivity login = openLogin();
        submit(login, "admin", "wrong-password");
        // Waits for any toast at all, then requires the exact text the server sends for a wrong
        // password.
        waitUntil(() -> latestToast() != null);
        assertEquals("用户名或密码错误", latestToast());
    }

    @Test
    public void theRightPasswordReachesTheMainScreenWithItsTabs() {
        admit("1001");
        NewLoginActivity login = openLogin();
        submit(login, "admin", "123456");
        MainActivity main = next(login);
        assertTrue(main.findViewById(R.id.main_rb_work) != null);
        main.findViewById(R.id.main_rb_work).performClick();
    }

    @Test
    public void aWorkMenuEntryOpensItsScreen() {
        // signedIn and openFromWorkTab come from the base class. The work-menu entry 2001 must
        // open the rate-analysis screen.
        MainActivity main = signedIn();
        assertTrue(openFromWorkTab(main, 2001) instanceof RateAnalysisActivity);
    }
}
