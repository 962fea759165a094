/*
 * Tests the bank-account screens end to end for member 10001, whose seed in StubServer holds three
 * accounts. setUp logs in and opens the Mine page. bankList opens the list screen and waits for an
 * exact order of account numbers. The tests delete, modify, page and add, checking both the
 * screens and StubServer's stored count. The server is reset before each test, so each expected
 * list is the seed plus only that test's changes.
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
import static com.lannonex.co2creditnew.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.lannonex.co2creditnew.R;
import com.lannonex.co2creditnew.TestSupport;
import com.lannonex.co2creditnew.fragment.MineFragment;
import com.lannonex.co2creditnew.ui.BankDetailActivity;
import com.lannonex.co2creditnew.ui.BankListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** Bank-account jobs, run from the Mine tab of member 10001 (three seeded accounts). */
@RunWith(RobolectricTestRunner.class)
public class BankJobsTest {
    /**
     * The Mine page is kept for the whole test, so each bankList call taps the same entry again.
     */
    private View mine;

    @Before
    public void setUp() {
        TestSupport.startServer();
        mine = page(login("10001", "login123"), R.id.tv_me, MineFragment.class);
    }

    /** Mine > bank information; waits until its list shows these account numbers. */
    private ListView bankList(String... cards) {
        click(mine.findViewById(R.id.bankInfoText));
        ListView list = next(BankListActivity.class).findViewById(R.id.listView);
        // Comparing the whole ordered list means the wait ends only when the list has reloaded
        // with exactly these rows, not on a stale or partial one.
        waitFor(() -> cards(list).equals(List.of(cards)));
        return list;
    }

    /** The account numbers of all rows, as the list's adapter draws them (only the first rows fit on screen). */
    private static List<String> cards(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // getView with a null convertView inflates a fresh row for every position, so rows off
            // screen are read too. getChildAt would see only the laid-out rows.
            out.add(text(list.getAdapter().getView(i, null, list), R.id.bankCardText));
        }
        return out;
    }

    /** A finger drags the list up and lets go: the scroll comes to rest at the list's end. */
    private static void drag(ListView list) {
        // The drag is ten moves 30 px apart over one second, then a release 300 px above the start
        // at two seconds. For a list 600 px tall it goes from y 300 to 0.
        long t = SystemClock.uptimeMillis();
        int x = list.getWidth() / 2;
        int y = list.getHeight() / 2;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100 * i, MotionEvent.ACTION_MOVE, x, y - 30 * i, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, x, y - 300, 0));
    }

    /** Delete (I73) removes its own row; Modify edits it (I07, I72); the list pages on from its last row. */
    @Test
    public void bankListDeletesModifiesAndPages() {
        ListView list = bankList("1002000010001003", "6222000010001002", "6217000010001001");
        // Child 1 is the middle of the three rows, so deleting it leaves the first and third
        // numbers.
        list.getChildAt(1).findViewById(R.id.deleteText).performClick();
        waitFor(() -> cards(list).equals(List.of("1002000010001003", "6217000010001001")));
        assertEquals(2, StubServer.bankCount("10001"));
        // After the delete, row 0 is the account the edit screen must load and show.
        list.getChildAt(0).findViewById(R.id.modifyText).performClick();
        BankDetailActivity edit = next(BankDetailActivity.class);
        waitFor(() -> text(edit, R.id.openBankText).equals("KB Kookmin Bank"));
        assertEquals(List.of("Alice Green", "1002000010001003", "Seoul Gangnam Branch"), List.of(text(edit,
                R.id.surNameEditF), text(edit, R.id.accountBankText), text(edit, R.id.branchBankText)));
        // pick(2) chooses the third opening bank. After the submit, that choice is read back
        // through a second edit screen.
        click(edit.findViewById(R.id.openBankText));
        pick(2);
        type(edit, R.id.accountBankText, "9999000010001009");
        click(edit.findViewById(R.id.submitBtn));
        // The edit screen finishing is the signal that the change was accepted. The list is then
        // reopened with the new number first.
        waitFor(edit::isFinishing);
        ListView again = bankList("9999000010001009", "6217000010001001");
        again.getChildAt(0).findViewById(R.id.modifyText).performClick();
        BankDetailActivity check = next(BankDetailActivity.class);
        waitFor(() -> text(check, R.id.openBankText).equals("Bank of China"));
        // Dragging to the end asks for another page. There are no more rows, so the no-more toast
        // appears and the count stays 2.
        drag(again);
        awaitToast(string(R.string.notMore));
        assertEquals(2, again.getCount());
    }

    /** Mine > add bank needs an opening bank, then I71 stores the entry and it heads the list. */
    @Test
    public void addBankAccount() {
        click(mine.findViewById(R.id.addBankText));
        BankDetailActivity add = next(BankDetailActivity.class);
        assertEquals("10001", text(add, R.id.noText));
        // The screen's own first request must answer before the form is filled.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        type(add, R.id.surNameEditF, "Alice Green");
        type(add, R.id.accountBankText, "6217000010001004");
        type(add, R.id.branchBankText, "Beijing Haidian Branch");
        // The first submit has no opening bank, so it stops with a toast and nothing is stored.
        // The final count of 4 (3 seeded + 1) confirms only one add reached the server.
        click(add.findViewById(R.id.submitBtn));
        awaitToast(string(R.string.pleaseSelectAnAccountOpeningBank));
        click(add.findViewById(R.id.openBankText));
        pick(1);
        assertEquals("Industrial and Commercial Bank of China", text(add, R.id.openBankText));
        click(add.findViewById(R.id.submitBtn));
        waitFor(add::isFinishing);
        assertEquals(4, StubServer.bankCount("10001"));
        // The new account heads the list, and its row shows the branch in bankNameText.
        assertEquals("Beijing Haidian Branch", text(bankList("6217000010001004", "1002000010001003",
                "6222000010001002", "6217000010001001").getChildAt(0), R.id.bankNameText));
    }
}
