/*
 * Exercises the screens behind the Home grid's list and profile cells, and the Bonus and Points
 * tabs, against the stub server. The tests open a screen through a Home cell or a main tab, wait
 * for the server's pages to fill the lists, then drive paging, detail popups and forms. Each
 * result is compared with what StubServer reports. Paging is triggered by scrollToEnd, which feeds
 * the list's own scroll listener the callbacks of a stop at the last row. Detail popups are read
 * through popup(), the latest PopupWindow Robolectric recorded. open, popup and scrollToEnd are
 * package-visible so other tests in this package can use them.
 */
package com.lannonex.co2creditnew.jobs;

import static com.lannonex.co2creditnew.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lannonex.co2creditnew.R;
import com.lannonex.co2creditnew.fragment.BonusFragment;
import com.lannonex.co2creditnew.fragment.HomeFragment;
import com.lannonex.co2creditnew.fragment.IntegralFragment;
import com.lannonex.co2creditnew.fragment.MineFragment;
import com.lannonex.co2creditnew.ui.MainActivity;
import com.lannonex.co2creditnew.ui.PersonalInfoActivity;
import com.lannonex.co2creditnew.ui.VerifiedActivity;
import com.lannonex.co2creditnew.ui.WebViewActivity;
import com.lannonex.co2creditnew.ui.home.InvestmentActivity;
import com.lannonex.co2creditnew.ui.home.MemberInfoActivity;
import com.lannonex.co2creditnew.ui.home.NoticeActivity;
import com.lannonex.co2creditnew.ui.home.RegisterActivity;
import com.lannonex.co2creditnew.ui.home.RegisterSuccessActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.List;

import stubserver.StubServer;

/** The Home list/profile screens, the Bonus and Points tabs. */
@RunWith(RobolectricTestRunner.class)
public class RecordsJobsTest {
    @Before
    public void setUp() {
        startServer();
    }

    @Test
    public void investmentListPagesAndOpensDetail() {
        // Home cell 7 opens the investment list.
        InvestmentActivity inv = open(login("10001", "login123"), 7, InvestmentActivity.class);
        ListView list = inv.findViewById(R.id.listView);
        // The first page holds 10 rows, and the header total has to be loaded as well before
        // paging starts.
        waitFor(() -> list.getCount() == 10 && text(inv, R.id.totalInvestmentText).equals("5500.00"));
        scrollToEnd(list);
        // The second page adds the one remaining row, giving 11, the same count the server holds.
        waitFor(() -> list.getCount() == 11);
        // A null view is passed, so the handler is expected to work from the position alone; index
        // 10 is the row that came from the second page.
        list.performItemClick(null, 10, 10);
        List<String> pop = visibleTexts(popup());
        assertTrue(pop.toString(), pop.containsAll(List.of("500.00", "2024-03-01 10:00:00", "2025-03-01 10:00:00")));
        assertEquals(11, StubServer.investmentCount("10001"));
    }

    @Test
    public void memberProfileShowsInfoAndOpensPersonalInfo() {
        MemberInfoActivity info = open(login("10001", "login123"), 8, MemberInfoActivity.class);
        // The investment total, the same 5500.00 as on the investment screen, is used as the sign
        // that the profile reply has been applied.
        waitFor(() -> text(info, R.id.totalInvestmentEdit).equals("5500.00"));
        assertTrue(visibleTexts(info.getWindow().getDecorView())
                .containsAll(List.of("10001", "Alice Green", "hc10001", "China")));
        info.findViewById(R.id.right).performClick();
        // next fails unless tapping the right-hand button has started PersonalInfoActivity.
        next(PersonalInfoActivity.class);
    }

