/*
 * Covers what follows the password: choosing an enterprise and factory from a list that also
 * triggers a gateway check, refusing an enterprise whose licence has expired, and the two
 * quick-unlock methods set up in account security. The unlock tests turn on a gesture or
 * fingerprint during a signed-in session, then call launch() again so the splash screen routes to
 * the unlock screen instead of the login. A right answer must reach the main screen, and wrong
 * ones must be refused or end the session. Fingerprint hardware is faked through Robolectric's
 * FingerprintManager shadow.
 */
package com.renvibex.moldyun.main.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.MainActivity;
import com.renvibex.moldyun.main.login.ui.ChoosingTenantActivity;
import com.renvibex.moldyun.main.login.ui.FingerprintActivity;
import com.renvibex.moldyun.main.login.ui.NewLoginActivity;
import com.renvibex.moldyun.main.login.ui.PatterLoginActivity;
import com.renvibex.moldyun.main.personal.ui.AccountActivity;
import com.renvibex.moldyun.main.personal.ui.LockPatterActivity;
import com.renvibex.moldyun.main.personal.ui.SettingActivity;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.view.lockpatter.widget.LockPatternView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

/** Choosing the enterprise and factory (with the gateway check), and unlocking by gesture or fingerprint. */
public class TenantAndUnlockTest extends CoreTestBase {

    /**
     * Goes from the Me tab to settings to account security, taking each screen from next() after
     * the tap.
     */
    private AccountActivity accountSecurity(MainActivity main) {
        SettingActivity settings = fromMeTab(main, R.id.personal_setting);
        tap(settings, R.id.setting_accountsecurity);
        return next(settings);
    }

    @Test
    public void myEnterpriseListsTheFactoriesWithTheirGatewayCheckAndConfirmsTheChosenOne() {
        server.records("users").get(0).put("lastFactoryId", "");                    // the login's confirmation records it again
        MainActivity main = signedIn();
        ChoosingTenantActivity choose = fromMeTab(main, R.id.personal_myBusiness);
        RecyclerView list = choose.findViewById(R.id.tenantList);
        // rowWithText waits for rows and lays the list out, so the factory's row exists as a view
        // before it is searched.
        View factory = rowWithText(list, "一号工厂");
        // Opening the list sends a gateway check, and its tenantId is 1001.
        waitUntil(() -> server.lastParams("gateway/connect/web") != null);
        assertEquals("1001", param("gateway/connect/web", "tenantId"));
        // The signed-in factory's row starts out ticked.
        assertTrue(((CheckBox) factory.findViewById(R.id.factory_ck)).isChecked());
        // Confirming sends tenant 1001 with factory 1 (param renders both numbers as text) and
        // finishes the screen with result code 16.
        tap(choose, R.id.tenant_opR);
        waitUntil(choose::isFinishing);
        assertEquals("1001", param("account/basic-api/blade-auth/user-client/confirmTenant", "tenantId"));
        assertEquals("1", param("account/basic-api/blade-auth/user-client/confirmTenant", "factoryId"));
        assertEquals(16, shadowOf(choose).getResultCode());
    }

