// Stand-in for the app's server (which can't be had here), written from the calls the app makes; test scope.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import stubserver.Store.Member;

import static stubserver.Store.row;

/**
 * Stands in for the app's real server (which can't be had): one handler per typeID the app sends, and
 * nothing else. Every reply is one JSON object {"code", "msg", ...}: lists in "data", object replies with
 * their fields at the top level.
 */
final class Api {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Random RANDOM = new Random();
    private static final Map<String, String> MSG = Map.of(
            "001", "A required parameter is missing or invalid",
            "002", "The record does not exist",
            "003", "The account does not exist",
            "004", "Wrong login password",
            "005", "Wrong secondary password",
            "006", "Insufficient balance",
            "007", "Wrong or expired verification code",
            "008", "The HiChat id does not match the account",
            "009", "Login expired, please log in again",
            "010", "The market is closed");

    /** A failed call: its reply carries only code and msg. */
    private static final class Fail extends RuntimeException {
        final String code;

        Fail(String code) {
            super(code, null, false, false);
            this.code = code;
        }
    }

    private Api() {
    }

    static String call(Store s, String base, Map<String, String> p) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("code", "000");
        out.put("msg", "Success");
        try {
            reply(s, base, p, out);
        } catch (Fail f) {
            out.clear();
            out.put("code", f.code);
            out.put("msg", MSG.get(f.code));
        }
        return GSON.toJson(out);
    }

    private static void reply(Store s, String base, Map<String, String> p, Map<String, Object> out) {
        String t = p.getOrDefault("typeID", "");
        Member m = t.equals("I01") || t.equals("I02") || t.equals("I81") || t.equals("I82") ? null : session(s, p);
        switch (t) {
            case "I01" -> out.put("upgradeBean", row("verCode", "" + s.verCode, "apkUrl", base + "app.apk", "isMust", "" + s.mustUpdate));
            case "I02" -> {
                Member u = account(s, p.get("username"));
                if (!u.loginPw.equals(p.get("password"))) {
                    throw new Fail("004");
                }
                out.put("UID", Integer.parseInt(u.account));
                out.put("token", s.newToken(u));
            }
            case "I03" -> {
                out.put("UID", Integer.parseInt(m.account));
                out.put("token", p.get("token"));
            }
            case "I04" -> {
                s.tokens.remove(p.get("token"));
                out.put("UID", Integer.parseInt(m.account));
            }
            case "I05", "I06", "I07", "I65", "I83", "I85" -> out.put("data", page(s.shared(t), p));
            case "I17", "I21", "I22", "I23", "I24", "I31", "I32", "I33", "I34", "I35", "I36", "I37", "I43", "I66", "I67", "I68" ->
                    out.put("data", page(m.list(t), p));
            case "I08" -> {
                if (!m.loginPw.equals(p.get("pass"))) {
                    throw new Fail("004");
                }
                m.loginPw = required(p, "newpass");
            }
            case "I09" -> {
                if (!m.secondPw.equals(p.get("pass"))) {
                    throw new Fail("005");
                }
                m.secondPw = required(p, "newpass");
            }
            case "I10", "I15" -> out.put("data", List.of(row("id", m.account, "nameisa", m.name, "hichat", m.hichat,
                    "country_en", m.country, "invested", invested(m).toPlainString(),
                    "coina", pool(m, "coina"), "coinb", pool(m, "coinb"), "coinc", pool(m, "coinc"), "coind", pool(m, "coind"),
                    "coine", pool(m, "coine"), "coinf", pool(m, "coinf"), "coing", pool(m, "coing"))));
            case "I11" -> out.put("data", List.of(row("uid", Integer.parseInt(m.account), "account", m.verified)));
            case "I12" -> out.put("data", List.of(row("hichat", m.hichat)));
            case "I13" -> out.put("data", List.of(row("invested", invested(m).toPlainString())));
            case "I14" -> out.put("data", List.of(row("uid", Integer.parseInt(m.account), "nameisa", m.name,
                    "nickname", m.account, "hichat", m.hichat, "invested", invested(m))));
            case "I16" -> sendCode(s, required(p, "hichat"));
            case "I18" -> {
                required(p, "nameis");
                secondPw(m, p);
                code(s, required(p, "hichat"), p);
                m.verified = 1;
            }
            case "I19" -> {
                String name = required(p, "nameis");
                String hichat = required(p, "hichat");
                code(s, hichat, p);
                m.name = name;
                m.hichat = hichat;
            }
            case "I41" -> register(s, m, p, out);
            case "I42" -> {
                BigDecimal xjjf = amount(p, "xjjf", true);
                BigDecimal zczc = amount(p, "zczc", true);
                invest(s, m, p, xjjf, zczc, 5, "Reinvest");
                m.list("I43").add(s.investment(xjjf.add(zczc).toPlainString(), Store.now()));
            }
            case "I51" -> {
                String pool = jf(p, "coina", "coinc");
                BigDecimal num = amount(p, "num", false);
                Member to = s.members.get(p.get("touser"));
                if (to == null) {
                    throw new Fail("002");
                }
                pay(m, p, pool, num);
                s.move(m, pool, num.negate(), 3, "Transfer to " + to.account);
                s.move(to, pool, num, 3, "Transfer from " + m.account);
            }
            case "I52" -> {
                BigDecimal num = amount(p, "num", false);
                pay(m, p, "coind", num);
                s.move(m, "coind", num.negate(), 3, "Convert");
                s.move(m, "coinc", num, 3, "Convert");
            }
            case "I53" -> {
                BigDecimal num = amount(p, "num", false);
                if (Store.find(m.list("I17"), p.get("bankid")) == null) {
                    throw new Fail("002");
                }
                pay(m, p, "coind", num);
                s.move(m, "coind", num.negate(), 2, "Withdraw");
            }
            case "I61" -> {
                out.put("opentime", "09:00");
                out.put("closetime", "21:00");
                out.put("status", s.marketOpen ? "0" : "1");
                out.put("rcnum", "" + s.shared("I65").size());
                out.put("cjnum", "" + s.trades);
                out.put("openjg", "1.00000");
                out.put("nowjg", s.lastPrice);
                out.put("cctye", pool(m, "coing"));
                out.put("xjjfye", pool(m, "coina"));
                out.put("xjzcye", pool(m, "coind"));
            }
            case "I62" -> {
                jf(p, "coinb");
                BigDecimal num = amount(p, "num", false);
                pay(m, p, "coinb", num);
                s.move(m, "coinb", num.negate(), 7, "Redeem");
                s.move(m, "coinf", num, 7, "Redeem");
                m.list("I68").add(s.record(m.account, "1.00", num.toPlainString(), Store.now()));
            }
            case "I63" -> {
                BigDecimal prices = amount(p, "prices", false);
                BigDecimal amount = amount(p, "amount", false);
                if (!s.marketOpen) {
                    throw new Fail("010");
                }
                pay(m, p, "coing", amount);
                s.move(m, "coing", amount.negate(), 7, "Sale order");
                Map<String, Object> order = s.record(m.account, prices.toPlainString(), amount.toPlainString(), Store.now());
                s.shared("I65").add(order);
                m.list("I67").add(order);
            }
            case "I64" -> buy(s, m, p, out);
            case "I71" -> {
                String name = required(p, "nameis");
                m.list("I17").add(s.bankRow(name, bank(s, p), required(p, "yhzh"), required(p, "zhmc")));
            }
            case "I72" -> {
                Map<String, Object> entry = Store.find(m.list("I17"), p.get("bid"));
                if (entry == null) {
                    throw new Fail("002");
                }
                int bankid = bank(s, p);
                entry.put("bankid", bankid);
                entry.put("bankcard", required(p, "yhzh"));
                entry.put("bankname", required(p, "zhmc"));
            }
            case "I73" -> {
                if (!m.list("I17").remove(Store.find(m.list("I17"), p.get("bid")))) {
                    throw new Fail("002");
                }
            }
            case "I81" -> sendCode(s, hichatOf(account(s, p.get("User")), p));
            case "I82" -> {
                Member u = account(s, p.get("User"));
                code(s, hichatOf(u, p), p);
                u.loginPw = required(p, "newpass");
            }
            default -> throw new Fail("001");
        }
    }

    /** I41: a new member paid by the caller (xjjf from coina, zczc from coinc). */
    private static void register(Store s, Member m, Map<String, String> p, Map<String, Object> out) {
        Map<String, Object> country = Store.find(s.shared("I06"), required(p, "country"));
        String name = required(p, "nameis");
        String pwda = required(p, "pwda");
        String pwdb = required(p, "pwdb");
        BigDecimal xjjf = amount(p, "xjjf", true);
        BigDecimal zczc = amount(p, "zczc", true);
        if (country == null) {
            throw new Fail("001");
        }
        account(s, p.get("tjr"));
        invest(s, m, p, xjjf, zczc, 4, "Register member");
        Member n = s.newMember(pwda, pwdb, name, (String) country.get("country_en"));
        BigDecimal tze = xjjf.add(zczc);
        n.list("I43").add(s.investment(tze.toPlainString(), Store.now()));
        out.put("username", n.account);
        out.put("tze", tze.toPlainString());
        out.put("ReCode", p.get("tjr"));
    }

    /** I64: the buyer pays prices x amount from coina (jf 1) or coind (jf 2) and gets amount coing; the seller gets coina. */
    private static void buy(Store s, Member m, Map<String, String> p, Map<String, Object> out) {
        String pool = jf(p, "coina", "coind");
        Map<String, Object> order = Store.find(s.shared("I65"), p.get("orderid"));
        if (order == null) {
            throw new Fail("002");
        }
        BigDecimal amount = new BigDecimal((String) order.get("amount"));
        BigDecimal prices = new BigDecimal((String) order.get("prices"));
        BigDecimal total = prices.multiply(amount).setScale(2, RoundingMode.HALF_UP);
        pay(m, p, pool, total);
        Member seller = s.members.get((String) order.get("uid"));
        s.move(m, pool, total.negate(), 7, "Buy order " + order.get("id"));
        s.move(m, "coing", amount, 7, "Buy order " + order.get("id"));
        s.move(seller, "coina", total, 7, "Sold order " + order.get("id"));
        s.shared("I65").remove(order);
        m.list("I66").add(order);
        s.trades++;
        s.lastPrice = prices.setScale(5).toPlainString();
        out.put("data", List.of());
    }

    /** I41 / I42: checks, then takes xjjf from coina and zczc from coinc. */
    private static void invest(Store s, Member m, Map<String, String> p, BigDecimal xjjf, BigDecimal zczc, int type, String remark) {
        if (xjjf.add(zczc).signum() <= 0) {
            throw new Fail("001");
        }
        secondPw(m, p);
        if (m.pools.get("coina").compareTo(xjjf) < 0 || m.pools.get("coinc").compareTo(zczc) < 0) {
            throw new Fail("006");
        }
        if (xjjf.signum() > 0) {
            s.move(m, "coina", xjjf.negate(), type, remark);
        }
        if (zczc.signum() > 0) {
            s.move(m, "coinc", zczc.negate(), type, remark);
        }
    }

    /** Checks the secondary password and that the pool holds num. */
    private static void pay(Member m, Map<String, String> p, String pool, BigDecimal num) {
        secondPw(m, p);
        if (m.pools.get(pool).compareTo(num) < 0) {
            throw new Fail("006");
        }
    }

    private static void secondPw(Member m, Map<String, String> p) {
        if (!m.secondPw.equals(p.get("mpwdb"))) {
            throw new Fail("005");
        }
    }

    private static Member session(Store s, Map<String, String> p) {
        String account = s.tokens.get(p.get("token"));
        if (account == null || !account.equals(p.get("UserID"))) {
            throw new Fail("009");
        }
        return s.members.get(account);
    }

    private static Member account(Store s, String account) {
        Member m = account == null ? null : s.members.get(account);
        if (m == null) {
            throw new Fail("003");
        }
        return m;
    }

    private static String hichatOf(Member u, Map<String, String> p) {
        String hichat = required(p, "Hichat");
        if (!hichat.equals(u.hichat)) {
            throw new Fail("008");
        }
        return hichat;
    }

    private static void sendCode(Store s, String hichat) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        s.codes.put(hichat, code);
        System.out.println("[stub-server] HiChat code for " + hichat + ": " + code);
    }

    /** The code sent as hichatyzm must be the last one sent to that HiChat id. */
    private static void code(Store s, String hichat, Map<String, String> p) {
        String code = s.codes.get(hichat);
        if (code == null || !code.equals(p.get("hichatyzm"))) {
            throw new Fail("007");
        }
    }

    /** khh: the id of an opening bank (I07). */
    private static int bank(Store s, Map<String, String> p) {
        if (Store.find(s.shared("I07"), required(p, "khh")) == null) {
            throw new Fail("001");
        }
        return Integer.parseInt(p.get("khh"));
    }

    /** jf "1", "2", ... picks the pool of that position. */
    private static String jf(Map<String, String> p, String... pools) {
        String jf = p.getOrDefault("jf", "");
        for (int i = 0; i < pools.length; i++) {
            if (jf.equals("" + (i + 1))) {
                return pools[i];
            }
        }
        throw new Fail("001");
    }

    private static String required(Map<String, String> p, String name) {
        String v = p.get(name);
        if (v == null || v.trim().isEmpty()) {
            throw new Fail("001");
        }
        return v.trim();
    }

    /** A positive amount with 2 decimals (zero allowed when zeroOk). */
    private static BigDecimal amount(Map<String, String> p, String name, boolean zeroOk) {
        BigDecimal v;
        try {
            v = Store.money(required(p, name));
        } catch (NumberFormatException e) {
            throw new Fail("001");
        }
        if (v.signum() < 0 || v.signum() == 0 && !zeroOk) {
            throw new Fail("001");
        }
        return v;
    }

    private static String pool(Member m, String pool) {
        return m.pools.get(pool).toPlainString();
    }

    private static BigDecimal invested(Member m) {
        BigDecimal sum = BigDecimal.ZERO.setScale(2);
        for (Map<String, Object> r : m.list("I43")) {
            sum = sum.add((BigDecimal) r.get("moneys"));
        }
        return sum;
    }

    /** Rows in descending id order, at most 10, all with id below XID ("0" or none = first page). */
    private static List<Map<String, Object>> page(List<Map<String, Object>> rows, Map<String, String> p) {
        long xid;
        try {
            xid = Long.parseLong(p.getOrDefault("XID", "0").trim());
        } catch (NumberFormatException e) {
            throw new Fail("001");
        }
        List<Map<String, Object>> out = new ArrayList<>();
        rows.stream().filter(r -> !r.containsKey("id") || xid == 0 || id(r) < xid)
                .sorted(Comparator.comparingLong(Api::id).reversed()).limit(10).forEach(out::add);
        return out;
    }

    private static long id(Map<String, Object> r) {
        return r.containsKey("id") ? Long.parseLong(String.valueOf(r.get("id"))) : 0;
    }
}
