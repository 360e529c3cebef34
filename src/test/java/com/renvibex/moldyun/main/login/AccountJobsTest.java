/*
 * Drives the account screens end to end under Robolectric: registering, resetting a password,
 * signing in by SMS code, the trial entry and the older login-check flow. Each test reaches its
 * screens through launch(), taps and next(), then checks both what the user sees (toasts, started
 * screens, result codes) and what the server received or stored. CoreTestBase supplies the
 * gestures: pickServer before flows that need a chosen server, passSlider after a send-code tap,
 * and issuedCode to read the code the server recorded. Tests that change the admin password or add
 * a server entry undo it in a finally block, so later tests find the same records.
 */
package com.renvibex.moldyun.main.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.main.MainActivity;
import com.renvibex.moldyun.main.login.ui.ExperienceActivity;
import com.renvibex.moldyun.main.login.ui.ExperienceLoginActivity;
import com.renvibex.moldyun.main.login.ui.ForgetPWDgetcodeActivity;
import com.renvibex.moldyun.main.login.ui.ForgetPassWordActivity;
import com.renvibex.moldyun.main.login.ui.LoginActivity;
import com.renvibex.moldyun.main.login.ui.LoginCheckActivity;
import com.renvibex.moldyun.main.login.ui.RegisterActivity;
import com.renvibex.moldyun.main.login.ui.SetnewpasswordActivity;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.enumUtils.PublicEnum;
import com.renvibex.moldyun.utils.gateway.GateWayManage;
import com.renvibex.moldyun.main.login.ui.NewLoginActivity;
import com.renvibex.moldyun.main.login.ui.NewRegisterActivity;
import com.renvibex.moldyun.main.login.ui.RegisterFrament;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.LinkedHashMap;
import java.util.Map;

/** Register, forgot password, trial and the old login: the account jobs before the main screen. */
public class AccountJobsTest extends CoreTestBase {

    /**
     * Finds a user record by account in the server's "users" list and returns the live map, so a
     * test can read or overwrite a field such as the password. An unknown account fails the test
     * with the account as its message; it never returns null.
     */
    private Map<String, Object> user(String account) {
        for (Map<String, Object> u : server.records("users")) if (account.equals(u.get("account"))) return u;
        throw new AssertionError(account);
    }

    @Test
    public void aNewUserRegistersByPhoneWithTheCodeSentAfterTheSlider() {
        // launch() starts at the splash screen. The generic result is cast at this assignment, so
        // if the first screen is not the new login screen the test fails here.
        NewLoginActivity login = launch();
        // A server must be chosen in the login screen's picker before registering; pickServer
        // takes the first row.
        pickServer(login);
        tap(login, R.id.login_register_immediately);
        NewRegisterActivity register = next(login);
        // The form lives inside a RegisterFrament, so its fields are typed through the fragment's
        // view rather than found on the activity.
        View page = fragment(register, RegisterFrament.class).getView();
        type(page, R.id.register_name, "王五");
        type(page, R.id.register_phone, "13700000007");
        // The send-code tap brings up the slider check first, and the send-code request is only
        // awaited after passSlider drags it.
        page.findViewById(R.id.register_code_send).performClick();
        passSlider();
        waitUntil(() -> server.lastParams("account/basic-api/blade-auth/user-client/sendCodeForRegister") != null);
        // The phone typed above arrives as the account field of the send-code request.
        assertEquals("13700000007", param("account/basic-api/blade-auth/user-client/sendCodeForRegister", "account"));
        // issuedCode polls the server's "codes" records for this phone, much as a user would read
        // the code from the SMS.
        type(page, R.id.register_code, issuedCode("13700000007"));
        type(page, R.id.register_pwd, "abc12345");
        // Ticking the agreement box raises the app's confirm dialog, and its save button is
        // answered before submitting.
        page.findViewById(R.id.register_AgreedCheck).performClick();
        answerDialog(R.id.dialgo_normal_save);
        page.findViewById(R.id.register_into_bt).performClick();
        // A successful registration finishes the register screen with result code 5, and the login
        // screen underneath is used for the sign-in below.
        waitUntil(() -> register.isFinishing());
        assertEquals(5, shadowOf(register).getResultCode());
        // the new user signs in with the chosen password (and, with no enterprise yet, tries the app)
        type(login, R.id.login_userName, "13700000007");
        type(login, R.id.login_pwd, "abc12345");
        tap(login, R.id.login_into_bt);
        // The new account has no enterprise, so a correct password leads to the trial screen and
        // not to the main screen.
        assertTrue(next(login) instanceof ExperienceActivity);
    }

