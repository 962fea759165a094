/*
 * Covers the session lifecycle against the stub server: launching with and without a stored
 * session, logging in, the forgotten-password form, changing both passwords, switching saved
 * accounts, logging out and an expired token. The session lives in shared preferences under the
 * three keys below, and the saved accounts are kept as a JSON array of LoginBean under a fourth
 * key. sp and saved read these back, so each test can check what a flow wrote or cleared. Screens
 * are reached by tapping through the Mine tab, the settings screen and the account list, with next
 * and awaitNext picking up each activity the previous step started.
 */
package com.lannonex.co2creditnew.jobs;

import static com.lannonex.co2creditnew.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.lannonex.co2creditnew.R;
import com.lannonex.co2creditnew.bean.LoginBean;
import com.lannonex.co2creditnew.fragment.MineFragment;
import com.lannonex.co2creditnew.ui.AccountListActivity;
import com.lannonex.co2creditnew.ui.LoginActivity;
import com.lannonex.co2creditnew.ui.LoginPswActivity;
import com.lannonex.co2creditnew.ui.MainActivity;
import com.lannonex.co2creditnew.ui.SettingActivity;
import com.lannonex.co2creditnew.utils.ChecKCode;
import com.lannonex.co2creditnew.utils.SharedDataUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Launch, log in, forgot password, change passwords, switch account, log out, expiry. */
@RunWith(RobolectricTestRunner.class)
public class SessionJobsTest {
    /**
     * Shared-preference keys for the session token, the user id and the account; they must match
     * the keys the app writes, or every check below reads an unrelated value.
     */
    private static final String TOKEN = "__user_token_", UID = "__user_UID_", ACCOUNT = "__user_account_";

    @Before
    public void setUp() throws Exception {
        startServer();
    }

    private static String sp(String key) {
        // The tests expect a cleared or unset key to read back as an empty string.
        return SharedDataUtil.getSharedStringData(RuntimeEnvironment.getApplication(), key);
    }

    private static LoginBean[] saved() {
        // The logout test expects this to parse to an empty array, not null, once the list has
        // been cleared.
        return new Gson().fromJson(sp("_sp_login_account_list_"), LoginBean[].class);
    }

