// Stand-in for the app's server (which can't be had here), written from the calls the app makes; test scope.
package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stands in for the app's real server (which can't be had): its in-memory state and the small seed it
 * starts from. Holds only what the app's calls read or change. List rows are kept in ascending id order;
 * all row ids come from one six-digit counter.
 */
final class Store {
    static final String[] POOLS = {"coina", "coinb", "coinc", "coind", "coine", "coinf", "coing"};
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static final class Member {
        final String account;
        String loginPw;
        String secondPw;
        String hichat;
        String name;
        String country;
        int verified;//0 not verified, 1 pending, 2 verified
        final Map<String, BigDecimal> pools = new LinkedHashMap<>();
        final Map<String, List<Map<String, Object>>> lists = new HashMap<>();//per typeID: I17, I21-I24, I31-I37, I43, I66-I68

        Member(String account) {
            this.account = account;
        }

        List<Map<String, Object>> list(String typeID) {
            return lists.computeIfAbsent(typeID, k -> new ArrayList<>());
        }
    }

    final Map<String, Member> members = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();//token -> account
    final Map<String, String> codes = new HashMap<>();//HiChat id -> last code sent
    final Map<String, List<Map<String, Object>>> shared = new HashMap<>();//I05, I06, I07, I65, I83, I85
    int verCode = 30;
    boolean mustUpdate;
    boolean marketOpen = true;
    int trades;
    String lastPrice = "1.20000";
    private int nextId = 100001;
    private int nextAccount = 10003;

    Store() {
        Member a = member("10001", "login123", "second123", "hc10001", "Alice Green", "China", 2,
                "5000.00", "4000.00", "3000.00", "2000.00", "1000.00", "500.00", "800.00");
        Member b = member("10002", "login456", "second456", "hc10002", "Bob Stone", "Korea", 0,
                "3000.00", "2500.00", "2000.00", "1500.00", "1000.00", "500.00", "630.00");
        for (int i = 1; i <= 12; i++) {
            shared("I05").add(row("id", id(), "title", "Notice " + i + ": carbon credit programme update", "dates", day(i)));
        }
        for (String c : new String[]{"China", "Korea", "Japan"}) {
            shared("I06").add(row("id", id(), "country_en", c));
        }
        for (String n : new String[]{"Bank of China", "Industrial and Commercial Bank of China", "KB Kookmin Bank"}) {
            shared("I07").add(row("id", id(), "bankname", n));
        }
        shared("I83").add(row("url", "upload/banner/banner1.jpg"));
        shared("I83").add(row("url", "upload/banner/banner2.jpg"));
        shared("I85").add(row("title", "The carbon market opens daily from 09:00 to 21:00"));
        shared("I85").add(row("title", "Verify your account to unlock withdrawals"));
        for (Member m : new Member[]{a, b}) {
            for (String pool : POOLS) {
                int k = m == a && pool.equals("coina") ? 11 : 1;
                BigDecimal hundred = new BigDecimal("100.00");
                BigDecimal before = BigDecimal.ZERO.setScale(2);
                BigDecimal first = m.pools.get(pool).subtract(hundred.multiply(BigDecimal.valueOf(k)));
                for (int i = 0; i <= k; i++) {
                    BigDecimal amount = i == 0 ? first : hundred;
                    m.list(pointType(pool)).add(row("id", id(), "dates", day(i + 1), "before", before.toPlainString(),
                            "amount", amount.toPlainString(), "after", before.add(amount).toPlainString(),
                            "type", i == 0 ? 0 : 1, "remark", i == 0 ? "Top up" : "Bonus"));
                    before = before.add(amount);
                }
            }
        }
        for (int t = 1; t <= 4; t++) {
            for (Member m : new Member[]{a, b}) {
                int k = m == a ? (t == 1 ? 12 : 2) : 1;
                for (int i = 1; i <= k; i++) {
                    m.list("I2" + t).add(row("id", "" + id(), "dates", day(i), "category", i % 2,
                            "username", m == a ? "10002" : "10001", "ds", "" + i, "amount", "10.00",
                            "fromamount", "1000.00", "percentage", "1", "total", "10.00"));
                }
            }
        }
        for (int i = 1; i <= 11; i++) {
            a.list("I43").add(investment("500.00", day(i)));
        }
        b.list("I43").add(investment("1000.00", day(2)));
        int bank = (Integer) shared("I07").get(0).get("id");
        a.list("I17").add(bankRow("Alice Green", bank, "6217000010001001", "Beijing Chaoyang Branch"));
        a.list("I17").add(bankRow("Alice Green", bank + 1, "6222000010001002", "Shanghai Pudong Branch"));
        a.list("I17").add(bankRow("Alice Green", bank + 2, "1002000010001003", "Seoul Gangnam Branch"));
        b.list("I17").add(bankRow("Bob Stone", bank + 2, "1002000010002001", "Busan Central Branch"));
        a.list("I66").add(record("10002", "1.10", "20.00", day(3)));
        a.list("I66").add(record("10002", "1.15", "30.00", day(4)));
        b.list("I67").add(a.list("I66").get(0));
        b.list("I67").add(a.list("I66").get(1));
        a.list("I67").add(record("10001", "1.05", "10.00", day(5)));
        b.list("I66").add(a.list("I67").get(0));
        a.list("I68").add(record("10001", "1.00", "50.00", day(6)));
        b.list("I68").add(record("10002", "1.00", "40.00", day(6)));
        for (String[] o : new String[][]{{"1.20", "100.00"}, {"1.25", "50.00"}, {"1.30", "20.00"}}) {
            Map<String, Object> order = record("10002", o[0], o[1], day(7));
            shared("I65").add(order);
            b.list("I67").add(order);
        }
        trades = 3;
    }

