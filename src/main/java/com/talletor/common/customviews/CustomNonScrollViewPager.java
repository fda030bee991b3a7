/*
 * ViewPager that ignores swipe gestures until setPagingEnabled(true) is called; paging starts
 * disabled.
 */
package com.talletor.common.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomNonScrollViewPager extends ViewPager {

    private boolean pagingEnabled = false;

    public CustomNonScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When paging is disabled the && short-circuits, so super never sees the event, and
        // returning false lets touches reach the pages' own views. setCurrentItem is not
        // overridden and still changes pages.
        return pagingEnabled && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }
}
