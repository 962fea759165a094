/*
 * Drives the Market tab end to end under Robolectric against the stub server. Each test logs a
 * member in, switches the main screen to the Market page, taps a grid tile or a panel view and
 * fills in the screen that opens. It then checks what the UI shows, and also the balances and
 * open-order counts the stub server reports. The TestSupport helpers carry the shared flow: login
 * returns the main activity, page switches tabs, next fetches the activity just started, waitFor
 * polls until a condition holds and awaitToast waits for a given toast. The fixed figures asserted
 * below depend on the server state that startServer leaves before each test.
 */
package com.lannonex.co2creditnew.jobs;

import static com.lannonex.co2creditnew.TestSupport.awaitToast;
import static com.lannonex.co2creditnew.TestSupport.click;
import static com.lannonex.co2creditnew.TestSupport.login;
import static com.lannonex.co2creditnew.TestSupport.next;
import static com.lannonex.co2creditnew.TestSupport.page;
import static com.lannonex.co2creditnew.TestSupport.pick;
import static com.lannonex.co2creditnew.TestSupport.string;
import static com.lannonex.co2creditnew.TestSupport.text;
import static com.lannonex.co2creditnew.TestSupport.type;
import static com.lannonex.co2creditnew.TestSupport.visibleTexts;
import static com.lannonex.co2creditnew.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;

import com.lannonex.co2creditnew.R;
import com.lannonex.co2creditnew.TestSupport;
import com.lannonex.co2creditnew.fragment.MarketFragment;
import com.lannonex.co2creditnew.fragment.MineFragment;
import com.lannonex.co2creditnew.ui.MainActivity;
import com.lannonex.co2creditnew.ui.WebViewActivity;
import com.lannonex.co2creditnew.ui.market.DuiruActivity;
import com.lannonex.co2creditnew.ui.market.GoumaiActivity;
import com.lannonex.co2creditnew.ui.market.GuamaiActivity;
import com.lannonex.co2creditnew.ui.market.RecordActivity;
import com.lannonex.co2creditnew.ui.market.TransactionActivity;
import com.lannonex.co2creditnew.utils.Const;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.StubServer;

/** Market tab jobs, run from the Market tab of a logged-in member. */
@RunWith(RobolectricTestRunner.class)
public class MarketJobsTest {
    @Before
    public void setUp() {
        // Runs before every test, so no test sees orders or balance changes made by another.
        TestSupport.startServer();
    }

    /**
     * Returns the Market fragment's root view, so callers can look up the panel's text views and
     * the tile grid in it.
     */
    private static View market(String account, String password) {
        return page(login(account, password), R.id.tv_shic, MarketFragment.class);
    }

