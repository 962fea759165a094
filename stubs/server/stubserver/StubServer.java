// Stand-in for the app's server (which can't be had here), written from the calls the app makes; test scope.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the app's real server, which can't be had here. It serves only the calls the app makes
 * (contract: the form-encoded POSTs of the http layer, see Api) plus a GET of the published APK, from an
 * in-memory state (Store) that starts from a small seed. It runs in the tests' JVM.
 */
public final class StubServer {
    private static HttpServer server;
    private static String base;
    private static Store store = new Store();
    private static final byte[] APK = apkBytes();

    private StubServer() {
    }

    /** Starts the server once on 127.0.0.1 with an ephemeral port; returns "http://127.0.0.1:PORT/". */
    public static synchronized String start() {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            server.createContext("/", StubServer::handle);
            server.start();
            base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        }
        return base;
    }

    /** Back to the seed. */
    public static synchronized void reset() {
        store = new Store();
    }

    /** The last code sent to that HiChat id, or null. */
    public static synchronized String lastCode(String hichat) {
        return store.codes.get(hichat);
    }

    /** I01 then reports this version; isMust makes it a forced update. */
    public static synchronized void publishVersion(int verCode, boolean isMust) {
        store.verCode = verCode;
        store.mustUpdate = isMust;
    }

    /** Opens or closes the market (a closed market answers I63 with 010). */
    public static synchronized void setMarketOpen(boolean open) {
        store.marketOpen = open;
    }

    /** A member's balance in a pool, e.g. balance("10001", "coina") -> "5000.00". */
    public static synchronized String balance(String account, String pool) {
        return store.members.get(account).pools.get(pool).toPlainString();
    }

    /** A member's verification state: 0 not verified, 1 pending, 2 verified. */
    public static synchronized int verification(String account) {
        return store.members.get(account).verified;
    }

    /** Whether password is the member's login password (false for an unknown account). */
    public static synchronized boolean checkLoginPassword(String account, String password) {
        Store.Member m = store.members.get(account);
        return m != null && m.loginPw.equals(password);
    }

    public static synchronized String name(String account) {
        return store.members.get(account).name;
    }

    public static synchronized String hichat(String account) {
        return store.members.get(account).hichat;
    }

    public static synchronized int memberCount() {
        return store.members.size();
    }

    public static synchronized int bankCount(String account) {
        return store.members.get(account).list("I17").size();
    }

    public static synchronized int investmentCount(String account) {
        return store.members.get(account).list("I43").size();
    }

    /** The number of open sale orders of a member. */
    public static synchronized int openOrders(String account) {
        return (int) store.shared("I65").stream().filter(r -> account.equals(r.get("uid"))).count();
    }

    private static void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            if ("GET".equals(ex.getRequestMethod())) {
                type = "application/vnd.android.package-archive";
                out = APK;
                if (!"/app.apk".equals(ex.getRequestURI().getPath())) {
                    status = 404;
                    out = new byte[0];
                }
            } else {
                Map<String, String> params = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                synchronized (StubServer.class) {
                    out = Api.call(store, base, params).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = new byte[0];
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Map<String, String> form(String body) {
        Map<String, String> params = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    /** A small file standing for the published APK (a zip header and filler). */
    private static byte[] apkBytes() {
        byte[] b = new byte[64 * 1024];
        b[0] = 'P';
        b[1] = 'K';
        b[2] = 3;
        b[3] = 4;
        for (int i = 4; i < b.length; i++) {
            b[i] = (byte) i;
        }
        return b;
    }
}
