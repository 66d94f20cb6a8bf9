/*
 * Keeps a ViewPager auto-scrolling through a CarouselHelper while this layout is on screen and
 * untouched. A touch down anywhere inside stops the helper, and lifting or cancelling the touch
 * restarts it. Attaching to the window starts it and detaching stops it. startCarousel creates a
 * new helper for the given pager and starts it at once.
 */
package com.quaratra.yopro.ui.adapter.mainHomeAdapter.widget;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.quaratra.yopro.ui.adapter.mainHomeAdapter.helper.CarouselHelper;

public class CarouselConstraintLayout extends ConstraintLayout {
    private CarouselHelper carouselHelper;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The check runs before super, so the carousel pauses even when a child consumes the
        // touch. Other actions, such as a move, leave it running or stopped as it was.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (carouselHelper != null) {
                carouselHelper.stop();
            }
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            if (carouselHelper != null) {
                carouselHelper.start();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (carouselHelper != null) {
            carouselHelper.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (carouselHelper != null) {
            carouselHelper.stop();
        }
    }

    public void startCarousel(ViewPager pager) {
        carouselHelper = new CarouselHelper(pager);
        if (carouselHelper != null) {
            carouselHelper.start();
        }
    }

    public CarouselConstraintLayout(Context context) {
        this(context, null);
    }

    public CarouselConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarouselConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * defStyleRes is ignored; this form goes through the three-argument constructor.
     */
    public CarouselConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(context, attrs, defStyleAttr);
    }
}
