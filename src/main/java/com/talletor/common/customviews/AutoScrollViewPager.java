package com.talletor.common.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * View pager that moves to the next page every few seconds while auto-scroll is on, wrapping from
 * the last page back to the first.
 */
public class AutoScrollViewPager extends ViewPager {

    /**
     * Delay between automatic page changes, and before the first change after startAutoScroll.
     */
    private static final long INTERVAL_MILLIS = 4000;

    private final Runnable scrollToNext = new Runnable() {
        @Override
        public void run() {
            // With one page or none there is nothing to move to, but the task still reposts itself
            // so it keeps running.
            if (getAdapter() != null && getAdapter().getCount() > 1) {
                // Wraps to the first page: with 3 pages, from item 2 it goes to (2 + 1) % 3 = 0.
                setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount(), true);
            }
            postDelayed(this, INTERVAL_MILLIS);
        }
    };

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll() {
        // Clears any pending run first, so repeated calls never leave two timers running.
        removeCallbacks(scrollToNext);
        postDelayed(scrollToNext, INTERVAL_MILLIS);
    }

    public void stopAutoScroll() {
        removeCallbacks(scrollToNext);
    }
}