    @Test
    public void personalInfoChangesNameAndHiChat() {
        MainActivity main = login("10001", "login123");
        page(main, R.id.tv_me, MineFragment.class).findViewById(R.id.changeBtn).performClick();
        PersonalInfoActivity p = next(PersonalInfoActivity.class);
        // The edits below overwrite values the screen fills in from its own reply, so the test
        // waits for both before typing.
        waitFor(() -> text(p, R.id.surNameEditF).equals("Alice Green") && text(p, R.id.hichatEditF).equals("hc10001"));
        type(p, R.id.surNameEditF, "Alice Brown");
        type(p, R.id.hichatEditF, "hc20001");
        p.findViewById(R.id.submitBtn).performClick();
        // A submit without a code is refused in the app, so nothing reaches the server yet.
        awaitToast(string(R.string.captchaCannotBeEmpty));
        p.findViewById(R.id.codeBtn).performClick();
        // The code is requested after the new handle has been typed, and lastCode is looked up
        // under hc20001, so the code goes to the new handle.
        waitFor(() -> StubServer.lastCode("hc20001") != null);
        type(p, R.id.codeEditF, StubServer.lastCode("hc20001"));
        p.findViewById(R.id.submitBtn).performClick();
        waitFor(p::isFinishing);
        // Both changed fields are read back from the server, not from the screen.
        assertEquals("Alice Brown", StubServer.name("10001"));
        assertEquals("hc20001", StubServer.hichat("10001"));
    }

    @Test
    public void verificationFormMakesMemberPending() {
        MainActivity main = login("10002", "login456");
        // For the unverified member 10002, Home cell 9 opens the verification form.
        VerifiedActivity v = open(main, 9, VerifiedActivity.class);
        waitFor(() -> text(v, R.id.surNameEditF).equals("Bob Stone") && text(v, R.id.countryEditF).equals("Korea"));
        type(v, R.id.hichatEditF, "hc10002");
        v.findViewById(R.id.codeBtn).performClick();
        waitFor(() -> StubServer.lastCode("hc10002") != null);
        type(v, R.id.codeEditF, StubServer.lastCode("hc10002"));
        type(v, R.id.erPswEditF, "second456");
        v.findViewById(R.id.submitBtn).performClick();
        waitFor(v::isFinishing);
        // A verification status of 1 on the server is what the Mine row below reports as pending.
        assertEquals(1, StubServer.verification("10002"));
        page(main, R.id.tv_me, MineFragment.class).findViewById(R.id.renzhengText).performClick();
        // The Mine verification row stays visible for a pending member, and tapping it only toasts
        // instead of opening the form again.
        awaitToast(string(R.string.waitingForCertification));
    }

    /** A verified member has neither the Mine row nor the Home tile; a spacer keeps Home's 12 cells. */
    @Test
    public void verifiedMemberHasNoVerificationEntries() {
        MainActivity main = login("10001", "login123");
        View mine = page(main, R.id.tv_me, MineFragment.class);
        // The Mine row is hidden only after the member's data arrives, so the test polls for GONE.
        waitFor(() -> mine.findViewById(R.id.renzhengText).getVisibility() == View.GONE);
        AdapterView<?> grid = page(main, R.id.tv_home, HomeFragment.class).findViewById(R.id.myGridView2);
        // The adapter still reports 12 cells, so hiding the verification tile does not shift the
        // positions open() uses.
        assertEquals(12, grid.getAdapter().getCount());
        assertFalse(visibleTexts(grid).contains(string(R.string.verified)));
    }