    @Test
    public void registrationRefusesABadPasswordAnUnagreedPolicyAndABadPhone() {
        NewLoginActivity login = launch();
        pickServer(login);
        tap(login, R.id.login_register_immediately);
        NewRegisterActivity register = next(login);
        View page = fragment(register, RegisterFrament.class).getView();
        // A seven-digit phone is refused at the send-code tap with the phone-format toast.
        type(page, R.id.register_phone, "1370000");
        page.findViewById(R.id.register_code_send).performClick();
        waitUntil(() -> text(R.string.error_phone_num).equals(latestToast()));
        type(page, R.id.register_name, "王五");
        type(page, R.id.register_phone, "13700000009");
        type(page, R.id.register_code, "246810");
        // A letters-only password is refused with the format toast while the agreement box is
        // still unticked, which shows that the password check runs before the agreement check.
        type(page, R.id.register_pwd, "abcdef");
        page.findViewById(R.id.register_into_bt).performClick();
        waitUntil(() -> text(R.string.error_passwords_format).equals(latestToast()));
        // Once the password is valid, the next refusal is the unticked agreement.
        type(page, R.id.register_pwd, "abc12345");
        page.findViewById(R.id.register_into_bt).performClick();
        waitUntil(() -> text(R.string.privacy_readHint).equals(latestToast()));
        // None of the refused attempts created a user for this phone.
        assertTrue(server.records("users").stream().noneMatch(r -> "13700000009".equals(r.get("account"))));
    }

    @Test
    public void aForgottenPasswordIsResetWithTheSmsCode() {
        NewLoginActivity login = launch();
        pickServer(login);
        tap(login, R.id.login_forget_password);
        ForgetPassWordActivity forget = next(login);
        type(forget, R.id.forge_phone, "13800000000");
        // tap() goes through tapAsAUser, so the send button must be shown and laid out, or the
        // test fails before the click.
        tap(forget, R.id.forge_code_send);
        passSlider();
        // The sent-code toast is the sign that the request has finished, and only then is the
        // request's type read.
        waitUntil(() -> text(R.string.common_suncccode).equals(latestToast()));
        // The reset flow calls get-code with type 5. param turns a whole JSON number back into
        // text, so it reads "5" and not "5.0".
        assertEquals("5", param("account/basic-api/blade-auth/user-client/get-code", "type"));
        type(forget, R.id.forge_code, issuedCode("13800000000"));
        type(forget, R.id.forge_pwd, "new12345");
        // Restoring the admin password in finally means a failed assertion still leaves 123456 for
        // the tests that sign in as admin.
        try {
            tap(forget, R.id.forge_confirm);
            waitUntil(forget::isFinishing);
            assertEquals(text(R.string.common_succ_setpwd), latestToast());
            assertEquals("new12345", user("admin").get("password"));
        } finally {
            user("admin").put("password", "123456");
        }
    }

    @Test
    public void aUserSignsInWithTheSmsCodeSentAfterTheSlider() {
        admit("1001");
        NewLoginActivity login = launch();
        // login_type switches the login screen to SMS-code login, which exposes the verification
        // field and its get-code button used below.
        tap(login, R.id.login_type);
        type(login, R.id.login_userName, "13800000000");
        tap(login, R.id.login_verification_getCode);
        passSlider();
        waitUntil(() -> text(R.string.common_suncccode).equals(latestToast()));
        // A code that was never issued is refused with the server's message, and the login screen
        // stays until the issued code is typed.
        type(login, R.id.login_verification, "000000");
        tap(login, R.id.login_into_bt);
        waitUntil(() -> "验证码错误".equals(latestToast()));
        type(login, R.id.login_verification, issuedCode("13800000000"));
        tap(login, R.id.login_into_bt);
        assertTrue(next(login) instanceof MainActivity);
    }

