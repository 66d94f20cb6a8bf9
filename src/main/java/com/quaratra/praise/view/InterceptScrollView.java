/*
 * Decides per gesture whether the scroll view takes touches from its children. It records the down
 * point, then passes a move to ScrollView's own interception only once the vertical travel passes
 * the touch slop and exceeds the horizontal travel; otherwise the child keeps the gesture.
 */
package com.quaratra.praise.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

/**
 * A ScrollView that takes a drag only when it is mostly vertical, so horizontal pagers and
 * banners inside it keep their sideways swipes.
 */
public class InterceptScrollView extends ScrollView {
    private final int touchSlop;
    private float downX, downY;

    public InterceptScrollView(Context context) {
        this(context, null);
    }

    public InterceptScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.scrollViewStyle);
    }

    public InterceptScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // The super call still runs so ScrollView records its own start state, but its
                // result is dropped so the down always reaches the children.
                super.onInterceptTouchEvent(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                // Example with slop 8: dx 20, dy 10 stays with the child; dx 3, dy 12 goes to the
                // ScrollView.
                if (dy > touchSlop && dy > dx) {
                    return super.onInterceptTouchEvent(ev);
                }
                return false;
            default:
                return super.onInterceptTouchEvent(ev);
        }
    }
}
