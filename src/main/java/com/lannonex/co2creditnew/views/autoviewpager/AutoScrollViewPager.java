/*
 * The page listener turns each arrival on a padding page into a silent jump to its real page. Auto
 * play is a self-reposting runnable on the view's handler. It is removed on detach and posted
 * again on attach if autoPlay is set.
 */
package com.lannonex.co2creditnew.views.autoviewpager;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lannonex.co2creditnew.utils.Const;

/**
 * Banner pager for a list padded as [last, real..., first]: it advances one page every
 * Const.AD_TIME seconds while auto play is on, and jumps from a padding page to its real page.
 */
public class AutoScrollViewPager extends ViewPager {

    /**
     * Milliseconds to wait after landing on a padding page before jumping, giving the smooth
     * scroll time to end.
     */
    private static final int JUMP_DELAY = 600;
    private boolean autoPlay = false;
    private Handler handler = new Handler();
    private Runnable nextRunnable = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            // A single page never advances, but the runnable still reposts itself and keeps
            // checking.
            if (adapter != null && adapter.getCount() > 1) {
                setCurrentItem(getCurrentItem() + 1);
            }
            handler.postDelayed(this, Const.AD_TIME * 1000);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
        init();
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(final int position) {
                PagerAdapter adapter = getAdapter();
                // Fewer than three pages cannot hold two padding pages plus a real one, so no jump
                // applies.
                if (adapter == null || adapter.getCount() < 3) {
                    return;
                }
                final int count = adapter.getCount();
                if (position != 0 && position != count - 1) {
                    return;
                }
                // let the slide to the padding page finish, then jump to its real page
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Skipped if the user or the timer moved on during the delay.
                        if (getCurrentItem() == position) {
                            // With 5 pages (last, A, B, C, first), page 4 jumps to 1 and page 0 to
                            // 3; false makes the jump instant, so the switch is not seen.
                            setCurrentItem(position == 0 ? count - 2 : 1, false);
                        }
                    }
                }, JUMP_DELAY);
            }
        });
    }

    /** ViewPager goes back to page 0 on a new adapter, a padding page; a padded list starts on its first real page. */
    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter != null && adapter.getCount() >= 3) {
            setCurrentItem(1, false);
        }
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        // Removing first keeps repeated calls from stacking several runnables.
        handler.removeCallbacks(nextRunnable);
        if (autoPlay) {
            handler.postDelayed(nextRunnable, Const.AD_TIME * 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(nextRunnable);
        // Stopping here keeps the handler from holding and driving a detached view.
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoPlay) {
            setAutoPlay(true);
        }
    }
}