    @Test
    public void leavingTheTrialSignUpKeepsTheServerTheUserChose() {
        // Adds a second server entry so the picker has two rows. The finally block removes it by
        // its name, so later tests see only the first row.
        server.records("domains").add(new LinkedHashMap<>(Map.of("loginDomainId", 2, "loginDomainName", "自建服务",
                "mobileServiceUrl", "http://localhost:18080/", "htmlServiceUrl", "http://localhost:18080/H5/")));
        try {
            NewLoginActivity login = launch();
            tap(login, R.id.login_Server);
            // pick(1) selects the added entry, which points the app at localhost:18080.
            pick(1);
            // The trial sign-up is built directly. The wait below shows that on start it switches
            // the base URL to the default server.
            ExperienceLoginActivity trial = Robolectric.buildActivity(ExperienceLoginActivity.class).setup().get();
            waitUntil(() -> URL_M4.BASEURL.startsWith("http://127.0.0.1"));                 // the trial runs on the default server
            tap(trial, R.id.iv_back);
            // A fixed 1.5 s of wall time gives any delayed work after leaving the trial a chance
            // to run, so a late switch back to the default server would show up in the check
            // below.
            long settle = System.currentTimeMillis() + 1500;
            waitUntil(() -> System.currentTimeMillis() > settle);
            // Leaving the trial restores the server the user picked before it.
            assertEquals("http://localhost:18080/", URL_M4.BASEURL);
        } finally {
            server.records("domains").removeIf(d -> "自建服务".equals(d.get("loginDomainName")));
        }
    }

    @Test
    public void theForgotPasswordScreenShowsNoFieldsOfTheOldOne() {
        NewLoginActivity login = launch();
        pickServer(login);
        tap(login, R.id.login_forget_password);
        ForgetPassWordActivity forget = next(login);
        assertNull(forget.findViewById(R.id.forget_userphone_ed));                      // a second phone field
        assertNull(forget.findViewById(R.id.forget_next_bt));                           // a "next" that does nothing here
    }

    @Test
    public void aWrongSmsCodeIsRefusedWithTheServersMessage() {
        NewLoginActivity login = launch();
        pickServer(login);
        tap(login, R.id.login_forget_password);
        ForgetPassWordActivity forget = next(login);
        type(forget, R.id.forge_phone, "13800000000");
        // No code was requested, so 000000 matches nothing the server issued and the reset is
        // refused.
        type(forget, R.id.forge_code, "000000");
        type(forget, R.id.forge_pwd, "new12345");
        tap(forget, R.id.forge_confirm);
        waitUntil(() -> "验证码错误".equals(latestToast()));
        // The screen stays open and the stored password is unchanged, so this test needs no
        // restore.
        assertFalse(forget.isFinishing());
        assertEquals("123456", user("admin").get("password"));
    }

    /** The privacy step the app shows after a logout or a 401 (its entry, logout, is the settings test's). */
    private LoginCheckActivity loginCheck() {
        // The app is launched the normal way first, then the login-check screen is built on top of
        // it directly.
        launch();
        return Robolectric.buildActivity(LoginCheckActivity.class).setup().get();
    }

    @Test
    public void theOldRegistrationSignsUpWithThePhoneCode() {
        LoginCheckActivity check = loginCheck();
        tap(check, R.id.logincheck_register);
        RegisterActivity register = next(check);
        type(register, R.id.register_userphone_ed, "13700000008");
        tap(register, R.id.register_getcode);
        waitUntil(() -> text(R.string.common_suncccode).equals(latestToast()));
        // The old flow sends codes through sendSMS.do. Registration sends sendType 1, while the
        // old forgotten-password flow below sends 2.
        assertEquals("1", param("front/tenant/v1/sendSMS.do", "sendType"));
        type(register, R.id.register_inputcode_ed, issuedCode("13700000008"));
        type(register, R.id.register_pwd_ed, "abc12345");
        tap(register, R.id.register_check);
        tap(register, R.id.register_submit_bt);
        // Submitting leads straight to the old login screen, where the new account signs in with
        // the password it chose.
        LoginActivity oldLogin = next(register);
        type(oldLogin, R.id.login_username_ed, "13700000008");                      // the new user signs in
        type(oldLogin, R.id.login_input_pwd, "abc12345");
        tap(oldLogin, R.id.login_into_bt);
        // Unlike the new register flow above, this account reaches the main screen and not the
        // trial screen.
        assertTrue(next(oldLogin) instanceof MainActivity);
    }

