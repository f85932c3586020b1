/*
 * Drives the sign-up, login, logout, forgotten-password and change-password screens under
 * Robolectric, against a stub server started before each test and stopped after it. Helpers fill
 * fields and tap buttons. Outcomes are read from the latest dialog title, inline error views, the
 * stored cookie, mobile and bpId, the started intents, and the stub's record of requests and
 * issued codes. Answers arrive asynchronously, so results are polled with Launch.awaitTrue instead
 * of being checked right after a tap.
 */
package quavalio.jianzhiss.com.quavalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import quavalio.jianzhiss.com.quavalio.activity.ForgetPwdActivity;
import quavalio.jianzhiss.com.quavalio.activity.LoginActivity;
import quavalio.jianzhiss.com.quavalio.activity.ModifyPwdActivity;
import quavalio.jianzhiss.com.quavalio.activity.SigupActivity;
import quavalio.jianzhiss.com.quavalio.fragment.MeFragment;
import quavalio.jianzhiss.com.quavalio.utils.DataUtils;
import quavalio.stubserver.StubServer;

/**
 * The account screens against the stub server: register, log out, log in, reset and change the
 * password, and the login reset on a bad token.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * A phone the stub server already knows; the tests log it in with abc123 as its starting
     * password.
     */
    private static final String SEEDED = "13800138000";
    private StubServer server;

    @Before
    public void setUp() {
        server = Launch.startServer();
    }

    @After
    public void tearDown() {
        Launch.stopServer(server);
    }

    private static <T extends Activity> T open(Class<T> cls) {
        // setup() takes the activity through create, start and resume, so its views exist when
        // this returns.
        return Robolectric.buildActivity(cls).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Idles the main looper until Volley's answer has been handled. */
    private static String dialogText() {
        // Returns the title of the most recent dialog, or "" when there is no dialog or no title
        // view, so polling can start before any dialog shows.
        Dialog d = ShadowDialog.getLatestDialog();
        TextView t = d == null ? null : (TextView) d.findViewById(R.id.tv_dialog_title);
        return t == null ? "" : t.getText().toString();
    }

    private static void awaitDialog(String text) throws Exception {
        // Only the latest dialog is compared, so a dialog still showing from an earlier step with
        // the same title passes at once.
        Launch.awaitTrue(() -> text.equals(dialogText()));
    }

    private void logIn(LoginActivity login, String phone, String pwd) {
        type(login, R.id.login_user_name_et, phone);
        type(login, R.id.login_pwd_et, pwd);
        // This only taps the button; the caller waits for the outcome.
        login.findViewById(R.id.login_login_btn).performClick();
    }

    /** Logs out from the Me tab's quit row and its bottom dialog. */
    private static void logOutFromMeTab() throws Exception {
        // A bare AppCompatActivity hosts the fragment, and commitNow attaches it at once, so
        // getView is non-null on the next line.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MeFragment me = MeFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        me.getView().findViewById(R.id.drawer_quit).performClick();
        // The first option of the bottom dialog confirms the logout.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_option_first).performClick();
        // Waits for the cookie to clear, because the logout is answered asynchronously; the other
        // stored values are checked only after that.
        Launch.awaitTrue(() -> DataUtils.getCookie(host).isEmpty());
        assertEquals("", DataUtils.getMobile(host));
        assertEquals("0", DataUtils.getbpId(host));
        assertEquals(View.GONE, me.getView().findViewById(R.id.drawer_quit).getVisibility());
    }

    @Test
    public void registerLogOutAndLogIn() throws Exception {
        String phone = "13911112222";
        SigupActivity sigup = open(SigupActivity.class);
        type(sigup, R.id.sigup_mobile_input, phone);
        sigup.findViewById(R.id.sigup_get_verify_code).performClick();
        awaitDialog(sigup.getString(R.string.forgetpwd_code_hasSend));
        // The send button stays disabled after a code has been sent.
        assertFalse(sigup.findViewById(R.id.sigup_get_verify_code).isEnabled());
        // lastCode reads the code the stub issued for this phone.
        type(sigup, R.id.sigup_verify_coded_input, server.lastCode(phone));
        type(sigup, R.id.sigup_pwd_input, "abc123");
        type(sigup, R.id.sigup_confirm_pwd_input, "abc123");
        type(sigup, R.id.sigup_email_input, "new@example.com");
        sigup.findViewById(R.id.sigup_sigup_btn).performClick();
        // A successful sign-up finishes the screen and stores the token and the phone.
        Launch.awaitTrue(() -> sigup.isFinishing());
        assertFalse(DataUtils.getCookie(sigup).isEmpty());
        assertEquals(phone, DataUtils.getMobile(sigup));

        // The Me tab sees the login stored through the sign-up screen, so the values DataUtils
        // keeps are shared by all activities.
        logOutFromMeTab();
        assertTrue(server.requests().contains("user/logout"));
        LoginActivity login = open(LoginActivity.class);
        logIn(login, phone, "abc999");
        // A wrong password shows the common invalid-password dialog and stores no token.
        awaitDialog(login.getString(R.string.common_pwd_is_invalid));
        assertTrue(DataUtils.getCookie(login).isEmpty());
        logIn(login, phone, "abc123");
        Launch.awaitTrue(() -> login.isFinishing());
        // A successful login finishes the screen with result code 10011.
        assertEquals(10011, shadowOf(login).getResultCode());
        assertFalse(DataUtils.getCookie(login).isEmpty());
    }

    @Test
    public void registerFieldChecksStopBeforeTheServer() throws Exception {
        SigupActivity sigup = open(SigupActivity.class);
        type(sigup, R.id.sigup_mobile_input, "1391111");
        // The phone has only 7 digits. The error text is set synchronously, so the check needs no
        // wait.
        sigup.findViewById(R.id.sigup_get_verify_code).performClick();
        assertEquals(sigup.getString(R.string.reg_mobile_not_correct),
                ((TextView) sigup.findViewById(R.id.reg_mobile_error)).getText().toString());
        type(sigup, R.id.sigup_mobile_input, "13911113333");
        type(sigup, R.id.sigup_verify_coded_input, "123456");
        type(sigup, R.id.sigup_pwd_input, "abc123");
        type(sigup, R.id.sigup_confirm_pwd_input, "abc124");
        // abc123 and abc124 differ, so the inline repeat-password error shows.
        sigup.findViewById(R.id.sigup_sigup_btn).performClick();
        assertEquals(sigup.getString(R.string.reg_pwd_no_same),
                ((TextView) sigup.findViewById(R.id.reg_rep_pwd_error)).getText().toString());
        type(sigup, R.id.sigup_confirm_pwd_input, "abc123");
        type(sigup, R.id.sigup_email_input, "not-an-email");
        sigup.findViewById(R.id.sigup_sigup_btn).performClick();
        awaitDialog(sigup.getString(R.string.reg_email_not_correct));
        // Every check above stopped the flow before a request, so the stub recorded nothing.
        assertTrue(server.requests().isEmpty());
    }

    @Test
    public void emptyPhoneShowsItsMessageAndSendsNothing() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        // An empty phone is expected to show the resource invail_login_password_error, and the
        // 7-digit phone below shows invail_login_username_error.
        logIn(login, "", "abc123");
        awaitDialog(login.getString(R.string.invail_login_password_error));
        logIn(login, "1380013", "abc123");
        awaitDialog(login.getString(R.string.invail_login_username_error));
        assertTrue(server.requests().isEmpty());
    }

    @Test
    public void resetForgottenPasswordThenLogIn() throws Exception {
        ForgetPwdActivity forget = open(ForgetPwdActivity.class);
        type(forget, R.id.sigup_mobile_input, SEEDED);
        forget.findViewById(R.id.sigup_get_verify_code).performClick();
        // On this screen the dialog confirming the sent code has error_verycode_to_phone as its
        // title.
        awaitDialog(forget.getString(R.string.error_verycode_to_phone));
        type(forget, R.id.sigup_verify_coded_input, server.lastCode(SEEDED));
        type(forget, R.id.sigup_pwd_input, "new456");
        type(forget, R.id.sigup_confirm_pwd_input, "new45");
        // new456 and new45 differ, so the inline pwd_again error shows.
        forget.findViewById(R.id.sigup_sigup_btn).performClick();
        assertEquals(forget.getString(R.string.pwd_again),
                ((TextView) forget.findViewById(R.id.reg_rep_pwd_error)).getText().toString());
        type(forget, R.id.sigup_confirm_pwd_input, "new456");
        forget.findViewById(R.id.sigup_sigup_btn).performClick();
        Launch.awaitTrue(() -> forget.isFinishing());
        // On success the screen finishes and starts LoginActivity, and that same intent builds the
        // login screen below.
        Intent next = shadowOf(forget).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        logIn(login, SEEDED, "new456");
        Launch.awaitTrue(() -> login.isFinishing());
        assertFalse(DataUtils.getCookie(login).isEmpty());
    }

    @Test
    public void changePasswordThenLogInWithTheNewOne() throws Exception {
        ModifyPwdActivity modify = open(ModifyPwdActivity.class);
        // Storing a token the stub issued logs the user in without going through the login screen.
        DataUtils.storeCookie(modify, server.issueToken(SEEDED));
        type(modify, R.id.modifypwd_old_pwd_input, "wrong1");
        type(modify, R.id.modifypwd_new_pwd_input, "new789");
        type(modify, R.id.modifypwd_confirm_new_pwd_input, "new789");
        modify.findViewById(R.id.modifypwd_btn).performClick();
        // A wrong old password gets the common invalid-password dialog, and the screen stays open.
        awaitDialog(modify.getString(R.string.common_pwd_is_invalid));
        type(modify, R.id.modifypwd_old_pwd_input, "abc123");
        modify.findViewById(R.id.modifypwd_btn).performClick();
        Launch.awaitTrue(() -> modify.isFinishing());

        LoginActivity login = open(LoginActivity.class);
        logIn(login, SEEDED, "new789");
        Launch.awaitTrue(() -> login.isFinishing());
        assertFalse(DataUtils.getCookie(login).isEmpty());
    }

    @Test
    public void badTokenClearsTheLoginAndOpensLogin() throws Exception {
        ModifyPwdActivity modify = open(ModifyPwdActivity.class);
        // The stub never issued this token, so the request using it is rejected and the app clears
        // the stored login.
        DataUtils.storeCookie(modify, "not-a-token");
        DataUtils.storeMobile(modify, SEEDED);
        type(modify, R.id.modifypwd_old_pwd_input, "abc123");
        type(modify, R.id.modifypwd_new_pwd_input, "new789");
        type(modify, R.id.modifypwd_confirm_new_pwd_input, "new789");
        modify.findViewById(R.id.modifypwd_btn).performClick();
        Launch.awaitTrue(() -> DataUtils.getCookie(modify).isEmpty());
        assertEquals(modify.getString(R.string.token_format_wrong), dialogText());
        // The login screen starts only after a delay; idling the main looper for one second lets
        // that delay run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(modify).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Besides the cookie, the stored phone and bpId are reset to "" and "0".
        assertEquals("", DataUtils.getMobile(modify));
        assertEquals("0", DataUtils.getbpId(modify));
    }
}
