/*
 * Checks how LoadCallBack reports OkHttpManager results, with StubServer answering. Each test
 * posts one request with a Rec callback built on a LoginActivity host. It waits until Rec sees
 * onSuccess or onEror, then inspects what the base class did: toasts shown, loading dialog closed,
 * session cleared. The typeID and other params choose StubServer's answer. The network-failure
 * case points the server property at a closed port and restores it in finally.
 */
package com.lannonex.co2creditnew.http;

import static com.lannonex.co2creditnew.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lannonex.co2creditnew.R;
import com.lannonex.co2creditnew.http.backbean.BaseBackBean;
import com.lannonex.co2creditnew.ui.LoginActivity;
import com.lannonex.co2creditnew.utils.SharedDataUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;
import stubserver.StubServer;

/** LoadCallBack through OkHttpManager against the stand-in server: success, error code, 009, network failure. */
@RunWith(RobolectricTestRunner.class)
public class LoadCallBackTest {
    /**
     * The tests expect StubServer's replies with this URL, so the address actually used comes from
     * the co2credit.server property.
     */
    private static final String URL = "http://api.unused.example/";
    /**
     * The context every callback is built on; the loading dialog and toasts are shown on it.
     */
    private LoginActivity host;

    /** Records what the callback got; the base class shows the toasts. */
    static class Rec<T> extends LoadCallBack<T> {
        /**
         * Both callbacks set done last, and await polls it.
         */
        boolean done;
        T result;
        int code;
        Exception error;
        String msg;

        Rec(Context context) {
            super(context);
        }

        @Override
        protected void onSuccess(Call call, Response response, T t) {
            // super runs first so the base class still shows toasts and closes the dialog, which
            // the tests assert on.
            super.onSuccess(call, response, t);
            result = t;
            done = true;
        }

        @Override
        protected void onEror(Call call, int code, Exception e, String msg) {
            super.onEror(call, code, e, msg);
            this.code = code;
            error = e;
            this.msg = msg;
            done = true;
        }
    }

    @Before
    public void setUp() throws Exception {
        startServer();
        host = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * The arguments alternate key, value. An odd count throws ArrayIndexOutOfBoundsException at
     * the last key.
     */
    private static Map<String, String> params(String... kv) {
        Map<String, String> p = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            p.put(kv[i], kv[i + 1]);
        }
        return p;
    }

    private static <T> Rec<T> await(Rec<T> r) {
        waitFor(() -> r.done);
        // The latest dialog is the loading one the request opened, so every outcome must have
        // closed it. If no dialog was ever shown this throws NullPointerException.
        assertFalse("loading dialog left open", ShadowDialog.getLatestDialog().isShowing());
        return r;
    }

    @Test
    public void successGivesStringCallbackTheRawBodyAndShowsTheMsgWhileTheLoadingDialogCloses() {
        // The empty body makes an anonymous subclass, so the type argument stays in its superclass
        // signature at runtime instead of being erased.
        Rec<String> r = new Rec<String>(host) { };
        OkHttpManager.getInstance().postRequest(URL, r, params("typeID", "I01"));
        // The loading dialog appears synchronously inside postRequest, before any reply, so it can
        // be captured here.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        await(r);
        assertNull(r.error);
        // A String callback receives the unparsed body. Parsing it proves it is the full JSON, and
        // its msg field must equal the toast the base class showed.
        JsonObject body = JsonParser.parseString(r.result).getAsJsonObject();
        assertTrue(r.result, body.has("upgradeBean"));
        assertEquals(body.get("msg").getAsString(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void errorCodeShowsTheAppsMessageAndCallsOnErorWithCodeAndException() {
        Rec<BaseBackBean<Object>> r = new Rec<BaseBackBean<Object>>(host) { };
        // With these params StubServer answers code 8. The test expects onEror with 8, an
        // exception, and the 008 message resource as the toast.
        OkHttpManager.getInstance().postRequest(URL, r, params("typeID", "I81", "User", "10001", "Hichat", "hc10002"));
        await(r);
        assertNull(r.result);
        assertEquals(8, r.code);
        assertNotNull(r.error);
        assertEquals(string(R.string.network_result_code_008), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void code009ClearsTheSessionWithoutToastAndKeepsTheLoginScreenOnTop() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // A session is seeded so the test can show that code 9 clears both keys. Reading the two
        // keys back together checks both in one assertion.
        SharedDataUtil.setSharedStringData(app, "__user_token_", "stale");
        SharedDataUtil.setSharedStringData(app, "__user_UID_", "10001");
        Rec<BaseBackBean<Object>> r = new Rec<BaseBackBean<Object>>(host) { };
        OkHttpManager.getInstance().postRequestAfterLogin(URL, r, params("typeID", "I10", "XID", "0"));
        await(r);
        assertEquals(9, r.code);
        assertNotNull(r.error);
        assertEquals("", SharedDataUtil.getSharedStringData(app, "__user_token_")
                + SharedDataUtil.getSharedStringData(app, "__user_UID_"));
        assertNull(ShadowToast.getLatestToast());
        // Nothing is started and the host keeps running: code 9 clears the session without
        // navigating away from the login screen.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(host.isFinishing());
    }

    @Test
    public void networkFailureEndsInOnErorWithIOException() throws IOException {
        // The property is changed before the request. The closed port yields an IOException,
        // reported as code -1 and with no toast.
        System.setProperty("co2credit.server", unreachableServer());
        try {
            Rec<String> r = new Rec<String>(host) { };
            OkHttpManager.getInstance().postRequest(URL, r, params("typeID", "I01"));
            await(r);
            assertEquals(-1, r.code);
            assertTrue(String.valueOf(r.error), r.error instanceof IOException);
            assertNull(r.result);
            assertNull(ShadowToast.getLatestToast());
        } finally {
            // finally restores StubServer's address even when an assertion fails, so later code in
            // this JVM does not keep the closed port.
            System.setProperty("co2credit.server", StubServer.start());
        }
    }
}