    @Test
    public void theOldForgotPasswordChecksTheCodeThenSetsTheNewPassword() {
        LoginCheckActivity check = loginCheck();
        tap(check, R.id.logincheck_login);
        LoginActivity oldLogin = next(check);
        tap(oldLogin, R.id.login_forget_password);
        ForgetPWDgetcodeActivity getCode = next(oldLogin);
        type(getCode, R.id.forget_userphone_ed, "13800000000");
        tap(getCode, R.id.forget_getcode);
        waitUntil(() -> text(R.string.common_suncccode).equals(latestToast()));
        assertEquals("2", param("front/tenant/v1/sendSMS.do", "sendType"));
        type(getCode, R.id.forget_inputcode_ed, issuedCode("13800000000"));
        tap(getCode, R.id.forget_next_bt);
        SetnewpasswordActivity setNew = next(getCode);
        type(setNew, R.id.setnewpwd_newpwd, "old12345");
        // A confirmation that differs by one digit is refused with the passwords-differ toast, and
        // the screen stays for a second try.
        type(setNew, R.id.setnewpwd_affirm_ed, "old12346");
        tap(setNew, R.id.setnewpwd_next_bt);
        waitUntil(() -> text(R.string.error_Entered_passwords_diffe).equals(latestToast()));
        type(setNew, R.id.setnewpwd_affirm_ed, "old12345");
        try {
            tap(setNew, R.id.setnewpwd_next_bt);
            // On success the flow returns to the old login screen and the server holds the new
            // password. The finally block puts 123456 back.
            assertTrue(next(setNew) instanceof LoginActivity);
            assertEquals("old12345", user("admin").get("password"));
        } finally {
            user("admin").put("password", "123456");
        }
    }

    @Test
    public void theOldLoginReachesTheMainScreenAndRefusesEmptyOrWrongInput() {
        admit("1001");
        LoginCheckActivity check = loginCheck();
        tap(check, R.id.logincheck_login);
        LoginActivity oldLogin = next(check);
        type(oldLogin, R.id.login_username_ed, "admin");
        // With only the account filled in, the tap is refused with the empty-field toast.
        tap(oldLogin, R.id.login_into_bt);
        waitUntil(() -> text(R.string.error_userPWD_noempty).equals(latestToast()));
        type(oldLogin, R.id.login_input_pwd, "654321");
        tap(oldLogin, R.id.login_into_bt);
        // A wrong password does reach the token endpoint. The next wait needs a toast other than
        // the empty-field one, which is the server's refusal, and no screen may be started.
        waitUntil(() -> server.lastParams("oauth/token") != null);
        waitUntil(() -> latestToast() != null && !text(R.string.error_userPWD_noempty).equals(latestToast()));
        assertNull(shadowOf(oldLogin).getNextStartedActivity());
        type(oldLogin, R.id.login_input_pwd, "123456");
        tap(oldLogin, R.id.login_into_bt);
        MainActivity main = next(oldLogin);
        // The main screen is started with Login_checkApp true and Check_Userinfo 2; the test pins
        // both extras.
        assertTrue(main.getIntent().getBooleanExtra(Global.Login_checkApp, false));
        assertEquals(2, main.getIntent().getIntExtra(Global.Check_Userinfo, 0));
        // one login is enough: the main screen finds the user's enterprise and stays
        waitUntil(() -> "演示企业".equals(GateWayManage.getInstances(main).getTenantName()));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aUserWithoutAnEnterpriseTriesTheAppAsTheDemoUser() {
        admit("1001");
        NewLoginActivity login = launch();
        // The account "trial" has no enterprise, so a correct password leads to the trial screen.
        type(login, R.id.login_userName, "trial");
        type(login, R.id.login_pwd, "123456");
        tap(login, R.id.login_into_bt);
        ExperienceActivity trial = next(login);
        tap(trial, R.id.experience);
        MainActivity main = next(trial);
        // Entering the trial signs in as "demo" through oauth/form, sets the user status to the
        // trial code and confirms tenant 1001.
        assertEquals("demo", param("account/basic-api/blade-auth/oauth/form", "username"));
        assertEquals(PublicEnum.USER_STATUS.体验.getCode(), UserManager.getInstances(main).getUserStatus());
        assertEquals("1001", param("account/basic-api/blade-auth/user-client/confirmTenant", "tenantId"));
    }

    @Test
    public void aSecondTrialTapOpensTheMainScreenOnceNotTwice() {
        admit("1001");
        NewLoginActivity login = launch();
        type(login, R.id.login_userName, "trial");
        type(login, R.id.login_pwd, "123456");
        tap(login, R.id.login_into_bt);
        ExperienceActivity trial = next(login);
        tap(trial, R.id.experience);
        assertTrue(next(trial) instanceof MainActivity);
        // back on the trial screen, a second tap opens the main screen once more, not twice
        tap(trial, R.id.experience);
        assertTrue(next(trial) instanceof MainActivity);
        // 1.5 s of wall time gives a duplicate start room to happen. A null from
        // getNextStartedActivity then shows that the second tap started exactly one main screen.
        long settle = System.currentTimeMillis() + 1500;
        waitUntil(() -> System.currentTimeMillis() > settle);
        assertNull(shadowOf(trial).getNextStartedActivity());
    }
}