    /** The market figures and the Mine name that answer after the main screen has closed are dropped. */
    @Test
    public void repliesAfterTheMainScreenClosesAreDropped() {
        // Logging in first stores a session, so the MainActivity built below can make its
        // requests.
        login("10001", "login123");
        synchronized (StubServer.class) { // the server answers only once the screen is gone
            // Inside the lock the screen is created, both pages are requested and the controller
            // is driven through pause, stop and destroy, so every reply arrives for a destroyed
            // activity.
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
            page(main.get(), R.id.tv_shic, MarketFragment.class);
            page(main.get(), R.id.tv_me, MineFragment.class);
            main.pause().stop().destroy();
        }
        // The test passes only if, once the late replies have been handled, no dialog shown during
        // the test is still on screen.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    /** Taps the market grid's tile at position and creates the screen it starts. */
    private static <T extends Activity> T tile(View market, int position, Class<T> cls) {
        // getChildAt needs the grid to be laid out already; the position is passed both as the
        // position and as the item id.
        GridView grid = market.findViewById(R.id.myGridView1);
        grid.performItemClick(grid.getChildAt(position), position, position);
        return next(cls);
    }

    /** The panel shows I61's figures (prices and carbon to 5 places, cash to 2); kImg opens the K-line page. */
    @Test
    public void marketShowsFiguresAndKLine() {
        View market = market("10001", "login123");
        // A non-empty cctText is the sign that the figures reply has been applied, so the other
        // fields are read only after it.
        waitFor(() -> text(market, R.id.cctText).length() > 0);
        int[] ids = {R.id.kqztText, R.id.scztText, R.id.rcslText, R.id.jyslText, R.id.kpjgText, R.id.jyjgText,
                R.id.cctText, R.id.xjjfText, R.id.xjzcText};
        String[] shown = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            shown[i] = text(market, ids[i]);
        }
        // The expected values follow the order of ids: the countdown text with its hours, the open
        // status, two counts, then two prices and the carbon figure to five places, and the two
        // cash figures to two places.
        assertEquals(List.of(string(R.string.dailyTradingCountdownS, "09:00-21:00"), string(R.string.open), "3", "3",
                "1.00000", "1.20000", "800.00000", "5000.00", "2000.00"), List.of(shown));
        click(market.findViewById(R.id.kImg));
        WebViewActivity k = next(WebViewActivity.class);
        assertEquals(string(R.string.kLine), text(k, R.id.titleText));
        // The loaded URL is Const.URL_KLINE with 3 appended by string concatenation.
        assertEquals(Const.URL_KLINE + 3, shadowOf((WebView) k.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /** Sale posts I63 (empty price refused first); the order heads the latest transactions. */
    @Test
    public void saleOrderIsListed() {
        View market = market("10001", "login123");
        GuamaiActivity sale = tile(market, 0, GuamaiActivity.class);
        // Waiting for the carbon figure of 800.00000 ensures the screen has its data before the
        // first, empty submit.
        waitFor(() -> text(sale, R.id.cctText).equals("800.00000"));
        click(sale.findViewById(R.id.submitText));
        // The first submit has no price, so it is refused in the app with a toast and the activity
        // stays open.
        awaitToast(string(R.string.thePriceCannotBeEmpty));
        type(sale, R.id.priceEdit, "1.50");
        type(sale, R.id.amountEdit, "100");
        type(sale, R.id.erPswEditF, "second123");
        click(sale.findViewById(R.id.submitText));
        waitFor(sale::isFinishing);
        assertEquals(1, StubServer.openOrders("10001"));
        // The 100 offered comes out of coing: 800 - 100 = 700.00, matching the 800.00000 shown
        // before the sale.
        assertEquals("700.00", StubServer.balance("10001", "coing"));
        ListView list = tile(market, 4, TransactionActivity.class).findViewById(R.id.listView);
        // The new order adds one row to the three open orders the buy test sees on a fresh server,
        // so the list holds 4.
        waitFor(() -> list.getCount() == 4);
        assertEquals(List.of(string(R.string.itemSellerS, "10001"), string(R.string.itemPriceS, "1.50"),
                string(R.string.itemQuantityS, "100.00")), visibleTexts(list.getChildAt(0)).subList(0, 3));
    }

    /** Sale with the market closed: I63 answers 010, its message shows and no order is made. */
    @Test
    public void closedMarketRefusesSale() {
        // The server is closed before login, so the Market panel itself shows the closed status
        // before the sale is tried.
        StubServer.setMarketOpen(false);
        View market = market("10002", "login456");
        waitFor(() -> text(market, R.id.scztText).equals(string(R.string.close)));
        GuamaiActivity sale = tile(market, 0, GuamaiActivity.class);
        type(sale, R.id.priceEdit, "1.50");
        type(sale, R.id.amountEdit, "10");
        type(sale, R.id.erPswEditF, "second456");
        click(sale.findViewById(R.id.submitText));
        awaitToast(string(R.string.network_result_code_010));
        // The refusal keeps the sale screen open, and the member's open-order count stays at 3,
        // the same count the buy test starts from.
        assertFalse(sale.isFinishing());
        assertEquals(3, StubServer.openOrders("10002"));
    }

    /** Redeem needs a currency, then I62 moves the amount from coinb to coinf. */
    @Test
    public void redeemMovesCarbonCredits() {
        DuiruActivity redeem = tile(market("10001", "login123"), 1, DuiruActivity.class);
        // Both balances must be on screen before typing, so the later submit sends a complete
        // form.
        waitFor(() -> text(redeem, R.id.xjzcText).equals("4000.00") && text(redeem, R.id.xjjfText).equals("500.00"));
        type(redeem, R.id.numberEdit, "100");
        type(redeem, R.id.erPswEditF, "second123");
        click(redeem.findViewById(R.id.submitText));
        // With amount and password filled but no currency chosen, the submit is refused with a
        // toast.
        awaitToast(string(R.string.pleaseSelectCurrency));
        click(redeem.findViewById(R.id.bzTypeText));
        // bzTypeText opens a picker, and its first entry is the carbon-credits currency.
        pick(0);
        assertEquals(string(R.string.carbonCredits), text(redeem, R.id.bzTypeText));
        click(redeem.findViewById(R.id.submitText));
        waitFor(redeem::isFinishing);
        // 100 moves from coinb to coinf: 4000 - 100 = 3900.00 and 500 + 100 = 600.00.
        assertEquals("3900.00", StubServer.balance("10001", "coinb"));
        assertEquals("600.00", StubServer.balance("10001", "coinf"));
    }

    /** A row's Buy shows the order, sends a code to the member's HiChat, pays from cash points (I64). */
    @Test
    public void buyPaysSellerAndClosesOrder() {
        ListView list = tile(market("10001", "login123"), 4, TransactionActivity.class).findViewById(R.id.listView);
        // getChildCount counts laid-out rows, so this waits for the three open orders to be drawn
        // before row 0 is tapped.
        waitFor(() -> list.getChildCount() == 3);
        list.getChildAt(0).findViewById(R.id.buyText).performClick();
        GoumaiActivity buy = next(GoumaiActivity.class);
        // The buy screen prefills the member's code handle from its own request; that value marks
        // the screen as loaded.
        waitFor(() -> text(buy, R.id.hichatEditF).equals("hc10001"));
        // The total is the unit price times the quantity, 1.30 x 20 = 26, shown with one decimal
        // place as 26.0.
        assertEquals(List.of("10002", "1.30", "20.00", "26.0"), List.of(text(buy, R.id.nameEdit),
                text(buy, R.id.unitPriceEdit), text(buy, R.id.numEdit), text(buy, R.id.totalEdit)));
        click(buy.findViewById(R.id.codeBtn));
        // The code is read from the stub server, which records the last code sent to each handle.
        waitFor(() -> StubServer.lastCode("hc10001") != null);
        type(buy, R.id.codeEditF, StubServer.lastCode("hc10001"));
        type(buy, R.id.erPswEditF, "second123");
        click(buy.findViewById(R.id.bzTypeText));
        pick(0);
        click(buy.findViewById(R.id.submitText));
        waitFor(buy::isFinishing);
        assertEquals("4974.00", StubServer.balance("10001", "coina"));
        // The 20 bought is added to coing: 800 + 20 = 820.00.
        assertEquals("820.00", StubServer.balance("10001", "coing"));
        assertEquals("3026.00", StubServer.balance("10002", "coina"));
        // The seller's open orders drop from 3 to 2, so the bought order is closed.
        assertEquals(2, StubServer.openOrders("10002"));
    }

    /** The three history tiles open RecordActivity on I66, I67 and I68 in that order. */
    @Test
    public void historyTilesListTheirRecords() {
        View market = market("10001", "login123");
        int[] titles = {R.string.purchaseHistory, R.string.saleRecord, R.string.exchangeHistory};
        // Rows of first price and quantity, in the same order as titles: purchase, sale, then
        // exchange.
        String[][] first = {{"1.15", "30.00"}, {"1.05", "10.00"}, {"1.00", "50.00"}};
        for (int i = 0; i < 3; i++) {
            // Tiles 5, 6 and 7 open the three history screens in turn from the same Market view.
            RecordActivity records = tile(market, 5 + i, RecordActivity.class);
            ListView list = records.findViewById(R.id.listView);
            waitFor(() -> list.getChildCount() > 0);
            assertEquals(string(titles[i]), text(records, R.id.titleText));
            // The purchase history holds two records; the other two histories hold one each.
            assertEquals(i == 0 ? 2 : 1, list.getCount());
            assertEquals(string(R.string.recordRowS, first[i][0], first[i][1]), text(list.getChildAt(0), android.R.id.text1));
        }
    }
}