    private static LoginActivity launch() {
        // setup drives the activity through create, start and resume, so its startup logic,
        // including any auto-login, has already run.
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static boolean shown(Activity a, int id) {
        // Only VISIBLE counts, so INVISIBLE and GONE both give false.
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static void tap(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** Mine tab, then a click on one of its rows. */
    private static void mine(MainActivity main, int id) {
        tap(main, R.id.tv_me);
        // Idling the main looper lets the tab switch commit, so MineFragment exists and has a view
        // before it is searched.
        shadowOf(Looper.getMainLooper()).idle();
        // The row is clicked only inside MineFragment; if no such fragment is attached, nothing is
        // clicked.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                click(f.getView().findViewById(id));
            }
        }
    }

    private static AccountListActivity accounts(MainActivity main) {
        // Reaches the account list through Mine, then the settings screen, then the switch-account
        // row.
        mine(main, R.id.setingText);
        tap(next(SettingActivity.class), R.id.switchAccountText);
        return next(AccountListActivity.class);
    }

    /** Row i (the footer is the last): its view, with the account list's click handling. */
    private static View row(AccountListActivity a, int i) {
        ListView list = a.findViewById(R.id.listView);
        ListAdapter adapter = list.getAdapter();
        // A negative i selects the last adapter item, the footer; each call builds a fresh view
        // with no view to reuse.
        return adapter.getView(i < 0 ? adapter.getCount() - 1 : i, null, list);
    }

    /** "account" or "account*" when the row is marked as the current one. */
    private static String rowText(AccountListActivity a, int i) {
        View r = row(a, i);
        // The "*" lets one string assertion check both the account and whether it is marked as
        // current, for example "10002*".
        return ((TextView) r.findViewById(R.id.accountText)).getText()
                + (r.findViewById(R.id.loginImg).getVisibility() == View.VISIBLE ? "*" : "");
    }

    @Test
    public void launchShowsCaptchaFormOrAutoLogsInWithStoredSession() {
        LoginActivity form = launch();
        assertTrue(shown(form, R.id.loginLayout));
        // A first launch with no session shows the form, and it must also have generated a captcha
        // image.
        assertNotNull(((ImageView) form.findViewById(R.id.codeImg)).getDrawable());

        login("10001", "login123");
        String token = sp(TOKEN);
        // The earlier login leaves a token stored, so this launch skips the form and goes to
        // MainActivity on its own.
        LoginActivity auto = launch();
        assertFalse(shown(auto, R.id.loginLayout));
        awaitNext(MainActivity.class);
        assertTrue(auto.isFinishing());
        // Auto-login keeps the stored token unchanged instead of replacing it.
        assertEquals(token, sp(TOKEN));
        assertEquals("10001", sp(UID));
    }

    @Test
    public void loginStoresSessionAndSavedAccountAfterFieldCaptchaAndPasswordErrors() {
        LoginActivity l = launch();
        tap(l, R.id.loginBtn);
        // With every field empty, the first check reached is the account field, and the toast
        // appears at once with no server call.
        assertEquals(string(R.string.memberAccountCannotBeEmpty), ShadowToast.getTextOfLatestToast());
        type(l, R.id.nameEdit, "10001");
        type(l, R.id.pswEdit, "wrong1");
        // A captcha with an extra character is rejected in the app, before the wrong password can
        // be sent.
        type(l, R.id.codeEdit, ChecKCode.getInstance().getCode() + "x");
        tap(l, R.id.loginBtn);
        assertEquals(string(R.string.enterTheCheckCodeError), ShadowToast.getTextOfLatestToast());
        type(l, R.id.codeEdit, ChecKCode.getInstance().getCode());
        tap(l, R.id.loginBtn);
        // With the right captcha the wrong password reaches the server, which answers 004, and no
        // token is stored.
        awaitToast(string(R.string.network_result_code_004));
        assertEquals("", sp(TOKEN));

        login(l, "10001", "login123");
        assertTrue(l.isFinishing());
        assertEquals("10001", sp(UID));
        assertEquals("10001", sp(ACCOUNT));
        LoginBean[] list = saved();
        // The account list holds one entry, and its token is the same one stored as the current
        // session.
        assertEquals(1, list.length);
        assertEquals("10001", list[0].getAccount());
        assertEquals(sp(TOKEN), list[0].getToken());
        assertFalse(sp(TOKEN).isEmpty());
    }

    @Test
    public void forgotPasswordSendsCodeCountsDownAndResets() {
        LoginActivity l = launch();
        tap(l, R.id.forgetBtn);
        assertTrue(shown(l, R.id.forgPswLayout));
        type(l, R.id.accountEditF, "10001");
        type(l, R.id.hichatEditF, "hc10001");
        TextView codeBtn = l.findViewById(R.id.codeBtn);
        click(codeBtn);
        // The button becomes unclickable once the code has been sent and the countdown starts.
        waitFor(() -> !codeBtn.isClickable());
        // The reacquire text is formatted with a marker and split around it, so the check matches
        // the countdown at any number of remaining seconds.
        String[] countdown = string(R.string.reacquire, "#").split("#");
        String shown = codeBtn.getText().toString();
        assertTrue(shown, shown.startsWith(countdown[0]) && shown.endsWith(countdown[1]));
        type(l, R.id.newPswEditS, "reset789");
        type(l, R.id.reNewPswEditS, "reset78");
        type(l, R.id.codeEditF, StubServer.lastCode("hc10001"));
        tap(l, R.id.submitBtn);
        // Mismatched new passwords are refused in the app with a toast, before any request is
        // made.
        assertEquals(string(R.string.newLoginPasswordTwiceIsInconsistent), ShadowToast.getTextOfLatestToast());
        type(l, R.id.reNewPswEditS, "reset789");
        tap(l, R.id.submitBtn);
        // A successful reset returns the activity to its login form instead of finishing it.
        waitFor(() -> shown(l, R.id.loginLayout));
        assertTrue(StubServer.checkLoginPassword("10001", "reset789"));
        // Logging in with the new password confirms that the server took it.
        login(l, "10001", "reset789");
    }

    @Test
    public void changeLoginThenSecondaryPassword() {
        MainActivity main = login("10001", "login123");
        mine(main, R.id.loginPswText);
        LoginPswActivity p = next(LoginPswActivity.class);
        type(p, R.id.currentEdit, "login123");
        type(p, R.id.newPswEdit, "newpw123");
        type(p, R.id.reNewPswEdit, "newpw123");
        tap(p, R.id.submitText);
        // Changing the login password ends the session: both the password screen and the main
        // screen finish, and a login screen is started.
        LoginActivity l = awaitNext(LoginActivity.class);
        assertTrue(main.isFinishing() && p.isFinishing());
        assertTrue(StubServer.checkLoginPassword("10001", "newpw123"));
        MainActivity main2 = login(l, "10001", "newpw123");

        // The secondary password changes from second123 to second999, and the screen closes on
        // success.
        LoginPswActivity s = changeSecondary(main2, "second123");
        waitFor(s::isFinishing);
        // the old one again: the server no longer takes it
        LoginPswActivity t = changeSecondary(main2, "second123");
        awaitToast(string(R.string.network_result_code_005));
        // A refused change keeps the screen open.
        assertFalse(t.isFinishing());
    }

    private static LoginPswActivity changeSecondary(MainActivity main, String current) {
        // The same LoginPswActivity serves the secondary password when it is opened from the
        // erPswText row.
        mine(main, R.id.erPswText);
        LoginPswActivity s = next(LoginPswActivity.class);
        type(s, R.id.currentEdit, current);
        type(s, R.id.newPswEdit, "second999");
        type(s, R.id.reNewPswEdit, "second999");
        tap(s, R.id.submitText);
        return s;
    }

    @Test
    public void switchAccountListsSavedAccountsAndLogsInWithSavedToken() {
        MainActivity main = login("10002", "login456");
        String token2 = sp(TOKEN);
        AccountListActivity a = accounts(main);
        // The only saved account is the one logged in, so it is marked as current.
        assertEquals("10002*", rowText(a, 0));
        // The footer's add-account area opens the login form, and logging in there adds a second
        // saved account.
        click(row(a, -1).findViewById(R.id.addAccountLayout));
        MainActivity main1 = login(next(LoginActivity.class), "10001", "login123");
        assertTrue(a.isFinishing() && main.isFinishing());

        AccountListActivity b = accounts(main1);
        // The account saved earlier stays first, and the newly added one is appended and marked as
        // current.
        assertEquals("10002", rowText(b, 0));
        assertEquals("10001*", rowText(b, 1));
        // Tapping a row only moves the mark; the switch happens when the right-hand button is
        // tapped.
        click(row(b, 0));
        assertEquals("10002*", rowText(b, 0));
        tap(b, R.id.right);
        awaitNext(MainActivity.class);
        assertTrue(main1.isFinishing());
        assertEquals("10002", sp(UID));
        // The switch reuses the token saved for 10002 instead of logging in again, so the stored
        // token equals the one from the first login.
        assertEquals(token2, sp(TOKEN));
        assertEquals("10002", sp(ACCOUNT));

        AccountListActivity c = accounts(main1);
        // After the switch the mark has followed the current account, and the order of the saved
        // list is unchanged.
        assertEquals("10002*", rowText(c, 0));
        assertEquals("10001", rowText(c, 1));
    }

    @Test
    public void logoutClearsSessionAndEndsTokenSoTheLauncherShowsTheForm() {
        MainActivity main = login("10001", "login123");
        String token = sp(TOKEN);
        mine(main, R.id.setingText);
        SettingActivity s = next(SettingActivity.class);
        tap(s, R.id.logOutText);
        awaitNext(LoginActivity.class);
        assertTrue(main.isFinishing() && s.isFinishing());
        // The concatenation is empty only when all three keys are empty.
        assertEquals("", sp(TOKEN) + sp(UID) + sp(ACCOUNT));
        // Logging out also empties the saved-account list.
        assertEquals(0, saved().length);

        // the ended token stored again, as a stale session: auto login fails and the form shows
        SharedDataUtil.setSharedStringData(main, TOKEN, token);
        SharedDataUtil.setSharedStringData(main, UID, "10001");
        LoginActivity l = launch();
        // Auto-login is tried with the ended token; the server refuses it, so the form appears and
        // the stored token is cleared.
        waitFor(() -> shown(l, R.id.loginLayout));
        assertEquals("", sp(TOKEN));
    }

    @Test
    public void expiredSessionClosesScreensAndShowsLoginWithExpiryMessage() {
        MainActivity main = login("10001", "login123");
        // Only the token is replaced, so the next request the Mine tab makes carries a token the
        // server rejects.
        SharedDataUtil.setSharedStringData(main, TOKEN, "stale");
        tap(main, R.id.tv_me);
        LoginActivity l = awaitNext(LoginActivity.class);
        // getIntExtra falls back to -1, so this fails if the login screen was started without the
        // uiFlag extra.
        assertEquals(3, l.getIntent().getIntExtra("uiFlag", -1));
        assertEquals(string(R.string.network_result_code_009), ShadowToast.getTextOfLatestToast());
        assertTrue(shown(l, R.id.loginLayout));
        assertTrue(main.isFinishing());
        // After the expiry both the token and the user id are cleared.
        assertEquals("", sp(TOKEN) + sp(UID));
    }
}
