/*
 * Helpers that drive the app under Robolectric. startServer and freshProcess reset StubServer and
 * the app's static state. waitFor pumps the main looper while OkHttp replies arrive from other
 * threads. The navigation helpers (login, logout, page, next, awaitNext) follow Robolectric's
 * record of started activities and build each activity by hand. click and armClicks stop
 * ButterKnife's debounce from swallowing taps. All helpers run on the Robolectric main thread and
 * share static app and looper state, so startServer should come first in every test.
 */
package com.lannonex.co2creditnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.lannonex.co2creditnew.fragment.MineFragment;
import com.lannonex.co2creditnew.http.ResultCodeToast;
import com.lannonex.co2creditnew.ui.LoginActivity;
import com.lannonex.co2creditnew.ui.MainActivity;
import com.lannonex.co2creditnew.ui.SettingActivity;
import com.lannonex.co2creditnew.utils.ActivityManagerUtils;
import com.lannonex.co2creditnew.utils.ChecKCode;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Shared by the tests and AppStart: the stand-in server, waiting for replies, reading a screen. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Starts the stand-in server (once per JVM), puts it back to its seed and points the app at it. */
    public static void startServer() {
        // The property must be set before the app's first request. StubServer.start supplies the
        // base address, and reset then restores the seeded data for this test.
        System.setProperty("co2credit.server", StubServer.start());
        StubServer.reset();
        freshProcess();
    }

    /** The address of a port on this machine that nothing listens on: a call there fails as a network failure. */
    public static String unreachableServer() throws IOException {
        // Port 0 makes the OS choose a free port. The socket closes on leaving the try, so nothing
        // listens on the returned port and a connection to it is refused.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return "http://127.0.0.1:" + closed.getLocalPort() + "/";
        }
    }

    /** Runs the main looper until done holds: OkHttp answers on its own threads and posts to the main thread. */
    public static void waitFor(BooleanSupplier done) {
        // The loop runs at most 250 rounds with a 20 ms sleep each, about 5 s in all. Each round
        // first runs what replies have posted to the main thread.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // The final idle runs queued main-thread work even when the condition was already true.
        // The assertion then fails the test on a timeout.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out waiting", done.getAsBoolean());
    }

    /** The texts a user sees under root: shown TextViews' texts, and the hints of empty inputs. */
    public static List<String> visibleTexts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    /**
     * The walk is depth-first in child order, so texts come out in layout order. isShown is false
     * if this view or any ancestor is not visible, and the early return skips the whole subtree.
     */
    private static void collect(View v, List<String> out) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            // An EditText with no text contributes its hint instead. For example, an empty field
            // with the hint "Password" yields "Password". A view whose text and hint are both
            // empty or null adds nothing.
            CharSequence s = t.getText().length() == 0 && t instanceof EditText ? t.getHint() : t.getText();
            if (s != null && s.length() > 0) {
                out.add(s.toString());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** The activity the app started last, created and resumed as Android would; fails if it is not of type cls. */
    public static <T extends Activity> T next(Class<T> cls) {
        // getNextStartedActivity consumes the intent, so each started activity can be taken only
        // once. The class-name check fails fast when the app went to a different screen.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // setup() runs create, start, post-create, resume and visible in that order.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Waits until the app starts an activity of type cls, then creates it. */
    public static <T extends Activity> T awaitNext(Class<T> cls) {
        // peek leaves the intent in place for next to consume.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return next(cls);
    }

    /** Launches the app with no stored session and logs in through its form; see login(LoginActivity, ...). */
    public static MainActivity login(String account, String password) {
        return login(Robolectric.buildActivity(LoginActivity.class).setup().get(), account, password);
    }

    /** Logs in through the form shown (account, password, the captcha shown, Login) and opens MainActivity. */
    public static MainActivity login(LoginActivity login, String account, String password) {
        type(login, R.id.nameEdit, account);
        type(login, R.id.pswEdit, password);
        // The captcha comes from the ChecKCode singleton rather than from the screen, so the form
        // passes that check.
        type(login, R.id.codeEdit, ChecKCode.getInstance().getCode());
        click(login.findViewById(R.id.loginBtn));
        // The login reply arrives asynchronously, so the start of MainActivity has to be awaited.
        return awaitNext(MainActivity.class);
    }

    /** Ends the session as a user does (Mine > Settings > Log out) and returns the login screen it shows. */
    public static LoginActivity logout(MainActivity main) {
        // The Mine page's tap starts Settings at once, so next is enough there. The login screen
        // appears only later, so it is awaited.
        click(page(main, R.id.tv_me, MineFragment.class).findViewById(R.id.setingText));
        click(next(SettingActivity.class).findViewById(R.id.logOutText));
        return awaitNext(LoginActivity.class);
    }

    /**
     * The cast fails with ClassCastException if the id is not a TextView. A missing id fails with
     * NullPointerException.
     */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Waits for a toast with exactly this text. */
    public static void awaitToast(String text) {
        // showedToast matches any toast shown so far, not only the latest one.
        waitFor(() -> ShadowToast.showedToast(text));
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Searching from the decor view also finds views inside fragments attached to the activity.
     */
    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * The string is formatted with the app's resources, so tests compare against exactly what the
     * app displays.
     */
    public static String string(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    /** Clicks the bottom-bar tab tabId of main and returns the view of its page, the fragment of type cls. */
    public static View page(Activity main, int tabId, Class<?> cls) {
        click(main.findViewById(tabId));
        FragmentManager fm = ((FragmentActivity) main).getSupportFragmentManager();
        // The fragment may be created after the tab click, so this waits until an instance of cls
        // has an inflated view. findFirst assumes there is only one fragment of that type.
        waitFor(() -> fm.getFragments().stream().anyMatch(f -> cls.isInstance(f) && f.getView() != null));
        return fm.getFragments().stream().filter(cls::isInstance).findFirst().get().getView();
    }

    /** Picks item which in the picker (a list dialog) shown last. */
    public static void pick(int which) {
        // With a null view, which serves as both position and id. The idle then runs whatever the
        // item listener posted.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, which, which);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** ButterKnife's @OnClick drops a click until the main looper has run since the last one; its flag is static and a
     *  test's end drops the queued reset, so the next test's first click may be lost. Call in @Before (or use click). */
    public static void armClicks() {
        // Queued work runs first. Then the static enabled flag is forced to true through
        // reflection. If the class or field name changes, this fails as IllegalStateException.
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Field f = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            f.setAccessible(true);
            f.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Clicks v as a user would, a moment after any earlier click (see armClicks). */
    public static void click(View v) {
        // Arming before every click lets two clicks in a row both register.
        armClicks();
        v.performClick();
    }

    /** As in a new process: no ResultCodeToast kept from an earlier test's (dead) activity, no tracked activities. */
    public static void freshProcess() {
        try {
            // setAccessible allows the write whatever the field's visibility. Setting the static
            // field to null drops the instance kept from the previous test.
            Field f = ResultCodeToast.class.getDeclaredField("resultCodeToast");
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Clearing the singleton's list makes activity tracking start empty, as after a cold
        // start.
        ActivityManagerUtils.getInstance().activities.clear();
        armClicks();
    }
}
