/*
 * Turns a ViewPager into an auto-advancing carousel: each message, handled on the main thread,
 * moves the pager one item forward and queues the next one 3000 ms later, until stop removes it.
 */
package com.quaratra.yopro.ui.adapter.mainHomeAdapter.helper;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.ViewPager;

public class CarouselHelper extends Handler {
    private static final long LOOP_INTERVAL = 3000L;

    private ViewPager viewPager;

    public CarouselHelper(ViewPager viewPager) {
        super(Looper.getMainLooper());
        this.viewPager = viewPager;
    }

    @Override
    public void handleMessage(Message msg) {
        int nextItem = viewPager.getCurrentItem() + 1;

        viewPager.setCurrentItem(nextItem);

        sendEmptyMessageDelayed(1, LOOP_INTERVAL);
    }

    public final void start() {
        // Clearing first keeps a repeated start from leaving two message chains running, which
        // would double the pace.
        removeCallbacksAndMessages(null);

        sendEmptyMessageDelayed(1, LOOP_INTERVAL);
    }

    public final void stop() {
        removeCallbacksAndMessages(null);
    }
}