    @Test
    public void officialNewsPagesAndOpensNotice() {
        NoticeActivity news = open(login("10002", "login456"), 10, NoticeActivity.class);
        ListView list = news.findViewById(R.id.listView);
        // The first news page holds 10 notices, and the second adds 2 more.
        waitFor(() -> list.getCount() == 10);
        scrollToEnd(list);
        waitFor(() -> list.getCount() == 12);
        // Position 11 lies below the visible rows, so its view is built directly through the
        // adapter instead of being fetched as a child.
        View row = list.getAdapter().getView(11, null, list);
        assertEquals("Notice 1: carbon credit programme update", ((TextView) row.findViewById(R.id.noticeTitleText)).getText().toString());
        // Clicking the built row view itself has to open the notice, so the click handler is
        // expected on the row, not on the list.
        row.performClick();
        WebViewActivity web = next(WebViewActivity.class);
        assertEquals("https://api.carbonapp.example/H5/news_info.asp?newsid=100001",
                shadowOf((android.webkit.WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void bonusTabsPageAndOpenDetail() {
        MainActivity main = login("10001", "login123");
        View bonus = page(main, R.id.tv_jiangjin, BonusFragment.class);
        ListView list0 = bonus.findViewById(R.id.listView0);
        // The first tab's list pages from 10 to 12 rows in the same way as the notice list.
        waitFor(() -> list0.getCount() == 10);
        scrollToEnd(list0);
        waitFor(() -> list0.getCount() == 12);
        int[] tabs = {R.id.tab1Layout, R.id.tab2Layout, R.id.tab3Layout};
        int[] lists = {R.id.listView1, R.id.listView2, R.id.listView3};
        for (int i = 0; i < 3; i++) {
            bonus.findViewById(tabs[i]).performClick();
            ListView l = bonus.findViewById(lists[i]);
            // isShown checks that the tab click also switched which list is visible, not only that
            // its data loaded.
            waitFor(() -> l.getCount() == 2 && l.isShown());
        }
        ListView list3 = bonus.findViewById(R.id.listView3);
        list3.performItemClick(null, 0, 0);
        List<String> pop = visibleTexts(popup());
        // The popup of the first record on the third tab shows its form label, source account,
        // base amount, rate and the amount: 1000.00 at 1% gives 10.00.
        assertTrue(pop.toString(), pop.containsAll(List.of(string(R.string.form), "10002", "1000.00", "1%", "10.00")));
    }

    /** Bonus: a page that answers after the user has moved on to another tab lands in its own tab. */
    @Test
    public void bonusPageAnsweredAfterATabSwitchStaysInItsTab() {
        View bonus = page(login("10001", "login123"), R.id.tv_jiangjin, BonusFragment.class);
        waitFor(() -> ((ListView) bonus.findViewById(R.id.listView0)).getCount() == 10);
        // Holding the lock delays the replies until both tab requests are out, so the tab-1 page
        // is answered while tab 2 is showing.
        synchronized (StubServer.class) { // the server answers only after both taps
            click(bonus.findViewById(R.id.tab1Layout));
            click(bonus.findViewById(R.id.tab2Layout));
        }
        ListView list1 = bonus.findViewById(R.id.listView1);
        ListView list2 = bonus.findViewById(R.id.listView2);
        // Each list must hold exactly its own 2 rows; a tab-1 page landing in tab 2's list would
        // leave the counts uneven.
        waitFor(() -> list1.getCount() == 2 && list2.getCount() == 2);
    }

    @Test
    public void pointsTabsShowBalanceAndRecords() {
        View points = page(login("10001", "login123"), R.id.tv_jifen, IntegralFragment.class);
        TabLayout tabs = points.findViewById(R.id.tab_list);
        ViewPager pager = points.findViewById(R.id.viewPager);
        // The pool for tab i is pools[i], the order in which the tabs are laid out.
        String[] pools = {"coina", "coinb", "coind", "coinc", "coing"};
        for (int i = 0; i < 5; i++) {
            tabs.getTabAt(i).select();
            // The page view comes from the adapter's item for the same index that was just
            // selected.
            View item = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
            BigDecimal balance = new BigDecimal(StubServer.balance("10001", pools[i]));
            ListView list = item.findViewById(R.id.listView);
            TextView shown = item.findViewById(R.id.balanceText);
            // compareTo ignores scale, so a balance shown as 800 matches a server value of 800.00.
            waitFor(() -> list.getCount() > 0 && shown.length() > 0 && new BigDecimal(shown.getText().toString()).compareTo(balance) == 0);
            // the newest record of a pool ends at its balance
            list.performItemClick(null, 0, 0);
            // Unlike the balance text, the popup must contain the server's balance string exactly,
            // as toPlainString prints it.
            assertTrue(visibleTexts(popup()).contains(balance.toPlainString()));
        }
    }

    /** Paging (on the Points tab): an empty later page toasts notMore and keeps the rows; a repeated page is dropped. */
    @Test
    public void pagingAppendsOnlyOlderRowsAndSaysWhenNoMore() {
        View points = page(login("10001", "login123"), R.id.tv_jifen, IntegralFragment.class);
        // This listView is the one on the Points tab's first page.
        ListView list = points.findViewById(R.id.listView);
        waitFor(() -> list.getCount() == 10);
        scrollToEnd(list);
        scrollToEnd(list); // a second stop before the reply asks for the same page again
        // Both scroll stops requested the same second page; waiting for the loading dialogs to
        // close ensures both replies have been handled.
        waitFor(() -> list.getCount() >= 12 && ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        // Exactly 12 rows means the repeated page was dropped and not appended a second time.
        assertEquals(12, list.getCount());
        scrollToEnd(list);
        // The third page is empty, so a toast is shown, the rows are kept and the empty image
        // stays hidden.
        awaitToast(string(R.string.notMore));
        assertEquals(12, list.getCount());
        assertEquals(View.GONE, points.findViewById(R.id.empImg).getVisibility());
    }

    /** Paging: a list with no rows at all shows empImg (a newly registered member has no point records). */
    @Test
    public void pagingShowsEmptyImageForAnEmptyFirstPage() {
        MainActivity main = login("10001", "login123");
        // Home cell 1 opens the form for registering a new member.
        RegisterActivity reg = open(main, 1, RegisterActivity.class);
        for (int id : new int[]{R.id.loginPswEdit, R.id.confirmLoginPswEdit, R.id.erPswEdit, R.id.confirmErPswEdit}) {
            type(reg, id, "newpass123");
        }
        type(reg, R.id.surNameEdit, "Carol White");
        type(reg, R.id.quantityText, "1");
        type(reg, R.id.cashPointsSEdit, "100");
        type(reg, R.id.mySecondaryPasswordEdit, "second123");
        // The form shows dialogs while it loads, so the test waits for them to close before
        // opening the ID-type picker.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        reg.findViewById(R.id.idTypeText).performClick();
        pick(0);
        reg.findViewById(R.id.submitText).performClick();
        // The new account number is read from the success screen, so the test does not depend on
        // how the server numbers accounts.
        String account = text(awaitNext(RegisterSuccessActivity.class), R.id.noText);
        // logout(main) returns what login needs to sign the new member in on the same app
        // instance.
        View points = page(login(logout(main), account, "newpass123"), R.id.tv_jifen, IntegralFragment.class);
        ImageView empty = points.findViewById(R.id.empImg);
        waitFor(empty::isShown);
        // Besides being shown, the empty image must actually have a drawable set.
        assertNotNull(empty.getDrawable());
        assertEquals(0, ((ListView) points.findViewById(R.id.listView)).getCount());
    }

    /** Clicks a cell of the Home grid and creates the activity it starts (some start it after a reply). */
    static <T extends Activity> T open(MainActivity main, int cell, Class<T> cls) {
        AdapterView<?> grid = page(main, R.id.tv_home, HomeFragment.class).findViewById(R.id.myGridView2);
        // A null view is passed; awaitNext covers cells that start their activity only after a
        // server reply.
        grid.performItemClick(null, cell, cell);
        return awaitNext(cls);
    }

    static View popup() {
        // Returns the content view of the most recently shown popup window in the application.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** What a ListView reports when the user scrolls to its last row and stops. */
    static void scrollToEnd(ListView list) {
        // The listener is taken from the shadow because the test calls the list's own paging logic
        // directly instead of scrolling.
        AbsListView.OnScrollListener l = shadowOf(list).getOnScrollListener();
        int n = list.getCount();
        // The last row is reported as the only visible one: with 10 rows this is onScroll(list, 9,
        // 1, 10), so first plus visible equals the total.
        l.onScroll(list, n - 1, 1, n);
        // The idle state is what marks the scroll as stopped at the end, after the position above
        // has been reported.
        l.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }
}