    @Test
    public void anUnlicensedEnterpriseShowsItsLicenceAndCannotBeEntered() {
        NewLoginActivity login = launch();
        type(login, R.id.login_userName, "admin");
        type(login, R.id.login_pwd, "123456");
        tap(login, R.id.login_into_bt);
        ChoosingTenantActivity choose = next(login);
        RecyclerView list = choose.findViewById(R.id.tenantList);
        View tenant = rowWithText(list, "演示企业");
        // The expected hint counts whole days from the licence end of 2024-12-31 to today, so the
        // expected text changes daily; on 2025-01-10, for example, days is 10.
        long days = ChronoUnit.DAYS.between(LocalDate.of(2024, 12, 31), LocalDate.now());
        assertEquals("许可证到期时间：2024-12-31,已到期" + days + "天", ((TextView) tenant.findViewById(R.id.tenant_hint)).getText().toString());
        View factory = rowWithText(list, "一号工厂");
        // The expired enterprise's factory shows a disabled box.
        assertFalse(factory.findViewById(R.id.factory_ck).isEnabled());
        // each row shows the one box its kind fills, the enterprise's or the factory's, and the gap after them none
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // The adapter gives each row's view type from its position. Rows of type 3 must show
            // no box, and every other row exactly one.
            int kind = list.getAdapter().getItemViewType(list.getChildAdapterPosition(row));
            assertEquals(kind == 3 ? 0 : 1, shownBoxes(row));
        }
        // Clicking the factory name only gives the cannot-log-in toast. The confirm button then
        // asks for an enterprise, so nothing is chosen and no screen starts.
        factory.findViewById(R.id.factory_name).performClick();
        waitUntil(() -> text(R.string.hint_CurrentlyEnterpriseCannotLogin).equals(latestToast()));
        tap(choose, R.id.tenant_opR);
        waitUntil(() -> text(R.string.hint_PleaseSelectYouWantLoginBusiness).equals(latestToast()));
        assertNull(shadowOf(choose).getNextStartedActivity());
    }

    /**
     * Counts the shown CheckBoxes anywhere under a view, recursing through ViewGroups.
     */
    private static int shownBoxes(View v) {
        int n = v instanceof CheckBox && v.isShown() ? 1 : 0;
        if (v instanceof android.view.ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) n += shownBoxes(g.getChildAt(i));
        return n;
    }

    @Test
    public void aGestureSetInAccountSecurityUnlocksTheNextStart() {
        MainActivity main = signedIn();
        AccountActivity account = accountSecurity(main);
        tap(account, R.id.account_patter);
        LockPatterActivity set = next(account);
        LockPatternView pad = set.findViewById(R.id.lock_lockpatternview);
        // Three cells are too few, so the hint asks for at least four.
        draw(pad, 0, 1, 2);
        assertEquals(text(R.string.lockpatter_drawminfour), shown(set, R.id.lockpatter_hint));
        // A four-cell pattern is accepted and the screen asks for it again. A different second
        // drawing gets the mismatch hint, and repeating the first one finishes the screen with
        // gesture lock on.
        draw(pad, 0, 1, 2, 5);
        assertEquals(text(R.string.lockpatter_againdraw), shown(set, R.id.lockpatter_hint));
        draw(pad, 0, 1, 2, 4);
        assertEquals(text(R.string.lockpatter_errodraw), shown(set, R.id.lockpatter_hint));
        draw(pad, 0, 1, 2, 5);
        assertTrue(set.isFinishing());
        assertTrue(UserManager.getInstances(set).getLockPatterStatus());

        // With gesture lock on, the next start lands on the unlock pad and not on the login.
        PatterLoginActivity unlock = launch();
        LockPatternView lock = unlock.findViewById(R.id.patterlogin_lock);
        draw(lock, 6, 7, 8, 5);
        // After one wrong pattern, the hint begins with the error text followed by 4.
        assertTrue(shown(unlock, R.id.patterlogin_hint).startsWith(text(R.string.lockpatter_input_error) + "4"));
        // The refresh token is read before unlocking, because a right pattern signs in again by
        // sending that token to the token endpoint.
        String refresh = UserManager.getInstances(unlock).getRefreshToken();
        draw(lock, 0, 1, 2, 5);
        assertTrue(next(unlock) instanceof MainActivity);
        assertEquals(refresh, param("account/basic-api/blade-auth/oauth/token", "refresh_token"));
    }

    @Test
    public void fiveWrongGesturesSendTheUserBackToThePasswordLogin() {
        MainActivity main = signedIn();
        AccountActivity account = accountSecurity(main);
        tap(account, R.id.account_patter);
        LockPatterActivity set = next(account);
        LockPatternView pad = set.findViewById(R.id.lock_lockpatternview);
        // Drawing the same four cells twice sets the gesture; this test checks no hints.
        draw(pad, 0, 3, 6, 7);
        draw(pad, 0, 3, 6, 7);

        PatterLoginActivity unlock = launch();
        LockPatternView lock = unlock.findViewById(R.id.patterlogin_lock);
        // Five wrong patterns bring up the app's confirm dialog. Answering it opens the new login,
        // turns gesture lock off and clears the token.
        for (int i = 0; i < 5; i++) draw(lock, 2, 5, 8, 7);
        answerDialog(R.id.dialgo_normal_save);
        assertTrue(next(unlock) instanceof NewLoginActivity);
        assertFalse(UserManager.getInstances(unlock).getLockPatterStatus());
        // Applying String.valueOf and then removing "null" makes both a null token and an empty
        // one compare equal to "".
        assertEquals("", String.valueOf(UserManager.getInstances(unlock).getToken()).replace("null", ""));
    }

    /**
     * Makes the device report fingerprint hardware with the given number of enrolled fingers. The
     * returned shadow lets a test make an authentication succeed.
     */
    private ShadowFingerprintManager fingerprintSensor(int enrolled) {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager sensor = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(enrolled);
        return sensor;
    }

    @Test
    public void fingerprintUnlockTurnedOnInAccountSecurityOpensTheNextStart() {
        ShadowFingerprintManager sensor = fingerprintSensor(1);
        MainActivity main = signedIn();
        AccountActivity account = accountSecurity(main);
        tap(account, R.id.account_fingerprint);
        // Switching fingerprint on asks for a finger, and a successful read ticks the status box
        // and saves the setting.
        sensor.authenticationSucceeds();
        waitUntil(() -> ((CheckBox) account.findViewById(R.id.account_fingerprintstatus)).isChecked());
        assertTrue(UserManager.getInstances(account).getFingerprintStatus());

        FingerprintActivity unlock = launch();
        // The unlock screen greets the signed-in user by display name.
        assertEquals("管理员 ,你好！", shown(unlock, R.id.fingerprint_user));
        sensor.authenticationSucceeds();
        assertTrue(next(unlock) instanceof MainActivity);
    }

    @Test
    public void fingerprintNeedsAnEnrolledFinger() {
        // With no finger enrolled, switching fingerprint on is refused with a toast and the
        // setting stays off.
        fingerprintSensor(0);
        MainActivity main = signedIn();
        AccountActivity account = accountSecurity(main);
        tap(account, R.id.account_fingerprint);
        waitUntil(() -> "设备未录入指纹".equals(latestToast()));
        assertFalse(UserManager.getInstances(account).getFingerprintStatus());
    }
}
