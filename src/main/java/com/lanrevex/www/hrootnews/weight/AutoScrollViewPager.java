/*
 * Moves a ViewPager one page per tick on the main looper. startAutoScroll posts scrollTask after a
 * delay; each run calls scrollOnce and then reposts itself after interval, so one pending post
 * keeps the loop going until stopAutoScroll removes it. dispatchTouchEvent pauses the loop on a
 * finger down. It restarts the loop on release or cancel, but only when that touch was what
 * stopped it. The setters take effect from the next post or move.
 */
package com.lanrevex.www.hrootnews.weight;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager that, once startAutoScroll is called, moves one page every interval ms.
 */
public class AutoScrollViewPager extends ViewPager {
    public static final int LEFT = 0;
    public static final int RIGHT = 1;

    private long interval = 1500;
    /** LEFT moves back a page; any other value moves forward. */
    private int direction = RIGHT;
    private boolean isCycle = true;
    private boolean stopScrollWhenTouch = true;
    private boolean isAutoScroll = false;
    /**
     * Set only when a touch stopped the loop, so a release does not restart a loop the caller
     * stopped or never started.
     */
    private boolean isStopByTouch = false;
    /**
     * Bound to the main looper, so page changes run on the UI thread whichever thread starts the
     * scroll.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            scrollOnce();
            sendScrollMessage(interval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The first move comes after delayTimeInMills, the next ones every interval. */
    public void startAutoScroll(int delayTimeInMills) {
        isAutoScroll = true;
        sendScrollMessage(delayTimeInMills);
    }

    public void stopAutoScroll() {
        isAutoScroll = false;
        handler.removeCallbacks(scrollTask);
    }

    private void sendScrollMessage(long delayTimeInMills) {
        // Removing first leaves at most one pending run, so calling startAutoScroll twice does not
        // double the pace.
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, delayTimeInMills);
    }

    /** Past either end the pager wraps round when cycling, and stays put otherwise. */
    public void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        int totalCount = adapter == null ? 0 : adapter.getCount();
        // With no adapter or a single page there is nothing to move to, but scrollTask still
        // reposts itself afterwards.
        if (totalCount <= 1) {
            return;
        }
        int nextItem = direction == LEFT ? getCurrentItem() - 1 : getCurrentItem() + 1;
        // Wrapping jumps without animation. For example, with 3 pages at item 2 moving right,
        // nextItem is 3, which equals totalCount, so item 0 is set directly.
        if (nextItem < 0) {
            if (isCycle) {
                setCurrentItem(totalCount - 1, false);
            }
        } else if (nextItem == totalCount) {
            if (isCycle) {
                setCurrentItem(0, false);
            }
        } else {
            setCurrentItem(nextItem, true);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (stopScrollWhenTouch) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN && isAutoScroll) {
                isStopByTouch = true;
                stopAutoScroll();
            } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && isStopByTouch) {
                isStopByTouch = false;
                // The restart waits a full interval, so the page does not move the moment the
                // finger lifts.
                startAutoScroll((int) interval);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setCycle(boolean isCycle) {
        this.isCycle = isCycle;
    }

    public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) {
        this.stopScrollWhenTouch = stopScrollWhenTouch;
    }
}
