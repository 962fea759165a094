/*
 * Tests the main screen and the Home page's jobs end to end against StubServer. Each test logs in,
 * mostly as member 10001, opens a Home tile, fills its form through TestSupport, submits, and
 * checks both the screen and StubServer's stored balances. settle waits for every shown dialog to
 * close; that is how the tests know a screen's LoadCallBack requests have all answered. Balances
 * restart from StubServer's seed in every test, so each expected number is the seed adjusted by
 * that test's own amounts.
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lannonex.co2creditnew.R;
import com.lannonex.co2creditnew.TestSupport;
import com.lannonex.co2creditnew.bean.AdBean;
import com.lannonex.co2creditnew.fragment.HomeFragment;
import com.lannonex.co2creditnew.fragment.MarketFragment;
import com.lannonex.co2creditnew.ui.MainActivity;
import com.lannonex.co2creditnew.ui.WebViewActivity;
import com.lannonex.co2creditnew.ui.home.FutouActivity;
import com.lannonex.co2creditnew.ui.home.RegisterActivity;
import com.lannonex.co2creditnew.ui.home.RegisterSuccessActivity;
import com.lannonex.co2creditnew.ui.home.TransferActivity;
import com.lannonex.co2creditnew.ui.home.ZhuanHuanActivity;
import com.lannonex.co2creditnew.ui.home.ZhuanRangActivity;
import com.lannonex.co2creditnew.utils.Const;
import com.lannonex.co2creditnew.utils.SharedDataUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

/** Main screen and Home jobs, run from the Home page of a logged-in member. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    @Before
    public void setUp() {
        TestSupport.startServer();
        // This static app state would otherwise carry over between tests in one JVM, so it is
        // reset to a fixed value.
        Const.topToastStr = "";
    }

    /** Waits until no loading dialog (or other dialog) is showing: every LoadCallBack call has answered. */
    private static void settle() {
        // getShownDialogs also holds dialogs already dismissed, so the check uses isShowing. It is
        // trivially true when no dialog was shown.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    private static View home(String account, String password) {
        // Home sends its own requests when shown (balances, banners), so it is settled before
        // being read.
        View home = page(login(account, password), R.id.tv_home, HomeFragment.class);
        settle();
        return home;
    }

    /** Taps the tile at position of Home's second grid and creates the screen it starts. */
    private static <T extends Activity> T tile(View home, int position, Class<T> cls) {
        GridView grid = home.findViewById(R.id.myGridView2);
        // getChildAt needs the tile to be laid out, which means it must sit within the grid's
        // visible rows.
        grid.performItemClick(grid.getChildAt(position), position, position);
        T screen = next(cls);
        settle();
        return screen;
    }

    private static void submit(Activity a, int id) {
        click(a.findViewById(id));
        // The screen finishing is the signal the tests wait for before reading StubServer.
        waitFor(a::isFinishing);
    }

    /** The bottom bar switches the pages, the chosen tab turns yellow with its second icon; I85 fills the notices bar. */
    @Test
    public void mainScreenTabsAndNotices() {
        MainActivity main = TestSupport.login("10001", "login123");
        // The I85 notices are stored under this preference key. Waiting for them means the reply
        // was handled before the marquee is read later.
        waitFor(() -> SharedDataUtil.getSharedStringData(main, "_sp_top_toast_list").contains("Verify your account"));
        int[] tabs = {R.id.tv_home, R.id.tv_jiangjin, R.id.tv_jifen, R.id.tv_shic, R.id.tv_me};
        int[] on = {R.drawable.icon_home2, R.drawable.icon_jiangjin2, R.drawable.icon_jifen2, R.drawable.icon_shic2,
                R.drawable.icon_mine2};
        int[] off = {R.drawable.icon_home1, R.drawable.icon_jiangjin1, R.drawable.icon_jifen1, R.drawable.icon_shic1,
                R.drawable.icon_mine1};
        ViewPager pager = main.findViewById(R.id.vp_main);
        // Tabs are visited out of order, so each check starts from a different previous tab. Each
        // index is both the tab position and the pager page.
        for (int sel : new int[]{3, 1, 4, 2, 0}) {
            click(main.findViewById(tabs[sel]));
            // One looper pass applies the page switch and tab restyling that the click posted.
            waitFor(() -> true);
            assertEquals(sel, pager.getCurrentItem());
            for (int i = 0; i < tabs.length; i++) {
                TextView tab = main.findViewById(tabs[i]);
                // Index 1 of getCompoundDrawables is the top drawable. Its shadow tells which
                // resource it was created from.
                Drawable top = tab.getCompoundDrawables()[1];
                assertEquals(main.getColor(i == sel ? R.color.yellow_default : R.color.textGray), tab.getCurrentTextColor());
                assertEquals(i == sel ? on[i] : off[i], shadowOf(top).getCreatedFromResId());
            }
        }
        View market = page(main, R.id.tv_shic, MarketFragment.class);
        String notices = ((TextView) market.findViewById(R.id.marqueeTextView)).getText().toString();
        assertTrue(notices, notices.contains("The carbon market opens daily from 09:00 to 21:00")
                && notices.contains("Verify your account to unlock withdrawals"));
    }

    /** A newer, forced version on the server (I01) shows the update dialog without Cancel; confirming downloads
     *  the APK with progress, and Back does not close the download. */
    @Test
    public void updateCheckDownloadsNewVersion() {
        // Version 31 is published as forced, so the update dialog hides its cancel button.
        StubServer.publishVersion(31, true);
        MainActivity main = login("10001", "login123");
        waitFor(() -> update() != null);
        assertEquals(View.GONE, update().findViewById(R.id.versionchecklib_version_dialog_cancel).getVisibility());
        update().findViewById(R.id.versionchecklib_version_dialog_commit).performClick();
        Dialog downloading = ShadowDialog.getLatestDialog();
        KeyEvent.DispatcherState keys = new KeyEvent.DispatcherState(); // the dialog's window is not attached here
        // Back is pressed and released on the download dialog. It must still be showing
        // afterwards, so Back does not stop the download.
        new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK).dispatch(downloading, keys, downloading);
        new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK).dispatch(downloading, keys, downloading);
        assertTrue(downloading.isShowing());
        File apk = new File(main.getFilesDir(), "update.apk");
        // The download dialog closes when the download has finished. The file then has
        // StubServer's 64 KiB and the progress text reads 100.
        waitFor(() -> !downloading.isShowing());
        assertEquals(64 * 1024, apk.length());
        assertEquals(string(R.string.versionchecklib_progress, 100),
                ((TextView) downloading.findViewById(R.id.tv_progress)).getText().toString());
    }

    private static Dialog update() {
        // The update dialog is the showing dialog that contains the commit button, which tells it
        // apart from loading dialogs. The result is null until it appears.
        return ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && d.findViewById(R.id.versionchecklib_version_dialog_commit) != null)
                .findFirst().orElse(null);
    }

    /** I10's balances formatted in the first grid, I83's banners padded in the pager. */
    @Test
    public void homeShowsBalancesAndBanners() throws Exception {
        View home = home("10001", "login123");
        // The first grid holds label and value pairs. Four balances are printed with two decimals
        // and carbon coin with five.
        assertEquals(Arrays.asList("Cash points", "5000.00", "Registered assets", "3000.00", "Carbon credits", "4000.00",
                "Cash assets", "2000.00", "Carbon coin", "800.00000"), visibleTexts(home.findViewById(R.id.myGridView1)));
        ViewPager banners = home.findViewById(R.id.image_pager);
        // Item 1 is the first real banner. The padded list matches [banner1, banner2] with its
        // last item put in front and its first item appended, giving [b2, b1, b2, b1], so the ends
        // let the pager wrap.
        assertEquals(1, banners.getCurrentItem());
        Object adapter = banners.getAdapter();
        // The adapter's adBeans field is read through reflection. A rename there fails as
        // NoSuchFieldException, and the cast to List<AdBean> is unchecked.
        Field rows = adapter.getClass().getDeclaredField("adBeans");
        rows.setAccessible(true);
        List<String> urls = new ArrayList<>();
        for (AdBean ad : (List<AdBean>) rows.get(adapter)) {
            urls.add(ad.getUrl());
        }
        assertEquals(Arrays.asList("upload/banner/banner2.jpg", "upload/banner/banner1.jpg",
                "upload/banner/banner2.jpg", "upload/banner/banner1.jpg"), urls);
    }

    /** Register a member: countries from I06, balances, I41, the success screen; mismatched passwords refused. */
    @Test
    public void registerMember() {
        RegisterActivity reg = tile(home("10001", "login123"), 1, RegisterActivity.class);
        assertEquals("5000.00", text(reg, R.id.xjjfText));
        assertEquals("3000.00", text(reg, R.id.scjfText));
        click(reg.findViewById(R.id.idTypeText));
        // pick(1) selects the second country from the I06 list.
        pick(1);
        assertEquals("Korea", text(reg, R.id.idTypeText));
        type(reg, R.id.surNameEdit, "Carol White");
        type(reg, R.id.loginPswEdit, "carol123");
        // The confirmation differs by one character. The submit is refused on the screen, and
        // memberCount staying 2 shows no member was created.
        type(reg, R.id.confirmLoginPswEdit, "carol124");
        type(reg, R.id.erPswEdit, "carol2nd1");
        type(reg, R.id.confirmErPswEdit, "carol2nd1");
        type(reg, R.id.quantityText, "1");
        type(reg, R.id.cashPointsSEdit, "100");
        type(reg, R.id.carbonCreditsEdit, "50");
        type(reg, R.id.mySecondaryPasswordEdit, "second123");
        click(reg.findViewById(R.id.submitText));
        awaitToast(string(R.string.newLoginPasswordTwiceIsInconsistent));
        assertEquals(2, StubServer.memberCount());
        type(reg, R.id.confirmLoginPswEdit, "carol123");
        click(reg.findViewById(R.id.submitText));
        RegisterSuccessActivity done = TestSupport.awaitNext(RegisterSuccessActivity.class);
        // The investment of 150.00 is cash points 100 plus carbon credits 50 at quantity 1. The
        // new member number 10003 follows the two seeded members.
        assertEquals(Arrays.asList("10003", "Carol White", "Korea", "carol123", "carol2nd1", "150.00"),
                Arrays.asList(text(done, R.id.noText), text(done, R.id.nameText), text(done, R.id.countryText),
                        text(done, R.id.pswText), text(done, R.id.erPswText), text(done, R.id.investmentText)));
        assertTrue(StubServer.checkLoginPassword("10003", "carol123"));
        // The sponsor pays: coina 5000 − 100 = 4900 and coinc 3000 − 50 = 2950.
        assertEquals("4900.00", StubServer.balance("10001", "coina"));
        assertEquals("2950.00", StubServer.balance("10001", "coinc"));
    }

    /** With the country list failed, a tap on the nationality field fetches it again; the next tap picks. */
    @Test
    public void nationalityTapFetchesAFailedCountryListAgain() throws IOException {
        View home = home("10001", "login123");
        // Only the tile's opening requests go to the closed port. finally restores the address
        // before the taps, so the retry reaches StubServer.
        System.setProperty("co2credit.server", TestSupport.unreachableServer());
        RegisterActivity reg;
        try {
            reg = tile(home, 1, RegisterActivity.class);
        } finally {
            System.setProperty("co2credit.server", StubServer.start());
        }
        click(reg.findViewById(R.id.idTypeText));
        // With the list missing, the first tap fetches it again and shows no picker. settle waits
        // for that reply so the second tap can pick.
        settle();
        click(reg.findViewById(R.id.idTypeText));
        pick(1);
        assertEquals("Korea", text(reg, R.id.idTypeText));
    }

    /** Reinvest (I42) adds an investment paid from coina and coinc. */
    @Test
    public void reinvest() {
        FutouActivity futou = tile(home("10001", "login123"), 2, FutouActivity.class);
        assertEquals("5000.00", text(futou, R.id.xjjfText));
        type(futou, R.id.quantityText, "1");
        type(futou, R.id.cashPointsEdit, "200");
        type(futou, R.id.carbonCreditsEdit, "100");
        type(futou, R.id.erPswEditF, "second123");
        submit(futou, R.id.submitBtn);
        // 12 investments is the 11 seeded plus this one. Payment: coina 5000 − 200 = 4800 and
        // coinc 3000 − 100 = 2900.
        assertEquals(12, StubServer.investmentCount("10001"));
        assertEquals("4800.00", StubServer.balance("10001", "coina"));
        assertEquals("2900.00", StubServer.balance("10001", "coinc"));
    }

    /** Convert (I52) moves the amount from coind to coinc. */
    @Test
    public void convert() {
        ZhuanHuanActivity convert = tile(home("10001", "login123"), 3, ZhuanHuanActivity.class);
        assertEquals(Arrays.asList(string(R.string.cashAssets), "2000.00", string(R.string.registeredAssets), "3000.00"),
                Arrays.asList(text(convert, R.id.idTypeText), text(convert, R.id.xjjfText),
                        text(convert, R.id.convertToTypeText), text(convert, R.id.chbText)));
        // 150 moves from cash assets (coind, 2000) to registered assets (coinc, 3000), giving 1850
        // and 3150.
        type(convert, R.id.amountEdit, "150");
        type(convert, R.id.erPswEditF, "second123");
        submit(convert, R.id.submitBtn);
        assertEquals("1850.00", StubServer.balance("10001", "coind"));
        assertEquals("3150.00", StubServer.balance("10001", "coinc"));
    }

    /** Transfer (I51) of the picked asset to another member; an unknown receiver gets 002's message. */
    @Test
    public void transfer() {
        ZhuanRangActivity transfer = tile(home("10001", "login123"), 4, ZhuanRangActivity.class);
        click(transfer.findViewById(R.id.idTypeText));
        // Item 1 is registered assets, so the amount comes from coinc.
        pick(1);
        assertEquals(string(R.string.registeredAssets), text(transfer, R.id.idTypeText));
        // For an unknown receiver the server answers 002 and the screen stays open, so only the
        // receiver is retyped before the second submit.
        type(transfer, R.id.toAccountEdit, "99999");
        type(transfer, R.id.amountEdit, "25");
        type(transfer, R.id.erPswEditF, "second123");
        click(transfer.findViewById(R.id.submitBtn));
        awaitToast(string(R.string.network_result_code_002));
        type(transfer, R.id.toAccountEdit, "10002");
        submit(transfer, R.id.submitBtn);
        // 25 moves: the sender has 3000 − 25 = 2975 and the receiver 2000 + 25 = 2025.
        assertEquals("2975.00", StubServer.balance("10001", "coinc"));
        assertEquals("2025.00", StubServer.balance("10002", "coinc"));
    }

    /** Cash withdrawal (I53) to a bank entry picked from I17 takes the amount from coind. */
    @Test
    public void cashWithdrawal() {
        TransferActivity cash = tile(home("10001", "login123"), 5, TransferActivity.class);
        assertEquals("2000.00", text(cash, R.id.xjjfText));
        click(cash.findViewById(R.id.blockchainWalletEdit));
        // pick(1) takes the second bank entry from I17, and its branch fills the field.
        pick(1);
        assertEquals("Shanghai Pudong Branch", text(cash, R.id.blockchainWalletEdit));
        type(cash, R.id.amountEdit, "300");
        type(cash, R.id.erPswEditF, "second123");
        submit(cash, R.id.submitBtn);
        // 2000 − 300 = 1700 left in coind.
        assertEquals("1700.00", StubServer.balance("10001", "coind"));
    }

    /** The team tile opens the team page with the member's UID and token. */
    @Test
    public void teamPage() {
        View home = home("10001", "login123");
        // The token saved at login must be non-empty and must appear in the loaded URL.
        String token = SharedDataUtil.getSharedStringData(home.getContext(), "__user_token_");
        WebViewActivity web = tile(home, 6, WebViewActivity.class);
        String url = shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
        // Only the scheme and the tail of path and query are checked, so any host passes.
        assertTrue(url, !token.isEmpty() && url.startsWith("https://") && url.endsWith("/H5/Team.asp?userid=10001&token=" + token));
    }
}