    private Member member(String account, String loginPw, String secondPw, String hichat, String name, String country,
                          int verified, String... balances) {
        Member m = new Member(account);
        m.loginPw = loginPw;
        m.secondPw = secondPw;
        m.hichat = hichat;
        m.name = name;
        m.country = country;
        m.verified = verified;
        for (int i = 0; i < POOLS.length; i++) {
            m.pools.put(POOLS[i], money(balances.length > 0 ? balances[i] : "0"));
        }
        members.put(account, m);
        return m;
    }

    Member newMember(String loginPw, String secondPw, String name, String country) {
        return member("" + nextAccount++, loginPw, secondPw, "", name, country, 0);
    }

    List<Map<String, Object>> shared(String typeID) {
        return shared.computeIfAbsent(typeID, k -> new ArrayList<>());
    }

    String newToken(Member m) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, m.account);
        return token;
    }

    int id() {
        return nextId++;
    }

    Map<String, Object> investment(String moneys, String dates) {
        BigDecimal money = money(moneys);
        return row("id", id(), "moneys", money, "dates", dates,
                "okdates", LocalDateTime.parse(dates, DATE).plusYears(1).format(DATE),
                "cnum", money, "ynum", BigDecimal.ZERO.setScale(2), "snum", money);
    }

    Map<String, Object> bankRow(String holder, int bankid, String card, String branch) {
        return row("id", id(), "bankid", bankid, "bankusera", holder, "bankuserb", "", "bankuserc", "",
                "bankcard", card, "bankname", branch);
    }

    /** A sale order or a purchase / sale / redeem record (TransactionBean). */
    Map<String, Object> record(String uid, String prices, String amount, String dates) {
        return row("id", "" + id(), "uid", uid, "prices", money(prices).toPlainString(),
                "amount", money(amount).toPlainString(), "dates", dates);
    }

    /** Moves delta (may be negative) in a pool and writes its point record (I31..I37). */
    void move(Member m, String pool, BigDecimal delta, int type, String remark) {
        BigDecimal before = m.pools.get(pool);
        BigDecimal after = before.add(delta);
        m.pools.put(pool, after);
        m.list(pointType(pool)).add(row("id", id(), "dates", now(), "before", before.toPlainString(),
                "amount", delta.toPlainString(), "after", after.toPlainString(), "type", type, "remark", remark));
    }

    /** coina -> I31 ... coing -> I37. */
    static String pointType(String pool) {
        return "I3" + (pool.charAt(4) - 'a' + 1);
    }

    static Map<String, Object> find(List<Map<String, Object>> rows, String id) {
        for (Map<String, Object> r : rows) {
            if (String.valueOf(r.get("id")).equals(id)) {
                return r;
            }
        }
        return null;
    }

    static BigDecimal money(String s) {
        return new BigDecimal(s).setScale(2, RoundingMode.HALF_UP);
    }

    static String now() {
        return LocalDateTime.now().format(DATE);
    }

    private static String day(int i) {
        return LocalDateTime.of(2024, 3, i, 10, 0).format(DATE);
    }

    static Map<String, Object> row(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            r.put((String) kv[i], kv[i + 1]);
        }
        return r;
    }
}
