/*
 * Tests the banner pager with five pages in a bare activity. Pages 1 to 3 are the real banners; 0
 * is a copy of the last one and 4 a copy of the first. Time is driven only through idle(), which
 * advances the main looper's clock, so the auto-play delays and the jumps from copy pages to real
 * ones happen exactly when the test allows them.
 */
package com.lannonex.co2creditnew.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.lannonex.co2creditnew.R;
import com.lannonex.co2creditnew.bean.AdBean;
import com.lannonex.co2creditnew.views.autoviewpager.AutoScrollViewPager;
import com.lannonex.co2creditnew.views.autoviewpager.ViewPagerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The banner pager over a list padded as Home pads it, [last, real 1..3, first]: wrap-around and auto play. */
@RunWith(RobolectricTestRunner.class)
public class AutoScrollViewPagerTest {
    private AutoScrollViewPager pager;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<AdBean> ads = new ArrayList<>();
        for (int img : new int[]{R.drawable.icon_barr2, R.drawable.icon_barr1, R.drawable.icon_barr2, R.drawable.icon_barr1,
                R.drawable.icon_barr2}) {
            AdBean ad = new AdBean();
            ad.setImgR(img);
            ads.add(ad);
        }
        pager = new AutoScrollViewPager(activity);
        activity.setContentView(pager);
        pager.setAdapter(new ViewPagerAdapter(activity, ads));
        // Runs whatever is already queued without moving the clock, so each test starts from the
        // settled position.
        idle(0);
    }

    private void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void paddingPagesJumpToTheirRealPages() {
        assertEquals(1, pager.getCurrentItem());
        // Setting the adapter again puts the pager back on the first real page.
        pager.setAdapter(pager.getAdapter());
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(4);
        // The 1000 ms idle lets the jump from copy page 4 happen; it lands on real page 1.
        // Likewise, page 0 leads to 3.
        idle(1000);
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        idle(1000);
        assertEquals(3, pager.getCurrentItem());
    }

    @Test
    public void autoPlayAdvancesAndWrapsUntilStopped() {
        pager.setAutoPlay(true);
        long[] at = {3000, 3000, 3000, 1000, 2000};
        // Trace: the pager advances every 3000 ms, from 1 to 2, 3, then 4. Within 1000 ms more it
        // jumps from copy page 4 to 1. After another 2000 ms, 12000 ms in total, it advances to 2,
        // so the 3 s period carries on through the jump.
        int[] expected = {2, 3, 4, 1, 2};
        for (int i = 0; i < at.length; i++) {
            idle(at[i]);
            assertEquals(expected[i], pager.getCurrentItem());
        }
        pager.setAutoPlay(false);
        // Once stopped, the pager stays on 2 even after 10 s.
        idle(10000);
        assertEquals(2, pager.getCurrentItem());
    }
}
